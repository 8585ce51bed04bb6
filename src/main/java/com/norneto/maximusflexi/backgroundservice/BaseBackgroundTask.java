/*
 * Declares an empty abstract base type with no fields or methods.
 */
package com.norneto.maximusflexi.backgroundservice;

public abstract class BaseBackgroundTask {

}
