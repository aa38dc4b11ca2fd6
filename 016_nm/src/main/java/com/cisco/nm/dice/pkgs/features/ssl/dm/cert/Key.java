package com.cisco.nm.dice.pkgs.features.ssl.dm.cert;

import java.io.Serializable;

/**
 * A key file of the module's crypto store, as "show crypto key" lists it: file name, size, type,
 * and whether it may be exported.
 */
public class Key implements Serializable
{
	public String fileName;
	String _size;
	String _type;
	boolean _exportable = true;

	public Key()
	{
	}

	public Key(String name)
	{
		fileName = name;
	}

	public String getFileName()
	{
		return fileName;
	}

	public void setFileName(String name)
	{
		fileName = name;
	}

	public String getSize()
	{
		return _size;
	}

	public void setSize(String size)
	{
		_size = size;
	}

	public String getType()
	{
		return _type;
	}

	public void setType(String type)
	{
		_type = type;
	}

	public boolean isExportable()
	{
		return _exportable;
	}

	public void setExportable(boolean exportable)
	{
		_exportable = exportable;
	}
}
