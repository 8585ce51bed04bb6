/*
 * Holds one beneficiary account entry as public fields set by the constructor, with toString
 * returning only the name for display.
 */
package com.norneto.maximusflexi.fundtransfer.model;

public class FCYToAccountList {

	public String Name;
	public  String Category;
	public String Branch_code;
	public String Benificiary_Ac_No;
	public String Ac_Desc;
	public String CCY;
	public String AccountClass;
	/**
	 * Stored as an int rather than a boolean, and this class only assigns it and never interprets
	 * it.
	 */
	public int isremoved;
	
	public FCYToAccountList(String name, String category,
			String branch_code, String benificiary_Ac_No, String ac_Desc,
			String cCY, String accountClass,int isremoved) {
		super();
		Name = name;
		Category = category;
		Branch_code = branch_code;
		Benificiary_Ac_No = benificiary_Ac_No;
		Ac_Desc = ac_Desc;
		CCY = cCY;
		AccountClass = accountClass;
		this.isremoved = isremoved;
	}

	@Override
	public String toString() {
		return Name;
	}
	
	
	
}
