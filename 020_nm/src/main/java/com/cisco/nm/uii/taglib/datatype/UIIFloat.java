/*
 * Holds the settings for a floating-point input field, published under its ID through the
 * inherited attachTo. Each property pairs a value field with a boolean flag that only its setter
 * or the range constructor raises. That flag lets a reader tell an explicit value from the
 * untouched default, such as a size of 0 or a null bound. Bounds and values are stored as strings,
 * so every getter except getSize and getAllowBlankValue returns text. No setter checks its input.
 */
package com.cisco.nm.uii.taglib.datatype;

public class UIIFloat extends UIIProgrammableComponent {
    /**
     * Range limits kept as strings, in the same text form that getMinValue and getMaxValue return.
     */
    public static final String FLOAT_MIN_RANGE = "-65535.0";

    public static final String FLOAT_MAX_RANGE = "65535.0";

    // MinValue
    protected String _strMinValue = null;

    /**
     * Raised by setMinValue or the range constructor; nothing in this class ever lowers it again.
     */
    protected boolean _bMinValueSet = false;

    public String getMinValue() {
        return _strMinValue;
    }

    public void setMinValue(float fMinValue) {
        // String.valueOf gives the float's own text, so 5f is stored as "5.0".
        _strMinValue = String.valueOf(fMinValue);
        _bMinValueSet = true;
    }

    public boolean isMinValueSet() {
        return _bMinValueSet;
    }

    // MaxValue
    protected String _strMaxValue = null;

    protected boolean _bMaxValueSet = false;

    public String getMaxValue() {
        return _strMaxValue;
    }

    public void setMaxValue(float fMaxValue) {
        _strMaxValue = String.valueOf(fMaxValue);
        _bMaxValueSet = true;
    }

    public boolean isMaxValueSet() {
        return _bMaxValueSet;
    }

    // ValidateMethod
    protected String _strValidateMethod = null;

    protected boolean _bValidateMethodSet = false;

    public String getValidateMethodName() {
        return _strValidateMethod;
    }

    public void setValidateMethodName(String strValidateMethod) {
        _strValidateMethod = strValidateMethod;
        _bValidateMethodSet = true;
    }

    public boolean isValidateMethodSet() {
        return _bValidateMethodSet;
    }

    // OnChangeHandler
    protected String _strOnChangeEventHandler = null;

    protected boolean _bOnChangeEventHandlerSet = false;

    public String getOnChangeHandler() {
        return _strOnChangeEventHandler;
    }

    public void setOnChangeHandler(String strOnChangeEventHandler) {
        _strOnChangeEventHandler = strOnChangeEventHandler;
        _bOnChangeEventHandlerSet = true;
    }

    public boolean isOnChangeHandlerSet() {
        return _bOnChangeEventHandlerSet;
    }

    // Size
    protected int _nSize = 0;

    /**
     * Lets a caller tell an explicit setSize(0) apart from the default 0.
     */
    protected boolean _bSizeSet = false;

    public int getSize() {
        return _nSize;
    }

    public void setSize(int nSize) {
        _nSize = nSize;
        _bSizeSet = true;
    }

    public boolean isSizeSet() {
        return _bSizeSet;
    }

    // Value
    protected String _strValue = null;

    protected boolean _bValueSet = false;

    public String getValue() {
        return _strValue;
    }

    /**
     * The text is stored as given with no parsing, so a non-numeric string is kept unchanged.
     */
    public void setValue(String strValue) {
        _strValue = strValue;
        _bValueSet = true;
    }

    public void setValue(float fValue) {
        _strValue = String.valueOf(fValue);
        _bValueSet = true;
    }

    public boolean isValueSet() {
        return _bValueSet;
    }

    // AllowBlankValue
    protected boolean _bAllowBlankValue = false;

    protected boolean _bAllowBlankValueSet = false;

    public boolean getAllowBlankValue() {
        return _bAllowBlankValue;
    }

    /**
     * Both allowBlankValue and disallowBlankValue raise the set flag, so isAllowBlankValueSet is
     * true after either call even when the value stays false.
     */
    public void allowBlankValue() {
        _bAllowBlankValue = true;
        _bAllowBlankValueSet = true;
    }

    public void disallowBlankValue() {
        _bAllowBlankValue = false;
        _bAllowBlankValueSet = true;
    }

    public boolean isAllowBlankValueSet() {
        return _bAllowBlankValueSet;
    }

    //ErrorLabel
    protected String _strErrorLabel = null;

    protected boolean _bErrorLabelSet = false;

    public String getErrorLabel() {
        return _strErrorLabel;
    }

    public void setErrorLabel(String strErrorLabel) {
        _strErrorLabel = strErrorLabel;
        _bErrorLabelSet = true;
    }

    public boolean isErrorLabelSet() {
        return _bErrorLabelSet;
    }

    public UIIFloat(String strID) {
        _strID = strID;
    }

    /**
     * Stores both bounds as strings and raises both flags, just as separate setMinValue and
     * setMaxValue calls would.
     */
    public UIIFloat(String strID, float fMinValue, float fMaxValue) {
        _strID = strID;
        _strMinValue = String.valueOf(fMinValue);
        _bMinValueSet = true;

        _strMaxValue = String.valueOf(fMaxValue);
        _bMaxValueSet = true;
    }

    /**
     * Private, so every instance is built with an ID.
     */
    private UIIFloat() {}
}
