package com.cisco.nm.packages.descriptor;

import java.util.Arrays;

/**
 * Represents an ExtensionPoint binding key.  Immutable.
 * TODO: what is the spec on this?
 */
public class XepBindingKey {
    private static final String ERROR_MESSAGE =
            "Binding key string must be dotted sequence of one or more alphanumeric strings";
    
    private String[] segments;
    private String stringForm;       // cache unfiltered string param for toString()

    /**
     * Create a BindingKey object from a given string.  The string must be
     * a sequence of parts delmited by '.'.
     * @param stringForm string form of a binding key
     * @throws IllegalArgumentException if stringForm is not a valid binding key string 
     */
    public XepBindingKey(String stringForm) {
        // TODO: allow shouting entities to contain whitespace and strip it?
        // TODO: convert to upper/lower case as appropriate?
        if (stringForm.length() == 0 || stringForm.endsWith(".")) {
            throw new IllegalArgumentException(ERROR_MESSAGE);
        }
        
        // split drops trailing empty strings, so a trailing dot is rejected up front; a leading or
        // doubled dot still yields an empty segment, which the \w+ check below rejects. "a.b"
        // gives {"a","b"}.
        segments = stringForm.split("\\.");
        if (segments.length == 0) {
            throw new IllegalArgumentException(ERROR_MESSAGE);
        }
        for (int i = 0; i < segments.length; i++) {
            // \w+ allows letters, digits and underscore, so "a_1.b" is valid but "a-b" and "a.*"
            // are not.
            if (!segments[i].matches("\\w+")) {
                throw new IllegalArgumentException(ERROR_MESSAGE);
            }
        }
        // Only assigned after every segment passed, so toString returns exactly the accepted
        // input.
        this.stringForm = stringForm;
    }
    
    /**
     * Compare this binding key with another, to determine which should come "first".
     * A binding key "comes first" if it is "lexicographically smaller".  That is,
     * based on left to right segment comparison one binding key is subsequent to 
     * another.  When this occurs, the longest binding key is considered to be subsequent
     * to the shorter (in the case where all of the common segments are the same).  
     * @param otherKey another XepBindingKey
     * @return -1 if this binding key would come first (be processed first), or
     *         0 if the binding keys are the same (all segments match), or
     *         1 if the other binding key would come first (be processed first)
     */
    public int precedes(XepBindingKey otherKey) {
        // Compare each segment.  If a segment does not match, then the result
        // is decided by the alphabetical (natural string) ordering of each segment.
        int segmentsCountToCompare = Math.min(segments.length, otherKey.segments.length);
        for (int i = 0; i < segmentsCountToCompare; i++) {
            // String.compareTo is case sensitive and orders by char value, so "B" precedes "a".
            int comparisonResult = segments[i].compareTo(otherKey.segments[i]);
            if (comparisonResult > 0) {
                return 1;
            }
            if (comparisonResult < 0) {
                return -1;
            }
        }
        // All common prefix segments match.  The result is decided by which binding key
        // has more segments.
        if (segments.length < otherKey.segments.length) {
            // A key that is a prefix of the other comes first: "a.b" precedes "a.b.c".
            return -1;
        }
        if (segments.length > otherKey.segments.length) {
            return 1;
        }
        // They have the same number of segments and they all match.  The final result
        // is constant.
        return 0;
    }

    /**
     * @return string segments that form this binding key 
     */
    public String[] getSegments() {
        // Returns the internal array itself; changing an element would alter equals, hashCode and
        // precedes for this key.
        return segments;
    }
    
    /** 
     * @return String representation of this binding key, the unaltered string parameter 
     * used at construction 
     */
    public String toString() {
        return stringForm;
    }
    
    @Override
    public int hashCode() {
        final int PRIME = 31;
        int result = 1;
        // Equality and hashing use segments only, consistent with equals below; stringForm is not
        // consulted.
        result = PRIME * result + Arrays.hashCode(segments);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        final XepBindingKey other = (XepBindingKey) obj;
        if (!Arrays.equals(segments, other.segments)) return false;
        return true;
    }
}
