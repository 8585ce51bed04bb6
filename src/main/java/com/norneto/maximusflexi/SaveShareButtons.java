/*
 * Declares an empty class with no fields or methods.
 */
package com.norneto.maximusflexi;

public class SaveShareButtons {
}
