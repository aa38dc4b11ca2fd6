/*
 * Holds programmatic settings for a floating-point input field, keyed by an ID inherited from
 * UIIProgrammableComponent. Each setting is a field paired with a flag that its setter turns on,
 * so a reader can tell an assigned value, even null, from the initial default. Numeric bounds and
 * values are kept as text produced by String.valueOf rather than as floats. An instance is filled
 * through the setters or the bounds constructor and can then be published under its ID with
 * attachTo.
 */
package com.cisco.nm.uii.taglib.datatype;

public class
UIIFloat
extends UIIProgrammableComponent
{
    /**
     * Written in the same text form that String.valueOf gives for -65535f and 65535f, the form in
     * which the bounds below are also stored.
     */
    public static final String FLOAT_MIN_RANGE = "-65535.0";
    public static final String FLOAT_MAX_RANGE = "65535.0";

    //*****************************************************************
    // Method(s)
    //*****************************************************************

    protected String  _strMinValue = null;
    /**
     * Stays false until setMinValue or the bounds constructor runs; while it is false getMinValue
     * returns null.
     */
    protected boolean _bMinValueSet = false;

    public String
    getMinValue()
    {
        return _strMinValue;
    }

    public void
    setMinValue(
        float fMinValue)
    {
        // String.valueOf prints floats in Java's shortest form, so -2.5f is stored as "-2.5" and
        // 1e10f as "1.0E10"; callers reading it back get that text, not a number.
        this._strMinValue = String.valueOf(fMinValue);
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
        float fMaxValue)
    {
        // No check against the minimum: a maximum below the stored minimum is kept as given.
        this._strMaxValue = String.valueOf(fMaxValue);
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
        // Stores the name as passed, null included, and still marks it set.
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
     * Has no initializer, so it starts false like the other flags, by Java's field defaults.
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
        // Any int is accepted, zero and negatives included; the flag, not the value, shows whether
        // a size was given.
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
        // Text is kept unparsed, so a value that is not a number, or lies outside the bounds, is
        // stored as is.
        this._strValue = strValue;
        _bValueSet = true;
    }

    public void
    setValue(
        float fValue)
    {
        // Formats like setMinValue, so 3f becomes "3.0".
        this._strValue = String.valueOf(fValue);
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
        // Both this and disallowBlankValue mark the setting as made, so isAllowBlankValueSet tells
        // an explicit disallow from the default false.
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

    public UIIFloat(
        String  strID)
    {
        _strID = strID;
    }
    
    /**
     * Being private, it leaves the ID-taking constructors as the only way for other classes to
     * create an instance.
     */
    private UIIFloat()
    {
        // uncallable
    }

    public UIIFloat(
        String  strID,
        float fMinValue,
        float fMaxValue)
    {
        _strID = strID;
        // Sets bounds and their flags directly, with the same effect as calling setMinValue and
        // setMaxValue; no ordering of the two is enforced.
        _strMinValue = String.valueOf(fMinValue);
        _bMinValueSet = true;
        _strMaxValue = String.valueOf(fMaxValue);
        _bMaxValueSet = true;
    }
}
