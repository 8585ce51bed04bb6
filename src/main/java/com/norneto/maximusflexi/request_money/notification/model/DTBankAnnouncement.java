/*
 * Gson maps one announcement object from a notification response onto these public fields, using
 * the capitalised JSON keys named in the SerializedName annotations.
 */
package com.norneto.maximusflexi.request_money.notification.model;

import com.google.gson.annotations.SerializedName;

public class DTBankAnnouncement {
    @SerializedName("AnnouncingPriority")
    public int announcingPriority;
    @SerializedName("Category")
    public String category;
    @SerializedName("CreatedOn")
    public String createdOn;
    @SerializedName("Message")
    public String message;
    @SerializedName("SrNo")
    public int srNo;

    public DTBankAnnouncement() {
    }
}
