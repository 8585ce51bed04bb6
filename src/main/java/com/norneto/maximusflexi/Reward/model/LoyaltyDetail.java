/*
 * Holds one loyalty transaction as sent by the service: customer name, mobile, account, points,
 * amount, transaction type and point status, all as strings. It implements Serializable so it can
 * be carried inside a serialized LayaltyProgram. Gson fills the private fields from the keys named
 * in @SerializedName.
 */
package com.norneto.maximusflexi.Reward.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoyaltyDetail  implements Serializable {
    @SerializedName("NameOfCustomer")
    private String nameOfCustomer;
    @SerializedName("MobileNumber")
    private String mobileNumber;
    @SerializedName("AccountNumber")
    private String accountNumber;
    /**
     * Points and amount are strings, so any arithmetic needs a parse first.
     */
    @SerializedName("NoOfPoint")
    private String noOfPoint;
    @SerializedName("Amount")
    private String amount;
    @SerializedName("TransactionType")
    private String transactionType;
    /**
     * This key is all lowercase, unlike the others. Gson matches names case-sensitively, so the
     * field is only filled when the service sends exactly "statusofpoint".
     */
    @SerializedName("statusofpoint")
    private String statusOfPoint;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAmount() {
        return amount;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getNameOfCustomer() {
        return nameOfCustomer;
    }

    public String getNoOfPoint() {
        return noOfPoint;
    }

    public String getStatusOfPoint() {
        return statusOfPoint;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setNameOfCustomer(String nameOfCustomer) {
        this.nameOfCustomer = nameOfCustomer;
    }

    public void setNoOfPoint(String noOfPoint) {
        this.noOfPoint = noOfPoint;
    }

    public void setStatusOfPoint(String statusOfPoint) {
        this.statusOfPoint = statusOfPoint;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }
}
