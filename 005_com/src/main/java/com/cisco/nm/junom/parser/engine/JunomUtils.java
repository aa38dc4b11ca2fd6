package com.cisco.nm.junom.parser.engine;

import com.cisco.nm.bp.parser.common.Range;

import java.util.LinkedList;
import java.util.List;

/**
 * Static tokenizer helpers for JUNOS-style configuration text; every offset is a char index into
 * the section text passed in.
 */
public class JunomUtils {
    /**
     * Returns one bare word, or a bracketed "[ a b ]" group, starting at or after startOffset, or
     * null when only whitespace and comments remain.
     */
    public static ValueGroup nextValueGroup(int startOffset, String sectionText) throws JunomEngineException {
        Token token = nextToken(startOffset, sectionText);
        if (token instanceof WordToken) {
            return new SingleValueGroup((WordToken)token);
        } else if (token instanceof MultiValueStartToken) {
            MultiValueStartToken startToken = (MultiValueStartToken)token;
            MultiValueEndToken endToken = null;
            List<WordToken> valueTokens = new LinkedList<WordToken>();
            // Each following token starts where the previous one ended, so the loop stops right
            // after the first "]" it reads.
            while (!(token instanceof MultiValueEndToken)) {
                token = nextToken(token.getRange().getStart() + token.getRange().getLength(), sectionText);
                // Input that runs out before a "]" is an error rather than a short group.
                if (token == null) {
                    throw new JunomEngineException("Value group ended prematurely.");
                }
                if (token instanceof WordToken) {
                    valueTokens.add((WordToken)token);
                    continue;
                }
                if (token instanceof MultiValueEndToken) {
                    endToken = (MultiValueEndToken)token;
                    continue;
                }
                // Only words may appear between brackets; a nested "[" or a "{", "}" or ";" aborts
                // the group.
                throw new JunomEngineException("Inside value group, unexpected token of type " +
                        token.getClass().getSimpleName());
            }
            return new MultiValueGroup(startToken, valueTokens, endToken);
        } else if (token == null) {
            return null;
        } else {
            throw new JunomEngineException("Cannot begin value group with token of type " +
                    token.getClass().getSimpleName());
        }
    }

    /**
     * Returns the next token at or after startOffset, or null if only whitespace and comments
     * remain.
     */
    public static Token nextToken(int startOffset, String sectionText) {
        int sectionOffset = startOffset;
        while (sectionOffset < sectionText.length()) {
            int oldSectionOffset = sectionOffset;
            sectionOffset = skipWhitespace(sectionOffset, sectionText);
            sectionOffset = skipType1Comment(sectionOffset, sectionText); // skip pound delimited comments
            sectionOffset = skipType2Comment(sectionOffset, sectionText); // skip c-style nested comments
            if (sectionOffset == oldSectionOffset) {
                // None of our whitespace or comment skipping was able to do anything.
                break;
            }
            // and then just loop again in case we have to skip more
        }
        if (sectionOffset >= sectionText.length()) {
            // We're out of input
            return null;
        }
        /*
         * The next characters are either
         *   - A fixed-valued character sequence
         *   - A quoted word
         *   - A plain word
         */
        char ch = sectionText.charAt(sectionOffset);
        // If it's a fixed token...
        Token fixedToken = fixedToken(new Range(sectionOffset, 1), ch);
        if (fixedToken != null) {
            return fixedToken;
        }
        // Either a quoted string or a plain word comes next
        boolean insideStringLiteral = false;
        boolean escaped = false;
        int rangeStart = sectionOffset;
        int rangeLength = 0;
        // A word runs until whitespace, "{", "}", ";", "[" or "]" outside quotes; inside quotes
        // those characters are part of the word.
        while (true) {
            int nextCharIndex = rangeStart + rangeLength;
            // Running off the end of the text ends the word, even inside an unclosed quote.
            if (nextCharIndex >= sectionText.length()) {
                // We're out of input after this
                return new WordToken(new Range(rangeStart, rangeLength), sectionText);
            }
            ch = sectionText.charAt(nextCharIndex);
            if (insideStringLiteral) {
                if (escaped) {
                    escaped = false; // only one character is escaped
                } else if (escapeCharacter(ch)) {
                    escaped = true; // next character is escaped
                } else if (quoteCharacter(ch)) {
                    // string literal ends at this spot
                    return new WordToken(new Range(rangeStart, rangeLength + 1), sectionText);
                }
            } else {
                // Not currently inside a string literal, so check for delimiters
                if (quoteCharacter(ch)) {
                    // A quote can start partway through a word, so x"y z" is read as one token.
                    insideStringLiteral = true;
                } else if (wordDelimiter(ch) ||
                        lineDelimiter(ch) ||
                        fixedToken(new Range(nextCharIndex, 1), ch) != null) {
                    // found the end of a plain word
                    return new WordToken(new Range(rangeStart, rangeLength), sectionText);
                }
                // If we got here, none of the matchers have matched and we're not in a literal,
                // so we must keep looping.
            }
            // Advance the next character
            rangeLength++;
        }
    }

    /**
     * Maps the five single-character punctuation tokens; returns null for any other character.
     */
    private static Token fixedToken(Range range, char ch) {
        if (ch == '{') {
            return new BlockStartToken(range);
        } else if (ch == '}') {
            return new BlockEndToken(range);
        } else if (ch == ';') {
            return new EndLineToken(range);
        } else if (ch == '[') {
            return new MultiValueStartToken(range);
        } else if (ch == ']') {
            return new MultiValueEndToken(range);
        }
        return null;
    }

    private static int skipWhitespace(int sectionOffset, String sectionText) {
        for (; sectionOffset < sectionText.length(); ++sectionOffset) {
            char ch = sectionText.charAt(sectionOffset);
            if (!wordDelimiter(ch)) {
                break;
            }
        }
        return sectionOffset;
    }

    /**
     * Skips a "#" comment through the newline that ends it; any other position is returned
     * unchanged.
     */
    private static int skipType1Comment(int sectionOffset, String sectionText) {
        if (sectionOffset <= (sectionText.length() - 1)) {
            char ch = sectionText.charAt(sectionOffset);
            if (ch == '#') {
                // Jump forward until we hit a newline
                for (++sectionOffset; sectionOffset < sectionText.length(); ++sectionOffset) {
                    ch = sectionText.charAt(sectionOffset);
                    if (newlineCharacter(ch)) {
                        // OK, we consumed the input from the current position up to (but
                        // not including) the newline character.  Return the position of
                        // the character following the newline character.
                        return sectionOffset + 1;
                    }
                }
                // And if we're here then we're at the end of the buffer
                return sectionOffset;
            }
        }
        return sectionOffset; // We're not at a type 1 comment
    }

    private static int skipType2Comment(int sectionOffset, String sectionText) {
        if (sectionOffset < (sectionText.length() - 1)) {
            // The guard above ensures two characters exist, so this substring cannot overflow.
            String twoChar = sectionText.substring(sectionOffset, sectionOffset + 2);
            if (twoChar.equals("/*")) {
                // We have a comment like "/*...*/", possibly with nested blocks.
                sectionOffset += 2;
                int nestingLevel = 1;
                while (sectionOffset < sectionText.length()) {
                    twoChar = "";
                    // On the last character twoChar stays empty, so it matches neither marker.
                    if (sectionOffset < (sectionText.length() - 1))
                        twoChar = sectionText.substring(sectionOffset, sectionOffset + 2);
                    if (twoChar.equals("/*")) {
                        if (Character.isWhitespace(sectionText.charAt(sectionOffset - 1))) {
                            ++nestingLevel; // open with whitespace before it counts as a nested block
                        } else {
                            // otherwise ignore the start sequence and keep looking
                            // from inside the comment
                        }
                    } else if (twoChar.equals("*/")) {
                        // Ending block, counts no matter what
                        --nestingLevel;
                        if (nestingLevel == 0) {
                            return sectionOffset + 2; // position after "*/" on current line
                        }
                    } else {
                        // keep looking
                    }
                    ++sectionOffset;
                }
            }
        }
        // If we get here then there's no comment at sectionOffset
        return sectionOffset;
    }

    /*
     * Here's where you should put any arbitrary rules for distinguishing "word" tokens,
     * basically whatever logic JUNOS itself uses.
     */

    private static boolean escapeCharacter(char ch) {
        return (ch == '\\');
    }

    private static boolean quoteCharacter(char ch) {
        return (ch == '"');
    }

    /**
     * Characters that end a plain word; "[" and "]" also end a word, through fixedToken.
     */
    private static boolean lineDelimiter(char ch) {
        /*
         * If we discover other metacharacters, we just add another boolean
         * expression to check the char against the newly-discovered literal.
         */
        return (ch == '{') || (ch == '}') || (ch == ';');
    }

    /**
     * Separator whitespace; the same set is skipped between tokens.
     */
    private static boolean wordDelimiter(char ch) {
        return (ch == ' ') || (ch == '\t') || newlineCharacter(ch);
    }

    private static boolean newlineCharacter(char ch) {
        return (ch == '\n') || (ch == '\r') || (ch == '\f');
    }

    public static String tokenListToString(List<? extends Token> tokens) {
        StringBuilder stringBuilder = new StringBuilder();
        tokenListToStringBuilder(stringBuilder, tokens);
        return stringBuilder.toString();
    }

    /**
     * Joins tokens with single spaces in quoted form, so a group prints as "[ a b ]".
     */
    public static StringBuilder tokenListToStringBuilder(StringBuilder stringBuilder, List<? extends Token> tokens) {
        for (int i=0; i<tokens.size(); i++) {
            if (i>0) {
                stringBuilder.append(' ');
            }
            stringBuilder.append(tokens.get(i).getQuotifiedContent());
        }
        return stringBuilder;
    }

    public static String valueGroupListToString(List<ValueGroup> values) {
        StringBuilder stringBuilder = new StringBuilder();
        valueGroupListToStringBuilder(stringBuilder, values);
        return stringBuilder.toString();
    }

    /**
     * Splits a whole string into tokens; punctuation is kept as its own token and comments are
     * dropped.
     */
    public static LinkedList<Token> stringToTokenList(String string) {
        LinkedList<Token> tokens = new LinkedList<Token>();
        int startIndex = 0;
        Token token = null;
        do {
            token = nextToken(startIndex, string);
            if (token != null) {
                int endIndex = token.getRange().getStart() + token.getRange().getLength();
                tokens.add(token);
                startIndex = endIndex;
            }
        } while (token != null);
        return tokens;
    }

    /**
     * Like stringToTokenList but groups bracketed values; throws on stray punctuation such as "{"
     * or ";".
     */
    public static LinkedList<ValueGroup> stringToValueGroupList(String string) throws JunomEngineException {
        LinkedList<ValueGroup> values = new LinkedList<ValueGroup>();
        int startIndex = 0;
        ValueGroup value = null;
        do {
            value = nextValueGroup(startIndex, string);
            if (value!=null) {
                int endIndex = value.getRange().getStart() + value.getRange().getLength();
                values.add(value);
                startIndex = endIndex;
            }
        } while (value != null);
        return values;
    }

    /**
     * Drops the bracket tokens and keeps only the word tokens, in order.
     */
    public static LinkedList<Token> flattenValueGroupList(List<ValueGroup> values) {
        LinkedList<Token> tokens = new LinkedList<Token>();
        for (ValueGroup value: values) {
            tokens.addAll(value.getValueTokens());
        }
        return tokens;
    }

    public static LinkedList<ValueGroup> wordTokensToValueGroups(List<WordToken> tokens) {
        LinkedList<ValueGroup> values = new LinkedList<ValueGroup>();
        for (WordToken token : tokens) {
            values.add(new SingleValueGroup(token));
        }
        return values;
    }

    public static StringBuilder valueGroupListToStringBuilder(StringBuilder stringBuilder, List<ValueGroup> values) {
        for (int i=0; i<values.size(); i++) {
            if (i>0) {
                stringBuilder.append(' ');
            }
            values.get(i).toStringBuilder(stringBuilder);
        }
        return stringBuilder;
    }
}
