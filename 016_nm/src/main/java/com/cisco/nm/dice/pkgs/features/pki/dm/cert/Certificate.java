/*
 * Wraps a JDK certificate object for display and management: setCertificate caches whether an
 * X.509 certificate is self-signed or a CA, plus a brace-joined identifier, and these cached
 * fields feed the rest of the class. The static decode methods accept raw DER, PEM,
 * space-separated hex text, or a byte stream with a "certificate" marker before the DER. They all
 * route through decodeX509, which runs the JDK X.509 factory and can then check the validity
 * dates. Accessors, preview renderers and day-count helpers read the stored certificate, and every
 * X.509 cast is guarded by the type field. Preview text comes out as HTML or plain text, and MD5
 * and SHA1 fingerprints are computed lazily on the first fingerprint preview.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.cert;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.pki.Debug;
import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.dm.keypair.RSAKeyPair;
import com.cisco.nm.dice.pkgs.features.pki.dm.utils.Digest;
import com.cisco.nm.dice.pkgs.features.pki.dm.utils.DigestAlgorithm;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.sgz.security.Hex;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.security.Principal;
import java.security.PublicKey;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.x509.CRLDistPoint;
import org.bouncycastle.asn1.x509.DistributionPoint;

/** 
 * A class encapsulating the X509 certificates and streamlines the
 * interface to work with the certs.
 */

public class Certificate implements Serializable
{
	//--------------------------------------------------------------------
	// Static Global and Constants	
	// -------------------------------------------------------------------
	public static final int TYPE_UNKNOWN = 0;
	/**
	 * Almost every accessor casts to X509Certificate only when type equals this value; any other
	 * type makes them return null, -1, 0 or false.
	 */
	public static final int TYPE_X509 = 1;

	//--------------------------------------------------------------------
	// Variables (Public/Protected)
	// -------------------------------------------------------------------	
	public Vector trustpoints = new Vector();		
	/**
	 * Set from outside this class; when not null, the extension section of the preview prints it,
	 * with each newline turned into an indented line break.
	 */
	public String cdp;
	/**
	 * Only setCertificate sets these two flags, and it only ever sets them to true.
	 */
	public boolean isSelfSigned;  
	public boolean isCA;
	
	//--------------------------------------------------------------------
	// Variables (Private/Default)
	// -------------------------------------------------------------------
	int type;
	/**
	 * Built by the static getUniqueID from the issuer name, the decimal serial number and the
	 * processed subject name.
	 */
	String uniqueID;
	/**
	 * PEM text cache; the PEM decoders fill it with the formatted input, and getPEMCertificate
	 * fills it by encoding the DER on first use.
	 */
	String _pemCert;
	java.security.cert.Certificate _cert;
	
	/**
	 * Both fingerprints stay null until initFingerprint runs; getFingerprintPreview triggers it
	 * when the MD5 value is still null.
	 */
	String md5Fingerprint;
	String sha1Fingerprint;

	//--------------------------------------------------------------------
	// Constructors
	//--------------------------------------------------------------------	
	Certificate(){}
	
	/**
	 * Calls setCertificate, so the self-signed flag, the CA flag and the unique ID are ready as
	 * soon as construction finishes.
	 */
	public Certificate(java.security.cert.Certificate cert, int type)
	{
		this();			
		setCertificate(cert, type);	
	}

	//--------------------------------------------------------------------
	// Public Interface Methods (Certificate manipulations)
	//--------------------------------------------------------------------
	public void addTrustpoint(String trustpoint)
	{
		trustpoints.addElement(trustpoint);
	}

	/**
	 * Vector.removeElement drops only the first equal entry, and addTrustpoint accepts duplicates,
	 * so a name added twice needs two removals; the remaining count lets callers see when none are
	 * left.
	 */
	public int removeTrustpoint(String trustpoint)
	{
		trustpoints.removeElement(trustpoint);
		return trustpoints.size();
	}

	/**
	 * The vector is public and raw, but toArray into a String[] fails if any element is not a
	 * String.
	 */
	public String[] getTrustpoints()
	{
		String[] trustpointNames = new String[trustpoints.size()];
		trustpoints.toArray(trustpointNames);
		return trustpointNames;		
	}

	/**
	 * The certificate and type are stored before the X.509 branch runs, because getSubjectName
	 * reads _cert and type to build the ID.
	 */
	public void setCertificate(java.security.cert.Certificate cert, int type)
	{
		_cert = cert;
		this.type = type;
		
		if(type == TYPE_X509)
		{
			X509Certificate x509 = (X509Certificate)_cert;			 

			Principal issuerDN = x509.getIssuerDN();
			Principal subjectDN = x509.getSubjectDN();
			
			String issuerName = issuerDN.getName();
			// This is the processed subject name, with the OID substrings replaced by labels, so
			// the unique ID holds those labels rather than the raw OIDs.
			String subjectName = getSubjectName();
			
			// The certificate counts as self-signed when its issuer and subject Principals are
			// equal; a null subject leaves the flag unchanged.
			if(!(subjectDN == null))
			{
				if(issuerDN.equals(subjectDN))
					isSelfSigned = true;			 					
			}
			// getBasicConstraints returns -1 when the CA flag is absent and a path length (zero or
			// more) when it is present, so any value of zero or more marks a CA.
			if(x509.getBasicConstraints() >= 0)
				isCA = true;
					
			// Example: issuer "CN=A", serial 5 and subject "CN=B" give the ID "{CN=A,5,CN=B}".
			uniqueID = getUniqueID(issuerName, 
						x509.getSerialNumber().toString(), subjectName);
					
			x509 = null;
		}
	}

	/**
	 * Any failure is logged and swallowed, which leaves both fingerprints null; the preview then
	 * prints "null", and the next preview call tries again.
	 */
	void initFingerprint()
	{
		try
		{
			// Calculate both fingerprints once and cache them.
			md5Fingerprint = getFingerPrint(DigestAlgorithm.MD5);
			sha1Fingerprint = getFingerPrint(DigestAlgorithm.SHA1);
		}
		catch(Exception e)
		{
			Log.printStackTrace(e);
		}
	}

	public java.security.cert.Certificate getCertificate()
	{
		return _cert;		
	}	

	public int getStatus()
	{
		return CertificateModel.getStatus(this);
	}

	public String getStatusDescr()
	{
		return CertificateModel.getStatusDescr(this);
	}

	/**
	 * Returns null when no certificate is set; otherwise it returns the encoded form from the JDK
	 * certificate.
	 */
	public byte[] getDERCertificate() throws CertificateEncodingException
	{
		if(_cert != null)
			return _cert.getEncoded();
		
		return null;
	}

	public String getPEMCertificate()
	{
		try
		{
			// The PEM text is built once and reused afterwards; if encoding fails, the error is
			// logged and null is returned.
			if(_pemCert == null)
				_pemCert = PEM.getPEMCertificate(getDERCertificate());
		}
		catch(Exception ex)
		{
			Log.printStackTrace(ex);
		}
		
		return _pemCert;
	}

	public Date getValidStartDate()
	{
		Date date = null;

		if(type == TYPE_X509)
			date = ((X509Certificate)_cert).getNotBefore();		

		return date;
	}

	public Date getExpiryDate()
	{
		Date date = null;

		if(type == TYPE_X509)
			date = ((X509Certificate)_cert).getNotAfter();
		
		return date;
	}

	/**
	 * Any exception from checkValidity (expired or not yet valid) is swallowed and reported as
	 * false, as is a missing or non-X.509 certificate.
	 */
	public boolean isValid()
	{
		try
		{
			if(!(_cert == null) && type == TYPE_X509)
			{
				((X509Certificate)_cert).checkValidity();				
				return true;
			}
		}
		catch(Exception ex){}
		
		return false;
	}

	/**
	 * Returns -1 when notBefore is still in the future, and otherwise returns the whole days until
	 * notAfter, which is also -1 once notAfter has passed.
	 */
	public int getValidDays()
	{
		int validDays = 0;
		
		if(!(_cert == null) && type == TYPE_X509)
		{
			// getDaysUntil returns -1 for a date at or before now, so any other result means the
			// start date has not yet been reached.
			if(getDaysUntil(((X509Certificate)_cert).getNotBefore()) > -1)
			{
				return -1;
			}
			
			validDays = getDaysUntil(((X509Certificate)_cert).getNotAfter());
		}

		return validDays;
		
	}

	public int getVersion()
	{
		if(!(_cert == null) && type == TYPE_X509)
			return ((X509Certificate)_cert).getVersion();
		
		return -1;
	}

	/**
	 * For non-X.509 or missing certificates this returns null; with no subject DN it falls back to
	 * the joined subject alternative names.
	 */
	public String getSubjectName()
	{
		String subjectName = null;

		if(!(_cert == null) 
			&& type == TYPE_X509)
		{
			X509Certificate x509 = (X509Certificate)_cert;

			Principal subjectDN = x509.getSubjectDN();

			if(subjectDN == null )
				subjectName = getSubjectAltName();
			else
			{
				subjectName = subjectDN.getName();
				
				// Replace attribute OIDs in the name with readable labels
				int idx = 0;
				
				// Each of the three OID constants is searched for once, so only its first
				// occurrence in the name is replaced by the matching label.
				idx = subjectName.indexOf(X500RDN.OID_UNSTRUCTURED_NAME);
				
				if(idx != -1)
				{
					subjectName = subjectName.substring(0,idx)
					+ X500RDNType.unstructuredName.getLabel()
					+ subjectName.substring(
					 idx + X500RDN.OID_UNSTRUCTURED_NAME.length());
				}
			
				idx = subjectName.indexOf(X500RDN.OID_SERIALNUMBER);
				
				if(idx != -1)
				{
					subjectName = subjectName.substring(0,idx)
					+ X500RDNType.serialNumber.getLabel()
					+ subjectName.substring(
					  idx + X500RDN.OID_SERIALNUMBER.length());
				}
				
				idx = subjectName.indexOf(X500RDN.OID_UNSTRUCTURED_IPADDR);
				if(idx != -1)
				{
					subjectName = subjectName.substring(0,idx) 
					+ X500RDNType.unstructuredIPAddress.getLabel()
					+ subjectName.substring(
					idx + X500RDN.OID_UNSTRUCTURED_IPADDR.length());
				}
			}
		}

		return subjectName;
	}

	/**
	 * Returns the raw issuer DN, with no OID-to-label replacement, unlike getSubjectName.
	 */
	public String getIssuerName() 
	{
		if(!(_cert == null) && type == TYPE_X509)
			return ((X509Certificate)_cert).getIssuerDN().getName();
		
		return null;
	}

	/**
	 * Checks the runtime class instead of the type field, then returns the serial as a decimal
	 * string.
	 */
	public String getSerialNumber()
	{
		if( _cert != null && _cert instanceof X509Certificate )
		{
			return ((X509Certificate)_cert).getSerialNumber().toString();
		}
		return null;
	}
	
	public String getUniqueID()
	{
		return uniqueID;
	}

	/**
	 * The JDK returns each alternative name as a two-item list of type code and value, so each
	 * entry shows up in list form, and entries are joined with ", ".
	 */
	public String getIssuerAltName()
	{
		StringBuffer sb = new StringBuffer();

		X509Certificate x509 = (X509Certificate)_cert;

		try
		{
			Collection altNames = null;

			// An empty string comes back when the extension is missing or empty, or when parsing
			// fails.
			if(!((altNames = x509.getIssuerAlternativeNames()) == null) 
				&& !altNames.isEmpty())
			{
				Iterator it = altNames.iterator();
				while(it.hasNext())
				{
					if(sb.length() > 0)
					{
						sb = sb.append(", ").append(it.next());
					}
					else
					{
						sb = sb.append(it.next());
					}
				}
			}
		}
		catch(CertificateParsingException ex){}

		return sb.toString();
	}

	/**
	 * Works like getIssuerAltName but for the subject extension; getSubjectName relies on this
	 * when the subject DN is null.
	 */
	public String getSubjectAltName()
	{
		StringBuffer sb = new StringBuffer();

		X509Certificate x509 = (X509Certificate)_cert;

		try
		{
			Collection altNames = null;

			if(!((altNames = x509.getSubjectAlternativeNames()) == null) 
				&& !altNames.isEmpty())
			{
				Iterator it = altNames.iterator();
				while(it.hasNext())
				{
					if(sb.length() > 0)
					{
						sb = sb.append(", ").append(it.next());
					}
					else
					{
						sb = sb.append(it.next());
					}
				}
		}
		}
		catch(CertificateParsingException ex){}
		
		return sb.toString();
	}

	/**
	 * The array index follows the key-usage bit order of X.509, and each label ends with ", "
	 * except the last.
	 */
	public String getKeyUsage()
	{
		StringBuffer sb = new StringBuffer();

		X509Certificate x509 = (X509Certificate)_cert;
		boolean [] usageBits = x509.getKeyUsage();

		if(!(usageBits == null))
		{
			sb = usageBits[0] ? sb.append("Digital Signature, ") : sb;
			sb = usageBits[1] ? sb.append("Non-Repudiation, ") : sb;
			sb = usageBits[2] ? sb.append("Key Encipherment, ") : sb;
			sb = usageBits[3] ? sb.append("Data Encipherment, ") : sb;
			sb = usageBits[4] ? sb.append("Key Agreement, ") : sb;
			sb = usageBits[5] ? sb.append("Certificate Signing, ") : sb;
			sb = usageBits[6] ? sb.append("CRL Signing, ") : sb;
			sb = usageBits[7] ? sb.append("Encipher Only, ") : sb;
			sb = usageBits[8] ? sb.append("Decipher Only") : sb;
		}

		String usage = sb.toString();
		
		// Example: bits 0 and 5 set give "Digital Signature, Certificate Signing, ", and cutting
		// at the last comma leaves "Digital Signature, Certificate Signing".
		if(usage.endsWith(", "))
			usage = usage.substring(0, usage.lastIndexOf(","));
		
		return usage;
	}

	public PublicKey getPublicKey()
	{
		return _cert.getPublicKey();
	}
	
	public String getPreview(boolean html)
	{
		return toDisplayStr(html, false, false);
	}

	public String getPreview(boolean html, boolean showDigestFirst)
	{
		return toDisplayStr(html, false, showDigestFirst);
	}

	public String getPreview(boolean html, String indent)
	{
		return toDisplayStr(html, false, false, indent);
	}

	/**
	 * This overload always renders HTML; a null colour leaves values untagged, and any other value
	 * is wrapped in a FONT tag of that colour.
	 */
	public String getPreview(String indent, String valColor)
	{
		if(valColor == null)
			return toDisplayStr(true, false, false, indent, "", "");

		return toDisplayStr(true, false, false, indent, 
			"<FONT COLOR=\"" + valColor + "\">", "</FONT>");
	}

	String toDisplayStr(boolean html, boolean verbose, boolean showDigestFirst)
	{
		return toDisplayStr(html, verbose, showDigestFirst, "");
	}

	String toDisplayStr(boolean html, boolean verbose, boolean showDigestFirst, String indent)
	{
		return toDisplayStr(html, verbose, showDigestFirst, indent, 
			"<FONT COLOR=\"#0066CC\">", "</FONT>");
	}
	
	/**
	 * Builds the preview as label/value lines: the fingerprint goes first or last, then the
	 * version, serial, signature algorithm, issuer, subject, validity and public key, and then the
	 * v3 extensions. In plain-text mode the value tags are dropped and spaces replace the HTML
	 * entities.
	 */
	String toDisplayStr(boolean html, boolean verbose, boolean showDigestFirst, 
		String indent, String valBeginTag, String valEndTag)
	{
		StringBuffer sb = new StringBuffer();
		StringBuffer extns = new StringBuffer();

		X509Certificate x509 = (X509Certificate)_cert;
		// Both label markers are empty in either mode, so labels carry no markup.
		String LABEL_B = html ? "" : "";
		String LABEL_E = html ? "" : "";
		String EOL = html ? "<BR>\n" : "\n";
		String VAL_B = html ? valBeginTag : "";
		String VAL_E = html ? valEndTag : "";
		String BSP = html ? "&nbsp;" : " ";
		String TAB = html ? "&nbsp;&nbsp;&nbsp;&nbsp;" : "    ";

		// The fingerprint block is added here or at the very end, depending on showDigestFirst,
		// but never in both places.
		if(showDigestFirst)
			sb = sb.append(getFingerprintPreview(html, indent, valBeginTag, valEndTag));

		sb = sb.append(EOL);

		sb = sb.append(LABEL_B).append(indent).append("Version:").append(BSP).append(LABEL_E);
		sb = sb.append(VAL_B);
		sb = sb.append('V').append(x509.getVersion()).append(VAL_E + EOL);

		sb = sb.append(LABEL_B).append(indent).append("Serial Number:").append(BSP).append(LABEL_E);
		sb = sb.append(VAL_B);
		sb = sb.append(RSAKeyPair.getHexString(x509.getSerialNumber().toByteArray())).append(VAL_E + EOL);

		sb = sb.append(LABEL_B).append(indent).append("Signature Algorithm:").append(BSP).append(LABEL_E);
		sb = sb.append(VAL_B);
		sb = sb.append(x509.getSigAlgName()).append(VAL_E + EOL);

		sb = sb.append(LABEL_B).append(indent).append("Issuer:").append(BSP + BSP + BSP).append(LABEL_E);
		sb = sb.append(VAL_B);
		sb = sb.append(x509.getIssuerDN()).append(VAL_E + EOL);

		sb = sb.append(LABEL_B).append(indent).append("Subject:").append(BSP).append(LABEL_E);
		sb = sb.append(VAL_B);
		sb = sb.append(x509.getSubjectDN()).append(VAL_E + EOL);

		sb = sb.append(LABEL_B).append(indent).append("Validity" + LABEL_E + EOL);

		sb = sb.append(TAB).append(LABEL_B);
		sb = sb.append(indent).append("Not Before:").append(BSP).append(LABEL_E);
		sb = sb.append(VAL_B);
		sb = sb.append(x509.getNotBefore()).append(VAL_E + EOL);

		sb = sb.append(TAB).append(LABEL_B);
		sb = sb.append(indent).append("Not After:" + BSP + BSP + BSP).append(BSP).append(LABEL_E);
		sb = sb.append(VAL_B);
		sb = sb.append(x509.getNotAfter()).append(VAL_E + EOL);

		sb = sb.append(LABEL_B); 
		sb = sb.append(indent).append("Subject Public Key Information").append(LABEL_E).append(EOL);
	
		sb = sb.append(TAB).append(LABEL_B);
		sb = sb.append(indent).append("Public Key Algorithm:" + BSP).append(LABEL_E);
		sb = sb.append(VAL_B);
		sb = sb.append(x509.getPublicKey().getAlgorithm()).append(VAL_E + EOL);

	    try
		{
			if(verbose)
			{
				sb = sb.append(TAB).append(LABEL_B);
				sb = sb.append(indent).append("Public Key:").append(LABEL_E).append(EOL);
				sb = sb.append(TAB + TAB);
			}
			else
				sb = sb.append(TAB);

			// Any exception while decoding the key, for example a non-RSA key, is swallowed below;
			// this ends the key lines early, but the extensions and the trailing fingerprint still
			// print.
			RSAKeyPair kp = RSAKeyPair.decodeX509DERPublicKey(x509.getPublicKey().getEncoded());

			sb = sb.append(LABEL_B).append(indent).append("Modulus:" + BSP).append(LABEL_E);
			sb = sb.append(VAL_B);
			
			// Shows the key size from the decoded key pair instead of the modulus value itself.
			sb = sb.append(kp.keySize).append(VAL_E + EOL);

			if(verbose)
			{
				String publicKey = RSAKeyPair.getHexString(kp.getModulus(), ":");

				// The colon-separated hex modulus is cut into 78-character lines; example: 383
				// characters give four full lines (312) and a fifth line of 71.
				int lines = publicKey.length()/78;

				int startIdx = 0, endIdx = 78;

				for(int idx = 0; idx < lines; idx++)
				{
					sb = sb.append(indent).append(TAB + TAB + VAL_B);
					sb = sb.append(publicKey.substring(startIdx, endIdx)).append(VAL_E + EOL);
					startIdx = endIdx;
					endIdx +=78;
				}

				// Prints the remainder when the length is not a multiple of 78; an exact multiple
				// adds no extra line.
				if(startIdx < publicKey.length())
				{
					sb = sb.append(indent).append(TAB + TAB + VAL_B);			
					sb = sb.append(publicKey.substring(startIdx)).append(VAL_E + EOL);					
				}

				sb = sb.append(indent).append(TAB + TAB);
				sb = sb.append(LABEL_B).append("Exponent:" + BSP).append(LABEL_E);
				sb = sb.append(VAL_B);
			
				sb = sb.append("0x" + RSAKeyPair.getHexString(kp.getExponent())).append(VAL_E + EOL);
			}
		}
		catch(Exception ex){}
		
		//If certificate is not X509 V3 there are no extensions, 
		//so dont show them
		
		if(x509.getVersion() != 3)
			return sb.toString();
		
		// Extension lines go into a separate buffer so that the heading is only written when at
		// least one extension line exists.
		if(!(x509.getKeyUsage() == null))
		{
			extns = extns.append(TAB).append(LABEL_B);
			extns = extns.append(indent).append("Key Usage:" + BSP).append(LABEL_E);
			extns = extns.append(VAL_B);
			
			extns = extns.append(getKeyUsage()).append(VAL_E + EOL);
		}

		// Subject alternative name extension
		if(!(x509.getExtensionValue("2.5.29.17") == null))
		{
			extns = extns.append(indent).append(TAB).append(LABEL_B);
			extns = extns.append("Subject Alternate Name:" + BSP).append(LABEL_E);
			extns = extns.append(VAL_B);
			
			extns = extns.append(getSubjectAltName()).append(VAL_E + EOL);
		}
		
		// Issuer alternative name extension
		if(!(x509.getExtensionValue("2.5.29.18") == null))
		{
			extns = extns.append(TAB).append(LABEL_B);
			extns = extns.append(indent).append("Issuer Alternate Name:" + BSP).append(LABEL_E);
			extns = extns.append(VAL_B);
			
			extns = extns.append(getIssuerAltName()).append(VAL_E + EOL);
		}
						
		// A CA certificate shows its path-length constraint, which can be Integer.MAX_VALUE when
		// the certificate sets no limit.
		if(x509.getBasicConstraints() >= 0)
		{
			extns = extns.append(TAB).append(LABEL_B);
			extns = extns.append(indent).append("Basic Constraints:" + BSP).append(LABEL_E);
			extns = extns.append(VAL_B);

			extns = extns.append("Subject Type is CA, Path Length Constraint is ");
			extns = extns.append(x509.getBasicConstraints()).append(VAL_E + EOL);
		}
		
		if(!(cdp == null))
		{
			extns = extns.append(TAB).append(LABEL_B);
			extns = extns.append(indent).append("CRL Distribution Point:" + LABEL_E + EOL);
			extns  = extns.append(VAL_B);

			extns = extns.append(TAB + BSP);
			// Each newline in the distribution point text becomes a line break followed by an
			// indent, so multi-line values stay aligned under the heading.
			extns = extns.append(cdp.replaceAll("\n", (EOL + TAB + BSP)));
			extns = extns.append(VAL_E + EOL);	
		}
		
		if(extns.length() > 0)
		{
			sb = sb.append(LABEL_B);
			sb = sb.append(indent).append("X509v3 Extensions").append(LABEL_E + EOL);
			sb = sb.append(extns);
		}

		// The early return for non-v3 certificates comes before this line, so those previews never
		// include the trailing fingerprint.
		if(!showDigestFirst)
		 	sb = sb.append(getFingerprintPreview(html, indent, valBeginTag, valEndTag));

		return sb.toString();
	}

	public String getFingerprintPreview(boolean html)
	{
		return getFingerprintPreview(html, "");
	}

	public String getFingerprintPreview(boolean html, String indent)
	{
		return getFingerprintPreview(html, indent, "<FONT COLOR=\"#0066CC\">", "</FONT>");	}

	/**
	 * Plain-text mode or a null colour gives untagged values; otherwise the colour goes into a
	 * FONT tag.
	 */
	public String getFingerprintPreview(boolean html, String indent, String valColor)
	{
		if(!html || valColor == null)
			return getFingerprintPreview(html, indent, "", "");
		
		return getFingerprintPreview(true, indent, 
			"<FONT COLOR=\"" + valColor + "\">", "</FONT>");
	}

	String getFingerprintPreview(boolean html, String indent,
			String valBeginTag, String valEndTag)
	{
		String LABEL_B = html ? "" : "";
		String LABEL_E = html ? "" : "";
		String EOL = html ? "<BR>\n" : "\n";
		String VAL_B = html ? valBeginTag : "";
		String VAL_E = html ? valEndTag : "";
		String TAB = html ? "&nbsp;&nbsp;&nbsp;&nbsp;" : "    ";

		StringBuffer sb = new StringBuffer();

		// Only the MD5 field is tested, so if MD5 succeeded but SHA1 failed, SHA1 stays null and
		// is never retried.
		if(md5Fingerprint == null)
			initFingerprint();

		sb = sb.append(LABEL_B);
		sb = sb.append(indent).append("Certificate Fingerprint").append(LABEL_E).append(EOL);
		sb = sb.append(TAB).append(LABEL_B).append(indent).append("MD5:  ").append(LABEL_E);
		sb = sb.append(VAL_B).append(md5Fingerprint).append(VAL_E).append(EOL);
		sb = sb.append(TAB).append(LABEL_B).append(indent).append("SHA1: ").append(LABEL_E);
		sb = sb.append(VAL_B).append(sha1Fingerprint).append(VAL_E).append(EOL);

		return sb.toString();
	}
	//-----------------------------------------------------------------
	//  Utility Methods
	//----------------------------------------------------------------
	public boolean hasExpired()
	{
		// Works with whole days: a notAfter later today gives 0 days, so the certificate does not
		// count as expired until notAfter itself has passed.
		if(!(_cert == null) && type == TYPE_X509)
		{
			return (getDaysUntil(((X509Certificate)_cert).getNotAfter()) < 0);
		}

		return false;
	}

	public void checkValidity() throws CertificateException
	{
		if(!(_cert == null) && type == TYPE_X509)
		{
			((X509Certificate)_cert).checkValidity();
		}
	}

	/**
	 * Returns the raw extension bytes as lowercase hex, each followed by ":" and without zero
	 * padding; example: bytes 0x04 and 0x30 give "4:30:". The outer octet string is unwrapped and
	 * the CRLDistPoint is parsed, but the result is not used.
	 */
	String getCDP()
	{
		StringBuffer sb = new StringBuffer();

		X509Certificate x509 = (X509Certificate)_cert;

		// CRL distribution points extension
		byte[] cdpExtn = x509.getExtensionValue("2.5.29.31");

		if(!(cdpExtn == null))
		{
			// getExtensionValue returns the DER-encoded OCTET STRING wrapper, so one readObject
			// here and a second stream over its octets are needed to reach the extension content.
			ASN1InputStream asn1 = new ASN1InputStream(
					new ByteArrayInputStream(cdpExtn));

			try 
			{
				DEROctetString cdpVal = (DEROctetString)asn1.readObject();
	
				asn1 = new ASN1InputStream(new ByteArrayInputStream(cdpVal.getOctets()));
		
				CRLDistPoint cdp = CRLDistPoint.getInstance((Object)asn1.readObject());

				DistributionPoint[] dps = cdp.getDistributionPoints();
			
				for(int idx = 0; idx < dps.length; idx++)
				{
				}
				
			} 
			catch (IOException e) 
			{
				e.printStackTrace();
			}			  
			
				
			for(int idx = 0; idx < cdpExtn.length; idx++)
			{
				sb = sb.append(Integer.toHexString(0xff & cdpExtn[idx])).append(":");
			}
		}

		return sb.toString();
	}
	
	/**
	 * Returns null when no certificate is set or encoding fails; otherwise it digests the DER
	 * bytes and adds a space after each two-byte group.
	 */
	String getFingerPrint(DigestAlgorithm algorithm)
	{
		byte[] digest = null;
		StringBuffer sb = new StringBuffer();
		
		if(_cert == null)
			return null;
		
		try
		{
			digest = Digest.getDigest(getDERCertificate(), algorithm);
		}
		catch(CertificateEncodingException ex)
		{
			Log.printStackTrace(ex);
			return null;
		}

		// The loop steps two bytes at a time, which covers the whole digest only when its length
		// is even.
		for(int idx = 0; idx < digest.length; idx += 2)
		{
			sb.append(Hex.toString(digest, idx, 2)).append(" ");
		}
		
		return sb.toString();	
	}

	/**
	 * Returns -1 for a date at or before the current moment; otherwise each millisecond value is
	 * divided into whole days since the epoch and the day counts are subtracted.
	 */
	public static int getDaysUntil(java.util.Date date)
	{
		int days = -1;
		
		java.util.Date today = Calendar.getInstance().getTime();

		long timeToday = today.getTime();

		long timeTarget = date.getTime();

		if(timeTarget > timeToday)
		{
			// Truncating both values separately counts day-boundary crossings, not elapsed 24-hour
			// periods; example: 23:00 today to 01:00 tomorrow gives 1.
			timeToday = timeToday/(60*60*1000*24);

			timeTarget = timeTarget/(60*60*1000*24);

			days = (int)(timeTarget - timeToday);
		}

		return days;		
	}

	/**
	 * The parts are joined as-is with no escaping, so commas inside the names also appear inside
	 * the ID.
	 */
	public static String getUniqueID(String issuerDN, String serialNumber, String subjectDN)
	{
		StringBuffer sb = new StringBuffer();
	
		sb = sb.append('{').append(issuerDN).append(',');

		sb = sb.append(serialNumber).append(',');

		sb = sb.append(subjectDN).append('}');		

		return sb.toString();
	}


	
	//-----------------------------------------------------------------
	//  Static Certificate Parsing Methods
	//----------------------------------------------------------------
	public static Certificate decodeX509File(String fileName, String certID) throws DiceException
	{
		Certificate cert = null;
		
		// A null, empty or blank file name is rejected before any I/O; certID is only used in
		// error messages and for opening the file.
		if(fileName == null || fileName.trim().equals(""))
			throw new DiceException(MessageFormat.format(
				"Specify a valid {0} certificate file.", new String[]{certID}));
		
		try 
		{
			InputStream is = DMHelper.getFileInputStream(fileName, certID);		
			
			byte[] bytes;
			try {
				bytes = DMHelper.toByteArray(is);
			} finally {
				is.close();
			}
					
			// A first byte of 0x30 followed by 0x82 is read as binary DER, and anything else goes
			// to the PEM parser, including DER whose length uses a different encoding.
			ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
			// Binary DER starts with a SEQUENCE tag and a two byte length
			if(bytes.length > 2 &&
				bytes[0] == 0x30 && (0xff & bytes[1]) == 0x82)
			{
				cert = decodeX509(bis, true);			
			}
			else
				cert = decodeX509PEM(bis, true);		
		} 
		catch (CertificateNotYetValidException e) 
		{
			// The not-yet-valid and expired exceptions are subclasses of CertificateException, so
			// their catch blocks must stay above the general one to keep their specific messages.
			throw new DiceException(MessageFormat.format(
				"{0} certificate is not yet valid.", new String[]{certID}));
		} 
		catch (CertificateExpiredException e) 
		{
			throw new DiceException(MessageFormat.format(
				"Validity of the {0} certificate has expired.", new String[]{certID}));
		} 
		catch(CertificateException e)
		{
			throw new DiceException(MessageFormat.format(
				"{0} certificate is invalid.", new String[]{certID}));
		}
		catch (Exception e) 
		{	
			Log.printStackTrace(e);
			throw new DiceException(MessageFormat.format(
				"{0} certificate is invalid.", new String[]{certID}));
		}
		
		return cert;
	}
	
	public static Certificate decodeX509PEM(InputStream in) throws CertificateException, IOException 
	{
        return decodeX509PEM(in, false);
    }

	/**
	 * PEM.format normalises the stream into PEM text, the JDK factory then parses that text, and
	 * the same text becomes the cached PEM so that getPEMCertificate returns it without
	 * re-encoding.
	 */
	public static Certificate decodeX509PEM(InputStream in, boolean checkValidity) 
			throws CertificateException, IOException 
	{
		Certificate cert = null;
		
		String pemStr = null;

		pemStr = PEM.format(in, 1);
		
		ByteArrayInputStream bis = new ByteArrayInputStream(pemStr.getBytes());
		
		cert = Certificate.decodeX509(bis, checkValidity);

		cert._pemCert = pemStr;				
		
		return cert;
	}

	/**
	 * Error messages fill the placeholder with an empty string, so they begin with " certificate".
	 */
	public static Certificate decodeX509PEM(String pemStr, boolean checkValidity) 
                        throws DiceException
	{
		Certificate cert = null;
		try
		{
			pemStr = PEM.format(pemStr, 1);

			ByteArrayInputStream bis = new ByteArrayInputStream(pemStr.getBytes());

			cert = Certificate.decodeX509(bis, checkValidity);

			cert._pemCert = pemStr;
		}
		catch(java.security.cert.CertificateNotYetValidException e) 
		{
			throw new com.cisco.nm.dice.DiceException(MessageFormat.format(
							     "{0} certificate is not yet valid.", new String[]{""}));
		}
		catch(java.security.cert.CertificateExpiredException e) 
		{
			throw new com.cisco.nm.dice.DiceException(MessageFormat.format(
							     "Validity of the {0} certificate has expired.", new String[]{""}));
		}
		catch(Exception ex)
		{
			// CertificateException counts as expected bad input and is not logged; every other
			// failure is logged first, and all of them become the same invalid-certificate
			// message.
			if(!(ex instanceof CertificateException))
				Log.printStackTrace(ex);

			throw new com.cisco.nm.dice.DiceException(MessageFormat.format(
				"{0} certificate is invalid.", new String[]{""}));
		}

		return cert;
	}

	/**
	 * Tokens that Hex.fromString rejects are logged and skipped, so the remaining bytes are still
	 * parsed; the result is decoded without a validity check.
	 */
	public static Certificate decodeAsciiX509DER(InputStream in) 
		throws CertificateException, IOException 
	{
		//Reads the entire contents of the input stream as space separated
		//hex tokens
		BufferedReader reader = new BufferedReader(new InputStreamReader(in));
		
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bos);

		String line = null;
		String token = null;

		StringTokenizer st = null;

		while((line = reader.readLine()) != null)
		{
			st = new StringTokenizer(line, " ");
			while(st.hasMoreElements())
			{
				token = st.nextToken().trim();
				
				try
				{
					byte[] bytes = Hex.fromString(token);
						
					dos.write(bytes);						
				}
				catch(Exception ex)
				{
					Log.printStackTrace(ex);
				}
			}
		}

		// When the debug flag is set, the rebuilt DER bytes are logged as a hex dump before
		// parsing.
		byte[] derBytes = bos.toByteArray();

		if(Debug.debugCertDM)
		{
			Log.println(Hex.dumpString(derBytes));
		}
		
		ByteArrayInputStream bis = new ByteArrayInputStream(derBytes);

		return decodeX509(bis);
	}

    public static Certificate decodeX509(InputStream in) throws CertificateException 
	{
    	return decodeX509(in, false);
    }

	/**
	 * setCertificate runs before checkValidity because checkValidity only acts once the type is
	 * X.509; validity failures propagate as CertificateNotYetValidException or
	 * CertificateExpiredException.
	 */
	public static Certificate decodeX509(InputStream in, boolean checkValidity) 
                                                throws CertificateException 
    {
		Certificate cert = new Certificate();
		CertificateFactory cf = CertificateFactory.getInstance("X.509"); 

		cert.setCertificate(cf.generateCertificate(in), TYPE_X509);

		if(checkValidity)
			cert.checkValidity();
		
		return cert;
    }

	public static Certificate decodeX509DER(InputStream in, boolean checkValidity) 
         throws Exception
	{
		// Tries the bytes as plain DER first; if that leaves no certificate, it searches for the
		// ASCII marker. An Exception is thrown when neither attempt yields a certificate.
		Certificate cert = new Certificate();
		CertificateFactory cf = CertificateFactory.getInstance("X.509"); 

		
		byte[] derData = readBytes(in);

		if(	derData[0] == 0x30 && 
			(0xff & derData[1]) == 0x82 )
		{
			try
			{
				in = new ByteArrayInputStream(derData);
				
				cert.setCertificate(cf.generateCertificate(in), Certificate.TYPE_X509);
			}
			catch(CertificateEncodingException ex)
			{
				ex.printStackTrace();
			}
		}
		
		String certID = null;
		int startIdx = -1;

		// The search stops 13 bytes before the end so that the 11 marker bytes and the two header
		// bytes at idx + 11 and idx + 12 stay in bounds.
		if(cert.getCertificate() == null)
		{
			// scan thru the bytes searching for "certificate"
			// followed by the DER header bytes 30 82
	
	
			for(int idx = 0; idx < derData.length - 13; idx++)
			{
				if(derData[idx] == (byte)'c')
				{
					certID = new String(derData, idx, 11);
					
					if(certID.equals("certificate") && 
						derData[idx + 11] == 0x30 &&
						(0xff & derData[idx + 12]) == 0x82)
					{
						startIdx = idx + 11;
						break;
					}
				}
			}
		
			if(startIdx > -1)
			{
				in = new ByteArrayInputStream(derData, startIdx, (derData.length - startIdx));
			
				cert.setCertificate(cf.generateCertificate(in), TYPE_X509);
			}
		}	

		// A null certificate here means that neither the DER attempt nor the marker search
		// produced one.
		if(cert.getCertificate() == null)
			throw new Exception("Error decoding the certificate.");
		
		if(checkValidity)
			cert.checkValidity();

		return cert;
	}
	
	//-----------------------------------------------------------------
	//  Static Utility Methods
	//----------------------------------------------------------------
 	public static boolean isValid(X509Certificate cert)
	{
		// Wrapping the certificate reuses the instance isValid, so any validity exception is
		// reported as false.
		Certificate c = new Certificate(cert, TYPE_X509);
		
		return c.isValid();
	}

	public static boolean isCA(X509Certificate cert)
	{
		return (cert.getBasicConstraints() >= 0);
	}

	public static boolean isCA(Certificate cert)
	{
		return isCA((X509Certificate)cert.getCertificate());
	}

	/**
	 * Converts the two validity exceptions into DiceException messages that name the certificate
	 * by ID.
	 */
	public static void checkValidity(X509Certificate cert, String ID)
														throws DiceException
	{
		try
		{
			cert.checkValidity();
		}
		catch(CertificateNotYetValidException ex)
		{
			throw new DiceException(MessageFormat.format(
				"{0} certificate is not yet valid.", new String[]{ID}));
		}
		catch(CertificateExpiredException ex)
		{
			throw new DiceException(MessageFormat.format(
				"Validity of the {0} certificate has expired.", new String[]{ID}));
		}
	}

	public boolean isSelfSigned()
	{
		return isSelfSigned((X509Certificate)_cert);
	}
	/**
	 * This recomputes the same Principal-equality test that setCertificate applies, straight from
	 * the certificate.
	 */
	public static boolean isSelfSigned( X509Certificate cert)
	{
		Principal subjectDN = cert.getSubjectDN();
		Principal issuerDN = cert.getIssuerDN();

		return (!(subjectDN == null) && issuerDN.equals(subjectDN));
	}

	//-----------------------------------------------------------------
	//  Private Static Utility Methods
	//----------------------------------------------------------------
	static byte[] readBytes(InputStream in) throws IOException
	{
		// Reads only while available() reports bytes waiting, so a stream that reports zero before
		// it ends stops the read early.
		int bufSize = 1024;
	
		byte[] buf = new byte[bufSize];
	
		int read = 0;
		int avail = 0;

		int bufPtr = 0;
	
		while((avail = in.available()) > 0)
		{
			if(bufPtr + avail > buf.length)
			{
				// Grow the buffer, padding by 512 bytes unless the
				// needed size is a multiple of 512
				int newSize = bufPtr + avail;
				
				// Example: 1000 bytes held plus 100 available gives 1100, which is not a multiple
				// of 512, so the new buffer holds 1612 bytes.
				if(newSize % 512 > 0)
					newSize = newSize + 512;
				
				byte[] tmpBuf = new byte[newSize];
				
				System.arraycopy(buf, 0, tmpBuf, 0, bufPtr);				
				buf = tmpBuf;
			}
		
			// read may return fewer bytes than asked for; the pointer moves on by the actual
			// count.
			read = in.read(buf, bufPtr, avail);
			
			bufPtr += read; 
			
		}
		byte[] bytes = new byte[bufPtr];
		System.arraycopy(buf, 0, bytes, 0, bufPtr);
		
		return bytes;
	}

	/**
	 * Splits on ';' and ',' and keeps each value after the first '='; example: "CN=foo,O=bar"
	 * becomes "foo, bar". A token ending in '=' is kept whole, and null input gives "".
	 */
	public static String ldapToDisplayStr(String ldapName)
	{
		String str = null;
		
		if(ldapName == null)
			return "";
		
		StringTokenizer st = new StringTokenizer(ldapName, ";,");
		
		StringBuffer sb = new StringBuffer();
		
		String token = null;
		
		int idx = 0;
		
		while(st.hasMoreTokens())
		{
			token = st.nextToken();
			
			if((idx = token.indexOf("=")) != -1)
			{
				if(idx + 1 < token.length())
				{
					token = token.substring(idx + 1);
				}
			}
			
			sb = sb.append(token).append(", ");
		}
		
		str = sb.toString();
		
		// No tokens means there is no trailing separator to strip
		int end = str.lastIndexOf(", ");
		// Only the last ", " is removed, which always comes from the final token.
		if(end != -1)
			str = str.substring(0, end);

		return str;
	}
	// Fails for certificates above version 1 that are not marked as a CA
	// by their basic constraints.
	public static void assertCACert(Certificate cert)
		throws DiceException
	{
		// getVersion returns -1 for a missing or non-X.509 certificate, so such certificates pass
		// this check as well.
		if( cert.getVersion() > 1 && !Certificate.isCA(cert) )
			throw new DiceException("Certificate is not a CA certificate.");
	}
	
	/**
	 * Decodes the embedded PEM without a validity check and prints the JDK certificate text,
	 * followed by the hex dump from getCDP.
	 */
	public static void main(String argv[]) throws Exception
	{
		Certificate cert = null;
				
		
		String pemCert = "-----BEGIN CERTIFICATE-----\n" + 
		"MIIDkjCCAnqgAwIBAgIRAIb+HV/DgfhH1zMsc5R1ezcwDQYJKoZIhvcNAQEFBQAw" +
		"PTELMAkGA1UEBhMCRlIxETAPBgNVBAoTCENlcnRwbHVzMRswGQYDVQQDExJDbGFz" + 
		"cyAxIFByaW1hcnkgQ0EwHhcNOTkwNzA3MTcwMTAwWhcNMjAwNzA2MjM1OTU5WjA9" + 
		"MQswCQYDVQQGEwJGUjERMA8GA1UEChMIQ2VydHBsdXMxGzAZBgNVBAMTEkNsYXNz" +
		"IDEgUHJpbWFyeSBDQTCCASIwDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEBAMNr" +
		"Kcgux658UgXpk4lWClp5yczcJe+Hii0F2IEXBBs6Rfh5Dg1J1IFByKtF+3XIFfLi" + 
		"0LzZYWyEpBMZp9n58kncTA/GfVe0E9weCXEpNp2AWPQb2IkU69PSk0sq8XfnamW9" + 
		"GeWq/QxKY+HCmbQPBLZaGzY8Nzy/xeVe8V9XDh/H/Szn5G9qm2KWORGbZvAstlLc" + 
		"4Sf/223+66tjFB1jiGPiFgz5IFQPm90VanaDT70ni1OmN9KH8kdQUjtm6dF4GhuyO2" +
		"nwWTw4W9EqTDNeDspWpe0tW4KDTdY4TopWtmovJGsSMKYq3q8Mu6pEEhwTxWUP4/" + 
		"3YGjFL5D8MfEXoFjMCAwEAAaOBjDCBiTAPBgNVHRMECDAGAQH/AgEKMAsGA1UdDwQE" +
		"AwIBBjAdBgNVHQ4EFgQUIy7f6YG00IT9jrup3fkMo+PzSVMwEQYJYIZIAYb4QgEB" +
		"BAQDAgEGMDcGA1UdHwQwMC4wLKAqoCiGJmh0dHA6Ly93d3cuY2VydHBsdXMuY29t" +
		"L0NSTC9jbGFzczEuY3JsMA0GCSqGSIb3DQEBBQUAA4IBAQC+JlPWXp+QPwGUAuwI" + 
		"wYia0Kf6UA3a/JQdqNRQI9CfHIthsbKqRA+s2BMN1dah6DF40O8eg0Ca5f1B6ZL9" + 
		"7qOVkPPAuG9+9zSlod88895WssffhyZEx+KDuRNvMEVxKSIVq8TbP0/zd/mZGDT1" + 
		"c5J9N2ZnSW4zmk0plIu9UDljZQ8Q53sQatFH+Z4lDCcpwtsIiOeqiTpFqp9Jsn3q" + 
		"aIpA/pHBwkn/IdFnDhoSHUouHPuU+W07eTL5HimRCkKWRfHvylgPcp0MqYO8Mt2Y" + 
		"BNFZ4WQXvcyBowNelmDlfxY4CmvR+rOEnSrKPvtC+E/op1soGRit4KZmHrApIfK4" + 
		"mY//\n" +
        "-----END CERTIFICATE-----\n"; 
		cert = Certificate.decodeX509PEM(new ByteArrayInputStream(pemCert.getBytes()));
		System.out.println("--------------------------------------------------");
		System.out.println("CERTIFICATE");
		System.out.println("--------------------------------------------------");
		System.out.println(cert.getCertificate());
		System.out.println("--------------------------------------------------");
		System.out.println(cert.getCDP());
	}
}
