/*
 * Carries a name, a customer_id and an ID as strings in a mutable holder; each getter and setter
 * reads or replaces one value independently.
 */
package com.norneto.maximusflexi.getterandsetter;

public class RICBModel {
    private String name, customer_id, ID;

    /**
     * Takes name, customer_id, ID in that order; swapping the two id strings still compiles
     * because all three are String.
     */
    public RICBModel(String name, String customer_id, String ID) {
        this.name = name;
        this.customer_id = customer_id;
        this.ID = ID;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getID() {
        return ID;
    }

    public String getName() {
        return name;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setName(String name) {
        this.name = name;
    }
}
