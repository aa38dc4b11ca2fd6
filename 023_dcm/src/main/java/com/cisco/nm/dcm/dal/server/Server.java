/*
 * Starts the DAL server process and serves its remote API. The constructor loads a chain of
 * property files and the services named by dal.service.conf, then publishes the instance through
 * CTMServer, registers it as an MBean and opens the rotating audit log. Each API method logs its
 * arguments, then either wraps the call in a Worker subclass and runs execute() or calls a handler
 * directly. fixHttpPortAndTargetType and fixCat6kAccessMechanism store per-device settings as JVM
 * system properties keyed by IP address, so every caller in the process sees the last value
 * written for that address.
 */
package com.cisco.nm.dcm.dal.server;

import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.service.ServiceController2;
import com.cisco.nm.dcm.cs.platform.service.ServiceException;
import com.cisco.nm.dcm.cs.platform.sysinfo.SysInfo;
import com.cisco.nm.dcm.cs.platform.system.JVM;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;
import com.cisco.nm.dcm.dal.api.Service;
import com.cisco.nm.dcm.dal.common.DALException;
import com.cisco.nm.dcm.dal.common.DALResponse;
import com.cisco.nm.dcm.dal.common.DBHandle;
import com.cisco.nm.dcm.dal.common.DeviceAccessCredential;
import com.cisco.nm.dcm.dal.common.DeviceType;
import com.cisco.nm.dcm.dal.common.ProtocolType;
import com.cisco.nm.util.RotationLog;
import com.cisco.nm.xms.ctm.server.CTMServer;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.util.List;
import java.util.Map;

import javax.management.MBeanServer;
import javax.management.ObjectName;

/**
 * DAL Server implementation
 *
 */
public class Server implements Service, ServerMBean {

	/**
	 * Name passed to CTMServer.publish in startServiceConnector.
	 */
	public static String DAL_SERVER_URL = "DALServer-1.0";
	/**
	 * Shared helper whose top(null) output answers the "DAL thread-dump" diagnostic query.
	 */
	public static JVM jvm = new JVM();
	/**
	 * Stays null until the constructor's last steps, so writeLog calls made before then write
	 * nothing.
	 */
	public static RotationLog auditLog;

	public static Logger logger = Logger.getLogger(Server.class);

	public Server() {

        // init runs first so properties and services are in place before the instance is
        // published.
        init();
        // start service connector and publish this server url
		startServiceConnector();
		MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
		try {
			// A failed registration is only logged and startup continues. A second Server in the
			// same JVM would reuse this ObjectName and fail to register.
			mbs.registerMBean(this, new ObjectName("dal:name=dalserver"));
		} catch (Exception e) {
			logger.info("register mbean fails");
			e.printStackTrace();
		}

        auditLog = new RotationLog("dcm-dal.log");
        auditLog.setMaxBackupIndex(2);
	}

    /**
     * Loads property files in a fixed order: system, build, pre-cs, cs-config, cs, then dal. A
     * missing build, pre-cs or cs-config file is tolerated, with a stderr note only for build.
     * Other IO errors print a stack trace and loading goes on. Only a failure on dal.properties
     * ends init early, and then no services are loaded.
     */
    private void init() {
        final String SYSTEM_PROPERTIES = "system.properties";

        try {
            PropertyManager pm = PropertyManager.create();
            pm.loadProperties(SYSTEM_PROPERTIES);
            // Only what this PropertyManager holds at this point is copied into JVM system
            // properties; the files loaded below are not copied.
            System.getProperties().putAll(pm.getProperties());
        } catch (IOException e) {
            e.printStackTrace();
        }

        final String BUILD_PROPERTIES = "build.properties";

        try {
            PropertyManager.getInstance().loadProperties(BUILD_PROPERTIES);
        } catch (FileNotFoundException e) {
            System.err.println("Non-fatal (for now) Error: " + e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
        }

        final String PRE_CS_PROPERTIES = "pre-cs.properties";

        try {
            PropertyManager.getInstance().loadProperties(PRE_CS_PROPERTIES);
        } catch (FileNotFoundException e) {
            // a missing file is ignored
        } catch (IOException e) {
            e.printStackTrace();
        }

        final String CS_CONFIG_PROPERTIES = "cs-config.properties";

        try {
            PropertyManager.getInstance().loadProperties(CS_CONFIG_PROPERTIES);
        } catch (FileNotFoundException e) {
            // a missing file is ignored
        } catch (IOException e) {
            e.printStackTrace();
        }

        final String CS_PROPERTIES = "cs.properties";

        try {
            PropertyManager.getInstance().loadProperties(CS_PROPERTIES);
        } catch (IOException e) {
            e.printStackTrace();
        }

        String propFile = "dal.properties";
        PropertyManager pm = PropertyManager.getInstance();
        try {
            pm.loadProperties(propFile);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        String mletFile = pm.getProperty("dal.service.conf");
        ServiceController2 sc = new ServiceController2();
        try {
            // A service loading failure is printed and ignored, and the constructor still
            // publishes the server.
            sc.loadServices(mletFile);
        } catch (ServiceException e) {
            e.printStackTrace();
        }
    }

	/**
	 * startServiceConnector()
	 * create service endpoint for DAL service
	 *
	 */
	protected void startServiceConnector() {
		CTMServer.publish(DAL_SERVER_URL, this);
	}

    //diagnostic info
    public DALResponse getDiagStatus(String query) throws DALException
    {
        // Answers only four exact query strings. Anything else, including null, leaves diag null
        // and yields "Diagnostic data is not available". Any Throwable while collecting data
        // becomes a shortened stack trace in the response instead of an exception, so the response
        // always carries a String.
        logger.info("getDiagStatus is called. query="+query);

        DALResponse response = new DALResponse();
        String diag = null;

        try
        {
            // TO DO: parse query.
            if ( "DAL thread-dump".equals(query) )
            {
                diag = jvm.top(null); // TO DO: get thread dump programatically.
            }
            else if ( "DAL process-info".equals(query) )
            {
                SysInfo si = new SysInfo();
                diag = ""+si.getProcessInfo().toString();
            }
            else if ( "DAL cisco-properties".equals( query) )
            {
                diag = Converter.hashtableToString(PropertyManager.getInstance().getProperties());
            }
            else if ( "DAL system-properties".equals( query) )
            {
                diag = Converter.hashtableToString(System.getProperties());
            }
        }
        catch (Throwable th)
        {
            diag = "getDiagStatus() - ex: "+Converter.stackTraceToString(th, 800);
        }

        if ( diag == null) // if not yet have the data, show 'not available'
        {
            diag = "Diagnostic data is not available";
        }

        response.setData(diag);
        response.setDataType("java.lang.String");

        return response;
    }

	/* ++++ Start IP discovery ++++ */
	public DALResponse startIPDiscover(DBHandle configurationSetting) throws DALException {
		logger.info("startIPDiscover configurationSetting="+((configurationSetting!=null)?configurationSetting.toString():""));
		// Both IP discovery calls are also reachable through ServerMBean and go straight to
		// IPDiscoverHandler without a Worker.
		return IPDiscoverHandler.startIPDiscover(configurationSetting);
	}

	public DALResponse stopIPDiscover() throws DALException {
		logger.info("stopIPDiscover ");
		return IPDiscoverHandler.stopIPDiscover();
	}
	/* ---- End IP discovery ---- */

	/* ++++ discover method ++++ */
	public DALResponse discover(String ipAddress, String targetName,
			DeviceType targetType, DBHandle targetHandle,
			DeviceAccessCredential deviceAccessCredential, Map argument)
	throws DALException {
		// Credentials are logged through describeCredential, which leaves out the password.
		logger.info("discover is called with parameters: " +
				"ipAddress=" + ipAddress + ";" +
				" targetName= " + targetName + ";" +
				" targetType= " + targetType + ";" +
				" targetHandle=" + targetHandle + ";" +
				" deviceCredential=" + describeCredential(deviceAccessCredential) + ";" +
				" argument=" + argument);

		// Check for empty username or password and set it to nousername | nopassword
		if (deviceAccessCredential != null) {
			// Null fields get the placeholders "nousername" and "nopassword", and the change is
			// made on the caller's own credential object. A null credential is passed on as null.
			// Only discover and request do this; beginDeploy and sendCLICommand pass credentials
			// as given.
			if (deviceAccessCredential.getUsername() == null) {
				deviceAccessCredential.setUsername("nousername");
			}
			if (deviceAccessCredential.getPassword() == null) {
				deviceAccessCredential.setPassword("nopassword");
			}
		}

		Worker discoverWorker = new DiscoverWorker(ipAddress, targetName, targetType,
				targetHandle, deviceAccessCredential, argument);
		return discoverWorker.execute();
	}
	/* ---- end discover method ---- */

	/* ++++ Deploy methods ++++ */

	/* ++++ beginDeploy method ++++ */
	public DALResponse beginDeploy(String ipAddress, String targetName,
			DeviceType targetType, DBHandle targetHandle,
			DeviceAccessCredential deviceAccessCredential)
	throws DALException {
		logger.info("beginDeploy is called with parameters= " +
				"ipAddress=" + ipAddress + ";" +
				" targetName= " + targetName + ";" +
				" targetType= " + targetType + ";" +
				" targetHandle=" + targetHandle + ";" +
				" deviceCredential=" + describeCredential(deviceAccessCredential));
		Worker beginDeployWorker = new BeginDeployWorker(ipAddress, targetName,
				targetType, targetHandle, deviceAccessCredential);

		return beginDeployWorker.execute();
	}
	/* ---- end beginDeploy method ---- */

	/* ++++ deploy method, with ConfigEntries as parameter. ++++ */
	public DALResponse deploy(String sessionId,
			ConfigEntries configChange) throws DALException {
		// configChange must be non-null here because it is logged before any use; the same holds
		// for the List overload below.
		logger.info("deploy is called with parameters: " +
				"sesssionId=" + sessionId + ";" +
				" configChange=" + configChange.toString(true));
		// This ConfigEntries overload runs through DeployWorker, while the List overload calls
		// DeployHandler.deploy directly without a Worker.
		Worker deployWorker = new DeployWorker (sessionId, configChange);
		return deployWorker.execute();
	}
	/* ---- end deploy method ---- */

	/* ++++ deploy method, with List as parameter ++++ */
	public DALResponse deploy(String sessionId, List configChange)
	throws DALException {
		logger.info("deploy is called with parameters: " +
				"sesssionId=" + sessionId + ";" +
				" configChange=" + configChange.toString());
		return DeployHandler.deploy(sessionId, configChange);
	}
	/* ---- end deploy method ---- */

	/* ++++ commitDeploy method ++++ */
	public DALResponse commitDeploy(String sessionId) throws DALException {
		logger.info("commitDeploy is called with parameters: " +
				"sesssionId=" + sessionId);
		// The commit worker gets only the session id; no device data is passed at this step.
		Worker commitDeployWorker = new CommitDeployWorker (sessionId);
		return commitDeployWorker.execute();
	}
	/* ---- end commitDeploy method ---- */

	/* ++++ abortDeploy method ++++ */
	public DALResponse abortDeploy(String sessionId) throws DALException {
		logger.info("abortDeploy is called with parameters: " +
				"sesssionId=" + sessionId);
		// TODO - not implemented
		return new DALResponse();
	}
	/* ---- end abortDeploy method ---- */

	/* ---- end deploy methods ---- */

	/* ++++ sendCLICommand method ++++ */
	public DALResponse sendCLICommand(String ipAddress, String targetName,
			DeviceType targetType, DeviceAccessCredential deviceAccessCredential,
			String[] cmds, ProtocolType protocol, Map extraArgument)
	throws DALException {
		final String methodName = "sendCLICommand";
		logger.info("sendCommand is called with parameters= " +
				"ipAddress=" + ipAddress + ";" +
				" targetName= " + targetName + ";" +
				" targetType= " + targetType + ";" +
				" deviceCredential=" + describeCredential(deviceAccessCredential) + ";" +
				" cmds=" + cmds + ";" +
				" protocol=" + (protocol!=null?protocol:"ssh/telnet") + ";" +
				" extraArgument=" + extraArgument);
		// resolve the exact device type and HTTP port before dispatching
		targetType = fixHttpPortAndTargetType(ipAddress, targetType, null);
		// Unlike request, which leaves these two steps to RequestWorker.doIt, this method does
		// them itself. Because it passes a null handle, the type is never refined from an OS
		// lookup; only the HTTP port and protocol properties are set.
		fixCat6kAccessMechanism(ipAddress, targetType, deviceAccessCredential);
		return DeployHandler.sendCLICommand(ipAddress, targetName,
				targetType, deviceAccessCredential, cmds, protocol, extraArgument);
	}
	/* ---- end sendCLICommand method ---- */

	/* ++++ request method for non-CLICommand requests ++++ */
	public DALResponse request(final String command, final Object argument,
			final String ipAddress, final String targetName,
			final DeviceType targetType, final DBHandle targetHandle,
			DeviceAccessCredential deviceAccessCredential)
	throws DALException {
		logger.debug("request is called with parameters= " +
				"command=" + command + ";" +
				" argument=" + ((argument!=null?argument:"null")) + ";" +
				" ipAddress=" + ipAddress + ";" +
				" targetName= " + targetName + ";" +
				" targetType= " + targetType + ";" +
				" deviceCredential=" + describeCredential(deviceAccessCredential));

		// Check for empty username or password and set it to nousername | nopassword
		if (deviceAccessCredential != null) {
			if (deviceAccessCredential.getUsername() == null) {
				deviceAccessCredential.setUsername("nousername");
			}
			if (deviceAccessCredential.getPassword() == null) {
				deviceAccessCredential.setPassword("nopassword");
			}
		}

		// targetType is passed on as received; refinement and port and protocol setup happen in
		// RequestWorker.doIt.
		Worker worker = new RequestWorker(command, argument, ipAddress, targetName,
				targetType, targetHandle, deviceAccessCredential);
		return worker.execute();
	}
	/* ---- end request method for non-CLICommand requests ---- */

    public static void fixCat6kAccessMechanism(String ip, DeviceType targetType,
            DeviceAccessCredential access) {
        // Acts only on CAT6K, CSM, and TRINITY_VIRTUAL_CONTEXT with both slot number and next
        // level set, and for these access must be non-null. Any other type leaves an earlier
        // "<ip>.protocol" value in place.
        if (targetType == DeviceType.CAT6K || targetType == DeviceType.CSM ||
                (targetType == DeviceType.TRINITY_VIRTUAL_CONTEXT
                 && access.getSlotNumber() != null && access.getNextLevel() != null)) {
            // TELNET selects "telnet"; a null or any other protocol selects "ssh2", so HTTPS
            // credentials on these types still get "ssh2".
            if (access.getProtocol() != null && access.getProtocol() == ProtocolType.TELNET) {
                System.setProperty(ip + ".protocol", "telnet");
            } else {
                System.setProperty(ip + ".protocol", "ssh2");
            }
        }
    }


    /* For TRINITY_BLADE and TRINITY_VIRTUAL_CONTEXT the device type is refined from the
     * OS type found for targetHandle, unless dal.exact-type-is-provided is "true".
     * The HTTP port is then set to 10443 for the ACE 4710 family and to 443 otherwise. */

	public static DeviceType fixHttpPortAndTargetType (String  ipAddress,
			DeviceType targetType, DBHandle targetHandle)
	{
		DeviceType deviceType = targetType;
		// A null type returns at once, before any HTTP port property is written.
		if(deviceType == null)
			return deviceType;
        if (targetType == DeviceType.TRINITY_BLADE
            || targetType == DeviceType.TRINITY_VIRTUAL_CONTEXT) {
            PropertyManager pm = PropertyManager.getInstance();
            String exactTypeIsProvided = pm.getProperty("dal.exact-type-is-provided");
            // This early return also skips the port assignment below, leaving whatever
            // "<ip>.httpPortNumber" held before.
            if (exactTypeIsProvided != null && exactTypeIsProvided.equalsIgnoreCase("true")) {
                //don't change the deviceType if exact type is provided
                return deviceType;
            }
			// With no handle, or no OS type found for it, the given type is kept and the port is
			// chosen from that type.
			if (targetHandle != null) {
				String osType = DiceServer.getOsType(deviceType,
						targetHandle.toString());
				if (osType != null) {
					deviceType = DeviceType.fixDeviceType(deviceType, osType);
				}
			}
		}

		if (deviceType != null && DeviceType.isACE4710Family(deviceType)) {
			System.setProperty(ipAddress + ".httpPortNumber", "10443");
		} else {
			System.setProperty(ipAddress + ".httpPortNumber", "443");
		}
		return deviceType;
	}

	/**
	 * Only username and protocol are included, so the log lines built from this carry no password.
	 */
	private static String describeCredential(DeviceAccessCredential credential) {
		if (credential == null) {
			return "null";
		}
		return "username=" + credential.getUsername() + ",protocol=" + credential.getProtocol();
	}

	// writes to a separate log file dcm-dal.log
    static public synchronized void writeLog(String message) {
        // Calls are serialised on the Server class, and each message gets a trailing newline.
        if (auditLog != null) {
        	auditLog.write(message + "\n");
        }
    }
	
	/**
	 * Constructing Server performs the whole startup sequence; main does nothing after it.
	 */
	public static void main(String[] args) {
		logger.info("Starting DAL server");
		// instantiate Server object to get things started
		new Server();
	}
}
