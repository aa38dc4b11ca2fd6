/*
 * Holds the settings for an integer input field, published under its ID through the inherited
 * attachTo. Every property has a value field and a flag that only its setter or the range
 * constructor sets to true. Callers use the flag to separate an explicit choice from a default,
 * such as size 0. Bounds and values are turned into strings when stored, and nothing here checks a
 * value against the bounds.
 */
package com.cisco.nm.uii.taglib.datatype;

public class UIIInteger extends UIIProgrammableComponent {
    /**
     * Default range of 0 to 65535, written as strings to match what the bound getters return.
     */
    public static final String INT_MIN_RANGE = "0";

    public static final String INT_MAX_RANGE = "65535";

    // MinValue
    protected String _strMinValue = null;

    protected boolean _bMinValueSet = false;

    public String getMinValue() {
        return _strMinValue;
    }

    public void setMinValue(int nMinValue) {
        // String.valueOf gives plain digits, so 7 is stored as "7" with no decimal part, unlike
        // the float component.
        _strMinValue = String.valueOf(nMinValue);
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

    public void setMaxValue(int nMaxValue) {
        _strMaxValue = String.valueOf(nMaxValue);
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
     * Separates an explicit setSize(0) from the initial 0.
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
     * Accepts any text, numeric or not. The int overload below is the only path that guarantees
     * digits.
     */
    public void setValue(String strValue) {
        _strValue = strValue;
        _bValueSet = true;
    }

    public void setValue(int nValue) {
        _strValue = String.valueOf(nValue);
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

    public void allowBlankValue() {
        _bAllowBlankValue = true;
        _bAllowBlankValueSet = true;
    }

    /**
     * Raises the set flag too, so after this call isAllowBlankValueSet is true while
     * getAllowBlankValue is false.
     */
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

    public UIIInteger(String strID) {
        _strID = strID;
    }

    /**
     * Sets both bounds and both flags in one step, with the same result as calling setMinValue and
     * setMaxValue.
     */
    public UIIInteger(String strID, int nMinValue, int nMaxValue) {
        _strID = strID;
        _strMinValue = String.valueOf(nMinValue);
        _bMinValueSet = true;

        _strMaxValue = String.valueOf(nMaxValue);
        _bMaxValueSet = true;
    }

    /**
     * Private, so no instance exists without an ID.
     */
    private UIIInteger() {}
}
