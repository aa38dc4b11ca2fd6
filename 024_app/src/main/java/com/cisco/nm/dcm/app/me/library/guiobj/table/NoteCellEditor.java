package com.cisco.nm.dcm.app.me.library.guiobj.table;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;

public class NoteCellEditor extends DefaultCellEditor {
	static final long serialVersionUID = 20050620123451L;

	NoteCell noteCell = null;

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)  {
		// Values that are not NoteCell get no editor component; the NoteCell itself is the editor.
		if (value != null && value instanceof NoteCell) {
			noteCell = (NoteCell) value;
			return (Component) value;
		}

		return null;
	}

	// Implementing the CellEditor Interface
	/**
	 * Returns the note cell being edited.
	 *
	 * @return the value of this cell
	 */
	public Object getCellEditorValue() {
		// Returns the NoteCell object, not its text.
		return (Object) noteCell;
	}

	public NoteCellEditor() {
		super(new JTextField());
		// A single click starts editing.
		setClickCountToStart(1);
	}
}
