/*
 * Holds one history entry as four strings: date, channel, activity and daily limit.
 * ActivityHistoryAsync fills it from the parsed reply, and ActivityHistoryCustomAdapter displays
 * it.
 */
package com.norneto.maximusflexi.ActivityHistory.CustomAdapter;

public class HistoryChildModel {

    public String getActivity() {
        return activity;
    }

    public String getChannel() {
        return channel;
    }

    public String getDailyLimit() {
        return dailyLimit;
    }

    public String getDate() {
        return date;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDailyLimit(String dailyLimit) {
        this.dailyLimit = dailyLimit;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * These fields have no access modifier, so code in the same package can reach them without the
     * getters.
     */
    String date;
    String channel;
    String activity;
    String dailyLimit;




}
