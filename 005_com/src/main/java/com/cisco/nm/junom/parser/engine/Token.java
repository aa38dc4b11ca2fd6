package com.cisco.nm.junom.parser.engine;

import com.cisco.nm.bp.parser.common.Range;

import java.nio.charset.Charset;

/**
 * Base token with a source range; equality, hashing and ordering use only the unquoted text and
 * the class, never the range.
 */
public abstract class Token implements Comparable<Token> {
    private Range range;

    public Token(Range range) {
        super();
        this.range = range;
    }

    public Range getRange() {
        return range;
    }

    public abstract String getUnquotifiedContent();
    public abstract String getQuotifiedContent();
    
    private static Charset utf8charset = Charset.forName("UTF-8");

    @Override
    public int hashCode() {
        return getUnquotifiedContent().hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Token other = (Token) obj;
        return this.getUnquotifiedContent().equals(other.getUnquotifiedContent());
    }

    /**
     * If any of these characters appears, the value gets quotes; space and tab are included, so
     * multi-word values stay one token.
     */
    private static final String charsRequiringQuotes = "\\\" \t()[]{}!@#$%^&|\'=?";

    public static String quotify(String input) {
        boolean requiresQuotes = false;
        for (char c : charsRequiringQuotes.toCharArray()) {
            if (input.contains(Character.toString(c))) {
                requiresQuotes = true;
                break;
            }
        }

        if (!requiresQuotes) {
            // Input containing non-ASCII characters (more UTF-8 bytes than chars)
            // is quotified too.
            if (input.getBytes(utf8charset).length>input.length()) {
                requiresQuotes = true;
            }
        }

        if (requiresQuotes) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append('"');
            for (int i=0; i<input.length(); i++) {
                char currentChar = input.charAt(i);
                // Backslash and quote are escaped so that dequotify can undo them: a"b becomes
                // "a\"b".
                if (currentChar == '\\' || currentChar == '\"') {
                    stringBuilder.append('\\');
                }
                stringBuilder.append(currentChar);
            }
            stringBuilder.append('"');
            return stringBuilder.toString();
        } else {
            return input;
        }
    }

    /**
     * Reverses quotify: strips the outer quotes and removes backslash escapes; input not starting
     * with a quote is returned unchanged.
     */
    public static String dequotify(String input) {
        if (input.length()==0) {
            return input;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // if it starts with a quote, find the end of it and remove escapes
        char currentChar = input.charAt(0);
        if (currentChar !='\"')
            return input; // not quoted, return as-is
        // quoted case
        // find the closing quote
        boolean escaped = false;
        // A quote is dropped only as the last character, so an embedded unescaped quote stays in
        // the result.
        for (int i=1; i<input.length(); i++) {
            currentChar = input.charAt(i);
            if (escaped) {
                // append without looking for quotes or setting escaped
                escaped = false;
            } else {
                // A backslash is dropped and the character after it is kept as is, quotes
                // included.
                if (currentChar == '\\') {
                    escaped = true;
                    continue; // don't append
                }
                // on the last character, test for, and swallow a closing quote
                if (!(i == input.length()-1 && currentChar=='\"'))
                    ; // non-closing quotes are appended
                else {
                    // we just hit a closing quote as the last character,
                    // don't add it to the result.
                    break;
                }
            }
            stringBuilder.append(currentChar);
        }
        return stringBuilder.toString();
    }

    @Override
    public String toString() {
        return getQuotifiedContent();
    }

    @Override
    public int compareTo(Token o) {
        return this.getUnquotifiedContent().compareTo(o.getUnquotifiedContent());
    }
}
