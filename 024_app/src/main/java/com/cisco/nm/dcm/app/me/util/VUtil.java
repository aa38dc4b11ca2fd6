/*
 * Static helpers and shared constants for the explorer application: node-type codes, status bit
 * masks, label strings, edit-mode flags and icons loaded once when the class initializes. It also
 * holds a few pieces of process-wide state (the MDI container and a common timer) and reaches the
 * rest of the app through Util's accessors for the main window, data access and messages. The tree
 * helpers take DataSets returned by queries and turn them into NodeData-backed Swing tree nodes,
 * changing the given sets as they go. The remaining methods are independent conversions (hex
 * strings, fonts, template paths) and integer-pixel geometry used to place connections and
 * rectangles on a canvas.
 */
package com.cisco.nm.dcm.app.me.util;

import com.cisco.nm.dcm.app.me.explorer.DlgLogin;
import com.cisco.nm.dcm.app.me.explorer.MeFrameBase;
import com.cisco.nm.dcm.app.me.explorer.container.StickyContainer;
import com.cisco.nm.dcm.app.me.library.apd.NodeData;
import com.cisco.nm.dcm.app.me.library.guiobj.tree.ScrollableTree;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataSet;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Timer;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.tree.DefaultMutableTreeNode;

public class VUtil
{
    /**
     * Window kind codes; BAREWINDOW and MDIWINDOW differ only by value and are meant to be
     * compared, not combined.
     */
    public static final byte BAREWINDOW = 0;
    public static final byte MDIWINDOW = 1;
    
    public static final byte TRACEOFF = 0;
    public static final byte TRACEON = 1;
    public static final byte TRACEVIEW = 2;

    /**
     * Negative sentinels kept outside the range of the node-type codes below, so they cannot
     * collide with a real type.
     */
    public static final byte ANYTHING = -1;
    public static final byte NOTHING = -2;

    // Node types
    public static final byte DOMAIN = 0;
    /**
     * Node-type codes as returned by NodeData.getNodeType(); isPrimitive and isExternal compare
     * against VSM, PORT, VLAN, XO and IOPORT directly.
     */
    public static final byte DMFOLDER = 1;
    public static final byte DMDOMAIN = 2;
    public static final byte DMGROUP = 3;
    public static final byte CD = 5;
    public static final byte XO = 6;
    public static final byte VSM = 7;
    public static final byte VRT = 11;
    public static final byte PORT = 12;
    public static final byte RACK = 13;
    public static final byte IOPORT = 14;
    public static final byte VLAN = 15;
    public static final byte VSS = 17;
    public static final byte CPS = 18;
    public static final byte CUSTOMER = 20;
    public static final byte ADMINMGMT = 21;

    public static final byte REPORT = 32;
    public static final byte SITE = 33;
    public static final byte ORGMGMT = 34;
    public static final byte ROLE = 35;
    public static final byte USER = 36;
    public static final byte ALARM = 37;
    public static final byte LOG = 38;
    public static final byte AUDIT = 39;
	public static final byte SYSTEM = 40;

    public static final byte CONTAINER = 50;
    public static final byte DECAL = 51;
    public static final byte EDGE = 52;
    
	public static final byte DISABLED = 125;
	
    // Status flags
    public static final int DOWN = 0;
    /**
     * DOWN, STATELESS and NONFINALIZED are all 0, so they can only be compared for equality; an
     * AND test against them is always false.
     */
    public static final int STATELESS = 0;
    /**
     * The non-zero status values are single bits (2, 1<<12, 1<<16, 1<<22, 1<<27), so several can
     * be OR-ed into one status word and tested independently with AND.
     */
    public static final int RACKCHILD = 1;
    public static final int PRIMITIVE = 2;

    public static final int NONFINALIZED = 0;
    public static final int FINALIZED = 4096;
    public static final int RUNNING = 65536;
    public static final int EXTERNAL = 4194304;
    public static final int TEMPORARY = 134217728;

    
    public static final String OFFLINE = "Offline";
    public static final String CANVAS = "View Workshop";
    public static final String CONFIG = "Configure";
    public static final String ACTIVATE = "Activate";
    public static final String DEACTIVATE = "Deactivate";
    public static final String DEASSIGN = "Deassign";
    public static final String ASSIGN = "Assign";
    public static final String REASSIGN = "Reassign";
    public static final String NEW = "New";
    public static final String OPEN = "Open";
    public static final String DELETE = "Delete";
    public static final String CUT = "Cut";
    public static final String COPY = "Copy";
    public static final String PASTE = "Paste";
    public static final String RENAME = "Rename";
    public static final String FIND = "Find";
    public static final String FINDNEXT = "Find Next";
    public static final String FILTER = "Filter";  
    public static final String ALL = "All";
    public static final String VIEWLOGBODY = "View Log Detail Only or All";
    public static final String TAGVER = "Tag a Version";
    public static final String SELECTALL = "Select All";
    public static final String SHOWGRID = "Show Grid";
    public static final String ADJUST = "Auto-adjust All Connections";
    public static final String ADJCENTER = "Adjust Connections by Centers";
    public static final String ADJPATH = "Adjust Connections by Closest Path";
    public static final String OTHERSIDE = "Relocate connection";
    public static final String ADDEDGE = "Connect";
    public static final String UPGRADE = "Upgrade";
    public static final String ROLLBACK = "Rollback";
    public static final String RESETPOS = "Reset Positions to Default";
    public static final String REPORTS = "System Reports";
    public static final String ALARMS = "Alarms";
    public static final String LOGS = "Logs";
    public static final String AUDITS = "Audits";
    public static final String STATS = "Stats";
    public static final String ADMIN = "Admin";
    public static final String ORGANIZATION = "Organization";
    public static final String ALLORG = "All Organizations";
    public static final String CHANGEPWD = "Change Password";
    public static final String VIEWBYORG = "View Racks by Organization";
    public static final String VIEWBYSPS = "View Racks by SPM Set";

    public static final String ADDVSM = "Add VSM...";
    public static final String REMOVEVSM = "Remove VSM";
    
    public static final String ADDXO = "Add Network Object...";
    public static final String REMOVEXO = "Remove Network Object";
    public static final String PRINT = "Print...";
    public static final String PORTADDR = "Port Info";
    
	public static final String SAVE = "Save";
	public static final String SAVEAS = "Save As...";
	public static final String DELETEVR = "Delete Non-provisioned Racks";	
    public static final String CLONETEMPL = "Clone Template...";
    
    public static final String EXPORT = "Export";
    public static final String SEARCH = "Search";  
    
    public static final String REFRESHCONFIG = "Refresh Config";
    public static final String REFRESHCANVAS = "Refresh Canvas";
    public static final String REFRESH = "Refresh";
    public static final String PREFERENCES = "Preferences";    
    public static final String PROPERTIES = "Properties";
    public static final String FONT = "Font";
    public static final String APPLYTO = "Apply to...";  
    public static final String VIEWAPPLIED = "View...";
    public static final String TRACERACK = "Trace Virtual Rack";
    public static final String TRACEOPTN = "Trace Options";
    public static final String ANALYZE = "Capture File";
    public static final String PAGELAYOUT = "Page Setup...";
    public static final String PREVIEW = "Print Preview";
    public static final String PING = "Ping...";
    public static final String MAGNIFIER = "Magnifier";
    public static final String CLOSEBACK = "Close Preview and go back";
    public static final String HELP = "Help";
    public static final String EXTPORT = "Virtual Rack Port";
    public static final String VSMSVC = "VSM Service";
    public static final String CPSSITE = "CPS";
    public static final String VSSBOX = "VSS";
    public static final String TEMPFOLDER = "Folder";
    public static final String VSSDOMAIN = "Domain";
    public static final String CUSTGROUP = "Group";
    public static final String XOBJECT = "Network Object";
    public static final String CDATA = "Shared Config";
    public static final String TEMPLATE = "Template";
    public static final String VSMSERVICE = "VSM";

    public static final String VIRTUALRACK = "Virtual Rack";
    public static final String USERROLE = "User and Role";
    public static final String USERS = "User";
    public static final String ROLES  = "Role";
	
	// flags for edit mode
    public static final byte FULLEDIT = 0;
    /**
     * Edit-mode codes are plain values in 0..7, one mode at a time, unlike the status bits above.
     */
    public static final byte DATAONLY = 1;
    public static final byte SELECTONLY = 2;
    public static final byte MOVEONLY = 3;
    public static final byte UPDATEONLY = 4;
    public static final byte RACKACTIVE = 5;
    public static final byte RACKINACTIVE = 6;
    public static final byte RACKCREATED = 7;

    public static final String SPSPREFIX = "SPM Set: ";
    public static final String TREEROOT = "Inkra";
    public static final String DETAIL = "More detail";
    public static final String SEPARATOR = "---";

    /**
     * Every icon below is built when VUtil is first loaded, so the first reference to any member
     * of this class loads all of these images.
     */
    public static final ImageIcon iconNonf = new ImageIcon(Util.getResourceName("images/icon/tab", "property.gif"));

    public static final ImageIcon iconFinalizedSmall = new ImageIcon(Util.getResourceName("images/icon/palette", "vrt_sm.gif"));
    public static final ImageIcon iconFinalizedLarge = new ImageIcon(Util.getResourceName("images/icon/palette", "vrt_lg.gif"));
    public static final ImageIcon iconNonFinalizedSmall = new ImageIcon(Util.getResourceName("images/icon/palette", "vrt_new_sm.gif"));
    public static final ImageIcon iconVssClose = new ImageIcon(Util.getResourceName("images/icon/palette", "vssClose.gif"));
    public static final ImageIcon iconVssOpen = new ImageIcon(Util.getResourceName("images/icon/palette", "vssOpen.gif"));
    public static final ImageIcon iconVssDown = new ImageIcon(Util.getResourceName("images/icon/palette", "vss_down.gif"));

    public static final ImageIcon iconRole = new ImageIcon(Util.getResourceName("images/icon/palette", "role.gif"));
    public static final ImageIcon iconUser = new ImageIcon(Util.getResourceName("images/icon/palette", "user.gif"));
    public static final ImageIcon iconAlarm = new ImageIcon(Util.getResourceName("images/icon/palette", "alarm.gif"));
    public static final ImageIcon iconLog = new ImageIcon(Util.getResourceName("images/icon/palette", "log.gif"));
    public static final ImageIcon iconAudit = new ImageIcon(Util.getResourceName("images/icon/palette", "audit.gif"));
    public static final ImageIcon iconOrgOpen = new ImageIcon(Util.getResourceName("images/icon/palette", "orgOpen.gif"));
    public static final ImageIcon iconOrgClose = new ImageIcon(Util.getResourceName("images/icon/palette", "orgClose.gif"));
    public static final ImageIcon iconSystem = new ImageIcon(Util.getResourceName("images/icon/palette", "system.gif"));
    public static final ImageIcon iconCustomer = new ImageIcon(Util.getResourceName("images/icon/palette", "customer.gif"));


    public static final ImageIcon iconUnassignedSmall = new ImageIcon(Util.getResourceName("images/icon/palette", "vr_unassigned_sm.gif"));
    public static final ImageIcon iconVrCreatedSmall = new ImageIcon(Util.getResourceName("images/icon/palette", "vr_created_sm.gif"));
    public static final ImageIcon iconVrActiveSmall = new ImageIcon(Util.getResourceName("images/icon/palette", "vr_active_sm.gif"));
    public static final ImageIcon iconVrInactiveSmall = new ImageIcon(Util.getResourceName("images/icon/palette", "vr_inactive_sm.gif"));
    public static final ImageIcon iconVrActiveLarge = new ImageIcon(Util.getResourceName("images/icon/palette", "vr_active_lg.gif"));
    public static final ImageIcon iconVrInactiveLarge = new ImageIcon(Util.getResourceName("images/icon/palette", "vr_inactive_lg.gif"));

    public static final ImageIcon iconXPort = new ImageIcon(Util.getResourceName("images/icon", "xport.gif"));
    public static final ImageIcon iconXPortConnected = new ImageIcon(Util.getResourceName("images/icon", "xportConnected.gif"));
    public static final ImageIcon iconVsmPort = new ImageIcon(Util.getResourceName("images/icon/tab", "decalPort.gif"));

    public static final ImageIcon iconDefSmall = new ImageIcon(Util.getResourceName("images/icon/palette", "dsm_sm.gif"));
    public static final ImageIcon iconDefLarge = new ImageIcon(Util.getResourceName("images/icon/palette", "dsm_lg.gif"));
    public static final ImageIcon iconTagged = new ImageIcon(Util.getResourceName("images/icon/palette", "tagged_sm.gif"));
    public static final ImageIcon iconUnTagged = new ImageIcon(Util.getResourceName("images/icon/palette", "untagged_sm.gif"));
    /**
     * Public, mutable table shared by every caller of the class.
     */
    public static Hashtable jarIconList = new Hashtable();

    /**
     * Process-wide MDI container; stays null until setMDIClient is called, so callers of
     * getMDIClient must handle null.
     */
    static StickyContainer mdiClient = null;
    public static StickyContainer getMDIClient()
    {
        return mdiClient;
    }

    public static void setMDIClient(StickyContainer mdi)
    {
        mdiClient = mdi;
    }

    public static MeFrameBase getMainFrame()
    {
        // Returns null, not an exception, when the main window is missing or is some other window
        // type.
        return Util.getMainWindow() instanceof MeFrameBase
            ? (MeFrameBase)(Util.getMainWindow()) : null;
    }

    public static String getCpsName()
    {
        return DlgLogin.hostName;
    }

    /**
     * One java.util.Timer for the whole application, created at class load; its tasks all run one
     * after another on the timer's single background thread, so a slow task delays every other
     * scheduled task.
     */
    static Timer timer = new Timer();

    public static Timer getCommonTimer()
    {
        return timer;
    }

    /**
     * The VSM node type counts as primitive whatever its status; any other node needs the
     * PRIMITIVE bit set in its status word.
     */
    public static boolean isPrimitive(NodeData nodeData)
    {
        if (nodeData == null)
        {
            return false;
        }
        
        if (nodeData.getNodeType() == VSM)
        {
            return true;
        }

        return (nodeData.getStatus() & PRIMITIVE) > 0;
    }

    public static boolean isExternal(NodeData nodeData)
    {
        if (nodeData == null)
        {
            return false;
        }

        // The four listed port, VLAN and network-object types are external by type; any other node
        // needs the EXTERNAL status bit.
        return nodeData.getNodeType() == PORT
            || nodeData.getNodeType() == VLAN
            || nodeData.getNodeType() == XO
            || nodeData.getNodeType() == IOPORT
            || (nodeData.getStatus() & EXTERNAL) > 0;
    }

    /**
     * Create unique modelNodeId
     */
    public static String createUniqueModelNodeId(String parId, String seed)
    {
        // The seed is first converted to an id, then tried as is; on a clash a counter starting at
        // 1 is appended, so if "abc" and "abc1" exist under parId the result is "abc2". Each
        // attempt is a separate existence check through the data access layer.
        int ndx = 0;
        seed = Util.convertMmNameToMmId(seed);
        String id = seed;

        while (Util.getDA().checkNodeExist(parId + "/" + id))
        {
            id = seed + String.valueOf(++ndx);
        }

        return id;
    }

    /**
     * Find the full UDM path of the specified component id
     * in this DM container of the specified parent model id.
     *
     */
    public static String findComponentPath(String parentId, String containerModelId, String componentId)
    {
        // Returns null when the query fails, but "" when the query works and no path lists the
        // component, so callers can tell the two cases apart.
        DataSet ds = Util.query(parentId, "show", containerModelId, "Finding component path fail.");

        if (ds == null)
        {
            return null;
        }

        Iterator itr = ds.keySet().iterator();
        String path;
        Vector vecComp;
        Object obj;

        // Each key of the result set is a path and its value, when it is a Vector, lists the
        // component ids under that path; the first match in the set's iteration order wins.
        while (itr.hasNext())
        {
            path = itr.next().toString();
            obj = ds.get(path);

            if (obj != null && (obj instanceof Vector))
            {
                vecComp = (Vector)(ds.get(path));

                if (vecComp.contains(componentId))
                {
                    // Normalizes the path to have no leading slash and exactly one trailing slash,
                    // e.g. "/a/b" with "c" gives "a/b/c"; an empty or "/" path gives just the
                    // component id.
                    if (path.startsWith("/")) path = path.substring(1);
                    if (path.length() > 0 && !path.endsWith("/")) path = path + "/";
                    return path + componentId;
                }
            }
        }

        return "";
    }

    /**
     * Update name of the given tree node in ScrollableTree.
     */
     public static void updateTreeNodeName(ScrollableTree sTree, String parentId, String componentId, String newCompId)
     {
         // With a componentId, the parent node is located first and the component is looked up
         // beneath it; with a null componentId the parent node itself is renamed.
         if (sTree == null) return;

        try
        {
            DefaultMutableTreeNode node = null;

            if (componentId != null)
            {
                node = Util.getTreeNodeById(parentId, sTree.getHostTreeRoot());

                if (node != null)
                {
                    node = Util.getTreeNodeAtLevel(componentId, node, null);
                }
            }
            else
            {
                node = Util.getTreeNodeById(parentId, sTree.getHostTreeRoot());
            }

            if (node != null)
            {
                ((NodeData)node.getUserObject()).setName(newCompId);
                // Reloading only this node tells the tree model to redraw the changed label
                // without rebuilding the rest of the tree.
                sTree.getTreeModel().reload(node);
            }
        }
        catch(Exception e)
        {
            // Any failure during lookup or renaming is printed and swallowed, so the caller is not
            // told whether the rename happened.
            e.printStackTrace();
        }
    }

    /**
     * Build the folder tree under the given node.
     * Components listed by the folder are resolved through dsVsm,
     * their child components are taken from dsXo.
     */
    public static void setupTreeBranch(String vrtFolder, DefaultMutableTreeNode treeRoot,
        DataSet dsVrtd, DataSet dsVsm, DataSet dsXo)
    {
        try
        {
        
            if (dsVrtd == null)
            {
                return;
            }

            // The folder's own entry is removed from dsVrtd, so the caller's DataSet is emptied as
            // the branch is built.
            NodeData ndTmp = (NodeData)(dsVrtd.get(vrtFolder));
            dsVrtd.remove(vrtFolder);

            // A direct subfolder's model id is this folder's id plus "/" plus a name with no
            // further "/": for dmTag "vr/", "vr/f1" qualifies and "vr/f1/f2" is left to the
            // recursive call for "f1".
            String dmTag = ndTmp.getModelNodeId() + "/";
            int len = dmTag.length();
            // The values are copied to an array first because the recursive calls remove entries
            // from dsVrtd while this loop runs.
            Object[] keys = dsVrtd.values().toArray();
            DefaultMutableTreeNode tmpNode;

            for (int ndx = 0; ndx < keys.length; ndx++)
            {
                NodeData ndFolder = (NodeData)(keys[ndx]);
                if (ndFolder.getModelNodeId().length() > len
                    && ndFolder.getModelNodeId().startsWith(dmTag))
                {
                    String folderName = ndFolder.getModelNodeId().substring(len);
                    
                    // Only direct sub folders
                    if (folderName.indexOf("/") < 0)
                    {
                        tmpNode = new DefaultMutableTreeNode(ndFolder);
                        treeRoot.add(tmpNode);
                        setupTreeBranch(folderName, tmpNode, dsVrtd, dsVsm, dsXo);
                    }
                }
            }

            // Resolve the component ids to node data, then sort them
            Vector vec = ndTmp.getVector();
            
            // Folders with no component vector, or no component set to resolve against, end here
            // with only their subfolders attached.
            if (dsVsm == null || vec == null || vec.size() < 1)
            {
                return;
            }
            
            NodeData ndVsm = null;
            String vsmId;
            
            DefaultMutableTreeNode nodeVsm;

            for (int ndx = 0; ndx < vec.size(); ndx++)
            {
                // The folder's vector is changed in place: each component id is replaced by its
                // NodeData from dsVsm, so after this call it holds NodeData objects, not ids. A
                // model id not yet set defaults to this folder's id plus the component id.
                vsmId = vec.get(ndx).toString();
                ndVsm = (NodeData)(dsVsm.get(vsmId));

                if (ndVsm.getModelNodeId() == null)
                {
                    ndVsm.setModelNodeId(dmTag + vsmId);
                }

                vec.setElementAt(ndVsm, ndx);
            }

            // Sorting happens after resolution because NodeDataComparator compares NodeData
            // objects, not the raw ids.
            Collections.sort(vec, new NodeDataComparator());

            Object[] xoKeys;
            String xoPrefix;
            String xoKey;
            NodeData ndXo;

            for (int ndx = 0; ndx < vec.size(); ndx++)
            {
                ndVsm  = (NodeData)(vec.get(ndx));
                nodeVsm = new DefaultMutableTreeNode(ndVsm);
                treeRoot.add(nodeVsm);

                // Add the child components whose ids start with this component's id
                if (dsXo != null)
                {
                    // The keys are copied fresh for each component because entries taken below are
                    // removed from dsXo; a child taken here is therefore never attached to a later
                    // component.
                    xoKeys = dsXo.keySet().toArray();
                    // Children are matched by key prefix, e.g. component id "v1" claims keys
                    // "v1/p0" and "v1/p1"; a child without a model id inherits the component's.
                    xoPrefix = ndVsm.getId() + "/";

                    for (int g = 0; g < xoKeys.length; g++)
                    {
                        xoKey = xoKeys[g].toString();

                        if (xoKey.startsWith(xoPrefix))
                        {
                            ndXo = (NodeData)(dsXo.get(xoKey));

                            if (ndXo.getModelNodeId() == null)
                            {
                                ndXo.setModelNodeId(ndVsm.getModelNodeId());
                            }

                            nodeVsm.add(new DefaultMutableTreeNode(ndXo));
                            dsXo.remove(xoKey);
                        }
                    }
                }
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            // Any exception ends the branch, is printed, and is reported with a message naming the
            // folder; tree nodes already added stay in the tree.
            Util.getGA().showMsg(0, 0, "Building VRT tree node " + vrtFolder + " fail.", null);
        }
    }

    /**
     * Set defined icons for rack graph node.
     *
     */
    public static void setDefinedIcons(NodeData nodeData, boolean isFinalized)
    {
        // Finalized racks get both a small and a large icon; non-finalized racks get the small
        // variant and a null large icon.
        ImageIcon icon = isFinalized ? iconFinalizedSmall : iconNonFinalizedSmall;
        ImageIcon icon2 = isFinalized ? iconFinalizedLarge : null;

        nodeData.setIcon(icon);
        nodeData.setIcon2(icon2);
    }


    /**
     * Build icon for non-finalized rack.
     */
    public static ImageIcon createNonFinalizedIcon(ImageIcon img)
    {
        int wdth = img.getIconWidth();
        int hght = img.getIconHeight();
        // The new image is 11 pixels wider than the given icon and the same height: iconNonf is
        // drawn at the left edge and the icon is drawn starting at x = 11. For a 16x16 icon the
        // result is 27x16.
        BufferedImage bufImg = new BufferedImage(wdth + 11, hght, 2);
        Graphics g = bufImg.getGraphics();

        g.drawImage(VUtil.iconNonf.getImage(), 0, 0, img.getImageObserver());
        g.drawImage(img.getImage(), 11, 0, img.getImageObserver());

        return new ImageIcon(bufImg);
    }

    public static void toBeDeveloped()
    {
        Util.getGA().showMsg(
            1, 0, "TBD in next release", null);
    }

    public static void writeStatusBar1(String msg)
    {
        Util.getGA().writeStatusBar(1, msg, null);
    }

    public static String byteArrayToHexString(byte[] bArr)
    {
        try
        {
            StringBuffer sb = new StringBuffer();

            int v;
            for (int ndx = 0; ndx < bArr.length; ndx++)
            {
                // Masking with 0xff maps the signed byte into 0..255, and values below 16 get a
                // leading zero so every byte takes exactly two digits: {10, (byte)0xFF} gives
                // "0aff". Digits come out lowercase.
                v = bArr[ndx] & 0xff;
                if (v < 16)
                {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(v));
            }

            return sb.toString();
        }
        catch (Exception e)
        {
            // Any exception, such as a null array, is printed and the method returns null.
            e.printStackTrace();
        }

        return null;
    }

    public static byte[] hexStringToByteArray(String str)
    {
        try
        {
            // Two characters make one byte, so an odd trailing character is ignored: "0aff" gives
            // {10, -1} and "0af" gives {10}. Upper- and lowercase digits both parse.
            byte[] bArr = new byte[str.length() / 2];

            for (int ndx = bArr.length - 1; ndx >= 0; ndx--)
            {
                int v = Integer.parseInt(str.substring(2 * ndx, 2 * ndx + 2), 16);
                bArr[ndx] = (byte)v;
            }

            return bArr;
        }
        catch (Exception e)
        {
            // A non-hex pair or a null string ends here and returns null; no partly filled array
            // is returned.
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Parse a string to get font style and size.
     * @param String nameStyleSize
     * @return Font
     */
    public static Font getFont(String nameStyleSize)
    {
        // Input is "name,style,size" separated by commas, e.g. "Courier,1,14"; any missing part
        // keeps its default, so "" or "Courier" yields plain 12-point text. The style and size
        // tokens are converted with Converter.stringToInt, with the current default as its second
        // argument.
        String name = "Arial";
        int style = Font.PLAIN;
        int size = 12;
        StringTokenizer tok = new StringTokenizer(nameStyleSize, ",");
        if (tok.hasMoreTokens()) {
            name = tok.nextToken().trim();
        }
        if (tok.hasMoreTokens()) {
            style = Converter.stringToInt(tok.nextToken().trim(), style);
        }
        if (tok.hasMoreTokens()) {
            size = Converter.stringToInt(tok.nextToken().trim(), size);
        }
        return new Font(name, style, size);
    }

    /**
     * Take the last segment of the tree path and turn its dots into slashes.
     * Ex. "a/site.site1" -> "site/site1"
     * @param String treePath
     * return String file dir path
     */
    public static String convertTemplatePath(String treePath)
    {
        // Only the text after the last '/' is used, so "a/b/site.site1" and "site.site1" both give
        // "site/site1".
        int ndx = treePath.lastIndexOf('/');

        if (ndx < 0)
        {
            return treePath.replace('.', '/');
        }

        treePath = treePath.substring(ndx + 1);
        return treePath.replace('.', '/');
    }
    
    /**
     * Creates a rectangle from two points.
     * @param sPt
     * @param ePt
     * @return Rectangle
     */
    public static Rectangle createRectangle(Point sPt, Point ePt)
    {
        // Uses the smaller coordinates as the corner and the absolute differences as the size, so
        // the result is the same whichever corner the drag started from: (10,20) and (4,5) give
        // x=4, y=5, width=6, height=15.
        return new Rectangle(Math.min(sPt.x, ePt.x), Math.min(sPt.y, ePt.y),
            Math.abs(sPt.x - ePt.x), Math.abs(sPt.y - ePt.y));
    }
    
    /**
     * Get the intersect point of rectangle rect and line from Point sp and Point ep.
     * 
     * @param Rectangle rect,
     * @param Point sp, ep.
     * @return point if intersects; null if no intersection.
     */
    public static Point getLineRectIntersect(Rectangle rect, Point sp, Point ep)
    {
    	Point pt = null;
    	
    	// If any of the rectangle side intersects with line.
    	if ((pt = intersect(rect.x, rect.y, rect.x, rect.y + rect.height, sp.x, sp.y, ep.x, ep.y)) != null)
    	{
    		return pt;
    	}
    	
    	if ((pt = intersect(rect.x, rect.y + rect.height, rect.x + rect.width, rect.y + rect.height,
    			sp.x, sp.y, ep.x, ep.y)) != null)
    	{
    		return pt;
    	}
    	
    	if ((pt = intersect(rect.x + rect.width, rect.y + rect.height, rect.x + rect.width, rect.y,
    			sp.x, sp.y, ep.x, ep.y)) != null)
    	{
    		return pt;
    	}
    	
    	if ((pt = intersect(rect.x, rect.y, rect.x + rect.width, rect.y,
    			sp.x, sp.y, ep.x, ep.y)) != null)
    	{
    		return pt;
    	}
    	
    	return pt;
    }
    
    /**
     * Find the point of intersection of the two given segments AB and CD.
     */
     public static Point intersect(int xa, int ya, int xb, int yb, int xc, int yc, int xd, int yd)
     {
		// If intersection exists, the result point will be(px, py)
		double denom = (xb - xa) * (yd - yc) - (yb - ya) * (xd - xc);
		// Points on AB are A + r(B-A) and points on CD are C + s(D-C); r and s come from the same
		// denominator, which is zero when the segments are parallel.
		double rnum = (ya - yc) * (xd - xc) - (xa - xc) * (yd - yc);	
	
		//  No denominator means parallel lines.  
		if (denom == 0)
		{
			// No numerator means that the two lines are collinear.  
			if (rnum == 0)
			{
				// For collinear segments one endpoint of AB is returned without computing an
				// overlap: B when, moving along AB in x, B lies before C or D, otherwise A. Only x
				// coordinates take part in this choice.
				if ((xa < xb && (xb < xc || xb < xd)) || (xa > xb && (xb > xc || xb > xd)))
				{
					return new Point(xb, yb);
				}
				else
				{
					return new Point(xa, ya);
				}

			}
			return null;
		}    
 
		double r = rnum / denom;
		double snum = (ya - yc) * (xb - xa) - (xa - xc) * (yb - ya);
		double s = snum / denom;
    
		// Both parameters must lie in 0..1 for the crossing to be on both segments. Example:
		// A(0,0) B(10,10) C(0,10) D(10,0) gives denom -200, rnum -100, snum -100, so r = s = 0.5
		// and the point is (5,5). Coordinates are truncated toward zero by the int cast.
		if ((0.0 <= r && r <= 1.0) && (0.0 <= s && s <= 1.0))
		{
			int px = (int)(xa + ((double)(xb - xa)) * r);
			int py = (int)(ya + ((double)(yb - ya)) * r);
			return new Point(px, py);
		}    
		
		return null;
     }
     
    /**
     * Finds the nearest distance from point (xc, yc) to segment AB;
     * Double.MAX_VALUE if the projection falls outside the segment.
     */
    public static double distanceFromLine(int xa, int ya, int xb, int yb, int xc, int yc) 
    {
    	// r is the projection of C onto AB as a fraction of AB's length: the dot product of (C-A)
    	// and (B-A) divided by the squared length. Only the part of the line between A and B
    	// counts.
    	int xdiff = xb - xa;
    	int ydiff = yb - ya;
    
    	long l2 = xdiff * xdiff + ydiff * ydiff;
    
    	if (l2 == 0) 
    	{
    		// A zero-length segment falls back to the distance from A to C, which length truncates
    		// to a whole number.
    		return length(xa, ya, xc, yc);
    	}
   
        double rnum = (ya - yc) * (ya - yb) - (xa - xc) * (xb - xa);
        double r = rnum / l2;
   
        // A projection before A or past B gives Double.MAX_VALUE, not the distance to the nearer
        // endpoint. Example: A(0,0) B(10,0): C(5,3) gives r = 0.5, foot (5,0), distance 3; C(15,3)
        // gives r = 1.5 and Double.MAX_VALUE.
        if (r < 0 || r > 1)
        {
            return Double.MAX_VALUE;
        }
   
        double xi = (double)xa + r * (double)xdiff;
        double yi = (double)ya + r * (double)ydiff;
   
        double xd = xc - xi;
        double yd = yc - yi;
   
        return Math.sqrt(xd * xd + yd * yd);
    }
     
    public static long length2(int x1, int y1, int x2, int y2) 
    {
        // Squared distance, computed in int and then widened to long; (0,0) to (3,4) gives 25.
        return (x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1);
    }

    public static long length(int x1, int y1, int x2, int y2) 
    {
        // The square root is truncated, not rounded: (0,0) to (3,4) gives 5, (0,0) to (1,1) gives
        // 1.
        return (long) Math.sqrt(length2(x1, y1, x2, y2));
    }

    /**
     * Check the edge location of one rectangle on the given other rectangle.
     * @param Rectangle rectMe.
     * @param Rectangle rectFrame.
     * @param border distances: 
     *         int distL - distance to left side.
     *         int distR - distance to right side.
     *         int distT - distance to top side.
     *         int distB - distance to bottom side.
     * @return int : 8  -  1  -  2
     *               |           |
     *               7     0     3
     *               |           |
     *               6  -  5  -  4
     *
     *                    11   (out of frame)
     **/
    public static int getRectOnFrameLocation(Rectangle rectMe, Rectangle rectFrame, int distL, int distR, int distT, int distB)
    {
        // unit is Pixel.

        int meL = rectMe.x;
        int meR = rectMe.x + rectMe.width;
        int meT = rectMe.y;
        int meB = rectMe.y + rectMe.height;

        int frL = rectFrame.x;
        int frR = rectFrame.x + rectFrame.width;
        int frT = rectFrame.y;
        int frB = rectFrame.y + rectFrame.height;

        int ret = 11; // Here means: out of frame.

        // Edges only touching the frame count as inside; 11 is returned only when the rectangles
        // are fully apart.
        if (meR < frL || meL > frR || meB < frT || meT > frB)    // Out of frame.
        {
            return ret;
        }

        // Left side
        if (meL < (frL + distL))
        {
            ret = 7;
            if (meT < frT)						// up
            {
                ret = 8;
            }
            else if (meB > frB)					// down
            {
                ret = 6;
            }
        }
        // Right side
        else if (meR > (frR - distR))
        {
            ret = 3;
            if (meT < frT)						// up
            {
                ret = 2;
            }
            else if (meB > frB)					// down
            {
                ret = 4;
            }
        }
        else // Top or bottom side
        {
            // Reached only when the rectangle is clear of both side bands. Example with frame
            // (0,0,100,100) and all distances 10: (5,40,20,20) gives 7, (50,-5,10,10) gives 1,
            // (95,95,10,10) gives 4, and (40,40,20,20) gives 0.
            ret = 0;
            if (meT < (frT + distT))
            {
                ret = 1;
            }
            else if (meB > (frB - distB))
            {
                ret = 5;
            }
        }

        return ret;
    }
}
