/*
 * Holds one monthly ranking row bound by Gson. Implementing Serializable works here because every
 * field is a String or an int.
 */
package com.norneto.maximusflexi.Reward.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MonthlyRank implements Serializable{

	@SerializedName("AccountNumber")
	public String accountNumber;

	@SerializedName("Amount")
	public String amount;

	@SerializedName("MobileNumber")
	public String mobileNumber;

	/**
	 * Point counts and amount arrive as strings, so callers must convert them before any
	 * arithmetic, and the conversion can fail on empty or non-numeric text.
	 */
	@SerializedName("NoOfPoint")
	public String noOfPoint;

	@SerializedName("NoOfPointRemain")
	public String noOfPointRemain;

	@SerializedName("Ranks")
	public String ranks;

	/**
	 * srNo is a primitive int, so it reads 0 when the key is missing.
	 */
	@SerializedName("SrNo")
	public int srNo;

	/**
	 * The accessors only read or assign fields.
	 */
	public String getAccountNumber(){
		return accountNumber;
	}

	public String getAmount(){
		return amount;
	}

	public String getMobileNumber(){
		return mobileNumber;
	}

	public String getNoOfPoint(){
		return noOfPoint;
	}

	public String getNoOfPointRemain(){
		return noOfPointRemain;
	}

	public String getRanks(){
		return ranks;
	}

	public int getSrNo(){
		return srNo;
	}

	public void setAccountNumber(String accountNumber){
		this.accountNumber = accountNumber;
	}

	public void setAmount(String amount){
		this.amount = amount;
	}

	public void setMobileNumber(String mobileNumber){
		this.mobileNumber = mobileNumber;
	}

	public void setNoOfPoint(String noOfPoint){
		this.noOfPoint = noOfPoint;
	}

	public void setNoOfPointRemain(String noOfPointRemain){
		this.noOfPointRemain = noOfPointRemain;
	}

	public void setRanks(String ranks){
		this.ranks = ranks;
	}

	public void setSrNo(int srNo){
		this.srNo = srNo;
	}
}
