/*
 * Holds the settings for a time input field, published under its ID through the inherited
 * attachTo. Each property keeps a value and a flag that only its setter raises, so callers can
 * tell an explicit setting from the default. The value and the time format are plain strings,
 * stored without any check. Unlike the numeric components, it has no bounds.
 */
package com.cisco.nm.uii.taglib.datatype;

public class UIITime extends UIIProgrammableComponent {
    /**
     * The two clock formats as strings; setTimeFormat accepts any string, not only these two.
     */
    public static final String TIME_12HR = "12";

    public static final String TIME_24HR = "24";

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
     * Separates an explicit setSize(0) from the starting 0.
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
     * The only value setter here, so the text is stored exactly as given with no typed conversion.
     */
    public void setValue(String strValue) {
        _strValue = strValue;
        _bValueSet = true;
    }

    public boolean isValueSet() {
        return _bValueSet;
    }

    // TimeFormat
    protected String _strTimeFormat = null;

    protected boolean _bTimeFormatSet = false;

    public String getTimeFormat() {
        return _strTimeFormat;
    }

    /**
     * Any string is stored and the flag is raised, whether or not it matches TIME_12HR or
     * TIME_24HR.
     */
    public void setTimeFormat(String strTimeFormat) {
        _strTimeFormat = strTimeFormat;
        _bTimeFormatSet = true;
    }

    public boolean isTimeFormatSet() {
        return _bTimeFormatSet;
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
     * Raises the set flag as well, so isAllowBlankValueSet reports true after this call too.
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

    /**
     * The only public constructor: it takes an ID and leaves every other property unset.
     */
    public UIITime(String strID) {
        _strID = strID;
    }

    /**
     * Private, so every instance carries an ID.
     */
    private UIITime() {}
}
