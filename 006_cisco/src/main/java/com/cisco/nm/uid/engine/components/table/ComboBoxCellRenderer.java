package com.cisco.nm.uid.engine.components.table;

import com.cisco.nm.uid.base.ColumnBD;
import com.cisco.nm.uid.base.ComboColumnBD;
import com.cisco.nm.uid.base.ComboValue;
import com.cisco.nm.uid.engine.Engine;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * ComboBoxCellRenderer class.
 *
 * This class renders the current value of a combo box column in a table cell.
 */
public class ComboBoxCellRenderer extends DefaultTableCellRenderer
{
	boolean _isColEditable;
	/**
	 * Constructor.
	 */
	public ComboBoxCellRenderer(boolean isColEditable)
	{
		super();
		
		// Adds one pixel of left padding, wrapping any border already set on the renderer.
		Border border = getBorder();
		if (border == null)
		{
			border = BorderFactory.createEmptyBorder(0 ,1 ,0, 0);
		}
		else
		{
			border = BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(0, 1, 0, 0), border);
		}
				
		setBorder(border);
		_isColEditable = isColEditable;
		Engine.setBackground(this, Color.white);
	}

	/**
	 * Gets combo box cell renderer component.
	 *
	 * @param table Table related to the cell.
	 * @param value Value of the cell.
	 * @param isSelected true if cell is selected, false otherwise.
	 * @param hasFocus true if cell has focus, false otherwise.
	 * @param row Cell's row.
	 * @param col Cell's column.
	 * @return Returns this renderer showing the combo value text.
	 */
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col)
	{
		DlgTableModel tableModel = (DlgTableModel)table.getModel();
		// Assumes a DlgTableModel and a ComboColumnBD at col; any other column type throws
		// ClassCastException.
		ColumnBD _currentColBD = tableModel.getColumnBD(tableModel._tableBD._columngroup, table.convertColumnIndexToModel(col));
		
		ComboValue comboVal = ((ComboColumnBD)_currentColBD).getVal(row);

		// This one label is reused for every cell, so a null ComboValue clears the text.
		setText(comboVal != null ? comboVal._adhocValue : "");
					
		if (isSelected)
		{
			setForeground(table.getSelectionForeground());
			setBackground(table.getSelectionBackground());    
		}
		else
		{
			setForeground(table.getForeground());
			// Unselected cells are always white, whatever the table background.
			this.setBackground(Color.white);
		}
		return this;
	}
}
