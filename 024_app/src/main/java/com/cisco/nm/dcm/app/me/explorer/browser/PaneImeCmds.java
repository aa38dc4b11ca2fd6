/*
 * Shows the commands that a node's metadata defines as a scrollable tree, one row per command,
 * with its description beside it and its parameter help opened on demand. onRefresh reads and
 * sorts the command names and collects each command's description. It also gathers each command's
 * nested help through getHelpList, keeping the longest key text and the longest value text it
 * sees. Those two texts size the tree's columns before the nodes are added. The widths are kept in
 * maxKeyLen and maxValueLen, which the inner tree reads when a node is first opened. toText walks
 * the same help structure to produce a plain-text listing instead of a view.
 */
package com.cisco.nm.dcm.app.me.explorer.browser;

import com.cisco.nm.dcm.app.me.library.apd.DataTree;
import com.cisco.nm.dcm.app.me.library.apd.NodeData;
import com.cisco.nm.dcm.app.me.library.guiobj.pane.DefaultScrollBean;
import com.cisco.nm.dcm.app.me.util.HandleLabel;
import com.cisco.nm.dcm.app.me.util.Util;
import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;

import java.awt.Color;
import java.awt.Font;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;

public class PaneImeCmds extends DefaultScrollBean 
{
    static final long serialVersionUID = 20050620123451L;
    
    /**
     * Flipped by expandAllNodes only when it is called with batch set, so repeated batch calls
     * alternate between expanding and collapsing.
     */
    boolean expandAll = false;
    PaneImeCmdsTree treeCmds = new PaneImeCmdsTree();
    

///////////////////////////////////////////////////////////////////////////////////////
// DataTree
///////////////////////////////////////////////////////////////////////////////////////
    public class PaneImeCmdsTree extends DataTree
    {
        /**
         * Builds the help panel only the first time a node opens, while the label has no
         * component, and reuses it on later opens. If building it throws, the stack trace is
         * printed and the super call is skipped for that open.
         */
        @Override
        public void onHandleOpen(String imeCmd, HandleLabel hl)
        {
            try {
                if (hl.getGuiComponent() == null) {
                    PaneImeCmdHelper helper = new PaneImeCmdHelper();
                    // The key column is narrowed by HandleLabel.TEXTW, and the same offset is
                    // passed to displayHelp. The widths come from the last onRefresh; before any
                    // refresh both fields are still 0.
                    helper.initialize(maxKeyLen-HandleLabel.TEXTW, maxValueLen);
                    helper.displayHelp((DataSet)hl.getData(), HandleLabel.TEXTW);
                    hl.setGuiComponent(helper);
                }
                super.onHandleOpen(imeCmd, hl);
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }


///////////////////////////////////////////////////////////////////////////////////////
//  implements IBeanView
///////////////////////////////////////////////////////////////////////////////////////
    @Override
    public boolean initialize(String id, Object data)
    {
        // A repeated initialize returns at once, so the mouse listeners are never added twice.
        if (isInitialized()) return true;
        super.initialize(id, data);
        if (data instanceof NodeDoc) {
            // The listener goes on both the scroll pane and the tree, so clicks on either one
            // reach the NodeDoc's mouse handler.
            addMouseListener(((NodeDoc)data).mouse);
            treeCmds.addMouseListener(((NodeDoc)data).mouse);
        }
        initialized = true;
        return true;
    }

    @Override
    public boolean onRefresh(Object data)
    {
        try {
            // Any argument that is not a NodeData keeps the node data from the previous refresh.
            if  (data instanceof NodeData) setMyNodeData((NodeData)data);

            // The tree is cleared before any early return, so a refresh that fails leaves an empty
            // tree.
            treeCmds.removeAllNodes();
            String modelId = getMyNodeData().getModelNodeId();
            if (modelId == null) return false;

            MDMObject metaData = Util.getDA().getNodeMetaData(modelId);
            if (metaData == null) return false;

            Vector vecCmds = Converter.objectArrayToVector(metaData.getCommandNames());
            if (vecCmds == null || vecCmds.size() < 1) return false;
            Collections.sort(vecCmds);

            DataSet dsCmds = new DataSet();
            // Both seeds are four characters long, so shorter text never replaces them. For
            // example, if the only commands are "ls" and "cd", maxKey stays "null" and the column
            // is still as wide as that seed.
            String maxKey="null";
            String maxValue="null";
            for (int v=0; v<vecCmds.size(); v++) {
                String cmd = vecCmds.get(v).toString();
                String desc = metaData.getDescription(new String[] {cmd});
                DataSet dsHelp = getHelpList(metaData, new String[] {cmd});
                if (maxKey.length() < cmd.length()) maxKey = cmd;
                if (desc != null && maxValue.length() < desc.length()) maxValue = desc;
                // getHelpList returns null when a command has no help, and then no parameters
                // are counted.
                Object[] params = dsHelp == null ? null : dsHelp.keySet().toArray();
                for (int i=0; params != null && i<params.length; i++) {
                    // Entries under SUBKEY hold the nested DataSets from getHelpList, so only
                    // direct parameters and their help text are measured, not deeper levels.
                    if (params[i].toString().startsWith(PaneImeCmdHelper.SUBKEY)) continue;
                    if (params[i].toString().length() > maxKey.length()) maxKey = params[i].toString();
                    Object help = dsHelp.get(params[i]);
                    // Each piece of the help text, split at SUBKEY, is measured on its own.
                    String[] arrHelp = Converter.stringToStringArray(help.toString(), PaneImeCmdHelper.SUBKEY);
                    for (int x=0; x<arrHelp.length; x++) {
                        if (arrHelp[x].length() > maxValue.length()) maxValue = arrHelp[x].toString();
                    }
                }
                // The description rides inside the key, joined by "||", and the second loop splits
                // it back out at that marker.
                if (desc != null && desc.length() > 0) cmd = cmd + "||" + desc;
                dsCmds.put(cmd, dsHelp);
            }

            HandleLabel hl = new HandleLabel();
            // The same monospaced bold font is set on the nodes later, so measuring with it gives
            // widths that fit the labels.
            hl.getKeyLabel().setFont(new java.awt.Font("Monospaced", Font.BOLD, 12));
            // Padding is added to both widths. For example, a measured key width of 200 gives
            // maxKeyLen 230, and a value width of 300 gives maxValueLen 310.
            maxKeyLen = hl.getKeyTextSize(maxKey).width+30;
            maxValueLen = hl.getValueTextSize(maxValue).width+10;
            Iterator itr = dsCmds.keySet().iterator();
            while (itr.hasNext()) {
                String key = itr.next().toString();
                String desc="", cmd=key;
                // Checking indexOf > 0 means a key without a description is used whole as the
                // command, with empty value text.
                if (key.indexOf("||") > 0) {
                    desc = StringUtil.getLastStrPart(key, "||");
                    cmd = StringUtil.getFirstStrPart(key, "||");
                }
                // The help DataSet, possibly null, becomes the node's data, which onHandleOpen
                // later casts back and passes to the helper.
                hl = treeCmds.addNode(cmd, dsCmds.get(key), maxKeyLen, maxValueLen);
                hl.setValueText(desc);
                hl.getKeyLabel().setFont(new java.awt.Font("Monospaced", Font.BOLD, 12));
            }
            validate();
            repaint();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Nothing is held that needs releasing.
     */
    @Override
    public boolean finalCleanup()
    {
        return true;
    }


///////////////////////////////////////////////////////////////////////////////////////
// Function
///////////////////////////////////////////////////////////////////////////////////////
    void expandAllNodes(boolean batch)
    {
        // A call with batch false re-applies the current state instead of toggling it.
        if (batch) expandAll = !expandAll;
        treeCmds.expandAllDtNodes(expandAll);
    }

    /**
     * Written by onRefresh and read by the inner tree whenever a node is first opened.
     */
    int maxKeyLen, maxValueLen; // for tree cells
    /**
     * Builds the help for a command path by recursion. Sorted subcommands map to their trimmed
     * help text, and any subcommand with further help also stores its own DataSet under SUBKEY
     * plus its name. The "<cr>" entry is skipped. Null means there is no help or the call failed,
     * and the recursion stops where getHelp gives nothing.
     */
    static DataSet getHelpList(MDMObject metaData, String[] path)
    {
        try {
            final String CR = "<cr>";
            Hashtable listHelp = null;
            // A failure from getHelp itself is treated as "no help" and prints nothing, unlike
            // failures later in the method.
            try {
                listHelp = metaData.getHelp(path);
            } catch (Exception e) {
                return null;
            }
            if (listHelp == null || listHelp.size() < 1) return null;

            Vector vecCmds = Converter.objectArrayToVector(listHelp.keySet().toArray());
            Collections.sort(vecCmds);
            DataSet dsHelp = new DataSet();
            // The child path is one element longer than the parent path. Only its last slot
            // changes per subcommand, so the recursive call for "a" gets the path plus "a".
            String[] subPath = new String[path.length+1];
            for (int v=0; v<path.length; v++) subPath[v] = path[v];
            for (int v=0; v<vecCmds.size(); v++) {
                String subCmd = vecCmds.get(v).toString();
                if (CR.equals(subCmd)) continue;
                String help = listHelp.get(subCmd).toString();
                // The raw help string is cut at the " desc=" and " prop=" markers before it is
                // stored.
                help = StringUtil.getLastStrPart(help, " desc=");
                help = StringUtil.getFirstStrPart(help, " prop=");
                dsHelp.put(subCmd, help);
                subPath[subPath.length-1] = subCmd;
                DataSet ds = getHelpList(metaData, subPath);
                if (ds != null && ds.size() > 0) dsHelp.put(PaneImeCmdHelper.SUBKEY+subCmd, ds);
            }
            return dsHelp;

        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }


///////////////////////////////////////////////////////////////////////////////////////
// Static Function
///////////////////////////////////////////////////////////////////////////////////////
    public static String toText(NodeData nd)
    {
        try {
            MDMObject metaData = Util.getDA().getNodeMetaData(nd.getModelNodeId());
            if (metaData == null) return "Retrieving MDMObject failed";
            Vector vecCmds = Converter.objectArrayToVector(metaData.getCommandNames());
            if (vecCmds == null || vecCmds.size() < 1) return "No commands";
            Collections.sort(vecCmds);

            DataSet dsCmds = new DataSet();
            StringBuffer sb = new StringBuffer();

            for (int v=0; v<vecCmds.size(); v++) {
                String cmd = vecCmds.get(v).toString();
                String desc = metaData.getDescription(new String[] {cmd});
                DataSet dsHelp = getHelpList(metaData, new String[] {cmd});
                if (desc != null && desc.length() > 0) cmd = cmd + "||" + desc;
                dsCmds.put(cmd, dsHelp);
            }

            Iterator itr = dsCmds.keySet().iterator();
            while (itr.hasNext()) {
                String key = itr.next().toString();
                String desc="", cmd=key;
                if (key.indexOf("||") > 0) {
                    desc = StringUtil.getLastStrPart(key, "||");
                    cmd = StringUtil.getFirstStrPart(key, "||");
                }
                sb.append("\n"+cmd+"\t"+desc+"\n");
                // A command whose help is null fails this check and gets only its header line.
                if (dsCmds.get(key) instanceof DataSet) {
                    DataSet subHelp = (DataSet)dsCmds.get(key);
                    appendSubHelp(sb, subHelp, "\t");
                    sb.append("\n");
                }
            }
            return sb.toString();

        } catch (Exception ex) {
            ex.printStackTrace();
            return Converter.stackTraceToString(ex, 1200);
        }
    }

    /**
     * Writes plain entries as indent, key, indent and value, for example "\tname\tHost name" with
     * one tab. SUBKEY entries are not printed themselves; their nested help is written recursively
     * with one more tab. A null DataSet adds nothing.
     */
    static void appendSubHelp(StringBuffer sb, DataSet dsHelp, String indent)
    {
        if (dsHelp == null) return;
        Iterator itr = dsHelp.keySet().iterator();
        while (itr.hasNext()) {
            String key = (String)itr.next();
            if (!key.startsWith(PaneImeCmdHelper.SUBKEY)) {
                sb.append(indent+key+indent+dsHelp.get(key).toString()+"\n");
                continue;
            }
            DataSet subHelp = (DataSet)dsHelp.get(key);
            appendSubHelp(sb, subHelp, indent+"\t");
        }
    }


///////////////////////////////////////////////////////////////////////////////////////
//  GUI Initialization
///////////////////////////////////////////////////////////////////////////////////////
    public PaneImeCmds()
    {
        // Layout errors are printed rather than thrown, so construction always completes.
        try {
            jbInit();
        } catch(Exception e)  {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception
    {
        // The tree becomes the viewport's view on a white background with no border.
        getViewport().setBackground(Color.white);
        setBorder(BorderFactory.createEmptyBorder());
        getViewport().add(treeCmds, null);
    }
}
