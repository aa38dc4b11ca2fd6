/*
 * Wraps a single word token as a value group. Its range is the token's range, and both token views
 * hold just that one token.
 */
package com.cisco.nm.junom.parser.engine;

import com.cisco.nm.bp.parser.common.Range;

import java.util.ArrayList;
import java.util.List;

public class SingleValueGroup extends ValueGroup {
    private WordToken theWordToken;

    public SingleValueGroup(WordToken wordToken) {
        this.theWordToken = wordToken;
    }

    @Override
    public Range getRange() {
        return theWordToken.getRange();
    }

    @Override
    public List<Token> getAllTokens() {
        // Each call builds a new one-element list, so callers may change it without affecting the
        // group.
        List<Token> tokens = new ArrayList<Token>();
        tokens.add(theWordToken);
        return tokens;
    }

    @Override
    public List<WordToken> getValueTokens() {
        List<WordToken> wordTokens = new ArrayList<WordToken>();
        wordTokens.add(theWordToken);
        return wordTokens;
    }

    public WordToken getWordToken() {
        return theWordToken;
    }
}
