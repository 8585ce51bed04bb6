/*
 * Holds one card's product, card type and card number as strings in a mutable value object. The
 * constructor sets all three, and each field has a plain getter and setter. Nothing here checks or
 * formats the values.
 */
package com.norneto.maximusflexi.CardController.GetterSetter;

public class AccountWiseCardGS {

    private String product;
    private String typeOfCard;
    private String plainCardNumber;

    /**
     * Arguments go in field order: product, then card type, then card number.
     */
    public AccountWiseCardGS(String product, String typeOfCard, String plainCardNumber) {

        this.product = product;
        this.typeOfCard = typeOfCard;
        this.plainCardNumber = plainCardNumber;
    }

    public String getPlainCardNumber() {
        return plainCardNumber;
    }

    public String getProduct() {
        return product;
    }

    public String getTypeOfCard() {
        return typeOfCard;
    }

    public void setPlainCardNumber(String plainCardNumber) {
        this.plainCardNumber = plainCardNumber;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setTypeOfCard(String typeOfCard) {
        this.typeOfCard = typeOfCard;
    }
}
