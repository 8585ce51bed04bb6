/*
 * Abstract class with no members beyond an empty public constructor.
 */
package com.norneto.maximusflexi.adapter;

public abstract class AccountRowBase {

	public AccountRowBase() {

	}

}
