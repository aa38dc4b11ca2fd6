package com.cisco.nfc.collector.aggbuf;

import java.io.BufferedWriter;
import java.io.IOException;

/**
 * An integer field displayed in hexadecimal format, for a key or value object needed in an
 * aggregation buffer.
 * 
 */
public class HexIntegerField extends IntegerField {
	
	/**
	 * Default constructor.
	 */
	public HexIntegerField() {
	}
	
	/**
	 * Creates an integer field containing a given value.
	 * 
	 * @param val value to insert.
	 */
	public HexIntegerField(long val) {
		super(val);
	}
	
	/**
	 * Create a new integer field with equal value.
	 * 
	 * @param val the integer field to be copied.
	 */
	protected HexIntegerField(IntegerField val) {
		super(val);
	}
	
	/**
	 * Convert the value to a string represented in hexadecimal.
	 * 
	 * @return the value as String, or empty string if not set.
	 * @see IntegerField#toString()
	 */
	public String toString() {
		String rc = "";
		if (isSet_) {
			// Long.toString with radix 16 gives a signed result, so -1 prints as "0x-1" rather
			// than two's complement.
			rc = "0x" + Long.toString(value_, 16);
		}
		return rc;
	}
	
	/**
	 * Creates a new instance of the field.
	 * 
	 * @return a new instance of the field.
	 */
	public AggField copy() {
		return new HexIntegerField(this);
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
