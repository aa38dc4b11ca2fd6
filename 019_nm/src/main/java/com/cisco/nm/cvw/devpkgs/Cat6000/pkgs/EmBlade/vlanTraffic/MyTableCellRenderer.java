/*
 * Renders VLAN table cells with a light-blue band on the row last marked by non-empty text in
 * column 0, and light gray elsewhere. Column 2 shows an ImageIcon when the value is one. Columns
 * 0, 5, 6 and 7 get the text as a tooltip. colorRow is static, so the marked row is shared by
 * every renderer instance.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.vlanTraffic;

import java.awt.Color;
import java.awt.Component;
import java.io.Serializable;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class MyTableCellRenderer extends DefaultTableCellRenderer
        implements Serializable
{

    public MyTableCellRenderer()
    {
        c = new Color(150, 200, 225 );
    }

    public Component getTableCellRendererComponent(
            JTable table,
            Object value,
            boolean isSelected,
            boolean hasFocus,
            int row,
            int column)
    {
        // Icon and tooltip are cleared first because the same component is reused for every cell.
        setIcon(null);
        setToolTipText(null);
        if(column == 0 && value.toString().length() > 0)
        {
            colorRow = row;
        }
        if(row == colorRow)
        {
            if(column == 2 && (value instanceof ImageIcon))
            {
                setBackground(Color.lightGray);
                setIcon((ImageIcon)value);
            } else
            {
                setBackground(c);
                setText(value.toString());
                if(column == 0 || column == 5 || column == 6 || column == 7)
                    setToolTipText((String)value);
            }
        } else
        if(column == 2)
        {
            if(value instanceof ImageIcon)
                setIcon((ImageIcon)value);
        } else
        {
            setBackground(Color.lightGray);
            setText(value.toString());
            if(column == 0 || column == 5 || column == 6 || column == 7)
                setToolTipText((String)value);
        }
        // isSelected and hasFocus are passed as false, so selection never changes the colors. The
        // backgrounds set above still take effect, because DefaultTableCellRenderer's
        // setBackground records the unselected background that this call applies.
        Component result = super.getTableCellRendererComponent(
                table,
                value,
                false,
                false,
                row,
                column);
        // The superclass sets the text from value.toString(), so icon cells have their text
        // cleared afterwards.
        if(column == 2 && (value instanceof ImageIcon))
            setText("");
        return result;
    }

    public static int colorRow = 0;
    Color c;
}
