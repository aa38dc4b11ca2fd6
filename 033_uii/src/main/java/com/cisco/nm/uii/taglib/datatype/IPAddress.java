package com.cisco.nm.uii.taglib.datatype;

/**
This class represents an IPAddress text field
**/
public class IPAddress extends UIIProgrammableComponent
{

	//The values for the IP Version
	public static final String IP_V4 = "ipv4";
	/**
	 * These are the only values the version setter's documentation allows, but setIPVersion does
	 * not check its argument.
	 */
	public static final String IP_V6 = "ipv6";

	protected String _strIPVersion = null;
	protected boolean _bIPVersionSet = false;
	
	/**
	Gets the IP version of the IPTextField

	The allowed values for this are IP_V4 or IP_V6
	**/
	public String getIPVersion(){return _strIPVersion;}
	 
	/**
	Specifies the IP version associated with this field. 

	The allowed values for this are IP_V4 or IP_V6
	**/
	public void setIPVersion(String strIPVersion)
	{
		_strIPVersion = strIPVersion;
		// Each setter also raises an "is set" flag so that an override applies even when the value
		// itself is null, false or 0.
		_bIPVersionSet = true;
	}

	/**
	Returns true if the IP version was set
	**/
	public boolean isIPVersionSet()
	{
		return _bIPVersionSet;
	}

	
	protected String _strValidateMethod = null;
	protected boolean _bValidateMethodSet = false;
	
	/**
	Returns the name of the user-defined javascript validation method.
	**/
	public String getValidateMethodName(){ return _strValidateMethod; }
	public void setValidateMethodName(String strValidateMethod)
	{ 
		_strValidateMethod = strValidateMethod;
		_bValidateMethodSet = true;
	}
	public boolean isValidateMethodSet(){ return _bValidateMethodSet; }

	//The value for the size attribute
	protected int _nSize = 0;
	protected boolean _bSizeSet = false;

	/**
	Returns the size attribute
	**/
	public int getSize() { return _nSize; }

	/**
	Sets the size attribute.

	The size attribute specifies the width of the
	text input in number of characters.
	**/
	public void setSize(int nSize)
	{
		_nSize = nSize;
		_bSizeSet = true;
	}

	/**
	Returns true if the size attribute was set.
	**/
	public boolean isSizeSet() { return _bSizeSet; }

	protected String _strValue = null;
	protected boolean _bValueSet = false;

	/**
	Returns the value of the text field.
	**/
	public String getValue() { return _strValue; }

	/**
	Sets the value of the text field overriding
	any value provided in the JSP
	**/
	public void setValue(String strValue)
	{
		_strValue = strValue;
		_bValueSet = true;
	}

	/**
	Returns true if the value of the text field was set
	**/
	public boolean isValueSet()
	{
		return _bValueSet;
	}
	protected String _strOnChangeEventHandler = null;
	protected boolean _bOnChangeEventHandlerSet = false;

	/**
	Returns the javascript string value associated with
	this IPTextField. The value is the name of a 
	function to be executed.
	**/
	public String getOnChangeHandler() { return _strOnChangeEventHandler; }

	 
	/**
	* Sets the onChange event handler string
	**/
	public void setOnChangeHandler(String strOnChangeEventHandler)
	{
		_strOnChangeEventHandler = strOnChangeEventHandler;
		_bOnChangeEventHandlerSet = true;
	}

	/**
	Returns true if the onChangeEventHandler string was set
	**/
	public boolean isOnChangeHandlerSet() { return _bOnChangeEventHandlerSet; }

	protected boolean _bAllowBlankValue = false;
	protected boolean _bAllowBlankValueSet = false;

	/**
	Returns true if blank values are allowed.
	**/
	public boolean getAllowBlankValue() { return _bAllowBlankValue; }
	 
	/**
	Sets the allowBlankValue attribute to true
	so that no error will pop up from on-change
	function when a text field is left empty
	**/
	public void allowBlankValue()
	{
		// The flag is set in both allow and disallow so that an explicit false still overrides the
		// tag's default.
		_bAllowBlankValue = true;
		_bAllowBlankValueSet = true;
	}
	/**
	 * Sets the allowBlankValue attribute to false
	 * Hence, a blank value can not be allowed for this data type.
	 */
	public void disallowBlankValue()
	{
		_bAllowBlankValue = false;
		_bAllowBlankValueSet = true;
	}	
	/**
	Returns true if the allowBlankValue attribute was set
	**/
	public boolean isAllowBlankValueSet() { return _bAllowBlankValueSet; }

	/**
	Constructor that sets the id of the component.
	This is an identifier that the programmer can use to avoid having to
	iterate through the components to find the ones he wants to alter the attributes of.
	**/
	public IPAddress(String strID)
	{
		// The id must match the id attribute of the tag that reads this object, because tags like
		// FloatTag look up their override object in the request under that key.
		_strID = strID;
	}

	/* Default constructor is private to prevent
	use of the default constructor
	*/
	private IPAddress()
	{
		//Does Nothing
	}

}
