/*
 * Carries one card's ATM and POS settings as eight strings: for each channel, whether it is
 * enabled, its current limit, its maximum limit and an available figure. The constructor fills
 * every field at once, and each field has a plain getter and setter, so the object is mutable. All
 * values stay text, including the enabled flags, and nothing here parses them into numbers or
 * booleans.
 */
package com.norneto.maximusflexi.CardController.GetterSetter;

public class ChildInfo {
    private String ATMAvailable,ATMCurrentLimit,ATMMaxLimit,isATMEnabled,isPOSEnabled,POSAvailable,POSCurrentLimit,POSTMaxLimit;

    /**
     * Parameters come in a different order from the field declaration: current limits (ATM, POS),
     * then enabled flags, then maximum limits, then available amounts. Positional callers must
     * follow this order, not the field line.
     */
    public ChildInfo(String ATMCurrentLimit, String POSCurrentLimit, String isATMEnabled, String isPOSEnabled, String ATMMaxLimit, String POSTMaxLimit, String ATMAvailable, String POSAvailable) {

        this.ATMCurrentLimit = ATMCurrentLimit;
        this.POSCurrentLimit = POSCurrentLimit;
        this.isATMEnabled = isATMEnabled;
        this.isPOSEnabled = isPOSEnabled;
        this.ATMMaxLimit = ATMMaxLimit;
        this.POSTMaxLimit = POSTMaxLimit;
        this.ATMAvailable = ATMAvailable;
        this.POSAvailable = POSAvailable;
    }

    public String getATMAvailable() {
        return ATMAvailable;
    }

    public String getATMCurrentLimit() {
        return ATMCurrentLimit;
    }

    public String getATMMaxLimit() {
        return ATMMaxLimit;
    }

    public String getIsATMEnabled() {
        return isATMEnabled;
    }

    public String getIsPOSEnabled() {
        return isPOSEnabled;
    }

    public String getPOSAvailable() {
        return POSAvailable;
    }

    public String getPOSCurrentLimit() {
        return POSCurrentLimit;
    }

    public String getPOSTMaxLimit() {
        return POSTMaxLimit;
    }

    public void setATMAvailable(String ATMAvailable) {
        this.ATMAvailable = ATMAvailable;
    }

    public void setATMCurrentLimit(String ATMCurrentLimit) {
        this.ATMCurrentLimit = ATMCurrentLimit;
    }

    public void setATMMaxLimit(String ATMMaxLimit) {
        this.ATMMaxLimit = ATMMaxLimit;
    }

    public void setIsATMEnabled(String isATMEnabled) {
        this.isATMEnabled = isATMEnabled;
    }

    public void setIsPOSEnabled(String isPOSEnabled) {
        this.isPOSEnabled = isPOSEnabled;
    }

    public void setPOSAvailable(String POSAvailable) {
        this.POSAvailable = POSAvailable;
    }

    public void setPOSCurrentLimit(String POSCurrentLimit) {
        this.POSCurrentLimit = POSCurrentLimit;
    }

    public void setPOSTMaxLimit(String POSTMaxLimit) {
        this.POSTMaxLimit = POSTMaxLimit;
    }
}
