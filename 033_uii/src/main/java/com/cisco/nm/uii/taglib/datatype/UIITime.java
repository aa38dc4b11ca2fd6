/*
 * Holds programmatic settings for a time input field under an ID from UIIProgrammableComponent.
 * Each setting is a field with a flag that its setter raises, so an assigned value, null included,
 * can be told from the default. Unlike the numeric variants it keeps no bounds, only a validate
 * method, change handler, size, text value, time format and blank-value choice. Once filled,
 * attachTo places it on a request under its ID.
 */
package com.cisco.nm.uii.taglib.datatype;

public class
UIITime
extends UIIProgrammableComponent
{
    /**
     * Candidate values for setTimeFormat, given as text.
     */
    public static final String TIME_12HR = "12";
    public static final String TIME_24HR = "24";

    //*****************************************************************
    // Method(s)
    //*****************************************************************

    protected String  _strValidateMethod = null;
    protected boolean _bValidateMethodSet = false;

    public String
    getValidateMethodName()
    {
        return _strValidateMethod;
    }

    public void
    setValidateMethodName(
        String  strValidateMethod)
    {
        // Null is stored and still counts as set.
        this._strValidateMethod = strValidateMethod;
        _bValidateMethodSet = true;
    }

    public boolean
    isValidateMethodSet()
    {
        return _bValidateMethodSet;
    }

    protected String  _strOnChangeEventHandler = null;
    protected boolean _bOnChangeEventHandlerSet = false;

    public String
    getOnChangeHandler()
    {
        return _strOnChangeEventHandler;
    }

    public void
    setOnChangeHandler(
        String  strOnChangeEventHandler)
    {
        this._strOnChangeEventHandler = strOnChangeEventHandler;
        _bOnChangeEventHandlerSet = true;
    }

    public boolean
    isOnChangeHandlerSet()
    {
        return _bOnChangeEventHandlerSet;
    }

    protected int     _nSize = 0;
    protected boolean _bSizeSet = false;

    public int
    getSize()
    {
        return _nSize;
    }

    public void
    setSize(
        int nSize)
    {
        // Any int, zero or negative included, is kept and flagged.
        this._nSize = nSize;
        _bSizeSet = true;
    }

    public boolean
    isSizeSet()
    {
        return _bSizeSet;
    }

    protected String  _strValue = null;
    protected boolean _bValueSet = false;

    public String
    getValue()
    {
        return _strValue;
    }

    public void
    setValue(
        String  strValue)
    {
        // Stored as given, with no check that it is a valid time or matches the time format.
        this._strValue = strValue;
        _bValueSet = true;
    }

    public boolean
    isValueSet()
    {
        return _bValueSet;
    }

    protected String  _strTimeFormat = null;
    protected boolean _bTimeFormatSet = false;

    public String
    getTimeFormat()
    {
        return _strTimeFormat;
    }

    public void
    setTimeFormat(
        String  strTimeFormat)
    {
        // Any string is accepted, not only TIME_12HR or TIME_24HR; nothing here checks it.
        this._strTimeFormat = strTimeFormat;
        _bTimeFormatSet = true;
    }

    public boolean
    isTimeFormatSet()
    {
        return _bTimeFormatSet;
    }

    protected boolean _bAllowBlankValue = false;
    protected boolean _bAllowBlankValueSet = false;

    public boolean
    getAllowBlankValue()
    {
        return _bAllowBlankValue;
    }

    public void
    allowBlankValue()
    {
        // Marks the choice as made, as disallowBlankValue also does, so isAllowBlankValueSet
        // separates an explicit false from the default.
        this._bAllowBlankValue = true;
        this._bAllowBlankValueSet = true;
    }

    public void
    disallowBlankValue()
    {
        this._bAllowBlankValue = false;
        this._bAllowBlankValueSet = true;
    }

    public boolean
    isAllowBlankValueSet()
    {
        return _bAllowBlankValueSet;
    }

    //*****************************************************************
    // Constructor(s)
    //*****************************************************************

    public UIITime(
        String  strID)
    {
        _strID = strID;
    }
    
    /**
     * Private, so other classes can create an instance only with an ID.
     */
    private UIITime()
    {
        // uncallable
    }
}
