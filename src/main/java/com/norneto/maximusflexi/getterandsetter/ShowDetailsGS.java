/*
 * Holds five display strings for one show entry: an id, a name, an image reference, an amount and
 * a transfer limit. Amount and limit are plain strings, so comparing them needs parsing first; a
 * string comparison puts "100" before "90" because '1' sorts before '9'.
 */
package com.norneto.maximusflexi.getterandsetter;

public class ShowDetailsGS {
    private String showID, showName, showImage, amount, transferLimit;

    /**
     * Stores the arguments in the order id, name, image, amount, transferLimit, with no checks.
     */
    public ShowDetailsGS(String showID, String showName, String showImage, String amount, String transferLimit) {
        this.showID = showID;
        this.showName = showName;
        this.showImage = showImage;
        this.amount = amount;
        this.transferLimit = transferLimit;
    }

    public String getAmount() {
        return amount;
    }

    public String getShowID() {
        return showID;
    }

    public String getShowImage() {
        return showImage;
    }

    public String getShowName() {
        return showName;
    }

    public String getTransferLimit() {
        return transferLimit;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setShowID(String showID) {
        this.showID = showID;
    }

    public void setShowImage(String showImage) {
        this.showImage = showImage;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setTransferLimit(String transferLimit) {
        this.transferLimit = transferLimit;
    }
}
