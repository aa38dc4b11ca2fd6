/*
 * Command-line tool that makes a new 2048-bit RSA key pair and writes each key's encoded bytes to
 * private.key and public.key in the working directory. It then reads both files back through
 * Signer.readKey and rebuilds the keys with PKCS#8 and X.509 specs. Each key is printed before and
 * after, so the two can be compared. Finally a SHA1withRSA verifier is set up with the re-read
 * public key, and main exits with status 1 on any error.
 */
package com.cisco.nm.tools.sgz.v2x;

import com.cisco.nm.util.Str;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

public
class GenKeys
{			
	static String
	key2str(Key k)
	{
		// Puts the encoding name, such as PKCS#8 or X.509, before the encoded bytes as rendered by
		// Str.toHexString.
		return k.getFormat()+":"+Str.toHexString(k.getEncoded());
	}
	
	private static void
	writeKey(String fn, Key k) throws Exception
	{
		FileOutputStream out = new FileOutputStream(fn);
		out.write(k.getEncoded());
		out.close();
		System.out.println("wrote "+fn);
		System.out.println("--> "+key2str(k));
	}
	
	static void
	genKeys() throws Exception
	{
		System.out.println("generating key pair"); 
		KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
		kpg.initialize(2048, new SecureRandom());
		KeyPair pair = kpg.generateKeyPair();
		writeKey("private.key", pair.getPrivate());
		writeKey("public.key", pair.getPublic());
		KeyFactory kf = KeyFactory.getInstance("RSA");
		System.out.println();
		PrivateKey privateKey = kf.generatePrivate(new PKCS8EncodedKeySpec(Signer.readKey( new FileInputStream("private.key"))));
		System.out.println("re-reading private.key");
		System.out.println("--> "+key2str(privateKey));
		PublicKey publicKey = kf.generatePublic(new X509EncodedKeySpec(Signer.readKey( new FileInputStream("public.key"))));
		System.out.println("re-reading public.key");
		System.out.println("--> "+key2str(publicKey));
		Signature	alg = Signature.getInstance("SHA1withRSA");
		alg.initVerify(publicKey);
	}
	
	public static void
	main(String[] args)
	{
		try
		{
			genKeys();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			System.exit(1);
		}
	}
	
	public static final Class _Class = GenKeys.class;
}
