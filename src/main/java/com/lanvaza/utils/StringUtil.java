/*
 * String checks that accept null. Null counts as empty and blank, and fails each format test. The
 * email and phone tests trim the input first, while isPhoneNumber removes all whitespace before
 * matching.
 */
package com.lanvaza.utils;

import java.util.regex.Pattern;

public class StringUtil {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /**
     * Eleven digits that start with 1, optionally after "86" or "+86", for example
     * "+8613812345678".
     */
    private static final Pattern CHINA_PHONE = Pattern.compile("^(\\+?86)?1\\d{10}$");
    /**
     * Requires a leading "+" followed by 6 to 15 digits.
     */
    private static final Pattern INTERNATIONAL_PHONE = Pattern.compile("^\\+\\d{6,15}$");
    /**
     * Same as INTERNATIONAL_PHONE, but the "+" is optional.
     */
    private static final Pattern PHONE = Pattern.compile("^\\+?\\d{6,15}$");
    /**
     * Each run of whitespace matches through \s*, so replaceAll removes all of it.
     */
    private static final Pattern BLANK = Pattern.compile("\\s*|\t|\r|\n");

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    public static boolean equalWithNull(String left, String right) {
        // Two nulls count as equal; a null and any non-null string do not.
        return left == null ? right == null : left.equals(right);
    }

    public static boolean isEmail(String str) {
        return str != null && EMAIL.matcher(str.trim()).matches();
    }

    public static boolean isChinaPhoneNumber(String str) {
        return str != null && CHINA_PHONE.matcher(str.trim()).matches();
    }

    public static boolean isInternationalPhoneNumber(String str) {
        return str != null && INTERNATIONAL_PHONE.matcher(str.trim()).matches();
    }

    public static boolean isPhoneNumber(String str) {
        // Whitespace inside the number is removed first, so "138 1234 5678" passes.
        return str != null && PHONE.matcher(replaceBlank(str)).matches();
    }

    /**
     * Removes every space, tab and line break.
     */
    public static String replaceBlank(String str) {
        return str == null ? "" : BLANK.matcher(str).replaceAll("");
    }
}
