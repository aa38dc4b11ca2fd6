/*
 * Parses a DER SubjectPublicKeyInfo for an RSA key and exposes it through the JCA RSAPublicKey
 * interface. The constructor reads the outer sequence and keeps the algorithm OID. It then decodes
 * the bit string contents a second time, as the PKCS #1 modulus and exponent sequence that backs
 * getModulus and getPublicExponent.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.utils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.interfaces.RSAPublicKey;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERObjectIdentifier;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.RSAPublicKeyStructure;

public class RSAPublicKeyInfo implements RSAPublicKey
{
    private DERObjectIdentifier algId;
    /**
     * Holds the bit string contents, which is the inner PKCS #1 key encoding rather than the whole
     * SubjectPublicKeyInfo.
     */
    private byte[] key;
    private RSAPublicKeyStructure keyStruct;

    public RSAPublicKeyInfo(byte[] pubKeyBytes)
	throws IOException
    {
	ASN1InputStream asn1Stream =
	    new ASN1InputStream(new ByteArrayInputStream(pubKeyBytes));

	// The input must be a SEQUENCE whose first element is the AlgorithmIdentifier sequence and
	// whose second is the BIT STRING; any other shape fails with ClassCastException.
	ASN1Sequence pubKeyInfo = (ASN1Sequence)asn1Stream.readObject();

	ASN1Sequence algInfo = (ASN1Sequence)pubKeyInfo.getObjectAt(0);
	algId = (DERObjectIdentifier)algInfo.getObjectAt(0);

	key = ((DERBitString)pubKeyInfo.getObjectAt(1)).getBytes();

	asn1Stream =
	    new ASN1InputStream(new ByteArrayInputStream(key));

	keyStruct = 
	    new RSAPublicKeyStructure((DERSequence)asn1Stream.readObject());
    }

    public DERObjectIdentifier getAlgorithmId()
    {
	return algId;
    }

    public byte[] getPublicKey()
    {
	return key;
    }

    public BigInteger getModulus()
    {
	return keyStruct.getModulus();
    }

    public BigInteger getPublicExponent()
    {
	return keyStruct.getPublicExponent();
    }

    /**
     * Returns the inner key bytes rather than a full X.509 encoding, which matches getFormat
     * reporting RAW.
     */
    public byte[] getEncoded()
    {
	return key;
    }

    public String getAlgorithm()
    {
	return "RSA";
    }

    public String getFormat()
    {
	return "RAW";
    }
}
