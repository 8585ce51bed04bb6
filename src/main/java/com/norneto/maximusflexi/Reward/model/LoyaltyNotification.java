/*
 * Holds one loyalty notification record that Gson fills from JSON. Each annotated field binds to
 * the key named in its @SerializedName. Fields are public and also have getters and setters, and
 * both reach the same state because the accessors only read or assign the field. No logic runs on
 * the values. Records arrive as elements of the list in LoyaltyNotificationModel.
 */
package com.norneto.maximusflexi.Reward.model;

import com.google.gson.annotations.SerializedName;

public class LoyaltyNotification {
	
	/**
	 * Gson matches JSON keys exactly, case included. The annotation strings, misspellings such as
	 * SUCESS and Resone among them, must match what the server sends. Renaming a Java field is
	 * harmless, but editing the string breaks binding.
	 */
	@SerializedName("MESSAGE_ID")
	public String mESSAGE_ID;
	
	@SerializedName("SUCESS_DECLINE_TRANS")
	public String sUCESS_DECLINE_TRANS;
	
	@SerializedName("SUCC_DECL_Resone")
	public String sUCC_DECL_Resone;
	
	/**
	 * These accessors sit between the field declarations, and where they sit has no effect on
	 * behaviour.
	 */
	public String getsUCC_DECL_Resone() {
		return sUCC_DECL_Resone;
	}

	public void setsUCC_DECL_Resone(String sUCC_DECL_Resone) {
		this.sUCC_DECL_Resone = sUCC_DECL_Resone;
	}

	@SerializedName("Subject")
	public String subject;
	
	@SerializedName("Remark")
	public String remark;
	
	@SerializedName("MOBILENUMBER")
	public String mOBILENUMBER;
	
	@SerializedName("Action")
	public String action;

	/**
	 * Unlike its neighbours, amount has no annotation, so under Gson's default naming it binds
	 * only to a JSON key spelled exactly "amount".
	 */
	public String amount;

	/**
	 * Because this is a primitive int, a missing key leaves 0, and 0 then can't be told apart from
	 * an explicit zero. A non-numeric JSON value makes Gson fail the whole parse rather than skip
	 * the field.
	 */
	@SerializedName("SUCCESS")
	public int sUCCESS;
	
	/**
	 * This has the same int default and parse rules as sUCCESS.
	 */
	@SerializedName("FAILURE")
	public int fAILURE;
	
	@SerializedName("REMITTERTOKENID")
	public String rEMITTERTOKENID;
	
	@SerializedName("REMITTERNAME")
	public String rEMITTERNAME;
	
	@SerializedName("BENIFICIARYMOBILENUMBER")	
	public String bENIFICIARYMOBILENUMBER;
	
	@SerializedName("DESC")	
	public String dESC;
	
	@SerializedName("REFERENCENUMBER")
	public String rEFERENCENUMBER;
	
	@SerializedName("BENIFICIARYACC")
	public String bENIFICIARYACC;

	@SerializedName("BenificiaryName")
	public String benificiaryName;
	
	@SerializedName("CREATEDBY")
	public String cREATEDBY;
	
	@SerializedName("MODIFIEDBY")
	public String mODIFIEDBY;
	
	@SerializedName("APPROVE_DECLINE")
	public String aPPROVE_DECLINE;

	/**
	 * The value is kept as raw text, and no date parsing or validation happens in this class.
	 */
	@SerializedName("ExpireDates")
	public String expireDates;

	public String getValidUpto() {
		return validUpto;
	}

	public void setValidUpto(String validUpto) {
		this.validUpto = validUpto;
	}

	/**
	 * This field is declared after its accessors and has no annotation, so it binds to a key named
	 * "validUpto". Its position in the class does not matter to Gson.
	 */
	public String validUpto;

	@SerializedName("CREATEDON")
	public String cREATEDON;

	
	/**
	 * Each getter returns its public field and each setter assigns it, with no checks, so null
	 * passes through unchanged.
	 */
	public String getmESSAGE_ID() {
		return mESSAGE_ID;
	}

	public void setmESSAGE_ID(String mESSAGE_ID) {
		this.mESSAGE_ID = mESSAGE_ID;
	}

	public String getsUCESS_DECLINE_TRANS() {
		return sUCESS_DECLINE_TRANS;
	}

	public void setsUCESS_DECLINE_TRANS(String sUCESS_DECLINE_TRANS) {
		this.sUCESS_DECLINE_TRANS = sUCESS_DECLINE_TRANS;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getmOBILENUMBER() {
		return mOBILENUMBER;
	}

	public void setmOBILENUMBER(String mOBILENUMBER) {
		this.mOBILENUMBER = mOBILENUMBER;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public int getsUCCESS() {
		return sUCCESS;
	}

	public void setsUCCESS(int sUCCESS) {
		this.sUCCESS = sUCCESS;
	}

	public int getfAILURE() {
		return fAILURE;
	}

	public void setfAILURE(int fAILURE) {
		this.fAILURE = fAILURE;
	}

	public String getrEMITTERTOKENID() {
		return rEMITTERTOKENID;
	}

	public void setrEMITTERTOKENID(String rEMITTERTOKENID) {
		this.rEMITTERTOKENID = rEMITTERTOKENID;
	}

	public String getrEMITTERNAME() {
		return rEMITTERNAME;
	}

	public void setrEMITTERNAME(String rEMITTERNAME) {
		this.rEMITTERNAME = rEMITTERNAME;
	}

	public String getbENIFICIARYMOBILENUMBER() {
		return bENIFICIARYMOBILENUMBER;
	}

	public void setbENIFICIARYMOBILENUMBER(String bENIFICIARYMOBILENUMBER) {
		this.bENIFICIARYMOBILENUMBER = bENIFICIARYMOBILENUMBER;
	}

	public String getdESC() {
		return dESC;
	}

	public void setdESC(String dESC) {
		this.dESC = dESC;
	}

	public String getrEFERENCENUMBER() {
		return rEFERENCENUMBER;
	}

	public void setrEFERENCENUMBER(String rEFERENCENUMBER) {
		this.rEFERENCENUMBER = rEFERENCENUMBER;
	}

	public String getbENIFICIARYACC() {
		return bENIFICIARYACC;
	}

	public void setbENIFICIARYACC(String bENIFICIARYACC) {
		this.bENIFICIARYACC = bENIFICIARYACC;
	}

	public String getcREATEDBY() {
		return cREATEDBY;
	}

	public void setcREATEDBY(String cREATEDBY) {
		this.cREATEDBY = cREATEDBY;
	}

	public String getmODIFIEDBY() {
		return mODIFIEDBY;
	}

	public void setmODIFIEDBY(String mODIFIEDBY) {
		this.mODIFIEDBY = mODIFIEDBY;
	}

	public String getaPPROVE_DECLINE() {
		return aPPROVE_DECLINE;
	}

	public void setaPPROVE_DECLINE(String aPPROVE_DECLINE) {
		this.aPPROVE_DECLINE = aPPROVE_DECLINE;
	}

	public String getcREATEDON() {
		return cREATEDON;
	}

	public void setcREATEDON(String cREATEDON) {
		this.cREATEDON = cREATEDON;
	}
	public String getBenificiaryName() {
		return benificiaryName;
	}

	public void setBenificiaryName(String benificiaryName) {
		this.benificiaryName = benificiaryName;
	}
	public String getExpireDates() {
		return expireDates;
	}

	public void setExpireDates(String expireDates) {
		this.expireDates = expireDates;
	}
}
