package com.torvirel.vehicletracking;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Rejects an edit unless the resulting text parses as a number within the bounds.
 */
public class InputFilterMinMax implements InputFilter {

    private Float min;
    private Float max;

    public InputFilterMinMax(Float min, Float max) {
        this.min = min;
        this.max = max;
    }

    public InputFilterMinMax(String min, String max) {
        // Throws NumberFormatException for non-numeric bounds.
        this.min = Float.parseFloat(min);
        this.max = Float.parseFloat(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // The text as the edit would leave it: source put in place of dest's dstart to dend.
            // With max 24 and text "2", typing "5" after it checks 25 and is rejected; typing "1"
            // before it checks 12.
            String inputString = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length());
            // A lone "." is accepted so the user can start a decimal, unless the text has a dot
            // already. The range is checked on the next character.
            if(".".equalsIgnoreCase(source.toString()) && inputString.indexOf('.') == inputString.lastIndexOf('.')){
                return ".";
            }else {

                Float input = Float.parseFloat(inputString);
                if (isInRange(min, max, input ,inputString)){
                    return null;
                }
            }
        } catch (NumberFormatException nfe) { }
        // Returning an empty string discards the input, while returning null keeps it.
        return "";
    }

    // Accepts values between the bounds in either order; decimals are limited to one fractional digit
    private boolean isInRange(Float min, Float max, Float input,String inputString) {

        // "12.5" passes if it is in range. "12.55" is rejected for having two fractional digits.
        if(inputString.contains(".") && inputString.split("\\.").length>1){
            if(max > min ? input >= min && input <= max && inputString.split("\\.")[1].length()<2 : input >= max && input <= min && inputString.split("\\.")[1].length()<2){
                return true;
            }
        }else {
            if(max > min ? input >= min && input <= max : input >= max && input <= min  ){
                return true;
            }
        }
        return false;
    }

}
