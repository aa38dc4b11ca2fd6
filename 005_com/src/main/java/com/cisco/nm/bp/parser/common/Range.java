package com.cisco.nm.bp.parser.common;

/**
 * A stretch of text: the offset of its first character and its length.
 */
public class Range {
    private int start;
    private int length;

    public Range(int start, int length) {
        this.start = start;
        this.length = length;
    }

    public int getStart() {
        return start;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Range))
            return false;
        Range range = (Range) other;
        return start == range.start && length == range.length;
    }

    @Override
    public int hashCode() {
        return start * 31 + length;
    }

    @Override
    public String toString() {
        return "[" + start + "," + (start + length) + ")";
    }
}
