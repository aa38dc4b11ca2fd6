package com.jidesoft.grid;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 * Stand-in for JIDE Grids: a JTable over a TreeTableModel. A click in the first column expands or
 * collapses the row; the model's cell styles colour the cells. Spans and tree lines are not drawn.
 */
public class TreeTable extends JTable {
    private Color _treeLineColor;
    private boolean _showTreeLines;

    public TreeTable(TableModel model) {
        super(model);
        addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                int row = rowAtPoint(e.getPoint());
                if (columnAtPoint(e.getPoint()) == 0 && getModel() instanceof TreeTableModel) {
                    Row r = ((TreeTableModel) getModel()).getRowAt(row);
                    if (r instanceof Expandable)
                        ((TreeTableModel) getModel()).expandRow(row, !((Expandable) r).isExpanded());
                }
            }
        });
    }

    public void setKeepRowAtPoint(boolean keep) {
    }

    public void setNestedTableHeader(boolean nested) {
        setTableHeader(nested ? new NestedTableHeader(getColumnModel()) : createDefaultTableHeader());
    }

    public void setShowTreeLines(boolean show) {
        _showTreeLines = show;
    }

    public void setTreeLineColor(Color color) {
        _treeLineColor = color;
    }

    /** The colour of the grid line under a row. */
    public Color getGridColor(int rowIndex) {
        return getGridColor();
    }

    public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
        Component c = super.prepareRenderer(renderer, row, column);
        if (getModel() instanceof StyleModel && ((StyleModel) getModel()).isCellStyleOn() && !isRowSelected(row)) {
            CellStyle s = ((StyleModel) getModel()).getCellStyleAt(row, column);
            if (s != null && s.getBackground() != null)
                c.setBackground(s.getBackground());
            if (s != null && s.getFont() != null)
                c.setFont(s.getFont());
        }
        return c;
    }
}
