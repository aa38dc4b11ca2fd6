/*
 * Implements Service by passing every call to one in-process Server that each instance creates on
 * first use. Two static fields, a default target handle and a skip flag, are shared by all
 * instances through static accessors. A handle stored before beginDeploy fills in for a null
 * handle in beginDeploy only. It can come from the setters or from the dbid system property read
 * at construction. Discover and request pass their handle through exactly as given.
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

public class InterceptorProxy implements Service
{
    /* 
     * Forwards every call to a local Server. The only difference is
     * that beginDeploy uses the stored targetHandle (set from the
     * "dbid" system property or the setters) when none is given.
     */ 

    protected Server dalLocal = null;

    /**
     * Static, so one stored handle serves every instance and thread; any setter call, or a later
     * construction with dbid set, replaces it for all.
     */
    public static DBHandle targetHandle = null;
    /**
     * Static flag shared by all instances, false until setSkipBeginDeploy changes it.
     */
    public static boolean skipBeginDeploy = false;

    public static DBHandle getTargetHandle() {
        return targetHandle;
    }
    public static void setTargetHandle( DBHandle handle )
    {
        targetHandle = handle;
    }
    public static void setTargetHandleByString( String dbid )
    {
        // The field is reassigned before parsing, so a non-numeric string throws
        // NumberFormatException and leaves a fresh DBHandle, whose key was never set, in place of
        // the previous one.
        targetHandle = new DBHandle();
        targetHandle.setKey( Long.parseLong( dbid ) );
    }

    public static boolean getSkipBeginDeploy()
    {
        return skipBeginDeploy;
    }
    public static void setSkipBeginDeploy( boolean skip )
    {
        skipBeginDeploy = skip;
    }

    public InterceptorProxy()
    {
        // An unset dbid leaves whatever handle is already stored, such as one from an earlier
        // setTargetHandle call; a non-numeric dbid makes the constructor throw
        // NumberFormatException.
        if( System.getProperty("dbid") != null )
        {
	    setTargetHandleByString( System.getProperty("dbid") );
        }
    }

    public Service getServer()throws DALException
    {
	// Built once per proxy and reused for every later call; there is no selector, so this class
	// always talks to the local Server.
	if (dalLocal == null) {
	    dalLocal = new Server();
	}
	return dalLocal;
    }

    /**
     * the interface for other services to call provisioning methods in DAL
     *
     */
    public DALResponse getDiagStatus( String query ) throws DALException {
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

        //if the targetHandle is given (not null), use it. If not, then 
        //use the stored one
        if( null != InterceptorProxy.targetHandle
                && null == targetHandle )
        {
            // The parameter shadows the static field, hence the class-qualified name. Example:
            // with -Ddbid=42 and a null handle argument, the Server receives a handle keyed 42. A
            // non-null argument always wins, and with nothing stored, null is passed on.
            targetHandle = InterceptorProxy.targetHandle;
        } 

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
