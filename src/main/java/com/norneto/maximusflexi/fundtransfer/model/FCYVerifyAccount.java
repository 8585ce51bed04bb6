/*
 * Groups an account's details as public fields, filled only through the constructor in argument
 * order. It has no accessors and no toString override, so printing it shows no field values.
 */
package com.norneto.maximusflexi.fundtransfer.model;

public class FCYVerifyAccount {

	public String Currency;
	public String Branch_code;
	public String Benificiary_Ac_No;
	public String Category;
	public String CCY;
	public String Name;
	public String AccountClass;
	public String AC_DESC ;
	public FCYVerifyAccount(String currency, String branch_code,
			String benificiary_Ac_No, String category, String cCY, String name,
			String accountClass, String aC_DESC) {
		super();
		Currency = currency;
		Branch_code = branch_code;
		Benificiary_Ac_No = benificiary_Ac_No;
		Category = category;
		CCY = cCY;
		Name = name;
		AccountClass = accountClass;
		AC_DESC = aC_DESC;
	}
	

	
}
