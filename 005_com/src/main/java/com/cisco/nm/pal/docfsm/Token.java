package com.cisco.nm.pal.docfsm;

/**
 * A token consumed by the finite state machine as it parses a document.
 */
public abstract class Token {
    /**
     * Both are abstract so that tokens are compared by value in transition matching and hash sets.
     */
    @Override
    public abstract boolean equals(Object obj);

    @Override
    public abstract int hashCode();

    /**
     * @return true if this token accepts the other token. By default this
     * is equality.
     */
    public boolean accepts(Token other) {
        return equals(other);
    }
}
