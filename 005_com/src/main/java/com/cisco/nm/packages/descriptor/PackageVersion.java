/*
 * Parses a dotted version string such as "2.10.1" into integer segments and compares versions
 * segment by segment. A malformed string does not throw: the constructor records a message in
 * errorString and leaves versionSegments null, so callers should check getErrorString() before
 * comparing. toString, equals and hashCode are all based on the parsed segments rather than the
 * raw text.
 */
package com.cisco.nm.packages.descriptor;

import java.util.Arrays;

/**
 * Package version implementation for version string compatibility check.
 */
public class PackageVersion {
    private String originalString;
    private String errorString;
    private int[] versionSegments;
    
    /**
     * Constructor accepting string form of version.
     * @param stringForm version string value
     */
    public PackageVersion(String stringForm) {
        originalString = stringForm;
        // The emptiness test uses the untrimmed text, so a blank string such as "  " gets past it.
        // Trimming then gives "", which splits to [""] and fails in parseInt instead.
        if (stringForm.length() == 0) {
            errorString = "Version string cannot be empty, it must be dotted sequence of at least one integer";
            return;
        }
        if (stringForm.trim().endsWith(".")) {
            errorString = "Version string cannot end with a dot, it must be dotted sequence of at least one integer";
            return;
        }
        // Surrounding spaces are trimmed before splitting. A leading dot, as in ".5", gives an
        // empty first segment that parseInt rejects.
        String[] splits = stringForm.trim().split("\\.");
        if (splits.length == 0) {
            errorString = "Version string must be dotted sequence of at least one integer";
            return;
        }
        versionSegments = new int[splits.length];
        for (int i=0; i<splits.length; i++) {
            try {
                versionSegments[i] = Integer.parseInt(splits[i]);
            } catch (NumberFormatException nfe) {
                errorString = "Version string must be dotted sequence of at least one integer, " + nfe.toString();
                return;
            }
        }
    }
    
    /**
     * Return true if this package version is equal or later than other version.
     */
    public boolean equalOrLaterThan(PackageVersion other) {
        // A shorter version is padded with zeros, so 1.2 versus 1.2.0 gives true both ways. The
        // first differing segment decides, so 1.10 is later than 1.9 because 10 > 9. Both versions
        // must be valid, because the segment arrays are read directly.
        int segmentsToCompare = Math.max(versionSegments.length, other.versionSegments.length);
        for (int i=0; i<segmentsToCompare; i++) {
            int thisSegment = (i<versionSegments.length) ? versionSegments[i] : 0;
            int otherSegment = (i<other.versionSegments.length) ? other.versionSegments[i] : 0;
            if (otherSegment > thisSegment)
                return false;
            if (otherSegment < thisSegment)
                return true;
        }
        return true;
    }
    
    /**
     * Returns null when the string parsed cleanly.
     */
    public String getErrorString() {
        return errorString;
    }
    
    @Override
    public String toString() {
        if (errorString != null)
            return originalString;
        // Rebuilds the canonical form, so " 01.2 " prints as "1.2".
        StringBuffer result = new StringBuffer(Integer.toString(versionSegments[0]));
        for (int i=1; i<versionSegments.length; i++) {
            result.append('.').append(versionSegments[i]);
        }
        return result.toString();
    }
    
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PackageVersion))
            return false;
        PackageVersion other = (PackageVersion)obj;
        // Two invalid versions both have null segments and so compare equal; hashCode is
        // overridden to match.
        return Arrays.equals(other.versionSegments, versionSegments);
    }
    
    @Override
    public int hashCode() {
        // Agrees with equals because both use the segment arrays. Note that 1.2 and 1.2.0 are not
        // equal here, even though equalOrLaterThan treats them as the same.
        return Arrays.hashCode(versionSegments);
    }
}
