/*
 * Groups one card's number, account number and blocked flag with a list of ChildInfo entries for
 * that card. All three scalar fields are strings set through the constructor or setters.
 */
package com.norneto.maximusflexi.CardController.GetterSetter;

import java.util.ArrayList;
import java.util.List;

public class GroupInfo {


    private String cardNumber;
    private String accountNumber;
    private String isCardBlocked;


    /**
     * Starts as an empty list, so a new GroupInfo has no ChildInfo entries but also no null list.
     */
    private List<ChildInfo> childInfoList=new ArrayList<>();



    public GroupInfo(String cardNumber, String isCardBlocked,String accountNumber) {
        this.cardNumber = cardNumber;
        this.isCardBlocked = isCardBlocked;
        this.accountNumber=accountNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    /**
     * Returns the stored list itself, so callers can add entries to it directly.
     */
    public List<ChildInfo> getChildInfoList() {
        return childInfoList;
    }

    public String getIsCardBlocked() {
        return isCardBlocked;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setChildInfoList(List<ChildInfo> childInfoList) {
        this.childInfoList = childInfoList;
    }

    public void setIsCardBlocked(String isCardBlocked) {
        this.isCardBlocked = isCardBlocked;
    }
}
