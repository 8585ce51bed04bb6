/*
 * Holds one card's group header data: the masked card number and the status string. It also holds
 * a list of entries that the expandable adapter's getChild reads.
 */
package com.norneto.maximusflexi.ActivityHistory.CustomAdapter;

import java.util.List;

public class HistoryGroupModel {

    private String cardNumber;
    private String status;
    /**
     * Stays null unless setChildModels is called; ActivityHistoryAsync stores each card's entries
     * in a separate parallel list.
     */
    private List<HistoryChildModel> childModels;

    public String getCardNumber() {
        return cardNumber;
    }

    public List<HistoryChildModel> getChildModels() {
        return childModels;
    }

    public String getStatus() {
        return status;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setChildModels(List<HistoryChildModel> childModels) {
        this.childModels = childModels;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
