/*
 * Represents one bill line: a bill number, a due date, a bill amount, an outstanding amount and a
 * checked flag. Every field can be changed through a setter.
 */
package com.norneto.maximusflexi.getterandsetter;

public class BTPostpaidOutstanding {
	
	private String billNumber;
	private String dueDate;
	/**
	 * The amounts are kept as strings, so any sum or comparison needs the caller to parse them
	 * first.
	 */
	private String billAmount;
	private String outstandingAmount;
	/**
	 * Selection state kept alongside the bill data, so a caller can toggle and read it through
	 * setChecked and isChecked without rebuilding the object.
	 */
	private boolean isChecked;
	
	public BTPostpaidOutstanding(String billNumber, String dueDate,
			String billAmount, String outstandingAmount, boolean isChecked) {
		super();
		this.billNumber = billNumber;
		this.dueDate = dueDate;
		this.billAmount = billAmount;
		this.outstandingAmount = outstandingAmount;
		this.isChecked = isChecked;
	}

	public String getBillAmount() {
		return billAmount;
	}

	public String getBillNumber() {
		return billNumber;
	}

	public String getDueDate() {
		return dueDate;
	}

	public String getOutstandingAmount() {
		return outstandingAmount;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setBillAmount(String billAmount) {
		this.billAmount = billAmount;
	}

	public void setBillNumber(String billNumber) {
		this.billNumber = billNumber;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}

	public void setOutstandingAmount(String outstandingAmount) {
		this.outstandingAmount = outstandingAmount;
	}
	
	

}
