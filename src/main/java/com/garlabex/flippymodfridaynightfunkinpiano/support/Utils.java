package com.garlabex.flippymodfridaynightfunkinpiano.support;

public class Utils {
    /**
     * Upper-cases the first letter of each word and keeps the rest as given.
     */
    public static String wordFirstCap(String text) {
        StringBuilder out = new StringBuilder(text.length());
        boolean wordStart = true;
        for (char c : text.toCharArray()) {
            // The first character and any character after whitespace is upper-cased, so "dance
            // off" becomes "Dance Off".
            out.append(wordStart ? Character.toUpperCase(c) : c);
            wordStart = Character.isWhitespace(c);
        }
        return out.toString();
    }
}
