/*
 * Represents a bracketed group of values such as "[ a b ]". It keeps the value words by themselves
 * and, separately, the full token sequence with both brackets, plus one range running from the
 * opening bracket to just past the closing one.
 */
package com.cisco.nm.junom.parser.engine;

import com.cisco.nm.bp.parser.common.Range;

import java.util.ArrayList;
import java.util.List;

public class MultiValueGroup extends ValueGroup {

    private Range range;
    private List<Token> allTokens;
    private List<WordToken> valueTokens;

    /**
     * Both bracket tokens sit at offset 0 with length 1, so the group's range is start 0, length 1
     * whatever the values are.
     */
    public MultiValueGroup(List<WordToken> valueTokens) {
        this(new MultiValueStartToken(new Range(0, 1)), valueTokens, new MultiValueEndToken(new Range(0, 1)));
    }

    public MultiValueGroup(MultiValueStartToken startToken, List<WordToken> valueTokens, MultiValueEndToken endToken) {
        int start = startToken.getRange().getStart();
        // The end is exclusive: '[' at 4 and ']' at 10 give start 4, end 11 and length 7.
        int end = (endToken.getRange().getStart() + endToken.getRange().getLength());
        this.range = new Range(start, end-start);
        // Copies the caller's list, so later changes to that list do not reach this group.
        this.valueTokens = new ArrayList<WordToken>(valueTokens);
        this.allTokens= new ArrayList<Token>();
        allTokens.add(startToken);
        allTokens.addAll(valueTokens);
        allTokens.add(endToken);
    }

    @Override
    public Range getRange() {
        return range;
    }

    @Override
    public List<Token> getAllTokens() {
        return allTokens;
    }

    @Override
    public List<WordToken> getValueTokens() {
        return valueTokens;
    }
}
