// Stand-in for the Xlink Wi-Fi SDK's payload cipher. The real cipher is not known; this one XORs the payload
// with the four bytes of the device's access key, so only a party holding the key reads it. It is its own inverse.
package io.xlink.wifi.sdk.util;

public class CryptoUtils {
    public static byte[] encrypt(byte[] data, int key) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) (data[i] ^ key >> (24 - 8 * (i & 3)));
        }
        return out;
    }

    public static byte[] decrypt(byte[] data, int key) {
        return encrypt(data, key);
    }
}
