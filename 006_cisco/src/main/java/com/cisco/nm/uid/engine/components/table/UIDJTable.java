/*
 * A JTable that reports its selection to the TableBD it was built for: selectAll and
 * changeSelection first update the Swing selection, then call _tableBD.g$onSelect and pass the
 * selected rows to the DlgTableModel's updateSelRows. Errors from that hook appear as error
 * dialogs over the engine's main frame, and an OperationAbortException takes the new selection
 * back. The constructor installs a TableListener for double clicks and link cells, while hover
 * tracking through TableMotionListener is added only by installMouseMotionListener. It also widens
 * columns that have sample strings, spreads setEnabled to renderers and editors, and detaches
 * itself in destruct.
 */
package com.cisco.nm.uid.engine.components.table;

import com.cisco.nm.uid.base.ColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.OperationAbortException;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.ParameterizedException;

import java.awt.Dimension;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.EventObject;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class UIDJTable extends JTable
{
    /**
     * Source of the selection hook, the double-click action and the column group used to look up
     * ColumnBDs.
     */
    public    TableBD   _tableBD;
    /**
     * Hovered cell, set by TableMotionListener and reset to -1 by TableListener when the mouse
     * leaves; -1 means no cell.
     */
    int                 _currentRow = -1;
    int                 _currentCol = -1;

    public UIDJTable(TableBD tableBD) 
    {
        _tableBD = tableBD;
	TableListener tableListener = new TableListener(this);
	addMouseListener (tableListener); // single instance
    } 

    /**
     * Swaps in empty models and removes every mouse and motion listener on the table and every
     * mouse listener on its header, including those the look-and-feel added, so afterwards the
     * table no longer reacts to the mouse.
     */
    public void destruct()
    {
        this.setModel(new DefaultTableModel());
        this.setColumnModel(new DefaultTableColumnModel());
        
        Object[] mls = this.getListeners(MouseListener.class);
        for (int i=0; i<mls.length; i++)
        {
            this.removeMouseListener((MouseListener)mls[i]);
        }

        mls = this.getListeners(MouseMotionListener.class);
        for (int i=0; i<mls.length; i++)
        {
            this.removeMouseMotionListener((MouseMotionListener)mls[i]);
        }
        
        mls = this.getTableHeader().getListeners(MouseListener.class);
        for (int i=0; i<mls.length; i++)
        {
            this.getTableHeader().removeMouseListener((MouseListener)mls[i]);
        }
    }

    /**
     * Each call adds another listener, so calling it twice repaints twice per move.
     */
    public void installMouseMotionListener ()
    {
        TableMotionListener mouseListener = new TableMotionListener (this);
	addMouseMotionListener (mouseListener); // single instance
    }

    public boolean editCellAt(int row, int column, EventObject e)
    {
        boolean isEditStart = super.editCellAt(row, column, e);
    
        return isEditStart;
    }

    /**
     * JTable calls this to create its header; a GroupableTableHeader over the current column model
     * replaces the plain header.
     */
    protected JTableHeader createDefaultTableHeader() 
    {
	return new GroupableTableHeader(columnModel);
    }

    public void selectAll() 
    {
	// The Swing selection changes before the hook runs, so g$onSelect already sees every row
	// selected.
	super.selectAll();
        
        try {
            _tableBD.g$onSelect();
	    DlgTableModel tableModel = (DlgTableModel)this.getModel();
	    // Skipped when g$onSelect throws, so after an error dialog the table shows all rows
	    // selected while the model keeps its previous selected rows.
	    tableModel.updateSelRows (getSelectedRows());
        } catch (UIDException uidEx) {
	    String msg = null;

	    // Prefers the message of the wrapped ParameterizedException when one is attached.
	    if (uidEx._paramEx != null)
		msg = uidEx._paramEx.getMessage();
	    else
	        msg = uidEx.getMessage();

	    UIDMessageDialog.showErrorDialog (JOptionPane.OK_OPTION,
	        _tableBD._engine.getMainFrame(), uidEx._title, msg);

	} catch (OperationAbortException e) {

	    // An abort from the hook undoes the whole selection, not only the rows just added.
	    super.clearSelection();

	} catch (ParameterizedException paramEx) {
	    UIDMessageDialog.showErrorDialog (
		JOptionPane.OK_OPTION,
		_tableBD._engine.getMainFrame(), 
		"Erro", paramEx.getMessage());

	} catch (Exception ex) {
            ex.printStackTrace();
	}
    }


    public void changeSelection(int rowIndex, int columnIndex, 
	boolean toggle, boolean extend) 
    {
        //
        // nothing to select in an empty table
        //
        if (this.getRowCount()<=0)
            return;
            
        // As in selectAll, the hook runs after Swing has applied the change.
        super.changeSelection(rowIndex, columnIndex, toggle, extend);

        try {
            _tableBD.g$onSelect();
	    // sets selected rows in dlg state list...

	    DlgTableModel tableModel = (DlgTableModel)this.getModel();
	    tableModel.updateSelRows (getSelectedRows());

        } catch (UIDException uidEx) {
	    String msg = null;

	    if (uidEx._paramEx != null)
		msg = uidEx._paramEx.getMessage();
	    else
	        msg = uidEx.getMessage();

	    UIDMessageDialog.showErrorDialog (JOptionPane.OK_OPTION,
	        _tableBD._engine.getMainFrame(), uidEx._title, msg);

	} catch (OperationAbortException e) {
	    // Only rowIndex is deselected: if a shift-click extending from row 2 to row 5 is aborted,
	    // rows 2 to 4 stay selected.
	    super.removeRowSelectionInterval (rowIndex, rowIndex);

	} catch (ParameterizedException paramEx) {
	    UIDMessageDialog.showErrorDialog (
		JOptionPane.OK_OPTION,
		_tableBD._engine.getMainFrame(), 
		"Erro", paramEx.getMessage());

	} catch (Exception ex) {
            ex.printStackTrace();
    	}
    }

    public Dimension getMinimumSize() 
    {
	Dimension minSize = super.getMinimumSize();
        super.getPreferredSize();
	
	return minSize;
    }
    
    /**
     *  Lets a column with a sample string grow past its maximum
     *  width while it is resized, then restores that maximum.
     */
    public void sizeColumnsToFit (int    resizingColumn)
    {
	// -1 marks that no maximum was saved, so none is restored after the resize.
	int maxWidth = -1;
	DlgTableModel  tableModel = (DlgTableModel)this.getModel();
	TableColumn    resizingTableColumn = 
			this.getColumnModel().getColumn (resizingColumn);
	ColumnBD       columnBD = tableModel.getColumnBD
		(_tableBD._columngroup, resizingColumn);
	this.getFontMetrics (this.getFont());

	if (columnBD._sampleString != null) {
	    maxWidth = resizingTableColumn.getMaxWidth(); // track the max
	    // Lifts the cap so the column can grow past its usual maximum while the resize is
	    // computed.
	    resizingTableColumn.setMaxWidth (Integer.MAX_VALUE);
	    this.setAutoResizeMode (AUTO_RESIZE_OFF);
	}

	super.sizeColumnsToFit (resizingColumn);

	if (resizingTableColumn != null &&
				  maxWidth > 0) { // reset the max
	    resizingTableColumn.setMaxWidth (maxWidth);
	}

	// Always ends in AUTO_RESIZE_ALL_COLUMNS, whatever mode was set before this call.
	this.setAutoResizeMode (AUTO_RESIZE_ALL_COLUMNS);
    }

	public void setEnabled (boolean b)
	{
        	// Renderers get the flag that SelectorCellRenderer and TextAreaCellRenderer read while
        	// painting. For a column whose row 0 the model reports editable, the editor is cast to
        	// EditableCellEditor, so any other editor type in such a column throws
        	// ClassCastException.
        	for (int i=0; i < this.getModel().getColumnCount (); i++) {

			// disable/enable cell renderer...

			TableColumn tableColumn =
				this.getColumnModel().getColumn (i);

			TableCellRenderer cellRenderer =
				tableColumn.getCellRenderer();

			if (cellRenderer instanceof DefaultTableCellRenderer) {
				((DefaultTableCellRenderer)cellRenderer).setEnabled (b);
	        	} else if (cellRenderer instanceof CheckBoxCellRenderer) {
				((CheckBoxCellRenderer)cellRenderer).setEnabled (b);
			}

			// disable/enable cell editor...

		        if (this.getModel().isCellEditable (0, i))
        			((EditableCellEditor)tableColumn.getCellEditor()
				       	)
					.getComponent().setEnabled (b);
        	} // for

		// disable/enable the table itself ...

		super.setEnabled (b);

	} // setEnabled
}
