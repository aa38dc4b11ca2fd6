/*
 * Implements Service by routing each call to one backend chosen from system properties: a remote
 * stub, a loopback server, an in-process Server, or any Service class named by the dal.use.server
 * property. The constructor settles that choice into the static useWhichServer, so the most
 * recently constructed proxy decides for every instance. Each forwarding method calls getServer
 * afresh. getServer reads the shared value, then lazily builds and caches the matching backend in
 * this instance's fields.
 */
package com.cisco.nm.dcm.dal.api;

import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.dal.common.DALException;
import com.cisco.nm.dcm.dal.common.DALResponse;
import com.cisco.nm.dcm.dal.common.DBHandle;
import com.cisco.nm.dcm.dal.common.DeviceAccessCredential;
import com.cisco.nm.dcm.dal.common.DeviceType;
import com.cisco.nm.dcm.dal.common.ProtocolType;
import com.cisco.nm.dcm.dal.server.Server;

import java.util.List;
import java.util.Map;

public class DALProxy implements Service
{
    public static String DAL_URN = "DALServer-1.0";
    /**
     * Name of the property whose value picks the backend; DAL_USE_LOOPBACK and DAL_USE_LOCAL are
     * read both as property names and as accepted values.
     */
    public static String DAL_USE_SERVER = "dal.use.server";
    public static String DAL_USE_REMOTE = "dal.use.remote";
    public static String DAL_USE_LOOPBACK = "dal.use.loopback";
    public static String DAL_USE_LOCAL = "dal.use.local";

    /******
     * By default, we are using Remote DAL from CS, user can set up 
     * System property to use the local DAL to be embedded in CS
     */
    public static String useWhichServer = DAL_USE_REMOTE;

    /**
     * Per-instance caches, one per backend kind, each null until getServer first picks that kind;
     * userDefined keeps the first class it built, even if useWhichServer later names another
     * class.
     */
    protected DALCTMStub dalRemote = null;    
    protected LoopbackServer loopbackServer = null;
    protected Server dalLocal = null;
    protected Service userDefined=null;

    public DALProxy()
    {
	// An explicit dal.use.server value wins; only when it is absent do the loopback and then the
	// local flags count, and only their presence matters, not their value, so -Ddal.use.loopback=0
	// still selects loopback.
	String whichOne = System.getProperty(DAL_USE_SERVER);
	//if you want to use the loop-backS server, use -Ddal.use.loopback=1
	if (whichOne == null && System.getProperty(DAL_USE_LOOPBACK) != null) {
	    whichOne = DAL_USE_LOOPBACK;
	    System.out.println("use DAL loopback server");
	}

	//if you want to use the local server, either -Ddal.use.server=dal.use.local
	//or -Ddal.use.local=1 can be used.
	if( whichOne == null && System.getProperty(DAL_USE_LOCAL) != null )
	{
	    whichOne = DAL_USE_LOCAL;
	    System.out.println("use local server direct call");
	}

	// With no property set, the static keeps its current value, which is remote unless an earlier
	// construction changed it.
	if (whichOne != null)
	    useWhichServer = whichOne;
    }
    
    public Service newService(String classname)throws DALException{
    	try{
    	    // A missing class, a class that is not a Service (the cast fails), or one without an
    	    // accessible no-arg constructor all land in the catch and become a DALException.
    	    Class serClass=this.getClass().forName(classname);
    		Service service=(Service)serClass.newInstance();
    		return service;
    	}catch(Exception ex){
    		System.out.println("cannot create the given service class:"+classname);
    		throw new DALException("cannot create the given service class:"+classname,ex);
    	}
    }
    public Service getServer()throws DALException{
    	Service service=null;
    	// Matching ignores case, and any value that matches none of the three selectors is taken
    	// as a class name.
    	if(useWhichServer.equalsIgnoreCase(DAL_USE_LOCAL)){
	    if (dalLocal == null) {
		dalLocal = new Server();
	    }
    		service=dalLocal;
    	}else if(useWhichServer.equalsIgnoreCase(DAL_USE_LOOPBACK)){
	    if (loopbackServer == null) {
		loopbackServer = new LoopbackServer();
	    }
	    service=loopbackServer;
    	}
    	else if(useWhichServer.equalsIgnoreCase(DAL_USE_REMOTE)){
	    if (dalRemote == null) {
		dalRemote = new DALCTMStub();
	    }
    		service=dalRemote;
    	}else{
    		if(userDefined==null){
    			userDefined=newService(useWhichServer);
    		}
    		service=userDefined;
    	}
    	return service;
    }

    /**
     * the interface for other services to call provisioning methods in DAL
     *
     */
    public DALResponse getDiagStatus( String query ) throws DALException {
	// Every forwarding method resolves the backend on each call, so a change to useWhichServer
	// takes effect on the next call, and a DALException from building a named class surfaces here.
	return getServer().getDiagStatus(query);
    }
    public DALResponse startIPDiscover(DBHandle configurationSetting) throws DALException
    {
	return getServer().startIPDiscover(configurationSetting);
    }
    public DALResponse stopIPDiscover() throws DALException
    {
	return getServer().stopIPDiscover();
    }
    public DALResponse discover ( String ipAddress, String targetName, 
	    DeviceType targetType, DBHandle targetHandle, 
	    DeviceAccessCredential deviceAccessCredential,
	    Map argument) 
	throws DALException {
	return getServer().discover(ipAddress, targetName, targetType, targetHandle, 
		deviceAccessCredential, argument);    

    }
    public DALResponse beginDeploy( String ipAddress, String targetName, 
	    DeviceType targetType, DBHandle targetHandle, 
	    DeviceAccessCredential deviceAccessCredential)  
	throws DALException {
	return getServer().beginDeploy(ipAddress, targetName, targetType, targetHandle, 
		deviceAccessCredential);
    }
    public DALResponse deploy(String sessionId, ConfigEntries configChange)
	throws DALException {
	return getServer().deploy(sessionId, configChange);
    }
    //programatically, when the call is come drictly to this library, we don't check for session
    public DALResponse deploy(String sessionId, List configChange) 
	throws DALException {
	return getServer().deploy(sessionId, configChange);
    }
    public DALResponse commitDeploy(String sessionId) throws 
	DALException{
	return getServer().commitDeploy(sessionId);
    }
    public DALResponse abortDeploy(String sessionId) throws 
	DALException
    {
	return getServer().abortDeploy(sessionId);
    }

    public DALResponse sendCLICommand(String ipAddress, String targetName, 
	    DeviceType targetType, DeviceAccessCredential deviceAccessCredential,
	    String cmds[], ProtocolType protocol, Map extraArgument)
	throws DALException {
	return getServer().sendCLICommand(ipAddress, targetName, targetType,
		deviceAccessCredential, cmds, protocol, extraArgument);
    }

    public DALResponse
    request(String command, 
	    Object argument, 
	    String ipAddress, 
	    String targetName, 
	    DeviceType targetType, 
	    DBHandle targetHandle, 
	    DeviceAccessCredential deviceAccessCredential)
    throws DALException{
	return getServer().request(command, argument, ipAddress, targetName, 
		targetType, targetHandle, deviceAccessCredential);
    }
}
