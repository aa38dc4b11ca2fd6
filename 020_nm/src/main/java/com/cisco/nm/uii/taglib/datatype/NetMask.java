/*
 * Holds override values for a netmask field, which a page stores in the request for a tag to read.
 * Each property pairs a value field with a flag that its setter turns on, so a reader can tell a
 * value that was set from a default. The public constructor stores the id in the inherited _strID
 * field. The no-argument constructor is private, so code outside this class must supply an id.
 */
package com.cisco.nm.uii.taglib.datatype;

public class NetMask extends UIIProgrammableComponent
{
	//These constants represent possible values for NetMaskFormat property
    public static final String NETMASK_DOTDEC = "1";
    /**
     * The format codes are strings and are passed to setNetMaskFormat as they are.
     */
    public static final String NETMASK_PREFIX = "2";
	
	
	//validate method
	protected String  _strValidateMethod = null;
	protected boolean _bValidateMethodSet = false;
	public String  getValidateMethodName()  		{return _strValidateMethod;}
	public void    setValidateMethodName(String strValidateMethod) {_strValidateMethod = strValidateMethod; _bValidateMethodSet = true;}
	public boolean isValidateMethodSet()  			{return _bValidateMethodSet;}

	
	//On change event handler
	protected String  _strOnChangeEventHandler = null;
	protected boolean _bOnChangeEventHandlerSet = false;
	public String  getOnChangeHandler()  		{return _strOnChangeEventHandler;}
	public void    setOnChangeHandler(String strOnChangeEventHandler) {_strOnChangeEventHandler = strOnChangeEventHandler; _bOnChangeEventHandlerSet = true;}
	public boolean isOnChangeHandlerSet()  		{return _bOnChangeEventHandlerSet;}
	
	//size property
	protected int     _nSize = 0;
	/**
	 * Zero until setSize is called; isSizeSet tells an explicit zero from this default.
	 */
	protected boolean _bSizeSet = false;
	public int    	  getSize()                		{return _nSize;}
	public void   	  setSize(int nSize)       		{ _nSize = nSize; _bSizeSet = true;}
	public boolean	  isSizeSet()					{return _bSizeSet;}
	
	//value property
	protected String  _strValue = null;
	protected boolean _bValueSet = false;
	public String  	getValue()                		{return _strValue;}
	public void   	setValue(String strValue)       {_strValue = strValue; _bValueSet = true;}
	public boolean	isValueSet()					{return _bValueSet;}
	
	//netmask format: NETMASK_DOTDEC (xx.xx.xx.xx) or NETMASK_PREFIX (integer mask)
	protected String  _strNetMaskFormat = null;
	protected boolean _bNetMaskFormatSet = false;
	public String  	  getNetMaskFormat()            {return _strNetMaskFormat;}
	public void    	  setNetMaskFormat(String strNetMaskFormat){_strNetMaskFormat = strNetMaskFormat; _bNetMaskFormatSet = true;}
	public boolean	  isNetMaskFormatSet()			{return _bNetMaskFormatSet;}


	//can field take blank value property
	protected boolean _bAllowBlankValue = false;
	protected boolean _bAllowBlankValueSet = false;
	public boolean	  getAllowBlankValue()          {return _bAllowBlankValue;}
	/**
	 * Both mutators mark the property as set, so disallowBlankValue records an explicit false that
	 * differs from the untouched default.
	 */
	public void		  allowBlankValue()				{_bAllowBlankValue = true;  _bAllowBlankValueSet = true;}
	public void		  disallowBlankValue()			{_bAllowBlankValue = false; _bAllowBlankValueSet = true;}
	public boolean	  isAllowBlankValueSet()		{return _bAllowBlankValueSet;}

	//errorLabel property 
	protected String  _strErrorLabel     	= null;
	protected boolean _bErrorLabelSet 		= false;
	public String  	  getErrorLabel()               {return _strErrorLabel;}
	public void 	  setErrorLabel(String strErrorLabel)  {_strErrorLabel =  strErrorLabel; _bErrorLabelSet = true;}
	public boolean	  isErrorLabelSet()				{return _bErrorLabelSet;}

	public NetMask(String strID){_strID = strID;}
	private NetMask(){}
	
}//public class NetMask
