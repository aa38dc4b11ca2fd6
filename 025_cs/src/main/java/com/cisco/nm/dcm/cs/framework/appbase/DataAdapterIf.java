package com.cisco.nm.dcm.cs.framework.appbase;

import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.platform.doe.DOE;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;

import java.io.Serializable;
import java.util.Properties;

/**
 * An asynchronous application writer will typically use this API
 * to write a data adapter. A data adapter is the hook that attaches
 * an application to the DCM model.
 */
public interface DataAdapterIf {
	
	/**
	 * Delimiter for the host form factor service.
	 */
	public static final char HOST_DELIM = ':';

    /**
     * The methods below are implemented by each adapter. The constants at the end are the shared
     * codes their int parameters and results use.
     */
    public String getApplicationType();

    //
    // Below are methods related to security
    //

    //
    // Authentication and authorization-related methods
    //

    public String login(String entity, String password, String organization, String domain,
        boolean forced);
    
    /**
     * Sets the session user from credentials and returns whether it was accepted.
     */
    public boolean setUser(String entity, String password, String organization, String domain);
    
    /**
     * Same as setUser, but the name says password expiry is not checked.
     */
    public boolean setUserNoExpireCheck(String entity, String password, String organization, String domain);
    
	public String getUserHome();
	
	public void setUserSecInfo(SecInfo userInfo);
	
	public SecInfo getUserSecInfo();
	
	public String getUserName();
	
	public String getUserOrganization();
	
	/**
	 * Returns an int. The codes it takes are not defined in this interface.
	 */
	public int setCmdMode(int mode);
	
	public DataSet getRole(String domain) throws DataAdapterException;
	
	public int getTaskPermission(String task) throws DataAdapterException;
	
	/**
	 * The getAll flag and the meaning of the returned int are left to the implementation.
	 */
	public int getPermission(String path, String type, String attribute, boolean getAll) throws DataAdapterException;
	
	public int getPermission(String path, String type, String attribute, String value, boolean getAll) throws DataAdapterException;	

    /**
     * These take an object path and report whether the current user holds that permission kind on
     * it.
     */
    public boolean hasQueryPermission(String obj);

    public boolean hasConfigurePermission(String obj);
    
    public boolean hasActionPermission(String obj);

    public boolean hasDebugPermission(String obj);


	//
	// Below are methods related to user profiles
	//
	
	public boolean saveUserProfile(String key, Serializable data);
	
	/**
	 * Returns what saveUserProfile stored under the same key. Because it is typed Object, callers
	 * must cast.
	 */
	public Object loadUserProfile(String key);
	
	//
	// Below are methods related to user preference
	//
	public Properties getUserPreference();
	
	public void showMessage(String msg);

    //
    // Below are methods related to query, optimization, and update
    // configuration for devices and services
    //
    
    /**
     * List the children node names.
     */
    public String[] listChildNodes(String nodeName);
    
    /**
     * Reports only whether the node exists. It does not say whether the user can see it.
     */
    public boolean checkNodeExist(String nodeName);
    
    /**
     * Throws ObjectNotExist rather than returning null when the node is missing.
     */
    public MDMObject changeNode(String nodeName) throws DataAdapterException.ObjectNotExist;
  
    /**
     * Create a node with the specified name and parent.
     * User has to hold the configuration write lock.
     * 
     * @param parent node name
     * @param name of the node to be created
     * @return true if successful
     */
    
    public boolean createNode(String parent, String node);
    
    /**
     * Delete a node with the specified name and parent.
     * User has to hold the configuration write lock.
     * By default any children nodes under the specified node will be deleted.
     * 
     * @param parent node name
     * @param name of the node to be deleted
     * @return true if successful
     */
    
    public boolean deleteNode(String parent, String node);
    
    /**
     * Both return metadata for the node. loginVSM can also report a message through retMsg.
     */
    public MDMObject loginVR(String nodeName, String nodeType);
    
    public MDMObject loginVSM(String nodeName, String serviceName, StringBuffer retMsg);
    
    /**
     * Overloads select metadata by type, by explicit version, or with a message buffer. The
     * boolean form controls whether a version number is included.
     */
    public MDMObject getMetaData(String nodeName, String type);
    
    public MDMObject getMetaData(String nodeName, String type, String versionNumber);
    
    public MDMObject getMetaData(String nodeName, String type, StringBuffer retMsg);
    
    public MDMObject getMetaData(String nodeName, boolean includeVersionNumber);
    
    /**
     * Resolves a name and type to an id string.
     */
    public String getRmoId(String name, String type);
    
    /**
     * Get the view node type.
     * @param nodeName
     * @return one of the values NON_VIEW_NODE, VIEW_CONTAINER_NODE,
     *         VIEW_LINK_NODE
     */
    
    public int getViewNodeType(String nodeName);
    
    /**
     * Get the service node type.
     * @param nodeName
     * @return one of the values NON_SVC_NODE, VSM_CONTAINER_NODE,
     *         VSM_NODE, SVC_NODE
     */
    
    public int getSvcNodeType(String nodeName);
    
    /**
     * Get the service node type for a given service check point/schedule.
     * @param nodeName, meta name
     * @param target, service check point/schedule
     * @return one of the values NON_SVC_NODE, VSM_CONTAINER_NODE,
     *         VSM_NODE, SVC_NODE
     */
    
    public int getSvcNodeType(String nodeName, String target);
    
    //
    // Below are methods related to password management
    //
    
    /**
     * Change the password.
     */
    public void changeUserPwd(String user, String oldPassword, String newPassword, String organization, boolean isObfuscated) throws DataAdapterException;

    /**
     * The domain overload narrows the check to one domain.
     */
    public boolean hasPwdExpired(String user, String organization) throws DataAdapterException;

    public boolean hasPwdExpired(String user, String organization, String domain) throws DataAdapterException;

    //
    // Below are methods related to query, optimization, and update
    // configuration for devices and services
    //

    /**
     * Execute a command via the DOE manager.
     * @param destination
     * @param command
     * @param arg
     * @param data
     * @return true for success and false for failure
     */
    public boolean execCommand(String destination, String command, String arg, DataSet data);

    /**
     * Send a request to a destination to query data. If the destination is not
     * a proxy, then the destination must have the appropriate request event
     * handler and return the response. The method is synchronous.
     * @param destination
     * @param command
     * @param arg
     * @param data
     * @return the response. null if failure.
     * @throws DataAdapterException
     */
    public DataSet request(String destination, String command, String arg, DataSet data) throws DataAdapterException;

    /**
     * Send a request to a destination to query data. If the destination is not
     * a proxy, then the destination must have the appropriate request event
     * handler and return the response. The method is synchronous.
     * @param destination
     * @param command
     * @param arg
     * @param data
     * @param qualifier
     * @return the response. null if failure.
     * @throws DataAdapterException
     */
    public DataSet request(String destination, String command, String arg, DataSet data, String qualifier)
        throws DataAdapterException;

    /**
     * Send a request to a destination to query data. If the destination is not
     * a proxy, then the destination must have the appropriate request event
     * handler and return the response. The method is synchronous.
     * @param destination
     * @param command
     * @param arg
     * @param data
     * @param qualifier
     * @param rtimeout
     * @param waitPeriod
     * @return the response. null if failure.
     * @throws DataAdapterException
     */
    public DataSet request(
        String destination, String command, String arg, 
        DataSet data, String qualifier, String rtimeout, int waitPeriod)
        throws DataAdapterException;

    /**
     * Send a request to a destination to query data. If the destination is not
     * a proxy, then the destination must have the appropriate request event
     * handler and return the response. The method is synchronous.
     * @param destination
     * @param command
     * @param arg
     * @param data
     * @param updateId
     * @param qualifier
     * @return the response. null if failure.
     * @throws DataAdapterException
     */
    public DataSet request(
        String destination, String command, String arg, 
        DataSet data, String updateId, String qualifier)
        throws DataAdapterException;

    /**
     * Publish an event. This is used by broadcast-style event subscription.
     * @param destination
     * @param eventType
     * @param data
     * @throws DataAdapterException in case of failed publication
     */
    public void publishEvent(String destination, String eventType, Serializable data) throws DataAdapterException;
    
    /**
     * Subscribe to an event. This is to be used by broadcast-style event
     * subscription.
     * @param source
     * @param eventType
     * @param data
     * @return the subscription
     * @throws DataAdapterException in case of failed subscription
     */
    public Object subscribe(String source, String eventType, DOE.EventListener data)
        throws DataAdapterException;

    /**
     * Unsubscribe to an event. This is to be used by broadcast-style event
     * subscription.
     * @param subscription
     * @return true if successful, false if failed (i.e. invalid subscription)
     */
    public boolean unsubscribe(Object subscription);

    /**
     * Start config for a particular service instance.
     * @param id
     * @param flag
     * @return true for success, false for failure
     */
    public boolean config(String id, int flag);

    /**
     * Check if config for a particular service instance is in progress.
     * @param id
     * @return true if config is in progress
     */
    public boolean isConfigStarted(String id);

    /**
     * Start config for a particular service instance.
     * @param id
     * @param flag
     * @param updateId
     * @return true for success, false for failure
     */
    public boolean config(String id, int flag, String updateId);

    /**
     * Start config for a particular service instance.
     * @param id
     * @param flag
     * @param updateId
     * @param updateInfo
     * @return true for success, false for failure
     */
    public boolean config(String id, int flag, String updateId, String updateInfo);


    /**
     * Reset a particular service instance as a result of any error.
     * @param viewNodeId
     * @return true for success, false for failure
     */
    public boolean resetConfig(String viewNodeId, String updateId, String updateInfo);

    /**
     * Update a table in the configuration.
     * @param id
     * @param action
     * @param updateId
     * @param table
     * @return true if success, false if failure
     */
    public boolean configTable(String id, int action, String updateId, DataSet table);

    /**
     * Update a table in the configuration.
     * @param id
     * @param action
     * @param updateId
     * @param table
     * @param oid
     * @return true if success, false if failure
     */
    public boolean configTable(String id, int action, String updateId, DataSet table,
        int oid);

    /**
     * Set config attributes for a particular config ID
     * @param id
     * @param attributes
     * @return true if success, false if failure
     */
    public boolean configSetAttr(String id, DataSet attributes);

    /**
     * Set config attributes for a particular config ID
     * @param id
     * @param attributes
     * @param oid
     * @return true if success, false if failure
     */
    public boolean configSetAttr(String id, DataSet attributes,
        int oid);

    /**
     * updateId and qualifier have the same roles as in the request overloads.
     */
    public DataSet configGetAttr(String id, String updateId, String qualifier);

    /**
     * Shows the pending configuration for an update id.
     */
    public DataSet showNewConfig(String id, String updateId, String qualifier);

    //
    // The methods below are related to naming and index services.
    //

    /**
     * Query index table with an IP Address
     * 
     * @param ip
     * @return the response. null if failure.
     * @throws Exception
     */
    public DataTable indexTableQuery(String ip) throws Exception;

    /**
     * Query index table with an IP Address
     * 
     * @param ip
     * @param tag
     * @return the response. null if failure.
     * @throws Exception
     */
    public DataTable indexTableQuery(String ip, String tag)
        throws Exception;

    /**
     * The array form resolves several ids in one call.
     */
    public String idToNameQuery(String id)
        throws Exception;

    public String[] idToNameQuery(String[] ids)
        throws Exception;
    
    /**
     * Different types of logging
     */
    public void info(String msg);
    /**
     * Each level logs a message string at that severity.
     */
    public void warning(String msg);
    public void error(String msg);
    public void debug(String msg);
    public void verbose(String msg);

    
    public static final int NON_VIEW_NODE = 0;
    public static final int VIEW_CONTAINER_NODE = 1;
    public static final int VIEW_LINK_NODE = 2;
    
    public static final int NON_SVC_NODE = 3;
    public static final int VSM_CONTAINER_NODE = 4;
    public static final int VSM_NODE = 5;
    public static final int SVC_NODE = 6;
    
    public static final int CONFIG_START = 1;
    public static final int CONFIG_FORCE_START = 2;
    public static final int CONFIG_EXIT = 3;
    public static final int CONFIG_COMMIT = 3;
    public static final int CONFIG_CANCEL = 4;
    public static final int CONFIG_SAVE = 6;
    public static final int CONFIG_UPGRADE_START = 7;
    public static final int CONFIG_UPGRADE_EXIT = 8;
    public static final int CONFIG_UPGRADE_COMMIT = 8;
    public static final int CONFIG_UPGRADE_CANCEL = 9;
    
    public static final int CONFIG_TABLE_UPDATE_ROW = 0;
    public static final int CONFIG_TABLE_DELETE_ROW = 1;
    public static final int CONFIG_TABLE_DELETE_ALL = 2;

}
