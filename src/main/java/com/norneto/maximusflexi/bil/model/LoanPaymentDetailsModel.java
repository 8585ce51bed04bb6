/*
 * A Serializable holder for loan payment details. Gson fills the annotated fields from the
 * service's JSON keys, and every value is kept as a String.
 */
package com.norneto.maximusflexi.bil.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoanPaymentDetailsModel implements Serializable {
    @SerializedName("ResponseCode")
    public String responseCode;

    @SerializedName("ResponseDesc")
    public String responseDesc;

    @SerializedName("AmountFinanced")
    public String amountFinanced;

    @SerializedName("LoanAccountNumber")
    public String loanAccountNumber;

    @SerializedName("ConsumerName")
    public String consumerName;

    @SerializedName("ReferenceNumber")
    public String referenceNumber;

    @SerializedName("IdentificationNo")
    public String identificationNo;

    @SerializedName("SanctionAmount")
    public String sanctionAmount;

    @SerializedName("EMIAMOUNT")
    public String eMIAMOUNT;

    @SerializedName("ProductCategory")
    public String productCategory;

    @SerializedName("OutstandingAmount")
    public String outstandingAmount;

    @SerializedName("TotalAmount")
    public String totalAmount;
    public String accountType;


}
