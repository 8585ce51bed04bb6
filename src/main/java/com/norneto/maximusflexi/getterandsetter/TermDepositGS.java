/*
 * Ties a bank name and an integer bank code to a RateCode string. The constructor and setRateCode
 * assign the capitalised field without this, relying on its name differing from the parameter only
 * by case.
 */
package com.norneto.maximusflexi.getterandsetter;

public class TermDepositGS {
    private String bankName;
    private int bankCode;
    private String RateCode;

    /**
     * Arguments are stored as given; no link between code and rate is checked.
     */
    public TermDepositGS(String bankName, int bankCode, String rateCode) {
        this.bankName = bankName;
        this.bankCode = bankCode;
        RateCode = rateCode;
    }

    public int getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getRateCode() {
        return RateCode;
    }

    public void setBankCode(int bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setRateCode(String rateCode) {
        RateCode = rateCode;
    }
}
