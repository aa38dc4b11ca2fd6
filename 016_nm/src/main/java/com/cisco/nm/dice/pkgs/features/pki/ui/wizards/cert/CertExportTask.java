/*
 * Renders an HTML preview of a certificate export, chosen by the export format and the
 * destination. PEM with copy and paste shows the trustpoint name, the certificate subject and the
 * issuing CA. PEM to a file adds the CA certificate, SSL certificate and private key file URLs,
 * followed by a numbered list of chain CA certificates. Any other format shows the PKCS#12 file
 * URL. Every URL passes through GUIHelper.stripPassword before display. The format, the PKI URLs,
 * the trustpoint and the chain come from members inherited from CertTask, while the destination
 * must be set through setDestination.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.pkgs.features.pki.dm.cert.CertFormat;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.ExternalPKI;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.Trustpoint;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;

import java.text.MessageFormat;

public class CertExportTask extends CertTask
{
	/**
	 * Destination is checked only for PEM, and any value other than COPYPASTE, including null,
	 * takes the file branch.
	 */
	DestinationType _dest;

	public DestinationType	getDestination()
   {
		return _dest;
	}

	public void	setDestination(DestinationType destType)
   {
		_dest = destType;
	}

	/**
	 * Placeholders are {0} trustpoint name, {1} subject and {2} CA name; the issuer row uses {2}
	 * ahead of the subject row, so the argument order differs from the row order. {3} is the
	 * PKCS#12 URL.
	 */
	private static final String PREVIEW_PKCS12 = "<b>Certificate Trustpoint:</b> {0}" +
		"<table cellpadding=\"2\" cellspacing=\"0\" border=\"0\" width=\"100%\">" +
			"<tr><td valign=\"top\" width=\"130\">&nbsp;CA (Issuer):</td>" +
				"<td valign=\"top\">{2}</td></tr>" +
			"<tr><td valign=\"top\" width=\"130\">&nbsp;Certificate Subject:</td>" +
				"<td valign=\"top\">{1}</td></tr>" +
			"<tr><td valign=\"top\" width=\"80\">&nbsp;PKCS#12 File:</td>" +
				"<td valign=\"top\">{3}<br></td></tr>" +
		"</table><br>";

   private static final String PREVIEW_PEM_COPYPASTE = "Export Certificate Trustpoint {0} using Copy and Paste method.<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"100%\">" +
			"<tr><td valign=\"top\" width=\"130\">&nbsp;CA (Issuer):</td>" +
				"<td valign=\"top\">{2}</td></tr>" +
			"<tr><td valign=\"top\" width=\"130\">&nbsp;Certificate Subject:</td>" +
				"<td valign=\"top\">{1}</td></tr>" +
		"</table><br>";

   /**
    * {3} is the CA certificate URL, {4} the SSL certificate URL from getProxyCertURL, and {5} the
    * private key URL.
    */
   private static final String PREVIEW_PEM = "<b>Certificate Trustpoint:</b> {0}<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"100%\">" +
			"<tr><td valign=\"top\" width=\"130\">&nbsp;CA (Issuer):</td>" +
				"<td valign=\"top\">{2}</td></tr>" +
			"<tr><td valign=\"top\" width=\"130\">&nbsp;Certificate Subject:</td>" +
				"<td valign=\"top\">{1}</td></tr>" +
			"<tr><td valign=\"top\" width=\"110\">&nbsp;CA Certificate File:</td>" +
				"<td valign=\"top\">{3}</td></tr>" +
			"<tr><td valign=\"top\">&nbsp;SSL Certificate File:</td>" +
				"<td valign=\"top\">{4}</td></tr>" +
			"<tr><td valign=\"top\">&nbsp;Private Key File:</td>" +
				"<td valign=\"top\">{5}</td></tr>" +
		"</table><br>";

	private static final String PREVIEW_CHAIN = "&nbsp;<b>CA Certificate Chain:</b>";
	/**
	 * One table per chain entry: {0} is the 1-based position, {1} the CA certificate subject and
	 * {2} its file URL.
	 */
	private static final String PREVIEW_CHAIN_CA_TRUSTPOINTS = "<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"100%\"><tr><td valign=\"top\" width=\"25\">&nbsp;{0}.</td>" +
			"<td valign=\"top\" width=\"130\">CA:</td>" +
			"<td valign=\"top\">{1}</td></tr>" +
			"<tr><td>&nbsp;</td><td valign=\"top\" width=\"130\">CA Certificate File:</td>" +
				"<td valign=\"top\">{2}</td></tr>" +
		"</table>";

	public String	getPreview() 
	{
		Trustpoint tp = getTrustpoint();
		// Any format other than PEM falls through to the PKCS#12 preview.
		if (_format == CertFormat.PEM)
		{
			if (_dest == DestinationType.COPYPASTE)
         {
				return MessageFormat.format(PREVIEW_PEM_COPYPASTE, new String[] {
					getTrustpointName(),
					tp.getSubjectName(),
					tp.getCAName()
				});
			}
			else  // FILE
         {
				ExternalPKI[] chain = getCAPKIChain();
				StringBuffer sb = new StringBuffer ();
				sb = sb.append (MessageFormat.format(PREVIEW_PEM, new String[] {
					getTrustpointName(),
					tp.getSubjectName(),
					tp.getCAName(),
					GUIHelper.stripPassword (_pki.getCACertURL()),
					GUIHelper.stripPassword (_pki.getProxyCertURL()),
					GUIHelper.stripPassword (_pki.getPrvKeyURL())
				}));
				// The chain header and its entries appear only for a non-empty chain. For example,
				// a two-entry chain adds the header, rows numbered "1." and "2.", and a closing
				// <BR>.
				if (chain != null && chain.length > 0)
				{
					sb = sb.append (PREVIEW_CHAIN);
					for (int idx=0; idx < chain.length; idx++)
					{
						sb = sb.append (MessageFormat.format (PREVIEW_CHAIN_CA_TRUSTPOINTS, new String[] {
							"" + (idx + 1), // nth CA cert
							chain[idx].getCACert().getSubjectName(),
							GUIHelper.stripPassword (chain[idx].getCACertURL())
						}));
					}
					sb.append ("<BR>");
				}
				return sb.toString();
			} // FILE 
		} 
		else 
		{
			return MessageFormat.format (PREVIEW_PKCS12, new String[] {
				getTrustpointName(),
				tp.getSubjectName(),
				tp.getCAName(),
				GUIHelper.stripPassword (_pki.getPKCS12URL())
			});
		}
	}
}
