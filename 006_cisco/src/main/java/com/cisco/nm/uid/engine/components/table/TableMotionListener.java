package com.cisco.nm.uid.engine.components.table;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.table.TableColumnModel;

// -----------------------------------------------------------------------
/**
 * This class tracks the table cell under the mouse cursor and repaints
 * the table when it changes.
 */
class TableMotionListener extends MouseMotionAdapter 
{
    UIDJTable _table;

    // -----------------------------------------------------------------------
    /**
     * Class constructor.
     *
     * @param  table  Table that generates the mouse events.
     */
    TableMotionListener (UIDJTable table)
    {
        _table = table;
    }
    

    /**
     * Positions outside the cells keep the last hovered cell, and only mouseExited resets it to
     * -1. The table is repainted on every move over a cell, even when the cell has not changed.
     */
    public void mouseMoved(MouseEvent e) 
    {
        //
        // remember the cell under the current cursor location
        //
	TableColumnModel mod = _table.getColumnModel();
	int column = mod.getColumnIndexAtX(e.getX());
        int row = _table.rowAtPoint(e.getPoint());
        
	if((row >= _table.getRowCount()) || (row < 0)||
	    (column >= _table.getColumnCount()) || (column < 0))
	    return;

        _table._currentRow = row;
	_table._currentCol = column;    
	_table.repaint();
    }
}
