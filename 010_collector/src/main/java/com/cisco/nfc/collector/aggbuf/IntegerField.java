package com.cisco.nfc.collector.aggbuf;

import java.io.BufferedWriter;
import java.io.IOException;

/**
 * An integer field for a key or value object needed in an aggregation buffer.
 * 
 */
public class IntegerField implements AggField {

	/**
	 * The value of the field.
	 */
	protected long value_;

	/**
	 * True if the field is set.
	 */
	protected boolean isSet_ = false;

	/**
	 * Create an unset integer field.
	 */
	public IntegerField() {
		value_ = 0;
		isSet_ = false;
	}

	/**
	 * Create an integer field with given value.
	 * 
	 * @param val the value to be set.
	 */
	public IntegerField(long val) {
		value_ = val;
		isSet_ = true;
	}

	/**
	 * Create a new integer field with equal value.
	 * 
	 * @param val the integer field to be copied.
	 */
	protected IntegerField(IntegerField val) {
		value_ = val.value_;
		isSet_ = val.isSet_;
	}

	/**
	 * Gets the value of the field.
	 * 
	 * @return the value of the field.
	 */
	public long getValue() {
		return value_;
	}

	/**
	 * Sets the value of the field.
	 * 
	 * @param val the value to be set.
	 */
	public void setValue(long val) {
		value_ = val;
		isSet_ = true;
	}

	/**
	 * Sets the value of this field.
	 * 
	 * @param val the value to be set.
	 */
	public void setValue(AggField val) {
		IntegerField f = (IntegerField) val;
		value_ = f.value_;
		isSet_ = f.isSet_;
	}

	/**
	 * Checks if the field is set.
	 * 
	 * @return true if the field is set, false otherwise.
	 */
	public boolean isSet() {
		return isSet_;
	}

	/**
	 * Sets the field to "unset".
	 */
	public void unset() {
		value_ = 0;
		isSet_ = false;
	}

	/**
	 * Gets a hash code of the field.
	 * 
	 * @return a hash code of this object.
	 */
	public int hashCode() {
		return (int) (value_ ^ (value_ >>> 32));
	}

	/**
	 * Check if the field equals another.
	 * 
	 * @param o the object to compare to.
	 * @return true if equal, false otherwise.
	 */
	public boolean equals(Object o) {
		IntegerField f = (IntegerField) o;
		boolean rc;

		if (isSet_) {
			rc = f.isSet_ && value_ == f.value_;
		} else {
			rc = !f.isSet_;
		}
		return rc;
	}

	/**
	 * Compare to the given field; unset sorts before set.
	 * 
	 * @param o the object to compare to.
	 * @return 0 when equal, > 0 when greater, < 0 when smaller.
	 */
	public int compareTo(Object o) {
		IntegerField f = (IntegerField) o;
		int rc;

		if (isSet_ && f.isSet_) {
			rc = Long.compare(value_, f.value_);
		} else if (!isSet_ && !f.isSet_) {
			rc = 0;
		} else {
			rc = isSet_ ? 1 : -1;
		}
		return rc;
	}

	/**
	 * Gets a string representation of the field.
	 * 
	 * @return the decimal value, or an empty string if not set.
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
		return new IntegerField(this);
	}

	/**
	 * Get the type of this field.
	 * 
	 * @return the type of the field.
	 */
	public static int type() {
		return AggFieldType.INTEGER;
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
