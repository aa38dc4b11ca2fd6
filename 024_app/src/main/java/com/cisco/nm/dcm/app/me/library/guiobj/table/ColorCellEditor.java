/*
 * Edits a ColorCell in place by handing the table the cell value itself as the editor component
 * and returning that same object from getCellEditorValue; other value types get no component.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.table;

import com.cisco.nm.dcm.app.me.library.guiobj.control.ColorCell;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;

/**
 * The Color Cell Editor which edits ColorCell values in place.
 */
public class ColorCellEditor extends DefaultCellEditor
{
    static final long serialVersionUID = 20050620123451L;
    ColorCell colorCell           = null;
    
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected,
                                                 int row, int column)
    {
        if((value!=null) && (value instanceof ColorCell)){
             // Remembered so getCellEditorValue gives the table back the object it was editing.
             colorCell = (ColorCell) value;
            return (Component) value;
        }
        return null;
    }

    public Object getCellEditorValue()
    {
        return colorCell;
    }

    public ColorCellEditor()
    {
        super(new JComboBox());
        setClickCountToStart(1);
    }
}
