/*
 * Turns a byte array into its SHA-1 digest, written as upper-case hex.
 */
package com.fq.fangtai.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-1 digests as upper-case hex text.
 */
public class SHA1 {

    private SHA1() {
    }

    public static String getDigestOfString(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(data);
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02X pads each byte to two digits and treats it as unsigned, so 0x0A gives "0A"
                // and -1 gives "FF"; the 20-byte digest yields 40 characters.
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-1, so this wraps a checked exception that is
            // not expected to occur.
            throw new IllegalStateException(e);
        }
    }
}
