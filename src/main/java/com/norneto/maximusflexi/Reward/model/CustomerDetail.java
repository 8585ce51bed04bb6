/*
 * Holds one customer account as sent by the service: number, mobile, customer id, two type codes,
 * currency and status, all as strings. It implements Serializable so it can be passed between
 * screens as an Intent extra. Its toString value is used as the label in account spinners.
 */
package com.norneto.maximusflexi.Reward.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomerDetail  implements Serializable {
    @SerializedName("ACCOUNTNUMBER")
    public String aCCOUNTNUMBER;
    @SerializedName("MOBILENUMBER")
    public String mOBILENUMBER;
    @SerializedName("CUSTOMERID")
    public String cUSTOMERID;
    @SerializedName("ACCOUNTTYPE")
    public String aCCOUNTTYPE;
    @SerializedName("CCY")
    public String cCY;
    /**
     * "ACC_TYPE" is a separate JSON key from "ACCOUNTTYPE", so the two fields are filled
     * independently.
     */
    @SerializedName("ACC_TYPE")
    public String accType;
    @SerializedName("STATUS")
    public String sTATUS;

    public CustomerDetail() {
    }

    public String getAccType() {
        return accType;
    }

    public String getaCCOUNTNUMBER() {
        return aCCOUNTNUMBER;
    }

    public String getaCCOUNTTYPE() {
        return aCCOUNTTYPE;
    }

    public String getcCY() {
        return cCY;
    }

    public String getcUSTOMERID() {
        return cUSTOMERID;
    }

    public String getmOBILENUMBER() {
        return mOBILENUMBER;
    }

    public String getsTATUS() {
        return sTATUS;
    }

    public void setAccType(String accType) {
        this.accType = accType;
    }

    public void setaCCOUNTNUMBER(String aCCOUNTNUMBER) {
        this.aCCOUNTNUMBER = aCCOUNTNUMBER;
    }

    public void setaCCOUNTTYPE(String aCCOUNTTYPE) {
        this.aCCOUNTTYPE = aCCOUNTTYPE;
    }

    public void setcCY(String cCY) {
        this.cCY = cCY;
    }

    public void setcUSTOMERID(String cUSTOMERID) {
        this.cUSTOMERID = cUSTOMERID;
    }

    public void setmOBILENUMBER(String mOBILENUMBER) {
        this.mOBILENUMBER = mOBILENUMBER;
    }

    public void setsTATUS(String sTATUS) {
        this.sTATUS = sTATUS;
    }

    /**
     * Spinner adapters show this value, so an account with no number shows the text "null".
     */
    @Override
    public String toString() {
        return aCCOUNTNUMBER;
    }
}
