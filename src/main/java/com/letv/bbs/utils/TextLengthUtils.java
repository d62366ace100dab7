/*
 * Measures and cuts text by a byte count in which ASCII characters weigh one and every other char
 * weighs two. truncateByBytes builds on countCharsWithinBytes, and every method treats null as
 * empty text.
 */
package com.letv.bbs.utils;

/**
 * Text lengths as the forum counts them: a character outside ASCII takes two bytes.
 */
public class TextLengthUtils {

    private static int width(char c) {
        return c < 0x80 ? 1 : 2;
    }

    public static int getByteLength(String text) {
        if (text == null) {
            return 0;
        }
        int n = 0;
        for (int i = 0; i < text.length(); i++) {
            n += width(text.charAt(i));
        }
        return n;
    }

    /** How many leading characters fit within maxBytes. */
    public static int countCharsWithinBytes(String text, int maxBytes) {
        if (text == null) {
            return 0;
        }
        int n = 0;
        int i = 0;
        // The loop stops before counting the char that overflows, so i is the number of chars that
        // fit. For "ab中" and maxBytes 3 the total reaches 4 at index 2, which returns 2; if
        // everything fits, the whole length is returned.
        for (; i < text.length(); i++) {
            n += width(text.charAt(i));
            if (n > maxBytes) {
                break;
            }
        }
        return i;
    }

    public static String truncateByBytes(String text, int maxBytes) {
        if (text == null) {
            return "";
        }
        return text.substring(0, countCharsWithinBytes(text, maxBytes));
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /** Keeps letters, digits, '_' and CJK characters, as a user name allows. */
    public static String keepWordChars(String text) {
        if (text == null) {
            return "";
        }
        return text.replaceAll("[^a-zA-Z0-9_\\u4e00-\\u9fa5]", "");
    }
}
