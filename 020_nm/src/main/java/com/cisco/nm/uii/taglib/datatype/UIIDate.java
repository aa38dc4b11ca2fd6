/*
 * Holds optional programmatic settings for a date component: a validate method name, day, month,
 * year, blank-value policy and error label. Each value is paired with a flag that its setter
 * raises, so a reader can tell an explicitly given value from the default null or false. Once
 * raised, a flag is never cleared. The int setters store their values as decimal strings, and the
 * String setters store the given string unchanged.
 */
package com.cisco.nm.uii.taglib.datatype;

public class UIIDate extends UIIProgrammableComponent
{
	//===================Constructors=======================
	private UIIDate()
	{
		//Does nothing
	}
	
	/**
	 * _strID is inherited; it is the only value set here, so every set flag stays false.
	 */
	public UIIDate(String strID)
	{
		this._strID = strID;	
	}

	/**
	 * Day, month and year are marked as set even when a passed string is null, so a reader that
	 * checks only the flags treats that null as an explicit value.
	 */
	public UIIDate(String strID, String strDay, String strMonth, String strYear)
	{
		this._strID = strID;	
		
		this._strDay = strDay;
		this._bDaySet = true;
		
		this._strMonth = strMonth;
		this._bMonthSet = true;
		
		this._strYear = strYear;
		this._bYearSet = true;
	}
	
	//============================================= Date specific attributes

	//==validateMethod
  	protected String 	_strValidateMethod = null;
	protected boolean	_bValidateMethodSet = false;
	public String getValidateMethodName() 
	{
		return this._strValidateMethod;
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

	//==year
	protected String _strYear 	=	null;
	protected boolean _bYearSet;
	public String getYear()
	{
		return this._strYear;
	}

	public void setYear(int nYear)
	{
		this._strYear = String.valueOf(nYear);
		this._bYearSet = true;
	}

	public boolean isYearSet()
	{
		return this._bYearSet;
	}

	//==month
	protected String _strMonth 	=	null;
	protected boolean _bMonthSet;
	public String getMonth()
	{
		return this._strMonth;
	}

	/**
	 * String.valueOf adds no zero padding: setMonth(7) stores "7", not "07".
	 */
	public void setMonth(int nMonth)
	{
		this._strMonth = String.valueOf(nMonth);
		this._bMonthSet = true;
	}
	
	public boolean isMonthSet()
	{
		return this._bMonthSet;
	}

	//==day
	protected String _strDay 	=	null;
	protected boolean _bDaySet;
	public String getDay()
	{
		return this._strDay;
	}

	public void setDay(int nDay)
	{
		this._strDay = String.valueOf(nDay);
		this._bDaySet = true;
	}

	public boolean isDaySet()
	{
		return this._bDaySet;
	}

	//combined set
	public void setDate(String strDay, String strMonth, String strYear)
	{
		this._strDay = strDay;
		this._strMonth = strMonth;
		this._strYear = strYear;
		
		this._bDaySet = true;
		this._bMonthSet = true;
		this._bYearSet = true;
	}
	
	/**
	 * Unlike setDate(String, String, String), this overload cannot store null, since each int
	 * becomes its decimal string.
	 */
	public void setDate(int nDay, int nMonth, int nYear)
	{
		this._strDay = String.valueOf(nDay);
		this._strMonth = String.valueOf(nMonth);
		this._strYear = String.valueOf(nYear);
		
		this._bDaySet = true;
		this._bMonthSet = true;
		this._bYearSet = true;		
	}

	//==_bAllowBlankValue
	protected boolean _bAllowBlankValue = false;	
	protected boolean _bAllowBlankValueSet = false;
	public boolean getAllowBlankValue()
	{
		return this._bAllowBlankValue;
	}	

	public void allowBlankValue()
	{
		this._bAllowBlankValue = true;
		_bAllowBlankValueSet = true;
	}

	/**
	 * Both this method and allowBlankValue raise the set flag, so an explicit false can be told
	 * apart from never calling either.
	 */
	public void disallowBlankValue()
	{
		this._bAllowBlankValue = false;
		_bAllowBlankValueSet = true;
	}

	public boolean isAllowBlankValueSet()
	{
		return this._bAllowBlankValueSet;
	}

		//==errorLabel
	protected String _strErrorLabel  =	null;
	protected boolean _bErrorLabelSet = false;
	public String getErrorLabel()
	{
		return this._strErrorLabel;
	}

	public void setErrorLabel(String strErrorLabel)
	{
		this._strErrorLabel = strErrorLabel;
		_bErrorLabelSet = true;
	}
	
	public boolean isErrorLabelSet()
	{
		return _bErrorLabelSet;
	}		
}
