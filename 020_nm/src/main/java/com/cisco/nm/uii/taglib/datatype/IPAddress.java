/*
 * Holds settings for an IP address input field, each stored together with a flag that records
 * whether it was set explicitly. A tag reading the object can then apply only the values the page
 * code chose and keep its own attributes for the rest. Each instance is identified by the id given
 * to its constructor.
 */
package com.cisco.nm.uii.taglib.datatype;

public class IPAddress extends UIIProgrammableComponent
{
    /**
     * These are possible values for setIPVersion, but the setter stores any string without
     * checking it against them.
     */
    public static final String IP_V4 = "ipv4";
    public static final String IP_V6 = "ipv6";

    protected String _strIPVersion = null;
    protected boolean _bIPVersionSet = false;

    public String getIPVersion(){return _strIPVersion;}

    public void setIPVersion(String strIPVersion)
    {
        _strIPVersion = strIPVersion;
        _bIPVersionSet = true;
    }

    public boolean isIPVersionSet(){return _bIPVersionSet;}

    protected String _strValidateMethod = null;
    protected boolean _bValidateMethodSet = false;

    public String getValidateMethodName(){return _strValidateMethod;}

    public void setValidateMethodName(String strValidateMethod)
    {
        _strValidateMethod = strValidateMethod;
        _bValidateMethodSet = true;
    }

    public boolean isValidateMethodSet(){return _bValidateMethodSet;}

    protected int _nSize = 0;
    protected boolean _bSizeSet = false;

    public int getSize(){return _nSize;}

    public void setSize(int nSize)
    {
        _nSize = nSize;
        _bSizeSet = true;
    }

    public boolean isSizeSet(){return _bSizeSet;}

    protected String _strValue = null;
    protected boolean _bValueSet = false;

    public String getValue(){return _strValue;}

    public void setValue(String strValue)
    {
        _strValue = strValue;
        _bValueSet = true;
    }

    public boolean isValueSet(){return _bValueSet;}

    protected String _strOnChangeEventHandler = null;
    protected boolean _bOnChangeEventHandlerSet = false;

    public String getOnChangeHandler(){return _strOnChangeEventHandler;}

    public void setOnChangeHandler(String strOnChangeEventHandler)
    {
        _strOnChangeEventHandler = strOnChangeEventHandler;
        _bOnChangeEventHandlerSet = true;
    }

    public boolean isOnChangeHandlerSet(){return _bOnChangeEventHandlerSet;}

    /**
     * Both allowBlankValue and disallowBlankValue mark the value as set, so calling
     * disallowBlankValue explicitly overrides a tag that would otherwise allow blanks.
     */
    protected boolean _bAllowBlankValue = false;
    protected boolean _bAllowBlankValueSet = false;

    public boolean getAllowBlankValue(){return _bAllowBlankValue;}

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

    public boolean isAllowBlankValueSet(){return _bAllowBlankValueSet;}

    protected String _strErrorLabel = null;
    protected boolean _bErrorLabelSet = false;

    public String getErrorLabel(){return _strErrorLabel;}

    public void setErrorLabel(String strErrorLabel)
    {
        _strErrorLabel = strErrorLabel;
        _bErrorLabelSet = true;
    }

    public boolean isErrorLabelSet(){return _bErrorLabelSet;}

    /**
     * Stores the id in the inherited _strID field; because the no-argument constructor is private,
     * every instance has to be created with an id.
     */
    public IPAddress(String strID)
    {
    _strID = strID;
    }

    private IPAddress(){return;}
}
