/*
 * Holds one weekend video record as five strings: id, title, used date, validity end and
 * transaction id. weekendVideos shows every field except the id. The constructor fills the fields
 * in declaration order, and the setters replace single values without checks.
 */
package com.norneto.maximusflexi.samuhModule.Model;

public class weekendVideosModel {
    String id, video_title, used_date, usage_valid_until, transaction_id;

    /**
     * Five String parameters; the used date and validity end sit side by side, so swapping them
     * compiles and shows the two dates reversed.
     */
    public weekendVideosModel(String id, String video_title, String used_date, String usage_valid_until, String transaction_id) {
        this.id = id;
        this.video_title = video_title;
        this.used_date = used_date;
        this.usage_valid_until = usage_valid_until;
        this.transaction_id = transaction_id;

    }

    public String getId() {
        return id;
    }

    public String getVideo_title() {
        return video_title;
    }

    public String getUsed_date() {
        return used_date;
    }

    public String getUsage_valid_until() {
        return usage_valid_until;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    public void setUsed_date(String used_date) {
        this.used_date = used_date;
    }

    public void setUsage_valid_until(String usage_valid_until) {
        this.usage_valid_until = usage_valid_until;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }
}
