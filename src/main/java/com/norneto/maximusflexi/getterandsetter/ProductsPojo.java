/*
 * Pairs a name with a number, both kept as strings so leading zeros or non-digit characters
 * survive; the fields are package-visible as well as exposed through accessors.
 */
package com.norneto.maximusflexi.getterandsetter;

public class ProductsPojo {
    String name, number;

    public ProductsPojo(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
