/*
 * Bundles the details of one payment as public string fields, all set once by the constructor in
 * argument order. The amount is kept as text, so any arithmetic means parsing it first.
 */
package com.norneto.maximusflexi.fundtransfer.model;

import java.io.Serializable;

/**
 * Implements Serializable with no declared serialVersionUID, so Java derives the version from the
 * class shape. Adding or changing fields can therefore stop earlier serialized copies from being
 * read back.
 */
public class PaymentDetailsModel implements Serializable {
    public String fromAccount;
    public String paymentCategory;
    public String amountType;
    public String beneficiaryName;
    public String toAccountNo;
    public String amount;
    public String fcyCategoryType;
    public String remarks;
    public String fromAccountName;

    public PaymentDetailsModel(String fromAccount, String paymentCategory, String amountType,
                               String beneficiaryName, String toAccountNo, String amount,
                               String fcyCategoryType, String remarks,String fromAccountName) {
        this.fromAccount = fromAccount;
        this.paymentCategory = paymentCategory;
        this.amountType = amountType;
        this.beneficiaryName = beneficiaryName;
        this.toAccountNo = toAccountNo;
        this.amount = amount;
        this.fcyCategoryType = fcyCategoryType;
        this.remarks = remarks;
        this.fromAccountName = fromAccountName;
    }
}
