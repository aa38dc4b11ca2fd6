package com.cisco.nm.dcm.app.me.library.guiobj.table;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.DefaultCellEditor;
import javax.swing.table.TableCellEditor;

/**
 * The one editor of a table's editable columns that hands each cell to the editor set for it:
 * with a uniform column type one editor serves all rows of a column, else each cell has its own.
 * Its value is the editor now in use, whose component {@code Util.getInnerEditor} reads.
 */
public class ITableCellEditor extends AbstractCellEditor implements TableCellEditor {

    static final long serialVersionUID = 20050620123462L;

    private final boolean uniColumnType;
    private final Map<String, TableCellEditor> editors = new HashMap<String, TableCellEditor>();
    private TableCellEditor current;

    /** An editor of the given table's cells. */
    public ITableCellEditor(JTable table, boolean uniColumnType) {
        this.uniColumnType = uniColumnType;
    }

    public boolean isUniColumnType() {
        return uniColumnType;
    }

    private String key(int row, int col) {
        return uniColumnType ? String.valueOf(col) : row + "," + col;
    }

    public void setEditor(int row, int col, TableCellEditor editor) {
        editors.put(key(row, col), editor);
    }

    /** The editor of a cell; a text field's editor where none was set. */
    public TableCellEditor getEditor(int row, int col) {
        TableCellEditor editor = editors.get(key(row, col));
        if (editor == null) {
            editor = new DefaultCellEditor(new JTextField());
            editors.put(key(row, col), editor);
        }
        current = editor;
        return editor;
    }

    public Object getCellEditorValue() {
        return current;
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        return getEditor(row, column).getTableCellEditorComponent(table, value, isSelected, row, column);
    }

    public boolean stopCellEditing() {
        return current == null || current.stopCellEditing();
    }

    public void cancelCellEditing() {
        if (current != null)
            current.cancelCellEditing();
    }
}
