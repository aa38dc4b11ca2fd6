package com.cisco.nfc.util;

/**
 * Represents a key with arbitrary radix digits.
 *
 */
public interface RadixKey extends Comparable
{
	/**
	 * Gets the digit at the given position.
	 */
	public int getAt(int digit);
	
	/**
	 * Returns the number of digits of radix.
	 */
	public int length();

	public int getRadix();
	
	/**
	 * Returns a sub key taking the first given number of digits.
	 * @param usedBytes Digits to use.
	 */
	public RadixKey subKey(int usedBytes);

	public boolean equals(Object obj);

	public int compareTo(Object obj) throws ClassCastException;

	public int hashCode();
	
	public String toString();
}
