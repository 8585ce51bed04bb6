/*
 * Carries one notification entry made of nine strings: a date, a name, an amount, a validity
 * limit, a reference number, a mobile number, a beneficiary account, a remitter name and a remark.
 * The constructor sets all nine, and each has a getter and setter that store and return the value
 * exactly as given, with no checks or conversion.
 */
package com.norneto.maximusflexi.getterandsetter;

public class BellNotificationGS {
	private String date;
	private String Name;
	private String Amount;
	private String ValidUpto;
	private String ReferenceNumber;
	private String MobileNumber;
	private String BeneficaryAccount;
	private String RemitterName;
	private String Remark;
	
	/**
	 * The arguments are assigned by name in the order listed. Since every one is a string, a
	 * caller passing them in the wrong order compiles anyway and the values land in the wrong
	 * fields.
	 */
	public BellNotificationGS(String date, String Name, String Amount,
			String ValidUpto, String ReferenceNumber,
			String MobileNumber,String BeneficaryAccount, String RemitterName,
			String Remark) {
		super();
		this.date = date;
		this.Name = Name;
		this.Amount = Amount;
		this.ValidUpto = ValidUpto;
		this.ReferenceNumber = ReferenceNumber;
		this.MobileNumber = MobileNumber;
		this.BeneficaryAccount = BeneficaryAccount;
		this.RemitterName = RemitterName;
		this.Remark = Remark;
	}
	
	
	
	/**
	 * Amount and ValidUpto are kept as text rather than as a number and a date, so any arithmetic
	 * or expiry check must parse them in the caller.
	 */
	public String getAmount() {
		return Amount;
	}



	public String getBeneficaryAccount() {
		return BeneficaryAccount;
	}



	public String getDate() {
		return date;
	}



	public String getMobileNumber() {
		return MobileNumber;
	}



	public String getName() {
		return Name;
	}



	public String getReferenceNumber() {
		return ReferenceNumber;
	}



	public String getRemark() {
		return Remark;
	}



	public String getRemitterName() {
		return RemitterName;
	}



	public String getValidUpto() {
		return ValidUpto;
	}



	public void setAmount(String Amount) {
		this.Amount = Amount;
	}

	public void setBeneficaryAccount(String BeneficaryAccount) {
		this.BeneficaryAccount = BeneficaryAccount;
	}

	public void setDate(String date) {
		this.date = date;
	}



	public void setMobileNumber(String MobileNumber) {
		this.MobileNumber = MobileNumber;
	}



	public void setName(String Name) {
		this.Name = Name;
	}



	public void setReferenceNumber(String ReferenceNumber) {
		this.ReferenceNumber = ReferenceNumber;
	}



	public void setRemark(String Remark) {
		this.Remark = Remark;
	}



	public void setRemitterName(String RemitterName) {
		this.RemitterName = RemitterName;
	}



	public void setValidUpto(String ValidUpto) {
		this.ValidUpto = ValidUpto;
	}



	
}
