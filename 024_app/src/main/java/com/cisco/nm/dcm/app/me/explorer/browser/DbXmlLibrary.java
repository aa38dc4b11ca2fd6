/*
 * A browser pane with a split view: the left tree lists either a database's tables with their
 * columns, or the ".java" files in a folder, and the right tree sits beside it. initialize
 * restores the divider position, wires treeDb's callbacks, and reads the previous NodeData to
 * choose which source fills the left tree. Each source fills the tree on its own background
 * thread, adding nodes under treeDb's root before initialising and expanding it. A left-click on a
 * new node stores it as the previous data, then reports it to the owner and the status bars from
 * another thread.
 */
package com.cisco.nm.dcm.app.me.explorer.browser;

import com.cisco.nm.dcm.app.me.library.apd.NodeData;
import com.cisco.nm.dcm.app.me.library.guiobj.border.OneLineBorder;
import com.cisco.nm.dcm.app.me.library.guiobj.tree.ScrollableTree;
import com.cisco.nm.dcm.app.me.util.Logger;
import com.cisco.nm.dcm.app.me.util.Util;
import com.cisco.nm.dcm.app.me.util.VUtil;
import com.cisco.nm.dcm.cs.ems.ese.db.Dqa;
import com.cisco.nm.dcm.cs.ems.ese.db.EseDbUtil;
import com.cisco.nm.dcm.cs.framework.db.Janitor;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.sql.Types;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public class DbXmlLibrary extends BrowserPane
{
	static final long serialVersionUID	= 20050620123452L;
	/**
	 * Prefixes the persisted divider key and every log message written by this pane.
	 */
	static final String myId			= "DbXmlLibrary";
	
	private ScrollableTree treeDb		= new ScrollableTree();
	private ScrollableTree treeXml		= new ScrollableTree();
	
	private BorderLayout borderLayout1	= new BorderLayout();
	private JSplitPane splitterDbXml	= new JSplitPane();
	/**
	 * User object of treeDb's root; the setup threads later set its id to the database name or to
	 * "Pojo".
	 */
	private NodeData ndRoot				= new NodeData("cisco",null);
	
	/**
	 * Maps a column type code to the lowercase label shown in column node names. The tests run in
	 * order and the first match wins; any code not matched falls back to "char". For example,
	 * Types.BIGINT gives "bigint", so a column "id" shows as "id (bigint)".
	 */
	public static String getColTypeName(int ct)
	{
		return (ct==12 ? "varchar" :
				(ct==1 ? "char" :
				(ct==4 ? "int" :
				(ct==5 ? "smallint" :
				(ct==Types.TINYINT ? "tinyint" :
				(ct==Types.TIMESTAMP ? "timestamp" :
				(ct==Types.ARRAY ? "array" :
				(ct==Types.BIGINT ? "bigint" :
				(ct==Types.BINARY ? "binary" :
				(ct==Types.BIT ? "bit" :
				(ct==Types.BOOLEAN ? "boolean" :
				(ct==Types.CLOB ? "clob" :
				(ct==Types.DATE ? "date" :
				(ct==Types.DATALINK ? "datalink" :
				(ct==Types.DECIMAL ? "decimal" :
				(ct==Types.DISTINCT ? "distinct" :
				(ct==Types.DOUBLE ? "double" :
				(ct==Types.FLOAT ? "float" :
				(ct==Types.JAVA_OBJECT ? "javaobj" :
				(ct==Types.LONGVARBINARY ? "longvarbinary" :
				(ct==Types.NULL ? "null" :
				(ct==Types.NUMERIC ? "numeric" :
				(ct==Types.OTHER ? "other" :
				(ct==Types.REAL ? "real" :
				(ct==Types.REF ? "ref" :
				(ct==Types.STRUCT ? "struct" :
				(ct==Types.TIME ? "time" :
				(ct==Types.LONGVARCHAR ? "longvarchar" :
				(ct==Types.VARBINARY ? "varbinary" :"char"
				 )))))))))))))))))))))))))))));
	}
	
	/**
	 * A null su returns false with nothing changed. Otherwise su is stored as owner before the
	 * trees are filled, because the click threads call owner.onNodeSelected. The divider is
	 * restored from the persisted key, defaulting to 60.
	 */
	@Override
	public boolean initialize(Object dataObj, SplitterUtil su)
	{
		if(su == null)  return false;
		owner = su;
		splitterDbXml.setDividerLocation( Logger.getPersist(myId+".DividerLoc",60) );
		
		ndRoot.setNodeType(1);
		treeDb.setOwner(this);
		treeDb.setDraggable(false);
		treeDb.setCallback(this);
		treeDb.setTreeType("Default Tree");
		treeDb.getTreeRoot().setUserObject(ndRoot);
		
		// getPreviousData must be non-null here. Its note is the database name or folder, and
		// note1 is the XML folder. Node type 512 selects the folder listing. The setup methods
		// return as soon as their threads start, so initialized turns true before the tree is
		// filled.
		NodeData nd = getPreviousData();
		if( nd.getNodeType() == 512 )
			setupPojoTree(nd.getNote());
		else setupDbTree(nd.getNote());
		setupXmlTree(nd.getNote1());
		initialized = true;
		
		return true;
	}
	
	@Override
	public void cleanup()
	{
		try
		{
			// The stored treeDb width is what initialize reads back as the divider location. Any
			// Throwable here is swallowed, so cleanup never throws.
			Logger.setPersist(myId+".DividerLoc",treeDb.getWidth());
			if( owner == null )  return;
		}
		catch(Throwable th)
		{
			return;
		}
	}//cleanup
	
	@Override
	public void reloadTree(ScrollableTree tree)
	{
		if( !isInitialized() )  return;
	}//reloadTree

	@Override
	public void onTreeExpanding(ScrollableTree tree, DefaultMutableTreeNode treeNode,
		NodeData nodeData)
	{
		if(treeNode == null || nodeData == null)  return;
		// A node is processed only while its addible flag is set; clearing the flag below makes
		// later expansions of the same node return early.
		if( nodeData.getIsAddible() == false)  return;
		Util.setWaitCursor(true);
		Enumeration enm = treeNode.children();
		while( enm.hasMoreElements() )
		{
			DefaultMutableTreeNode child = (DefaultMutableTreeNode) enm.nextElement();
			NodeData cnd = (NodeData) child.getUserObject();
		}
		nodeData.setIsAddible(false);
		Util.setWaitCursor(false);
	}//onTreeExpanding
	
	@Override
	public void showPopupMenu(int x, int y, NodeData nodeData, ScrollableTree tree)
	{
		if( nodeData == null )  return;
		// Menu actions work on a clone, so a change such as OR-ing 0x100 into the node type leaves
		// the tree's own node data untouched.
		final NodeData nd = nodeData.myClone();
		
		JPopupMenu popupMenu = new JPopupMenu();
		JMenuItem mi;
		// Node type bit 2 gives the two export items. Otherwise, bit 0x40, bit 0x10, or browse
		// type 4 gives the Search item.
		if( (nd.getNodeType() & 2) > 0 )
		{
			mi = new JMenuItem("Export");
			mi.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e)
					{
					}
				});
			popupMenu.add(mi);
			
			mi = new JMenuItem("Export with All Sub-nodes");
			mi.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						nd.setNodeType(nd.getNodeType() | 0x100);
					}
				});
			popupMenu.add(mi);
		}
		else if( (nodeData.getNodeType() & 0x40) > 0 ||
				 (nodeData.getNodeType() & 0x10) > 0 ||
				 ((getBrowseType() == 4 &&
				 	(nd.getNodeType()&2) == 0) ) )
		{
			if( (nodeData.getNodeType() & 0x40) > 0 )
			{
			}
			
			mi = new JMenuItem("Search");
			mi.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					DlgFindText dlg = new DlgFindText();
					// The dialog gets this pane and the clone's model node id.
					dlg.initialize(DbXmlLibrary.this,nd.getModelNodeId());
					dlg.setLocationRelativeTo(VUtil.getMainFrame());
					dlg.setVisible(true);
				}});
			popupMenu.add(mi);
		}
		
		// Nodes that match neither branch have no items, so no popup appears for them.
		if( popupMenu.getComponentCount() > 0 )
			popupMenu.show(tree,x,y);
	}//showPopupMenu
	
	 @Override
	 public void onLBtnClicked(Object tree, Object data)
	 {
	 	if( (tree instanceof ScrollableTree) == false) return;
	 	if( (data instanceof NodeData) == false) return;
	
	 	NodeData nd =  (NodeData) data;
	 	
		/**
		 * If Node selection does not change, don't process
		 * therefore, no repeat selection of the same node
		 */
		if( getPreviousData() != null &&
			nd.getName().equals(getPreviousData().getName()) &&
			nd.getModelNodeId().equals(getPreviousData().getModelNodeId()) )
			return;
			
	 	// Stored before the thread starts; the thread works on nd itself, so a quick second click
	 	// does not change the node the first thread reports.
	 	setPreviousData(nd);
	 	// Selection handling runs off the calling thread, so owner.onNodeSelected does not block
	 	// the click.
	 	Thread th = new Thread()
	 	{
	 		public void run()
	 		{
	 			owner.onNodeSelected(nd,tree,false);
	 			// A model node id starting with "/config" loses that prefix, e.g. "/config/ports"
	 			// shows as "/ports". A null id is passed through unchanged to both status bars.
	 			String msg = nd.getModelNodeId();
	 			
	 			/*
	 			 * chop '/config' out
	 			 */
	 			if( msg != null && msg.startsWith("/config") )
	 				msg = msg.substring( ("/config").length() );
	 			setStatusBarMsg(msg);
	 			VUtil.writeStatusBar1( msg );
	 		}
	 	};
	 	th.start();
	 }//onLBtnClicked
	
	@Override
	public void onCommand(String cmdName, String text, Object obj)
	{
		// Only "Refresh" acts; every other command name does nothing.
		if( "Refresh".equals(cmdName) )  onRefresh();
		else if( "Find Next".equals(cmdName)  ||
				 "LBtn Double Clicked".equals(cmdName) )
		{
		}
	}//onCommand
	
	/**
	 * Fills treeDb from the named database on a background thread. It lists the tables with
	 * PaneMList.getDbTables, then connects Dqa to localhost with the credentials from Janitor. For
	 * each table it adds a table node, and under it one child per column. A null table list clears
	 * the wait logo and leaves the tree empty.
	 */
	void setupDbTree(final String dnName)
	{
	    Thread once = new Thread()
	    {
	    	public void run()
	    	{
	    		try
	    		{
		    		MDIClient.setWaitLogo("Querying Database "+dnName+"...",null);
		    		String user = Janitor.getInstance().getRhUser();
		    		String pwd = Janitor.getInstance().getRhPwd();
		    		ndRoot.setId(dnName);
		    		
					DataTable dt = PaneMList.getDbTables(dnName);
					if( dt == null )
					{
						MDIClient.setWaitLogo(null,null);
						return;
					}

					// The connection is opened only once the table list is known to be non-null;
					// Dqa.dbConn serves the column lookups below.
					Dqa.connectDb("localhost",dnName,user,pwd);
					Iterator itr = dt.getRowIndexes().iterator();
					while( itr.hasNext() )
					{
						String rIdx = (String) itr.next();
						String table = (String) dt.getRowColumn(rIdx,"Table");
						// Showing the current table name in the wait logo acts as progress.
						MDIClient.setWaitLogo(null,table);
						
						NodeData nd = new NodeData(table, null);
						nd.setModelNodeId(dnName);
						nd.setIcon(PaneMList.iconDbTable);
						DefaultMutableTreeNode tbNode = new DefaultMutableTreeNode(nd);
						// The table node is added before its columns are read. A table whose
						// column list is null therefore still appears, under its plain name and
						// with no children.
						treeDb.getTreeRoot().add( tbNode );
						
						Vector vecCol = EseDbUtil.getColumns(Dqa.dbConn,"", table);
						if( vecCol == null)
						{
	    					Logger.loglnAndPrintln(
	    						myId+".setupDbTree() - null fields for table: "+table);
							continue;
						}
						
						// Adds the column count, e.g. "users [3]". After this, nd is reused for
						// the column nodes.
						nd.setName(table+" ["+vecCol.size()+"]");
						for(int v=0; v < vecCol.size(); v++)
						{
							EseDbUtil.COLNAME_TYPE cnt =
								(EseDbUtil.COLNAME_TYPE) vecCol.get(v);
							nd = new NodeData(cnt.colName, null);
							nd.setName(cnt.colName+" ("+getColTypeName(cnt.colType)+")");
							// Column nodes carry their table as model node id, while table nodes
							// carry the database name.
							nd.setModelNodeId(table);
							nd.setIcon(PaneMList.iconAttr);
							DefaultMutableTreeNode node = new DefaultMutableTreeNode(nd);
							tbNode.add(node);
						}//for v
					}//wh
					
					// The tree is initialised and its root expanded once, after every node has
					// been added.
					treeDb.getHostTree().init();
					treeDb.getHostTree().expandPath(new TreePath(treeDb.getTreeRoot().getPath()));
					MDIClient.setWaitLogo(null,null);
	    		}
	    		catch(Throwable th)
	    		{	MDIClient.setWaitLogo(null,null);
	    			th.printStackTrace();
	    			Logger.logln(myId+".setupDbTree() fail. "+th.getMessage());
	    		}
	    	}
	    };
	    
	    // Raising the priority is best effort; a SecurityException is ignored and the thread still
	    // starts.
	    try{ once.setPriority(Thread.MAX_PRIORITY); }catch(SecurityException se) {}
	    once.start();
	}//setupDbTree
	
	/**
	 * Fills treeDb on a background thread with one node per ".java" file directly inside pojoLoc,
	 * each with the folder as its model node id. A path that is not a directory clears the logo
	 * and leaves the tree empty.
	 */
	void setupPojoTree(final String pojoLoc)
	{
	    Thread once = new Thread()
	    {
	    	public void run()
	    	{
	    		try
	    		{
		    		MDIClient.setWaitLogo("Getting pojo java files, "+pojoLoc+"...",null);
		    		ndRoot.setId("Pojo");
		    		
		    		File pojoDir = new File(pojoLoc);
		    		if( pojoDir.isDirectory() == false)
		    		{
		    			MDIClient.setWaitLogo(null,null);
		    			return;
		    		}
		    		
		    		File[] pojos = pojoDir.listFiles();
		    		// listFiles returns null on an I/O error, and the loop guard treats that as an
		    		// empty folder.
		    		for(int v=0; pojos != null && v < pojos.length; v++)
		    		{
		    			String filename = StringUtil.getLastStrPart(pojos[v].getName(),File.separator);
		    			String ext = StringUtil.getLastStrPart(filename,".");
		    			// The extension is compared with equals, so the match is case-sensitive.
		    			if( "java".equals(ext) )
		    			{
		    				MDIClient.setWaitLogo(null,filename);
		    				NodeData nd = new NodeData(filename, null);
		    				nd.setModelNodeId(pojoLoc);
		    				nd.setIcon(PaneMList.iconText);
		    				DefaultMutableTreeNode tbNode = new DefaultMutableTreeNode(nd);
		    				treeDb.getTreeRoot().add( tbNode );
		    			}
		    		}
		    		
					treeDb.getHostTree().init();
					treeDb.getHostTree().expandPath(new TreePath(treeDb.getTreeRoot().getPath()));
					MDIClient.setWaitLogo(null,null);
	    		}
	    		catch(Throwable th)
	    		{	MDIClient.setWaitLogo(null,null);
	    			th.printStackTrace();
	    			Logger.logln(myId+".setupDbTree() fail. "+th.getMessage());
	    		}
	    	}
	    };
	    
	    try{ once.setPriority(Thread.MAX_PRIORITY); }catch(SecurityException se) {}
	    once.start();
	}//setupPojoTree
	
	void setupXmlTree(String xmlFolder)
	{
		
	}
	
	//Construct the panel
	public DbXmlLibrary()
	{
		try
		{
			// Failures in jbInit are printed and swallowed, so construction always completes.
			jbInit();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}//contructor
	//Component initialization
	private void jbInit() throws Exception
	{
		setLayout( borderLayout1 );
		
		// treeDb goes on the left of the splitter and treeXml on the right.
		splitterDbXml.add(treeDb, JSplitPane.LEFT);
		splitterDbXml.add(treeXml, JSplitPane.RIGHT);
		
		OneLineBorder aBorder = new OneLineBorder(
			Color.blue,Color.blue,Color.gray,SystemColor.control);
		aBorder.setInsets(new Insets(0,0,1,1));
		treeDb.setBorder(aBorder);
		// Differs from treeDb's border only in its third colour.
		aBorder = new OneLineBorder(
			Color.blue,Color.blue,SystemColor.control,SystemColor.control);
		aBorder.setInsets(new Insets(0,0,1,1));
		treeXml.setBorder(aBorder);
		
		add(splitterDbXml, BorderLayout.CENTER);
		setBorder( BorderFactory.createEmptyBorder() );
	}//jbInit
}//DbXmlLibrary
