/*
 * Shows a node's configuration in a split pane, with a two-column key/value table on the left and
 * tabs of editable tables on the right. setAdapters must supply the node id and adapters before
 * initialize is called. initialize queries the node's current configuration, walks the metadata's
 * attribute and table names, and passes each value to addItem, which turns it into a row or a tab.
 * Cell edits are recorded as row states through onTableCellDataChanged. commit writes them back
 * inside a config session that it opens with mode 2, closes with mode 3 and aborts with mode 4.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.pane;

import com.cisco.nm.dcm.app.me.library.apd.NodeData;
import com.cisco.nm.dcm.app.me.library.api.IBeanView;
import com.cisco.nm.dcm.app.me.library.api.IGuiAdapter;
import com.cisco.nm.dcm.app.me.library.api.IPrintable;
import com.cisco.nm.dcm.app.me.library.api.ITabClicked;
import com.cisco.nm.dcm.app.me.library.api.ITableCallBack;
import com.cisco.nm.dcm.app.me.library.guiobj.table.ITable;
import com.cisco.nm.dcm.app.me.library.guiobj.table.ITableCellRenderer;
import com.cisco.nm.dcm.app.me.library.guiobj.table.ITableModel;
import com.cisco.nm.dcm.app.me.library.guiobj.table.ScrollableTable;
import com.cisco.nm.dcm.app.me.util.DataAdapter;
import com.cisco.nm.dcm.app.me.util.Util;
import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.SystemColor;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.JTableHeader;

public class ConfigPane extends JSplitPane implements  IBeanView, ITableCallBack {

	
	static final long serialVersionUID = 20050620123451L;
	/**
	 * Values for showMode; NONMDATA is never assigned to showMode here, but it is passed to a
	 * tab's editor in place of showMode for entries that are not described by the metadata.
	 */
	public static byte APPGUI = 0;
	public static byte EXPLORER = 1;
	public static byte NONMDATA = 2;

	/**
	 * The left key/value table; its model's row states collect edited row keys until commit sends
	 * them.
	 */
	protected ITable tableL = new ITable();	

	protected JComponent owner 					= null;
	protected JScrollPane tableLScroller 		= new JScrollPane();
	protected JTabbedPane tabPane 				= new JTabbedPane();
	protected boolean isAdvanced 				= false;
 	private String myNodeId;
 	protected String myBeanId;
	private DataAdapter dataAdp; 
	private IGuiAdapter browAdp;
		
	public void setQualifier(String qualifier) {
		this.qualifier = qualifier;
	}


	public String  getQualifier() {
		return this.qualifier;
	}

	 
	public void setLifeScope(String lifeScope) {
		this.lifeScope = lifeScope;
	}

	public String getLifeScope() {
		return lifeScope;
	}


	
	public String getMyNodeId() {
		return this.myNodeId;
	}

	public DataAdapter getDA() {
		return this.dataAdp;
	}
	
    // Lets the caller supply the metadata so initialize() does not look it up
	public void setMetaData(MDMObject metaData) {
		this.metaData = metaData;
	}

     public void setOwner(JComponent owner) {
        this.owner = owner;
    }


	public JComponent getOwner() {
		return this.owner;
	}

    public JTabbedPane getTabPane() {
        return this.tabPane;
    }

	public ITable getListTable() {
		return this.tableL;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	public boolean isReadOnly() {
		return this.readOnly;
	}

    public void setShowMode(byte mode) {
       this.showMode = mode;
    }

    public byte getShowMode() {
       return this.showMode;
    }

	/**
	 * Runs on every tab selection change and after initialize. It first ends any edit that is in
	 * progress on the previously current tab, so a pending cell value is not lost when the user
	 * switches. Then it makes the selected tab black, with the active icon unless the pane is
	 * read-only, and makes every other tab gray with the inactive icon.
	 */
	public void initializeTab() {

		if (currentTab != null) {
			currentTab.getTableEditor().endEditing();
		}
		if (tabPane.getSelectedComponent() instanceof ScrollableTable )
			currentTab = (ScrollableTable) tabPane.getSelectedComponent();
		else
			currentTab = null;
		int curIndex = getTabPane().getSelectedIndex();
		for (int index = 0; index < getTabPane().getTabCount(); index++) {
			if (index == curIndex) {
				getTabPane().setForegroundAt(index, Color.black);
				getTabPane().setIconAt(index, isReadOnly() ? iconTab0 : iconTab);
			} else {
				getTabPane().setForegroundAt(index, Color.gray);
				getTabPane().setIconAt(index, iconTab0);
			}
		}
	}

    /**
     * Clears initialized so that initialize really rebuilds the pane, then reselects the previous
     * tab index if the rebuilt pane still has that many components; for example, index 3 is
     * restored only when there are at least 4.
     */
    public void onRefresh(String nodeId) {
   	  int index = tabPane.getSelectedIndex();
 		  initialized = false;
      this.initialize(nodeId, null);
      if ( (index >= 0 ) && (tabPane.getComponentCount() > index) )
 		  tabPane.setSelectedIndex(index);
		  
    }



    /**
     * Does nothing when there are no tabs or when the selected tab is not a ScrollableTable, such
     * as the "Empty" placeholder label.
     */
    public void onAddTableRow() {
    	if ( tabPane.getComponentCount() < 1)
    		return;
	Component comp =  tabPane.getSelectedComponent();
    	if (! (comp instanceof ScrollableTable) )
    		return;
    		
    	((ScrollableTable) comp).addRow();
    }

    public void onDeleteTableRow() {
    	if (tabPane.getComponentCount() < 1)
    		return;
    	
	Component comp =  tabPane.getSelectedComponent();
    	if (! (comp instanceof ScrollableTable) )
    		return;
    		
    	((ScrollableTable) comp).deleteRow();
    }

	/**
	 * Must be called before initialize, since initialize and commit read the node id and both
	 * adapters from these fields.
	 */
	public void setAdapters(String nodeId, String beanId, DataAdapter dataAdapter, IGuiAdapter browAdapter) {
		myNodeId = nodeId;
		myBeanId = beanId;
		dataAdp = dataAdapter;
		browAdp = browAdapter;
	}

	public boolean isInitialized() {
		return initialized;
	}
	
	/**
	 * Returns false whatever has been edited; pending changes are detected by canClose instead.
	 */
	public boolean hasDataChange() {
 		return false;
		}
		
	public void setDataChange(boolean value) {
 
	}


	public boolean saveData() {
		return true;
	}

 	public boolean finalCleanup() {
	 	return true;
 	}

 	public IPrintable getPrintable() {
		return null;
 	} 	

	/**
	 * Returns at once once the pane is built. Otherwise it clears both the table and the tabs and
	 * rebuilds them from fresh metadata and from the "show config" query.
	 */
	public boolean initialize(String nodeId, Object oobj) {
		
 		if (initialized)
 			return true;
		
		try {
	
			tableL.removeAll();
			getTabPane().removeAll();
  		    tableL.setEnableTable(! isReadOnly() );
  		    
  		    // metaData might already have been set through setMetaData

  		    if ( (metaData == null) && (getQualifier() == null))
  		    	metaData =  getDA().getNodeMetaData(getMyNodeId());
  		    else if (metaData == null)
  		    	metaData =  getDA().getNodeMetaData(getMyNodeId(), getQualifier(), (StringBuffer) null);
  		    	
			memDS =  Util.query(getDA(), getMyNodeId(),  "show config", qualifier, null);
			
			// Works on a clone so that removing handled keys below leaves memDS intact, because
			// memDS is also handed to every tab's editor.
			DataSet ds = (DataSet) memDS.clone();
		     
			ITableModel tableModel = (ITableModel) tableL.getModel();
			String[] colName = { "Key", "Value" };

			tableModel.setColumnCount(2);
			tableModel.setColumnNames(colName);
			tableModel.setColumnIdentifiers(colName);
			tableL.getColumn(colName[0]).setCellRenderer(new ITableCellRenderer(true));

			String[] attr1 = metaData.getAttributeNames();
			String[] attr2 = metaData.getTableNames();
			
			int len = attr1.length;
			int rowCount = 0;
			// Walks attribute names first and then table names as one index range. For example,
			// with 3 attributes and 2 tables, r runs from 0 to 4, and r = 3 reads attr2[0].
			for (int r = 0; r < len + attr2.length; r++) {
				String attr = (r < len) ? attr1[r] : attr2[r - len];
				// addItem returns -1 on failure, which aborts initialize with false. It returns 2
				// when a key/value row was added, so only then does rowCount advance. It returns 1
				// for an added tab and 0 for a skipped item.
				int ret = addItem(attr, ds.get(attr), rowCount, false);
				if ( ret < 0)
					return false;
				else if ( ret == 2 )
					rowCount++;
				// Removing each handled key leaves ds holding only the keys that the metadata does
				// not describe.
				ds.remove(attr);
			}

		    // following codes deal with non-md data
		    if ( showMode == EXPLORER ) {
				// These leftover keys are passed to addItem with additional set, which makes their
				// rows and tabs read-only.
				Iterator itr = ds.keySet().iterator();
				while (itr.hasNext() ) {
					String attr = (String) itr.next();
					 int ret = addItem(attr, ds.get(attr), rowCount,  true);
					if ( ret < 0)
						return false;
				    else if ( ret == 2 )
					  rowCount++;
				}
		   }

		  // A divider location of 0 collapses the left table when it has no rows.
		  if (  tableL.getRowCount() < 1) 
		   		setDividerLocation(0);
		   if ( tabPane.getTabCount() > 0) 		
			  initializeTab();
		 else 	{
		 	   JLabel lb = new JLabel("There is no table data for current configuration");
		 	   lb.setHorizontalAlignment(SwingConstants.CENTER);
		 	   lb.setBackground(Color.white);
		 	   lb.setBorder(BorderFactory.createEtchedBorder ( Color.white, new Color(178, 178,157)));
		 	   lb.setOpaque(true);
		 	   // Adds a placeholder tab when no table tab was created; the tab commands skip it
		 	   // because it is not a ScrollableTable.
		 	   tabPane.add("Empty",    lb);
		 }
		   initialized = true;
		   return true;

 
		} catch (Exception ex) {
			ex.printStackTrace();
			browAdp.showMsg(0, 0, ex.getMessage() + getDA().getLastErrorMessage() ,null);
		}

		return true;

 	}

	public boolean onRefresh(Object newData) {
		return true;

 	}

	public boolean cancel() {
 		return true;
 	}

	/**
	 * Adds one configuration entry: a DataTable value becomes a new tab, and any other value
	 * becomes a key/value row. The additional flag marks entries that are not described by the
	 * metadata. In any showMode other than EXPLORER, nothing is added and the result is 0.
	 */
	int addItem (String attr, Object value, int rowCount,  boolean additional ) {
		
		Object[] data = new Object[2]; 
		String[] attrArr = new String[1];
		
		  
		if (attr == null ) {
 			 System.out.println("ConfigPane - null attribute!!!!");
			 return   -1;
		}
	   // A null value is shown as the text "null" rather than rejected, so the key still gets a
	   // row.
	   if (value == null ) {
 			 System.out.println("ConfigPane - null value for attribute: "
			 	+ attr);
			 value = new String("null");
	  }
	  
	  try {
			
			attrArr [0] = attr;
			ITableModel tableModel = (ITableModel) tableL.getModel();
			if ( value.getClass() == DataTable.class) {
		          if (showMode != EXPLORER)
		               return 0;
				  ScrollableTable sTable = new ScrollableTable();
				  // Tables are read-only when the whole pane is or when the entry comes from
				  // outside the metadata.
				  if (isReadOnly() || additional)
				          sTable.setReadOnly(true);
			      // Because non-EXPLORER modes have already returned, this always resolves to attr
			      // at this point.
			      String dispName  = (additional || showMode == EXPLORER) ? attr : metaData.getDisplayName(attrArr);
					          
				  tabPane.add(dispName != null ? dispName : attr,    sTable);
				  // New tabs start with the inactive icon; initializeTab later gives the selected
				  // tab its icon.
				  tabPane.setIconAt(tabPane.getTabCount()-1, iconTab0);
				  if ( ! additional)  { 
					   // Only metadata entries need a short description. A missing or empty one
					   // makes this method return -1, and that makes initialize return false.
					   String toolTip = Util.getStringMetaData(metaData, attrArr, "DescShort");
					   if (toolTip == null || toolTip.length() < 1)
						     return -1;
					   sTable.setToolTipText(toolTip);
						tabPane.setToolTipTextAt(tabPane.getTabCount()-1, toolTip);
					}

				  // A new empty DataSet is passed alongside memDS. When the editor's initialize
				  // fails, the item counts as a failure (-1).
				  if (! sTable.getTableEditor().initialize(getMyNodeId(), value, new DataSet(),
				  		null, attrArr, attr, metaData, memDS, additional ? NONMDATA : showMode))
					  	return -1; 
				else
					return 1;
			} 
			 
			else  {
				
				// Values that are neither a DataTable nor a String are still shown in EXPLORER
				// mode, but they are treated as additional and therefore read-only.
				if (value.getClass() != String.class) {
				  	additional = true;
 			 	  	System.out.println("ConfigPane - unsupported attribute type. Name: " + attr
								+ ", type: " + value.getClass().toString());
		            if (showMode != EXPLORER)
		               return 0;
				 }
				if (showMode != EXPLORER)
				   return 0;
				
		        String  dispName  = (additional || showMode == EXPLORER) ? attr : metaData.getDisplayName(new String[] { attr});
		        if (dispName == null) 
		        	dispName = attr;
		        // The first column holds a NodeData whose model node id is the raw attribute name;
		        // commit later uses that id as the key sent to configSetAttr.
		        NodeData nodeData =	new NodeData(dispName, metaData);
		        nodeData.setModelNodeId(attr);
				// A two-element cell attribute vector. Its second element is "r" for read-only
				// rows and "e" for editable ones.
				Vector cellAttribute = new Vector(2);
				cellAttribute.setSize(2);
				cellAttribute.setElementAt("h", 0);
				if ( isReadOnly()|| additional)
					cellAttribute.setElementAt("r", 1);
  				else
					cellAttribute.setElementAt("e", 1);
 				nodeData.setVector(cellAttribute);
				data[0] = nodeData;
				data[1] = value;
			
				tableModel.addRow(data);
				return 2;
			}

			
	 
		} catch (Exception ex) {
			ex.printStackTrace();

			browAdp.showMsg(0, 0, ex.getMessage(), null);
			return -1;
 		}
		
 	}
 	
	/**
	 * Runs the sequence start (mode 2), then each changed tab, then the changed key/value rows,
	 * then end (mode 3). Any failure after start sends mode 4 before returning false. canClose()
	 * being true means nothing changed, so no config session is opened at all. The exception path
	 * also sends mode 4 and returns false.
	 */
	public boolean commit(boolean restartAgain) {
		// Nothing is sent when no row or tab has pending changes.
		if ( canClose() ) 
			return true;
		try {
			System.out.println ("starting config in " + this.getName()  + " for : " + getMyNodeId() +"," + getQualifier() );
			// config mode 2: start
			if (! getDA().setConfigMode(getMyNodeId(), getQualifier(),  2) ) {

 			 browAdp.showMsg(0, 0, "Fail to start config table: " + getDA().getLastErrorMessage(), null);
				return false;
			
			}
 			// Tabs are saved from last to first. The first save that fails sends mode 4 and stops,
 			// so later tabs are not attempted.
 			for (int index = getTabPane().getTabCount()-1 ; index >= 0; index--) {
				Component comp = getTabPane().getComponentAt(index);
				if (!(comp instanceof ScrollableTable))
					continue;
				ScrollableTable editor = (ScrollableTable) comp;
				if (editor.isDataChanged()) {
					if (editor.saveRowData() == false) {
						// config mode 4: abort
						getDA().setConfigMode(getMyNodeId(), getQualifier(),  4);
				    browAdp.showMsg(0, 0,  "Fail to commit table: " + editor.getTableEditor().getMyName() + "; Error: " + getDA().getLastErrorMessage(), null);
					return false;
					}
				}
			}
			// commit table list
			ITableModel tLModel = (ITableModel) tableL.getModel();
			if ( tLModel.hasRowStateChange() ) {
				DataSet ds = new DataSet();
				String rowKey;
				// Each recorded row key is matched, scanning rows from the bottom up, against the
				// toString of a row's first-column object. The first match contributes its model
				// node id and current value; keys with no matching row are skipped.
				Iterator itr = tLModel.getRowStates().keySet().iterator();
				while (itr.hasNext() ) {
					rowKey = (String) itr.next();
					Object obj;
					for (int r = tLModel.getRowCount()-1; r >= 0; r--) {
						obj = tLModel.getValueAt(r, 0);
						if ( obj != null) {
								if ( rowKey.equals(obj.toString())) {
									NodeData nd = (NodeData) obj;
									ds.put(nd.getModelNodeId(), 
											tLModel.getValueAt(r,1));
									break;
								}
							}
						}
				}
				
				if (ds.size() > 0 ) 
					if (! getDA().configSetAttr(getMyNodeId(), ds)) {
							getDA().setConfigMode(getMyNodeId(), getQualifier(),  4);
 							browAdp.showMsg(0, 0, "Fail to save config data: " + getDA().getLastErrorMessage(), null);
							return false;
					}
						
				// Row states are cleared only when the attribute write succeeds or there was
				// nothing to write, so a failed write keeps them for a retry.
				tLModel.clearRowStates();
			}
			
			// config mode 3: end
			if (! getDA().setConfigMode(getMyNodeId(), getQualifier(),  3) ) {
					getDA().setConfigMode(getMyNodeId(), getQualifier(),  4);
 					browAdp.showMsg(0, 0,  "Fail to commit config data: " + getDA().getLastErrorMessage(), null);
					return false;
			}
			
			// The changed flag is reset only after mode 3 succeeds; every failure path leaves it
			// set, so canClose stays false.
			dataChanged = false;
			System.out.println ("Config successful");
			return true;
		} catch (Exception ex) {
			ex.printStackTrace();
			getDA().setConfigMode(getMyNodeId(), getQualifier(),  4);
			browAdp.showMsg(0, 0, "exception during Config: " + ex, "Committing data fail");
			return false;
		}
 		
 		
 	}
 	
 	/**
 	 * Reports false while any key/value row or any table tab holds unsaved edits.
 	 */
 	public boolean canClose() {
 		if  (dataChanged)
	 		      	return false;
 		for (int index = getTabPane().getTabCount()-1 ; index >= 0; index--) {
 			Component comp = getTabPane().getComponentAt(index);
				if (comp instanceof ScrollableTable && ((ScrollableTable) comp).isDataChanged())
					return false;
		}
		return true; 			
 		
 	}
 
	 

 	public boolean changeGui(String guiJob, Object[] obj) {
	 	return true;
 	}

 	public void onTableCellClicked(ITable table, int row, int col) {
		 
	}
	
	/**
	 * Records each row key once, as "modified". Later edits to the same row return early, and the
	 * changed flag stays set until commit succeeds.
	 */
	public void onTableCellDataChanged( ITableModel tModel, int row, int col, String rowKey)  {
		if (tModel.getRowStates().get(rowKey) != null )
			return ;
		
		tModel.getRowStates().put(rowKey,  "modified");
		dataChanged = true;
	}
	
	 
	public ConfigPane() {
		
		try {
			jbInit();
		} catch(Exception e) {
			e.printStackTrace();
		}
 	}

	/**
	 * Places the key/value table on the left and the tabs on the right, makes tab titles and the
	 * table header bold, and loads the active and inactive tab icons.
	 */
	private void jbInit() throws Exception {
		
		tableLScroller.setOpaque(false);
		tableLScroller.setBorder(BorderFactory.createBevelBorder( 1, Color.white, new Color(192,192,192),
		    Color.gray, new Color( 192,192,192)));
 		tableLScroller.getViewport().add(tableL);
 		
		this.setBackground(SystemColor.control);
		this.setPreferredSize( new Dimension(200,10));
		this.setLastDividerLocation(200);
		this.add(tableLScroller,  "left");
		this.add(tabPane, "right");
		this.setDividerLocation(222);
	    Font oldFont	= tabPane.getFont();
		Font newFont 	= new Font(oldFont.getName(), oldFont.getStyle() | Font.BOLD, oldFont.getSize());
		tabPane.setFont(newFont);

  		 	 	 
		tabPane.addChangeListener(new ChangeListener() {
			
		    // Updates tab colors and icons first, then informs the owner of the newly selected
		    // component, but only if the owner implements ITabClicked.
		    public void stateChanged(ChangeEvent e) {
				initializeTab();
				if (owner != null && owner instanceof ITabClicked )
				  	((ITabClicked) owner).onTabClicked(tabPane.getSelectedComponent());
		    }
		});
		 
		
		
		tableL.setBackground(UIManager.getColor("inactiveCaptionBorder"));
		tableL.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
		// Single selection with fixed column order keeps the Key column at index 0, which commit
		// reads back as the NodeData column.
		tableL.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		tableL.getTableHeader().setReorderingAllowed(false);
		tableL.setRowHeight(22);
		tableL.setMyName("Dana's Left Table");
		tableL.setOwner(this);
  		tableLScroller.getViewport().setBackground(Color.white);

		JTableHeader header	= tableL.getTableHeader();
		oldFont				= header.getFont();
		newFont 			= new Font(oldFont.getName(), oldFont.getStyle() | Font.BOLD, oldFont.getSize());
		header.setFont(newFont);
		
		iconTab = new ImageIcon(Util.getResourceName("images",  "property.gif")); 
		iconTab0 = new ImageIcon(Util.getResourceName("images",  "property0.gif")); 
		
	}
   
    /**
     * These fields are declared after jbInit, but their initializers run before the constructor
     * body, so the icons set in jbInit are not reset to null.
     */
    private boolean initialized = false;
    private boolean readOnly = false;
    private boolean dataChanged = false;
    private DataSet memDS = null;  
    private ImageIcon iconTab = null;
    private ImageIcon iconTab0 = null;
    private String qualifier = null;
    /**
     * Stored and returned as given; nothing in this class reads it otherwise.
     */
    private String lifeScope = "all";
    private com.cisco.nm.dcm.cs.framework.metadata.MDMObject  metaData  = null;
    private byte showMode = APPGUI;                 
    /**
     * The tab that was selected last, remembered so that its edit can be ended when the selection
     * moves away.
     */
    private ScrollableTable currentTab = null;
}
