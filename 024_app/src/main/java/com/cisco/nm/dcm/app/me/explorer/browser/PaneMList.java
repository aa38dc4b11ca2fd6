package com.cisco.nm.dcm.app.me.explorer.browser;

import com.cisco.nm.dcm.app.me.library.apd.NodeData;
import com.cisco.nm.dcm.app.me.library.api.IOnCommand;
import com.cisco.nm.dcm.app.me.library.guiobj.pane.MultiList;
import com.cisco.nm.dcm.app.me.util.Logger;
import com.cisco.nm.dcm.app.me.util.Util;
import com.cisco.nm.dcm.cs.ems.ese.db.EseDbUtil;
import com.cisco.nm.dcm.cs.framework.db.DbUtil;
import com.cisco.nm.dcm.cs.framework.db.Janitor;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.rmo.server.lifeline.MeProxy;

import java.awt.Component;
import java.sql.Connection;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * The upper part of a list-and-data pane: the items of the selected node (the files of a zip
 * folder or of a server folder, the configuration, tables and commands of a managed object, a
 * database table), each with the icon of its kind. Selecting one has the owner show its data
 * (PaneListAndData.ON_ITEM_CLICKED).
 */
public class PaneMList extends JScrollPane
{
	static final long serialVersionUID = 20050620123451L;

	public static ImageIcon iconAny = icon("any.gif");
	public static ImageIcon iconText = icon("text.gif");
	public static ImageIcon iconHtml = icon("html.gif");
	public static ImageIcon iconEvent = icon("event.gif");
	public static ImageIcon iconDb = icon("db.gif");
	public static ImageIcon iconDbTable = icon("dbTable.gif");
	public static ImageIcon iconAttr = icon("attribute.gif");

	static ImageIcon icon(String name)
	{
		return new ImageIcon(Util.getResourceName("images/icon", name));
	}

	/** The extensions of files shown as text. */
	static final String[] TEXT_EXT = { "txt", "log", "dal", "dcm", "xml", "properties", "conf",
		"cfg", "sh", "java", "csv", "inkra", "xsl", "dtd" };

	/**
	 * The icon of a file by its name; ext gets its kind: the extension of a text file (event
	 * files "cisco"), else nothing.
	 */
	public static ImageIcon getIcon(String name, StringBuffer ext)
	{
		String e = StringUtil.getLastStrPart(name, ".").toLowerCase();
		if( name.indexOf('.') < 0 )  return iconAny;
		if( "cisco".equals(e) )
		{
			ext.append(e);
			return iconEvent;
		}
		if( "htm".equals(e) || "html".equals(e) )
		{
			ext.append(e);
			return iconHtml;
		}
		for( int i = 0; i < TEXT_EXT.length; i++ )
		{
			if( TEXT_EXT[i].equals(e) )
			{
				ext.append(e);
				return iconText;
			}
		}
		return iconAny;
	}

	/** The tables of a database on this host, with their rows ("Table", "Records"). */
	public static DataTable getDbTables(String dbName)
	{
		Connection con = null;
		try
		{
			con = DbUtil.connectMysqlDB(null, dbName, Janitor.getInstance().getRhUser(), Janitor.getInstance().getRhPwd());
			if( con == null )
			{
				Logger.loglnAndPrintln("PaneMList.getDbTables() - connecting to database " + dbName + " failed");
				return null;
			}
			return EseDbUtil.getAllTables(con, "", true).getTableObject("Tables");
		}
		catch( Throwable ex )
		{
			Logger.loglnAndPrintln("PaneMList.getDbTables() - " + Converter.stackTraceToString(ex, 800));
			return null;
		}
		finally
		{
			if( con != null )
				try { con.close(); } catch( Throwable ex ) {}
		}
	}

	private final MultiList list = new MultiList();
	private IOnCommand owner = null;
	private NodeDoc nodeDoc = null;

	public PaneMList()
	{
		setViewportView(list);
		list.setLayoutOrientation(JList.HORIZONTAL_WRAP);
		list.setVisibleRowCount(-1);
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.setCellRenderer(new DefaultListCellRenderer()
		{
			static final long serialVersionUID = 20050620123451L;

			public Component getListCellRendererComponent(JList l, Object value, int index, boolean selected, boolean focus)
			{
				super.getListCellRendererComponent(l, value, index, selected, focus);
				if( value instanceof NodeData )
				{
					setText(((NodeData)value).getName());
					setIcon(((NodeData)value).getIcon());
				}
				return this;
			}
		});
		list.addListSelectionListener(e -> {
			if( !e.getValueIsAdjusting() )  onItemSelected();
		});
	}

	public void setOwner(IOnCommand _owner) { owner = _owner; }

	public boolean initialize(String id, NodeDoc doc)
	{
		nodeDoc = doc;
		return doc != null;
	}

	/** Lists the items of the document's node and shows the first. */
	public boolean onRefresh(Object data)
	{
		DefaultListModel model = (DefaultListModel)list.getModel();
		model.clear();
		if( nodeDoc == null )  return false;
		Vector<NodeData> items = getItems(nodeDoc);
		for( int i = 0; i < items.size(); i++ )
			model.addElement(items.get(i));
		if( model.size() > 0 )
			list.setSelectedIndex(0);
		return true;
	}

	public boolean finalCleanup()
	{
		((DefaultListModel)list.getModel()).clear();
		return true;
	}

	void onItemSelected()
	{
		Object obj = list.getSelectedValue();
		if( owner != null && obj instanceof NodeData )
			owner.onCommand(PaneListAndData.ON_ITEM_CLICKED, ((NodeData)obj).getName(), obj);
	}

	/** The items of a node, by the kind of data getNodeData left in it. */
	static Vector<NodeData> getItems(NodeData doc)
	{
		Vector<NodeData> items = new Vector<NodeData>();
		String modelId = doc.getModelNodeId();
		Vector vec = doc.getVector();
		if( doc.getDataObj() instanceof ZipStore && vec != null )
		{
			String separator = ((ZipStore)doc.getDataObj()).getSeparator();
			for( int i = 0; i < vec.size(); i++ )
			{
				String name = String.valueOf(vec.get(i));
				NodeData nd = item(name, 4, modelId + separator + name, name);
				nd.setDataObj(doc.getDataObj());
				items.add(nd);
			}
		}
		else if( vec != null )
		{
			// the files of a folder on the server, read through the object's proxy
			int type = (doc.getNodeType() & 0x40) > 0 ? 64 : 16;
			for( int i = 0; i < vec.size(); i++ )
			{
				if( !(vec.get(i) instanceof MeProxy.FILESTRUCT) )  continue;
				MeProxy.FILESTRUCT fs = (MeProxy.FILESTRUCT)vec.get(i);
				NodeData nd = item(String.valueOf(doc.getDataObj()), type, fs.path, fs.name);
				nd.setNote1(String.valueOf(fs.size));
				items.add(nd);
			}
		}
		else if( doc.getDataSet() != null )
		{
			// a managed object: its configuration, each of its tables and its commands
			DataSet ds = doc.getDataSet();
			DataTable attrs = new DataTable("config");
			attrs.setTitles(new String[] { "Attribute", "Value" });
			for( Iterator itr = ds.keySet().iterator(); itr.hasNext(); )
			{
				String key = (String)itr.next();
				Object value = ds.get(key);
				if( value instanceof DataTable )
				{
					NodeData nd = item(key, 2048, modelId, key);
					nd.setDataObj(value);
					nd.setIcon(iconDbTable);
					items.add(nd);
				}
				else
				{
					try
					{
						attrs.createRow(key);
						attrs.setRowColumn(key, "Attribute", key);
						attrs.setRowColumn(key, "Value", value == null ? "" : value.toString());
					}
					catch( Exception ex ) {}
				}
			}
			NodeData nd = item("config", 2048, modelId, "config");
			nd.setDataObj(attrs);
			nd.setIcon(iconAttr);
			items.add(0, nd);
			nd = item("commands", 32, modelId, "commands");
			nd.setIcon(iconAttr);
			items.add(nd);
		}
		else if( doc.getNodeType() == 16384 )
		{
			NodeData nd = item(doc.getId(), 16384, modelId, doc.getName());
			nd.setIcon(iconDbTable);
			items.add(nd);
		}
		return items;
	}

	static NodeData item(String id, int type, String modelId, String name)
	{
		NodeData nd = new NodeData(name, null);
		nd.setId(id);
		nd.setName(name);
		nd.setNodeType(type);
		nd.setModelNodeId(modelId);
		StringBuffer ext = new StringBuffer();
		nd.setIcon(getIcon(name, ext));
		nd.setFuncScope(ext.toString());
		return nd;
	}
}
