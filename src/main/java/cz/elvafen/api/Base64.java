/*
 * Encodes bytes as Base64 text. Each full group of three bytes gives four characters. A final
 * group of one or two bytes is zero-filled and padded with '=' to keep the output a multiple of
 * four.
 */
package cz.elvafen.api;

/** Standard Base64 (RFC 4648) with padding. */
final class Base64 {
    private static final char[] ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    private Base64() {
    }

    static String encode(byte[] bytes) {
        // The capacity is the exact output length: 4 bytes give (4+2)/3*4 = 8 characters.
        StringBuilder out = new StringBuilder((bytes.length + 2) / 3 * 4);
        int i = 0;
        // Stops before a partial group, so i ends at the first leftover byte, or at the length
        // when there is none.
        for (; i + 3 <= bytes.length; i += 3) {
            int triple = ((bytes[i] & 0xFF) << 16) | ((bytes[i + 1] & 0xFF) << 8) | (bytes[i + 2] & 0xFF);
            out.append(ALPHABET[(triple >> 18) & 0x3F])
                    .append(ALPHABET[(triple >> 12) & 0x3F])
                    .append(ALPHABET[(triple >> 6) & 0x3F])
                    .append(ALPHABET[triple & 0x3F]);
        }
        // For 4 bytes, one byte remains and gives two characters plus "=="; for 5 bytes, two
        // remain and give three characters plus "=".
        int remaining = bytes.length - i;
        if (remaining == 1) {
            int triple = (bytes[i] & 0xFF) << 16;
            out.append(ALPHABET[(triple >> 18) & 0x3F])
                    .append(ALPHABET[(triple >> 12) & 0x3F])
                    .append("==");
        } else if (remaining == 2) {
            int triple = ((bytes[i] & 0xFF) << 16) | ((bytes[i + 1] & 0xFF) << 8);
            out.append(ALPHABET[(triple >> 18) & 0x3F])
                    .append(ALPHABET[(triple >> 12) & 0x3F])
                    .append(ALPHABET[(triple >> 6) & 0x3F])
                    .append('=');
        }
        return out.toString();
    }
}
