/*
 * Base type for value groups. Subclasses supply the range and two token views, and rendering and
 * equality are built on those views. Rendering joins the quotified form of every token, brackets
 * included, with single spaces. Equality and hashing consider the value tokens only.
 */
package com.cisco.nm.junom.parser.engine;

import com.cisco.nm.bp.parser.common.Range;

import java.util.List;

public abstract class ValueGroup {
    public abstract Range getRange();
    public abstract List<Token> getAllTokens();
    public abstract List<WordToken> getValueTokens();

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        toStringBuilder(stringBuilder);
        return stringBuilder.toString();
    }

    public StringBuilder toStringBuilder(StringBuilder stringBuilder) {
        return JunomUtils.tokenListToStringBuilder(stringBuilder, getAllTokens());
    }

    /**
     * Hashes only the value tokens; the bracket tokens and the range are ignored.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((getValueTokens() == null) ? 0 : getValueTokens().hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        // Lists compare element by element through Token.equals, which compares unquoted content,
        // so a group holding "a" in quotes equals one holding a. A single group and a multi-value
        // group with the same word still differ, because the class check above comes first.
        ValueGroup other = (ValueGroup) obj;
        if (getValueTokens() == null) {
            if (other.getValueTokens() != null)
                return false;
        } else if (!getValueTokens().equals(other.getValueTokens()))
            return false;
        return true;
    }
}
