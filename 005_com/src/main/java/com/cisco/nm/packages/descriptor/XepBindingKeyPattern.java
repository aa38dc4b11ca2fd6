package com.cisco.nm.packages.descriptor;

import java.util.Arrays;

/**
 * Represents a pattern that may match zero or more ExtensionPoint binding keys.
 * TODO: what is the spec on this?
 */
public class XepBindingKeyPattern {
    private static final String ERROR_MESSAGE =
            "Binding key pattern must be dotted sequence of alphanumeric strings, the last one may be an asterisk";
    
    private String[] segments;

    /**
     * Create a BindingKey object from a given string.  The string must be
     * a sequence of parts delmited by '.'.
     * @param stringForm string form of a binding key pattern
     * @throws IllegalArgumentException if stringForm is not a valid binding key pattern string 
     */
    public XepBindingKeyPattern(String stringForm) {
        // TODO: allow shouting entities to contain whitespace and strip it?
        // TODO: convert to upper/lower case as appropriate?
        setStringForm(stringForm);
    }
    
    public void setStringForm(String stringForm)
    {
        // TODO: allow shouting entities to contain whitespace and strip it?
        // TODO: convert to upper/lower case as appropriate?
        if (stringForm.length() == 0 || stringForm.endsWith(".")) {
            throw new IllegalArgumentException(ERROR_MESSAGE);
        }
        
        // A trailing dot is rejected before this split, so "a.*" gives {"a","*"} and "a..*" fails
        // on the empty middle segment.
        segments = stringForm.split("\\.");
        if (segments.length == 0) {
            throw new IllegalArgumentException(ERROR_MESSAGE);
        }
        
        for (int i = 0; i < segments.length; i++) {
            // An asterisk is accepted only as the last segment; "*.a" fails because "*" does not
            // match \w+.
            if (i == segments.length - 1 && segments[i].equals("*")) {
                break;
            }
            if (!segments[i].matches("\\w+")) {
                throw new IllegalArgumentException(ERROR_MESSAGE);
            }
        }
    }
    
    public boolean matches(XepBindingKey bindingKey) {
        String[] bindingKeySegments = bindingKey.getSegments();
        // Patterns are always built through setStringForm, so segments is never empty here.
        if (!segments[segments.length - 1].equals("*")) {
            // No asterisk at end - this is a "fully specified" binding key with no 
            // wildcarding.  Only an exact match is acceptable.
            return Arrays.equals(segments, bindingKeySegments);
        }
        else {
            // The last part is a wildcard.  This is acceptable if the last non-asterisk
            // segment is a prefix of the binding key we are comparing with.
            if (segments.length - 1 >= bindingKeySegments.length) {
                // binding key has no more segments than this pattern up to and not including 
                // the asterisk
                return false;
            }
            for (int i = 0; i < segments.length - 1; i++) {
                if (!segments[i].equals(bindingKeySegments[i])) {
                    return false;
                }
            }
            return true;
        }
    }

    public String toString() {
        // Rebuilt from segments rather than cached; the result equals the accepted input because a
        // valid string has no empty segments.
        StringBuffer result = new StringBuffer(segments[0]);
        for (int i = 1; i < segments.length; i++) {
            result.append('.').append(segments[i]);
        }
        return result.toString();
    }
    
    @Override
    public int hashCode() {
        final int PRIME = 31;
        int result = 1;
        result = PRIME * result + Arrays.hashCode(segments);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        final XepBindingKeyPattern other = (XepBindingKeyPattern) obj;
        if (!Arrays.equals(segments, other.segments)) return false;
        return true;
    }
}
