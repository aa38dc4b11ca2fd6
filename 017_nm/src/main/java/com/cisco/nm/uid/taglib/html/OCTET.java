/*
 * Carries per-field settings for an octet input that page code can prepare in advance: the
 * validate method name, change handler, size, value and whether a blank value is allowed. Each
 * setting pairs a value with a flag that its setter raises, so a reader can tell an explicit
 * choice from a default. OctetTag looks up an instance as a request attribute under its id and
 * copies over only the flagged settings.
 */
package com.cisco.nm.uid.taglib.html;

import com.cisco.nm.uii.taglib.datatype.UIIProgrammableComponent;

public class OCTET extends UIIProgrammableComponent
{

	protected String _strValidateMethod = null;
	protected boolean _bValidateMethodSet = false;

	public String getValidateMethodName()
	{
		return _strValidateMethod;
	}

	public void setValidateMethodName(String strValidateMethod)
	{
		// Even a null name marks the method as set.
		_strValidateMethod = strValidateMethod;
		_bValidateMethodSet = true;
	}

	public boolean isValidateMethodSet()
	{
		return _bValidateMethodSet;
	}

	protected String _strOnChangeEventHandler = null;
	protected boolean _bOnChangeEventHandlerSet;

	public String getOnChangeHandler()
	{
		return _strOnChangeEventHandler;
	}

	/**
	 * Passing null still marks the handler as set, so it will override the tag's own handler.
	 */
	public void setOnChangeHandler(String strOnChangeEventHandler)
	{
		_strOnChangeEventHandler = strOnChangeEventHandler;
		_bOnChangeEventHandlerSet = true;
	}

	public boolean isOnChangeHandlerSet()
	{
		return _bOnChangeEventHandlerSet;
	}

	protected int _nSize = 0;
	protected boolean _bSizeSet = false;

	public int getSize()
	{
		return _nSize;
	}

	public void setSize(int nSize)
	{
		_nSize = nSize;
		_bSizeSet = true;
	}

	public boolean isSizeSet()
	{
		return _bSizeSet;
	}

	protected String _strValue = null;
	protected boolean _bValueSet = false;

	public String getValue()
	{
		return _strValue;
	}

	public void setValue(String strValue)
	{
		_strValue = strValue;
		_bValueSet = true;
	}

	public boolean isValueSet()
	{
		return _bValueSet;
	}

	protected boolean _bAllowBlankValue = false;
	protected boolean _bAllowBlankValueSet = false;

	public boolean getAllowBlankValue()
	{
		return _bAllowBlankValue;
	}

	/**
	 * Both allowBlankValue and disallowBlankValue raise the flag, so an explicit disallow still
	 * overrides the tag's setting.
	 */
	public void allowBlankValue()
	{
		_bAllowBlankValue = true;
		_bAllowBlankValueSet = true;
	}

	public void disallowBlankValue()
	{
		_bAllowBlankValue = false;
		_bAllowBlankValueSet = true;
	}

	public boolean isAllowBlankValueSet()
	{
		return _bAllowBlankValueSet;
	}

	/**
	 * Stores the id in the inherited _strID. The private no-arg constructor below leaves this as
	 * the only constructor outside callers can use.
	 */
	public OCTET(String strID)
	{
		super._strID = strID;
	}

	private OCTET()
	{
	}
}
