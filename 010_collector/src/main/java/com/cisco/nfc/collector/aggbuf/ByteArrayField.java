package com.cisco.nfc.collector.aggbuf;

import com.cisco.nfc.collector.util.HexString;

import java.io.BufferedWriter;
import java.io.IOException;

/**
 * An byte array field for a key or value object needed in an aggregation buffer.
 * 
 * @see AggField
 */
public class ByteArrayField implements AggField {
	
	/**
	 * Value.
	 */
	protected byte[] value_;
	
	/**
	 * Hash value for speedup.
	 */
	private int hashCode_ = 0;
	
	/**
	 * Default constructor.
	 */
	public ByteArrayField() {
		value_ = null;
		hashCode_ = 0;
	}
	
	/**
	 * Create a Byte array field with the given value.
	 * 
	 * @param val value to insert.
	 */
	public ByteArrayField(byte[] val) {
		value_ = val;
		// The hash is cached at every assignment, so mutating the array afterwards leaves the hash
		// stale.
		hashCode_ = getHashCode(value_);
	}

	/**
	 * Get the current value of this field.
	 * 
	 * @return the value.
	 */
	public byte[] getValue() {
		return value_;
	}

	/**
	 * Sets the value of this field to the given value.
	 * 
	 * @param v the value to be set.
	 */
	public void setValue(byte[] v) {
		value_ = v;
		hashCode_ = getHashCode(value_);
	}

	/**
	 * Check if this field is set.
	 * 
	 * @return true if it is set, false otherwise.
	 */
	public boolean isSet() {
		return (value_ != null);
	}
	
	/**
	 * Unset this field.
	 */
	public void unset() {
		value_ = null;
		hashCode_ = 0;
	}

	/**
	 * Get the hash code of this field.
	 * 
	 * @param data byte array to determine hash code from.
	 * @return the hash code.
	 */
	private static int getHashCode(byte[] data) {
		int calculatedHashCode = 0;

		if (data != null) {
			for (int i = 0; i < data.length; i++) {
				// Uses += rather than =, so each step computes h = 32*h + b. For the bytes {1,2}
				// this gives 32*1 + 2 = 34. Overflow simply wraps.
				calculatedHashCode += calculatedHashCode * 31 + data[i];
			}
		}

		return calculatedHashCode;
	}

	/**
	 * Get a hash code for this field.
	 * 
	 * @return the hash code, calculated on the values inside this field.
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		return hashCode_;
	}
	
	/**
	 * Check if two ByteArrayFields are equal.
	 * 
	 * @param o the object to compare to.
	 * @return true if equal, false otherwise.
	 */
	public boolean equals(Object o) {
		// Equality means compareTo returning 0, so equal arrays also get equal cached hashes.
		return (compareTo(o) == 0);
	}

	/**
	 * Compare to the given ByteArrayField.
	 * 
	 * @param o the object to compare to.
	 * @return 0 when equal, > 0 when greater, < 0 when smaller.
	 */
	public int compareTo(Object o) {
		ByteArrayField other = (ByteArrayField) o;
		int result;

		if (value_ != null && other.value_ != null) {
			// Shorter arrays sort first. Only equal lengths are compared byte by byte, using
			// signed values, so 0x80 (-128) sorts before 0x01.
			result = value_.length - other.value_.length;

			for (int i = 0; result == 0 && i < value_.length; i++) {
				result = value_[i] - other.value_[i];
			}
		} else {
			// An unset value (null) sorts before any set value, and two unset fields are equal.
			if (value_ == other.value_) {
				result = 0;
			} else {
				if (other.value_ == null) {
					result = 1;
				} else {
					result = -1;
				}
			}
		}

		return result;
	}

	/**
	 * Converts the byte array to a hex string.
	 * 
	 * @return the hex string if set to something, empty string otherwise.
	 * @see AggField#toString()
	 */
	public String toString() {
		String s = "";
		
		if ( value_ != null ) {
			s = new HexString(value_).toString();
		}
		
		return s;
	}
	
	/**
	 * Creates a new instance of the field.
	 * 
	 * @return a new instance of the field.
	 */
	public AggField copy() {
		// The copy shares the same array and does not clone it, so changes to the array show up in
		// both fields.
		return new ByteArrayField(value_);
	}
	
	/**
	 * Sets the value of this field.
	 * 
	 * @param val the value to be set.
	 */
	public void setValue(AggField val) {
		ByteArrayField f = (ByteArrayField) val;
		setValue(f.value_);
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
	 * Gets the type of this field.
	 * 
	 * @return the type of the field.
	 */
	public static int type() {
		return AggFieldType.BYTEARRAY;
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
	 * ["value as hex string"].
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
