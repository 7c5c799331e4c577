// Stand-in for the unavailable com.zxl.baselib base library: input format checks.
package com.zxl.baselib.util;

import java.util.regex.Pattern;

public class CheckUtils {

    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    private CheckUtils() {
    }

    /**
     * 6 to 16 letters or digits.
     */
    public static boolean isPassword(String text) {
        return text != null && PASSWORD.matcher(text).matches();
    }

    /**
     * 11 digits starting with 1.
     */
    public static boolean isMobile(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }

    /**
     * name@domain.tld
     */
    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }
}
