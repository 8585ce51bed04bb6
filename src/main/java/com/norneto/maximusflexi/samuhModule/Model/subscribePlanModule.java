/*
 * Holds one subscription plan entry for subscribePlanAdapter as seven strings: name, user id,
 * status, price, currency, country and subscription group id. The adapter shows the name, price
 * and country in each row. On a tap it sends the name, price and group id to the payment
 * confirmation screen. The user id, status and currency are not read there. Getters and setters
 * each handle one field without checks.
 */
package com.norneto.maximusflexi.samuhModule.Model;

public class subscribePlanModule {
    String name_ar;
    String userid;
    String status;
    String prices_Price;
    String prices_Currency;
    String prices_Country;
    String subscription_group_id;


    /**
     * Seven String parameters in a fixed order; a swapped pair still compiles and only shows up as
     * wrong text on screen or in the intent.
     */
    public subscribePlanModule(String name_ar, String userid, String status, String prices_Price, String prices_Currency, String prices_Country, String subscription_group_id) {
        this.name_ar = name_ar;
        this.userid = userid;
        this.status = status;
        this.prices_Price = prices_Price;
        this.prices_Currency = prices_Currency;
        this.prices_Country = prices_Country;
        this.subscription_group_id = subscription_group_id;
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

    /**
     * Sent as the subscription_group_id extra when this plan's payment button is tapped.
     */
    public String getSubscription_group_id() {
        return subscription_group_id;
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

    public void setSubscription_group_id(String subscription_group_id) {
        this.subscription_group_id = subscription_group_id;
    }
}
