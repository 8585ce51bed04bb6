/*
 * Holds one cheque-book record: its starting cheque number, its number of leaves and its issue
 * date, all as strings with getters and setters.
 */
package com.norneto.maximusflexi.getterandsetter;

public class BrowseChequeGS {
	private String startCheque;
	private String leaves;
	private String issueDate;
	
	
	
	/**
	 * Maps each argument straight to its field with no checks, so null or non-numeric values are
	 * stored as given.
	 */
	public BrowseChequeGS(String startCheque, String leaves, String issueDate) {
		super();
		this.startCheque = startCheque;
		this.leaves = leaves;
		this.issueDate = issueDate;
	}

	public String getIssueDate() {
		return issueDate;
	}

	public String getLeaves() {
		return leaves;
	}

	public String getStartCheque() {
		return startCheque;
	}

	public void setIssueDate(String issueDate) {
		this.issueDate = issueDate;
	}

	public void setLeaves(String leaves) {
		this.leaves = leaves;
	}

	public void setStartCheque(String startCheque) {
		this.startCheque = startCheque;
	}

	

}
