/*
 * Wraps an int whose inclusive limits come from the subclass. setValue checks the lower limit,
 * then the upper one, and stores the value only if both checks pass. Equality, hashing and
 * ordering all use the stored value.
 */
package com.cisco.nm.util.enum_;

import java.io.Serializable;

public abstract class RangedInt implements Comparable,Serializable
{
    protected RangedInt() { }

    protected int _value;

    public int intValue() { return _value; }

    public void setValue(int v)
    {
	// Both limits are inclusive: with min 1 and max 10, the values 1 and 10 are stored, while 0 or
	// 11 throws and leaves _value unchanged.
	if (v<getMinValue())
	    throw new OutOfRangeException
		("value "+v+" smaller than lower limit of "+
		 getMinValue());
	if (v>getMaxValue())
	    throw new OutOfRangeException
		("value "+v+" larger than upper limit of "+
		 getMaxValue());
	_value=v;
    }
    
    public abstract int getMinValue();
    public abstract int getMaxValue();

    public String toString() { return Integer.toString(_value); }

    public int hashCode() { return _value; }
    public boolean equals(Object o)
    {
	return (o instanceof RangedInt &&
		_value==((RangedInt)o)._value);
    }
    public int compareTo(RangedInt that)
    {
	return (_value<that._value ? -1 :
		(_value==that._value ? 0 : 1));
    }
    /**
     * Raw Comparable entry point; an argument that is not a RangedInt causes a ClassCastException.
     */
    public int compareTo(Object o)
    {
	return compareTo((RangedInt)o);
    }
}
