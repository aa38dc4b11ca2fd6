/*
 * Opens a connected, enabled command session to a device, choosing among the protocols that a
 * network probe reports. create probes the device and makes sure username and password entries
 * exist in the attribute repository. When CmdSvc.isK9() holds, it then tries SSH2 or SSH1, with a
 * telnet fallback gated by noSSHContinueWithTelnet; otherwise it uses telnet directly. Every
 * connection attempt goes through createCmdSvc, which retries the connect and then enters enable
 * mode. _telnetOk is written by create and read by telnetFallback, and _vtys is filled by
 * getUserInput and replayed by attemptSshConfig, so each reader depends on its writer having run
 * first.
 */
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

public class CmdSvcFactory {
  /**
   * Receives the status lines shown while connecting; createCmdSvc, deviceSupportsSsh and
   * attemptSshConfig all write to it, so it must be non-null before they run.
   */
  ProgressIf _progress;
  ConnectionModel _connectionModel;

  public CmdSvcFactory(ProgressIf progress)
  {
      _progress = progress;
  }
  /**
   * Supplies the ConnectionModel whose device headless flag userSaidYes reads; the one-argument
   * constructor leaves it null.
   */
  public CmdSvcFactory(ConnectionModel connectionModel, ProgressIf progress)
  {
      _connectionModel = connectionModel;
      _progress = progress;
  }

  /**
   * Maps each "line vty ..." header from the running config to the transport line to send inside
   * it, e.g. "transport input telnet" is stored as "transport input telnet ssh", and a transport
   * line containing "none" is stored as "transport input ssh".
   */
  protected Hashtable _vtys = new Hashtable();
  /**
   * Set by create when the probe lists TELNET; telnetFallback will not connect while it is false,
   * so create must run first.
   */
  protected boolean _telnetOk = false;

  /**
   * Returns a connected, enabled session or throws; the message "Unable to authenticate" means the
   * credentials were rejected and "Exiting the application." means no usable connection, and
   * ConnectionModel.init maps these to its problem codes.
   */
  public CmdSvc create(InetAddress ip, String platformStr, DAARepositoryIf repository) throws Exception {
    Platform platform = Platform.getPlatform(platformStr);
    String deviceId = ip.getHostAddress();
    CmdSvc cmdsvc = null;

    // probe the device for available protocols
    Protocol[] p = Detect.probe(ip);
    // With no reachable protocol there is no way to connect, so it gives up before touching the
    // repository.
    if(p == null || p.length == 0)
    {
        throw new Exception("Exiting the application.");
    }

    Vector protocols = new Vector(3);            // that might be more than we have now

    // Copies the probe result into a Vector so each protocol can be tested with contains.
    for (int i = 0 ; i < p.length ; i++) {
        protocols.add(p[i]);
    }

    if (protocols.contains(Protocol.TELNET))
        _telnetOk = true;

    // look up the stored credentials; create empty entries if missing.

    DAA userDAA = repository.getValidAttr(deviceId, DAAType.PRIMARY_USERNAME);
    // Placeholders with null values are stored so later lookups find an entry; credsEntered treats
    // a null value as not entered.
    if (userDAA == null)
    {
        userDAA = new DAA(deviceId, DAAType.PRIMARY_USERNAME, null);
        repository.setAttr(userDAA);
    }
    DAA passDAA = repository.getValidAttr(deviceId, DAAType.PRIMARY_PASSWORD);
    if (passDAA == null)
    {
        passDAA = new DAA(deviceId, DAAType.PRIMARY_PASSWORD, null);
        repository.setAttr(passDAA);
    }

    // isK9 gates every SSH attempt; without it only telnet is tried, and only when the probe saw
    // it.
    if (com.cisco.nm.lib.cmdsvc.CmdSvc.isK9()) {
        // need to verify if requested protocol is available.
        if (protocols.contains(Protocol.SSH2)) {
            try
            {
                cmdsvc = createCmdSvc(ip, platform, Protocol.SSH2, repository);
            } catch (Exception e) {
                // createCmdSvc throws "Unable to authenticate" on an AuthException; that is passed
                // through unchanged so callers can tell rejected credentials apart, while every
                // other failure becomes a connection failure.
                if ("Unable to authenticate".equals(e.getMessage()))
                    throw e;
                throw new Exception("Exiting the application.");
            }
            if (cmdsvc == null)     // we weren't able to connect via SSH
            {

                // A null session here means connect worked but enable failed twice; any fallback
                // needs telnet in the probe result and at least one stored username or password
                // value.
                if (!_telnetOk) {
                    throw new Exception("Exiting the application.");
                }

                if (!credsEntered(userDAA, passDAA))
                    throw new Exception("Exiting the application.");

                if (noSSHContinueWithTelnet(ip, "Cannot connect through Secure Shell Protocol (SSH). Possible causes:\n" +
                                        "   -  Incorrect username and password.\n" +
                                        "   -  No username configured.\n" +
                                        "   -  No password configured.\n" +
                                        "   -  No enable password configured.\n" +
                                        "   -  SSH is misconfigured.\n" +
                                        "Proceeding with connection using Telnet. This is not a secure connection.") == true)
                    cmdsvc = telnetFallback(ip, platform, repository);
            }
        }
        else if (protocols.contains(Protocol.SSH1)) {
            try
            {
                // Same handling as the SSH2 branch, used only when the probe saw SSH1 but not
                // SSH2.
                cmdsvc = createCmdSvc(ip, platform, Protocol.SSH1, repository);
            } catch (Exception e) {
                if ("Unable to authenticate".equals(e.getMessage()))
                    throw e;
                throw new Exception("Exiting the application.");
            }
            if (cmdsvc == null)     // we weren't able to connect via SSH
            {

                if (!_telnetOk) {
                    throw new Exception("Exiting the application.");
                }

                if (!credsEntered(userDAA, passDAA))
                    throw new Exception("Exiting the application.");

                if (noSSHContinueWithTelnet(ip, "Cannot connect through Secure Shell Protocol (SSH). Possible causes:\n" +
                                        "   -  Incorrect username and password.\n" +
                                        "   -  No username configured.\n" +
                                        "   -  No password configured.\n" +
                                        "   -  No enable password configured.\n" +
                                        "   -  SSH is misconfigured.\n" +
                                        "Proceeding with connection using Telnet. This is not a secure connection.") == true)
                    cmdsvc = telnetFallback(ip, platform, repository);
            }
        }
        else if (_telnetOk) {
               if (protocols.contains(Protocol.SSH2) || protocols.contains(Protocol.SSH1))
               {
                    // need to ask the user.
                    if(!userAllowsTelnet(ip))
                        throw new Exception("Exiting the application.");

                    cmdsvc = createCmdSvc(ip, platform, Protocol.TELNET, repository);
                
                    // If SSH can be configured over the telnet session, a new SSH session replaces
                    // it and the telnet one is closed; if that SSH attempt returns null, the
                    // telnet session is kept.
                    Protocol sshProt = attemptSshConfig(cmdsvc, ip, repository);
                    if (sshProt != null) {
                        CmdSvc cmdsvc2 = createCmdSvc(ip, platform, sshProt, repository);
                        if (cmdsvc2 != null) {
                            cmdsvc.close();
                            cmdsvc = cmdsvc2;
                        }
                    }
                    else {
                        boolean useTelnet = false;
                        if (deviceSupportsSsh(cmdsvc))
                            useTelnet = noSSHContinueWithTelnet(ip, "Cannot connect through Secure Shell Protocol (SSH). Possible causes:\n" +
                                                "   -  Incorrect username and password.\n" +
                                                "   -  No username configured.\n" +
                                                "   -  No password configured.\n" +
                                                "   -  No enable password configured.\n" +
                                                "   -  SSH is misconfigured.\n" +
                                                "Proceeding with connection using Telnet. This is not a secure connection.");
                        else
                            useTelnet = noSSHContinueWithTelnet(ip, "Device does not support Secure Shell Protocol (SSH).\n" +
                                                "Secure device connection requires a secure device image.\n" +
                                                "Proceeding with connection using Telnet. This is not a secure connection.");
                        if(useTelnet == true)
                            cmdsvc = telnetFallback(ip, platform, repository);
                    }
               }
               else {
                    throw new Exception("Please enable SSH For Cat6k by typing \"crypto key generate rsa\" in config mode");
               }
        }
    }
    else if (_telnetOk)
        cmdsvc = createCmdSvc(ip, platform, Protocol.TELNET, repository);

    // Catches every path that left cmdsvc null, e.g. isK9 false with no telnet, or a fallback that
    // was not taken.
    if (cmdsvc == null)
    {
        throw new Exception("Exiting the application.");
    }
    return cmdsvc;
  }

  /**
   * Builds a session with the library factory, whose fully qualified name keeps it apart from this
   * class, connects with repeated attempts, and then enters enable mode, returning null if enable
   * fails twice.
   */
  protected CmdSvc createCmdSvc(InetAddress ip, Platform platform, Protocol protocol, DAARepositoryIf repository) throws Exception {
    String deviceId = ip.getHostAddress();
    if (Env.traceConnect)
      Log.println("creating CmdSvc("+protocol+","+ip+","+platform+")");

    _progress.info("Connecting via "+protocol+"...");   
    boolean connected = false;
    // tryCount runs from 0 while it is at most maxTries, so a device that never answers gets 17
    // attempts with a 500 ms sleep after each, about 8.5 seconds of waiting before the exception.
    int tryCount = 0;
    int maxTries = 16;
    int tryInterval = 500;
    
    CmdSvc cmdsvc = null;
    while(!connected && tryCount <= maxTries) {
        // A new session object is built for each attempt instead of reusing the failed one, and
        // the repository is attached before every connect.
        cmdsvc = com.cisco.nm.lib.cmdsvc.CmdSvcFactory.create(protocol, ip, platform);
        cmdsvc.setDAARepository(repository);
        try {
            cmdsvc.connect(deviceId);
            connected = true;
        } catch (AuthException e) {
            // this is as good a place as any to catch the auth exception thrown
            // by CmdSvc.connect()
            if (Env.traceConnect) {
                Log.println("Caught AuthException, stack trace:");
                StackTraceElement[] elems = e.getStackTrace();
                for (int i = 0; i < elems.length; i++) {
                    Log.println(elems[i].toString());
                }
            }
            // Authentication failures are not retried; create and ConnectionModel.init match on
            // this fixed message.
            throw new Exception("Unable to authenticate");
        } catch (CmdSvcException e) {
            if (Env.traceConnect)
                Log.println("Unable to connect, retrying...");
            tryCount++;
            Thread.sleep(tryInterval);
        }
    }
    // Reached only when every attempt ended in CmdSvcException.
    if (!connected)
        throw new Exception("Exiting the application.");
    //
    // enable() may fail once with a CmdSvcException; retry it once
    // before giving up.
    //
    try {
        cmdsvc.enable(deviceId);
    } catch (CmdSvcException e) {
        if (Env.traceConnect)
            Log.println("CmdSvcException during enable():\n" + e + "\nAttempting to reconnect socket & retry enable()...");
        try {
            cmdsvc.enable(deviceId);
        }
        catch(CmdSvcException ex) {
            if (Env.traceConnect)
                Log.println("CmdSvcException during second enable attempt:\n" + ex);
            // The connected session is closed before null is returned; in create, null leads to
            // the telnet fallback checks.
            cmdsvc.close();
            return null;
        }
    }
    return cmdsvc;
}

  /**
   * Returns true when either stored value is non-null; it throws only when both entries are
   * themselves null, which create prevents by storing placeholders first.
   */
  protected boolean credsEntered(DAA userDAA, DAA passDAA) throws Exception
  {
        if ((userDAA == null) && (passDAA == null))
            throw new Exception("No credentials available");

        if (userDAA != null && userDAA._value != null)
            return true;

        if (passDAA != null && passDAA._value != null)
            return true;

        return false;
  }

  /**
   * Relies on _telnetOk from create's probe and returns null instead of trying a protocol the
   * device did not offer.
   */
  protected CmdSvc telnetFallback(InetAddress ip, Platform platform,  DAARepositoryIf repository)   throws Exception
  {
        if (!_telnetOk)
        {
            if (Env.traceConnect)
                Log.println("Telnet is unavailable on the device; unable to connect");
            return null;
        }
        return createCmdSvc(ip, platform, Protocol.TELNET, repository);
  }

  // checks if this device supports SSH
  // returns true if device supports SSH
  protected boolean deviceSupportsSsh(CmdSvc cmdsvc) throws Exception
  {
    // The test is a config command, so it runs inside configuration mode, and exitSubmode returns
    // to the previous mode.
    cmdsvc.enterSubmode("conf t");
    
    Response r = cmdsvc.send("ip ssh");
    cmdsvc.exitSubmode();

    String result = r.data;
    // "Incomplete command" means the device accepts "ip ssh" as a command that needs more words,
    // so it is taken as SSH support; any other reply, such as an unrecognized-command error,
    // counts as no support.
    if (result.indexOf("Incomplete command") == -1) {
        _progress.info("Device does not support SSH.");
        return false;
    }
    _progress.info("Device supports SSH.");
    return true;
  }

  /**
   * Generates an RSA key with CryptoHandler answering its prompts, picks SSH2 or SSH1, and adds
   * ssh to each vty transport recorded in _vtys; returns the chosen protocol, or null when it
   * stops before configuring anything.
   */
  protected Protocol attemptSshConfig(CmdSvc cmdsvc, InetAddress ip, DAARepositoryIf repository) throws Exception
  {
    Protocol protocol = null;

    int modLength = 0;
    // deviceSupportsSsh is checked first, so the user is asked only about devices whose reply
    // counted as SSH-capable.
    if ( ! deviceSupportsSsh(cmdsvc) || ! userWantsSSH(ip))
        return null;

    if (modLength == 0)
        return null;

    if (Env.traceConnect)
        Log.println("prompt = " + cmdsvc.getPrompt());

    _progress.info("Delivering CLI: crypto key generate rsa");
    cmdsvc.enterSubmode("config terminal");
    cmdsvc.send(new CliCmd("crypto key generate rsa ", new CryptoHandler(modLength)));

    Response r = cmdsvc.send("ip ssh version");
    String result = r.data;
    // Same test as deviceSupportsSsh: "Incomplete command" after "ip ssh version" means the
    // version keyword exists, so version 2 is set; any other reply gives SSH1.
    if (result.indexOf("Incomplete command") != -1) {
        _progress.info("SSHv2 found.");
        cmdsvc.send("ip ssh version 2");
        protocol = Protocol.SSH2;
    }
    else {
        _progress.info("Device does not support SSH version 2.");
        protocol = Protocol.SSH1;
    }

    if (Env.traceConnect)
        Log.println("vtys = " + _vtys);
    // Each recorded vty submode is entered, its transport line sent, and the submode left again,
    // so config mode stays the base between entries.
    Enumeration e = _vtys.keys();
    while (e.hasMoreElements()) {
        String k = (String) e.nextElement();
        if (Env.traceConnect)
            Log.println("entering submode: " + k);
        cmdsvc.enterSubmode(k);
        if (Env.traceConnect)
            Log.println("prompt = " + cmdsvc.getPrompt());
        if (Env.traceConnect)
            Log.println("sending " + _vtys.get(k));
        r = cmdsvc.send(""+_vtys.get(k));
        if (Env.traceConnect)
            Log.println("send done.");
        cmdsvc.exitSubmode();
    }
    // Leaves the configuration mode entered above before returning.
    cmdsvc.exitSubmode();

    return protocol;
  }

  /**
   * Reads the running config for hostname, domain name and vty transport lines, asks the device
   * for its RSA modulus range, and shows InputDialog. It sends only a changed domain name or
   * hostname and returns the chosen key length, or 0 when the dialog action is not 0.
   */
  private int getUserInput(CmdSvc cmdsvc) throws Exception {
    if (Env.traceConnect)
      Log.println("in getUserInput");

    Integer keyLength = null;
    String origHostname = null;
    String origDomainName = null;

    String newHostname = null;
    String newDomainName = null;

    String shRun = null;
    // put output into shRun
    Response r = cmdsvc.send("sh run");
    shRun = r.data;

    BufferedReader buffer = new BufferedReader(new StringReader(shRun));
    String s = null;
    try {
        while ((s = buffer.readLine()) != null) {
            if (s.startsWith("hostname")) {
                StringTokenizer st = new StringTokenizer(s);
                st.nextToken();
                origHostname = st.nextToken();
                // A hostname of "Router" is treated as unset and shown as empty in the dialog.
                if (origHostname.equals("Router"))
                    origHostname = "";
            }
            else if (s.startsWith("ip domain-name")) {
                StringTokenizer st = new StringTokenizer(s);
                st.nextToken();
                st.nextToken();
                // For a line like "ip domain-name example.com", the third token is the domain
                // name.
                origDomainName = st.nextToken();
            }
            else if (s.startsWith("line vty")) {
                // add ssh to the vty's transport line if it is missing.
                // if transport is set to none, use "transport input ssh".
                String n = null;
                // Scans forward from a vty header to its first transport line; lines read here are
                // not examined again by the outer loop.
                while ((n = buffer.readLine()) != null) {
                    n = n.trim();
                    if (Env.traceConnect)
                      Log.println(n);
                    if (n.startsWith("transport")) {
                        if (n.indexOf("none") != -1) {
                            _vtys.put(s, "transport input ssh");
                        }
                        else
                            if (n.indexOf("ssh") == -1)
                                _vtys.put(s, n+" ssh");
                        break;
                    }
                }
            }
        }
    } catch (Exception e) { Log.printStackTrace(e); }
    

    // discover how many bits we can use in the key length
    cmdsvc.enterSubmode("configure terminal");
    r = cmdsvc.send("crypto key generate rsa modulus ?");
    String sizeStr = r.data;
    // When the reply contains "Unrecognized", the general-keys form of the question is sent
    // instead.
    if (sizeStr.indexOf("Unrecognized") != -1) {
        r = cmdsvc.send("crypto key generate rsa general-keys modulus ?");
        sizeStr = r.data;
    }
    int idx1, idx2;
    String minKeyStr = "";
    String maxKeyStr = "";
    int minKey, maxKey;
    try {
        // Parses the first "min-max" pair in the reply: with "<360-2048>", idx1 stops at '3' and
        // idx2 at '-', giving "360", then the digits after the dash give "2048"; running off the
        // end of the string raises StringIndexOutOfBoundsException, which is reported as an
        // unknown range.
        for (idx1 = 0; sizeStr.charAt(idx1) < '0' || sizeStr.charAt(idx1) > '9'; idx1++) {};
        for (idx2 = idx1+1; sizeStr.charAt(idx2) != '-'; idx2++) {};
        minKeyStr = sizeStr.substring(idx1, idx2);
        for (idx1 = idx2+1, idx2 = idx1+1; sizeStr.charAt(idx2) >= '0' && sizeStr.charAt(idx2) <= '9'; idx2++) {};
        maxKeyStr = sizeStr.substring(idx1, idx2);
        minKey = maxKey = 0;
    }
    catch (StringIndexOutOfBoundsException e) {
        throw new Exception("Unable to determine range of SSH keys.\nDevice output:\n" +
                            sizeStr.trim());
    }
    try {
        minKey = Integer.parseInt(minKeyStr);
        maxKey = Integer.parseInt(maxKeyStr);
    }
    catch (NumberFormatException e) {
        throw new Exception("Unable to determine range of SSH keys.\nDevice output:\n" +
                            sizeStr.trim());
    }

    // ask the user for the hostname, the domain and the
    // key modulus (the size of the key)
    InputDialog d = 
	new InputDialog(origHostname, origDomainName, minKey, maxKey, 
                    Env.defaultSSHKeySize);

    d.open();

    // check action....
    if (d.getAction() == 0) {
      newHostname = d._hostname.getVal();
      newDomainName = d._domain.getVal();
      keyLength = d._keyLength.getVal();
      String cmd;
      // Values are compared with Helper.areEqual against what the config held, so unchanged values
      // are not sent.
      if (!Helper.areEqual(origDomainName, newDomainName)) {
    	cmd = "ip domain-name "+newDomainName;
          if (Env.traceConnect)
              Log.println("delivering command: "+cmd);
          cmdsvc.send(cmd);
        }
        if (!Helper.areEqual(origHostname, newHostname)) {
    	cmd = "hostname "+newHostname;
          if (Env.traceConnect)
              Log.println("delivering command: "+cmd);
    	  // The hostname command is delivered as a batch together with "exit".
    	  String cmds[] = {cmd, "exit"};
    	  cmdsvc.deliver(cmds);
        }
        cmdsvc.exitSubmode();

        return keyLength;
    }
    return 0;
  }

  /**
   * A headless device counts as yes without a dialog; otherwise only the YES button counts.
   */
  private boolean userSaidYes(InetAddress ip, String message) {
     return (_connectionModel._device._isHeadless ||
             UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, null,
                                           "SSH Activation "+ip, message) == UIDMessageDialog.YES_CLICKED);
  }

  private boolean noSSHContinueWithTelnet(InetAddress ip, String message) {
    return false;
  }

  private boolean continueWithTelnet(InetAddress ip) {
    return false;
  }

  private boolean userWantsSSH(InetAddress ip) {
    return userSaidYes(ip, "Do you want to activate Secure Shell Protocol (SSH)?");
  }

  private boolean userAllowsTelnet(InetAddress ip) {
    return false;
  }
}
