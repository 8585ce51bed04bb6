package com.norneto.maximusflexi.getterandsetter;

/**
 * One saved beneficiary of the beneficiary management list, built from a record of the
 * GetBenificiary "AccountDetails" string.
 */
public class BeneficiaryDetailGS {

    private String accountNumber;
    private String nickName;
    private String bankName;
    private String accountType;

    /**
     * FetchBeneficiaryList passes record fields 0, 1, 2 and 4. The account type is "ACC" for an
     * account beneficiary and "MOB" for a mobile one.
     */
    public BeneficiaryDetailGS(String accountNumber, String nickName, String bankName, String accountType) {
        this.accountNumber = accountNumber;
        this.nickName = nickName;
        this.bankName = bankName;
        this.accountType = accountType;
    }

    /**
     * The account number, or the mobile number for a "MOB" beneficiary.
     */
    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getBankName() {
        return bankName;
    }

    public String getNickName() {
        return nickName;
    }
}
