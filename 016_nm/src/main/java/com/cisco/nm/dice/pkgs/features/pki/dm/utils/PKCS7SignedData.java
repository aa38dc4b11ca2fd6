/*
 * Decodes a PKCS #7 SignedData structure that has already been parsed into an ASN.1 sequence. It
 * fills fields with the version, the digest algorithm set, the encapsulated content, the
 * certificates, the CRLs and the signer infos. The public constructor calls decodeASN1, which
 * walks the sequence in order. That method hands the tagged [0] and [1] sets to decodeCerts and
 * decodeCRLs, and the untagged set to decodeSignerInfos. Getters expose the decoded results, and
 * certificates and CRLs stay null when their tags are absent.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.cert.CRLException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.Vector;

import org.bouncycastle.asn1.ASN1OutputStream;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.DERInteger;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.pkcs.ContentInfo;
import org.bouncycastle.asn1.pkcs.SignerInfo;

/**
 * PKCS #7 - SignedData.
 *
 * <p>SignerInfo ::= SEQUENCE {
 *       version Version,
 *       issuerAndSerialNumber IssuerAndSerialNumber,
 *       digestAlgorithm DigestAlgorithmIdentifier,
 *       authenticatedAttributes 
 *                 [0] IMPLICIT Attributes OPTIONAL,
 *       digestEncryptionAlgorithm DigestEncryptionAlgorithmIdentifier,
 *       encryptedDigest EncryptedDigest,
 *       unauthenticatedAttributes 
 *                 [1] IMPLICIT Attributes OPTIONAL
 *     }
 *
 *   EncryptedDigest ::= OCTET STRING
 *
 *   DigestAlgorithmIdentifier ::= AlgorithmIdentifier
 *
 *   DigestEncryptionAlgorithmIdentifier ::= AlgorithmIdentifier
 *
 * <p>SignedData ::= SEQUENCE {
 *       version CMSVersion,
 *       digestAlgorithms DigestAlgorithmIdentifiers,
 *       encapContentInfo EncapsulatedContentInfo,
 *       certificates \[0\] IMPLICIT CertificateSet OPTIONAL,
 *       crls \[1\] IMPLICIT RevocationInfoChoices OPTIONAL,
 *       signerInfos SignerInfos }
 *
 *   DigestAlgorithmIdentifiers ::= SET OF DigestAlgorithmIdentifier
 *
 *   SignerInfos ::= SET OF SignerInfo
 */
public class PKCS7SignedData extends PKCS7Content
{
    private static final boolean DEBUG = false;

    DERInteger version;

    ASN1Set digestAlgorithms;

    ContentInfo contentInfo;

    X509Certificate[] certs;

    X509CRL[] crls;

    SignerInfo[] signerInfos;

    /**
     * Leaves every decoded field null; the public constructor calls decodeASN1 right after this to
     * fill them.
     */
    PKCS7SignedData() 
    {
	super(2);
    }

    public PKCS7SignedData(ASN1Sequence signedData)
	throws CRLException, CertificateException, IOException
    {
	this();

	decodeASN1(signedData);
    }

    /**
     * Returns null if the structure had no [0] certificate set; otherwise the array is in the
     * reversed order built by decodeCerts.
     */
    public X509Certificate[] getCertificates()
    {
	return certs;
    }

    public X509CRL[] getCRLs()
    {
	return crls;
    }

    public ContentInfo getSignedContent()
    {
	return contentInfo;
    }

    /**
     * The first three elements are read by position and cast directly, so the sequence must follow
     * the SignedData grammar. A missing or mistyped leading element throws NoSuchElementException
     * or ClassCastException rather than one of the declared checked exceptions.
     */
    protected void decodeASN1(ASN1Sequence signedData)
	throws CRLException, CertificateException, IOException
    {
	Enumeration objects = signedData.getObjects();

	version = (DERInteger) objects.nextElement();

	digestAlgorithms = (ASN1Set) objects.nextElement();

	contentInfo = ContentInfo.getInstance(objects.nextElement());

	// The remaining elements are the optional tagged sets and the signer infos; tags other than 0
	// and 1 are skipped without error.
	while (objects.hasMoreElements()) {
	    
	    Object object = objects.nextElement();

	    if (object instanceof DERTaggedObject) {
		
		    int tagNo = ((DERTaggedObject)object).getTagNo();
		
		    switch (tagNo) {

		    case 0:
			// Certificates and CRLs use IMPLICIT tagging, so getInstance is called with explicit
			// set to false to read the tagged content directly as a SET.
			decodeCerts(DERSet.getInstance(
					((DERTaggedObject)object), false));
			break;

		    case 1:
			decodeCRLs(DERSet.getInstance(
				       ((DERTaggedObject)object), false));
			break;
		    }
		
	    } else {

		    // Any untagged element here is taken to be the SignerInfos set, and the cast fails on
		    // anything else.
		    ASN1Set signerInfos = (ASN1Set)object;
		    decodeSignerInfos(signerInfos);
		
	    }

	}

	signedData.getObjectAt(3);
    }

    /**
     * Converts each set element with SignerInfo.getInstance; an empty set yields a zero-length
     * array, not null.
     */
    protected void decodeSignerInfos(ASN1Set signerInfoSet)
    {
	Vector signerInfoVec = new Vector();

	Enumeration objects = signerInfoSet.getObjects();
      
	while (objects.hasMoreElements()) {
	    signerInfoVec.addElement(SignerInfo.getInstance(
					 objects.nextElement()));
	}

	signerInfos = new SignerInfo[signerInfoVec.size()];

	signerInfoVec.toArray(signerInfos);
    }

    /**
     * Each certificate arrives as an ASN.1 sequence and is re-encoded to bytes so the JCA X.509
     * factory can parse it. The first certificate stays at the end and every later one is pushed
     * to the front, so the result reverses the set order: A, B, C becomes [C, B, A].
     */
    protected void decodeCerts(ASN1Set certSet)
	throws CertificateException, IOException
    {
	if (certSet == null)
	    return;

	Vector certVec = new Vector();

	Enumeration objects = certSet.getObjects();

	byte[] certDER = null;
	ByteArrayOutputStream bos = null;
	ASN1OutputStream asn1OS = null;

	CertificateFactory cf = CertificateFactory.getInstance("X.509");

	while (objects.hasMoreElements()) {
	    
	    DERSequence cert = (DERSequence)objects.nextElement();

	    // cert.size() counts sequence elements, not bytes, so it is only a starting capacity; the
	    // stream grows as the full encoding is written.
	    bos = new ByteArrayOutputStream(cert.size());
	    asn1OS = new ASN1OutputStream(bos);
	    asn1OS.writeObject(cert);
	    
	    X509Certificate certificate = (X509Certificate)
		cf.generateCertificate(
		    new ByteArrayInputStream(bos.toByteArray()));

	    if (certVec.size() == 0) // Adding the EE Certificate
		certVec.addElement(certificate); // at the end
	    else // Inserting cert in front of EE Certificate.
		certVec.insertElementAt(certificate, 0);
	}

	certs = new X509Certificate[certVec.size()];

	certVec.toArray(certs);
    }

    /**
     * Follows the same re-encode-and-parse path as decodeCerts, but the CRLs keep the set order,
     * and a null set leaves crls null.
     */
    protected void decodeCRLs(ASN1Set crlSet)
	throws IOException, CRLException, CertificateException
    {
	if (crlSet == null)
	    return;

	Vector certVec = new Vector();

	Enumeration objects = crlSet.getObjects();

	byte[] certDER = null;
	ByteArrayOutputStream bos = null;
	ASN1OutputStream asn1OS = null;

	CertificateFactory cf = CertificateFactory.getInstance("X.509");

	while (objects.hasMoreElements()) {
	    
	    DERSequence cert = (DERSequence)objects.nextElement();

	    bos = new ByteArrayOutputStream(cert.size());
	    asn1OS = new ASN1OutputStream(bos);
	    asn1OS.writeObject(cert);
	    
	    X509CRL crl = (X509CRL)
		cf.generateCRL(
		    new ByteArrayInputStream(bos.toByteArray()));

	    certVec.addElement(crl); // at the end
	}

	crls = new X509CRL[certVec.size()];

	certVec.toArray(crls);
    }
}
