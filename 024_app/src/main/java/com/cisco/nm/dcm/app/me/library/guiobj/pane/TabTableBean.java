/*
 * Builds a tab pane with one editor tab per visible table in a data set, and keeps the last
 * selected editor so its edits can be saved and refreshed. initialize creates the toolbar buttons.
 * setTables then rebuilds the tabs, picking a record editor or a scrollable table editor for each
 * table. A tab click runs onTabClicked, then onTabClickedA and then refreshCurrentTab: the
 * previously selected editor is saved, and the newly selected one is loaded. The prevTab field and
 * the inherited isDataChangedInAnyTab flag carry state between these calls. The toolbar buttons
 * come back into onCommand by their names.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.pane;

import com.cisco.nm.dcm.app.me.library.apd.NodeData;
import com.cisco.nm.dcm.app.me.library.api.IBeanEditor;
import com.cisco.nm.dcm.app.me.library.api.IOnCommand;
import com.cisco.nm.dcm.app.me.library.guiobj.editor.DtUtil;
import com.cisco.nm.dcm.app.me.library.guiobj.editor.TableEditor;
import com.cisco.nm.dcm.app.me.library.guiobj.editor.TableRecordEditor;
import com.cisco.nm.dcm.app.me.library.guiobj.table.ScrollableTableBean;
import com.cisco.nm.dcm.app.me.util.DataAdapter;
import com.cisco.nm.dcm.app.me.util.Util;
import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.Timer;

/**
 * Tab pane holding one editor per table.
 */
public class TabTableBean extends DefaultTabBean implements IOnCommand {
    static final long serialVersionUID = 20050620123451L;

    // Tool bar graphics
    public static final ImageIcon iconAddRow = new ImageIcon(
                                                   Util.getResourceName ("images", "addRow.gif"));
    public static final ImageIcon iconDeleteRow = new ImageIcon(
                                                   Util.getResourceName ("images", "deleteRow.gif"));
    public static final ImageIcon iconRecordEditor = new ImageIcon (
                                                   Util.getResourceName ("images", "recordEditor.gif"));
    public static final ImageIcon iconGoBack = new ImageIcon (
                                                   Util.getResourceName ("images", "goBack.gif"));
    
    /**
     * Receives TABCLICK notices and the "Can Proceed?" query; when null, tab clicks are not
     * reported and adding a row is never vetoed.
     */
    protected IOnCommand owner = null;
    protected javax.swing.JButton[] appBtns = null;
    /**
     * When false, initialize creates only the Record Editor button.
     */
    protected boolean hasAppBtns = true;
    /**
     * The editor last accepted by onTabClickedA; saveData, refreshCurrentTab,
     * resetDataChangeStatus and resetTableStatus act only on it, and it is null when the selected
     * tab is not an IBeanEditor.
     */
    protected IBeanEditor prevTab = null; // previous tab
    protected int noScrollBtns = 2;
    /**
     * Only when true does setTables give tables with nested table columns a TableRecordEditor
     * instead of a grid.
     */
    protected boolean topLevel = false; //the first level subtab page
    /**
     * Placeholder tab shown whenever no table produced a tab.
     */
    protected JLabel lbEmpty = new javax.swing.JLabel();
    /**
     * Static, so every button of every instance shares it and each click replaces the previous
     * timer.
     */
    protected static Timer timer = null;
    
    /**
     * Default constructor
     */
    public TabTableBean() {
        // Style 2 is Font.ITALIC.
        lbEmpty.setFont(new java.awt.Font ("Dialog", 2, 12));
        lbEmpty.setMinimumSize(new java.awt.Dimension (1, 0));
        lbEmpty.setHorizontalAlignment (javax.swing.SwingConstants.CENTER);
        lbEmpty.setText ("(No data available)");
        // The pane starts with the placeholder tab; setTables with removeAll removes it along with
        // all other tabs.
        addTab ("Empty", lbEmpty);
    }

    /**
     * Returns true if data in the selected tab will not be lost 
     * when this object changes the selected tab.
     */
    public boolean onTabClicked () {
        // setTables clears initialized while it rebuilds, so tab-change events fired by
        // removeTabAt and addTab pass here without saving or refreshing.
        if (!initialized)
            return true;

        setWaitCursor (true);
        boolean isOK = onTabClickedA ();
        setWaitCursor (false);

        return isOK;
    }
    
    /**
     * Replaces the node data, retitles every editor tab and reloads only the current tab; input
     * that is not NodeData is rejected with false.
     */
    public boolean onRefresh (Object newData) {
        if (!(newData instanceof NodeData))
      	  	return false;
        
        try {
            setMyNodeData ((NodeData)newData);                        
            DataSet ds = getMyNodeData().getDataSet();            
            for (int tb = 0; tb < getTabCount(); ++tb) {
                if (!(getComponentAt(tb) instanceof IBeanEditor))
                    continue;
                IBeanEditor editor = (IBeanEditor)getComponentAt (tb);
                String name = editor.getName();
                MDMObject md = editor.getMetaData();
                // In real-name mode the metadata lookup is skipped, and a null display name also
                // falls back to the editor's own name.
                String dispName = getMyNodeData().getIsRealname() ? null : md.getDisplayName (editor.getPath());
                setTitleAt (tb, dispName == null ? name : dispName);
            }       	    
            // Other tabs are not reloaded here; they are refreshed by onTabClickedA when the user
            // selects them.
            return refreshCurrentTab (ds);
        }
        catch (Exception ex) {             
            ex.printStackTrace();
            getGA().showMsg(JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, ex.getMessage(), "Refreshing TabTableBean fail");
            return false;
        }
    }

    public boolean hasDataChange () {
        for (int index = 0; index < getTabCount(); ++index) {
            Component comp = getComponentAt (index);
            if (comp instanceof IBeanEditor) {
                IBeanEditor editor = (IBeanEditor)comp;
                if (editor.isInitialized() && editor.hasDataChange())
                    return true;
            }
        }
        // The history flag records changes already saved when a tab was left, so changes stay
        // reported after that tab's own status has been reset.
        return isDataChangedInHistory();
    }
    
    public boolean saveData () {
        // Only prevTab can hold unsaved edits, because onTabClickedA saves each tab as it is left.
        if (prevTab != null && prevTab.isInitialized() && !prevTab.saveData())
            return false;
        return true;
    }

    public void setOwner (IOnCommand owner) {
        this.owner = owner;
    }

    public boolean isTopBean() {
        return topLevel;
    }
    
    public void setTopBean (boolean top) {
        topLevel = top;
    }
    
    public boolean isDataChangedInHistory() {
        // Read-only node data never reports changes, whatever the flag holds.
        if (getMyNodeData().getIsReadOnly())
            return false;
        return isDataChangedInAnyTab;
    }
    
    public IBeanEditor[] getTables() {
        // The array has the same length as the tab count, so its indexes match tab indexes; tabs
        // that are not editors, such as the placeholder, appear as null.
        IBeanEditor[] tables = new IBeanEditor[getTabCount()];
        for (int index = 0; index < tables.length; ++index) {
            Component comp = getComponentAt (index);
            tables[index] = (comp instanceof IBeanEditor) ? (IBeanEditor)comp : null;
        }
        return tables;
    }
    
    public boolean initialize (int noScrollBtns, boolean hasAppBtns, IOnCommand owner) {
        // Repeat calls return at once and ignore the new arguments.
        if (isInitialized())
            return true;

        this.noScrollBtns = noScrollBtns;
        this.hasAppBtns = hasAppBtns;
        this.owner = owner;
        
        // The buttons are ordered Add, Delete, Record Editor, or only Record Editor; each name is
        // also the command string that onCommand matches.
        if (hasAppBtns) {
            appBtns = TabTableBean.insertAppBtn (null,
                    "Add a Row", iconAddRow,
                    -1, this);
            appBtns = TabTableBean.insertAppBtn (appBtns, 
                    "Delete a Row", iconDeleteRow,
                    -1, this);
        }
        appBtns = TabTableBean.insertAppBtn (appBtns, 
                "Record Editor", iconRecordEditor,
                -1, this);
        
        addAppButtons (appBtns, 4);

        super.initializeTab (noScrollBtns, 4);
        initialized = true;
        return true;
    }

    /**
     * Creates a button whose name serves as both its tooltip and its command, and returns a new
     * array with the button inserted at index at, or appended when at is negative.
     */
    public static JButton[] insertAppBtn (JButton[] oldArr, final String name, ImageIcon icon, int at, final IOnCommand owner) {
        JButton btn = new JButton ();
        btn.setName (name);
        btn.addActionListener (new ActionListener () {
                public void actionPerformed (ActionEvent e) {
                    // Each click locks key input through the Util flag, and a one-shot 500 ms
                    // timer clears the flag again.
                    System.out.println("Swing single queue bug workaround: locking key input...");
                    Util.keyInputLocked=true;
                    
                    timer = new Timer(500, new ActionListener() {
                        public void actionPerformed(ActionEvent e) {
                            Util.keyInputLocked=false;
                            }
                    });
                    timer.setRepeats(false);
                    timer.start();
                    
                    // Here this is the anonymous listener, not the button, so the owner receives
                    // the listener as objData.
                    owner.onCommand (name, null, this);
                }
            });
        btn.setToolTipText (name);
        btn.setIcon (icon);
        
        // a negative position appends the button at the end
        JButton[] btnArr = new JButton[oldArr == null ? 1 : oldArr.length + 1];
        // Example: oldArr [A,B] with at=1 gives length 3; this loop copies A to 0, the next copies
        // B to 2, and the button lands at 1, giving [A,btn,B]. With at=-1 this loop does nothing,
        // the next copies A and B to the same indexes, and the button lands at 2. With a null
        // oldArr the result is [btn].
        for (int i = 0; oldArr != null && i < at; i++)
            btnArr[i] = oldArr[i];
        for (int i = at < 0 ? 0 : at; oldArr != null && i < oldArr.length; i++)
            btnArr[at < 0 ? i : i + 1] = oldArr[i];
        btnArr[oldArr == null ? 0 : at < 0 ? oldArr.length : at] = btn;
        return btnArr;
    }

    /**
     * Runs the "show new-config" query: in debug mode with an empty tag and an error title,
     * otherwise with the node's config tag and qualifier. It returns a clone of the result, or
     * null when the query yields nothing.
     */
    protected DataSet requeryData (DataAdapter da, String nodeId, NodeData nd) {
        final String cmd = "show new-config";
        DataSet ds;
        if (nd.getIsDebug())
            ds = Util.query (da, nodeId, cmd,
                    "", "Fetching config data fail");
        else
            ds = Util.query (da, nodeId, cmd, nd.getConfigTag(), nd.getQualifier(), null);
        if (ds == null)
            return ds;
        return (DataSet)ds.clone();
    }

    public void resetDataChangeStatus() {
        // Clears the history flag as well as the current tab's status, so hasDataChange reports
        // false afterwards unless another initialized tab still has changes.
        isDataChangedInAnyTab = false;
        if (prevTab != null)
            prevTab.resetDataChangeStatus(-1, false);
    }
    
    public void resetSelectedTab () {
        // Once prevTab is forgotten, the next click treats any tab as a new selection and saves
        // nothing.
        prevTab = null;
    }
    
    /**
     * A null nd keeps the current node data. ancestor must not be null, because its keys become
     * the path prefix.
     */
    public boolean setTables (DataAdapter da, String nodeId, NodeData nd,
            DataSet dTables, DataSet ancestor, boolean removeAll) {
        try {
            initialized = false;
            // Removing from the last index down keeps the remaining indexes valid while tabs are
            // removed.
            for (int t = getTabCount() - 1; removeAll && t >= 0; t--)
                removeTabAt (t);
            if (nd != null)
                setMyNodeData (nd);
            // The path holds the ancestor table names followed by a slot for the current table;
            // for example, ancestors {A,B} give [A,B,tName].
            final String[] tPath = new String[ancestor.size() + 1];
            Iterator itr = ancestor.keySet().iterator();
            int count = 0;
            while (itr.hasNext())
                tPath[count++] = itr.next().toString();

            itr = dTables.keySet().iterator();
            MDMObject md = getMyNodeData().getMetaData();
            while (itr.hasNext()) {
                String tName = itr.next().toString();
                tPath[tPath.length - 1] = tName;
                
                Object obj = dTables.get (tName);              
                                
                // Entries that are not tables get no tab.
                if (!(obj instanceof DataTable))
                    continue;
                
                // Tables hidden in the node's life, app or function scope are skipped, and
                // advanced-only tables are skipped outside advanced mode.
                if (!Util.isUiVisible(getMyNodeData().getMetaData(),tPath, getMyNodeData().getLifeScope(),
                        getMyNodeData().getAppScope(), getMyNodeData().getFuncScope(), getMyNodeData().getIsDebug()))
                    continue;
                
                if(!getMyNodeData().getIsAdvanced() && md.uiAdvance(tPath))
                    continue;
            
                String dispName =  getMyNodeData().getIsRealname() ? null : md.getDisplayName (tPath);
                
                if (dispName == null || dispName.length() < 1)
                    dispName = tName;
                TableRecordEditor tre = null;
                Object[] types = ((DataTable)obj).getColumnTypes();
                String[] colPath = new String[tPath.length+1];
                for(int i = 0; i < tPath.length; i++) {
                    colPath[i] = tPath[i];
                }
                // For a top-level pane, the first nested-table column that is visible in the
                // current mode makes the table a type-0 TableRecordEditor, and the loop stops
                // there.
                for (int v = 0; topLevel && v < types.length; v++) {
                    if(types[v] instanceof DataTable) {
                    	colPath[tPath.length] = ((DataTable)types[v]).getTableName();
                        if(getMyNodeData().getIsAdvanced() ||(!md.uiAdvance(colPath))){
                            tre = new TableRecordEditor();
                            String[] tablePath = new String[tPath.length];
                            for (int i = 0; i < tPath.length; ++i)
                                tablePath[i] = tPath[i];
                            tre.setDA(da);
                            tre.initialize(tName, getMyNodeData().myClone());
                            tre.setTableAndInnerTableType(tablePath, (byte) 0);
                            tre.setName (dispName);
                            addTab (dispName, tre);
                            break;
                        }
                    }
                }
                if (tre == null) {
                    int maxRows = md.getMaxRows (tPath);
                    System.out.println ("the maxrows = " + String.valueOf (maxRows));
                    // A table limited to one row gets a type-1 record editor with its index pane
                    // hidden; any other table gets a grid that is configured with its node, path,
                    // ancestors and names.
                    if (maxRows == 1) {
                        tre = new TableRecordEditor ();
                        String[] tablePath = new String[tPath.length];
                        for (int i = 0; i < tPath.length; ++i)
                            tablePath[i] = tPath[i];
                        tre.setDA(da);
                        tre.initialize(tName, getMyNodeData().myClone());
                        tre.setTableAndInnerTableType(tablePath, (byte) 1);
                        tre.setName (dispName);
                        tre.setIndexPaneVisible(false);
                        addTab (dispName, tre);
                    }
                    else {
                        ScrollableTableBean sTable = new ScrollableTableBean ();
                        // Grid components are named by table name, while record editors take the
                        // display name.
                        sTable.setName (tName);
                        TableEditor te = sTable.getTableEditor ();
                        te.setDA(da);
                        te.setMyNodeData(getMyNodeData());
                        te.setMyNodeId (nodeId);
                        te.setAncestor (ancestor);
                        te.setTablePath (tPath);
                        te.setMyName (tName);
                        te.setDispName (dispName);
                        addTab (dispName, sTable);
                    }
                }
                String toolTip;
                toolTip = Util.getStringMetaData (md, tPath, "DescShort");
                if (toolTip != null && toolTip.length() > 0) {
                    // Each table that reaches this point has added exactly one tab, so the last
                    // tab is the one just added.
                    Component comp = getComponentAt(getTabCount() - 1);  
                    if (comp instanceof JComponent)                
                        ((JComponent)comp).setToolTipText (toolTip);
                    setToolTipTextAt (getTabCount() - 1, toolTip);
                }
            }

            // When no table produced a tab, the placeholder is shown instead.
            if (getTabCount() < 1)
                addTab ("Empty", lbEmpty);

            initialized = true;
            return true;
        }
        catch (Exception ex) {
            // After a failure initialized stays false, so tab clicks pass through without saving
            // until a later call succeeds.
            ex.printStackTrace();
            getGA().showMsg (JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, "Initializing table tabs fail", null);
            return false;
        }
    }
    
    public void removeAllTables () {
        // Empty data sets and removeAll leave only the placeholder tab.
        setTables (null, null, null, new DataSet(), new DataSet(), true);
    }

    protected boolean onTabClickedA () {
        Component selTab = getSelectedComponent();
        // Reselecting the same tab does nothing, which also ends the re-entry caused when a failed
        // save selects prevTab again below.
        if (selTab == null || selTab.equals(prevTab)) {
            return true;
        }
        
        if(owner!=null){
            // The owner is told of the click before the previous tab is saved.
            owner.onCommand(DblTabTable.TABCLICK, null , this);
        }
        
        if (prevTab != null && prevTab.isInitialized() && prevTab.hasDataChange()) {
            isDataChangedInAnyTab = true;
            if (!prevTab.saveData()) {
                // A failed save puts the old tab back in front and returns false, so its edits are
                // not lost.
                setSelectedComponent ((Component)prevTab);
                return false;
            }
        }
        
        if (selTab instanceof TableRecordEditor) {
            // The toolbar buttons are turned off on record editor tabs, and on other tabs they are
            // on unless the node data is read-only.
            enableAppButtons (false, null);
        } else {
            enableAppButtons (!getMyNodeData().getIsReadOnly(), null);
        }
        if (!(selTab instanceof IBeanEditor)){
            prevTab = null;
            return true;
        }
        
        prevTab = (IBeanEditor)selTab;         
        return refreshCurrentTab(getMyNodeData().getDataSet());
    }

    public void resetTableStatus() {
        if (prevTab instanceof ScrollableTableBean) {
            ((ScrollableTableBean)prevTab).getTableEditor().getSelectionModel().clearSelection();
        }
    }
    
    /**
     * A null ds makes the method query fresh data through the current editor's adapter and model
     * id.
     */
    public boolean refreshCurrentTab(DataSet ds) {
        if (prevTab == null)
            return true;
        try {
        
        if (ds == null)
            ds = requeryData(prevTab.getDA(), prevTab.getModelId(), getMyNodeData());
        prevTab.getNodeData().setIsAdvanced(getMyNodeData().getIsAdvanced());
        prevTab.getNodeData().setIsRealname(getMyNodeData().getIsRealname());
        if (prevTab instanceof ScrollableTableBean) {
            TableEditor te = ((ScrollableTableBean)prevTab).getTableEditor();
            // Walks from the top table down the ancestor chain: each ancestor supplies a row key,
            // and the next table-path name picks the nested table in that row. For example, path
            // [T,S] with ancestor {T:r1} yields T's row r1, column S.
            DataTable dt = ds.getTableObject(prevTab.getPath()[0]);
            Iterator itr = te.getAncestor().keySet().iterator();
            int count = 1;
            while (itr.hasNext()) {
                String parTable = itr.next().toString();
                String parRow = te.getAncestor().get(parTable).toString();
                String myTable = te.getTablePath()[count++];
                DataTable dtSub = (DataTable)dt.getRowColumn (parRow, myTable); 
                if (dtSub == null) {
                    // When that row has no nested table yet, a deep clone of the column's table
                    // type is used.
                    dtSub = (DataTable)((DataTable)DtUtil.getColumnType(dt, myTable)).deepClone ();
                }
                dt = dtSub;
            }
            if (!getMyNodeData().getIsReadOnly()) {
	            // Metadata can turn off Add or Delete for this table; this code only turns them
	            // off, and onTabClickedA turns them on again on the next click.
	            if(getMyNodeData().getMetaData().uiNoAdd(te.getTablePath())){
	                enableAppButton ("Add a Row", false);           
	            }                     
	            if (getMyNodeData().getMetaData().uiNoDelete(te.getTablePath())){
	                enableAppButton ("Delete a Row", false);
	            }
            }
             // A grid is initialized on its first visit and refreshed on later visits.
             if (te.isInitialized())
                return te.onRefresh (ds, dt, getMyNodeData());
            else
                return te.initialize (te.getMyNodeId(), dt, null, null, null, null, null, ds, ConfigPane.EXPLORER);
        }
        else if (prevTab instanceof TableRecordEditor){
            TableRecordEditor tre = (TableRecordEditor)prevTab;
            // Record editors receive a fresh clone of the node data on each refresh.
            return tre.onRefresh(getMyNodeData().myClone());
        }
        }
        catch (Exception ex) {             
            ex.printStackTrace();
            getGA().showMsg(JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, ex.getMessage(), "Refreshing Tab, " + ((Component)prevTab).getName() + ", fail.");
            return false;
        }
        // Other editor types are left unchanged and count as a success.
        return true;
    }
    
    public void onAddRow () {
        if (owner != null) {
            //this OnCommand is used to check whether can proceed
            Util.BOOLEAN bl = new Util.BOOLEAN (true);
            owner.onCommand ("Can Proceed?", "Add a Row", (Object)bl);
            if (!bl.value)
                return;
        }
        
        Component selTab = getSelectedComponent();
        if (selTab instanceof IBeanEditor)
            ((IBeanEditor)selTab).addRow();
    }
    
    public void onDeleteRow () {
        Component selTab = getSelectedComponent();
        if (selTab instanceof IBeanEditor)
            ((IBeanEditor)selTab).deleteRow();
    }
    
    public void onRecordEditor () {
        Component selTab = getSelectedComponent();
        // Only grid tabs have a record editor to open.
        if (!(selTab instanceof ScrollableTableBean))
            return;
        ScrollableTableBean sTable = (ScrollableTableBean)selTab;
        sTable.getTableEditor().onRecordEditor();
    }
    
    public void onCommand (String cmd, String strData, Object objData) {
        // cmd must not be null, and commands other than the three button names are ignored.
        if (cmd.equals ("Add a Row")) {
            onAddRow ();
        }
        else if (cmd.equals ("Delete a Row")) {
            onDeleteRow ();
        }
        else if (cmd.equals ("Record Editor")) {
            onRecordEditor ();
        }
    }
}
