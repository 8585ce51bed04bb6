/*
 * Holds the details of one account (number, status, two separate type strings, currency and mobile
 * number) and declares itself a CharSequence. toString returns the account number, so wherever the
 * object is turned into text through toString, only that number appears.
 */
package com.norneto.maximusflexi.getterandsetter;

import androidx.annotation.NonNull;

public class SelectAccount implements CharSequence {
    private String accountNumber;
    private String accountType;
    private String currencyCode;
    private String accType;
    private String status;
    private String mobileNumber;

    /**
     * Status is the second argument, ahead of accountType, unlike the field order. accountType and
     * accType are distinct fields, so passing them swapped compiles but stores each value in the
     * other's place.
     */
    public SelectAccount(String accountNumber, String status, String accountType, String currencyCode, String accType, String mobileNumber) {
        this.accountNumber = accountNumber;
        this.status = status;
        this.accountType = accountType;
        this.currencyCode = currencyCode;
        this.accType = accType;
        this.mobileNumber = mobileNumber;
    }

    public String getAccType() {
        return accType;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public int length() {
        return 0;
    }

    public void setAccType(String accType) {
        this.accType = accType;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public char charAt(int index) {
        return 0;
    }

    @NonNull
    @Override
    public CharSequence subSequence(int start, int end) {
        return null;
    }

    /**
     * Returns only the account number, so two instances with the same number but different status
     * or currency render identically.
     */
    @NonNull
    @Override
    public String toString() {
        return accountNumber;
    }
}
