package com.cisco.nm.dice.pkgs.base.ui;

import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.TreeBD;

/**
 * Source selection pane with a title, an optional tree and a table.
 * 
 * @see TableBD
 * @see TreeBD
 */

public class SourceSelector extends GroupBD {

    public TableBD _inputSourceTable;

    public TreeBD _inputSourceTree;

    private String _title = "Source Selector";

    public SourceSelector() {
        this("Source Selector");
    }

    /**
     * Creates the source selection pane with a title and a tree.
     */
    public SourceSelector(String title) {
        this(title, true);
    }

    /**
     * Creates the source selection pane with a title. The tree is created
     * only if showTree is set; without a tree just the table is displayed.
     */
    public SourceSelector(String title, boolean showTree) {
        super();
        // Replaces the default title even with null.
        _title = title;
        if (showTree) {
            _inputSourceTree = new TreeBD();
        }
    }

    public void init() {

        // The populate hooks run before any layout is built, so a subclass can fill the tree and
        // table first. The tree is null when showTree was false.
        populate(_inputSourceTree);
        populate(_inputSourceTable);

        GroupBD sourceTreeGrp = new GroupBD();

        LabelBD sourceLabel = new LabelBD();
        sourceLabel.setText(_title);
        add(sourceLabel);

        sourceTreeGrp._layoutMode = Orientation.HORIZONTAL;

        if (_inputSourceTree != null) {
            // With a tree, extra width is shared 0.3 to the tree and 0.7 to the table in the same
            // row.
            sourceTreeGrp.add(_inputSourceTree, new LayoutConstraints()
                    .setGridx(0).setGridy(0).setGridwidth(1).setGridheight(1)
                    .setWeightx(0.3).setWeighty(1.0).setFill(FillType.BOTH)
                    .setAnchor(AnchorType.NORTHWEST));

            // The default node's table is preferred over the root's. Both nodes are cast to
            // SelectorTreeNode, so a tree holding any other node type fails here.
            SelectorTreeNode defaultNode = (SelectorTreeNode) _inputSourceTree._defaultNode;

            SelectorTreeNode rootNode = (SelectorTreeNode) _inputSourceTree._root;
            if (defaultNode != null && defaultNode._nodeTable != null) {
                sourceTreeGrp.add(defaultNode._nodeTable, new LayoutConstraints()
                        .setGridx(1).setGridy(0).setGridwidth(1).setGridheight(1)
                        .setWeightx(0.7).setWeighty(1.0).setFill(FillType.BOTH)
                        .setAnchor(AnchorType.NORTHWEST));
                // The table shown beside the tree becomes the input table, so the selection
                // getters read the table of the default or root node. If neither node has a table,
                // only the tree is added and _inputSourceTable keeps its earlier value.
                _inputSourceTable = defaultNode._nodeTable;
            } else if (rootNode != null && rootNode._nodeTable != null) {
                sourceTreeGrp.add(rootNode._nodeTable, new LayoutConstraints()
                        .setGridx(1).setGridy(0).setGridwidth(1).setGridheight(1)
                        .setWeightx(0.7).setWeighty(1.0).setFill(FillType.BOTH)
                        .setAnchor(AnchorType.NORTHWEST));
                _inputSourceTable = rootNode._nodeTable;
            }
        } else if (_inputSourceTable != null) {
            // Without a tree, the table fills the group alone and uses default constraints.
            sourceTreeGrp.add(_inputSourceTable);
        }
        add(sourceTreeGrp);
    }

    /**
     * Gets the selected row value.
     * 
     * @return the column 0 value of the selected row as a string, if no
     * selection then returns null
     */
    public String getSelectedValue() {
        // Needs an input table set by init, setDefaultNode or a subclass; every getter below
        // dereferences it.
        Object[] value = _inputSourceTable.getSelectedRowValue();
        if (value == null) {
            return null;
        }
        // Only column 0 of the row is returned.
        return value[0].toString();
    }

    /**
     * Gets the selected values.
     * 
     * @return the selected values.
     */
    public String[] getSelectedValues() {
        Object[][] selValue = _inputSourceTable.getSelectedRowValues();
        if (selValue == null) {
            return null;
        }
        String[] destValue = new String[selValue.length];
        for (int i = 0; i < selValue.length; i++) {
            // Each selected row is reduced to its column 0 string, in the order the table returns
            // the rows.
            destValue[i] = selValue[i][0].toString();
        }

        return destValue;
    }

    /**
     * Gets the column 0 values for the given rows as an array of strings
     * 
     * @param rows the rows for which values are needed
     * @return the given row values.
     */
    public String[] getValues(int[] rows) {
        // Null rows give null; an empty array gives an empty result.
        if (rows == null) {
            return null;
        }
        String[] destValue = new String[rows.length];
        for (int i = 0; i < rows.length; i++) {
            destValue[i] = _inputSourceTable.getValueAt(rows[i], 0).toString();
        }
        return destValue;
    }

    /**
     * Returns the selected row.
     * 
     * @return the selected row.
     */
    public int getSelectedRow() {
        return _inputSourceTable.getSelectedRow();
    }

    /**
     * Returns the selected rows.
     * 
     * @return the selected rows.
     */
    public int[] getSelectedRows() {
        return _inputSourceTable.getSelectedRows();
    }

    /**
     * Returns the selected rows count.
     * 
     * @return the selected row count.
     */
    public int getSelectedRowCount() {
        return _inputSourceTable.getSelectedRowCount();
    }

    /**
     * Hook for appending the given value to the table; does nothing here.
     * 
     * @param value the value which needs to be appended
     */
    public void appVal(String value) {

    }

    /**
     * Hook for removing the value of the given row; does nothing here.
     * 
     * @param row the row for which value needs to be removed.
     */
    public void removeVal(int row) {
    }

    /**
     * Hook for removing the values of the given rows; does nothing here.
     * 
     * @param row the rows for which values needs to be removed.
     */
    public void removeVal(int[] row) {
    }

    /**
     * Hook for clearing all the values from the table passed; does nothing
     * here.
     * 
     * @param table the table
     */
    public void clear(TableBD table) {
    }

    /**
     * Calls the refresh method of the input source table.
     */
    public void refresh() {
        _inputSourceTable.refresh();
    }

    /**
     * Calls the refresh method of the input source table.
     * 
     * @param b the flag passed on to the table's refresh
     */
    public void refresh(boolean b) {
        _inputSourceTable.refresh(b);
    }
    
    /**
     * Hook for populating the table passed with values; does nothing here.
     * 
     * @param tableBD the table
     */
    public void populate(TableBD tableBD) {

    }

    /**
     * Hook for populating the tree passed with values; does nothing here.
     * 
     * @param treeBD the tree
     */
    public void populate(TreeBD treeBD) {
    }


    /**
     * Sets the default node.
     * 
     * @param treeNode the treeNode which needs to get the default node
     */
    public void setDefaultNode(SelectorTreeNode treeNode) {
        if (_inputSourceTree != null) {
            _inputSourceTree.setDefaultNode(treeNode);
            // The input table follows the new default node, so the getters now read that node's
            // table. Without a tree the call does nothing.
            _inputSourceTable = treeNode._nodeTable;
        }
    }

}
