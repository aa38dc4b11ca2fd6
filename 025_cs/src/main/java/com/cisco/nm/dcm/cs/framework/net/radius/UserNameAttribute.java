package com.cisco.nm.dcm.cs.framework.net.radius;

/**
 * This class implements a RADIUS attribute containing the user name.
 */
public class UserNameAttribute extends StringAttribute
{
	/**
	 * This constructor creates a UserNameAttribute from encoded data. 
	 *
	 * @param b, the byte array containing the encoded attribute.
	 * @throws RadiusDecodingException if invalid data is found.
	 */
	public UserNameAttribute(byte []b) throws RadiusDecodingException
	{
		this(b, 0, b.length);
	}

	/**
	 * This constructor creates a UserNameAttribute from encoded data. 
	 *
	 * @param b, the byte array containing the encoded attribute.
	 * @param off, the offset into the byte array where the attribute begins.
	 * @param len, the length of the encoded attribute.
	 * @throws RadiusDecodingException if invalid data is found.
	 */
	public UserNameAttribute(byte []b, int off, int len) throws RadiusDecodingException
	{
		// The code is known only after parsing, so a wrong type is rejected after decoding.
		super(b, off, len);

		// 1 is the User-Name type code.
		if (getCode() != 1)
			throw new RadiusDecodingException("Attribute code not User-Name.");
	}

	/**
	 * This constructor creates a UserNameAttribute.
	 *
	 * @param userName, the string denoting the user's name.
	 */
	public UserNameAttribute(String userName)
	{
		// Type code 1 is fixed here; setString still enforces non-null and at most 253 characters.
		super(1, userName);
	}

	/**
	 * Gets the user name.
	 *
	 * @return the user name.
	 */
	public String getUserName()
	{
		return getString();
	}
}
