/*
 * Extends JTable for a table descriptor: selection changes are reported to the descriptor and then
 * to the DlgTableModel, descriptor errors become error dialogs, and mouse handling comes from
 * TableListener, with motion handling added only through installMouseMotionListener. Column
 * resizing lifts the width cap on columns that have a sample string, and setEnabled also switches
 * renderers and editors. destruct detaches the models and mouse listeners when the table is no
 * longer used.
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

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * BD wrapper for <code>JTable</code>.
 */
public class UIDJTable extends JTable {

    /**
     * Descriptor behind the table; its column group, engine and selection and action hooks are
     * used here and by TableListener.
     */
    public TableBD _tableBD;

    /**
     * Current cell row, -1 for none; TableListener resets it and the column below to -1 when the
     * mouse leaves the table.
     */
    int _currentRow = -1;

    int _currentCol = -1;

    public UIDJTable(TableBD tableBD) {
        _tableBD = tableBD;
        TableListener listener = new TableListener(this);
        addMouseListener(listener);
    }
    
    public void destruct() {
        // Empty default models replace the real ones, so the table no longer refers to the
        // DlgTableModel or its columns.
        setModel(new DefaultTableModel());
        setColumnModel(new DefaultTableColumnModel());
        // The listener Class objects are resolved by name once and cached in the static fields;
        // every mouse and motion listener, TableListener included, is removed, and then the
        // header's mouse listeners.
        MouseListener[] mls = (MouseListener[]) getListeners(mouseListenerClass == null ? (mouseListenerClass = loadClass("java.awt.event.MouseListener")) : mouseListenerClass);
        for (int i=0;i<mls.length;i++) removeMouseListener(mls[i]);
        MouseMotionListener[] mmls = (MouseMotionListener[]) getListeners(mouseMotionListenerClass == null ? (mouseMotionListenerClass = loadClass("java.awt.event.MouseMotionListener")) : mouseMotionListenerClass);
        for (int i=0;i<mmls.length;i++) removeMouseMotionListener(mmls[i]);
        mls = (MouseListener[]) getTableHeader().getListeners(mouseListenerClass == null ? (mouseListenerClass = loadClass("java.awt.event.MouseListener")) : mouseListenerClass);
        for (int i=0;i<mls.length;i++) getTableHeader().removeMouseListener(mls[i]);
    }    

    public void installMouseMotionListener() {
        // Motion events are handled only after this is called; the constructor installs just the
        // mouse listener.
        TableMotionListener mouseListener = new TableMotionListener(this);
        addMouseMotionListener(mouseListener);
    }

    /**
     * Overridden method. Puts the cell at editing mode.
     *
     * @param row the row of the cell
     * @param column the column of the cell
     * @param e the event that causes start editing.
     */
    public boolean editCellAt(int row, int column, EventObject e) {
        boolean isEditStart = super.editCellAt(row, column, e);
        return isEditStart;
    }

    protected JTableHeader createDefaultTableHeader() {
        return new GroupableTableHeader(columnModel);
    }

    public void selectAll() {
        // The descriptor hook runs first, then the model receives the selected rows; if the hook
        // throws, the model is not updated.
        super.selectAll();
        try {
            _tableBD.g$onSelect();
            DlgTableModel tableModel = (DlgTableModel) getModel();
            tableModel.updateSelRows(getSelectedRows());
        } catch(UIDException uidEx) {
            String message = null;
            if (uidEx._paramEx != null) {
                message = uidEx._paramEx.getMessage();
            } else {
                message = uidEx.getMessage();
            }
            UIDMessageDialog.showErrorDialog(
                0,
                ((TableBD) _tableBD)._engine.getMainFrame(), uidEx._title, message);
        } catch (OperationAbortException abortEx) {
            // An OperationAbortException from the hook vetoes the selection, so all of it is
            // cleared again.
            super.clearSelection();
        } catch (ParameterizedException paramEx) {
            UIDMessageDialog.showErrorDialog(
                0,
                ((TableBD) _tableBD)._engine.getMainFrame(),"Erro", paramEx.getMessage());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void changeSelection(int rowIndex, int columnIndex, boolean toggle, boolean extend) {
        // On an empty table the change is ignored and the hook is not called.
        if (getRowCount() <= 0) return;
        super.changeSelection(rowIndex, columnIndex, toggle, extend);
        DlgTableModel tableModel;
        try {
            _tableBD.g$onSelect();
            tableModel = (DlgTableModel) getModel();
            tableModel.updateSelRows(getSelectedRows());
        } catch(UIDException uidEx) {
            String message = null;
            if (uidEx._paramEx != null) {
                message = uidEx._paramEx.getMessage();
            } else {
                message = uidEx.getMessage();
            }
            UIDMessageDialog.showErrorDialog(
                0,
                ((TableBD) _tableBD)._engine.getMainFrame(), uidEx._title, message);
        } catch (OperationAbortException abortEx) {
            // A veto removes only the row just changed, leaving rows that were selected before it.
            super.removeRowSelectionInterval(rowIndex, rowIndex);
        } catch (ParameterizedException paramEx) {
            UIDMessageDialog.showErrorDialog(
                0,
                ((TableBD) _tableBD)._engine.getMainFrame(),"Erro", paramEx.getMessage());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public Dimension getMinimumSize() {
        Dimension minSize = super.getMinimumSize();
        super.getPreferredSize(); 
        return minSize;
    }
    
    
    /**
     * Resizes the columns. When the column being resized has a sample string, its maximum width is lifted
     * and automatic resizing is switched off for the resize, then the maximum width is restored. <br>
     * Afterwards the table is set back to resizing all columns.
     * 
     * @param resizingColumn
     *            the column being resized
     */
    public void sizeColumnsToFit(final int resizingColumn) {
        // -1 means the maximum width was not changed and must not be restored afterwards.
        int maxWidth = -1;

        DlgTableModel tableModel = (DlgTableModel) getModel();
        TableColumn resizingTableColumn = getColumnModel().getColumn(resizingColumn);
        ColumnBD columnBD = tableModel.getColumnBD(_tableBD._columngroup, resizingColumn);
        getFontMetrics(getFont());

        if (columnBD._sampleString != null) {
            maxWidth = resizingTableColumn.getMaxWidth();
            // For example, a column capped at 80 pixels may grow past 80 during
            // super.sizeColumnsToFit, and 80 is restored right after.
            resizingTableColumn.setMaxWidth(Integer.MAX_VALUE);
            setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        }

        super.sizeColumnsToFit(resizingColumn);
        
        if (resizingTableColumn != null && maxWidth > 0) {
            resizingTableColumn.setMaxWidth(maxWidth);
        }
                
        // Whatever mode was set before, the table leaves this method resizing all columns.
        setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
    }
    
    public void setEnabled(boolean b) {
        for(int i=0; i<getModel().getColumnCount(); i++) {
            TableColumn tableColumn = getColumnModel().getColumn(i);
            TableCellRenderer cellRenderer = tableColumn.getCellRenderer();
            
            if (cellRenderer instanceof DefaultTableCellRenderer)
               ((DefaultTableCellRenderer)cellRenderer).setEnabled(b);
            else if (cellRenderer instanceof CheckBoxCellRenderer)
            	((CheckBoxCellRenderer)cellRenderer).setEnabled(b);
            
            // Row 0 decides whether the column has an editor to switch, and the cast requires that
            // editor to be an EditableCellEditor.
            if (getModel().isCellEditable(0, i))
               ((EditableCellEditor)tableColumn.getCellEditor()).getComponent().setEnabled(b);
        }
        
        super.setEnabled(b);
    }
    
    /**
     * ClassNotFoundException is turned into NoClassDefFoundError, so a missing class surfaces as
     * an unchecked error.
     */
    private static Class loadClass(final String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

    /**
     * Filled on first use by destruct through loadClass and shared by all instances.
     */
    static Class mouseListenerClass;
    static Class mouseMotionListenerClass;
}
