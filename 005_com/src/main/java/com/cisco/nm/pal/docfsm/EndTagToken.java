package com.cisco.nm.pal.docfsm;

/**
 * Represents an end tag in a document.
 */
public class EndTagToken extends TagToken {

    public EndTagToken(String tag) {
        super(tag);
    }

    @Override
    public int hashCode() {
        return 31 + ((getTag() == null) ? 0 : getTag().hashCode());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        String otherTag = ((EndTagToken) obj).getTag();
        return getTag() == null ? otherTag == null : getTag().equals(otherTag);
    }

    @Override
    public String toString() {
        return "</" + getTag() + ">";
    }
}
