/*
 * An abstract class with no members, so it adds no state or behaviour of its own.
 */
package com.norneto.maximusflexi.chequedeposit;

public abstract class ChequeDepositBase {

}
