package com.cisco.nm.uid.engine.components.table;

import com.cisco.nm.uid.base.ColumnBD;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.uid.engine.components.TableBuilder;

import java.awt.Color;
import java.awt.Component;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;

//-----------------------------------------------------------------------------
/**
 * A renderer for table cells. It allows multiple line wrapping text in a cell.
 */
public class TextAreaCellRenderer extends DefaultTableCellRenderer
{
	DlgTableModel _tableModel;
	int _row;
	/**
	 * Height in pixels given to each text line. For example, 3 lines give a row of 54 px.
	 */
	static final int LINE_HEIGHT = 18;


	public TextAreaCellRenderer (DlgTableModel tableModel)
	{
		_tableModel = tableModel;

		Engine.setBackground (this, Color.white);
	}

	public void setValue (Object value)
	{
		// call the super method to set a value to the cell
		super.setValue (value);
	}

	public Component getTableCellRendererComponent (JTable  table,
		Object  value,
		boolean isSelected,
		boolean hasFocus,
		int     row,
		int     col)
	{
		_row = row;
		Component c = null;
		// Value must be a non-null String, because both append and StringTokenizer use it
		// directly.
		String txtVal = (String)value;

		// A new text area is built per call, so no state carries over between cells.
		JTextArea txtArea = new JTextArea ();
		txtArea.append (txtVal);
		txtArea.setFont (table.getFont()); // consistent font w/table
		Engine.setDefaultBackground (txtArea);

		// Consecutive newlines count as one delimiter, so "a\n\nb" counts 2 lines, not 3.
		StringTokenizer t = new StringTokenizer (txtVal, "\n");
		int num_lines = t.countTokens(), cellWidth = 0;

		// measure the widest line
		//
		for (int i = 0, width = 0; i < num_lines; i++) {
			String subStr = t.nextToken();
			// Measured with TableBuilder's shared font metrics, not the table font set above.
			width = TableBuilder.fontMetrics.stringWidth (subStr);
			cellWidth = (cellWidth > width) ? cellWidth : width;
		} // for

		// a row must be at least one line high
		int height_wanted = Math.max (num_lines, 1) * LINE_HEIGHT;

		// the row takes the height of its tallest cell drawn by this kind of renderer
		for (int other_col = 0; other_col < table.getColumnCount(); other_col++) {
			if (other_col != col
				&& table.getCellRenderer (row, other_col) instanceof TextAreaCellRenderer) {
				Object other = table.getValueAt (row, other_col);
				if (other instanceof String)
					height_wanted = Math.max (height_wanted,
						new StringTokenizer ((String)other, "\n").countTokens() * LINE_HEIGHT);
			}
		} // for

		// Set only when the height differs, because setRowHeight resizes and repaints the table,
		// which calls this renderer again.
		if (height_wanted != table.getRowHeight(row))
			table.setRowHeight (row, height_wanted);

		DlgTableModel  tableModel = (DlgTableModel)table.getModel();
		ColumnBD       columnBD = tableModel.getColumnBD
		(tableModel._tableBD._columngroup, table.convertColumnIndexToModel(col));
		String         toolTip = null;

		if (columnBD._toolTipVec.size() > row)
			toolTip = (String)columnBD._toolTipVec.elementAt (row);

		txtArea.setToolTipText (toolTip); // may be null ...

		Border border = txtArea.getBorder();

		if (border == null) {
			// Leaves one empty pixel on the left, as SelectorCellRenderer does.
			txtArea.setBorder (BorderFactory.createEmptyBorder (0, 1, 0, 0));
		} else {
			Border emptyBorder = BorderFactory.createEmptyBorder(0, 1, 0, 0);
			border = BorderFactory.createCompoundBorder (emptyBorder, border);
			txtArea.setBorder (border);
		}

		if (!this.isEnabled())
			txtArea.setEnabled (false);

		return txtArea;
	} // getTableCellRendererComponent
} // class TextAreaCellRenderer
