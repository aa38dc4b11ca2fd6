package com.cisco.nm.dcm.cs.framework.net.radius;

import java.io.UnsupportedEncodingException;

/**
 * This class implements a RADIUS attribute containing a string.
 */
public class StringAttribute extends RadiusAttribute
{
	/**
	 * This constructor creates a StringAttribute from encoded data. 
	 *
	 * @param b, the byte array containing the encoded attribute.
	 * @throws RadiusDecodingException if invalid data is found.
	 */
	public StringAttribute(byte []b) throws RadiusDecodingException
	{
		// Decodes a whole encoded attribute, type and length octets included.
		this(b, 0, b.length);
	}

	/**
	 * This constructor creates a StringAttribute from encoded data. 
	 *
	 * @param b, the byte array containing the encoded attribute.
	 * @param off, the offset into the byte array where the attribute begins.
	 * @param len, the length of the encoded attribute.
	 * @throws RadiusDecodingException if invalid data is found.
	 */
	public StringAttribute(byte []b, int off, int len) throws RadiusDecodingException
	{
		parse(b, off, len);
	}

	/**
	 * This constructor creates a StringAttribute.
	 *
	 * @param newCode, the type code.
	 * @param newString, the string of the attribute.
	 */
	public StringAttribute(int newCode, String newString)
	{
		// The code is set first, so a null or overlong string is rejected after the code has been
		// stored.
		setCode(newCode);
		setString(newString);
	}

	/**
	 * This method sets the string of the attribute.
	 *
	 * @param newString, the string for this attribute.
	 * @throws IllegalArgumentException if string is null or its length is too long.
	 */
	protected void setString(String newString)
	{
		if (newString == null)
			throw new IllegalArgumentException("String parameter of StringAttribute cannot be null.");

		// The limit is in characters; it matches octets only because encoding uses ISO-8859-1, one
		// byte per char.
		if (newString.length() > 253)
			throw new IllegalArgumentException("String parameter length of StringAttributes must be 253 or fewer characters.");

		s = newString;
	}

	/**
	 * This method returns a StringAttribute's string.
	 *
	 * @return the StringAttribute's string.
	 */
	public String getString()
	{
		return s;
	}

	/**
	 * This method takes the raw content bytes and does any necessary parsing.
	 *
	 * @param b, the byte array holding the attribute's content.
	 * @param off, the offset of the content inside the byte array.
	 * @param len, the content length.
	 * @throws RadiusDecodingException if parsing cannot be finished.
	 */
	protected void parseContentBytes(byte []b, int off, int len)
		throws RadiusDecodingException
	{
		try
		{
			// ISO-8859-1 maps each byte to one char, so the string length equals the content
			// length.
			s = new String(b, off, len, "ISO-8859-1");
		}
		catch (UnsupportedEncodingException e)
		{
			throw new RadiusDecodingException("UnsupportedEncodingException while decoding attribute content.");
		}
	}

	/**
	 * This method returns the length of an attribute's data.
	 * 
	 * @return the data length.
	 */
	protected int getContentLength() throws RadiusEncodingException
	{
		// Character count stands for byte count, which holds only because of the one-byte-per-char
		// ISO-8859-1 encoding.
		return s.length();
	}

	/**
	 * This method puts the data bytes inside the byte array.
	 *
	 * @param b, the byte array to hold the data bytes.
	 * @param off, the offset into the byte array where the data will be placed.
	 * @param len, the length of the data.
	 * @throws RadiusEncodingException if encoding cannot be finished.
	 */
	protected void copyContentBytes(byte []b, int off, int len)
		throws RadiusEncodingException
	{
		try
		{
			// Checked before encoding, since arraycopy would otherwise copy a wrong number of
			// bytes.
			if (len != s.length())
				throw new RadiusEncodingException("Not enough space in buffer to encode content.");

			// Characters above U+00FF have no ISO-8859-1 form and are replaced, so they do not
			// round-trip.
			byte[] contentBytes = s.getBytes("ISO-8859-1");
			System.arraycopy(contentBytes, 0, b, off, len);
		}
		catch (UnsupportedEncodingException e)
		{
			throw new RadiusEncodingException("UnsupportedEncodingException while encoding attribute content.");
		}
	}

	/**
	 * This method returns a string representation of a StringAttribute.
	 *
	 * @return a string representation of this StringAttribute.
	 */
	public String toString()
	{
		StringBuffer result = new StringBuffer();
		result.append("Attribute: ").append(getCode()).append(", ").append(s);
		return result.toString();
	}

	//////////////////////////
	// MEMBER VARIABLES
	//////////////////////////

	/** The attribute's string. */
	private String s;
}
