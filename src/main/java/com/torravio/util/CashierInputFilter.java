/*
 * Android input filter for money amounts that accepts digits and a decimal point, at most two
 * places after the point, and values up to Integer.MAX_VALUE. Returning an empty string drops the
 * typed text, returning the replaced dest span leaves the field unchanged, and returning the
 * source accepts the input.
 */
package com.torravio.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CashierInputFilter implements InputFilter {

    private static final String POINTER = ".";
    private static final String ZERO = "0";

    /**
     * Maximum number of digits allowed after the point, enforced by the length check further down.
     */
    private static final int POINTER_LENGTH = 2;

    private static final int MAX_VALUE = Integer.MAX_VALUE;

    Pattern mPattern = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                               int dstart, int dend) {
        // 删除等特殊字符，直接返回
        String sourceText = source.toString();
        String destText = dest.toString();
        if (TextUtils.isEmpty(sourceText)){
            return "";
        }

        Matcher matcher = mPattern.matcher(source);

        //当前已经存在了小数点
        if (destText.contains(POINTER)) {
            //已经输入小数点的情况下，只能输入数字
            if (!matcher.matches() ){
                return "";
            }

            // A second point is refused, since dest already holds one.
            if ( POINTER.equals(source.toString())){
                return "";
            }

            //验证小数点精度，保证小数点后只能输入两位，如果多于两位，则截取掉
            int index = destText.indexOf(POINTER);
            // Example: dest "12.34", point at 2, text end at 5 gives 3, over the limit, so input
            // after the point is dropped; dest "12.3" gives 2 and is accepted.
            int length = dstart > index ? destText.length() - index - (dend - dstart) : 0;
            if (length > POINTER_LENGTH) {
                // Returning the replaced dest span keeps the text as it was, so the input is
                // rejected without deleting anything.
                return dest.subSequence(dstart, dend);
            }

        }else {//当前没有小数点

            //只能输入数字或小数点
            if (!matcher.matches() ){
                return "";
            }

            // A point typed into an empty field is refused, so the amount cannot start with a
            // point.
            if ( POINTER.equals(source.toString()) && TextUtils.isEmpty(destText)){
                return "";
            }

            // When the field holds just "0", only a point may follow, which blocks entries such as
            // "05".
            if ( !POINTER.equals(source.toString()) && ZERO.equals(destText)){
                return "";
            }
        }

        //验证小数整数部分的数字大小，不能够超过最大的max值
        Double sumText;
        // Builds the text as it would read after the edit and parses it; for example, dest "12"
        // with "3" inserted at 2 gives "123".
        try {
            sumText = Double.parseDouble(destText.substring(0, dstart) + sourceText
                    + destText.substring(dend));
        } catch (NumberFormatException e) {
            // Text that cannot be parsed, such as "12.35." after a pasted extra point, is rejected
            // without changing the field.
            return dest.subSequence(dstart, dend);
        }
        // The whole value is compared, not just the integer part, so 2147483647.5 already exceeds
        // the limit.
        if (sumText > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }


        return sourceText;
    }
}
