package com.fq.android.fangtai.utils;

/**
 * Text helper for the HTML that some server texts carry.
 */
public class HTMLUtils {

    /**
     * The text without its HTML tags, script and style parts, trimmed. Null gives "".
     */
    public static String delHTMLTag(String html) {
        if (html == null) {
            return "";
        }
        return html.replaceAll("(?is)<script[^>]*?>.*?</script>", "")
                .replaceAll("(?is)<style[^>]*?>.*?</style>", "")
                .replaceAll("<[^>]+>", "")
                .trim();
    }
}
