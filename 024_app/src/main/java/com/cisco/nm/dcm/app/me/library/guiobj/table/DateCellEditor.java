/*
 * Edits a DateCell in place: the cell value itself becomes the editor component and is returned
 * again by getCellEditorValue, so the table stores back the same object the user changed.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.table;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * The DateCellEditor which edits DateCell values in place.
 */
public class DateCellEditor extends DefaultCellEditor
{
    static final long serialVersionUID = 20050620123451L;
    DateCell dateCell           = null;
    
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected,
                                                 int row, int column)
    {
        if((value!=null) && (value instanceof DateCell)){
             dateCell = (DateCell) value;
            return (Component) value;
        }
        return null;
    }

    public Object getCellEditorValue()
    {
        return dateCell;
    }

    public DateCellEditor()
    {
        super(new JTextField());
        // One click on the cell starts editing, instead of the default double click.
        setClickCountToStart(1);
    }
}
