/*
 * A simple holder for date, description and points, set once in the constructor with no setters.
 */
package com.norneto.maximusflexi.Reward.model;

public class Item {
    private String date;
    private String description;
    private String points;

    public Item(String date, String description, String points) {
        this.date = date;
        this.description = description;
        this.points = points;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getPoints() {
        return points;
    }
}
