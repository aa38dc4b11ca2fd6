/*
 * Names a group and keeps its certificate file names in insertion order, for the model to diff
 * against a backup. add allows duplicates, and removeCertificate removes only the first equal
 * entry.
 */
package com.cisco.nm.dice.pkgs.features.ssl.dm.cert;

import java.io.Serializable;
import java.util.Vector;

public class AuthGroup implements Serializable
{

	public String _name;

	public Vector _certificates; // Vector of Strings

	public AuthGroup(String name)
	{
		_name = name;
		_certificates = new Vector();
	}

	public String getName()
	{
		return _name;
	}

	public void addCertificate(String fileName)
	{
		_certificates.add(fileName);
	}

	public void removeCertificate(String fileName)
	{
		_certificates.remove(fileName);

	}

	public Vector getCertList()
	{
		return _certificates;
	}
}
