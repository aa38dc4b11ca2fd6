package com.cisco.nfc.collector.aggbuf;

import java.io.BufferedWriter;
import java.io.IOException;

/**
 * Float field, for a key or value object needed in an aggregation buffer.
 * 
 */
public class FloatField implements AggField {
	
	/**
	 * Value.
	 */
	protected float value_;
	
	/**
	 * Flag to define if this field is set or not.
	 */
	protected boolean isSet_ = false;
	
	/**
	 * Default constructor for short-hand.
	 */
	public FloatField() {
		value_ = 0;
		isSet_ = false;
	}
	
	/**
	 * Create a FloatField object with a given value.
	 * 
	 * @param val the float value to be set.
	 */
	public FloatField(float val) {
		value_ = val;
		isSet_ = true;
	}
	
	/**
	 * Create a FloatField object that looks like a copy of the given float field.
	 * 
	 * @param val float field to be copied.
	 */
	protected FloatField(FloatField val) {
		value_ = val.value_;
		isSet_ = val.isSet_;
	}
	
	/**
	 * Get the current value of the float field.
	 * 
	 * @return the float value.
	 */
	public float getValue() {
		return value_;
	}
	
	/**
	 * Set the value of the float field.
	 * 
	 * @param val value to be set.
	 */
	public void setValue(float val) {
		value_ = val;
		isSet_ = true;
	}
	
	/**
	 * Check if the float field is set.
	 * 
	 * @return true if set, false otherwise.
	 */
	public boolean isSet() {
		return isSet_;
	}
	
	/**
	 * Set the float field to be unset.
	 */
	public void unset() {
		value_ = 0;
		isSet_ = false;
	}
	
	/**
	 * Get the hash code for this float field.
	 * 
	 * @return the hash code, calculated on the float value.
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		// Unset fields hash like 0.0f, which matches equals because unset only equals unset.
		return Float.floatToIntBits(value_);
	}
	
	/**
	 * Check if FloatFields are equal. We can't just use the default comparison,
	 * because we have the option of no value set.
	 * 
	 * @param o the object to compare to.
	 * @return true if equal, false otherwise.
	 */
	public boolean equals(Object o) {
		FloatField f = (FloatField) o;
		boolean rc;
		
		if (isSet_) {
			// Compares by bit pattern, so NaN equals NaN, while 0.0f and -0.0f differ. This is
			// consistent with hashCode.
			rc = f.isSet_ && (Float.floatToIntBits(value_) == Float.floatToIntBits(f.value_));
		} else {
			// An unset field equals any other unset field, whatever value_ holds.
			rc = !f.isSet_;
		}
		
		return rc;
	}
	
	/**
	 * Compare to the given FloatField.
	 * 
	 * @param o the object to compare to.
	 * @return 0 when equal, > 0 when greater, < 0 when smaller.
	 */
	public int compareTo(Object o) {
		FloatField f = (FloatField) o;
		int rc;
		
		if(isSet_ && f.isSet_) {
			// Unset sorts before set. Float.compare orders -0.0 before 0.0 and NaN last, in line
			// with equals.
			rc = Float.compare(value_, f.value_);
		} else if (!isSet_ && !f.isSet_){
			rc = 0;
		} else {
			if (isSet_) {
				rc = 1;
			} else {
				rc = -1;
			}
		}
		
		return rc;
	}
	
	/**
	 * Get a string representation of the float field.
	 * 
	 * @return the string representation of the field, empty String when not set.
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		String rc = "";
		
		if (isSet_) {
			rc = String.valueOf(value_);
		}
		
		return rc;
	}
	
	/**
	 * Creates a new instance of the field.
	 * 
	 * @return a new instance of the field.
	 */
	public AggField copy() {
		return new FloatField(this);
	}
	
	/**
	 * Sets the value of this field.
	 * 
	 * @param val the value to be set.
	 */
	public void setValue(AggField val) {
		FloatField f = (FloatField) val;
		value_ = f.value_;
		isSet_ = f.isSet_;
	}
	
	/**
	 * Get the type of this field.
	 * 
	 * @return the type of the field.
	 */
	public int getType() {
		return type();
	}
	
	/**
	 * Get the type of this field.
	 * 
	 * @return the type of the field.
	 */
	public static int type() {
		return AggFieldType.FLOAT;
	}
	
	/**
	 * Gets the preferred write buffer for the field.
	 * 
	 * @return the preferred write buffer for the field.
	 */
	public char[] getWriteBuffer() {
		return new char[0];
	}
	
	/**
	 * Writes the field to a given writer as:
	 * ["value"].
	 * 
	 * @param bw the writer to output to.
	 * @param writeBuffer preferred writer buffer.
	 */
	public void write(BufferedWriter bw, char[] writeBuffer)
	throws IOException {
		if (isSet()) {
			bw.write(toString());
		}
	}	
}
