/*
 * One recent transaction read by Gson; if the "ID" key is missing, iD stays at 0.
 */
package com.norneto.maximusflexi.bil.model;

import com.google.gson.annotations.SerializedName;

public class RecentTransaction {
    @SerializedName("AMOUNT")
    public String aMOUNT;

    @SerializedName("PRIMARYNUMBER")
    public String pRIMARYNUMBER;

    @SerializedName("NAME")
    public String nAME;

    @SerializedName("ID")
    public int iD;
}
