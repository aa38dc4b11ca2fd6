/*
 * A text token keyed by a type name such as "xs:int". Two instances are equal exactly when their
 * type names are equal or both null, and State.getTokenClosure relies on that equality to match
 * transitions.
 */
package com.cisco.nm.pal.docfsm;

/**
 * Represents a chunk of raw text.
 */
public class TextToken extends Token {
    private String textType;

    public TextToken(String textType) {
        this.textType = textType;
    }

    public String getTextType() {
        return textType;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ((textType == null) ? 0 : textType.hashCode());
        return result;
    }

    /**
     * Exact class comparison means a TextToken never equals an instance of a subclass.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        TextToken other = (TextToken) obj;
        if (textType == null) {
            if (other.textType != null) {
                return false;
            }
        }
        else if (!textType.equals(other.textType)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // E.g. a token of type xs:int prints "text of type xs:int".
        return "text of type " + getTextType();
    }
}
