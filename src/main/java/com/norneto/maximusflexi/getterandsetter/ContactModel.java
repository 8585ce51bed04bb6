package com.norneto.maximusflexi.getterandsetter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A split-bill participant: a picked phone contact (or the user) and the share of the bill
 * assigned to it. Parcelable, because the split screens hand lists of these to each other with
 * putParcelableArrayListExtra.
 */
public class ContactModel implements Parcelable {

    /**
     * Rebuilds a ContactModel in the field order writeToParcel uses.
     */
    public static final Creator<ContactModel> CREATOR = new Creator<ContactModel>() {
        @Override
        public ContactModel createFromParcel(Parcel in) {
            return new ContactModel(in.readString(), in.readString(), in.readString());
        }

        @Override
        public ContactModel[] newArray(int size) {
            return new ContactModel[size];
        }
    };

    private String customerName;
    private String number;
    private String amount;

    /**
     * The amount is the share as text, e.g. "25.0".
     */
    public ContactModel(String customerName, String number, String amount) {
        this.customerName = customerName;
        this.number = number;
        this.amount = amount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAmount() {
        return amount;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getNumber() {
        return number;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(customerName);
        dest.writeString(number);
        dest.writeString(amount);
    }
}
