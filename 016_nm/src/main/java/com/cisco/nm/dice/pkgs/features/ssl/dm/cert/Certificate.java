package com.cisco.nm.dice.pkgs.features.ssl.dm.cert;

import java.io.Serializable;

/**
 * The Certificate Object represents the key store model for the PKI device management.
 */
public class Certificate implements Serializable
{
	public String _fileName; // file name of the certificate

	public String _subject; // subject

	public String _issuer; // issuer

	public String _validFrom; // from

	public String _validTill; // till

	public boolean isCA; // indicates if the certificate is a CA certificate.

	/**
	 * The type field holds one of these codes. Being an int, it starts at 0, TYPE_UNKNOWN, until
	 * set.
	 */
	public static final int TYPE_UNKNOWN = 0; // UNSUPPORTED certificate

	public static final int TYPE_X509 = 1; // SUPPORTED certificate

	// Indicates if the certificate is a self signed certificate
	// which signs itself or not.
	public boolean isSelfSigned;

	// The certificate type.
	int type;

	// A Unique string for every Certificate object.
	String uniqueID;

	// PEM string containing all the contents of certificate from
	// BEGIN CERTIFICATE To END CERTIFICATE
	String _pemCert;

	// Certificate Object.
	java.security.cert.Certificate _cert;

	// MD5 FingerPrint of the Object.
	String md5Fingerprint;

	// SHA1 Fingerprint of the Object.
	String sha1Fingerprint;

	public String getFileName()
	{
		return _fileName;
	}

	/**
	 * Models key certificates by _fileName. Renaming a certificate already stored leaves it under
	 * its old key, so getCertificate with the new name finds nothing.
	 */
	public void setfileName(String name)
	{
		_fileName = name;
	}

	/**
	 * Returns the original PEM string associated with the certificate.
	 * 
	 * @return the PEM string
	 */

	public String getpemCert()
	{
		return _pemCert;
	}

	/**
	 * Only stores the string; _cert and the fingerprints are not derived from it here.
	 */
	public void set_pemCert(String cert)
	{
		_pemCert = cert;
	}

	public String getSubject()
	{
		return _subject;
	}

	public void setSubject(String _subject)
	{
		this._subject = _subject;
	}

	public String getValidFrom()
	{
		return _validFrom;
	}

	public void setValidFrom(String from)
	{
		_validFrom = from;
	}

	public String getValidTill()
	{
		return _validTill;
	}

	public void setValidTill(String till)
	{
		_validTill = till;
	}

	public boolean isCA()
	{
		return isCA;
	}

	public void setCA(boolean isCA)
	{
		this.isCA = isCA;
	}

	public boolean isSelfSigned()
	{
		return isSelfSigned;
	}

	public void setSelfSigned(boolean isSelfSigned)
	{
		this.isSelfSigned = isSelfSigned;
	}

	public String getIssuer()
	{
		return _issuer;
	}

	public void setIssuer(String issuer)
	{
		_issuer = issuer;
	}

}
