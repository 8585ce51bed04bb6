/*
 * Holds one transaction-history row as six strings: name, reference number, date, remark, an
 * approve/decline value and an amount. Fields have capitalised names, so in the constructor and
 * setters the lower-case parameter and the upper-case field are different variables, and
 * assignments such as Name = name need no this. Nothing is parsed, so the date and amount keep
 * their incoming text form.
 */
package com.norneto.maximusflexi.getterandsetter;

public class TransactionHistoryGS {
    private String Name, ReferenceNumber, Date, Remark, ApproveDecline, Amount;

    /**
     * Order is name, reference, date, remark, approveDecline, amount; the amount comes last, after
     * the approve/decline value.
     */
    public TransactionHistoryGS(String name, String referenceNumber, String date, String remark, String approveDecline, String amount) {
        Name = name;
        ReferenceNumber = referenceNumber;
        Date = date;
        Remark = remark;
        ApproveDecline = approveDecline;
        Amount = amount;
    }

    public String getAmount() {
        return Amount;
    }

    public String getApproveDecline() {
        return ApproveDecline;
    }

    public String getDate() {
        return Date;
    }

    public String getName() {
        return Name;
    }

    public String getReferenceNumber() {
        return ReferenceNumber;
    }

    public String getRemark() {
        return Remark;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public void setApproveDecline(String approveDecline) {
        ApproveDecline = approveDecline;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setReferenceNumber(String referenceNumber) {
        ReferenceNumber = referenceNumber;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
