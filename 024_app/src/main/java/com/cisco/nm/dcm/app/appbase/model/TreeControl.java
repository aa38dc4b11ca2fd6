/*
 * Maps the device-group nodes under each customer onto TreeBean objects of type 5, with support
 * for query, get, create, update and delete. query asks the controller for customers, optionally
 * narrowed to one, and then calls queryUserGroups for each one. queryUserGroups lists the
 * customer's device-group node and builds a bean from each entry's config: its notes and its
 * Devices table, with leaves grouped by a derived leaf type. create sends a create request to the
 * owner's device-group node and then calls update, which writes the notes and rewrites the Devices
 * table. Ids are slash-separated paths whose last segment is the group name.
 */
package com.cisco.nm.dcm.app.appbase.model;

import com.cisco.nm.dcm.app.appbase.beans.ConfigRowBean;
import com.cisco.nm.dcm.app.appbase.beans.ConfigTableBean;
import com.cisco.nm.dcm.app.appbase.beans.CustomerBean;
import com.cisco.nm.dcm.app.appbase.beans.ManagedObjectBean;
import com.cisco.nm.dcm.app.appbase.beans.TreeBean;
import com.cisco.nm.dcm.app.appbase.beans.Util;
import com.cisco.nm.dcm.app.appbase.interfaces.TreeControlIfc;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TreeControl extends TreeControlIfc {
    
    protected Controller controller_ = null;

	protected final static String EMPTY_STRING[] = new String[]{};

    private final static String DEVICE_GROUP = "device-group";

	private final static String DEVICES_TABLE = "Devices";
	private final static String DEVICES_ID_COL = "Devices";

	private final static String NOTES_COL = "description"; // Str: notes	
    
    public TreeControl(Controller controller) {
        controller_ = controller;
    }

    public int [] getManagedObjectTypes() {
        return new int[] { 4, 6, 5 };
    }

    public Map getTreeBranches (int tree_type) throws Exception {
    	Map retval = new HashMap();
    	return retval;
    }
    
    public String[] getBranches(String id) throws Exception {
    	return new String[0];
    }
    
    public String[] getLeaves(String id, boolean descendents) throws Exception {
    	String[] retval = null;
    	// Loads the group through get, which runs a full query. The descendents flag is not
    	// consulted, so leaves of every type are returned.
    	TreeBean tree = (TreeBean)get(5, id);
		List allleaves = tree.getAllLeaves();
		return (String[])allleaves.toArray(new String[allleaves.size()]);
    }
    
    public void emptyCache(int objectType, String objectId, String componentId) {
    }
  
    public String getName(int objectType, String objectId, String componentId) {
    	// For "a/b/c" with componentId "x" this gives "c x". With no slash, lastIndexOf returns -1
    	// and the whole id is kept.
    	int p = objectId.lastIndexOf("/");
    	String name = objectId.substring(p + 1);
    	if (!Util.isBlank(componentId)) {
    		name += " " + componentId;
    	}
    	return name;
    }
    
    public String[] getNodeAndQualifier(int objectType, String objectId, String componentId) {
    	return new String[] { getInternalId(objectType, objectId, componentId), "" };
    }
    
    public String getInternalId(int objectType, String objectId, String componentId) {
    	String retval = objectId; 
    	// For example, "a/b" with component "x" becomes "a/b/x". A blank component leaves the id
    	// unchanged.
    	if (!Util.isBlank(componentId)) {
    		retval += "/" + componentId;
    	}
    	return retval;
    }
    
    public String getBeanId(int objectType, String internalId) {
    	return internalId;
    }
    
    public Map query(int objectType, int parentType, String parentId, Map query) throws Exception {
    	if (objectType != 5) {
    		throw new IllegalArgumentException("not supported");
    	}
    	Map objquery = new HashMap();
		// A non-empty parent id takes priority over key 14 of the caller's query. With neither
		// one, the customer query is empty.
		if (parentType != 0 && parentId != null && parentId.length() > 0) {
			objquery.put(1, parentId);
		} else if (query.containsKey(14)) {
			objquery.put(1, query.get(14));
		}
		Map objlist = controller_.query(1, 0, "", objquery);
		controller_.setLastUpdatePercent(1.0);

		List retlist = new ArrayList();
		if (objlist != null) {
			// Expects the controller to return its customer beans under the "" key.
			CustomerBean [] orgarr = (CustomerBean [])objlist.get("");
			int idx = 1;
			int total = orgarr.length;
			for (CustomerBean org : orgarr) {
				controller_.setLastUpdateMessage(controller_.getSession().formatMessage("treecontrol.loadingvc_msg", new String[]{org.getNameDisplayable()}));
				// Progress runs from 1/total to 100. With 4 customers it reports 25, 50, 75 and
				// 100.
				controller_.setLastUpdatePercent((idx++ * 100.) / total);
				try {
					List newlist = null;
					switch(objectType) {
					case 5:
						newlist = queryUserGroups(org, query);
						break;
					default:
						break;
					}
					if ((newlist != null) && (newlist.size() > 0)) {
						retlist.addAll(newlist);
					}
				} catch (Exception logit) {
					controller_.getSession().getExceptionMessage(logit);
				}
			}
		}
		controller_.setLastUpdateMessage(null);
		Map retval = new HashMap(1);
		// Results go under the "" key, which is the layout that get reads back.
		retval.put("", (retlist == null) ? new ManagedObjectBean[0] : (ManagedObjectBean[])retlist.toArray(new ManagedObjectBean[retlist.size()]));
		return retval;
    }
    
    public ManagedObjectBean instantiate(int objectType) throws Exception {
        TreeBean retval = new TreeBean();
        retval.setType(objectType);
        return retval;
    }
  
    public ManagedObjectBean get(int objectType, String objectId) throws Exception {

    	switch (objectType) {
    	case 5:
    		Map query = new HashMap(1);
    		query.put(1, objectId);
    		// Passes parentType 0, and the map has no key 14, so every customer is scanned. Key 1
    		// is then matched against each full group id in queryUserGroups. The first match is
    		// returned, or null when nothing matches.
    		Map retmap = query(objectType, 0, "", query);
    		ManagedObjectBean [] arr = (ManagedObjectBean [])retmap.get("");
    		ManagedObjectBean retval = (arr.length == 0) ? null : arr[0];
    		return retval;
    	default:
    		throw new IllegalArgumentException("unsupported type=" + objectType);
    	}
    }

    public void update(ManagedObjectBean mo) throws Exception {
    	if (!(mo instanceof TreeBean)) {
    		throw new IllegalArgumentException("Bad object: " + mo);
    	}
    	TreeBean tree = (TreeBean)mo;
    	ConfigTableBean ct = controller_.configControl_.getConfigTable(mo.getId(), mo.getType(), "", "", new String [] {});
    	// Notes live in row 0 of the node's default table. Null notes are stored as "".
    	ct.getRow(0).put(NOTES_COL, (tree.getNotes() == null) ? "" : tree.getNotes());
		ct.save();
		
		ct = controller_.configControl_.getConfigTable(mo.getId(), mo.getType(), "", DEVICES_TABLE, new String [] {});
		// Clears the table and re-adds every leaf of leaf types 0 to 73, so the saved Devices
		// table exactly mirrors the bean's leaves.
		ct.removeAll();
		for (int lt = 0; lt < 74; lt++) {
			List leaves = tree.getLeaves(lt);
			if (leaves != null) {
				for (Iterator l = leaves.iterator(); l.hasNext();) {
					String leaf = (String)l.next();
					controller_.getInternalId(lt, leaf);
					ConfigRowBean row = ct.getNewRow();
					row.put(DEVICES_ID_COL, leaf);
				}
			}
		}
		ct.save();
    }
    
    public String create(ManagedObjectBean mo) throws Exception {
    	if (!(mo instanceof TreeBean)) {
    		throw new IllegalArgumentException("Bad object: " + mo);
    	}
    	TreeBean tree = (TreeBean)mo;
		String orgid = tree.getOwnerId();
		if (Util.isBlank(orgid)) {
			// A blank owner falls back to the customer of the current user.
			orgid = controller_.userControl_.getUserCustomerById(controller_.getUserName());
		}
		String dgrmo = controller_.getInternalId(1, orgid, DEVICE_GROUP);
		String nm = mo.getName();
		// The group name is sent quoted. The new id is formed as the device-group node plus "/"
		// plus that name.
		controller_.request(dgrmo, "create",  DEVICE_GROUP + " \"" + mo.getName() + "\"", null, "");
		String tree_id = dgrmo + "/" + nm;
		tree.setId(tree_id);
		// The group must exist before update can write its notes and Devices table.
		update(tree);
		return tree.getId();
    }
    
    public void delete(int objectType, String objectId) throws Exception {
    	int pos = objectId.lastIndexOf("/");
    	// "a/device-group/g" gives node "a/device-group" and name "g". An id without a slash makes
    	// substring(0, -1) throw StringIndexOutOfBoundsException.
    	String dgrmo = objectId.substring(0, pos);
    	controller_.request(dgrmo, "delete",  DEVICE_GROUP + " \"" + getShortInternalId(objectType, objectId) + "\"", null, "");
    }
    
    public String getShortInternalId(int objectType, String objectId) {
    	String id = objectId;
    	int pos = id.lastIndexOf("/");
    	return id.substring(pos + 1);
    }
 
    protected List queryUserGroups(CustomerBean org, Map query) throws Exception {
		List retlist = new ArrayList();
		// A blank match accepts every group of the customer. Otherwise only the group whose full
		// id equals it is built.
		String id_match = (String)query.get(1);
		String dgrmo = controller_.getInternalId(org.getType(), org.getId(), DEVICE_GROUP);
		String [] dgarr = controller_.getDbHandler().listNode(dgrmo);
		for (String dgitem : dgarr){  
			String dg_id = dgrmo + "/" + dgitem;
			if (Util.isBlank(id_match) || id_match.equals(dg_id)) {
				DataSet ds = controller_.configGetAttr(dg_id, "", "");
				Map<Integer, List<String>> leafdb = new HashMap<Integer, List<String>>();
				int leaf_type = 0;
				DataTable dt = ds.getTableObject("Devices");
				if (dt == null) {
					dt = new DataTable();
				}
				for (Object obj : dt.getRowIndexes()) {
					String key = (String)obj;
					String leafid = (String)dt.getRowColumn(key, "Devices");
					// For example, "a/b/c/d" has 4 parts and gets type 9, and "a/b/c" gets type
					// 12. Either becomes 59 if it has a sub-id child or its last segment starts
					// with "csm-".
					String [] parts = leafid.split("/");
					// Leaf type follows from the id's depth, unless it has a sub-id child or a "csm-" node
					leaf_type = (Controller.getSubIdChild(leafid) == null && (parts.length <= 0 || !parts[parts.length - 1].startsWith("csm-")))
						? ((parts.length > 3) ? 9 : 12)
						: 59;
					// Leaves are bucketed per leaf type, and each list is created on first use.
					List<String> leaves = leafdb.get(leaf_type);
					if (leaves == null) {
						leaves = new ArrayList<String>();
						leafdb.put(leaf_type, leaves);
					}
					leaves.add(controller_.getBeanId(leaf_type, leafid));
				}
				String notes = (String)ds.get(NOTES_COL);
				if (notes == null) {
					notes = "";
				}
				TreeBean tree = new TreeBean(5, dg_id, dgitem, dgitem, notes, "");
				tree.setAllLeaves(leafdb);
				// The bean mirrors stored data, so it starts out as unchanged and not new.
				tree.setChanged(false);
				tree.setNew(false);
				retlist.add(tree);
			}
		}
		return retlist;
	}
    
}
