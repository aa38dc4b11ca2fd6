package com.cisco.nm.pal.docfsm;

/**
 * Stands for a chunk of text of any type.
 */
public class AnyTextToken extends Token {

    @Override
    public int hashCode() {
        return AnyTextToken.class.hashCode();
    }

    /**
     * All any-text tokens are equal.
     */
    @Override
    public boolean equals(Object obj) {
        return obj != null && getClass() == obj.getClass();
    }

    /**
     * Accepts text of every type.
     */
    @Override
    public boolean accepts(Token other) {
        return equals(other) || other instanceof TextToken;
    }

    @Override
    public String toString() {
        return "any text";
    }
}
