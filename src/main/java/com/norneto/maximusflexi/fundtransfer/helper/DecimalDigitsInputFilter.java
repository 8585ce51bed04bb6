/*
 * Blocks any edit to a text field whose resulting text would not be one or more digits, optionally
 * followed by a point and at most decimalDigits digits.
 */
package com.norneto.maximusflexi.fundtransfer.helper;

import android.text.InputFilter;
import android.text.Spanned;

public class DecimalDigitsInputFilter implements InputFilter {
    private final int decimalDigits;

    public DecimalDigitsInputFilter(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    private boolean isValidDecimal(String input) {
        String pattern = "^[0-9]+(\\.[0-9]{0," + decimalDigits + "})?$";
        return input.matches(pattern);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String newVal = dest.toString();
        // Builds the text as it would be after the edit by putting the new slice over dest's
        // replaced range. For example, "12.3" with "4" typed at the end gives "12.34".
        String newInput = newVal.substring(0, dstart) + source.subSequence(start, end) + newVal.substring(dend);
        if (!isValidDecimal(newInput)) {
            return "";
        }
        // Returning null accepts the edit as typed, while returning the empty string rejects it.
        return null;
    }
}
