/*
 * Drops the last character from one of two place names and returns the shortened name.
 */
package com.valvalin.partner.bankPicker.utils;

public class StringUtils {

    public static String extractLocation(String currentCity,String district){
        String countryCode = "";

        // For example, "X县" gives "X". When 县 is absent, the city name is shortened instead. The
        // chosen name must not be empty, or substring throws.
        if(district.contains("县")){
            countryCode = district.substring(0, district.length() - 1);
        }else{
            countryCode = currentCity.substring(0, currentCity.length() -1);
        }

        return countryCode;

    }

}
