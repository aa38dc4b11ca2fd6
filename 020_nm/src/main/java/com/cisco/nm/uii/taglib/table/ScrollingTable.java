package com.cisco.nm.uii.taglib.table;

import java.util.ArrayList;

/**
 * Programmatic overrides of a scrolling table tag: an application puts one in the request under
 * the tag's id, and ScrollingTableTag takes from it each attribute whose setter was called, and
 * its columns (a column whose id matches one of the tag's columns updates that column) and key
 * column.
 */
public class ScrollingTable {

    protected String _strID;
    protected String _strName, _strProperty, _strScope, _strTableName, _strSortColumnName,
        _strKeyColumnName, _strSelectionType, _strWidth, _strHeight, _strRowHeight, _strRowHeader,
        _strBgDataPopulation, _strBdpDataPath, _strBdpExtraParam, _strBdpCallbackTime, _strRowAttributeProperty;
    protected boolean _bNameSet, _bPropertySet, _bScopeSet, _bTableNameSet, _bSortColumnNameSet,
        _bKeyColumnNameSet, _bSelectionTypeSet, _bWidthSet, _bHeightSet, _bRowHeightSet, _bRowHeaderSet,
        _bBgDataPopulationSet, _bBdpDataPathSet, _bBdpExtraParamSet, _bCallbackTimeSet, _bRowAttributeSet;
    protected ArrayList _aColumns = new ArrayList();
    protected STColumn _keyColumn = null;

    public ScrollingTable(String strID) {
        _strID = strID;
    }

    public String getId() { return _strID; }

    public String getName() { return _strName; }
    public void setName(String s) { _strName = s; _bNameSet = true; }
    public boolean isNameSet() { return _bNameSet; }

    public String getProperty() { return _strProperty; }
    public void setProperty(String s) { _strProperty = s; _bPropertySet = true; }
    public boolean isPropertySet() { return _bPropertySet; }

    public String getScope() { return _strScope; }
    public void setScope(String s) { _strScope = s; _bScopeSet = true; }
    public boolean isScopeSet() { return _bScopeSet; }

    public String getTableName() { return _strTableName; }
    public void setTableName(String s) { _strTableName = s; _bTableNameSet = true; }
    public boolean isTableNameSet() { return _bTableNameSet; }

    public String getSortColumnName() { return _strSortColumnName; }
    public void setSortColumnName(String s) { _strSortColumnName = s; _bSortColumnNameSet = true; }
    public boolean isSortColumnNameSet() { return _bSortColumnNameSet; }

    public String getKeyColumnName() { return _strKeyColumnName; }
    public void setKeyColumnName(String s) { _strKeyColumnName = s; _bKeyColumnNameSet = true; }
    public boolean isKeyColumnNameSet() { return _bKeyColumnNameSet; }

    public String getSelectionType() { return _strSelectionType; }
    public void setSelectionType(String s) { _strSelectionType = s; _bSelectionTypeSet = true; }
    public boolean isSelectionTypeSet() { return _bSelectionTypeSet; }

    public String getWidth() { return _strWidth; }
    public void setWidth(String s) { _strWidth = s; _bWidthSet = true; }
    public boolean isWidthSet() { return _bWidthSet; }

    public String getHeight() { return _strHeight; }
    public void setHeight(String s) { _strHeight = s; _bHeightSet = true; }
    public boolean isHeightSet() { return _bHeightSet; }

    public String getRowHeight() { return _strRowHeight; }
    public void setRowHeight(String s) { _strRowHeight = s; _bRowHeightSet = true; }
    public boolean isRowHeightSet() { return _bRowHeightSet; }

    public String getRowHeader() { return _strRowHeader; }
    public void setRowHeader(String s) { _strRowHeader = s; _bRowHeaderSet = true; }
    public boolean isRowHeaderSet() { return _bRowHeaderSet; }

    public String getBgDataPopulation() { return _strBgDataPopulation; }
    public void setBgDataPopulation(String s) { _strBgDataPopulation = s; _bBgDataPopulationSet = true; }
    public boolean isBgDataPopulationSet() { return _bBgDataPopulationSet; }

    public String getBdpDataPath() { return _strBdpDataPath; }
    public void setBdpDataPath(String s) { _strBdpDataPath = s; _bBdpDataPathSet = true; }
    public boolean isBdpDataPathSet() { return _bBdpDataPathSet; }

    public String getBdpExtraParam() { return _strBdpExtraParam; }
    public void setBdpExtraParam(String s) { _strBdpExtraParam = s; _bBdpExtraParamSet = true; }
    public boolean isBdpExtraParamSet() { return _bBdpExtraParamSet; }

    public String getBdpCallbackTime() { return _strBdpCallbackTime; }
    public void setBdpCallbackTime(String s) { _strBdpCallbackTime = s; _bCallbackTimeSet = true; }
    public boolean isCallbackTimeSet() { return _bCallbackTimeSet; }

    public String getRowAttributeProperty() { return _strRowAttributeProperty; }
    public void setRowAttributeProperty(String s) { _strRowAttributeProperty = s; _bRowAttributeSet = true; }
    public boolean isRowAttributeSet() { return _bRowAttributeSet; }

    public void addColumn(STColumn column) { _aColumns.add(column); }
    public ArrayList getColumns() { return _aColumns; }
    public boolean hasColumns() { return !_aColumns.isEmpty(); }

    public STColumn getKeyColumnObject() { return _keyColumn; }
    public void setKeyColumnObject(STColumn column) { _keyColumn = column; }
    public boolean isKeyColumnSet() { return _keyColumn != null; }
}
