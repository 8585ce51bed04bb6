/*
 * Stores one plan record as six strings: name, user id, status, price, currency and country. The
 * constructor fills them in that order. Each getter returns one field and each setter overwrites
 * one without checks, so null or any text is kept as given and the price stays text.
 */
package com.norneto.maximusflexi.samuhModule.Model;

public class HalfYearlyPlan {
    /**
     * No access modifier, so other classes in this package can read or change these without the
     * setters.
     */
    String name_ar;
    String userid;
    String status;
    String prices_Price;
    String prices_Currency;
    String prices_Country;


    /**
     * Every parameter is a String, so a swapped pair of arguments compiles and the mistake only
     * shows in the data.
     */
    public HalfYearlyPlan(String name_ar, String userid, String status, String prices_Price, String prices_Currency, String prices_Country) {
        this.name_ar = name_ar;
        this.userid = userid;
        this.status = status;
        this.prices_Price = prices_Price;
        this.prices_Currency = prices_Currency;
        this.prices_Country = prices_Country;
    }

    public String getName_ar() {
        return name_ar;
    }

    public String getUserid() {
        return userid;
    }

    public String getStatus() {
        return status;
    }

    public String getPrices_Price() {
        return prices_Price;
    }

    public String getPrices_Currency() {
        return prices_Currency;
    }

    public String getPrices_Country() {
        return prices_Country;
    }

    public void setName_ar(String name_ar) {
        this.name_ar = name_ar;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPrices_Price(String prices_Price) {
        this.prices_Price = prices_Price;
    }

    public void setPrices_Currency(String prices_Currency) {
        this.prices_Currency = prices_Currency;
    }

    public void setPrices_Country(String prices_Country) {
        this.prices_Country = prices_Country;
    }
}
