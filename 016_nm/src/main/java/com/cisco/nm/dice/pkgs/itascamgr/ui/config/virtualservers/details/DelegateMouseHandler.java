package com.cisco.nm.dice.pkgs.itascamgr.ui.config.virtualservers.details;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * Hands the table's mouse events on to the component that draws the cell under the mouse (the
 * buttons and links of a cell's renderer), and shows that component's tool tip on the table.
 */
public class DelegateMouseHandler extends MouseAdapter {

    JTable _table;

    public DelegateMouseHandler(JTable table) {
        _table = table;
    }

    /** The component drawn at the event's point, laid out in its cell, and the point within it. */
    private Object[] target(MouseEvent e) {
        int row = _table.rowAtPoint(e.getPoint());
        int col = _table.columnAtPoint(e.getPoint());
        if (row < 0 || col < 0)
            return null;
        Component c = _table.prepareRenderer(_table.getCellRenderer(row, col), row, col);
        Rectangle cell = _table.getCellRect(row, col, false);
        c.setBounds(0, 0, cell.width, cell.height);
        c.doLayout();
        Point p = new Point(e.getX() - cell.x, e.getY() - cell.y);
        Component deepest = SwingUtilities.getDeepestComponentAt(c, p.x, p.y);
        if (deepest == null)
            return null;
        return new Object[] { deepest, SwingUtilities.convertPoint(c, p, deepest) };
    }

    private void forward(MouseEvent e) {
        Object[] t = target(e);
        if (t == null)
            return;
        Component c = (Component) t[0];
        Point p = (Point) t[1];
        c.dispatchEvent(new MouseEvent(c, e.getID(), e.getWhen(), e.getModifiers(), p.x, p.y,
            e.getClickCount(), e.isPopupTrigger(), e.getButton()));
        _table.repaint();
    }

    public void mousePressed(MouseEvent e) {
        forward(e);
    }

    public void mouseReleased(MouseEvent e) {
        forward(e);
    }

    public void mouseClicked(MouseEvent e) {
        forward(e);
    }

    public void mouseMoved(MouseEvent e) {
        Object[] t = target(e);
        Component c = t == null ? null : (Component) t[0];
        _table.setToolTipText(c instanceof JComponent ? ((JComponent) c).getToolTipText() : null);
    }
}
