package com.cisco.nm.dcm.app.me.explorer.browser;

import com.cisco.nm.dcm.app.me.library.apd.NodeData;
import com.cisco.nm.dcm.app.me.library.guiobj.tree.ScrollableTree;
import com.cisco.nm.dcm.app.me.util.Logger;
import com.cisco.nm.dcm.app.me.util.Util;
import com.cisco.nm.dcm.app.me.util.VUtil;
import com.cisco.nm.dcm.cs.ems.ese.db.EseDbUtil;
import com.cisco.nm.dcm.cs.framework.db.DbUtil;
import com.cisco.nm.dcm.cs.framework.db.Janitor;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataTable;

import java.awt.BorderLayout;
import java.sql.Connection;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * The left side of the database browser (FrameDatabase): the databases of this host, each with
 * its tables and their number of rows. A selected table (node type 16384: its database in the
 * model id, its name in the id) is shown by the list-and-data pane.
 */
public class DbBrowser extends BrowserPane
{
	static final long serialVersionUID = 20050620123451L;

	private final NodeData ndRoot = new NodeData();
	private final ScrollableTree treeDb = new ScrollableTree();

	public DbBrowser()
	{
		setLayout(new BorderLayout());
		add(treeDb, BorderLayout.CENTER);
	}

	@Override
	public boolean initialize(Object dataObj, SplitterUtil su)
	{
		if( su == null )  return false;
		owner = su;
		ndRoot.setId("Databases");
		ndRoot.setNodeType(1);
		ndRoot.setIcon(PaneMList.iconDb);
		treeDb.setOwner(this);
		treeDb.setDraggable(false);
		treeDb.setCallback(this);
		treeDb.setTreeType("Default Tree");
		treeDb.getTreeRoot().setUserObject(ndRoot);
		setSelectedTree(treeDb);
		new Thread() {
			public void run() { setupTree(); }
		}.start();
		initialized = true;
		return true;
	}

	/** Lists the databases; a database's tables are read when it is expanded. */
	void setupTree()
	{
		Connection con = null;
		try
		{
			con = DbUtil.connectMysqlDB(null, null, Janitor.getInstance().getRhUser(), Janitor.getInstance().getRhPwd());
			Vector<String> names = EseDbUtil.getAllDatabaseNames(con);
			for( int i = 0; names != null && i < names.size(); i++ )
			{
				NodeData nd = new NodeData(names.get(i), null);
				nd.setModelNodeId(names.get(i));
				nd.setNodeType(2048);
				nd.setIcon(PaneMList.iconDb);
				nd.setIsAddible(true);
				DefaultMutableTreeNode node = new DefaultMutableTreeNode(nd);
				// a placeholder, so that the database can be expanded
				node.add(new DefaultMutableTreeNode(new NodeData("...", null)));
				treeDb.getTreeRoot().add(node);
			}
			treeDb.getHostTree().init();
			treeDb.getHostTree().expandPath(new TreePath(treeDb.getTreeRoot().getPath()));
		}
		catch( Throwable th )
		{
			Logger.loglnAndPrintln("DbBrowser.setupTree() - " + Converter.stackTraceToString(th, 800));
		}
		finally
		{
			if( con != null )
				try { con.close(); } catch( Throwable th ) {}
		}
	}

	@Override
	public void cleanup() {}

	@Override
	public void reloadTree(ScrollableTree tree)
	{
		if( !isInitialized() )  return;
		treeDb.getTreeRoot().removeAllChildren();
		setupTree();
	}

	@Override
	public void onTreeExpanding(ScrollableTree tree, DefaultMutableTreeNode node, NodeData nodeData)
	{
		if( node == null || nodeData == null || !nodeData.getIsAddible() )  return;
		Util.setWaitCursor(true);
		node.removeAllChildren();
		String db = nodeData.getModelNodeId();
		DataTable dt = PaneMList.getDbTables(db);
		for( Iterator itr = dt == null ? null : dt.getRowIndexes().iterator(); itr != null && itr.hasNext(); )
		{
			String rIdx = (String)itr.next();
			String table = String.valueOf(dt.getRowColumn(rIdx, "Table")).trim();
			NodeData nd = new NodeData(table, null);
			nd.setName(table + " [" + Converter.objectToString(dt.getRowColumn(rIdx, "Records"), "0") + "]");
			nd.setModelNodeId(db);
			nd.setNodeType(16384);
			nd.setIcon(PaneMList.iconDbTable);
			node.add(new DefaultMutableTreeNode(nd));
		}
		nodeData.setIsAddible(false);
		Util.setWaitCursor(false);
	}

	@Override
	public void showPopupMenu(int x, int y, NodeData nodeData, ScrollableTree tree) {}

	@Override
	public void onLBtnClicked(final Object tree, Object data)
	{
		if( !(data instanceof NodeData) || ((NodeData)data).getNodeType() != 16384 )  return;
		NodeData nd = (NodeData)data;
		if( nd == getPreviousData() )  return;
		setPreviousData(nd);
		new Thread() {
			public void run()
			{
				owner.onNodeSelected(nd, tree, false);
				setStatusBarMsg(nd.getModelNodeId() + "." + nd.getId());
				VUtil.writeStatusBar1(getStatusBarMsg());
			}
		}.start();
	}

	@Override
	public void onCommand(String cmd, String text, Object obj)
	{
		if( "Refresh".equals(cmd) )  onRefresh();
	}
}
