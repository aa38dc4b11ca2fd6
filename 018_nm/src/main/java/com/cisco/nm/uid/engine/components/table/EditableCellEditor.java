/*
 * Edits a table cell through a check box, combo box or text field and writes each committed value
 * back into the column descriptor the table model gives for that cell. The constructor fixes the
 * editor kind, the click count that starts an edit and, for combos, whether typed text is allowed.
 * getTableCellEditorComponent must run before stopCellEditing, because it records the row and
 * column descriptor that setValuetoModel later writes to. A focus listener stops the table's
 * current edit when the component loses focus, so leaving a cell also commits its value.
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
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

public class EditableCellEditor extends DefaultCellEditor {
    DlgTableModel _tableModel;

    int _currentRow;

    ColumnBD _currentColBD = null;

    public static int BOOLEAN = 0;
    public static int COMBO = 1;
    public static int IPADDRESS = 2;
    public static int STRING = 3;

    boolean _isCellEditable = false;
    boolean _preparing = false;
    int _type = STRING;
    JTable _table = null;

    public EditableCellEditor(JCheckBox checkBox, JTable table, boolean isCellEditable) {
        super(checkBox);
        checkBox.setHorizontalAlignment(JLabel.CENTER);
        // Check box and combo cells start editing on one click; the text field constructor below
        // asks for two.
        setClickCountToStart(1);
        _type = BOOLEAN;
        _table = table;
        _isCellEditable = isCellEditable;
        attachFocusListener(checkBox);
    }

    public EditableCellEditor(JComboBox comboBox, JTable table, boolean isCellEditable) {
        super(comboBox);
        setClickCountToStart(1);
        _type = COMBO;
        _table = table;
        _isCellEditable = isCellEditable;        
        attachFocusListener(comboBox);
    }

    public EditableCellEditor(JTextField textField, JTable table, boolean isCellEditable) {
        super(textField);
        Engine.setBackground(textField, Color.white); 
        setClickCountToStart(2);
        _type = STRING;
        _table = table;
        _isCellEditable = isCellEditable;        
        attachFocusListener(textField);
    }
    
    private void attachFocusListener(JComponent comp) {
        comp.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {               
                // The listener asks the table for whichever editor holds the editing cell rather
                // than using this instance; getEditingColumn is -1 when nothing is being edited,
                // so nothing is stopped then.
                int col = _table.getEditingColumn();
                if (col >= 0) {                   
                    // stop editing in case it is in editing mode otherwise setValuetoModel is not called
                    _table.getCellEditor(_table.getEditingRow(), col).stopCellEditing();
                }
            }
        });        
    }

    public boolean isCellEditable(EventObject anEvent) {
        boolean b = super.isCellEditable(anEvent);
        // A null event comes from a programmatic editCellAt(row, col) call; such starts are
        // refused, so editing begins only from a user event that meets the click count.
        if(b && anEvent == null)
        	return false;
        return b;
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int col) {
        // Selection events fired while the component is prepared must not stop the edit.
        _preparing = true;
        // Filling and selecting items in the combo box fires action events, and the
        // DefaultCellEditor combo delegate answers those by calling stopCellEditing; the finally
        // block clears the flag even when a cast below throws.
        try {
        Component c = super.getTableCellEditorComponent(table, value, isSelected, row, col);
        DlgTableModel tableModel = (DlgTableModel) table.getModel();
        // The descriptor is found with the table descriptor's column group and the column index
        // the table passes; together with the row it names the value setValuetoModel will replace.
        _currentColBD = tableModel.getColumnBD(tableModel._tableBD._columngroup, col);
        _currentRow = row;
	switch (_type) {	 
        case 1:		
	    if (_currentColBD instanceof EnumColumnBD) {	       
	    } else {			
	    // The row's ComboValue supplies both the choice list and any typed value kept from an
	    // earlier edit.
	    ComboValue comboVal = ((ComboColumnBD) _currentColBD).getVal(row);
	    String userVal = comboVal._adhocValue;
            
            JComboBox comboBox = (JComboBox) c; 
            comboBox.removeAllItems();
            // Only an editable combo lets the user type a value that is not in the list.
            comboBox.setEditable(_isCellEditable);
                       
            for (int i = 0; i < comboVal._elems.length; i++) {
                comboBox.addItem(comboVal._elems[i]);
            }
            // A stored typed value wins; otherwise the first element is preselected, or an empty
            // string when that element is null.
            if (userVal != null) {
                comboBox.setSelectedItem(userVal);
            }
            else            	
                comboBox.setSelectedItem(comboVal._elems[0] != null ? comboVal._elems[0] : "");
            
        }
        break;
	case 3:
	    JTextField tfd = (JTextField) c;
	    // With no border and all text selected, the first keystroke replaces the whole value.
	    tfd.setBorder(BorderFactory.createEmptyBorder());
            tfd.selectAll();
	    break;
	default:
	}
        return c;
        } finally {
            _preparing = false;
        }
    }

    /**
     * Converts the editor value to the descriptor's own type, stores it for the recorded row, then
     * calls the descriptor's change hook, whose exceptions are logged and not rethrown.
     */
    private void setValuetoModel() {
        Object retVal = super.getCellEditorValue();
        if (_currentColBD != null) {
            if (_currentColBD instanceof  StringColumnBD) {
                StringColumnBD strColBD = (StringColumnBD) (_currentColBD);
                strColBD.setVal(_currentRow, retVal.toString());
            }
            else if (_currentColBD instanceof IntegerColumnBD) {
                    IntegerColumnBD intColBD = (IntegerColumnBD) (_currentColBD); 
                    Integer intVal = null;
                    try {
                        // Text that is not an integer, such as "12a", stores null instead of
                        // failing; "42" stores 42.
                        intVal = Integer.valueOf(retVal.toString());
                    } catch (NumberFormatException e) {
                        intVal = null;
                    }
                    intColBD.setVal(_currentRow, intVal);
            }
            else if (_currentColBD instanceof IPAddressColumnBD) {
                IPAddressColumnBD ipColBD = (IPAddressColumnBD) (_currentColBD);
                try {
                    IPAddress addr = new IPAddress(retVal.toString());
                    ipColBD.setVal(_currentRow, addr);
                } catch(NumberFormatException e) {
                    ipColBD.setVal(_currentRow, (IPAddress) null);
                    ipColBD.setIllegalVal(_currentRow, retVal.toString());
                }
            }
            else if (_currentColBD instanceof BooleanColumnBD) {
                BooleanColumnBD boolColBD = (BooleanColumnBD) (_currentColBD);
                boolean b = ((Boolean) retVal).booleanValue();
                boolColBD.setVal(_currentRow, b);
            }
            else if (_currentColBD instanceof ComboColumnBD) {
                    JComboBox comboBox = (JComboBox) super.getComponent();
                    ComboColumnBD comboColBD = (ComboColumnBD) (_currentColBD);
                    ComboValue comboVal = comboColBD.getVal(_currentRow);
                    // getSelectedIndex is -1 when text typed into an editable combo matches no
                    // list item; the text itself goes into _adhocValue.
                    comboVal._index = comboBox.getSelectedIndex();
                    comboVal._adhocValue = retVal.toString();
                    comboColBD.setVal(_currentRow, comboVal);
                    ((ComboColumnBD) (_currentColBD)).getVal(_currentRow);
            }
            else if (_currentColBD instanceof EnumColumnBD) {
            }
            try {
                _currentColBD.g$onChange(_currentRow);
            } catch (Exception e) {
                Log.printStackTrace(e);
            }
        }
    }    

    public Object getCellEditorValue() {
        Object retVal = super.getCellEditorValue();
        return retVal;        
    }
    
    public boolean stopCellEditing() {
        if (_preparing) {
            return false;
        }
        // The descriptor is written only after the superclass accepts the stop, so a refused stop
        // leaves it untouched.
        boolean b = super.stopCellEditing();
        if (b) {
            setValuetoModel();
        }
        return b;
    }

    public void cancelCellEditing() {
        super.cancelCellEditing();
    }
    
}
