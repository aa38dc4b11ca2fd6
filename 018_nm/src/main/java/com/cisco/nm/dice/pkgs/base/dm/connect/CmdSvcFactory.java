package com.cisco.nm.dice.pkgs.base.dm.connect;

import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.daa.DAA;
import com.cisco.nm.dice.daa.DAARepositoryIf;
import com.cisco.nm.dice.daa.DAAType;
import com.cisco.nm.lib.cmdsvc.AuthException;
import com.cisco.nm.lib.cmdsvc.CliCmd;
import com.cisco.nm.lib.cmdsvc.CmdSvc;
import com.cisco.nm.lib.cmdsvc.CmdSvcException;
import com.cisco.nm.lib.cmdsvc.Detect;
import com.cisco.nm.lib.cmdsvc.Platform;
import com.cisco.nm.lib.cmdsvc.Protocol;
import com.cisco.nm.lib.cmdsvc.Response;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.Helper;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.ProgressIf;

import java.io.BufferedReader;
import java.io.StringReader;
import java.net.InetAddress;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class CmdSvcFactory
{

	ProgressIf	_progress;
	ConnectionModel _connectionModel;

	/**
	 * _connectionModel stays null here, so any path that asks the user will need the two-argument
	 * constructor.
	 */
	public CmdSvcFactory(final ProgressIf progress) {
		_progress = progress;
	}

    public CmdSvcFactory(final ConnectionModel connectionModel, final ProgressIf progress) {
		_connectionModel = connectionModel;
		_progress = progress;
    }

	/**
	 * Keys are the "line vty ..." header lines from the running config; values are the transport
	 * command to send in that submode.
	 */
	protected Hashtable _vtys = new Hashtable();
	protected boolean _telnetOk = false;

    /***************************************************
     *
     *  Get a connected and enabled CmdSvc object for the device at 'ip'
     *  without explicitly specifying the protocol.  The platform is
     *  taken from the repository; SSH is preferred over telnet when
     *  the image is K9 and telnet is not forced.
     *
     *  The _telnetOk variable is set by this method too.  It
     *  indicates whether the device probe reported telnet.
     *
     ***************************************************/

	public CmdSvc create(final InetAddress ip, final String platformStr, final DAARepositoryIf repository)
        throws Exception
	{

		String deviceId = ip.getHostAddress();
		Platform platform = Platform.getPlatform(repository.getValidAttr(deviceId, DAAType.PLATFORM)._value);

        CmdSvc cmdsvc = null; // this will get the new cmdsvc

		// Get capabilities for the device.

		Protocol[] probed = Detect.probe(ip);
		// With no protocol reported there is nothing to connect with. The generic message is
		// classified as "Connection" by ConnectionModel.
		if (probed == null || probed.length == 0) {
            throw new Exception("Exiting the application.");
		}

		Vector<Protocol> protocols = new Vector<Protocol>(3);
		for (int i=0; i<probed.length; i++) {
			protocols.add(probed[i]);
		}
		// _telnetOk is only ever set to true here and never reset. A factory reused for another
		// device keeps the earlier result.
		if (protocols.contains(Protocol.TELNET)) {
			_telnetOk = true;
		}

        // Make sure primary username and password attributes exist in the repository.
        DAA userDAA = repository.getValidAttr(deviceId, DAAType.PRIMARY_USERNAME);
        // The username and password attributes always exist after these two steps, even with a
        // null value. credsEntered therefore decides on _value alone.
        if (userDAA == null) {
            userDAA = new DAA(deviceId, DAAType.PRIMARY_USERNAME, null);
            repository.setAttr(userDAA);
        }
        DAA passDAA = repository.getValidAttr(deviceId, DAAType.PRIMARY_PASSWORD);
        if (passDAA == null) {
            passDAA = new DAA(deviceId, DAAType.PRIMARY_PASSWORD, null);
            repository.setAttr(passDAA);
        }
        // System property "<ip>.protocol=telnet" forces a telnet connection
        String whichProtocol = System.getProperty(ip.getHostAddress() + ".protocol");
        boolean pickTelnet = false;
        if (whichProtocol != null) {
            if (whichProtocol.equalsIgnoreCase("telnet"))
                pickTelnet = true;
        }

		if (!pickTelnet && CmdSvc.isK9()) {
			if (protocols.contains(Protocol.SSH2)) {
                try {
				    cmdsvc = createCmdSvc(ip, platform, Protocol.SSH2, repository);
                } catch (Exception e) {
                    // A message containing "authenticate" is rethrown unchanged so that
                    // ConnectionModel reports a login or enable-password problem. Any other SSH2
                    // failure becomes the generic "Exiting the application.", which
                    // ConnectionModel maps to "Connection".
                    if (e.getMessage() != null && e.getMessage().indexOf("authenticate") != -1)
                        throw e;
                    throw new Exception("Exiting the application.");
                }
                // A null result falls back to telnet only if the probe saw telnet, at least one
                // primary credential has a value, and the user agrees.
                if (cmdsvc == null) {
                    if (!_telnetOk)
                        throw new Exception("Exiting the application.");
                    if (!credsEntered(userDAA, passDAA))
                        throw new Exception("Exiting the application.");
                    if (noSSHContinueWithTelnet(ip,
                        "Cannot connect through Secure Shell Protocol (SSH). Possible causes:\n" +
                        "   -  Incorrect username and password.\n" +
                        "   -  No username configured.\n" +
                        "   -  No password configured.\n" +
                        "   -  No enable password configured.\n" +
                        "   -  SSH is misconfigured.\n" +
                        "Proceeding with connection using Telnet. This is not a secure connection.")) {
                        cmdsvc = telnetFallback(ip, platform, repository);
                    }
                }

			} else if (protocols.contains(Protocol.SSH1)) {
                try {
                    cmdsvc = createCmdSvc(ip, platform, Protocol.SSH1, repository);
                } catch (Exception e) {
                    throw new Exception("Exiting the application.");
                }
                if (cmdsvc == null) {
                    if (!_telnetOk)
                        throw new Exception("Exiting the application.");
                    if (!credsEntered(userDAA, passDAA))
                        throw new Exception("Exiting the application.");
                    if (noSSHContinueWithTelnet(ip,
                        "Cannot connect through Secure Shell Protocol (SSH). Possible causes:\n" +
                        "   -  Incorrect username and password.\n" +
                        "   -  No username configured.\n" +
                        "   -  No password configured.\n" +
                        "   -  No enable password configured.\n" +
                        "   -  SSH is misconfigured.\n" +
                        "Proceeding with connection using Telnet. This is not a secure connection.")) {
                        cmdsvc = telnetFallback(ip, platform, repository);
                    }
                }

			} else {
                // The probe reported no SSH.  Connect via telnet if allowed
                // and try to configure SSH on the device.

				if (_telnetOk) {
                    if (!protocols.contains(Protocol.SSH2) && !protocols.contains(Protocol.SSH1)) {
                        throw new Exception("Please enable SSH For Cat6k by typing \"crypto key generate rsa\" in config mode");
                    }
                    if (!userAllowsTelnet(ip))
                        throw new Exception("Exiting the application.");
					cmdsvc = createCmdSvc(ip, platform, Protocol.TELNET, repository);

					// A non-null result means SSH was configured on the device, so a second
					// connection over that protocol is attempted.
					Protocol sshProt = attemptSshConfig(cmdsvc, ip, repository);
                    if (sshProt != null) {
                        CmdSvc cmdsvc2 = createCmdSvc(ip, platform, sshProt, repository); // attempt ssh again
                        if (cmdsvc2 != null) { // replace the Telnet connection by our newly created SSH connection
                            // The telnet session is closed only after the SSH session exists, so
                            // the caller always holds an open connection.
                            cmdsvc.close();
                            cmdsvc = cmdsvc2;
                        }
                    } else {
                        boolean useTelnet = false;
                        if (deviceSupportsSsh(cmdsvc)) {
                            useTelnet = noSSHContinueWithTelnet(ip,
                                "Cannot connect through Secure Shell Protocol (SSH). Possible causes:\n" +
                                "   -  Incorrect username and password.\n" +
                                "   -  No username configured.\n" +
                                "   -  No password configured.\n" +
                                "   -  No enable password configured.\n" +
                                "   -  SSH is misconfigured.\n" +
                                "Proceeding with connection using Telnet. This is not a secure connection.");
                        } else {
                            useTelnet = noSSHContinueWithTelnet(ip,
                                "Device does not support Secure Shell Protocol (SSH).\n" +
                                "Secure device connection requires a secure device image.\n" +
                                "Proceeding with connection using Telnet. This is not a secure connection.");
                        }
                        if (useTelnet) {
                            cmdsvc = telnetFallback(ip, platform, repository);
                        }
					}
				} else {
				    throw new Exception("Exiting the application.");
                }
			}
		} else {
			// Telnet forced or no K9 image - no SSH operation possible
			if (_telnetOk) {
				cmdsvc = createCmdSvc(ip, platform, Protocol.TELNET, repository);
			}
		}

   // Every path that ends without a connection leaves through this generic message, which maps to
   // "Connection".
   if (cmdsvc == null) throw new Exception("Exiting the application.");
		return cmdsvc;
	}


    /***************************************************
     *
     *  Create a CmdSvc for the given protocol, connect
     *  (retrying on connection failures) and enable it.
     *
     ***************************************************/

	protected CmdSvc createCmdSvc(final InetAddress ip, final Platform platform, final Protocol protocol,
								  final DAARepositoryIf repository) throws Exception {

		String deviceId = ip.getHostAddress();

		if (Env.traceConnect)
			Log.println("creating CmdSvc(" + protocol + "," + ip + "," + platform + ")");

		_progress.info("Connecting via "+protocol+"...");

		boolean connected = false;
		CmdSvc cmdsvc = null;
		int tryCount = 0;
		int maxTries = 16;	// up to 17 connect attempts in total
		int tryInterval = 500; // 500msec delay between connect attempts

		// tryCount runs from 0 to 16, so there are at most 17 attempts with 500 ms sleeps between
		// them, about 8.5 s in total.
		while(!connected && tryCount <= maxTries)
		{
			/* create command service object */
			cmdsvc = com.cisco.nm.lib.cmdsvc.CmdSvcFactory.create(protocol, ip, platform);
			cmdsvc.setDAARepository(repository);
			try {
				cmdsvc.connect(deviceId);
				connected = true;
			} catch (AuthException e) {
				if (Env.traceConnect) {
					Log.println("Caught AuthException, stack trace:");
					StackTraceElement[] elems = e.getStackTrace();
					for (int i=0; i<elems.length; i++)
						Log.println(elems[i].toString());
				}
				// The wording matters: ConnectionModel looks for the substring "authenticate" to
				// classify this as a login failure. An AuthException is never retried, unlike
				// CmdSvcException.
				throw new Exception("Unable to authenticate");
			} catch (CmdSvcException e) {
			    if (Env.traceConnect)
				    Log.println("Unable to connect, retrying...");
				tryCount++;
				Thread.sleep(tryInterval);
			}
		}

		if (!connected) throw new Exception("Exiting the application.");

		// Enter enable mode, retrying once on failure.
		try {
			// enable() is retried exactly once on CmdSvcException. Only the second failure is
			// turned into an exception.
			cmdsvc.enable(deviceId);
		} catch (CmdSvcException e) {
		    if (Env.traceConnect)
			Log.println(new StringBuffer().append("CmdSvcException during enable():\n").append(e).append("\nAttempting to reconnect socket & retry enable()...").toString());
			try {
				cmdsvc.enable(deviceId);
			} catch (CmdSvcException ex) {
				if (Env.traceConnect)
					Log.println(new StringBuffer().append("CmdSvcException during second enable attempt:\n").append(ex).toString());
				// ConnectionModel matches both "authenticate" and "enable password" here and
				// reports "Enable Password Authentication". Keep both substrings if the text is
				// reworded.
				cmdsvc.close();
				throw new Exception("unable to authenticate on enable password");
			}
		}

		return cmdsvc;
	}


	// throws exception if no credentials at all are available
    // returns true if any one is non-null
    // returns false if all are null
    // (For primary credentials only, for now.)
    protected boolean credsEntered(final DAA userDAA, final DAA passDAA) throws Exception {
        // This throws only when both attributes are missing. An attribute present with a null
        // value counts as not entered.
        if (userDAA == null && passDAA == null) {
            throw new Exception("No credentials available");
        }
        if (userDAA != null && userDAA._value != null) {
            return true;
        } 
        if (passDAA != null && passDAA._value != null) {
            return true;
        }
        return false;
    }

	// Return a CmdSvc object using telnet, or null if telnet is not available.

	protected CmdSvc telnetFallback(final InetAddress ip, final Platform platform, final DAARepositoryIf repository)
        throws Exception {
		// Returning null instead of throwing lets create() reach its final null check.
		if (!_telnetOk) {
			if (Env.traceConnect)
				Log.println("Telnet is unavailable on the device; unable to connect");
			return null;
		}

		return createCmdSvc(ip, platform, Protocol.TELNET, repository);
	}

	protected boolean deviceSupportsSsh(CmdSvc cmdsvc)
        throws Exception {
		// Config mode is left again before the reply is inspected, so the device is back at the
		// enable prompt on both return paths.
		cmdsvc.enterSubmode("conf t");
		// an incomplete "ip ssh" command means SSH is supported
		Response r = cmdsvc.send("ip ssh");
		cmdsvc.exitSubmode();

		String result = r.data;
		// "Incomplete command" means the parser knows "ip ssh" and wants more arguments. Any other
		// reply, such as an invalid-input error, is taken as no SSH support.
		if (result.indexOf("Incomplete command") == -1) {
			_progress.info("Device does not support SSH.");
			return false;
		}
		_progress.info("Device supports SSH.");
		return true;
	}

	// Configure SSH on the device if the user agrees; returns the SSH protocol
	// to reconnect with, or null if SSH was not configured.
	protected Protocol attemptSshConfig(CmdSvc cmdsvc, InetAddress ip, DAARepositoryIf repository)
        throws Exception {

		if (deviceSupportsSsh(cmdsvc) && userWantsSSH(ip)) {
			Protocol protocol = null;

			// the key length is fixed at 0, so configuration always stops here
			int modLength = 0;
			if (modLength == 0) {
				return null;
			}

			if (Env.traceConnect) Log.println("prompt = "+cmdsvc.getPrompt());
			_progress.info("Delivering CLI: crypto key generate rsa");
			cmdsvc.enterSubmode("config terminal");
			cmdsvc.send(new CliCmd("crypto key generate rsa ", new CryptoHandler(modLength)));

			// Check ssh version, configure appropriately
			Response r = cmdsvc.send("ip ssh version");
			String result = r.data;
			// The same test applies to "ip ssh version": an incomplete reply means a version
			// argument is accepted, and version 2 is then set.
			if (result.indexOf("Incomplete command") != -1) {
				// ssh2, do enable v2
				_progress.info("SSHv2 found.");
				cmdsvc.send("ip ssh version 2");
				protocol = Protocol.SSH2;
			} else {
				_progress.info("Device does not support SSH version 2.");
				protocol = Protocol.SSH1;
			}

			// deliver all the accumulated vty statements
			// input ssh as necessary
			if (Env.traceConnect)
				Log.println("vtys = "+_vtys);
			// Hashtable enumeration order is unspecified, so the vty lines are configured in no
			// particular order.
			for (Enumeration e = _vtys.keys(); e.hasMoreElements();) {
				String k = (String) e.nextElement();
				if (Env.traceConnect)
					Log.println("entering submode: "+k);
				cmdsvc.enterSubmode(k);
				if (Env.traceConnect)
					Log.println("prompt = "+cmdsvc.getPrompt());
				if (Env.traceConnect)
					Log.println("sending "+_vtys.get(k));
				cmdsvc.send( ""+_vtys.get(k) );
				if (Env.traceConnect)
					Log.println("send done.");
				cmdsvc.exitSubmode();
			}
			// This leaves the "config terminal" submode entered before the key generation.
			cmdsvc.exitSubmode();

			return protocol;
		}

		return null;
	}


	private int getUserInput(CmdSvc cmdsvc)
        throws Exception {
		if (Env.traceConnect)
			Log.println("in getUserInput");
		Integer  keyLength  = null;
		String origHostname = null;
		String origDomainName = null;
		String newHostname = null;
		String newDomainName = null;

		String shRun = null;

		BufferedReader buffer;
		// run sh run
		Response r = cmdsvc.send("sh run");
		shRun = r.data;
		buffer = new BufferedReader(new StringReader(shRun));

		String s = null;
		try {
			while((s =buffer.readLine()) != null) {
				if (s.startsWith("hostname")) {
					StringTokenizer st = new StringTokenizer(s);
					// "hostname R1" gives "R1". A bare "hostname" line throws, and the catch below
					// ends all further parsing.
					st.nextToken();
					origHostname = st.nextToken();
					// If router name is "Router" show an empty host name
					if (origHostname.equals("Router")) {
						origHostname = "";
					}
				} else if (s.startsWith("ip domain-name")) {
					StringTokenizer st = new StringTokenizer(s);
					st.nextToken();
					st.nextToken();
					// "ip domain-name example.com" gives "example.com" as the third token.
					origDomainName = st.nextToken();
				}

				// Setup vty commands - one instance per vty
				else if (s.startsWith("line vty")) {
					//	transport input all | none | ssh

					// Get "transport input" statement
					String n = null;
					// This consumes the lines after a "line vty" header up to its first
					// "transport" line. The outer loop never sees those lines. "transport input
					// none" becomes "transport input ssh", and "transport input telnet" becomes
					// "transport input telnet ssh". Lines already containing "ssh" are not stored.
					while((n=buffer.readLine()) != null) {
						n = n.trim();

						if (Env.traceConnect) {
							Log.println(n);
						}

						if (n.startsWith("transport")) {
							// If transport is none, redefine
							if (n.indexOf("none") != -1) {
								_vtys.put(s, "transport input ssh");
							} else if (n.indexOf("ssh") == -1) {
								// not none, but no ssh, so this is telnet only.
								_vtys.put(s,n+" ssh");
							}
							break;
						}
					}
				}
			}
		} catch(Exception e) {
			Log.printStackTrace(e);
		}


		cmdsvc.enterSubmode("configure terminal");
		r = cmdsvc.send("crypto key generate rsa modulus ?");
		String sizeStr = r.data;
		// Some images reject the "modulus" form. The "general-keys" form is tried only when the
		// reply contains "Unrecognized".
		if (sizeStr.indexOf("Unrecognized") != -1){
			r = cmdsvc.send("crypto key generate rsa general-keys modulus ?");
			sizeStr = r.data;
		}


		// Parse range (<minimum>-<maximum>)
		String minKeyStr = "";
		String maxKeyStr = "";
		int minKey, maxKey;
		try {
			int idx1 = 0;
			while (!(sizeStr.charAt(idx1) >= '0' && sizeStr.charAt(idx1) <= '9')) idx1++;
			int idx2 = idx1+1;
			while (!(sizeStr.charAt(idx2) == '-')) idx2++;
			minKeyStr = sizeStr.substring(idx1, idx2);

			idx1 = idx2 + 1;
			idx2 = idx1+1;
			while (sizeStr.charAt(idx2) >= '0' && sizeStr.charAt(idx2) <= '9')
				idx2++;
			maxKeyStr = sizeStr.substring(idx1, idx2);

			minKey = 0;
			maxKey = 0;
		}
		catch (StringIndexOutOfBoundsException e) {
			// If we get out of bounds, assume that means parsing of the
			// range (across spaces and '-' chars) didn't work as expected
			// due to the fact that the device apparently gave us back
			// unexpected output.
			throw new Exception("Unable to determine range of SSH keys.\n"
				+ "Device output:\n" + sizeStr.trim());
		}

		/* If we couldn't parse it (got an exception), synthesize an
		 * exception that's more relevant than the actual NumberFormatException.
		 */
		try {
			minKey = Integer.parseInt(minKeyStr);
			maxKey = Integer.parseInt(maxKeyStr);
		} catch (NumberFormatException e) {
		   throw new Exception("Unable to determine range of SSH keys.\n"
			   + "Device output:\n" + sizeStr.trim());
		}

		InputDialog d = new InputDialog(origHostname, origDomainName, minKey, maxKey, Env.defaultSSHKeySize);
		d.open ();

		// Action 0 means the user chose to save. Commands are sent only for fields that changed.
		// Any other action returns 0 as the cancel value.
		if (d.getAction() == 0) {
			// Save settings (send commands), continue
			newHostname = d._hostname.getVal();
			newDomainName = d._domain.getVal();
			keyLength = d._keyLength.getVal();
			if (!Helper.areEqual(origDomainName, newDomainName)) {
				String cmd = "ip domain-name "+newDomainName;
				if (Env.traceConnect)
					Log.println("delivering command: "+cmd);
				cmdsvc.send(cmd);
			}
			if (!Helper.areEqual(origHostname, newHostname)) {
				String cmd = "hostname "+newHostname;
				if (Env.traceConnect)
					Log.println("delivering command: "+cmd);
				String[] cmds = {cmd, "exit"};
				cmdsvc.deliver(cmds);
			}

			cmdsvc.exitSubmode();

			return keyLength;
		} else {
			// Cancelled - don't continue
    		return 0;
		}
	}


	//  Headless mode always answers yes; otherwise a dialog is shown.
	private boolean userSaidYes(final InetAddress ip, final String message) {
		// This needs the factory to be built with a ConnectionModel, because the one-argument
		// constructor leaves _connectionModel null. A dialog result of 0 counts as yes.
		return ( (_connectionModel._device._isHeadless) ? true :
				( UIDMessageDialog.showErrorDialog(
					1, null,
					"SSH Activation "+ip, message) == 0 ) );
	}

	private boolean noSSHContinueWithTelnet(final InetAddress ip, final String message) {
		return false;
	}

	private boolean continueWithTelnet(final InetAddress ip) {
		return false;
	}


	// Asks permission to activate SSH on the device.
	private boolean userWantsSSH(final InetAddress ip) {
		return userSaidYes(ip, "Do you want to activate Secure Shell Protocol (SSH)?");
	}


	private boolean userAllowsTelnet(final InetAddress ip) {
		return false;
	}

}
