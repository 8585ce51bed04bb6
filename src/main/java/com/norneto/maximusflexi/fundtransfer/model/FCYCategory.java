/*
 * Wraps one category string, and toString returns it so displays show the bare category.
 */
package com.norneto.maximusflexi.fundtransfer.model;

public class FCYCategory {

	public String category;

	public FCYCategory(String category) {
		super();
		this.category = category;
	}

	@Override
	public String toString() {
		return category;
	}
	
	
	
}
