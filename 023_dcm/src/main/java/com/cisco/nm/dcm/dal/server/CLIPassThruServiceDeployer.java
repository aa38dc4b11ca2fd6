/*
 * Sends a list of CLI commands to one device and returns each command's output as one element of a
 * string array. The constructors set the transport type, the platform and an optional blade slot
 * with its next-level login. `execute` rejects a null argument and then calls `deliver`. `deliver`
 * builds a new `CmdDelivery`, switches it to the blade when slot and blade login are known, sets
 * the timeout, and sends the commands one at a time. `main` is a command-line driver that builds
 * the credentials from its arguments and prints each result.
 */
package com.cisco.nm.dcm.dal.server;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.common.DALCLIDeliveryException;
import com.cisco.nm.dcm.dal.common.DALErrorCode;
import com.cisco.nm.dcm.dal.common.DALException;
import com.cisco.nm.dcm.dal.common.DALResponse;
import com.cisco.nm.dcm.dal.common.DBHandle;
import com.cisco.nm.dcm.dal.common.DeviceAccessCredential;
import com.cisco.nm.dcm.dal.common.DeviceType;
import com.cisco.nm.dcm.dal.common.ProtocolType;
import com.cisco.nm.dcm.dal.transport.CmdDelivery;

import java.util.ArrayList;

/**
 * This class is responsible for delivering CLI passthru. It opens a cmd
 * delivery transport and sends each command separately, collecting the
 * output of every command.
 */

public class CLIPassThruServiceDeployer extends ServiceDeployer {

	/**
	 * Replaced on every `deliver` call, so it refers only to the most recent delivery's transport.
	 */
	CmdDelivery _cmdDelivery;

	/**
	 * Read from the credential; the blade switch in `deliver` happens only when this value and
	 * both blade username and password are non-null.
	 */
	String _slot = null;

	String _bladeUsername;

	String _bladePassword;

	String _bladeEnablePassword;

	static Logger logger = Logger.getLogger(CLIPassThruServiceDeployer.class);

	public CLIPassThruServiceDeployer(
			String serviceName,
			Object argument,
			String deviceId,
			String context,
			DeviceType targetType,
			DBHandle dbHandle,
			DeviceAccessCredential deviceAccessCredential)
			throws DALException {
		// The short constructor defaults to SSH and the "ios" platform.
		this(serviceName, argument, deviceId, context, targetType,
				dbHandle, deviceAccessCredential, ProtocolType.SSH, "ios");

	}

	public CLIPassThruServiceDeployer(
			String serviceName,
			Object argument,
			String deviceId,
			String context,
			DeviceType targetType,
			DBHandle dbHandle,
			DeviceAccessCredential deviceAccessCredential,
			ProtocolType protocol, String platform)
	throws DALException {
		super(serviceName, argument, deviceId, context, targetType,
				dbHandle, deviceAccessCredential);

		// A null protocol or platform leaves the inherited value unchanged.
		if (protocol != null) {
			this._defaultTransportType = protocol;
		}

		if ( platform != null ) {
			this._platform = platform;
		}
		
		// A null credential fails here with a NullPointerException.
		_slot = deviceAccessCredential.getSlotNumber();
		DeviceAccessCredential nextLevel = deviceAccessCredential
				.getNextLevel();
		// Without a next-level credential the blade fields stay null and `deliver` never calls
		// `setBlade`.
		if (nextLevel != null) {
			_bladeUsername = nextLevel.getUsername();
			_bladePassword = nextLevel.getPassword();
		}
	}

	public DALResponse execute() throws DALException {
		// A null argument is rejected before any transport is created.
		if (_argument == null) {
			logger.debug("CLI passthru commands cannot be null");
			DALException exception = new DALException(
					"CLI passthru commands cannot be null");

			throw exception;
		}

		return deliver();

	}

	/*
	 * the argument is expected to be a string array of cli commands.
	 */
	public String[] getCliCommands() {
		// Throws ClassCastException if the argument is not a String array.
		return (String[]) _argument;
	}

	public DALResponse deliver() throws DALException {

		DALCLIDeliveryException exc = null;

		int vdom = -1;
		_cmdDelivery = new CmdDelivery( _mgmtIPAddress, vdom, _platform,
					getEffectiveTransportName(), _username, _password,
					_enablePassword, _targetName);
		_cmdDelivery.setConfigMode(false);
		if ( _slot != null && _bladeUsername != null && _bladePassword != null ) {
			int slotNumber = 0;
			try {
				// A non-numeric slot such as "3a" throws NumberFormatException here. That
				// exception, or any failure from `setBlade`, is caught and logged, and delivery
				// goes on without the blade switch.
				slotNumber = (Integer.valueOf(_slot)).intValue();
				logger.debug("set blade is called");
				_cmdDelivery.setBlade(slotNumber, _bladeUsername, _bladePassword, _bladeEnablePassword);
			} catch ( Exception e ) {
				logger.error("slot number defined:"+_slot+" but it is not a number");
			}
			
		}
			
		_cmdDelivery.setTimeout(_timeout);
		
		// This check runs after the transport is built. An empty array throws a
		// DALCLIDeliveryException carrying an error text.
		String[] cliCmds = getCliCommands();
		if (cliCmds == null || cliCmds.length == 0) {
				   exc = new DALCLIDeliveryException();
				   exc.setErrorData("no cli commands to send to the device");
				   throw exc;
		}
	
		ArrayList responses = new ArrayList();
		String[] result = null;
		for (int i = 0; i < cliCmds.length; i++) {
			logger.debug("################# CMD START ##############");
			logger.debug(cliCmds[i]);
			logger.debug("################# CMD END ##############");
			try {
				// Each command is sent on its own, so the responses keep the input order with
				// exactly one entry per command.
				result = _cmdDelivery.send(new String[] { cliCmds[i] });
				logger.debug("result for each deliver:"+strArrayToString(result));
				responses.add(strArrayToString(result));
			} catch ( DALException e ) {
				// Device configuration errors and non-DAL exceptions are recorded as "ERROR:"
				// entries and the loop goes on. For commands a, b, c where b hits a device error,
				// the result is ["out-a\n", "ERROR:msg", "out-c\n"]. Any other DALException ends
				// the delivery and drops the outputs already collected.
				if ( e.getErrorCode() == DALErrorCode.CONFIGURATION_ERROR_FROM_DEVICE ) {
					// device errors are returned as part of the passthru output.
					responses.add("ERROR:"+e.getMessage());	
				} else {
					throw e;
				}
			} catch (Exception e) {
				responses.add("ERROR:"+e.getMessage());	
			}
		}

		// convert arrayList to string[]
		String[] responseInArr = (String[])responses.toArray(new String[] {});

		DALResponse resObject = new DALResponse();
		resObject.setData(responseInArr);
		// The recorded type is the String array class name, "[Ljava.lang.String;".
		resObject.setDataType(responseInArr.getClass().getName());

		return resObject;
	}

	private String strArrayToString(String[] strs) {
		// Each element is followed by a newline, so {"x","y"} becomes "x\ny\n"; a null or empty
		// array gives "".
		if ( strs == null || strs.length == 0 )
			return "";
		String flatten="";
		for (int i = 0; i < strs.length; i++) {
			flatten = flatten + strs[i] + "\n";
		}
		return flatten;
			
	}

	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("################## CLIPassThruServiceDeployer ###########\n");
		buffer.append(super.toString());
		buffer.append("\n");
		return buffer.toString();
	}

	public static void main(String[] args) {

		try {

			// Ten fixed arguments are required and the commands start at index 10. If no commands
			// are given, `deliver` throws.
			if (args.length < 10) {
				System.out
						.println("Usage: java CLIPassThruServicDeployer " +
								" ipAddress, c6kUsername, c6kPassword, c6kEnablePassword " +
								" contextName, slotNumber, username, password, protocol , platform," +
								" commands ...");
				System.exit(1);
			}

			String ipAddress = args[0];
			String c6kUsername = args[1];
			String c6kPassword = args[2];
			String c6kEnablePassword = args[3];

			String contextName = args[4];
			String slotNumber = args[5];
			String username = args[6];
			String password = args[7];
			String protocol = args[8];
			String platform = args[9];

			String[] cmds = null;

			int numOfCmds = args.length - 10;
			cmds = new String[numOfCmds];
			for (int i = 0; i < numOfCmds; i++) {
				cmds[i] = args[10 + i];
			}

			// create sup credential
			DeviceAccessCredential cred = new DeviceAccessCredential(
					c6kUsername, c6kPassword, c6kEnablePassword);
			
			// A slot of "-1" means no slot and no blade credential is attached.
			if ( !slotNumber.equals("-1")) {
				cred.setSlotNumber(slotNumber);
				DeviceAccessCredential extra = new DeviceAccessCredential(username,password);
				cred.setNextLevel(extra);
			}
			
			ProtocolType  protocolType =null;
			
			// The literal "null" or an unrecognized protocol leaves protocolType null, so the
			// constructor keeps the inherited transport type.
			if ( !protocol.equals("null")){
				if ( protocol.equalsIgnoreCase("telnet")){
					protocolType = ProtocolType.TELNET;
				} else if ( protocol.equalsIgnoreCase("ssh")){
					protocolType = ProtocolType.SSH;
				} else if (protocol.equalsIgnoreCase("https")) {
					protocolType = ProtocolType.HTTPS;
				} 
			} 
			
			// create passthru service deployer
			CLIPassThruServiceDeployer cliByPass = new CLIPassThruServiceDeployer(
					"cli-pass-thru", cmds, ipAddress, contextName,
					DeviceType.TRINITY_VIRTUAL_CONTEXT, null, cred, protocolType, platform);




			DALResponse res = cliByPass.execute();

			System.out.println("<<<<<<< response >>>>>>>>");
			System.out.println(res.toString());
			// The data is the String array built by `deliver`.
			String[] results = (String[]) res.getData();
			for (String result : results) {
				System.out.println("--------------------");	
				System.out.println(result.toString());
			}

		} catch (Exception e) {
			System.out.println("ERROR MESSAGE:" + e.getMessage());
		}

	}

}
