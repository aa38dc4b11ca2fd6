package com.cisco.nm.discovery.security;

import com.cisco.nm.xms.security.crypto.SymmetricCrypto;
import com.cisco.nm.xms.security.crypto.SymmetricCryptoKey;
import com.cisco.nm.xms.security.util.Base64Decoder;
import com.cisco.nm.xms.security.util.Base64Encoder;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;

public class DefaultCryptoImpl implements DiscoveryCryptoIf {

	private static SymmetricCryptoKey _Key = null;
	private static byte[] key = {0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
	private static boolean cryptoEnabled = true;
	
/**
 * This method encrypts a string
 * @param encryptstring the string to be encrypted
 * @return String
 */ 
public String encryptString(String encryptstring) 
{
	if (!cryptoEnabled) {
    	return encryptstring;
    }
	try {
		if (_Key == null) {
			_Key = SymmetricCrypto.generateKey(key);
		}
		byte[] getData = encryptstring.getBytes();
		byte[] decryptbuf = SymmetricCrypto.encrypt(getData,_Key);

		Base64Encoder encodeEncr = new Base64Encoder(decryptbuf);
		String base64Result = encodeEncr.processBytes();
		return base64Result;
	}
	catch (Exception ee) {
		ee.printStackTrace();
	}
	return null;
}

/**
 * Decrypts a String
 * @param decryptstring the string to be decrypted
 * @return String
 */ 
public String decryptString(String decryptstring) 
{
	if (!cryptoEnabled) {
    	return decryptstring;
    }
	try {
		if (_Key == null) {
			_Key = SymmetricCrypto.generateKey(key);
		}
		Base64Decoder decodeEncr = new Base64Decoder(decryptstring);
		byte[] getData = decodeEncr.processByteString();
		byte[] encryptbuf = SymmetricCrypto.decrypt(getData,_Key);
		
		StringBuffer str = new StringBuffer(10);
		ByteArrayInputStream b = new ByteArrayInputStream(encryptbuf);
		InputStreamReader sr = new InputStreamReader(b);

		char[] c = new char[1];
		while( sr.read(c,0,1)!= -1 ) {
			str.append(c[0]);
		}
		sr.close();
		return str.toString();
	}
	catch (Exception ee) {
		ee.printStackTrace();
	}
	return null;
}

/**
 * This method decodes a string to bytes
 * @param b64String the string to be decoded
 * @return byte[]
 */ 
public byte[] base64Decode(String b64String) {
	try {
		Base64Decoder decodeEncr = new Base64Decoder(b64String);
		return decodeEncr.processByteString();
	}
	catch (Exception ee) {
		ee.printStackTrace();
	}
	return null;	
}

/**
 * This method encodes bytes 
 * @param data the byte array to be encoded
 * @return String
 */ 
public String base64Encode(byte[] data) {
	Base64Encoder encodeEncr = new Base64Encoder(data);
	String base64Result = encodeEncr.processBytes();
	return base64Result;
}

}
