/*
 * Holds five account strings (branch code, account number, description, currency and account
 * class) and implements Parcelable so instances can be passed between Android components.
 * writeToParcel writes the fields in a fixed order and the Parcel constructor reads them back in
 * that same order; that shared order is the only link between the two.
 */
package com.norneto.maximusflexi.getterandsetter;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class SNRAccountList implements Parcelable {
    String branchCode;
    String custAcNo;
    String acDesc;
    String ccy;
    String accountClass;

    public SNRAccountList() {
    }


    /**
     * Reads branch, account number, description, currency and class in exactly the order
     * writeToParcel writes them; adding or reordering a field needs the same change in both
     * methods, or values land in the wrong fields.
     */
    protected SNRAccountList(Parcel in) {
        branchCode = in.readString();
        custAcNo = in.readString();
        acDesc = in.readString();
        ccy = in.readString();
        accountClass = in.readString();
    }


    /**
     * Creator the Android framework uses to rebuild an instance from a Parcel and to allocate a
     * typed array of the requested size.
     */
    public static final Creator<SNRAccountList> CREATOR = new Creator<SNRAccountList>() {
        @Override
        public SNRAccountList createFromParcel(Parcel in) {
            return new SNRAccountList(in);
        }

        @Override
        public SNRAccountList[] newArray(int size) {
            return new SNRAccountList[size];
        }
    };

    public String getACCOUNT_CLASS() {
        return accountClass;
    }

    public String getAC_DESC() {
        return acDesc;
    }

    public String getBRANCH_CODE() {
        return branchCode;
    }

    public String getCCY() {
        return ccy;
    }

    public String getCUST_AC_NO() {
        return custAcNo;
    }

    public void setACCOUNT_CLASS(String ACCOUNT_CLASS) {
        this.accountClass = ACCOUNT_CLASS;
    }

    public void setAC_DESC(String AC_DESC) {
        this.acDesc = AC_DESC;
    }

    public void setBRANCH_CODE(String BRANCH_CODE) {
        this.branchCode = BRANCH_CODE;
    }

    public void setCCY(String CCY) {
        this.ccy = CCY;
    }

    public void setCUST_AC_NO(String CUST_AC_NO) {
        this.custAcNo = CUST_AC_NO;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(branchCode);
        dest.writeString(custAcNo);
        dest.writeString(acDesc);
        dest.writeString(ccy);
        dest.writeString(accountClass);
    }
}
