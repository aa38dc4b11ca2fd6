package com.cisco.nm.pal.docfsm;

/**
 * Represents a start or end tag.
 */
public abstract class TagToken extends Token {
    private String tag;

    public TagToken(String tag) {
        this.tag = tag;
    }

    /**
     * May be null; subclasses compare it null-safely.
     */
    public String getTag() {
        return tag;
    }
}
