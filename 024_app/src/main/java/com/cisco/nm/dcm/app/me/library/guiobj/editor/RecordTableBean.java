/*
 * Edits one keyed data table as a Swing panel. A list on the left has one entry per live row,
 * named from its key values, and a control pane shows the fields of the selected row. Nested
 * tables of that row appear in a tab pane below, or as buttons when the tab pane is dropped. Setup
 * runs in order: initializeColumnAttributes builds dataSrc, initializeGeometry lays out the
 * controls, and resetIndexContent fills the list; onRefresh chains all three. Selecting an entry
 * validates and saves the previous record before loading the next, and Add and Delete drive onAdd
 * and onDelete. Shared state is curIndex, curRowIndex, the editingStatus byte and the
 * hasDataChangeHistory flag.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.editor;

import com.cisco.nm.dcm.app.me.library.apd.ColumnAttr;
import com.cisco.nm.dcm.app.me.library.apd.NodeData;
import com.cisco.nm.dcm.app.me.library.api.IBeanEditor;
import com.cisco.nm.dcm.app.me.library.api.IEditControl;
import com.cisco.nm.dcm.app.me.library.api.IOnCommand;
import com.cisco.nm.dcm.app.me.library.guiobj.border.XYConstraints;
import com.cisco.nm.dcm.app.me.library.guiobj.border.XYLayout;
import com.cisco.nm.dcm.app.me.library.guiobj.control.IButton;
import com.cisco.nm.dcm.app.me.library.guiobj.control.ICheckBox;
import com.cisco.nm.dcm.app.me.library.guiobj.control.IComboBox;
import com.cisco.nm.dcm.app.me.library.guiobj.control.ITextField;
import com.cisco.nm.dcm.app.me.library.guiobj.pane.DblTabTable;
import com.cisco.nm.dcm.app.me.library.guiobj.pane.DefaultPanelBean;
import com.cisco.nm.dcm.app.me.util.DataAdapter;
import com.cisco.nm.dcm.app.me.util.Util;
import com.cisco.nm.dcm.cs.framework.util.model.DataTableUtil;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.rmo.server.lifeline.LlPackager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;

/**
 * RecordTableBean provides a tabular view for tables that are identified by a key
 * or a set of keys.
 * Each table record occupies several fields as well.
 */
public class RecordTableBean extends DefaultPanelBean implements IOnCommand {
    static final long serialVersionUID = 20050620123451L;

    /**
     * Declare inner table visualized as a single-dimension table.
     */
    public final static byte INNERTABLETABLE = 0;
    /**
     * Declare inner tables visualized as a button.
     */
    public final static byte INNERTABLEBUTTON = 1;

    /**
     * INNERTABLETABLE shows nested tables in tabPane; any other value makes initializeGeometry
     * drop tabPane, so nested tables are edited through button controls instead.
     */
    protected byte innerTableType = INNERTABLETABLE;

    protected int MININDEXH = 130;
    /**
     * Overwritten by initializeGeometry from the column count, so this starting value only matters
     * before geometry is built.
     */
    protected int maxControlRows = 4; // max rows field controls inside paneAttr
    /**
     * List position selected after resetIndexContent rebuilds the list; a negative value is
     * treated as 0.
     */
    protected int initialIndex = 0;
    /**
     * List label of a row added by onAdd, kept until saveCurrentRecord renames the entry from its
     * key values.
     */
    protected String NEWRECORD = "(New ...)";

    /**
     * Needed by onRefresh; while null, onRefresh skips rebuilding attributes and geometry and only
     * resets the list.
     */
    protected String[] myTablePath = null;
    /**
     * Key pairs of the enclosing tables; it is cloned and extended with this table's name mapped
     * to curRowIndex to address one row in parent data.
     */
    protected DataSet ancestor = new DataSet();
    /**
     * Column attributes plus the working table dt; null until initializeColumnAttributes succeeds,
     * and initializeGeometry returns false while it is null.
     */
    protected ColumnAttr dataSrc = null;
    /**
     * Total size of the field controls, computed in initializeGeometry and used as the preferred
     * size of paneUp.
     */
    protected java.awt.Dimension ctrlPaneSize = null;

    /**
     * Values are cast to JComponent by the enable, empty, validate and empty-check loops, so
     * createControls is expected to store only components here.
     */
    protected Hashtable editList = new Hashtable();  // hold (column name, control) pair
    /**
     * Row key in dataSrc.dt of the record on screen, or null when none; handleEmptyTable sets it
     * to a placeholder for a moment.
     */
    protected String curRowIndex = null;
    /**
     * Position in listRecords of the displayed record, -1 when nothing is selected; onCommand and
     * onDelete do nothing while it is negative.
     */
    protected int curIndex = -1;
    /**
     * Set when a record is added, deleted or a control reports a change; only a successful
     * saveData clears it.
     */
    protected boolean hasDataChangeHistory = false;
    /**
     * Codes used in this class: 0 editing a loaded record, 1 new record not yet saved under its
     * real key, 3 skip saving on the next selection, 4 ignore selection events. It starts at 4, so
     * selections are ignored until a delayed selection switches to 3.
     */
    protected byte editingStatus = 4;
    /**
     * Pending one-shot timer of setDelayedIndexSelection; cleared to null when it fires.
     */
    protected javax.swing.Timer timer = null;
    /**
     * When true, initializeGeometry allows more control rows per column and a taller minimum pane.
     */
    protected boolean isForPopup = false;

    /**
     * Hosts the field controls placed by DtUtil.createControls with absolute XY positions; it is
     * emptied and rebuilt on every initializeGeometry.
     */
    protected JPanel paneAttr = new JPanel();
    protected JPanel paneULUp = new JPanel();
    protected JPanel paneUp = new JPanel();
    protected JPanel paneULeft = new JPanel();
    /**
     * Holds the nested-table editors of the current row; in button mode it is removed from the
     * panel.
     */
    protected DblTabTable tabPane = new DblTabTable();  // inner table editor
    protected JButton btnDelete = new JButton();
    protected JButton btnAdd = new JButton();
    protected JList listRecords = new JList();
    protected JScrollPane scroller = new JScrollPane();

    protected JLabel lbIndex = new JLabel();

    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();

    XYLayout xYLayout1 = new XYLayout();
    XYLayout xYLayout2 = new XYLayout();

    /**
     * Assigns data adapter.
     * @param da the data adapter
     */
    public void setDA(DataAdapter da) {
        datAdapter = da;
    }

    /**
     * Returns current editing status.
     * @return current editing status
     */
    public byte getEditingStatus() {
        return editingStatus;
    }

    /**
     * Sets editing status.
     * @param status the editing status
     */
    public void setEditingStatus(byte status) {
        // Setting 4 here makes onIndexSelected ignore list events until another status is set.
        editingStatus = status;
    }

    /**
     * Sets ancestor of data bean.
     * @param as ancestor of data bean
     */
    public void setAncestor(DataSet as) {
        ancestor = as;
    }

    /**
     * Returns ancestor of data bean.
     * @return ancestor of data bean
     */
    public DataSet getAncestor() {
        return ancestor;
    }

    /**
     * Sets visible property of the left-up index pane.
     * @param visible visible property
     */
    public void setIndexPaneVisible(boolean visible) {
        // Membership is checked first so the index pane is never added twice or removed when
        // absent; a null component vector leaves the layout unchanged.
        Vector vec = Converter.objectArrayToVector(paneUp.getComponents());
        if(visible) {
            if(vec != null && !vec.contains(paneULeft))
                paneUp.add(paneULeft, BorderLayout.WEST);
        } else {
            if(vec != null && vec.contains(paneULeft))
                paneUp.remove(paneULeft);
        }
    }

    /**
     * Assign tree data table path and visualization type of inner tables.
     * @param tablePath tree data table path
     * @param intableType visualization type of inner tables
     */
    public void setTableAndInnerTableType(String[] tablePath, byte intableType) {
        myTablePath = tablePath;
        innerTableType = intableType;
    }

    /**
     * Initializes contained data table atributes.
     * @param tablePath tree data table path
     * @return true when success, else false
     */
    public boolean initializeColumnAttributes(String[] tablePath) {
        return initializeColumnAttributes(tablePath, null);
    }

    /**
     * Initializes contained data table attributes with specified data set.
     * @param tablePath tree data table path
     * @param orgDt the specified data set
     * @return true when success, else false
     */
    public boolean initializeColumnAttributes(String[] tablePath, DataTable orgDt) { // orgDt is for subtable on sub-table
        // The path is stored even when initialization later fails, so onRefresh keeps using it.
        myTablePath = tablePath;
        try {
            ColumnAttr ca = new ColumnAttr();
            ca.nd = getNodeData().myClone();  // clone node data in case of making changes on it
            ca.dtName = tablePath;
            ca.origDt = orgDt;
            // Without a supplied table, the original is looked up by the last path element, e.g.
            // path {"a","b"} takes table "b" from the node data set.
            if(orgDt == null)
                ca.origDt = ca.nd.getDataSet().getTableObject(tablePath[tablePath.length - 1]);

            ca.dispName = ca.nd.getMetaData().getDisplayName(tablePath);
            // One slot longer than the table path; the extra last slot stays empty here and
            // validateRecord fills it with a column name before each check.
            ca.attrPath = new String[ca.dtName.length + 1];
            for(int i=0; i<ca.dtName.length; i++)
                ca.attrPath[i] = ca.dtName[i];

            // dataSrc is replaced only after DtUtil.getTableAttributes succeeds, so a failed call
            // keeps the previous attributes.
            if( DtUtil.getTableAttributes(ca) == false)
                return false;
            dataSrc = ca;
        } catch (Exception ex) {
            ex.printStackTrace();
            getGA().showMsg(0, 0,
                                 "Initializing RecordTableBean column attributes fail.", null);
            return false;
        }
        return true;
    }


    /**
     * Updates geometric information of RecordTableBean.
     * @return true when success, else false
     */
    public boolean initializeGeometry() {
        try {
            if(dataSrc == null)
                return false;
            // Old controls and their name map are cleared so a repeated call rebuilds them from
            // the current attributes.
            paneAttr.removeAll();
            editList.clear();
            // Only the first run changes the panel structure: table mode makes this bean the owner
            // of the upper tab pane, and button mode removes tabPane and moves paneUp to the
            // center to fill the panel.
            if(!isInitialized())
                if(innerTableType == INNERTABLETABLE)
                    tabPane.getUpTabPane().setOwner(this);
                else {
                    this.remove(paneUp);
                    this.remove(tabPane);
                    this.add(paneUp, BorderLayout.CENTER);
                }

            boolean skipInnerTable = innerTableType == INNERTABLETABLE;
            // In table mode only non-table columns need rows, counted in the loop below; in button
            // mode every column, nested tables included, gets a control row.
            int recordRows = skipInnerTable ? 0 : dataSrc.vHeader.length;

            // For each non-key position v, the next key column after it is swapped in, and every
            // parallel attribute array is swapped alike so per-column entries stay aligned.
            // dispHeader is shifted by one because its slot 0 precedes the first column, matching
            // dispHeader[col+1] in validateRecord.
            for(int v=0; v<dataSrc.vHeader.length; v++) { // moves key columns ahead of the other columns
                if(skipInnerTable && dataSrc.colType[v].getClass() != DataTable.class)
                    ++recordRows;  // counts table rows for fields row positioning.
                if(!dataSrc.indexCols.contains(dataSrc.vHeader[v]))
                    for(int j=v+1; j<dataSrc.vHeader.length; j++)
                        if(dataSrc.indexCols.contains(dataSrc.vHeader[j])) {
                            Util.swapObject(dataSrc.vHeader, v, j);
                            Util.swapObject(dataSrc.dispHeader, v + 1, j + 1);
                            Util.swapObject(dataSrc.cellAttr, v, j);
                            Util.swapObject(dataSrc.colType, v, j);
                            Util.swapObject(dataSrc.dataType, v, j);
                            Util.swapObject(dataSrc.autoGen, v, j);
                            Util.swapObject(dataSrc.exemption, v, j);
                            Util.swapObject(dataSrc.unique, v, j);
                            Util.swapObject(dataSrc.writable, v, j);
                            break;
                        }
            }
            LlPackager.INTEGER lastCol = new LlPackager.INTEGER();
            int firstCol = 0, x0 = 18;
            ctrlPaneSize = new Dimension(x0, 0);
            // Worked values: for a popup, 10 rows stay 10 and 20 rows give (20+4)/2 = 12;
            // otherwise 5 rows give 3 and 10 rows give (10+1)/2 = 5.
            if(isForPopup)
                maxControlRows = (recordRows < 15) ? recordRows :  ((recordRows + 4) / 2);
            else maxControlRows = (recordRows < 7) ? 3 :  ((recordRows + 1) / 2);
            // Each DtUtil.createControls call lays out one column of up to maxControlRows controls
            // from firstCol at offset x0 and reports in lastCol where the next column starts.
            // Width accumulates with an 8-pixel gap, height takes the tallest column, and a null
            // size aborts with false.
            while(firstCol < dataSrc.vHeader.length) {
                java.awt.Dimension paneSize = DtUtil.createControls(this, paneAttr, dataSrc, firstCol, maxControlRows, x0, skipInnerTable, editList, lastCol);
                if(paneSize == null)
                    return false;
                ctrlPaneSize.width += paneSize.width + 8;
                if(ctrlPaneSize.height < paneSize.height)
                    ctrlPaneSize.height = paneSize.height;
                x0 += paneSize.width + 8;
                firstCol = lastCol.value;
            }
            // Minimum heights keep the index list usable when there are few fields: 200 for popups
            // and 105 otherwise.
            if(isForPopup && ctrlPaneSize.height < 200)
                ctrlPaneSize.height = 200;
            else if(isForPopup == false && ctrlPaneSize.height < 105)
                ctrlPaneSize.height = 105;
            paneUp.setPreferredSize(ctrlPaneSize);

            // The Add button is removed when the node is read-only, not addible, or its metadata
            // forbids adding for this table.
            if(getNodeData().getIsReadOnly() || getNodeData().getIsAddible() == false)
                paneULUp.remove(btnAdd);
            else if(dataSrc.nd.getMetaData().uiNoAdd(dataSrc.dtName))
                paneULUp.remove(btnAdd);

            // The Delete button uses the same read-only and addible test, plus the metadata flag
            // that forbids deleting.
            if(getNodeData().getIsReadOnly() || getNodeData().getIsAddible() == false)
                paneULUp.remove(btnDelete);
            else if(dataSrc.nd.getMetaData().uiNoDelete(dataSrc.dtName))
                paneULUp.remove(btnDelete);

            initialized = true;
            return initialized;
        } catch (Exception ex) {
            ex.printStackTrace();
            getGA().showMsg(0, 0,
                                 "Initializing RecordTableBean geometry fail.", null);
        }
        return false;
    }

    /**
     * Resets the content of index list.
     */
    public boolean resetIndexContent() {
        // Rows are named by their key columns, so a table without index columns cannot be listed
        // and the list is left untouched.
        if(dataSrc.indexCols == null || dataSrc.indexCols.size() < 1)
            return false;
        // Selection state is cleared before rebuilding so initializeRecord sees the first selected
        // row as new and fills the controls.
        curIndex = -1;
        curRowIndex = null;
        DefaultListModel lModel = (DefaultListModel) listRecords.getModel();
        lModel.removeAllElements();
        Iterator itr = dataSrc.dt.getRowIndexes().iterator();
        while(itr.hasNext()) {
            String rowIndex = itr.next().toString();
            // Rows with status 1 are left out of the list; saveCurrentRecord revives such a row to
            // status 0 when its key is entered again.
            if(dataSrc.dt.getRowStatus(rowIndex) == 1)
                continue;
            // The entry shows the joined key values while its model node id holds the row key,
            // which initializeRecord later uses to load the row.
            NodeData nodeData = new NodeData(createIndexName(rowIndex), null); // create index node with index name
            nodeData.setModelNodeId(rowIndex);

            if("true".equals(dataSrc.dt.getRowColumn(rowIndex, "merged-from-cdata")))
                nodeData.setIsReadOnly(true);  // merged tables cannot add, delete, update
            lModel.addElement(nodeData);
        }
        // Selection is delayed by a timer, and fields are enabled only when the node itself is
        // writable; an empty list falls back to handleEmptyTable.
        if(listRecords.getModel().getSize() > 0) {
            setDelayedIndexSelection(initialIndex < 0 ? 0 : initialIndex);
            enableAllFields(!getNodeData().getIsReadOnly(), true);
        } else handleEmptyTable();
        return true;
    }

    /**
     * Handles empty table.
     */
    protected void handleEmptyTable() {
        // resetInnerTables returns false on a null row key, so a placeholder key lets the nested
        // tables be built empty from their templates before the controls are disabled and the key
        // cleared.
        curRowIndex = "fake";
        if(resetInnerTables())
            tabPane.onSelectFirstTable();
        enableAllFields(false, false);
        curRowIndex = null;
    }

    /**
     * Makes delayed index selection.
     */
    protected void setDelayedIndexSelection(final int index) {
        // A 200 ms one-shot timer selects the entry after the list rebuild has settled.
        timer = new javax.swing.Timer(200, new ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent e) {
                timer = null;
                // Status 3 lets the resulting selection event pass the status-4 guard in
                // onIndexSelected while skipping the save of a previous record.
                setEditingStatus((byte) 3);  // prevent onIndexSelect reaction during list reset
                // Checks the list's visibleRowCount property, not the number of entries.
                if(listRecords.getVisibleRowCount() > 0)
                    listRecords.setSelectedIndex(index >= 0 ? index : 0);
            }
        });
        timer.setRepeats(false);
        timer.start();
    }

    /**
     * Resets tree data for inner tables.
     */
    public boolean resetInnerTables() {
        // With no current row there is nothing to attach nested tables to, so false is returned.
        if(curRowIndex == null)
            return false;
        try {
            // Key pairs of the enclosing tables plus this table's current row, passed to the
            // nested editors so their rows address the right parent.
            DataSet father = (DataSet) ancestor.clone();
            father.put(dataSrc.dt.getTableName(), curRowIndex);
            DataSet dsTable = new DataSet();
            // For each column whose type is DataTable, the row's own nested table is used, or a
            // deep clone of the template held in colType when the row has none.
            for(int col=0; col<dataSrc.vHeader.length; col++)
                if(dataSrc.colType[col] instanceof DataTable) {
                    String subDtName = dataSrc.vHeader[col].toString();
                    Object subDt = dataSrc.dt.getRowColumn(curRowIndex, subDtName);
                    if(subDt == null)
                        subDt = ((DataTable)dataSrc.colType[col]).deepClone();
                    dsTable.put(subDtName, subDt);
                }
            if(tabPane.setTables(getDA(), getModelId(), getNodeData(), dsTable, father, true))
                return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            getGA().showMsg(0, 0,
                                 "Resetting innter table content fail.", null);
        }
        return false;
    }

    /**
     * Hook function posting work on index change.
     * @param index the index value
     * @return true when success; otherwise false
     */
    public boolean onIndexSelected(int index) {
         // Ignored while status is 4, when the selection was cleared (index -1), or when the same
         // entry is selected again.
         if(getEditingStatus() == 4 || index < 0 || index == curIndex)
            return false;
        // The previous record is handled only if one was shown and the node is writable.
        if(curIndex >= 0 && getNodeData().getIsReadOnly() == false) {
            // A new record left empty is dropped from both list and table, and the parent data is
            // updated at once.
            if(getEditingStatus() == 1 && isRecordEmpty()) {
                ((DefaultListModel)listRecords.getModel()).removeElementAt(curIndex);
                dataSrc.dt.deleteRow(curRowIndex);
                DtUtil.saveToParentData(dataSrc.origDt, dataSrc.dt, getNodeData().getDataSet(), getAncestor());
            } else if(getEditingStatus() != 3 && isCurrentRecordChanged())
                if(validateRecord() == false || saveCurrentRecord() == false) {
                    // On a failed save, the list is put back on the old entry with status 4 so
                    // that the event it fires is ignored, then the previous status is restored.
                    byte status = getEditingStatus();
                    setEditingStatus((byte) 4);
                    listRecords.setSelectedIndex(curIndex);  // reset selection
                    setEditingStatus(status);
                    return false;
                }
        }

        // Loads the list's selected value rather than the entry at index; curIndex moves only if
        // loading succeeds.
        if(initializeRecord(listRecords.getSelectedValue())) {
            curIndex = index;
            listRecords.ensureIndexIsVisible(index);
            return true;
        }
        return false;
    }

    /**
     * Initializes current record.
     * @param nd the node data
     * @return true when success; otherwise false
     */
    public boolean initializeRecord(Object nd) {
        // Any non-NodeData value, such as null when nothing is selected, is reported and rejected.
        if(!(nd instanceof NodeData)) {
            getGA().showMsg(0, 0, "Browsing data error.", null);
            return false;
        }
        NodeData nodeData = (NodeData) nd;
        // Controls are refilled only when another row is chosen, and curRowIndex moves only if
        // DtUtil.setControlValues succeeds.
        if(nodeData.getModelNodeId().equals(curRowIndex) == false)
            if(DtUtil.setControlValues(nodeData.getModelNodeId(), dataSrc, editList)) {
                curRowIndex = nodeData.getModelNodeId();
                // In a writable node, a read-only row disables all fields but keeps table buttons
                // usable; other rows get all fields enabled except the key fields, so existing
                // keys cannot be edited.
                if(getNodeData().getIsReadOnly() == false)
                    if(nodeData.getIsReadOnly())
                        enableAllFields(false, true);
                    else {
                        enableAllFields(true, true);
                        enableKeyFields(false);
                    }
            }

        // Nested tables are rebuilt on every call in table mode, and a failure there makes the
        // whole load fail.
        if(innerTableType == INNERTABLETABLE) {
            if(resetInnerTables() == false)
                return false;
            tabPane.onSelectFirstTable();
        }
        if(getNodeData().getIsReadOnly() == false) {
            // Status 0 marks an existing record under edit, replacing 3 or 4 left by the list
            // events.
            setEditingStatus((byte) 0);
            hilightFirstEditor();
        }
        return true;
    }


    /**
     * Hook function for workiong when Add Button is clicked.
     */
    public void onAdd() {
        if(getNodeData().getIsReadOnly() || getNodeData().getIsAddible() == false)
            return;
        if(getNodeData().getIsReadOnly())  // for sub-merged tables
            return;

        // Only with records present: a still-empty current record blocks adding another, a changed
        // record must validate and save first, and DtUtil.canAppendMore can refuse.
        if(listRecords.getModel().getSize() > 0) {  // currently at least one record exists
            if(isRecordEmpty())  // current record sofar is empty
                return;
            if(isCurrentRecordChanged())
                if(validateRecord()==false || saveCurrentRecord()==false)
                    return;
            if(DtUtil.canAppendMore(dataSrc, editList) == false)
                return;
        }

        // Util.STRING is an in/out holder: createRowByHacking gets the current row key and returns
        // the new row key in its value.
        Util.STRING str = new Util.STRING(curRowIndex);
        if(DtUtil.createRowByHacking(dataSrc, str) == false)
            return;
        curRowIndex = str.value;

        // The new row is written to the parent data before it is shown, so the parent already
        // holds the provisional row.
        DtUtil.saveToParentData(dataSrc.origDt, dataSrc.dt, getNodeData().getDataSet(), getAncestor());
        NodeData nd = new NodeData();
        nd.setId(NEWRECORD);
        nd.setModelNodeId(curRowIndex);
        // Cleared so initializeRecord sees a different row and fills the controls from the new
        // one.
        curRowIndex = null;
        // If the new row cannot be shown, the previously selected entry is reloaded and no list
        // entry is added.
        if(initializeRecord(nd) == false) {
            if(listRecords.getModel().getSize() > 0)
                initializeRecord(listRecords.getSelectedValue());
            return;
        }
        // Status 4 makes the selection event caused by addElement and setSelectedIndex do nothing,
        // which is why curIndex is set directly.
        setEditingStatus((byte) 4);  // for setting selected index only
        ((DefaultListModel)listRecords.getModel()).addElement(nd);

        curIndex = listRecords.getModel().getSize() - 1;
        listRecords.setSelectedIndex(curIndex);
        listRecords.ensureIndexIsVisible(curIndex);
        enableAllFields(true, true);

        hasDataChangeHistory = true;
        hilightFirstEditor();
        // Status 1 marks the unsaved new record: isCurrentRecordChanged reports it changed,
        // saveCurrentRecord saves every control and derives the real key, and onIndexSelected
        // drops it if left empty.
        setEditingStatus((byte) 1);
    }

    /**
     * Hilights first editor.
     */
    void hilightFirstEditor() {
        // Focus goes to the first editable JTextField in paneAttr component order, with the caret
        // placed at the end of its text.
        Component[] ctrls = paneAttr.getComponents();
        for(int v=0; v<ctrls.length; v++)
            if(ctrls[v] instanceof JTextField && ((JTextField)ctrls[v]).isEditable()) {
                JTextField editor = (JTextField) ctrls[v];
                editor.grabFocus();
                if(editor.getText() != null) {
                    int len =  editor.getText().length();
                    editor.setCaret(editor.getCaret());
                    editor.setCaretPosition(len);
                }
                break;
            }
    }

    /**
     * Hook function for working when Delete Button is clicked.
     */
    public void onDelete() {
        // Deleting follows the same read-only and addible rule as adding, and needs a selected
        // entry.
        if(getNodeData().getIsReadOnly() || getNodeData().getIsAddible() == false)
            return;

        if(getNodeData().getIsReadOnly() || curIndex < 0)
            return;
        if(curRowIndex != null) {
            // A record in status 1 skips the removal through the data adapter; other records are
            // removed there first, and a failed removal aborts before anything local changes.
            if(getEditingStatus() != 1) {
                DataSet indPair = (DataSet) ancestor.clone();
                indPair.put(dataSrc.dt.getTableName(), curRowIndex);
                if(Util.removeTableData(getDA(), getModelId(), getNodeData().getQualifier(), indPair, false) == false)
                    return;
            }
            dataSrc.dt.deleteRow(curRowIndex);
            hasDataChangeHistory = true;
            curRowIndex = null;
        }
        ((DefaultListModel)listRecords.getModel()).removeElementAt(curIndex);
        // Status 3 stops the next selection from trying to save the removed record.
        setEditingStatus((byte) 3);
        // The entry now at the same position is selected, or the one before it if the last was
        // deleted, e.g. deleting entry 2 of 3 leaves 2 entries and selects 1.
        int nextIndex = curIndex;
        curIndex = -1;
        if(listRecords.getModel().getSize() <= nextIndex)
            --nextIndex;
        // With no entries left, controls and nested tables are cleared and the empty-table state
        // is entered.
        if(nextIndex < 0) {
            emptyControls();
            tabPane.getUpTabPane().removeAllTables();
            handleEmptyTable();
        } else listRecords.setSelectedIndex(nextIndex);
    }

    /**
     * Verifies if data has been changed or in change history.
     * @return true when data changed or history exists, else false
     */
    protected boolean isCurrentRecordChanged() {
        // A new, unsaved record always counts as changed.
        if(getEditingStatus() == 1)
            return true;
        // Changes in the nested tables, current or earlier, count as changes of this record.
        if(tabPane.isDataChanged() || tabPane.isDataChangedInHistory())
            return true;
        for(Enumeration enumeration = editList.elements(); enumeration.hasMoreElements();) {
            Object obj = enumeration.nextElement();
            // A control reporting a change also sets the history flag, so hasDataChange stays true
            // after the control is reset.
            if(obj instanceof IEditControl && ((IEditControl)obj).isDataChanged()) {
                hasDataChangeHistory = true;
                return true;
            }
        }
        if(innerTableType == INNERTABLETABLE && tabPane.isDataChangedInHistory()) {
            hasDataChangeHistory = true;
            return true;
        }
        return false;
    }

    /**
     * Hook function for saving current record.
     */
    protected boolean saveCurrentRecord() {
        // Nothing to save without a selection or in a read-only node, which counts as success.
        if(curIndex < 0 || getNodeData().getIsReadOnly())
            return true;
        if (Util.isDebug)
            System.out.println("Saving data... ancestor = " + ancestor + ", curRowIndex = " + curRowIndex);
        // Collects column name to value for the columns to be written: only edited controls, or
        // every control for a new record.
        DataSet colValue = new DataSet();
        for(Iterator itr = editList.keySet().iterator(); itr.hasNext();) {
            String key = itr.next().toString();
            Object obj = editList.get(key);
            if(!(obj instanceof IEditControl))
                continue;
            IEditControl ctrl = (IEditControl) obj;
            if(ctrl.isDataChanged() == false && getEditingStatus() != 1)
                continue;  // no need to save if not edited
            obj = ctrl.getContent();
            // Strings are trimmed; a ColumnAttr from a nested-table button is merged into its
            // original table with DataTableUtil.addToTable, and that original table is stored as
            // the value.
            if(obj instanceof String)
                obj = obj.toString().trim();
            else if(obj instanceof ColumnAttr) {
                try {
                    ColumnAttr ca = (ColumnAttr)obj;
                    DataTableUtil.addToTable(ca.origDt, ((ColumnAttr)obj).dt);
                    obj = ca.origDt;
                } catch (Exception dtEx) {
                    dtEx.printStackTrace();
                }
            }
            // A null content is stored as an empty string.
            colValue.put(key, obj == null ? "" : obj);
        }

        if(getEditingStatus() == 1) {  // adding a record first time
            // The real key of a new record is derived from the collected key column values.
            String newRowIndex = DataTableUtil.getTableIndex(dataSrc.dt, colValue);
            // A null key, or a key already used by another row, is rejected and focus moves to the
            // first key control found.
            if(newRowIndex == null || (newRowIndex.equals(curRowIndex) == false && dataSrc.dt.getRowIndexes().contains(newRowIndex))) {
                getGA().showMsg(2, 0, "Saving record data fail.", "Empty or duplicate key values.");
                for(int v=0; v<dataSrc.indexCols.size(); v++)
                    if(editList.get(dataSrc.indexCols.get(v)) != null) {
                        JComponent ctrl = (JComponent) editList.get(dataSrc.indexCols.get(v));
                        ctrl.grabFocus();
                        break;
                    }
                return false;
            }
            // When the real key differs from the provisional one, the provisional row is removed
            // from both tables. The real key then either revives a row with status 1 by setting it
            // to 0, or gets a fresh row, created while the table index is set to null and then
            // initialized.
            if(newRowIndex.equals(curRowIndex) == false) {
                try {
                    if(curRowIndex != null) {
                        dataSrc.origDt.deleteRow(curRowIndex);
                        dataSrc.dt.deleteRow(curRowIndex);
                    }

                    curRowIndex = newRowIndex;  // row index may have changed
                    DataTable.Row dtRow = dataSrc.dt.getRow(curRowIndex);
                    if(dtRow != null && dtRow.status == 1)
                        dtRow.status = 0;
                    else {
                        String[] tableIndex = dataSrc.dt.getTableIndex();
                        dataSrc.dt.setTableIndex(null);
                        dataSrc.dt.createRow(curRowIndex);
                        dataSrc.dt.setTableIndex(tableIndex);
                        dataSrc.dt.initializeRow(curRowIndex);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    getGA().showMsg(0, 0, "Adding record error (index = " + listRecords.getSelectedValue() + "): " + ex, null);
                    dataSrc.dt.markRowDeleted(curRowIndex);
                    return false;
                }
            }
            // The new row is pushed to parent data, and its key fields are locked now that the key
            // is fixed.
            DtUtil.saveToParentData(dataSrc.origDt, dataSrc.dt, getNodeData().getDataSet(), getAncestor());
            enableKeyFields(false);  // disable primary key columns in the added table
        }

        // Each initialized nested editor is saved; for a new record its ancestor first gets the
        // real key so its rows attach to this row. Changed or new nested data is stored under the
        // editor name as a column value.
        if(innerTableType == INNERTABLETABLE) {
            IBeanEditor[] tables = tabPane.getUpTabPane().getTables();
            for(int t=0; t<tables.length; t++)
                if(tables[t] != null) {
                    IBeanEditor be = tables[t];
                    if(getEditingStatus() == 1)
                        be.getAncestor().put(dataSrc.dt.getTableName(), curRowIndex);
                    if(be.isInitialized()) {
                        if(be.saveData() == false)  // save successfully or no need to save should return true;
                            return false;
                        if(be.hasDataChange() || getEditingStatus()==1)
                            colValue.put(be.getName(), be.getOriginalDataObj());
                   }
            }
        }

        // Collected values are written into the working table; any failure marks the row deleted
        // and stops the save.
        for(Iterator itr = colValue.keySet().iterator(); itr.hasNext();) {
            String key = null;
            try {
                key = itr.next().toString();
                dataSrc.dt.setRowColumn(curRowIndex, key, colValue.get(key));
            } catch (Exception ex) {
                ex.printStackTrace();
                getGA().showMsg(0, 0, "Updating DataTable fail (index=" + curRowIndex + ", column=" + key + ", value=" + colValue.get(key) + "): " + Converter.stackTraceToString(ex, 120), null);
                dataSrc.dt.markRowDeleted(curRowIndex);  // undo current row being added
                return false;
            }
        }
        // The data adapter is updated with this row's key pairs, and nested change flags are reset
        // only if that succeeds.
        DataSet indPair = (DataSet) ancestor.clone();
        indPair.put(dataSrc.dt.getTableName(), curRowIndex);
        boolean isOK = Util.addUpdateTableData(getDA(), getModelId(), getNodeData().getQualifier(), indPair, colValue, false);
        if(isOK && innerTableType == INNERTABLETABLE)
            tabPane.resetDataChangeStatus();

        // The list entry is renamed from the saved key values, e.g. key values "x" and "3" give "x
        // - 3".
        DefaultListModel lModel = (DefaultListModel) listRecords.getModel();
        if(lModel.size() > curIndex) {
            Object obj = lModel.get(curIndex);
            if(obj instanceof NodeData) {
                NodeData nodeData = (NodeData) obj;
                nodeData.setId(createIndexName(curRowIndex));
                nodeData.setModelNodeId(curRowIndex);
                listRecords.repaint();
            }
        }
        // After the first successful save the new record becomes an ordinary record in status 0.
        if(isOK && getEditingStatus() == 1)
            setEditingStatus((byte) 0);
        return isOK;
    }

    /**
     * Verifies if current record is empty or not.
     * @return true when current empty, else false
     */
    protected boolean isRecordEmpty() {
        // Changes in nested tables make the record non-empty.
        if(tabPane.isDataChanged() || tabPane.isDataChangedInHistory())
            return false;
        for(Enumeration enumeration = editList.elements(); enumeration.hasMoreElements(); ) {
            JComponent editor = (JComponent) enumeration.nextElement();
            // Only text fields with non-blank text and combo boxes with a selection count as data;
            // check boxes and other controls are ignored.
            if(editor instanceof ITextField) {
                if(((ITextField)editor).getText().trim().length() > 0)
                    return false;  // has data
            } else if(editor instanceof IComboBox)
                if(((IComboBox)editor).getSelectedIndex() >= 0)
                    return false;
        }
        return true;
    }

    /**
     * Enables or disables key columns.
     * @param enable whether or not to enable
     */
    protected void enableKeyFields(boolean enable) {
        // Looks up the control of each index column by name; enableField ignores a missing one.
        for(int r=0; r<dataSrc.indexCols.size(); r++)
            enableField(editList.get(dataSrc.indexCols.get(r)), enable);
    }

    /**
     * Enables or disables all fields.
     * @param enable whether or not to enable
     * @param enableTableButton whether or not to enable the table button
     */
    protected void enableAllFields(boolean enable, boolean enableTableButton) {
        for(Enumeration enumeration = editList.elements(); enumeration.hasMoreElements(); ) {
            JComponent editor = (JComponent) enumeration.nextElement();
            // JButtons, the nested-table buttons, follow enableTableButton, and all other controls
            // follow enable.
            if(editor instanceof JButton)
                editor.setEnabled(enableTableButton);
            else editor.setEnabled(enable);
        }
        // In table mode the nested-table tab pane and its buttons follow the same enable flag.
        if(innerTableType == INNERTABLETABLE) {
            tabPane.getUpTabPane().enableAppButtons(enable, null);
            tabPane.setEnabled(enable);
        }
    }

    /**
     * Enables or disables the field.
     * @param obj the object field
     * @param enable whether or not to enable
     */
    protected void enableField(Object obj, boolean enable) {
        // Each control type gets its own setEnabled call; anything that is not a JComponent or one
        // of the listed types is ignored.
        if(obj instanceof ITextField) ((ITextField)obj).setEnabled(enable);
        else if(obj instanceof IComboBox) ((IComboBox)obj).setEnabled(enable);
        else if(obj instanceof ICheckBox) ((ICheckBox)obj).setEnabled(enable);
        else if(obj instanceof JComponent) ((JComponent)obj).setEnabled(enable);
    }

    /**
     * Empties all fields.
     */
    protected void emptyControls() {
        // Only text fields are blanked, and every edit control has its change status reset so the
        // cleared values do not count as edits.
        for(Enumeration enumeration = editList.elements(); enumeration.hasMoreElements();) {
            JComponent editor = (JComponent)enumeration.nextElement();
            if(editor instanceof ITextField)
                ((ITextField)editor).setText("");
            if(editor instanceof IEditControl)
                ((IEditControl)editor).resetDataStatus(false);
        }
    }

    /**
     * Hook function posting work on validating data.
     * Validates data in all fields.
     * @return true when all validated, else false
     */
    protected boolean validateRecord() {
        boolean isValid = true;

        String errMsg = null;
        for(Enumeration enumeration = editList.elements(); enumeration.hasMoreElements() ; ) {
            JComponent editor = (JComponent) enumeration.nextElement();
            if(editor instanceof IButton)  // skip buttons
                continue;
            // The value checked is the text of a text field, the selected item of a combo box, or
            // "true"/"false" for a check box; other controls give null.
            Object data = editor instanceof ITextField ? (Object)((ITextField)editor).getText() : editor instanceof IComboBox ? ((IComboBox)editor).getSelectedItem() : editor instanceof ICheckBox ? ((ICheckBox)editor).isSelected() ? "true" : "false" : null;
            // The column is found by matching the control name to vHeader; if none matches, col
            // stays 0.
            int col = 0;
            for(int i=0; i<dataSrc.vHeader.length; i++)
                if(editor.getName().equals(dataSrc.vHeader[i])) {
                    col = i;
                    break;
                }
            // A blank value fails for mandatory or key columns; otherwise it is accepted without
            // the syntax check.
            if((data instanceof String) && ((String)data).trim().length()<1) {
                if(dataSrc.manditory[col]) {
                    errMsg = "The field is manditory and cannot be empty.";
                    isValid = false;
                } else if(dataSrc.indexCols.contains(editor.getName())) {
                    errMsg = "Cannot have key field empty.";
                    isValid = false;
                } else {
                    System.out.println("Validating - allow " + editor.getName() + ": empty");
                    continue;
                }
            }

            if(isValid) {
                // The last attrPath slot is set to this column so Util.validateData checks the
                // value against that column's metadata, and any non-empty syntax message replaces
                // the error text.
                dataSrc.attrPath[dataSrc.attrPath.length-1] = editor.getName();
                Util.STRING syntax = new Util.STRING();
                isValid = Util.validateData(dataSrc.nd.getMetaData(), dataSrc.attrPath, data, dataSrc.nd.getNote(), syntax);
                if(isValid == false && syntax.value.length() > 0)
                    errMsg = syntax.value;
            }
            // Validation stops at the first failing control in Hashtable enumeration order, shows
            // the column's display name from dispHeader[col+1], and focuses that control.
            if(isValid == false) {
                getGA().showMsg(2, 0,
                                    "Validating data on field " + dataSrc.dispHeader[col+1] + " fails.", errMsg);
                editor.grabFocus();
                return false;
            }
            System.out.println("Validated - " + editor.getName() + ", data = " + data);
        }
        return true;
    }

    /**
     * Concatenates index columns as row index name.
     * @param rowIndex row index value
     * @return concatenates index columns as row index name
     */
    String createIndexName(String rowIndex) {
        // Joins the key column values with " - " in index column order, e.g. key columns name and
        // port with values "x" and "3" give "x - 3"; with no index columns the name is empty.
        String name = "";
        for(int v=0; v<dataSrc.indexCols.size(); v++)
            name = name + (v > 0 ? " - " : "") + dataSrc.dt.getRowColumn(rowIndex, dataSrc.indexCols.get(v).toString());
        return name;
    }

    /**
     * Hook function posting work on initialiing.
     * @param myNodeId node id
     * @param dataObj data object
     * @return true when initialized, else false
     */
    public boolean initialize(String myNodeId, Object dataObj) {
        // Runs only once; the tab pane is initialized as editable when the node is writable.
        if(initialized)
            return true;
        super.initialize(myNodeId, dataObj);
        tabPane.initialize(0, getNodeData().getIsReadOnly() == false);
        return true;
    }

    /**
     * Hook function
     * @param newData namespace and table path
     * @return return true when success
     */
    public boolean onRefresh(Object newData) {
        // A NodeData argument with a known table path rebuilds attributes and geometry before the
        // list is reset; any other argument only resets the list.
        boolean isOK = true;
        if(newData instanceof NodeData) {
            if(myTablePath != null) {
                setNodeData((NodeData)newData);
                isOK = initializeColumnAttributes(myTablePath);
                if(isOK)
                    isOK = initializeGeometry();
            }
        }
        return isOK ? resetIndexContent() : false;
    }

    /**
     * Hook function called whenever someone needs to verify if any data has been changed.
     * @return true when data changed(current or history), else false
     */
    public boolean hasDataChange() {
        // Earlier unsaved changes count even when the current record is unchanged.
        if(hasDataChangeHistory)
            return true;
        return isCurrentRecordChanged();
    }

    /**
     * Hook function called whenever user wants to save data.
     * @return return true when data saving success, else false
     */
    public boolean saveData() {
        // A changed current record must validate and save before the table as a whole is written
        // to the parent data.
        if(isCurrentRecordChanged() && (validateRecord()==false || saveCurrentRecord()==false))
            return false;
        // The table is written to the parent data only if changes happened and either a record is
        // selected or the list is empty; the history flag is cleared only after that step succeeds
        // or is not needed.
        if(hasDataChangeHistory && (curIndex >=0 || listRecords.getModel().getSize() == 0) && DtUtil.saveToParentData(dataSrc.origDt, dataSrc.dt, getNodeData().getDataSet(), getAncestor()) == false)
            return false;
        hasDataChangeHistory = false;
        return true;
    }

    /**
     * Hook function to forward command to the tabPane.
     * @param cmd command
     * @param colName column name
     * @param objData object data
     */
    public void onCommand(String cmd, String colName, Object objData) {
        // Commands are ignored while no record is selected.
        if(curIndex < 0)
            return;
        if("Add a Row".equals(cmd) || "Delete a Row".equals(cmd) || "Record Editor".equals(cmd))
            tabPane.onCommand(cmd, colName, objData);
        else if("Can Proceed?".equals(cmd) && objData instanceof Util.BOOLEAN) {
            Util.BOOLEAN bl = (Util.BOOLEAN) objData;
            bl.value = getEditingStatus() == 1 ? saveCurrentRecord() : true;
        }
    }

    /**
     * Default constructor.
     */
    public RecordTableBean() {
        // Layout failures are printed, leaving the panel partly built.
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * paneUp sits on top with the index pane on the west (label, Add and Delete at fixed XY
     * positions above the list) and paneAttr in the center; tabPane fills the rest.
     */
    protected void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        paneUp.setBorder(BorderFactory.createEmptyBorder(0,0,4,0));
        paneUp.setPreferredSize(new Dimension(10, 140));
        paneUp.setLayout(borderLayout2);
        paneULeft.setLayout(borderLayout3);
        paneULeft.setPreferredSize(new Dimension(144, 0));
        paneULUp.setLayout(xYLayout1);
        paneULUp.setPreferredSize(new Dimension(0, 26));
        scroller.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.white,SystemColor.control,Color.darkGray,Color.gray));
        listRecords.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Other methods cast the list model to DefaultListModel, so this model type must stay.
        listRecords.setModel(new DefaultListModel());
        listRecords.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            @Override
            public void valueChanged(javax.swing.event.ListSelectionEvent e) {
                // Reacts only once the selection has settled, so one user click leads to a single
                // onIndexSelected call.
                if(e.getValueIsAdjusting() == false)
                    onIndexSelected(listRecords.getSelectedIndex());
            }
        });
        lbIndex.setText("Index");
        btnDelete.setMargin(new Insets(1, 1, 1, 1));
        btnDelete.setText("Delete");
        btnDelete.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                onDelete();
            }
        });
        btnAdd.setMargin(new Insets(1, 1, 1, 1));
        btnAdd.setText("Add");
        btnAdd.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                onAdd();
            }
        });
        paneAttr.setLayout(xYLayout2);
        paneUp.add(paneULeft, BorderLayout.WEST);
        paneULeft.add(paneULUp,  BorderLayout.NORTH);
        paneULUp.add(btnDelete, new XYConstraints(90, 5, 50, 20));
        paneULUp.add(btnAdd, new XYConstraints(42, 5, 48, 20));
        paneULUp.add(lbIndex,   new XYConstraints(1, 8, 39, -1));
        paneULeft.add(scroller, BorderLayout.CENTER);
        scroller.getViewport().add(listRecords, null);
        paneUp.add(paneAttr, BorderLayout.CENTER);
        tabPane.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.white,SystemColor.control,Color.darkGray,Color.gray));
        this.setBorder(BorderFactory.createEmptyBorder(0,5,1,1));
        this.add(paneUp,  BorderLayout.NORTH);
        this.add(tabPane,  BorderLayout.CENTER);
    }
}
