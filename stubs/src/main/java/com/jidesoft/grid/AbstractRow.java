package com.jidesoft.grid;

/** Stand-in for JIDE Grids: a read-only row with a parent. */
public abstract class AbstractRow implements Row {
    private Expandable _parent;

    public void setValueAt(Object value, int columnIndex) {
    }

    public boolean isCellEditable(int columnIndex) {
        return false;
    }

    public Class getCellClassAt(int columnIndex) {
        Object value = getValueAt(columnIndex);
        return value == null ? Object.class : value.getClass();
    }

    public Expandable getParent() {
        return _parent;
    }

    public void setParent(Expandable parent) {
        _parent = parent;
    }
}
