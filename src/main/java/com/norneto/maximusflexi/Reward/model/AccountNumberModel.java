/*
 * Holds a service reply carrying a response code, a description and a list of customer accounts.
 * Gson maps the JSON keys named in @SerializedName onto the public fields.
 */
package com.norneto.maximusflexi.Reward.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AccountNumberModel {
    @SerializedName("ResponseCode")
    public String responseCode;
    @SerializedName("ResponseDesc")
    public String responseDesc;
    @SerializedName("CustomerDetails")
    public ArrayList<CustomerDetail> customerDetails;

    /**
     * A no-argument constructor for Gson. Fields stay null when their keys are missing.
     */
    public AccountNumberModel() {
    }


    /**
     * Returns the list itself rather than a copy, so callers that change it change this model.
     */
    public ArrayList<CustomerDetail> getCustomerDetails() {
        return customerDetails;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public void setCustomerDetails(ArrayList<CustomerDetail> customerDetails) {
        this.customerDetails = customerDetails;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseDesc(String responseDesc) {
        this.responseDesc = responseDesc;
    }


}
