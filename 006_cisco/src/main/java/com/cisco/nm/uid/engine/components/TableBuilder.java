/*
 * Builds a Swing table component from a TableBD description and keeps it in step with that
 * description. createComponent creates the outer panel, a UIDJTable, a DlgTableModel and a
 * DlgColumnModel, and applies the selection mode; init then links nested column groups to the
 * header, picks a renderer and editor for each column by its description type, sizes columns,
 * wraps the table in a scroll pane with an optional title strip, and loads the data. The selection
 * setters change the JTable selection, record it in the model's _prevSelRows, call the
 * description's onSelect hook and roll back if that hook aborts. refresh saves the viewport
 * position, and later selection calls restore it. createComponent must run first, because nearly
 * every other method dereferences _table, _tableModel or _scrollPane.
 */
package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.base.AbstractColumnBD;
import com.cisco.nm.uid.base.ColumnBD;
import com.cisco.nm.uid.base.ColumnGroupBD;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.ProgressBarColumnBD;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.TableEvent;
import com.cisco.nm.uid.base.UIDEvent;
import com.cisco.nm.uid.dapi.OperationAbortException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.uid.engine.GBC;
import com.cisco.nm.uid.engine.components.table.CheckBoxCellRenderer;
import com.cisco.nm.uid.engine.components.table.ColumnGroup;
import com.cisco.nm.uid.engine.components.table.ComboBoxCellEditor;
import com.cisco.nm.uid.engine.components.table.ComboBoxCellRenderer;
import com.cisco.nm.uid.engine.components.table.DlgTableModel;
import com.cisco.nm.uid.engine.components.table.EditableCellEditor;
import com.cisco.nm.uid.engine.components.table.EditableCellRenderer;
import com.cisco.nm.uid.engine.components.table.GroupableTableHeader;
import com.cisco.nm.uid.engine.components.table.HeaderListener;
import com.cisco.nm.uid.engine.components.table.HeaderRenderer;
import com.cisco.nm.uid.engine.components.table.ImageTxtCellRenderer;
import com.cisco.nm.uid.engine.components.table.PasswordCellEditor;
import com.cisco.nm.uid.engine.components.table.PasswordCellRenderer;
import com.cisco.nm.uid.engine.components.table.ProgressCellRenderer;
import com.cisco.nm.uid.engine.components.table.ReadOnlyCellRenderer;
import com.cisco.nm.uid.engine.components.table.SelectorCellEditor;
import com.cisco.nm.uid.engine.components.table.SelectorCellRenderer;
import com.cisco.nm.uid.engine.components.table.TextAreaCellRenderer;
import com.cisco.nm.uid.engine.components.table.UIDJTable;
import com.cisco.nm.uid.engine.util.CommonUtil;
import com.cisco.nm.util.ParameterizedException;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Hashtable;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Holds the Swing objects of the table currently built from _tableBD; replace throws them away and
 * builds new ones from another description.
 */
public class TableBuilder extends ComponentBuilder {
    DlgTableModel _tableModel;
    DlgColumnModel _columnModel;
    public UIDJTable _table;
    public JScrollPane _scrollPane;
    JPanel _parentPanel;
    JPanel _tablePanel;
    JPanel _titleStrip = null;
    JLabel _title = null;

    TableBD _tableBD;
    /**
     * Viewport position captured by refresh; while it is non-null, the selection setters restore
     * it instead of scrolling to the selected row.
     */
    public Point _viewPos;
    /**
     * Static, so one map is shared by every TableBuilder; refresh and reload store, keyed by model
     * column index, the view index that column currently has.
     */
    public static Hashtable _mapView = new Hashtable();
    /**
     * Grows by one entry for each nested ColumnGroupBD met in initColumnGroup; _noColGrp starts at
     * -1 so that the first group increments it to index 0, matching the array.
     */
    ColumnGroup[] _colGroups = null;
    ColumnBD[] _col = null;
    int _noColGrp = -1;
    boolean _cellStatus[][];
    /**
     * Static and overwritten by each init from that table's font; used to turn sample strings into
     * pixel widths.
     */
    public static FontMetrics fontMetrics = null;

    public TableBuilder(TableBD tableBD) {
        _tableBD = tableBD;
    }

    public Component createComponent() {
        return createComponent(_tableBD);
    }

    /**
     * After clear, _tableBD is null, so createComponent() with no argument returns null until
     * replace installs a new description.
     */
    synchronized public void clear() {
        if (_tablePanel != null) {
            _tablePanel.removeAll();
        }
        if (_parentPanel != null) {
            if (_tablePanel != null) {
                _parentPanel.remove(_tablePanel);
            }
            _parentPanel.invalidate();
        }
        _table = null;
        _tablePanel = null;
        _tableBD = null;
    }

    public void repaint() {
        if (_tablePanel != null) {
            _tablePanel.repaint();
        }
    }

    public void replace(TableBD tableBD) {
        // Layout constraints are read before clear nulls _tableBD, so the rebuilt panel takes the
        // old one's place; the new description's own constraints are used only when there was no
        // previous description.
        LayoutConstraints lc = (_tableBD != null) ? _tableBD._layoutConstraints : tableBD._layoutConstraints;
        clear();
        _tableBD = tableBD;
        _tableBD._layoutConstraints = lc;
        Component comp = createComponent(_tableBD);

        // The new panel is attached only when createComponent(JPanel) has earlier recorded a
        // parent; otherwise the caller must add the result itself.
        if (_parentPanel != null) {
            _parentPanel.add(comp, _tableBD._layoutConstraints);
            _tablePanel.invalidate();
            _parentPanel.validate();
        }
    }

    synchronized public Component createComponent(TableBD tableBD) {
        if (tableBD == null) {
            return null;
        }

        _tablePanel = new JPanel();
        Engine.setDefaultBackground(_tablePanel);
        _table = new UIDJTable(tableBD);
        Engine.setDefaultBackground(_table);
        Engine.setDefaultBackground(_table.getTableHeader());
        _tableModel = new DlgTableModel(tableBD);
        _columnModel = new DlgColumnModel(this);
        // The column model is installed before the data model, so any columns JTable creates from
        // the model go into DlgColumnModel rather than into a default column model.
        _table.setColumnModel(_columnModel);
        _table.setModel(_tableModel);
        _table.setRowSelectionAllowed(tableBD._isRowSelectable);

        // A null mode falls back to single selection; a value that matches no case leaves the
        // JTable's existing mode unchanged.
        if (tableBD._selectionMode != null) {
            switch (tableBD._selectionMode.getValue()) {
                case SelectionMode.SINGLE_Val:
                    _table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
                    break;
                case SelectionMode.SINGLE_INTERVAL_Val:
                    _table.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
                    break;
                case SelectionMode.MULTI_INTERVAL_Val:
                    _table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
                    break;
            }
        } else {
            _table.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        }
        _table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        _table.getTableHeader().setReorderingAllowed(true);
        _table.getTableHeader().setResizingAllowed(true);
        Engine.setDefaultBackground(_table);
        _tablePanel.setLayout(new GridBagLayout());
        // init must run after both models are installed, since it reads columns from the table's
        // column model; visibility and enable state are applied afterwards because setEnabled also
        // touches the title label that init creates.
        init();
        if (!tableBD._visibility) {
            setVisible(false);
        }
        if (!tableBD._enable) {
            setEnabled(false);
        }
        return _tablePanel;
    }

    /**
     * Remembers the parent so that replace and clear can swap the table panel in place; note that
     * it returns the parent panel, not the table panel.
     */
    public Component createComponent(JPanel panel) {
        _parentPanel = panel;
        Component comp = createComponent(_tableBD);
        panel.add(comp, _tableBD._layoutConstraints);
        return panel;
    }


    /**
     * Walks the ColumnGroupBD tree depth first. columnModelCol is the next unclaimed TableColumn
     * index, and each leaf ColumnBD claims one column and advances it; leaves past the model's
     * column count are skipped without advancing. Example: root [A, G{B, C}, D] gives A column 0
     * (no group, since colGrpPresent is false at the root), creates _colGroups[0] for G, adds
     * columns 1 and 2 to it, gives D column 3 and returns 4. The header must be a
     * GroupableTableHeader, or the cast throws.
     */
    private int initColumnGroup(ColumnGroupBD colGroup, int columnModelCol, boolean colGrpPresent) {
        AbstractColumnBD acolumnBD = null;
        ColumnGroupBD gcolumnBD = null;

        // A group with no column list claims no columns and returns the index unchanged; a missing
        // alias is written back into the description as "Unnamed".
        if (colGroup._columns == null) {
            return columnModelCol;
        }
        if (colGroup._alias == null) {
            colGroup._alias = "Unnamed";
        }

        //
        // Columns are taken from the table's column model, so its column
        // count bounds the lookups below.
        //
        TableColumnModel colModel = _table.getColumnModel();
        for (int i = 0; i < colGroup._columns.length; i++) {
            TableColumn tableColumn;
            acolumnBD = colGroup._columns[i];
            if (acolumnBD instanceof ColumnGroupBD) {
                gcolumnBD = (ColumnGroupBD) acolumnBD;
                if (gcolumnBD._alias == null) {
                    gcolumnBD._alias = "Unnamed";
                }
                if (_colGroups == null) {
                    _colGroups = new ColumnGroup[]{new ColumnGroup(gcolumnBD._alias)};
                } else {
                    ColumnGroup ncolumns[] = new ColumnGroup[_colGroups.length + 1];
                    System.arraycopy(_colGroups, 0, ncolumns, 0, _colGroups.length);
                    ncolumns[_colGroups.length] = new ColumnGroup(gcolumnBD._alias);
                    _colGroups = ncolumns;
                }
                _noColGrp++;
                // The returned index continues the numbering, so columns after a nested group pick
                // up where its last leaf left off; the group is added to the header only after its
                // columns have been collected.
                columnModelCol = initColumnGroup(gcolumnBD, columnModelCol, true);
                GroupableTableHeader header = (GroupableTableHeader) _table.getTableHeader();
                if (_colGroups != null) {
                    header.addColumnGroup(_colGroups[_noColGrp]);
                }
            } else if (acolumnBD instanceof ColumnBD) {
                if (colModel.getColumnCount() > columnModelCol) {
                    tableColumn = colModel.getColumn(columnModelCol);
                    columnModelCol++;
                    if (_colGroups != null && colGrpPresent) {
                        _colGroups[_noColGrp].add(tableColumn);
                    }
                }
            }
        }
        return columnModelCol;
    }

    /**
     * Removes the width cap on every column that has a ColumnBD, including the cap init sets for
     * sample-string columns, so those columns can then be widened.
     */
    public void setColumnSizeAfterDisplay() {
        for (int i = 0; i < _tableModel.getColumnCount(); i++) {
            ColumnBD columnBD = _tableModel.getColumnBD(_tableBD._columngroup, i);

            if (columnBD != null) {
                TableColumn tableColumn = _table.getColumnModel().getColumn(i);
                tableColumn.setMaxWidth(Integer.MAX_VALUE);
            }
        }
    }

    /**
     * Dereferences _tableBD at once, so it has to run before clear, which sets _tableBD to null.
     */
    public void destruct() {
        ColumnGroupBD gcolumnBD = _tableBD._columngroup;

        if (_tableModel != null) {
            for (int i = 0; i < _tableModel.getColumnCount(); i++) {
                ColumnBD columnBD = _tableModel.getColumnBD(gcolumnBD, i);
                if (columnBD != null) {
                    // Clearing these links on each column description lets the engine and frame be
                    // released once the table is gone.
                    columnBD._engine = null;
                    columnBD._frame = null;
                }
            }
        }

        _colGroups = null;

        Engine.getInstance(_tableBD).removeBDPanel(_tableBD);
        if (_table != null) {
            _table.destruct();
        }

        _table = null;

        _tableModel = null;
        super.destruct();
    }

    public void init() {
        _tableModel.init(this);
        try {
            ColumnGroupBD gcolumnBD = _tableBD._columngroup;
            ColumnGroup colGroup = null;

            // Starts at column 0 with colGrpPresent false, so top-level leaf columns belong to no
            // header group.
            initColumnGroup(gcolumnBD, 0, false);

            // get font metrics
            fontMetrics = _table.getFontMetrics(_table.getFont());

            HeaderRenderer headerRenderer = new HeaderRenderer();
            JTableHeader header = _table.getTableHeader();

            header.addMouseListener(new HeaderListener(header, headerRenderer, _tableBD));

            TableCellRenderer columnRenderer;

            // Columns for which the model returns no ColumnBD keep the JTable defaults for
            // renderer, editor and width.
            for (int i = 0; i < _tableModel.getColumnCount(); i++) {
                ColumnBD columnBD = _tableModel.getColumnBD(gcolumnBD, i);
                if (columnBD != null) {
                    _table.sizeColumnsToFit(i);
                    TableColumn tableColumn = _table.getColumnModel().getColumn(i);
                    TableCellEditor columnEditor = null;

                    tableColumn.setHeaderRenderer(headerRenderer);
                    tableColumn.setMaxWidth(Integer.MAX_VALUE);
                    // Pinning the minimum to the preferred width stops AUTO_RESIZE_ALL_COLUMNS
                    // from squeezing a column below its fitted size.
                    tableColumn.setMinWidth(tableColumn.getPreferredWidth());
                    if (columnBD._sampleString != null) {
                        // Sample width plus 10 pixels of padding, plus 18 for image-text columns:
                        // a 60-pixel sample gives 70, or 88 with an image. Equal min, preferred
                        // and max widths fix the column until setColumnSizeAfterDisplay lifts the
                        // maximum.
                        int width = fontMetrics.stringWidth(columnBD._sampleString) + 10;
                        if (columnBD instanceof ImgTxtColumnBD) {
                            width = width + 18;
                        }
                        tableColumn.setMinWidth(width);
                        tableColumn.setPreferredWidth(width);
                        tableColumn.setMaxWidth(width);
                    }

                    // This base renderer stays for IP address, enum, integer and plain text
                    // columns; the branches below replace it for the other column types.
                    boolean isCellEditable = _tableModel.isCellEditable(columnBD);
                    if (isCellEditable) {
                        columnRenderer = new EditableCellRenderer();
                    } else {
                        columnRenderer = new ReadOnlyCellRenderer();
                    }

                    // The first matching instanceof test wins, so the order of these branches
                    // decides the renderer and editor of a type that also extends a type tested
                    // later.
                    if (columnBD instanceof com.cisco.nm.uid.base.ImgTxtColumnBD) {
                        if (columnBD._options.contains(ColumnOption.IMAGE_LEADING)) {
                            columnRenderer = new ImageTxtCellRenderer(_tableModel, true);
                        } else {
                            columnRenderer = new ImageTxtCellRenderer(_tableModel, false);
                        }
                        // Installed once for every image-text column, on the whole table.
                        _table.installMouseMotionListener();
                    } else if (columnBD instanceof com.cisco.nm.uid.base.IPAddressColumnBD) {
                        JTextField text = new JTextField();
                        columnEditor = new EditableCellEditor(text, _table, isCellEditable);

                    } else if (columnBD instanceof com.cisco.nm.uid.base.BooleanColumnBD) {
                        columnRenderer = new CheckBoxCellRenderer(isCellEditable);
                        columnEditor = new EditableCellEditor(new javax.swing.JCheckBox(), _table, isCellEditable);
                    } else if (columnBD instanceof com.cisco.nm.uid.base.PasswordColumnBD) {
                        columnRenderer = new PasswordCellRenderer(isCellEditable);
                        columnEditor = new PasswordCellEditor(_table);
                    } else if (columnBD instanceof com.cisco.nm.uid.base.EnumColumnBD) {
                        columnEditor = new EditableCellEditor(new javax.swing.JComboBox(), _table, isCellEditable);
                    } else if (columnBD instanceof com.cisco.nm.uid.base.ComboColumnBD) {
                        columnRenderer = new ComboBoxCellRenderer(isCellEditable);
                        // set flag to display the emumerable value in combo box
                        if (isCellEditable && columnBD._options.contains(com.cisco.nm.uid.base.ColumnOption.SELECTABLE)) {
                            columnEditor = new ComboBoxCellEditor(_table, false);
                        } else {
                            columnEditor = new ComboBoxCellEditor(_table, isCellEditable);
                        }
                    } else if (columnBD instanceof com.cisco.nm.uid.base.TextAreaColumnBD) {
                        columnRenderer = new TextAreaCellRenderer(_tableModel);

                    } else if (columnBD instanceof com.cisco.nm.uid.base.SelectorColumnBD) {
                        columnRenderer = new SelectorCellRenderer(isCellEditable);
                        columnEditor = new SelectorCellEditor();
                    } else if (columnBD instanceof com.cisco.nm.uid.base.ProgressBarColumnBD) {
                        ProgressBarColumnBD progress = (ProgressBarColumnBD) columnBD;
                        columnRenderer = new ProgressCellRenderer(progress._color);
                    } else if (columnBD instanceof com.cisco.nm.uid.base.IntegerColumnBD) {

                        IntegerColumnBD intCol = (IntegerColumnBD) columnBD;
                        JTextField text = new JTextField();
                        // The editor's document is bounded by the column's _min and _max.
                        NumericDocument doc = new NumericDocument(false, true);
                        doc.setMin(intCol._min);
                        doc.setMax(intCol._max);
                        text.setDocument(doc);
                        columnEditor = new EditableCellEditor(text, _table, isCellEditable);
                    } else {

                        // Fallback for any other column type: a plain text-field editor.
                        JTextField text = new JTextField();
                        columnEditor = new EditableCellEditor(text, _table, isCellEditable);

                    }
                    tableColumn.setCellRenderer(columnRenderer);
                    // Image-text, text-area and progress columns leave columnEditor null, so
                    // JTable falls back to its default editor for the column's class.
                    tableColumn.setCellEditor(columnEditor);

                    //
                    // Finally, make UID API calls to set each column's disabled cells
                    //
                    if (columnBD._isCellEnabled.size() > 0) {
                        int size = columnBD._isCellEnabled.size();
                        for (int row = 0; row < size; row++) {
                            Boolean b = (Boolean) columnBD._isCellEnabled.get(row);
                            // _isCellEnabled is indexed by row; a null entry leaves that cell's
                            // model status as it is.
                            if (b != null) {
                                _tableModel.setCellStatus(row, i, b.booleanValue());
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // An exception during column setup is only printed; the scroll pane, title and data
            // are still set up, so the table shows with the columns configured up to that point.
            ex.printStackTrace();
        }

        _scrollPane = new JScrollPane(_table);
        // A plain button fills the scroll pane's upper-left corner beside the header.
        _scrollPane.setCorner(ScrollPaneConstants.UPPER_LEFT_CORNER, new JButton());

        _scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        _scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        // With a title, the strip sits in grid row 0 and the scroll pane in row 1; only the scroll
        // pane has wy=1, so it takes all extra height. k stays 0, so the label is always in column
        // 0 of the strip.
        if (_tableBD._title != null) {
            int k = 0;
            _titleStrip = new JPanel();
            _titleStrip.setLayout(new GridBagLayout());
            Engine.setDefaultBackground(_titleStrip);

            _title = new JLabel(_tableBD._title);
            _title.setFont(CommonUtil.getBoldFont());
            _titleStrip.add(_title, new GBC("x=" + k + ",y=0,gw=1,gh=1,a=nw,wx=1,wy=0,f=h,i=0:4:0:0"));
            _tablePanel.add(_titleStrip, new GBC("x=0,y=0,gw=1,gh=1,wx=1,wy=0,f=h,a=nw"));
            _tablePanel.add(_scrollPane, new GBC("x=0,y=1,gw=1,gh=1,wx=1,wy=1,f=b,a=nw"));
        } else {
            _tablePanel.add(_scrollPane, new GBC("x=0,y=0,gw=1,gh=1,wx=1,wy=1,f=b,a=nw"));
        }

        // Populate the data once the columns and the scroll pane are set up.
        _tableModel.populateData();

        // Fixes only the panel's width, from the table-level sample string: a 200-pixel sample
        // gives 210 for minimum, preferred and maximum, while heights keep their computed values.
        if (_tableBD._sampleString != null) {
            int width = fontMetrics.stringWidth(_tableBD._sampleString) + 10;
            Dimension minSize = _tablePanel.getMinimumSize();
            Dimension maxSize = _tablePanel.getMaximumSize();
            Dimension prefSize = _tablePanel.getPreferredSize();
            minSize.width = width;
            maxSize.width = width;
            prefSize.width = width;
            _tablePanel.setMinimumSize(minSize);
            _tablePanel.setPreferredSize(prefSize);
            _tablePanel.setMaximumSize(maxSize);
        }
        _scrollPane.invalidate();
        // Seeds the model's record of the previous selection from the description's initial
        // selection.
        _tableModel._prevSelRows = _tableBD._selectedRows;
    }

    public int getRowCount() {
        return _table.getRowCount();
    }

    /**
     * Returns -1 for an empty table without asking the JTable.
     */
    public int getSelectedRow() {
        int selRow = -1;

        if (_table.getRowCount() > 0) {
            selRow = _table.getSelectedRow();
        }
        return selRow;
    }

    public int[] getSelectedRows() {
        int[] selRows = null;

        // Returns null, not an empty array, when the table has no rows.
        if (_table.getRowCount() > 0) {
            selRows = _table.getSelectedRows();
        }
        return selRows;
    }

    public int getSelectedRowCount() {
        // Returns -1, not 0, for an empty table, so callers can tell an empty table from one with
        // nothing selected.
        if (_table.getRowCount() == 0) {
            return -1;
        } else {
            return _table.getSelectedRowCount();
        }
    }

    /**
     * Adds to any existing selection without clearing it, and skips indices at or past the row
     * count; rows must be non-null. _prevSelRows is updated before onSelect runs.
     */
    public void setSelectedRows(int[] rows) {
        _tableModel._prevSelRows = rows;
        for (int i = 0; i < rows.length; i++) {
            if (getRowCount() > rows[i]) {
                _table.addRowSelectionInterval(rows[i], rows[i]);
            }
        }
        try {
            _tableBD.g$onSelect();
        } catch (OperationAbortException abortEx) {
            // onSelect cancelled the selection: undo it
            for (int i = 0; i < rows.length; i++) {
                if (getRowCount() > rows[i]) {
                    _table.removeRowSelectionInterval(rows[i], rows[i]);
                }
            }
        } catch (ParameterizedException paramEx) {
            // A ParameterizedException from onSelect is shown as an error dialog, and the new
            // selection stays in place.
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                    _tableBD.getEngineIf().getMainFrame(),
                    "Table onSelect Exception",
                    paramEx.getMessage());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        //
        // Restore the saved view position, or scroll the last selected row
        // into view.
        //
        if (_scrollPane.getViewport() != null && _viewPos != null) {
            _scrollPane.getViewport().setViewPosition(_viewPos);
        } else if (rows.length > 0) {
            // Scrolls to column 0 of the last entry in rows, which is not necessarily the highest
            // row.
            Rectangle rect = _table.getCellRect(rows[rows.length - 1], 0, true);
            _table.scrollRectToVisible(rect);
        }
    }

    /**
     * Replaces the whole selection. The previous JTable selection and the model's record are
     * captured before anything changes, so an abort from onSelect can restore both.
     */
    public void setSelectedRow(int row) {
        int[] prevSelRec = _tableModel._prevSelRows;
        int[] prevSel = _table.getSelectedRows();
        _tableModel._prevSelRows = new int[]{row};

        _table.getSelectionModel().setSelectionInterval(row, row);

        try {
			_tableBD.g$onSelect();
		} catch (OperationAbortException abortEx) {
			// onSelect cancelled the selection: restore the previous one
			_tableModel._prevSelRows = prevSelRec;
			// Clearing first drops the new row before the saved rows are added back one at a time.
			_table.clearSelection();
			for (int i = 0; i < prevSel.length; i++) {
				_table.addRowSelectionInterval(prevSel[i], prevSel[i]);
			}
		} catch (ParameterizedException paramEx) {
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                        _tableBD.getEngineIf().getMainFrame(),
                        "Table onSelect Exception",
                        paramEx.getMessage());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        //
        // Restore the saved view position, or scroll the selected row
        // into view.
        //
        if (_scrollPane.getViewport() != null && _viewPos != null) {
            _scrollPane.getViewport().setViewPosition(_viewPos);
        } else {
            Rectangle rect = _table.getCellRect(row, 0, true);
            _table.scrollRectToVisible(rect);
        }
    }

    /**
     * Selects the first row whose value in the matching column equals value; with no match, or no
     * matching column, the selection is left unchanged. Unlike the other setters, it does not call
     * onSelect.
     */
    public void setSelectedRow(ColumnBD colBD, Object value) {
        ColumnBD matchColBD = _tableModel.searchColumnBD(_tableBD._columngroup,
                colBD);

        if (matchColBD != null) {
            for (int row = 0; row < matchColBD.length(); row++) {
                if (matchColBD.equals(row, value)) {
                    _table.getSelectionModel().setSelectionInterval(row, row);
                    _tableModel._prevSelRows = new int[]{row};
                    Rectangle rect = _table.getCellRect(row, 0, true);
                    _table.scrollRectToVisible(rect);
                    break;
                }
            }
        }

        // A saved view position overrides the scroll just made to the matched row.
        if (_scrollPane.getViewport() != null && _viewPos != null) {
            _scrollPane.getViewport().setViewPosition(_viewPos);
        }
    }

    public Object getValueAt(int row, int col) {
        return _tableModel.getValueAt(row, col);
    }

    public void setSelectionEnabled(boolean b) {
        _table.setRowSelectionAllowed(b);
    }


    /**
     * The colour is stored in the model, so the renderer can apply it when painting; the cell's
     * renderer must be a DefaultTableCellRenderer, or the cast throws ClassCastException.
     */
    public void setCellColor(int row, int col, Color c) {
        _tableModel.setCellColor(row, col, c);

        DefaultTableCellRenderer renderer =
                (DefaultTableCellRenderer) _table.getCellRenderer(row, col);
        renderer.repaint();
    }

    /**
     * init creates one renderer per column and shares it by every row, so setEnabled on it affects
     * the whole column's renderer; the per-cell state that persists is the one stored in the
     * model.
     */
    public void setCellEnabled(int row, int col, boolean b) {
        if (_table.getCellRenderer(row, col) instanceof com.cisco.nm.uid.engine.components.table.CheckBoxCellRenderer) {
            com.cisco.nm.uid.engine.components.table.CheckBoxCellRenderer renderer =
                    (com.cisco.nm.uid.engine.components.table.CheckBoxCellRenderer) _table.getCellRenderer(row, col);
            renderer.setEnabled(b);
        } else {
            DefaultTableCellRenderer renderer =
                    (DefaultTableCellRenderer) _table.getCellRenderer(row, col);
            renderer.setEnabled(b);
        }
        _tableModel.setCellStatus(row, col, b);
    }

    public int getSelectedColumn() {
        return _table.getSelectedColumn();
    }

    /**
     * JTable.getSelectedRow gives the lowest selected row; values are collected in model column
     * order, one per model column.
     */
    public Object[] getSelectedRowValue() {
        Object[] value = null;
        int row = _table.getSelectedRow();

        if (row == -1) {
            return null;
        }
        value = new Object[_tableModel.getColumnCount()];
        for (int i = 0; i < value.length; i++) {
            value[i] = _tableModel.getValueAt(row, i);
        }

        return value;
    }

    /**
     * Selected row indices are passed to the model without conversion, and null is returned when
     * nothing is selected.
     */
    public Object[][] getSelectedRowValues() {
        Object[][] value = null;

        _table.getSelectedRowCount();

        value = null;

        int rows[] = _table.getSelectedRows();
        if (rows.length == 0) {
            return null;
        }
        int colCount = _tableModel.getColumnCount();

        value = new Object[rows.length][];
        for (int i = 0; i < rows.length; i++) {
            value[i] = new Object[colCount];
            for (int j = 0; j < value[i].length; j++) {
                value[i][j] = _tableModel.getValueAt(rows[i], j);
            }
        }
        return value;
    }

    /**
     * Saves the viewport position that the selection setters later restore, and records each
     * column's current view index in the shared map before the model reloads.
     */
    public void refresh() {
        if (_scrollPane.getViewport() != null) {
            _viewPos = _scrollPane.getViewport().getViewPosition();
        }

        for (int i = 0; i < _table.getColumnCount(); i++) {
            _mapView.put(new Integer(i),
                    new Integer(_table.convertColumnIndexToView(i)));
        }
        _tableModel.refresh();
    }

    /**
     * Same column mapping and model refresh as refresh, but the saved view position is left
     * untouched.
     */
    public void reload() {
        for (int i = 0; i < _table.getColumnCount(); i++) {
            _mapView.put(new Integer(i),
                    new Integer(_table.convertColumnIndexToView(i)));
        }
        _tableModel.refresh();
    }

    public JTable getJTable() {
        return _table;
    }

    public void setBackground(Color color) {
        _tablePanel.setBackground(color);
    }

    public void setVisible(boolean visible) {
        _tablePanel.setVisible(visible);
    }

    /**
     * The title label exists only when the description had a title at init, hence the null check.
     */
    public void setEnabled(boolean enable) {
        if (_table != null) {
            _table.setEnabled(enable);
        }
        if (_title != null) {
            _title.setEnabled(enable);
        }
    }

    public void setValue(Object value) {
    }

    /**
     * IDs 100, 110 and 120 are passed with their range to rePaintData; 200 does the same unless
     * start is -1, which repaints the whole panel instead. Other IDs are ignored, as is every
     * table event once destruct has nulled the model. Any non-table event just refreshes the
     * title.
     */
    public void processEvent(UIDEvent event) {
        TableBD tableBD = (TableBD) event.getSource();

        if (event instanceof TableEvent) {
            TableEvent tblEvent = (TableEvent) event;
            int start = tblEvent._start;
            int end = tblEvent._end;

            switch (tblEvent.getID()) {
                case 100:
                    if (_tableModel != null) {
                        _tableModel.rePaintData(start, end, tblEvent.getID());
                    }
                    break;
                case 110:
                    if (_tableModel != null) {
                        _tableModel.rePaintData(start, end, tblEvent.getID());
                    }
                    break;
                case 120:
                    if (_tableModel != null) {
                        _tableModel.rePaintData(start, end, tblEvent.getID());
                    }
                    break;
                case 200:
                    if (_tableModel != null) {
                        if (start == -1) {
                            repaint();
                        } else
                            _tableModel.rePaintData(start, end, tblEvent.getID());
                    }
                    break;
            }
        } else {
            setTitle(tableBD._title);
        }
    }

    /**
     * Has no effect on a table built without a title, since the label is created only in init.
     */
    public void setTitle(String title) {
        if (_title == null) {
            return;
        }
        _title.setText(title);
        _title.repaint();
    }

    public JComponent getUserEntryComponent() {
        return _table;
    }

    public Component getComponent() {
        return _tablePanel;
    }

    /**
     * Uses isShowing, so it is false whenever the panel or any ancestor is hidden or not
     * displayed, not only when its own visible flag is off.
     */
    public boolean isVisible() {
        return _tablePanel.isShowing();
    }
}
