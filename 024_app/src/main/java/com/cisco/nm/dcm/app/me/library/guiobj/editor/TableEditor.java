package com.cisco.nm.dcm.app.me.library.guiobj.editor;

import com.cisco.nm.dcm.app.me.library.apd.ColumnAttr;
import com.cisco.nm.dcm.app.me.library.apd.NodeData;
import com.cisco.nm.dcm.app.me.library.api.IEditControl;
import com.cisco.nm.dcm.app.me.library.api.IGuiAdapter;
import com.cisco.nm.dcm.app.me.library.api.IOnCommand;
import com.cisco.nm.dcm.app.me.library.api.IOnFocus;
import com.cisco.nm.dcm.app.me.library.api.ITableCallBack;
import com.cisco.nm.dcm.app.me.library.guiobj.control.ICheckBox;
import com.cisco.nm.dcm.app.me.library.guiobj.control.IComboBox;
import com.cisco.nm.dcm.app.me.library.guiobj.control.IPasswordField;
import com.cisco.nm.dcm.app.me.library.guiobj.control.ITextField;
import com.cisco.nm.dcm.app.me.library.guiobj.pane.ConfigPane;
import com.cisco.nm.dcm.app.me.library.guiobj.pane.SingleRowTabbedPane;
import com.cisco.nm.dcm.app.me.library.guiobj.table.DateCellEditor;
import com.cisco.nm.dcm.app.me.library.guiobj.table.ITable;
import com.cisco.nm.dcm.app.me.library.guiobj.table.ITableCellEditor;
import com.cisco.nm.dcm.app.me.library.guiobj.table.ITableCellRenderer;
import com.cisco.nm.dcm.app.me.library.guiobj.table.ITableHeaderRenderer;
import com.cisco.nm.dcm.app.me.library.guiobj.table.ITableModel;
import com.cisco.nm.dcm.app.me.util.DataAdapter;
import com.cisco.nm.dcm.app.me.util.Util;
import com.cisco.nm.dcm.cs.framework.appbase.common.Precedence;
import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.framework.util.model.DataTableUtil;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.rmo.server.lifeline.LlPackager;

import java.awt.Component;
import java.awt.Container;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.HierarchyBoundsAdapter;
import java.awt.event.HierarchyEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableColumn;

/**
 * The RMO table editor.
 */

public class TableEditor extends ITable implements ITableCallBack {

  static final long serialVersionUID = 20050620123451L;

  //Record Editor and Add/Delete Rows
  public static final String RECORDEDITOR = "Record Editor";
  public static final String ADDROW = "Add a Row";
  public static final String DELETEROW = "Delete a Row";
  public static final String INNERTABLEOWNER = "InnerTableOwner";
  public static final String EDITINNERTABLE = "EditInnerTable";

  //command sent to the responser when a combo item is selected in a row
  public static final String ROWCOLSELECTED = "On Row Col";

  public static final String CANPROCEED = "Can Proceed?";

  //block directions for massiveGuiRowAddition()
  public static final byte NEXTBLOCK = 0; //scrolls down
  public static final byte PREVBLOCK = 1; //scrolls up

  //-------------------------------------------------------------------------------
  //---------------------------  Class Variables  ---------------------------------
  //-------------------------------------------------------------------------------

  protected ITableModel tModel = null;
  protected ITableCellEditor myCellEditor = null; //cell editor for all editable columns

  protected boolean initialized = false;
  protected boolean hasDataChange = false; //indicating if anything has been modified in the table//

  protected IOnCommand responser = null;

  protected DataAdapter dataAdpt = null;
  protected DlgTableEditor dlgTable = null;

  protected DataTable origDataObj = null; //original data table reference
  protected DataTable myDataObj = null; //data object of this table

  //-------------------------------------------------------------------------------
  //---------------------------  Metadata Inputs  ---------------------------------
  //-------------------------------------------------------------------------------

  protected final NodeData myNodeData = new NodeData();

  protected DataSet myAncestor = null;
  protected String[] dtName = null; //the table name list
  protected String[] attrPath = null; //the table name list + attribute name

  protected byte showMode = ConfigPane.EXPLORER;

  //-------------------------------------------------------------------------------
  //---------------------------  Table Columns   ----------------------------------
  //-------------------------------------------------------------------------------

  protected ColumnAttr colAttr = null; //set to regColAttr or advColAttr
  protected ColumnAttr regColAttr = new ColumnAttr(); //regular column attributes
  protected ColumnAttr advColAttr = new ColumnAttr(); //advanced column attributes

  protected Timer timer = null;
  protected int editingInnerTableCol = -1; //the column in editing indicating table of tables

  protected boolean isSecondTable = false;
  protected int[] fixedColWidth = null; //[0]=width of the List 1...n of columns

  //-------------------------------------------------------------------------------
  //---------------------------  Scrolling   --------------------------------------
  //-------------------------------------------------------------------------------

  protected int visibleRows = 20; //to be initialized in calculateVisibleRows()
  protected int MAXBLOCKS = 100;

  protected boolean scrollControl = false;
  protected int rowDtFr = 0; //current data first and last row to be shown on the GUI
  protected int rowDtTo = 0; //the row index is base on the data object, not on the gui table

  //-------------------------------------------------------------------------------
  //---------------------------  Editing Control  ---------------------------------
  //-------------------------------------------------------------------------------

  protected Vector lastEditData = null;
  protected boolean locked = false;

  //-------------------------------------------------------------------------------
  //---------------------------  Miscellaneous  -----------------------------------
  //-------------------------------------------------------------------------------

  //read-only row indexes and cached values for the precedence column
  protected Vector vecCdIndexes = null;
  protected int precedenceCol = -1;

  private Vector vecPrec = null;

  public DataAdapter getDA() {
    return dataAdpt;
  }

  public void setDA(DataAdapter value) {
    dataAdpt = value;
  }

  public IGuiAdapter getGA() {
    return Util.getGA();
  }

  public boolean isInitialized() {
    return initialized;
  }

  public NodeData getMyNodeData() {
    return myNodeData;
  }

  public void setMyNodeData(NodeData nd) {
    myNodeData.replaceContent(nd);
  }

  public boolean isReadOnly() {
    return getMyNodeData().getIsReadOnly();
  }

  public void setReadOnly(boolean isReadOnly) {
    getMyNodeData().setIsReadOnly(isReadOnly);
    setEnableTable(!isReadOnly);
  }

  public void setMyNodeId(String value) {
    getMyNodeData().setModelNodeId(value);
  }

  public String getMyNodeId() {
    return getMyNodeData().getModelNodeId();
  }

  public boolean isAdvanced() {
    return getMyNodeData().getIsAdvanced();
  }

  public boolean isRealname() {
    return getMyNodeData().getIsRealname();
  }

  public String getLifeScope() {
    return getMyNodeData().getLifeScope();
  }

  public void setLifeScope(String lifeScope) {
    getMyNodeData().setLifeScope(lifeScope);
  }

  public String getAppScope() {
    return getMyNodeData().getAppScope();
  }

  public void setAppScope(String appScope) {
    getMyNodeData().setAppScope(appScope);
  }

  public String getFuncScope() {
    return getMyNodeData().getFuncScope();
  }

  public void setFuncScope(String funcScope) {
    getMyNodeData().setFuncScope(funcScope);
  }

  public String[] getTablePath() {
    return dtName;
  }

  public void setTablePath(String[] tPath) {
    dtName = new String[ tPath.length];
    for (int v = 0; v < tPath.length; v++) {
      dtName[ v] = tPath[ v];
    }
  }

  public ColumnAttr getColAttributes() {
    return colAttr;
  }

  public void setMetaData(MDMObject value) {
    getMyNodeData().setMetaData(value);
  }

  public MDMObject getMetaData() {
    return getMyNodeData().getMetaData();
  }

  public void setAncestor(DataSet value) {
    myAncestor = value;
  }

  public DataSet getAncestor() {
    return myAncestor;
  }

  public void setMasterDS(DataSet value) {
    getMyNodeData().setDataSet(value);
  }

  public DataSet getMasterDS() {
    return getMyNodeData().getDataSet();
  }

  public DataTable getOriginalDataObj() {
    return origDataObj;
  }

  public DataTable getMyDataObj() {
    return myDataObj;
  }

  public void setMyDataObj(DataTable dt) {
    myDataObj = dt;
  }

  public void setDispName(String value) {
    getMyNodeData().setName(value);
  }

  public String getDispName() {
    return getMyNodeData().getName();
  }

  public boolean isDataChanged() {
    return hasDataChange || super.isDataChanged();
  }

  public void resetDataChangeStatus(int row, boolean hasDataChange) {
    this.hasDataChange = hasDataChange;
    if (isInitialized()) {
      if (!hasDataChange) { //reset to no-changes
        tModel.clearRowStates();

        //-- remove the 'new' attribute of the cells of this row

        if (myCellEditor.isUniColumnType()) {
          resetEditorsStatus(row, false);
        }
      }
    }
  }

  public void setIsSecondTable(boolean isSecondTable) {
    this.isSecondTable = isSecondTable;
  }

  public boolean isSecondTable() {
    return isSecondTable;
  }

  /**
   * Sets fixed column widths; the last column takes the remaining width.
   * @param value [0] is width of the List, [1..n] are columns' width
   */
  public void setFixedColumnWidthes(int[] value) {
    fixedColWidth = value;
  }

  public void setResponser(IOnCommand responser) {
    this.responser = responser;
  }

  public IOnCommand getResponser() {
    return responser;
  }

  public void enableScrollingControl(boolean control) {
    scrollControl = control;
  }

  public boolean isScrollingControlled() {
    return scrollControl;
  }

  public int getDataTableRowFr() {
    return rowDtFr;
  }

  public int getDataTableRowTo() {
    return rowDtTo;
  }

  public void setDataTableRowFr(int row) {
    rowDtFr = row;
  }

  public void setDataTableRowTo(int row) {
    rowDtTo = row;
  }

  public void setVisibleRows(int rows) {
    visibleRows = rows;
  }

  /**
   * Gets the current visible rows in GUI.
   * @return int visibleRows  it is based on the data in cached.
   */
  public int getVisibleRows() {
    return visibleRows;
  }

  /**
   * Calculates the current visible rows based on the panel's height.
   * @return int visibleRows  it is based on the real panel.
   */
  public int calculateVisibleRows() {
    // Without a parent the last value is kept; the default is 20.
    if (getParent() == null) {
      return visibleRows;
    }

    // Integer division; e.g. a 430 pixel parent with 22 pixel rows gives 19 rows; the result never
    // drops below 5, which also keeps block sizes in massiveGuiRowAddition positive.
    visibleRows = getParent().getHeight() / getRowHeight();
    if (visibleRows < 5) {
      visibleRows = 5;
    }

    return visibleRows;
  }

  public Vector getLastEditData() {
    return lastEditData;
  }

  public void setLastEditData(Vector value) {
    lastEditData = value;
  }

  /**
   * Omnibus initialization method; null arguments keep the current settings.
   */
  public boolean initialize(String modelNodeId, Object dataObj, DataSet myAncestor,
      NodeData nodeData, String[] tableName, String myIdentity,
      MDMObject metaData, DataSet masterDS, byte showMode) throws Exception {
    if (nodeData != null) {
      setMyNodeData(nodeData);
    }

    if (modelNodeId != null) {
      setMyNodeId(modelNodeId);
    }

    if (myAncestor != null) {
      this.myAncestor = myAncestor;
    }

    if (dataObj != null) {
      myDataObj = (DataTable) dataObj;
    }

    if (myIdentity != null) {
      setMyName(myIdentity);
    }

    if (tableName != null) {
      dtName = tableName;
    }

    if (masterDS != null) {
      setMasterDS(masterDS);
    }
    //. getMetaData() may be null

    if (metaData != null) {
      setMetaData(metaData);
    }

    this.showMode = showMode;

    return initialize();
  }

  /**
   * Calls the retrieval process.
   * myName, myNodeId, dtName, myAncestor, origDataObj, dispName must be defined before calling.
   */
  protected boolean initialize() throws Exception {

    // Rows that are not visible are filtered out before the data is used as both the original and
    // the working table.
    DataTableUtil.filterNonVisibleRows(myDataObj);

    //-- Setting up the 1st and 2nd attribute table and getting its attribute objects

    origDataObj = myDataObj; //do not remove that
    // attrPath has one spare last slot; it is overwritten with the current column name whenever a
    // column's metadata is looked up.
    attrPath = new String[ dtName.length + 1];
    for (int i = 0; i < dtName.length; i++) {
      attrPath[ i] = dtName[ i];
    }

    MDMObject metaData = getMetaData();
    // Metadata is fetched only when none was supplied; a non-empty qualifier selects the config
    // tag and qualifier lookup.
    if (metaData == null) {
      if (getMyNodeData().getQualifier() != null
          && getMyNodeData().getQualifier().length() > 0) {
        metaData = getDA().getNodeMetaData(getMyNodeId(),
            getMyNodeData().getConfigTag(), getMyNodeData().getQualifier());

      }
      else {
        metaData = getDA().getNodeMetaData(getMyNodeId());
      }
    }

    setMetaData(metaData); //in NodeData object

    //. For regular and advanced mode
    if (!getTableAttributes()) {
      return false;
    }

    // The table is marked initialized only after the first refresh succeeds, so the resize
    // listener does nothing before that.
    if (!onRefresh(null, null, null)) {
      return false;
    }

    initialized = true;

    return true;
  }

  /**
   * Builds the regular and advanced column attributes and
   * sets myDataObj based on the current GUI mode.
   */
  protected boolean getTableAttributes() {
    // Both regular and advanced attributes are built up front from clones of the node data, so
    // switching mode needs no new lookup.
    regColAttr.origDt = origDataObj;
    regColAttr.dtName = dtName;
    regColAttr.attrPath = attrPath;
    regColAttr.nd = getMyNodeData().myClone();
    regColAttr.nd.setIsAdvanced(false);
    if (!DtUtil.getTableAttributes(regColAttr)) {
      return false;
    }

    advColAttr.origDt = origDataObj;
    advColAttr.dtName = dtName;
    advColAttr.attrPath = attrPath;
    advColAttr.nd = getMyNodeData().myClone();
    advColAttr.nd.setIsAdvanced(true);
    if (!DtUtil.getTableAttributes(advColAttr)) {
      return false;
    }

    // The working data object follows the current mode; the one built for the other mode stays in
    // its ColumnAttr.
    myDataObj = isAdvanced() ? advColAttr.dt : regColAttr.dt;

    return true;
  }

  public boolean initialize(String modelNodeId, Object dataObj,
      DataSet myAncestor, String myIdentity) throws Exception {

    // The empty table path gives attrPath a single slot, which holds only the column name.
    return initialize(modelNodeId, dataObj, myAncestor,
        null, new String[ 0], myIdentity, null, null, ConfigPane.EXPLORER);
  }

  /**
   * Creates the Table model and defines columns for the table.
   * Adds the column-render and column-editors.
   * @return false if any error is found.
   */
  public boolean setTableGeometry() {

    // The column attribute set is chosen again on each call, so a mode change takes effect on the
    // next geometry setup.
    colAttr = (getMyNodeData().getIsAdvanced()) ? advColAttr : regColAttr;

    try {
      removeAll(true);

      // At least the list column and one data column are required; otherwise the geometry is left
      // empty and false is returned.
      if (colAttr.dispHeader == null || colAttr.dispHeader.length < 2) {
        return false;
      }

      tModel = (ITableModel) getModel();

      myCellEditor = new ITableCellEditor(this, true);
      setDefaultEditor(String.class, myCellEditor);
      setCellMouseListener();

      tModel.setColumnCount(colAttr.dispHeader.length);
      if (!isRealname()) {
        tModel.setColumnNames(colAttr.dispHeader);
        tModel.setColumnIdentifiers(colAttr.dispHeader);
      }
      else { //real attribute names as headers
        // In real-name mode, header[0] keeps the display list title and data column names shift
        // right by one, matching dispHeader's length.
        String[] header = new String[ colAttr.dispHeader.length];
        header[ 0] = colAttr.dispHeader[ 0];
        for (int col = 0; col < colAttr.vHeader.length; col++) {
          header[ col + 1] = colAttr.vHeader[ col];
        }
        tModel.setColumnNames(header);
        tModel.setColumnIdentifiers(header);
      }

      //-- Setting up the cell attributes (k, b, rb, v, p, e, r) and the header attributes

      for (int col = 1, dataCol; col < colAttr.dispHeader.length; col++) {
        TableColumn column = getColumnModel().getColumn(col);
        ITableHeaderRenderer hRenderer = new ITableHeaderRenderer();
        column.setHeaderRenderer(hRenderer);
        dataCol = col - 1; //conjunction of the header1 and 2 and the data

        String dataType = colAttr.dataType[ dataCol];
        if (showMode != ConfigPane.NONMDATA) {
          // The attribute checks run in priority order: key, inner table, read-only, vector-like,
          // password, then editable; only the first match applies.
          if (DtUtil.isIndexColumn(colAttr, dataCol)) {
            hRenderer.setIcon(DtUtil.imgKey);
            colAttr.cellAttr.setElementAt("k", col);
          }
          else if (colAttr.colType[ dataCol].getClass() == DataTable.class) {
            // Inner-table columns use "rb" in read-only mode and "b" otherwise;
            // onCellRowColChanged opens these cells instead of editing them.
            colAttr.cellAttr.setElementAt(isReadOnly() ? "rb" : "b", col);
            getColumnModel().getColumn(col).setCellRenderer(new ITableCellRenderer(true));

          }
          else if (isReadOnly() || !colAttr.writable[ dataCol]) {
            colAttr.cellAttr.setElementAt("r", col);
          }
          else if (colAttr.colType[ dataCol].getClass() == Vector.class
              || "vector".equals(dataType)
              || "bitSet".equals(dataType)
              || "bitMapVector".equals(dataType)) {
            colAttr.cellAttr.setElementAt("v", col);
          }
          else if ("password".equals(dataType)) {

            colAttr.cellAttr.setElementAt("p", col);
          }
          else {
            colAttr.cellAttr.setElementAt("e", col);

          }
        }

        if (showMode != ConfigPane.NONMDATA) {
          hRenderer.setToolTipText("Data Type: " + dataType);
        }
      }
      if (colAttr.autoIndex) {
        TableColumn column = getColumnModel().getColumn(0);
        ITableHeaderRenderer hRenderer = new ITableHeaderRenderer();
        column.setHeaderRenderer(hRenderer);
        hRenderer.setIcon(DtUtil.imgAuto);
      }

      ITableCellRenderer tRenderer = new ITableCellRenderer(true);
      tRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
      getColumnModel().getColumn(0).setCellRenderer(tRenderer);
      return true;
    }
    catch (Exception ex) {
      String msg = "Get attribute error for table: " + getMyName()
          + "; Error: " + ex;
      System.out.println(msg);
      ex.printStackTrace();
      // Errors are shown to the user instead of rethrown, and false is returned.
      getGA().showMsg(0, 0, msg,
          "Incomplete data is shown"); //no exception to throw
    }

    return false;
  }

  /**
   * Sets table columns' widthes. It is called by onSizeChanged() and onRefresh().
   * If fixedColWidth != null, the widths are set later by onSetColumnWidthes().
   */
  public void setColumnWidthes() {

    // With fixed widths the real work runs once in a 20 ms timer, so repeated resize events
    // collapse into one call and the parent size is settled by then.
    if (fixedColWidth != null) {
      // A pending timer already covers this request.
      if (timer != null) {
        return;
      }
      timer = new Timer(20, new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          timer = null;
          onSetColumnWidthes();
        }
      });
      timer.setRepeats(false);
      timer.start();
      return;
    }

    if (getParent() == null) {
      return;
    }

    // Column 0 is the 24 pixel row header; the rest share the remaining width equally; e.g. 424
    // pixels and 5 columns give 100 pixels to each of the 4 data columns.
    int headW = 24;
    int cols = getModel().getColumnCount();
    int totW = getParent().getSize().width - headW;
    // Nothing is set when the parent is narrower than the header or there is no data column, since
    // the division below needs at least two columns.
    if (totW < 0 || cols < 2) { //prevent out-of-shot

      return;
    }

    getColumnModel().getColumn(0).setPreferredWidth(headW);
    for (int c = 1; c < cols; c++) {
      getColumnModel().getColumn(c).setPreferredWidth(totW / (cols - 1));
    }
  }

  protected void onSetColumnWidthes() {

    Container parent = getParent();

    String[] colName = tModel.getColumnNames();
    // Fixed widths apply only when the array has one entry per column name, including the list
    // column at [0].
    if (fixedColWidth != null
        && colName != null
        && fixedColWidth.length == colName.length
        && parent != null
        && parent.getSize().width >= 0) {

      // w sums the widths given to all columns except the last one.
      int w = fixedColWidth[ 0];
      getColumnModel().getColumn(0).setPreferredWidth(w);
      // The last entry of fixedColWidth is ignored; the last column gets the width left after all
      // earlier columns.
      for (int c = 1; c < fixedColWidth.length - 1; c++) {
        w += fixedColWidth[ c];
        getColumnModel().getColumn(c).setPreferredWidth(fixedColWidth[ c]);
      }

      //-- the last column takes the remaining width
      //.. calculates two pixels less than the real size to avoid a HSB

      w = parent.getSize().width - w - 2;

      //-- If the viewport has border, it needs to reduce the
      //-- border size from the view width.

      Component comp = (Component) SwingUtilities.getAncestorOfClass(
          JScrollPane.class, this);
      if (comp != null) {
        Insets ins = ( (JScrollPane) comp).getBorder().
            getBorderInsets(parent);
        if (ins != null) {
          w -= (ins.left + ins.right);
        }
      }
      // This width can be negative when the fixed widths exceed the parent width.
      getColumnModel().getColumn(colName.length - 1).setPreferredWidth(w);
    }
  }

  protected boolean getIsAddible() {
    if (isReadOnly()) {
      return false;
    }

    //-- Inside a SingleRowTabbedPane, its application buttons state decides

    Container srtp = SwingUtilities.getAncestorOfClass(SingleRowTabbedPane.class, this);
    if (srtp != null) {
      return ( (SingleRowTabbedPane) srtp).isAppButtonsEnabled();
    }

    return true;
  }

  /**
   * Opens a modal record editor for the table starting at the selected row.
   */
  public void onRecordEditor() {
    // The row is read before saveRowData, which can remove an empty new row; a negative selection
    // opens the editor at row 0.
    int row = getSelectedRow();

    //--  Saving the current data before showing the Record Editor.

    if (!saveRowData()) {
      return;
    }

    DlgRecordEditor dlg = new DlgRecordEditor();
    dlg.setTitle(getDispName());

    colAttr.dispName = getDispName();
    colAttr.nd = getMyNodeData().myClone();
    colAttr.attrPath = attrPath;
    // The Record Editor works on a deep clone, so cancelling leaves the table data unchanged.
    colAttr.dt = (DataTable) getMyDataObj().deepClone();

    dlg.getRecordEditor().setAdapters(getMyNodeId(), getMyNodeId(),
        getDA(), getGA());

    // The ancestor is cloned one level deep, so nested values are still shared with this table.
    dlg.getRecordEditor().setAncestor( (DataSet) getAncestor().clone()); //only one level of cloning
    if ( (!dlg.initialize(getDA(), colAttr, (row < 0) ? 0 : row))) {
      dlg.dispose();
      return;
    }

    dlg.setLocationRelativeTo(getParent());
    dlg.show();
    dlg.dispose();

    //-- set the data back and save data into RMO

    if (dlg.hasDataChange) {

      try { //passing the modifications back to the original dataObject
        // The working table is rebuilt from the dialog copy, leaving out rows the dialog marked
        // deleted (status 1).
        getMyDataObj().clear();

        Iterator itr = colAttr.dt.getRowIndexes().iterator();
        while (itr.hasNext()) {
          String rowIndex = itr.next().toString();
          if (colAttr.dt.getRowStatus(rowIndex) != 1) { //skip deleted rows
            getMyDataObj().setRow(rowIndex, colAttr.dt.getRow(rowIndex));
          }
        }
        DataTableUtil.addToTable(origDataObj, getMyDataObj());

        //-- getMyName() must equal to the parental dataTable name

        if (dtName.length == 1) {

          DataSet ds = new DataSet();
          ds.put(getMyName(), origDataObj); //update the primary table

          if (Util.isDebug) {
            System.out.println("Updating DataSet caused by RecordEditor update. ds = " + ds);
          }
          if (!getDA().configSetAttr(getMyNodeId(), ds, 2)) {
            getGA().showMsg(0, 0,
                "Updating data table fail: " + getDA().getLastErrorMessage(), null);
            return; //cannot continue
          }
        }

        System.out.println("Updating RMO table " + getMyName() + " successful.");

        // Refresh table editors after the Record Editor popup
        onRefresh(null, null, null);

        // Nested tables are saved row by row after the refresh; each row is set as the editing row
        // so saveRowData actually writes it.
        if (dtName.length > 1) { //needs to save data after updating the parental table
          for (int r = 0; r < getMyDataObj().size(); r++) {
            setCurrentEditingRow(r); //to force getting into the saveRowData() method
            lastEditData = new Vector();
            lastEditData.setSize(tModel.getColumnCount()); //no snapshot: every column counts as changed

            saveRowData();
          }
          setCurrentEditingRow( -1);
        }
        hasDataChange = true;
      }
      catch (Exception ex) {
        ex.printStackTrace();
        getGA().showMsg(0, 0, "Updating data table error.", null);
      }
    }
  }

  /**
   * Appends a GUI row, registering the cell editors as needed.
   */
  protected int appendGuiRow(int row, String rowIndex, Vector vec,
      Vector cellAttr, boolean scrollToVisible) {

    return addGuiRow(true, row, rowIndex, vec, cellAttr, scrollToVisible);
  }

  protected int insertGuiRow(int row, String rowIndex, Vector vec,
      Vector cellAttr, boolean scrollToVisible) {

    return addGuiRow(false, row, rowIndex, vec, cellAttr, scrollToVisible);
  }

  protected int addGuiRow(boolean append, int row, String rowIndex, Vector vec,
      Vector cellAttr, boolean scrollToVisible) {

    int rowsAdded = 0;
    try {
      Vector data = new Vector();
      data.setSize(colAttr.dispHeader.length);
      // The list column holds the row's NodeData; its model node id carries the data row index
      // used by save and delete.
      NodeData nodeData = new NodeData(String.valueOf(row), getMetaData()); //init data object

      nodeData.setModelNodeId(rowIndex);
      data.setElementAt(nodeData, 0);

      JLabel lbAttr = new JLabel(); //receives the editor creation error text

      //-- Rows merged from cdata are read-only

      Vector ca = vecCdIndexes.contains(rowIndex) ? (colAttr.rOnlyAttr) : (Vector) cellAttr.clone();
      if (vecCdIndexes.contains(rowIndex)) {
        nodeData.setIsReadOnly(true);
      }

      //-- A cell editor for a uniform column type is shared, so it is created only for the first row.

      boolean needCellEditor = getRowCount() < 1 || !myCellEditor.isUniColumnType();

      //-- Getting default values and foreign key vectors;
      //-- these vectors are also used for the editor initialization

      for (int col = 1, dataCol; col < colAttr.dispHeader.length; col++) {
        dataCol = col - 1; //conjunction of the header1 and 2 and the data

        // Missing or null values fall back to the column default.
        Object cellValue = (vec != null && vec.size() > dataCol) ?
            vec.get(dataCol) : null;

        if (cellValue == null) { //empty vec or value in vec
          cellValue = DtUtil.getDefaultColumnValue(colAttr, dataCol);
        }

        String dataType = colAttr.dataType[ dataCol];
        Object cellObj = DtUtil.getFKeyVector(colAttr, dataCol);

        //-- cellObj holds the candidate list (foreign keys, enum or denum values)
        //-- or the syntax object used for the editor

        if (needCellEditor) {
          if (cellObj instanceof Vector) {
            dataType = "FKEY";
          }
          else if ("enum".equals(dataType)) {
            cellObj = DtUtil.getEnumVector(colAttr, dataCol);
          }
          else if ("denum".equals(dataType)) {
            // Sets the last attrPath slot to this column so the Syntax lookup targets it.
            attrPath[ attrPath.length - 1] = colAttr.vHeader[ dataCol];
            Object classPath = Util.getMetaObject(getMetaData(), "Syntax", attrPath, "failed");
            Precedence.OBJECT obj = new Precedence.OBJECT(
                colAttr.vHeader[ dataCol], null); //no pattern for a denum

            // The denum candidates come from the node's data object through the "denum" command;
            // without such a handler the list is empty.
            if (getMyNodeData().getDataObj() instanceof IOnCommand) {
              ( (IOnCommand) getMyNodeData().getDataObj()).onCommand(
                  "denum", classPath == null ? "no class" : classPath.
                  toString(), obj);
            }
            cellObj = obj.value instanceof Vector ? (Vector) obj.value : new Vector();

            //-- Adding on empty column in any case if it is optional column

            if ( ( (colAttr.manditory == null || !colAttr.manditory[ dataCol]))
                && !( (Vector) cellObj).contains(" ")) {
              ( (Vector) cellObj).insertElementAt(" ", 0);
            }
          }
          else if ("orderedInt".equals(dataType)) {
            precedenceCol = col;
            // Precedence order is computed once at row 0 and reused for later rows.
            if (row == 0) {
              vecPrec = Precedence.getPrecedence(getMyDataObj(), colAttr.vHeader[ dataCol]);
            }
          }

          if (cellObj == null) {
            attrPath[ attrPath.length - 1] = colAttr.vHeader[ dataCol];
            cellObj = Util.getMetaObject(getMetaData(), "Syntax", attrPath, "");
          }

          JComponent editor = Util.createEditor(dataType,
              colAttr.writable[ dataCol], cellValue, lbAttr, cellObj);

          // Editor creation failure reports lbAttr's text and returns 0, so callers stop adding
          // rows.
          if (editor == null) {

            getGA().showMsg(2, 0,
                "TableEditor create editor error (table: " + getMyName()
                + "), error: " + lbAttr.getText(), null);

            return rowsAdded;
          }
          if (dataType.equals("simple")) {
            myCellEditor.setEditor(row, col,
                new DefaultCellEditor( (ITextField) editor));
          }
          else if (dataType.equals("enum")
              || ( (dataType.equals("FKEY")) && !( (cellValue instanceof Vector)))
              || dataType.equals("denum")
              || (dataType.equals("netmask"))) {
            IComboBox combo = (IComboBox) editor;
            if (responser != null) {
              combo.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                  if (e.getStateChange() == ItemEvent.SELECTED) {
                    if (getSelectedRow() >= 0) {
                      String rowCol = String.valueOf(getSelectedRow()) + ","
                          + String.valueOf(getSelectedColumn());
                      responser.onCommand(ROWCOLSELECTED, e.getItem().toString(),
                          rowCol);
                    }
                  }
                }
              });
            }
            myCellEditor.setEditor(row, col, new DefaultCellEditor(combo));
          }
          else if (colAttr.colType[ dataCol].getClass() == DataTable.class) {
            myCellEditor.setEditor(row, col,
                new DefaultCellEditor( (ITextField) editor));
          }
          else if (dataType.equals("boolean")) {
            myCellEditor.setEditor(row, col,
                new DefaultCellEditor( (ICheckBox) editor));
          }
          else if (editor instanceof IOnFocus) {
            editor.setName(colAttr.dispHeader[ col]);
            myCellEditor.setEditor(row, col,
                new DefaultCellEditor( (ITextField) editor));
          }
          else if (dataType.equals("date")) {
            myCellEditor.setEditor(row, col, new DateCellEditor());
          }
          else if (dataType.equals("password")) {
            myCellEditor.setEditor(row, col,
                new DefaultCellEditor( (IPasswordField) editor));
          }
          else {
            myCellEditor.setEditor(row, col,
                new DefaultCellEditor( (ITextField) editor));
          }
        }

        //-- Selecting the first candidate if the cell value is empty

        if (cellObj instanceof Vector) {
          Vector vecFKey = (Vector) cellObj;
          if (vecFKey.size() > 0) {
            // This reads vec without a null check, so it needs a non-null vec when candidates
            // exist.
            if (cellValue.toString().length() < 1
                && (vec.get(dataCol) == null
                || vec.get(dataCol).toString().length() < 1)) {
              cellValue = vecFKey.get(0);
            }
          }
          else if (colAttr.manditory != null && colAttr.manditory[ dataCol]) {
            return 0; //missing candidate results in error

          }
          else {
            cellValue = "";
          }
        }

        //-- Translating data into display strings

        if (colAttr.colType[ dataCol] instanceof DataTable) {
          if (cellValue instanceof DataTable) {
            data.setElementAt(cellValue, col);

          }
          else { //valid for both empty and copy

            data.setElementAt( ( (DataTable) colAttr.colType[ dataCol]).deepClone(), col);
          }
        }
        else if ("boolean".equals(dataType)) {
          // Boolean cells store a Boolean for the check box; any text other than "true", ignoring
          // case, becomes false.
          data.setElementAt( (Object) new Boolean(cellValue.toString()), col);
        }
        else if ("password".equals(dataType)) {
          // Passwords are shown as asterisks of the same length; the real value stays in the
          // password editor.
          data.setElementAt(StringUtil.padString("", '*',
              cellValue.toString().length()), col);
        }
        else if ("bitMapVector".equals(dataType)
            || "bitSet".equals(dataType)) {
          JComponent comp = Util.getInnerEditor(myCellEditor.getEditor(row, col));
          if (comp instanceof IOnFocus) {
            data.setElementAt( ( (IOnFocus) comp).convertDataToDispString(
                cellValue), col);
          }
          else {
            data.setElementAt(Converter.objectToString(cellValue, ""), col);
          }
        }
        else if ("orderedInt".equals(dataType)) {
          int visualRow = -1;
          if (vecPrec != null) {
            visualRow = vecPrec.indexOf(rowIndex);
          }
          // The shown order is the 1-based position in the precedence list, or row + 1 when the
          // row is not listed.
          data.setElementAt(String.valueOf( (visualRow >= 0) ? (visualRow + 1) : (row + 1)), col); //for visual purpose
        }
        else {
          data.setElementAt(Converter.objectToString(cellValue, ""), col);

        }
      }

      //-- Adding the gui data row to the table model

      nodeData.setVector(ca); //has to assign the attribute to the GUI rows

      if (Util.isDebug) {
        System.out.println("adding gui data = " + data);
      }

      if (append) {
        tModel.addRow(data);

      }
      else {
        tModel.insertRow(row, data, false);

      }
      if (scrollToVisible) {
        scrollRectToVisible(getCellRect(row, 1, true));
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
      getGA().showMsg(0, 0,
          "Adding table row error: ",
          Converter.stackTraceToString(ex, 160)
          );

      return 0;
    }

    // Returns 1 for one added row, 0 on failure.
    return ++rowsAdded;
  }

  public void resetEditorsStatus(int row, boolean isNewRow) {
  }

  /**
   * Updates the tableModel based on the current dataSet or a new table object.
   * myName, dtName, myAncestor, myDataObj, dispName must be setup.
   * @param mDS The dataSet delivers the filtering parameters for the retrieved table.
   * @param dataTable is the table retrieved from RMO DB.
   * @param nd is the nodeData bearing the retrieved table
   * @return boolean success
   */
  public boolean onRefresh(DataSet mDS, DataTable dataTable, NodeData nd) {
    if (mDS != null) {
      setMasterDS(mDS);
    }
    if (dataTable != null) {
      origDataObj = dataTable;
      DataTableUtil.filterNonVisibleRows(origDataObj);

      // A new table replaces the original and rebuilds the mode-specific working table.
      getTableAttributes(); //to setup myDataObj

    }
    if (nd != null) {
      setMyNodeData(nd);
    }

    editingInnerTableCol = -1; //resetting flag
    endEditing();

    try {

      //-- step 1: setup the title of the table: constant

      if (!setTableGeometry()) {
        return false;
      }
      // The editing row and data window are reset because every GUI row is rebuilt.
      setCurrentEditingRow( -1);

      rowDtFr = 0;
      rowDtTo = 0;

      //-- step 2: foreign keys, read-only rows and enum lists

      if (initialized) {
        colAttr.nd.setDataSet(getMasterDS());
      }
      if (!DtUtil.getForeignKeys(colAttr)) {
        return false;
      } //obtaining FK list

      //-- Set the r-only attributes for all cells of rows merged from cdata

      if ("true".equals(getMyDataObj().getTableProperty("merged-from-cdata"))) {
        vecCdIndexes = Converter.objectArrayToVector(getMyDataObj().getRowIndexes().toArray());
      }
      else {
        Set set = DataTableUtil.getMatchingValueIndexes("merged-from-cdata",
            "true", origDataObj);
        vecCdIndexes = (set == null) ? new Vector() : Converter.objectArrayToVector(set.
            toArray());
      }

      if (vecCdIndexes.size() < 1) {
        colAttr.rOnlyAttr = null;
      }
      else {
        colAttr.rOnlyAttr = new Vector();
        // The list cell of a read-only row is "t" with the row header enabled, else "r".
        colAttr.rOnlyAttr.add(isRowHeaderEnabled() ? "t" : "r");

        for (int v = 1; v < colAttr.cellAttr.size(); v++) {
          colAttr.rOnlyAttr.add("r");
        }
      }

      //-- Loading the combo box of enum list

      if (!DtUtil.getEnumLists(colAttr)) {
        return false;
      } //obtaining enum list

      //-- Removing the columns not shown in the table

      if (dataTable != null) {

        String[] iniTitles = myDataObj.getTitles();
        // Columns are removed from the end so earlier indexes in iniTitles stay valid.
        for (int col = iniTitles.length - 1; col >= 0; col--) {
          boolean visible = false;
          for (int c = 0; c < colAttr.vHeader.length; c++) {
            if (colAttr.vHeader[ c].equals(iniTitles[ col])) {
              visible = true;
              break;
            }
          }
          if (!visible) {
            myDataObj.removeColumn(iniTitles[ col]);
          }
        }
      }

      enableScrollingControl(false);
      // Loads blocks until every data row is in the GUI, capped at MAXBLOCKS; scrolling control is
      // off meanwhile so the additions do not trigger onScrollingEnd loads.
      for (int block = 0; block < MAXBLOCKS; block++) {
        // A failing block load ends the loop without reporting an error from onRefresh.
        if (getRowCount() >= getMyDataObj().size()
            || !massiveGuiRowAddition(NEXTBLOCK)) {

          break;
        }
      }
      enableScrollingControl(true);

      setColumnWidthes();

      // Sorting is delayed 200 ms until the rows are laid out; the precedence column wins,
      // otherwise column 1 with a row header or column 0.
      Timer tm = new Timer(200, new ActionListener() {
        public void actionPerformed(ActionEvent e) {

          sortColumn( (precedenceCol > 0) ? precedenceCol : (isRowHeaderEnabled() ? 1 : 0)); //sort the column when opening the form
        }
      });
      tm.setRepeats(false);
      tm.start();
    }
    catch (Exception ex) {
      ex.printStackTrace();
      getGA().showMsg(0, 0,
          "Retrieving table data error: " +
          ( (ex != null && ex.getMessage() != null && ex.getMessage().trim().length() > 0) ? ex.getMessage() : getDA().getLastErrorMessage()), null);
      return false;
    }
    return true;
  }

  /**
   * Adds a block of visibleRows rows to the bottom or the top of the GUI table and
   * removes the rows beyond MAXBLOCKS blocks from the other end.
   * @param blockTo:
   *   NEXTBLOCK  append rows to the bottom and remove topmost rows
   *   PREVBLOCK  insert rows to the top and remove bottommost rows
   */
  protected boolean massiveGuiRowAddition(byte blockTo) {

    // Nothing is loaded past the end of the data or before its start; callers treat false as "stop
    // loading".
    if ( (blockTo == NEXTBLOCK && rowDtTo >= getMyDataObj().size())
        || (blockTo == PREVBLOCK && rowDtFr <= 0)) {
      return false;
    }
    if (blockTo != NEXTBLOCK && blockTo != PREVBLOCK) {
      return false;
    }

    setWaitCursor(true);

    int visibleRows = getVisibleRows();
    Object[] rowIndexes = getMyDataObj().getRowIndexes().toArray();
    try {

      if (blockTo == NEXTBLOCK) {
        // The block end is clamped to the data size; e.g. rowDtTo 90, visibleRows 20 and 100 data
        // rows load rows 90..99 only.
        int rowsToAddTo = (rowDtTo + visibleRows > rowIndexes.length) ?
            rowIndexes.length : (rowDtTo + visibleRows);
        if (Util.isDebug) {
          System.out.println("visibleRows=" + String.valueOf(visibleRows)
              + ", rowsToAddTo=" + String.valueOf(rowsToAddTo));
        }

        // rowDtTo is advanced in the loop itself, so after an early failure it still points at the
        // first data row not yet shown.
        for (; rowDtTo < rowsToAddTo; rowDtTo++) {
          String rowIndex = rowIndexes[ rowDtTo].toString();

          // Rows marked deleted (status 1) stay in the data object but get no GUI row, so GUI row
          // counts can be lower than rowDtTo - rowDtFr.
          if (myDataObj.getRowStatus(rowIndex) != 1) { //skip deleted rows
            Vector vec = myDataObj.getRow(rowIndex).vec;
            if (appendGuiRow(rowDtTo, rowIndex, vec, colAttr.cellAttr, false) < 1) {
              setWaitCursor(false);
              return false;
            }
          }
        }
      }

      else { //inserting at the top in reverse order

        // Blocks above are inserted one at a time at GUI row 0, walking the data backwards so the
        // final order matches the data order.
        int rowsToInsertFr = (rowDtFr - visibleRows < 0) ? 0 : (rowDtFr - visibleRows);
        for (; rowDtFr > rowsToInsertFr; rowDtFr--) {
          // rowDtFr is the first shown data row, so the row to insert next is the one just before
          // it.
          String rowIndex = rowIndexes[ rowDtFr - 1].toString();

          if (myDataObj.getRowStatus(rowIndex) != 1) { //skip deleted rows
            Vector vec = myDataObj.getRow(rowIndex).vec;
            if (insertGuiRow(0, rowIndex, vec, colAttr.cellAttr, false) < 1) {
              break;
            }
          }
        }
      }
    }
    catch (Exception ex) {
      setWaitCursor(false);
      ex.printStackTrace();
      getGA().showMsg(0, 0,
          "Adding gui table error.", (ex != null && ex.getMessage() != null && ex.getMessage().trim().length() > 0) ? ex.getMessage() : getDA().getLastErrorMessage());
      return false;
    }

    // Ceiling division gives the number of visibleRows-sized blocks now in the GUI; e.g. 2003 rows
    // with visibleRows 20 gives (2003+19)/20 = 101 blocks, one over the default MAXBLOCKS of 100.
    int noBlocks = (getRowCount() + visibleRows - 1) / visibleRows;
    if (noBlocks > MAXBLOCKS) {
      // Trims the GUI back to exactly MAXBLOCKS full blocks; e.g. 20 * 100 = 2000 rows are kept,
      // so 3 of 2003 are removed.
      int rowsToKeep = visibleRows * MAXBLOCKS;
      int rowsToRemove = getRowCount() - rowsToKeep;
      if (rowsToRemove >= 0) {
        // When scrolling down, the oldest rows at the top are dropped and rowDtFr moves forward by
        // the same count, so rowDtFr..rowDtTo still describes the GUI window in data-row terms.
        if (blockTo == NEXTBLOCK) { //removing topmost
          rowDtFr = rowDtFr + rowsToRemove;
          // Rows are removed from the highest index down so the remaining indexes to remove do not
          // shift.
          for (int row = rowsToRemove - 1; row >= 0; row--) {
            tModel.removeRow(row);
          }
        }
        else { //removing bottommost
          // When scrolling up, rowDtTo moves back by the number of bottom rows removed, keeping
          // the data window in step with the GUI rows.
          rowDtTo -= rowsToRemove;
          for (int row = getRowCount() - 1; row >= rowsToKeep; row--) {
            tModel.removeRow(row);
          }
        }
      }
    }

    setWaitCursor(false);
    return true;
  }

  public void setWaitCursor(boolean isWait) {
    Util.setComponentWaitCursor(this, isWait);
    return;
  }

  public void onStartEditing(int row) {

    super.onStartEditing(row);
    try {
      // The row snapshot lets collectRowData send only changed cells for existing rows.
      lastEditData = (Vector) ( tModel.getDataVector().get(row)).clone();
    }
    catch (Exception ex) {
      ex.printStackTrace();

      lastEditData = new Vector();
      for (int v = 0; v < getColumnCount(); v++) {
        lastEditData.add(getValueAt(row, v));
      }
    }
  }

  public boolean endEditingAndValidate() {

    if (!isEditing() && getCurrentEditingRow() < 0) {
      return true;
    }
    if (isEditing()) {
      endEditing();
    }

    if (getCurrentEditingRow() >= 0) {
      return validateRow(getCurrentEditingRow(), true);
    }

    return true;
  }

  /**
   * Saves the current editing row.
   * A new row that is still empty is removed if it does not validate.
   * @return false if the row cannot be saved
   */
  public boolean saveRowData() {

    // A new row with no edited cells is dropped if it fails validation, without a popup, and saved
    // otherwise.
    if (isRowEmptyAndNew(getCurrentEditingRow())) {

      if (!validateRow(getCurrentEditingRow(), false)) { //no popup error msg

        tModel.removeRow(getCurrentEditingRow()); //remove unsaved row if null or unchanged
      }
      else {
        if (!saveRow(getCurrentEditingRow())) {
          return false;
        }
      }
      setCurrentEditingRow( -1);
    }
    else {
      if (getCurrentEditingRow() >= 0) {
        if (!endEditingAndValidate()) {
          return false;
        }
        if (!saveRow(getCurrentEditingRow())) {
          jumpToRow(getCurrentEditingRow(), true);
          return false;
        }
      }
    }
    return true;
  }

  public boolean saveData() {
    if (!saveRowData()) {
      return false;
    }

    if (isDataChanged()) {

      return DtUtil.saveToParentData(colAttr.origDt, getMyDataObj(),
          getMasterDS(), getAncestor());
    }
    return true;
  }

  public boolean isRowEmptyAndNew(int row) {
    if (row < 0) { //no row in editing
      return false;
    }
    if (!"new".equals(tModel.getRowState(row))) { //normal existing data

      return false;
    }

    //-- test if any of its cells has changed

    for (int c = 1; c < tModel.getColumnCount(); c++) {
      JComponent editor = Util.getInnerEditor(getCellEditor(row, c));
      if ( (editor instanceof IEditControl)
          && ( (IEditControl) editor).isDataChanged()) {
        return false;
      }
    }
    return true;
  }

  /**
   * Appends a new row filled with default values and starts editing it.
   * @return false if the row cannot be added
   */
  public boolean addRow() {

    if (!initialized) {
      return false;
    }
    if (getCurrentEditingRow() >= 0) {
      Object obj = tModel.getValueAt(getCurrentEditingRow(), 0);
      // A blank new row that fails validation keeps focus, and true is returned without adding
      // another row.
      if ( ( !(obj instanceof NodeData)
          || ( (NodeData) obj).getModelNodeId() == null)
          && isRowEmptyAndNew(getCurrentEditingRow())) {

        if (!validateRow(getCurrentEditingRow(), true)) {
          return true;
        }
      }
    }

    if (!endEditingAndValidate()) {
      return false;
    }
    if (getCurrentEditingRow() >= 0) {
      if (!saveRow(getCurrentEditingRow())) {
        jumpToRow(getCurrentEditingRow(), true);
        return false;
      }
    }

    if (!canAppendMore()) {

      return false;
    }

    String prevRowIndex = "";
    if (getRowCount() > 0) {
      Object obj = getValueAt(getRowCount() - 1, 0);
      if (obj instanceof NodeData) {
        if ( ( (NodeData) obj).getModelNodeId() != null) {
          prevRowIndex = ( (NodeData) obj).getModelNodeId();
        }
      }
    }
    Util.STRING borrowFr = new Util.STRING(prevRowIndex);
    Vector vec = DtUtil.getDefaultRowValues(colAttr, borrowFr);

    if (vec == null) { //may have cancelled
      return false;
    }

    int row = getRowCount();

    //-- This overrides a potential conflicting table row key auto generated

    String tempIndex = (!prevRowIndex.equals(borrowFr.value)) ?
        borrowFr.value :
        Util.createUniqueId(prevRowIndex, 1, false, getMyDataObj().getRowIndexes().toArray());

    if (appendGuiRow(row, tempIndex, vec, colAttr.cellAttr, true) < 1) {
      return false;

    }
    NodeData nd = (NodeData) getValueAt(row, 0);
    Vector cellAttr = nd.getVector();

    for (int col = 0; col < colAttr.cellAttr.size(); col++) {
      // Key columns become editable only for the new row; saveRow restores the shared attributes
      // later.
      if ("k".equals(colAttr.cellAttr.get(col))) { //Editable Key column for new row

        JComponent editor = Util.getInnerEditor(getCellEditor(row, col));
        if (editor instanceof IEditControl) {
          ( (IEditControl) editor).enableControl(true);
        }
        cellAttr.setElementAt("e", col);
      }
    }
    tModel.setRowState(row, "new");

    setCurrentEditingRow(row);
    resetEditorsStatus(row, true);

    jumpToRow(row, false);

    return true;
  }

  /**
   * Checks if the table and DTM allow more row-insertion.
   */
  protected boolean canAppendMore() {

    colAttr.dt = getMyDataObj();

    Hashtable ctrlList = new Hashtable();
    for (int col = 0; col < colAttr.vHeader.length; col++) {
      if (DtUtil.isIndexColumn(colAttr, col)) {
        // Key editors are read from GUI row 0, which holds them when editors are shared.
        JComponent editor = Util.getInnerEditor(getCellEditor(0, col + 1));
        if (editor != null) {
          ctrlList.put(colAttr.vHeader[ col], editor);
        }
      }
    }
    return DtUtil.canAppendMore(colAttr, ctrlList);
  }

  /**
   * Deletes the selected row from the table and, unless it is a new row, from the RMO.
   */
  public boolean deleteRow() {
    int selRow = getSelectedRow();
    int selCol = getSelectedColumn();

    if (selRow < 0) {
      return false;
    }

    endEditing();
    if (getCellEditor() != null) {
      getCellEditor().cancelCellEditing(); //DefaultCellEditor for the Del key pressing

    }
    String rowIndex = null;

    NodeData nodeData = (NodeData) tModel.getValueAt(selRow, 0); //nodeId
    // Read-only rows, such as those merged from cdata, only beep.
    if (nodeData.getIsReadOnly()) {
      Toolkit.getDefaultToolkit().beep();
      return false;
    }

    if (nodeData != null) {
      // Only saved rows are deleted in the database; new rows are removed locally.
      if (!"new".equals(tModel.getRowState(selRow))) {
        rowIndex = nodeData.getModelNodeId();
      }
    }

    //-- remove from DB if not a new row

    if (rowIndex != null) {
      if (!isReadOnly()) {
        if ( (!Util.startConfig(getDA(), getMyNodeId(), getMyNodeData().getConfigTag(), getMyNodeData().getQualifier()))) {
          setCurrentEditingRow( -1);
          return false;
        }
      }
      System.out.println("deleting RMO table row with rowKey = (" + rowIndex + ")");

      DataSet rowIndPair = (DataSet) myAncestor.clone(); //rowindex = one level clone enough

      rowIndPair.put(getMyName(), rowIndex); //target = current table
      if (! (getDA().configTable(
          getMyNodeId(),
          rowIndPair,
          1,
          null,
          2))) {

        setCurrentEditingRow( -1);

        getGA().showMsg(2, 0,
            "Deleting data fail (row = " + String.valueOf(selRow) + "): "
            + getDA().getLastErrorMessage(), null);
        return false;
      }
      // The row is marked deleted rather than removed, so saveRow can reuse its slot for the same
      // key.
      myDataObj.markRowDeleted(rowIndex);
    }
    else {
      if (nodeData != null && (rowIndex = nodeData.getModelNodeId()) != null) {
        try {
          myDataObj.deleteRow(rowIndex);
        }
        catch (Exception ex) {
        }
      }
      System.out.println("deleting a newly-added table row");

    }
    tModel.removeRow(selRow);

    setCurrentEditingRow( -1);

    hasDataChange = true;

    validate();
    repaint();

    if (getRowCount() > 0) {
      if (selCol < 0) {
        selCol = 0;
      }

      if (selRow < getRowCount()) {
        setSelectCell(selRow, selCol);
      }
      else if (selRow > 0) {
        setSelectCell(selRow - 1, selCol);
      }
    }
    return true;
  }

  /**
   * Validates the row data and saves it into the RMO and myDataObj.
   * @param row int
   * @return boolean success
   */
  public boolean saveRow(int row) {

    if (isReadOnly()) {
      return true;
    }

    System.out.println("Adding/updating data for row : " + String.valueOf(row));

    DataSet ds = collectRowData(row, null, true);

    if (ds == null) {
      return false;
    }

    DataSet rowIndPair = (DataSet) myAncestor.clone();

    NodeData nodeData = (NodeData) tModel.getValueAt(row, 0);
    String rowIndex = nodeData.getModelNodeId();
    boolean isNewRow = tModel.getRowState(row).equals("new");

    if (isNewRow) {
      DataTable.Row dtRow = null;
      rowIndex = DataTableUtil.getTableIndex(myDataObj, ds);
      dtRow = (rowIndex == null) ? null : myDataObj.getRow(rowIndex);
      // A new row needs a key that is not used by another live row; a deleted row with the same
      // key may be reused.
      if (rowIndex == null
          || (dtRow != null
          && dtRow.status != 1
          && !rowIndex.equals(nodeData.getModelNodeId()))) {

        String msg = "Cannot create a new row because of a duplicate/empty Key name entry. rowIndex = " + rowIndex;
        getGA().showMsg(2, 0, msg, null);
        return false;
      }

      //-- Create stub for the new row - reuse a deleted row

      try {
        if (dtRow != null && dtRow.status == 1) {
          dtRow.status = 0;
        }
        else {
          myDataObj.createRow(rowIndex);
        }
      }
      catch (Exception ex) {
        ex.printStackTrace();
        getGA().showMsg(0, 0,
            "Adding data error (row = " + String.valueOf(row) + "): "
            + ex, null);

        // Every later failure marks the new row deleted, so a failed save leaves no live row in
        // myDataObj.
        myDataObj.markRowDeleted(rowIndex);
        return false;
      }
    }

    try {

      if ( (!Util.startConfig(getDA(), getMyNodeId(), getMyNodeData().getConfigTag(), getMyNodeData().getQualifier()))) {
        if (isNewRow) {
          myDataObj.markRowDeleted(rowIndex);
        }
        return false;
      }

      Iterator itr = myAncestor.keySet().iterator();
      while (itr.hasNext()) {
        String ansName = itr.next().toString();
        rowIndPair.put(ansName, myAncestor.get(ansName));
      }
      rowIndPair.put(getMyName(), rowIndex);

      if (Util.isDebug) {
        System.out.println("da = " + getDA().getName()
            + ", nodeId = " + getMyNodeId()
            + ", qualifier = " + getMyNodeData().getQualifier()
            + ", ancestor = " + myAncestor
            + ", action = 0"
            + ", rowIndPair= " + rowIndPair
            + ", saving ds= " + ds);
      }

      if (! (getDA().configTable(
          getMyNodeId(),
          rowIndPair,
          0,
          ds,
          2))) {

        getGA().showMsg(0, 0,
            "Updating data fail (row =" + String.valueOf(row) + "): "
            + getDA().getLastErrorMessage(), null);

        if (isNewRow) {
          myDataObj.markRowDeleted(rowIndex);
        }
        return false;
      }

      //-- update myData with row index and the saved values

      nodeData.setModelNodeId(rowIndex);

      itr = ds.keySet().iterator();
      while (itr.hasNext()) {
        String colName = itr.next().toString();
        Object obj = ds.get(colName);
        // Inner tables are not copied into myDataObj here; updateEditingInnerTableCell does that.
        if (! (obj instanceof DataTable)) {

          myDataObj.setRowColumn(rowIndex, colName, obj);
        }
      }

      setCurrentEditingRow( -1);

      if (isNewRow) {

        resetColumnAttribute(row, colAttr.cellAttr);
        if (tModel.getRowState(row).equals("new")) {
          tModel.setRowState(row, "modified");
        }
      }

      resetEditorsStatus(row, false);

      System.out.println("Adding/updating data successful: row = " + String.valueOf(row));

      //-- for the precedence column

      int prec;
      // After a precedence change, shown orders of all rows are refreshed except the one being
      // edited.
      if (precedenceCol > 0
          && ds.get(colAttr.vHeader[ precedenceCol - 1]) != null) {
        Vector vecPrec = Precedence.getPrecedence(getMyDataObj(), colAttr.vHeader[ precedenceCol -
            1]);
        if (vecPrec != null) {
          for (int r = 0; r < getRowCount(); r++) {
            NodeData nd = (NodeData) tModel.getValueAt(r, 0);
            String rInd = nd.getModelNodeId();
            if ( (prec = vecPrec.indexOf(rInd)) >= 0) {
              String order = String.valueOf(prec + 1);
              if (! (order.equals(tModel.getValueAt(r, precedenceCol)))) {

                if (getEditingRow() != r) {
                  tModel.setValueAt(order, r, precedenceCol);
                }
              }
            }
          }
        }
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
      getGA().showMsg(0, 0, "Saving data fail: " + ex, null);

      if (isNewRow) {
        myDataObj.markRowDeleted(rowIndex);
      }

      return false;
    }

    return true;
  }

  /**
   * Replaces the row attribute vector of the last row.
   */
  protected void resetColumnAttribute(int row, Vector vecAttr) {
    // Only the last row is reset, since addRow appends new rows at the end.
    if (row < getRowCount() - 1 || !(getValueAt(row, 0) instanceof NodeData)) {
      return;
    }

    NodeData nodeData = (NodeData) getValueAt(row, 0);
    Vector cellAttr = (Vector) vecAttr.clone();
    nodeData.setVector(cellAttr);
  }

  public String getStringValueAt(int row, int col) {
    String dataType = colAttr.dataType[ col - 1];

    Object obj = getValueAt(row, col);
    if (obj == null) {
      return "";

    }
    else if (obj instanceof Boolean) {
      return ( (Boolean) obj).booleanValue() ? "true" : "false";

    }
    else if ("password".equals(dataType)) {
      JComponent editor = Util.getInnerEditor(getCellEditor(row, col));
      if (editor instanceof IPasswordField) {
        return ( (IPasswordField) editor).getContent().toString();
      }
      return "";

    }
    return obj.toString();
  }

  /**
   * Collects the data of a row into a DataSet: key columns, auto-generated columns
   * and changed columns, or all columns of a new row.
   * @param row int
   * @param irkCol to get the column the error is identified
   * @param alert if popup error message
   * @return DataSet null if a value fails validation
   */
  protected DataSet collectRowData(int row, LlPackager.INTEGER irkCol,
      boolean alert) {

    NodeData nodeData = (NodeData) tModel.getValueAt(row, 0);
    String rowIndex = nodeData.getModelNodeId();
    boolean isNewRow = tModel.getRowState(row).equals("new");

    DataSet ds = new DataSet();

    for (int c = 1; c < tModel.getColumnCount(); c++) {
      // Skips the inner table being edited, inner-table columns and read-only cells.
      if ( (c == editingInnerTableCol)
          || (colAttr.colType[ c - 1] instanceof DataTable)
          || tModel.getCellAttribute(row, c).equals("r")) { //readonly

        continue;
      }

      //-- If a data object exists but the field is empty then it means = ""

      String dataType = colAttr.dataType[ c - 1];
      Object obj = getValueAt(row, c);
      if (obj instanceof Boolean) {
        obj = ( (Boolean) obj).booleanValue() ? "true" : "false";

      }
      else if (obj == null) {
        obj = "";

      }
      else if (obj instanceof String) {
        obj = obj.toString().trim();
      }

      Object obj0 = lastEditData.get(c);
      if (obj0 instanceof Boolean) {
        obj0 = ( (Boolean) obj0).booleanValue() ? "true" : "false";
      }
      boolean changed = !obj.equals(obj0);

      if (DtUtil.isIndexColumn(colAttr, c - 1)
          || (colAttr.autoGen != null && colAttr.autoGen[ c - 1])
          || isNewRow
          || changed) {

        if (colAttr.colType[ c - 1] instanceof DataTable) {
          ds.put(colAttr.vHeader[ c - 1], obj);

        }
        else if (colAttr.colType[ c - 1] instanceof Vector
            || dataType.equals("bitSet")
            || dataType.equals("bitMapVector")) {

          //-- converting the display string back into data

          JComponent editor = Util.getInnerEditor(myCellEditor.getEditor(row, c));
          if (obj != null && (editor instanceof IOnFocus)) {

            IOnFocus iof = (IOnFocus) editor;
            obj = iof.convertDispStringToData(obj.toString());
          }
        }
        else if (dataType.equals("orderedInt")) {
          // An unparsable order falls back to the row number.
          int dispOrder = Converter.stringToInt(obj.toString(), row);
          obj = Precedence.createPrecedence(getMyDataObj(), colAttr.vHeader[ c - 1], dispOrder, rowIndex);
        }

        if (!onValidate(row, c, obj, alert)) {
          if (irkCol != null) {
            irkCol.value = c;
          }
          return null;
        }

        if (obj != null) {
          ds.put(colAttr.vHeader[ c - 1], obj);
        }
      }
    }

    return ds;
  }

  /**
   * Updates the inner table of the given cell in myDataObj.
   * @param row row position in tableEditor
   * @param col column position in tableEditor
   * @param newDt DataTable the new data of the inner table
   */
  public void updateEditingInnerTableCell(int row, int col, DataTable newDt) {
    try {
      if ( (row < 0) || (row >= getRowCount())) {
        return;
      }

      Object obj = tModel.getValueAt(row, 0);
      if (!(obj instanceof NodeData)) {
        return;
      }
      String rowIndex = (obj == null) ? null : ( (NodeData) obj).getModelNodeId();

      if (rowIndex == null) {
        return;
      }

      DataTableUtil.setTableObject(myDataObj, rowIndex, colAttr.vHeader[ col - 1], newDt);
    }
    catch (Exception ex) {
      ex.printStackTrace();
      getGA().showMsg(0, 0, ex.getMessage(), null);
    }
  }

  /**
   * Validates the row data; on failure jumps to the offending cell.
   */
  public boolean validateRow(int row, boolean alert) {

    if (Util.isDebug) {
      System.out.println("Validating data for row = " + String.valueOf(row));
    }
    LlPackager.INTEGER irkCol = new LlPackager.INTEGER( -1);

    if (collectRowData(row, irkCol, alert) == null) {
      jumpToCell(row, irkCol.value, true);

      return false;
    }

    return true;
  }

  /**
   * Validates data that will not be saved in DB until TableEditor.saveRow() is called.
   * @param row
   * @param col
   * @param data
   * @param alert if popup error message
   * @return false if cannot continue
   */
  public boolean onValidate(int row, int col, Object data, boolean alert) {
    String errMsg = null;
    try {
      // Validation is skipped when no row is editing, for out-of-range cells, read-only tables or
      // non-writable columns.
      if (colAttr == null || getCurrentEditingRow() < 0
          || row < 0 || col < 1
          || row >= getRowCount() || col >= getColumnCount()
          || isReadOnly()
          || (colAttr.writable != null && ! (colAttr.writable[ col - 1]))) {

        return true;
      }

      if (colAttr.colType[ col - 1] instanceof DataTable
          || tModel.getCellAttribute(row, col).equals("r")) {

        return true;
      }

      String dataType = colAttr.dataType[ col - 1];

      if (data == null) {
        System.out.println("onValidate(): row = " + String.valueOf(row + 1) + ", col = " + col + ", data = null");
        errMsg = "";
      }
      else if (data.toString().trim().length() < 1) {
        if (DtUtil.isIndexColumn(colAttr, col - 1)) {
          errMsg = "Key field must not be empty.";
        }
        else if (colAttr.unique[ col - 1]) {
          errMsg = "The field must be unique and not empty.";
        }
        else if (colAttr.manditory != null && colAttr.manditory[ col - 1]) {
          errMsg = "The field must be manditory and not empty.";
        }
      }
      else if (colAttr.exemption != null
          && colAttr.exemption[ col - 1] instanceof Vector) {
        Vector vecExempt = (Vector) colAttr.exemption[ col - 1];
        if (vecExempt.contains(data)) {
          return true;
        }
      }
      else if (colAttr.unique[ col - 1]) {
        // Uniqueness compares against the shown strings of all other GUI rows, so rows outside the
        // loaded blocks are not checked.
        for (int r = getRowCount() - 1; r >= 0; r--) {
          if (r != row && data.equals(getStringValueAt(r, col))) {
            errMsg = "The field must be unique.";
            break;
          }
        }
      }

      if (errMsg == null) {
        attrPath[ attrPath.length - 1] = colAttr.vHeader[ col - 1];
        Util.STRING syntax = new Util.STRING();
        if (!Util.validateData(getMetaData(),
            attrPath,
            data,
            getMyNodeData().getNote(),
            syntax)) {
          if (syntax.value.length() > 0) {
            errMsg = syntax.value;
          }
        }
      }

      if (errMsg != null) {
        errMsg = "Validating data on field " + colAttr.dispHeader[ col] +
            " fails.\n" + errMsg;

        if (alert) {
          getGA().showMsg(2, 0, errMsg, null);
        }
        else {
          System.out.println(errMsg);
        }
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
      Util.complainError("Validator error: ", ex); //no exception to throw
      return false;
    }

    return (errMsg == null);
  }

  /**
   * Saves the editing row when another row is selected and starts editing the selected cell.
   */
  protected boolean onCellRowColChanged(int row, int col, int prevRow, int prevCol) {
    if (Util.isDebug1) {
      super.onCellRowColChanged(row, col, prevRow, prevCol);
    }

    String attr = ( tModel).getCellAttribute(row, col);
    if (attr.equals("b") || attr.equals("rb")) {
      return onInvokeDtCell(row, col);
    }

    boolean editing = (getCurrentEditingRow() >= 0);
    // Leaving the editing row saves it first; a failed save keeps the selection from moving.
    if (row != getCurrentEditingRow() && !saveRowData()) {
      return false;
    }
    if (attr.equals("v")) {
      return onInvokePopupCell(row, col);
    }
    if (editing && tModel.isCellEditable(row, col)) {
      setEditorFocused(row, col);
    }
    return true;
  }

  public void sortColumn(int col) {
    if (getCurrentEditingRow() >= 0
        && (!validateRow(getCurrentEditingRow(), true) || !saveRowData())) {
      return;
    }
    super.sortColumn(col);
  }

  public void onInsertPressed() {
    if (!isReadOnly() && editingInnerTableCol < 0 && ! (colAttr.noAdd)) {
      addRow();
    }
  }

  public void onDeletePressed() {
    if (!isReadOnly() && editingInnerTableCol < 0) {
      deleteRow();
    }
  }

  protected boolean onCellLClicked(int row, int col, int prevRow, int prevCol) {
    return onCellRowColChanged(row, col, prevRow, prevCol);
  }

  public void onTableCellClicked(ITable table, int row, int col) {
    // Column -99 requests the record editor.
    if (col == -99) { //request for the record editor

      onRecordEditor();
    }
  }

  /**
   * Considers the cell with the TABLE as a PARENT or CHILD
   */
  protected boolean onInvokeDtCell(int row, int col) {

    //-- the data in current row has to be valid before entering the InnerTable

    if (!validateRow(row, true)) {
      return false; //SaveRow() cannot continue

    }
    if (!saveRowData()) {
      return false;
    }
    return true;
  }

  /**
   * Opens the popup editor of a vector-type cell.
   */
  protected boolean onInvokePopupCell(int row, int col) {
    if (row >= 0 && col >= 0) {
      JComponent editor = Util.getInnerEditor(getCellEditor(row, col));
      if (editor instanceof IOnFocus) {
        IOnFocus iof = (IOnFocus) editor;
        iof.setControlData(getValueAt(row, col));

        if (isReadOnly()) { //popup below the cell for viewing only

          Rectangle rect = getCellRect(row, col, true);
          Point pt = new Point(rect.x, rect.y + rect.height);
          SwingUtilities.convertPointToScreen(pt, this);

          iof.setReadOnly(isReadOnly());
          iof.onFocusGained(null, pt);
        }
        else {
          editCellAt(row, col);
          editor.grabFocus();
          iof.onFocusGained(this, null);
        }

        hasDataChange = true;
        setCurrentEditingRow(row);
        setPreviousCol( -1);

        ( (JComponent) getOwner()).invalidate();
      }
    }
    return true;
  }

  public void onTableCellDataChanged(ITableModel tModel, int row, int col,
      String rowKey) {
  }

  /**
   * @param enable indicates editable & data-entering on.
   */
  public void setEnableTable(boolean enable) {

    super.setEnableTable(enable);

    if (isInitialized()) {
      resizeAndRepaint();
    }
  }

  /**
   * Loads the previous or next block of rows when scrolling reaches the top or the bottom.
   */
  public void onScrollingEnd(int extreme) {
    if (extreme != SwingConstants.TOP && extreme != SwingConstants.BOTTOM) {
      return;
    }
    // Blocks are not swapped while there are unsaved changes, because trimming could drop an
    // edited GUI row.
    if (isDataChanged()) {
      return;
    }

    enableScrollingControl(false);
    if (! (massiveGuiRowAddition( (extreme == SwingConstants.TOP) ? PREVBLOCK : NEXTBLOCK))) {
      enableScrollingControl(true);
      return;
    }
    enableScrollingControl(true);

    int visibleRows = getVisibleRows();
    // After loading below, the view is moved back about one block so the user continues from where
    // scrolling stopped instead of jumping to the new bottom.
    if (extreme == SwingConstants.BOTTOM && rowDtTo < getMyDataObj().size() - 1) {
      int row = getRowCount() - visibleRows - 1;
      if (row > 0) {
        scrollRectToVisible(getCellRect(row, 1, true));
      }
    }
    else if (extreme == SwingConstants.TOP && rowDtFr > 0) {
      // After loading above, the view is moved down about one block so the previously top row
      // stays in view.
      int row = visibleRows + 1;
      if (row < getRowCount() - 1) {
        scrollRectToVisible(getCellRect(row, 1, true));
      }
    }
  }

  /**
   * Validates the editing row before a column is resized.
   */
  public void columnMarginChanged(ChangeEvent e) {
    if (! (locked) && isInitialized() && isEditing()) {
      if (!endEditingAndValidate()) {
        return;
      }
    }
    super.columnMarginChanged(e);
  }

  /**
   * Saves the editing row and resets the column widths.
   * It is called when an ancestor of the table is resized.
   */
  protected void onSizeChanged() {

    if (locked) {
      return;
    }
    if (!isInitialized()) {
      return;
    }

    // Widths are reset only if the editing row validates and saves.
    if (getCurrentEditingRow() >= 0) {
      if (validateRow(getCurrentEditingRow(), true)) {
        if (saveRowData()) {
          setColumnWidthes();
        }
      }
    }
    else {
      setColumnWidthes();
    }
  }

  public void onCommand(String cmd, String strData, Object objData) {
    if (cmd.equals("poptable")) {
      // strData is "row,col"; bad parts become row 0 and column 1.
      int row = Converter.stringToInt(StringUtil.getFirstStrPart(strData, ","), 0);
      int col = Converter.stringToInt(StringUtil.getLastStrPart(strData, ","), 1);
      onTableCellClicked(this, row, col);
    }
  }

  public TableEditor() {
    super();

    enableMultipleSpan(false);
    // Widths are set by setColumnWidthes, so automatic resizing is off.
    setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    setOwner(this);
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    this.setRequestFocusEnabled(true);
    this.setRowHeight(22);

    //resizing an ancestor updates the column widths once initialized

    this.addHierarchyBoundsListener(new HierarchyBoundsAdapter() {
      public void ancestorResized(HierarchyEvent e) {
        if (isInitialized()) {
          onSizeChanged();
        }
      }
    });
  }
}
