package app.codec;

/**
 * Base64-style codec over a custom alphabet whose first character is '.', with no padding.
 * Characters are written least significant six bits first.
 */
public final class Base64Codec {
    // abcd chars ASCII-based since ./0-9A-Za-z are contiguous in ASCII,
    // so we can do this next bit
    public final static char[] ALPHABET =
            "./0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".toCharArray();

    /**
     * Convert an Java long integer into a Base64 number.
     * <p/>
     * Note: this version is for Java laguage long Java (signed) integers, not a byte[] array.
     *
     * @param num   Value to convert; the lowest 6 bits become the first char.
     * @param chars Number of chars to use in the Base64 notation.
     *              Sometimes we may want to force leading 'zeros' for
     *              a fixed character width.
     * @return String holding number in Base64 notation.
     */

    public final static String encodeLong(long num, int chars) {
        // Negative values shift in sign bits, so the extra characters become 'z'. If chars is zero
        // or less, the result is an empty string.
        StringBuffer buf = new StringBuffer(chars);

        while (chars > 0) {
            chars--;
            buf.append(ALPHABET[(int) (num & 0x3F)]);
            num >>= 6;
        }

        return buf.toString();
    }


    public static byte[] decode(String str) {
        byte[] chars = str.getBytes();

        // Work out the size of the byte array
        final byte[] bytes = new byte[chars.length * 3 / 4];

        // len counts the input chars still to decode
        // ci is index into input chars
        // bi is index into output bytes
        int len = chars.length;
        int bi = 0;
        int ci = 0;

        while (len >= 4) {
            long bin = decodeChunk(chars, ci, 4);
            ci += 4;
            len -= 4;
            // The first output byte comes from the high bits of the 24-bit chunk. This mirrors
            // encode, which packs the first input byte highest.
            for (int i = 2; i >= 0; i--) {
                bytes[bi + i] = (byte) (bin & 0xFF);
                bin >>= 8;
            }
            bi += 3;
        }

        if (len == 3) {
            long bin = decodeChunk(chars, ci, 3);
            for (int i = 1; i >= 0; i--) {
                bytes[bi + i] = (byte) (bin & 0xFF);
                bin >>= 8;
            }
        }

        if (len == 2) {
            long bin = decodeChunk(chars, ci, 2);
            bytes[bi] = (byte) (bin & 0xFF);
        }

        return (bytes);
    }

    /**
     * Characters outside the alphabet count as 0, the same as '.'. At most four characters fit in
     * one call's 24-bit result.
     */
    public static final long decodeChunk(byte[] cc, int off, int len) {
        long x = 0;
        int shift = 0;
        while (len > 0) {
            len--;
            int ch = cc[off++];
            long y;
            if (ch == '/') {
                y = 1;
            } else {
                y = 0;
            }

            if ('0' <= ch && ch <= '9')
                y = (ch - '0') + 2;

            if ('A' <= ch && ch <= 'Z')
                y
                        = (ch - 'A') + 12;

            if ('a' <= ch && ch <= 'z')
                y = (ch - 'a') + 38;
            x += y << shift;
            shift += 6;
        }
        return (x);
    }

    public static String encode(byte[] bytes) {
        int len = bytes.length;
        int index;
        StringBuffer str = new StringBuffer(((len + 2) / 3) * 4);

        index = 0;

        // Example: the bytes 0x00 0x00 0x40 give value 64, encoded as "./..".
        while (len >= 3) {
            int value;
            value = bytes[index++] & 0xFF;
            value <<= 8;
            value |= bytes[index++] & 0xFF;
            value <<= 8;
            value |= bytes[index++] & 0xFF;

            String chars6 = encodeLong(value, 4);
            str.append(chars6);
            len -= 3;
        }
        if (len == 2) {
            int value;
            value = bytes[index++] & 0xFF;
            value <<= 8;
            value |= bytes[index++] & 0xFF;

            String chars6 = encodeLong(value, 3);
            str.append(chars6);
        }
        // One leftover byte needs two characters and two leftover bytes need three, so the output
        // length is not always a multiple of four.
        if (len == 1) {
            int value;
            value = bytes[index++] & 0xFF;

            String chars6 = encodeLong(value, 2);
            str.append(chars6);
        }
        return (str.toString());
    }
}
