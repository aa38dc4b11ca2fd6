package com.cisco.nm.dcm.cs.framework.mgmtbase;

import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.base.ModelObject;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.framework.metadata.MDManager;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.persist.DataAccessException;
import com.cisco.nm.dcm.cs.framework.persist.PsManager;
import com.cisco.nm.dcm.cs.framework.persist.dao.RmoDao;
import com.cisco.nm.dcm.cs.framework.persist.rmo.RmoEntryPO;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.CfgManager;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.CfgMgrException;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.events.ConfigEvent;
import com.cisco.nm.dcm.cs.framework.sys.secmgr.SystemUser;
import com.cisco.nm.dcm.cs.framework.util.model.MetaDataHelper;
import com.cisco.nm.dcm.cs.framework.util.model.MgmtDataHelper;
import com.cisco.nm.dcm.cs.framework.util.model.MgmtTreeUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.cs.platform.doe.DOE;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;
import com.cisco.nm.dcm.cs.sysapi.metadata.MDException;

import java.util.Date;
import java.util.HashMap;

/**
 * Base class for the RMO tree nodes
 *
 */
public abstract class RMOBase extends MgmtBase {

	private String           rmoVersion = null;

	/** holder for mgmtData attributes */
	private MgmtDataHelper mgmtData = null;

	/** the RmoEntryPO for persisting config object */
	protected RmoEntryPO po = null;

	/** a help map for class index update flags */
	private static HashMap<String, Boolean> classIndexUpdateFlag = new HashMap<String, Boolean>();

	// The following attribute names are defined here for convenience,
	// meta-data class names must be manually matched.
	//
	public static final String RMO_VERSION = "rmo-version"; 

	/*--------------------------------------------------------------------
	 * Ctor(s)
	 *------------------------------------------------------------------*/

	/**
	 * Tree node constructor
	 * @param   nodeId  node id in '/' separated format
	 * @param   arg     unused argument
	 */
	public RMOBase(String nodeId, String arg) {
		super(nodeId);
		mgmtData = new MgmtDataHelper();
	}

	/*--------------------------------------------------------------------
	 * helper functions
	 *------------------------------------------------------------------*/

	public MgmtDataHelper getMgmtData() {
		return mgmtData;
	}

	@Override
	public Long getPrimaryKey() {
		if ( po == null) {
			return null;
		}
		return po.getId();
	}
	
	/**
	 * Tells whether the class index table of this class needs to be kept updated
	 * @return true if the class is indexable
	 */
	protected boolean isIndexable() {
		return false;
	}
	
	/**
	 * Call this method to indicate class index table needs to be updated
	 * @param cn the class name
	 */
	public static synchronized void setClassIndexFlag(String cn)     {
		// Flags are kept per class name in a static map, so every instance of a class shares one
		// flag.
		classIndexUpdateFlag.put(cn, Boolean.TRUE);
	}
	
	/**
	 * 
	 * Called by generic tree manager to see if the index table for 
	 * the given class needs to be updated
	 * @param cn the class name
	 * @return the previous flag value, or null if never set
	 */
	public static synchronized Boolean resetClassIndexFlag(String cn) {
		// Returns the flag as it was and clears it in one synchronized step, so a set made between
		// a check and a clear cannot be lost. A class never flagged yields null but is stored as
		// FALSE from then on.
		Boolean status = classIndexUpdateFlag.get(cn);
		classIndexUpdateFlag.put(cn, Boolean.FALSE);
		return status;
	}

	public RmoEntryPO getPersistObject() {
		if (po != null) {
			return po;
		}

		return new RmoEntryPO();
	}

	/*--------------------------------------------------------------------
	 * mgmt lifecycle APIs
	 *------------------------------------------------------------------*/

	/**
	 * Creates new object with default config values from meta-data
	 */
	@Override
	public void init(Long parentKey, SecInfo secInfo) throws ModelException {
		debug("The init() gets called");
		// Without metadata the node stays uninitialized: no dataset, no po, no save and no
		// registration, so getPrimaryKey keeps returning null.
		if (mdo == null) {
			return;
		}
		try {
			initMgmtData();
			// Set default values
			setName( MgmtTreeUtil.getLeafId(getId()) );
			// Reuses po if one is already attached, so a second init keeps the existing primary
			// key instead of creating a fresh entry.
			po = getPersistObject();
			po.setPid(parentKey);
			po.setName(MgmtTreeUtil.getLeafId(getId()) );
			po.setClassName(PsManager.getClassNamePO(getClass().getName()) );
			po.setCreatetime(new Date());
			po.setUpdatetime(po.getCreatetime());
			po.setStatus("created");

			// Set default version
			String rmoAttr[] = { RMO_VERSION };
			// The version default comes from metadata, so a class whose metadata lacks rmo-version
			// gets whatever getDefaultValue returns for a missing attribute.
			po.setRmoversion( mdo.getDefaultValue(rmoAttr) );
			po.setChanged(true);
		} catch (MDException ex) {
			error("Metadata error in initializing mgmtData: "
					+ ex.getMessage());
			throw new ModelException("Metadata error in initializing mgmtData.", ex);
		} catch (Exception ex) {
			error("Error in initializing mgmtData: " + ex.getMessage());
			throw new ModelException("Error in initializing mgmtData.", ex);
		}
		if (isVerboseEnabled()) {
			verbose("The initialized mgmtData: " + mgmtData.getCurrentDataSet());
		}

		// Subclass hooks run after defaults are set but before the first save, so anything
		// postInit puts into mgmtData or po is persisted by the saveConfig call that follows.
		postInit();
		saveConfig(secInfo);
		// The changed flag is cleared only after the save succeeds; if saveConfig throws, po stays
		// marked changed and the node is never registered.
		po.setChanged(false);
		register();
	}

	protected void postInit() throws ModelException {}

	/**
	 * Reloads persisted info
	 */
	@Override
	public void reload(Long primKey) throws ModelException {
		debug("The reload() gets called");
		// As in init, a node without metadata is left unregistered and its persisted config is
		// never read.
		if (mdo == null) {
			return;
		}
		try {
			initMgmtData();
		} catch (Exception ex) {
			error("Error in initialize mgmtData: " + ex.getMessage());
			throw new ModelException("Error in initialize mgmtData.", ex);
		}
		if (isVerboseEnabled()) {
			verbose("The initialized mgmtData: " + mgmtData.getCurrentDataSet());
		}
		// Only the id, name and class name are set before loading; the load request sends this po,
		// so other fields come from persistence, not from here.
		po = getPersistObject();
		po.setId(primKey);;
		po.setName(MgmtTreeUtil.getLeafId(getId()) );
		po.setClassName(PsManager.getClassNamePO(getClass().getName()) );
		// The metadata defaults set up by initMgmtData are replaced by the loaded dataset; any
		// failure surfaces as a ModelException and the node is not registered.
		reloadConfig();

		register();
	}

	/**
	 * Reloads config from persistence layer
	 * @throws ModelException in case of error during reload
	 */
	public void reloadConfig() throws ModelException {
		DataSet ds;
		try {
			ds = loadConfig();

			if (isDebugEnabled()) {
				debug("Loaded config from PS: " + ds.toString());
			}

			mgmtData.initCurrentDataSet(ds);
		} catch (Exception ex) {
			throw new ModelException(ex.getMessage(), ex); // rethrow
		}

	}
	
	@Override
	public void dupConfig(ModelObject srcObj, SecInfo secInfo) throws ModelException {
		// lock, and then initialize the object
		boolean status = lock(secInfo);
		if(!status) {
			throw new ModelException("dupConfig failed to lock the RMO object.");
		}
		// set up the user security info for internal config save
		setUserSecInfo(secInfo);
		try {
			// The source dataset is cloned so clearing its database keys and filtering it does not
			// alter the source object's own config. The cast requires the source to be an RMOBase.
			DataSet srcDs = (DataSet)((RMOBase)srcObj).getMgmtData().getCurrentDataSet().clone();
			// Database keys are stripped so the copy is stored as new entries instead of pointing
			// at the source's rows.
			ModelUtil.clearDbKey(srcDs);
			doDupConfig(srcDs, srcObj.getClass().getName(), secInfo);
		} catch (ModelException ex) { // pass ModelException through
			throw ex;
		} catch (Exception ex) { // rethrow
			error("Error in cloning config from srcObj: " + ex.getMessage());
			throw new ModelException(ex.getMessage(), ex);
		} finally {
			// The lock taken above is released on every path, including when doDupConfig throws.
			unlock(secInfo);
		}
		
	}
	
	/**
	 * Derived object needs to implement this method if it does like 
	 * to duplicate config from object of a different class
	 * @param srcDs
	 * @param srcClassName
	 * @param secInfo
	 * @throws ModelException
	 * @throws MgmtException
	 * @throws MDException
	 */
	protected void doDupConfig(DataSet srcDs, String srcClassName, SecInfo secInfo) throws ModelException, MgmtException, MDException {
		// Only same-class duplication is handled here; other source classes fail unless a subclass
		// overrides this method.
		if(getClass().getName().equals(srcClassName)) {
			ModelUtil.filterConfig(srcDs, this.getMdo(), null);
			((GenericRMOCmdHandler)cmdHandler).onCmdSetConfigNoDeploy(srcDs);
		} else {
			throw new MgmtException.CmdExecException("No implementation to duplicate config from class "+srcClassName+" to class "+this.getClass().getName());
		}
	}

	protected void setName(String name) {
		mgmtData.setCurrentData("name", name);
	}

	/*--------------------------------------------------------------------
	 * runtime state hanlding
	 *------------------------------------------------------------------*/

	/**
	 * The model implementation has to override this method if it needs special processing.
	 * @return true if the object can be unloaded
	 */
	@Override
	public boolean canUnload() {
		if( isSticky() ) return false;
		// A node being edited in config mode must stay loaded, or its pending edits would be
		// discarded.
		if(mgmtData.inConfigMode()) return false;
		return true;
	}

	/**
	 * This method must clean up (garbage collection) all runtime resources without doing anything that effects the persisted config
	 */
	@Override 
	public void unload() {
		super.unload();
	}

	/*--------------------------------------------------------------------
	 * command handling
	 *------------------------------------------------------------------*/
	@Override
	public void onPrepareDelete() {}

	/**
	 * Called when the object is deleted.
	 * Automatically removes current object's config from config database;
	 * errors during removal are logged.
	 */
	@Override
	public void onDelete(SecInfo secInfo ) {
		// Remove ourselves from the database immediately
		ConfigEvent.Request req = new ConfigEvent.Request(id, 2, po );
		// Removal errors are logged but not rethrown, so the base delete and the index flag still
		// run even if the database entry remains.
		try {
			sendConfigEvent(req, secInfo);
		} catch(CfgMgrException ex) {
			error("Error in removing RMO config from database: " + StackTrace.asString(ex) );
		} catch(Throwable ex) {
			error("Unknown error in removing RMO config from database: " + StackTrace.asString(ex) );
		}
		super.onDelete(secInfo);
		// The index flag is set after the entry is removed, so the next index update skips the
		// deleted object.
		if (isIndexable()) {
			setClassIndexFlag(getClass().getName());
		}
		
	}

	/*--------------------------------------------------------------------
	 * Metadata APIs
	 *------------------------------------------------------------------*/
	/**
	 * Default implementation of getClassMetadata().
	 * You can overwrite this method to provide your own Metadata.
	 */
	@Override
	protected MDMObject getClassMetadata() {
		Class c = getClass();
		MDMObject theMdo = null;
		try {
			theMdo = MDManager.getMDMObject(c);
			if (theMdo == null) {
				warning("Metadata not available for node " + getId());
			}
		} catch (MDException ex) {
			error("Error in retrieving Metadata for object " + getId()
					+ ": " + ex.getMessage());
		}
		return theMdo;
	}

	/*---------------------------------------------------------------------
	 * self-test
	 *---------------------------------------------------------------------*/
	@Override
	protected String onCmdSelfTest() {
		return "OK";
	}

	/*--------------------------------------------------------------------
	 * Mgmt Process interface
	 *--------------------------------------------------------------------*/
	/**
	 * Default implementation for MgmtProcess interface: publish metadata
	 */
	@Override
	public void replyMetaData(MgmtCommandEvent.Response resp) {
		resp.setMdClassName(getClass().getName());
	}

	/*--------------------------------------------------------------------
	 * privates and protected methods
	 *--------------------------------------------------------------------*/

	/**
	 * Inits the dataset with default values from meta-data
	 * @throws Exception 
	 */
	protected void initMgmtData() throws MDException, Exception {
		DataSet ds;

		ds = MetaDataHelper.getClassDataSet(this
				.getClass().getName());

		mgmtData.initCurrentDataSet(ds);
		// Each fresh dataset starts with timestamp "1" and marked in sync with persistence.
		mgmtData.setCurrentData(DS_TIMESTAMP, "1");
		mgmtData.setCurrentData(DS_INSYNC, new Boolean(true));
	}
	
	// some useful keywords
	public static String DS_TIMESTAMP = "ConfigTimestamp";
	public static String DS_INSYNC    = "ConfigInSync";

	/*--------------------------------------------------------------------
	 * Methods for sending mgmt commands
	 *--------------------------------------------------------------------*/

	/**
	 * Sends mgmt command to specified object and gets the reply
	 * @param targetId  the target object ID
	 * @param cmd       the command
	 * @param arg       the command argument
	 * @param ds
	 * @param userInfo
	 * @return          the command response
	 */
	public MgmtCommandEvent.Response sendMgmtCommand(String targetId, String cmd, String arg, DataSet ds, SecInfo userInfo) throws Exception {
		MgmtCommandEvent.Request req = new MgmtCommandEvent.Request(cmd, arg, null, ds);
		MgmtCommandEvent.Response resp = sendMgmtCommand(targetId, req, userInfo);
		// The inner call already copies the user message; this repeats it for the same response.
		if(resp.getUserMessage() != null) {
			setUserRespMessage(resp.getUserMessage());
		}
		return resp;
	}

	/**
	 * Sends mgmt command to specified object and gets the reply
	 * @param targetId  the target object ID
	 * @param req       the command request
	 * @param userInfo
	 * @return          the command response
	 */
	public MgmtCommandEvent.Response sendMgmtCommand(String targetId, MgmtCommandEvent.Request req, SecInfo userInfo) throws Exception {
		// Commands sent between objects skip audit and security checks; the caller's SecInfo is
		// passed only as event user data.
		req.setDoAudit(false);
		req.setDoSecurity(false);

		DOE.Event ev = new DOE.Event(targetId, "Command", req);
		ev.userData(userInfo);
		DOE.Event respEv = requestReply(ev);
		MgmtCommandEvent.Response resp = (MgmtCommandEvent.Response)respEv.payload();
		// A failure reported by the target is rethrown here, so callers see it as an exception
		// rather than inspecting the response.
		if( resp.getException() != null ) {
			throw resp.getException();
		}
		if(resp.getUserMessage() != null) {
			setUserRespMessage(resp.getUserMessage());
		}

		return resp;
	}

	/**
	 * Gets config dataset from specified object
	 * @param targetId  the target object ID
	 * @param arg       the command argument
	 * @param secInfo
	 */
	public DataSet getConfig(String targetId, String arg, SecInfo secInfo) throws Exception {
		MgmtCommandEvent.Response resp = sendMgmtCommand(targetId, "show config", arg, null, secInfo);
		return resp.getAttrSet();
	}

	/**
	 * Sets config to specified object
	 * @param targetId  the target object Id
	 * @param ds        the config dataset
	 */
	public void setConfig(String targetId, DataSet ds, SecInfo secInfo) throws Exception {
		sendMgmtCommand(targetId, "set-config", null, ds, secInfo);
	}

	/**
	 * Sets config to specified object without triggering config deploy
	 * @param targetId  the target object Id
	 * @param ds        the config dataset
	 */
	public void setConfigNoDeploy(String targetId, DataSet ds, SecInfo secInfo) throws Exception {
		MgmtCommandEvent.Request req = new MgmtCommandEvent.Request("set-config", null, null, ds);
		req.setNoDeploy(true);
		sendMgmtCommand(targetId, req, secInfo);
	}

	/*
	 * protected methods for configuration updates
	 */
	protected DataSet loadConfig() throws CfgMgrException {
		ConfigEvent.Request req = new ConfigEvent.Request(
				id, 4, po);
		// Uses the stored user SecInfo; when that is null, sendConfigEvent falls back to the
		// system user.
		ConfigEvent.Response resp = sendConfigEvent(req, getUserSecInfo());
		return resp.getDs();
	}

	protected void saveConfig(SecInfo secInfo) throws CfgMgrException {
		ConfigEvent.Request req = new ConfigEvent.Request(
				id, 1, po);
		req.setNewDs(getMgmtData().getCurrentDataSet());
		sendConfigEvent(req, secInfo );
		if (isIndexable()) {
			setClassIndexFlag(getClass().getName());
		}
	}

	protected void updateConfig(ConfigEntries changedConfig, DataSet curDs, DataSet newDs) throws CfgMgrException {
		// update the PO data
		po.setUpdatetime(new Date());
		po.setChanged(true);

		ConfigEvent.Request req = new ConfigEvent.Request(
				id, 5, po);
		req.setCfgEntries(changedConfig);
		req.setCurDs(curDs);
		req.setNewDs(newDs);
		sendConfigEvent(req, getUserSecInfo());
		if (isIndexable()) {
			setClassIndexFlag(getClass().getName());
		}
	}

	public Long getRmoEntryElemId() {
		return po.getElemid();
	}
	
	/**
	 * Storage errors are only logged and the method returns normally, so the in-memory elem id may
	 * differ from the stored one.
	 */
	public void updateRmoEntryElemId(Long elemid) throws CfgMgrException {
		po.setElemid(elemid);
		po.setUpdatetime(new Date());
		
		RmoDao dao = PsManager.getRmoDao();
		try {
			dao.beginTransaction();
			dao.saveRmoEntry(po);
			dao.commitTransaction();
		} catch (DataAccessException ex) {
			// we should not throw any exception here
			warning("Failed to update RMO elem Id: " + elemid );
			return;
		} finally {
			// The DAO is closed on every path, including after the early return on a data access
			// error.
			dao.close();
		}
	}

	/**
	 * Internal: Sends the config request event to config manager
	 * @param req
	 * @throws CfgMgrException in case the config request fails
	 */
	public ConfigEvent.Response sendConfigEvent(ConfigEvent.Request req, SecInfo userSecInfo) throws CfgMgrException  {
		// normally the user security info should be set when processing user requests
		// and when there is no user SecInfo, we suppose the request is from internal
		// timer processing.  In this case we always assume SYSTEM user login.

		if (userSecInfo == null) {
			// A missing SecInfo means the request came from internal processing, so it runs as the
			// system user.
			userSecInfo = new SecInfo(SystemUser.getLoginName());
		}
		ConfigEvent.Response resp = null;

		try {
			resp = CfgManager.getCfgManager().configRequest(req, userSecInfo);
			// if there is an internal error, throw it
			if( resp.ex != null) throw resp.ex;
			debug( "send config event with response OK");

		} catch (CfgMgrException ex) {
			info("Error in sending config event for node: " + id + ": " + ex);
			throw ex; // propogate the error
		}

		return resp;

	}

}
