/*
 * Holds one account record as public fields with matching getters and setters that add no logic.
 * Callers can build it through the constructor or change it field by field, either directly or
 * through the accessors.
 */
package com.norneto.maximusflexi.fundtransfer.model;

public class FCYAccount {

	
	public String BRANCH_CODE;
	public String CUST_AC_NO;
	public String AC_DESC;
	public String CCY;
	public String ACCOUNT_CLASS;
	public  String Currency;
	public String Acc_Type;
	

	/**
	 * Copies the seven arguments into the fields in the order given, with no checks, so null or
	 * empty strings are stored as they are.
	 */
	public FCYAccount(String bRANCH_CODE, String cUST_AC_NO, String aC_DESC,
			String cCY, String aCCOUNT_CLASS, String currency,
			String acc_Type) {
		super();
		BRANCH_CODE = bRANCH_CODE;
		CUST_AC_NO = cUST_AC_NO;
		AC_DESC = aC_DESC;
		CCY = cCY;
		ACCOUNT_CLASS = aCCOUNT_CLASS;
		Currency = currency;
		Acc_Type = acc_Type;
	}


	public String getACCOUNT_CLASS() {
		return ACCOUNT_CLASS;
	}


	public String getAC_DESC() {
		return AC_DESC;
	}


	public String getAcc_Type() {
		return Acc_Type;
	}


	public String getBRANCH_CODE() {
		return BRANCH_CODE;
	}


	public String getCCY() {
		return CCY;
	}


	public String getCUST_AC_NO() {
		return CUST_AC_NO;
	}


	public String getCurrency() {
		return Currency;
	}

	public void setACCOUNT_CLASS(String aCCOUNT_CLASS) {
		ACCOUNT_CLASS = aCCOUNT_CLASS;
	}


	public void setAC_DESC(String aC_DESC) {
		AC_DESC = aC_DESC;
	}


	public void setAcc_Type(String acc_Type) {
		Acc_Type = acc_Type;
	}


	public void setBRANCH_CODE(String bRANCH_CODE) {
		BRANCH_CODE = bRANCH_CODE;
	}


	public void setCCY(String cCY) {
		CCY = cCY;
	}


	public void setCUST_AC_NO(String cUST_AC_NO) {
		CUST_AC_NO = cUST_AC_NO;
	}


	public void setCurrency(String currency) {
		Currency = currency;
	}


	/**
	 * Returns only the account number, so any text built from toString shows just that number. A
	 * null number gives null.
	 */
	@Override
	public String toString() {
		return CUST_AC_NO;
	}

	
	
	
}
