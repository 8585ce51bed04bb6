/*
 * Describes a bank by its code and name, plus optional account-length, currency and account-type
 * details. Each of the three constructors fills a different subset of fields and leaves the String
 * fields it skips null. The int code is set by every constructor.
 */
package com.norneto.maximusflexi.getterandsetter;

public class BankNameGS {
	private  int bankCode;
	private  String bankName;

	private String bankaccount_length;
	private String currencyCode;
	private String accountType;
	private String accType;
	
	
	
	/**
	 * Fills the currency and both type fields but leaves bankaccount_length null.
	 */
	public BankNameGS(String bankName,int bankCode, String currencyCode, String accountType, String accType) {
		super();
		this.bankName = bankName;
		this.bankCode = bankCode;
		this.currencyCode = currencyCode;
		this.accountType = accountType;
		this.accType = accType;
	}
	/**
	 * Sets only the name, account length and code, leaving the currency and type fields null. The
	 * length is a String, for example "10", so callers must parse it before using it as a number.
	 */
	public BankNameGS(String bankName,String bankaccount_length,int bankCode) {
		super();
		this.bankName = bankName;
		this.bankCode = bankCode;
		this.bankaccount_length = bankaccount_length;
	}
	
	
	
	/**
	 * The smallest form: every String field except bankName stays null.
	 */
	public BankNameGS(String bankName,int bankCode) {
		super();
		this.bankName = bankName;
		this.bankCode = bankCode;
	}
	public String getAccType() {
		return accType;
	}

	public String getAccountType() {
		return accountType;
	}

	public int getBankCode() {
		return bankCode;
	}
	public String getBankName() {
		return bankName;
	}
	/**
	 * Reads the same field as getBankaccount_length, so both names return one value.
	 */
	public String getBank_acc_length() {
		return bankaccount_length;
	}

	public String getBankaccount_length() {
		return bankaccount_length;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setAccType(String accType) {
		this.accType = accType;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public void setBankCode(int bankCode) {
		this.bankCode = bankCode;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}


	public void setBankaccount_length(String bankaccount_length) {
		this.bankaccount_length = bankaccount_length;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	/**
	 * Returns the bank name so displays built from toString show it. The result is null if the
	 * object was built with a null name.
	 */
	@Override
	public String toString() {
		return bankName;
	}
}
