/*
 * Stand-in for the CoffeeTable AWT grid (CoffeeTable.Grid, commercial, not served), on which
 * 002_part's ScrollableTable is built: a plain AWT panel that shows a column header, an optional
 * row header and rows of cells (text, links, images) in the cells' attributes, scrolls them with
 * scroll bars or the mouse wheel, sorts the rows by a column whose header is clicked (through
 * GridData.compare), and tells its GridListeners of clicks and sorts. Rows and columns count from
 * 1; row 0 is the column header. Editing cells, resizing by dragging and the grid's own row
 * selection are not in this stand-in: the calls that set them up are accepted and change nothing,
 * and no edit is ever open. See README.md, "Stand-ins".
 */
package CoffeeTable.Grid;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.awt.SystemColor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

public class GridPanel extends Panel {

    private static final int SCROLLBAR = 16;

    /** What the grid keeps of one column. */
    private static class Column {
        String header = "";
        int width = 100;
        int minWidth = 0;
        boolean sortable;
        GridAttributes headerAttributes;
    }

    private GridData data;
    private final Vector columns = new Vector();
    private final Vector listeners = new Vector();
    private final Scrollbar vbar = new Scrollbar(Scrollbar.VERTICAL);
    private final Scrollbar hbar = new Scrollbar(Scrollbar.HORIZONTAL);
    private final GridAttributes defaultAttributes =
        new GridAttributes(this, new Font("Dialog", Font.PLAIN, 12), Color.black, null,
                           GridAttributes.LEFT | GridAttributes.SINGLE_LINE, 1);
    private GridAttributes colHeaderAttributes =
        new GridAttributes(this, new Font("Dialog", Font.PLAIN, 12), Color.black, null,
                           GridAttributes.CENTER | GridAttributes.SINGLE_LINE, 1);
    private GridAttributes rowHeaderAttributes = colHeaderAttributes;
    private int rowHeaderWidth = 30;
    private boolean rowNumbers;
    private int rowHeight = -1;
    private int sortColumn;
    private int sortOrder = 1;
    private Color lineColor = Color.gray;
    private Color gridBackground = Color.white;
    private Image buffer;

    public GridPanel() {
        this(0, 0);
    }

    public GridPanel(int numRows, int numCols) {
        data = new GridData(numRows, numCols);
        for (int i = 0; i < numCols; i++) {
            columns.addElement(new Column());
        }
        setLayout(null);
        add(vbar);
        add(hbar);
        vbar.addAdjustmentListener(e -> repaint());
        hbar.addAdjustmentListener(e -> repaint());
        addMouseWheelListener(e -> {
            vbar.setValue(vbar.getValue() + 3 * e.getWheelRotation());
            repaint();
        });
        addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                Point cell = cellAt(e.getX(), e.getY());
                if (cell != null && e.getClickCount() == 2) {
                    processGridEvent(new GridEvent(GridPanel.this, GridEvent.DOUBLE_CLICKED, 2, cell.x, cell.y));
                } else if (cell != null) {
                    handleCellClick(e, cell.x, cell.y);
                }
            }

            public void mouseReleased(MouseEvent e) {
                Point cell = cellAt(e.getX(), e.getY());
                if (cell != null) {
                    processGridEvent(new GridEvent(GridPanel.this, GridEvent.CELLS_RELEASED, e.getClickCount(), cell.x, cell.y));
                }
            }
        });
    }

    // Data

    public GridData getGridData() {
        return data;
    }

    public void setGridData(GridData gridData, boolean repaint) {
        data = gridData;
        changed(repaint);
    }

    public int getNumRows() {
        return data.getNumRows();
    }

    public int getNumCols() {
        return columns.size();
    }

    public void insertRow(int row) {
        synchronized (data) {
            data.rows.insertElementAt(new GridData.Row(data.numCols), row - 1);
        }
        changed(true);
    }

    public void insertCol(int col) {
        synchronized (data) {
            columns.insertElementAt(new Column(), col - 1);
            data.numCols++;
            for (int i = 1; i <= data.getNumRows(); i++) {
                data.row(i).insertCol(col - 1);
            }
        }
        changed(true);
    }

    public void deleteCol(int col) {
        synchronized (data) {
            columns.removeElementAt(col - 1);
            data.numCols--;
            for (int i = 1; i <= data.getNumRows(); i++) {
                data.row(i).deleteCol(col - 1);
            }
        }
        changed(true);
    }

    public Vector getRowData(int row) {
        return data.row(row).cells;
    }

    public void setRowTag(int row, Object tag) {
        data.row(row).tag = tag;
    }

    public Object getRowTag(int row) {
        synchronized (data) {
            return row < 1 || row > data.getNumRows() ? null : data.row(row).tag;
        }
    }

    public void setCellData(int col, int row, Object value, boolean repaint) {
        data.row(row).cells.setElementAt(value, col - 1);
        changed(repaint);
    }

    public void setCellText(int col, int row, String text, boolean repaint) {
        setCellData(col, row, text, repaint);
    }

    public String getCellText(int col, int row) {
        Object value = data.row(row).cells.elementAt(col - 1);
        return value == null ? "" : value.toString();
    }

    public void setHiddenCellText(int col, int row, String text) {
        data.row(row).hidden.setElementAt(text, col - 1);
    }

    public String getHiddenCellText(int col, int row) {
        Object text = data.row(row).hidden.elementAt(col - 1);
        return text == null ? "" : (String) text;
    }

    public void setCellAttributes(int col, int row, GridAttributes attributes, boolean repaint) {
        data.row(row).attributes.setElementAt(attributes, col - 1);
        changed(repaint);
    }

    public GridAttributes getCellAttributes(int col, int row) {
        GridAttributes attributes = (GridAttributes) data.row(row).attributes.elementAt(col - 1);
        return attributes == null ? defaultAttributes : attributes;
    }

    // Columns and headers

    private Column column(int col) {
        return (Column) columns.elementAt(col - 1);
    }

    public void setColHeaderText(int col, String text, boolean repaint) {
        column(col).header = text;
        changed(repaint);
    }

    public void setColHeaderText(int col, String text) {
        setColHeaderText(col, text, true);
    }

    public String getColHeaderText(int col) {
        return column(col).header;
    }

    public void setColHeaderAttributes(GridAttributes attributes) {
        colHeaderAttributes = attributes;
        changed(true);
    }

    public void setColHeaderAttributes(int col, GridAttributes attributes) {
        column(col).headerAttributes = attributes;
        changed(true);
    }

    public GridAttributes getColHeaderAttributes(int col) {
        GridAttributes attributes = column(col).headerAttributes;
        return attributes == null ? colHeaderAttributes : attributes;
    }

    public void setRowHeaderAttributes(GridAttributes attributes) {
        rowHeaderAttributes = attributes;
    }

    public void setRowHeaderWidth(int width) {
        rowHeaderWidth = width;
        changed(true);
    }

    public int getRowHeaderWidth() {
        return rowHeaderWidth;
    }

    /** The row header shows getRowHeaderText(row) when true. */
    public void setRowNumbers(boolean numbers) {
        rowNumbers = numbers;
    }

    public String getRowHeaderText(int row) {
        return String.valueOf(row);
    }

    public void setColWidth(int col, int width, boolean repaint, boolean notify) {
        column(col).width = Math.max(width, column(col).minWidth);
        changed(repaint);
    }

    public int getColWidth(int col) {
        return column(col).width;
    }

    public void setMinColWidth(int col, int width) {
        column(col).minWidth = width;
    }

    /** A height of -1 fits the rows to their font. */
    public void setRowHeight(int height) {
        rowHeight = height;
    }

    public void setLineColor(Color color) {
        lineColor = color;
    }

    public void setGridBackground(Color color) {
        gridBackground = color;
    }

    // Sorting

    public void setSortEnable(int col, boolean enable) {
        column(col).sortable = enable;
    }

    public void setSortColumn(int col) {
        setSortColumn(col, true, 1);
    }

    /** Makes col (0: none) the sort column and sorts the rows by it in the order (1 or -1). */
    public void setSortColumn(int col, boolean repaint, int order) {
        sortColumn = col;
        sortOrder = order;
        if (col > 0) {
            sortRows(col, order);
        }
        changed(repaint);
    }

    public int getSortColumn() {
        return sortColumn;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    /** A stable sort of the rows, with their tags and attributes, by the values of col. */
    public void sortRows(final int col, final int order) {
        synchronized (data) {
            Collections.sort(data.rows, new Comparator() {
                public int compare(Object a, Object b) {
                    return order * data.compare(((GridData.Row) a).cells.elementAt(col - 1),
                                                ((GridData.Row) b).cells.elementAt(col - 1), col);
                }
            });
        }
        repaint();
    }

    // Events

    public void addGridListener(GridListener listener) {
        listeners.addElement(listener);
    }

    public void processGridEvent(GridEvent e) {
        for (Object o : (Vector) listeners.clone()) {
            GridListener l = (GridListener) o;
            switch (e.id) {
                case GridEvent.CELLS_CLICKED: l.gridCellsClicked(e); break;
                case GridEvent.CELLS_RELEASED: l.gridCellsReleased(e); break;
                case GridEvent.DOUBLE_CLICKED: l.gridDoubleClicked(e); break;
                case GridEvent.SORT_COLUMN: l.gridSortColumn(e); break;
                case GridEvent.START_EDIT: l.gridStartEdit(e); break;
                case GridEvent.CANCEL_EDIT: l.gridCancelEdit(e); break;
                case GridEvent.COMMIT_EDIT: l.gridCommitEdit(e); break;
                case GridEvent.RESIZE_COL: l.gridResizeCol(e); break;
                case GridEvent.RESIZE_ROW: l.gridResizeRow(e); break;
                default: l.gridSelChanged(e);
            }
        }
    }

    /**
     * A click on a cell: on the header of a sortable column it sorts by that column (again:
     * the other way round) and tells of the sort; elsewhere it tells of the click, and a link
     * cell (type 3 or 4, "label<url>") opens its page.
     */
    public boolean handleCellClick(MouseEvent evt, int col, int row) {
        if (row == 0 && column(col).sortable) {
            setSortColumn(col, true, col == sortColumn ? -sortOrder : 1);
            processGridEvent(new GridEvent(this, GridEvent.SORT_COLUMN, evt.getClickCount(), col, 0));
            return true;
        }
        processGridEvent(new GridEvent(this, GridEvent.CELLS_CLICKED, evt.getClickCount(), col, row));
        int type = row > 0 ? getCellAttributes(col, row).getCellType() : 0;
        String text = row > 0 ? getCellText(col, row) : "";
        int open = text.indexOf('<');
        Component c = this;
        while (c != null && !(c instanceof Applet)) {
            c = c.getParent();
        }
        if ((type == 3 || type == 4) && open > 0 && c != null && !text.startsWith("<javascript:", open)) {
            int close = text.indexOf('>', open);
            try {
                ((Applet) c).getAppletContext().showDocument(
                    new URL(text.substring(open + 1, close < 0 ? text.length() : close)), "_blank");
            } catch (java.net.MalformedURLException e) {
                return false;
            }
        }
        return true;
    }

    /** No edit is ever open in this stand-in. */
    public Component getEditor() {
        return null;
    }

    public boolean endEdit(boolean commit) {
        return true;
    }

    // Settings of resizing, selection and editing, which this stand-in does not do

    public void setAutoResizeRows(boolean resize) {
    }

    public void autoResizeRows(boolean resize, boolean repaint) {
        changed(repaint);
    }

    public void setAutoResizeColumns(boolean resize) {
    }

    public void setResizeRows(boolean resize) {
    }

    public void setResizeRowHeaders(boolean resize) {
    }

    public void setColResizeMode(int mode) {
    }

    public void setRowSelection(boolean selection) {
    }

    public void setMultipleSelection(boolean selection) {
    }

    public void setColSelection(boolean selection) {
    }

    public void setDragSelect(boolean drag) {
    }

    public void setSingleClickEditing(boolean single) {
    }

    // Geometry

    private void changed(boolean repaint) {
        if (repaint) {
            repaint();
        }
    }

    /** The area that shows the headers and cells, left of and above the scroll bars. */
    public Dimension getGridSize() {
        Dimension size = getSize();
        return new Dimension(size.width - SCROLLBAR, size.height - SCROLLBAR);
    }

    public Point getScrollOffset() {
        return new Point(hbar.getValue(), vbar.getValue() * rowHeight());
    }

    /** The column and row of the top left cell shown; row 0 when there are no rows. */
    public Point getFirstVisibleCell() {
        int x = rowHeaderWidth - hbar.getValue();
        int col = 1;
        while (col < getNumCols() && x + getColWidth(col) <= rowHeaderWidth) {
            x += getColWidth(col++);
        }
        return new Point(col, getNumRows() == 0 ? 0 : Math.min(vbar.getValue() + 1, getNumRows()));
    }

    public void repaintCol(int col) {
        repaint(colX(col), 0, getColWidth(col), getSize().height);
    }

    private int colX(int col) {
        int x = rowHeaderWidth - hbar.getValue();
        for (int i = 1; i < col; i++) {
            x += getColWidth(i);
        }
        return x;
    }

    private int headerHeight() {
        return Math.max(20, getFontMetrics(colHeaderAttributes.font).getHeight() + 6);
    }

    private int rowHeight() {
        return rowHeight > 0 ? rowHeight : getFontMetrics(defaultAttributes.font).getHeight() + 5;
    }

    /** The cell at a point of the grid, or null where there is none. */
    private Point cellAt(int x, int y) {
        Dimension grid = getGridSize();
        if (x < rowHeaderWidth || x >= grid.width || y >= grid.height) {
            return null;
        }
        int row = y < headerHeight() ? 0 : vbar.getValue() + 1 + (y - headerHeight()) / rowHeight();
        for (int col = 1; col <= getNumCols() && row <= getNumRows(); col++) {
            if (x >= colX(col) && x < colX(col) + getColWidth(col)) {
                return new Point(col, row);
            }
        }
        return null;
    }

    /** The grid keeps the size it is given. */
    public Dimension getPreferredSize() {
        Dimension size = getSize();
        return size.width > 0 ? size : new Dimension(600, 300);
    }

    public void doLayout() {
        Dimension grid = getGridSize();
        vbar.setBounds(grid.width, 0, SCROLLBAR, grid.height);
        hbar.setBounds(0, grid.height, grid.width, SCROLLBAR);
    }

    // Painting

    public void update(Graphics g) {
        paint(g);
    }

    public void paint(Graphics g) {
        Dimension grid = getGridSize();
        if (grid.width <= 0 || grid.height <= 0) {
            return;
        }
        if (buffer == null || buffer.getWidth(this) != grid.width || buffer.getHeight(this) != grid.height) {
            buffer = createImage(grid.width, grid.height);
        }
        Graphics b = buffer.getGraphics();
        int hh = headerHeight();
        int rh = rowHeight();
        synchronized (data) {
            int numRows = getNumRows();
            int shown = Math.max(1, (grid.height - hh) / rh);
            int width = 0;
            for (int col = 1; col <= getNumCols(); col++) {
                width += getColWidth(col);
            }
            vbar.setValues(Math.min(vbar.getValue(), Math.max(0, numRows - shown)), shown, 0, Math.max(numRows, shown));
            hbar.setValues(Math.min(hbar.getValue(), Math.max(0, width - grid.width + rowHeaderWidth)),
                           grid.width - rowHeaderWidth, 0, Math.max(width, grid.width - rowHeaderWidth));
            b.setColor(gridBackground);
            b.fillRect(0, 0, grid.width, grid.height);
            int y = hh;
            for (int row = vbar.getValue() + 1; row <= numRows && y < grid.height; row++, y += rh) {
                for (int col = 1; col <= getNumCols(); col++) {
                    Rectangle rect = new Rectangle(colX(col), y, getColWidth(col), rh);
                    Graphics cg = b.create();
                    cg.clipRect(rowHeaderWidth, hh, grid.width - rowHeaderWidth, grid.height - hh);
                    cg.clipRect(rect.x, rect.y, rect.width, rect.height);
                    drawCell(cg, new Point(col, row), rect, false);
                    cg.setColor(lineColor);
                    cg.drawLine(rect.x, rect.y + rh - 1, rect.x + rect.width - 1, rect.y + rh - 1);
                    cg.drawLine(rect.x + rect.width - 1, rect.y, rect.x + rect.width - 1, rect.y + rh - 1);
                    cg.dispose();
                }
                if (rowHeaderWidth > 0) {
                    Rectangle rect = new Rectangle(0, y, rowHeaderWidth, rh);
                    drawBox(b, rect);
                    if (rowNumbers) {
                        drawText(b, getRowHeaderText(row), rect, rowHeaderAttributes);
                    }
                }
            }
            for (int col = 1; col <= getNumCols(); col++) {
                Rectangle rect = new Rectangle(colX(col), 0, getColWidth(col), hh);
                Graphics cg = b.create();
                cg.clipRect(rowHeaderWidth, 0, grid.width - rowHeaderWidth, hh);
                cg.clipRect(rect.x, rect.y, rect.width, rect.height);
                drawHeaderCol(cg, col, rect);
                cg.dispose();
            }
            drawBox(b, new Rectangle(0, 0, rowHeaderWidth, hh));
        }
        b.dispose();
        g.drawImage(buffer, 0, 0, this);
    }

    /** Draws a column's header: a raised box with its text. */
    public void drawHeaderCol(Graphics g, int col, Rectangle rect) {
        drawBox(g, rect);
        drawText(g, getColHeaderText(col), rect, getColHeaderAttributes(col));
    }

    /** Draws a cell in its attributes: an image, a link's label or the cell's text. */
    public void drawCell(Graphics g, Point cell, Rectangle rect, boolean highlight) {
        GridAttributes attributes = getCellAttributes(cell.x, cell.y);
        g.setColor(attributes.backColor != null ? attributes.backColor : gridBackground);
        g.fillRect(rect.x, rect.y, rect.width, rect.height);
        Object value = data.row(cell.y).cells.elementAt(cell.x - 1);
        if (value instanceof Image) {
            Image image = (Image) value;
            int x = (attributes.flags & GridAttributes.CENTER) != 0
                ? rect.x + (rect.width - image.getWidth(this)) / 2 : rect.x + 2;
            g.drawImage(image, x, rect.y + (rect.height - image.getHeight(this)) / 2, this);
            return;
        }
        String text = getCellText(cell.x, cell.y);
        int type = attributes.getCellType();
        if ((type == 3 || type == 4) && text.indexOf('<') > 0) {
            text = text.substring(0, text.indexOf('<'));
        }
        drawText(g, text, rect, attributes);
    }

    private void drawBox(Graphics g, Rectangle rect) {
        g.setColor(SystemColor.control);
        g.fillRect(rect.x, rect.y, rect.width, rect.height);
        g.setColor(SystemColor.controlShadow);
        g.draw3DRect(rect.x, rect.y, rect.width - 1, rect.height - 1, true);
    }

    private void drawText(Graphics g, String text, Rectangle rect, GridAttributes attributes) {
        Font font = attributes.font != null ? attributes.font : defaultAttributes.font;
        FontMetrics fm = g.getFontMetrics(font);
        int x = rect.x + 3;
        if ((attributes.flags & GridAttributes.CENTER) != 0) {
            x = rect.x + (rect.width - fm.stringWidth(text)) / 2;
        } else if ((attributes.flags & GridAttributes.RIGHT) != 0) {
            x = rect.x + rect.width - 3 - fm.stringWidth(text);
        }
        int y = rect.y + (rect.height - fm.getHeight()) / 2 + fm.getAscent();
        g.setFont(font);
        g.setColor(attributes.textColor != null ? attributes.textColor : Color.black);
        g.drawString(text, x, y);
        if (attributes.cellType == 3 || attributes.cellType == 4) {
            g.drawLine(x, y + 1, x + fm.stringWidth(text), y + 1);
        }
    }
}
