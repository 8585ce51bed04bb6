package com.norneto.maximusflexi.getterandsetter;

/**
 * One entry of the recent within-bank, outward or wallet transfers list (a RecentTransactions
 * element). Not to be confused with bil.model.RecentTransaction.
 */
public class RecentTransaction {

    private String name;
    private String BName;
    private String BAccount;
    private String ID;

    /**
     * Takes the reply keys Name, BName, BAccount (MobileNumber for wallet transfers) and id, in
     * that order.
     */
    public RecentTransaction(String name, String BName, String BAccount, String ID) {
        this.name = name;
        this.BName = BName;
        this.BAccount = BAccount;
        this.ID = ID;
    }

    /**
     * Beneficiary account, or the wallet mobile number for wallet transfers.
     */
    public String getBAccount() {
        return BAccount;
    }

    public String getBName() {
        return BName;
    }

    public String getID() {
        return ID;
    }
}
