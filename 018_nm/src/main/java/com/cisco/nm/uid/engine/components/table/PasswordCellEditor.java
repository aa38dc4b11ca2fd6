/*
 * Edits a password cell in a JPasswordField and, once an edit stops, stores the entered text in
 * the column's password descriptor and calls that descriptor's change hook.
 * getTableCellEditorComponent records the row and column descriptor that setValuetoModel later
 * uses, so it must run first. Losing focus stops the table's current edit, which commits the
 * value.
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

public class PasswordCellEditor extends DefaultCellEditor {
    DlgTableModel _tableModel;

    int _currentRow;

    ColumnBD _currentColBD = null;

    JTable _table = null;

    public PasswordCellEditor(JTable table) {
        super(new JPasswordField());
        // This field replaces the one handed to the superclass; getTableCellEditorComponent,
        // getCellEditorValue and setValuetoModel all read editorComponent, so this second field is
        // the one shown and read.
        editorComponent = new JPasswordField();
        editorComponent.setBackground(Color.white); 
        setClickCountToStart(2);
        _table = table;
        attachFocusListener(editorComponent);
    }
    
    private void attachFocusListener(JComponent comp) {
        comp.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {               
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
        // A null event, from a programmatic editCellAt(row, col), never starts an edit.
        if(b && anEvent == null)
        	return false;
        return b;
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int col) {
        JPasswordField passwd = (JPasswordField) editorComponent;
        // A null cell value shows as an empty field.
        passwd.setText(value != null ? value.toString() : "");
        DlgTableModel tableModel = (DlgTableModel) table.getModel();
        _currentColBD = tableModel.getColumnBD(tableModel._tableBD._columngroup, col);
        _currentRow = row;
        passwd.setBorder(BorderFactory.createEmptyBorder());
        passwd.selectAll();
        return passwd;
    }

    private void setValuetoModel() {
        JPasswordField passwd = (JPasswordField) editorComponent;
        // getPassword returns a char array, which String.valueOf turns into the stored text.
        String retVal = String.valueOf(passwd.getPassword());
        if (_currentColBD != null) {
            // Only a password descriptor receives the text, but the change hook runs for any
            // non-null descriptor.
            if (_currentColBD instanceof  PasswordColumnBD) {
                PasswordColumnBD passwdColBD = (PasswordColumnBD) (_currentColBD);
                passwdColBD.setVal(_currentRow, retVal.toString());
            }
            try {
                _currentColBD.g$onChange(_currentRow);
            } catch (Exception e) {
                Log.printStackTrace(e);
            }
        }
    }    

    public Object getCellEditorValue() {
        JPasswordField passwd = (JPasswordField) editorComponent;
        return String.valueOf(passwd.getPassword());
    }
    
    public boolean stopCellEditing() {
        // The text reaches the descriptor only if the superclass agrees to stop editing.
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
