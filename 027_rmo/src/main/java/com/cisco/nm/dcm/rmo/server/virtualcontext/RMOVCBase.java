package com.cisco.nm.dcm.rmo.server.virtualcontext;

import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.base.ModelObject;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.mgmtbase.GenericRMOCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.ModelUtil;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.mgmtbase.ServiceObjectCmdHandler;
import com.cisco.nm.dcm.cs.framework.ns.RMOFactory;
import com.cisco.nm.dcm.cs.framework.util.model.DataTableUtil;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;
import com.cisco.nm.dcm.cs.sysapi.metadata.MDException;
import com.cisco.nm.dcm.rmo.server.monitor.RMOAdminVcMonitor;
import com.cisco.nm.dcm.rmo.server.monitor.RMOVcMonitor;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.handler.VCRmoAdapter;
import com.cisco.nm.dcm.rmo.server.virtualcontext.util.PlatformUtil;
import com.cisco.nm.dcm.rmo.server.virtualcontext.util.VcExportUtil;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.naming.NamingException;

/**
 * Base class for RMO wrapping virtual context.
 */
 
public abstract class RMOVCBase extends RMOBase implements VCConstants 
{
	protected ServiceObjectCmdHandler serviceObjectCmdHandler = null;
	protected ServiceObjectCmdHandler getClassServiceObjectCmdHandler () {
		if(serviceObjectCmdHandler == null) {
			serviceObjectCmdHandler = new VCRmoAdapter(this);			
		}
		return serviceObjectCmdHandler;
	}

	public boolean isSticky() {
		return false;
	}
    
	/**
	 * Every VC object is indexable.
	 * @return true
	 */			
	protected boolean isIndexable() {
		return true;
	}


	/**
	 * Construct itself and initialize the data structures.
	 * @param nodeId Node name.
	 * @param arg Initialization argument.
	 */			
	public RMOVCBase (String nodeId, String arg) 
	{
		super (nodeId, arg);
	}
	
   /**
    * Initialize an instance of this class.
    */			
	public void init (Long parentKey, SecInfo secInfo) throws ModelException 
	{
		super.init(parentKey, secInfo);
		try {
			// Create the service subtree
			RMOFactory.create(RMOVCService.class.getName(), getId()+"/"+"service", null, secInfo);
			
			// Only an exact RMOAdminVC instance gets the admin monitor subtree; any subclass of it
			// gets the regular one.
			if (this.getClass() == RMOAdminVC.class) {
				// Admin context.
				// Create the monitor subtree
				RMOFactory.create(RMOAdminVcMonitor.class.getName(), getId()+"/"+"monitor", null, secInfo);
			} else {
				RMOFactory.create(RMOVcMonitor.class.getName(), getId()+"/"+"monitor", null, secInfo);
			}
		} catch(NamingException ex) {
			error("Error in creating child node <users>: " + StackTrace.asString(ex));
			throw new ModelException("Error in creating child node <users>.", ex);
		} catch(ModelException ex) {
			error("Error in creating child node <users>: " + StackTrace.asString(ex));
			throw ex;
		}

	}

	/**
	 * Reload the VC configuration and mark the default roles read-only.
	 * @throws ModelException 
	 */
	public void reloadConfig() throws ModelException {
		super.reloadConfig();
		// Default roles are marked read-only after every reload, because the reload replaces the
		// current data set.
		RBACDefaults.markDefaultRoleReadonly(getMgmtData().getCurrentDataSet());	
	}
	
	/**
	 * Perform clone of configuration data between different VC object. Class specifc behaviour
	 * can be achieved by extending this method or override it.
	 * @param srcDs configuration data to clone from.
	 * @param className src class name
	 * @param secInfo src security info
	 * @throws ModelException
	 * @throws MgmtException
	 */
	protected void doDupConfig(DataSet srcDs, String className, SecInfo secInfo) throws ModelException, MgmtException, MDException
    {
    	String devPlatform = (String) getMgmtData().getCurrentData("DevicePlatform");
    	String srcDevPlatform = (String) srcDs.get("DevicePlatform");
		// Compatibility is checked before DevicePlatform is removed, so the source platform value
		// is never applied to this context.
		PlatformUtil.checkVCCompatible(devPlatform, srcDevPlatform);
		srcDs.remove("DevicePlatform");
		boolean filterVlanIp = false;
		boolean filterAdminAttrib = false;

		// If it is the same vc type, no need to do admin filtering job
		HashSet filterSet = new HashSet(AdminVCOnlyTables);
		// Tables and attributes that belong only to the admin context are always dropped; the
		// subclass filter list and the admin attribute filter apply only when source and target
		// classes differ.
		if (!this.getClass().getName().equals(className)) {
			filterSet.addAll(getDupFilterList());
			filterAdminAttrib = true;			
		}

		// filter vlan ip address
		if (this.getClass() == RMOVC.class && 
			(RMOVC.class.getName().equals(className) || RMOAdminVC.class.getName().equals(className))) {
			filterVlanIp = true;
		}

		// Read-only rows are removed before the generic filter so they never reach onCmdSetConfig.
		VcExportUtil.filterReadonlyRows(srcDs);
		ModelUtil.filterConfig(srcDs, getMdo(), filterSet);

		if (filterAdminAttrib) {
			filterAdminAttrib(srcDs);
		}

		// Service policy and access group are cleared here so the first set does not reference
		// items the target context has not created yet; postDupConfig pushes them afterwards from
		// the source data.
		filterCircularDependentConfig(srcDs, filterVlanIp);
		((GenericRMOCmdHandler)cmdHandler).onCmdSetConfig(srcDs);
    }
	
	/**
	 * Perform additional operations after cloning config data from the source context: pushes the
	 * service policy and access group configuration that was held back during the clone.
	 */	
	public void postDupConfig(ModelObject srcObj, SecInfo secInfo) throws ModelException
	{
		// The lock is taken before the user security info is set; if locking fails nothing is
		// changed and no unlock is attempted.
		boolean status = lock(secInfo);
		if (!status)
			throw new ModelException("dupConfig failed to lock the RMO object.");
	
		setUserSecInfo(secInfo);
				
		try {
			
			// Only push configurations which are dependent on items defined by current context.
			DataSet srcDs = ((RMOBase)srcObj).getMgmtData().getCurrentDataSet();
			// Only vlan service policy, access group and the global service policy table are
			// re-pushed here; an empty result skips the set call, though the lock is still
			// released in finally.
			DataSet postDs = getPostConfig(srcDs);
			if (postDs.size() == 0) {
				return;
			}
			
			// Database keys are cleared because the rows come from another context's data set.
			ModelUtil.clearDbKey(postDs);
			((GenericRMOCmdHandler)cmdHandler).onCmdSetConfig(postDs);

		} catch(Exception ex) {
			error("Error in cloning config from srcObj: " + ex.getMessage());
			throw new ModelException(ex.getMessage(), ex);
		} finally {
			unlock(secInfo);
		}
	} 	

	/**
	 * Filter circular dependent configuration: removes the IP address and global service policy
	 * tables, clears the service policy and access group of each vlan and, if requested, the
	 * addresses of vlans and bvis.
	 * 
	 * @param ds input dataset
	 * @param resetIpAddr whether to clear the vlan and bvi addresses
	 */
	public void filterCircularDependentConfig (DataSet ds, boolean resetIpAddr)
	{
		ds.remove("IpAddress");
		ds.remove("Globalservicepolicy");
		
		DataTable vlanTab = ds.getTableObject("Trinityvlan");
		DataTable bviTab = ds.getTableObject("Trinitybvi");
		try {
			// Column indexes are looked up once per table and reused for every row.
			if (vlanTab != null && vlanTab.size() > 0) {
				Iterator itr = vlanTab.getRowIndexes().iterator();
				int colIpAddr = vlanTab.getColIndex("PrimIpAddress");
				int colNetmask = vlanTab.getColIndex("SubnetMask");
				int colAliasIpAddr = vlanTab.getColIndex("Aliasipaddress");
				int colPeerIpAddr = vlanTab.getColIndex("Peeripaddress");
				int colSP = vlanTab.getColIndex("Servicepolicy");
				int colAG = vlanTab.getColIndex("Accessgroup");
				while(itr.hasNext()) {
					String rowId = (String) itr.next();
					if (resetIpAddr) {
						vlanTab.getRow(rowId).vec.set(colIpAddr, null);
						vlanTab.getRow(rowId).vec.set(colNetmask, null);
						vlanTab.getRow(rowId).vec.set(colAliasIpAddr, null);
						vlanTab.getRow(rowId).vec.set(colPeerIpAddr, null);				
					}
					vlanTab.getRow(rowId).vec.set(colSP, null);
					vlanTab.getRow(rowId).vec.set(colAG, null);						
				}
			}
			if (resetIpAddr) {
				if (bviTab != null && bviTab.size() > 0) {
					Iterator itr = bviTab.getRowIndexes().iterator();
					int colIpAddr = bviTab.getColIndex("PrimIpAddress");
					int colNetmask = bviTab.getColIndex("SubnetMask");
					int colAliasIpAddr = bviTab.getColIndex("Aliasipaddress");
					int colPeerIpAddr = bviTab.getColIndex("Peeripaddress");
					while(itr.hasNext()) {
						String rowId = (String) itr.next();
						bviTab.getRow(rowId).vec.set(colIpAddr, null);
						bviTab.getRow(rowId).vec.set(colNetmask, null);
						bviTab.getRow(rowId).vec.set(colAliasIpAddr, null);
						bviTab.getRow(rowId).vec.set(colPeerIpAddr, null);								
					}
				}				
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Collect the circular dependent configuration held back by
	 * {@link #filterCircularDependentConfig(DataSet, boolean)}: the service policy and access group
	 * of each vlan and the global service policy table.
	 * 
	 * @param srcDs input dataset
	 */
	public DataSet getPostConfig (DataSet srcDs)
	{
		DataTable vlanTab = srcDs.getTableObject("Trinityvlan");
		DataTable globalTab = srcDs.getTableObject("Globalservicepolicy");
		DataSet postDs = new DataSet();
		try {
			if (vlanTab != null && vlanTab.size() > 0) {
				DataTable postVlanTab = vlanTab.cloneTableHeader();
				Iterator itr = vlanTab.getRowIndexes().iterator();
				while(itr.hasNext()) {
					String rowId = (String) itr.next();

					// A row is added to the post table only when it has a non-empty service policy
					// or access group, so vlans with neither are left out.
					DataTable spTab = (DataTable)vlanTab.getRowColumn(rowId, "Servicepolicy");
					if (spTab != null && spTab.size() > 0) {
						postVlanTab.createRow(rowId);
						postVlanTab.setRowColumn(rowId, "Servicepolicy", spTab.clone());
					}
					
					DataTable agTab = (DataTable)vlanTab.getRowColumn(rowId, "Accessgroup");
					if (agTab != null && agTab.size() > 0) {
						// The row may already exist from the service policy step above; creating
						// it a second time is avoided.
						if (postVlanTab.getRow(rowId) == null) {
							postVlanTab.createRow(rowId);
						}
						postVlanTab.setRowColumn(rowId, "Accessgroup", agTab.clone());						
					}
				}
				// An empty vlan table is not put into the result, so a source with nothing to push
				// yields an empty data set.
				if (postVlanTab.size() > 0) {
					postDs.put("Trinityvlan", postVlanTab);					
				}
			}
			if (globalTab != null && globalTab.size() > 0) {
				postDs.put("Globalservicepolicy", globalTab.clone());
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		return postDs;
	} 
	
	/**
	 * SNMP notification options that are dropped when cloning from a different context type.
	 */
	private static HashSet AdminVCOnlySnmpNotify = new HashSet();
	static {
		AdminVCOnlySnmpNotify.add("license");
		AdminVCOnlySnmpNotify.add("virtual-context");
		AdminVCOnlySnmpNotify.add("snmp coldstart");		
	}
	
	/**
	 * Tables that are always removed before cloning config into a context, whatever the source
	 * type.
	 */
	private static HashSet AdminVCOnlyTables = new HashSet();
	static {
		AdminVCOnlyTables.add("Resourceclass");
		AdminVCOnlyTables.add("Virtualcontext");
		AdminVCOnlyTables.add("Ftgroup");
		AdminVCOnlyTables.add("Ftinterface");
		AdminVCOnlyTables.add("Ftpeer");
		AdminVCOnlyTables.add("License");
		AdminVCOnlyTables.add("username");
		AdminVCOnlyTables.add("password");
		AdminVCOnlyTables.add("enable-password");	
		AdminVCOnlyTables.add("AdminIpAddress");
	}
	
	private void filterAdminAttrib(DataSet srcDs) {
		DataTable snmpSetTab = srcDs.getTableObject("Snmpsettings");

		info("In filterSnmpAdminAttrib... ");
		
		if (snmpSetTab != null && snmpSetTab.size() > 0) {
			DataTable snmpNotaTab = (DataTable)snmpSetTab.getRowColumn("snmp", "Snmpnotification");
			if (snmpNotaTab !=null && snmpNotaTab.size() > 0) {
				Iterator itr2 = snmpNotaTab.getRowIndexes().iterator();
				// Removing through the iterator keeps the iteration over the notification rows
				// valid.
				while(itr2.hasNext()) {
					String option = (String) itr2.next();
					if (AdminVCOnlySnmpNotify.contains(option)){
						info("filterSnmpAdminAttrib: Removing option " + option);
						itr2.remove();							
					}
				}
			}
			
		}

		DataTable userTab = srcDs.getTableObject("RBACUser");
		if (userTab != null) {
			// The default admin user is removed so the copy does not overwrite the target's own
			// admin user.
			if (userTab.getRow(RBACDefaults.USER_ADMIN)!=null){
				userTab.deleteRow(RBACDefaults.USER_ADMIN);
			}
		}

		DataTable roleTab = srcDs.getTableObject("RBACRole");
		if (roleTab ==null) {
			return;
		}

		Iterator itr = roleTab.getRowIndexes().iterator();
		while(itr.hasNext()) {
			String roleId = (String) itr.next();
			DataTable ruleTab = (DataTable)roleTab.getRowColumn(roleId, "Rule");								
			// Rules whose Feature matches the changeto or system rule are removed from every role.
			Set ruleSet =
				DataTableUtil.getMatchingValueIndexes("Feature", new Object[] { 
						RBACDefaults.RULE_CHANGETO, RBACDefaults.RULE_SYSTEM }, ruleTab);
			// Matching row ids are collected first and deleted afterwards, so the rule table is
			// not changed while it is being searched.
			for(Iterator iter = ruleSet.iterator(); iter.hasNext(); ) {
				Object rid = iter.next();
				ruleTab.deleteRow((String)rid);	
			}
		}
	}

	protected abstract HashSet getDupFilterList();

}
