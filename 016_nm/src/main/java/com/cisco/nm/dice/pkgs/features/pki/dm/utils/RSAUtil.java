/*
 * Collects static RSA helpers: certificate signature checks against a CA certificate, a modulus
 * comparison for key pairs, and raw RSA block encryption and decryption through the Bouncy Castle
 * engine. It also converts JCA keys or PKCS #1 DER bytes into Bouncy Castle key parameters, which
 * feed encrypt and decrypt. The methods share no state apart from the DEBUG flag, which only adds
 * console output. main runs a self-test that verifies one embedded certificate against an embedded
 * CA certificate.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.utils;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Env;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.sgz.security.Hex;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.Principal;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.text.MessageFormat;
import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERInteger;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.crypto.engines.RSAEngine;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.bouncycastle.crypto.params.RSAPrivateCrtKeyParameters;

public class RSAUtil
{
    private static final String ALG_MD5_WITH_RSA = "MD5withRSA";
    private static final String ALG_SHA1_WITH_RSA = "SHA1withRSA";
    /**
     * Public and mutable, so callers can turn on the printing of the algorithm name and digest in
     * verifySignature.
     */
    public static boolean DEBUG = false;

    /**
     * 1. CA certificate corresponds to the issuer.
     * 2. Verify signature.
     */
    public static boolean verifySignature(X509Certificate ca,
					  X509Certificate subject)
	throws Exception
    {
	// Principals are compared with equals before any cryptography is attempted. A mismatch is
	// reported as a DiceException naming both distinguished names.
	Principal caName = ca.getSubjectDN();
	Principal issuerName = subject.getIssuerDN();

	if (!caName.equals(issuerName)) {
	    throw new DiceException(
		MessageFormat.format("Certificate issuer mismatch.\n" +
				     "Certificate has been issued by {0}, but" +
				     " the CA certificate corresponds to {1}.",
				     new String[] {
					 issuerName.toString(),
					 caName.toString()
				     }));
	}

	byte[] tbsCert = subject.getTBSCertificate();
	byte[] sigValue = subject.getSignature();
	String sigAlgName = subject.getSigAlgName();

	// Either one of MD5withRSA or SHA1withRSA
	if (DEBUG)
	    System.out.println(
		new StringBuffer().append(
		    "Signature Algorithm: ").append(
			sigAlgName).toString());

	// Only the MD5 and SHA-1 RSA algorithms pass, compared case-insensitively; anything else
	// throws instead of returning false.
	if (!(sigAlgName.equalsIgnoreCase(ALG_MD5_WITH_RSA) ||
	      sigAlgName.equalsIgnoreCase(ALG_SHA1_WITH_RSA))) {
	    throw new Exception(
		MessageFormat.format(
		    "Certificate signature verification failed.\n" +
		    "Signature algorithm {0} is not supported.",
		    new String[] {
			sigAlgName
		    }));
	}

	// From here on, any exception, such as an unavailable algorithm or an unusable key, is logged
	// when verbose and turned into a false result rather than thrown.
	try {
	    if (DEBUG) {
		// Debug only: computes the digest of the to-be-signed bytes with the algorithm that
		// matches the signature name, and prints it for comparison by hand.
		DigestAlgorithm alg = DigestAlgorithm.MD5;

		if (sigAlgName.equalsIgnoreCase(ALG_SHA1_WITH_RSA))
		    alg = DigestAlgorithm.SHA1;

		byte[] mac = Digest.getDigest(tbsCert, alg);

		System.out.println("Actual Certificate Digest:");
		System.out.println(Hex.dumpString(mac));
	    }

	    // The signature is checked over the TBSCertificate bytes with the CA's public key, since
	    // those bytes are exactly what the certificate's signature covers.
	    Signature sig = Signature.getInstance(sigAlgName);
	    sig.initVerify(ca.getPublicKey());
	    sig.update(tbsCert);

	    return sig.verify(sigValue);
	} catch (Exception e) {
	    if (Env.verbose)
		Log.printStackTrace(e);
	}

	return false;
    }

    /**
     * Checks only that both keys share a modulus; the exponents are never compared.
     */
    public static boolean verifyKeyPair(RSAPublicKey pubKey, 
					RSAPrivateKey prvKey) throws Exception
    {
	BigInteger pubModulus = pubKey.getModulus();
	BigInteger prvModulus = prvKey.getModulus();

	return pubModulus.equals(prvModulus);
    }

    /**
     * Performs raw RSA with the engine, then strips PKCS #1 v1.5 padding when the first output
     * byte is block type 1 or 2. Any other leading byte returns the whole block unchanged.
     */
    public static byte[] decrypt(byte[] cipher,
				 RSAKeyParameters keyParams)
    {
	byte[] encryptionBlock = null;

	RSAEngine rsa = new RSAEngine();

	rsa.init(false, keyParams);

	encryptionBlock = rsa.processBlock(cipher, 0, cipher.length);

	int idx = 0;

	int blockType = encryptionBlock[idx];
	
	// Skip PKCS #1 padding up to and including the zero separator
	if (blockType == 0x01 || blockType == 0x02) {
	    // Scans past the filler bytes to the first zero byte. For example, block 02 5A C3 00 68 69
	    // stops idx at 3, idx++ makes it 4, and the two bytes 68 69 are returned.
	    while (++idx < encryptionBlock.length &&
		   encryptionBlock[idx] != (byte)0x00);
	    // A block with no zero separator is rejected, so filler bytes are never returned as data.
	    if (idx >= encryptionBlock.length)
		throw new IllegalArgumentException("Invalid PKCS #1 padding.");
	    idx++;
	}

	int clearTextLen = encryptionBlock.length - idx;
	byte[] clearText = new byte[clearTextLen];
	System.arraycopy(encryptionBlock, idx, clearText, 0, clearTextLen);
	
	return clearText;
    }

    /**
     * Applies no padding of its own: the engine enciphers clearText as a single integer block, so
     * callers must pad it and keep it below the modulus.
     */
    public static byte[] encrypt(byte[] clearText,
				 RSAKeyParameters keyParams)
    {	
	byte[] cipher = null;
	RSAEngine rsa = new RSAEngine();
	
	rsa.init(true, keyParams);
	
	cipher = rsa.processBlock(clearText, 0, clearText.length);
	
	return cipher;
    }

    /**
     * Builds public-key parameters, with the private flag false, from the modulus and public
     * exponent.
     */
    public static RSAKeyParameters getKeyParamaters(RSAPublicKey pubKey)
    {
	RSAKeyParameters keyParams = 
	    new RSAKeyParameters(false,
				 pubKey.getModulus(),
				 pubKey.getPublicExponent());

	return keyParams;
    }

    /**
     * CRT keys are passed on with all their components, so the engine can use the CRT form; other
     * private keys carry only the modulus and private exponent.
     */
    public static RSAKeyParameters getKeyParameters(RSAPrivateKey prvKey)
    {
	RSAKeyParameters params = null;

	if (!(prvKey instanceof RSAPrivateCrtKey)) {

	    params = 
		new RSAKeyParameters(true,
				     prvKey.getModulus(),
				     prvKey.getPrivateExponent());

	} else {

	    RSAPrivateCrtKey crtKey =
		(RSAPrivateCrtKey)prvKey;

	    params = 
		new RSAPrivateCrtKeyParameters(
		    crtKey.getModulus(),
		    crtKey.getPublicExponent(),
		    crtKey.getPrivateExponent(),
		    crtKey.getPrimeP(),
		    crtKey.getPrimeQ(),
		    crtKey.getPrimeExponentP(),		    
		    crtKey.getPrimeExponentQ(),
		    crtKey.getCrtCoefficient());

	}

	return params;
    }

    /**
     * Decodes a PKCS #1 DER key. A public key is the modulus, then the public exponent. A private
     * key is read strictly in this order: version, modulus, public exponent, private exponent,
     * both primes, both prime exponents, then the coefficient.
     */
    public static RSAKeyParameters getKeyParameters(byte[] pkcs1Key,
						    boolean isPrivate)
	throws Exception
    {
	RSAKeyParameters keyParams = null;
	ASN1Sequence keySeq = null;
	Enumeration keyObjects = null;

	ASN1InputStream asn1Stream =
	    new ASN1InputStream(new ByteArrayInputStream(pkcs1Key));
	
	try {
	    keySeq = (ASN1Sequence)asn1Stream.readObject();

	    keyObjects = keySeq.getObjects();
	    
	    if (!isPrivate) {

		DERInteger modulus =
		    (DERInteger)keyObjects.nextElement();

		DERInteger pubExp =
		    (DERInteger)keyObjects.nextElement();

		keyParams = new RSAKeyParameters(false, 
						 modulus.getValue(),
						 pubExp.getValue());

	    } else {

		DERInteger version =
		    (DERInteger)keyObjects.nextElement();

		DERInteger modulus =
		    (DERInteger)keyObjects.nextElement();

		if (keyObjects.hasMoreElements()) {

		    DERInteger pubExp =
			(DERInteger)keyObjects.nextElement();

		    DERInteger prvExp =
			(DERInteger)keyObjects.nextElement();

		    DERInteger prime1 =
			(DERInteger)keyObjects.nextElement();

		    DERInteger prime2 =
			(DERInteger)keyObjects.nextElement();

		    DERInteger exp1 =
			(DERInteger)keyObjects.nextElement();

		    DERInteger exp2 =
			(DERInteger)keyObjects.nextElement();

		    DERInteger coeff =
			(DERInteger)keyObjects.nextElement();

		    keyParams =
			new RSAPrivateCrtKeyParameters(
			    modulus.getValue(),
			    pubExp.getValue(),
			    prvExp.getValue(),
			    prime1.getValue(),
			    prime2.getValue(),
			    exp1.getValue(),
			    exp2.getValue(),
			    coeff.getValue());
		}

		else {
		    keyParams = new RSAKeyParameters(true, 
						     version.getValue(),
						     modulus.getValue());
		}

	    }
	    
	    return keyParams;
	} catch (IOException e) {
	    
	    // Only an IOException from the ASN.1 reader becomes the generic invalid-encoding
	    // exception; a wrong element type surfaces as ClassCastException.
	    if (Env.verbose)
		Log.printStackTrace(e);

	    throw new Exception("Invalid ASN1 encoding.");
	}
    }

    /**
     * Runs only the certificate-signature self-test; testKeyPair is not called.
     */
    public static void main(String args[])
	throws Exception
    {
	testSignature();
    }

    static void testKeyPair()
	throws Exception
    {
    }

    /**
     * Parses the two embedded PEM certificates with the JCA factory and prints whether the second
     * verifies against the first through verifySignature.
     */
    static void testSignature()
	throws Exception
    {
	String pemCACert = 
	    "-----BEGIN CERTIFICATE-----\nMIIDGzCCAoSgAwIBAgIBADANBgkqhkiG9w0BAQQFADBtMQswCQYDVQQGEwJJTjESMBAGA1UECBMJVGFtaWxuYWR1MRAwDgYDVQQHEwdDaGVubmFpMQwwCgYDVQQKEwNIQ0wxDTALBgNVBAsTBENPREMxGzAZBgNVBAMTElRlc3RQdXJwb3NlLUlzc3VlcjAeFw0wNDAyMTIxOTU5MzhaFw0wNTAyMTExOTU5MzhaMG0xCzAJBgNVBAYTAklOMRIwEAYDVQQIEwlUYW1pbG5hZHUxEDAOBgNVBAcTB0NoZW5uYWkxDDAKBgNVBAoTA0hDTDENMAsGA1UECxMEQ09EQzEbMBkGA1UEAxMSVGVzdFB1cnBvc2UtSXNzdWVyMIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDd/agUXmxNgHWllXEnMct47zKnLzY8S4SaBcIfPImINU7jPn1ndfnD7LTFZ9PtQTiDuM42w+Zu6Dz3ujYO3bCo+XZnNTiGOYux7jp7W/tO9UMQUbPCycvUVUFU+7e6Ey92kxc/uOT20rbQ0Lnsf7qhTuOht1d3dUr0RZDWwkoy6wIDAQABo4HKMIHHMB0GA1UdDgQWBBS8ADM8Teti33hvjjhonJYnLUevVDCBlwYDVR0jBIGPMIGMgBS8ADM8Teti33hvjjhonJYnLUevVKFxpG8wbTELMAkGA1UEBhMCSU4xEjAQBgNVBAgTCVRhbWlsbmFkdTEQMA4GA1UEBxMHQ2hlbm5haTEMMAoGA1UEChMDSENMMQ0wCwYDVQQLEwRDT0RDMRswGQYDVQQDExJUZXN0UHVycG9zZS1Jc3N1ZXKCAQAwDAYDVR0TBAUwAwEB/zANBgkqhkiG9w0BAQQFAAOBgQCwFmgIsBG1R87Qmj86JzbUTnYgJEk4Jd4cYguVZ60nmCNT3fThqL6D21sBPP4jbYVWjHl+0wCK/8z6L3VubYpYxdDt6DwSU1JR8PFovVBUSftRO3gyHLl76G2Pf3fhvBPkIhqJrE0WOhdjbU7+WTT+3UwJlyrxOK5/FMNMzWmY3A==\n-----END CERTIFICATE-----";

	String pemSSLCert = 
	    "-----BEGIN CERTIFICATE-----\nMIIDRTCCAq6gAwIBAgIBATANBgkqhkiG9w0BAQQFADBtMQswCQYDVQQGEwJJTjESMBAGA1UECBMJVGFtaWxuYWR1MRAwDgYDVQQHEwdDaGVubmFpMQwwCgYDVQQKEwNIQ0wxDTALBgNVBAsTBENPREMxGzAZBgNVBAMTElRlc3RQdXJwb3NlLUlzc3VlcjAeFw0wNDAyMTIyMDAxMTZaFw0wNTAyMTEyMDAxMTZaMGwxCzAJBgNVBAYTAklOMRIwEAYDVQQIEwlUYW1pbG5hZHUxEDAOBgNVBAcTB0NoZW5uYWkxDDAKBgNVBAoTA0hDTDENMAsGA1UECxMEQ09EQzEaMBgGA1UEAxMRVGVzdFB1cnBvc2UtUHJveHkwgZ8wDQYJKoZIhvcNAQEBBQADgY0AMIGJAoGBALRGkZDNGMVG0OhU87Bq3e7Maw4mApYxdKjlYsEhz83atWrfBx1BIGB0SQD2YgI44r3eHPWSMwIqzzyoEPPmU26UaR/nW7l08WiXm1UpxfxUhASk/WQxQFoWigMnTZ00CNCy4MCoffpEccxdguXEuK0nkH44n75lcHcCPJ3PtEwJAgMBAAGjgfUwgfIwCQYDVR0TBAIwADAsBglghkgBhvhCAQ0EHxYdT3BlblNTTCBHZW5lcmF0ZWQgQ2VydGlmaWNhdGUwHQYDVR0OBBYEFCa1dlfCJn0JjulFHxHMs4cvHUXWMIGXBgNVHSMEgY8wgYyAFLwAMzxN62LfeG+OOGiclictR69UoXGkbzBtMQswCQYDVQQGEwJJTjESMBAGA1UECBMJVGFtaWxuYWR1MRAwDgYDVQQHEwdDaGVubmFpMQwwCgYDVQQKEwNIQ0wxDTALBgNVBAsTBENPREMxGzAZBgNVBAMTElRlc3RQdXJwb3NlLUlzc3VlcoIBADANBgkqhkiG9w0BAQQFAAOBgQCtONUnm1aqructKTlfUwEo3iBByqomamnL87/z4TMsgsXC3fsfaG/iEwxEzYspLKWFORknafCLVkqUs9x8WgPZICMB+kCr5MYxtR7KVXNmKQek8sSdS3Ud1pGxWAXsjrUZCZGiV8RalAqIleEu8Ss/fp54VREnS/9MluqlKRs2Yw==\n-----END CERTIFICATE-----\n";
	
	CertificateFactory cf = CertificateFactory.getInstance("X.509");

	X509Certificate caCert = (X509Certificate)
	    cf.generateCertificate(
		new ByteArrayInputStream(pemCACert.getBytes()));

	X509Certificate sslCert = (X509Certificate)
	    cf.generateCertificate(
		new ByteArrayInputStream(pemSSLCert.getBytes()));
	
	if (verifySignature(caCert, sslCert))
	    System.out.println("Signature verified");
	else
	    System.out.println("Signature verification failed.");
    }
}
