/*
 * Builds the data behind a browser view: tree branches as XML or TreeNode arrays, list-pane
 * entries as ListNode arrays, and database table listings and query text. Node ids are slash
 * paths, and the first segment (the category) picks the source: generator names, the event hub
 * directory, circular buffers, data-access nodes, or lifeline scripts named category + ".txt".
 * getChildren feeds both getTreeBranch and callers directly, and getListNodes uses the same
 * category rules for the selected node. Filesystem folders are listed only after isInsideDir or
 * isLifelineFolder accepts the path. Failures are logged and surface as a null result.
 */
package com.cisco.nm.dcm.wme.me.browser;

import com.cisco.nm.dcm.cs.ems.ese.EseUtil;
import com.cisco.nm.dcm.cs.ems.ese.db.EseDbUtil;
import com.cisco.nm.dcm.cs.framework.appbase.common.AlphanumericComparator1;
import com.cisco.nm.dcm.cs.framework.db.Janitor;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.platform.lifeline.InfGenerator;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.net.webmadeye.WebMadeye;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.ShellCmd;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.cs.platform.util.buffer.CircularBuffer;
import com.cisco.nm.dcm.cs.platform.util.buffer.CircularBufferManager;
import com.cisco.nm.dcm.rmo.server.lifeline.GeneratorUtil;
import com.cisco.nm.dcm.wme.me.MeUtil;
import com.cisco.nm.dcm.wme.me.WmadEye;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * To get tree and list node information
 */
public class NodeLib
{
	static final String myId = "NodeLib";
	/**
	 * Keys are every generator name except hot_fix and become the root's children; the "/" values
	 * are never read in this file, only the key set.
	 */
	static Hashtable<String, String> dirMap = new Hashtable<String, String>();
    static{
    	for (InfGenerator.Generator g : InfGenerator.Generator.values()) {
    		// skip hot_fix
    		if (!InfGenerator.Generator.hot_fix.equals(g)) {
    			dirMap.put(g.name(), "/");
    		}
		}
    }

	/**
	 * @param pid parent node id
	 * @return branches of pid can prepared up to 2 level
	 */
	public String get2LevelBranches(String pid)
	{
		// If pid has no children, the result is just the XML declaration line, because
		// getTreeBranch appends nothing for a leaf.
		StringBuffer xml = new StringBuffer();
		xml.append("<?xml version=\"1.0\"?>\n");
		getTreeBranch(pid, xml, true);
		return xml.toString();
	}
	
	/**
	 * if pid is leaf, return xml as empty
	 * @param pid
	 * @param xml
	 * @param goDeeper
	 * @return false if pid is leaf
	 */
	private boolean getTreeBranch(String pid, StringBuffer xml, boolean goDeeper)
	{
		// A null or empty child array counts as a leaf; the false result is not used by the
		// callers here, which rely only on what was appended to xml.
		TreeNode[] nodes = getChildren(pid);
		if (nodes==null || nodes.length<1)
			return false;		
		xml.append("<branch parid=\"" + xmlEscape(pid) + "\">\n");
		TreeNode node;
        for (int i=0; nodes!=null && i<nodes.length; i++) {
            node = nodes[i];
            xml.append("<node " + 
    				 "id=\"" + xmlEscape(node.getId()) + "\" " +
    				 "name=\"" + xmlEscape(node.getName()) + "\" " +
    				 "url=\"" + xmlEscape(node.getUrl()) + "\" " +
    				 "target=\"" + xmlEscape(node.getTarget()) + "\" " +
					 "tooltip=\"" + xmlEscape(node.getTooltip()) + "\" " +
					 "icon=\"" + xmlEscape(node.getIcon()) + "\" " +
					 "iconOpen=\"" + xmlEscape(node.getIconOpen()) + "\">\n");
            // prepare 1 more level when initializing the tree
            if (goDeeper)
            	getTreeBranch(node.getId(), xml, false);
    		// The node is closed after the nested call, so a child's branch element sits inside
    		// its parent's node element.
    		xml.append("</node>\n");
        }
		xml.append("</branch>\n");
        return true;
	}

	/**
	 * pid is the root id of a branch
	 * @param pid branch id of a tree
	 */
	public TreeNode[] getChildren(String pid)
	{
		// A temporary parent is built with the last path segment as its name; hasChild set on it
		// by the other overload is discarded here.
		TreeNode parNode = new TreeNode(pid, StringUtil.getLastStrPart(pid, "/"), null);
		return getChildren(parNode);
	}

	/**
	 * Adds one child per immediate subdirectory, with id pid + "/" + dirName; plain files are
	 * ignored and a missing or unreadable folder adds nothing, since listFiles then returns null.
	 */
	private void getFolderBranch(String pid, String subdir, Vector<TreeNode> subs, TreeNode parNode) {
		subdir = subdir.replace('\\', '/');
        File dirs[] = (new File(subdir)).listFiles();
        for (int i=0; dirs!=null && i<dirs.length; i++) {
        	if (dirs[i].isDirectory())
        	{
        		TreeNode node = new TreeNode(pid + "/" + dirs[i].getName(), dirs[i].getName());
        		subs.add(node);
        		parNode.hasChild = true;
        	}
        }
	}

	/**
	 * Escaping '&' first keeps the entities added by later replacements from being escaped again,
	 * e.g. a<"b becomes a&lt;&quot;b; a null value becomes the text "null".
	 */
	private static String xmlEscape(Object value) {
		String s = String.valueOf(value);
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

	/**
	 * Canonical paths resolve ".." and links before comparing, and the trailing separator stops
	 * /data/hub2 from matching base /data/hub; the base itself also counts as inside.
	 */
	private static boolean isInsideDir(String base, String path) throws IOException {
		String baseDir = new File(base).getCanonicalPath();
		String target = new File(path).getCanonicalPath();
		String prefix = baseDir.endsWith(File.separator) ? baseDir : baseDir + File.separator;
		return target.equals(baseDir) || target.startsWith(prefix);
	}

	/**
	 * True when any copy-folder command with a non-empty argument in the category's script
	 * contains subdir, so only folders the script exports can be browsed.
	 */
	private boolean isLifelineFolder(String category, String subdir) throws IOException {
		GeneratorUtil.CMD cmds[] = GeneratorUtil.getScriptCmds(category + ".txt", null);
		for (int i=0; cmds!=null && i<cmds.length; i++) {
			if ("copy-folder".equals(cmds[i].cmd) && cmds[i].arg != null && cmds[i].arg.length() > 0
					&& isInsideDir(cmds[i].arg.replace('\\', '/'), subdir.replace('\\', '/')))
				return true;
		}
		return false;
	}

	/**
	 * Each child name from the data-access layer becomes pid + "/" + name; under /device the audit
	 * and discovery children are skipped.
	 */
	private void getRmoBranch(String pid, String nodeId, Vector<TreeNode> subs, TreeNode parNode) {
		String[] nodes =  MeUtil.getDA().listChildNodes(nodeId);

	    //Must filter out audit and discovery nodes from /device level
		for (int i=0; nodes!=null && i<nodes.length; i++) {
			if(nodeId.equals("/device") && ("audit".equals(nodes[i]) || "discovery".equals(nodes[i]))) {
				continue;
			}
    		subs.add(new TreeNode(pid + "/" + nodes[i], nodes[i]));
    		parNode.hasChild = true;
        }
	}
	
	/**
	 * given a parent node, return its children in a TreeNode[]
	 * @param parNode parent node
	 * @return an array of node in TreeNode type, null = no child
	 */
	public TreeNode[] getChildren(TreeNode parNode)
	{
        try {
            String pid = parNode.getId();
    		// The category is the first id segment, e.g. "/Events/a/b" gives "Events" and "/"
    		// gives "/".
    		String category = TreeNode.getCategory(pid);
    		Vector<TreeNode> subs = new Vector<TreeNode>();
    		
    		if ("/".equals(category))
    		{
    			// Root children get id "/" + name and url browser/list.vm; Hashtable key order
    			// does not matter because subs is sorted later.
    			String keys[] = dirMap.keySet().toArray(new String[0]);
        		for (int i=0; i<keys.length; i++) {
        			// Config_db is not listed under the root
        			if (!InfGenerator.Generator.Config_db.name().equals(keys[i])) {
        				subs.add(new TreeNode(category+keys[i], keys[i], "browser/list.vm"));        					
        			}
        		}
        		parNode.hasChild = true;
    		}
    		else if (InfGenerator.Generator.Events.name().equals(category))
    		{
    			// Stripping "/Events" leaves the rest of the id, e.g. "/Events/x" gives hubDir +
    			// "/x" and "/Events" gives the hub directory itself.
    			String subdir = EseUtil.getEventHubDir() + pid.substring(category.length()+1);
    			if (isInsideDir(EseUtil.getEventHubDir(), subdir))
    				getFolderBranch(pid, subdir, subs, parNode);
    			else
    				WmadEye.log(Level.Warning, myId, "getChildren() - folder not under event hub: " + pid);
    		}
    		else if (InfGenerator.Generator.RMO_mapping.name().equals(category))
    		{
    			// The part after "/RMO_mapping" is used as the data-access node id, e.g.
    			// "/RMO_mapping/device/a" gives "/device/a".
    			String nodeId = pid.substring(category.length()+1);
    			WmadEye.log(Level.Info, myId, "persist nodeId=" + nodeId);
    			String[] nodes =  MeUtil.getDA().listChildNodes(nodeId);
	            for (int i=0; nodes!=null && i<nodes.length; i++) {
	        		subs.add(new TreeNode(pid + "/" + nodes[i], nodes[i]));
	        		parNode.hasChild = true;
	            }
    		}
    		else if (InfGenerator.Generator.ACE_native.name().equals(category))
    		{
    			// Depth decides the start: below 2 the branch starts at /device, at 3 "/module" is
    			// appended, and above 5 no children are listed.
    			int levels = StringUtil.getNoSubStrings(pid, "/");
    			if (levels <= 5) {
        			String nodeId = null;
        			if (levels < 2) {
        				nodeId = "/device";
        				// pid is extended along with nodeId so the child ids keep the implied
        				// segment, e.g. "/ACE_native" children become "/ACE_native/device/...".
        				pid += "/device";
        			}
        			else {
        				nodeId = pid.substring(category.length()+1);
        				if (levels == 3) {
        					nodeId += "/module";
        					pid += "/module";
        				}
        			}
        			WmadEye.log(Level.Info, myId, "getChildren() - pid=" + pid + ", nodeId=" + nodeId);
        			getRmoBranch(pid, nodeId, subs, parNode);
    			}
    		}
    		else if (pid.substring(2).indexOf("/") > 0) // not the first level
    		{
    			// Ids ending in "^f" are file groups made from NEWFILE: commands and have no
    			// subfolders, so they get no children.
    			if (!pid.endsWith("^f")) {
        			WmadEye.log(Level.Info, myId, "getChildren() - generci generator folder: " + pid);
        			// First-level folder ids are built as "/" + category + copy-folder argument,
        			// so the remainder is that path again, e.g. "/cat/opt/logs" gives "/opt/logs".
        			String subdir = pid.substring(category.length()+1);
        			if (isLifelineFolder(category, subdir))
        				getFolderBranch(pid, subdir, subs, parNode);
        			else
        				WmadEye.log(Level.Warning, myId, "getChildren() - folder not in lifeline script: " + pid);
    			}
    		}
    		else
    		{
    			// First-level generic categories come from the script: each NEWFILE: command
    			// becomes a "^f" group node and each copy-folder command a folder node named by
    			// its last path segment.
    			GeneratorUtil.CMD cmds[] = GeneratorUtil.getScriptCmds(category + ".txt", null);
    			WmadEye.log(Level.Info, myId, "getChildren() - generic cmds: \n" + Converter.objectArrayToString(cmds));
    			// lifeline not found, will not show anything
    			if (cmds==null || cmds.length==0)
    			{
    				WmadEye.log(Level.Info, myId, "getChildren() - no lifeline script found for: " + category);
    				// With no script at all the node is shown as a leaf.
    				return null;
    			}
    			
    			for (int i=0; i<cmds.length; i++) {
    				if ("NEWFILE:".equals(cmds[i].cmdType)) {
    					subs.add(new TreeNode(pid + "/" + cmds[i].arg + "^f", cmds[i].arg));
    					parNode.hasChild = true;
    				}
    				// get whole folder request
    				else if("copy-folder".equals(cmds[i].cmd)) {
    					subs.add(new TreeNode(pid + cmds[i].arg, StringUtil.getLastStrPart(cmds[i].arg, "/")));
    					parNode.hasChild = true;
    				}
    			}
    		}

    		// Sorting here makes the order independent of Hashtable, directory-listing and script
    		// order.
    		Collections.sort(subs, new AlphanumericComparator1());
    		
    		// if sub is empty, return null
    		if (subs.size() <= 0) {
    			// Null rather than an empty array, as the method's contract says; getTreeBranch
    			// treats both as a leaf.
    			return null;
    		}
    		// otherwise change to new tree node
    		else {
    			TreeNode nodes[] = new TreeNode[subs.size()];
                for (int i=0; i<nodes.length; i++) {
                	nodes[i] = subs.get(i);
                }
        		return nodes;
    		}
        }
        catch (Throwable th) {
			// Any Throwable, including IOException from canonical path resolution, is logged and
			// the node is treated as having no children.
			WmadEye.log(Level.Error, myId, "getChildren() - ex: " + Converter.stackTraceToString(th, 800)); 
        }
        return null;
	}

	/**
	 * Lists regular files only, with size in bytes and the modification time; the shared formatter
	 * is cloned because SimpleDateFormat keeps mutable state and is not safe for concurrent use.
	 */
	private void getFileList(String pid, String subdir, Vector<ListNode> subs) {
		subdir = subdir.replace('\\', '/');
        File files[] = (new File(subdir)).listFiles();
        for (int i=0; files!=null && i<files.length; i++) {
        	if (files[i].isFile())
        	{
        		ListNode lnode = new ListNode(files[i].getName(), "LOG", "" + files[i].length(), 
                		((SimpleDateFormat)NodeLib.DATEFORMATTER.clone()).format(new Date(files[i].lastModified())),
        				"/images/icon/text.gif", pid,
						files[i].getAbsolutePath().replace(File.separatorChar, '/'));
        		subs.add(lnode);
        	}
        }
	}

	/**
	 * Chooses list entries by category in the same way getChildren chooses tree children,
	 * returning null when nothing is found or on any error.
	 */
	public ListNode[] getListNodes(String pid)
	{
        try {
    		String category = TreeNode.getCategory(pid);
    		Vector<ListNode> subs = new Vector<ListNode>();
    		if ("/".equals(category))
    		{
        		// The root shows a single Readme entry.
        		subs.add(new ListNode("Readme", "OTHER", null, pid, null));
    		}
    		else if (InfGenerator.Generator.Events.name().equals(category))
    		{
    			String subdir = EseUtil.getEventHubDir() + pid.substring(category.length()+1);
    			if (isInsideDir(EseUtil.getEventHubDir(), subdir))
    				getFileList(pid, subdir, subs);
    			else
    				WmadEye.log(Level.Warning, myId, "getListNodes() - folder not under event hub: " + pid);
    		}
    		else if (InfGenerator.Generator.CBuffers.name().equals(category))
    		{
    			CircularBufferManager cbm = CircularBufferManager.getCircularBufferManager();
    			DataSet dsCbList = cbm.getBufferList();
    			// The first entry is removed, and the remaining keys are used as buffer names to
    			// look up each buffer and its size.
    			dsCbList.removeFirst();
    	    	for (Iterator itr=dsCbList.keySet().iterator(); itr.hasNext(); )
    	    	{
    	    		String cbName = (String)itr.next();
    	    		CircularBuffer cb = cbm.getCircularBuffer(cbName);
    	    		ListNode lnode = new ListNode(cbName, "REALTIME", "" + cb.getSize(), 
    	            		"Realtime", "/images/icon/run.gif", pid, cbName);
    	    		subs.add(lnode);
    	    	}
    		}
    		else if (InfGenerator.Generator.RMO_mapping.name().equals(category)) {
    			String nodeId = pid.substring(category.length()+1);
    			// A response that carries an exception is rethrown so the outer catch logs it and
    			// the method returns null.
    			MgmtCommandEvent.Response resp = MeUtil.getDA().sendCmdReq(nodeId,  "show config", null, null);
    			if (resp.getException() != null) {
    				throw new Exception(resp.getException());
    			}
    			DataSet ds = resp.getAttrSet();
    			Object[] keys = ds.keySet().toArray();
    			for (int i=0; keys!=null && i<keys.length; i++)
    			{
	    			Object value = ds.get(keys[i]);
	    			String type = null;
	    			// Only DataTable and byte[] values become separate entries, sized by row count
	    			// or byte length; every attribute is also covered by the Attributes entry,
	    			// sized by the length of the whole set printed as text.
	    			if (value instanceof DataTable)
	    				type = "DATATABLE";
	    			else if (value instanceof byte[])
	    				type = "BINARY";
	    			if (type != null)
	    			{
	    	    		ListNode lnode = new ListNode((String)keys[i], type, "" + ("DATATABLE".equals(type) ? ((DataTable)value).size() : ((byte[])value).length), 
	    	            		"Realtime", "/images/icon/run.gif", pid, (String)keys[i], null);
	    	    		subs.add(lnode);
	    			}
    			}
    			ListNode lnode = new ListNode("Attributes", "ATTRIBUTE", "" + Converter.dataSetToString(ds).length(), 
    					"Realtime", "/images/icon/run.gif", pid, "!attr!", null);
    			subs.add(lnode);
    		}
    		else if (InfGenerator.Generator.ACE_native.name().equals(category))
    		{
    			int levels = StringUtil.getNoSubStrings(pid, "/");
    			if (levels >= 3) {
        			// Depth picks the script: 3 uses ace_chassis.txt, 5 uses ace_module.txt, and 4
        			// or anything above 5 uses ace_vc.txt; depths below 3 list nothing.
        			String script = (levels==3 ? "ace_chassis" : (levels==5 ? "ace_module" : "ace_vc")) + ".txt";
        			GeneratorUtil.CMD cmds[] = GeneratorUtil.getScriptCmds(script, null);
        			// lifeline not found, will not show anything
        			if (cmds==null || cmds.length==0)
        			{
        				WmadEye.log(Level.Info, myId, "getListNodes() - no lifeline script found for: " + category);
        				return null;
        			}
        			for (int i=0; i<cmds.length; i++) {
        	    		// Fields are joined with "^z", e.g. "ACE:^zn1^zshow x"; a non-empty
        	    		// argument is split on "|" into the entry's extra values.
        	    		String nodeData = "ACE:" + "^z" + 
        				 	cmds[i].nodeId + "^z" + 
        	    		 	cmds[i].cmd;
        	    		ListNode lnode = new ListNode(cmds[i].name, "ACE CMD", null, 
        	            		"Realtime", "/images/icon/run.gif", pid, nodeData,
        	            		cmds[i].arg.length()>0 ? Converter.stringToStringArray(cmds[i].arg, "|") : null);
        	    		subs.add(lnode);
        			}
    			}
    		}
    		else if (pid.endsWith("^f") || pid.substring(2).indexOf("/") <= 0)		// under root 
    		{
    			// Applies to "^f" group ids and to first-level ids; deeper folder ids fall through
    			// to the last branch.
    			GeneratorUtil.CMD cmds[] = GeneratorUtil.getScriptCmds(category + ".txt", null);
    			// lifeline not found, will not show anything
    			if (cmds==null || cmds.length==0)
    			{
    				WmadEye.log(Level.Info, myId, "getListNodes() - no lifeline script found for: " + category);
    				return null;	// no list
    			}
    			// A first-level id lists the commands before the first NEWFILE:, and a "^f" id
    			// lists the commands after its matching NEWFILE: up to the next one. For a script
    			// "CLI x; NEWFILE: A; CLI y", "/cat" lists x and "/cat/A^f" lists y.
    			boolean isGroupped = pid.endsWith("^f");
    			String group = isGroupped ? null : "any";
    			for (int i=0; i<cmds.length; i++) {
    				if ("NEWFILE:".equals(cmds[i].cmdType)) {
    					if (!isGroupped || group != null)
    						break;
    					String theGroup = StringUtil.getLastStrPart(pid, "/");
    					// remove ^f
    					theGroup = theGroup.substring(0, theGroup.length() - "^f".length());
    					// The group name is compared with the argument exactly, so case or spacing
    					// differences leave the group unmatched and the list empty.
    					if (cmds[i].arg.equals(theGroup))
    						group = theGroup;
    				}
    				
    				if (group != null && 
    						("CLI:".equals(cmds[i].cmdType) ||
    				 		"SHELL:".equals(cmds[i].cmdType) ||
    				 		"DAL:".equals(cmds[i].cmdType)))
    	    		{
    					// Slashes are normalized before the copy-file check, so the File below
    					// gets forward-slash paths.
    					cmds[i].cmd = StringUtil.replaceString(cmds[i].cmd, "\\", "/");
                		cmds[i].arg = StringUtil.replaceString(cmds[i].arg, "\\", "/");
                		// replace quotes and percent signs in the argument
                		cmds[i].arg = StringUtil.replaceString(cmds[i].arg, "'", "^s");
                		cmds[i].arg = StringUtil.replaceString(cmds[i].arg, "\"", "^d");
                		cmds[i].arg = StringUtil.replaceString(cmds[i].arg, "%", "^p");
                		// process the file show result
                		if ("copy-file".equals(cmds[i].cmd))
                    	{
                    		File file = new File(cmds[i].arg);
                    		// A missing file is logged and skipped rather than listed.
                    		if (file.exists() && file.isFile())
                    		{
                    			ListNode lnode = new ListNode(file.getName(), "FILE", "" + file.length(), 
                                		((SimpleDateFormat)NodeLib.DATEFORMATTER.clone()).format(new Date(file.lastModified())),
                        				"/images/icon/text.gif", pid, 
                        				file.getAbsolutePath().replace(File.separatorChar, '/'));
                    			subs.add(lnode);
                    		}
                    		else
                    			WmadEye.log(Level.Warning, myId, "getListNodes() - " + "file: \"" + cmds[i].arg + "\" not exists");
                    	}
                    	// don't process folder show Here
                    	else if("copy-folder".equals(cmds[i].cmd)) 
                    	{
                    		// Folders appear as tree nodes from getChildren, not as list entries.
                    		continue;
                    	}
                    	// process a regular command
                    	else
                    	{
                    		// The format is cmdType^znodeId^zcmd^zarg, e.g. "CLI:^zn1^zshow
                    		// ver^z-a".
                    		String nodeData = cmds[i].cmdType + "^z" + 
        								 	  cmds[i].nodeId + "^z" + 
        								 	  cmds[i].cmd + "^z" +
        								 	  cmds[i].arg;

                    		ListNode lnode = new ListNode(cmds[i].name, "REALTIME", "Dynamic", 
                            		"Realtime", "/images/icon/run.gif", pid, nodeData);
                    		subs.add(lnode);
                    	}
	    			}
    			}
    		}
    		else {
    			// The remainder of the id is the folder path, as in getChildren, and its files are
    			// listed only if a copy-folder command in the script covers it.
    			String subdir = pid.substring(category.length()+1);
    			if (isLifelineFolder(category, subdir))
    				getFileList(pid, subdir, subs);
    			else
    				WmadEye.log(Level.Warning, myId, "getListNodes() - folder not in lifeline script: " + pid);
    		}
    		
    		if (subs.size() > 0) {
    			// Sorted only when there is something to return; an empty result is logged and
    			// yields null.
    			Collections.sort(subs, new AlphanumericComparator1());
    			ListNode nodes[] = new ListNode[subs.size()];
                for (int i=0; i<nodes.length; i++) {
                	nodes[i] = subs.get(i);
                }
        		return nodes;
    		}
    		else {
    			WmadEye.log(Level.Info, myId, "getListNodes() - return null for: " + category);
    		}
        }
        catch (Throwable th) {
			WmadEye.log(Level.Error, myId, "getListNodes() - ex: " + Converter.stackTraceToString(th, 800));
        }
        return null;
	}
	
	public ListNode[] getLifelinePackages()
	{
		MiscLifeline ml = new MiscLifeline();
		return ml.getLifelinePackages();
	}
	
	public DbTable[] getDbTables(String dbname) {
        try {
    		// Each row's Table column becomes the trimmed table name and its Records column the
    		// size text; no rows or any failure gives null.
    		DataTable dt = MeUtil.getDbTables(dbname);
    		Iterator itr = dt.getRowIndexes().iterator();
    		Vector<DbTable> subs = new Vector<DbTable>();
        	while (itr.hasNext())
    		{
    			String rIdx = (String)itr.next();
    			String table = String.valueOf(dt.getRowColumn(rIdx, "Table")).trim();
    			String size = Converter.objectToString(dt.getRowColumn(rIdx, "Records")," ");
    			subs.add(new DbTable(table, size, "/images/icon/dbTable.gif"));
    		}
    		
    		if (subs.size() > 0) {
    			DbTable nodes[] = new DbTable[subs.size()];
                for (int i=0; i<nodes.length; i++) {
                	nodes[i] = subs.get(i);
                }
        		return nodes;
    		}
    		else {
    			WmadEye.log(Level.Info, myId, "getDbTables() - return null for: " + dbname);
    		}
        }
        catch (Throwable th) {
			WmadEye.log(Level.Error, myId, "getDbTables() - ex: " + Converter.stackTraceToString(th, 800));
        }
        return null;
	}
	
	public String queryDbInText(String dbname, String tblname) {
		String basedir = null;
		try {
			basedir = EseDbUtil.getDbEngineBinDir();
		}
		catch (Throwable th) {
			// If the client directory cannot be found, the exception message is returned as the
			// query text.
			return th.getMessage();
		}
		
		// quote the table name as an identifier so it cannot alter the statement
		String quotedTable = "`" + String.valueOf(tblname).replace("`", "``") + "`";
		// The client runs with stored credentials against dbname and returns rows sorted by the
		// first column in descending order, capped at WebMadeye.dbQueryLimit rows from offset 0.
		String sql[] = {basedir + "mysql",
						"--user=" + Janitor.getInstance().getRhUser(),
						"--password=" + Janitor.getInstance().getRhPwd(),
						dbname,
						"-e",
						"select * from " + quotedTable + " order by 1 desc limit 0," + WebMadeye.dbQueryLimit};
		
		return ShellCmd.execShellCmd2(sql, true);
	}
	
	/**
	 * Shared by every caller, which clone it before formatting.
	 */
	public final static SimpleDateFormat DATEFORMATTER = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");
}
