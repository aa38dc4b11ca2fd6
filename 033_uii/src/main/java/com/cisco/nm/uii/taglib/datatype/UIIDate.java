package com.cisco.nm.uii.taglib.datatype;

/**
 * UIIDate sets and gets the programmatically supplied attributes 
 * of a date component.
 */
public class UIIDate extends UIIProgrammableComponent
{
	
	/* the method used to validate the content of the date textbox	 */
    protected String _strValidateMethod = null; 
    /**
     * Each value has a matching flag so readers can tell a value that was set from one left at its
     * default.
     */
    protected boolean _bValidateMethodSet = false;

    /**
     * Accessor method for the javaBean.
     */
    public String getValidateMethodName()
    {
        return _strValidateMethod;
    }
    /**
     * Mutator method for the javaBean property.
     */
    public void setValidateMethodName(String strValidateMethod)
    {
        _strValidateMethod = strValidateMethod;
        _bValidateMethodSet = true;
    }
	/** 
	 * If the validate method for this component is set using the API 
	 * */
	public boolean isValidateMethodSet()
	{
		return _bValidateMethodSet;
	}
	
    protected String _strYear = null;
    protected boolean _bYearSet;


    /**
     * Accessor method for the javaBean.
     */
    public String getYear()
    {
        return _strYear;
    }
    /**
     * Mutator method for the javaBean property.
     */
    public void setYear(int nYear)
    {
    	// Stored as text; for example setYear(2024) keeps "2024", and no range check is made.
    	this._strYear = String.valueOf(nYear);
        _bYearSet = true;
    }
    
    /**
     * Check if the year is set
     */    
    public boolean isYearSet()
    {
        return _bYearSet;
    }
    
    protected String _strMonth = null;
    protected boolean _bMonthSet;
    public String getMonth()
    {
        return _strMonth;
    }
    /**
     * Mutator method for the javaBean property.
     */
    public void setMonth(int nMonth)
    {
    	this._strMonth = String.valueOf(nMonth);
        _bMonthSet = true;
    }
    
    /**
     * Check if the month is set
     */    
    public boolean isMonthSet()
    {
        return _bMonthSet;
    }

    protected String _strDay = null;
    protected boolean _bDaySet;
    public String getDay()
    {
        return _strDay;
    }
    /**
     * Mutator method for the javaBean property.
     */
    public void setDay(int nDay)
    {
    	this._strDay = String.valueOf(nDay);
        _bDaySet = true;
    }
    
    /**
     * Check if the day is set
     */    
    public boolean isDaySet()
    {
        return _bDaySet;
    }
    
    
    /**
     * Mutator method for the day, month and year.
     */
    public void setDate(String strDay, String strMonth, String strYear)
    {
    	this._strDay = strDay;
    	this._strMonth = strMonth;
    	this._strYear = strYear;
        // The string form marks all three parts as set even when an argument is null.
        _bDaySet = true;
        _bMonthSet = true;
        _bYearSet = true;
    }
    /**
     * Mutator method for the day, month and year.
     */
    public void setDate(int nDay, int nMonth, int nYear)
    {
    	this._strDay = String.valueOf(nDay);
    	this._strMonth = String.valueOf(nMonth);
    	this._strYear = String.valueOf(nYear);
        _bDaySet = true;
        _bMonthSet = true;
        _bYearSet = true;
    }
	
	
	/* Allow blank value. If true, a blank value is accepted	 */
	protected boolean _bAllowBlankValue = false;
	/**
	 * The flag records that one of the two calls was made, so a reader can tell an explicit false
	 * from the default false.
	 */
	protected boolean _bAllowBlankValueSet = false;
	
	/**
	 * Returns the flag for blank value checking
	 */
	public boolean getAllowBlankValue()
	{
		return _bAllowBlankValue;
	}
	/**
	 * Sets the flag to allow blank value, i.e. skip validation/error checking
	 * when blank value is passed to the date component
	 */
	public void allowBlankValue()
	{
		_bAllowBlankValue = true;
		_bAllowBlankValueSet = true;
	}
	
	/**
	 * Sets the flag to disallow blank value, i.e. enable validation/error checking
	 * when blank value is passed to the date component
	 */
	public void disallowBlankValue()
	{
		_bAllowBlankValue = false;
		_bAllowBlankValueSet = true;
	}
	
	/**
	 * returns true if the user programmatically sets the value for allow blank
	 */
	public boolean isAllowBlankValueSet()
	{
		return _bAllowBlankValueSet;
	}
    
	// Default constructor
	private UIIDate() 
	{
		
	}
	
	/**
	 * Creates a UIIDate object with the given ID.
	 */
	public UIIDate(String strID)
	{
		// _strID comes from UIIProgrammableComponent; the id it holds becomes the key under which
		// the object is looked up.
		this._strID = strID;
	}

	/**
	 * constructor to initialize the day, month, year
	 * @param strDay
	 * @param strMonth
	 * @param strYear
	 */
	public UIIDate(String strID, String strDay, String strMonth, String strYear)
	{ 
		// All three parts are marked as set even if some arguments are null.
		this._strID = strID;
		this._strDay = strDay;
		this._strMonth = strMonth;
		this._strYear = strYear;
        _bDaySet = true;
        _bMonthSet = true;
        _bYearSet = true;
	}
	
}
