package com.cisco.nm.uii.taglib.table;

/**
 * Escaping of the scrollable table's cell text, shared by the applet and the page: the table's
 * separators ("||" between rows, "^" between cells, "~" before a cell's choice list, "`" between
 * choices, "|" between the columns of a returned row) and the backslash itself are preceded by a
 * backslash, which EscapedStringTokenizer reads as part of the token; unEscape drops each
 * backslash and keeps the character after it.
 */
public class ScrollableTableEscapeString {

    private static final String SPECIAL = "\\|^~`";

    public String escape(String text) {
        StringBuffer buf = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (SPECIAL.indexOf(c) >= 0) {
                buf.append('\\');
            }
            buf.append(c);
        }
        return buf.toString();
    }

    public static String unEscape(String text) {
        StringBuffer buf = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\' && i + 1 < text.length()) {
                c = text.charAt(++i);
            }
            buf.append(c);
        }
        return buf.toString();
    }
}
