/*
 * Shows a browsable tree in a Swing pane. The browse type picks the tree's source: a ZipStore
 * archive, a data-access child list, or an RMO proxy queried for runtime and event nodes.
 * initialize must run first: it fills the root NodeData and starts a background thread that builds
 * the first levels with setupTreeBranch. After that, onTreeExpanding loads one level ahead of what
 * the user opens. Node types are tested as bit flags, and each child NodeData inherits its
 * parent's data object. Popup and command callbacks lead to export (onSave, doOnSave,
 * writeToFile), text search (onSearch, doSearch) and event correlation (onCorrelation,
 * doCorrelation), each doing its slow work on a new thread.
 */
package com.cisco.nm.dcm.app.me.explorer.browser;

import com.cisco.nm.dcm.app.me.library.apd.NodeData;
import com.cisco.nm.dcm.app.me.library.guiobj.border.OneLineBorder;
import com.cisco.nm.dcm.app.me.library.guiobj.tree.ScrollableTree;
import com.cisco.nm.dcm.app.me.util.Logger;
import com.cisco.nm.dcm.app.me.util.Util;
import com.cisco.nm.dcm.app.me.util.VUtil;
import com.cisco.nm.dcm.cs.framework.appbase.common.AlphanumericComparator1;
import com.cisco.nm.dcm.cs.framework.util.model.DataSetCliUtil;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.DateUtil;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.cs.sysapi.ems.MsgBase;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public class NodeLibrary extends BrowserPane
{
	// Browser pane showing a tree of nodes taken from a zip store, a runtime node or files
	
	static final long serialVersionUID = 20050620123451L;
	
	/**
	 * User object of the tree root; its data object is what export, search and correlation later
	 * read as the source, so it must be filled by initialize before any of them run.
	 */
	private final NodeData ndRoot = new NodeData();
	private BorderLayout borderLayout1 = new BorderLayout();
	private ScrollableTree stNodes = new ScrollableTree();
	/**
	 * Joins parent and child model ids; initialize replaces the "/" default with the zip store's
	 * separator for browse type 4 and with File.separator for browse type 16.
	 */
	private String separator = "/";

	/**
	 * A failure in jbInit is only printed, so the pane is still constructed, possibly without its
	 * layout or tree.
	 */
	public NodeLibrary()
	{
		try 
		{
			jbInit();
		} 
		catch(Exception e) 
		{
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception
	{
		this.setLayout(borderLayout1);	
		// The border is drawn with a blue line and control colors and has a 1-pixel inset at the
		// bottom and right only.
		OneLineBorder border = new OneLineBorder(Color.blue, Color.blue, SystemColor.control, SystemColor.control);
		border.setInsets(new Insets(0, 0, 1, 1));
		stNodes.setBorder(border);
		this.add(stNodes, java.awt.BorderLayout.CENTER);		
		this.setBorder(BorderFactory.createEmptyBorder());
	}

	/**
	 * This method must be called before any data is displayed
	 * @param dataObj data object of the root, e.g. a ZipStore
	 * @param _owner SplitterUtil
	 * @return whether succeeded
	 */
	public boolean initialize(Object dataObj, SplitterUtil _owner)
	{
		// Without an owner nothing is set up; later code dereferences owner.nodeDoc and
		// owner.onNodeSelected, so a null owner must stop here.
		if(_owner == null)
			return false;

		owner = _owner;
		
		ndRoot.setNodeType(1);
		ndRoot.setIsAddible(false);
		ndRoot.setDataObj(dataObj);

		// Each accepted browse type sets the root id and model id differently; type 4 also casts
		// the data object to ZipStore, so for that type dataObj must be a ZipStore or a
		// ClassCastException follows.
		if(getBrowseType() == 2)
		{
			ndRoot.setId(separator);
			ndRoot.setModelNodeId(separator);
		}
		else if(getBrowseType() == 8)
		{
			ndRoot.setId(owner.nodeDoc.getName());
			ndRoot.setModelNodeId(owner.nodeDoc.getModelNodeId());
		}
		else if(getBrowseType() == 4)
		{
			// zip store	
			ZipStore zs = (ZipStore)dataObj;
			separator = zs.getSeparator();
			ndRoot.setId(zs.getRootPath());
			ndRoot.setModelNodeId(separator); 
			ndRoot.setName(zs.getZipFileName());
		}
		else if(getBrowseType() == 16)
		{
			separator = File.separator;
			ndRoot.setId(owner.nodeDoc.getName());
			ndRoot.setModelNodeId(separator); 
		}		
		else
		{
			// An unknown browse type returns false before the tree is wired up or the loader
			// thread is started.
			Util.getGA().showMsg(2, 0, "Unkown browse type: " + getBrowseType(), null);
			return false;
		}

		// Registers this pane as the tree's owner and callback and turns dragging off, before any
		// nodes are added.
		stNodes.setOwner(this);
		stNodes.setDraggable(false);
		stNodes.setCallback(this);
		
		stNodes.setTreeType("Default Tree");
		stNodes.getTreeRoot().setUserObject(ndRoot);
	
		// the following takes time; load the nodes as another thread as soon as possible...
		Thread once = new Thread()
		{
			public void run()
			{
				// The static Util.complaint flag is turned off while loading and set back to true
				// at the end of the thread.
				Util.complaint = false;
				Util.setWaitCursor(true);
				
				// the following happens only once and initially
				int initExpandRow = 1;
				
				// For browse type 8 the root's own children are not listed; fixed top-level nodes
				// are built instead (config, package, optional events, generators), and
				// initExpandRow 0 makes both expandRow calls open row 0.
				if(getBrowseType() == 8)
				{
					initExpandRow = 0;

					// The config node is a clone of the root, so it shares the root's id, model id
					// and data object; type 8 makes setupTreeBranch list its children through
					// getChildList, one level now and the rest on expansion because it stays
					// addible.
					NodeData ndT = ndRoot.myClone();
					ndT.setIsAddible(true);
					ndT.setName("config");
					ndT.setIcon(iconRuntimePersist_c);
					ndT.setIcon1(iconRuntimePersist_o);
					ndT.setNodeType(8);
					DefaultMutableTreeNode node = new DefaultMutableTreeNode(ndT);
					stNodes.getTreeRoot().add(node);					
					setupTreeBranch(ndT.getModelNodeId(), node, getBrowseType(), ndT.getDataObj(), false);	
					
					// The node document's data object is used as the RMO proxy id string for the
					// queries below.
					String rmoProxyId = (String)owner.nodeDoc.getDataObj();
					ndT = new NodeData(".zip", null);
					ndT.setDataObj(rmoProxyId);
					ndT.setNodeType(128);					
					Util.complaint = false;
					DataSet ds = Util.query(rmoProxyId, "show config", "package-path", null);
					// If the query returns nothing, the package node keeps whatever model id the
					// NodeData constructor gave it.
					if(ds != null)
						ndT.setModelNodeId((String)ds.get("package-path"));
					ndT.setIcon(iconLlPackage);
					node = new DefaultMutableTreeNode(ndT);
					stNodes.getTreeRoot().add(node);	
					Util.complaint = true;					

					// events node
					if(ndRoot.getName().startsWith("CPS:") || VbUtil.standaloneVssStatus == 1)
					{
						ndT = new NodeData("events", null);
						ndT.setNodeType(64);
						ndT.setModelNodeId(separator);
						ndT.setDataObj(VbUtil.rmoProxyId);
						ndT.setIcon(iconRuntime_c);
						ndT.setIcon1(iconRuntime_o);
						ndT.setIsAddible(false);
						node = new DefaultMutableTreeNode(ndT);
						stNodes.getTreeRoot().add(node);					
						setupTreeBranch(ndT.getModelNodeId(), node, 64, ndT.getDataObj(), true);
					}
					
					// generators
					ds = Util.query(rmoProxyId, "show config", "generator", null);
					// A null DataSet or a missing generator table simply adds no generator nodes.
					DataTable dt = ds == null ? null : ds.getTableObject("generator");
					if(dt != null)
					{
						for(Iterator itr = dt.getRowIndexes().iterator(); itr.hasNext();)
						{
							String rIdx = (String)itr.next();
							String generator = (String)dt.getRowColumn(rIdx, "name");
							String desc = (String)dt.getRowColumn(rIdx, "description");

							// One top-level node per table row, named from the "name" column, with
							// the "description" column as its note and the node document's data
							// object.
							ndT = new NodeData(generator, null);
							ndT.setNodeType(4096);
							ndT.setDataObj(owner.nodeDoc.getDataObj());
							ndT.setIcon(iconRuntime_c);
							ndT.setIcon1(iconRuntime_o);
							ndT.setNote(desc);
							ndT.setIsAddible(true);
							node = new DefaultMutableTreeNode(ndT);
							stNodes.getTreeRoot().add(node);							
						}
					}					
				}
				else
				{
					// All other browse types list the root's children and their children now;
					// deeper levels come from onTreeExpanding.
					setupTreeBranch(ndRoot.getModelNodeId(), stNodes.getTreeRoot(), getBrowseType(), ndRoot.getDataObj(), true);
				}
				
				// The tree is initialized only after all nodes above were added, then row 0 is
				// expanded and selected.
				stNodes.getHostTree().init();
				stNodes.getHostTree().expandRow(0);
				stNodes.getHostTree().expandRow(initExpandRow);
				stNodes.getHostTree().setSelectionRow(0);
												
				// The owner is told about the root selection on the event dispatch thread rather
				// than on this loader thread.
				SwingUtilities.invokeLater(new Runnable()
				{
					public void run() 
					{
						owner.onNodeSelected(ndRoot, stNodes, false);
					}
				});		
				
				Util.complaint = true;
				Util.setWaitCursor(false);
			}
		};
		
		try
		{
			// A security manager may refuse the priority change; the thread then runs at its
			// default priority.
			once.setPriority(Thread.MAX_PRIORITY);
		}
		catch(SecurityException se)
		{
		}		
		
		once.start();
		// Marked initialized as soon as the thread starts, even though the tree may still be
		// loading.
		initialized = true;
		
		return true;
	}

	public void cleanup()
	{
		try
		{
			// Only a zip store shown under browse type 4 has cleanup work; any error during it is
			// swallowed.
			if(owner == null)
				return;
			else if(getBrowseType() == 4 && owner.nodeDoc.getDataObj() instanceof ZipStore)
				((ZipStore)owner.nodeDoc.getDataObj()).cleanup();			
		}
		catch(Throwable t)
		{			
		}
	}

	public void reloadTree(ScrollableTree tree)
	{
		if(!isInitialized())
			return;
	}
	
	public void onTreeExpanding(ScrollableTree tree, DefaultMutableTreeNode node, NodeData nodeData)
	{
		// Only nodes still flagged addible are processed, so each node's grandchildren are loaded
		// at most once.
		if(node == null || nodeData == null)
			return;
		else if(!nodeData.getIsAddible())
			return;

		Util.setWaitCursor(true);

		// Loads the children of each child of the expanding node, so the children show expand
		// handles; for example, opening config with children a and b lists the children of a and
		// of b.
		for(Enumeration children = node.children(); children.hasMoreElements();)
		{
			DefaultMutableTreeNode child = (DefaultMutableTreeNode)children.nextElement();
			final NodeData nd = (NodeData)child.getUserObject();
			setupTreeBranch(nd.getModelNodeId(), child, nd.getNodeType(), nd.getDataObj(), false);
		}
		
		// Cleared after loading so a second expansion does not add duplicate children.
		nodeData.setIsAddible(false);
		
		Util.setWaitCursor(false);
	}	

	public void showPopupMenu(int x, int y, NodeData nodeData, ScrollableTree tree)
	{
		if(nodeData == null)
			return;

		// Works on a clone so the data object and type changes below do not alter the NodeData
		// held by the tree.
		final NodeData nd = nodeData.myClone();

		JPopupMenu popupMenu = new JPopupMenu();

		// Nodes with bit 2 set get export items, using the root's data object as the export
		// source.
		if((nd.getNodeType() & 2) > 0)
		{
			nd.setDataObj(ndRoot.getDataObj());
			
			JMenuItem mi = new JMenuItem("Export");
			mi.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{											
					NodeLibrary.onSave(nd.getName(), nd, true);
				}
			});
			popupMenu.add(mi);

			mi = new JMenuItem("Export with All Sub-nodes");
			mi.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{											
					// OR-ing in 0x100 makes doOnSave also call collectNodeData after writing this
					// node.
					nd.setNodeType(nd.getNodeType() | 0x100);
					NodeLibrary.onSave(nd.getName(), nd, true);
				}
			});
			popupMenu.add(mi);			
		}
		else if((nodeData.getNodeType() & 0x10) > 0 ||
				(nodeData.getNodeType() & 0x40) > 0 || 
				(getBrowseType() == 4 && (nd.getNodeType() & 2) == 0))
		{
			if((nodeData.getNodeType() & 0x40) > 0)
				nd.setModelNodeId(ndRoot.getModelNodeId() + "events" + nd.getModelNodeId());

			JMenuItem mi = new JMenuItem("Search");			
			mi.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{										
					DlgFindText dlg = new DlgFindText();
					dlg.initialize(NodeLibrary.this, nd.getModelNodeId());
					dlg.setLocationRelativeTo(VUtil.getMainFrame());
					dlg.setVisible(true);
				}
			});
			popupMenu.add(mi);
		}

		
		// Nothing is shown for node types that produced no items.
		if(popupMenu.getComponentCount() > 0)
			popupMenu.show(tree, x, y);		
	}
		
	public void onLBtnClicked(final Object obj1, Object obj2)
	{
		// obj1 is expected to be ScrollableTree
		if(!(obj1 instanceof ScrollableTree))
			return;
		else if(!(obj2 instanceof NodeData))
			return; 

		NodeData nd = (NodeData)obj2;
		// A repeated click on the node with the same name and model id as the previous one is
		// ignored.
		if(getPreviousData() != null && nd.getName().equals(getPreviousData().getName()) 
					&& nd.getModelNodeId().equals(getPreviousData().getModelNodeId()))
			return;
			
		setPreviousData(nd);				
		// Selection handling runs on a new thread; the status bar shows the model id without a
		// leading "/config", e.g. "/config/a/b" becomes "/a/b".
		Thread th = new Thread()
		{
			public void run()
			{
				owner.onNodeSelected(nd, obj1, false);				
				setStatusBarMsg(nd.getModelNodeId());
				if(getStatusBarMsg() != null && getStatusBarMsg().startsWith("/config"))
					setStatusBarMsg(getStatusBarMsg().substring("/config".length()));
				VUtil.writeStatusBar1(getStatusBarMsg());
			}
		};
		
		th.start();
	}
	
	public void onCommand(String cmd, String strData, Object objData)
	{
		if("Refresh".equals(cmd))
			onRefresh();
		else if("Find Next".equals(cmd))
			onSearch(DlgFindText.dirPath, DlgFindText.theText, "Search Case Sensitive".equals(DlgFindText.careCase), DlgFindText.subdirs);
		else if("LBtn Double Clicked".equals(cmd))
			onCorrelation(objData);
	}
	
	// --------------------------------------------------------------------------------------------------	
	
	void setupTreeBranch(String modelId, DefaultMutableTreeNode curNode, int nodeType, Object dataObj, boolean goDeeper)
	{
		// Lists the children of modelId from the source picked by the nodeType bits (4 zip
		// folders, 8 data-access child list, 0x10 or 0x40 RMO proxy), sorts them and adds one
		// child node each, carrying dataObj down. goDeeper recurses once with false, so at most
		// two levels are built per call. Any exception is printed and the nodes added so far stay
		// in the tree.
		try
		{
			Vector vecNodes = null;		
			ZipStore zipstore = null;

			if((nodeType & 4) > 0)
			{
				zipstore = (ZipStore)dataObj;
				vecNodes = zipstore.getFolders(modelId);
			}
			else if((nodeType & 8) > 0)
			{
				vecNodes = Converter.objectArrayToVector(Util.getDA().getChildList(modelId));
			}
			else if((nodeType & 0x10) > 0 || (nodeType & 0x40) > 0)
			{
				Object obj = VbUtil.getRmoProxyData((String)dataObj, (nodeType & 0x40) > 0 ? "GET_EVENT_NODES" : "GET_CPS_NODES", modelId, null);
				// A proxy reply that is not a Vector leaves the branch empty.
				if(!(obj instanceof Vector))
					return;
					
				Vector vec = (Vector)obj;
				// Entries are copied into a new Vector so the sort below reorders only this copy.
				vecNodes = new Vector();
				for(int v = 0; v < vec.size(); v++)
					vecNodes.add(vec.get(v));
			}
			else
				return;
			
			if(vecNodes == null || vecNodes.size() < 1)
				return;
				
			// Children are sorted with AlphanumericComparator1 before being added, so the tree
			// shows them in that order.
			Collections.sort(vecNodes, new AlphanumericComparator1());
			
			for(int v = 0; v < vecNodes.size(); v++)
			{
				NodeData nd = new NodeData();
				nd.setDataObj(dataObj);
				
				String nodeId, mNodeId;
				
				if((nodeType & 4) > 0)
				{
					// zip archive store
					nodeId = vecNodes.get(v).toString();
					// Avoids a doubled separator: "/a" and "b" give "/a/b", "/" and "b" give "/b";
					// the display id is then the last part after the separator.
					mNodeId = modelId + (modelId.endsWith(separator) ? "" : separator) + nodeId;
					nodeId = StringUtil.getLastStrPart(mNodeId, separator);
					
					// Nodes under either config prefix get type 6 (bits 2 and 4), which makes them
					// exportable from the popup; other zip nodes get type 4.
					if(mNodeId.startsWith(zipstore.getConfigNode()) || mNodeId.startsWith(zipstore.getConfigNode_o()))
					{
						nd.setNodeType(6);
						nd.setIcon(iconLifelinePersist_c);
						nd.setIcon1(iconLifelinePersist_o);
					}
					else
					{
						nd.setNodeType(4);
						if(mNodeId.startsWith(zipstore.getEventsNode()))
						{
							nd.setIcon(iconEvents);
							nd.setIcon1(iconEvents_o);
						}
						else if(zipstore.isDbBackupNode(mNodeId))
						{
							nd.setIcon(iconBackup);
							nd.setIcon1(iconBackup_o);
							// Backup nodes keep type 4 plus bit 0x4000 alongside their own icons.
							nd.setNodeType(nd.getNodeType() | 0x4000);
						}
						else
						{
							nd.setIcon(iconLifeline_c);
							nd.setIcon1(iconLifeline_o);
						}
					}
				}
				else if((nodeType & 8) > 0)
				{
					nodeId = vecNodes.get(v).toString();
					mNodeId = modelId + (modelId.endsWith(separator) ? "" : separator) + nodeId;
					// Type 10 carries bits 2 and 8, so these nodes are exportable and their
					// children come from the data-access child list.
					nd.setNodeType(10);
					nd.setIcon(iconRuntimePersist_c);
					nd.setIcon1(iconRuntimePersist_o);
				}
				else if((nodeType & 2) > 0)
				{
					mNodeId = vecNodes.get(v).toString();
					nodeId = StringUtil.getLastStrPart(mNodeId, separator);
					nd.setNodeType(2);
					nd.setIcon(iconLifelinePersist_c);
					nd.setIcon1(iconLifelinePersist_o);				
				}
				else if((nodeType & 0x10) > 0 || (nodeType & 0x40) > 0)
				{
					// runtime nodes (via an RMO proxy)
					nodeId = vecNodes.get(v).toString();
					mNodeId = modelId + (modelId.endsWith(separator) ? "" : separator) + nodeId;
					
					// Children keep type 16 or 64 so their later expansion uses the same proxy
					// command as the parent.
					if((nodeType & 0x10) > 0)
						nd.setNodeType(16);
					else
					{
						nd.setNodeType(64);
						nd.setIcon(iconRuntime_c);
						nd.setIcon1(iconRuntime_o);	
					}
				}
				else
					return;					
								
				nd.setId(nodeId);
				nd.setModelNodeId(mNodeId);	
				DefaultMutableTreeNode node = new DefaultMutableTreeNode(nd);
				curNode.add(node);							

				if(goDeeper)
					setupTreeBranch(mNodeId, node, nodeType, dataObj, false);
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	public static void onSave(String fname, NodeData nd, boolean prompt)
	{
		// A null node is reported to the user and nothing is written.
		if(nd == null)
		{
			Util.getGA().showMsg(2, 0, "The data object is not serializable!", null);
			return;
		}
		
		if(fname != null)
			fname = StringUtil.getFirstStrPart(fname, " [");

		if(prompt)
		{
			// Open a file chooser - to get a file name for saving the object
			fname = VbUtil.getMdi().promptChooseSaveFile((fname != null && fname.indexOf(".") < 0) ? fname + ".txt" : fname, "txt", "Script File (*.*)");						
			if(fname == null)
				return;
		}
		
		// the saving tasks may take time
		final String fileName = fname;
		final NodeData nodeData = nd;

		// Writing runs on a new thread so the caller is not blocked while data is gathered.
		Thread th = new Thread()
		{
			public void run()
			{
				doOnSave(fileName, nodeData);
			}
		};
		
		th.start();
	}
	
	static void doOnSave(String fname, NodeData nd)
    {
		FileOutputStream fo = null;
        
        try
        {								
        	Util.setWaitCursor(true);

    		// Shows the wait logo with the node's model id; the finally block always clears it and
    		// the wait cursor.
    		MDIClient.setWaitLogo("Collecting & Exporting ...", nd.getModelNodeId());
    		
    		Logger.loglnAndPrintln("doOnSave(): saving file to " + fname);
    		fo = new FileOutputStream(fname);
														
			// Types 1024 and 2048 and every type with bit 2 fetch their data through
			// PaneListAndData.getNodeData before writing; source keeps the data object as it was
			// before that call and before the DataSet swap.
			if(nd.getNodeType() == 1024 || nd.getNodeType() == 2048 || 
					(nd.getNodeType() & 2) > 0)
			{
				Object source = nd.getDataObj();				
				PaneListAndData.getNodeData(nd);
				if((nd.getNodeType() & 8) > 0)
					nd.setDataObj(nd.getDataSet());
				writeToFile(nd, fo);
				// With bit 0x100 set, the sub-nodes are handed to collectNodeData along with the
				// original source.
				if((nd.getNodeType() & 0x100) > 0)
					collectNodeData(nd.getModelNodeId(), source, fo);
			}
			else if(nd.getNodeType() == 16 || nd.getNodeType() == 64)
			{
				// Proxy-backed nodes are downloaded straight to the chosen file, so the local
				// stream is closed first; setting it to null skips the later flush and close.
				fo.close();
				fo = null;
				// A failed download is turned into an exception so the catch block reports it.
				if(!VbUtil.downloadFile(nd.getId(), "DOWNLOAD_FILE", nd.getModelNodeId(), fname))
					throw new Exception("Downloading " + nd.getModelNodeId() + " failed.");
			}
			else if(nd.getNodeType() == 32)
			{
				nd.setDataObj(PaneImeCmds.toText(nd));
				writeToFile(nd, fo);
			}
			else if(nd.getNodeType() == 4)
			{
				// data is loaded from a zip file
				PaneListAndData.getZipfileData((ZipStore)nd.getDataObj(), nd, false);					
				writeToFile(nd, fo);
			}
			else
				writeToFile(nd, fo);
			
			if(fo != null)
				fo.flush();	
				
        }
        catch(Throwable ex)
        {       
			ex.printStackTrace();
			// The message includes the stack trace text, limited by the 200 passed to
			// stackTraceToString.
			Util.getGA().showMsg(1, 0, "Saving/Exporting data fail. " + Converter.stackTraceToString(ex, 200), null);
        }
        finally
        {
        	if(fo != null)
        	{
	        	try
	        	{
	        		fo.close();
	        	}
	        	catch(Throwable t)
	        	{
	        	}        		
        	}
        	MDIClient.setWaitLogo(null, null);
        	Util.setWaitCursor(false);
        }
    }
		
    static void write(FileOutputStream fo, String str)
    {
	    if(str == null)
	        return;

	    try
	    {
	        // Each string is written in the platform default charset and followed by a blank line;
	        // write errors are swallowed.
	        fo.write(str.getBytes());
	        fo.write("\n\n".getBytes());
	        fo.flush();
	    }
	    catch(Throwable ex)
	    {
	    	
	    }
    }

    static void writeToFile(NodeData nd, FileOutputStream fo)
    {
        if(nd == null)
	        return;
	        
	    MDIClient.setWaitLogo(null, nd.getModelNodeId());
					        
        // The data object's runtime type picks the output form; objects of any other type produce
        // no output.
        Object obj = nd.getDataObj();			    

        if(obj instanceof String)
            write(fo, obj.toString());
        else if(obj instanceof DataSet)
            write(fo, DataSetCliUtil.dataSetToCli((DataSet)obj));
        else if(obj instanceof DataTable)
        {
        	DataTable dt = (DataTable)obj;
            write(fo, DataSetCliUtil.dataTableToCli(dt.getTableName(), dt, ""));
        }
        else if(obj instanceof Vector)
        {
       		// Vector elements are wrapped in temporary NodeData objects and written recursively,
       		// so nested vectors are flattened in order.
       		Vector vec = (Vector)obj;
			for(int v = 0; v < vec.size(); v++)
		    {
		        NodeData ndSub = new NodeData();
		        ndSub.setDataObj(vec.get(v));
		        writeToFile(ndSub, fo);
		    }
        }
    }

	static void collectNodeData(String modelId, Object source, FileOutputStream fo)
	{
		try
		{
			if(modelId == null)
				return;

			Vector vecNodes = null;		
			
			if(vecNodes == null || vecNodes.size() < 1)
				return;
				
			for(int v = 0; v < vecNodes.size(); v++)
			{
				NodeData nd = new NodeData();
				
				String nodeId, mNodeId;
				
				if(source instanceof ZipStore)
				{
					// zip archive store
					ZipStore zipstore = (ZipStore)source;
					nodeId = vecNodes.get(v).toString();
					mNodeId = nodeId;
					nodeId = StringUtil.getLastStrPart(nodeId, zipstore.getSeparator());
					nd.setNodeType(6);
					nd.setDataObj(source);
				}
				else
				{
					nodeId = vecNodes.get(v).toString();
					mNodeId = modelId + ("/".equals(modelId) ? "" : "/") + nodeId;
					nd.setNodeType(10);
					nd.setModelNodeId(mNodeId);
					PaneListAndData.getNodeData(nd);	
					nd.setDataObj(nd.getDataSet());
				}
								
				nd.setId(nodeId);
				nd.setModelNodeId(mNodeId);	

				writeToFile(nd, fo);
			
				collectNodeData(mNodeId, source, fo);
			}
		}
		catch(Throwable ex)
		{
			ex.printStackTrace();
		}
	}

	void onSearch(final String path, final String searchFor, final boolean careCase, final boolean subdirs)
	{
		// Runs doSearch on a new thread with the wait logo shown; the logo is cleared again when
		// the search returns.
		Thread th = new Thread()
		{
			public void run()
			{
				MDIClient.setWaitLogo("Searching files containing: " + searchFor, "Path: " + path);
				doSearch(path, searchFor, careCase, subdirs);
				MDIClient.setWaitLogo(null, null);
			}
		};
		
		th.start();					
	}

	void doSearch(String path, String searchFor, boolean careCase, boolean subdirs)
	{
		Vector vec = null;
		Object dataObj = null;
		
		// Browse types 8 and 16 search through the RMO proxy, with the path rebased onto a
		// directory that the proxy reports.
		if(getBrowseType() == 8 || getBrowseType() == 16)
		{
			dataObj = owner.nodeDoc.getDataObj();
			String rmoProxyId = (String)owner.nodeDoc.getDataObj();
			
			// search via an rmo proxy
			if(getBrowseType() == 8)
			{
				// Drops "/events" from the path, e.g. "/events/a" with event directory D becomes D
				// + "/a".
				path = (String)VbUtil.getRmoProxyData(rmoProxyId, "GET_EVENT_DIR", null, null) + path.substring("/events".length());
			}
			else
			{
				path = (String)VbUtil.getRmoProxyData(rmoProxyId, "GET_LOAD_DIR", null, null) + path;
			}
			
			// Packs the request as path, "^", text, ":" and flags, e.g. "D/a^err:SC" when
			// searching subdirectories case-sensitively.
			String what = path + "^" + searchFor + ":";
			if(subdirs)
				what += "S";
			if(careCase)
				what += "C";
			vec = (Vector)VbUtil.getRmoProxyData(rmoProxyId, "SEARCH_FILE", what, null);
		}
		else if(getBrowseType() == 4)
		{
			ZipStore zipstore = (ZipStore)ndRoot.getDataObj();
			vec = zipstore.searchFiles(path, searchFor, subdirs, careCase);					
			dataObj = ndRoot.getDataObj();
		}

		Logger.loglnAndPrintln("doSearch=" + vec);

		// Other browse types leave vec null and also end up with this message.
		if(vec == null || vec.size() < 1)
		{
			MDIClient.setWaitLogo(null, null);
			Util.getGA().showMsg(1, 0, "There are no files containging the text \"" + searchFor + "\"", null);
			return;
		} 

		// An existing "Search Result" node is reused with only its result vector replaced;
		// otherwise a new one is appended to the root and the model is reloaded.
		DefaultMutableTreeNode node = Util.getTreeNodeByName("Search Result", stNodes.getTreeRoot(), true);
		NodeData ndT = null;

		if(node != null)
		{
			ndT = (NodeData)node.getUserObject();
			ndT.setVector(vec);
		}
		else
		{
			ndT = new NodeData("Search Result", null);
			ndT.setModelNodeId(path);
			ndT.setStatus(getBrowseType());
			ndT.setDataObj(dataObj);
			ndT.setVector(vec);
			ndT.setIcon(iconSearch);			
			ndT.setIsAddible(true);
			node = new DefaultMutableTreeNode(ndT);
			stNodes.getTreeRoot().add(node);
			stNodes.getTreeModel().reload();
		}
			
		// Type 8192 is set in both cases before the node is selected, scrolled into view and
		// passed to the owner.
		ndT.setNodeType(8192);
		TreePath tpath = new TreePath(node.getPath());
		stNodes.getHostTree().setSelectionPath(tpath);
		stNodes.getHostTree().scrollPathToVisible(tpath);
		owner.onNodeSelected(ndT, stNodes, false);
	}
	
	/**
	 * Carries the dialog's choices to the worker thread; doCorrelation fills vecResult and
	 * zipstore and replaces vecFiles with the correlator's file indexes.
	 */
	public static class Correlation
	{
		long timeFr;
		long timeTo;
		Vector vecFiles;
		String[] filters;
		boolean careCase;
		boolean logicAnd;

		Vector vecResult;
		ZipStore zipstore;
	}	

	void onCorrelation(Object obj)
	{
		try
		{
			DlgCorrelator dlg = new DlgCorrelator();
			
			if(obj instanceof TextViewer)
			{
				TextViewer tv = (TextViewer)obj;
				NodeData nd = tv.getNodeData().myClone();				
				// From a text viewer, only zip-type nodes (bit 4) with one of the two accepted
				// function scopes can be correlated.
				if((nd.getNodeType() & 4) == 0 || (!"txt".equalsIgnoreCase(nd.getFuncScope()) && !"cisco".equalsIgnoreCase(nd.getFuncScope())))
					return;

				// The caret's whole line is selected and parsed into an event, which seeds the
				// dialog.
				int line = tv.getLineOfOffset(tv.getCaretPosition());
				int fr = tv.getLineStartOffset(line);
				int to = tv.getLineEndOffset(line);
				String text = tv.getText(fr, to - fr);
				tv.select(fr, to);
				EventSucker es = new EventSucker("Text Layout");
				MsgBase eb = es.parseEvent(text);
				nd.setDataObj(ndRoot.getDataObj());
				dlg.initialize(eb, stNodes, nd);
			}
			else if(obj instanceof NodeData)
			{
				dlg.initialize(null, stNodes, (NodeData)obj);
			}
			else
				return;
			
			dlg.setLocationRelativeTo(VUtil.getMainFrame());
			dlg.setVisible(true);
			
			// The dialog fields are read after setVisible returns; nothing happens unless isOK is
			// set.
			if(!dlg.isOK)
				return;

			final Correlation coInfo = new Correlation();
			coInfo.timeFr = dlg.timeFrom;
			coInfo.timeTo = dlg.timeTo;
			coInfo.vecFiles = dlg.vecFiles;
			coInfo.filters = dlg.arrFilters;
			coInfo.careCase = dlg.careCase;
			coInfo.logicAnd = dlg.logicAnd;
			
			Thread th = new Thread()
			{
				public void run()
				{
					MDIClient.setWaitLogo("Filtering files for the correlation", null);
					doCorrelation(coInfo);
					MDIClient.setWaitLogo(null, null);
				}
			};
			th.start();					
		}
		catch(Throwable t)
		{
			t.printStackTrace();
		}
	}
	
	void doCorrelation(Correlation coInfo)
	{
		try
		{
			Correlator cor = new Correlator();
			// The root data object is cast to ZipStore, so correlation needs the zip browse
			// source.
			if(!cor.initialize((ZipStore)ndRoot.getDataObj(), coInfo.timeFr, coInfo.timeTo, coInfo.vecFiles, coInfo.filters, coInfo.careCase, coInfo.logicAnd))
			{
				Util.getGA().showMsg(2, 0, "Initializing Correlator failed", null);
				return;
			}
			if(!cor.parse())
			{
				Util.getGA().showMsg(2, 0, "Correlating event files failed. Check ME log file for detail.", null);
				return;
			}
			
			coInfo.vecResult = cor.getResult();
			coInfo.vecFiles = cor.getFileIndexes();
			coInfo.zipstore = (ZipStore)ndRoot.getDataObj();
			
			if(coInfo.vecResult.size() < 1)
			{
				Util.getGA().showMsg(1, 0, "The correlation handler produced no result", null);
				return;
			}

			// The viewer title joins the time range and the filters, separated by "|".
			String stickerId = "timeline=" + DateUtil.DATETIMEFORMATTER.format(new Date(coInfo.timeFr)) + 
					" - " + DateUtil.DATETIMEFORMATTER.format(new Date(coInfo.timeTo)) + ", filters=" + 
					Converter.stringArrayToString(coInfo.filters, "|");
			
			NodeData nd = new NodeData();
			nd.setId(stickerId);
			// The whole Correlation object becomes the viewer node's data object, so the new
			// FrameCorrelator gets both the results and the store.
			nd.setDataObj(coInfo);		
			nd.setIcon(VbUtil.getMdi().iconCorrelator);
			
			FrameCorrelator frame = new FrameCorrelator();
			VbUtil.getMdi().createViewer(nd, frame);
		}
		catch(Throwable t)
		{
			t.printStackTrace();
		}
	}
}
