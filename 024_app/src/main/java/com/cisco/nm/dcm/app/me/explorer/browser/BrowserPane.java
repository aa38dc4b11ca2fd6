package com.cisco.nm.dcm.app.me.explorer.browser;

import com.cisco.nm.dcm.app.me.library.apd.NodeData;
import com.cisco.nm.dcm.app.me.library.api.IMouseOperation;
import com.cisco.nm.dcm.app.me.library.api.ISTContainer;
import com.cisco.nm.dcm.app.me.library.guiobj.tree.ScrollableTree;
import com.cisco.nm.dcm.app.me.util.Util;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The left side of a browsing frame (FrameBrowsing): a tree of nodes of one browse type, whose
 * selected node the frame's document (the SplitterUtil owner) shows. NodeLibrary, DbXmlLibrary and
 * DbBrowser fill it; they set owner and initialized in initialize().
 */
public abstract class BrowserPane extends JPanel implements ISTContainer, IMouseOperation
{
	static final long serialVersionUID = 20050620123451L;

	static ImageIcon iconRuntime_c = icon("runtime.gif");
	static ImageIcon iconRuntime_o = icon("runtime_o.gif");
	static ImageIcon iconRuntimePersist_c = icon("runtimePersist.gif");
	static ImageIcon iconRuntimePersist_o = icon("runtimePersist_o.gif");
	static ImageIcon iconLifeline_c = icon("lifeline.gif");
	static ImageIcon iconLifeline_o = icon("lifeline_o.gif");
	static ImageIcon iconLifelinePersist_c = icon("lifelinePersist.gif");
	static ImageIcon iconLifelinePersist_o = icon("lifelinePersist_o.gif");
	static ImageIcon iconEvents = icon("events.gif");
	static ImageIcon iconEvents_o = icon("events_o.gif");
	static ImageIcon iconBackup = icon("backup.gif");
	static ImageIcon iconBackup_o = icon("backup_o.gif");
	static ImageIcon iconLlPackage = icon("llpackage.gif");
	static ImageIcon iconSearch = icon("search.gif");

	static ImageIcon icon(String name)
	{
		return new ImageIcon(Util.getResourceName("images/icon", name));
	}

	/** the document showing the selected node */
	protected SplitterUtil owner = null;
	protected boolean initialized = false;

	private int browseType = 0;
	private NodeData previousData = null;
	private String statusBarMsg = null;
	private boolean windowFocusHarmonized = false;
	private ScrollableTree selectedTree = null;

	/** Fills the tree from the data of the frame's node; false when it cannot. */
	public abstract boolean initialize(Object dataObj, SplitterUtil su);

	/** Saves what the pane keeps between runs when its frame closes. */
	public abstract void cleanup();

	/** The kind of nodes browsed: 2 runtime nodes, 4 a zip store, 8 a lifeline, 16 files. */
	public int getBrowseType() { return browseType; }
	public void setBrowseType(int type) { browseType = type; }

	public boolean isInitialized() { return initialized; }

	/** The node selected last, which the document shows. */
	public NodeData getPreviousData() { return previousData; }
	public void setPreviousData(NodeData nd) { previousData = nd; }

	public String getStatusBarMsg() { return statusBarMsg; }
	public void setStatusBarMsg(String msg) { statusBarMsg = msg; }

	/** Shows the selected node again, read anew. */
	public void onRefresh()
	{
		if( owner != null && previousData != null )
			owner.onNodeSelected(previousData, selectedTree, true);
	}

	public boolean isWindowFocusHarmonized() { return windowFocusHarmonized; }
	public void setWindowFocusHarmonized(boolean harmonized) { windowFocusHarmonized = harmonized; }
	public void relinguishFocus() {}
	public void setSelectedTree(ScrollableTree st) { selectedTree = st; }
	public ScrollableTree getSelectedTree() { return selectedTree; }
	public ScrollableTree getTreeByName(String name) { return selectedTree; }

	/** Opening a node selects it. */
	public void openSelectedNode(ScrollableTree st, NodeData nd)
	{
		onLBtnClicked(st, nd);
	}

	public boolean onRefreshTree(ScrollableTree st, boolean reloadImmediately)
	{
		if( reloadImmediately )  reloadTree(st);
		return true;
	}

	public void onTreeCallapsing(ScrollableTree st, DefaultMutableTreeNode node, NodeData nd) {}

	/** A double click selects the node, as a click does. */
	public void onLBtnDblClicked(Object source, Object data)
	{
		onLBtnClicked(source, data);
	}
}
