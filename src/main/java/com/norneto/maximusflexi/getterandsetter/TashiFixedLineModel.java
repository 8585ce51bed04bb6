/*
 * Holds an amount, a customer_id and an ID as strings in a mutable record; the amount stays text,
 * so it keeps whatever formatting it was given.
 */
package com.norneto.maximusflexi.getterandsetter;

public class TashiFixedLineModel {
    private String amount, customer_id, ID;

    /**
     * Order is amount, customer_id, ID; all three are String, so a misordered call still compiles.
     */
    public TashiFixedLineModel(String amount, String customer_id, String ID) {
        this.amount = amount;
        this.customer_id = customer_id;
        this.ID = ID;
    }

    public String getAmount() {
        return amount;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getID() {
        return ID;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
