/*
 * Stores one account entry with an account number, a product type, an EMIAmount and a due date,
 * all as strings. Amount and date are kept as the given text, with no numeric or date parsing
 * here.
 */
package com.norneto.maximusflexi.getterandsetter;

public class SelectNppfAccount {
    private String accountNumber;
    private String productType;
    private String EMIAmount, dueDate;

    /**
     * Takes accountNumber, productType, EMIAmount, dueDate; a swapped pair still compiles since
     * all are String.
     */
    public SelectNppfAccount(String accountNumber, String productType, String EMIAmount, String dueDate) {
        this.accountNumber = accountNumber;
        this.productType = productType;
        this.EMIAmount = EMIAmount;
        this.dueDate = dueDate;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getEMIAmount() {
        return EMIAmount;
    }

    public String getProductType() {
        return productType;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setEMIAmount(String EMIAmount) {
        this.EMIAmount = EMIAmount;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }
}
