package com.cisco.nm.dcm.dal.api;

import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.dal.common.DALErrorCode;
import com.cisco.nm.dcm.dal.common.DALException;
import com.cisco.nm.dcm.dal.common.DALResponse;
import com.cisco.nm.dcm.dal.common.DBHandle;
import com.cisco.nm.dcm.dal.common.DeviceAccessCredential;
import com.cisco.nm.dcm.dal.common.DeviceType;
import com.cisco.nm.dcm.dal.common.ProtocolType;
import com.cisco.nm.xms.ctm.client.CTMClient;

import java.util.List;
import java.util.Map;

/**
 * Client-side stub that turns each Service call into a remote invocation through CTMClient against
 * DAL_URN. Every method follows one pattern: pack the parameters into an Object array in a fixed
 * order, invoke by method name, and cast the result to DALResponse.
 */
public class DALCTMStub implements Service
{
    /**
     * Must match the name under which the remote DAL service is registered, and must equal
     * DALProxy.DAL_URN; the two are separate fields and can drift apart.
     */
    static String DAL_URN = "DALServer-1.0";

    public DALCTMStub()
    {
    }

    //get status information for the CS
    public DALResponse getDiagStatus( String query ) throws DALException
    {
	String methodName = "getDiagStatus";
	try
	{
	    Object args[] = new Object[1];
	    args[0] = query;
	    // The method name string and the order of args must match the remote signature exactly;
	    // reordering or renaming here breaks the call on the far side without any compile-time
	    // error.
	    DALResponse response = (DALResponse) CTMClient.invoke(
		DAL_URN, methodName, args);
	    return response;
	}
	catch (DALException dal)
	{
	    // A DALException from the remote side is rethrown unchanged so its own error code reaches
	    // the caller instead of being masked as CTM_ERROR.
	    throw dal;
	}
	catch (Exception e)
	{
	    // Any other failure, including a ClassCastException when the result is not a DALResponse,
	    // is wrapped as CTM_ERROR. The message is the code's message, then "--", then the cause's
	    // message, which may read "null".
	    throw new DALException( 
		DALErrorCode.CTM_ERROR.getMessage() + "--" + e.getMessage(),
		DALErrorCode.CTM_ERROR, e);
	}
    }

    //start the ip discovery
    public DALResponse startIPDiscover(DBHandle configurationSetting) throws DALException
    {
	String methodName = "startIPDiscover";
	// A null configurationSetting is logged as an empty string but is still sent to the remote
	// side as null.
	System.out.println("start the IP Discovery configurationSetting=" +
		   (configurationSetting != null ? configurationSetting.toString() : ""));

	try
	{
	    Object args[] = new Object[1];
	    args[0] = configurationSetting;
	    Object res = CTMClient.invoke(DAL_URN, methodName, args);
	    return (DALResponse) res;
	}
	catch (DALException dal)
	{
	    throw dal;
	}
	catch (Exception e)
	{
	    throw new DALException( 
		DALErrorCode.CTM_ERROR.getMessage() + "--" + e.getMessage(),
		DALErrorCode.CTM_ERROR, e);
	}

    }

    //stop the ip dicovery
    public DALResponse stopIPDiscover() throws DALException
    {
	String methodName = "stopIPDiscover";
	System.out.println("stop the IP Discovery");
	try
	{
	    // An empty array, not null, is passed so that the remote call resolves to the no-argument
	    // method.
	    Object args[] = new Object[0];
	    Object res = CTMClient.invoke(DAL_URN, methodName, args);
	    return (DALResponse) res;
	}
	catch (DALException dal)
	{
	    throw dal;
	}
	catch (Exception e)
	{
	    throw new DALException( 
		DALErrorCode.CTM_ERROR.getMessage() + "--" + e.getMessage(),
		DALErrorCode.CTM_ERROR, e);
	}

    }


    /**
     * discover device information form the device
     *
     * @param ipAddress             IP address
     * @param targetName            targetName name
     * @param targetType            DeviceType basic type    
     * @param targetHandle          target handle is the reference to the device
     *                              in whatever repository information that keeps 
     *                              the state of the device
     * @param deviceAccessCredential        the credential used to access device
     */
    public DALResponse discover ( String ipAddress, String targetName, 
	    DeviceType targetType, DBHandle targetHandle, 
	    DeviceAccessCredential deviceAccessCredential,
	    Map argument) 
	throws DALException {

	String methodName = "discover";
	// This log line prints deviceAccessCredential through its toString, so whatever that method
	// exposes ends up on standard out.
	System.out.println(
	    "discover is called with parameters: ipAddress=" + ipAddress + ";" +
	    " targetName= " + targetName + ";" +
	    " targetType= " + targetType + ";" +
	    " targetHandle=" + targetHandle + ";" +
	    " deviceCredential=" + deviceAccessCredential + ";" +
	    " argument=" + argument);
	try
	{
	    // Six slots in signature order; argument, the last one, travels as the raw Map.
	    Object args[] = new Object[6];
	    args[0] = ipAddress;
	    args[1] = targetName;
	    args[2] = targetType;
	    args[3] = targetHandle;
	    args[4] = deviceAccessCredential;
	    args[5] = argument;
	    Object res = CTMClient.invoke(DAL_URN, methodName, args);
	    return (DALResponse) res;
	}
	catch (DALException dal)
	{
	    throw dal;
	}
	catch (Exception e)
	{
	    throw new DALException( 
		DALErrorCode.CTM_ERROR.getMessage() + "--" + e.getMessage(),
		DALErrorCode.CTM_ERROR, e);
	}
    }

    /***********************************************************************
     * The set of methods for deploying configuration to device. The deploy
     * operation will have following pattern:
     *
     *      1.beginDeploy --> 2.deploy --> 3.commitDeploy | abortDeploy
     *
     *************************************************************************/

    /**
     * the beginDeploy operation returns (succeeds) after the target device is switched to the 
     * state that it is ready to be configured
     *   
     * @param ipAddress             IP address
     * @param targetName            targetName name
     * @param targetType            DeviceType basic type    
     * @param targetHandle          target handle is the reference to the device
     *                              in whatever repository information that keeps 
     *                              the state of the device
     * @param deviceAccessCredential        the credential used to access device
     */
    public DALResponse beginDeploy( String ipAddress, String targetName, 
	    DeviceType targetType, DBHandle targetHandle, 
	    DeviceAccessCredential deviceAccessCredential)  
	throws DALException
    {
	String methodName = "beginDeploy";
	System.out.println(
	    "beginDeploy is called with parameters= ipAddress=" + ipAddress + ";" +
	    " targetName= " + targetName + ";" +
	    " targetType= " + targetType + ";" +
	    " targetHandle=" + targetHandle + ";" +
	    " deviceCredential=" + deviceAccessCredential);
	try
	{
	    Object args[] = new Object[5];
	    args[0] = ipAddress;
	    args[1] = targetName;
	    args[2] = targetType;
	    args[3] = targetHandle;
	    args[4] = deviceAccessCredential;
	    Object res = CTMClient.invoke(DAL_URN, methodName, args);
	    return (DALResponse) res;
	}
	catch (DALException dal)
	{
	    throw dal;
	}
	catch (Exception e)
	{
	    throw new DALException( 
		DALErrorCode.CTM_ERROR.getMessage() + "--" + e.getMessage(),
		DALErrorCode.CTM_ERROR, e);
	}
    }

    /**
     * deploy the configuration change to the device. The change should be applied 
     * to the running-configuration in order for the difference between running and 
     * start-up to get cleared.
     * 
     * @param sessionId             session ID is an identifier for the started deploy session
     *                              after beginDeploy is called.
     * @param configChange          ConfigurationEntries contains the difference of the 
     *                              configuration 
     */
    public DALResponse deploy(String sessionId, ConfigEntries configChange)
	throws DALException
    {
	// Both deploy overloads send the same method name; the remote side must tell them apart by the
	// runtime type of args[1].
	String methodName = "deploy";
	System.out.println(
	    "deploy is called with parameters: sesssionId=" + sessionId + ";" +
	    " configChange=" + configChange.toString(true));
	try
	{
	    Object args[] = new Object[2];
	    args[0] = sessionId;
	    args[1] = configChange;
	    Object res = CTMClient.invoke(DAL_URN, methodName, args);
	    return (DALResponse) res;
	}
	catch (DALException dal)
	{
	    throw dal;
	}
	catch (Exception e)
	{
	    throw new DALException( 
		DALErrorCode.CTM_ERROR.getMessage() + "--" + e.getMessage(),
		DALErrorCode.CTM_ERROR, e);
	}
    }

    /**
     * deploy the configuration change required to be sent to the device
     * in CLI format. The configChange should be a sequence of valid CLI 
     * commands. The caller is responsible for checking the result response
     * to see whether the command has been accepted by the device.
     * 
     * @param sessionId             session ID is an identifier for the started deploy session
     *                              after beginDeploy is called.
     * @param configChange          list of commands
     */
    public DALResponse deploy(String sessionId, List configChange) 
	throws DALException
    {
	String methodName = "deploy";
	System.out.println(
	    "deploy is called with parameters: sesssionId=" + sessionId + ";" +
	    " configChange=" + configChange.toString());
	try
	{
	    Object args[] = new Object[2];
	    args[0] = sessionId;
	    args[1] = configChange;
	    Object res = CTMClient.invoke(DAL_URN, methodName, args);
	    return (DALResponse) res;
	}
	catch (DALException dal)
	{
	    throw dal;
	}
	catch (Exception e)
	{
	    throw new DALException( 
		DALErrorCode.CTM_ERROR.getMessage() + "--" + e.getMessage(),
		DALErrorCode.CTM_ERROR, e);
	}
    }


    /**
     * commit the deploy - merge current running-configuration to the start-up
     * the route or operation will be render successful only if there is 
     * corresponding beginDeploy was successfully called before
     *
     */
    public DALResponse commitDeploy(String sessionId) 
	throws DALException
    {
	String methodName = "commitDeploy";
	System.out.println("commitDeploy is called with parameters: sesssionId=" + sessionId);
	try
	{
	    Object args[] = new Object[1];
	    args[0] = sessionId;
	    Object res = CTMClient.invoke(DAL_URN, methodName, args);
	    return (DALResponse) res;
	}
	catch (DALException dal)
	{
	    // This is the only method that also prints the stack trace before rethrowing; the
	    // exception it throws is the same as in the other methods.
	    System.out.println("dal exception");
	    dal.printStackTrace();
	    throw dal;
	}
	catch (Exception e)
	{
	    System.out.println("ctm exceptiion");
	    e.printStackTrace();
	    throw new DALException( 
		DALErrorCode.CTM_ERROR.getMessage() + "--" + e.getMessage(),
		DALErrorCode.CTM_ERROR, e);
	}
    }

    /* 
     * abort the deploy, it will revert current running-configure with the start-up configuration
     * the route or operation will be render successful only if there is 
     * corresponding beginDeploy was successfully called before
     *
     */
    public DALResponse abortDeploy(String sessionId)
	throws DALException
    {
	String methodName = "abortDeploy";
	System.out.println("abortDeploy is called with parameters: sesssionId=" + sessionId);
	try
	{
	    Object args[] = new Object[1];
	    args[0] = sessionId;
	    Object res = CTMClient.invoke(DAL_URN, methodName, args);
	    return (DALResponse) res;
	}
	catch (DALException dal)
	{
	    throw dal;
	}
	catch (Exception e)
	{
	    throw new DALException( 
		DALErrorCode.CTM_ERROR.getMessage() + "--" + e.getMessage(),
		DALErrorCode.CTM_ERROR, e);
	}
    }

    /**
     * send the given list of commands to the given device. The commands can be either 
     * the commands defined in DAL or CLI native commands. The caller of 
     * sendCLICommand has the responsibility to provide CLI commands in native form to 
     * be passed to the CLI channel.
     *
     * @param ipAddress             IP address
     * @param targetName            targetName name
     * @param targetType            DeviceType basic type    
     * @param deviceAccessCredential        the credential used to access device
     * @param cmds                  list of commands (String[])
     * @param protocol              ProtocolType may be null if no ProtocolType is 
     *                              given
     * @param extraArgument         extra Argument to be used to pass in some
     *                              extra information to the device. It can be null.
     */
    public DALResponse sendCLICommand(String ipAddress, String targetName, 
	    DeviceType targetType, DeviceAccessCredential deviceAccessCredential,
	    String cmds[], ProtocolType protocol, Map extraArgument)
	throws DALException
    {
	String methodName = "sendCLICommand";
	System.out.println(
	    "sendCommand is called with parameters= ipAddress=" + ipAddress + ";" +
	    " targetName= " + targetName + ";" +
	    " targetType= " + targetType + ";" +
	    " deviceCredential=" + deviceAccessCredential + ";" +
	    " cmds=" + cmds + ";" +
	    " protocol=" + (protocol != null ? (Object) protocol : "ssh/telnet") + ";" +
	    " extraArgument=" + extraArgument);

	try
	{
	    // Here the credential sits at index 3 and cmds at index 4, because there is no
	    // targetHandle parameter, unlike in discover and beginDeploy.
	    Object args[] = new Object[7];
	    args[0] = ipAddress;
	    args[1] = targetName;
	    args[2] = targetType;
	    args[3] = deviceAccessCredential;
	    args[4] = cmds;
	    args[5] = protocol;
	    args[6] = extraArgument;
	    Object res = CTMClient.invoke(DAL_URN, methodName, args);
	    return (DALResponse) res;
	}
	catch (DALException dal)
	{
	    throw dal;
	}
	catch (Exception e)
	{
	    throw new DALException( 
		DALErrorCode.CTM_ERROR.getMessage() + "--" + e.getMessage(),
		DALErrorCode.CTM_ERROR, e);
	}
    }

    /**
     * the interface for other services to call provisioning methods in DAL
     *
     */
    public DALResponse
    request(String command, 
	    Object argument, 
	    String ipAddress, 
	    String targetName, 
	    DeviceType targetType, 
	    DBHandle targetHandle, 
	    DeviceAccessCredential deviceAccessCredential) 
	throws DALException
    {
	String methodName = "request";
	try
	{
	    // Here command and argument come first, ahead of the device fields, following the request
	    // signature.
	    Object args[] = new Object[7];
	    args[0] = command;
	    args[1] = argument;
	    args[2] = ipAddress;
	    args[3] = targetName;
	    args[4] = targetType;
	    args[5] = targetHandle;
	    args[6] = deviceAccessCredential;
	    Object res = CTMClient.invoke(DAL_URN, methodName, args);
	    return (DALResponse) res;
	}
	catch (DALException dal)
	{
	    throw dal;
	}
	catch (Exception e)
	{
	    throw new DALException( 
		DALErrorCode.CTM_ERROR.getMessage() + "--" + e.getMessage(),
		DALErrorCode.CTM_ERROR, e);
	}
    }
}
