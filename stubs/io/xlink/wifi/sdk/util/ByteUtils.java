// Stand-in for the Xlink Wi-Fi SDK's ByteUtils: flag bits, message ids, hex text and background runs.
package io.xlink.wifi.sdk.util;

import java.util.concurrent.atomic.AtomicInteger;

public class ByteUtils {
    private static final AtomicInteger lastId = new AtomicInteger();

    public static boolean isBitSet(byte value, int bit) {
        return (value >> bit & 1) == 1;
    }

    public static byte setFlag(int bit, byte value) {
        return (byte) (value | 1 << bit);
    }

    /**
     * Request flags: bit 7 encrypted, bit 6 ack required, bit 5 response, bit 4 return code, bits 0-1 data
     * format. Bit 2 is set on a resend (setFlag(2, ...)).
     */
    public static byte buildFlags(int encrypted, int dataFormat, int hasReturnCode, int isResponse, int ackRequired) {
        return (byte) (encrypted << 7 | ackRequired << 6 | isResponse << 5 | hasReturnCode << 4 | dataFormat & 3);
    }

    /** Ids run 1..32767, so a message id never reads as 0 (0 marks a packet that answers nothing). */
    public static int nextMessageId() {
        return lastId.incrementAndGet() % 32767 + 1;
    }

    public static void runAsync(Runnable task) {
        Thread thread = new Thread(task, "xlink-async");
        thread.setDaemon(true);
        thread.start();
    }

    public static String toHex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }
}
