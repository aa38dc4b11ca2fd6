package com.jidesoft.grid;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.TableColumn;

/** Stand-in for JIDE Grids: columns under one header of a NestedTableHeader. */
public class TableColumnGroup {
    private final String _name;
    private final List<TableColumn> _columns = new ArrayList<>();

    public TableColumnGroup(String name) {
        _name = name;
    }

    public void add(TableColumn column) {
        _columns.add(column);
    }

    public String getName() {
        return _name;
    }

    public List<TableColumn> getColumns() {
        return _columns;
    }
}
