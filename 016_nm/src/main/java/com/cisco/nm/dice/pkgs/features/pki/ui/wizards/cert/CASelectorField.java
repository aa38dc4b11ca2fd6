/*
 * Provides a combo box of CA names read from the trustpoint model, with a "<New>" entry added at
 * index 0. Because of that entry, combo index i maps to caList[i-1], and getSelectedCA returns
 * null for "<New>". The list is loaded once at construction, and names can be truncated to a
 * maximum length.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.pkgs.features.pki.dm.cert.Certificate;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.CA;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointModel;
import com.cisco.nm.uid.base.EnumFieldBD;
import com.cisco.nm.uid.base.FieldOption;

public class CASelectorField extends EnumFieldBD
{
	public static final String LABEL = "CA Name";
	private CA[] caList;
	private String[] caNames;
   private TrustpointModel _trustpointDM;

	public CASelectorField (TrustpointModel trustpointDM)
	{
		// A maxNameLen of -1 means names are never truncated.
		this (trustpointDM, -1);
	}

	public CASelectorField (TrustpointModel trustpointDM, int maxNameLen)
	{
		_trustpointDM = trustpointDM;
		init (maxNameLen);

		setLabel (LABEL);
		setAlias (LABEL);
		_options.incl (FieldOption.COMBO_WHITE_BG);
	}

	public int g$getNumberOfLabels()
	{
		// One more than the CA count, to cover the "<New>" entry.
		return caNames.length + 1;
	}

	public String g$getLabel(int idx)
	{
		// index zero is '<new>'
		if (idx == 0)
         return "<New>";

		return caNames[idx - 1];
	}

	public CA getSelectedCA()
	{
		int idx = g$getIndex();
		if (idx == 0)
		{
			// CA is '<New>'
			return null;
		}

		return caList[idx - 1];
	}

	public Certificate getSelectedCert()
	{
		CA ca = getSelectedCA();
		return (ca != null) ? ca.getCertificate() : null;
	}

	//
	// Private stuff
	//
	private void init (int maxNameLen)
	{
		int idx, caCount;

		caList = _trustpointDM.getCACerts (true);
		// A null result is treated as empty, so the combo shows only "<New>".
		caCount = caList != null ? caList.length : 0;

		caNames = new String[caCount];
		if (caCount==0)
					return;

		for (idx = 0; idx < caCount; idx++)
		{
			caNames[idx] = caList[idx].name;
 
         // Example: with maxNameLen 5, "RootCA01" is shown as "RootC...".
         if (maxNameLen != -1 && caNames[idx].length() > maxNameLen)
				caNames[idx] = caNames[idx].substring (0, maxNameLen) + "...";
		}
	}
}
