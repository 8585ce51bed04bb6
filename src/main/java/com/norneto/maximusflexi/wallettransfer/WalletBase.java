/*
 * Declares an empty abstract class with no members or behavior.
 */
package com.norneto.maximusflexi.wallettransfer;

public abstract class WalletBase {
}
