/*
 * Handles the management commands of one virtual-context object. It routes each command by name,
 * reads and writes the object's current and pending management data, and forwards work to the
 * object's "service" and "monitor" children and to the admin VC through sendMgmtCommand.
 * Rediscovery and sync commands lock the parent id with AuditLocker and import the device
 * configuration into a snapshot record, whose key is kept in "rediscover-dbkey". Sync up then
 * switches the object onto that snapshot, while sync down deploys the difference to the device.
 * Building Block commands copy configuration into a template, merge it into the VC, or remove it
 * in ordered steps, and several paths end by restarting monitoring with the management addresses
 * and SNMP credentials.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext;

import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.export.ExportWriter;
import com.cisco.nm.dcm.cs.framework.ns.NamingServices;
import com.cisco.nm.dcm.cs.framework.ns.RMOFactory;
import com.cisco.nm.dcm.cs.framework.persist.DataAccessException;
import com.cisco.nm.dcm.cs.framework.persist.PsManager;
import com.cisco.nm.dcm.cs.framework.persist.dao.RmoDao;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.ClassUpdate;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.events.ConfigEvent;
import com.cisco.nm.dcm.cs.framework.util.model.DataSetUtil;
import com.cisco.nm.dcm.cs.framework.util.model.DataTableSearchUtil;
import com.cisco.nm.dcm.cs.framework.util.model.MgmtTreeUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.cs.sysapi.metadata.MDException;
import com.cisco.nm.dcm.dal.common.DeviceAccessCredential;
import com.cisco.nm.dcm.dal.common.DeviceType;
import com.cisco.nm.dcm.domain.Servicemodule;
import com.cisco.nm.dcm.domain.Virtualcontext;
import com.cisco.nm.dcm.rmo.DcmCmdConstants;
import com.cisco.nm.dcm.rmo.device.util.AuditLocker;
import com.cisco.nm.dcm.rmo.device.util.AuditUtil;
import com.cisco.nm.dcm.rmo.device.util.DalUtil;
import com.cisco.nm.dcm.rmo.device.util.DeviceUtil;
import com.cisco.nm.dcm.rmo.server.persist.PojoUtil;
import com.cisco.nm.dcm.rmo.server.services.index.IndexTableManager;
import com.cisco.nm.dcm.rmo.server.template.RMOTemplate;
import com.cisco.nm.dcm.rmo.server.virtualcontext.persist.VcDeployUtil;
import com.cisco.nm.dcm.rmo.server.virtualcontext.util.CredentialsUtil;
import com.cisco.nm.dcm.rmo.server.virtualcontext.util.VcConfigUtil;
import com.cisco.nm.dcm.rmo.server.virtualcontext.util.VcExportUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.naming.NamingException;

/**
 * Command handler bound to one managed object, reached through theRmo; every child id it addresses
 * is built by appending a segment such as "service" or "monitor" to that object's id.
 */
public class RMOVCCmdHandler extends GenericVCCmdHandler
    implements VCConstants, DcmCmdConstants
{
	/**
	 * Mask written over the passwords of pending RBACUser rows by generateConfigEntries; if the
	 * mask comes back unchanged in an update entry, the password column of that entry is blanked
	 * instead of storing the mask.
	 */
	public static String PWD_DISPLAY_STRING = "********";
	
	public RMOVCCmdHandler(RMOBase rmo) {
		super(rmo);
	}
	
	/**
	 * Routes by exact, case-sensitive match on the command string, and any unmatched command falls
	 * through to the parent handler. Only the branches that call resp.setAttrSet return data; the
	 * others leave the response as it came in.
	 */
	protected void processCustomMgmtCmd(MgmtCommandEvent.Request req, MgmtCommandEvent.Response resp) 
		throws MgmtException, NamingException, ModelException 
	{		
		String inCmd = req.getCommand();
		
		if(inCmd.equals("upload")) 
		{			
			onCmdUpload(req);
		}
		else if(inCmd.equals("upgrade-vc")) 
		{
			onCmdUpgrade(req);
		}
		else if(inCmd.equals("rollback-vc")) 
		{
			onCmdRollback(req);
		}
		else if(inCmd.equals("rediscover device")) 
		{
			resp.setAttrSet(onCmdRediscover(req));
		}
		else if(inCmd.equals("cleanup rediscover")) 
		{
			onCmdCleanup(req);
		}
		else if(inCmd.equals("syncup config")) 
		{
			onCmdSyncUp(req);
		}
		else if(inCmd.equals("syncdown config")) 
		{
			onCmdSyncDown(req);
		}
		else if(inCmd.equals("set-device-state")) 
		{
			// The raw argument becomes the new state name; onCmdSetState only rejects an empty
			// argument.
			onCmdSetState(req.getArg());
		}
		else if(inCmd.equals("show-runtime")) {
			// Runtime statistics are looked up by this object's full id, not by its leaf name.
			resp.setAttrSet(RMOVC.getRuntimeStats(theRmo.getId()));
		}
		else if(inCmd.equals("cli-bypass")) {
			onCmdCliBypass(req);
		}
		else if(inCmd.equals("device-cli-fast") || inCmd.equals("device-cli")) {
			// Both names share one handler; onCmdDeviceCli turns on the fast flag only for
			// "device-cli-fast".
			resp.setAttrSet(onCmdDeviceCli(req));
		}
		else if(inCmd.equals("merge")) {
			resp.setAttrSet(onCmdMerge(req));
		}
		else if(inCmd.equals("restart monitoring")) {
			onCmdRestartMonitoring();
		}
		else if(inCmd.equals("get-mgmt-ipaddr")) {
			resp.setAttrSet(getMgmtIPAddress());
		}else if(inCmd.equals("get-snmp-credentials")) {
			resp.setAttrSet(getSnmpCredentials());
		}		
		else if(inCmd.equals("allocate vlan")) {
			onCmdUpdateVcVlans(req);
		}
		else if(inCmd.equals("set-vc-description")) {
			onCmdSetDescription(req);
		}
		else if(inCmd.equals("set-default")) {
			onCmdSetDefaults();
		}
		else {
			super.processCustomMgmtCmd(req, resp);
		}
	}
		
	/* (non-Javadoc)
	 * @see com.cisco.nm.dcm.rmo.server.virtualcontext.GenericVCCmdHandler#getVCFullId()
	 * Overwrite to return full id
	 */
	protected String getVCFullId() {
		// Returns the whole id of this object rather than only its last path segment.
		return theRmo.getId();
	}
	
	protected boolean isAdminVC() {
		// True only when the last segment of this object's id is exactly "Admin"; the check is
		// case-sensitive.
		return "Admin".equals(MgmtTreeUtil.getLeafId(theRmo.getId()));		
	}
	
	protected void onCmdConfigCommit(boolean doDeploy)
	throws MgmtException {
		// SNMP changes are detected from the pending (new) data before the parent commit runs.
		// Monitoring is restarted only after that commit returns, so a commit that throws never
		// triggers a restart.
		boolean snmpCredChanged = false;
		DataTable newSnmp = (DataTable)theRmo.getMgmtData().getNewData("Snmpsettings");
		if(newSnmp!=null && newSnmp.size()>0){
			// A change counts when the "snmp" row has a non-empty nested Snmpcommunity table, or
			// failing that a non-empty Snmphost table.
			DataTable newCred = (DataTable)newSnmp.getRowColumn("snmp", "Snmpcommunity");
			if(newCred!=null && newCred.size()>0){
				snmpCredChanged=true;
			}else{
				newCred = (DataTable)newSnmp.getRowColumn("snmp","Snmphost");
				if(newCred!=null && newCred.size()>0){
					snmpCredChanged=true;
				}
			}
		}
		super.onCmdConfigCommit(doDeploy);
		if(snmpCredChanged){
			// A failed restart does not fail the commit that already succeeded; it is logged and
			// reported to the user as a message instead.
			try{
				onCmdRestartMonitoring();
			}catch(Exception ex){
				warning("Failed to restart monitoring: " + ex.getMessage());
				theRmo.setUserRespMessage("Failed to restart monitoring.");
			}
			
		}		
	}
	
	protected void execConfig(ConfigEntries changedConfig) throws MgmtException
	{
		// A pending IpAddress value makes the monitor child restart with the new address before
		// the config is deployed. The SNMP credentials come from current, not pending, data.
		DataSet newDs = theRmo.getMgmtData().getNewDataSet();
		if(newDs.get("IpAddress")!=null){
			//restart monitoring
			try{
				DataSet ds = new DataSet();		
				ds.put("IpAddress", newDs.get("IpAddress"));
				ds.putAll(getSnmpCredentials());
				
				info("Updated mgmt Ip, restart monitoring: " + ds.get("IpAddress"));
				theRmo.sendMgmtCommand(theRmo.getId() + "/" + "monitor",
						"restart monitoring", null, ds, theRmo.getUserSecInfo());
				
			}catch(Exception ex){
				warning("Error in restarting monitoring: " + StackTrace.asString(ex));
			}		
		}
		
		
		deployConfig(changedConfig);	
	}
	
	protected void onCmdConfigReset() 
	{
		// The parent reset runs first. Both lock resets share one try block, so a failure on the
		// service child also skips the monitor child.
		super.onCmdConfigReset();
		
		// also reset lock in service and monitoring mos
		try{
			theRmo.sendMgmtCommand(theRmo.getId() + "/" + "service",
					"reset lock", null, null, theRmo.getUserSecInfo());
			
			theRmo.sendMgmtCommand(theRmo.getId() + "/" + "monitor",
					"reset lock", null, null, theRmo.getUserSecInfo());
		}catch(Exception ex){
			warning("Error in reseting config: "+ ex.getMessage());
		}
	}
	
	protected void onCmdCreate(MgmtCommandEvent.Request req)
    	throws MgmtException, NamingException, 
		com.cisco.nm.dcm.cs.framework.base.ModelException 
	{
		// Expects at least two tokens, the literal "vc-template" and the new Building Block name;
		// the name is appended to the template root to form the target id.
		String[] args = Utils.splitStr(req.getArg());
		if (!"vc-template".equals(args[0])) {
			throw new MgmtException("Invalid create argument: " + args[0]);
		}
		
		final String srcId = theRmo.getId();
		String destId = "/dcm/template" + "/" + args[1];
		
		// check if destId exists
		if(NamingServices.getInstance().exists(destId)){
			throw new MgmtException.CmdExecException("The target Building Block already exists: "+  destId);
		}
		
		Exception capturedExcept = null;
		try {
			// The template root creates the Building Block from the device platform and the name.
			// This VC's configuration is then copied into the new object's "working" child.
			theRmo.sendMgmtCommand("/dcm/template", "create vc-template", getDevicePlatform()+" "+args[1], null, theRmo.getUserSecInfo());
			// dup working db.
			RMOFactory.getInstance().dupObjectConfig(srcId, destId + "/" + "working", theRmo.getUserSecInfo());
			// Returning on success means the delete below runs only after one of the steps above
			// has failed.
			return;
		}catch(NamingException ex){
			capturedExcept = ex;
			
		} catch (ModelException e) {
			capturedExcept = e;
		}catch (Exception e) {
			capturedExcept = e;
		}
		
		try{
			// Best-effort removal of a partly created target, so a failed create does not leave an
			// object that makes the exists check above reject the next try. Errors here are only
			// printed.
			RMOFactory.getInstance().deleteObject(destId, theRmo.getUserSecInfo());
			  
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		// A NamingException is rethrown with its own type; every other failure is wrapped in
		// CmdExecException with the original exception as its cause.
		if(capturedExcept instanceof NamingException)
			throw (NamingException)capturedExcept;
		
		throw new MgmtException.CmdExecException(capturedExcept.getMessage(), capturedExcept);
		
	}
	
	protected void onCmdUpload(MgmtCommandEvent.Request req)
		throws MgmtException, NamingException, ModelException 
	{
		try{
			// When the object has no stored DB key, it is looked up by id and saved on the object
			// before the config is reloaded, so the reload reads that record.
			Long vcDbKey = theRmo.getRmoEntryElemId();
			if(vcDbKey == null)
			{
				System.out.println("onCmdUpload: try to find vcDbKey.");
				vcDbKey = PojoUtil.getVcDbKey(theRmo.getId());
				theRmo.updateRmoEntryElemId(vcDbKey);
			}
			
			if(vcDbKey == null) throw new MgmtException("Cannot find DB entry for the VC.");
			//The VC rmo loads config from DB at this operation
			theRmo.reloadConfig();
		}catch(MgmtException ex)
		{
			throw ex;
		}
		catch(Exception ex)
		{
			error(StackTrace.asString(ex));
			throw new MgmtException("Failed to load VC data from DB: " + ex.getMessage(), ex);
		}
		
		// Runs after the DB load and before any changes, so a subclass can reject the upload
		// before attributes are applied or the service child is contacted.
		checkLicense();
				
		// apply attributes passed with the request
		if(req.getAttrSet()!=null){
			try{
				// Request attributes are laid over the freshly loaded config without deploying it;
				// a failure here is only printed and does not stop the upload.
				onCmdSetConfigNoDeploy(req.getAttrSet());
			}catch(Exception xx){xx.printStackTrace();}
		}
		
		// forward the upload to the service mo
		String ServicesMOID = theRmo.getId() + "/" + "service";
		// The service child receives a new request that carries only the command and the original
		// argument; the request attributes are not forwarded.
		MgmtCommandEvent.Request request = new MgmtCommandEvent.Request("upload", req.getArg(),
					null, null);
		
		try {
			theRmo.sendMgmtCommand(ServicesMOID, request, theRmo.getUserSecInfo());
		}
		catch (Exception e) {
			throw new MgmtException(e.getMessage());
		}
		
		try{
			// The restart failure is only a warning, because the upload itself has already reached
			// the service child by this point.
			onCmdRestartMonitoring();
		}catch(Exception ex){
			this.warning("Cannot restart monitoring: " + ex.getMessage());
		}
	}

	// Hook for subclasses; no check is done by default.
	protected void checkLicense() throws MgmtException {
	}

		

	/**
	 * Builds one data set with "IpAddress" from getMgmtIPAddress (which may also save changed
	 * addresses) and the SNMP credentials, then sends it to this VC's monitor child. On the admin
	 * VC of the matching platform, the same data set is also sent to the monitor of every other VC
	 * of that platform under the same parent module.
	 */
	protected void onCmdRestartMonitoring()
	throws MgmtException {
		try{			
			DataSet ds = getMgmtIPAddress();
			ds.putAll(getSnmpCredentials());
			if(isDebugEnabled()) debug("onCmdRestartMonitoring: mgmt ip config: "+ ds.get("IpAddress"));
			
			theRmo.sendMgmtCommand(theRmo.getId() + "/" + "monitor",
					"restart monitoring", null, ds, theRmo.getUserSecInfo());
									
			// restart monitoring for ACE2 user VC
			if(isAdminVC() && "ACE2".equals(getDevicePlatform())){
				String moduleId = MgmtTreeUtil.getParentId(theRmo.getId());
				// The index VC table is filtered by module equal to this object's parent id, and
				// the rows are then narrowed by DevicePlatform.
				DataTable vcTable = IndexTableManager.getInstance().query(
						IndexTableManager.VCTable, "module="+ moduleId, theRmo.getUserSecInfo());
				List<String> userVCs = DataTableSearchUtil.findRows(vcTable, "DevicePlatform", "ACE2");
				if(userVCs!=null && userVCs.size()>0){
					for(String userVC : userVCs){
						String vcRmoId = (String)vcTable.getRowColumn(userVC, "id");
						// Skips the admin row, whose monitor was already restarted above.
						if("Admin".equals(MgmtTreeUtil.getLeafId(vcRmoId))) continue;
						info("Restarting monitoring for ACE2 user VC " + vcRmoId);
						theRmo.sendMgmtCommand(vcRmoId + "/" + "monitor",
								"restart monitoring", null, ds, theRmo.getUserSecInfo());
					}										
				}										
			}		
			
		}catch(MgmtException ex){throw ex;}
		catch(Exception ex){
			// Any non-MgmtException, including naming and index query failures, is wrapped so that
			// callers only see MgmtException.
			throw new MgmtException(ex.getMessage(), ex);
		}
	}
	
	/**
	 * Derives the management addresses from the service child's Policymap and the current vlan,
	 * bvi and global service policy tables. The list is saved when it differs from the stored
	 * IpAddress, and it is returned under the "IpAddress" key.
	 */
	private DataSet getMgmtIPAddress()
		throws MgmtException
	{
		
		//collect the tables used to find the management addresses
		DataTable pmTab=null,vlanTab=null,bviTab=null,globalTab=null;
		DataSet res = new DataSet();
		try{
			DataSet ds = theRmo.getConfig(theRmo.getId() + "/" + "service",
					"Policymap",	theRmo.getUserSecInfo());
			pmTab = ds.getTableObject("Policymap");
			vlanTab = (DataTable)theRmo.getMgmtData().getCurrentData("Trinityvlan");
			bviTab = (DataTable)theRmo.getMgmtData().getCurrentData("Trinitybvi");
			globalTab =(DataTable)theRmo.getMgmtData().getCurrentData("Globalservicepolicy");
		}catch(Exception ex){
			// Any failure while reading the four tables aborts the call before any address is
			// computed.
			throw new MgmtException(ex.getMessage());
		}
		
		Vector mgmtIpList = CredentialsUtil.getMgmtInterface(globalTab, pmTab, vlanTab, bviTab);
		Vector curMgmtIp = (Vector)theRmo.getMgmtData().getCurrentData("IpAddress");
		// The data set holds the same Vector object that the admin branch below changes, so that
		// change shows up in the returned value.
		res.put("IpAddress", mgmtIpList);
		
		// save only when the addresses changed
		if(!VcConfigUtil.sameVector(mgmtIpList, curMgmtIp))
		{
			try{
				// a commit restarts monitoring while its session holds the config lock: save in it
				if(theRmo.getMgmtData().inConfigMode()){
					// Goes to super.onCmdConfigCommit directly so the override above, which can
					// restart monitoring and so call back into this method, is not re-entered.
					onCmdConfigSet(res);
					super.onCmdConfigCommit(false);
				}else
				onCmdSetConfigNoDeploy(res);
			}catch(Exception ex){
				// A failed save is only logged; the computed addresses are still returned for the
				// monitor restart.
				this.warning("Failed to save VC mgmtIp to Db: "
						+ StackTrace.asString(ex));
			}			
		}
		
		if("Admin".equals(getVCName())){
			String adminIp =(String)theRmo.getMgmtData().getCurrentData("AdminIpAddress");
			if (mgmtIpList!=null && !mgmtIpList.contains(adminIp)){
				mgmtIpList.add(0, adminIp);
			}
			
		}
		return res;
	}
	
	private DataSet getSnmpCredentials()
		throws MgmtException{
		// Reads the current, already committed SNMP settings, not any pending edit.
		DataTable snmpTab = null;
		try{
			snmpTab = (DataTable)theRmo.getMgmtData().getCurrentData("Snmpsettings");
		}catch(Exception ex){
			throw new MgmtException(ex.getMessage());
		}
		
		DataSet ds = new DataSet();
		// Poller and trap details are fetched separately. A failure in either is logged only at
		// debug level, so the result can be empty, partial or complete.
		try{
			DataSet ds1 = CredentialsUtil.getSnmpInfo(snmpTab);
			ds.putAll(ds1);
		}catch(MgmtException ex){
			if(isDebugEnabled()) debug("Cannot get SNMP poller credential: " + ex.getMessage());
		}
			
		try{
			DataSet ds1 = CredentialsUtil.getSnmpTrapInfo(snmpTab);
			ds.putAll(ds1);
		}catch(MgmtException ex){
			if(isDebugEnabled()) debug("Cannot get SNMP trap credential: " + ex.getMessage());
		}
		
		return ds;
	}
	
	protected void onCmdDeploy(MgmtCommandEvent.Request req)
		throws MgmtException, NamingException, ModelException
	{
		// The request is forced to mode 0 with auditing turned on before the service child sees
		// it. If the service child fails, the parent deploy never runs.
		req.setMode(0);
		req.setDoAudit(true);
		
		try{
			theRmo.sendMgmtCommand(theRmo.getId() + "/" + "service",
								req, theRmo.getUserSecInfo());
		}catch(Exception e){
			throw new MgmtException(e.getMessage(), e);
		}
		
		// now parent process deploy as usual
		super.onCmdDeploy(req);
	}
	
	private void onCmdUpgrade(MgmtCommandEvent.Request req) 
		throws MgmtException, NamingException, ModelException 
	{
		String tmplId = req.getArg();
		
		// Three preconditions apply before anything changes: the id is not empty, the Building
		// Block is tagged, and it is not yet listed in applied-templates.
		if (StringUtil.isEmptyString(tmplId)) {
			throw new MgmtException.InvalidCmdException("Misses Building Block id.");
		}
		// is "Template" tagged?
		if (!RMOTemplate.isTemplateTagged(tmplId, req.getSecInfo())) {
			throw new MgmtException("Only tagged Building Block may be applied to a VC");
		}
		Vector tList = (Vector)theRmo.getMgmtData().getCurrentData("applied-templates");
		// is "Template" already applied
		if(tList != null && tList.contains(tmplId)) {
			throw new MgmtException("Building Block is already applied to this VC");
		}
		
		// allocate vlan on-the-fly.
		try {
			String vcName = MgmtTreeUtil.getLeafId(theRmo.getId());
			DataSet ds = theRmo.getConfig(tmplId, 
					"Trinityvlan", theRmo.getUserSecInfo());
			// Vlan numbers are compared between the Building Block's Trinityvlan table and this
			// VC's row in the admin VC's Virtualcontext table. A non-null result is the range that
			// still needs to be allocated.
			DataTable vlanTable = ds.getTableObject("Trinityvlan");
			
			// if no allocated, allocate on the fly
			DataSet adminDs = theRmo.getConfig(getAdminVCFullId(), 
					"Virtualcontext" +  " " + vcName, theRmo.getUserSecInfo());
			
			String vlanRange = VcConfigUtil.checkVlanAllocation(vlanTable, 
					adminDs.getTableObject("Virtualcontext"), vcName);
			if(vlanRange != null) {
				info("Going to allocate vlan numbers for VC " + vcName + ": "+ vlanRange);
				DataSet setDs = new DataSet();
				// A header-only clone with a single row for this VC, so the admin VC receives just
				// the Vcvlans change for this context and no other rows.
				DataTable newTab = adminDs.getTableObject("Virtualcontext").cloneTableHeader();
				newTab.createRow(vcName);
				newTab.setRowColumn(vcName, "Vcvlans", vlanRange);
				setDs.put("Virtualcontext", newTab);
				theRmo.setConfig(getAdminVCFullId(), setDs, theRmo.getUserSecInfo());	
			}
		}catch(MgmtException ex){
			throw ex;
		}catch(Exception ex){
			throw new MgmtException("Error in allocating vlan for the VC: " + ex.getMessage(), ex);
		}
		
		// merge config directly from db
		Exception capturedExcept = null;
		try{			
			// The Building Block configuration is copied straight into this VC's stored
			// configuration. Naming and model failures are logged, then rethrown with their own
			// type below.
			RMOFactory.getInstance().dupObjectConfig(tmplId, theRmo.getId(), theRmo.getUserSecInfo());
		}catch(NamingException ex){
			warning("Error in upgrade VC with Building Block: " + StackTrace.asString(ex));
			capturedExcept = ex;
		}catch(ModelException ex){
			warning("Error in upgrade VC with Building Block: " + StackTrace.asString(ex));
			capturedExcept = ex;
		}

		// Only a successful copy gets past this point, so applied-templates is never updated for a
		// failed merge.
		if(capturedExcept != null){
			if(capturedExcept instanceof NamingException)
				throw (NamingException)capturedExcept;
			if(capturedExcept instanceof ModelException)
				throw (ModelException)capturedExcept;
		}
		
		//update template-list attr
		try {
			DataSet newDs = new DataSet();
			// A fresh copy of the list is built, so the cached current value changes only through
			// the save below; save failures are only printed.
			Vector<String> newList = new Vector<String>();
			if(tList != null) newList.addAll(tList);
			newList.add(tmplId);
			newDs.put("applied-templates", newList);
			onCmdSetConfigNoDeploy(newDs);
			
		} catch (MgmtException e) {
			e.printStackTrace();
		} catch (MDException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Sends cmd to this VC's child named mod, with the matching child of the Building Block as the
	 * argument. Example: mod "service" and tmplId "/dcm/template/web" target "<vcId>/service" with
	 * argument "/dcm/template/web/service".
	 */
	private void applyConfig(String mod, String tmplId, String cmd) 
		throws MgmtException 
	{
		String rmoId = theRmo.getId() + "/" + mod;
		MgmtCommandEvent.Request req = new MgmtCommandEvent.Request(cmd, tmplId + "/" + mod, null, null);
				
		try {
			theRmo.sendMgmtCommand(rmoId, req, theRmo.getUserSecInfo());
		}
		catch (Exception e) {
			throw new MgmtException(e.getMessage(), e);
		}
	}
	
	private void onCmdRollback(MgmtCommandEvent.Request req) 
		throws MgmtException 
	{
		String templateId = req.getArg();
		Vector tList = (Vector)theRmo.getMgmtData().getCurrentData("applied-templates");
		// Rollback is refused unless the given id is in applied-templates; a missing list counts
		// as not applied.
		if(tList == null || !tList.contains(templateId))
			throw new MgmtException("Building Block to removed has not been applied to the VC");
		
		DataSet preRemoveDs = null;
		DataSet postRemoveDs = null;
		
		try{
			DataSet ds = theRmo.getConfig(templateId, null, theRmo.getUserSecInfo());
			if(ds==null) throw new Exception("Building Block configuration not found"); 
			
			// we need to divide the config into 2 parts, one will be removed before
			// the removal of service mo, the other after.
			// (1) remove non-emty table in Trinityvlan. i.e. ServicePolicy and
			// AccessGroup so as not to break device constraints with the rest of removing
			// (2) Reverse with post removing of globalsp
			DataSet templateDs = DataSetUtil.collectTables((DataSet)ds.clone());
			templateDs.remove("Syslog");
			templateDs.remove("Snmpsettings");
			templateDs.remove("Ftautosync");
			
			// Moves the nested service-policy and access-group tables and the global service
			// policy out of templateDs into deletion entries. It must run before emptyDs and the
			// diff are built, so those parts are not deleted a second time in step 3.
			preRemoveDs = getPreRemoveDs(templateDs);
					
			// NOTE, make sure emptyDS is first to avoid override as the first set add is kept
			DataSet emptyDs = DataSetUtil.cloneTableHeaders(templateDs);
			// This diff is applied in step 3 to take out what remains of the Building Block config
			// after the service child has rolled back its part.
			postRemoveDs = DataSetUtil.diffDataSet(emptyDs, templateDs);
			
		}catch(MgmtException e){
			warning("Failed to remove Building Block config: "+ StackTrace.asString((Exception)e));
			throw e;
			
		}catch(Exception e){
			warning("Failed to remove Building Block config: "+ StackTrace.asString(e));
			throw new MgmtException(e.getMessage(), e);
		}
		
		try{
					
			// The label "<command> <argument>" is reused for commit and abort, so all three calls
			// refer to the same transaction.
			onCmdStartTransaction(req.getCommand() + " " + req.getArg());	
			
			// 1) remove non-emty table in Trinityvlan. i.e. ServicePolicy and
			// AccessGroup		
			if(preRemoveDs.size()>0){
				if(isDebugEnabled()) debug("onCmdRollback preRemove DataSet=" + preRemoveDs);
				onCmdSetConfig(preRemoveDs);
			}
			
			// 2) remove db and working entries in service mo			
			String rmoId = theRmo.getId() + "/" + "service";
			
			theRmo.sendMgmtCommand(rmoId, "rollback-vc", 
					templateId + "/" + "service",  
					null, theRmo.getUserSecInfo());
						
			// 3) Reverse with post removing of globalsp
			if(postRemoveDs.size()>0){
				if(isDebugEnabled()) debug("onCmdRollback postRemove DataSet=" + postRemoveDs);
				onCmdSetConfig(postRemoveDs);
			}
			
			onCmdCommitTransaction(req.getCommand() + " " + req.getArg());		
			
		}catch(Exception e){
			warning("Error in removing Building Block service config: " + StackTrace.asString(e));
			onCmdAbortTransaction(req.getCommand() + " " + req.getArg());
			
			//reload config, to overwrite any cached changes
			reloadVC(true);			
		
			if(e instanceof MgmtException) throw (MgmtException)e;
			throw new MgmtException.CmdExecException("Failed to remove Building Block configuration from the VC: " + e.getMessage(), e);
						
		}
				
				
		// update applied-templates attr
		DataSet newDs = new DataSet();
		// Builds a new list without the removed id. A failure to save it is only a warning,
		// because the configuration has already been removed.
		Vector<String> newList = new Vector<String>(tList);
		newList.remove(templateId);
		newDs.put("applied-templates", newList);
		
		try{
			onCmdSetConfigNoDeploy(newDs);
		}catch(Exception e){
			warning("Error in updating attribute applied-templates: " + e);
		}		
	}
	
	/**
	 * Builds the first rollback step and changes srcDs as it goes. Example: vlan row "100" with
	 * Servicepolicy rows p1 and p2 and an empty Accessgroup yields a row "100" whose Servicepolicy
	 * marks p1 and p2 deleted, and srcDs row "100" has its Servicepolicy reset. Errors are printed
	 * and whatever was built so far is returned.
	 */
	private DataSet getPreRemoveDs(DataSet srcDs) {
		DataTable vlanTab = srcDs.getTableObject("Trinityvlan");
		DataTable globalTab = srcDs.getTableObject("Globalservicepolicy");
		DataSet preDs = new DataSet();
		try {
			if (vlanTab != null && vlanTab.size() > 0) {
				DataTable preVlanTab = vlanTab.cloneTableHeader();
				Iterator itr = vlanTab.getRowIndexes().iterator();
				while (itr.hasNext()) {
					String rowId = (String) itr.next();
					DataTable spTab = (DataTable) vlanTab.getRowColumn(rowId,
							"Servicepolicy");
					if (spTab != null && spTab.size() > 0) {
						preVlanTab.createRow(rowId);
						preVlanTab
								.setRowColumn(rowId,
										"Servicepolicy",
										makeTableDeleted(spTab));
						// remove from srcDs
						vlanTab.resetRowColumn(rowId,
								"Servicepolicy");
					}
					DataTable agTab = (DataTable) vlanTab.getRowColumn(rowId,
							"Accessgroup");
					if (agTab != null && agTab.size() > 0) {
						// The row may already exist from the Servicepolicy branch above; creating
						// it again is skipped.
						if (preVlanTab.getRow(rowId) == null) {
							preVlanTab.createRow(rowId);
						}
						preVlanTab.setRowColumn(rowId,
								"Accessgroup",
								makeTableDeleted(agTab));
						// remove from srcDs
						vlanTab.resetRowColumn(rowId,
								"Accessgroup");
					}
				}
				if(preVlanTab.size()>0) {
					preDs.put("Trinityvlan", preVlanTab);
				}
			}

			// The whole global service policy table is turned into deletions here and removed from
			// srcDs, so step 3 leaves it alone.
			if(globalTab != null && globalTab.size()>0){
				preDs.put("Globalservicepolicy", makeTableDeleted(globalTab));
				srcDs.remove("Globalservicepolicy");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return preDs;
	}
	
	/**
	 * Returns a header-only copy in which every source row id is marked deleted; no column values
	 * are carried over.
	 */
	protected DataTable makeTableDeleted(DataTable srcTab) {
		DataTable dstTab = srcTab.cloneTableHeader();
		Iterator itr = srcTab.getRowIndexes().iterator();
		while (itr.hasNext()) {
			String rowId = (String) itr.next();
			dstTab.markRowDeleted(rowId);
		}
		return dstTab;
	}
	
	/**
	 * Locks the parent id so that only one audit at a time runs on the module, then imports the
	 * device config into a new snapshot record. It returns that snapshot's config, records its key
	 * in rediscover-dbkey without changing the state, and reloads the VC. The lock is released in
	 * finally only if it was acquired.
	 */
	protected DataSet onCmdRediscover(MgmtCommandEvent.Request req)
		throws MgmtException 
	{
		String hostName = MgmtTreeUtil.getLeafId(theRmo.getId());		
		DataSet deviceDs = null;
		boolean lockFlag = false;
		
		try{
			//lock it first!
			lockFlag =	AuditLocker.lock(MgmtTreeUtil.getParentId(theRmo.getId()));
			if(!lockFlag) 
				throw new MgmtException.CmdExecException("Cannot proceed, there is a conflict auditing in progress.");
			
			info("Start to rediscover VC " + hostName);
			Long dbKey = doRediscover(hostName);
			
			// get config from snapshot db
			try {
				// The config comes from the snapshot just written, not from the VC's own record.
				deviceDs = VcDeployUtil.getVcConfig(theRmo, dbKey);
			} catch (Exception ex) {
				warning("Failed to load device configuration: " + StackTrace.asString(ex));
				throw new MgmtException.CmdExecException("Failed to load device configuration: " + ex.getMessage());				
			}

			info("Done rediscovering VC " + hostName);
			
			updateRediscoverInfo(dbKey, null);
			//reload DB data
			reloadVC(true);
		}catch(MgmtException ex){
			warning("Failed to rediscover VC: " + ex.getMessage());
			throw ex;
		}catch(Exception ex){
			warning("Error in rediscovering VC: " + StackTrace.asString(ex));
			throw new MgmtException.CmdExecException("Error in redicovering VC: " + ex.getMessage(), ex);
		}
		finally{
			if(lockFlag)
				AuditLocker.unlock(MgmtTreeUtil.getParentId(theRmo.getId()));	
		}
		
		return deviceDs;
	}

	protected void doTrinityRediscover(String ipAddress, DeviceAccessCredential cred)
		throws DataAccessException, MgmtException {
		
		info("Rediscover trinity...");
		
		// Creates an audit service-module record and imports the module configuration into it,
		// using the module serial number of this object's id.
		Servicemodule auditSm = AuditUtil.newServicemodule(theRmo.getId(), getDevicePlatform());
			
		DalUtil.importDeviceConfig(ipAddress, 
				DeviceUtil.getModuleSerialNumber(theRmo.getId()), DeviceType.TRINITY_BLADE, 
				auditSm.getId(), cred, theRmo.getLogger());		
		
		info("Done rediscover trinity.");
	}
	
	protected Long doRediscover(String hostName) throws MgmtException, DataAccessException {
		// The credentials must carry AdminIpAddress. If this object has no audit service-module
		// record yet, the module is imported first; then a new audit VC record is created and
		// filled by importing the config under the host name. That record's id becomes the
		// snapshot key.
		DataSet ds = getDeviceCredentials();
		if (StringUtil.isEmptyString((String) ds.get("AdminIpAddress"))) {
			throw new MgmtException.CmdExecException("Ip address is not set.");
		}
		String ipAddress = (String) ds.get("AdminIpAddress");

		DeviceAccessCredential cred = DalUtil.createDeviceCred(ds);
		
		try{
			// check trinity module
			if(AuditUtil.getAuditServicemodule(theRmo.getId()) == null)
				doTrinityRediscover(ipAddress, cred);	
				
			Virtualcontext vc = AuditUtil.newAuditVc(theRmo.getId(), getDevicePlatform());
				
			DalUtil.importDeviceConfig(ipAddress, 
					hostName, DeviceType.TRINITY_VIRTUAL_CONTEXT, 
					vc.getId(), cred, theRmo.getLogger());
			
			return vc.getId();
		
		}catch(MgmtException ex){
			// On MgmtException the stored key is cleared and the state set to OutOfSync before
			// rethrowing. DataAccessException passes through without this state change.
			info("Failed to rediscover device: " + ex.getMessage());
			updateRediscoverInfo(null, "OutOfSync");
			throw ex;			
		}
	}
	
	private void onCmdCleanup(MgmtCommandEvent.Request req)
		throws MgmtException
	{
		// remove cached config
		updateRediscoverInfo(null, null);
	}
	
	/**
	 * Always writes rediscover-dbkey, so a null key clears any earlier snapshot reference. The
	 * state is written only when one is given.
	 */
	protected void updateRediscoverInfo(Long newDbKey, String state) {
		//update info
		DataSet ds1 = new DataSet();
		ds1.put("rediscover-dbkey", newDbKey);
		if(state!=null){
			ds1.put("state", state);
		}
	
		//write to db
		writeVcState(ds1);
	}
	
	private void writeVcState(DataSet ds) {
		
		// Stores the given attributes as config entries derived against an empty data set, in its
		// own DAO transaction. Once the commit succeeds, a "state" value is also pushed to the
		// runtime state and the current data. Errors are only logged, and the DAO is closed in
		// every case.
		RmoDao dao = PsManager.getRmoDao();
		try {
			ConfigEntries entries = ConfigEntryUtil
					.DataSetToConfigEntries(theRmo.getId(), new DataSet(), ds);

			//write to db
			ConfigEvent.Request req = new ConfigEvent.Request(theRmo
					.getId(), 5, theRmo.getPersistObject());
			req.setCfgEntries(entries);
			dao.beginTransaction();
			PsManager.getRmoConfigDao(dao, theRmo.getId(),
					theRmo.getPersistObject()).updateConfig(req);
			dao.commitTransaction();
			
			//update runtime state
			String state = (String)ds.get("state");
			if(state!=null){
				// The runtime state is updated only after the DB commit, so a failed write leaves
				// the runtime state and current data as they were.
				info("Set device state to " + state);
				RMOVC.setRuntimeState(theRmo.getId(), ATTR_CTX_CONFIG_STATUS, state);
				theRmo.getMgmtData().setCurrentData("state", state);
			}
			
		}catch(Exception ex){
			warning("Error in writing VC state: " + StackTrace.asString(ex));
		}finally{
			dao.close();
		}
	}
	
	protected void onCmdSyncUp(MgmtCommandEvent.Request req) 
		throws MgmtException 
	{		
		String hostName = MgmtTreeUtil.getLeafId(theRmo.getId());
		boolean force = false;
		// A forced sync always rediscovers. Unmanaged and ImportFailed states force it too, while
		// Unprovisioned is rejected because there is nothing on the device to sync from.
		if("force".equals(req.getArg())) force = true;
		
		String oldDeviceState = getDeviceState();
		if("Unprovisioned".equals(oldDeviceState)) throw new MgmtException.CmdExecException("Cannot syncup an unprovisioned device.");
		if("Unmanaged".equals(oldDeviceState) || "ImportFailed".equals(oldDeviceState)) force = true;
		
		boolean lockFlag = false;
		try{
			//lock it first!
			lockFlag =	AuditLocker.lock(MgmtTreeUtil.getParentId(theRmo.getId()));
			if(!lockFlag) 
				throw new MgmtException.CmdExecException("Cannot proceed, there is a conflict syncup operation in progress.");
			
			// An existing snapshot is reused unless a sync is forced, no key is stored, or the
			// stored key no longer has a record.
			Long dbKey = (Long)theRmo.getMgmtData().getCurrentData("rediscover-dbkey");
			// if no dbKey, the previous rediscovery has been erased.
			if(force || dbKey==null || (!PojoUtil.existsVcPojo(dbKey))){
				info("Rediscover VC " + hostName);
				dbKey = doRediscover(hostName);
			}
			
			// first switchover resourceclasses in admin vc
			if(isAdminVC()){
				info("Start to syncup Resourceclasses.");
				// On the admin VC, resource classes are synced from the current record to the
				// snapshot before the VC itself is synced.
				AuditUtil.syncupVcAndRcTables(theRmo.getRmoEntryElemId(), dbKey);
			}
			
			// sync up vc module
			info("Start to syncup VC " + hostName);
			AuditUtil.syncupVc(theRmo.getRmoEntryElemId(), dbKey);
			
			// switch over rmo entry id 
			theRmo.updateRmoEntryElemId(dbKey);
			info("Done switchover VC dbkey, going to reload config for " + hostName);
					
			//reload config in dcm session
			theRmo.reloadConfig();
			
			theRmo.sendMgmtCommand(theRmo.getId() + "/" + "service", 
					"update-dbkey", dbKey.toString(), null, theRmo.getUserSecInfo());
			
			//Clean up scratch pad
			updateRediscoverInfo(null, "Normal");
			
			// reset class update for all session, for both admin vc and user vc			
			if(!isAdminVC()){
				// For a user VC, the sequence number is updated and the admin VC reloads its
				// config; the class index flags below are set for both admin and user VCs.
				updateConfigSeqno(getVCName(), true);
				theRmo.sendMgmtCommand(getAdminVCFullId(), 
						"reload config", null, null, theRmo.getUserSecInfo());
			}
			
			ClassUpdate.setClassIndexFlag(RMOVC.class.getName());
			ClassUpdate.setClassIndexFlag(RMOVCService.class.getName());

			info("Done syncup VC " + hostName);
					
		}catch(MgmtException ex){
			throw ex;
		}catch(Exception ex){
			warning("Error in syncup VC: " + StackTrace.asString(ex));
			throw new MgmtException.CmdExecException("Error in syncup VC: " + ex.getMessage(), ex);
		}
		finally{
			if(lockFlag)
				AuditLocker.unlock(MgmtTreeUtil.getParentId(theRmo.getId()));	
		}	
		
		// restart monitoring
		try{
			// Monitoring restarts only after the lock is released, and a failure is logged at
			// debug level without failing the sync.
			onCmdRestartMonitoring();
		}catch(Exception ex){
			if(isDebugEnabled()) debug("Cannot restart monitoring: " + ex.getMessage());
		}
	}
	
	private void onCmdSyncDown(MgmtCommandEvent.Request req) 
		throws MgmtException 
	{
		String hostName = MgmtTreeUtil.getLeafId(theRmo.getId());
		boolean force = false;
		if("force".equals(req.getArg())) force = true;
		
		String oldDeviceState = getDeviceState();
		// Unmanaged and ImportFailed states are rejected. An Unprovisioned VC is first created on
		// the device through the admin VC, and this happens before the lock is taken; rediscovery
		// is then forced.
		if("Unmanaged".equals(oldDeviceState)|| "ImportFailed".equals(oldDeviceState)) 
			throw new MgmtException.CmdExecException("Cannot syncdown the device in state " + oldDeviceState);
		
		// create, if not found on trinity, we can sync down by creating and provisioning it
		if("Unprovisioned".equals(oldDeviceState)){
			info("Syncdown by creating VC on trinity and provisioning it.");
			try{
				theRmo.sendMgmtCommand(getAdminVCFullId(), 
						"audit-create-vc", hostName, null, theRmo.getUserSecInfo());
				force = true;
			}catch(Exception ex){
				throw new MgmtException("Failed to force vc creation: " + ex.getMessage(),ex);
			}		
		}
		
		boolean lockFlag = false;
		try{
			//lock it first!
			lockFlag =	AuditLocker.lock(MgmtTreeUtil.getParentId(theRmo.getId()));
			if(!lockFlag) 
				throw new MgmtException.CmdExecException("Cannot proceed, there is a conflict syncup operation in progress.");
			
			Long dbKey = (Long)theRmo.getMgmtData().getCurrentData("rediscover-dbkey");
			// if no dbKey, the previous rediscovery has been erased.
			if(force || dbKey==null || (!PojoUtil.existsVcPojo(dbKey))){
				info("Rediscover VC " + hostName);
				dbKey = doRediscover(hostName);
			}			
					
			// invoke conf engine to deploy the config
			ConfigEntries delta = VcDeployUtil.getDeltaConfigEntries(theRmo, 
					dbKey, theRmo.getRmoEntryElemId());
			deployConfig(delta, dbKey);
						
			// discard rediscovery db, so the device can be rediscovered again			
			PojoUtil.deletePojo(Virtualcontext.class, dbKey);
			
			//Clean up scratch pad 
			updateRediscoverInfo(null, "Normal");
			
			// update config seq#
			updateConfigSeqno(getVCName(), false);
		}catch(MgmtException ex){
			throw ex;
		}catch(Exception ex){
			warning("Error in syncup VC: " + StackTrace.asString(ex));
			throw new MgmtException.CmdExecException("Error in syncup VC: " + ex.getMessage(), ex);
		}
		finally{
			if(lockFlag)
				AuditLocker.unlock(MgmtTreeUtil.getParentId(theRmo.getId()));	
		}	
		
	}

	private void onCmdSetState(String arg) 
		throws MgmtException.InvalidCmdException
	{
		// Any non-empty string is stored as the state; it is also pushed to the runtime state when
		// the DB write succeeds.
		if(StringUtil.isEmptyString(arg)) 
			throw new MgmtException.InvalidCmdException("Missing state.");
		
		// update attribute state
		DataSet ds = new DataSet();
		ds.put("state", arg);
		writeVcState(ds);			
	}	
	
	protected String getDeviceState() {
		return (String)theRmo.getMgmtData().getCurrentData("state");
	}
	
	private void onCmdCliBypass(MgmtCommandEvent.Request req) 
		throws MgmtException 
	{
		if (StringUtil.isEmptyString(req.getArg())) {
			throw new MgmtException.InvalidCmdException("Misses the cli commands to device.");
		}
		
		// The argument is trimmed and split into separate CLI commands. The bypass form returns no
		// data to the caller.
		String[] clis = StringUtil.passArguments(req.getArg().trim());
		sendCliRequest("cli-bypass", false, clis);		
	}
	
	private DataSet onCmdDeviceCli(MgmtCommandEvent.Request req) 
		throws MgmtException 
	{
		if (StringUtil.isEmptyString(req.getArg())) {
			throw new MgmtException.InvalidCmdException("Misses the cli commands to device.");
		}
		
		String[] clis = StringUtil.passArguments(req.getArg().trim());
		// The pass-through form returns the device output, and the fast flag is set only for the
		// "device-cli-fast" command.
		return sendCliRequest("cli-pass-thru", "device-cli-fast".equals(req.getCommand()), clis);		
	}
	
	protected DataSet sendCliRequest(String cmd, String[] clis) 
		throws MgmtException 
	{
		// Convenience overload that always uses the non-fast path.
		return sendCliRequest(cmd, false, clis);		
	}
	
	protected void onCmdUpdateVcVlans(MgmtCommandEvent.Request req)
		throws MgmtException
	{
		try{
			// The argument and attributes are forwarded unchanged to the admin VC, which does the
			// actual allocation.
			theRmo.sendMgmtCommand(getAdminVCFullId(), "allocate vlan",
					req.getArg(), req.getAttrSet(), theRmo.getUserSecInfo());
		}catch(MgmtException ex){
			throw ex;
		}catch(Exception ex){
			throw new MgmtException(ex.getMessage(), ex);
		}						
	}
	
	protected void onCmdSetDescription(MgmtCommandEvent.Request req)
		throws MgmtException
	{
		try{
			// Surrounding quotes are stripped, and the admin VC is told which VC the description
			// belongs to through the "vc" attribute. The local current data changes only after the
			// admin VC has accepted it.
			String desc = StringUtil.stripOffQuotes(req.getArg());
			DataSet ds = new DataSet();
			ds.put("vc", getVCName());
			
			theRmo.sendMgmtCommand(getAdminVCFullId(), "set-vc-description",
					desc, ds, theRmo.getUserSecInfo());	
			
			// also reflect it in current data
			theRmo.getMgmtData().setCurrentData("Description", desc);
		}catch(MgmtException ex){
			throw ex;
		}catch(Exception ex){
			throw new MgmtException(ex.getMessage(), ex);
		}									
	}
	
	protected DataSet onCmdMerge(MgmtCommandEvent.Request req)
		throws MgmtException, NamingException, ModelException 
	{         
		Vector<String> tList =
			(Vector<String>)theRmo.getMgmtData().getCurrentData("applied-templates");
		// Requires at least one applied Building Block, and every listed id has to exist before
		// any config is fetched.
		if(tList == null || tList.size() < 1)
			throw new MgmtException.CmdExecException("No Building Block applied to this Virtual Context.");
		// sanity check
		for(String tlate : tList){
			if(!NamingServices.getInstance().exists(tlate)){
				throw new MgmtException.InvalidCmdException("Building Block " + tlate + " does not exist.");
			}
		}
		
		DataSet ds = null;
		try{
			// The first Building Block's response set is used as the result, and later ones are
			// added with putAll in list order. Any fetch failure becomes a CmdExecException that
			// carries only the message.
			ds = getTemplateConfig(tList.get(0)); // get first tlate in order
			for (int i = 1; i < tList.size(); i++) {
				DataSet tDs = getTemplateConfig(tList.get(i));
				ds.putAll(tDs);
			}
			return ds;
		}catch(Exception ex){
			throw new MgmtException.CmdExecException(ex.getMessage());
		}
	}
	
	public DataSet getTemplateConfig(String tlate) throws Exception{		
        try{
        	// Returns the attribute set of the "get-config-all" response from the given Building
        	// Block.
        	MgmtCommandEvent.Response resp = theRmo.sendMgmtCommand(tlate, "get-config-all", 
        			null, null, theRmo.getUserSecInfo());
        	return resp.getAttrSet();
            
        }catch(Exception ex){
        	throw ex;
        }
	}
	
	protected void onCmdSetDefaults()
		throws MgmtException
	{
		// Compares exact runtime classes, so only an object whose class is exactly RMOAdminVC is
		// skipped; any other object gets the default RBAC config saved without deploy.
		if(this.theRmo.getClass() != RMOAdminVC.class){
			DataSet ds = RBACDefaults.getDefaultVCRbacConfig();		
			try{
				onCmdSetConfigNoDeploy(ds);
			}catch(MgmtException ex){throw ex;}
			catch(Exception ex){
				throw new MgmtException("Error in onCmdSetDefaults: " + ex.getMessage(), ex);
			}
		}
	}
	protected ConfigEntries generateConfigEntries() {
	    // The entries are generated from the new data first, so the masks written into that data
	    // further down do not appear in the entries returned.
	    ConfigEntries entries = super.generateConfigEntries();
	    
	    //clean the new entry for password if the display string is entered
	    // literally
	    if(entries.getUpdatedTableEntrySize()>0){
	    	for(ConfigTableEntry updateEntry : entries.getUpdatedEntries()){
	    		if("RBACUser".equals(updateEntry.getTableName())){
	    			String pwd = (String)ConfigEntryUtil.getColumnValue(updateEntry, "Password");	    			
	    			// An update that carries the literal mask means the user left the displayed
	    			// placeholder in place, so the password column of that entry is blanked.
	    			if(!StringUtil.isEmptyString(pwd) && PWD_DISPLAY_STRING.equals(pwd)){
	    				ConfigEntryUtil.setColumnValue(updateEntry, "Password", "");
	    			}
	    		}
	    	}
	    }
	    
	    	    
	    // clean password so as not to show as the cache   
	    DataTable userTable = (DataTable)theRmo.getMgmtData().getNewData("RBACUser");
	    if(userTable!=null && userTable.size()>0){
	    	Iterator itr = userTable.getRowIndexes().iterator();
	    	while(itr.hasNext()){
	    		String rid = (String)itr.next();
	    		// Every pending RBACUser row whose status is not 1 has its Password replaced by
	    		// the mask; a failure on a row is ignored and the loop moves on.
	    		if(userTable.getRowStatus(rid)!= 1){
	    			try{
	    				userTable.setRowColumn(rid, "Password", PWD_DISPLAY_STRING);
	    			}catch(Exception ex){}	    			
	    		}
	    	}    	
	    }
	    return entries;
	}
	
	protected void doExportConfig(ExportWriter exp) throws Exception {
		// Export casts theRmo to RMOVCBase, so it requires the managed object to be of that type.
		VcExportUtil.exportVCConfig((RMOVCBase)theRmo, exp);		
	}
	
}
