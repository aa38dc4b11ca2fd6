/*
 * Holds settings that a page can set for one net mask field. Each property pairs a value with a
 * flag that only its setter raises, so a default can be told apart from a value chosen on purpose.
 * NetMaskTag finds this object in request scope under its id and copies over its own tag
 * attributes only the properties whose flag is raised.
 */
package com.cisco.nm.uii.taglib.datatype;

public class NetMask extends UIIProgrammableComponent
{
    /**
     * NetMaskTag compares the format to these strings: "1" selects dotted-decimal validation and
     * "2" selects prefix validation.
     */
    public static final String NETMASK_DOTDEC   = "1";
    public static final String NETMASK_PREFIX   = "2";

    //Validate Method
    //Specified custom method name to do client side validation.
    protected String _strValidateMethod = null;
    protected boolean _bValidateMethodSet = false;
    public String getValidateMethodName(){ return _strValidateMethod;}
    public void setValidateMethodName(String strValidateMethod)
    {
        // The flag is raised even when null is passed, so a null still replaces the tag's own
        // validate method.
        _strValidateMethod = strValidateMethod;
        _bValidateMethodSet = true;
    }
    public boolean isValidateMethodSet(){ return _bValidateMethodSet;}

    //OnChange Event Handler
    protected String _strOnChangeEventHandler = null;
    protected boolean _bOnChangeEventHandlerSet = false;
    public String getOnChangeHandler(){ return _strOnChangeEventHandler;}
    public void setOnChangeHandler(String strOnChangeEventHandler)
    {
    _strOnChangeEventHandler = strOnChangeEventHandler;
    _bOnChangeEventHandlerSet = true;
    }
    public boolean isOnChangeHandlerSet(){    return _bOnChangeEventHandlerSet;}

    //Size (Column Width)
    protected int _nSize = 0;
    protected boolean _bSizeSet = false;
    public int getSize(){ return _nSize;}
    public void setSize(int nSize)
    {
    	// Zero still counts as set. NetMaskTag then gives the field the size "0", which is not
    	// blank, so its default width and style are skipped.
    	_nSize = nSize;
    	_bSizeSet = true;
    }
    public boolean isSizeSet(){ return _bSizeSet;}

    //Value
    protected String _strValue = null;
    protected boolean _bValueSet = false;
    public String getValue(){ return _strValue;}
    public void setValue(String strValue)
    {
    	_strValue = strValue;
    	_bValueSet = true;
    }
    public boolean isValueSet(){ return _bValueSet;}

    //NetMask Format.
    protected String _strNetMaskFormat = null;
    protected boolean _bNetMaskFormatSet = false;
    public String getNetMaskFormat(){ return _strNetMaskFormat;}
    public void setNetMaskFormat(String strNetMaskFormat)
    {
        _strNetMaskFormat = strNetMaskFormat;
        _bNetMaskFormatSet = true;
    }
    public boolean isNetMaskFormatSet(){ return _bNetMaskFormatSet;}

    //Blank Value
    protected boolean _bAllowBlankValue = false; //Defaults to false
    protected boolean _bAllowBlankValueSet = false;
    public boolean getAllowBlankValue(){ return _bAllowBlankValue;}
    public void allowBlankValue()
    { 
    	_bAllowBlankValue = true;
    	_bAllowBlankValueSet = true;
    }
    public void disallowBlankValue()
    { 
	// This records an explicit false, which NetMaskTag copies as the string "false".
	_bAllowBlankValue = false;
    	_bAllowBlankValueSet = true;
    }
    public boolean isAllowBlankValueSet(){ return _bAllowBlankValueSet;}

    //Constructor
    public NetMask( String strID )
    {
        // The id is the request attribute name under which NetMaskTag looks for this object.
        _strID = strID;
    }

    private NetMask(){}

}
