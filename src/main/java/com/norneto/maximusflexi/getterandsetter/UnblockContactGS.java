/*
 * Keeps a name, phone number and reference number for one contact entry as strings; because the
 * phone number is text, leading zeros or a plus sign survive.
 */
package com.norneto.maximusflexi.getterandsetter;

public class UnblockContactGS {
    private String name, phoneNumber, referenceNumber;

    /**
     * Stores the values unchecked, in the order name, phoneNumber, referenceNumber.
     */
    public UnblockContactGS(String name, String phoneNumber, String referenceNumber) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.referenceNumber = referenceNumber;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }
}
