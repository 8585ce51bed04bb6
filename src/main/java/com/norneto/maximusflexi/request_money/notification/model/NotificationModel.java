/*
 * Gson fills this response with a code, a description, and lists of bank announcements and
 * transaction notifications, each field taken from its annotated JSON key.
 */
package com.norneto.maximusflexi.request_money.notification.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NotificationModel {
    @SerializedName("DTBankAnnouncement")
    public ArrayList<DTBankAnnouncement> dTBankAnnouncement;
    @SerializedName("ResponseCode")
    public String responseCode;
    @SerializedName("ResponseDesc")
    public String responseDesc;
    @SerializedName("TransactionNotification")
    public ArrayList<TransactionNotification> transactionNotification;

    public NotificationModel() {
    }
    }
