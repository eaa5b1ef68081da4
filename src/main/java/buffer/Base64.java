/*
 * Builds the standard Base64 alphabet as a byte array once at class load, so a 6-bit value from 0
 * to 63 indexes straight to its symbol.
 */
package buffer;

import encoding.Utf8Encoder;

public abstract class Base64 {
    public static final byte[] BASE64_ALPHABET;

    static {
        // Reading ByteString.EMPTY makes ByteString's static setup run before the alphabet is
        // built.
        ByteString byteString = ByteString.EMPTY;
        BASE64_ALPHABET = Utf8Encoder.encode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        // The URL-safe alphabet is encoded but not kept.
        Utf8Encoder.encode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
