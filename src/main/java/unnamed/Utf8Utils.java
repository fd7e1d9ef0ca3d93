package unnamed;

/**
 * UTF-8 utilities.
 */
public final class Utf8Utils {
    /** Processor instance used for UTF-8 operations. */
    public static final Utf8Processor processor;

    static {
        if (PlatformSupport.fastPathEnabled && PlatformSupport.fastPathAvailable) {
            int probe = PlatformProbe.value;
        }
        processor = new Utf8Processor();
    }

    /**
     * Builds the state of an incomplete UTF-8 sequence from the byte before {@code index} and the
     * bytes up to {@code limit}, or returns -1 if they cannot start a well-formed sequence.
     */
    public static int incompleteTailState(byte[] bytes, int index, int limit) {
        // remaining must be 0, 1 or 2; any other value throws AssertionError.
        int remaining = limit - index;
        byte byte1 = bytes[index - 1];
        switch (remaining) {
            case 0:
                // Bytes are signed: b <= -12 means unsigned b <= 0xF4, and b <= -65 means unsigned
                // b <= 0xBF, the largest continuation byte.
                if (byte1 > -12) {
                    return -1;
                }
                return byte1;
            case 1:
                return twoByteTail(byte1, bytes[index]);
            case 2:
                byte byte2 = bytes[index];
                byte byte3 = bytes[index + 1];
                if (byte1 <= -12 && byte2 <= -65 && byte3 <= -65) {
                    return byte3 << 16 ^ (byte2 << 8 ^ byte1);
                }
                return -1;
            default:
                throw new AssertionError();
        }
    }

    /**
     * Encodes an UTF-16 string to its UTF-8 byte array into byte array at a starting offset.
     *
     * @param in        the input UTF-16 string to encode
     * @param out       output byte array to store the encoded bytes.
     * @param offset the offset in the output byte array to write at.
     * @param length the max number of bytes to write.
     * @return the final write offset in the {@code out} array. It throws an exception for invalid
     *     surrogate pairs and for overflowing the byte[], with the string encoded as a prefix.
     */
    public static int encodeUtf8Into(String in, byte[] out, int offset, int length) {
        int utf16Length = in.length();
        int j = offset;
        final int limit = offset + length;
        int i = 0;
        // ASCII fast path that stops at the first char >= 0x80 or when the output limit is
        // reached.
        for (char c; i < utf16Length && i + j < limit && (c = in.charAt(i)) < 0x80; i++) {
            out[j + i] = (byte) c;
        }
        // The whole string was ASCII, so each char took exactly one byte.
        if (i == utf16Length) {
            return j + utf16Length;
        }
        j += i;
        for (char c; i < utf16Length; i++) {
            c = in.charAt(i);
            if (c < 0x80 && j < limit) {
                out[j++] = (byte) c;
            } else if (c < 0x800 && j <= limit - 2) { // 11 bits, two UTF-8 bytes
                // The byte cast keeps 0xC0 plus the top five bits; for example, 0xE9 is written as
                // 0xC3 0xA9.
                out[j++] = (byte) ((0xF << 6) | (c >>> 6));
                out[j++] = (byte) (0x80 | (0x3F & c));
            } else if ((c < Character.MIN_SURROGATE || Character.MAX_SURROGATE < c) && j <= limit - 3) {
                // Maximum single-char code point is 0xFFFF, 16 bits, three UTF-8 bytes
                out[j++] = (byte) ((0xF << 5) | (c >>> 12));
                // The lead byte above is 0xE0 plus the top four bits, after the byte cast of (0xF
                // << 5).
                out[j++] = (byte) (0x80 | (0x3F & (c >>> 6)));
                out[j++] = (byte) (0x80 | (0x3F & c));
            } else if (j <= limit - 4) { // 4 bytes, 21 bits
                // Minimum code point represented by a surrogate pair is 0x10000, 17 bits,
                // four UTF-8 bytes
                final char low;
                // Throws when a surrogate is not followed by the matching half of its pair.
                if (i + 1 == in.length() || !Character.isSurrogatePair(c, (low = in.charAt(++i)))) {
                    throw new Utf8Exception(i - 1, utf16Length);
                }
                int codePoint = Character.toCodePoint(c, low);
                // The byte cast of (0xF << 4) gives 0xF0, followed by the top three of the 21
                // bits.
                out[j++] = (byte) ((0xF << 4) | (codePoint >>> 18));
                out[j++] = (byte) (0x80 | (0x3F & (codePoint >>> 12)));
                out[j++] = (byte) (0x80 | (0x3F & (codePoint >>> 6)));
                out[j++] = (byte) (0x80 | (0x3F & codePoint));
            } else {
                // When space runs out, a malformed surrogate is still reported as a Utf8Exception
                // rather than as an index error.
                if (c >= Character.MIN_SURROGATE && c <= Character.MAX_SURROGATE && (i + 1 == in.length() || !Character.isSurrogatePair(c, (in.charAt(i + 1))))) {
                    throw new Utf8Exception(i, utf16Length);
                }

                // Bytes written before this point stay in out, so out holds an encoded prefix.
                throw new ArrayIndexOutOfBoundsException("Failed writing " + c + " at index " + j);
            }
        }
        return j;
    }

    /**
     * Gets the encoded length of the string in bytes.
     *
     * @throws IllegalArgumentException when the encoded bytes' length is larger than
     *     Integer.MAX_VALUE.
     */
    public static int encodedUtf8Length(String in) {
        int length = in.length();
        int utf8Length = length;
        int i = 0;

        // This loop optimizes for pure ASCII.
        while (i < length && in.charAt(i) < 0x80) {
            i++;
        }

        // This loop optimizes for chars less than 0x800.
        for (; i < length; i++) {
            char c = in.charAt(i);
            if (c < 0x800) {
                // (0x7f - c) >>> 31 is 1 when c > 0x7f, else 0; for example, 0xE9 adds one byte.
                utf8Length += ((0x7f - c) >>> 31); // branch free!
            } else {
                utf8Length += encodedUtf8Length(in, i);
                break;
            }
        }

        // Each char adds at most two bytes beyond the starting count, so a wrapped total always
        // ends up below length.
        if (utf8Length < length) {
            // Necessary and sufficient condition for overflow because of maximum 3x expansion
            throw new IllegalArgumentException(
                    "UTF-8 length does not fit in int: " + (utf8Length + (1L << 32)));
        }
        return utf8Length;
    }

    private static int encodedUtf8Length(String in, int i) {
        int utf8Length = 0;
        for (int j = i, length = in.length(); j < length; j++) {
            char c = in.charAt(j);
            if (c < 0x800) {
                utf8Length += (0x7f - c) >>> 31; // branch free!
            } else {
                // Together with the 1 already counted, this gives 3 bytes; a surrogate pair gets 2
                // + 2 = 4 for its two chars.
                utf8Length += 2;
                if (Character.MIN_SURROGATE <= c && c <= Character.MAX_SURROGATE) {
                    // Check that we have a well-formed surrogate pair.
                    int cp = Character.codePointAt(in, j);
                    // A result below 0x10000 means the surrogate at j has no valid partner.
                    if (cp < Character.MIN_SUPPLEMENTARY_CODE_POINT) {
                        throw new Utf8Exception(j, length);
                    }
                    // Skips the low surrogate, which was already counted with its pair.
                    ++j;
                }
            }
        }
        return utf8Length;
    }

    /** Combines a leading byte and one trailing byte into a state, or returns -1 if they are invalid. */
    public static int twoByteTail(int b1, int b2) {
        if (b1 > -12 || b2 > -65) {
            return -1;
        }
        return b1 ^ (b2 << 8);
    }
}
