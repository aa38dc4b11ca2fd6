package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.vlanServiceTraffic;

import java.awt.Color;
import java.awt.Component;
import java.io.Serializable;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renderer that shows icons in the first column and highlights the row whose second column was
 * last seen non-empty; other rows are drawn grey.
 */
public class MyTableCellRenderer
	extends    DefaultTableCellRenderer
	implements Serializable
{


	/**
	 * Static, so the highlighted row is shared by every table using this renderer and depends on
	 * the order cells are painted.
	 */
	public static int colorRow = 0;
	Color c = new Color (150,200,225);

	  public Component getTableCellRendererComponent(JTable table,
              Object value, boolean isSelected, boolean hasFocus, int row,int column)
	  {
		  /*
		   * clears the old content of the cell
		   */
		  setIcon(null);
		  setToolTipText(null);

		  /*
		   * sets the properties of first column
		   */
		  if(column == 0)
		  {
			  if(value instanceof ImageIcon)
			  {
				  /*
				   * triggers paint for the image
				   */
				  setBackground(Color.lightGray);
				  setIcon((ImageIcon)value);
			  }
		  }

		  /*
		   * a non-empty value in the second column marks the row to highlight
		   */
		  if (column == 1)
		  {
			  if(value.toString().length() > 0)
			      colorRow = row;
		  }

		  if(row == colorRow )
		  {
			  if(column != 0)
			  {
                    /*
                     * triggers paint for the Background and text
                     */
				    setBackground(c);
                    // Text and tool tips are set from value before the superclass call; tool tip
                    // columns 2, 5, 6 and 7 must hold strings or the cast fails.
                    setText(value.toString());
			  }
			  /*
			   * tool tip for the columns
			   */
			  if ((column == 2) || (column == 5) ||
		      (column == 6)  || (column == 7))

				  setToolTipText((String)value);
		  }
		  else // cells should be dimmed
		  {
			  if(column != 0)
			  {
			  /*
			   * paints the text and the background
			   */
				setBackground(Color.lightGray);
				setText(value.toString());

				/* tool tip for the columns*/
				if ((column == 2) || (column == 5) ||
						(column == 6)  || (column == 7))

				    setToolTipText((String)value);
			  }
			  else
			  {
				  if(value instanceof ImageIcon)
				  {
					  /*
					   * triggers paint for the image
					   */
					  setBackground(Color.lightGray);
					  setIcon((ImageIcon)value);
				  }
			  }

		  }
		  // Passes false for selection and focus, so selection never changes how a cell looks.
		  Component result =
             super.getTableCellRendererComponent(
                 table, value, false, false, row, column);
		  if(column == 0 && (value instanceof ImageIcon))
			  setText("");

		return result;
	  }


}
