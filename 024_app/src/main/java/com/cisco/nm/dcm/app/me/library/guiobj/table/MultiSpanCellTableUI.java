package com.cisco.nm.dcm.app.me.library.guiobj.table;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicTableUI;
import javax.swing.table.TableCellRenderer;

/**
 * Paints a {@link MultiSpanCellTable}: each span once, over the whole area of its cells, with its
 * first cell's renderer and the table's grid around it.
 */
public class MultiSpanCellTableUI extends BasicTableUI {

    private final MultiSpanCellTable spanTable;

    public MultiSpanCellTableUI(MultiSpanCellTable table) {
        this.spanTable = table;
    }

    public void paint(Graphics g, JComponent c) {
        CellSpan span = spanTable.getCellSpan();
        if (span == null || spanTable.isEditing()) {
            super.paint(g, c);
            return;
        }
        Rectangle clip = g.getClipBounds();
        int rows = spanTable.getRowCount(), cols = spanTable.getColumnCount();
        if (rows == 0 || cols == 0)
            return;
        int firstRow = Math.max(0, spanTable.rowAtPointRaw(clip.y));
        int lastRow = spanTable.rowAtPointRaw(clip.y + clip.height);
        if (lastRow < 0)
            lastRow = rows - 1;
        for (int row = firstRow; row <= lastRow; row++) {
            for (int col = 0; col < cols; col++) {
                if (span.isVisible(row, col)) {
                    paintSpan(g, row, col);
                    continue;
                }
                // a covered cell is painted with its span's first cell; one that begins above
                // the clip is painted from the clip's first row
                int[] s = span.getSpan(row, col);
                if (row == firstRow && s[CellSpan.ROW] < 0 && s[CellSpan.COLUMN] == 0)
                    paintSpan(g, row + s[CellSpan.ROW], col);
            }
        }
    }

    private void paintSpan(Graphics g, int row, int col) {
        Rectangle cell = spanTable.getCellRect(row, col, true);
        g.setColor(spanTable.getGridColor());
        g.drawRect(cell.x, cell.y, cell.width - 1, cell.height - 1);
        Rectangle inner = spanTable.getCellRect(row, col, false);
        TableCellRenderer renderer = spanTable.getCellRenderer(row, col);
        Component comp = spanTable.prepareRenderer(renderer, row, col);
        rendererPane.paintComponent(g, comp, spanTable, inner.x, inner.y, inner.width, inner.height, true);
    }
}
