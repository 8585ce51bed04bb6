/*
 * Holds one transaction as strings plus a credit flag. Values are set once through the constructor
 * and read back through getters, and there are no setters.
 */
package com.norneto.maximusflexi.request_money.notification.model;

public class TransactionModel {


    /**
     * The amount is kept as text, so this class does no parsing or rounding.
     */
    private String amount;
    private boolean isCredit;
    private String dateTime;
    private String fromAcc;
    private String toAcc;
    private String txnNo;
    private String rrn;
    private String remarks;

    /**
     * Takes eight values by position, and neighbouring parameters share the String type, so
     * swapping fromAcc and toAcc, or txnNo and rrn, still compiles.
     */
    public TransactionModel(String amount, boolean isCredit, String dateTime, String fromAcc, String toAcc, String txnNo, String rrn, String remarks) {
        this.amount = amount;
        this.isCredit = isCredit;
        this.dateTime = dateTime;
        this.fromAcc = fromAcc;
        this.toAcc = toAcc;
        this.txnNo = txnNo;
        this.rrn = rrn;
        this.remarks = remarks;
    }

    public String getAmount() {
        return amount;
    }

    public boolean isCredit() {
        return isCredit;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getFromAcc() {
        return fromAcc;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRrn() {
        return rrn;
    }

    public String getToAcc() {
        return toAcc;
    }

    public String getTxnNo() {
        return txnNo;
    }
}
