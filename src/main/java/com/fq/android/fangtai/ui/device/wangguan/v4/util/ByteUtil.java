package com.fq.android.fangtai.ui.device.wangguan.v4.util;

/**
 * Big-endian number reading and hex text for the gateway protocol.
 */
public class ByteUtil {

    public static int byteToInt(byte[] bytes, int offset) {
        return ((bytes[offset] & 0xFF) << 24) | ((bytes[offset + 1] & 0xFF) << 16)
                | ((bytes[offset + 2] & 0xFF) << 8) | (bytes[offset + 3] & 0xFF);
    }

    public static short byteToShort(byte[] bytes, int offset) {
        return (short) (((bytes[offset] & 0xFF) << 8) | (bytes[offset + 1] & 0xFF));
    }

    /** For example {0x0A, 0xFF} gives "0AFF"; null gives "". */
    public static String bytesToHexString(byte[] bytes) {
        return bytesToHex(bytes, "");
    }

    /** For example {0x0A, 0xFF} gives "0A FF". */
    public static String bytesToHexWithSeperator(byte[] bytes) {
        return bytesToHex(bytes, " ");
    }

    private static String bytesToHex(byte[] bytes, String separator) {
        StringBuilder sb = new StringBuilder();
        if (bytes != null) {
            for (int i = 0; i < bytes.length; i++) {
                if (i > 0) {
                    sb.append(separator);
                }
                sb.append(String.format("%02X", bytes[i] & 0xFF));
            }
        }
        return sb.toString();
    }
}
