package com.cisco.nm.util.enum_;

import java.io.Serializable;

/**
 * Defines the base functionality necessary for range longs. The range of a
 * specific instance is defined by that instance's getMaxValue() and
 * getMinValue() methods.
 */

public abstract class RangedLong implements Comparable, Serializable {

    /**
     * Primitive value.
     */
    protected long _value;

    /**
     * Constructor. Allows descendent to call with no args.
     */
    protected RangedLong () {}

    /**
     * Get the primitive value.
     */
    public long longValue () {
        return _value;
    }

    /**
     * Set the value.
     * @param v new value
     * @throws OutOfRangeException if <code>v</code> resides outside of the
     *                             range of this class
     */
    public void setValue (long v)
        throws OutOfRangeException
    {
        // Both limits are inclusive and are read from the subclass on every call. On failure
        // _value keeps its previous value.
        if (v < getMinValue()) {
            throw
                new OutOfRangeException(
                    "value " +v+" smaller than lower limit of "+getMinValue());
        }
        if (v > getMaxValue()) {
            throw
                new OutOfRangeException(
                    "value " +v+" larger than upper limit of "+getMaxValue());
        }
        _value = v;
    }

    /**
     * Get the minimum of this object. Must be implemented by derived
     * classes.
     */
    abstract public long getMinValue();

    abstract public long getMaxValue();

    /**
     * Convert the primitive value to a object representation
     */
    public final String toString () {
       return Long.toString(_value);
    }

    /**
     * Folded value as hash code.
     * @see Object
     */
    public int hashCode() {
        // Folds the high 32 bits into the low ones. For example, 0x100000001 hashes to 1 ^ 1 = 0.
        return (int) (_value ^ (_value >>> 32));
    }

    /**
     * Determine whether two ranged objects have the same value. Any two
     * RangedLong objects with equal values are equal.
     * @see Object
     */
    public boolean equals (Object o) {
        // Equality ignores the concrete subclass and its range: any two RangedLong objects with
        // the same value are equal.
        return o instanceof RangedLong && _value == ((RangedLong) o)._value;
    }

    /**
     * Compare with another RangedLong object.
     */
    public int compareTo (RangedLong that) {
        // Explicit comparison instead of subtracting and casting to int, which would overflow and
        // lose the sign.
        return
            _value < that._value ?
                -1
            :
            _value == that._value ?
                0 : 1;
    }

    /**
     * Compare object with another RangedLong object.
     * @see Comparable
     */
    public int compareTo (Object o) {
        // A non-RangedLong argument throws ClassCastException, and null throws
        // NullPointerException.
        return compareTo((RangedLong) o);
    }
    
}
