/*
 * Builds ConfigTableBean objects, with typed ConfigItemBean columns and ConfigRowBean rows, from a
 * node's configuration store, and writes edited rows back. Reads go through getMergedConfigTable,
 * which returns a table from ctCache_ or else resolves metadata, builds columns with
 * makeConfigItemFromMD and loads rows in setConfigTableData. Writes go through update, which opens
 * a config session with startConfig, sends each deleted, added or changed row through
 * configTableRowOperation, then commits or aborts with endConfig and clears the affected cache
 * entries. The inBatchMode and batchedConfigLocation fields let several updates share one session
 * until endBatchConfiguration. Static helpers convert metadata definitions and usages to and from
 * DataTable form.
 */
package com.cisco.nm.dcm.app.appbase.model;

import com.cisco.nm.dcm.app.appbase.beans.ConfigGroupMemberBean;
import com.cisco.nm.dcm.app.appbase.beans.ConfigItemBean;
import com.cisco.nm.dcm.app.appbase.beans.ConfigRowBean;
import com.cisco.nm.dcm.app.appbase.beans.ConfigTableBean;
import com.cisco.nm.dcm.app.appbase.beans.LoginSessionBean;
import com.cisco.nm.dcm.app.appbase.beans.ManagedObjectBean;
import com.cisco.nm.dcm.app.appbase.beans.ManagedPersistentList;
import com.cisco.nm.dcm.app.appbase.beans.MetadataUsage;
import com.cisco.nm.dcm.app.appbase.beans.SoftAgeHashMap;
import com.cisco.nm.dcm.app.appbase.beans.SoftwarePackageBean;
import com.cisco.nm.dcm.app.appbase.beans.Util;
import com.cisco.nm.dcm.app.appbase.interfaces.ConfigTableControlIfc;
import com.cisco.nm.dcm.cs.framework.appbase.ApplDataAdapter;
import com.cisco.nm.dcm.cs.framework.appbase.common.Precedence;
import com.cisco.nm.dcm.cs.framework.metadata.MD;
import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.framework.util.model.DateUtil;
import com.cisco.nm.dcm.cs.framework.util.model.ModelProxy;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.sysapi.metadata.MDException;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ConfigTableControl extends ConfigTableControlIfc {
	/**
	 * Row command codes passed to configTableRowOperation, where ADD_ROW and DELETE_ROW require a
	 * higher permission level than UPDATE_ROW.
	 */
	private static final int ADD_ROW=0;
	private static final int DELETE_ROW=1;
	private static final int UPDATE_ROW=2;
	
	/**
	 * Table id suffix that selects the attributes of a config group
	 * rather than a table.
	 */
	public static final String ATTRIBUTE_TABLE_ID=".attribute";
	/**
	 * Backend table names used as the row-index table when createNewAddress adds a single address
	 * object or an address range.
	 */
	public static final String ADDRESS_OBJECT_TABLE_ID="address-object";
	public static final String ADDRESS_RANGE_TABLE_ID="address-range";
	
	/**
	 * Column holding the internal id of the redundant pair partner.
	 */
	private static final String REDUNDANT_FIELD="redundant";
	
	/**
	 * Shared zero-length array, used as the empty node path for metadata queries and as the empty
	 * column list of a placeholder DataTable.
	 */
	private static final String[] EMPTY_STRING = new String[0];

	public static final String METADATA_USAGE_KEY="_metausages";
	public static final String METADATA_DEFS_KEY="_metadefs";
	
	/**
	 * Maps lower-cased value type names to the integer val type codes stored on each
	 * ConfigItemBean. Several names share one code: simple, openMask, fixedMask and undefined give
	 * 0; mgmtId and anyId give 11; enum and denum give 2; deviceFile, denumplus and enumplus give
	 * 23. Later code switches on these codes, so changing a number changes how columns are parsed,
	 * formatted and sent.
	 */
	private static final Map<String,Integer> VAL_TYPES = new HashMap<String,Integer>();
	static {
		//the keys used here are all must be forced to lower case during lookups
		VAL_TYPES.put("simple".toLowerCase(),new Integer(0));
		VAL_TYPES.put("integer".toLowerCase(),new Integer(9));
		VAL_TYPES.put("enum".toLowerCase(),new Integer(2));
		VAL_TYPES.put("range".toLowerCase(),new Integer(10));
		VAL_TYPES.put("intRange".toLowerCase(),new Integer(1));
		VAL_TYPES.put("netmask".toLowerCase(),new Integer(18));
		VAL_TYPES.put("ipAddr".toLowerCase(),new Integer(3));
		VAL_TYPES.put("ipAddrRange".toLowerCase(),new Integer(4));
		VAL_TYPES.put("cidrAddr".toLowerCase(),new Integer(5));
		VAL_TYPES.put("mgmtId".toLowerCase(),new Integer(11));
		VAL_TYPES.put("date".toLowerCase(),new Integer(6));
		VAL_TYPES.put("time".toLowerCase(),new Integer(7));
		VAL_TYPES.put("dateTime".toLowerCase(),new Integer(8));
		VAL_TYPES.put("notepad".toLowerCase(),new Integer(16));
		VAL_TYPES.put("anyId".toLowerCase(),new Integer(11));
		VAL_TYPES.put("openMask".toLowerCase(),new Integer(0));
		VAL_TYPES.put("fixedMask".toLowerCase(),new Integer(0));
		VAL_TYPES.put("undefined".toLowerCase(),new Integer(0));
		VAL_TYPES.put("macAddr".toLowerCase(),new Integer(12));
		
		VAL_TYPES.put("hex".toLowerCase(), new Integer(13));
		VAL_TYPES.put("ipAddrList".toLowerCase(), new Integer(14));
		VAL_TYPES.put("boolean".toLowerCase(),new Integer(17));
		// The key is DataTable's full class name in lower case, so an element type naming that
		// class resolves to code 15, which getModelValue shows as a row count.
		VAL_TYPES.put(DataTable.class.getName().toLowerCase(),new Integer(15));
		VAL_TYPES.put("string".toLowerCase(),new Integer(19));
		VAL_TYPES.put("password".toLowerCase(), new Integer(21));
		VAL_TYPES.put("bitSet".toLowerCase(),new Integer(22));
		VAL_TYPES.put("denum".toLowerCase(),new Integer(2));
		VAL_TYPES.put("denum".toLowerCase(),new Integer(2));
		
		//denumplus and enumplus are treated the same as deviceFile
		VAL_TYPES.put("deviceFile".toLowerCase(),new Integer(23));
		VAL_TYPES.put("bitMapVector".toLowerCase(),new Integer(24));
		VAL_TYPES.put("vector".toLowerCase(),new Integer(25));
		VAL_TYPES.put("orderedInt".toLowerCase(),new Integer(26));
		VAL_TYPES.put("dispName".toLowerCase(),new Integer(27));
		
		VAL_TYPES.put("addrObject".toLowerCase(),new Integer(29));
		VAL_TYPES.put("ioPort".toLowerCase(),new Integer(30));
		VAL_TYPES.put("keyIndex".toLowerCase(),new Integer(31));
		VAL_TYPES.put("monitor".toLowerCase(),new Integer(33));
		VAL_TYPES.put("denumplus".toLowerCase(),new Integer(23));
		VAL_TYPES.put("enumplus".toLowerCase(),new Integer(23));
	}
	
	/**
	 * Backend access used for every config read, write, cache clear, query and log call in this
	 * class.
	 */
	private Controller controller_=null;
	/**
	 * Node and qualifier pair of the session opened by the first startConfig in batch mode. Later
	 * startConfig calls must target the same pair, and endConfig resets it to null.
	 */
	private String[] batchedConfigLocation=null;
	/**
	 * Set by startBatchConfiguration. While it is true, startConfig opens only one session and
	 * endConfig commits only when asked to really end. Any abort clears it.
	 */
	private boolean inBatchMode=false;

	/**
	 * The cache is wrapped in a synchronized map so that concurrent lookups and the key copy in
	 * clear_cache see a consistent map.
	 */
	public ConfigTableControl(Controller controller){
		controller_=controller;
		ctCache_=Collections.synchronizedMap(new SoftAgeHashMap(0, 600000L));	
	}
	
	protected void finalize() throws Throwable {
		if (ctCache_!=null) {
			ctCache_.clear();
			ctCache_=null;
		}
		super.finalize();
	}
	
	/**
	 * The two object types returned here are the same ones that instantiate and getInternalId
	 * accept.
	 */
	public int[] getManagedObjectTypes(){
		return new int[]{21,24};
	}
	
	/**
	 * Wraps the single parent-id set in a one-element array so the merged lookup can treat it as
	 * one parent. A null set stays null and is filled in there as a root-level table.
	 */
	public ConfigTableBean getConfigTable(String ownerId, int ownerType,String ownerLocation, String tableId, String[] parentRows) throws Exception {
		String allparents[][]=null;
		if (parentRows!=null) {
			allparents= new String[][] {parentRows};
		}
		return getMergedConfigTable(ownerId,ownerType,ownerLocation,tableId,allparents);
	}
	
	public ConfigTableBean getConfigTable(String ownerId, int ownerType,String ownerLocation, String tableId, String[] parentRows, boolean nosecurity) throws Exception {
		String allparents[][]=null;
		if (parentRows!=null) {
			allparents= new String[][] {parentRows};
		}
		return getMergedConfigTable(ownerId,ownerType,ownerLocation,tableId,allparents, nosecurity);
	}
	
	/**
	 * Returns the cached table when the key matches and otherwise builds one and caches it. The
	 * key joins owner id, owner type, location, table id and the formatted parent ids with
	 * slashes. The cached bean's own identity is checked again before reuse, so a bean whose
	 * fields differ from its key is rebuilt instead of returned. A table id ending in
	 * ATTRIBUTE_TABLE_ID yields only the group's attributes as visible columns.
	 */
	public ConfigTableBean getMergedConfigTable(String ownerId, int ownerType,String ownerLocation,
			String tableId, String[][] parentRows) throws Exception {
		//check cache first
		String key=ownerId+"/"+ownerType+"/"+ownerLocation+"/"+tableId;
		// Formatted from the parent rows as received, which may be null, so the cache key is fixed
		// before the defaulting below replaces them.
		String parent_rows_formatted=ConfigTableBean.formatAllParentRowIds(parentRows);
		key+="/"+parent_rows_formatted;
		ConfigTableBean retval=(ConfigTableBean)ctCache_.get(key);
		if (retval==null 
				|| !retval.getOwnerId().equals(ownerId)
				|| retval.getOwnerType()!=ownerType
				|| !retval.getOwnerLocation().equals(ownerLocation)
				|| !retval.getId().equals(tableId)
				|| !retval.getFullParentRowIdsFormatted().equals(parent_rows_formatted) ) {
			//build a new CT
			if (parentRows==null) {
				//assume this is a root-level table
				StringTokenizer idTokens = new StringTokenizer(tableId,"/");
				// One set of empty parent ids with one entry per level above the leaf. For "a/b/c"
				// that is two empty strings; a single-level id gets none.
				parentRows=new String[1][Math.max(idTokens.countTokens()-1,0)];
				Arrays.fill(parentRows[0],"");
			}
			//copy the incoming parent row ids
			String[][] newparents=new String[parentRows.length][];
			// Deep copy, so later changes to the caller's arrays cannot alter the parent ids held
			// by the cached bean.
			for (int i=0; i<parentRows.length; i++) {
				String[] parentrow=parentRows[i];
				newparents[i]=new String[parentrow.length];
				System.arraycopy(parentrow, 0, newparents[i], 0, parentrow.length);
			}
			parentRows=newparents;
			
			String[] node_qual=controller_.getNodeAndQualifier(ownerType,ownerId, ownerLocation);
			MDMObject md=getTableMetaData(ownerType,ownerId, ownerLocation);
				
			//if we're asking for <tableid>.attribute, then we
			//really just want the list of children in this context
			//because we are fully leaf
			List<String> specified_attrs=null;
			if (tableId!=null && tableId.endsWith(ATTRIBUTE_TABLE_ID)) {
				// Example: "grp/sub.attribute" becomes the group path {"grp","sub"}. Its members
				// are read from metadata, and only members typed "Attribute" go into
				// specified_attrs and so become visible.
				String group_id_enc=tableId.substring(0,tableId.length()-ATTRIBUTE_TABLE_ID.length());
				StringTokenizer st=new StringTokenizer(group_id_enc,"/");
				String[] group_id=new String[st.countTokens()];
				for (int i=0; i<group_id.length; i++) {
					group_id[i]=st.nextToken();
				}
				specified_attrs=new ArrayList<String>();
				DataSet attr_ds=md.getGroupMembers(group_id);
				Iterator i=attr_ds.keySet().iterator();
				while (i.hasNext()) {
					String attr_id=i.next().toString();
					Object attr_type=attr_ds.get(attr_id);
					if ("Attribute".equals(attr_type)) {
						specified_attrs.add(attr_id);
					}
				}
			}
			// The final true asks makeConfigTable to load rows, unlike queryTables, which builds
			// tables without them.
			retval=makeConfigTable(ownerId,ownerType,ownerLocation,node_qual,md
					,tableId,parentRows,specified_attrs,true);
				
			//add all necessary cache keys
			ctCache_.put(key,retval);
		}
		if (retval==null) {
			throw new IllegalArgumentException("Unsupported table for: "+ownerId+"/"+ownerLocation+"/"+tableId);
		}
		return retval;
		
	}
	
	public ConfigTableBean getMergedConfigTable(String ownerId, int ownerType,String ownerLocation,
			String tableId, String[][] parentRows, boolean noSecurity) throws Exception {
		//check cache first
		String key=ownerId+"/"+ownerType+"/"+ownerLocation+"/"+tableId;
		String parent_rows_formatted=ConfigTableBean.formatAllParentRowIds(parentRows);
		key+="/"+parent_rows_formatted;
		ConfigTableBean retval=(ConfigTableBean)ctCache_.get(key);
		if (retval==null 
				|| !retval.getOwnerId().equals(ownerId)
				|| retval.getOwnerType()!=ownerType
				|| !retval.getOwnerLocation().equals(ownerLocation)
				|| !retval.getId().equals(tableId)
				|| !retval.getFullParentRowIdsFormatted().equals(parent_rows_formatted) ) {
			//build a new CT
			if (parentRows==null) {
				//assume this is a root-level table
				StringTokenizer idTokens = new StringTokenizer(tableId,"/");
				parentRows=new String[1][Math.max(idTokens.countTokens()-1,0)];
				Arrays.fill(parentRows[0],"");
			}
			//copy the incoming parent row ids
			String[][] newparents=new String[parentRows.length][];
			for (int i=0; i<parentRows.length; i++) {
				String[] parentrow=parentRows[i];
				newparents[i]=new String[parentrow.length];
				System.arraycopy(parentrow, 0, newparents[i], 0, parentrow.length);
			}
			parentRows=newparents;
			
			String[] node_qual=controller_.getNodeAndQualifier(ownerType,ownerId, ownerLocation);
			MDMObject md=getTableMetaData(ownerType,ownerId, ownerLocation);
				
			//if we're asking for <tableid>.attribute, then we
			//really just want the list of children in this context
			//because we are fully leaf
			List<String> specified_attrs=null;
			if (tableId!=null && tableId.endsWith(ATTRIBUTE_TABLE_ID)) {
				String group_id_enc=tableId.substring(0,tableId.length()-ATTRIBUTE_TABLE_ID.length());
				StringTokenizer st=new StringTokenizer(group_id_enc,"/");
				String[] group_id=new String[st.countTokens()];
				for (int i=0; i<group_id.length; i++) {
					group_id[i]=st.nextToken();
				}
				specified_attrs=new ArrayList<String>();
				DataSet attr_ds=md.getGroupMembers(group_id);
				Iterator i=attr_ds.keySet().iterator();
				while (i.hasNext()) {
					String attr_id=i.next().toString();
					Object attr_type=attr_ds.get(attr_id);
					if ("Attribute".equals(attr_type)) {
						specified_attrs.add(attr_id);
					}
				}
			}
			retval=makeConfigTable(ownerId,ownerType,ownerLocation,node_qual,md
					,tableId,parentRows,specified_attrs,true,noSecurity);
				
			//add all necessary cache keys
			ctCache_.put(key,retval);
		}
		if (retval==null) {
			throw new IllegalArgumentException("Unsupported table for: "+ownerId+"/"+ownerLocation+"/"+tableId);
		}
		return retval;
		
	}
	
	/**
	 * Lists the ids of visible rows without building a bean. An empty table id means the root
	 * attribute set and yields the single id "". Otherwise the data is fetched with
	 * getTableArgument and walked with getDataTableByIdAndIndex, and a missing table is logged and
	 * treated as empty. Rows whose upgrade-action marks them removed, or whose AppScope is "none",
	 * are left out, which matches the filter in setConfigTableData.
	 */
	public String[] getConfigTableRowIds(String ownerId,int ownerType,String ownerLocation,String tableId,String[] parentRows) throws Exception {
		String[] retval;
		
		if (tableId.equals("")) {
			retval=new String[] {""};
		} else {
			//parent is assumed same
			if (parentRows==null) {
				// With no parent ids given, one empty id is assumed per level above the leaf, as
				// in getMergedConfigTable.
				StringTokenizer idTokens = new StringTokenizer(tableId,"/");
				parentRows=new String[Math.max(idTokens.countTokens()-1,0)];
				Arrays.fill(parentRows,"");
			}
			String[] node_qual=controller_.getNodeAndQualifier(ownerType,ownerId,ownerLocation);
			DataSet prds=controller_.configGetAttr(node_qual[0],node_qual[1],getTableArgument(tableId,parentRows));
			
			DataTable dt=getDataTableByIdAndIndex(prds,tableId,parentRows);
			if (dt==null) {
				//should be error, since one is requested
				controller_.log(2, "failed to load table="+tableId+" for parents="+Arrays.asList(parentRows)+", using empty");
				dt=new DataTable(EMPTY_STRING);
			}
			
			//iterate and reject the ones marked as 'removed'
			List<String> l = new ArrayList<String>(dt.size());
			// Either column may be absent, which gives -1; the helper checks then keep the row.
			int appscope_col=dt.getColIndex("AppScope");
			int upgrade_action_col=dt.getColIndex("upgrade-action");
			for (Iterator j = dt.getRowEntrySet().iterator(); j.hasNext();) {
				Map.Entry e=(Map.Entry)j.next();
				String index=(String)e.getKey();
				DataTable.Row row=(DataTable.Row)e.getValue();
				List orig_data=row.getRowData();
				if (!isUpgradeRemoved(upgrade_action_col, orig_data, null)
						&& isAppScopeOk(appscope_col, orig_data, null)) {
					l.add(index);
				}
			}
			retval = l.toArray(new String[l.size()]);
		}
		return retval;
	}
	
	/**
	 * Reload data only
	 */
	public void reloadData(ConfigTableBean ct) throws Exception {
		// Clears this class's cache and the backend caches for the table before reading rows into
		// the same bean again, so the refreshed data does not come from a stale copy.
		String[] node_qual=controller_.getNodeAndQualifier(ct.getOwnerType(),ct.getOwnerId(),ct.getOwnerLocation());
		clear_cache(ct.getOwnerType(),ct.getOwnerId(),ct.getOwnerLocation(),ct.getId());
		MDMObject md=getTableMetaData(ct.getOwnerType(),ct.getOwnerId(), ct.getOwnerLocation());
	    setConfigTableData(ct,md,node_qual);
	}
	
	/**
	 * Commits when commit is true and aborts otherwise; either way the batch ends. If no
	 * startConfig ran during the batch, batchedConfigLocation is null and endConfig only resets
	 * the flags. Outside batch mode nothing happens.
	 */
	public void endBatchConfiguration(boolean commit) throws Exception {
		if (inBatchMode) {
			endConfig(batchedConfigLocation, !commit, true);
			inBatchMode=false;
			batchedConfigLocation=null;
		}
	}
	
	/**
	 * Only sets the flag. The backend session is opened by the first startConfig that follows,
	 * which also records its location.
	 */
	public void startBatchConfiguration() throws Exception {
		inBatchMode=true;
	}
	
	/**
	 * Splits componentId at its last slash into location and table id, so "loc/acl" gives "loc"
	 * and "acl". A null id, an id without a slash, or one whose only slash comes first clears
	 * nothing, and failures while clearing are swallowed.
	 */
	public void emptyCache(int objectType, String objectId,
			String componentId) {
		if (componentId!=null) {
			int pos=componentId.lastIndexOf("/");
			if (pos>0) {
				String lid=componentId.substring(0,pos),tid=componentId.substring(pos+1);
				try {
					clear_cache(objectType, objectId, lid, tid);
				} catch (Exception ignore) {
				}
			}
		}		
	}

	/**
	 * Both supported types return null; any other type throws.
	 */
	public String getInternalId(int objectType, String objectId,
			String componentId) throws Exception {
				
		switch (objectType) {
		case 21:
		case 24:{
			String retval=null;
			return retval;}
		default:
			throw new IllegalArgumentException("Unspported type="+objectType+"/"+objectId);
		}
	}

	public String getName(int objectType, String objectId,
			String componentId) {
		
		return objectId;
	}

	/**
	 * A null query is replaced by an empty map. Only type 21 is searched, through queryTables, and
	 * the returned map holds the matching tables under the key "".
	 */
	public Map query(int objectType, int parentType, String parentId,
			Map query) throws Exception {
		if (query==null) {
			query=new HashMap(0);
		}
		
		switch (objectType) {
		case 21:{
			Map retval = queryTables(parentType, parentId, query);
				return retval;
			}
		default:
			throw new IllegalArgumentException("unsupported type="+objectType);
		}
	}

	public ManagedObjectBean instantiate(int objectType) throws Exception {
		ManagedObjectBean retval;
		
		switch (objectType) {
		case 21:
			retval=new ConfigTableBean();
			break;
		case 24:
			retval=new ConfigRowBean(new ConfigItemBean[] {});
			break;
		default:
			throw new IllegalArgumentException("Bad CT object type="+objectType);
		}
		return retval;
	}

	/**
	 * Saves a table. It rejects tables with no columns or with duplicate row unique ids, then
	 * sends deletes, followed by adds and updates, inside one config session. The redundant-pair
	 * hook runs before the session, and the cache is cleared both before and after it. The table
	 * is reloaded when it has an ordered-int or show-when column. Any failure during the session
	 * restores deleted rows, aborts the session and rethrows.
	 */
	public void update(ManagedObjectBean mo) throws Exception {
		ConfigTableBean ct=(ConfigTableBean)mo;
		ConfigItemBean[] cols=ct.getColumns();
		if (cols==null || cols.length==0) {
			throw new IllegalArgumentException("Invalid table for config: "+ct);
		}
		
		//hack: dupe check for now
		Set used_keys=new HashSet(ct.getRows().getFullSize());
		for (Iterator i=ct.getRows().getFullList().iterator(); i.hasNext();) {
			ConfigRowBean r=(ConfigRowBean)i.next();
			String unique_id=r.getUniqueId();
			if (used_keys.contains(unique_id)) {
				// The duplicate row is put in state 2 before the exception is thrown, so the
				// caller can find it.
				r.setState(2);
				String msg = controller_.getSession().formatMessage("config.uniquekey_msg", new Object[]{ct.getNameDisplayable(), unique_id});
				throw new Exception(msg);
			}
			used_keys.add(unique_id);
		}

		String[] node_qual=controller_.getNodeAndQualifier(ct.getOwnerType(),ct.getOwnerId(), ct.getOwnerLocation());
		MDMObject rootMd=getTableMetaData(ct.getOwnerType(),ct.getOwnerId(), ct.getOwnerLocation());
		// Cleared before writing, so reads made during the save cannot hit a stale cached copy.
		clear_cache(ct.getOwnerType(),ct.getOwnerId(),ct.getOwnerLocation(),getTableArgument(ct.getId(),ct.getFullParentRowIds()[0]));
		
		//handle uprades
		boolean needs_upgrade=false;
		// An upgrade is needed when a table in upgrade mode has a deleted row that already existed
		// on the backend, or has a new row.
		if (ct.isRequiresUpgradeMode()) {
			for (Iterator i=ct.getDeletedRows().iterator(); i.hasNext() && !needs_upgrade;) {
				ConfigRowBean row=(ConfigRowBean)i.next();
				if (!row.getIsNew()) {
					needs_upgrade=true;
				}
			}
			for (Iterator i=ct.getRows().getFullList().iterator(); i.hasNext() && !needs_upgrade;) {
				ConfigRowBean row=(ConfigRowBean)i.next();
				if (row.getIsNew()) {
					needs_upgrade=true;
				}
			}
		}
		
		//handle redundant pair changes before the config
		handleConfigHooks(ct,false);
		
		//for do upgrade loop
		int num_tries=0;
		//we do this in case the upgrade was requested regardless of other common conditions
		do {
			// The body runs once, because needs_upgrade is reset to false in the first pass and is
			// not set again inside the loop.
			num_tries++;
			if (needs_upgrade) {
				// A true result means the backend structure changed, and this is recorded on the
				// table for the caller.
				boolean changed=controller_.requireUpgrade(ct.getOwnerType(),ct.getOwnerId());
				if (changed) {
					ct.setStructureChanged(true);
				}
				needs_upgrade=false; //once!
			}
			
			startConfig(node_qual);
			try {
				checkConfirmations(ct);
				for (Iterator i=ct.getDeletedRows().iterator(); i.hasNext();) {
					ConfigRowBean row=(ConfigRowBean)i.next();
					//rows that were added and then deleted are just ignored
					if (!row.getIsNew()) {
						configTableRowOperation(node_qual, ct, row.getId(), row, rootMd, DELETE_ROW);
					}
				}
				//new row id per row, blank if unchanged
				List<String> new_row_ids=new ArrayList<String>(ct.getRows().getFullSize()); 
				// new_row_ids stays parallel to getFullList, with one entry per row and "" for
				// untouched rows, so the pass after the commit can match entries by position. The
				// row list must not change between the two passes.
				for (Iterator i=ct.getRows().getFullList().iterator(); i.hasNext();) {
					ConfigRowBean row=(ConfigRowBean)i.next();
					String new_row_id="";
					if (row.getIsModified()) {
						int command=(row.getIsNew()?ADD_ROW:UPDATE_ROW);
						// A row is in state 2 while it is being sent and in state 1 once the
						// backend call returns. If the call throws, the row keeps state 2.
						row.setState(2);
						new_row_id=configTableRowOperation(node_qual, ct, row.getId(), row, rootMd, command);
						row.setState(1);
					}
					new_row_ids.add(new_row_id);
				}
				
				//end config
				endConfig(node_qual,false,false);
				
				//apply new row ids
				int idx=0;
				// New ids are applied only after endConfig returns, so a failed commit goes to the
				// catch block and leaves the original row ids in place. In batch mode that
				// endConfig does not commit; the commit happens in endBatchConfiguration.
				for (Iterator i=ct.getRows().getFullList().iterator(); i.hasNext(); ) {
					//set to idle
					ConfigRowBean row=(ConfigRowBean)i.next();
					if (row.getIsModified()) { 
						String id=new_row_ids.get(idx);
						row.setId(id);
					}
					// Rows in states 1 or 2 go back to 0. Other states, such as 3 set while
					// loading, are kept.
					if (row.getState()==1
							|| row.getState()==2) {
						row.setState(0);
					}
					idx++;
				}
				ct.getDeletedRows().clear();
			} catch (Exception ex) {
				//make sure that we still have all the rows
				ct.undeleteRows();
				
				//abort changes and let the exception go up
				endConfig(node_qual,true,true);
				// Deleted rows are restored and the session is aborted before the rethrow, so
				// pending deletes are not lost when the save fails.
				throw ex;
			}
		} while (needs_upgrade);
		// Called with true after the save. The hook acts only when its flag is false, so this call
		// has no effect.
		handleConfigHooks(ct,true);
		
		//clear cache again, just in case upgrade housed in here
		clear_cache(ct.getOwnerType(),ct.getOwnerId(),ct.getOwnerLocation(),getTableArgument(ct.getId(),ct.getFullParentRowIds()[0]));

		//reload if ordered ints or show-when conditions are used
		boolean needs_reload=false;
		// Code 26 is orderedInt. Setting one row's position rewrites the stored order of the other
		// rows, so such tables are read again together with show-when tables.
		for (int i=0; i<cols.length && !needs_reload; i++) {
			if (cols[i].getValType()==26
					//if shown when is set on a hidden child, we need to refetch
					|| !Util.isBlank(cols[i].getShowWhen())
					) {
				needs_reload=true;
			}
		}
		if (needs_reload) {
			reloadData(ct);
		}
	}

	/**
	 * Writes one value into each table cell named by a metadata usage. The usages are sorted, and
	 * a table is loaded only when the location or table id differs from the previous usage, after
	 * the previous table is saved. The sort order therefore decides how often tables are loaded
	 * and saved. Usages with no value in metavalues, or whose row id is not found, are skipped,
	 * and the last table is saved after the loop.
	 */
	public void applyMetadataUsages(String ownerId, int ownerType,
			Map<String,Object> metavalues) throws Exception {
		MetadataUsage[] muarr = getMetadataUsages(ownerId, ownerType);
		Arrays.sort(muarr);
		
		//get all tables as required, row, and apply values
		//using ordering as optimizer
		ConfigTableBean ct=null;
		System.out.println("metadefs="+metavalues);
		for (MetadataUsage mu:muarr) {
			Object val=metavalues.get(mu.getId());
			System.out.println("mu ="+mu.getId()+" c="+mu.getColumnId()+", l="+mu.getLocationId()+", r="+mu.getRowId()+", t="+mu.getTableId());
			System.out.println("val ="+val);
			if (val!=null) {
				if (ct == null 
					|| !ct.getOwnerLocation().equals(mu.getLocationId()) 
					|| !ct.getId().equals(mu.getTableId())) {
					// The table is reloaded when its location or id differs.
					if (ct != null) {
						ct.save();
					}
					ct=getConfigTable(ownerId, ownerType, mu.getLocationId(), mu.getTableId(), mu.getParentRows());
					System.out.println("load ct="+mu.getTableId());
					System.out.println("val ="+val);
				}
				ConfigRowBean row=ct.getRow(mu.getRowId());
				System.out.println("row for="+mu.getRowId()+" =="+row);
				if (row==null) {
					System.out.println("all row ids="+ct.getRows().getFullList());
				}
				if (row!=null) {
					row.put(mu.getColumnId(), val);
				}
			}
		}
		if (ct != null) {
			System.out.println("save");
			ct.save();
		}
	}

	/**
	 * Reads the definitions table stored under METADATA_DEFS_KEY on the owner's internal id with
	 * an empty location and converts it with fromConfigItemTable. A null table gives an empty
	 * array.
	 */
	public ConfigItemBean[] getMetadataDefs(String ownerId, int ownerType)
			throws Exception {
		String rmo = controller_.getInternalId(ownerType, ownerId);
		
		DataTable dt=controller_.configGetTable(rmo, "", METADATA_DEFS_KEY);
		ConfigItemBean[] retval=fromConfigItemTable(dt);
		return retval;
	}

	public MetadataUsage[] getMetadataUsages(String ownerId, int ownerType)
			throws Exception {
		String rmo = controller_.getInternalId(ownerType, ownerId);
		
		DataTable dt=controller_.configGetTable(rmo, "", METADATA_USAGE_KEY);
		MetadataUsage[] retval=fromMetaUsageTable(dt);
		return retval;
	}

	/**
	 * Replaces the whole stored definitions table in one config session. On failure the session is
	 * aborted and the exception rethrown.
	 */
	public void setMetadataDefs(String ownerId, int ownerType, ConfigItemBean[] arr) throws Exception {
		String[] node_qual = controller_.getNodeAndQualifier(ownerType, ownerId, "");
		startConfig(node_qual);
		try {
			DataSet ds = new DataSet();
			ds.put(METADATA_DEFS_KEY, toConfigItemTable(arr));
			controller_.configSetAttr(node_qual[0],ds);

			//commit changes
			endConfig(node_qual,false,false);
		} catch (Exception ex) {
			//abort changes and let the exception go up
			endConfig(node_qual,true,true);
			throw ex;
		}		
	}

	/**
	 * Same session pattern as setMetadataDefs, applied to the usages table.
	 */
	public void setMetadataUsages(String ownerId, int ownerType, MetadataUsage[] usages) throws Exception {
		String[] node_qual = controller_.getNodeAndQualifier(ownerType, ownerId, "");
		startConfig(node_qual);
		try {
			DataSet ds = new DataSet();
			ds.put(METADATA_USAGE_KEY, toMetaUsageTable(usages));
			controller_.configSetAttr(node_qual[0],ds);

			//commit changes
			endConfig(node_qual,false,false);
		} catch (Exception ex) {
			//abort changes and let the exception go up
			endConfig(node_qual,true,true);
			throw ex;
		}		
	}
	
	
	/*
	 * Implementation
	 */
	
	private Map queryTables(int ownerType, String ownerId, Map query) throws Exception {
		// Searches lifescoped config tables across the matching owners and locations. Query key 10
		// restricts the location, and key 13 holds a "table/row" foreign key id whose table is
		// excluded. Collection stops once querystart plus querysize tables are found, with 50
		// passed as the fallback size. Each candidate is built without rows and kept only if
		// addIfMatchesQuery accepts it. Progress text and percentages are published to the
		// controller during the scan.
		List<ConfigTableBean> tables = new ArrayList<ConfigTableBean>();
		String ownerLocation=(String)query.get(new Integer(10));
		
		String fkey_id=(String)query.get(new Integer(13));
		String tableId=null;
		if (fkey_id!=null) {
			int pos=fkey_id.lastIndexOf("/");
			// For "acl/row1" the table id is "acl". Without a slash after the first character it
			// stays null, and no table is excluded.
			tableId=pos>0?fkey_id.substring(0,pos):null;
		}
		int start_row=LoginSessionBean.parseInt(query.get("querystart"));
		int num_tables=start_row+LoginSessionBean.parseInt(query.get("querysize"),50);
		
		controller_.setLastUpdateMessage(controller_.getSession().formatMessage("searchingtables_msg",new Object[] {""}));
		controller_.setLastUpdatePercent(1.0);
		List<Object[]> locs=getMatchingLocations(ownerType, ownerId, ownerLocation);
		for (ListIterator h=locs.listIterator(); h.hasNext() && tables.size()<num_tables;) {
			Object[] tuple=(Object[])h.next();
			Integer typ=(Integer)tuple[0];
			String id=(String)tuple[1];
			String location=(String)tuple[2];
			
			String update_msg = controller_.getSession().formatMessage("searchingtables_msg",new Object[] {controller_.getSession().getName(typ.intValue(),id)});
			update_msg+=". "+controller_.getSession().formatMessage("searchingfound_suffix", new Object[] {new Integer(tables.size())});
			controller_.setLastUpdateMessage(update_msg);
			// Percentage of locations visited so far: after the second of four locations it
			// reports 50.
			controller_.setLastUpdatePercent(h.nextIndex()*100.0/locs.size());
			
			String[] node_qual=controller_.getNodeAndQualifier(typ,id,location);
			MDMObject md=getTableMetaData(typ,id, location);
			SoftwarePackageBean vsm=controller_.spControl_.getSoftwarePackage(16,typ,id,location);
			ConfigGroupMemberBean[] cgmarr = vsm.getGroupMembers();
			// Query candidates are root-level tables, so one parent set holding a single empty id
			// is used.
			String prow_ids[][]=new String[][] {{""}};
			for (int i=0; cgmarr!=null && i<cgmarr.length && tables.size()<num_tables; i++) {
				ConfigGroupMemberBean cgm=cgmarr[i];
				if (cgm.getType()==4) {
					//avoid tables we are trying to get key from
					if (!cgm.getId().equals(tableId)) {
						//avoid non-lifescoped!!
						if (cgm.getIsLifescope()) {
							ConfigTableBean ct=makeConfigTable(id,typ.intValue(),location,node_qual,md,cgm.getId(),prow_ids,null,false);
							addIfMatchesQuery(tables, ct, query);
						}
					}
				}
			}
		}
		controller_.setLastUpdateMessage(null);
		controller_.setLastUpdatePercent(100.0);
		Map retval = new HashMap(1);
		retval.put("", tables.toArray(new ConfigTableBean[tables.size()]));
		return retval;		
	}

	
	/**
	 * Resolves the (type, id, location) tuples to search. With a known type, id and location it
	 * returns that single tuple. Otherwise it queries the given type, or types 9, 12 and 11 when
	 * the type is 0, filtered by id when one is given. It emits one tuple per non-null package id
	 * of each object, keeping only packages equal to location when location is not null.
	 */
	private List<Object[]> getMatchingLocations(int ownerType, String ownerId,
			String location) throws Exception {
		List<Object[]> retval = new ArrayList<Object[]>();
		
		//optimize
		if (ownerType==0 || ownerId==null || ownerId.length()==0
				|| location==null) {
			int[] types = ownerType==0?new int[] {9, 12, 11}:new int[] {ownerType};
			
			Map query=null;
			if (ownerId!=null && ownerId.length()>0) {
				query=new HashMap(1);
				query.put(new Integer(1),ownerId);
			}
			for (int i=0; i<types.length; i++) {
				int typ=types[i];
				Map result = controller_.query(typ, 0, "", query);
				ManagedObjectBean[] arr=(ManagedObjectBean[])result.get("");
				for (int j=0; arr!=null && j<arr.length; j++) {
					ManagedObjectBean mo=arr[j];
					String[] pkgs=mo.getPackageIds();
					for (int k=0; pkgs!=null && k<pkgs.length; k++) {
						String pkg=pkgs[k];
						if (pkg!=null) {
							if (location==null || location.equals(pkg)) {
								retval.add(new Object[] {new Integer(typ),mo.getId(),pkg});						
							}
						}
					}
				}
			}
		} else {
			retval.add(new Object[] {new Integer(ownerType), ownerId, location});
		}
		return retval;
	}

	/**
	 * Clears caches at three levels: the controller's cache for type 21, every ctCache_ entry
	 * whose key starts with owner id, type, location and config_arg, and the node's config and
	 * name caches. The prefix match removes all parent-row variants of a table, and also any table
	 * whose id begins with the same text, so "acl" also clears "acl2".
	 */
	private void clear_cache(int ownerType, String ownerId,String locationId, String config_arg) throws Exception {
		controller_.emptyCache(21, ownerId, locationId);

		String key=ownerId+"/"+ownerType+"/"+locationId+"/"+config_arg;
	
		// The keys are copied first so entries can be removed while the loop iterates.
		List tables=new ArrayList(ctCache_.keySet());
		for (Iterator i=tables.iterator(); i.hasNext();) {
			String key2=(String)i.next();
			if (key2.startsWith(key)) {
				ctCache_.remove(key2);			
			}
		}
		
		//clear cache on the node
		String[] node_qual=controller_.getNodeAndQualifier(ownerType,ownerId,locationId);
		controller_.clearConfigCache(node_qual[0],node_qual[1],config_arg);
		controller_.clearNameCache(controller_.getInternalId(ownerType,ownerId,locationId));
	}
	
	/**
	 * Sends one row change to the backend and returns the row's new composite id. The table path
	 * is walked level by level to build one row index per level: existing row ids for update and
	 * delete, and parent ids for add, plus a key built from the index columns for the added leaf.
	 * Delete calls configTable with operation 1 and returns null. Add and update push only
	 * changed, writable, lifescoped, non-null attributes after a syntax check.
	 */
	private String configTableRowOperation(String[] node_qual, ConfigTableBean ct, String row_id, ConfigRowBean row, MDMObject rootMd, int command) throws Exception {	
		//check privileges: add and delete need a higher level than update
		if (ct.getPermissionLevel()<(command!=ADD_ROW&&command!=DELETE_ROW?2:4)) {
			throw new Exception("No permission");
		}
		
		//returns a new row id if adding
		String new_row_id=null;
		String tableId=getEffectiveTableId(ct.getId());
		MDMObject md=rootMd;

		//needed for non add command
		StringTokenizer idTokens = new StringTokenizer(tableId,"/");
		int tableCount = idTokens.countTokens();
		//this point needs to contain !parenttable! even if not visible *or* displayable
		Object parent_val=row.get("!parenttable!");
		String parent_ids[];
		if (parent_val instanceof String) {
			//parse formatted
			parent_ids=ConfigTableBean.parseFormattedParentRowIds(parent_val.toString());
			row.put("!parenttable!", parent_ids);
		} else if (parent_val instanceof String[]) {
			parent_ids=(String[])parent_val;
		} else {
			parent_ids=ct.getFullParentRowIds()[0];
		}
		String row_ids[]=ConfigTableBean.parseFormattedParentRowIds(row_id);
		
		//every time we need to know
		//the key for the row whether in place or not
		//since we could be adding, deleting, or changing
		//at a parent or subtable level
		ApplDataAdapter.TableRowIndex keyMap[] = new ApplDataAdapter.TableRowIndex[tableCount];
		// keyMap has one index per level of the table id. An entry stays null for a level without
		// a key, which on add is the leaf until it is filled in below.
		String tableName;
		if (tableCount>0) {
			// If the tableId has more than one level, lets iterate through it
			tableName = idTokens.nextToken();
			for (int keyMapIndex=0; keyMapIndex<tableCount; keyMapIndex++) {
				// Resolve the metadata node for this level of the table id
				String mdNodes[]={tableName};
				// Each step descends md, so after the loop md describes the leaf table and
				// attrNames below are that table's attributes.
				md=md.getObjectByName(mdNodes);
				if (md==null) {
					throw new RuntimeException("Unable to retrieve meta data for "+tableName);
				}
				// These values will determine what the row key is for the particular node level.
				String key = null;
				if (command!=ADD_ROW) {
					// When row ids are shorter than the path, the missing levels get "".
					key= row_ids.length<=keyMapIndex?"":row_ids[keyMapIndex];
				} else if (keyMapIndex<tableCount-1) {
					//needs parent id
					key = parent_ids[keyMapIndex];
				}
				
				if (key!=null) {
					// Keys are wrapped in double quotes for the backend, and the quotes are
					// stripped again when new_row_id is formed.
					keyMap[keyMapIndex] = new ApplDataAdapter.TableRowIndex(tableName, "\""+key+"\"");
				}
				
				// Get the next tablename if there is one
				if (idTokens.hasMoreTokens()) {
					tableName = idTokens.nextToken();
				}
			}
		} else {
			tableName = tableId;
		}
		
		String[] attrNames = md.getAttributeNames();

		if (command==ADD_ROW) {
			//make row key
			StringBuffer rowKeyBuf = new StringBuffer();
			// Example: index columns name and port holding "web" and " 80 " give the key "web#80".
			// Null cells add empty text.
			String[] indexList = md.getIndexList(EMPTY_STRING);
			for (int i=0; i<indexList.length; i++) {
				Object cel = row.get(indexList[i]);
				if (rowKeyBuf.length()>0) {
					rowKeyBuf.append("#");
				}
				rowKeyBuf.append(cel==null?"":cel.toString().trim());
			}
			keyMap[keyMap.length-1]=new ApplDataAdapter.TableRowIndex(tableName,"\""+rowKeyBuf.toString()+"\"");
		}
		
		if (command==DELETE_ROW) {
			//delete it
			controller_.configTable(node_qual[0], keyMap, 1, null);
		} else {
			DataSet ds=new DataSet();

			if (keyMap.length>0) {
				// Example: parent ids {"p1"} and leaf key "\"r2\"" give {"p1","r2"}, which
				// formatParentRowIds turns into the new id. On update the leaf key is the existing
				// row id.
				String rids[] = new String[parent_ids.length+1];
				System.arraycopy(parent_ids, 0, rids, 0, parent_ids.length);
				rids[rids.length-1]=keyMap[keyMap.length-1].rowIndex;
				
				for (int i=0; i<rids.length; i++) {
					String rid=rids[i];
					//test for key strings here, if yes, strip the " from them
					if (rid!=null && rid.startsWith("\"") && rid.endsWith("\"")) {
						rid=rid.substring(1,rid.length()-1);
					}
					rids[i]=rid;
				}
				new_row_id=ConfigTableBean.formatParentRowIds(rids);
			} else {
				new_row_id="";
			}
			
			//push changes checking for hidden attributes
			for (int i=0; i<attrNames.length; i++) {
				String[] mdNodes={attrNames[i]};				
				Object cel = row.get(attrNames[i]);
				//make sure not updating something hidden
				//which is always null
				boolean changed = row.getHasColumnChanged(attrNames[i]);
				// A write-once attribute may be set only on add; otherwise the attribute must be
				// UI-writable.
				boolean writeable=((md.uiWriteOnce(mdNodes)&&command==ADD_ROW)||md.uiWrite(mdNodes));
				if (writeable && cel != null) {
					// only changed attributes are pushed
					if (changed) {
						ConfigItemBean col = ct.getColumn(attrNames[i]);
						if (col.getIsLifescope(ct.getOwnerType(), ct.getOwnerId())) {
							Object dataitem = getMetaValue(row, col, cel);
							// Validate the syntax
							if ((dataitem instanceof String) && !"".equals(dataitem)) {
								// Only non-empty strings are syntax-checked, so dates, vectors and
								// nulls returned by getMetaValue skip the check.
								try {
									md.checkSyntax(mdNodes, (String)dataitem, null);
								} catch(MDException mde) {
									// Currently the error message has the value in the error detail, so what we really want to do
									// is use the column name as the 'id' while maintaining the value passed with the exception
									// in the detail field.
									MDException mde2 = mde;
									String id = mde.getId();
									// When the error names the column's model data name, it is
									// thrown again under the column's display name, keeping its
									// type, syntax and detail.
									if (id!=null && id.equals(col.getModelDataName())) {
										mde2 = new MDException(col.getDispName(), mde.getValType(), mde.getSyntax(), mde.getDetail());
									}
									throw mde2;
								}
							}
							// The backend receives the converted value, while the row is given the
							// model form of that value, which is the same display form that
							// loading produces.
							ds.put(attrNames[i], dataitem);
							dataitem = getModelValue(col.getDataType(),col.getValType(),dataitem);
							row.put(attrNames[i], dataitem);
						}
					}
				}
			}

			//Set new values
			if (ds!=null && ds.size()>0) {
				if (keyMap.length==0) { 
					//root table, leaf node
					controller_.configSetAttr(node_qual[0],ds);
				} else {
					//it is at least a subtable
					controller_.configTable(node_qual[0], keyMap, 0, ds);
				}
			}
		}
		return new_row_id;
	}

	/**
	 * Builds a table bean. It descends the metadata along the table path, derives row limits and
	 * flags, builds the columns, adds a parent-selector column for tables with several parents,
	 * computes the permission level and optionally loads rows. The returned bean is marked not new
	 * and unchanged.
	 */
	private ConfigTableBean makeConfigTable(String ownerId,int ownerType,String ownerLocation,String[] node_qual, MDMObject md,
			String tableId, String[][] parentRows, List<String> specified_attributes, boolean load_rows)
	throws Exception {
		String[] str_zero=EMPTY_STRING;

		if (tableId==null) {
			throw new RuntimeException("Internal: bad table id");
		}
		//tableId may be a subtable
		String effectiveTableId=getEffectiveTableId(tableId);
		if (effectiveTableId!=null && effectiveTableId.length()>0) {
			StringTokenizer idTokens = new StringTokenizer(effectiveTableId,"/");
			String tableName = idTokens.nextToken();
			String[] mdNodes={tableName};
			md=md.getObjectByName(mdNodes);
			while (idTokens.hasMoreTokens()) {
				tableName = idTokens.nextToken();
				mdNodes[0]=tableName;
				md=md.getObjectByName(mdNodes);
			}
		}
		//determine number of rows
		boolean root_table="".equals(effectiveTableId);
		// Root tables are fixed at one row, and an attribute table needs at least one. Example: a
		// read-only table with no row maximum gets minRows -1 and rowLimit -1; a read-only table
		// with a maximum of 5 gets minRows -1 and rowLimit 5.
		int minRows=root_table||tableId.endsWith(ATTRIBUTE_TABLE_ID)?1:0,
		rowLimit=root_table?1:Math.max(0,md.getMaxRows(str_zero));
		if (minRows==0 && (md.uiRead(str_zero)||md.uiNoDelete(str_zero))) {
			minRows=-1;
		}
		if (rowLimit==0 && (md.uiRead(str_zero)||md.uiNoAdd(str_zero))) {
			rowLimit=-1;
		}
		boolean select_all = md.isSelectAll(str_zero), 
		requires_upgrade =md.isUpgradeMode(str_zero),
		foreign_ref = "true".equals(md.getForeignReference(str_zero));

		//collect all items
		ConfigItemBean[] columns = getConfigItems(ownerType,ownerId,ownerLocation,tableId,parentRows,md,!root_table,md.uiRead(str_zero),specified_attributes);
		if (columns==null) {
			throw new RuntimeException("Internal: Unable to get ConfigTableItemBean[]");
		}

		//add !parenttable! field if necessary
		if (parentRows.length>1) {
			// With more than one parent set, the rows of several parents are merged. A leading
			// !parenttable! column therefore lists the distinct formatted parent ids, sorted with
			// defaultComparator, and defaults to the first of them.
			Set parents=new HashSet(parentRows.length);
			for (int i=0; i<parentRows.length; i++) {
				String pid=ConfigTableBean.formatParentRowIds(parentRows[i]);
				parents.add(pid);
			}
			String parents_arr[]=(String[])parents.toArray(new String[parents.size()]);
			Arrays.sort(parents_arr,defaultComparator);
			ConfigItemBean col=new ConfigItemBean(
					"-parent table-",
					"!parenttable!", //data name
					String.class.getName(), //data type
					"-parent description-", //description
					parents_arr[0], //default value
					PARENT_ID_COMPARATOR,
					false,
					false,
					true,
					true,
					new BitSet(),
					true,
					false,
					2,
					parents_arr, //data syntaxes
					"", //validation syntax
					null,
					null,
					null
					);
			ConfigItemBean[] new_columns = new ConfigItemBean[columns.length+1];
			System.arraycopy(columns, 0, new_columns, 1, columns.length);
			new_columns[0]=col;
			columns=new_columns;
		}
		
		//get table meta data info
		String dispName = md.getDisplayName(str_zero);
		if (dispName==null) {
			dispName=effectiveTableId;
		}
		ConfigTableBean retval=new ConfigTableBean(ownerId,ownerType,ownerLocation,tableId,dispName,
				minRows,rowLimit,select_all,requires_upgrade,columns,parentRows,foreign_ref,null,inBatchMode);
		retval.setConfigscope(getConfigScope(md, str_zero));
		retval.setSubtableDepth(root_table?0:getSubtableDepth(md));
		retval.setSession(controller_.getSession());
		//link columns to their table
		for (int i=0; i<columns.length; i++) {
			columns[i].setConfigTable(retval);
		}
		
		//really want a real sort column
		//here!
		String sort_column=md.getOrderByColumn(str_zero);
		// Sorting falls back to the first column only when the metadata names neither an order-by
		// column nor a comparator. When a comparator is named, setConfigTableData sorts the rows
		// itself.
		if (sort_column==null) {
			String comparator_str=md.getComparator(str_zero);
			if (comparator_str==null) {
				sort_column=columns.length>0?columns[0].getDataName():null;
			}
		}
		//owner type 11 never asks for delete confirmation
		boolean confirm_delete=(ownerType != 11) && md.confirmOnDelete(str_zero);
		retval.setDeleteRequiresConfirmation(confirm_delete);
		
		//determine permission level
		int perm;
		if (!LoginSessionBean.isBlank(tableId)) {
			// Permission comes from the first path segment. For "acl/entries" the level for "acl"
			// is used, and a level of 2 or more there raises the subtable to 4.
			String[] tableids = tableId.split("/");
			perm=controller_.userControl_.getTablePermssionLevel(ownerType, tableids[0]);
			if( perm >= 2 && tableids.length > 1 ){
				// subtables of a writable top level table get full access
				perm = 4;
			}
		} else {
			perm=controller_.userControl_.getPermissionLevel(ownerType, ownerId);
		}
		//finalized virtual resources are read-only
		if (perm>1 &&
				ManagedObjectBean.getGenericTypeStatic(ownerType)==11
				&& controller_.vrtControl_.getIsFinalized(ownerId)) {
			perm=1;
		}
		retval.setPermissionLevel(perm);
		// Rows are loaded only after the permission level is set, because setConfigTableData reads
		// no rows when the level is below 1.
		if (load_rows) {
			setConfigTableData(retval,md,node_qual);
		}
		if (sort_column!=null) {
			int col_index = retval.getColumnIndex(sort_column);
			if (col_index>=0) {
				retval.getRows().setDefaultSortField(15+col_index);
			}
		}
		retval.setNew(false);
		retval.setChanged(false);
		return retval;	
	}
	

	private ConfigTableBean makeConfigTable(String ownerId,int ownerType,String ownerLocation,String[] node_qual, MDMObject md,
			String tableId, String[][] parentRows, List<String> specified_attributes, boolean load_rows, boolean noSecurity)
	throws Exception {
		String[] str_zero=EMPTY_STRING;

		if (tableId==null) {
			throw new RuntimeException("Internal: bad table id");
		}
		//tableId may be a subtable
		String effectiveTableId=getEffectiveTableId(tableId);
		if (effectiveTableId!=null && effectiveTableId.length()>0) {
			StringTokenizer idTokens = new StringTokenizer(effectiveTableId,"/");
			String tableName = idTokens.nextToken();
			String[] mdNodes={tableName};
			md=md.getObjectByName(mdNodes);
			while (idTokens.hasMoreTokens()) {
				tableName = idTokens.nextToken();
				mdNodes[0]=tableName;
				md=md.getObjectByName(mdNodes);
			}
		}
		//determine number of rows
		boolean root_table="".equals(effectiveTableId);
		int minRows=root_table||tableId.endsWith(ATTRIBUTE_TABLE_ID)?1:0,
		rowLimit=root_table?1:Math.max(0,md.getMaxRows(str_zero));
		if (minRows==0 && (md.uiRead(str_zero)||md.uiNoDelete(str_zero))) {
			minRows=-1;
		}
		if (rowLimit==0 && (md.uiRead(str_zero)||md.uiNoAdd(str_zero))) {
			rowLimit=-1;
		}
		boolean select_all = md.isSelectAll(str_zero), 
		requires_upgrade =md.isUpgradeMode(str_zero),
		foreign_ref = "true".equals(md.getForeignReference(str_zero));

		//collect all items
		ConfigItemBean[] columns = getConfigItems(ownerType,ownerId,ownerLocation,tableId,parentRows,md,!root_table,md.uiRead(str_zero),specified_attributes);
		if (columns==null) {
			throw new RuntimeException("Internal: Unable to get ConfigTableItemBean[]");
		}

		//add !parenttable! field if necessary
		if (parentRows.length>1) {
			Set parents=new HashSet(parentRows.length);
			for (int i=0; i<parentRows.length; i++) {
				String pid=ConfigTableBean.formatParentRowIds(parentRows[i]);
				parents.add(pid);
			}
			String parents_arr[]=(String[])parents.toArray(new String[parents.size()]);
			Arrays.sort(parents_arr,defaultComparator);
			ConfigItemBean col=new ConfigItemBean(
					"-parent table-",
					"!parenttable!", //data name
					String.class.getName(), //data type
					"-parent description-", //description
					parents_arr[0], //default value
					PARENT_ID_COMPARATOR,
					false,
					false,
					true,
					true,
					new BitSet(),
					true,
					false,
					2,
					parents_arr, //data syntaxes
					"", //validation syntax
					null,
					null,
					null
					);
			ConfigItemBean[] new_columns = new ConfigItemBean[columns.length+1];
			System.arraycopy(columns, 0, new_columns, 1, columns.length);
			new_columns[0]=col;
			columns=new_columns;
		}
		
		//get table meta data info
		String dispName = md.getDisplayName(str_zero);
		if (dispName==null) {
			dispName=effectiveTableId;
		}
		ConfigTableBean retval=new ConfigTableBean(ownerId,ownerType,ownerLocation,tableId,dispName,
				minRows,rowLimit,select_all,requires_upgrade,columns,parentRows,foreign_ref,null,inBatchMode);
		retval.setConfigscope(getConfigScope(md, str_zero));
		retval.setSubtableDepth(root_table?0:getSubtableDepth(md));
		retval.setSession(controller_.getSession());
		//link columns to their table
		for (int i=0; i<columns.length; i++) {
			columns[i].setConfigTable(retval);
		}
		
		//really want a real sort column
		//here!
		String sort_column=md.getOrderByColumn(str_zero);
		if (sort_column==null) {
			String comparator_str=md.getComparator(str_zero);
			if (comparator_str==null) {
				sort_column=columns.length>0?columns[0].getDataName():null;
			}
		}
		//owner type 11 never asks for delete confirmation
		boolean confirm_delete=(ownerType != 11) && md.confirmOnDelete(str_zero);
		retval.setDeleteRequiresConfirmation(confirm_delete);
		
		//determine permission level
		int perm;
		if (!LoginSessionBean.isBlank(tableId)) {
			String[] tableids = tableId.split("/");
			if(noSecurity){
				perm=4;
			} else{
				perm=controller_.userControl_.getTablePermssionLevel(ownerType, tableids[0]);
			}
			
			if( perm >= 2 && tableids.length > 1 ){
				// subtables of a writable top level table get full access
				perm = 4;
			}
		} else {
			perm=controller_.userControl_.getPermissionLevel(ownerType, ownerId);
		}
		//finalized virtual resources are read-only
		if (perm>1 &&
				ManagedObjectBean.getGenericTypeStatic(ownerType)==11
				&& controller_.vrtControl_.getIsFinalized(ownerId)) {
			perm=1;
		}
		if(noSecurity){
			retval.setPermissionLevel(4);
		} else{
			retval.setPermissionLevel(perm);
		}
		
		if (load_rows) {
			setConfigTableData(retval,md,node_qual);
		}
		if (sort_column!=null) {
			int col_index = retval.getColumnIndex(sort_column);
			if (col_index>=0) {
				retval.getRows().setDefaultSortField(15+col_index);
			}
		}
		retval.setNew(false);
		retval.setChanged(false);
		return retval;	
	}
	

	/**
	 * Fills the bean with rows. A root table fetches all column model names in one space-separated
	 * request and becomes the single row "@@". Other tables are fetched once per parent set and
	 * walked down to the target subtable. Each kept row maps its cells by column model name, and
	 * missing columns give "". Rows are sorted by the metadata comparator when one is named, and a
	 * sort failure is only logged.
	 */
	private void setConfigTableData(ConfigTableBean ct, MDMObject md, String[] node_qual) throws Exception {
	    List<ConfigRowBean>retval=new ArrayList<ConfigRowBean>();
		String tableId=getEffectiveTableId(ct.getId());
		ConfigItemBean[] cols = ct.getColumns();
		String[][] parentRows=ct.getFullParentRowIds();
		//rows are only loaded with read permission
	    if (ct.getPermissionLevel()>=1) {
			if (tableId.equals("")) {
				//no parents if root-level
				StringBuffer needed_args = new StringBuffer();
				for (int i=0; i<cols.length; i++) {
					if (i>0) {
						needed_args.append(" ");
					}
					needed_args.append(cols[i].getModelDataName());
				}				
				DataSet ds = controller_.configGetAttr(node_qual[0], node_qual[1], needed_args.toString());
				Object[] l = new Object[cols.length];
				for (int i=0; i<cols.length; i++) {
					Object val=ds.get((cols[i].getModelDataName()));
					// A missing value takes the column default; a present one is converted by
					// getModelValue.
					val=val==null?cols[i].getDataDefault():getModelValue(cols[i].getDataType(),cols[i].getValType(),val);
					l[i]=val;
				}
				// Set the row id to '@@' so that if it is selected for adding to a group, this value
				// will be used to identify the table, then ignored as it is the only row.
				ConfigRowBean cr = new ConfigRowBean(cols,"@@",l);
				// The UIAccess attribute sets state 3 for "read" and state 4 for "noDelete".
				if ("read".equals(ds.get("UIAccess"))) {
					cr.setState(3);
				} else if ("noDelete".equals(ds.get("UIAccess"))) {
					cr.setState(4);
				}
				retval.add(cr);
			} else {
				// Each parent set is fetched separately, so a merged table holds the rows of all
				// its parents in parent order.
				for (int i=0; i<parentRows.length; i++) {
					DataSet prds = controller_.configGetAttr(node_qual[0], node_qual[1], getTableArgument(tableId,parentRows[i]));
					String[] pr=parentRows[i], new_pr=null;
					// new_pr holds the parent ids plus one slot for the row's own index, so the
					// row id stores the whole path.
					if (pr.length>0) {
						new_pr=new String[pr.length+1];
						System.arraycopy(pr, 0, new_pr, 0, pr.length);
					}
					DataTable dt = getDataTableByIdAndIndex(prds,tableId,pr);
					if (dt!=null) {
						Vector sequences=null;
						//map columns to data
						int[] idxs = new int[cols.length];
						for (int j=0; j<cols.length; j++) {
							idxs[j]=dt.getColIndex(cols[j].getModelDataName());
							if (cols[j].getValType()==26) {
								try {
									// If several columns are orderedInt, only the last one's
									// precedence is kept. A failure here leaves sequences null,
									// and those cells become "".
									sequences=Precedence.getPrecedence(dt,cols[j].getModelDataName());
								} catch (Throwable t) {
									controller_.log(2,t);
								}
							}
						}
			
						int appscope_col=dt.getColIndex("AppScope");
						int upgrade_action_col=dt.getColIndex("upgrade-action");
						int readonly_col=dt.getColIndex("UIAccess");
						for (Iterator j = dt.getRowEntrySet().iterator(); j.hasNext();) {
							Map.Entry e=(Map.Entry)j.next();
							String index=(String)e.getKey();
							DataTable.Row row=(DataTable.Row)e.getValue();
							List orig_data=row.getRowData();
							if (!isUpgradeRemoved(upgrade_action_col, orig_data, null)
									&& isAppScopeOk(appscope_col, orig_data, null)) {
								Object[] data=new Object[cols.length];
								for (int k=0; k<cols.length; k++) {
									if (cols[k].getDataName().equals("!parenttable!")) {
										data[k]=parentRows[i];
									} else if (idxs[k]>=0) {
										Object item=orig_data.get(idxs[k]);
										if (cols[k].getValType()==26) {
											// Example: a row index third in the precedence
											// sequence shows as "3"; a row that is not in the
											// sequence shows "".
											int idx=sequences==null?-1:sequences.indexOf(index);
											item=(idx==-1?(""):String.valueOf(idx+1));
										} else {
											item=getModelValue(cols[k].getDataType(),cols[k].getValType(),item);											
										}
										data[k]=item;
									} else {
										data[k]="";
									}
								}
								String id=index;
								//must persist long id
								if (pr.length>0) {
									// Example: parent {"p1"} and index "r3" give the id formatted
									// from {"p1","r3"}.
									new_pr[new_pr.length-1]=index;
									id=ConfigTableBean.formatParentRowIds(new_pr);
								}
								ConfigRowBean cr = new ConfigRowBean(cols,id,data);
								cr.setOwner(ct);
								// Only per-row "read" access is marked here; "noDelete" is checked
								// only for the root row.
								if (readonly_col!=-1 && "read".equals(orig_data.get(readonly_col))) {
									cr.setState(3);
								}
								retval.add(cr);
							}
						}
					}
				}		
			}
	    }
	    ConfigRowBean[] rows=retval.toArray(new ConfigRowBean[retval.size()]);

		String comparator_str=md.getComparator(null);
		if (comparator_str != null) {
			Comparator<String> comparator = getComparator(comparator_str);
			try {
				Arrays.sort(rows,ConfigRowBean.getRowKeyComparator(comparator));
			} catch (Exception e) {
				controller_.log(2,e);
			}
		}
	    
	    ct.setData(rows);
	}
	
	/**
	 * Assumes getTableArgument has been called on table id with seed parent id values.
	 * Given a DataTable that was fetched using getTableArgument, and slash-separated table id hierarchy
	 * and appropriate list of additional keys to complete the lookup, return the target table
	 * from the data.
	 * 
	 * @param ds
	 * @param tableId slash-separated hierarchy
	 * @param parentRows object / object list id (usually id column of parent table row). list keys
	 * 		must be complete to get an actual row, partial lists will be rejected.
	 * @return subtable data or null if failure to fetch
	 * @throws Exception
	 */
	private static DataTable getDataTableByIdAndIndex(DataSet ds, String tableId, String[] parentRows) throws Exception {
		DataTable dt=null;
		StringTokenizer idTokens = new StringTokenizer(tableId, "/");
		int num_parents=(parentRows==null?0:parentRows.length);
		int num_tokens=idTokens.countTokens();
		if (parentRows!=null && num_parents == num_tokens-1) {
			// Example: "a/b/c" with parents {"r1","r2"} takes table a, then cell b of row r1, then
			// cell c of row r2 in that subtable. A missing level anywhere yields null.
			String targetId = idTokens.nextToken();
			dt = ds.getTableObject(targetId);
			int layerCount = 0;
			while ((dt != null) && idTokens.hasMoreTokens()) {
				targetId = idTokens.nextToken();
				// Even through the key is technically a different type, if it is a built in type (e.g., integer),
				// then we know the base class
				String key = parentRows[layerCount];
				dt = (DataTable) dt.getRowColumn(key, targetId);
				layerCount++;
			}
		}
		return dt;
	}
	
	/**
	 * Collapse parent row id into some following table id.
	 * 
	 * @param table_id slash-separated table id hierachy
	 * @param parent_ids no length validation is done to ensure that existing parent
	 * 		ids are sufficient to fill index information of deeper nesting.
	 * @return a string that may contain a second word that designates an index
	 */
	private static String getTableArgument(String table_id, String[] parent_ids) {
		String retval;
		StringTokenizer st=new StringTokenizer(table_id,"/");
		// Example: "acl/entries" with parents {"r1"} gives "acl r1". A single-level id, or missing
		// parents, returns the id unchanged.
		if (st.countTokens()>1 && parent_ids!=null && parent_ids.length>0) {
			retval=st.nextToken()+" "+parent_ids[0];
		} else {
			retval=table_id;
		}
		return retval;
	}

	/**
	 * Builds one column per attribute and, when includeTables is set, one column per subtable
	 * after them. When specified_attrs is given, only the listed names are visible and metadata
	 * visibility is not consulted.
	 */
	private ConfigItemBean[] getConfigItems(int ownerType,String ownerId,String locationId,
			String tableId, String[][] parentRows, MDMObject md, boolean includeTables, boolean readonly, List<String> specified_attrs)
	throws Exception {
		String attrNames[] = md.getAttributeNames();
		String attrTables[] = md.getTableNames();
		int num_cols=attrNames.length;
		if (includeTables) {
			num_cols+=attrTables.length;
		}
		ConfigItemBean configColumns[] = new ConfigItemBean[num_cols];

		//the following meta data values have the same default for all sub-paths
		String colIndex[] = md.getIndexList(null);
		Hashtable fkeyTable = md.getFKeyList(null);
		Hashtable helpTable = md.getHelp(null);

		for (int i=0; i<attrNames.length; i++) {
			boolean visible = specified_attrs==null||(specified_attrs!=null && specified_attrs.contains(attrNames[i]));
			configColumns[i] = makeConfigItemFromMD(ownerType,ownerId,locationId,tableId,parentRows,md, attrNames[i],colIndex,fkeyTable,helpTable,readonly,specified_attrs!=null,visible);
		}
		if (includeTables) {
			for (int i=0; i<attrTables.length; i++) {
				boolean visible = specified_attrs==null||(specified_attrs!=null && specified_attrs.contains(attrNames[i]));
				configColumns[attrNames.length+i] = makeConfigItemFromMD(ownerType,ownerId,locationId,tableId,parentRows,md, attrTables[i],colIndex,fkeyTable,helpTable,readonly,specified_attrs!=null,visible);
			}
		}
		
		return configColumns;
	}

	/**
	 * Turns one metadata node into a column bean. It resolves key status, foreign keys,
	 * visibility, lifescope, comparator, type and syntax, then applies handleMetaDataHooks. The
	 * chosen val type decides how the syntaxes are built.
	 */
	protected ConfigItemBean makeConfigItemFromMD(int ownerType,String ownerId,String locationId,
			String tableId, String[][] parentRows, MDMObject md, String columnName, String colIndex[], Hashtable fKeyTable, Hashtable helpTable, boolean readonly,
			boolean visibility_override, boolean visible) throws Exception {
		String[] mdNodes={columnName};
		MDMObject local_md=md.getObjectByName(mdNodes);
		// A column is a key if the metadata marks it as a keyword or its name appears in the
		// table's index list.
		boolean isKey=local_md.isKeyword();
		if (colIndex!=null) {
			for (int j=0; j<colIndex.length && !isKey; j++) {
				if (columnName.equals(colIndex[j])) {
					isKey=true;
				}
			}
		}
		String foreignKey=fKeyTable!=null?(String)fKeyTable.get(columnName):null;
		if (!visibility_override) {
			// The column is visible when the node is visible in either the "gui" or the "web" app
			// scope.
			visible = local_md.uiVisibleByAppScope(null, "gui")||local_md.uiVisibleByAppScope(null, "web");
		}
		
		BitSet lifescope=getLifeScope(local_md,null);
		
		String comparator_str=local_md.getComparator(null);
		Comparator comparator = getComparator(comparator_str);

		String refAttr = local_md.getRefAttr();
		String showWhen = local_md.getShowWhen();
		boolean isAdvance = local_md.uiAdvance(null);
		String displayName = local_md.getDisplayName(null);
		String sourceCol = local_md.getSourceColumn(null);
		boolean isReadOnly = readonly||local_md.uiRead(null); //column not writable by the user
		boolean isWriteOnce = local_md.uiWriteOnce(null); // Once the value is set, it cannot be changed
		
		boolean isRequired=local_md.isMandatory();
		if (local_md.isOptional()) {
			isRequired=false; //optional is more important
		}
		String defaultVal=local_md.getDefaultValue(null),
			dataType=local_md.getElementType(null);
		// Element types other than table, Vector and String are all treated as String.
		if (dataType==null || 
				!(dataType.equals(MD.DATA_TYPE_TABLE) || 
						dataType.equals("java.util.Vector") || 
						dataType.equals("java.lang.String")) 
			) {
			dataType=String.class.getName();			
		}
		boolean autogen=local_md.isAutoGenerated(null)||(isKey&&md.isAutoGenerated(null));
		
		String syntaxStr=null;
		// The description is the column's help text, or "" when the help table has none.
		MDMObject.HelpReply rep=helpTable==null?null:(MDMObject.HelpReply)helpTable.get(columnName);
		String description = rep!=null?rep.getHelpText():"";

		String valTypeStr = dataType;
		int valType=0;
		// The normalized element type is tried first. When it is not a key, the metadata data
		// type, or "simple" if none is set, is looked up instead, and an unknown name leaves code
		// 0.
		Integer valTypeInt = VAL_TYPES.get(valTypeStr.toLowerCase());
		if (valTypeInt==null) {
			valTypeStr=local_md.getDataType(null);
			if (valTypeStr==null) {
				valTypeStr="simple";
			}
			valTypeInt = VAL_TYPES.get(valTypeStr.toLowerCase());
		}
		if (valTypeInt!=null) {
			valType=valTypeInt.intValue();
		}
		
		//format default value
		defaultVal=(String)getModelValue(dataType,valType,defaultVal);

		String[] syntaxes=null;
		String[] syntaxesDescriptions=null;
		String[] foreignKeyTables=null;
		syntaxStr=local_md.getSyntax();
		switch (valType) {
		case 2:
		case 23:
			// Dynamic enums call the proxy class named by the Syntax tag once per parent set,
			// passing the db handler, the owner's non-audit internal id, the table path and the
			// parent ids. The results are merged through a HashSet, so their order is not kept. A
			// failing proxy adds an empty array and is logged.
			if (valTypeStr.equalsIgnoreCase("denum")||valTypeStr.equalsIgnoreCase("denumplus")) {
				syntaxes=null;
				for (int i=0; i<parentRows.length; i++) {
					//need network id
					String int_id=controller_.getInternalId(ownerType,ownerId,locationId);
					int_id=Controller.nonAuditId(int_id);
					Vector dparams=new Vector();
					dparams.add(controller_.getDbHandler());
					dparams.add(int_id);
					dparams.add(tableId.split("/"));
					dparams.add(parentRows[i]);
					String classname = local_md.getTagValue(null, "Syntax")[0];
					String[] arr=null;
					try {
						arr=(String[])ModelProxy.invokeProxy(classname, dparams);
					} catch (Throwable t) {
						arr=new String[0];
						controller_.log(2,"Error invoking proxy on: "+classname+" args="+dparams);
						controller_.log(2, t);
					}
					
					//add or set
					if (syntaxes==null || syntaxes.length==0) {
						syntaxes=arr;
					} else if (arr!=null && arr.length>0) {
						Set s=new HashSet(Arrays.asList(syntaxes));
						s.addAll(Arrays.asList(arr));
						syntaxes=(String[])s.toArray(new String[s.size()]);
					}
				}
				if (syntaxes==null) {
					syntaxes=EMPTY_STRING;
				}
			} else if (valTypeStr.equalsIgnoreCase("deviceFile")) {
				// Device-file columns list the files found on the device, and each value also
				// serves as its own display name.
				List<String> lst = listFilesOnDevice(ownerType, ownerId, syntaxStr);
				syntaxes=lst.toArray(new String[lst.size()]);
				syntaxesDescriptions=syntaxes;
			} else {
				//enum case
				if (!LoginSessionBean.isBlank(syntaxStr)) {
					//'=' for display name
					String[][] senums=stringToEnum(syntaxStr);
					syntaxes=senums[0];
					syntaxesDescriptions=senums[1];
				}
			}
			syntaxStr=null; //clear overriden value
			// A two-value enum of exactly "true" and "false", in either order, becomes boolean
			// code 17.
			if (syntaxes!=null && syntaxes.length==2 && 
					(("true".equals(syntaxes[0]) && "false".equals(syntaxes[1]))
							|| ("true".equals(syntaxes[1]) && "false".equals(syntaxes[0]))
					)) {
				valType=17;
			}
			break;
			
		case 24:
		case 22:
		case 25:
			//enum case	
			if (!LoginSessionBean.isBlank(syntaxStr)) {
				String[][] senums=stringToEnum(syntaxStr);
				syntaxes=senums[0];
				syntaxesDescriptions=senums[1];
				syntaxStr=null;
			}
			break;
		default:
			break;
		}
		
		// A foreign key changes the column to code 20 unless it is an addrObject column (29). The
		// key text lists the target tables separated by '+'.
		if (!LoginSessionBean.isBlank(foreignKey)) {
			if (valType!=29) {
				valType=20;
			}
			StringTokenizer tokens = new StringTokenizer(foreignKey,"+");
			foreignKeyTables=new String[tokens.countTokens()];
			for (int i=0; i<foreignKeyTables.length; i++) {
				foreignKeyTables[i]=tokens.nextToken().trim(); //get rid of abuse of trailing spaces...
			}
		}
		
		// mgmtId and anyId columns (code 11) without a syntax get "64" as their syntax.
		if (valType==11 && syntaxStr==null) {
			syntaxStr = String.valueOf(64);
		}

		ConfigItemBean retval = new ConfigItemBean(displayName,columnName,dataType,
				description,defaultVal,comparator,isReadOnly,isAdvance,isRequired,visible,
				lifescope,isKey,autogen,valType,syntaxes,syntaxStr,foreignKeyTables,refAttr,showWhen);
		retval.setWriteOnce(isWriteOnce);
		retval.setModelDataName(sourceCol);
		retval.setConfigscope(getConfigScope(local_md,null));
		retval.setDynamic(local_md.isVolatile(null));
		retval.setDataSyntaxesDisplayable(syntaxesDescriptions);
		//satisfy non-null precondition
		retval.setOwnerId(ownerId);
		retval.setOwnerLocation(locationId);
		retval.setOwnerType(ownerType);
		//add on change case for some items
		handleMetaDataHooks(retval);
		return retval;
	}

	/**
	 * Placeholder for confirmation handling on table save; currently does nothing.
	 * 
	 * @param ct
	 * @throws Exception
	 */
	private void checkConfirmations(ConfigTableBean ct) throws Exception {
		if (!controller_.isConfirmed()) {
			if (ManagedObjectBean.getGenericTypeStatic(ct.getOwnerType())==9
					&& ct.getId().equals("")) {
				//nothing to do yet?
			}
		}
	}
	
	/**
	 * Returns a comparator that will compare strings. The default comparator is used if the incoming
	 * value is null or blank. When a comparator class is specified, but the class cannot be loaded
	 * for any reason the default comparator will still be returned and the error is logged, so that a
	 * non-null value is always returned.
	 * @param comparator Class name of comparator to be used, or null.
	 * @return A comparator
	 */
	private Comparator<String> getComparator(String comparator) {
		// Comparators are cached by class name in a static map shared by all instances. A class
		// that fails to load, or does not implement Comparator, is not cached, so it is tried and
		// logged again on every call.
		Comparator<String> retval = null;
		if (comparator!=null && !"".equals(comparator)) {
			retval = comparatorCache.get(comparator);
			if (retval==null) {
				try {
					Class cls = Class.forName(comparator);
					Object comp = cls.newInstance();
					if (!(comp instanceof Comparator)) {
						controller_.log(2, "Column Comparator is not Comparator: "+comp);
					} else {
						retval = (Comparator) comp;
						comparatorCache.put(comparator, retval);
					}
				} catch (ClassNotFoundException e) {
					controller_.log(2, "Error loading comparator: "+e);
				} catch (IllegalAccessException e) {
					controller_.log(2, "Error loading comparator: "+e);
				} catch (InstantiationException e) {
					controller_.log(2, "Error loading comparator: "+e);
				}
			}
		}
		// This is the default comparator
		if (retval == null) {
			retval = defaultComparator;
		}
		return retval;
	}


	/**
	 * 
	 * @param syntax
	 * @return [ id/data name, display name ]
	 */
	private static String[][] stringToEnum(String syntax) {
		// Example: "a=Alpha|b" gives ids {"a","b"} and names {"Alpha",null}. If no token has '=',
		// the names array stays null, and "=x" keeps the whole token as its id because '=' must
		// come after the first character. A null syntax gives an empty id array.
		String enums[];
		String enumdesc[]=null;
		enums = EMPTY_STRING;
		if (syntax!=null) {
			StringTokenizer keyTokens = new StringTokenizer(syntax,"|");
			enums = new String[keyTokens.countTokens()];
			int i = 0;
			//data names 
			while (keyTokens.hasMoreElements()) {
				String eval=(String)keyTokens.nextElement();
				int p = eval.indexOf("=");
				if (p>0) {
					enums[i] = eval.substring(0,p);
					if (enumdesc==null) {
						enumdesc=new String[enums.length];
					}
					enumdesc[i]=eval.substring(p+1);
				} else {
					enums[i] = eval;
				}
				i++;
			}
		}
		String[][] retval={enums,enumdesc};
		return retval;
	}

	//format values here for model
	private Object getModelValue(String data_type, int val_type, Object val)
	throws Exception {
		// Converts a backend value to the form shown in the UI; value types not handled below pass
		// through unchanged.
		Object retval=val;
		
		switch (val_type) {
		//tabular data is shown as its row count
		case 15:
			// Example: a subtable of 4 rows shows as "4", and a value that is not a table shows as
			// "0".
			int sz=0;
			if (val instanceof DataTable) {
				DataTable subdt=(DataTable)val;
				sz=subdt.size();
			}
			retval=String.valueOf(sz);
			break;
		//blank passwords
		case 21: {
			// Every character becomes a space, so the password's length is kept but its content is
			// not. Non-string values become "".
			retval="";
			if (val instanceof String) {
				String s=(String)val;
				StringBuffer s2=new StringBuffer(s);
				
				for (int i=0; i<s2.length(); i++) {
					s2.setCharAt(i,' ');
				}
				retval=s2.toString();
			}
			break;}
		//dates are passed to the front end in one fixed format
		case 6:
		case 8: {
			Date dt = null;
			if (val!=null) {
				if (data_type.equals(Date.class.getName())) {
					dt=(Date)val;
				} else if (!LoginSessionBean.isBlank(val.toString())) {
					//assume LoginSession formatted dates
					try {
						// Date-only (6) and date-time (8) values are parsed with their matching
						// formatter. If that fails, Date.parse is tried, and when it succeeds its
						// formatted result replaces the "" set in the catch block.
						DateFormat df = val_type==6?DateUtil.DATE_ONLY_FORMATTER:DateUtil.DATE_FORMATTER;
						dt=df.parse(val.toString());
					} catch (ParseException log) {
						try {
							long dval=Date.parse(val.toString());
							dt=new Date(dval);
						} catch (IllegalArgumentException parseerr) {
							//ignore
						}
						controller_.log(2,"Bad date string: "+val+(dt==null?"":" (ok with default parsing)"));
						retval="";
					}
				}
			}
			if (dt!=null) {
				// SimpleDateFormat is not thread-safe, so the shared static instance is used only
				// while holding its lock, both here and in getSingleMetaValue.
				synchronized (JS_DATE_FORMAT) {
					retval=JS_DATE_FORMAT.format(dt);
				}
			}
			break;}
		default:
			break;
		}
		return retval;
	}

	//format values here for back-end
	private Object getMetaValue(ConfigRowBean row, ConfigItemBean ci, Object newValue) throws Exception {
		// Vector-typed columns hold space-separated items, each converted by getSingleMetaValue.
		// Items that convert to null are dropped, and the rest are formatted back to strings.
		Object retval;
		
		if (ci.getDataType().equals(Vector.class.getName())) {
			List<String> arr=Util.parseList(newValue," ");
			Vector<String> v=new Vector<String>(arr);
			for (ListIterator<String> i=v.listIterator(); i.hasNext();) {
				Object orig_val=i.next();
				Object new_val=getSingleMetaValue(row,ci,orig_val);
				if (new_val==null) {
					i.remove();
				} else {
					i.set(Util.formatObject(new_val));
				}
			}
			retval=v;
		} else {
			retval=getSingleMetaValue(row, ci, newValue);
		}
		return retval;
	}

	/**
	 * Converts one UI value to the form the backend accepts. It reverses getModelValue for dates
	 * and booleans, and creates address objects or precedence values where they are needed.
	 */
	private Object getSingleMetaValue(ConfigRowBean row, ConfigItemBean ci, Object newValue) throws Exception {
		Object retval;
		switch (ci.getValType()) {
		//process simple data types
		case 6:
		case 8:
			//blank dates become null
			if (newValue==null || "".equals(newValue)) {
				retval=null;
			} else {
				try {
					Date dt;
					synchronized (JS_DATE_FORMAT) {
						// The UI format is parsed back, then either kept as a Date or formatted
						// with the backend date formatter. A bad string is logged and sends null.
						dt=JS_DATE_FORMAT.parse(newValue.toString());
					}
					if (ci.getDataType().equals(Date.class.getName())) {
						retval=dt;
					} else {
						DateFormat df=ci.getValType()==6?DateUtil.DATE_ONLY_FORMATTER:DateUtil.DATE_FORMATTER;
						retval=df.format(dt);
					}
				} catch (ParseException baddate) {
					controller_.log(2,"Bad parse date string: "+newValue);
					retval=null;
				}
			}
			break;
		//process booleans
		case 17: {
			// An optional boolean left blank sends null. Anything else goes through
			// Boolean.valueOf, so any text other than "true" (ignoring case) sends "false"; a
			// required null value would throw here.
			if ( !ci.getIsRequired() && (newValue==null || "".equals(newValue))) {
				retval=null;
			} else {
				Boolean bval=Boolean.valueOf(newValue.toString());
				retval=bval.booleanValue()?"true":"false";
			}
			break; }
		
		case 24:
			//bit field are in client-server format already
			retval=newValue;
			break;
		case 25:
			//vector already has proper format
			retval=newValue;
			break;
		case 26:
			// For orderedInt the current table data is read again so that createPrecedence can
			// place the row at position pval among the existing rows. New rows pass a null id.
			String[] node_qual=controller_.getNodeAndQualifier(ci.getConfigTable().getOwnerType(),ci.getConfigTable().getOwnerId(),ci.getConfigTable().getOwnerLocation());
			String table_arg=getTableArgument(ci.getConfigTable().getId(),ci.getConfigTable().getFullParentRowIds()[0]);
			String table_id=getEffectiveTableId(ci.getConfigTable().getId());
			DataSet table_ds=controller_.configGetAttr(node_qual[0], node_qual[1], table_arg);
			DataTable dt=getDataTableByIdAndIndex(table_ds,table_id,ci.getConfigTable().getFullParentRowIds()[0]);
			int pval=Integer.parseInt(newValue.toString());
			retval=Precedence.createPrecedence(dt, ci.getModelDataName(), pval, row.getIsNew()?null:row.getId());
			break;
		case 29:
			String val=(String)newValue;
			//a leading space marks a new address to create
			if (val!=null && val.startsWith(" ")) {
				node_qual=controller_.getNodeAndQualifier(ci.getConfigTable().getOwnerType(),ci.getConfigTable().getOwnerId(),ci.getConfigTable().getOwnerLocation());
				retval = createNewAddress(node_qual,val.substring(1));
				ci.clearCache();
			} else {
				retval=newValue;
			}
			break;
		default:
			// Blank input for a column that is not a String column sends null instead of an empty
			// value.
			if ("".equals(newValue) && !ci.getDataType().equals(String.class.getName())) {
				retval=null;
			} else {
				retval=newValue;
			}
			break;
		}
		return retval;
	}

	/**
	 * Creates an address entry on the node and returns its key, which is the trimmed text with
	 * spaces turned into underscores. Text containing '-' becomes a range "a-b" in
	 * ADDRESS_RANGE_TABLE_ID. Other text becomes an object in ADDRESS_OBJECT_TABLE_ID, from
	 * "ip/prefix", "ip:netmask" or a bare ip with netmask 255.255.255.255. Each part is validated
	 * before anything is written.
	 */
	private String createNewAddress(String[] node_qual, String address) throws Exception {
		int pos=address.indexOf('-');
		String newkey;
		if (pos>=0) {
			String a1=address.substring(0,pos).trim();
			//validate
			validateNetmaskOrIP(a1, "config.badipaddr_msg");
			String a2=address.substring(pos+1).trim();
			//validate
			validateNetmaskOrIP(a2, "config.badipaddr_msg");
			
			ApplDataAdapter.TableRowIndex[] keyMap = new ApplDataAdapter.TableRowIndex[1];
			newkey = address.trim().replace(' ', '_');
			keyMap[0] = new ApplDataAdapter.TableRowIndex(ConfigTableControl.ADDRESS_RANGE_TABLE_ID, newkey);
				
			DataSet ds = new DataSet();
			ds.put("name", newkey);
			ds.put("start-ip", a1);
			ds.put("end-ip", a2);
			controller_.configTable(node_qual[0], keyMap, 0, ds);
		} else {
			String ipaddr, netmask;
			ApplDataAdapter.TableRowIndex[] keyMap;
			int mask, v;
			pos=address.indexOf('/');
			if (pos>0) {
				ipaddr=address.substring(0,pos).trim();
				mask=LoginSessionBean.parseInt(address.substring(pos+1),32);
				//convert prefix length to a dotted netmask
				v=mask==0?0:-1&~((1<<(32-mask))-1);
				// Example: prefix 24 gives ~((1<<8)-1), which is 0xFFFFFF00, or 255.255.255.0.
				// Zero is handled separately because Java shifts an int by 32 as if by 0, which
				// would otherwise give 255.255.255.255.
				netmask=((v>>24)&0xFF)+"."+((v>>16)&0xFF)+"."+((v>>8)&0xFF)+"."+(v&0xFF);
			} else {
				pos=address.indexOf(":");
				if (pos>0) {
					ipaddr=address.substring(0,pos).trim();
					netmask=address.substring(pos+1).trim();
				} else {
					ipaddr=address.trim();
					netmask="255.255.255.255";
				}
			}
			
			//validate
			validateNetmaskOrIP(ipaddr, "config.badipaddr_msg");
			validateNetmaskOrIP(netmask, "config.badnetmask_msg");
			
			keyMap = new ApplDataAdapter.TableRowIndex[1];
			newkey = address.trim().replace(' ', '_');
			keyMap[0] = new ApplDataAdapter.TableRowIndex(ConfigTableControl.ADDRESS_OBJECT_TABLE_ID, newkey);
				
			DataSet ds = new DataSet();
			ds.put("name", newkey);
			ds.put("ip-addr", ipaddr);
			ds.put("netmask", netmask);
			controller_.configTable(node_qual[0], keyMap, 0, ds);
		}
		return newkey;
	}
	
	private void validateNetmaskOrIP(String a, String key) throws Exception {
		// I say, valid, but, I can be proven wrong...
		boolean valid=true;
		StringTokenizer st = new StringTokenizer(a, ".");
		if (st.countTokens()!=4) {
			valid=false;
		}
		try {
			for (int i=0; st.hasMoreTokens() && valid;) {
				String s=st.nextToken();
				i=Integer.parseInt(s);
				valid=(i>=0&&i<=255);
			}
		} catch (NumberFormatException nfe) {
			//non-numeric octet
			valid=false;
		}
		if (!valid) {
			throw new Exception(controller_.getSession().formatMessage(key, new String[] {a}));
		}		
	}

	/*
	 * Table Meta Data Utility Methods
	 */
	
	private static String getEffectiveTableId(String tableId) {
		// An id ending in ".attribute" denotes the root attribute set, so it maps to the empty
		// root table id; "grp.attribute" becomes "".
		String retval=tableId;
		if (tableId.endsWith(ATTRIBUTE_TABLE_ID)) {
			retval="";
		}
		return retval;
	}
	
	/**
	 * Fetches the owner's metadata for its node and qualifier; callers descend from this root
	 * along the table path.
	 */
	private MDMObject getTableMetaData(int owner_type,
			String owner_id, String location_id) throws Exception {
		MDMObject md;
	    String[] node_qual=controller_.getNodeAndQualifier(owner_type,owner_id, location_id);
		//get the meta data that is specific to this configurable object type
		md = controller_.getMetaData(node_qual[0],node_qual[1], null, owner_type);
		return md;
	}
	
	
	/*
	 * Query Utils
	 */
	
	private void addIfMatchesQuery(List<ConfigTableBean> list, ConfigTableBean ct, Map query) throws Exception {
		// Decides whether a candidate table joins the query result. Key 12 holds free text and key
		// 13 a foreign key id. With free text, each DataTable column of each row loads its
		// subtable for that row and filters it. Matching subtables are rebuilt as one merged table
		// over every parent row that hit, and added. The table itself is tested when it uses the
		// foreign-key table or free text is given.
		String any_field = (String)query.get(new Integer(12));
		String fkey_id=(String)query.get(new Integer(13));
		String fkeyTableId=null;
		if (fkey_id!=null) {
			int pos=fkey_id.lastIndexOf("/");
			// Unlike queryTables, an id without a usable slash yields "" here instead of null.
			fkeyTableId=pos>0?fkey_id.substring(0,pos):"";
		}
		
		//in any field case, load all rows of all context objects,
		//that hits for each one, then add the
		//corresponding MD ft context object(s) if there are any
		//key here is
		//map<table id,row id>
		//then, when completed, load all row ids to provide filtered
		//context
		if (any_field!=null) {
			Map<String,List<String[]>> prows=new HashMap<String,List<String[]>>();
			//match top-level
			for (Iterator j=ct.getRows().getFullList().iterator(); j.hasNext();) {
				ConfigRowBean row=(ConfigRowBean)j.next();
				
				for (int k=0; k<ct.getColumns().length; k++) {
					ConfigItemBean ci=ct.getColumns()[k];
					//is table
					if (ci.getValType()==15) {
						ConfigTableBean st=ct.loadSubtableIfDifferent(k, row.getId());
						st.getRows().setFilter(query);
						st.getRows().process();
						if (st.getRows().getSize()>0) {
							List<String[]> l=prows.get(st.getId());
							if (l==null) {
								l=new ArrayList<String[]>();
								prows.put(st.getId(), l);
							}
							l.add(new String[] {row.getId()});
						}
					}
				}
			}
			if (prows.size()>0) {
				//we hit on a subtable, generate those
				//into list also
				for (Map.Entry me:prows.entrySet()) {
					String tid=(String)me.getKey();
					List<String[]> l=(List<String[]>)me.getValue();
					String[][] prows_arr=l.toArray(new String[l.size()][]);
					ConfigTableBean newst=getMergedConfigTable(ct.getOwnerId(), ct.getOwnerType(), ct.getOwnerLocation(), tid, prows_arr);
					list.add(newst);
				}
			}
		}
		
		//add top-level if name or any hit
		if (ct.getUsesForeignKeyTable(fkeyTableId) || any_field!=null) {
			ManagedPersistentList pl=ct.getRows();
			boolean matched=false;
			
			//"name>count" matches tables by name and minimum row count
			if (any_field!=null && any_field.contains(">")) {
				// Example: "acl>3" matches tables whose name contains "acl", ignoring case, and
				// that have more than 3 rows; ">0" matches any table with rows.
				int pos=any_field.indexOf(">");
				String k=any_field.substring(0,pos).toLowerCase();
				int num=LoginSessionBean.parseInt(any_field.substring(pos+1));
				matched=(k.length()==0||ct.getName().toLowerCase().indexOf(k)>=0) && pl.getFullSize()>num;
				if (matched) {
					pl.process();
				}
			} else {
				// Otherwise the table matches when at least one row passes the query filter.
				pl.setFilter(query);
				pl.process();
				matched=pl.getList().size()>0;
			}
			if (matched) {
				list.add(ct);
			}
		}
	}

	/*
	 * Basic Utils
	 */
	private void startConfig(String node_qual[])
	throws Exception {
		//can only startConfig to one place during batched op.
		if (inBatchMode && batchedConfigLocation!=null &&
				(!batchedConfigLocation[0].equals(node_qual[0])
					||
					!batchedConfigLocation[1].equals(node_qual[1]))) {
			// In batch mode, a start for a different node or qualifier than the recorded one
			// throws the needcommit message, so a batch must commit before it touches another
			// location.
			throw new Exception(controller_.getSession().formatMessage("config.needcommit_msg"));
		}
		// Outside batch mode every call opens a session. In batch mode only the first call opens
		// one and records its location.
		if (!inBatchMode 
				//first start of a batch
				|| batchedConfigLocation==null) {
			controller_.configStart(node_qual[0],node_qual[1]);
			if (inBatchMode) {
				batchedConfigLocation=node_qual;
			}
		}
	}

	/**
	 * An abort always aborts the backend session and leaves batch mode. A commit happens when
	 * reallyend is set or no batch is active. In batch mode with reallyend false nothing happens,
	 * so the session stays open. A null node_qual skips the backend call but still resets the
	 * flags.
	 */
	private void endConfig(String node_qual[], boolean abort, boolean reallyend)
	throws Exception {
		if (abort) {
			if (node_qual!=null) {
				controller_.configAbort(node_qual[0],node_qual[1]);
			}
			//make sure both modes are over
			inBatchMode=false;
			batchedConfigLocation=null;
		} else if (reallyend || !inBatchMode) {
			//in batch mode only the final end really commits
			if (node_qual!=null) {
				controller_.configCommit(node_qual[0],node_qual[1]);
			}
			//make sure both modes are over
			inBatchMode=false;
			batchedConfigLocation=null;
		}
	}

	/**
	 * Fixed format used for dates shown to and read from the UI. The instance is shared, so it is
	 * used only while holding its lock.
	 */
	private static final DateFormat JS_DATE_FORMAT = new SimpleDateFormat("M/d/yyyy HH:mm:ss");

	//keeps the redundant pair links on both sides consistent
	private void handleConfigHooks(ConfigTableBean ct, boolean afterconfig) throws Exception {
		// Acts only for owner types 63 and 59 at a blank location and blank table id, and only
		// before the config session. It keeps the "redundant" field symmetric. When the new
		// partner differs from the stored one, it clears the old partner and that partner's
		// partner, sets this object's field, clears the new partner's previous partner and points
		// the new partner back here. Each write is its own start, set and commit, separate from
		// the table's session, so it stays in place if the save later aborts.
		if ((ct.getOwnerType()==63||ct.getOwnerType()==59)
				&& Util.isBlank(ct.getOwnerLocation()) && Util.isBlank(ct.getId())) {
			if (!afterconfig) {
				//check if redundant changed
				ConfigRowBean ctrow=ct.getRow(0);
				String new_redundant = (String)ctrow.get(REDUNDANT_FIELD);
				String oid=controller_.getInternalId(ct.getOwnerType(),ct.getOwnerId(),ct.getOwnerLocation());
				DataSet ds = controller_.configGetAttr(oid, "", REDUNDANT_FIELD);
				String old_redundant=(String)ds.get(REDUNDANT_FIELD);
				
				//clear old pair
				if (!Util.isBlank(old_redundant) && !old_redundant.equals(new_redundant)) {
					// The old partner's own partner is cleared first, and then the old partner
					// itself.
					DataSet ds2 = controller_.configGetAttr(old_redundant, "", REDUNDANT_FIELD);
					String redundant2=(String)ds2.get(REDUNDANT_FIELD);
					DataSet ds3 = new DataSet();
					ds3.put(REDUNDANT_FIELD, "");
					
					//our old one needs to be notified
					if (!Util.isBlank(redundant2)) {
						controller_.configStart(redundant2, "");
						controller_.configSetAttr(redundant2,ds3);
						controller_.configCommit(redundant2, "");
					}
					//update old pair
					controller_.configStart(old_redundant, "");
					controller_.configSetAttr(old_redundant,ds3);
					controller_.configCommit(old_redundant, "");
				}
				
				//alert new pair
				if (!Util.isBlank(new_redundant) && !new_redundant.equals(old_redundant)) {
					//set our id to other
					DataSet ds2 = new DataSet();
					ds2.put(REDUNDANT_FIELD, new_redundant);
					controller_.configStart(oid, "");
					controller_.configSetAttr(oid,ds2);
					controller_.configCommit(oid, "");
					
					//get swap redundant param
					ds2 = controller_.configGetAttr(new_redundant, "", REDUNDANT_FIELD);
					String old_redundant2=(String)ds2.get(REDUNDANT_FIELD);
					if (!Util.isBlank(old_redundant2)) {
						//clear old pair's pair
						DataSet ds3 = new DataSet();
						ds3.put(REDUNDANT_FIELD, "");
						controller_.configStart(old_redundant2, "");
						controller_.configSetAttr(old_redundant2,ds3);
						controller_.configCommit(old_redundant2, "");
					}
					
					//set ptr to new us
					ds2.put(REDUNDANT_FIELD, oid);
					// ds2 is the data set just read from the new partner, now holding this
					// object's internal id to write back to it.
					controller_.configStart(new_redundant, "");
					controller_.configSetAttr(new_redundant,ds2);
					controller_.configCommit(new_redundant, "");
				}
			}
		}
	}
	
	/**
	 * For the redundant column of owner types 63 and 59 at a blank location, replaces the syntax
	 * with the internal ids and display names of the other objects of that type, and makes the
	 * column a visible, writable enum (code 2). The arrays hold one slot fewer than the query
	 * result to leave out this object, and idx stops filling them once they are full.
	 */
	private void handleMetaDataHooks(ConfigItemBean ci) throws Exception {
		if ((ci.getOwnerType()==63||ci.getOwnerType()==59)
				&& Util.isBlank(ci.getOwnerLocation()) && ci.getDataName().equals(REDUNDANT_FIELD)) {
			//replace syntax with the list of other objects of the same type
			Map map=controller_.query(ci.getOwnerType(), 0, "", new HashMap());
			ManagedObjectBean[] pairs=(ManagedObjectBean[])map.get("");
			//NOTE: no blank line asked for
			String[] pairvals=new String[pairs.length<1?0:pairs.length-1];
			String[] pairnames=new String[pairvals.length];
			for (int i=0, idx=0; i<pairs.length; i++) {
				ManagedObjectBean pair=pairs[i];
				if (idx<pairvals.length && !ci.getOwnerId().equals(pair.getId())) {
					pairvals[idx]=controller_.getInternalId(pair.getType(), pair.getId());
					pairnames[idx]=pair.getNameDisplayable();
					idx++;
				}
			}
			ci.setDataSyntaxes(pairvals);
			ci.setDataSyntaxesDisplayable(pairnames);
			ci.setValType(2);
			ci.setUiVisible(true);
			ci.setReadOnly(false);
		}
	}
	
	/**
	 * Lists files on the device for deviceFile columns. Only owners of generic type 9 are
	 * searched; other owners give an empty list. The first item of syntax lists the accepted
	 * extensions and the second the directories, which default to "disk0:". Directories are
	 * visited breadth first: each "dir" listing is parsed line by line, subdirectories are queued,
	 * and each file is returned with the text after its directory's first colon as a prefix. A
	 * failing listing is skipped.
	 */
	private List<String> listFilesOnDevice(int owner_type, String owner_id, String syntax)
	throws Exception {
		List<String> retval=new ArrayList<String>();
		List<String> items=Util.parseList(syntax);
		List<String> extensions = items.size()<1?null:Util.parseList(items.get(0));
		List<String> dirs = items.size()<2?new ArrayList<String>(Arrays.asList(new String[] {"disk0:"})):Util.parseList(items.get(1));
		
		switch (ManagedObjectBean.getGenericTypeStatic(owner_type)) {
		case 9:
			String node=controller_.getInternalId(owner_type, owner_id);
			while (dirs.size()>0) {
				String dir = dirs.remove(0);
				// Example: "disk0:" gives an empty prefix, and "disk0:logs/" gives "logs/".
				String prefix=dir.substring(dir.indexOf(":")+1);
				try {
					String files=controller_.deviceRequest(node, "dir " + dir, "");
					/*
	!       0   jan 21 22:15:30 2008 dual.debug
	      157  jan 21 22:00:11 2008 CwPerl.config
	           *
	          71  jan 21 14:14:17 2008 panw.debug
	          24  jan 21 14:14:17 2008 bcp.debug
	   2038976  jan 21 14:15:58 2008 gen-8-3-2-1-0-44.pkg
	   1978368  jan 21 14:19:11 2008 aug-26-7-19.img
	   */
					String[] files_arr=files.split("\n");
					for (String fileline:files_arr) {
						Matcher m=ACE_DIR_FORMAT.matcher(fileline);
						if (m.find()) {
							String file=m.group(1);
							if (file.endsWith("/")) {
								//dir
								dirs.add(dir+file);
							} else if (file.endsWith("*")) {
								//entries ending in * are ignored
							} else {
								if (extensions!=null) {
									//check against extensions
									boolean found=false;
									for (String ext:extensions) {
										// Extensions are compared case-insensitively against the
										// end of the name; with no extension list every file is
										// kept.
										if (file.toLowerCase().endsWith(ext.toLowerCase())) {
											found=true;
											break;
										}
									}
									if (!found) {
										continue;
									}
								}
								retval.add(prefix+file);
							}
						}
					}
				} catch (Exception ignore) {
				}
			}
			break;
		default:
			break;
		}
		return retval;
	}
	
	/**
	 * Matches a listing line made of a size, two spaces, a three-letter month, a day, a time and a
	 * four-digit year, and captures the rest as the name. Lines of any other shape are ignored.
	 */
	private static final Pattern ACE_DIR_FORMAT = Pattern.compile("\\d+  [a-z]{3} \\d\\d \\d\\d:\\d\\d:\\d\\d \\d\\d\\d\\d (.*)",Pattern.CASE_INSENSITIVE);
	
	/**
	 * Orders strings with LoginSessionBean.compareStringNumber. It sorts the parent id options and
	 * is the fallback returned by getComparator.
	 */
	private Comparator<String> defaultComparator = new Comparator<String>() {
		public int compare(String s1, String s2) {
			return(LoginSessionBean.compareStringNumber(s1,s2));
		}
	};

	/**
	 * Serializes column definitions into a table of seven columns, one row per bean keyed by its
	 * model data name. The syntaxes are stored as one formatted list.
	 */
	public static DataTable toConfigItemTable(ConfigItemBean[] ciarr) throws Exception {
		String[] cols=new String[] {"id",
				"name",
				"description",
				"default",
				"valtype",
				"valsyntax",
				"syntaxes"}; 
		DataTable retval=new DataTable(cols);
		for (ConfigItemBean ci:ciarr) {
			String rowid=ci.getModelDataName();
			Vector rowdata=new Vector();
			rowdata.add(ci.getModelDataName()); //id
			rowdata.add(ci.getDispName());
			rowdata.add(ci.getDescription());
			rowdata.add(ci.getDataDefault());
			rowdata.add(String.valueOf(ci.getValType()));
			rowdata.add(ci.getValidationSyntax());
			rowdata.add(LoginSessionBean.formatList(ci.getDataSyntaxes()));
			retval.setRow(rowid, rowdata);
		}
		return retval;
	}

	/**
	 * Reverses toConfigItemTable by column position. Only name, display name, description,
	 * default, val type, validation syntax and syntaxes come back; each bean is a visible, non-key
	 * String column whose other flags are false. A null table gives an empty array.
	 */
	public static ConfigItemBean[] fromConfigItemTable(DataTable dt) {
		ConfigItemBean[] retval=new ConfigItemBean[dt==null?0:dt.size()];
		for (int i=0; i<retval.length; i++) {
			Vector v=dt.getRowData(i); // Row(i)
			String dataname=(String)v.get(0); //id
			String dispname=(String)v.get(1);
			String description=(String)v.get(2);
			String datadefault=(String)v.get(3);
			String valtypestr=(String)v.get(4);
			String valsyntax=(String)v.get(5);
			List<String> syntaxes=LoginSessionBean.parseList((String)v.get(6));
			ConfigItemBean ci=new ConfigItemBean(dispname, dataname, String.class.getName(), description, datadefault
					, null
					, false
					, false
					, false
					, true
					, null
					, false
					, false
					, LoginSessionBean.parseInt(valtypestr)
					, syntaxes.toArray(new String[syntaxes.size()])
					, valsyntax
					, null
					, null
					, "");
			retval[i]=ci;
		}
		return retval;
	}
	
	/**
	 * Writes one row per usage, keyed by its id, with the parent rows stored as one formatted
	 * list; fromMetaUsageTable reads the same column positions.
	 */
	public static DataTable toMetaUsageTable(MetadataUsage[] mets) {
		String[] cols=new String[] {"id",
				"location",
				"parentrows",
				"tableid",
				"rowid",
				"columnid"}; 
		DataTable retval=new DataTable(cols);
		for (MetadataUsage mu:mets) {
			String rowid=mu.getId();
			Vector rowdata=new Vector();
			rowdata.add(mu.getId());
			rowdata.add(mu.getLocationId());
			rowdata.add(LoginSessionBean.formatList(mu.getParentRows()));
			rowdata.add(mu.getTableId());
			rowdata.add(mu.getRowId());
			rowdata.add(mu.getColumnId());
			retval.setRow(rowid, rowdata);
		}
		return retval;
	}

	/**
	 * A null table gives an empty array.
	 */
	public static MetadataUsage[] fromMetaUsageTable(DataTable dt) {
		MetadataUsage[] retval=new MetadataUsage[dt==null?0:dt.size()];
		for (int i=0; i<retval.length; i++) {
			Vector v=dt.getRowData(i); // Row(i)
			String id=(String)v.get(0);
			String location=(String)v.get(1);
			List prows=LoginSessionBean.parseList((String)v.get(2));
			String tableid=(String)v.get(3);
			String rowid=(String)v.get(4);
			String colid=(String)v.get(5);
			MetadataUsage mu=new MetadataUsage();
			mu.setColumnId(colid);
			mu.setId(id);
			mu.setLocationId(location);
			mu.setParentRows((String[])prows.toArray(new String[prows.size()]));
			mu.setRowId(rowid);
			mu.setTableId(tableid);
			retval[i]=mu;
		}
		return retval;
	}

	/**
	 * Builds a bit set of the scopes in which a column is shown. Unless the node is visible for
	 * lifescope "all", the names none, vrt, vr, vrc, vrp, l2 and l3 set bits 0, 1, 2, 3, 4, 5 and
	 * 6. Three configscope names set bits 7 to 9. When mdNodes resolves, the queries run on that
	 * node; if the lookup fails, they run on md with the path.
	 */
	public static BitSet getLifeScope(MDMObject md, String[] mdNodes) throws MDException {
		if (mdNodes!=null) {
			try {
				//assume same table
				md=md.getObjectByName(mdNodes);
				mdNodes=null;
			} catch (MDException err) {
				//leave as is
			}
		}
		//get lifescope if present
		BitSet lifescope = new BitSet();
		if (!md.uiVisibleByLifeScope(mdNodes, "all")) {
			if (md.uiVisibleByLifeScope(mdNodes, "vrc")) {
				lifescope.set(3);
			}
			if (md.uiVisibleByLifeScope(mdNodes, "vrp")) {
				lifescope.set(4);
			}
			if (md.uiVisibleByLifeScope(mdNodes, "vr")) {
				lifescope.set(2);
			}
			if (md.uiVisibleByLifeScope(mdNodes, "vrt")) {
				lifescope.set(1);
			}
			if (md.uiVisibleByLifeScope(mdNodes, "none")) {
				lifescope.set(0);
			}
			if (md.uiVisibleByLifeScope(mdNodes, "l2")) {
				lifescope.set(5);
			}
			if (md.uiVisibleByLifeScope(mdNodes, "l3")) {
				lifescope.set(6);
			}
		}
		//get and set configscope
		String configscope = md.getConfigScope(mdNodes);
		if (!LoginSessionBean.isBlank(configscope) && !"unknown".equals(configscope)) {
			List<String> configs = Util.parseList(configscope);
			if (configs.contains("ACE1")) {
				lifescope.set(7);
			}			
			if (configs.contains("ACE2")) {
				lifescope.set(8);
			}
			if (configs.contains("ACE4710")) {
				lifescope.set(9);
			}
		}
		return lifescope;
	}

	/**
	 * Returns null when the config scope is blank or "unknown". Otherwise it sets bit 0 when the
	 * text contains "mgmt", or else bit 1 when it contains "device", or else returns an empty set.
	 * "mgmt" wins when both appear.
	 */
	public static BitSet getConfigScope(MDMObject md, String[] mdNodes) throws MDException {
		if (mdNodes!=null) {
			try {		
				md=md.getObjectByName(mdNodes);
				mdNodes=null;
			} catch (MDException err) {
				//leave as is
			}
		}
		
		//get and set configscope
		BitSet retval=null;
		String configscope = md.getConfigScope(mdNodes);
		if (!LoginSessionBean.isBlank(configscope) && !"unknown".equals(configscope)) {
			retval=new BitSet();
			if (configscope.indexOf("mgmt")>=0) {
				retval.set(0);
			} else if (configscope.indexOf("device")>=0) {
				retval.set(1);
			}
		}
		return retval;
	}

	//utility method to determine if an upgrade row was removed for the purpose
	//of reconnect upgrades
	public static boolean isUpgradeRemoved(int col, List data, Object val) {		
		// A given val takes precedence over the row's cell. A column index outside the row gives
		// null, which counts as not removed.
		if (val==null) {
			val=col>=0&&col<data.size()?data.get(col):null;
		}
		return val!=null && ("removed".equals(val) || "reconnected-removed".equals(val));
	}
	
	//utility method to determine if an row is appropriate for appscope
	public static boolean isAppScopeOk(int col, List data, Object val) {		
		// A row is kept unless its AppScope is exactly "none"; a missing column or a null value
		// keeps it.
		if (val==null) {
			val=col>=0&&col<data.size()?data.get(col):null;
		}
		return val==null || !"none".equals(val);
	}

	/**
	 * Returns the depth of nested subtables below md: 0 with none, 1 when its subtables have no
	 * subtables of their own, and so on along the deepest branch.
	 */
	public static int getSubtableDepth(MDMObject md) throws MDException {
		int retval=0;
		String[] attrTables = md.getTableNames();
		String[] mdNodes=new String[1];
		for (String attrTable:attrTables) {
			mdNodes[0]=attrTable;
			MDMObject mini_md=md.getObjectByName(mdNodes);
			if (mini_md!=null) {
				retval=Math.max(retval, 1+getSubtableDepth(mini_md));
			}
		}
		return retval;
	}
	
	/**
	 * Holds built tables under the keys described in getMergedConfigTable. It is emptied by
	 * clear_cache and by finalize.
	 */
	protected Map ctCache_;
	/**
	 * Static, so loaded comparators are shared by all instances and are never removed.
	 */
	private static final Map<String, Comparator> comparatorCache = Collections.synchronizedMap(new HashMap<String, Comparator>());
	
	/**
	 * Compares parent id arrays element by element, ignoring case. A null array sorts first, and
	 * the shorter array is padded with "". Example: {"a"} against {"A","b"} finds "a" and "A"
	 * equal, then "" before "b", so {"a"} sorts first.
	 */
	static final Comparator PARENT_ID_COMPARATOR=new Comparator() {
		public int compare(Object o1, Object o2) {
			String[] p1=(String[])o1, p2=(String[])o2;
			int retval=0;
			if (p1==null && p2 != null) {
				retval=-1;
			} else if (p1!=null && p2 == null) {
				retval=1;
			} else if (p1!=null) {
				for (int i=0; i<Math.max(p1.length,p2.length) && retval==0; i++) {
					String v1=i<p1.length?p1[i]:"", v2=i<p2.length?p2[i]:"";
					retval=v1.compareToIgnoreCase(v2);
				}
			}
			return retval;
		}
	};
}
