/*
 * Splits a browser pane vertically, with a PaneMList on top and a content pane below. The bottom
 * pane is swapped among text, table, command tree and HTML views to suit the selected item.
 * onRefresh loads the node's children into the shared NodeDoc through getNodeData and refreshes
 * the list. onCommand takes an item, loads its content by node type and shows it in the matching
 * pane. curPane and curPaneType record which view is mounted, and prevData suppresses reloading
 * the same item. The row limit for database tables and the divider position are kept through
 * Logger's persisted settings.
 */
package com.cisco.nm.dcm.app.me.explorer.browser;

import com.cisco.nm.dcm.app.me.library.apd.NodeData;
import com.cisco.nm.dcm.app.me.library.api.IBeanView;
import com.cisco.nm.dcm.app.me.library.guiobj.pane.DefaultSplitBean;
import com.cisco.nm.dcm.app.me.library.guiobj.tree.ScrollableTree;
import com.cisco.nm.dcm.app.me.util.Logger;
import com.cisco.nm.dcm.app.me.util.Util;
import com.cisco.nm.dcm.cs.ems.ese.db.Dqa;
import com.cisco.nm.dcm.cs.framework.db.Janitor;
import com.cisco.nm.dcm.cs.framework.util.model.DataSetCliUtil;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.rmo.server.lifeline.MeProxy;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;

public class PaneListAndData extends DefaultSplitBean implements IDataView
{
    static final long serialVersionUID = 20050620123451L;
    /**
     * Command name that onCommand treats, like "Refresh", as a request to load the item's content.
     */
    static final String ON_ITEM_CLICKED = "On item clicked";
    /**
     * Persisted key for maxRows, the row limit used by getDbTableData.
     */
    static final String MAX_ROWS = "PaneListAndData.max.rows";

    String DIVIDER_LOCATION = "PaneListAndData.DividerLocation";
    PaneMList scrollList = new PaneMList();
    NodeDoc nodeDoc = null;
    /**
     * The last item shown. A repeated selection with the same model id and name is ignored unless
     * the command is "Refresh".
     */
    NodeData prevData = null;

    PaneText taData = new PaneText(); // text browser
    PaneDT paneDTable = new PaneDT(); // table browser
    PaneImeCmds mgmtCmds = new PaneImeCmds();
    PaneHtml paneHtml = new PaneHtml();

    /**
     * The default divider position, replaced in the constructor by the persisted value when one
     * exists.
     */
    int locDivider = 140;
    /**
     * 1024 stands for the text pane, which matches curPane and the pane jbInit mounts at the
     * bottom.
     */
    int curPaneType = 1024;
    Component curPane = taData;

    protected boolean isRunning = false;
    protected boolean stopNow   = false;
    /**
     * Default row limit, replaced in initialize by the persisted value.
     */
    int maxRows = 10000;


///////////////////////////////////////////////////////////////////////////////////////
// Inner class; table view
///////////////////////////////////////////////////////////////////////////////////////
    class PaneDT extends PaneDataTable
    {
        static final long serialVersionUID = 20050620123451L;
        /**
         * The popup passed in is ignored, and a new menu with three actions is built each time.
         */
        public JPopupMenu createPopupMenu(JPopupMenu popup)
        {
            popup = new JPopupMenu();
            Action mi = new AbstractAction("Text Layout") {
                static final long serialVersionUID = 20050620123451L;
                public void actionPerformed(ActionEvent e) {
                    // Clones the node so the table's own node is untouched, converts the table to
                    // CLI-style text, then switches to the text pane and shows it there.
                    NodeData nd = paneDTable.getMyNodeData().myClone();
                    DataTable dt = (DataTable)paneDTable.getDataObj();
                    nd.setDataObj(DataSetCliUtil.dataTableToCli(dt.getTableName(), dt, ""));
                    shufflePane(1024);
                    ((IBeanView)curPane).onRefresh(nd);
                }
            };
            popup.add(mi);
            popup.addSeparator();
            mi = new AbstractAction("Data Filter") {
                static final long serialVersionUID = 20050620123451L;
                public void actionPerformed(ActionEvent e) {
                    onDisplayFilter();
                }
            };
            popup.add(mi);
            mi = new AbstractAction("Color and Font") {
                static final long serialVersionUID = 20050620123451L;
                public void actionPerformed(ActionEvent e) {
                    onColorsAndFont();
                }
            };
            popup.add(mi);

            return popup;
        }
    }



///////////////////////////////////////////////////////////////////////////////////////
// Private Static Function
///////////////////////////////////////////////////////////////////////////////////////
    static boolean getNodeData(NodeData nd)
    {
        try {
            if (nd == null) return false; 
            String modelId = nd.getModelNodeId();
            if (nd.getDataObj() instanceof ZipStore) {
                // With bit 0x2000 set, the existing vector is set again unchanged instead of being
                // read from the zip store.
                if ((nd.getNodeType() & 0x2000) > 0) {
                    nd.setVector(nd.getVector());
                }
                else {
                    ZipStore zipstore = (ZipStore) nd.getDataObj();
                    nd.setVector(zipstore.getLeaves(modelId));
                    nd.setVector(zipstore.getLeaves(modelId));                
                }
            }
            else if ((nd.getNodeType() & 0x10) > 0 ||
                     (nd.getNodeType() & 0x40) > 0) {
                // Bit 0x40 asks for event files and otherwise CPS files. A result that is not a
                // Vector leaves the node's vector unchanged.
                Object obj = VbUtil.getRmoProxyData((String)nd.getDataObj(),
                     (nd.getNodeType() & 0x40) > 0 ? "GET_EVENT_FILES" : "GET_CPS_FILES",
                     modelId, null);
                if (obj instanceof Vector) {
                    nd.setVector((Vector)obj);
                }
            }
            else if ((nd.getNodeType() & 8) > 0) {
                // complaint is turned off around these queries and restored afterwards, also when
                // one of them throws.
                Util.complaint = false;
                try {
                    nd.setMetaData(Util.getDA().getNodeMetaData(modelId));
                    nd.setDataSet(Util.query(modelId, "show config", "", null));
                } finally {
                    Util.complaint = true;
                }
            }
            else if ((nd.getNodeType() & 0x80) > 0) {
                Util.complaint = false;
                DataSet ds = Util.query((String)nd.getDataObj(), "show lifeline-packages", "", null);
                if (ds != null && ds.size() > 0) {
                    Vector vec = new Vector();
                    Iterator itr = ds.keySet().iterator();
                    while (itr.hasNext()) {
                        String pkgName = (String)itr.next();
                        String comment = (String)ds.get(pkgName);
                        // The size is the text after "; SIZE: " up to the next ";", parsed with 0
                        // as the fallback argument.
                        String size = StringUtil.getLastStrPart(comment, "; SIZE: ");
                        size = StringUtil.getFirstStrPart(size, ";");
                        MeProxy.FILESTRUCT fs = new MeProxy.FILESTRUCT();
                        fs.name = pkgName+".zip";
                        // Each package becomes a ".zip" entry whose path is the node's model id
                        // joined to that file name.
                        fs.path = nd.getModelNodeId()+File.separator+fs.name;
                        fs.size = Converter.stringToInt(size, 0);
                        vec.add(fs);
                    }
                    nd.setVector(vec);
                }
                // Type 16 is set even when no packages were found, so onCommand later handles
                // these items on its type 16 branch like other file lists.
                nd.setNodeType(16);
                Util.complaint = true;
            }
            else if ((nd.getNodeType() & 0x1000) > 0) {
            }
        
            return true;
        } catch(Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }


///////////////////////////////////////////////////////////////////////////////////////
// IBeanView Implementation
///////////////////////////////////////////////////////////////////////////////////////
    public boolean initialize(String id, Object data)
    {
        // The owner is set before the type check, so it is set even when initialization is
        // refused.
        scrollList.setOwner(this);

        if (!(data instanceof NodeDoc)) return false;

        // A stored 0 means no value yet. The current default is then written, so the first run
        // stores 10000.
        int mrs = Logger.getPersist(MAX_ROWS, 0);
        if (mrs == 0) Logger.setPersist(MAX_ROWS, maxRows);
        else maxRows = mrs;
        
        nodeDoc = (NodeDoc)data;
        if (!scrollList.initialize(nodeDoc.getId(), nodeDoc)) return false;
        if (!taData.initialize(nodeDoc.getId(), nodeDoc)) return false;
        if (!paneHtml.initialize(nodeDoc.getId(), nodeDoc)) return false;

        // Marked initialized once the list, text and HTML panes are ready. Because of this,
        // failures of the table or command panes still return true.
        initialized = true;
        if (!paneDTable.initialize(nodeDoc.getId(), nodeDoc)) return initialized;
        if (!mgmtCmds.initialize(nodeDoc.getId(), nodeDoc)) return initialized;
        
        return true;
    }

    public boolean onRefresh(Object data)
    {
        try {
            Util.setWaitCursor(true);
            if (data instanceof NodeDoc) {
                // The NodeDoc's content and tree are replaced, and its children are reloaded only
                // when a NodeDoc is passed.
                nodeDoc.replaceContent((NodeData)data);
                nodeDoc.tree = (data instanceof ScrollableTree) ? (ScrollableTree)data : null;
                getNodeData(nodeDoc);
            }

            // The mounted pane is flagged before the list refresh so it knows its data changed.
            setPanesDirty(true);
            boolean isOK = scrollList.onRefresh(data);

            // The wait cursor is cleared on both the normal and the exception path.
            Util.setWaitCursor(false);
            return isOK;
        } catch (Exception ex) {
            Util.setWaitCursor(false);
            ex.printStackTrace();
            return false;
        }
    }

    public boolean finalCleanup()
    {
        if (!isInitialized()) return true;
        // The divider position is stored as text and read back by the next constructor.
        Logger.setPersist(DIVIDER_LOCATION, ""+getDividerLocation());
        return scrollList.finalCleanup(); 
    }

    public void onCommand(String cmd, String item, Object data)
    {
        // Both commands work on a clone; a type 4 item gets the zip store as its data. They do
        // nothing unless the pane sits inside a FrameBrowsing. "Save As..." uses the static
        // onSave, and "Correlate..." goes to the frame's library pane.
        if ("Save As...".equals(cmd) || "Correlate...".equals(cmd)) { 
            NodeData nd = ((NodeData)data).myClone();
            if (nd.getNodeType() == 4) {
                nd.setDataObj((ZipStore)nodeDoc.getDataObj());
            }
            
            Component frame = SwingUtilities.getAncestorOfClass(FrameBrowsing.class, this);
            if (frame == null) return;
            NodeLibrary nodeLib = (NodeLibrary)((FrameBrowsing)frame).getBrowserPane();
        
            if ("Save As...".equals(cmd)) {
                NodeLibrary.onSave(nd.getName(), nd, true);
            }
            else nodeLib.onCorrelation(nd);
            return;
        }

        // Anything other than a NodeData clears the remembered item and blanks the current pane
        // with an empty node.
        if (!(data instanceof NodeData)) {
            prevData = null;
            ((IBeanView)curPane).onRefresh(new NodeData()); // clean up
            return;
        }

        NodeData nd = (NodeData)data;
        if (!"Refresh".equals(cmd) && prevData != null && 
              nd.getModelNodeId().equals(prevData.getModelNodeId()) &&
              nd.getName().equals(prevData.getName()) )
        {
            return;
        }
        nd = nd.myClone();
        
        prevData = nd;
        // Commands other than a click or "Refresh" show the item in the text pane without loading
        // its content.
        int paneType = 1024;
        if (ON_ITEM_CLICKED.equals(cmd) || "Refresh".equals(cmd)) {
            if (nd.getNodeType() == 4) {
                // A zip entry is read raw, and getZipfileData turns an HTML entry into type 18,
                // which selects the HTML pane.
                getZipfileData((ZipStore)nodeDoc.getDataObj(), nd, true);
                if (nd.getNodeType() == 18) paneType = 18;
            }
            else if (nd.getNodeType() == 16384) {
                // A database table item opens in the grid pane with up to maxRows rows.
                paneType = 2048;
                nd.setDataObj(getDbTableData(nd.getModelNodeId(), nd.getId()));
            }
            else if (nd.getNodeType() == 2048 || nd.getNodeType() == 32) {
                // Types 2048 and 32 select their pane directly; 32 is the command tree pane.
                paneType = nd.getNodeType();
            }
            else if (nd.getNodeType() == 16 || nd.getNodeType() == 64) {
                // For file items, the generic icon gets a notice, the HTML icon goes to the HTML
                // pane without downloading here, and other files are downloaded. A note1 size of
                // 3000000 exceeds the 2100000 limit and shows the download message instead. An
                // "inkra" extension sets edit mode 1.
                if (PaneMList.iconAny.equals(nd.getIcon())) {
                    nd.setDataObj("Not a text file");
                }
                else if (PaneMList.iconHtml.equals(nd.getIcon())) {
                    paneType = 18;
                }
                else {
                    int size = Converter.stringToInt(nd.getNote1(), 0);
                    if (size > 2100000) nd.setDataObj("The file is too big. Use download instead.");
                    else nd.setDataObj(getFileObject(nd.getId(), nd.getModelNodeId()));
                    String ext = StringUtil.getLastStrPart(nd.getModelNodeId(),".").toLowerCase();
                    if (ext.equals("inkra")) nd.setEditMode((byte) 1);
                }
            }
            if ("Refresh".equals(cmd)) {
                // On "Refresh", the chosen layout item overrides the pane type picked above.
                if ("Grid Layout".equals(item)) paneType = 2048;
                else if ("Text Layout".equals(item)) paneType = 1024;
            }
        }
        shufflePane(paneType);
        ((IBeanView)curPane).onRefresh(nd==null? new NodeData():nd);
    }

///////////////////////////////////////////////////////////////////////////////////////
// IDataView Implementation
///////////////////////////////////////////////////////////////////////////////////////
    public JComponent myView()
    {
        return this;
    }
    
    public JComponent cloneView()
    {
        // Returns a new, separate instance, not a copy of this pane's state.
        return new PaneListAndData();
    }
    
    public Vector getRelaventMenuItems()
    {
        return null;
    }


///////////////////////////////////////////////////////////////////////////////////////
// Private Function
///////////////////////////////////////////////////////////////////////////////////////
    static void getZipfileData(ZipStore zipstore, NodeData nd, boolean toRead)
    {
        // Stores the raw entry as the node's data. Its lower-cased extension decides the rest:
        // "cisco" sets edit mode 1, and "htm" or "html" (so "run.HTML" too) sets type 18.
        String fname = nd.getModelNodeId();
        Object obj = zipstore.getRawEntry(fname, toRead);
        nd.setDataObj(obj);
        String ext = StringUtil.getLastStrPart(fname,".").toLowerCase();
        if (ext.equals("cisco")) nd.setEditMode((byte) 1);
        else if (ext.equals("htm") || ext.equals("html")) nd.setNodeType(18);
    }

    /**
     * Only the mounted pane is flagged; the hidden panes are not.
     */
    void setPanesDirty(boolean dirty)
    {
        ((IBeanView)curPane).setDataChange(dirty);
    }

    /**
     * Swaps the bottom pane and keeps the divider where it was. 2048 maps to the table, 32 to
     * commands and 18 to HTML, and every other value maps to text. Because the raw value is
     * stored, going from 16 to 1024 remounts the text pane even though both map to it.
     */
    void shufflePane(int paneType)
    {
        if (curPaneType == paneType) return;
        locDivider = getDividerLocation();
        remove(curPane);
        curPaneType = paneType;
        if (curPaneType == 2048) curPane = paneDTable;
        else if (curPaneType == 32) curPane = mgmtCmds;
        else if (curPaneType == 18) curPane = paneHtml;
        else curPane = taData;
        add(curPane, JSplitPane.BOTTOM);
        setDividerLocation(locDivider);
    }

    /**
     * Reads the whole file into memory and returns a stream over its bytes. Any Throwable gives
     * null.
     */
    Object getFileObject(String rmoProxyId, String srcPath)
    {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            VbUtil.downloadFile(rmoProxyId, "DOWNLOAD_FILE", srcPath, baos);
            ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
            baos.close();
            return bais;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return null;
    }

    /**
     * Connects only when Dqa reports no connection, then reads at most maxRows rows of the table.
     * The wait logo is cleared on both paths. Returns the "data" table, or null on any failure.
     */
    DataTable getDbTableData(String dbName, String table)
    {
        try {
            MDIClient.setWaitLogo("Querying data from database "+dbName, table);
            String user = Janitor.getInstance().getRhUser();
            String pwd = Janitor.getInstance().getRhPwd(); 
            if (!Dqa.hasConnection()) {
                Dqa.connectDb("localhost", dbName, user, pwd);
            }
            String sql = "SELECT * FROM "+table+" LIMIT "+maxRows;
            DataSet ds = Dqa.querySql(sql);
            MDIClient.setWaitLogo(null, null);
            return ds.getTableObject("data");
        }
        catch(Throwable th) {
            MDIClient.setWaitLogo(null, null);
            th.printStackTrace();
            return null;
        }
    }    

///////////////////////////////////////////////////////////////////////////////////////
// GUI Initialization
///////////////////////////////////////////////////////////////////////////////////////
    public PaneListAndData()
    {
        try {
            // The persisted divider position is read before jbInit applies it.
            locDivider = Logger.getPersist(DIVIDER_LOCATION, locDivider);
            jbInit();
        } catch(Exception e)  {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception
    {
        setBorder(BorderFactory.createEmptyBorder());
         
        // Vertical split: the list on top and the content pane below.
        setOrientation(JSplitPane.VERTICAL_SPLIT);
        setDividerSize(4);
        setDividerLocation(locDivider); 
        
        add(scrollList, JSplitPane.TOP);
        add(taData, JSplitPane.BOTTOM);
        
        scrollList.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.white, SystemColor.control, Color.white, Color.darkGray));
        scrollList.setPreferredSize(new Dimension(10, 120));
        scrollList.setRequestFocusEnabled(true);
        taData.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.white, SystemColor.control, Color.white, Color.darkGray));
        // Only the text and table panes get this bevel border; the table pane gets it here because
        // shufflePane mounts it later.
        paneDTable.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.white, SystemColor.control, Color.white, Color.darkGray));
    }
}
