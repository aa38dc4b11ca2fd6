package com.cisco.nm.dice.pkgs.features.ssl.dm.crl;

import java.io.Serializable;

/**
 * A crypto CRL entry of the module: its name and the location it is downloaded from.
 */
public class Crl implements Serializable
{
	public String _name;
	public String _url = "";

	public Crl(String name)
	{
		_name = name;
	}

	public String getName()
	{
		return _name;
	}

	public String getCrlName()
	{
		return _name;
	}

	public String getUrl()
	{
		return _url;
	}

	public void setUrl(String url)
	{
		_url = url;
	}
}
