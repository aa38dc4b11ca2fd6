/*
 * Builds crypto import and export CLI commands for a device and sends commands to it. cryptoImport
 * and cryptoExport copy a CryptoOperationDetails into an ExtendedCmdValues named crypto, which
 * carries a new CryptoOperationsPromptHandler. CliBuilder expands those values against a grammar
 * directory into command strings, and each string is wrapped in a CliCmd. The constructors set the
 * state that every method shares. sendExecCommand and getSystemTime use _cmdSvc. sendCommand,
 * cryptoImport and testCryptoImport go through device._dc, which only the Device constructor sets.
 */
package com.cisco.nm.dice.pkgs.features.ssl.dm;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.pki.Debug;
import com.cisco.nm.dice.transport.CloseWatcherOutputStream;
import com.cisco.nm.dice.transport.DevID;
import com.cisco.nm.dice.transport.DeviceContext;
import com.cisco.nm.dice.transport.ExtendedCmdValues;
import com.cisco.nm.lib.cmdsvc.CliCmd;
import com.cisco.nm.lib.cmdsvc.CmdSvc;
import com.cisco.nm.lib.cmdsvc.CmdSvcException;
import com.cisco.nm.lib.cmdsvc.Response;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CliBuilder;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.security.cert.CertificateException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

public class CryptoOperations
{
	/**
	 * Set only by the Device constructor, so any method that goes through device._dc needs an
	 * instance built from a Device.
	 */
	Device device;
	DeviceContext _dc;
	/**
	 * Stays null when getCmdSvc throws in either context-based constructor, and then
	 * sendExecCommand cannot send.
	 */
	CmdSvc _cmdSvc;
	DevID _deviceId;
	
	public static final int TFTP_RETRY_COUNT = 7;
	public static final int TFTP_TIMEOUT = 5000;

	/**
	 * Takes the device id from the context's CLI context. A failure while fetching the command
	 * service is only logged, so construction still succeeds with _cmdSvc null.
	 */
	public CryptoOperations(DeviceContext dc)
	{
		_dc = dc;
		_deviceId = dc.getCliContext().getDeviceId();
		try
		{
			_cmdSvc = dc.getCmdSvc();
		}
		catch (Exception e)
		{
			Log.printStackTrace(e);
		}
	}
	
	
	/**
	 * Leaves device and _dc null. sendExecCommand and getSystemTime use only _cmdSvc and _deviceId
	 * is stored, so these do not depend on the other fields.
	 */
	public CryptoOperations(CmdSvc cmdSvc, DevID deviceId)
	{
		_cmdSvc = cmdSvc;
		_deviceId = deviceId;
	}

	public CryptoOperations(Device device)
	{
		this.device = device;
		_dc = device._dc;
		_deviceId = _dc.getCliContext().getDeviceId();
		// A failure from getCmdSvc is logged, leaving _cmdSvc null.
		try { _cmdSvc = device._dc.getCmdSvc();} catch (Exception e) { Log.printStackTrace(e); }
	}

	/**
	 * Fills the crypto command values for an import and expands them into CLI strings. Any
	 * exception while building is printed and rethrown. The import and passphrase entries carry
	 * their own names as values, while filePassphrase carries pki.passPhrase.
	 */
	public Response[] cryptoImport(CryptoOperationDetails pki) throws Exception
	{
		Vector cmdsVec = new Vector();
		ConfigValues cfg = new ConfigValues();

		try
		{
			// cryptoExport uses the same grammar version string and resource directory, so both
			// operations expand against one grammar.
			CliBuilder cb = new CliBuilder("1.0(0)", null,
					"/com/cisco/nm/dice/pkgs/itascamgr/dm/grammar/");
			ExtendedCmdValues cmd = new ExtendedCmdValues("crypto", new CryptoOperationsPromptHandler());

			cmd.setValue("import", "import");
			cmd.setValue("protocol", pki.getProtocol());
			cmd.setValue("passphrase", "passphrase");
			cmd.setValue("filePassphrase", pki.passPhrase);
			// serverAddress must be set. Otherwise the NullPointerException is printed and
			// rethrown to the caller.
			cmd.setValue("ipAddress", pki.serverAddress.toString());
			cmd.setValue("username",pki.userName);
			cmd.setValue("rFileName", pki.getRemoteFileName());
			cmd.setValue("lFileName", pki.getLocalFileName());

			cfg.addCmdValues(cmd);
			cmdsVec = cb.getClis(cfg);
		}

		catch (Exception ex)
		{
			ex.printStackTrace();
			throw ex;
		}

		int size = cmdsVec.size();
		CliCmd[] cliCmds = new CliCmd[size];
		
		// Each built string becomes one CliCmd, and an empty result skips the loop. Each pass
		// dereferences device._dc, so building any command needs the Device constructor.
		for (int i = 0; i < size; i++)
		{
			cliCmds[i] = new CliCmd(cmdsVec.elementAt(i).toString());
			device._dc.getHttpSvc();
		}

		Response[] responses = null;
		
		return responses;
	}
	
	/**
	 * Sends xml-show on and then one fixed crypto import line, with its password answer, through
	 * the HTTP service, and echoes the output to System.out. Exceptions are logged, not thrown.
	 */
	public void testCryptoImport()
	{
	    
	    CryptoOperationDetails pki = new CryptoOperationDetails();
	    pki.serverAddress = new IPAddress("10.77.213.69");

	    pki.passPhrase = "<passphrase>";
	    pki.protocol = "ftp";
	    pki.userName = "root";

	    
	    pki.localFileName = "c3.pem.ca";
	    pki.remoteFileName = "c3.pem.ca";

	    Response[] resp = null;
	    
	    try
	    {
		PipedInputStream pin = new PipedInputStream();
		OutputStream _out = new PipedOutputStream(pin);
		
		_out = new CloseWatcherOutputStream(_out);
		
		device._dc.getHttpSvc().send("xml-show on", System.out);
		device._dc.getHttpSvc().send("crypto import ftp passphrase <passphrase> 10.77.213.69 root c3.pem.ca c3.pem.ca \npassword  <password>", System.out);
	    }
	    catch(Exception e)
	    {
		Log.printStackTrace(e);
	
	    }

	if(resp!= null)
	      Log.println(resp[0].data);

	}
	
	
	
	/**
	 * Mirrors cryptoImport with the export keyword, then hands the built commands to sendCommand
	 * and returns its result. serverAddress must be non-null here too, and build failures are
	 * printed and rethrown.
	 */
	public Response[] cryptoExport(CryptoOperationDetails pki) throws Exception
	{
		Vector cmdsVec = new Vector();
		ConfigValues cfg = new ConfigValues();

		try
		{
			CliBuilder cb = new CliBuilder("1.0(0)", null,
					"/com/cisco/nm/dice/pkgs/itascamgr/dm/grammar/");
			ExtendedCmdValues cmd = new ExtendedCmdValues("crypto", new CryptoOperationsPromptHandler());

			cmd.setValue("export", "export");
			cmd.setValue("protocol", pki.getProtocol());
			cmd.setValue("passphrase", "passphrase");
			cmd.setValue("filePassphrase", pki.passPhrase);		
			cmd.setValue("ipAddress", pki.serverAddress.toString());
			cmd.setValue("username",pki.userName);

			cmd.setValue("rFileName", pki.getRemoteFileName());
			cmd.setValue("lFileName", pki.getLocalFileName());

			cfg.addCmdValues(cmd);
			cmdsVec = cb.getClis(cfg);
		}

		catch (Exception ex)
		{
			ex.printStackTrace();
			throw ex;
		}

		int size = cmdsVec.size();
		CliCmd[] cliCmds = new CliCmd[size];
		for (int i = 0; i < size; i++)
		{
			cliCmds[i] = new CliCmd(cmdsVec.elementAt(i).toString());
		}

		// If the grammar yields no commands, cmds[0] throws inside sendCommand's try block, where
		// it is only logged.
		Response[] responses = sendCommand(cliCmds);

		return responses;
	}

	
	/**
	 * Sends one command through _cmdSvc and returns the response text, or null when the service
	 * returns no Response. _cmdSvc must be non-null.
	 */
	String sendExecCommand(String cmd) throws Exception
	{
		CmdSvc cmdSvc = _cmdSvc;

		
		Response resp = cmdSvc.send(cmd);
		
		if (resp != null){
			return resp.data;
		}
		return null;

	}

	/**
	 * Sends the text of cmds[0] through the device's HTTP service and echoes the output to
	 * System.out. An empty array or a missing device causes an exception that is logged, not
	 * thrown.
	 */
	Response[] sendCommand(CliCmd[] cmds) throws Exception
	{
		Response resp[] = null;
		
		CmdSvc cmdSvc = _cmdSvc;
		
		try{
		device._dc.getHttpSvc().send(cmds[0].toString(), System.out);
		}
		catch(Exception ex)
		{
		    Log.printStackTrace(ex);
		}
		
		return resp;
	}

	/**
	 * Runs show clock and parses the reply into a Date. Every exception is logged and swallowed,
	 * so a null reply, a failed send or a parse error all return null.
	 */
	Date getSystemTime()
	{
		Date systemTime = null;
		String cmd = "show clock";
		// EEE and MMM parse against English day and month names, matching the device output.
		SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss.S zzz EEE MMM dd yyyy", Locale.US);

		try
		{
			String dateStr = sendExecCommand(cmd);
			
			// map the device's UTC zone name to GMT before parsing
			dateStr = dateStr.replaceFirst("UTC", "GMT");
			// substring(1) drops the reply's first character, so exactly one character must
			// precede the hour field. parse(String) need not consume the whole text, so trailing
			// text after the year is ignored.
			systemTime = formatter.parse(dateStr.substring(1));
			if (Debug.debugInteractions)
				Log.println("Operation time: " + systemTime);			
		}

		catch (Exception ex)
		{
			Log.printStackTrace(ex);
		}

		return systemTime;
	}

	public static void testAuthenticate(DeviceContext dc) throws Exception
	{
	}

	public static void testPEMImport(String name, DeviceContext dc) throws Exception
	{
	}

	public static void testPEMURLImport(String name, DeviceContext dc) throws CertificateException, IOException,
			CmdSvcException
	{
	}

	/**
	 * Returns one asterisk per character: a 6-character password gives six asterisks, and an empty
	 * string gives an empty string. passwd must be non-null.
	 */
	static String passwordToDisplayStr(String passwd)
	{
		int length = passwd.length();
		StringBuffer sb = new StringBuffer(length);

		for (int idx = 0; idx < length; idx++)
		{
			sb = sb.append('*');
		}

		return sb.toString();
	}

}
