/*
 * Builds a scrollable JIDE TreeTable for a TreeTableBD. getComponent creates the model and a table
 * subclass that picks a renderer for each cell from the cell type its RowIf row reports. It also
 * attaches a mouse handler, sets the look of the table, registers default renderers for String and
 * ImgTxt, and adds the nested header groups. Renderers are created the first time they are needed
 * and then shared by every cell of that type. refresh and setPreferredWidth use the _model and
 * _table fields that getComponent sets, so getComponent must be called first.
 */
package com.cisco.nm.dice.pkgs.itascamgr.ui.config.virtualservers.details;

import com.jidesoft.grid.NestedTableHeader;
import com.jidesoft.grid.Row;
import com.jidesoft.grid.TableColumnGroup;
import com.jidesoft.grid.TreeTable;
import com.jidesoft.grid.TreeTableCellRenderer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableCellRenderer;

public class TreeTableBuilder {

    protected TreeTableBD _treeTableBD;
    protected DefaultTreeTableModel _model;
    protected TreeTable _table;
    
    protected TextCellRenderer _textRenderer;
    protected ImgTextCellRenderer _imgTxtRenderer;
    protected TreeTableCellRenderer _treeTableRenderer;
    protected TextAreaCellRenderer _txtAreaRenderer;
    protected ActionCellRenderer _actionRenderer;
    /** Creates a new instance of TreeTableBuilder */
    public TreeTableBuilder(TreeTableBD treeTableBD) {
        _treeTableBD = treeTableBD;
    }
    
    public Component getComponent() {
        JPanel panel = new JPanel(new BorderLayout(6, 6));
        
        // Each call makes a new model and table and overwrites the fields. A panel returned
        // earlier keeps its old table.
        _model = new DefaultTreeTableModel(_treeTableBD);
        _table = new TreeTable(_model) {
            // A cell type from the row takes priority. Otherwise the table chooses by column
            // class, using the default renderers registered below.
            public TableCellRenderer getCellRenderer(int rowIndex, int columnIndex) {
                Row row = ((DefaultTreeTableModel)getModel()).getRowAt(rowIndex);
                TableCellRenderer renderer = null;
                if (row instanceof RowIf) {
                    renderer = TreeTableBuilder.this.getRenderer((RowIf)row, rowIndex, columnIndex);
                }
                if (renderer == null) {
                    return super.getCellRenderer(rowIndex, columnIndex);
                }
                return renderer;
            }
            
            public Color getGridColor(int rowIndex) {
                return Color.BLACK;
            }
        };
        
        // The same handler is registered for both click events and motion events on the table.
        DelegateMouseHandler mouseHandler = new DelegateMouseHandler(_table);
        _table.addMouseListener(mouseHandler);
        _table.addMouseMotionListener(mouseHandler);
        
        _table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        _table.setKeepRowAtPoint(true);
        _table.setGridColor(new Color(220, 220, 220));
        _table.setRowHeight(19);
        _table.setNestedTableHeader(true);
        _table.setShowTreeLines(false);
        _table.setTreeLineColor(new Color(108, 170, 214));
        
        // Each class is loaded the first time it is needed and kept in a static field. String
        // cells use TextCellRenderer and ImgTxt cells use ImgTextCellRenderer.
        _table.setDefaultRenderer(stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, getRenderer(CellType.TEXT));
        _table.setDefaultRenderer(imgTxtClass == null ? (imgTxtClass = loadClass("com.cisco.nm.uid.base.ImgTxt")) : imgTxtClass, getRenderer(CellType.IMGTXT));
        
        // Groups are added only when the header is a NestedTableHeader, which
        // setNestedTableHeader(true) above asks for.
        if (_table.getTableHeader() instanceof NestedTableHeader) {
            NestedTableHeader header = (NestedTableHeader)_table.getTableHeader();
            TableColumnGroup[] grps = getColumnGrps(_treeTableBD.getColumnGrpNames());
            if (grps != null) {
                for (int idx=0; idx<grps.length; idx++) {
                    header.addColumnGroup(grps[idx]);
                }
            }
        }
        
        panel.add(new JScrollPane(_table), BorderLayout.CENTER);
        panel.setPreferredSize(new Dimension(600,500));
        return panel;
    }
    
    /**
     * The running index col must follow the same order as DefaultTreeTableModel.getColumnNames.
     * Example: {{"Name"},{"Match","Type","Value"}} skips column 0 and puts columns 1 and 2 under a
     * "Match" group. The method reads _table, so it needs the table to exist, and it returns null
     * when there is no group.
     */
    private TableColumnGroup[] getColumnGrps(String[][] colGrpNames) {
        List columnGrps = new ArrayList();
        TableColumnGroup grp = null;
        int col = 0;
        for (int idx=0; idx<colGrpNames.length; idx++) {
            if (colGrpNames[idx].length > 1) {
                grp = new TableColumnGroup(colGrpNames[idx][0]);
                for (int idx1=1; idx1<colGrpNames[idx].length; idx1++) {
                    grp.add(_table.getColumnModel().getColumn(col++));
                }
                columnGrps.add(grp);
            } else {
                col++;
            }
        }
        if (columnGrps.size() > 0) {
            TableColumnGroup[] grps = new TableColumnGroup[columnGrps.size()];
            columnGrps.toArray(grps);
            return grps;
        }
        return null;        
    }

    private TableCellRenderer getRenderer(RowIf row, int rowIndex, int columnIndex) {
        return getRenderer(row.getCellType(rowIndex, columnIndex));
    }
    
    /**
     * Returns a lazily created renderer for the given cell type value.
     */
    private TableCellRenderer getRenderer(CellType cellType) {
        // A null type makes the caller use the table's default renderer. A value not listed below
        // also returns null.
        if (cellType == null)
            return null;
        switch(cellType.getValue()) {
        case CellType.ACTIONLIST_Val:
            if (_actionRenderer == null)
                _actionRenderer = new ActionCellRenderer();
            return _actionRenderer;
        case CellType.TEXT_Val:
            if (_textRenderer == null)
                _textRenderer = new TextCellRenderer();
            return _textRenderer;
        case CellType.IMGTXT_Val:
            if (_imgTxtRenderer == null)
                _imgTxtRenderer = new ImgTextCellRenderer();
            return _imgTxtRenderer;
        case CellType.TREENODE_Val:
            if (_treeTableRenderer == null)
                _treeTableRenderer = new TreeTableCellRenderer();
            return _treeTableRenderer;
        case CellType.TEXTAREA_Val:
            if (_txtAreaRenderer == null)
                _txtAreaRenderer = new TextAreaCellRenderer();
            return _txtAreaRenderer;
        }
        return null;
    }
    
    public void refresh() {
        // This needs getComponent to have run, because _model is set there.
        _model.refresh();
    }
    
    public void setPreferredWidth(int colIndex, int width) {
        // colIndex refers to the table's column model, which has one column for each flattened
        // name.
        _table.getColumnModel().getColumn(colIndex).setPreferredWidth(width);
    }

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e) {
            // A missing class becomes a NoClassDefFoundError, with the ClassNotFoundException kept
            // as its cause.
            throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
        }
    }
    /**
     * Both fields stay null until the first getComponent call loads them.
     */
    static Class stringClass;
    static Class imgTxtClass;
}
