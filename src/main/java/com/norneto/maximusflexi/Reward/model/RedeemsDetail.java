/*
 * Holds one redemption record bound by Gson. It mixes typed fields with two fields declared as
 * Object.
 */
package com.norneto.maximusflexi.Reward.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RedeemsDetail implements Serializable {

	@SerializedName("Amount")
	public double amount;

	@SerializedName("MobileNumber")
	public String mobileNumber;

	/**
	 * As Object, this field takes whatever Gson makes of the JSON value: a String for text, a
	 * Double for numbers, a map for an object, or null. Callers must check the type before
	 * casting.
	 */
	@SerializedName("NameOfCustomer")
	public Object nameOfCustomer;

	/**
	 * A missing key leaves noOfPointRedeem at 0.
	 */
	@SerializedName("NoOfPointRedeem")
	public int noOfPointRedeem;

	@SerializedName("NoOfPointRemain")
	public Object noOfPointRemain;

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public Object getNameOfCustomer() {
		return nameOfCustomer;
	}

	public void setNameOfCustomer(Object nameOfCustomer) {
		this.nameOfCustomer = nameOfCustomer;
	}

	public int getNoOfPointRedeem() {
		return noOfPointRedeem;
	}

	public void setNoOfPointRedeem(int noOfPointRedeem) {
		this.noOfPointRedeem = noOfPointRedeem;
	}

	public Object getNoOfPointRemain() {
		return noOfPointRemain;
	}

	public void setNoOfPointRemain(Object noOfPointRemain) {
		this.noOfPointRemain = noOfPointRemain;
	}

	/**
	 * toString returns only the mobile number, or null if it is unset. Any code that shows this
	 * object through toString therefore displays just that number.
	 */
	@Override
	public String toString() {
		return mobileNumber;
	}
}
