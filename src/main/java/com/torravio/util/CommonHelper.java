/*
 * Returns the first character of a name, or 系统 when it is null or empty.
 */
package com.torravio.util;

import android.text.TextUtils;

public class CommonHelper {

    public static String getSingleName(String msg){
        return TextUtils.isEmpty(msg) ? "系统" : msg.substring(0,1);
    }
}
