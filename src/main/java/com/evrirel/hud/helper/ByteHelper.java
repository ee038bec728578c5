/*
 * Static byte helpers: decoding a zero-terminated byte range as Cp437 text, two additive sums and
 * little-endian packing of an int.
 */
package com.evrirel.hud.helper;

public class ByteHelper {

    public static String toString(byte[] array, int from, int to) {
        String str = null;
        try {
            // index of the terminating zero byte, or to if none was found
            int end = to;
            // Stops at the first zero byte, so {0x41, 0x00, 0x42} over 0 to 3 gives "A".
            for (int i = from; i < to; i++) {
                if (array[i] == 0) {
                    end = i;
                    break;
                }
            }
            int len = end - from;

            // Reached only when from exceeds to, because the scan is then skipped; any exception
            // that follows returns null.
            if (len < 0) {
                len = end + (to - from);
            }
            byte[] tmp = new byte[len];
            System.arraycopy(array, from, tmp, 0, len);

            str = new String(tmp, "Cp437");

        } catch (Exception e) {
            e.printStackTrace();
        }

        return str;
    }

    /**
     * A plain sum of signed bytes, so {0x01, 0xFF} gives 1 + (-1) = 0.
     */
    public static int crc16(byte[] array) {
        int crc = 0;
        for (byte anArray : array)
            crc += anArray;
        return crc;
    }

    /**
     * Same sum over unsigned values, so {0x01, 0xFF} gives 256.
     */
    public static int crcPositive(byte[] array) {
        int crc = 0;
        for (byte anArray : array) {
            int x = anArray;
            if (x < 0) x = x + 256;
            crc += x;
        }
        return crc;
    }

    /**
     * Least significant byte first: 1000 gives {0xE8, 0x03, 0x00, 0x00}.
     */
    static byte[] intToByteArray(int value) {
        return new byte[]{
                (byte) (value & 0xFF),
                (byte) ((value >> 8) & 0xFF),
                (byte) ((value >> 16) & 0xFF),
                (byte) ((value >> 24) & 0xFF)};
    }
}
