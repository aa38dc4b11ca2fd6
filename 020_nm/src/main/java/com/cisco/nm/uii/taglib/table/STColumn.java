/*
 * Holds the string settings of one table column, such as its header, the bean and property its
 * cells read from, and how it sorts, edits and displays. Most settings have a paired flag that the
 * setter turns on, so callers can tell a value given through a setter from a default. The public
 * constructor assigns nine settings directly and leaves every flag false. Width, edit type, choice
 * values bean and no-wrap keep their defaults until their setters run.
 */
package com.cisco.nm.uii.taglib.table;

public class STColumn {
    protected String _strID = "";
    protected boolean _bIDSet = false;

    public String getId() {
        return _strID;
    }

    /**
     * Any value, even an empty string or null, marks the ID as set.
     */
    public void setId(String strID) {
        _strID = strID;
        _bIDSet = true;
    }

    public boolean isIDSet() {
        return _bIDSet;
    }

    // Abstract Column Header data.
    protected String _strHeaderProperty = "";
    protected boolean _bHeaderSet = false;

    public String getHeader() {
        return this._strHeaderProperty;
    }

    public void setHeader(String strHeaderProperty) {
        this._strHeaderProperty = strHeaderProperty;
        this._bHeaderSet = true;
    }

    public boolean isHeaderSet() {
        return this._bHeaderSet;
    }

    // Abstract Column Name data.
    protected String _strNameProperty = ""; // bean name
    protected boolean _bNameSet = false;

    public String getName() {
        return this._strNameProperty;
    }

    public void setName(String strNameProperty) {
        this._strNameProperty = strNameProperty;
        this._bNameSet = true;
    }

    public boolean isNameSet() {
        return this._bNameSet;
    }

    // Abstract Column property data.
    protected String _strProperty = ""; // bean property
    protected boolean _bPropertySet = false;

    public String getProperty() {
        return this._strProperty;
    }

    public void setProperty(String strProperty) {
        this._strProperty = strProperty;
        this._bPropertySet = true;
    }

    public boolean isPropertySet() {
        return this._bPropertySet;
    }

    // Abstract Column scope data.
    protected String _strScope = ""; // bean scope
    protected boolean _bScopeSet = false;

    public String getScope() {
        return this._strScope;
    }

    public void setScope(String strScope) {
        this._strScope = strScope;
        this._bScopeSet = true;
    }

    public boolean isScopeSet() {
        return this._bScopeSet;
    }

    // Abstract Column dataType data.
    protected String _strDataType = "";
    protected boolean _bDataTypeSet = false;

    public String getDataType() {
        return this._strDataType;
    }

    public void setDataType(String strDataType) {
        this._strDataType = strDataType;
        this._bDataTypeSet = true;
    }

    public boolean isDataTypeSet() {
        return this._bDataTypeSet;
    }

    // Abstract Column sorting data.
    protected String _strSortType = ""; // can be sorted or not.
    protected boolean _bSortTypeSet = false;

    public String getSortType() {
        return this._strSortType;
    }

    public void setSortType(String strSortType) {
        this._strSortType = strSortType;
        this._bSortTypeSet = true;
    }

    public boolean isSortTypeSet() {
        return this._bSortTypeSet;
    }

    // Abstract Column sortOrder data.
    protected String _strSortOrderProperty = ""; // ascending or descending order
    protected boolean _bSortOrderSet = false;

    public String getSortOrder() {
        return _strSortOrderProperty;
    }

    public void setSortOrder(String strSortOrderProperty) {
        this._strSortOrderProperty = strSortOrderProperty;
        this._bSortOrderSet = true;
    }

    public boolean isSortOrderSet() {
        return this._bSortOrderSet;
    }

    // 'hide' set to "true" builds a column that is not displayed.
    protected String _strHide = null;
    protected boolean _bHideSet = false;

    /**
     * Null by default, which isVisible treats as visible.
     */
    public String getHide() {
        return _strHide;
    }

    public void setHide(String strHide) {
        _strHide = strHide;
        this._bHideSet = true;
    }

    public boolean isHideSet() {
        return this._bHideSet;
    }

    // Column width in pixels; "0" leaves it to the applet.
    protected String _strWidth = "0";
    protected boolean _bWidthSet = false;

    public String getWidth() {
        return _strWidth;
    }

    public void setWidth(String strWidth) {
        _strWidth = strWidth;
        _bWidthSet = true;
    }

    public boolean isWidthSet() {
        return _bWidthSet;
    }

    // Edit type: none, edit or choice.
    protected String _strEditType = "none";
    protected boolean _bEditTypeSet = false;

    public String getEditType() {
        return _strEditType;
    }

    public void setEditType(String strEditType) {
        _strEditType = strEditType;
        _bEditTypeSet = true;
    }

    public boolean isEditTypeSet() {
        return _bEditTypeSet;
    }

    // Name of the bean that lists a choice column's values.
    protected String _strChoiceValuesBean = "";
    protected boolean _bChoiceValuesSet = false;

    public String getChoiceValuesBean() {
        return _strChoiceValuesBean;
    }

    public void setChoiceValuesBean(String strChoiceValuesBean) {
        _strChoiceValuesBean = strChoiceValuesBean;
        _bChoiceValuesSet = true;
    }

    /**
     * Named areChoiceValuesSet rather than is..., so JavaBeans introspection does not report it as
     * a boolean property.
     */
    public boolean areChoiceValuesSet() {
        return _bChoiceValuesSet;
    }

    // "true" keeps a text column's cells on one line.
    protected String _strNoWrap = "false";

    public String getNoWrap() {
        return _strNoWrap;
    }

    /**
     * No flag records whether this setting was given, unlike the other settings.
     */
    public void setNoWrap(String strNoWrap) {
        _strNoWrap = strNoWrap;
    }

    /**
     * Values passed here leave every flag off, so isHeaderSet and the other flag getters report
     * false until the matching setter is called. A null argument is stored as null in place of the
     * empty-string default.
     */
    public STColumn(String strID, String strHeaderProperty,
            String strNameProperty, String strProperty, String strScope,
            String strDataType, String strSortType,
            String strSortOrderProperty, String strHide) {
        this._strID = strID;
        this._strHeaderProperty = strHeaderProperty;
        this._strNameProperty = strNameProperty;
        this._strProperty = strProperty;
        this._strScope = strScope;
        this._strDataType = strDataType;
        this._strSortType = strSortType;
        this._strSortOrderProperty = strSortOrderProperty;
        this._strHide = strHide;
    }

    /**
     * Only the exact, case-sensitive text "true" hides the column; null, "TRUE" or any other text
     * leaves it visible. The null check comes first, so compareTo is never called on null.
     */
    public boolean isVisible() {
        if (_strHide == null)
            return true;
        else if (_strHide.compareTo("true") == 0)
            return false;
        else
            return true;
    }

    /**
     * Private, so code outside the class must use the public constructor and supply all nine
     * values.
     */
    private STColumn() {
    }

    private void test() {
        System.out.println("stColumn: test");
    }
}
