package com.cisco.nm.dcm.rmo.server.virtualcontext.services.handler;

import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.util.DataSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

public class Util {
	
	private ServiceRmoAdapter adapter;
	
	public Util(ServiceRmoAdapter adapter) {
		this.adapter = adapter;
	}
	
	/**
	 * Map keys and values become "key=value" strings in insertion order, the form filterTable
	 * takes for its conditions.
	 */
	@SuppressWarnings("serial")
	static public class Filter extends LinkedHashMap<String,String> {
		/**
		 * For a filter {Actiontype=X, Actionid=5} this gives ["Actiontype=X", "Actionid=5"]; an
		 * empty filter gives an empty array.
		 */
		public String [] getArray() {
			String [] filter= new String[this.size()];
			int i=0;
			for (Map.Entry<String,String> e : this.entrySet()) {
				filter[i++] = e.getKey() + "=" + e.getValue();
			}
			return filter;
		}
	}
	
	static public class RuleInfo {
		final public String policyMapId;
		final public String ruleId;
	
		public RuleInfo(String policyMapId, String ruleId) {
			this.policyMapId = policyMapId;
			this.ruleId = ruleId;
		}
		@Override
		public String toString() {
			String fmt = "<policyMapId=%s ruleId=%s>";
			return String.format(fmt, policyMapId,ruleId);
		}
	}
	
	static public class ActionInfo extends RuleInfo{
		final public String actionId;
	
		public ActionInfo(String policyMapId, String ruleId,String actionId) {
			super(policyMapId, ruleId);
			this.actionId = actionId;
		}
		@Override
		public String toString() {
			String fmt = "<policyMapId=%s ruleId=%s actionId=%s>";
			return String.format(fmt, policyMapId,ruleId, actionId);
		}
	}
	
	/**
	 * Get Action Column Content - get same type action's column content
	 * 
	 * Sample notation:
	 * Action (Policymap_Name, Policymap_Rule_Name, Policymap_Rule_Action_Name)#
	 * {SVCVC1, SVCVL3POL1, SVCVL4POLSLB-4%-SLBVenable%SLBVvserver%SLBVip%SLBVport} Action_AppFabLoadbalance<<enable>>
	 * 
	 * @param cmName
	 * @param action
	 * @param column
	 * @return
	 * @throws VCServiceObjectException
	 */
	public String getActionColumn(String cmName,String action,String column) 
	throws VCServiceObjectException {
		ConfigTableEntry entry= getL3RuleEntry(cmName);
		if (entry == null)
			return null;
		String rowId= entry.getRowId();
		// All actions under the rule row are searched with the rule row id plus ALL_ROWS as the
		// third key part, e.g. "P1%R1" becomes "P1%R1%" + ALL_ROWS.
		String filter[] = { "Actiontype=" + action };
		ConfigTableEntry[] actions = adapter.filterTable(fullActionTableName,
				rowId + "%" + ServiceRmoAdapter.ALL_ROWS, filter);

		if (actions == null || actions.length == 0)
			return null;
		// Only the first matching action is read; any further actions of the same type are
		// ignored.
		return (String)ConfigEntryUtil.getColumnValue(actions[0], column);
	}

	/**
	 * Get Action Columns Content - get same type action's columns content
	 * 
	 * Sample notation:
	 * 
	 * Action (Policymap_Name, Policymap_Rule_Name, Policymap_Rule_Action_Name)#
	 * {SVCVC1, SVCVL3POL1, SVCVL4POLSLB-4%-SLBVenable%SLBVvserver%SLBVip%SLBVport} 
	 * 	Action_AppFabLoadbalance<<enable>> 
	 *  AppFabLoadbalanceVServerforSLBPolicy<<vserver>>
	 *  AppFabLoadbalanceVIPIPaddress<<ip>> 
	 *  AppFabLoadbalanceVIPPort<<80>
	 *  
	 * 
	 * @param cmName
	 * @param action
	 * @param columns
	 * @param filter
	 * @return
	 * @throws VCServiceObjectException
	 */
	public Map<String, String> getActionColumns(String cmName, String action,
			String[] columns, Map<String, Object> filter) throws VCServiceObjectException {
		
		ConfigTableEntry all= getL3RuleEntry(cmName);
		if (all == null)
			return null;
		String rowId= all.getRowId();
		// Slot 0 is reserved for the action type condition and the caller's filter entries follow
		// it, so the array is one longer than the filter.
		String fla[]=new String [filter.size()+1];
		fla[0] = "Actiontype=" + action;
		int i=1;
		for (Map.Entry<String,Object> e : filter.entrySet()) {
			fla[i++] = e.getKey() + "=" + e.getValue();
		}

		ConfigTableEntry[] actions = adapter.filterTable(fullActionTableName,
				rowId + "%" + ServiceRmoAdapter.ALL_ROWS, fla);

		if (actions == null || actions.length == 0)
			return null;
		ConfigTableEntry action0 = actions[0];
		HashMap<String, String> m = new HashMap<String,String>();
		for (String col : columns) { 
			String val = (String) ConfigEntryUtil.getColumnValue(action0, col);
			m.put(col, val); 
		}
		return m;
	}

	/**
	 * Get Action Info - get same type action's info, including action id
	 * 
	 * Sample notation:
	 * 
	 * Action (Policymap_Name, Policymap_Rule_Name, Policymap_Rule_Action_Name)#
	 * {SVCVC1, SVCVL3POL1, SVCVL4POLSLB-4%-SLBVenable%SLBVvserver%SLBVip%SLBVport} 
	 * 	Action_AppFabLoadbalance<<enable>> 
	 *  AppFabLoadbalanceVServerforSLBPolicy<<vserver>>
	 *  AppFabLoadbalanceVIPIPaddress<<ip>> 
	 *  AppFabLoadbalanceVIPPort<<80>
	 *  
	 * 
	 * @param cmName
	 * @param filter
	 * @return
	 * @throws VCServiceObjectException
	 */
	public ActionInfo [] getActionInfos(String cmName, Filter filter) throws VCServiceObjectException {
		ConfigTableEntry all= getL3RuleEntry(cmName);
		if (all == null)
			return null;
		String fla[]=filter.getArray();
		String rowId= all.getRowId();
		ConfigTableEntry[] actions = adapter.filterTable(fullActionTableName,
				rowId + "%" + ServiceRmoAdapter.ALL_ROWS, fla);

		if (actions == null || actions.length == 0)
			return null;
		// Key positions 0 and 1 of the rule entry are its policymap id and rule id; every returned
		// ActionInfo shares them and differs only in action id.
		String policyMapId=(String)all.getTableRowIndex()[0].getValue();
		String ruleId=(String)all.getTableRowIndex()[1].getValue();
		ActionInfo[] actionInfos=new ActionInfo[actions.length];
		
		for (int i=0;i<actions.length;i++)
		{
			String actionId=(String)ConfigEntryUtil.getColumnValue(actions[i], "Actionid");
			actionInfos[i]=new ActionInfo(policyMapId, ruleId,actionId);
		}
		return actionInfos;
	}
	
	/**
	 * Get Action Columns Content - get same type action's columns content
	 * 
	 * Sample notation:
	 * 
	 * Action (Policymap_Name, Policymap_Rule_Name, Policymap_Rule_Action_Name)#
	 * {SVCVC1, SVCVL3POL1, SVCVL4POLSLB-4%-SLBVenable%SLBVvserver%SLBVip%SLBVport}
	 * Action_AppFabLoadbalance<<enable>>
	 * AppFabLoadbalanceVServerforSLBPolicy<<vserver>> 
	 * AppFabLoadbalanceVIPIPaddress<<ip>>
	 * AppFabLoadbalanceVIPPort<<80>
	 * 
	 * 
	 * @param cmName
	 * @param filter
	 * @param columns
	 * @return
	 * @throws VCServiceObjectException
	 */
	public Map<String, String> [] getActionColumns(String cmName,
			Map<String, Object> filter, String []columns)
	throws VCServiceObjectException {

	ConfigTableEntry all = getL3RuleEntry(cmName);
	if (all == null)
		return null;

	String rowId = all.getRowId();
	// No action type condition is added here; the caller's filter alone picks the actions, and an
	// empty filter passes no conditions at all.
	String[] flar = new String[filter.size()];
	int i = 0;

	for (Map.Entry<String, Object> f : filter.entrySet()) {
		flar[i++] = f.getKey() + "=" + f.getValue();
	}

	ConfigTableEntry[] actions = adapter.filterTable(fullActionTableName,
			rowId + "%" + ServiceRmoAdapter.ALL_ROWS, flar);

	if (actions == null || actions.length == 0)
		return null;

	ArrayList<Map<String, String>> arl= new ArrayList<Map<String, String>>();
	for (int k = 0; k < actions.length; k++) {
		HashMap<String, String> m = new HashMap<String,String>();
		for (String col : columns) { 
			String val = (String) ConfigEntryUtil.getColumnValue(actions[k], col);
			m.put(col, val); 
		}
		arl.add(m);
	}
	// Each row yields one map with every requested column, even those whose value is null; the
	// order follows the adapter result.
	return arl.toArray(new HashMap[0]);	
}
	
	/**
	 * Set Action Column Content - set same type action's column content
	 * 
	 * Sample notation:
	 * 
	 * Action (Policymap_Name, Policymap_Rule_Name, Policymap_Rule_Action_Name)#
	 * {SVCVC1, SVCVL3POL1, SVCVL4POLSLB-4%-SLBVenable%SLBVvserver%SLBVip%SLBVport} 
	 * 		Action_AppFabLoadbalance<<enable>>
	 * 
	 * @param cmName
	 * @param action
	 * @param column
	 * @param value
	 * @throws VCServiceObjectException
	 */

	public void setActionColumn(String cmName,String action,String column,Object value ) 
	throws VCServiceObjectException {
		// A null value means removal: the whole action row of this type is deleted, not just the
		// one column.
		if (value == null) {
			deleteActionRow(cmName,action);
			return;
		}
		HashMap<String,Object> map= new HashMap<String,Object>();
		map.put(column, value);
		setActionColumns(cmName,action,map);
	}
	
	/**
	 * Set Action Columns Content - set same type action's columns content
	 * 
	 * Sample notation:
	 * 
	 * Action (Policymap_Name, Policymap_Rule_Name, Policymap_Rule_Action_Name)#
	 * {SVCVC1, SVCVL3POL1, SVCVL4POLSLB-4%-SLBVenable%SLBVvserver%SLBVip%SLBVport} 
	 * 	Action_AppFabLoadbalance<<enable>> 
	 *  AppFabLoadbalanceVServerforSLBPolicy<<vserver>>
	 *  AppFabLoadbalanceVIPIPaddress<<ip>> 
	 *  AppFabLoadbalanceVIPPort<<80>
	 * 
	 * @param cmName
	 * @param action
	 * @param valMap
	 * @throws VCServiceObjectException
	 */
	public void setActionColumns(String cmName,String action,Map<String,Object> valMap ) 
	throws VCServiceObjectException {
		
		// A null map deletes the action row of this type rather than writing an empty update.
		if (valMap == null) {
			deleteActionRow(cmName,action);
			return;
		}
		
		ConfigTableEntry all= getL3RuleEntry(cmName);
		// Writing needs a parent rule, so a missing rule is an error here, while the getters and
		// deletes just return null or do nothing.
		if (all == null)
			throw new VCServiceObjectException("Internal Error: setActionColumn has no L3Rule for "
					+ cmName);
		String rowId= all.getRowId();
		
		String filter[] = { "Actiontype=" + action };
		DataSet ds = new DataSet();
		for (Map.Entry<String,Object> e: valMap.entrySet()) {
			Object val = e.getValue();
			// Vector values are kept as they are and every other value is stored as its string
			// form, so a null value in valMap throws NullPointerException here.
			if (!(val instanceof Vector))
					val=val.toString();
			ds.put(e.getKey(), val);
		}
		ConfigTableEntry le;
		ConfigTableEntry [] las = adapter.filterTable(fullActionTableName,
									rowId + "%" + ServiceRmoAdapter.ALL_ROWS, filter);
		if (las != null && las.length != 0) {
			 // The lookup row found by the filter replaces the rule entry here, so the table name
			 // and row id below address the existing action row and the update overwrites it in
			 // place.
			 all=las[0];
			 rowId = all.getRowId();
			 String tableName = all.getTableName();
			 le = ConfigEntryUtil.makeTableEntry(tableName, rowId, ds);
		} else {
			// A new action row must carry its own Actiontype, otherwise later lookups filtering on
			// "Actiontype=" + action would never find it.
			ds.put("Actiontype", action);
			le = ConfigEntryUtil.makeTableEntry(fullActionTableName, rowId+"%"
					+ ServiceRmoAdapter.ALL_ROWS, ds);
			// The key built with ALL_ROWS as its third part is only a template; the real action id
			// comes from the adapter and is written into index position 2 before the row is
			// stored.
			String newRowId = adapter.makeNextRowId(le);
			le.getTableRowIndex()[2].setValue(newRowId);
		}
		adapter.setTableRow(le);

	}

	/**
	 * Set Action Columns Content - set same type action's columns content
	 * 
	 * Sample notation:
	 * 
	 * Action (Policymap_Name, Policymap_Rule_Name,  Policymap_Rule_Action_Name)#
	 * {SVCVC1, SVCVL3POL1, SVCVL4POLSLB-4%-SLBVenable%SLBVvserver%SLBVip%SLBVport} 
	 * 	Action_AppFabLoadbalance<<enable>> 
	 *  AppFabLoadbalanceVServerforSLBPolicy<<vserver>> 
	 *  AppFabLoadbalanceVIPIPaddress<<ip>> 
	 *  AppFabLoadbalanceVIPPort<<80>
	 * 
	 * @param cmName
	 * @param filter
	 * @param valMap
	 * @throws VCServiceObjectException
	 */
	public void setActionColumns(String cmName,
			Map<String, Object> filter, Map<String, Object> valMap)
	throws VCServiceObjectException {

	// A null valMap leaves the table untouched here, while the overload keyed by action type
	// deletes the row instead.
	if (valMap == null) return;

	ConfigTableEntry all = getL3RuleEntry(cmName);
	if (all == null)
		throw new VCServiceObjectException(
				"Internal Error: setActionColumn has no L3Rule for " + cmName);

	String rowId = all.getRowId();
	String[] flar = new String[filter.size()];
	int i = 0;

	for (Map.Entry<String, Object> f : filter.entrySet()) {
		flar[i++] = f.getKey() + "=" + f.getValue();
	}

	DataSet ds = new DataSet();
	for (Map.Entry<String, Object> e : valMap.entrySet()) {
		Object val = e.getValue();
		// A null value in valMap throws NullPointerException here, because only Vector values
		// escape the toString conversion.
		if (!(val instanceof Vector))
			val = val.toString();
		ds.put(e.getKey(), val);
	}

	ConfigTableEntry le;
	ConfigTableEntry[] las = adapter.filterTable(fullActionTableName,
			rowId + "%" + ServiceRmoAdapter.ALL_ROWS, flar);

	if (las != null && las.length != 0) {
		all = las[0];
		rowId = all.getRowId();
		String tableName = all.getTableName();
		le = ConfigEntryUtil.makeTableEntry(tableName, rowId, ds);
	} 
	else {
		for (Map.Entry<String, Object> f : filter.entrySet()) {
			ds.put(f.getKey(), String.valueOf(f.getValue()));
		}
		le = ConfigEntryUtil.makeTableEntry(fullActionTableName, rowId
				+ "%" + ServiceRmoAdapter.ALL_ROWS, ds);
		String newRowId = adapter.makeNextRowId(le);
		le.getTableRowIndex()[2].setValue(newRowId);
	}

	adapter.setTableRow(le);
}

	/**
	 * Delete Action in L3Rule - delete the same type action in L3Rule (Classmap)
	 * 
	 * Sample notation:
	 * 
	 * Action (Policymap_Name, Policymap_Rule_Name, Policymap_Rule_Action_Name)#
	 * {SVCVC1, SVCVL3POL1, SVCVL4POLSLB-4%-SLBVenable%SLBVvserver%SLBVip%SLBVport} 
	 * 	Action_AppFabLoadbalance<<enable>> 
	 *  AppFabLoadbalanceVServerforSLBPolicy<<vserver>>
	 *  AppFabLoadbalanceVIPIPaddress<<ip>> 
	 *  AppFabLoadbalanceVIPPort<<80>
	 * 
	 * @param cmName
	 * @param action
	 * @throws VCServiceObjectException
	 */
	public void deleteActionRow(String cmName,String action) 
	throws VCServiceObjectException {

		ConfigTableEntry all= getL3RuleEntry(cmName);
		if (all == null) return;
		 
		String rowId=all.getRowId();

		String filter[] = { "Actiontype=" + action };
		ConfigTableEntry [] las = adapter.filterTable(fullActionTableName,
									rowId + "%" + ServiceRmoAdapter.ALL_ROWS, filter);

		if (las == null || las.length == 0) return;
		// Only the first matching action row is removed, so duplicates of the same type stay in
		// the table.
		ConfigTableEntry le= las[0];
		adapter.removeTableRow(le);
	}
	
	
	public void deleteActionRow(String cmName, Map<String, Object> filter)
	throws VCServiceObjectException {

		ConfigTableEntry all = getL3RuleEntry(cmName);
		if (all == null)
			return;
		
		String rowId = all.getRowId();
		String[] flar = new String[filter.size()];
		int i = 0;

		for (Map.Entry<String, Object> f : filter.entrySet()) {
			flar[i++] = f.getKey() + "=" + f.getValue();
		}

		ConfigTableEntry[] las = adapter.filterTable(fullActionTableName,
				rowId + "%" + ServiceRmoAdapter.ALL_ROWS, flar);

		if (las == null || las.length == 0)
			return;

		// Only the first row matching the filter is removed.
		ConfigTableEntry le = las[0];
		adapter.removeTableRow(le);

	}

	/**
	 * Check if the action type is defined in allActions
	 * 
	 * if action is found, return actionId, else return null
	 * 
	 * @param allActions
	 * @param actionType
	 * @return
	 */
	private String checkAction(ConfigTableEntry []allActions, String actionType) {
		// Returns the action id found at key position 2 of the first entry whose Actiontype equals
		// actionType, or null when there is none.
		if (allActions == null || allActions.length == 0) return null;
		for (ConfigTableEntry action : allActions) {
			if (actionType.equals(
					ConfigEntryUtil.getColumnValue(action, "Actiontype")))
				return (String)action.getTableRowIndex()[2].getValue();
		}
		return null; // not found
	}
	
	public RuleInfo getL3RuleInfo(String cmName ) 
	throws VCServiceObjectException {
		ConfigTableEntry entry= getL3RuleEntry(cmName);
		if (entry == null) return null;
		
		// Key positions 0 and 1 of the rule row hold the policymap id and the rule id.
		String policyMapId=(String)entry.getTableRowIndex()[0].getValue();
		String ruleId=(String) entry.getTableRowIndex()[1].getValue();
		RuleInfo rule= new RuleInfo(policyMapId, ruleId);
		return rule;
	}

	private ConfigTableEntry getL3RuleEntry(String cmName) 
	throws VCServiceObjectException {		
	
		ConfigTableEntry[] entries = findVserverPolicyRules(cmName);

		
		// Returns null both when no rule references the classmap and when the filter returns null,
		// so callers treat "no rule" and "no result" the same way.
		if(entries==null || entries.length==0)
			return null;
		else
			return entries[0];
	}
	
	/**
	 * Find policy rules that references a particular parent (class map)
	 * 
	 * @param cmName parent classmap name
	 * @return matching rules
	 * @throws VCServiceObjectException if failed or if there are more than one parents
	 */
	private ConfigTableEntry[] findVserverPolicyRules(
			String cmName) throws VCServiceObjectException {

		ConfigTableEntry[] allRuleEntries = adapter.filterTable(fullRuleTableName,
			    ServiceRmoAdapter.ALL_ROWS + "%" + ServiceRmoAdapter.ALL_ROWS, 
			    new String[] { "Classmapid=" + cmName } );

		// A classmap may belong to only one policymap rule; more than one match is rejected
		// instead of picking one, so every caller either works on a single rule or gets this
		// exception.
		if(allRuleEntries!=null && allRuleEntries.length>1) {
			throw new VCServiceObjectException("The classmap " + cmName + " is included in multiple policymap." );
		}
		
		return allRuleEntries;
	}
	
	/**
	 * Row ids join their key parts with "%", so "P1%R1%A2" splits into three parts; a null id
	 * throws NullPointerException.
	 */
	public static String[] getComponentRowIds(String fullRowId) {
		return fullRowId.split("%");
	}
	
	/**
	 * Table names join parent and child table names with "%", the same separator used in row ids.
	 */
	static String fullRuleTableName = "Policymap%Rule";
	static String fullActionTableName = "Policymap%Rule%Action";
}
