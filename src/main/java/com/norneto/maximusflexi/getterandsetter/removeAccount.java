/*
 * Carries one account row as six strings: customer ID, account number, status, account type,
 * currency code and an ActiveDeactive value. The constructor and setActiveDeactive assign the
 * capitalised field without this, relying on its case difference from the parameter. Status and
 * ActiveDeactive are separate fields, so setting one leaves the other unchanged.
 */
package com.norneto.maximusflexi.getterandsetter;

public class removeAccount {
    private String customerID;
    private String accountNumber;
    private String status;
    private String accountType;
    private String currencyCode;
    private String ActiveDeactive;

    /**
     * Parameter order is customerID, accountNumber, status, accountType, currencyCode,
     * activeDeactive; since all are String, a misplaced argument compiles and lands in the wrong
     * field.
     */
    public removeAccount(String customerID, String accountNumber, String status, String accountType, String currencyCode, String activeDeactive) {
        this.customerID = customerID;
        this.accountNumber = accountNumber;
        this.status = status;
        this.accountType = accountType;
        this.currencyCode = currencyCode;
        ActiveDeactive = activeDeactive;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getActiveDeactive() {
        return ActiveDeactive;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCustomerID() {
        return customerID;
    }

    public String getStatus() {
        return status;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setActiveDeactive(String activeDeactive) {
        ActiveDeactive = activeDeactive;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
