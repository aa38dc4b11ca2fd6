/*
 * Edits password cells through a JPasswordField, starting on a double click. When the edit stops,
 * it writes the typed text into the row of the column's PasswordColumnBD and runs the column's
 * g$onChange hook. getTableCellEditorComponent records the row and column descriptor that
 * setValuetoModel later uses. Losing focus stops the table's active edit.
 */
package com.cisco.nm.uid.engine.components.table;

import com.cisco.nm.uid.base.ColumnBD;
import com.cisco.nm.uid.base.PasswordColumnBD;
import com.cisco.nm.util.Log;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.EventObject;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JComponent;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class PasswordCellEditor extends DefaultCellEditor {
    DlgTableModel _tableModel;
    int _currentRow; // current row against which the edit was started
    ColumnBD _currentColBD = null;
    JTable _table = null;

    public PasswordCellEditor(JTable table) {
	super(new JPasswordField());
	editorComponent = new JPasswordField();

	editorComponent.setBackground(Color.white);
	setClickCountToStart(2); // Double click
	_table = table;
	attachFocusListener(editorComponent);
    }

    // Stops the table's current edit when the editor component loses focus
    private void attachFocusListener(final JComponent comp) {
	FocusAdapter focusAdapter = new FocusAdapter() {
	    public void focusLost(FocusEvent e) {
		// A negative editing column means no edit is active.
		int col = _table.getEditingColumn();
		if (col >= 0) {
		    TableCellEditor cellEditor = _table.getCellEditor(_table
			    .getEditingRow(), col);
		    cellEditor.stopCellEditing();
		}
	    }
	};
	comp.addFocusListener(focusAdapter);
    }

    public boolean isCellEditable(EventObject anEvent) {
	boolean editable = super.isCellEditable(anEvent);
	if (editable) {
	    // Editing is not started without an event (e.g. through
	    // changeSelection); it starts only on a click.
	    if (anEvent == null) {
		return false;
	    }
	}
	return editable;
    }

    public Component getTableCellEditorComponent(JTable table, Object value,
	    boolean isSelected, int row, int col) {
	JPasswordField passwd = (JPasswordField) editorComponent;
	// A null cell value shows an empty field.
	passwd.setText(value != null ? value.toString() : "");

	DlgTableModel tableModel = (DlgTableModel) table.getModel();
	_currentColBD = tableModel.getColumnBD(tableModel._tableBD._columngroup,
		col);
	_currentRow = row;
	passwd.setBorder(BorderFactory.createEmptyBorder());
	// Select-all means that typing replaces the whole existing text.
	passwd.selectAll();
	return passwd;
    }

    private void setValuetoModel() {
	JPasswordField passwd = (JPasswordField) editorComponent;
	// The char array from getPassword is turned into a String before storing.
	String retVal = String.valueOf(passwd.getPassword());

	// Nothing is written before an edit has recorded a column.
	if (_currentColBD == null) {
	    return;
	}
	// Columns that are not PasswordColumnBD store nothing but still get g$onChange.
	if (_currentColBD instanceof PasswordColumnBD) {
	    PasswordColumnBD passwdColBD = (PasswordColumnBD) _currentColBD;
	    passwdColBD.setVal(_currentRow, retVal.toString());
	}

	try {
	    _currentColBD.g$onChange(_currentRow);
	} catch (Exception e) {
	    Log.printStackTrace(e);
	}
    }

    public Object getCellEditorValue() {
	JPasswordField passwd = (JPasswordField) editorComponent;
	// Returns the field's current text, which is the value the table receives when the edit stops.
	return String.valueOf(passwd.getPassword());
    }

    // Stops editing and, if that succeeded, writes the value to the column
    public boolean stopCellEditing() {
	// The value is written only when the superclass accepts the stop.
	boolean stopped = super.stopCellEditing();
	if (stopped) {
	    setValuetoModel();
	}
	return stopped;
    }

    public void cancelCellEditing() {
	super.cancelCellEditing();
    }
}
