/*
 * Wraps a single int installment value with a getter and setter.
 */
package com.norneto.maximusflexi.getterandsetter;

public class LoanInstallments {
	
	/**
	 * Kept as an int, unlike the string values in the other models, so it holds whole numbers
	 * only.
	 */
	private int installment;	
	
	
	public LoanInstallments(int installment) {
		super();
		this.installment = installment;
	}


	public int getInstallment() {
		return installment;
	}


	public void setInstallment(int installment) {
		this.installment = installment;
	}
	
	
	

}
