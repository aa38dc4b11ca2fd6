package com.cisco.nm.pal.docfsm;

/**
 * Stands for any content at all: a whole section of a document that is not checked.
 */
public class WildcardToken extends Token {

    @Override
    public int hashCode() {
        return WildcardToken.class.hashCode();
    }

    /**
     * All wildcard tokens are equal.
     */
    @Override
    public boolean equals(Object obj) {
        return obj != null && getClass() == obj.getClass();
    }

    /**
     * Accepts every token.
     */
    @Override
    public boolean accepts(Token other) {
        return true;
    }

    @Override
    public String toString() {
        return "*";
    }
}
