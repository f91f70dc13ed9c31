/*
 * Holds a country's calling code, name and pinyin, and derives a cached one-letter index header
 * from the pinyin.
 */
package com.lanvaza.plant.model.pojo;

import android.text.TextUtils;

import java.io.Serializable;

public class Country implements Serializable {
    public int callingCode;
    public String countryName = "";
    public String pinyin = "";
    public String header;

    /**
     * Computes the header on first call: "zhongguo" gives "Z", a first character outside A–Z gives
     * "#", and empty or digit-led pinyin gives null, which is recomputed on each call.
     */
    public String getHeader() {
        if (header == null) {
            if (!TextUtils.isEmpty(pinyin) && !Character.isDigit(pinyin.charAt(0))) {
                header = pinyin.substring(0, 1).toUpperCase();
                char c = header.charAt(0);
                if (c < 'A' || c > 'Z') {
                    header = "#";
                }
            } else {
                header = null;
            }
        }
        return header;
    }
}
