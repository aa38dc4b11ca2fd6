/*
 * Holds a size and an optional min/max range for an SNMP value; the size-only constructor leaves
 * both bounds at 0, so isFixed is then true.
 */
package com.cisco.nm.pal.snmp;

public class ConstraintInfo {
    private long valueSize;
    private long valueMin = 0;
    private long valueMax = 0;

    public ConstraintInfo(long size)
    {
        valueSize = size;
    }

    public ConstraintInfo(long min, long max)
    {
        valueMin = min;
        valueMax = max;
        // A range of 2..10 gives size 8; equal bounds of 5..5 give size 5.
        valueSize = (min == max ? min : max - min);
    }

    public long getValueSize() {
        return valueSize;
    }

    public long getValueMin() {
        return valueMin;
    }

    public long getValueMax() {
        return valueMax;
    }

    public boolean isFixed() {
        return valueMin == valueMax ? true : false;
    }
}
