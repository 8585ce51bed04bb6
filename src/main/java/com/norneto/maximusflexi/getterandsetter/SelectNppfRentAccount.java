/*
 * Records one rent period as month, year, rent amount and due date strings; none is parsed, so
 * month and year may hold names or digits alike.
 */
package com.norneto.maximusflexi.getterandsetter;

public class SelectNppfRentAccount {
    private String month, year;
    private String rentAmount, dueDate;

    /**
     * Month comes before year, and the due date is last, after the amount.
     */
    public SelectNppfRentAccount(String month, String year, String rentAmount, String dueDate) {
        this.month = month;
        this.year = year;
        this.rentAmount = rentAmount;
        this.dueDate = dueDate;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getMonth() {
        return month;
    }

    public String getRentAmount() {
        return rentAmount;
    }

    public String getYear() {
        return year;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setRentAmount(String rentAmount) {
        this.rentAmount = rentAmount;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
