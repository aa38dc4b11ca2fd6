/*
 * Supplies equality, ordering, hashing and printing for radix keys, all computed from getAt,
 * length and the radix fixed at construction; subclasses supply only the digits.
 */
package com.cisco.nfc.util;

import java.io.Serializable;

public abstract class AbstractRadixKey implements RadixKey, Serializable
{
	private final int _radix;
	
	protected AbstractRadixKey(int radix) { _radix = radix; }
	/**
	 * Determines whether this key equals another key
	 */
	@Override
	public boolean equals(Object obj) 
	{
		// A key of another RadixKey class can be equal when radix, length and every digit match.
		if (!(obj instanceof RadixKey))
			return false;
		RadixKey that = (RadixKey)obj;
		if (this.getRadix() != that.getRadix())
			return false;
		if (this.length() != that.length())
			return false;
		for (int i = 0; i < length(); i++) {
			if (this.getAt(i) != that.getAt(i))
				return false;
		}
		return true;
	}

	public int compareTo(Object obj) throws ClassCastException 
	{
		RadixKey that = (RadixKey)obj;
		// A null argument passes the cast, so it is caught here and makes this key the greater
		// one.
		if (that == null) return 1;
		
		if (this.getRadix() != that.getRadix()) throw new ClassCastException("radix not match");
		
		// Digits are compared in order, and if one key is a prefix of the other the shorter is
		// smaller, e.g. [1,2] against [1,2,0] gives -1.
		int minLen = Math.min(this.length(), that.length());
		for (int i = 0; i < minLen; i++)
			if (this.getAt(i) != that.getAt(i))
				return this.getAt(i) - that.getAt(i);
		
		return (this.length() - that.length());
	}
	
	@Override
	public int hashCode()
	{
		int n = 0;
		for (int i = 0; i < length(); i++)
			n = n*_radix + getAt(i);
		return n;
	}
	
	@Override
	public String toString()
	{
		if (length() == 0) return "[]";
		
		StringBuffer buf = new StringBuffer();
		buf.append('[');
		buf.append(getAt(0)); 
		for (int i = 1; i < length(); i++) {
			buf.append(','); 
			buf.append(getAt(i)); 
		}
		buf.append(']');
		return buf.toString();
	}
	
	/**
	 * Gets the digit at the given position.
	 */
	public abstract int getAt(int i);
	
	/**
	 * Returns the number of digits of radix.
	 */
	public abstract int length();
	public final int getRadix() { return _radix; }

	/**
	 * Gets the sub key of the first given number of digits.
	 */
	public abstract RadixKey subKey(int length);
}
