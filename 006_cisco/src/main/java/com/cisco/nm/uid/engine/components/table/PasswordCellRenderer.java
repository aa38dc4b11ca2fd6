/*
 * Renders password cells with one shared JPasswordField, so the text appears masked. Each call
 * resets the field's text, border, colours and enabled state for the row. Unselected cells are
 * white when editable and take the table background otherwise. They are drawn disabled when the
 * model's _cellStatus entry for the row is false.
 */
package com.cisco.nm.uid.engine.components.table;

import com.cisco.nm.uid.base.ColumnBD;
import com.cisco.nm.uid.engine.Engine;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;

public class PasswordCellRenderer extends DefaultTableCellRenderer {
    JPasswordField _passwordField = new JPasswordField();
    boolean _isEditable; // can the cell be edited

    public PasswordCellRenderer(boolean isEditable) {
	super();
	// The compound inset border set here is replaced by an empty border on every render call.
	Border border = _passwordField.getBorder();
	if (border == null) {
	    border = BorderFactory.createEmptyBorder(0, 1, 0, 0);
	} else {
	    border = BorderFactory.createCompoundBorder(BorderFactory
		    .createEmptyBorder(0, 1, 0, 0), border);
	}
	_passwordField.setBorder(border);
	_isEditable = isEditable;
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
	    boolean isSelected, boolean hasFocus, int row, int col) {
	DlgTableModel tableModel = (DlgTableModel) table.getModel();
	int modelCol = table.convertColumnIndexToModel(col);
	ColumnBD columnBD = tableModel.getColumnBD(tableModel._tableBD._columngroup, modelCol);

	// The tooltip changes only when the vector covers this row; otherwise the shared field keeps
	// the tooltip set for an earlier row.
	if (columnBD._toolTipVec.size() > row) {
	    String toolTip = (String) columnBD._toolTipVec.elementAt(row);
	    _passwordField.setToolTipText(toolTip);
	}
	table.getColumnModel().getColumn(col);
	if (value != null) {
	    // Non-null values are cast to String.
	    _passwordField.setText((String) value);
	} else {
	    _passwordField.setText("");
	}

	_passwordField.setBorder(BorderFactory.createEmptyBorder());

	if (!_isEditable) {
	    Engine.setDefaultBackground(_passwordField);
	}

	// Enabled is reset because the shared field carries state over from the previously painted
	// cell.
	_passwordField.setEnabled(true);
	if (isSelected) {
	    _passwordField.setForeground(table.getSelectionForeground());
	    _passwordField.setBackground(table.getSelectionBackground());
	} else {
	    _passwordField.setForeground(table.getForeground());
	    if (_isEditable) {
		_passwordField.setBackground(Color.white);
	    } else {
		_passwordField.setBackground(table.getBackground());
	    }

	    // Status is read by model column; rows past the vector's length stay enabled.
	    if (tableModel._cellStatus[modelCol].size() > row) {
		Boolean status = (Boolean) tableModel._cellStatus[modelCol]
			.elementAt(row);
		_passwordField.setEnabled(status.booleanValue());
	    }
	}
	return _passwordField;
    }
}
