package com.cisco.nm.xms.xdi.types;

import java.io.Serializable;

/**
 * This class represents a set of bits.  
 * <br>
 * Bits are indexed in reverse ASN.1 convention.  In ASN.1 convention 
 * bits are numbered from right to left.  The rightmost bit is bit 0.
 * In this class bits are numbered from left to right.  The leftmost 
 * bit is bit 0.
 */
public class Bits 
    implements Serializable 
{
    /**
     * The number of bits in this set of bits.
     */
    private int _length;

    /**
     * Local representation of SNMP BIT STRING datatype.
     */
    private byte[] _bs;

    /**
     * When non-null, maps each logical index to a bit position in _bs, and set, clear and test go
     * through it. _length then equals indices.length.
     */
    private int[] _indices;

    /**
     * Each index in array corresponds to a bit number.  Bit number
     * values are used for indexes into the array.
     */
    private String[] _labels;

    /**
     * Constructs a bit set with the specified number of bits.
     */
    public Bits(int length)
    {
	_length = length;
	_bs = newBitString(length);
    }

    /**
     * Constructs a bit set from an array of bytes.
     */
    public Bits(byte[] bs)
    {
	// Length is always a whole number of bytes, so a 3-byte array gives 24 bits. The array is
	// stored, not copied, so outside changes to it show through.
	_length = bs.length * 8;
	_bs = bs;
    }

    /**
     * Constructs a bit set that with the number of bits equal
     * to the specified number of labels.  Each label corresponds
     * to a single bit.
     */
    public Bits(String[] labels)
    {
	// Label i names bit i.
	_length = labels.length;
	_bs = newBitString(_length);
	_labels = labels;
    }

    /**
     * Constructs a bit set that with the number of bits equal
     * to the specified number of indices.
     */
    public Bits(byte[] bs, String[] labels, int[] indices)
    {
	_length = indices.length;
	_bs = bs;
	_labels = labels;
	_indices = indices;
    }

    /**
     * Constructs a new bit set by copying an existing one.
     */
    public Bits(Bits b)
    {
	_length = b._length;
	// The byte array is copied, so changing bits in the copy leaves the original alone. Labels and
	// indices arrays are shared.
	_bs = new byte[b._bs.length];
	System.arraycopy(b._bs, 0, _bs, 0, _bs.length);
	_labels = b._labels;
	_indices = b._indices;
    }

    /**
     * Returns the bit string.
     */
    public byte[] getBitString() { return _bs; }

    /**
     * Returns the length in bits of this bit set
     */
    public int length() { return _length; }

    /**
     * Sets the bit at the specified index to <code>true</code>.
     */
    public void set(int index) {
	// With indices, index must be below indices.length. Without them, an index past the last byte
	// throws ArrayIndexOutOfBoundsException.
	if (_indices != null)
	    set(_bs, _indices[index]);
	else
	    set(_bs, index);
    }

    /**
     * Sets the bit at the specified index to <code>false</code>.
     */
    public void clear(int index)
    {
	if (_indices != null)
	    clear(_bs, _indices[index]);
	else
	    clear(_bs, index);
    }

    /**
     * Returns the value of the bit at the specified index.
     */
    public boolean test(int index)
    {
	if (_indices != null)
	    return test(_bs, _indices[index]);
	else
	    return test(_bs, index);
    }

    /**
     * Lists set bits separated by ';', using labels when present and bit numbers otherwise. With
     * bits 1 and 4 set and no labels the result is "1;4", and with no bits set it is "". The inner
     * loop finishes the scan, so the break ends the outer loop.
     */
    public String toString()
    {
	StringBuffer sb = new StringBuffer();
	int n = length();
	for (int i = 0; i < n; i ++)
	{
	    if (test(i))
	    {
		if (_labels != null)
		    sb.append(_labels[i]);
		else
		    sb.append(i);
		i ++;
		for (; i < n; i ++)
		{
		    if (test(i))
		    {
			sb.append(';');
			if (_labels != null)
			    sb.append(_labels[i]);
			else
			    sb.append(i);
		    }
		}
		break;
	    }
	}
	return sb.toString();
    }

    /**
     * Returns a string representation of this bit set where the string
     * contains the binary values of all the bits.
     * 
     * @return a string representation of this bit set
     */
    public String toBinString()
    {
	StringBuffer sb = new StringBuffer();
	int n = _length;
	for (int i = 0; i < n; i ++)
        {
	    // A dash every four bits, e.g. 8 bits give "1010-0000".
	    if (i > 0 && (i % 4) == 0)
		sb.append("-");
	    sb.append(test(i) ? '1' : '0');
	}
	return sb.toString();
    }

    /**
     * Returns a new bit string that can hold the specified number of bits.
     */
    public static byte[] newBitString(int size)
    {
	// Rounds up to whole bytes: 1 to 8 bits give 1 byte, 9 give 2, 0 gives 0.
	return new byte[(size + 7)/8];
    }

    /**
     * Sets the bit specified by <code>index</code> to <code>true</code>.
     */
    public static void set(byte[] bs, int index)
    {
	// Bit 0 is the most significant bit of byte 0. Index 10 sets mask 128>>2 = 0x20 in byte 1.
	bs[index/8] |= 128 >> index % 8;
    }

    /**
     * Sets all the bits of the specified byte array to <code>true</code>.
     */
    public static void setAll(byte[] bs)
    {
	int n = bs.length;
	// -1 is 0xFF, all eight bits set.
	for (int i = 0; i < n; i ++)
	    bs[i] = -1;
    }

    /**
     * Sets the bit specified by <code>index</code> to <code>false</code>.
     */
    public static void clear(byte[] bs, int index)
    {
	bs[index/8] &= ~(128 >> index % 8);
    }

    /**
     * Sets all the bits of the specified byte array to <code>false</code>.
     */
    public static void clearAll(byte[] bs)
    {
	int n = bs.length;
	for (int i = 0; i < n; i ++)
	    bs[i] = 0;
    }

    /**
     * Returns the value of the bit specified by <code>index</code> 
     * in the specified byte array.
     */
    public static boolean test(byte[] bs, int index)
    {
	return (bs[index/8] & (128 >> index % 8)) != 0;
    }

    /**
     * Returns a string of hex characters representing the specified 
     * byte array.
     *
     * @return a string of hex characters
     */
    public static String toHexString(byte[] bs)
    {
	StringBuffer sb = new StringBuffer();
	int n = bs.length;
	// Each byte gives two digits: bytes 0x05, 0x10 give "0510".
	for (int i = 0; i < n; i ++)
	    sb.append(Integer.toString((bs[i] & 0xff) | 0x100, 16).substring(1));
	return sb.toString();
    }

    /**
     * Returns a string of binary values (composed of either
     * '0' or '1' characters) representing the values the
     * bits in the specified byte array.
     *
     * @return a string of binary values
     */
    public static String toBinString(byte[] bs)
    {
	StringBuffer sb = new StringBuffer();
	// Covers every bit of every byte, including padding bits past a set's length.
	int n = 8 * bs.length;
	for (int i = 0; i < n; i ++)
        {
	    if (i > 0 && (i % 4) == 0)
		sb.append("-");
	    sb.append(test(bs, i) ? '1' : '0');
	}
	return sb.toString();
    }

}
