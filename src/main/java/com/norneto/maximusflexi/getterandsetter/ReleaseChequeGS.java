/*
 * Groups five strings describing one cheque release: a transaction reference, a stop-payment
 * number, the first and last cheque numbers of a range, and an effective date. Values are stored
 * exactly as passed, with no parsing of the numbers or the date, and each can be replaced
 * afterwards through its setter.
 */
package com.norneto.maximusflexi.getterandsetter;

public class ReleaseChequeGS {
    private String txnRefNo;
    private String stopPaymentNo, startChequeNo, endChequeNo, effectiveDate;

    /**
     * All five parameters are String, so argument order alone ties each value to its field; start
     * and end cheque numbers are never compared, so nothing keeps start at or below end.
     */
    public ReleaseChequeGS(String txnRefNo, String stopPaymentNo, String startChequeNo, String endChequeNo, String effectiveDate) {
        this.txnRefNo = txnRefNo;
        this.stopPaymentNo = stopPaymentNo;
        this.startChequeNo = startChequeNo;
        this.endChequeNo = endChequeNo;
        this.effectiveDate = effectiveDate;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public String getEndChequeNo() {
        return endChequeNo;
    }

    public String getStartChequeNo() {
        return startChequeNo;
    }

    public String getStopPaymentNo() {
        return stopPaymentNo;
    }

    public String getTxnRefNo() {
        return txnRefNo;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setEndChequeNo(String endChequeNo) {
        this.endChequeNo = endChequeNo;
    }

    public void setStartChequeNo(String startChequeNo) {
        this.startChequeNo = startChequeNo;
    }

    public void setStopPaymentNo(String stopPaymentNo) {
        this.stopPaymentNo = stopPaymentNo;
    }

    public void setTxnRefNo(String txnRefNo) {
        this.txnRefNo = txnRefNo;
    }
}
