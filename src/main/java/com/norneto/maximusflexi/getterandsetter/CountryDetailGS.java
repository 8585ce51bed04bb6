/*
 * Represents a country with an ID, a code and a name, plus a list of child CountryNameGS entries.
 * Callers fill that list through the returned reference or replace it as a whole.
 */
package com.norneto.maximusflexi.getterandsetter;

import com.norneto.maximusflexi.CardController.GetterSetter.CountryNameGS;

import java.util.ArrayList;
import java.util.List;

public class CountryDetailGS {

    private String ID;
    private String countryCode;
    private String countryName;

    /**
     * Starts as an empty list, so getChildInfoList does not return null unless setChildInfoList is
     * later given null.
     */
    private List<CountryNameGS> childInfoList = new ArrayList<CountryNameGS>();


    public CountryDetailGS( String ID, String countryCode, String countryName) {
        super();
        this.ID = ID;
        this.countryCode = countryCode;
        this.countryName = countryName;
    }

    /**
     * Returns the held list itself rather than a copy, so adding to it changes this object.
     */
    public List<CountryNameGS> getChildInfoList() {
        return childInfoList;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getID() {
        return ID;
    }

    /**
     * Stores the reference that was passed in, so later changes the caller makes to that list also
     * show up here.
     */
    public void setChildInfoList(List<CountryNameGS> childInfoList) {
        this.childInfoList = childInfoList;
    }
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName( String countryName) {
        this.countryName = countryName;
    }

    public void setID(String ID) {
        this.ID = ID;
    }


}
