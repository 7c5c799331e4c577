/*
 * Turns a text into a spannable copy whose keyword matches carry the primary colour, with one
 * search pass for each keyword.
 */
package com.torravio.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.torravio.R;
import com.zxl.baselib.util.ui.ResHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Colours every occurrence of the search keywords in a text (letters matched without regard to
 * case).
 */
public class TextHighHelper {

    /**
     * Static helper only; it cannot be instantiated.
     */
    private TextHighHelper() {
    }

    public static CharSequence matcherSearchContent(String text, String[] keywords) {
        if (text == null) {
            // A null text gives an empty result, so callers never receive null.
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        if (keywords == null) {
            return spannable;
        }
        for (String keyword : keywords) {
            if (TextUtils.isEmpty(keyword)) {
                continue;
            }
            // Pattern.quote makes the keyword literal, so "a.b" matches "a.b" or "A.B" but not
            // "axb".
            Matcher matcher = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE).matcher(text);
            while (matcher.find()) {
                // Each match gets a new span, because one span object can only be attached once;
                // overlapping matches from different keywords each get their own span.
                spannable.setSpan(new ForegroundColorSpan(ResHelper.getColor(R.color.colorPrimary)),
                        matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
