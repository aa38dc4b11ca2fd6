/*
 * Encrypts and decrypts byte arrays with DES-CBC, triple-DES-CBC or RC4 through Bouncy Castle
 * engines, chosen by an integer cipher type. encrypt and decrypt first ask getCipher for an engine
 * already initialised in the right direction, then pass the data through one of the two process
 * overloads. For the CBC types the data is padded to whole 8-byte blocks before encryption and
 * unpadded after decryption, while RC4 output keeps the input length.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.utils;

import com.cisco.nm.util.Log;
import com.cisco.nm.util.sgz.security.Hex;

import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.StreamCipher;
import org.bouncycastle.crypto.engines.DESEngine;
import org.bouncycastle.crypto.engines.DESedeEngine;
import org.bouncycastle.crypto.engines.RC4Engine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

/**
 * Symmetric encryption and decryption using one of
 * the following: DES-CBC, DES-EDE3-CBC, RC4.
 *
 */

public class SymmetricCipherUtil {

	// Cipher type identifiers
	public static final int DES_CBC		 = 1;
	public static final int DES_EDE3_CBC = 2;
	public static final int RC4			 = 3;

	/**
	 * When set, encrypt, addPadding and process log their input, clear text included, as hex dumps
	 * through Log.
	 */
	public static boolean DEBUG = false;

	/**
	 * Returns 8 for both DES types and -1 for RC4, which has no blocks, and for any unrecognised
	 * type.
	 */
	public static int getBlockSize(int cipherType) {
		int blockSize = -1;

		switch (cipherType) {
			case DES_CBC:
			case DES_EDE3_CBC:
				blockSize = 8;
				break;
			case RC4:
			default:
		}

		return blockSize;
	}

	/**
	 * Returns 8 for both DES types and 1 for everything else, RC4 included; this fallback differs
	 * from the -1 of getBlockSize.
	 */
	public static int getIVSize(int cipherType) {
		int ivSize = 1;

		switch (cipherType) {
			case DES_CBC:
			case DES_EDE3_CBC:
				ivSize = 8;
				break;
			case RC4:
			default:
		}

		return ivSize;
	}

	/**
	 * Key lengths in bytes are 8 for single DES, 24 for three-key DESede and 16 for RC4, with 1
	 * for any other type; testCipher sizes its key buffer from this.
	 */
	public static int getKeySize(int cipherType) {
		int keySize = 1;

		switch (cipherType) {
			case DES_CBC:
				keySize = 8;
				break;
			case DES_EDE3_CBC:
				keySize = 24;
				break;
			case RC4:
				keySize = 16;
				break;
			default:
		}

		return keySize;
	}

	/**
	 * Encrypts data (adding padding for block ciphers).
	 *
	 * @param clearText
	 * @param cipherType
	 * @param key
	 * @param iv
	 * @return cipher text
	 * @throws Exception
	 */
	public static byte[] encrypt(byte[] clearText,
								 int cipherType,
								 byte[] key, byte[] iv
	) throws Exception {
		if (DEBUG) {
			Log.println("Encrypting:");
			Log.println(Hex.dumpString(clearText));
		}

		// Get the right cipher
		Object cipher = getCipher(cipherType, key, iv, true);
		byte[] cipherText = null;
		byte[] paddedText = null;
		int count = 0;

		// getCipher has already thrown for an unsupported type, so each cast below matches the
		// engine that was built for the same cipherType.
		switch (cipherType) {
		case DES_CBC:
		case DES_EDE3_CBC:
			BufferedBlockCipher blockCipher = (BufferedBlockCipher) cipher;
			int blockSize = blockCipher.getBlockSize();
			// Create the plain text - add padding.
			paddedText = addPadding(clearText, blockSize);
			// Create the cipher text
			cipherText = process(paddedText, blockCipher);
			break;

		case RC4:
			StreamCipher streamCipher = (StreamCipher) cipher;
			// Create the cipher text
			cipherText = process(clearText, streamCipher);
			break;

		default:
		}

		return cipherText;
	}

	/**
	 * Pads to the next block boundary with padLen copies of the byte padLen, adding between 1 and
	 * blockSize bytes so that removePadding can read the count from the last byte. For example, 23
	 * bytes with blockSize 8 give padLen 1 and 24 bytes ending in 0x01, while 16 bytes get a whole
	 * extra block of eight 0x08 bytes.
	 */
	private static byte[] addPadding(byte[] in, int blockSize) {
		byte[] paddedText = null;
		// Make padding
		int padLen = in.length % blockSize != 0 ?
					 blockSize - (in.length % blockSize) : blockSize;

		if (DEBUG) {
			Log.println("Padding (in=" + in.length +
						", block size: " + blockSize + "):" + padLen);
		}

		if (padLen != 0) {
			paddedText = new byte[in.length + padLen];
			System.arraycopy(in, 0, paddedText, 0, in.length);

			for (int idx = in.length; idx < paddedText.length; idx++) {
				paddedText[idx] = (byte) padLen;
			}
		} else {
			paddedText = in;
		}

		return paddedText;
	}

	/**
	 * Reads only the last byte as the pad count. A count of 0, a negative byte value or more than
	 * blockSize leaves the array unchanged; otherwise that many bytes are cut from the end, so 24
	 * bytes ending in 0x01 become 23. An empty array has no last byte and throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static byte[] removePadding(byte[] in, int blockSize) {
		byte[] out = null;
		// Remove padding
		int padLen = in[in.length - 1];

		if (padLen <= 0 || padLen > blockSize) { // No padding
			out = in;
		} else { // Has padding
			out = new byte[in.length - padLen];
			System.arraycopy(in, 0, out, 0, out.length);
		}

		return out;
	}

	/**
	 * Decrypts data (removing padding for block ciphers).
	 *
	 * @param cipherText
	 * @param cipherType
	 * @param key
	 * @param iv
	 * @return clear text
	 * @throws Exception
	 */
	public static byte[] decrypt(byte[] cipherText,
								int cipherType,
								byte[] key, byte[] iv)
			throws Exception {

		// Get the right cipher
		Object cipher = getCipher(cipherType, key, iv, false);
		byte[] clearText = null;
		int count  = 0;

		switch (cipherType) {
		case DES_CBC:
		case DES_EDE3_CBC:
			// Padding can only be removed after decryption, because the pad count sits in the
			// decrypted last block.
			BufferedBlockCipher blockCipher = (BufferedBlockCipher) cipher;
			// Create the clear text
			clearText = process(cipherText, blockCipher);
			// Remove padding
			clearText = removePadding(clearText, blockCipher.getBlockSize());
			break;

		case RC4:
			StreamCipher streamCipher = (StreamCipher) cipher;
			// Create the clear text
			clearText = process(cipherText, streamCipher);
			break;

		default:
		}

		return clearText;
	}

	/**
	 * Sizes the output with getOutputSize and feeds all input through processBytes, then calls
	 * doFinal to write any block the buffered cipher still holds back. The input must already be
	 * block aligned, since a plain BufferedBlockCipher adds no padding of its own.
	 */
	private static byte[] process(byte[] in, BufferedBlockCipher cipher)
			throws Exception {

		int outSize = cipher.getOutputSize(in.length);
		byte[] out = new byte[outSize];

		if (DEBUG) {
			Log.println("Processing:");
			Log.println(Hex.dumpString(in));
		}

		int count = cipher.processBytes(in, 0, in.length, out, 0);

		if (count < out.length) {
			count += cipher.doFinal(out, count);
		}

		return out;
	}

	/**
	 * RC4 is a stream cipher, so the output length equals the input length and there is nothing to
	 * finish.
	 */
	private static byte[] process(byte[] in, StreamCipher cipher) {
		byte[] out = new byte[in.length];
		cipher.processBytes(in, 0, in.length, out, 0);
		return out;
	}

	/**
	 * Gets the cipher to use.
	 *
	 * @param cipherType
	 * @param key
	 * @param iv
	 * @param bEncrypt
	 * @return
	 * @throws Exception
	 */
	public static Object getCipher(int cipherType, byte[] key, byte[] iv,
										   boolean bEncrypt
	) throws Exception {

		// With no key the engine is initialised with null parameters, and with a key but no IV
		// only a KeyParameter is passed. Each encrypt or decrypt call builds a fresh engine, so
		// CBC chaining and the RC4 keystream restart from the key and IV every time.
		BufferedBlockCipher blockCipher = null;
		StreamCipher streamCipher  	 = null;
		CipherParameters params	  	 = null;

		// Figure parameters
		if (key != null) {
			params = new KeyParameter(key);

			if (iv != null) {
				params = new ParametersWithIV(params, iv);
			}
		}

		// Establish the cipher
		switch (cipherType) {
		case DES_CBC:
			blockCipher = new BufferedBlockCipher(
								  new CBCBlockCipher(new DESEngine()));
			blockCipher.init(bEncrypt, params);
			return blockCipher;
		case DES_EDE3_CBC:
			blockCipher = new BufferedBlockCipher(
								  new CBCBlockCipher(new DESedeEngine()));
			blockCipher.init(bEncrypt, params);
			return blockCipher;
		case RC4:
			streamCipher = new RC4Engine();
			streamCipher.init(bEncrypt, params);
			return streamCipher;
		// Unknown types fail here, before encrypt or decrypt reach their own switch.
		default:
			throw new Exception("Unsupported cipher type.");
		}
	}

	//////////////////////////////////////////////////////////////////////////////////
	//									 TESTING									//
	//////////////////////////////////////////////////////////////////////////////////

	public static void main(String[] args) throws Exception {
		// Runs an encrypt and decrypt round trip for each of the three cipher types and prints the
		// results.
		System.out.println("Testing DES-CBC");
		System.out.println("--------------------");
		testCipher(DES_CBC);
		System.out.println("--------------------");
		System.out.println("Testing DES-EDE3-CBC");
		System.out.println("--------------------");
		testCipher(DES_EDE3_CBC);
		System.out.println("--------------------");
		System.out.println("Testing RC4");
		System.out.println("--------------------");
		testCipher(RC4);
		System.out.println("--------------------");
	}

	/**
	 * The 23-character text is not block aligned, so the DES types pad it to 24 bytes. The same
	 * 8-byte salt doubles as the IV for the CBC types, while RC4 gets no IV.
	 */
	private static void testCipher(int cipherType) throws Exception {
		// Testing variables
		String passphrase = "secret";
		String clearText  = "12345678901234567890123";
		byte[] salt 	  = { 0, 1, 2, 3, 4, 5, 6, 7 };
		byte[] cipherText = null;

		/*
		 * Key
		 */
		byte[] key = new byte[getKeySize(cipherType)];
		byte[] iv  = cipherType == RC4 ? null : salt;
		PBEUtil.getKey(passphrase, "MD5", salt, key, null, 1);
		/*
		 * Encryption
		 */
		System.out.println("Encrypting " + clearText);
		cipherText = encrypt(clearText.getBytes(), cipherType, key, iv);
		System.out.println("Cipher:");
		System.out.println(Hex.dumpString(cipherText));
		/*
		 * Decryption
		 */
		System.out.println("Decrypting");
		System.out.println("Clear text:");
		String decryptedText =
			new String(decrypt(cipherText, cipherType, key, iv));
		System.out.println(decryptedText);

		// Success needs the decrypted bytes, turned back into text with the platform default
		// charset, to match the original string exactly, which also confirms the padding was
		// stripped.
		if (clearText.equals(decryptedText)) {
			System.out.println("Successful\n");
		} else {
			System.out.println("Failed\n");
		}
	}
}
