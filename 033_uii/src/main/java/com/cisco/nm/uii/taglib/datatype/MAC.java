/*
 * Holds per-request overrides for a MAC address input; an action stores one in request scope, and
 * MACTag reads it under the tag's id. Each setter also raises a matching "set" flag, which lets
 * the tag apply only the values that were given explicitly and tell "set to the default" apart
 * from "not set".
 */
package com.cisco.nm.uii.taglib.datatype;

public class MAC extends UIIProgrammableComponent
{

	protected String _strValidateMethod = null;
	protected boolean _bValidateMethodSet = false;
	public String getValidateMethodName()
	{
		return _strValidateMethod;
	}
	public void setValidateMethodName(String strValidateMethod)
	{
		_strValidateMethod = strValidateMethod;
		_bValidateMethodSet = true;
	}
	public boolean isValidateMethodSet()
	{
		return _bValidateMethodSet;
	}
	protected String _strOnChangeEventHandler = null;
	public String getOnChangeHandler()
	{
		return _strOnChangeEventHandler;
	}
	/**
	 * Stays false until setOnChangeHandler is called, even if the handler passed is null.
	 */
	protected boolean _bOnChangeEventHandlerSet;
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
	public int getSize(){ return _nSize;}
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
	public String getValue(){ return _strValue;}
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
	 * Both methods set the flag as well as the value, so disallowBlankValue() makes the tag render
	 * false even when the page said true.
	 */
	public void allowBlankValue(){ _bAllowBlankValue = true; _bAllowBlankValueSet = true;}
	public void disallowBlankValue(){ _bAllowBlankValue = false; _bAllowBlankValueSet = true;}
	public boolean isAllowBlankValueSet()
	{
		return _bAllowBlankValueSet;
	}

//------------------------------------------------------------------------------
//Default constructor is private so that it cannot be called
	public MAC(String strID)
	{
		_strID = strID;
	}
	/**
	 * The private no-argument constructor means every instance must be built with an id through
	 * the public constructor.
	 */
	private MAC(){}
//------------------------------------------------------------------------------
}//end class MAC
