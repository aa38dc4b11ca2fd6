package com.cisco.nm.dcm.cs.framework.appbase;

import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.base.NodeBase;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.framework.metadata.MDManager;
import com.cisco.nm.dcm.cs.framework.mgmtbase.A3Exception;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommand;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MsgDisplayEvent;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;
import com.cisco.nm.dcm.cs.framework.net.radius.RadiusException;
import com.cisco.nm.dcm.cs.framework.ns.NamingServices;
import com.cisco.nm.dcm.cs.framework.sys.secmgr.SecClient;
import com.cisco.nm.dcm.cs.framework.sys.secmgr.SystemUser;
import com.cisco.nm.dcm.cs.framework.sys.secmgr.events.UserAuthenticationEvent;
import com.cisco.nm.dcm.cs.framework.util.model.MgmtTreeUtil;
import com.cisco.nm.dcm.cs.platform.doe.DOE;
import com.cisco.nm.dcm.cs.platform.license.LicenseException;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.ObjectUtil;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.cs.sysapi.metadata.MDException;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Data adapter used by applications to send management commands to the server.
 * 
 * @see DataAdapterCore
* */
public class ApplDataAdapter extends NodeBase implements DataAdapterIf {
	
	public static class TableRowIndex {
		public String name;
		public String rowIndex;
		
		public TableRowIndex(String name, String rowIndex) {
			this.name = name;
			this.rowIndex = rowIndex;
		}
	}
	
    /**
     * These scope constants are public and mutable, not final.
     */
    public static int NO_SCOPE_TYPE = 0;
    public static int VSS_TYPE = 1;
    public static int CUSTOMER_TYPE = 2;

	private AdapterSessionInfo userSession = null;
	DataAdapterCore core = null;
	protected int cmdMode = 0;
	public static String loginFailure = "Login failure";
	public static String invalidUserOrPwd = "Invalid User Name/Password";
	public static String passwdExpiredMsg = "The user's password has expired.";

	protected static final SecInfo systemUser = new SecInfo(SystemUser.getLoginName());

	protected String applicationType = "app";
	// Node IDs with a configuration transaction in progress, mapped to
	// their transaction IDs.
	protected Hashtable transactionList = new Hashtable();

	// User Preference
	protected Properties userPreference;

	// Last error message
	protected String lastErrorMsg = "";

	// Whether security check on the last command failed
	protected boolean securityCheckFailed = false;

	/**
	 * Last response received from the server
	 * @see MgmtCommandEvent.Response
	 */ 
	protected MgmtCommandEvent.Response lastResponse = null;
	
	static boolean traceFlag = false;
	static String traceFileName = null;
	static int adapterCnt = 0;
	protected static int requestTimeout = Integer.getInteger("DOE_TIMEOUT", 30000);

	int adapterId = 0;
	
	static {
		traceFlag = Boolean.getBoolean("inkra.app.trace");
		if (traceFlag)
			traceFileName = System.getProperty("inkra.app.trace-file");
	}
	
	/**
	 * requestTimeout is static, so re-reading DOE_TIMEOUT here affects every adapter instance.
	 */
	public ApplDataAdapter() {
		this(true);
	    requestTimeout = Integer.getInteger("DOE_TIMEOUT", 30000);
	}
	
	public ApplDataAdapter(boolean waitForServer) {
		super();
		// adapterCnt is incremented without synchronization, so adapters built concurrently may
		// share an ID. The ID only tags trace output.
		adapterCnt++;
		adapterId = adapterCnt;
		core = new DataAdapterCore(this);
		userSession = new AdapterSessionInfo();
		id = userSession.generateSessionId(getApplicationType());
		core.register();
		// The metadata manager is initialized once, for customer scope only. A failure is logged
		// and construction continues.
		if (!MDManager.isInitialized()) 
		try {
			//client applications only access to customer scope metadata
			//if the caller wants to access system scope as well, he can
			//call MDManager.init(false)
			MDManager.init(true); 
		} catch (Exception e) {
			warning("Fail to initialize MDManger because: " + e);
		}
	}

	public String getApplicationType() {
		return applicationType;
	}
	
	public DOE getDoe() {
		return core.getDoe();
	}
	
	public synchronized void shutdown() {
		core.shutdown();
	}
	
	public int setCmdMode(int mode) {
		int old = this.cmdMode;
		this.cmdMode = mode;
		return old;
	}
	
	public boolean isSticky() {
		return true;
	}

	public boolean canUnload() {
		return false;
	}
	
	public void unload() {
		logout();
		super.unload();
	}


	/**
	 * This method will be called when an event is sent to this node from 
	 * some other entity.
	 * 
	 * @param ev event
	 */
	public DOE.Event callback(DOE.Event ev) throws ModelException {
		// Only three event types are handled and all others are ignored. The return value is
		// always null, so no reply is sent.
		if ("Msg Display".equals(ev.type())) {
			MsgDisplayEvent.Response resp = (MsgDisplayEvent.Response)ev.payload();
			statusMsgHandler(resp.msg);
		} else if ("Terminate_UI".equals(ev.type())) {
			// The server has already ended the session, so logout runs forced. onForcedTermination
			// then calls logout(true) a second time, which returns early because the user info is
			// already cleared.
			logout(true); //server automatically logged its session out
			onForcedTermination();
		} else if ("shutdown".equals(ev.type())) {
			onForcedTermination();
		}

		return null; //no response
	}

	/**
	 * Authenticates the user and sets the validated user information
	 * for this adapter.
	 * 
	 * @param user user name
	 * @param org organization
	 * @param password password
	 * @param ipAddress IP address
	 * @param checkExpiry flag to check password expiration.  See setUser for more detailed description.
	 * @return valid session ID or null
	*/
	synchronized public String login(String user, String org, String password, String ipAddress, boolean checkExpiry) {
		MgmtCommandEvent.Response loginResp = null;
		boolean validUser = false;
		
			if (StringUtil.isEmptyString(user)) {
				lastErrorMsg = invalidUserOrPwd;
				return null;
			}

		// The login response is read back through lastResponse, which doAuthenticate sets only on
		// success. On failure, the value read back may be left over from an earlier command.
		if (checkExpiry)
			validUser = setUser(user, org, password, ipAddress);
		else
			validUser = setUserNoExpireCheck(user, org, password, ipAddress);
		
		loginResp = getLastResponse();
		
		//if the user is valid, register the session in the AdapterSessionRegistry class
		if (validUser) {
			userSession.registerSession(this);
			
				//store loginResponse for later use 
				this.lastResponse = loginResp;
			return userSession.getSessionId();
		}
			return null;
	}


    // Method to authenticate user and create home node for the user.
    synchronized public boolean setUser(String user, String org, String password, String ipAddr) {
    	boolean stat = true;
    	
		// check password expiration before checking username/password pair
		try {
			// The expiry check runs before the password is checked. If the expiry check itself
			// fails, the login is rejected with the generic failure message.
			if (hasPwdExpired(user, org, ipAddr)) {
				lastErrorMsg = passwdExpiredMsg;
				stat = false;
			} 
		} catch (DataAdapterException ex) {
			ex.printStackTrace();
			lastErrorMsg = loginFailure;
			stat = false;
		}
			
		//if not password expires, just proceed the normal login
		if (stat)
			stat = setUserNoExpireCheck(user, org, password, ipAddr);
		return stat;
    }
    
    /**
     * 
     * This is done with regardless of whether the password expired or not
     * 
     * @see #login(String, String, String, String, boolean)
     * @see #setUser(String, String, String, String)
     * */
    synchronized public boolean setUserNoExpireCheck(String user, String org, String password, String ipAddr){
    	
    	boolean status = true;
    	
        // An empty or null password is rejected before any request, so doAuthenticate's path with
        // no authentication data is reached only through authenticateRoot.
        if (StringUtil.isEmptyString(password)) { 
			lastErrorMsg = invalidUserOrPwd;
        	status = false;
        }
		else {
    		// Name and organization are stored before authentication and are not rolled back when
    		// it fails.
    		userSession.setUserName(user);
    		userSession.setUserOrg(org);
    		status = doAuthenticate(user, org, password, ipAddr, false, core);
    		if (status == true) {
    			userSession.setUserPwd(password);
    			userSession.setHostIpAddress(ipAddr);
    		}
    	}
    	return status;
    }
    

	synchronized public boolean authenticateRoot(String password) {
		return doAuthenticate(SystemUser.getRootName(), null, password, null, true, core);
	}


	synchronized public boolean logout(Object sessionSubscription, String sessionId) {
		return logout();
	}

	/**
	 * logout normally, and unregister the session
	 * */
    public boolean logout() {
    	return logout(false);
    }
    
    /**
     * logout the adapter
     * @param force if called when the session has already terminated 
     * */
    synchronized private boolean logout(boolean force) {
    	boolean theResult = true;
        
    	// Open configuration transactions are aborted before the early return below, so they are
    	// cleaned up even when no user is logged in.
    	resetConfigSession();
    	
    	// if the user has already logged out. In most cases, this method is
    	// called when the session terminate event received and the adapter's virtual
    	// user info has been set to null
		if (userSession.getUserSecInfo() == null)
			return theResult;
		
    	// A forced logout skips unregistering, because the server has already ended the session;
    	// only the local user info is reset.
    	if (!force) {
    		//unregister the session
    		userSession.unregisterSession(this);
    	}
		
		userSession.resetUserInfo();
        
        return theResult;
	}

	/**
	 * Aborts every configuration transaction still open on this adapter.
	*/
	synchronized private void resetConfigSession() {
		// if there is no tranactionList, that means no configuration session
		// was created thus we do not need to clean up tranactionList.
		if (transactionList.size() == 0)
			return;
				
		// This iterates over a copy because config(nid, 4, ...) sends "abort", and the reply can
		// remove the node from transactionList. Iterating the live table would then risk a
		// ConcurrentModificationException.
		Hashtable transClone = (Hashtable)transactionList.clone();
		Iterator itr = transClone.keySet().iterator();

		//loop through all nodes on which any configuration on any attribute 
		//has been made and cancels its session 
		while (itr.hasNext()) {
			String nid = (String)itr.next();
			try {
				info("Cancel the configuration for " + nid + " because the session is terminated");
				config(nid, CONFIG_CANCEL, null, null);
			} catch (Exception ex) {
				warning("Cannot cancel the config session upon termination: " + ex);
			}
		}
	}
	
	/**
	 * Called when the session has been terminated from outside.
	 */
	public void onForcedTermination() {
		logout(true);
	}


	/**
	 * Sets the user info of the user this adapter will run as
	 * @param userInfo the user info to set.
	 */
	public void setUserSecInfo(SecInfo userInfo, boolean cloneUser) {
		if(cloneUser) {
			userSession.setUserSecInfo((SecInfo)userInfo.clone());
		} else {
			userSession.setUserSecInfo(userInfo);
		}
	}


	/**
	 * Set the user info of the user this adapter will run as.  By default, a
	 * copy is made of the secInfo argument.
	 * @param userInfo the user info to set.
	 */
	public void setUserSecInfo(SecInfo userInfo) {
		setUserSecInfo(userInfo, true);
	}

	public SecInfo getUserSecInfo() { return userSession.getUserSecInfo(); }

	public DataSet getRole(String roleName) throws DataAdapterException {
		return request("/msp/role", "show config", roleName, null);
	}

	public int getTaskPermission(String task) throws DataAdapterException {
		return userSession.getUserSecInfo().getTaskPermission(task);
	}

	public int getPermission(String nodeId, String qualifier, String filterType, 
		String filterValue, boolean isNodeContainer) throws DataAdapterException {
		
		// Anything from the first "@@" onward is stripped from the node ID. For example, "a/b@@x"
		// becomes "a/b".
		int firstIndex = nodeId.indexOf("@@");		
		String realNodeId = firstIndex==-1 ? nodeId : nodeId.substring(0, firstIndex);
		
		// The RMO ID comes from getRmoId, which returns null when that lookup fails; no
		// permission request is then sent and an exception is thrown instead.
		String rmoId = getRmoId(realNodeId, qualifier);
		if (rmoId == null)
			throw new DataAdapterException(realNodeId, "get permission",
				"Cannot find the RMO node.");
		return getPermission(rmoId, filterType, filterValue,
			isNodeContainer);
	}
	

	public int getPermission(String nodeId, String filterType, String filterValue, 
		boolean isNodeContainer) throws DataAdapterException {
		
		int firstIndex = nodeId.indexOf("@@");		
		String realNodeId = firstIndex==-1 ? nodeId : nodeId.substring(0, firstIndex);
		MgmtCommandEvent.Response resp = sendCmdReq(realNodeId, 
			"get permission", new ReqParameter());

		// The permission value is read as an Integer stored under the command name "get
		// permission" in the reply.
		if (resp.getException() == null)
			return ((Integer)resp.getAttrSet().get("get permission")).intValue();
		else
			throw new DataAdapterException(realNodeId, "get permission",
				resp.getException().getMessage());
	}

	public boolean hasQueryPermission(String nodeId) {
		return checkPermission(nodeId, "permission query");
	}

	public boolean hasConfigurePermission(String nodeId) {

		return checkPermission(nodeId, "permission configure");
	}

	public boolean hasActionPermission(String nodeId) {

		return checkPermission(nodeId, "permission action");
	}

	public boolean hasDebugPermission(String nodeId) {

		return checkPermission(nodeId, "permission debug");
	}

	/**
	 * Returns the current user's name.
	 * @return the current user's name.
	 */
	public String getUserName(){ return userSession.getUserName(); }

	/**
	 * Returns the current user's organization.
	 * @return the current user's organization.
	 */
	public String getUserOrganization() { return userSession.getUserOrg(); }

	
	/**
	 * Returns the current user's home node.
	 * @return the current user's home node.
	 */
    public String getUserHome() { return userSession.getUserHome(); }

	// Return the user preference of the current user
	public Properties getUserPreference() {
		return userPreference;
	}
	
	public boolean saveUserProfile(String key, Serializable profile) {
		return saveUserProfile(getUserHome(), key, profile);
	}
	
	public Object loadUserProfile(String key) {
		return loadUserProfile(getUserHome(), key);
	}
	public boolean saveUserProfile(String userHome, String key, Serializable profile) {
		DataSet ds = new DataSet();		// first save the data into a set

		try {
			// The profile is stored as a serialized byte array under the given key, and
			// loadUserProfile deserializes it with the matching ObjectUtil call.
			ds.put(key, ObjectUtil.objectToByteArray(profile));
		} catch(IOException ex) {
			error("Error in saving user profile: " + StackTrace.asString(ex));
			return false;
		}
		catch(Exception ex) {
			error("Error in saving user profile: " + StackTrace.asString(ex));
			return false;
		}

		// start a configuration session on the user home node
		if (!config(userHome, CONFIG_START))
			return false;
		if (!configSetAttr(userHome, ds)) {
			config(userHome, CONFIG_CANCEL);
			return false;
		} else {
			config(userHome, CONFIG_COMMIT);
			return true;
		}
	}

	public Object loadUserProfile(String userHome, String key) {
		// checkNodeExist sends a "ping", so a missing home node costs one round trip and returns
		// null instead of raising an error.
		if (userHome == null || !checkNodeExist(userHome)) {
			warning("User home directory not available: " + userHome);
			// If no home directory available, bail out 
			return null;
			
		}

		DataSet ds = null;
		Object obj = null;
		// load the profile byte array from the set
		if ((ds=configGetAttr(userHome, key, null)) == null)  {
			warning("No user profile available");
			return null;
		}
		try {
			// A missing key yields null, the same result as a failed deserialization; callers
			// cannot tell the two apart.
			if (ds != null && ds.get(key) != null) {
						byte[] blob = (byte[])ds.get(key);
						obj = ObjectUtil.byteArrayToObject(blob);
			}
		} catch(IOException ex) {
			error("Error in loading user profile: " + StackTrace.asString(ex));
		}
		catch(Exception ex) {
			error("Error in loading user profile: " + StackTrace.asString(ex));
		}

		return obj;
	}


	public void statusMsgHandler(String msg) {
		showMessage(msg);
	}

	public void logActivity(String msg) {
		showMessage(msg);
	}

	public void showMessage(String message) {
		lastErrorMsg = message;
		System.out.println("Log: " + message);
	}
	
	public String getLastErrorMessage() {
		return lastErrorMsg;
	}

	private void setLastErrorMessage(String msg) {
		lastErrorMsg = msg;
	}

	public String getLastCommand() {
		String lastCmd = null;

		if (lastResponse != null) {
			lastCmd = lastResponse.getCommand();
		}
		return lastCmd;
	}

	public MgmtCommandEvent.Response getLastResponse() {
		return lastResponse;	
	}
	
	public DataSet getLastResponseData() {
		DataSet theData = null;

		if (lastResponse != null) {
			theData = lastResponse.getAttrSet();	
		}
		return theData;
	}
	
	/**
	 * return user confige data as md object from last CD command
	 * @see #changeNode(String) 
	 * 
	 * */
	public MDMObject getLastMetadata() {
		MDMObject theMD = null;
		
		if (lastResponse != null) {
			theMD = loadMetaData(lastResponse, null);
		}
		return theMD;
	}
	
	public String getLastCommandStatus() {
		String theStatus = null;
		

		return theStatus;
	}

/// Node access methods
	/**
	 * Lists the children of the specified node.
	 * This is similar to the Linux ls command.
	 * @param nodeId node id
	 */
	public String[] listNode(String nodeId) throws Exception {
		return core.listNode(nodeId, getUserSecInfo());
	}
	
	public String[] listChildNodes(String node) {
		try {
			String[] children = listNode(node);
			return children;
		} catch (Exception ex) {
			warning(node + " does not exist");
		}
		return null;
	}

	/**
	 * Returns true if the node exists
	 */
	public boolean checkNodeExist(String node) {
		boolean created = false;
		MgmtCommandEvent.Response resp = sendCmdReq(node, "ping", new ReqParameter());
		
		if (resp != null && resp.getException() == null) {
			created = true;
		}
		return created;
	}
	

	public MDMObject changeNode(String node) throws DataAdapterException.ObjectNotExist {
		MDMObject theMD = null;

		if (checkNodeExist(node) == false)
			throw new DataAdapterException.ObjectNotExist(node);
		
		MgmtCommandEvent.Response resp = sendCmdReq(node, "cd", new ReqParameter());
		if (resp != null && resp.getException() == null) {
			theMD = loadMetaData(resp, node);
		}

		return theMD;
	}
    
	public MDMObject getMetaData(String node, String arg) {
		return getMetaData(node, arg, (String)null);
	}

	public MDMObject getMetaData(String node, String arg, String qualifier, boolean doSecurity) {
		MDMObject theMD = null;
		if (qualifier != null)
			arg = qualifier + " " + arg;
		
		ReqParameter param = new ReqParameter(arg, null);
		param.doSecurity = doSecurity;
		MgmtCommandEvent.Response resp = sendCmdReq(node, "getMetaData", param);
		if (resp != null && resp.getException() == null) {
			theMD = loadMetaData(resp, node);
		}
		return theMD;
	}
	
	public MDMObject getMetaData(String node, String arg, String qualifier) {
		return getMetaData(node, arg, qualifier, true);
	}
    
	/**
	 * @param node node
	 * @param qualifier qualifier 
	 * @param rmoId receives the rmo node ID of the response
	 * @return MDMObject metadata 
	 */
	public MDMObject getMetaData(String node, String qualifier, StringBuffer rmoId) {
		MDMObject theMD = null;
		
		MgmtCommandEvent.Response resp = sendCmdReq(node, "getMetaData", new ReqParameter(qualifier, null));
		if (resp != null && resp.getException() == null) {
			theMD = loadMetaData(resp, node);
			if (resp.getRmoNodeId() != null)
				rmoId.append(resp.getRmoNodeId());
		}
		
		return theMD;
	}
	/**
	 * @return metadata of the package 
	 * */
	public MDMObject getMetaData(String packageId, boolean forVR) {
		return null;
	}
	
	private MDMObject loadMetaData(MgmtCommandEvent.Response resp, String nodeId) {
		String targetId = null;
		MDMObject theMD = null;
		
		if (resp == null || resp.getException() != null) {
			return null;
		}
		
		if (resp.getMdoObject() != null) {
			theMD = resp.getMdoObject();
			targetId = resp.getRmoNodeId();
		}
		else if (resp.getMdClassName() != null) {
			try {
				Class c = Class.forName(resp.getMdClassName());
				theMD = MDManager.getMDMObject(c);
			} catch (ClassNotFoundException ex) {
				error(StackTrace.asString(ex));
				error("Cannot load metadata for " + resp.getMdClassName() + ex.getMessage());
			} catch (MDException ex) {
				error(StackTrace.asString(ex));
				error("Cannot load metadata for " + resp.getMdClassName() + ex.getMessage());
			}
		}

		return theMD;
	}
	
	public String getRmoId(String node, String qualifier) {
		String rmoId = null;
		ReqParameter param = new ReqParameter(qualifier, null);
		param.user = systemUser;
		MgmtCommandEvent.Response resp = sendCmdReq(node, "get-rmo-id", param);
		if (resp != null && resp.getException() == null)
			rmoId = resp.getRmoNodeId();
		
		return rmoId;
	}
	
	public MDMObject loginVR(String node, String qualifier) {
		throw new RuntimeException("loginVR() is not supported.");
	}
	
	public MDMObject loginVSM(String node, String qualifier, StringBuffer rmoId) {
		throw new RuntimeException("loginVSM() is not supported.");
	}

	public MDMObject loginOpsLink(String node, StringBuffer rmoId) {
		throw new RuntimeException("loginOpsLink() is not supported.");
	}
	
	// view node specific methods
	public int getViewNodeType(String nodeId) {return 0;}

	/**
	 * This always reports node type 3, whatever the node or qualifier.
	 */
	public int getSvcNodeType(String nodeId, String qualifier) {return NON_SVC_NODE;}
	
	public int getSvcNodeType(String nodeId) {
		return NON_SVC_NODE;
	}

/// Node Configuration Methods
	// Only the user ID is used here; the organization is ignored
	protected String getUserNode(String user, String org) {
		return "user/"+user;
	}
	

	/**
	 * Change the password for a given user.
	 * 
	 * @param user user name
	 * @param org organization
	 * @param oldpwd old password, may be null
	 * @param newpwd new password
	 * @param setUser flag for whether to change the current user information 
	*/
    public void changeUserPwd(String user, String org, String oldpwd, String newpwd, boolean setUser) throws DataAdapterException {
    	DataSet passwdData = new DataSet();
    	// The home node is resolved before the password is encoded, so encoding failures can name
    	// it.
    	String userNode = userSession.getUserHome(user, org);
    	MgmtCommandEvent.Response resp = null;
    	
    	try {
    		SecClient sc = new SecClient();
    		if (oldpwd != null) {
	    		byte[] oldAuthData = sc.authData(user, oldpwd);
	    		byte[] newAuthData = sc.authData(user, newpwd);
		    	passwdData.put("Old", oldAuthData);
		    	passwdData.put("New", newAuthData);
    		} else {
    			byte[] newAuthData = sc.authData(user, newpwd);
		    	// When oldpwd is null, "Old" is sent as null and the server decides whether a
		    	// change without the old password is allowed.
		    	passwdData.put("Old", null);
		    	passwdData.put("New", newAuthData);
    		}
	    } catch (RadiusException ex) {
    		error("Error in encoding user password: " + ex.getMessage());
    		throw new DataAdapterException(userNode, "enable password", ex.getMessage());
    	}
	
    	//during start, maybe has not logged in, so set up session information is necessary
    	//if the old password is entered correctly, old credential can be used to sign it
    	if (setUser)
    		if (!setUserNoExpireCheck(user, org, oldpwd, null))
				throw new DataAdapterException(userNode, "enable password", lastErrorMsg);
		
		//old password is embedded in the request through the dataset
		ReqParameter param = new ReqParameter("", passwdData);
		// With no logged-in user, the request is signed as the system user instead.
		if (userSession.getUserSecInfo() == null) {
			param.user = systemUser;
		}
		resp = sendCmdReq(userNode, "enable password", param);

		if (resp != null && resp.getException() != null) {
			throw new DataAdapterException(userNode, "enable password", resp.getException().getMessage());
		}
		// on successful change of password update the password. 
		userSession.setUserPwd(newpwd);
	}

	/**
	 * Determine whether the user's password has expired.
	 * 
	 * @param user user name
	 * @param org organization
	 * @return true if the password has expired
	 * @throws DataAdapterException exception
	 */
	public boolean hasPwdExpired(String user, String org)
		throws DataAdapterException {
		return hasPwdExpired(user, org, null);
	}

	public boolean hasPwdExpired(String user, String org, String ipAddr)
		throws DataAdapterException {
		
		// root login never expires.
		if (SystemUser.isSystemLogin(user))
			return false;
			
		return doCheckPwdExpired(userSession.getUserHome(user, org), ipAddr);
	}

	/**
	 * Creates the node specified by node.  The args 
	 * are node-type specific.  
	 */
	public boolean createNode(String node, String argument) {
		MgmtCommandEvent.Response resp = sendCmdReq(node, "create", new ReqParameter(argument, null));

		return (resp != null && resp.getException() == null);
	}
	
	/**
	 * Deletes the node specified by node.  The args 
	 * are node-type specific.  
	 */
	public boolean deleteNode(String node, String argument) {
		MgmtCommandEvent.Response resp = sendCmdReq(node, "delete", new ReqParameter(argument, null));

		return (resp != null && resp.getException() == null);
	}
	

	/**
	 * Executes commands mapped to an rmo node instance
	 */
	public boolean execCommand(String node, String command, String argument, DataSet ds) {
		MgmtCommandEvent.Response resp = sendCmdReq(node, command, new ReqParameter(argument, ds));
		return (resp != null && resp.getException() == null);
	}
	

	public boolean config(String node, int command) {
		MgmtCommandEvent.Response resp = null;
		
		//save
		if (command == CONFIG_SAVE) {
			resp = sendCmdReq(node, "save", new ReqParameter("-f", null));
			
			checkForSecurityFailure(resp);
			return (resp != null && resp.getException() == null);
		} else
			return config(node, command, "", null);
	}
    
    public boolean isConfigStarted(String nodeId) {
    	if (nodeId == null)
    		return false;
    	return transactionList.containsKey(nodeId);
    }


	public boolean config(String node, int command, String arg) {
		return config(node, command, arg, null);
	}
    
	/**
	 *   
	 * @param node node id
	 * @param command see MgmtCommand class for client commands
	 * @param arg command argument
	 * @param qualifier command qualifier 
	 * @return true for success command
	 * @see MgmtCommand
	 */
	public boolean config(String node, int command, String arg, String qualifier) {
		MgmtCommandEvent.Response resp = null;
		MgmtCommandEvent.Response resp2 = null;
		
        if (qualifier != null)
            arg = qualifier+" "+arg;
		    
	    ReqParameter argp = null;
		
		switch (command) {
			case CONFIG_START: // start configuration
				argp = new ReqParameter(arg, null);
				// Removing any old ID first lets a retried "config" start a new transaction.
				// Otherwise sendCmdReq would send the stale ID, and the reply's new ID would not
				// be stored.
				transactionList.remove(node); //done for second attempt of config upon exception
				resp = sendCmdReq(node, "config", argp);
				break;
				
			// Case 2 sends "config" only if "reset lock" succeeded. When the reset fails, its
			// response is the one reported.
			case CONFIG_FORCE_START: // reset locks, then start configuration
				argp = new ReqParameter(arg, null);
				transactionList.remove(node);
                
                //remove all locks owned by this user. And then do config
				resp = sendCmdReq(node, "reset lock", argp);	
				if (resp != null && resp.getException() == null)
                	resp = sendCmdReq(node, "config", argp);
				break;
			case CONFIG_COMMIT: // commit and exit configuration
				resp = sendCmdReq(node, "config-exit", new ReqParameter());
				// When the exit fails, the local transaction entry is dropped, but no lock reset
				// is sent because the argument is null, so the server may still hold the
				// transaction.
				if (resp != null && resp.getException() != null) { //exit fails
					this.resetConfig(node, null, null);
				}
					
				break;
			case CONFIG_CANCEL: // abort configuration
				resp = sendCmdReq(node, "abort", new ReqParameter());
                break;
			default:
				warning("Unknown command: " + command);
				break;
		}

		// save messages from both of the config action
		if (resp != null) {
			checkForSecurityFailure(resp);
		}
		// resp2 is never assigned in this method, so this block and the check below never run; the
		// result depends on resp alone.
		if (resp2 != null) {
			// only check for security if not already had a security
			// failure
			if (securityCheckFailed() == false) {
				checkForSecurityFailure(resp2);
			}	
		}

		// in case that to second command fails, we want to get exception
		// from which
		if (resp2 != null && resp2.getException() == null &&
			resp != null && resp.getException() != null)
			lastErrorMsg = resp.getException().getMessage();

		// An unknown command leaves resp null, so this returns false without contacting the
		// server.
		boolean retval = (resp != null && resp.getException()==null);
		retval = retval && (resp2== null || resp2.getException()==null);

		return retval;
	}
	
	/**
	 * Forgets the local transaction for the node and, if an argument is
	 * given, asks the server to reset the lock.
	 */
	public boolean resetConfig(String node, String arg, String qualifier) {
        transactionList.remove(node);
		if (arg == null)
			return true;
		
	    MgmtCommandEvent.Response resp = sendCmdReq(node, "reset lock", new ReqParameter(arg, null));
        return (resp != null && resp.getException() == null);
	}
	
	public boolean configTable (String node, int command, String tableIndex, DataSet attrSet) {
		return configTable (node, command, tableIndex, attrSet, 0);
	}
	public boolean configTable (String node, int command, String tableIndex,
		DataSet attrSet, int configFlag) {
		
		MgmtCommandEvent.Response resp = null;
		
		// A null or empty row index is rejected locally. Commands 0, 1 and 2 map to configRow,
		// delRow and purgeTbl; any other value returns false.
		if (tableIndex == null || tableIndex.length()==0) {
			warning("Try to configure table with no index provided");
			return false;
		}

		//create or update a row
		if (command == CONFIG_TABLE_UPDATE_ROW)
			resp = sendCmdReq(node, "configRow", new ReqParameter(tableIndex, attrSet, configFlag));
		else if (command == CONFIG_TABLE_DELETE_ROW)
			resp = sendCmdReq(node, "delRow", new ReqParameter (tableIndex, null, configFlag));
		else if (command == CONFIG_TABLE_DELETE_ALL)
			resp = sendCmdReq(node, "purgeTbl", new ReqParameter(tableIndex, null, configFlag));
		else
			warning("Unknown command: " + command);

		
		return (resp != null && resp.getException() == null);
	}
	
	public boolean configTable(String node, TableRowIndex[] trIndexes, int op,
			DataSet ds, int configFlag) {
		if (trIndexes == null) {
			warning("Try to configure table with no index provided");
			return false;
		}
		
		int len = trIndexes.length;
		String tabIndex = "";
		// Each name and index pair is joined with a trailing space. For example,
		// {("if","3"),("vlan","7")} becomes "if 3 vlan 7 ". An empty array gives "" and is then
		// rejected.
		for (int i = 0; i < len; ++i)
			 tabIndex += trIndexes[i].name + " " + trIndexes[i].rowIndex + " ";
		
		return configTable(node, op, tabIndex, ds, configFlag);
	}

	public boolean configTable(String node, TableRowIndex[] trIndexes, int op,
		DataSet ds) {
		return configTable(node, trIndexes, op, ds, 0);
	}
	
	/**
	 * Configures attributes for pre-configured nodes using the set of attributes 
	 * in the DataSet.  The values in the dataset are Java objects.
	 * @param node node
	 * @param ds dataset
	 */
	public boolean configSetAttr(String node, DataSet ds) {
		MgmtCommandEvent.Response resp = null;

		resp = sendCmdReq(node, "setAttr", new ReqParameter("", ds));
		return (resp != null && resp.getException() == null);
	}


	public boolean configSetAttr(String node, DataSet ds, int configFlag) {
		MgmtCommandEvent.Response resp = null;
		resp = sendCmdReq(node, "setAttr",
			new ReqParameter("", ds, configFlag));
		return (resp != null && resp.getException() == null);
	}
    
	/**
	 * Reads attributes of a pre-configured node.  The returned
	 * values in the dataset are in Java format.
	 * @param node node
	 * @param arg command argument
	 * @param qualifier command qualifier 
	 */
	public DataSet configGetAttr(String node, String arg, String qualifier) {
		DataSet configData = null;
		MgmtCommandEvent.Response resp = null;
        String argument = "";

        // The qualifier comes first, then arg, and trim removes the leading space when only arg is
        // present. For example, ("x", "q") gives "q x".
        if ((qualifier != null) && qualifier.length() > 0)
            argument = qualifier;

        if ((arg != null) && arg.length() > 0)
            argument = argument + " " + arg;

		resp = sendCmdReq(node, "show config", new ReqParameter(
			argument.trim(), null));
		if (resp != null) {
			if (resp.getException() != null) {
				// output error
				error(resp.getException().getMessage());
			} else {
				configData = resp.getAttrSet();
			}
		}
		
		return configData;
	}


	public DataSet showNewConfig (String node, String arg, String qualifier) {
		DataSet configData = null;
		MgmtCommandEvent.Response resp = null;
      
		// Unlike configGetAttr, the qualifier is appended after arg here. A null arg becomes the
		// literal "null" when a qualifier is present.
		if (qualifier != null) 
            arg = arg + " " + qualifier;

		resp = sendCmdReq(node, "show new-config", new ReqParameter(arg, null));
		if (resp != null) {
			if (resp.getException() != null) {
				// output error
				error(resp.getException().getMessage());
			} else {
				// before showing it to the user, filter the configuration
				SecInfo secinfo = userSession.getUserSecInfo();
				// The server's attribute set is filtered for the current user before it is
				// returned, and the filter is given a deep clone to work on.
				configData = secinfo.filterConfig(node, resp.getAttrSet(), (DataSet) resp.getAttrSet().deepClone());
			}

		}
		
		return configData;
	}

	// convenience overloads that build the request parameters
	public MgmtCommandEvent.Response sendCmdReq(String node, String cmd, String arg, DataSet ds) {
		return sendCmdReq(node, cmd, new ReqParameter(arg, ds));
	}

	public MgmtCommandEvent.Response sendCmdReq(String node, String cmd, String arg,
			DataSet ds, int configFlag) {
		return sendCmdReq(node, cmd, new ReqParameter(arg, ds, configFlag));
	}

	public MgmtCommandEvent.Response sendCmdReq(String node, String cmd, String arg,
			DataSet ds, String updateId, String qualifier) {
		return sendCmdReq(node, cmd, new ReqParameter(arg, ds, updateId, 
				requestTimeout, 0, qualifier));
	}

	// the timeout argument is ignored; the default request timeout is used
	public MgmtCommandEvent.Response sendCmdReq(String node, String cmd, String arg, 
        DataSet ds, String updateId, String qualifier, String timeout) {
    	
        int doeTimeout = requestTimeout;
		try {
			ReqParameter param = new ReqParameter(arg, ds, updateId, doeTimeout, 0, qualifier);
			return sendCmdReq(node, cmd, param);
		} catch (Exception ex) {
			MgmtCommandEvent.Response resp = new MgmtCommandEvent.Response();
			resp.setException(ex);
			if ("ping".equals(cmd))
				error("\"" + node + "\" does not exist.");
			else
				error(ex.getMessage());
			
			lastResponse = resp;
			return resp;
		}
	}

	/**
	 * This method is synchronized because two reqs made from different threads
	 * may cause confusion: both requests can be sent out before either
	 * response is received, and the transaction bookkeeping gets mixed up.
	 */
	synchronized public MgmtCommandEvent.Response sendCmdReq(String node, String cmd,
		ReqParameter param) {
		
		MgmtCommandEvent.Response resp = null;  //response from command

		// if by calling this method, no exception occurs, we simply return
		// the reference of result. Otherwise, we catch the exception and
		// set lastErrorMsg here. Then we return the result (resp)
		DataAdapterCore theCore = core;
		String theNode = node;

		try {			
			MgmtCommandEvent.Request req = 
				new MgmtCommandEvent.Request(cmd, param.arg, null, param.ds);
			req.setMode(this.cmdMode);
			req.setDoAudit(true);
				
			String transactionId = null;

			if (transactionList.containsKey(node))
				transactionId = (String) transactionList.get(node);
				
			req.setConfigFlag(param.configFlag);
			req.setTransactionId(transactionId);
			req.setQualifier(param.qualifier);
			req.setDoSecurity(param.doSecurity);
		
			req.setServiceObjectType(param.serviceObjectType);

			DOE.Event ev = new DOE.Event(theNode, "Command", req);

			// An explicit user in the parameter, for example systemUser in getRmoId, overrides the
			// session user for this request only.
			if (param.user == null)
				ev.userData(userSession.getUserSecInfo());
			else
				ev.userData(param.user);

			if (traceFlag) traceReqEvent(adapterId, ev, req, requestTimeout);
			
			// waitPeriod comes from the ReqParameter. A null reply inside requestReply becomes a
			// CommException, so the payload cast below never sees a null event.
			DOE.Event response = requestReply(ev, param.waitPeriod);
			
			resp = (MgmtCommandEvent.Response) response.payload();
			
			// A server-side exception is rethrown so that the catch below records it as the last
			// error and wraps it in a fresh Response, which drops the original response's data.
			if (resp != null && resp.getException() != null)
				throw resp.getException();
					
			// A transaction ID recorded for the node is dropped only when the server answers with
			// END_TRANSACT; any other reply keeps the existing ID, so later commands on this node
			// stay inside the same transaction.
			if (transactionId != null && MgmtCommandEvent.END_TRANSACT.equals(resp.getTransactionId())) {
				transactionList.remove(node);
			}
			else if (transactionId == null && resp.getTransactionId() != null && !resp.getTransactionId().equals(MgmtCommandEvent.END_TRANSACT)) {
				transactionList.put(node, resp.getTransactionId());
			}
		} catch (Exception ex) {
			setLastErrorMessage(ex.getMessage());
			resp = new MgmtCommandEvent.Response();
			resp.setException(ex);

			error(ex.getMessage());
		}

		// For "show config", the attributes are replaced with the copy filtered by the current
		// user's SecInfo. This needs a logged-in user: with no SecInfo set, this line fails with a
		// NullPointerException.
		if ("show config".equals(cmd) && resp.getAttrSet() != null) {
			// before showing them to the user, filter the configuration
			SecInfo secinfo = userSession.getUserSecInfo();
			DataSet filteredSet = secinfo.filterConfig(node, resp.getAttrSet(), (DataSet)resp.getAttrSet().deepClone());
			resp.setAttrSet(filteredSet);
		}

		// Every outcome, success or failure, becomes lastResponse, so getLastResponse() and the
		// getLast* methods always describe the most recent command sent through this method.
		lastResponse = resp;
		
		return resp;
	}

	protected DOE.Event requestReply(DOE.Event reqEvent, int msecs)
		throws  DataAdapterException.CommException {
		String dispName = reqEvent.id();
		DOE.Event respEvent = null;
		try {
			respEvent = core.requestReply(reqEvent, msecs);

			// A null reply from the core means a timeout. A failed display-name lookup keeps the
			// raw node ID in the message.
			if (respEvent == null) {
				try {
					dispName = idToDisplayNameQuery(dispName);
				} catch (Exception e) {}
				throw new DataAdapterException.CommException(dispName, "Timeout.");
			}
		} catch (DataAdapterException.CommException ex) {
			throw ex;
		} catch (DOE.DOEException ex) {
			try {
				dispName = idToDisplayNameQuery(dispName);
			} catch (Exception e) {}
			throw new DataAdapterException.CommException(dispName, ex.getMessage(), ex);
		}
		return respEvent;
	}

    /**
     * Sends an application specific command using the command's default timeout.
     */
    public DataSet request
    	(String node, String command, String argument, DataSet commandData)
		throws DataAdapterException {
		
        return request(node, command, argument, commandData, null, null, MgmtCommand.getTimeout(command));
    }

    /**
     * Sends an application specific command with a qualifier.
     */
    public DataSet request
    	(String node, String command, String argument, DataSet commandData, String qualifier)
		throws DataAdapterException {
		
        return request(node, command, argument, commandData, null, qualifier, MgmtCommand.getTimeout(command));
    }
    
    /** 
     * Sends an application specific command using the command's default timeout.
     */
    public DataSet request
    	(String node, String command, String argument, DataSet commandData, String updateId, String qualifier)
		throws DataAdapterException {
    	
        return request(node, command, argument, commandData, updateId, qualifier, MgmtCommand.getTimeout(command));
    }

	public DataSet request
		(String node, String command, String argument, DataSet commandData,
			String updateId, String qualifier, int timeout)
		throws DataAdapterException {
		
		DataSet theResult = null;
		ReqParameter param = new ReqParameter(argument, commandData, updateId, timeout, 0, qualifier);
		MgmtCommandEvent.Response cmdResult = null;

		cmdResult = sendCmdReq(node, command, param);

		// lastResponse is set again here. It is the same object sendCmdReq already stored.
		lastResponse = cmdResult;
		if (cmdResult != null) {
			if (cmdResult.getException() != null) {

				if (cmdResult.getException()
					instanceof NullPointerException) {
					cmdResult.getException().printStackTrace(System.err);

				}

				// An exception without a message is reported as "Internal error occurred." so
				// callers always get message text.
				if (cmdResult.getException() != null && cmdResult.getException().getMessage() != null) {
					lastErrorMsg = cmdResult.getException().getMessage();
					throw new DataAdapterException(node, command, lastErrorMsg,
						cmdResult.getException());
				}
				
				lastErrorMsg = "Internal error occurred.";
				throw new DataAdapterException(node, command, lastErrorMsg,
					cmdResult.getException());
                
			} else {
				theResult = cmdResult.getAttrSet();
			}
		}
		// Callers never receive null; a reply with no data becomes an empty DataSet.
		if (theResult == null)
			theResult = new DataSet();
		return theResult;
    }
	
/// Service management Methods
	/**
	 * Creates a service object at the target node using the information stored
	 * in the given ServiceObject.
	 * @param targetNode the target node
	 * @param obj the ServiceObject containing the information to create the service
	 */
	public void createServiceObject(String targetNode, ServiceObject obj) throws DataAdapterException {
		DataSet ds = new DataSet();
		ds.put("1", obj);
		serviceObjectRequest(targetNode, "create-service-object", "", ds, obj.getClass().getName());
	}
	/**
	 * Updates an existing service object at the target node using the information stored
	 * in the given ServiceObject.
	 * @param targetNode the target node
	 * @param obj the ServiceObject containing the information to update the service
	 */
	public void updateServiceObject(String targetNode, ServiceObject obj) throws DataAdapterException {
		DataSet ds = new DataSet();
		ds.put("1", obj);
		serviceObjectRequest(targetNode, "update-service-object", "", ds, obj.getClass().getName());
	}
	/**
	 * Removes a service object from the target node.
	 * @param targetNode the target node
	 * @param serviceType the class name of the ServiceObject to be removed
	 * @param name the name identifying a service relative to the given node
	 */
	public void deleteServiceObject(String targetNode, String serviceType, String name) throws DataAdapterException {
		serviceObjectRequest(targetNode, "remove-service-object", name, null, serviceType);
	}
	/**
	 * Retrieve a service object stored at the target node and identified by the given name.
	 * @param targetNode the target node
	 * @param serviceType the class name of the ServiceObject
	 * @param name the name identifying a service relative to the given node
	 * @return the object representing the service that can be modified and updated
	 */
	public ServiceObject getServiceObject(String targetNode, String serviceType, String name) throws DataAdapterException {
		DataSet ds = serviceObjectRequest(targetNode, "get-service-object", name, null, serviceType);
		// Exactly one entry is expected; zero or several entries, or a non-ServiceObject value,
		// make this throw.
		if (ds != null && ds.size() == 1) {
			Object obj = ds.get(ds.getFirstKey());
			if (obj instanceof ServiceObject)
				return (ServiceObject)obj;
			else
				throw new DataAdapterException(targetNode, "get-service-object", "The returned object is not of the type of ServiceObject.");
		}
		throw new DataAdapterException(targetNode, "get-service-object", "The response contains incorrect data.");
	}
	/**
	 * Finds service objects managed by the given target node using the given filtering criteria
	 * @param targetNode the target node
	 * @param serviceType the class name of the ServiceObject
	 * @param filteringCriteria a map containing the attribute name to value mappings to form the query criteria
	 * @return a list of ServiceObjects that matches the search criteria
	 */
	public List<ServiceObject> queryServiceObject(String targetNode, String serviceType, Map filteringCriteria) throws DataAdapterException {
		DataSet mapDs = new DataSet();
		if (filteringCriteria != null && filteringCriteria.size()> 0) {
			Iterator itr = filteringCriteria.entrySet().iterator();
			while (itr.hasNext()) {
				Map.Entry e = (Map.Entry)itr.next();
				mapDs.put(e.getKey(), e.getValue());
			}
		}
		DataSet ds = serviceObjectRequest(targetNode, "query-service-object", null, mapDs, serviceType);
		// An empty or null result gives an empty list. One non-ServiceObject value fails the whole
		// query.
		if (ds != null && ds.size() > 0) {
			List<ServiceObject> list = new LinkedList<ServiceObject>();
			Iterator itr = ds.keySet().iterator();
			while (itr.hasNext()) {
				Object key = itr.next();
				Object val = ds.get(key);
				if (val instanceof ServiceObject)
					list.add((ServiceObject)val);
				else
					throw new DataAdapterException(targetNode, "query-service-object", "The returned object is not of the type of ServiceObject.");
			}
			return list;
		}
		
		return new LinkedList<ServiceObject>();
	}
	protected DataSet serviceObjectRequest(String node, String command, String argument, DataSet ds, String serviceObjectType) throws DataAdapterException {
		ReqParameter param = new ReqParameter(argument, ds);
		param.setServiceObjectType(serviceObjectType);
		MgmtCommandEvent.Response cmdResult = null;

		cmdResult = sendCmdReq(node, command, param);
		DataSet theResult = null;

		lastResponse = cmdResult;
		if (cmdResult != null) {
			if (cmdResult.getException() == null)
				theResult = cmdResult.getAttrSet();
			else if (cmdResult.getException() != null) {
				if (cmdResult.getException()
					instanceof NullPointerException) {
					cmdResult.getException().printStackTrace(System.err);
				}

				if (cmdResult.getException().getMessage() != null) {
					lastErrorMsg = cmdResult.getException().getMessage();
					throw new DataAdapterException(node, command, lastErrorMsg,
						cmdResult.getException());
				}
				
				lastErrorMsg = "Internal error occurred.";
				throw new DataAdapterException(node, command, lastErrorMsg,
					cmdResult.getException());

			}
		}
		return theResult;
	}

    
/// DOEs
	public void publishEvent(String destination, String evtType, Serializable evtData)
		throws DataAdapterException {
		
		core.publishEvent(destination, evtType, evtData);
    }

	/**
	 * Obsolete; always throws.
	 * @see DataAdapterCore#subscribe(String, String, com.cisco.nm.dcm.cs.platform.doe.DOE.EventListener)
	 * @see DataAdapterCore#unsubscribe(Object)
	 */
	public Object subscribe(String target, String evtType, DOE.EventListener listener)
		throws  DataAdapterException {
		throw new RuntimeException("ApplDataAdapter.subscribe is obsolete.");
	}

	/**
	 * Obsolete; always throws.
	 * @see DataAdapterCore#subscribe(String, String, com.cisco.nm.dcm.cs.platform.doe.DOE.EventListener)
	 * @see DataAdapterCore#unsubscribe(Object)
	 */
    public boolean unsubscribe(Object handle) {
		throw new RuntimeException("ApplDataAdapter.unsubscribe is obsolete.");
    }

/// Software add-on methods
    public String applyPatch(String patchName) throws DataAdapterException {
        throw new RuntimeException("applyPatch() is not supported.");
    }
    
	protected DOE.Event sysRequestReply(DOE.Event reqEvent)
		throws  DataAdapterException.CommException {
		DOE.Event respEvent = null;
		try {
			if (traceFlag) traceReqEvent(adapterId, reqEvent, requestTimeout);

			respEvent = core.requestReply(reqEvent, requestTimeout);

			if (respEvent == null) {
				throw new DataAdapterException.CommException(reqEvent.id(), "Timeout.");
			}
			return respEvent;
		} catch (DOE.DOEException ex) {
			throw new DataAdapterException.CommException(reqEvent.id(), "Cannot reach target.", ex);
		}
	}

	public DataTable indexTableQuery(String className) throws Exception {
		return indexTableQuery(className, null);
	}

	public DataTable indexTableQuery(String className, String criteria)
		throws  Exception {
		String arg = className;
		if (criteria != null)
			arg += " " + criteria;
		
		MgmtCommandEvent.Response resp = sendCmdReq("/dcm/sw/indexmgr",
			"index query", new ReqParameter(arg, null));

		// indexTableQuery assumes sendCmdReq never returns null, which its catch block ensures.
		if (resp.getException() != null)  //it is DataAdapterException
			throw resp.getException();

		return resp.getAttrSet().getTableObject(className);
	}
    
	public String idToNameQuery(String id) throws Exception {
		
		return MgmtTreeUtil.getLeafId(id);
	}
	
	/**
	 * Translates an array of IDs to its corresponding names.
	 * 
	 * @param id the ID to be translated
	 * @return the node name of the ID 
	 * @throws Exception The exception
	 */
	public String[] idToNameQuery(String[] id) throws Exception {
		String[] names = new String[id.length];
		for (int i=0; i<id.length; i++) {
			names[i] = MgmtTreeUtil.getLeafId(id[i]);
		}
		return names;
	}
	
	/**
	 * Translates a node ID to user friendly readable name.
	 * */
	public String idToDisplayNameQuery(String id) throws Exception {
		return NamingServices.getInstance().getDisplayName(id);
	}

	/**
	 * The flag records only the most recent response that was checked, so each call overwrites the
	 * earlier result.
	 */
	protected void  checkForSecurityFailure(MgmtCommandEvent.Response resp) {
		if (resp.getException() != null) {
			securityCheckFailed = true;
		} else {
			securityCheckFailed = false;
		}	
	}

	protected boolean securityCheckFailed() {
		return securityCheckFailed;
	}
	
	/**
	 * This asks the server as the system user, because the caller may not be authenticated yet.
	 * Communication failures pass through unchanged, and any other error is wrapped with the
	 * "has-password-expired" command name.
	 */
	private boolean doCheckPwdExpired(String userNode, String ipAddr) throws DataAdapterException {
		boolean stat = true;
		UserAuthenticationEvent.Request payload = new UserAuthenticationEvent.Request();
		payload.setHasPasswordExpired(true, userNode);
		if (ipAddr != null)
			payload.ipAddr = ipAddr;
			
		DOE.Event reqEvent = new DOE.Event("/dcm", "sm_userauth", payload);
		reqEvent.userData(systemUser);

		try {
			DOE.Event respEvent = sysRequestReply(reqEvent);
			UserAuthenticationEvent.Response rpayload = (UserAuthenticationEvent.Response)respEvent.payload();
			if (rpayload.ex != null) {
				throw new DataAdapterException(userNode, "has-password-expired", rpayload.ex.getMessage());
			}
			stat = rpayload.hasPasswordExpired;
		}
		catch(DataAdapterException.CommException ex) {
			throw ex;
		}
		catch (Exception ex) {
			throw new DataAdapterException(userNode, "has-password-expired", ex.getMessage());
		}
		return stat;
	}
	
	private boolean doAuthenticate(String user, String org, String password,
		String ipAddr, boolean rootAuth, DataAdapterCore theCore) {
		boolean stat = true;
		UserAuthenticationEvent.Response rpayload = null;

		SecInfo newUser = new SecInfo(user, org);

			try {
			// an empty password sends no authentication data
				byte[] authData = null;
			// An empty password sends a null authentication payload rather than encoding an empty
			// string.
			if (password != null && password.length()>0) {
			SecClient sc = new SecClient();
			authData = sc.authData(user, password);
			}

			UserAuthenticationEvent.Request payload = 
				new UserAuthenticationEvent.Request(authData);

            if (ipAddr != null)
                payload.ipAddr = ipAddr;
				
			DOE.Event reqEvent = new DOE.Event("/dcm", "sm_userauth", payload);
			reqEvent.userData(newUser);
			DOE.Event respEvent = sysRequestReply(reqEvent);
			
			rpayload = (UserAuthenticationEvent.Response)respEvent.payload();
							
			if (rpayload.ex != null) {
				error(rpayload.ex.getMessage());
				
				// The specific reason is shown only for license and access-check failures; every
				// other rejection reports the generic invalid user/password text.
				if (rpayload.ex instanceof LicenseException) {
					setLastErrorMessage(rpayload.ex.getMessage());
				}
				else if (rpayload.ex.getCause() instanceof A3Exception.AccessCheckFailure) {
					setLastErrorMessage(rpayload.ex.getCause().getMessage());
				}
				else {
					setLastErrorMessage(invalidUserOrPwd);
				}

				
				stat = false;
			}
			else {	// authentication succeeded
				// Root authentication only confirms the password; it leaves the session's user,
				// SecInfo and home node unchanged.
				if(!rootAuth) {
					SecInfo sec = (SecInfo) respEvent.userData();
					sec.setLoginHost(ipAddr);
					userSession.setUserSecInfo(sec);
					userSession.setUserHome(rpayload.home);
				}
				
				lastResponse = rpayload;
				System.out.println("User Message is:" + rpayload.getException());
			} 
		} 
		catch(DataAdapterException.CommException ex) {
			error("Internal error: " + ex.getMessage());
			stat = false;
			setLastErrorMessage(ex.getMessage());
		}
		catch (RadiusException ex) {
			error("Cannot encode user password: " + ex.getMessage());
			stat = false;
			setLastErrorMessage(loginFailure);
		} 
		catch (Exception ex) {
			error("Cannot authenticate user: " + ex.getMessage());
			stat = false;
			setLastErrorMessage(loginFailure);
		}
		return stat;
	}
	
	private boolean checkPermission(String nodeId, String perm) {
		MgmtCommandEvent.Response resp = sendCmdReq(nodeId, perm, new ReqParameter());

		if (resp != null && resp.getException() == null)
			return true;
		else
			return false;
	}
	
	/**
	 * Tracing is synchronized on the class so that lines from different adapters do not
	 * interleave. The file is opened in append mode and closed after every event.
	 */
	static synchronized void traceReqEvent(int id, DOE.Event reqEvent, int timeout) {
		FileOutputStream fos = traceEventHead(id, reqEvent);
		tracePayload(fos, reqEvent);

		if (fos != null) try { fos.close(); } catch (Exception ex) { }
	}

	static synchronized void traceReqEvent(int id, DOE.Event reqEvent, MgmtCommandEvent.Request req, int timeout) {
		FileOutputStream fos = traceEventHead(id, reqEvent);

		StringBuffer buf = new StringBuffer();

		buf.append(req.toString());
		buf.append(", attrSet=").append(req.getAttrSet());
		try {
			buf.append("\n");
			byte[] blob = buf.toString().getBytes();
			if (fos == null)
				System.out.write(blob, 0, blob.length);
			else
				fos.write(blob, 0, blob.length);
		} catch (IOException ex) {
			System.out.println("Failed to write to trace file: " + ex.getMessage());
		} finally {
			if (fos != null) try { fos.close(); } catch (Exception ex) { }
		}
	}

	/**
	 * The open stream is returned so that the caller can finish the same line and close it. It is
	 * null when output goes to System.out.
	 */
	static FileOutputStream traceEventHead(int id, DOE.Event reqEvent) {
		FileOutputStream fos = null;
		
		OutputStream os = System.out;
		if (traceFileName != null) {
			try {
				fos = new FileOutputStream(traceFileName, true);
				os = fos;
			} catch (FileNotFoundException ex) {
				System.out.println("Cannot open file for tracing: " + traceFileName
					+ ": " + ex.getMessage());
			}
		}
		StringBuffer buf = new StringBuffer();

		buf.append("[").append(id).append("] ");
		buf.append("id=").append(reqEvent.id());
		buf.append(", type=").append(reqEvent.type());
		
		try {
			byte[] blob = buf.toString().getBytes();
			os.write(blob, 0, blob.length);
		} catch (IOException ex) {
			System.out.println("Failed to write to trace file: " + ex.getMessage());
		}
		return fos;
	}

	static void tracePayload(FileOutputStream fos, DOE.Event reqEvent) {
		OutputStream os = System.out;
		if (fos != null)
			os = fos;

		StringBuffer buf = new StringBuffer();
		Object payload = reqEvent.payload();
		if (payload.getClass() == UserAuthenticationEvent.Request.class) {
			UserAuthenticationEvent.Request req = (UserAuthenticationEvent.Request)payload;
			buf.append(", userNode=").append(req.userNode);
			buf.append(", ipAddr=").append(req.ipAddr);
			buf.append(", checkExpire").append(req.hasPasswordExpired);
			buf.append(", logout=").append(req.logout);
			buf.append(", authData=");
			// Authentication data is traced only by its length, never by its content.
			if (req.authData == null)
				buf.append("null");
			else
				buf.append(req.authData.length).append("bytes");
		} else {
			buf.append(", payload ...");
		}
		
		try {
			buf.append("\n");
			byte[] blob = buf.toString().getBytes();
			os.write(blob, 0, blob.length);
		} catch (IOException ex) {
			System.out.println("Failed to write to trace file: " + ex.getMessage());
		}
	}
}
