/*
 * Wraps a long whose inclusive limits come from the subclass. setValue stores a value only after
 * it passes both the lower and the upper check, and throws OutOfRangeException otherwise.
 * Equality, hashing and ordering use the stored value.
 */
package com.cisco.nm.util.enum_;

import java.io.Serializable;

public abstract class RangedLong implements Comparable,Serializable
{
    protected RangedLong() { }
    
    protected long _value;

    public long longValue() { return _value; }

    public void setValue(long v)
    {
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
    
    public abstract long getMinValue();
    public abstract long getMaxValue();

    public final String toString() { return Long.toString(_value); }

    /**
     * Folds the high 32 bits into the low 32, as Long.hashCode does, so values that differ only in
     * their upper half still hash apart.
     */
    public int hashCode() { return (int)(_value ^ (_value >>> 32)); }
    public boolean equals(Object o)
    {
	return (o instanceof RangedLong &&
		_value==((RangedLong)o)._value);
    }
    public int compareTo(RangedLong that)
    {
	return (_value<that._value ? -1 :
		(_value==that._value ? 0 : 1));
    }
    /**
     * Raw Comparable entry point; a non-RangedLong argument causes a ClassCastException.
     */
    public int compareTo(Object o)
    {
	return compareTo((RangedLong)o);
    }
}
