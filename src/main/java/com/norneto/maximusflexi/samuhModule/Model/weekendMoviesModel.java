/*
 * Holds one weekend movie as six strings: id, title, price, currency, recorder date and image.
 * weekendMoviesAdapter shows the id, price and title in a row and sends the id as
 * SamuhaCinemaVideoID when payment is tapped. The adapter also passes the whole object on to
 * GetSamuhaCinemaStatus. Getters and setters read or replace single fields without checks.
 */
package com.norneto.maximusflexi.samuhModule.Model;

public class weekendMoviesModel {
    /**
     * Declared in one statement without an access modifier, so every class in this package can
     * read or write them directly.
     */
    String id, title_ar, weekend_cinema_india_bhutan_price, weekend_cinema_india_bhutan_currency, recorder_date, img;

    public weekendMoviesModel(String id, String title_ar, String weekend_cinema_india_bhutan_price, String weekend_cinema_india_bhutan_currency, String recorder_date, String img) {
        this.id = id;
        this.title_ar = title_ar;
        this.weekend_cinema_india_bhutan_price = weekend_cinema_india_bhutan_price;
        this.weekend_cinema_india_bhutan_currency = weekend_cinema_india_bhutan_currency;
        this.recorder_date = recorder_date;
        this.img = img;
    }

    /**
     * The value the adapter displays in the row and puts in the payment request as
     * SamuhaCinemaVideoID.
     */
    public String getId() {
        return id;
    }

    public String getTitle_ar() {
        return title_ar;
    }

    public String getWeekend_cinema_india_bhutan_price() {
        return weekend_cinema_india_bhutan_price;
    }

    public String getWeekend_cinema_india_bhutan_currency() {
        return weekend_cinema_india_bhutan_currency;
    }

    public String getRecorder_date() {
        return recorder_date;
    }

    public String getImg() {
        return img;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle_ar(String title_ar) {
        this.title_ar = title_ar;
    }

    public void setWeekend_cinema_india_bhutan_price(String weekend_cinema_india_bhutan_price) {
        this.weekend_cinema_india_bhutan_price = weekend_cinema_india_bhutan_price;
    }

    public void setWeekend_cinema_india_bhutan_currency(String weekend_cinema_india_bhutan_currency) {
        this.weekend_cinema_india_bhutan_currency = weekend_cinema_india_bhutan_currency;
    }

    public void setRecorder_date(String recorder_date) {
        this.recorder_date = recorder_date;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
