/*
 * Holds one earn or redeem entry from the loyalty history: who, which account, which kind of
 * transaction, how many points and when. Gson fills the private fields straight from the JSON
 * keys, and the history list screen reads them through the getters.
 */
package com.norneto.maximusflexi.Reward.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EarnRedeemHistory  implements Serializable {

    @SerializedName("MobileNumber")
    private String mobileNumber;
    @SerializedName("AccountNumber")
    private String accountNumber;
    @SerializedName("TransactionType")
    private String transactionType;
    /**
     * Points arrive as a string, so any arithmetic needs a parse, which can fail on non-numeric
     * text.
     */
    @SerializedName("NoOfPoint")
    private String noOfPoint;
    /**
     * Kept as the raw string from the service. No date parsing happens here.
     */
    @SerializedName("CreatedOn")
    private String createdOn;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getNoOfPoint() {
        return noOfPoint;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setNoOfPoint(String noOfPoint) {
        this.noOfPoint = noOfPoint;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }
}
