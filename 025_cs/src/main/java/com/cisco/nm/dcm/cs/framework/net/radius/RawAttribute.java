package com.cisco.nm.dcm.cs.framework.net.radius;

/**
 * This class implements a RADIUS attribute of raw data.
 */
public class RawAttribute extends RadiusAttribute
{
	/**
	 * This constructor creates a RawAttribute from encoded data. 
	 *
	 * @param b, the byte array containing the encoded attribute.
	 * @throws RadiusDecodingException if invalid data is found.
	 */
	public RawAttribute(byte []b) throws RadiusDecodingException
	{
		// Decodes a whole encoded attribute, type and length octets included, not just the
		// content.
		this(b, 0, b.length);
	}

	/**
	 * This constructor creates a RawAttribute from encoded data. 
	 *
	 * @param b, the byte array containing the encoded attribute.
	 * @param off, the offset into the byte array where the attribute begins.
	 * @param len, the length of the encoded attribute.
	 * @throws RadiusDecodingException if invalid data is found.
	 */
	public RawAttribute(byte []b, int off, int len) throws RadiusDecodingException
	{
		parse(b, off, len);
	}

	/**
	 * This constructor creates a RawAttribute.
	 *
	 * @param newCode, the type code.
	 * @param newData, the data of the attribute.
	 */
	public RawAttribute(int newCode, byte []newData)
	{
		// The code is set before the data, so a bad code is rejected before the data length is
		// checked.
		setCode(newCode);
		setData(newData);
	}

	/**
	 * This method sets the data of the attribute.
	 *
	 * @param newData, the data for this attribute.
	 * @throws IllegalArgumentException if data length is too long.
	 */
	protected void setData(byte []newData)
	{
		// 253 is the largest content that fits with the 2 header octets inside the one-octet
		// length limit of 255.
		if (newData.length > 253)
			throw new IllegalArgumentException("Length of data in RawAttributes must be 253 or fewer octets.");

		// The input is copied, so later changes to the caller's array do not affect this
		// attribute.
		data = new byte[newData.length];
		System.arraycopy(newData, 0, data, 0, newData.length);
	}

	/**
	 * This method returns a RawAttribute's data.
	 *
	 * @return the RawAttribute's data.
	 */
	public byte[] getData()
	{
		// Returns a copy so callers cannot change the stored bytes.
		byte []result = new byte[data.length];
		System.arraycopy(data, 0, result, 0, data.length);
		return result;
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
		// No length limit here; the one-octet length field already bounds content to 253 on
		// decode.
		data = new byte[len];
		System.arraycopy(b, off, data, 0, len);
	}

	/**
	 * This method returns the length of an attribute's data.
	 * 
	 * @return the data length.
	 */
	protected int getContentLength() throws RadiusEncodingException
	{
		return data.length;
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
		// len must equal the content length; any other value is rejected, whether larger or
		// smaller.
		if (len != data.length)
			throw new RadiusEncodingException("Not enough space in buffer to encode content.");

		System.arraycopy(data, 0, b, off, data.length);
	}

	/**
	 * This method returns a string representation of a RawAttribute.
	 *
	 * @return a string representation of this RawAttribute.
	 */
	public String toString()
	{
		StringBuffer result = new StringBuffer();
		result.append("Attribute: ").append(getCode()).append(", ");

		for (int i = 0; i < data.length; i++)
		{
			if (i != 0)
				result.append(',');
			// Each byte is printed as two unsigned hex digits, with a leading 0 for values under
			// 16.
			if ((data[i] & 0xff) < 16)
				result.append('0');
			result.append(Integer.toHexString(data[i] & 0xff));
		}

		return result.toString();
	}

	//////////////////////////
	// MEMBER VARIABLES
	//////////////////////////

	/** The attribute's data. */
	private byte []data;
}
