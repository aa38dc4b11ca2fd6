package com.cisco.nm.util.enum_;

import java.io.Serializable;

/**
 * Defines the base functionality necessary for range integers. The range of a
 * specific instance is defined by that instance's getMaxValue() and
 * getMinValue() methods.
 */

public abstract class RangedInt implements Comparable, Serializable {

    /**
     * Primitive value.
     */
    protected int _value;

    /**
     * Constructor. Allows descendent to call with no args.
     */
    protected RangedInt () {}

    /**
     * Get the primitive value.
     */
    public int intValue () {
        return _value;
    }

    /**
     * Set the value.
     * @param v new value
     * @throws OutOfRangeException if <code>v</code> resides outside of the
     *                             range of this class     
     */
    public void setValue (int v)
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
    abstract public int getMinValue();

    abstract public int getMaxValue();

    /**
     * Convert the primitive value to a object representation
     */
    public String toString () {
        return Integer.toString(_value);
    }

    /**
     * Value as hash code.
     * @see Object
     */
    public int hashCode() {
        // The raw value is the hash, which stays consistent with equals because equals compares
        // only _value.
        return _value;
    }

    /**
     * Determine whether two ranged objects have the same value. Any two
     * RangedInt objects with equal values are equal.
     * @see Object
     */
    public boolean equals (Object o) {
        // Equality ignores the concrete subclass and its range: two different RangedInt subclasses
        // both holding 5 are equal.
        return o instanceof RangedInt && _value == ((RangedInt) o)._value;
    }

    /**
     * Compare with another RangedInt object.
     */
    public int compareTo (RangedInt that) {
        // Explicit comparison instead of subtraction, which could overflow, e.g. MIN_VALUE minus
        // 1.
        return
            _value < that._value ?
                -1
            :
            _value == that._value ?
                0 : 1;
    }

    /**
     * Compare object with another RangedInt object.
     * @see Comparable
     */
    public int compareTo (Object o) {
        // A non-RangedInt argument throws ClassCastException, and null throws
        // NullPointerException.
        return compareTo((RangedInt) o);
    }
    
}
