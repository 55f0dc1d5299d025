package com.fq.android.fangtai.ui.device.c2_sterilizer;

/**
 * Text conversion for the sterilizer's meal names, which the device sends as "\\uXXXX" escapes.
 */
public class CharacterConversionUtil {

    /** Turns each "\\uXXXX" escape into its character and keeps every other character. */
    public static String decodeUnicode1(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            if (text.startsWith("\\u", i) && i + 6 <= text.length()) {
                try {
                    sb.append((char) Integer.parseInt(text.substring(i + 2, i + 6), 16));
                    i += 6;
                    continue;
                } catch (NumberFormatException ignored) {
                    // not an escape: kept as it is
                }
            }
            sb.append(text.charAt(i));
            i++;
        }
        return sb.toString();
    }
}
