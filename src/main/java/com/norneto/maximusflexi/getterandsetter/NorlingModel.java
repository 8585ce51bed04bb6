/*
 * Holds a name, a customer id and an ID, with plain getters and setters.
 */
package com.norneto.maximusflexi.getterandsetter;

public class NorlingModel {

	private String ID;
	private String name;
	private String customer_id;


	/**
	 * The arguments come in the order name, customer id, ID. Since all are strings, swapping them
	 * still compiles.
	 */
	public NorlingModel(String name, String customer_id, String ID) {
		super();
		this.name = name;
		this.customer_id = customer_id;
		this.ID = ID;
	}
	public String getCustomer_id() {
		return customer_id;
	}

	public String getID() {
		return ID;
	}

	public String getName() {
		return name;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public void setName(String name) {
		this.name = name;
	}
}
