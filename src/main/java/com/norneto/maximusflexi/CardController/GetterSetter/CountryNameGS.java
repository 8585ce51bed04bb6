package com.norneto.maximusflexi.CardController.GetterSetter;

/**
 * One country of the card country-block spinner, built from a CountryDT entry of the country
 * list reply. The placeholder entries ("Select Country", "No country available") carry an empty
 * code.
 */
public class CountryNameGS {

    private String countryName;
    private String countryCode;

    /**
     * The name comes first, the code second.
     */
    public CountryNameGS(String countryName, String countryCode) {
        this.countryName = countryName;
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }
}
