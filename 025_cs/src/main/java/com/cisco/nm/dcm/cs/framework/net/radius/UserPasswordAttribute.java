package com.cisco.nm.dcm.cs.framework.net.radius;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * This class implements the RADIUS User-Password attribute.
 */
public class UserPasswordAttribute extends RadiusAttribute
{
	/**
	 * This constructor creates a UserPasswordAttribute from encoded data. 
	 *
	 * @param b, the byte array containing the encoded attribute.
	 * @throws RadiusDecodingException if invalid data is found.
	 */
	public UserPasswordAttribute(byte []b) throws RadiusDecodingException
	{
		this(b, 0, b.length);
	}

	/**
	 * This constructor creates a UserPasswordAttribute from encoded data. 
	 *
	 * @param b, the byte array containing the encoded attribute.
	 * @param off, the offset into the byte array where the attribute begins.
	 * @param len, the length of the encoded attribute.
	 * @throws RadiusDecodingException if invalid data is found.
	 */
	public UserPasswordAttribute(byte []b, int off, int len) throws RadiusDecodingException
	{
		parse(b, off, len);
	}

	/**
	 * This constructor creates a UserPasswordAttribute from an unencrypted
	 * password, an authenticator, and a shared secret.
	 * 
	 * The User-Password attribute is encrypted in the following fashion.
	 *
	 * Call the shared secret S and the pseudo-random 128-bit Request
	 * Authenticator (from the Access-Request packet) RA.  Break the
	 * password into 16-octet chunks p1, p2, etc., with the final block
	 * padded at the end with nulls to a 16-octet boundary.  Call the
	 * ciphertext blocks c(1), c(2), etc.  We'll need intermediate values
	 * b1, b2, etc.
	 *
	 * 	b1 = MD5(S + RA)      c(1) = p1 xor b1
	 * 	b2 = MD5(S + c(1))    c(2) = p2 xor b2
	 *    .                       .
	 *    .                       .
	 *    .                       .
	 * 	bi = MD5(S + c(i-1))    c(i) = pi xor bi
	 *
	 * @param password, the raw password input.
	 * @param auth, the authenticator.
	 * @param secret, the shared secret.
	 * @throws RadiusEncodingException if the password length is not 1-128 or encryption fails.
	 */ 
	public UserPasswordAttribute(String password, Authenticator auth,
		String secret) throws RadiusEncodingException
	{
		// Measured in characters; with ISO-8859-1 this equals bytes, so at most 128 bytes or 8
		// blocks.
		if (password.length() < 1 || password.length() > 128)
			throw new RadiusEncodingException("Password length must be 1-128.");

		try
		{
			byte[] tmp = password.getBytes("ISO-8859-1");

			// For example, 17 bytes give 2 blocks, or 32 bytes of which 15 are zero padding.
			int lengthInBlocks = getBlocks(tmp.length);
			int lengthInBytes = lengthInBlocks * 16;

			// Copy the password into a null-padded byte array p.
			byte[] p = new byte[lengthInBytes];
			// The rest of p stays zero from allocation, which gives the null padding.
			System.arraycopy(tmp, 0, p, 0, tmp.length);

			byte[] c = new byte[lengthInBytes];

			byte[] authBytes = auth.getBytes();
			byte[] secretBytes = secret.getBytes("ISO-8859-1");

			MessageDigest md = MessageDigest.getInstance("MD5");
			// The first key block is MD5 of secret then authenticator; the same order must be used
			// in getPassword.
			md.update(secretBytes);
			md.update(authBytes);

			for (int i = 0; i < lengthInBlocks; i++)
			{
				int blockStart = (i * 16);

				// This is bi.
				byte[] b = md.digest();

				// This calculates pi xor bi.
				for(int j = 0; j < 16; j++)
					c[blockStart + j] = (byte)(p[blockStart + j] ^ b[j]);

				// Prepare to calculate b(i+1).
				md.reset();
				md.update(secretBytes);
				// Chaining uses the ciphertext block just written, not the plaintext, so
				// decryption can rebuild each key block from c alone.
				md.update(c, blockStart, 16);
			}

			encrypted = c;
		}
		catch (UnsupportedEncodingException e)
		{
			throw new RadiusEncodingException("Could not convert string to bytes.");
		}
		catch (NoSuchAlgorithmException nae)
		{
			throw new RadiusEncodingException("Could not find MD5 algorithm.");
		}
	}


	/**
	 * This method returns the unencrypted password contained in the
	 * User-Password attribute.
	 *
	 * The User-Password attribute is encrypted in the following fashion.
	 *
	 * Call the shared secret S and the pseudo-random 128-bit Request
	 * Authenticator (from the Access-Request packet) RA.  Break the
	 * password into 16-octet chunks p1, p2, etc., with the final block
	 * padded at the end with nulls to a 16-octet boundary.  Call the
	 * ciphertext blocks c(1), c(2), etc.  We'll need intermediate values
	 * b1, b2, etc.
	 *
	 * 	b1 = MD5(S + RA)      c(1) = p1 xor b1
	 * 	b2 = MD5(S + c(1))    c(2) = p2 xor b2
	 *    .                       .
	 *    .                       .
	 *    .                       .
	 * 	bi = MD5(S + c(i-1))    c(i) = pi xor bi
	 *
	 * Decryption reverses this with pi = c(i) xor bi, and the null padding
	 * is removed from the result.
	 *
	 * @param auth, the authenticator.
	 * @param secret, the shared secret.
	 * @return the unencrypted password.
	 * @throws RadiusDecodingException if decryption fails.
	 */ 
	public String getPassword(Authenticator auth, String secret)
		throws RadiusDecodingException
	{
		try
		{
			// Algorithm requires 16-byte blocks.
			int lengthInBlocks = encrypted.length / 16;
			int lengthInBytes = encrypted.length;

			// This is p1, p2, etc.
			byte[] p = new byte[lengthInBytes];
			byte[] c = encrypted;

			byte[] authBytes = auth.getBytes();
			byte[] secretBytes = secret.getBytes("ISO-8859-1");

			MessageDigest md = MessageDigest.getInstance("MD5");
			// Must match the encryption order: secret first, then the request authenticator.
			md.update(secretBytes);
			md.update(authBytes);

			for (int i = 0; i < lengthInBlocks; i++)
			{
				int blockStart = (i * 16);

				// This is bi.
				byte[] b = md.digest();

				// This calculates c(i) xor bi.
				for(int j = 0; j < 16; j++)
					p[blockStart + j] = (byte)(c[blockStart + j] ^ b[j]);

				// Prepare to calculate b(i+1).
				md.reset();
				md.update(secretBytes);
				// The chain is fed from ciphertext, which the decoder already has, so each block
				// can be decrypted in turn.
				md.update(c, blockStart, 16);
			}

			// Get rid of the padding.
			int passwordLength = lengthInBytes;
			// Cuts at the first zero byte, so a password with an embedded NUL comes back
			// shortened.
			for (int i = 0; i < p.length; i++)
			{
				if (p[i] == 0)
				{
					passwordLength = i;
					break;
				}
			}

			return new String(p, 0, passwordLength, "ISO-8859-1");
		} 
		catch (UnsupportedEncodingException e)
		{
			throw new RadiusDecodingException("Could not convert string to bytes.");
		}
		catch (NoSuchAlgorithmException nae)
		{
			throw new RadiusDecodingException("Could not find MD5 algorithm.");
		}
	}

	/**
	 * This method returns the type code of this attribute.
	 *
	 * @return the type code.
	 */
	public int getCode()
	{
		// 2 is the User-Password type code.
		return 2;
	}

	/**
	 * This method returns the number of 16 octet chunks necessary 
	 * to hold the string representing a password, and ready for encryption.
	 *
	 * @param numBytesInclPad the number of bytes in the String.
	 * @return number, the number of blocks necessary to hold the text.
	 */
	private int getBlocks(int numBytesInclPad)
	{
		// Rounds up to whole 16-octet blocks; 1 through 16 give 1 and 17 gives 2. An input of 0
		// gives 0, but the constructor never passes 0.
		return ((numBytesInclPad-1)/16)+1;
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
		int check = (len/16) * 16;

		// Content must be 16 to 128 octets in whole blocks, so 48 passes while 40 and 144 fail.
		if (check != len || len < 16 || len > 128)
			throw new RadiusDecodingException("Password attribute length must be 16-128 and a multiple of 16.");

		encrypted = new byte[len];
		System.arraycopy(b, off, encrypted, 0, len);
	}

	/**
	 * This method returns the length of an attribute's data.
	 * 
	 * @return the data length.
	 */
	protected int getContentLength() throws RadiusEncodingException
	{
		return encrypted.length;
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
		// Trusts len to equal encrypted.length; a larger len makes arraycopy throw.
		System.arraycopy(encrypted, 0, b, off, len);
	}

	//////////////////////////
	// MEMBER VARIABLES
	//////////////////////////

	/** The password, encrypted. */
	private byte []encrypted;
}
