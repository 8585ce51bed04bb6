/*
 * Holds one statement line: a date, a transaction type, an amount and a debit/credit marker, all
 * strings with getters and setters.
 */
package com.norneto.maximusflexi.getterandsetter;

public class MiniStatementGS {
	
	private String date;
	private String tractionType;
	private String transactionAmount;
	private String debitCredit;
	/**
	 * Assigns the arguments in order with no checks. Since the amount stays text, totals need
	 * parsing, and the debit/credit marker is stored exactly as passed.
	 */
	public MiniStatementGS(String date, String tractionType,
			String transactionAmount, String debitCredit) {
		super();
		this.date = date;
		this.tractionType = tractionType;
		this.transactionAmount = transactionAmount;
		this.debitCredit = debitCredit;
	}
	public String getDate() {
		return date;
	}
	public String getDebitCredit() {
		return debitCredit;
	}
	public String getTractionType() {
		return tractionType;
	}
	public String getTransactionAmount() {
		return transactionAmount;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setDebitCredit(String debitCredit) {
		this.debitCredit = debitCredit;
	}
	public void setTractionType(String tractionType) {
		this.tractionType = tractionType;
	}
	public void setTransactionAmount(String transactionAmount) {
		this.transactionAmount = transactionAmount;
	}
	
	
}
