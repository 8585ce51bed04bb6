/*
 * Holds one schedule row as five strings: month, balance, interest paid, principal paid and
 * installment. The fields are package-visible, so code in the same package can bypass the public
 * accessors.
 */
package com.norneto.maximusflexi.getterandsetter;

public class EmiGS {
	String month;
	String balance;
	String interestPaid;
	String principlePaid;
	String installment;
	
	
	
	/**
	 * Assigns the arguments in order with no conversion. Because the values are text, their
	 * formatting, such as the number of decimals, is fixed by whoever builds the row.
	 */
	public EmiGS(String month, String balance, String interestPaid,
			String principlePaid, String installment) {
		super();
		this.month = month;
		this.balance = balance;
		this.interestPaid = interestPaid;
		this.principlePaid = principlePaid;
		this.installment = installment;
	}
	
	
	public String getBalance() {
		return balance;
	}


	public String getInstallment() {
		return installment;
	}


	public String getInterestPaid() {
		return interestPaid;
	}


	public String getMonth() {
		return month;
	}


	public String getPrinciplePaid() {
		return principlePaid;
	}


	public void setBalance(String balance) {
		this.balance = balance;
	}


	public void setInstallment(String installment) {
		this.installment = installment;
	}


	public void setInterestPaid(String interestPaid) {
		this.interestPaid = interestPaid;
	}


	public void setMonth(String month) {
		this.month = month;
	}


	public void setPrinciplePaid(String principlePaid) {
		this.principlePaid = principlePaid;
	}



}
