/*
 * Edits a table cell through a combo box that is created once per row and cached, then writes the
 * user's choice back into the row's ComboValue in the column spec. getTableCellEditorComponent
 * records the current row and column spec and builds or reuses that row's box. A selection event
 * or a successful stopCellEditing then calls setValuetoModel, which updates the value and fires
 * the column's change hook.
 */
package com.cisco.nm.uid.engine.components.table;

import com.cisco.nm.uid.base.ColumnBD;
import com.cisco.nm.uid.base.ComboColumnBD;
import com.cisco.nm.uid.base.ComboValue;
import com.cisco.nm.util.Log;

import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTable;

public class ComboBoxCellEditor extends DefaultCellEditor implements ItemListener
{
	DlgTableModel _tableModel;
	int _currentRow;
	ColumnBD _currentColBD = null;
	public static int BOOLEAN = 0;
	public static int COMBO = 1;
	public static int IPADDRESS = 2;
	public static int STRING = 3;
	boolean _isCellEditable = false;
	JTable _table = null;
	
	ComboValue _currentComboVal = null;

	/**
	 * Holds one JComboBox per table row, indexed by row; a slot stays null until that row is first
	 * edited.
	 */
	Vector editor = new Vector();

	public ComboBoxCellEditor(JTable table, boolean isCellEditable)
	{
		// The combo box passed to super is only a placeholder; the per-row boxes are returned
		// instead.
		super(new JComboBox());
		
		setClickCountToStart(1);
		_table = table;
		_isCellEditable = isCellEditable;
	}

	private void attachFocusListener(JComponent comp)
	{
	    FocusAdapter focusAdapter = new FocusAdapter()
	    {
		        public void focusLost(FocusEvent e)
		        {
		            int col = _table.getEditingColumn();
		            if (col >= 0)
		            {
		            	_table.getCellEditor(_table.getEditingRow(), col).stopCellEditing();
		            }
		        }
		    };
	    comp.addFocusListener(focusAdapter);
	}

	public void itemStateChanged(ItemEvent e)
	{
		// Selecting an item also fires DESELECTED for the old item, so only SELECTED writes to the
		// model.
		if (e.getStateChange() == ItemEvent.SELECTED)
		{
			setValuetoModel();
		}
	}

	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int col)
	{
		DlgTableModel tableModel = (DlgTableModel)table.getModel();
		_currentColBD = tableModel.getColumnBD(tableModel._tableBD._columngroup, table.convertColumnIndexToModel(col));
		// Row and column are stored before the box gets its listener, because setSelectedItem
		// below can fire itemStateChanged, which writes to this row.
		_currentRow = row;
		
		JComboBox comboBox = null;
		if (editor.size() > row)
			comboBox = (JComboBox) editor.get(row);

		// Create the combo box for this row only once and cache it
		if (value != null && comboBox == null)
		{
			ComboValue comboVal = (ComboValue) value;
			
			// With no stored text, the first element is used: elements {"A","B"} give "A", and a
			// null first element gives "".
			if (comboVal._adhocValue == null)
				comboVal._adhocValue = (comboVal._elems[0] != null) ? comboVal._elems[0] : ""; //$NON-NLS-1$
			String userVal = comboVal._adhocValue;
			
			comboBox = new JComboBox(comboVal._elems);
			
			comboBox.setEditable(_isCellEditable);
			comboBox.addItemListener(this);
			editor.setSize(row + 1);
			editor.setElementAt(comboBox, row);
			
			if (userVal != null)
				comboBox.setSelectedItem(userVal);
			else
				comboBox.setSelectedItem((comboVal._elems[0] != null) ? comboVal._elems[0] : ""); //$NON-NLS-1$
			_currentComboVal = comboVal;
		}
		// Returns null when the value is null and no box is cached for this row.
		return comboBox;
	}
	
	private void setValuetoModel()
	{		
		super.getCellEditorValue();
		
		if (!(_currentColBD == null))
		{
			if (_currentColBD instanceof ComboColumnBD)
			{			
				JComboBox comboBox = (JComboBox) editor.get(_currentRow);
				ComboColumnBD comboColBD = (ComboColumnBD)_currentColBD;
				ComboValue comboVal = comboColBD.getVal(_currentRow);
				comboVal._index = comboBox.getSelectedIndex();
				// An editable box takes the typed text; otherwise the label at the selected index
				// is used, so index 1 of {"A","B"} gives "B".
				if (_isCellEditable)
				{
					comboVal._adhocValue = (String)comboBox.getEditor().getItem();
				}
				else
				{
					comboVal._adhocValue = comboVal._elems[comboVal._index];
				}
				
				comboColBD.setVal(_currentRow, comboVal);
				
				((ComboColumnBD)_currentColBD).getVal(_currentRow);
			}
			try
			{
				// The change hook runs for any column spec, and its exceptions are only logged so
				// editing continues.
				_currentColBD.g$onChange(_currentRow);
			}
			catch(Exception e)
			{
				Log.printStackTrace(e);
			}			
		}				
	}

	public Object getCellEditorValue()
	{
		Object retVal = super.getCellEditorValue();
		// Reads this row's cached box, so the result is its selected item rather than the
		// placeholder's.
		JComboBox comboBox = (JComboBox) editor.get(_currentRow);
		if (comboBox != null) 
			retVal = comboBox.getSelectedItem();
		return retVal;
	}

    public boolean stopCellEditing() {
        // The model is written only if the superclass accepted the stop.
        boolean b = super.stopCellEditing();
        
        if(b)
        	setValuetoModel();
        
        return b;
    }

    
    public void cancelCellEditing()
    {
        super.cancelCellEditing();
    }	
}
