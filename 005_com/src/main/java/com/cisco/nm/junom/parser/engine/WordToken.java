/*
 * Word token whose raw text is cut from the source line using its range. The unquoted and
 * re-quoted forms are computed on first request and then cached.
 */
package com.cisco.nm.junom.parser.engine;

import com.cisco.nm.bp.parser.common.Range;

public class WordToken extends Token {

    private String unquotifiedContent = null;
    private String quotifiedContent = null;
    private String initialContent = null;

    public WordToken(String line) {
        this(new Range(0, line.length()), line);
    }
    
    public WordToken(Range range, String line) {
        super(range);
        // The range must lie within the line; otherwise substring throws
        // StringIndexOutOfBoundsException.
        this.initialContent = line.substring(range.getStart(), range.getStart()+range.getLength());
    }

    @Override
    public String getUnquotifiedContent() {
        if (unquotifiedContent == null) {
            unquotifiedContent = dequotify(initialContent);
        }
        return unquotifiedContent;
    }

    @Override
    public String getQuotifiedContent() {
        // Re-quotes the unquoted text, so the result can differ from the source: a quoted "abc"
        // comes back as plain abc.
        if (quotifiedContent == null) {
            quotifiedContent = quotify(getUnquotifiedContent());
        }
        return quotifiedContent;
    }
}
