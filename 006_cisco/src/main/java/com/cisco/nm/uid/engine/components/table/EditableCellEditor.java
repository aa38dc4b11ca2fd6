/*
 * Edits one table cell at a time through a check box, combo box or text field, and writes the
 * edited value back into the row of the column's ColumnBD once an edit stops successfully. After
 * the write it calls the column's g$onChange hook. getTableCellEditorComponent records the current
 * row and column descriptor and prepares the component, and stopCellEditing relies on those two
 * fields, so a prepare call must come first. A focus listener stops the table's active edit when
 * the editor component loses focus. The _preparing flag keeps stop requests that arrive during
 * preparation from ending the edit.
 */
package com.cisco.nm.uid.engine.components.table;

import com.cisco.nm.uid.base.BooleanColumnBD;
import com.cisco.nm.uid.base.ColumnBD;
import com.cisco.nm.uid.base.ComboColumnBD;
import com.cisco.nm.uid.base.ComboValue;
import com.cisco.nm.uid.base.EnumColumnBD;
import com.cisco.nm.uid.base.IPAddressColumnBD;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.EventObject;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;

public class EditableCellEditor extends DefaultCellEditor {
    DlgTableModel _tableModel;
    int _currentRow; // current row against which the edit was started
    /**
     * Column descriptor looked up when the edit starts; while it is null, setValuetoModel writes
     * nothing and calls no hook.
     */
    ColumnBD _currentColBD = null;
    /**
     * Editor kinds stored in _type; their values 0 to 3 are the case labels in
     * getTableCellEditorComponent's switch.
     */
    public static int BOOLEAN = 0;
    public static int COMBO = 1;
    public static int IPADDRESS = 2;
    public static int STRING = 3;
    /**
     * Passed to JComboBox.setEditable for combo editors, so true lets the user type a value that
     * is not in the list.
     */
    boolean _isCellEditable = false;
    /**
     * True only while getTableCellEditorComponent runs; stopCellEditing refuses to stop while it
     * is set.
     */
    boolean _preparing = false;
    int _type = STRING; // default to string
    JTable _table = null;

    /**
     * Check-box editor: the box is centred in the cell and editing starts on a single click.
     */
    public EditableCellEditor(JCheckBox combo, JTable table,
	    boolean isCellEditable) {
	super(combo);
	combo.setHorizontalAlignment(SwingConstants.CENTER);
	setClickCountToStart(1); // Single click
	_type = BOOLEAN;
	_table = table;
	_isCellEditable = isCellEditable;
	attachFocusListener(combo);
    }

    public EditableCellEditor(JComboBox combo, JTable table,
	    boolean isCellEditable) {
	super(combo);
	setClickCountToStart(1); // Single click
	_type = COMBO;
	_table = table;
	_isCellEditable = isCellEditable;
	attachFocusListener(combo);
    }

    /**
     * Text-field editor with a white background; editing starts on a double click.
     */
    public EditableCellEditor(JTextField tField, JTable table,
	    boolean isCellEditable) {
	super(tField);
	Engine.setBackground(tField, Color.white);
	setClickCountToStart(2); // Double click
	_type = STRING;
	_table = table;
	_isCellEditable = isCellEditable;
	attachFocusListener(tField);
    }

    // Stops the table's current edit when the editor component loses focus
    private void attachFocusListener(final JComponent comp) {
	FocusAdapter focusAdapter = new FocusAdapter() {
	    public void focusLost(FocusEvent e) {
		// A negative editing column means no edit is active, so there is nothing to stop.
		int col = _table.getEditingColumn();
		if (col >= 0) {
		    // Stops whichever editor the table has for the editing cell; for this class that runs
		    // stopCellEditing below, which also writes the value.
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
	// Selection events fired while the component is prepared must not stop the edit.
	_preparing = true;
	try {
	// The superclass loads the cell value into the delegate component before the type-specific
	// setup below.
	Component component = super.getTableCellEditorComponent(table, value,
		isSelected, row, col);
	DlgTableModel tableModel = (DlgTableModel) table.getModel();
	// The view column is converted to the model index so that a moved column still finds its own
	// ColumnBD.
	_currentColBD = tableModel.getColumnBD(tableModel._tableBD._columngroup,
		table.convertColumnIndexToModel(col));
	_currentRow = row;
	switch (_type) {
	case 0: // boolean, Checkbox
	    break;
	case 1: // String array, ie. a Combobox
	    if (_currentColBD instanceof EnumColumnBD)
		break; // NEED TO SUPPORT THIS
	    ComboValue comboVal = ((ComboColumnBD) _currentColBD).getVal(row);
	    String userVal = comboVal._adhocValue;
	    JComboBox comboBox = (JComboBox) component;
	    // Items are rebuilt on each edit because each row's ComboValue carries its own element
	    // list.
	    comboBox.removeAllItems();
	    comboBox.setEditable(_isCellEditable);
	    for (int i = 0; i < comboVal._elems.length; i++)
		comboBox.addItem(comboVal._elems[i]);
	    // A stored ad hoc value is selected first; otherwise the first element, or "" when that
	    // element is null, so _elems needs at least one entry.
	    if (userVal != null)
		comboBox.setSelectedItem(userVal);
	    else
		// Set first Element of combo / array as default
		comboBox.setSelectedItem((comboVal._elems[0] != null) ? comboVal
			._elems[0]
			: "");
	    break;
	case 2: // IPAddress
	    break;
	case 3: // String, ie. TextField
	    JTextField tfd = (JTextField) component;
	    // Empty border and select-all mean that typing replaces the whole existing text.
	    tfd.setBorder(BorderFactory.createEmptyBorder());
	    tfd.selectAll();
	    break;
	default:
	    break;
	}
	return component;
	} finally {
	    // Cleared in finally, so the flag is reset even when preparation throws.
	    _preparing = false;
	}
    }

    /**
     * Converts the delegate's value to the type the column stores. For example, text "42" stores
     * Integer 42 in an IntegerColumnBD, while "4x2" fails to parse and stores null.
     */
    private void setValuetoModel() {
	Object retVal = super.getCellEditorValue();
	if (_currentColBD == null)
	    return;
	if (_currentColBD instanceof StringColumnBD) {
	    StringColumnBD strColBD = (StringColumnBD) _currentColBD;
	    strColBD.setVal(_currentRow, retVal.toString());
	} else if (_currentColBD instanceof IntegerColumnBD) {
	    IntegerColumnBD intColBD = (IntegerColumnBD) _currentColBD;
	    Integer intVal = null;
	    try {
		intVal = Integer.valueOf(retVal.toString());
	    } catch (NumberFormatException e) {
		intVal = null;
	    }
	    intColBD.setVal(_currentRow, intVal);
	} else if (_currentColBD instanceof IPAddressColumnBD) {
	    IPAddressColumnBD ipColBD = (IPAddressColumnBD) _currentColBD;
	    try {
		// An address that does not parse stores null and keeps the raw text through setIllegalVal.
		IPAddress addr = new IPAddress(retVal.toString());
		ipColBD.setVal(_currentRow, addr);
	    } catch (NumberFormatException e) {
		ipColBD.setVal(_currentRow, null);
		ipColBD.setIllegalVal(_currentRow, retVal.toString());
	    }
	} else if (_currentColBD instanceof BooleanColumnBD) {
	    BooleanColumnBD boolColBD = (BooleanColumnBD) _currentColBD;
	    // The value is cast to Boolean, as a check-box delegate returns it.
	    boolean flag = ((Boolean) retVal).booleanValue();
	    boolColBD.setVal(_currentRow, flag);
	} else if (_currentColBD instanceof ComboColumnBD) {
	    JComboBox comboBox = (JComboBox) super.getComponent();
	    ComboColumnBD comboColBD = (ComboColumnBD) _currentColBD;
	    ComboValue comboVal = comboColBD.getVal(_currentRow);
	    // The selected index is -1 when the typed text matches no item, which marks the value as
	    // ad hoc; the text is stored in _adhocValue either way.
	    comboVal._index = comboBox.getSelectedIndex();
	    comboVal._adhocValue = retVal.toString();
	    // if index < 0 then it is adhoc
	    comboColBD.setVal(_currentRow, comboVal);
	    comboVal = ((ComboColumnBD) _currentColBD).getVal(_currentRow);
	} else if (_currentColBD instanceof EnumColumnBD) {
	    // Nothing is stored for enum columns
	}
	// Runs for every non-null column, enum included; an exception from the hook is logged and the
	// edit still counts as stopped.
	try {
	    _currentColBD.g$onChange(_currentRow);
	} catch (Exception e) {
	    Log.printStackTrace(e);
	}
    }

    public Object getCellEditorValue() {
	Object retVal = super.getCellEditorValue();
	return retVal;
    }

    // Stops editing and, if that succeeded, writes the value to the column
    public boolean stopCellEditing() {
	// Returning false keeps the edit alive while the component is being prepared.
	if (_preparing)
	    return false;
	// The value is written only when the superclass accepts the stop; a refused stop writes
	// nothing.
	boolean stopped = super.stopCellEditing();
	if (stopped) {
	    setValuetoModel();
	}
	return stopped;
    }

    /**
     * Cancelling writes nothing to the column.
     */
    public void cancelCellEditing() {
	super.cancelCellEditing();
    }
}
