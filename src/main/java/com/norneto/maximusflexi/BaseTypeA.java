/*
 * Declares an empty abstract class with no fields, constructors or methods.
 */
package com.norneto.maximusflexi;

public abstract class BaseTypeA {
}
