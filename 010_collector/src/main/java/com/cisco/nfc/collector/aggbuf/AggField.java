package com.cisco.nfc.collector.aggbuf;

import java.io.BufferedWriter;
import java.io.IOException;

/**
 * The AggField implements a field in an key or value object needed in an aggregation buffer.
 * 
 */
public interface AggField extends Comparable {

	/**
	 * Gets a hash code of the field.
	 * 
	 * @return a hash code of this object.
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode();
	
	/**
	 * Check if the field equals another.
	 * 
	 * @param o the object to compare to.
	 * @return true if equal, false otherwise.
	 */
	public boolean equals(Object o);
	
	/**
	 * Compare to the given field.
	 * 
	 * @param o the object to compare to.
	 * @return 0 when equal, > 0 when greater, < 0 when smaller.
	 */
	public int compareTo(Object o);
	
	/**
	 * Gets a string representation of the field.
	 * 
	 * @return a string representation of the field.
	 */
	public String toString();

	/**
	 * Creates a new instance of the field.
	 * 
	 * @return a new instance of the field.
	 */
	public AggField copy();
	
	/**
	 * Sets the value of this field.
	 * 
	 * @param val the value to be set.
	 */
	public void setValue(AggField val);
	
	/**
	 * Checks if the field is set.
	 * 
	 * @return true if the field is set, false otherwise.
	 */
	public boolean isSet();
	
	/**
	 * Sets the field to "unset".
	 */
	public void unset();
	
	/**
	 * Gets the type of this field.
	 * 
	 * @return the type of the field.
	 */
	public int getType();
	
	/**
	 * Gets the preferred write buffer for the field.
	 * 
	 * @return the preferred write buffer for the field.
	 */
	public char[] getWriteBuffer();
	
	/**
	 * Writes the field to a given writer.
	 * 
	 * @param bw the writer to output to.
	 * @param writeBuffer preferred writer buffer.
	 */
	public void write(BufferedWriter bw, char[] writeBuffer)
	throws IOException;
}
