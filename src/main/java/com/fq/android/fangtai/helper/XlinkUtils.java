package com.fq.android.fangtai.helper;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.Random;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.XlinkAgent;

/**
 * Byte, hex and device helpers around the Xlink SDK. Multi-byte values are big-endian, as in the pipe
 * frames.
 */
public class XlinkUtils {

    private static final Random random = new SecureRandom();
    private static final String HEX = "0123456789abcdef";

    /**
     * Bytes as upper-case hex pairs separated by spaces, e.g. {0xF4, 0x05} gives "F4 05". Null gives "".
     */
    public static String getHexBinString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes != null) {
            for (byte b : bytes) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(String.format("%02X", b));
            }
        }
        return sb.toString();
    }

    /**
     * Random lower-case hex digits, so the result can also be sent as bytes (recipe ids go through
     * CmdCode.stringToBytes).
     */
    public static String getRandomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(HEX.charAt(random.nextInt(HEX.length())));
        }
        return sb.toString();
    }

    /**
     * A device that exists only in the app (demo devices use a MAC containing "VIRTUAL"). Returns null if
     * the SDK cannot build it.
     */
    public static XDevice getVirtualXDevice(String mac, String productId) {
        try {
            JSONObject device = new JSONObject();
            device.put("deviceName", "");
            device.put("macAddress", mac);
            device.put("deviceID", 0);
            device.put("productID", productId);
            JSONObject json = new JSONObject();
            json.put("protocol", 1);
            json.put("device", device);
            return XlinkAgent.JsonToDevice(json);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * True for a non-empty string of hex digits of even length, i.e. one that decodes to whole bytes.
     */
    public static boolean isHexString(String s) {
        return s != null && s.length() > 0 && s.length() % 2 == 0 && s.matches("[0-9a-fA-F]+");
    }

    /**
     * True when every byte is 0; an empty or null array counts as zero.
     */
    public static boolean isZeroBytes(byte[] bytes) {
        if (bytes != null) {
            for (byte b : bytes) {
                if (b != 0) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean readFlagsBit(byte flags, int index) {
        return (flags >> index & 0x01) == 1;
    }

    /**
     * Big-endian: 0x1234 gives {0x12, 0x34}.
     */
    public static byte[] shortToByteArray(short value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    /**
     * Unsigned big-endian value of two bytes: (0x01, 0x2C) gives 300.
     */
    public static int twoBytes2Int(byte high, byte low) {
        return (high & 0xFF) << 8 | (low & 0xFF);
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean checkPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }
}
