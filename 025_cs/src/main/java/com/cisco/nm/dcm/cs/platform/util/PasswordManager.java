package com.cisco.nm.dcm.cs.platform.util;

import com.cisco.nm.dcm.cs.framework.persist.DataAccessException;
import com.cisco.nm.dcm.cs.framework.persist.dao.mysql.DbManager;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

import org.w3c.tools.codec.Base64Decoder;
import org.w3c.tools.codec.Base64Encoder;
import org.w3c.tools.codec.Base64FormatException;

/**
 * This class manages Password encryption/decryption
 */

public final class PasswordManager {
	private static String _keyFile = null;
	// default key folder
	private final static String _defHome = "/opt/CSCOanm";

	// default key file name
	private final static String _defFile = "/etc/.pkf";
	/**
	 * Encrypts a clear text password and encodes the result using Base64Encoder
	 * 
	 * @param plainText
	 * @return String encPwd
	 */
	public static final String encrypt(String plainText) {
		// Encrypt, then encode the result as base64 to get a string
		Base64Encoder encoder = new Base64Encoder(doCipher(plainText,
				Cipher.ENCRYPT_MODE));
		return encoder.processString();
	}

	/**
	 * Decodes a password using Base64Decoder and decrypts it
	 * 
	 * @param cipherText
	 * @return String decPwd
	 * @throws Base64FormatException
	 */
	public static final String decrypt(String cipherText)
			throws Base64FormatException {
		// Decode base64 to get bytes
		Base64Decoder decoder = new Base64Decoder(cipherText);
		try {
			return doCipher(decoder.processString(), Cipher.DECRYPT_MODE);
		} catch (IllegalStateException e) {
			// Text that does not decrypt is not an encrypted password; callers then use it as stored.
			throw new Base64FormatException(e.getMessage());
		}
	}

	/*
	 * Runs the input through the triple-DES cipher in the given mode.
	 * Throws IllegalStateException on failure.
	 */
	private static final String doCipher(String inputData, int mode) {
		Key myKey = null;
		byte[] outputDataBytes = null;
		String ret = new String();

		try {
			myKey = getKey();
			// Obtain a Cipher object
			Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
			cipher.init(mode, myKey);

			byte[] inputDataBytes = inputData.getBytes("ISO-8859-1");
			outputDataBytes = cipher.doFinal(inputDataBytes);
			ret = new String(outputDataBytes, "ISO-8859-1");
		} catch (Exception e) {
			e.printStackTrace();
			System.err.println(e);
			throw new IllegalStateException(e);
		}

		return ret;

	}

	private static Key getKey() throws Exception {
		Key key = null;
		
		if ( _keyFile == null) {
			// resolve the key file location below the install home
			String imehome = PropertyManager.getInstance().getProperty("ime.home", _defHome);
			_keyFile = imehome + _defFile;
		}

		Key keyFromFile = getKeyFromFile();
		Key keyFromDB = getKeyFromDB();

		if (keyFromFile != null && keyFromDB != null) {
			if (! keyFromFile.equals(keyFromDB) ) {
				System.err.println("Warning: DB/File key inconsistency");
				saveKeyToDB(keyFromFile);
			}

			return keyFromFile;

		} else if (keyFromFile == null && keyFromDB == null) {
			// generate new key
			// using default security provider
			KeyGenerator kgen= KeyGenerator.getInstance("DESede");
			// using KeyGenerator.init()
			kgen.init(new SecureRandom());
            key = kgen.generateKey();

            // save to DB
            saveKeyToDB(key);

            // save to file
            saveKeyToFile(key);

            return key;

        } else if (keyFromFile != null) {
            // key missing from DB: restore it from the file
            saveKeyToDB(keyFromFile);

            return keyFromFile;

        } else {
            assert (keyFromDB != null);

            // key file missing on disk: restore it from the DB
            saveKeyToFile(keyFromDB);

            return keyFromDB;
        }
    }

	private static Key getKeyFromFile() {
		try {
			FileInputStream fin = new FileInputStream(_keyFile);
			try {
				ObjectInputStream in = new ObjectInputStream(fin);
				Key key = (Key) in.readObject();
				in.close();

				return key;
			} finally {
				fin.close();
			}
		} catch (IOException e) {
			return null;
		} catch (ClassNotFoundException e) {
			return null;
		}
	}

	private static void saveKeyToFile(Key key) throws FileNotFoundException, IOException {
		FileOutputStream fout = new FileOutputStream(_keyFile);
		try {
			ObjectOutputStream out = new ObjectOutputStream(fout);
			out.writeObject(key);
			out.close();
		} finally {
			fout.close();
		}
	}
    
	private static Key getKeyFromDB() {
		try {
			PTable ptable = new PTable();
			ptable.load();
			Key key = ptable.getPkey();
			return key;
		} catch (DataAccessException e) {
			return null;
		}
	}
	
	private static void saveKeyToDB(Key key) throws DataAccessException {
		PTable ptable = new PTable();
		ptable.setPkey(key);
		ptable.save();
	}

	/**
	 * @param args
	 */
	public static void main(String[] args) {
		// The key lives in the server's database and under its home, so the tool starts both.
		try {
			PropertyManager.getInstance().loadProperties("cs.properties");
		} catch (IOException e) {
			System.err.println(e.getMessage());
		}
		DbManager.init("cs-hibernate.cfg.xml", false);
		String plainText = "admin";

		// Encrypt
		String encPwd = encrypt(plainText);
		System.out.println("Str " + plainText + " -> " + encPwd);

		// Decrypt
		try {
			String decPwd = decrypt(encPwd);
			System.out.println("Decoded str -> " + decPwd);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}
}
