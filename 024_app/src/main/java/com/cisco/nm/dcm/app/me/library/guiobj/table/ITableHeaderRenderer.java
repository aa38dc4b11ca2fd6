package com.cisco.nm.dcm.app.me.library.guiobj.table;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * The simple implementation of table header renderer.
 * Set it to <code>getColumn(i).setHeaderRenderer(renderer)</code>.
 */
public class ITableHeaderRenderer extends DefaultTableCellRenderer
{
  static final long serialVersionUID = 20050620123451L;

  /**
   * Class constructor. Create a default table header renderer.
   */
    public ITableHeaderRenderer () {
        setOpaque (true);
        setHorizontalAlignment(CENTER);
    }

    /**
     * Returns the component used for drawing the cell. This method is
     * used to configure the renderer appropriately before drawing.
     */
    public Component getTableCellRendererComponent (JTable table,
                                                    Object obj,
                                                    boolean isSelected,
                                                    boolean hasFocus,
                                                    int row,
                                                    int col)
    {
        // Logs a missing column title and draws it blank instead of failing.
        if (obj==null) {
            System.out.println ("Null column title at: row ="
                                + String.valueOf(row)
                                + ", col = " + String.valueOf(col));
        }
        setText(obj == null ? "" : obj.toString());
        setBorder (UIManager.getBorder ("TableHeader.cellBorder"));
        return this;
    }
}
