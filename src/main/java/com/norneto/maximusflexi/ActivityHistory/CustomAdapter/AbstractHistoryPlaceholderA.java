/*
 * Declares an empty abstract type with no fields or methods.
 */
package com.norneto.maximusflexi.ActivityHistory.CustomAdapter;

public abstract class AbstractHistoryPlaceholderA {
}
