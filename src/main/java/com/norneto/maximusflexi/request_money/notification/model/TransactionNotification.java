/*
 * Gson maps one transaction notification from the response onto these public fields. Many JSON
 * keys contain spaces or dots, such as "TXN DATE" or "Jrnl No.", so the SerializedName
 * annotations, not the field names, decide which key fills each field.
 */
package com.norneto.maximusflexi.request_money.notification.model;

import com.google.gson.annotations.SerializedName;

public class TransactionNotification {
    @SerializedName("BANKNAME")
    public String BANKNAME;
    @SerializedName("BENEFICIARY NAME")
    public String bENEFICIARYNAME;
    /**
     * Parsed as an int, so a missing key leaves 0.
     */
    @SerializedName("BankCode")
    public int bankCode;
    /**
     * The JSON key PaymentType lands in the field column1, so code reading the payment type must
     * use this field.
     */
    @SerializedName("PaymentType")
    public String column1;
    @SerializedName("CreatedOn")
    public String createdOn;
    @SerializedName("Currency")
    public String currency;
    @SerializedName("Destination")
    public String destination;
    /**
     * Declared as Object, so Gson stores whatever JSON type arrives: a String, a Double for a
     * number, a map for an object, or null.
     */
    @SerializedName("ELOADID")
    public Object eLOADID;
    @SerializedName("FINALSTATUS")
    public String fINALSTATUS;
    @SerializedName("FROM ACCOUNT")
    public String fROMACCOUNT;
    @SerializedName("Header")
    public String header;
    @SerializedName("Jrnl No.")
    public String jrnlNo;
    @SerializedName("MOBILENUMBER")
    public String mOBILENUMBER;
    @SerializedName("REMITTER_NAME")
    public String rEMITTER_NAME;
    @SerializedName("RRNo.")
    public String rRNo;
    @SerializedName("Remark")
    public String remark;
    @SerializedName("ResponseCode")
    public String responseCode;
    @SerializedName("ResponseCodeDescription")
    public String responseCodeDescription;
    @SerializedName("STATUS")
    public String sTATUS;
    @SerializedName("TO ACCOUNT")
    public String tOACCOUNT;
    @SerializedName("TRANSACTIONTYPE")
    public String tRANSACTIONTYPE;
    @SerializedName("TRANSMODE")
    public String tRANSMODE;
    @SerializedName("TXN DATE")
    public String tXNDATE;
    @SerializedName("TXN DATETIME")
    public String tXNDATETIME;
    @SerializedName("TXN TIME")
    public String tXNTIME;
    @SerializedName("TransactionAmount")
    public String transactionAmount;
    @SerializedName("WarningResponseCode")
    public String warningResponseCode;

    public TransactionNotification() {
    }
}
