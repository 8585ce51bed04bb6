/*
 * Holds one bank entry as a mutable record: a name, an integer code and an expected account-number
 * length. The constructor sets all three and each setter can replace one later, with no
 * validation.
 */
package com.norneto.maximusflexi.getterandsetter;

public class OtherBankNameGS {
    private String bankName;
    private int bankCode, AccountNumberLegnth;

    /**
     * Arguments are stored as given, so a zero or negative length is kept unchanged.
     */
    public OtherBankNameGS(String bankName, int bankCode, int accountNumberLegnth) {
        this.bankName = bankName;
        this.bankCode = bankCode;
        this.AccountNumberLegnth = accountNumberLegnth;
    }

    public int getAccountNumberLegnth() {
        return AccountNumberLegnth;
    }

    public int getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setAccountNumberLegnth(int accountNumberLegnth) {
        AccountNumberLegnth = accountNumberLegnth;
    }

    public void setBankCode(int bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
