/*
 * Handles mouse events on a UIDJTable: a release that ends a double click runs the table
 * descriptor's action, a click on a link cell is passed on to that link's label, and leaving the
 * table clears the table's current row and column. Failures of the action are shown in error
 * dialogs on the engine's main frame.
 */
package com.cisco.nm.uid.engine.components.table;

import com.cisco.nm.uid.base.LinkImgTxt;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.engine.components.LinkLabel;
import com.cisco.nm.util.ParameterizedException;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.table.TableColumnModel;

/** Handler for mouse events on the table */
class TableListener extends MouseAdapter {
    UIDJTable _table;

    TableListener(UIDJTable table) {
        this._table = table;
    }

    public void mouseReleased(MouseEvent e) {
        try {
            // getClickCount is 2 only on the release that ends a double click, so single clicks
            // never run the action.
            if (e.getClickCount() == 2)
                _table._tableBD.i$action();
        } catch(UIDException uidEx) {
            String message = null;
            // When the exception wraps a ParameterizedException, that inner message is shown under
            // the outer exception's title.
            if (uidEx._paramEx != null) {
                message = uidEx._paramEx.getMessage();
            } else {
                message = uidEx.getMessage();
            }
            UIDMessageDialog.showErrorDialog(
                0,
                _table._tableBD._engine.getMainFrame(), uidEx._title, message);
        } catch (ParameterizedException paramEx) {
            UIDMessageDialog.showErrorDialog(
                0,
                _table._tableBD._engine.getMainFrame(),"Error", paramEx.getMessage());
        } catch (NullException ex){
            // just absorb
        } catch (Exception ex) {            
            ex.printStackTrace();
        }
        
    }

    public void mouseExited(MouseEvent e) {
        // -1 in both fields marks that no cell is current.
        _table._currentRow = -1;
        _table._currentCol = -1;
        _table.repaint();
    }

    public void mouseClicked(MouseEvent e) {
        _forwardEventstoCells(e);

    }

    private void _forwardEventstoCells(MouseEvent e) {
        TableColumnModel columnModel = _table.getColumnModel();
        // Both lookups give -1 outside the table, which the bounds checks below reject.
        int col = columnModel.getColumnIndexAtX(e.getX());
        int row = _table.rowAtPoint(e.getPoint());
        if ((row < _table.getRowCount()) && (row >= 0)) {
            if ((col < _table.getColumnCount()) && (col >= 0)) {
                Object value = (_table.getValueAt(row, col));
                if (!(value instanceof LinkImgTxt)) {
                    return;
                }
                LinkImgTxt link = (LinkImgTxt) value;
                DlgTableModel tableModel = (DlgTableModel) _table.getModel();
                // The model maps each link value to the label that renders it; the event is
                // converted into that label's coordinates and dispatched to it, so the label's own
                // listeners react as if it had been clicked.
                LinkLabel label = (LinkLabel) tableModel._linkComp.get(link);
                MouseEvent linkEvent = SwingUtilities.convertMouseEvent(_table, e, label);
                label.dispatchEvent(linkEvent);
                _table.repaint();
            }
        }
    }
}
