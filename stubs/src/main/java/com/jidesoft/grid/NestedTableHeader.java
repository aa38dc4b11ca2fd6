package com.jidesoft.grid;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

/** Stand-in for JIDE Grids: a table header holding column groups (drawn as a plain header). */
public class NestedTableHeader extends JTableHeader {
    private final List<TableColumnGroup> _groups = new ArrayList<>();

    public NestedTableHeader(TableColumnModel model) {
        super(model);
    }

    public void addColumnGroup(TableColumnGroup group) {
        _groups.add(group);
    }

    public List<TableColumnGroup> getColumnGroups() {
        return _groups;
    }
}
