package com.cisco.nm.discovery.security;

/**
 * This interface provides methods to encrypt/decrypt strings.
 * The details of encrypting/decrypting will depend on
 * the implementation.
 */
public interface DiscoveryCryptoIf {
	  
	  /**
	   * This method encrypts a string
	   * @param decryptstring the string to be encrypted
	   * @return String
	   */ 
	  public String encryptString(String decryptstring);
	  
	  /**
	   * Decrypts a String
	   * @param encryptstring the string to be decrypted
	   * @return String
	   */ 
	  public String decryptString(String encryptstring);

	  /**
	   * This method decodes a string to bytes
	   * @param b64String the string to be decoded
	   * @return byte[]
	   */ 
	  public byte[] base64Decode(String b64String);
	  /**
	   * This method encodes bytes 
	   * @param data the byte array to be encoded
	   * @return String
	   */ 
	  public String base64Encode(byte[] data);
}
