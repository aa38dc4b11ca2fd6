/*
 * Holds programmatic settings for an integer input field under an ID from
 * UIIProgrammableComponent, mirroring the float variant with int bounds and values. Each setting
 * pairs a field with a flag set by its setter, letting callers tell an assigned value from the
 * untouched default. Bounds and numeric values are stored as decimal text from String.valueOf, so
 * -7 becomes "-7". The bounds constructor or the setters fill the object, and attachTo publishes
 * it on a request.
 */
package com.cisco.nm.uii.taglib.datatype;

public class
UIIInteger
extends UIIProgrammableComponent
{
    /**
     * Range limits as text, in the same form that String.valueOf gives for ints.
     */
    public static final String INT_MIN_RANGE = "0";
    public static final String INT_MAX_RANGE = "65535";
    
    //*****************************************************************
    // Method(s)
    //*****************************************************************

    protected String  _strMinValue = null;
    /**
     * False until setMinValue or the bounds constructor runs; until then getMinValue returns null.
     */
    protected boolean _bMinValueSet = false;

    public String
    getMinValue()
    {
        return _strMinValue;
    }

    public void
    setMinValue(
        int nMinValue)
    {
        // Every int converts exactly, so Integer.parseInt on the stored text gives back the same
        // value.
        this._strMinValue = String.valueOf(nMinValue);
        this._bMinValueSet = true;
    }

    public boolean
    isMinValueSet()
    {
        return _bMinValueSet;
    }

    protected String  _strMaxValue = null;
    protected boolean _bMaxValueSet = false;

    public String
    getMaxValue()
    {
        return _strMaxValue;
    }

    public void
    setMaxValue(
        int nMaxValue)
    {
        // Not compared with the minimum; any ordering of the two is kept.
        this._strMaxValue = String.valueOf(nMaxValue);
        this._bMaxValueSet = true;
    }

    public boolean
    isMaxValueSet()
    {
        return _bMaxValueSet;
    }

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
        // Marks the setting as made even when null is passed.
        this._strValidateMethod = strValidateMethod;
        _bValidateMethodSet = true;
    }

    public boolean
    isValidateMethodSet()
    {
        return _bValidateMethodSet;
    }

    protected String  _strOnChangeEventHandler = null;
    /**
     * Relies on Java's default of false, as no initializer is given.
     */
    protected boolean _bOnChangeEventHandlerSet;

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
        // Accepts any int; zero or negative sizes are stored and flagged like others.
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
        // No parsing: text such as "abc" or a number outside the bounds is stored unchanged.
        this._strValue = strValue;
        _bValueSet = true;
    }

    public void
    setValue(
        int nValue)
    {
        // Converts like setMinValue, so 42 is stored as "42".
        this._strValue = String.valueOf(nValue);
        _bValueSet = true;
    }

    public boolean
    isValueSet()
    {
        return _bValueSet;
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
        // Either this or disallowBlankValue marks the choice as made; getAllowBlankValue alone
        // cannot tell an explicit false from the default.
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

    public UIIInteger(
        String  strID)
    {
        _strID = strID;
    }
    
    /**
     * Private, so outside classes must use a constructor that takes an ID.
     */
    private UIIInteger()
    {
        // uncallable
    }

    public UIIInteger(
        String  strID,
        int nMinValue,
        int nMaxValue)
    {
        _strID = strID;
        // Both bounds and flags are set here without comparing them, so new UIIInteger(id, 10, 5)
        // stores min "10" and max "5".
        _strMinValue = String.valueOf(nMinValue);
        _bMinValueSet = true;
        _strMaxValue = String.valueOf(nMaxValue);
        _bMaxValueSet = true;
    }
}
