/*
 * Builds SpannableStrings that color a character range and can also bold the text after it. When
 * the range is invalid, they fall back to an unstyled copy of the text.
 */
package com.fq.android.fangtai.utils;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/**
 *
 * 各种SpannableString,添加style用的工具类
 *
 */

public class SpannableUtils {

    /**
     * An endIndex of 0 means the end of content, so changeStringColor("hello", 0, 0, c) colors all
     * five characters. A negative start, an end past the text, or an empty range leaves the text
     * unstyled.
     */
    public static SpannableString changeStringColor(String content, int startIndex, int endIndex, int color) {
        if (endIndex == 0) {
            endIndex = content.length();
        }
        SpannableString spannableString;
        if (!TextUtils.isEmpty(content) && startIndex >= 0 && endIndex <= content.length() && startIndex < endIndex) {
            spannableString = new SpannableString(content);
            // SPAN_EXCLUSIVE_EXCLUSIVE 代表前后都不包括
            ForegroundColorSpan span = new ForegroundColorSpan(color);
            spannableString.setSpan(span, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString = new SpannableString(content);
        }
        return spannableString;
    }

    public static SpannableString changeStringColorAndBold(String content, int startIndex, int endIndex, int color) {
        if (endIndex == 0) {
            endIndex = content.length();
        }
        SpannableString spannableString;
        if (!TextUtils.isEmpty(content) && startIndex >= 0 && endIndex <= content.length() && startIndex < endIndex) {
            spannableString = new SpannableString(content);

            ForegroundColorSpan span = new ForegroundColorSpan(color);
            spannableString.setSpan(span, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // bold the text after the colored part, skipping one character
            if (endIndex + 1 < content.length()) {
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), endIndex + 1, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else {
            spannableString = new SpannableString(content);
        }
        return spannableString;
    }
}
