/*
 * Checked exception with only a message, so callers must catch or declare it.
 */
package com.fq.lib.json;

/*
 * json异常
 */
public class JSONException extends Exception {
    public JSONException(String message) {
        super(message);
    }
}
