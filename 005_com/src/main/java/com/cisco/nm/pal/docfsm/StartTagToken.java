/*
 * A start-tag token identified by its tag name plus the set of attributes the schema marks
 * required. Two start tags with the same name but different required attributes are therefore
 * distinct in equality and hashing, and so in any hash-based set of tokens.
 */
package com.cisco.nm.pal.docfsm;

import com.cisco.nm.bp.parser.engine.rules.schema.SchemaAttribute;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Represents a start tag in a document, along with any required contextual
 * information.
 */
public class StartTagToken extends TagToken {
    /**
     * A set, so duplicate attributes collapse and their order does not affect equality.
     */
    private Set<SchemaAttribute> requiredAttributes =
        new HashSet<SchemaAttribute>();

    public StartTagToken(String tag, List<SchemaAttribute> attributes) {
        super(tag);
        // A null list leaves the set empty.
        if (attributes != null) {
            requiredAttributes.addAll(attributes);
        }
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // The hash combines the attribute set and the tag, the same fields equals compares,
        // keeping the two consistent.
        result = prime
                * result
                + ((requiredAttributes == null) ? 0 : requiredAttributes
                        .hashCode());
        result = prime * result + ((getTag() == null) ? 0 : getTag().hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class comparison keeps a StartTagToken from equaling an instance of any subclass.
        if (getClass() != obj.getClass())
            return false;
        StartTagToken other = (StartTagToken) obj;
        if (requiredAttributes == null) {
            if (other.requiredAttributes != null)
                return false;
        } else if (!requiredAttributes.equals(other.requiredAttributes))
            return false;
        if (getTag() == null) {
            if (other.getTag() != null)
                return false;
        } else if (!getTag().equals(other.getTag()))
            return false;
        return true;
    }

    public Set<SchemaAttribute> getRequiredAttributes() {
        return requiredAttributes;
    }

    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("<").append(getTag());
        // Attributes print in the set's iteration order, which is not fixed.
        for (SchemaAttribute attribute : requiredAttributes) {
            buf.append(" ").append(attribute.toString());
        }
        buf.append(">");

        return buf.toString();
    }

    @Override
    public boolean accepts(Token other) {
        // Equal tokens, meaning the same tag and the same required attributes, are accepted
        // through Token.accepts.
        if (super.accepts(other)) {
            return true;
        }

        if (!(other instanceof StartTagToken)) {
            return false;
        }

        StartTagToken otherStartTag = (StartTagToken) other;

        if (!otherStartTag.getTag().equals(getTag())) {
            return false;
        }

        return false;
    }
}
