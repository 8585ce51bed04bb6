package com.norneto.maximusflexi.CardController.GetterSetter;

/**
 * One row of a card's country block list (a CountryChannnelBlock entry). Values are stored as the
 * server sent them; the ATM and POS statuses are the server's status strings.
 */
public class BlockedCountryListGS {

    private String ATMStatus;
    private String POSStatus;
    private String countryCode;
    private String countryName;
    private String accountNumber;
    private String cardNumber;
    private String cardType;

    /**
     * The order follows the reply keys as FetchCardWiseCountryBlockAsync reads them: ATM, POS,
     * CountryCode, CountryName, ACCOUNTNO, PLAINCARDNO, Typeofcard. All seven are Strings, so
     * swapped arguments still compile.
     */
    public BlockedCountryListGS(String ATMStatus, String POSStatus, String countryCode, String countryName,
                                String accountNumber, String cardNumber, String cardType) {
        this.ATMStatus = ATMStatus;
        this.POSStatus = POSStatus;
        this.countryCode = countryCode;
        this.countryName = countryName;
        this.accountNumber = accountNumber;
        this.cardNumber = cardNumber;
        this.cardType = cardType;
    }

    public String getATMStatus() {
        return ATMStatus;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    /**
     * The plain card number; callers encrypt it before sending it.
     */
    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getPOSStatus() {
        return POSStatus;
    }
}
