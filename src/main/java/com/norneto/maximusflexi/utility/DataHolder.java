package com.norneto.maximusflexi.utility;

/**
 * Process-wide hand-over of one transaction's data from a background task to the screen it
 * opens: the task stores the server reply with setData and its own request with setPreviousData,
 * then starts the screen, which reads getData once and clears the holder. Both values start, and
 * return after clearDataHolder, as "" (never null), so a screen opened without a hand-over sees
 * empty data.
 */
public class DataHolder {

    private static DataHolder instance;

    private String data = "";
    private String previousData = "";

    private DataHolder() {
    }

    public static synchronized DataHolder getInstance() {
        if (instance == null) {
            instance = new DataHolder();
        }
        return instance;
    }

    /**
     * Resets both values to "".
     */
    public synchronized void clearDataHolder() {
        data = "";
        previousData = "";
    }

    /**
     * The server reply stored by the last setData, or "" when none is held.
     */
    public synchronized String getData() {
        return data;
    }

    /**
     * Stores the server reply (the raw JSON text) for the next screen.
     */
    public synchronized void setData(String data) {
        this.data = data;
    }

    /**
     * Stores the request that produced the reply (the JSON text the task posted).
     */
    public synchronized void setPreviousData(String previousData) {
        this.previousData = previousData;
    }
}
