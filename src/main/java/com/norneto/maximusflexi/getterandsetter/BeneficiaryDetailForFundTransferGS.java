package com.norneto.maximusflexi.getterandsetter;

/**
 * One saved beneficiary offered for a transfer, built from a record of the GetBenificiary
 * "AccountDetails" string. Unlike BeneficiaryDetailGS it also keeps the bank code, which decides
 * between a within-bank ("1020") and an outward transfer.
 */
public class BeneficiaryDetailForFundTransferGS {

    private String accountNumber;
    private String nickName;
    private String bankName;
    private String bankcode;
    private String accountType;

    /**
     * SearchBeneficiaryForFundTransfer passes record fields 0, 1, 2, 5 and 4: field 5 is the bank
     * code and field 4 the account type, the same field BeneficiaryDetailGS takes as its type.
     */
    public BeneficiaryDetailForFundTransferGS(String accountNumber, String nickName, String bankName,
                                              String bankcode, String accountType) {
        this.accountNumber = accountNumber;
        this.nickName = nickName;
        this.bankName = bankName;
        this.bankcode = bankcode;
        this.accountType = accountType;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    /**
     * "ACC" for an account beneficiary; any other value is treated as a mobile number.
     */
    public String getAccountType() {
        return accountType;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankcode() {
        return bankcode;
    }

    public String getNickName() {
        return nickName;
    }
}
