/*
 * Models one service blade in a chassis slot. It holds the blade's network settings, trusted host
 * list, web server port and TLS flag, and management VLAN. getBladeConfig fills these by queueing
 * two requests. The blade's "show configuration" output goes to accept, and the supervisor running
 * config goes to SupShowRunParser. generateDelivery compares the fields with a backup copy and
 * queues only the differences as CLI values. Those values go into the "service host" and "service
 * WebServer" submodes of the blade session, and into the device's own config context for the VLAN.
 * The blade state moves between PARTIALLYPOPULATED, POPULATING and FULLYPOPULATED, and other
 * methods such as generateDelivery and launchBladeManager check it before acting.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Launcher;
import com.cisco.nm.dice.ModelChangeListener;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.daa.DAA;
import com.cisco.nm.dice.daa.DAAOriginState;
import com.cisco.nm.dice.daa.DAARepositoryIf;
import com.cisco.nm.dice.daa.DAAType;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.features.containment.dm.Containment;
import com.cisco.nm.dice.pkgs.features.containment.dm.Module;
import com.cisco.nm.dice.transport.CliContext;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.CompoundRequest;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.lib.cmdsvc.AuthException;
import com.cisco.nm.lib.cmdsvc.CliCmd;
import com.cisco.nm.lib.cmdsvc.CmdSvc;
import com.cisco.nm.lib.cmdsvc.CmdSvcException;
import com.cisco.nm.lib.cmdsvc.Platform;
import com.cisco.nm.lib.cmdsvc.PromptHandler;
import com.cisco.nm.lib.cmdsvc.PromptHandlerAction;
import com.cisco.nm.lib.cmdsvc.Response;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.ExceptionReceiverIf;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.util.ProgressIf;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Acts as its own response handler for the blade's configuration (accept) and as the receiver of
 * transport exceptions (receive).
 */
public class C6KIDS extends Blade implements ShowRunResponseHandlerIf, ExceptionReceiverIf {
	private String _ipAddress = "";
	private String _netmask = "";
	private String _gateway = "";
	private String _hostName = "";
	private boolean _telnet = false;
	private String _port = "";
	private boolean _ssl = false;
    /**
     * Zero means no management VLAN is configured: removeManagementVLAN sets it, and
     * generateDelivery turns a change to zero into a removal command.
     */
    private int _managementVLAN;
	/**
	 * Holds TrustedHost objects. contains, remove and removeAll all go through TrustedHost.equals,
	 * so duplicates and diffs depend on the address and mask strings.
	 */
	private Vector /* <TrustedHost> */ _trustedHosts;
    
    /**
     * Each KEY_x names a parsed command and each KEY_x_VAL names the value slot inside it. accept
     * reads with these keys and generateDelivery writes with the same ones, so both sides must
     * keep matching the blade grammar.
     */
    static final String KEY_HOSTNAME = "hostname";
    static final String KEY_HOSTNAME_VAL = "HOSTNAME";

    static final String KEY_IPADDR = "ipAddress";
    static final String KEY_IPADDR_VAL = "IPADDR";    

    static final String KEY_NETMASK = "netmask";
    static final String KEY_NETMASK_VAL = "NETMASK";    

    static final String KEY_GATEWAY = "defaultGateway";
    static final String KEY_GATEWAY_VAL = "GATEWAY";    

   
    static final String KEY_TELNET = "telnetOption";
    static final String KEY_TELNET_VAL = "TELNET";    

    static final String KEY_ACCESS_LIST = "accessList";

	static final String KEY_SERVICE = "service";
    static final String KEY_HOST = "Host";
 
  static final String KEY_NETWORK_PARAMS = "networkParams";

  static final String KEY_PORTS = "ports";
  static final String KEY_PORTS_VAL = "PORTS";
    
  static final String KEY_TLS = "enable-tls";
  static final String KEY_TLS_VAL = "TLS";
    
  static final String KEY_GENERAL = "general";
 
  static final String KEY_WEBSERVER = "WebServer";

  /* cached Containment class used for the model lookup */
  static Class containmentClass;
    
    /**
     * Builds the unique ID from the module serial number and registers a listener on the
     * Containment model. Any containment change while the blade is not up drops the state back to
     * PARTIALLYPOPULATED.
     */
    public C6KIDS(Services svc, Module m) {
		_svc = svc;
		_module = m;
        _svcType = ServiceType.IDS;
		_uniqueID = new BladeDevID(getModuleDetails()._serialNo,
									ServiceType.IDS);
		_trustedHosts = new Vector();
		Containment containment =
		(Containment) _svc._device.lookupModel((containmentClass == null) ? (containmentClass = classForName("com.cisco.nm.dice.pkgs.features.containment.dm.Containment")) : containmentClass);
		containment.addChangeListener(new ModelChangeListener() {
			public void modelChange(ModelController mc) {
				if (!isUp()) {
					setState(BladeState.PARTIALLYPOPULATED);
				}
			}
		});
    }
    
    public String getBladeName() {
		// For slot 3 this gives "IDS: Slot 3"; initializeDAA builds the same text as the
		// credential alias.
		return (new StringBuffer("IDS: Slot ").append(_module._slotNumber)).toString();
	}
    /**
     * Dumps module details and the scalar network fields to the log. Trusted hosts, port, TLS and
     * VLAN are not printed.
     */
    public void toPrint() {
		Log.println("IDS Data Model");
		Log.println("-------------------");
		Log.println("_module");
		Log.println("   _slotNumber"+getModuleDetails()._slotNumber);
		Log.println("   _descr     "+getModuleDetails()._descr);
		Log.println("   _model     "+getModuleDetails()._model);
		Log.println("   _serialNo  "+getModuleDetails()._serialNo);
		Log.println("   _uniqueID  "+_uniqueID);
		Log.println("   _hwVersion "+getModuleDetails()._hwVersion);
		Log.println("   _swVersion "+getModuleDetails()._swVersion);
		Log.println("   _fwVersion "+getModuleDetails()._fwVersion);
		Log.println("   _status    "+getModuleDetails()._status);
		Log.println("   _portCount "+getModuleDetails()._portCount);
		Log.println("_state        "+_state);
		Log.println("_ipAddress        " + _ipAddress);
		Log.println("_netmask     " + _netmask );
		Log.println("_gateway   "+ _gateway);
		Log.println("_hostName   " +_hostName);
		Log.println("_telnetOption !" + _telnet + "!");
	}
	
	protected void reinitializeTransients(Blade original, Services newServices) throws Exception {
		super.reinitializeTransients(original, newServices);
	}
	/**
	 * Runs after a stored model is loaded: it builds the blade CLI context, ensures credential
	 * entries exist, and attaches the same containment listener the constructor adds.
	 */
	protected void postLoad() throws Exception {
		if (Descr.service)
			Log.println("***********Doing postLoad for " + getBladeName());
		super.postLoad();
		checkBladeCC();
		// The return value is ignored here; when no credentials are known, initializeDAA has
		// already set PARTIALLYPOPULATED.
		initializeDAA();
		Containment containment =
		(Containment) _svc._device.lookupModel((containmentClass == null) ? (containmentClass = classForName("com.cisco.nm.dice.pkgs.features.containment.dm.Containment")) : containmentClass);
		containment.addChangeListener(new ModelChangeListener() {
			public void modelChange(ModelController mc) {
				if (!isUp()) {
					setState(BladeState.PARTIALLYPOPULATED);
				}
			}
		});
	}

	/**
	 * Turns the flag into display text, either "Enabled" or "Disabled".
	 */
	public String getTelnetOption() {
		if(_telnet)
			return "Enabled";
		else
			return "Disabled";
  }

  public boolean getTelnetEnabled() {
  	return _telnet;
  }

	public boolean getSSLEnabled() {
		return _ssl;
	}
	
    public String getSSLEnabledString() {
    	if(_ssl)
    		return "Enabled";
    	else
    		return "Disabled";
	}		
  
	public String getPort() {
		return _port;
	}
  public String getHostName() {
    	return _hostName;
  }
    public String getGateway() {
    	return _gateway;
    }
    public String getNetmask() {
    	return _netmask;
    }
    public String getIPAddress() {
    	return _ipAddress;
    }
    public int getManagementVLAN() {
		return _managementVLAN;
	}
  public void setTelnetOption(boolean telnet) {
      _telnet = telnet;
	  notifyChange();
  }
  
  public void setSSLEnabled(boolean enabled) {
		_ssl = enabled;
  }

  /**
   * Accepts only whole numbers from 1 to 65535. Every failure, including a non-numeric string or
   * the range error thrown inside the try, reaches the catch and comes out as the same
   * DiceException. For example "443" is stored, while "0" and " 443" are rejected, because
   * parseInt does not trim.
   */
  public void setPort(String port) throws DiceException {
	  try {
		  int portNum = Integer.parseInt(port);
		  if(portNum < 1 || portNum > 65535) {
			  throw new DiceException("Invalid port number {0}. Enter port number betweem 1 and 65535.",port);
		  }
	  }  catch (Exception e) {
		  throw new DiceException("Invalid port number {0}. Enter port number betweem 1 and 65535.",port);
	  }
  	_port = port;
  }

  /**
   * Runs the same checks as setPort without storing anything, so a caller can validate input
   * before applying it.
   */
  public void validatePort(String port) throws DiceException {
	try {
		int portNum = Integer.parseInt(port);
		if (portNum < 1 || portNum > 65535) {
			throw new DiceException("Invalid port number {0}. Enter port number betweem 1 and 65535.", port);
		}
	} catch (Exception e) {
		throw new DiceException("Invalid port number {0}. Enter port number betweem 1 and 65535.", port);
	}
  }

  /**
   * Validation runs before assignment, so a rejected VLAN never replaces the stored one or
   * triggers a change notice.
   */
  public void setManagementVLAN(int vlan) throws DiceException {

	  validateManagementVLAN(vlan);

	  _managementVLAN = vlan;
	  
	  notifyChange();
	  
  }
  
  /**
   * With a backup that had a VLAN, the zero stored here makes generateDelivery send the backup's
   * VLAN with the removal action.
   */
  public void removeManagementVLAN() {
      _managementVLAN = 0;
      notifyChange();
  }
  
  
  /**
   * Allows 0 through 4096 inclusive. Zero passes so that the "no VLAN" value can still be set
   * through setManagementVLAN.
   */
  public void validateManagementVLAN(int vlan) throws DiceException, DiceWarning{
	  if(vlan < 0 || vlan > 4096) {
		  throw new DiceException("Invalid management VLAN {0}. Enter a VLAN between 1 and 4096.");
	  }
  }
  /**
   * Stores the trimmed name that validateHostName returns, not the raw argument.
   */
  public void setHostName(String hostName) throws DiceException {
	  
	  _hostName = validateHostName(hostName);
	  notifyChange();

  	}

	/**
	 * Rejects null or blank input, then names over 256 characters after trimming, then any
	 * character other than a letter, digit, hyphen or underscore. For example " blade-1 " becomes
	 * "blade-1", while "blade.1" fails on the dot.
	 */
	public String validateHostName(String name) throws DiceException {
		if (name == null || name.trim().length() == 0) {
			throw new DiceException("Please enter hostname.");
		}
		name = name.trim();
		if (name.length() > 256) {
			throw new DiceException("Hostname cannot contain more than 256 characters.");
		}
	  	for (int i=0;i<name.length();i++) {
	  		char ch = name.charAt(i);
	  		boolean isSpecChar = ch == '-' || ch == '_'; 
	  		if (!Character.isLetterOrDigit(ch) && !isSpecChar)  { // only letters, digits, "-" and "_" are allowed
				throw new DiceException(
    	  						  "Hostname {0} contains invalid character(s). " +
    	  						  "Valid characters for hostname are A to Z, a to z, 0 to 9, hyphen (-) and underscore (_).",
    	  						  name);			
	  		}
		}		
	  	return name;
	}

  /**
   * Validates the argument as given, then stores the trimmed form.
   */
  public void setGateway(String gateway) throws DiceException {
	validateGateway(gateway);
  	_gateway = gateway.trim();
	notifyChange();
  }
  
  /**
   * Checks the three values together and is not called by the individual setters. The format
   * checks run first, so the Netmask and IPAddress objects built below are only built from strings
   * that passed them.
   */
  public void validateIPParams(String ip, String netmask, String gateway) throws DiceException {

	validateIPAddress(ip);
	validateNetmask(netmask);
	validateGateway(gateway);
  
  
	// Check if default gateway same as host address
	if (gateway.equals(ip)) {
		throw new DiceException("Default gateway {0} address is the same as the host IP address.", gateway);
	}
  
	// Check if default gateway is in the same network as the host address
	Netmask mask = new Netmask(netmask);
  
	// a /31 netmask uses the plain network check instead of the host address check
	boolean validNetwork;
	if (mask.getMaskLength() == 31) {
		validNetwork = IPAddress.verifyAddress(new IPAddress(ip), mask, new IPAddress(gateway));
	} else {
		validNetwork = IPAddress.verifyHostAddress(new IPAddress(ip), mask, new IPAddress(gateway));
	}
	
	if (!validNetwork) {
		 throw new DiceException("Default gateway {0} address is not in the host IP address network.", gateway);
	}

  }
  
  /**
   * Empty or null input gets a "Please specify" message; any other rejected text is quoted back in
   * the error.
   */
  public void validateGateway(String gateway) throws DiceException{
  
	if (!IPAddress.isLegalIPAddress(gateway)) {
	   if (gateway == null || gateway.length() == 0) {
		   throw new DiceException("Please specify gateway IP address.");
	   }
	   throw new DiceException("{0} is an invalid IP address for the gateway..", gateway != null ? gateway : "");
   	}
  }
  
  public void setNetmask(String netmask) throws DiceException {
	  validateNetmask(netmask);
  	_netmask = netmask.trim();
  	notifyChange();
  }
 
 public void validateNetmask(String netmask) throws DiceException {
	 	if (!Netmask.isLegalNetmask(netmask)) {
		 throw new DiceException("Invalid IP mask {0}.",netmask != null ? netmask : "");
 	   }
 }

  public void setIPAddress(String ipAddress) throws DiceException {
	  validateIPAddress(ipAddress);
  	_ipAddress = ipAddress.trim();
  	notifyChange();
  }

 public void validateIPAddress(String ipAddress) throws DiceException {
  	if (!IPAddress.isLegalIPAddress(ipAddress)) {
    	throw new DiceException("Invalid IP address {0}.",ipAddress != null ? ipAddress : "");
  	 }
 }

 
 /**
  * Counts the trusted hosts currently held in the model, including unsaved edits.
  */
 public int getNumberofTrustedHosts() {
	return(_trustedHosts.size());
  }
 
  /**
   * Returns a new array, so a caller changing it does not alter the list; the TrustedHost objects
   * themselves are shared.
   */
  public TrustedHost[] getTrustedHosts() {
	return (TrustedHost[])_trustedHosts.toArray(new TrustedHost[0]);
  }

  /**
   * A host equal to one already present (same address and mask text) is refused, and the list and
   * change state stay as they were.
   */
  public void addTrustedHost(TrustedHost host) throws DiceException {
	  if(_trustedHosts.contains(host)){
		  throw new DiceException("Trusted Host/Network is already configured on the device." );
	  }
	  _trustedHosts.add(host);
	notifyChange();
  }

  /**
   * Removes by equality. A host that is not present leaves the list unchanged but still fires
   * notifyChange.
   */
  public void deleteTrustedHost(TrustedHost host) throws DiceException {
	_trustedHosts.remove(host);
	notifyChange();
  }
  
  /**
   * Returns null rather than an empty array, so callers must check for null.
   */
  public int[] getAssignedVlans() {
		return null;	
  }
 
  /**
   * Checks the login first, reporting each step through progIf. Only if the login works does it
   * enter a blade session and run "show privilege", whose output must contain "administrator". The
   * finally block always leaves the session. The result reports only the login check; a missing
   * privilege shows up as a DiceException instead.
   */
  public boolean checkCredential(CmdSvc cmdsvc, ProgressIf progIf)throws Exception {
		boolean loginOk;
		boolean enableOk;

		progIf.info((new StringBuffer("Validating Credentials for IDS - Slot:")).append(getModuleDetails()._slotNumber).toString());
		progIf.next();
		progIf.info((new StringBuffer("Validating Login Credentials for IDS - Slot:")).append(getModuleDetails()._slotNumber).toString());
		progIf.next();
		
		//Verify only login credentials
		loginOk= cmdsvc.verifyCred_EnterBladeSession(getSessionCommand(), _uniqueID.getDAAKey(), "ids");
		enableOk=false;
		if (loginOk) {
			progIf.info((new StringBuffer("Sessioning into the IDS - Slot:")).append(getModuleDetails()._slotNumber).toString());
			progIf.next();

			cmdsvc.enterBladeSession(getSessionCommand(), _uniqueID.getDAAKey(), "ids");
			try {

			progIf.info((new StringBuffer("Validating User Privilege for IDS - Slot:")).append(getModuleDetails()._slotNumber).toString());
			progIf.next();
			Response res = cmdsvc.send("show privilege");

			// Plain substring test on the raw response text.
			if (res.data.indexOf("administrator") == -1) {
				 throw new DiceException((new StringBuffer("User does not have adminstrator privilege on IDS - Slot:")).append(getModuleDetails()._slotNumber).toString());
			}

			enableOk = true;

			progIf.next();

			} finally {
			cmdsvc.exitBladeSession();
			}

		}		
		return loginOk;
	}
	
	/**
	 * Same login and privilege checks as the overload above, without progress reporting.
	 */
	public boolean checkCredential(CmdSvc cmdsvc)throws Exception {
		boolean loginOk;
		boolean enableOk;

		//Verify only login credentials
		loginOk= cmdsvc.verifyCred_EnterBladeSession(getSessionCommand(), _uniqueID.getDAAKey(), "ids");
		enableOk=false;
		if (loginOk) {
		  cmdsvc.enterBladeSession(getSessionCommand(), _uniqueID.getDAAKey(), "ids");
		  try {

		  Response res = cmdsvc.send("show privilege");

		  if (res.data.indexOf("administrator") == -1) {
			 throw new DiceException((new StringBuffer("User does not have adminstrator privilege on IDS - Slot:")).append(getModuleDetails()._slotNumber).toString());
		  }

		  enableOk = true;

		  } finally {
		  cmdsvc.exitBladeSession();
		  }

		}
		return loginOk;
	}
	/**
	 * Builds the blade CLI context only once, pointing the parser at this blade's grammar resource
	 * directory.
	 */
	void checkBladeCC() throws Exception {
		if (_bladeCC == null)
			constructBladeCC(getBladeName(), Platform.IDS, "/com/cisco/nm/dice/pkgs/c6kmgr/dm/services/grammar/ids/");
	}
	/**
	 * Derives the blade session context from the device's enabled CLI context, then sets the
	 * delivery title and the parser info for the module's software version.
	 */
	void constructBladeCC(String title, Platform platform, String grammarDir)
	throws Exception {
		if (_bladeCC == null) {
			_bladeCC =
			_svc._device._dc.getEnabledCliContext().createContext_BladeSession(getSessionCommand(),_uniqueID,platform);
			_bladeCC._deliveryTitle = title;
            _bladeCC.setCliParserInfo(_module._swVersion,grammarDir);
		}
	}
	/**
	 * Makes sure a username and a password credential entry exist under this blade's key. Missing
	 * entries are created and marked USER_DOESNT_KNOW; existing ones get the current refresh count
	 * and alias. The blade counts as having credentials if either existing entry has any other
	 * origin. For example, a known username with a new password still returns true. Otherwise the
	 * state is set to PARTIALLYPOPULATED and false is returned.
	 */
	private boolean initializeDAA() throws Exception {
		DAARepositoryIf repository = _svc._device._dc.getDAARepository();
		boolean populated = false;
		DAA daa;
		String alias = (new StringBuffer("IDS: Slot ")).append(_module._slotNumber).toString();

		DAAType[] types = new DAAType[2];
		types[0] = DAAType.PRIMARY_USERNAME;
		types[1] = DAAType.PRIMARY_PASSWORD;
		for (int i = 0; i < types.length; i++) {
			if (repository.getValidAttr(_uniqueID.getDAAKey(), types[i]) == null) {
				daa = new DAA(_uniqueID.getDAAKey(), types[i], null);
				daa._deviceAlias = alias;
				daa._lastSeenRefreshAge = new Integer(_svc._device._uc._refreshCount);
				repository.setAttr(_uniqueID.getDAAKey(), daa);
				daa._originState = DAAOriginState.USER_DOESNT_KNOW;
			} else {
				daa = repository.getAttr(_uniqueID.getDAAKey(), types[i]);
				if (daa._originState != DAAOriginState.USER_DOESNT_KNOW)
					populated = true;
				daa._lastSeenRefreshAge = new Integer(_svc._device._uc._refreshCount);
				daa._deviceAlias = alias;
			}
		}
		if (!populated) {
			setState(BladeState.PARTIALLYPOPULATED);
			return false;
		}
		return true;
	}

    /**
     * Skips the query when credentials are unknown or the blade is down. Otherwise it marks the
     * state POPULATING and queues both requests in one compound request. The second argument of
     * that request comes from the slot, so slot 3 gives 297.
     */
    public void getBladeConfig() {
		try {
			if (Descr.service)
				Log.println("Getting the Configuration for IDS Blade now");
			checkBladeCC();
			if (!initializeDAA())
				return;
			if (!isUp()) {
				setState(BladeState.PARTIALLYPOPULATED);
				return;
			}
			setState(BladeState.POPULATING);
        	 	CompoundRequest cr = new CompoundRequest(this,300 - _module._slotNumber);
			// Runs "show configuration" inside the blade session, with this object as the handler
			// that parses it through accept.
			cr.add(new ShowRunRequest(this, "show configuration", 0, this).setCliContext(_bladeCC));
            // Has no CLI context set and is parsed by SupShowRunParser, which only extracts the
            // management VLAN for this slot.
            cr.add(new ShowRunRequest(this,0,new SupShowRunParser()));
			_svc._device._dc.enqRequest(cr);
			// Blocks until both requests finish; the handlers then decide the final state, and
			// only FULLYPOPULATED triggers notifyPopulated.
			cr.waitForCompletion(); 
			if (_state == BladeState.FULLYPOPULATED) notifyPopulated();
		} catch (UnknownHostException ex) {
			// Each failure type is treated the same way: the blade falls back to
			// PARTIALLYPOPULATED and the trace is logged.
			setState(BladeState.PARTIALLYPOPULATED);
			Log.printStackTrace(ex);
		} catch (CmdSvcException ex) {
			setState(BladeState.PARTIALLYPOPULATED);
			Log.printStackTrace(ex);
		} catch (Exception ex) {
			setState(BladeState.PARTIALLYPOPULATED);
			Log.printStackTrace(ex);
		}
	}

    /**
     * Authentication failures also show a warning dialog. Every exception, of any type, downgrades
     * the state and is logged.
     */
    public void receive(Exception ex) {
		if (ex instanceof AuthException) {
			UIDMessageDialog.showErrorDialog(
				3,
				null,
				"IDS Credential Warning",
				(new StringBuffer().append(ex.getMessage())).append(". You will not be able to access IDS Details").toString());
		}
		setState(BladeState.PARTIALLYPOPULATED);
		Log.printStackTrace(ex);
	}
    
    /**
     * The web server fields and trusted hosts are reset first, so values missing from the output
     * end up as port "443", TLS off and an empty list. The address, mask, gateway, hostname and
     * telnet fields are not reset and keep their old values when absent. Telnet turns on only for
     * the exact text "enabled" and TLS only for "true". Any exception sets PARTIALLYPOPULATED and
     * is thrown again.
     */
    public void accept(CmdValuesStream cvs)
        throws Exception
    {
		try {
			if (Descr.service)
				Log.println("Going into the loop to see the Command Value stream now");
            
            //default values for web server!
            _port = "443";
            _ssl = false;
            _trustedHosts.clear();
            
			for (;;) {
				CmdValues cv = cvs.read();
				if (cv == null)
					break;
                
				if (cv.getCmdName().equals(KEY_IPADDR)) {
					_ipAddress = cv.getValue(KEY_IPADDR_VAL);
				}
                
				else if (cv.getCmdName().equals(KEY_NETMASK)) {
					_netmask = cv.getValue(KEY_NETMASK_VAL);
				} 
                else if (cv.getCmdName().equals(KEY_GATEWAY)) {
					_gateway = cv.getValue(KEY_GATEWAY_VAL);
				} 
                else if (cv.getCmdName().equals(KEY_HOSTNAME)) {
					_hostName = cv.getValue(KEY_HOSTNAME_VAL);
				} 
                else if (cv.getCmdName().equals(KEY_TELNET)) {
					 String temp = cv.getValue(KEY_TELNET_VAL);
					 if(temp != null && temp.equals("enabled"))
						 _telnet = true;
					 else
						_telnet = false;

				} 
                else if (cv.getCmdName().equals(KEY_ACCESS_LIST)) {
					 
					 _trustedHosts.add(new TrustedHost(cv));
				}
                // WEB SERVER options
                else if (cv.getCmdName().equals(KEY_PORTS)) {
                    _port = cv.getValue(KEY_PORTS_VAL);
                }
                else if (cv.getCmdName().equals(KEY_TLS)) {
                	String temp = cv.getValue(KEY_TLS_VAL);
                	if (temp!=null && temp.equals("true"))
                		_ssl = true;
                	else
						_ssl = false;
                }
			}
			if (Descr.service)
				Log.println("Populated show run for IDS");
			// Reached only after the whole stream is read without error.
			setState(BladeState.FULLYPOPULATED);
		} catch (Exception e) {
			setState(BladeState.PARTIALLYPOPULATED);
			throw e;
		}
	}
	public boolean isSessionNeeded() {
		return true;
	}
	/**
	 * Collects output across calls because a prompt may arrive in pieces. It answers "yes" to the
	 * apply-changes prompt, "no" to the reboot prompt, and also finishes when the output ends in
	 * "# ". done() clears the flag, so it reports true once per finish.
	 */
	public class IDSWebExitPromptHandler extends PromptHandler {
		boolean _done = false, _gotNextLine = false;
		String _inString = "";
		public PromptHandlerAction handle(String devOutput) {
			_inString=_inString+devOutput;
			if (_inString.indexOf("Apply Changes:?[yes]") != -1) {
				_inString="";
				return new PromptHandlerAction("yes");
			}
			if (_inString.indexOf("Continue with reboot? [yes]:") != -1) {
				_inString="";
				_done = true;
				return new PromptHandlerAction("no");
			}
            if (_inString.endsWith("# ")) {
				_done = true;
				return null;
            }
			return null;
		}
		public boolean done()
            throws Exception
        {
			if (_done)
            {
				_done=false;
				return true;
            }
			return false;
		}
		public boolean isStrictParse() {
			return false;
		}
	}
	/**
	 * After answering "yes" to the apply prompt, waits for one more chunk of output before done()
	 * reports true. Unlike the web handler, done() does not clear its flags.
	 */
	public class IDSExitPromptHandler extends PromptHandler {
		boolean _done = false, _gotNextLine = false;
		String _inString = "";
		public PromptHandlerAction handle(String devOutput) {
			_inString=_inString+devOutput;
			if (_inString.indexOf("Apply Changes:?[yes]") != -1) {
				_inString="";
				_done = true;
				return new PromptHandlerAction("yes");
			}
			if (_done) {
				_gotNextLine =  true;
				return null;
			}
			return null;
		}
		public boolean done()
            throws Exception
        {
			return _done & _gotNextLine;
		}
		public boolean isStrictParse() {
			return false;
		}
	}
    /**
     * Nothing is produced without a blade CLI context, when the model is not fully populated, or
     * when the backup is some other blade type. A null backup means no prior config, so each field
     * is sent only if it holds a non-empty or non-default value. With a backup, each changed field
     * is sent, and an emptied field becomes a command with action 2, the same action generateNoCLI
     * uses for deleted hosts.
     */
    protected void generateDelivery(Blade backup) {
		if (_bladeCC == null)
			return;
		if (_state != BladeState.FULLYPOPULATED)
			return;
		ConfigValues bladeValues = new ConfigValues();
		if ((null != backup) && !(backup instanceof C6KIDS))
			return;
		C6KIDS bk = (C6KIDS) backup;
        
        // This command goes to the device's config context, not the blade's. The else branch can
        // only run with a non-null backup, because with no backup the test requires a non-zero
        // VLAN. For example, a backup VLAN of 10 now set to 0 sends VLAN 10 with action 2.
        if(bk == null ? _managementVLAN != 0 : _managementVLAN!=bk._managementVLAN){
         	ConfigValues msfcValues = _svc._device._dc.getConfTCliContext().getDelivery();
    		CmdValues cmd = new CmdValues("intrusion-detection");
     		cmd.addValue("module","module");
            cmd.addValue("MODULE",String.valueOf(_module._slotNumber));
    		cmd.addValue("management-port","management-port");
    		cmd.addValue("access-vlan","access-vlan");			
    		if(_managementVLAN!=0){
    			cmd.addValue("VLAN",String.valueOf(_managementVLAN));
    		}
    		else{
    			cmd.addValue("VLAN",String.valueOf(bk._managementVLAN));
				cmd.setAction(2);
    		}
            msfcValues.addCmdValues(cmd);
         	
         	
	    }
		// _ipAddress
		if ((bk == null || !_ipAddress.equals(bk._ipAddress))
		&& (bk != null || _ipAddress.length() != 0)) {
			CmdValues cmd = new CmdValues(KEY_IPADDR);
			if (_ipAddress.length() == 0)
				cmd.setAction(2);
			else
				cmd.addValue(KEY_IPADDR_VAL,_ipAddress);
			bladeValues.addCmdValues(cmd);
		}
		// Netmask
		if ((bk == null || !_netmask.equals(bk._netmask))
		&& (bk != null || _netmask.length() != 0)) {
			CmdValues cmd = new CmdValues(KEY_NETMASK);
			if (_netmask.length() == 0)
				cmd.setAction(2);
			else
				cmd.addValue(KEY_NETMASK_VAL,_netmask);
			bladeValues.addCmdValues(cmd);
		}
        //Gateway
		if ((bk == null || !_gateway.equals(bk._gateway))
		&& (bk != null || _gateway.length() != 0)) {
			CmdValues cmd = new CmdValues(KEY_GATEWAY);
			if (_gateway.length() == 0)
				cmd.setAction(2);
			else
				cmd.addValue(KEY_GATEWAY_VAL,_gateway);
			bladeValues.addCmdValues(cmd);
		}
        //Hostname
		if ((bk == null || !_hostName.equals(bk._hostName))
		&& (bk != null || _hostName.length() != 0)) {
			CmdValues cmd = new CmdValues(KEY_HOSTNAME);
			if (_hostName.length() == 0)
				cmd.setAction(2);
			else
				cmd.addValue(KEY_HOSTNAME_VAL,_hostName);
			bladeValues.addCmdValues(cmd);
		}
        //telnet
		if ((bk == null || _telnet != bk._telnet)
		&& (bk != null || _telnet)) {
			CmdValues cmd = new CmdValues(KEY_TELNET);
			cmd.addValue(KEY_TELNET_VAL,_telnet?"enabled":"disabled");
			bladeValues.addCmdValues(cmd);
		}
        //Host
	    
		Vector newHosts = (Vector) _trustedHosts.clone();
		if (bk != null)
			newHosts.removeAll(bk._trustedHosts);
		for (Enumeration enumeration = newHosts.elements(); enumeration.hasMoreElements();) {
			TrustedHost host = (TrustedHost) enumeration.nextElement();
			bladeValues.addCmdValues(host.generateCLI());
		}
		
		Vector deletedHosts = (bk == null) ? new Vector() : (Vector) bk._trustedHosts.clone();
		deletedHosts.removeAll(_trustedHosts);
		for (Enumeration enumeration = deletedHosts.elements(); enumeration.hasMoreElements();) {
			TrustedHost host = (TrustedHost) enumeration.nextElement();
			bladeValues.addCmdValues(host.generateNoCLI());
		}
		
		// for networkParams -- 
		
		CliContext confT = _bladeCC.createContext_Submode("conf t");
        
        // The "service host" submode is only built when there are network or host changes; those
        // changes are wrapped inside one networkParams mode command.
        if(!bladeValues.isEmpty()){
		
        
        CliContext serviceHost =
		confT.createContext_Submode(
		new CliCmd("service host"),new CliCmd("exit\n",new IDSExitPromptHandler()));
		
		serviceHost._deliveryTitle =
		(new StringBuffer(getBladeName())).append(" Submode: Service Host").toString();
		ConfigValues subValues = serviceHost.getDelivery();
		CmdValues networkParam = new CmdValues(KEY_NETWORK_PARAMS);
		networkParam.setModeCmdsValues(bladeValues);
		subValues.addCmdValues(networkParam);
        }
            
        // Collects TLS and port changes using the same changed-or-non-default rule as the host
        // settings.
        ConfigValues webServerValues = new ConfigValues();
        
            //  TLS/SSL
        if ((bk == null || _ssl != bk._ssl)
        && (bk != null || _ssl)) {
            CmdValues cmd = new CmdValues(KEY_TLS);
            cmd.addValue(KEY_TLS_VAL, _ssl?"true":"false");
            webServerValues.addCmdValues(cmd);
        }
        	
        // Port
        if ((bk == null || !_port.equals(bk._port))
        && (bk != null || _port.length() != 0)) {
            CmdValues cmd = new CmdValues(KEY_PORTS);
            cmd.addValue(KEY_PORTS_VAL, _port);
            webServerValues.addCmdValues(cmd);
        }
        
        // With no web server changes, the method ends here, so the WebServer submode is never
        // entered.
        if(webServerValues.isEmpty()){
            return; 
        }
        
        CliContext servWeb =
        confT.createContext_Submode(
        new CliCmd("service WebServer"),new CliCmd("exit\n",new IDSWebExitPromptHandler()));
        
        servWeb._deliveryTitle =
        (new StringBuffer(getBladeName())).append(" Submode: Service WebServer").toString();
        ConfigValues subValues1 = servWeb.getDelivery();
        CmdValues general = new CmdValues(KEY_GENERAL);
        general.setModeCmdsValues(webServerValues);    
        subValues1.addCmdValues(general);
        
        
	}

	
    public void launchBladeManager()
        throws DiceException
    {
        if (!isUp())
            throw new DiceException(
                "Cannot launch IDS Device Manager. {0} is down.",
                getBladeName());
        if (_state != BladeState.FULLYPOPULATED)
            throw new DiceException(
                "No Credentials entered for {0}. Enter credentials and then launch IDS Device Manager.",
                getBladeName());
        
        C6KIDS bkids = (C6KIDS)getServices()._backup.
            getSvcBlade(getModuleDetails()._slotNumber,
                ServiceType.IDS);
        
        try{
        URL u;
        if(bkids._ssl)
            u = new URL((new StringBuffer("https://")).
                append(bkids._ipAddress).append(":").
                append(bkids._port).toString());
            
        else 
        	u = new URL((new StringBuffer("http://")).
            append(bkids._ipAddress).append(":").
            append(bkids._port).toString());

        
            
        if (Descr.service)
            Log.println((new StringBuffer("Launching URL ")).
            	append(u.toString()).toString());
        
        Launcher.showDocument(u,"IDS Device Manager");

        } catch (Exception ex){
            throw new DiceException(ex.getMessage());
        }
    }

	/**
	 * Sets the VLAN to 1 before reading, then looks for intrusion-detection commands with the
	 * module, management-port and access-vlan keywords whose MODULE matches this slot. The last
	 * match wins. A VLAN that fails to parse is logged and leaves the previous value in place.
	 */
	public class SupShowRunParser implements ShowRunResponseHandlerIf {
		public void accept(CmdValuesStream cvs)
            throws Exception
        {
			try {
                 _managementVLAN = 1;
                for (;;) {
                    CmdValues cv = cvs.read();
                    if (cv == null)
                        break;
                    if (((cv.getCmdName().equals("intrusion-detection")))&&(cv.containsKey("module"))&& 
                        cv.containsKey("management-port")&&cv.containsKey("access-vlan")){
                        String tmp = cv.getValue("MODULE");
                        if(tmp!=null && tmp.equals(String.valueOf(_module._slotNumber))) {
                            String vlanStr = cv.getValue("VLAN");
                            try{
                            _managementVLAN = Integer.parseInt(vlanStr);
                            }catch(Exception e){
                                Log.printStackTrace(e);
                            }
                    	}
                    }
	     	}
                if (Descr.service)
                    Log.println("Populated management port for NAM");
                setState(BladeState.FULLYPOPULATED);
            }
            catch(Exception e){
                setState(BladeState.PARTIALLYPOPULATED);
                Log.printStackTrace(e);
                throw e;
            }
        }
    }
    /**
     * An address and mask pair that the blade accepts connections from. The CmdValues constructor
     * copies the parsed values without validation, while the String constructor and set validate
     * them.
     */
    public class TrustedHost
    implements Serializable {
		private String _ipAddress;
		private String _netmask;
		public TrustedHost(CmdValues cv) {
			_ipAddress = cv.getValue(KEY_IPADDR_VAL);
			_netmask = cv.getValue(KEY_NETMASK_VAL);			
		}
		public TrustedHost(String ipAddress, String netmask) throws DiceException{
			validateHost(ipAddress,netmask);
			_ipAddress = ipAddress;
            if(netmask != null && netmask.trim().length() != 0)
            _netmask = netmask;
            else
                _netmask = "255.255.255.255";
		}
		
		/**
		 * The address must be legal; the mask is checked only when it is non-blank.
		 */
		public void validateHost(String ipAddress, String netmask) throws DiceException{
			 if (!IPAddress.isLegalIPAddress(ipAddress)) {
				 throw new DiceException("Invalid IP address {0}.",ipAddress==null?"":ipAddress);
			 }
			 if(netmask != null && netmask.trim().length() != 0) {
				if(!Netmask.isLegalNetmask(netmask))
				   throw new DiceException("Invalid IP mask {0}.",netmask);
			}
		}

		/**
		 * Compares the exact address and mask strings, so the same network written differently
		 * counts as a different host in the diffs.
		 */
		public boolean equals(Object h) {
			if (h == null || !(h instanceof TrustedHost))
				return false;
			TrustedHost host = (TrustedHost) h;
			return this._ipAddress.equals(host._ipAddress)
			&& this._netmask.equals(host._netmask);
		}
		
		public String getIPAddress() {
			return _ipAddress;
		}

		public String getNetmask() {
			return _netmask;
		}
        
        /**
         * Changing a host in place changes its equality, so generateDelivery will see it as a
         * removal of the old pair plus an addition of the new one.
         */
        public void set(String ipAddress, String netmask) throws DiceException{
			validateHost(ipAddress,netmask);
			_ipAddress = ipAddress;
			if(netmask != null && netmask.trim().length() != 0)
			_netmask = netmask;
			else
			 _netmask = "255.255.255.255";
		}
         
		/**
		 * Keyword entries map a key to itself, and value entries carry the data. generateNoCLI
		 * builds the same entries and then sets action 2.
		 */
		public CmdValues generateCLI() {
			
			CmdValues cmd = new CmdValues(KEY_ACCESS_LIST);
			cmd.addValue(KEY_IPADDR,KEY_IPADDR);
			cmd.addValue(KEY_IPADDR_VAL,_ipAddress);
			cmd.addValue(KEY_NETMASK,KEY_NETMASK);
			cmd.addValue(KEY_NETMASK_VAL,_netmask);
			return cmd;
		}
		
		public CmdValues generateNoCLI() {
			
			CmdValues cmd = new CmdValues(KEY_ACCESS_LIST);
			cmd.addValue(KEY_IPADDR,KEY_IPADDR);
			cmd.addValue(KEY_IPADDR_VAL,_ipAddress);
			cmd.addValue(KEY_NETMASK,KEY_NETMASK);
			cmd.addValue(KEY_NETMASK_VAL,_netmask);
			cmd.setAction(2);
			return cmd;
		}
	}
      /**
     * loads a class by name, reporting a missing class as NoClassDefFoundError
     **/
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException exception) {
            // initCause returns Throwable, hence the cast back to NoClassDefFoundError before
            // throwing.
            throw (NoClassDefFoundError)
                (new NoClassDefFoundError()).initCause(exception);
        }
    }
	
}
