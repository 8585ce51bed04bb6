/*
 * Keeps one record of an integer id plus name, product and account-number strings; the upper-case
 * accessor names read and write the lower-case fields directly, with no checks.
 */
package com.norneto.maximusflexi.getterandsetter;

public class SchoolName {
    int id;
    String name;
    String product;
    String accountNumber;

    /**
     * Parameters map in order to id, name, product, accountNumber.
     */
    public SchoolName(int id, String name, String product, String accountNumber) {
        this.id = id;
        this.name = name;
        this.product = product;
        this.accountNumber = accountNumber;
    }

    public String getACCOUNTNUMBER() {
        return accountNumber;
    }

    public int getID() {
        return id;
    }

    public String getNAME() {
        return name;
    }

    public String getPRODUCT() {
        return product;
    }

    public void setACCOUNTNUMBER(String ACCOUNTNUMBER) {
        this.accountNumber = ACCOUNTNUMBER;
    }

    public void setID(int ID) {
        this.id = ID;
    }

    public void setNAME(String NAME) {
        this.name = NAME;
    }

    public void setPRODUCT(String PRODUCT) {
        this.product = PRODUCT;
    }
}
