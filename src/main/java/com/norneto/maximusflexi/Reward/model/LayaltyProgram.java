/*
 * Holds the full loyalty reply from the service: response status, account and reference numbers,
 * point totals, years-with-bank figures, and four nested lists. The earn and redeem history list
 * is what the history screen observes. Every scalar arrives as a string. Any list is null when its
 * JSON key is absent.
 */
package com.norneto.maximusflexi.Reward.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class LayaltyProgram implements Serializable {
    /**
     * The response code and description are carried over as they are. Nothing in this class checks
     * whether the call succeeded.
     */
    @SerializedName("ResponseCode")
    public String responseCode;
    @SerializedName("ResponseDesc")
    public String responseDesc;
    @SerializedName("AccountNumber")
    public String accountNumber;
    @SerializedName("ReferenceNumber")
    public String referenceNumber;
    /**
     * The loyalty count is a string, so comparing it with numbers needs a parse first.
     */
    @SerializedName("LoyaltyCount")
    public String loyaltyCount;
    @SerializedName("PerNuPoint")
    public String perNuPoint;
    @SerializedName("NoofYearWithBank")
    public String noofYearWithBank;
    @SerializedName("NoofYearWithBankRank")
    public String noofYearWithBankRank;
    /**
     * HistoryFragment null-checks this list, so a reply without "EarnRedeemHistory" simply leaves
     * the previous list on screen.
     */
    @SerializedName("EarnRedeemHistory")
    public ArrayList<EarnRedeemHistory> earnRedeemHistory;
    /**
     * Each element maps to a LoyaltyDetail, which implements Serializable.
     */
    @SerializedName("LoyaltyDetails")
    public ArrayList<LoyaltyDetail> loyaltyDetails;
    @SerializedName("MonthlyRank")
    public ArrayList<MonthlyRank> monthlyRank;
    @SerializedName("RedeemsDetails")
    public ArrayList<RedeemsDetail> redeemsDetails;

    public String getAccountNumber() {
        return accountNumber;
    }

    /**
     * Getters return the stored list itself, not a copy.
     */
    public ArrayList<EarnRedeemHistory> getEarnRedeemHistory() {
        return earnRedeemHistory;
    }

    public String getLoyaltyCount() {
        return loyaltyCount;
    }

    public ArrayList<LoyaltyDetail> getLoyaltyDetails() {
        return loyaltyDetails;
    }

    public ArrayList<MonthlyRank> getMonthlyRank() {
        return monthlyRank;
    }

    public String getNoofYearWithBank() {
        return noofYearWithBank;
    }

    public String getNoofYearWithBankRank() {
        return noofYearWithBankRank;
    }

    public String getPerNuPoint() {
        return perNuPoint;
    }

    public ArrayList<RedeemsDetail> getRedeemsDetails() {
        return redeemsDetails;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    /**
     * The setters replace the list reference. They do not merge with the existing contents.
     */
    public void setEarnRedeemHistory(ArrayList<EarnRedeemHistory> earnRedeemHistory) {
        this.earnRedeemHistory = earnRedeemHistory;
    }

    public void setLoyaltyCount(String loyaltyCount) {
        this.loyaltyCount = loyaltyCount;
    }

    public void setLoyaltyDetails(ArrayList<LoyaltyDetail> loyaltyDetails) {
        this.loyaltyDetails = loyaltyDetails;
    }

    public void setMonthlyRank(ArrayList<MonthlyRank> monthlyRank) {
        this.monthlyRank = monthlyRank;
    }

    public void setNoofYearWithBank(String noofYearWithBank) {
        this.noofYearWithBank = noofYearWithBank;
    }

    public void setNoofYearWithBankRank(String noofYearWithBankRank) {
        this.noofYearWithBankRank = noofYearWithBankRank;
    }

    public void setPerNuPoint(String perNuPoint) {
        this.perNuPoint = perNuPoint;
    }

    public void setRedeemsDetails(ArrayList<RedeemsDetail> redeemsDetails) {
        this.redeemsDetails = redeemsDetails;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseDesc(String responseDesc) {
        this.responseDesc = responseDesc;
    }
}
