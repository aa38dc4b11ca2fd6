package com.cisco.nm.uid.engine.components.table;

import com.cisco.nm.uid.base.LinkImgTxt;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.engine.components.LinkLabel;
import com.cisco.nm.util.ParameterizedException;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumnModel;

// -----------------------------------------------------------------------
/**
 * This class listens for mouse clicks on tables. If the mouse event is
 * clicked twice on a table, then the method "i$action" is invoked.
 */
class TableListener extends MouseAdapter
{
    UIDJTable _table;

    // -----------------------------------------------------------------------
    /**
     * Class constructor.
     *
     * @param  table  Table that generates the mouse events.
     */
    TableListener (UIDJTable table)
    {
        _table = table;
    }


    // -----------------------------------------------------------------------
    public void mouseReleased (MouseEvent e) {

        // Reacts on the release of the second click. Errors are shown in a dialog over the main
        // frame.
        try {
            if ( e.getClickCount() == 2 ) { // only on a double click
                _table._tableBD.i$action();
	    }
        } catch (UIDException uidEx) {
	    String msg = null;

	    // Prefers the message of the wrapped ParameterizedException when there is one.
	    if (uidEx._paramEx != null)
		msg = uidEx._paramEx.getMessage();
	    else
	        msg = uidEx.getMessage();

	    UIDMessageDialog.showErrorDialog (JOptionPane.OK_OPTION,
	        _table._tableBD._engine.getMainFrame(), uidEx._title, msg);

	} catch (ParameterizedException paramEx) {
	    UIDMessageDialog.showErrorDialog (
	        JOptionPane.OK_OPTION,
	        _table._tableBD._engine.getMainFrame(),
		"Error", paramEx.getMessage());

	} catch (NullException nullEx) {
	    // do nothing, just brush it off ...

	} catch (Exception ex) {
            // Any other exception is only printed, and no dialog appears.
            ex.printStackTrace();
	}
    }


    public void mouseExited (MouseEvent e) {
        // -1 in both fields means no cell is under the cursor. The repaint redraws cells without
        // the previous hover position.
        _table._currentRow = -1;
	_table._currentCol = -1;
	_table.repaint();
    }

    public void mouseClicked(MouseEvent e)
    {
        _forwardEventstoCells(e);
    }

    private void _forwardEventstoCells(MouseEvent e)
    {
        TableColumnModel mod = _table.getColumnModel();
        // getColumnIndexAtX and rowAtPoint return -1 outside the columns or rows, which the check
        // below rejects.
        int column = mod.getColumnIndexAtX(e.getX());
        int row = _table.rowAtPoint(e.getPoint());

        if((row >= _table.getRowCount()) || (row < 0 )||
            (column >= _table.getColumnCount()) || (column < 0))
            return;

        Object temp = _table.getValueAt(row, column);
        //
        // only link cells get the event forwarded
        //
        if (!(temp instanceof LinkImgTxt))
            return;

        LinkImgTxt linkImgTxt = (LinkImgTxt)temp;
        DlgTableModel tableModel = (DlgTableModel)_table.getModel();
        // Every LinkImgTxt value must have a LinkLabel in _linkComp. The event is converted to the
        // label's coordinates and dispatched, so the label handles the click itself.
        LinkLabel linkLabel = (LinkLabel)tableModel._linkComp.get(linkImgTxt);
        // link to the position of the render
        MouseEvent newEvent = SwingUtilities.convertMouseEvent(_table, e, linkLabel);
        linkLabel.dispatchEvent(newEvent);
        _table.repaint();
    }

} // class TableListener
