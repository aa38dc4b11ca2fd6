package com.cisco.nm.uii.taglib.table;

/**
 * Escapes the text of a scrolling table's cell for the table's data, where "|" parts rows and
 * columns, "^" parts columns, "~" parts a cell's attributes and "\" escapes: each of these
 * characters gets a "\" in front. unEscape takes those "\" away again.
 */
public class ScrollableTableEscapeString {

    private static final String SPECIAL = "\\|^~";

    public static String escape(String text) {
        if (text == null)
            return null;
        StringBuffer sb = new StringBuffer(text.length() + 8);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (SPECIAL.indexOf(c) >= 0)
                sb.append('\\');
            sb.append(c);
        }
        return sb.toString();
    }

    public static String unEscape(String text) {
        if (text == null)
            return null;
        StringBuffer sb = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\' && i + 1 < text.length() && SPECIAL.indexOf(text.charAt(i + 1)) >= 0)
                c = text.charAt(++i);
            sb.append(c);
        }
        return sb.toString();
    }
}
