package com.cisco.nfc.collector.aggbuf;

import java.io.BufferedWriter;
import java.io.IOException;

/**
 * An boolean field for a key or value object needed in an aggregation buffer.
 * 
 * It's valid values are 1 for TRUE, 2 for FALSE, and undefined.
 * 
 */
public class BooleanField extends IntegerField implements AggField {
	
	/**
	 * TRUE value.
	 */
	public final static int TRUE_VALUE = 0x1;
	
	/**
	 * FALSE value.
	 */
	public final static int FALSE_VALUE = 0x2;
	
	/**
	 * UNDEFINED value.
	 */
	public final static int UNDEFINED_VALUE = 0x0;
	
	public BooleanField() {
	}
	
	/**
	 * Create a boolean field with given long value. If the long value is invalid, it will
	 * be set to undefined.
	 * 
	 * @param val the long value to be set.
	 * @see IntegerField
	 */
	public BooleanField(long val) {
		// Any value other than 1 or 2 becomes 0 (undefined). For example, 5 is stored as 0 but
		// still counts as set.
		super((val != TRUE_VALUE && val != FALSE_VALUE)?UNDEFINED_VALUE:val);
	}
	
	/**
	 * Create a boolean field with given boolean value.
	 * 
	 * @param val the boolean value to be set.
	 */
	public BooleanField(boolean val) {
		super((val?(long) TRUE_VALUE:(long) FALSE_VALUE));
	}
	
	/**
	 * Create a new boolean field with equal value.
	 * 
	 * @param val the boolean field to be copied.
	 */
	protected BooleanField(BooleanField val) {
		super(val);
	}
	
	/**
	 * Set a given long value to this field. If the long value is invalid, it will be set to
	 * undefined.
	 * 
	 * @param val the long value to be set.
	 * @see IntegerField
	 */
	public void setValue(long val) {
		// Storing undefined still marks the field as set, so toString prints "undefined" rather
		// than an empty string.
		value_ = (val != TRUE_VALUE && val != FALSE_VALUE)?UNDEFINED_VALUE:val;
		isSet_ = true;
	}
	
	/**
	 * Set a given boolean value to this field.
	 * 
	 * @param val the boolean value to be set.
	 */
	public void setValue(boolean val) {
		value_ = (val?TRUE_VALUE:FALSE_VALUE);
		isSet_ = true;
	}
	
	/**
	 * Sets the value of this field.
	 * 
	 * @param val the value to be set.
	 */
	public void setValue(AggField val) {
		// The cast requires a BooleanField argument, and other AggField types throw
		// ClassCastException. Both the value and the set flag are copied, so an unset source
		// unsets this field.
		BooleanField f = (BooleanField) val;
		value_ = f.value_;
		isSet_ = f.isSet_;
	}
	
	/**
	 * Gets a string representation of the boolean field.
	 * 
	 * @return "true", "false" or "undefined", or an empty string if not set.
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		String rc = "";

		if (isSet_) {
			// The cast is lossless because value_ is only ever 0, 1 or 2 when set through this
			// class's setters.
			switch ((int) value_) {
			case TRUE_VALUE:
				rc = "true";
				break;
			case FALSE_VALUE:
				rc = "false";
				break;
			default:
				rc = "undefined";
				break;
			}
		}

		return rc;
	}
	
	/**
	 * Creates a new instance of the field.
	 * 
	 * @return a new instance of the field.
	 */
	public AggField copy() {
		return new BooleanField(this);
	}
	
	/**
	 * Get the type of this field.
	 * 
	 * @return the type of the field.
	 */
	public static int type() {
		return AggFieldType.BOOLEAN;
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
