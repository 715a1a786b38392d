package codec;

/**
 * Decoder of the strings the vendor account glue hides. The tree's inputs are blanked, and no string
 * is decoded here: every call gives an empty string.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String encoded) {
        return "";
    }

    public static String decode(String encoded, int key) {
        return "";
    }
}
