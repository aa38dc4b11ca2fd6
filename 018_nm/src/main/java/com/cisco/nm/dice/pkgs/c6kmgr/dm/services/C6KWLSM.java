/*
 * Models one wireless service blade in a chassis: it registers the blade's credentials in a DAA
 * repository, reads the blade's running configuration over its own CLI context, and keeps the
 * parsed control VLANs, community strings, WLSE address and authentication list names. postLoad
 * and getBladeConfig drive the load: checkBladeCC builds the CLI context, initializeDAA decides
 * whether credentials exist, then a compound request runs "show run" and feeds each parsed command
 * to accept, which ends by marking the blade FULLYPOPULATED. Wireless networks are not stored here
 * but rebuilt on each call from the interface model's tunnel interfaces, and edits to them go back
 * into that model. The generateDelivery pair compares this blade with a backup copy and emits only
 * the commands needed to turn the backup's configuration into the current one.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Launcher;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.TimeoutException;
import com.cisco.nm.dice.daa.DAA;
import com.cisco.nm.dice.daa.DAAOriginState;
import com.cisco.nm.dice.daa.DAARepositoryIf;
import com.cisco.nm.dice.daa.DAAType;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WLSM.AccessPoint;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WLSM.MobileNode;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WLSM.WLSMCommunityString;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WLSM.WirelessNetwork;
import com.cisco.nm.dice.pkgs.features.aaa.dm.AAAModel;
import com.cisco.nm.dice.pkgs.features.containment.dm.Module;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L3Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.TunnelInterface;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.dice.transport.CliContext;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.CompoundRequest;
import com.cisco.nm.dice.transport.DeliveryOption;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.lib.cmdsvc.AuthException;
import com.cisco.nm.lib.cmdsvc.CmdSvc;
import com.cisco.nm.lib.cmdsvc.CmdSvcException;
import com.cisco.nm.lib.cmdsvc.Platform;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.ExceptionReceiverIf;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.util.ProgressIf;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.net.URL;
import java.net.UnknownHostException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Blade whose state moves between PARTIALLYPOPULATED, POPULATING and FULLYPOPULATED; it listens
 * for interface model changes, handles the "show run" response stream, and receives exceptions
 * raised while the request runs.
 */
public class C6KWLSM extends Blade 
                     implements  com.cisco.nm.dice.ModelChangeListener,
                     			 ShowRunResponseHandlerIf,ExceptionReceiverIf {
 
    /**
     * Looked up from the device and set to null when the lookup times out; getAllWirelessNetworks
     * and the network edit methods dereference it without a check, so they rely on a lookup that
     * succeeded.
     */
    private  transient InterfaceModel   _ifModel  ;
    private  transient VlanModel        _vModel   ;
	   /**
	    * Built anew on every getBladeConfig pass and read by generateDelivery; it stays null until
	    * the first configuration fetch gets past the credential and state checks.
	    */
	   private AAAModel _aaaModel;
	   /**
	    * Compound request for the current configuration fetch; getBladeConfig replaces it on each
	    * call.
	    */
	   transient CompoundRequest _cr ;
    
    public C6KWLSM(Services svc, Module slotInfo)   
    {
		
		_svcType = ServiceType.WLSM;
        _svc = svc;
        _module = slotInfo;
        // Identity is the module serial number plus the service type; its DAA key is what
        // initializeDAA and checkCredential use to find this blade's credentials.
        _uniqueID=new BladeDevID(getModuleDetails()._serialNo,ServiceType.WLSM);

		// _wlsmVlans is keyed by Integer VLAN id and _wlsmCommStrs by community string joined to
		// view name, as accept, setWLSMCommunityString and generateDelivery expect.
		_wlsmVlans = new Hashtable();
		_wlsmCommStrs  = new Hashtable();
		
		// The version is parsed only when the module is up, so _majVer and _minVer stay 0 for a
		// blade that is down at construction.
		if (isUp()) {
			parseVersion();
		}
	}

	public String getBladeName() {
		return "Wireless: Slot " + _module._slotNumber;
	}
	
	public VlanModel getVModel(){
		return _vModel;
	}

	public boolean isAllowedVlan (int vlan) {
			// Membership in _allowedVlans, which setAllowedVlans and setControlVLAN fill and
			// removeControlVLAN empties.
			return _allowedVlans.contains(vlan);
	}

    public void postInit() throws java.lang.Exception {
        // The lookup runs only once; after a timeout both models are null and the next postInit
        // tries again.
        if (_ifModel == null)
        {
            try
            {
                _ifModel = (InterfaceModel)
                    getServices()._device.lookupModel(ifModelClass == null ? (ifModelClass = classForName("com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel")) : ifModelClass);

                // Waiting for CONSTRUCTED before registering means change events arrive only from
                // a built model; only the interface model gets this blade as a listener.
                _ifModel.waitForState(ModelState.CONSTRUCTED);
                _ifModel.addChangeListener(this);

                _vModel = (VlanModel)
                    getServices()._device.lookupModel(vlanModelClass == null ? (vlanModelClass = classForName("com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel")) : vlanModelClass);
                _vModel.waitForState(ModelState.CONSTRUCTED);
            }
            catch (TimeoutException tex)
            {
                _ifModel = null;
                _vModel = null;
            }
  	    }
		// The state becomes FULLYPOPULATED whether the lookups succeeded, timed out, or were
		// already done.
		setState(BladeState.FULLYPOPULATED);
    }

    public void modelChange(ModelController mc)
    {
        // Every interface model change is passed on to this blade's own listeners, since the
        // wireless networks are derived from that model's tunnels.
        notifyChange(); // our listeners will want to refresh
    }

	/*
	 * @see com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade#isSessionNeeded()
	 */
	public boolean isSessionNeeded() {
		return true;
	}

	/**
	 * Major is the text before the first ".", minor the text after it up to "(": for "3.1(2)" the
	 * major is 3 and the minor 1; _subVer is never set here.
	 */
	void parseVersion() {
		
		Module m = getModuleDetails(); 
		
		if (m._swVersion == null || m._swVersion.length() == 0) {
			return;
		}
		
		StringTokenizer tok = new StringTokenizer(m._swVersion,".");

		if (tok.hasMoreTokens()) {
			String major = tok.nextToken();
			// A non-numeric major part is outside the try, so its NumberFormatException reaches
			// the caller, which may be the constructor.
			_majVer = Integer.parseInt(major);
		}

		// Minor parse failures, including a string with no "(" or no ".", are only logged and
		// leave _minVer unchanged.
		try {
			String newStr = m._swVersion.substring(m._swVersion.indexOf(".")+1);
			StringTokenizer newtok = new StringTokenizer(newStr,"(");
			String minor = newtok.nextToken();
			_minVer  = Integer.parseInt(minor)  ;
		} catch (Exception ex) {
			Log.printStackTrace(ex);
		} 

		return;
	}
	
	public boolean isVersionSupported() { 
		// Always true, so isSupported is true, getUnSupportedReason returns null and
		// getBladeConfig never stops at its version check.
		return true;
	}

	/*
	 * @see com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade#isSupported()
	 */
	public boolean isSupported() {
		return isVersionSupported();
	}

	/*
	 * @see com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade#getUnSupportedReason()
	 */
	public String getUnSupportedReason() {

		Object[] errArgs = new Object[1];

		// The software version is the only message argument; it is used only when the version is
		// unsupported.
		errArgs[0] = getModuleDetails()._swVersion;

		if (!isVersionSupported()) {
			return MessageFormat.format("Wireless version {0} is not supported", errArgs);
		}

		return null;
	}

	 /**
	  * Configuration-mode submode of the blade CLI context, created alongside it in checkBladeCC.
	  */
	 transient CliContext _bladeCC_Conf_t = null;

    protected void reinitializeTransients(Blade original, Services newServices) throws Exception {
    	
	  	// After the base class restores shared state the models are looked up again through _svc;
	  	// unlike postInit, this does not register as a change listener or wait on the VLAN model.
	  	super.reinitializeTransients(original, newServices);
	
	  	try {
	    	_ifModel = (InterfaceModel)
	     	_svc._device.lookupModel(ifModelClass == null ? (ifModelClass = classForName("com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel")) : ifModelClass);
	     	_ifModel.waitForState(ModelState.CONSTRUCTED);
	                
	     	_vModel = (VlanModel)_svc._device.lookupModel(vlanModelClass == null ? (vlanModelClass = classForName("com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel")) : vlanModelClass);     	
	 	} catch(TimeoutException tex) {
	    	_ifModel = null;
	    	_vModel  = null;
	 	}
	}

	/**
	 * @see com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade#postLoad()
	 */
	protected void postLoad() throws Exception {

		if (Descr.service){
			Log.println("***********Doing postLoad for "+getBladeName());  
		}

		// The base postLoad runs first, then the models are looked up without waiting for their
		// state, then the CLI context is ensured, and initializeDAA runs last, so it may drop the
		// state to PARTIALLYPOPULATED.
		super.postLoad();
		
		_ifModel = (InterfaceModel)_svc._device.lookupModel(ifModelClass == null ? (ifModelClass = classForName("com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel")) : ifModelClass);
		_vModel = (VlanModel)_svc._device.lookupModel(vlanModelClass == null ? (vlanModelClass = classForName("com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel")) : vlanModelClass);
	
		checkBladeCC();
		
		initializeDAA();
	}

	/**
	 * Returns the vlans assigned to wireless blade amongst the vlans configured on the MSFC.
	 */
	public int[] getAssignedVlans(){
		
		// Intersects the blade's allowed VLANs with the VLANs known to the VLAN model: allowed
		// {10, 20, 30} with model VLANs {1, 10, 30} gives {10, 30}.
		IntSet allVlans = new IntSet();
		IntSet assignedVlans = new IntSet();

		// Requires _vModel to be set; it is null after a lookup timeout.
		allVlans.add(_vModel.getSortedVlanNoArray());

		assignedVlans.add(_allowedVlans.toArray());
		
		//get the vlans configured on the blade which are only present in our list of vlans configured on MSFC.
		assignedVlans.retainAll(allVlans);  
		
		return assignedVlans.toArray();
	}
    
    void setAllowedVlans(String vlans) { 
		// Hands the text straight to IntSet.add; this class does not parse it.
		_allowedVlans.add(vlans);
    }

	void checkBladeCC() throws Exception { 

		// Builds the blade CLI context only once, so later calls from postLoad and getBladeConfig
		// reuse the same context and delivery option.
		if (_bladeCC == null) {	        
				
			// The context uses the wireless platform type and the grammar files under the given
			// resource path to parse this blade's commands.
			constructBladeCC("Wireless: Slot : "+getModuleDetails()._slotNumber, Platform.IOS_WLSM,"/com/cisco/nm/dice/pkgs/c6kmgr/dm/services/grammar/wireless/");
			
			_bladeCC_Conf_t = _bladeCC.createContext_Submode("conf t");

        	// Registers "write memory" under "Save to Startup" as a way to deliver changes.
        	_bladeCC.addDeliveryOption(new DeliveryOption("Save to Startup","write memory"));           
		}	
	}

	/**
	 * Registers the blade's credential attributes in the DAA repository.
	 * Returns whether any of them was given by the user.
	 * @throws Exception
	 */
	private boolean initializeDAA() throws Exception {

		DAARepositoryIf repository = _svc._device._dc.getDAARepository();

		boolean populated = false;

		String  alias = "Wireless: Slot " + getModuleDetails()._slotNumber;
		// The four credential types checked for this blade; the loop below treats each the same
		// way.
		DAAType [] types = { DAAType.PRIMARY_USERNAME,
			DAAType.PRIMARY_PASSWORD,
			DAAType.ENABLE_USERNAME,
			DAAType.ENABLE_PASSWORD,
		};

		for (int i = 0; i < types.length; i++)
		{
			// A missing attribute gets a placeholder with a null value, stored under the blade's
			// key so the user can be asked for it later.
			if (repository.getValidAttr(_uniqueID.getDAAKey(), types[i]) == null)
			{
				DAA daa = new DAA(_uniqueID.getDAAKey(), types[i], null);
				daa._deviceAlias = alias;
				daa._lastSeenRefreshAge = new Integer(_svc._device._uc._refreshCount);

				repository.setAttr(_uniqueID.getDAAKey(), daa);
				// The origin state is set on the same object after it is handed to setAttr.
				daa._originState = DAAOriginState.USER_DOESNT_KNOW;
			}
			else
			{
				DAA daa = repository.getAttr(_uniqueID.getDAAKey(), types[i]);
				// One credential given by the user is enough: if only the enable password has that
				// origin, populated is still true.
				if(daa._originState == DAAOriginState.GIVEN_BY_USER)
					populated = true;
				// Both branches stamp the current device refresh count and the blade alias on the
				// attribute.
				daa._lastSeenRefreshAge = new Integer(_svc._device._uc._refreshCount);
				daa._deviceAlias = alias;
			}
		}

		// With no user-given credential the blade is marked PARTIALLYPOPULATED and false tells
		// getBladeConfig to stop before opening any session.
		if (!populated)
		{
			setState(BladeState.PARTIALLYPOPULATED);
			return false;
		}
		else {
			return true;
		}
	}

	public AAAModel getAAAModel() {
		return _aaaModel;
	}

	/**
	 * Overrides the base class implementation.
	 */
	public void getBladeConfig() {
	
			// The checks run in order (CLI context, credentials, module up, version), and an early
			// return leaves the state as the failing check set it.
			try {

				checkBladeCC();

				if (initializeDAA() == false) {
					return;
        		}        
	 
				if (!isUp()) {
					setState(BladeState.PARTIALLYPOPULATED);            	
					return;
				}
	
				if (!isVersionSupported()) {
					return;
				}

				setState(BladeState.POPULATING);
        		        
        		// The second argument is 300 minus the slot number, so slot 5 gives 295 and each
        		// slot gets a different value.
        		_cr = new CompoundRequest(this, 300 - _module._slotNumber); 

        		// The ShowRunRequest names this blade as its handler, so its parsed output comes
        		// back through accept.
        		_cr.add (new ShowRunRequest(_svc, this).setCliContext(_bladeCC));           		        
        		// A new AAA model adds its own requests to the same compound request, on the
        		// blade's CLI context, so both parts are fetched in one enqueued request.
        		_aaaModel = new AAAModel();
        		_aaaModel._device = _svc._device;
        		_aaaModel.init(_cr, _bladeCC);      		        
        		_svc._device._dc.enqRequest(_cr);
				// Blocks until every request finishes; accept has set the state by then, so
				// notifyPopulated fires only when the whole stream was read.
				_cr.waitForCompletion();

				if (_state == BladeState.FULLYPOPULATED) {
					notifyPopulated();
				}

			}
			catch (UnknownHostException ex) {
				// Host and command service failures mark the blade PARTIALLYPOPULATED and update
				// the state count as a failure.
				setState(BladeState.PARTIALLYPOPULATED);			
				updateStateCount(false);
				Log.printStackTrace(ex);
			}
			catch (AuthException ex) {
			}
			catch (CmdSvcException ex) {
				setState(BladeState.PARTIALLYPOPULATED);			
				updateStateCount(false);
				Log.printStackTrace(ex);
	}
			catch (Exception ex) {
				// Any other failure is handled the same way as a host or command service error.
				setState(BladeState.PARTIALLYPOPULATED);
				updateStateCount(false);
				Log.printStackTrace(ex);
			}
	
	}
	
    public void accept(CmdValuesStream cvs) throws Exception {
		
		try {
			
			// Reads parsed commands until read returns null; the separate if blocks mean one
			// command can match more than one of them, as a "wlccp" line does.
			while (true) {
	            CmdValues cv = cvs.read();
   			
				if (cv == null) {
					// Reaching the end of the stream is the only place accept marks the blade
					// FULLYPOPULATED.
					setState(BladeState.FULLYPOPULATED);
					break;
				}

				// "wlccp wnm ip address X.X.X.X"
				if(cv.getCmdName().equals("wlccp") && cv.getValue("wnm") != null){
					// The WLSE address comes from the "wnm" form of the "wlccp" command.
					_wlseIpAddress = new IPAddress(cv.getValue("WNM-IPADDR"));
				}

				//"wlan name <VLAN> command"
				if(cv.getCmdName().equals("wlan")){
		
					// The VLAN id comes from the "wlan" command itself; its address, gateway and
					// admin settings come from the submode commands under it.
					int ctrlVlan = new Integer(cv.getValue("VLAN")).intValue();
					WLSMVlan wvlan = new WLSMVlan(ctrlVlan);

					ConfigValues config = cv.getModeCmdsValues();
				
					for (int i = 0; i < config.numCmds(); i++) {  
        	    		CmdValues subCv = config.getCmdValues(i);
            	
						//"ip address X.X.X.X X.X.X.X"
						if(subCv.getCmdName().equals("ipaddr")){
							IPAddress ctrlIpAddress = new IPAddress(subCv.getValue("IPADDR"));
							Netmask ctrlMask  = new Netmask(subCv.getValue("IPMASK"));
							
							wvlan.setIPAddress(ctrlIpAddress);
							wvlan.setIPMask(ctrlMask);
						}
						//"default-gateway X.X.X.X"
						else if(subCv.getCmdName().equals("gateway")){
							IPAddress gateway  = new IPAddress(subCv.getValue("IPADDR"));
							wvlan.setGateway(gateway);
						}
						//"admin"
						else if(subCv.getCmdName().equals("admin")){
							boolean admin  = true;
							wvlan.setAdmin(admin);
                            // A VLAN with "admin" becomes the control VLAN; if several have it,
                            // the last one parsed wins.
                            _ctrlVlan = wvlan;
						}																		
					}
					// Putting under the same id replaces any earlier entry for that VLAN.
					_wlsmVlans.put(new Integer(ctrlVlan), wvlan);
				}

				//snmp-server community public view <viewname>
				if(cv.getCmdName().equals("snmp-server")){
					WLSMCommunityString wc = new WLSMCommunityString();
					
					String wcStr   = cv.getValue("COMMSTR");
					String vName   = cv.getValue("VIEW-NAME");
					String csType  = cv.getValue("TYPE");
					
					wc.setCommStr(wcStr);
					wc.setViewName(vName);
					wc.setCommStrType(SNMPCommStrType.lookupEnum(csType));
					// The key joins the string and view name, so "abc" with view "v1" is stored
					// under "abcv1" and a repeated pair replaces the earlier entry.
					_wlsmCommStrs.put(wc.getCommStr()+ wc.getViewName(), wc);
				}			

				if(cv.getCmdName().equals("wlccp")){					
					// The same "wlccp" command may carry the infrastructure or client list name;
					// each is stored only when its keyword is present.
					if(cv.getValue("infrastructure") != null)
						_infraAL = cv.getValue("INFR-ALNAME");
					if(cv.getValue("client") != null)
						_clientAL = cv.getValue("CL-ALNAME");
				}			

			}
			
		} catch (Exception e) {
			// Any parse failure marks the blade PARTIALLYPOPULATED, is logged, and is thrown again
			// to the request machinery.
			setState(BladeState.PARTIALLYPOPULATED);			
			Log.printStackTrace(e);
			throw e;
		}
	}

	public void receive(Exception ex)
	{
		// Only authentication failures show a dialog; every exception, of any type, marks the
		// blade PARTIALLYPOPULATED and is logged.
		if (ex instanceof AuthException)
	 	{
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.INFORMATION,
                                         null,
									  	 "Wireless Credential Warning",
                                       	 ex.getMessage()+"You will not be able to access Wireless details.");
		}
		setState(BladeState.PARTIALLYPOPULATED);
		Log.printStackTrace(ex);
	}

	/* To check the credentials entered for the particular blade slot
	 */	
    public boolean checkCredential(CmdSvc cmdsvc, ProgressIf progIf) throws Exception
    {
        // Progress gets two steps before the login check and three more when the login succeeds.
        progIf.info("Validating Credentials for Wireless: Slot "+getModuleDetails()._slotNumber);
        progIf.next();
        if (Descr.service){
        Log.println("Checking Credentials for Wireless");  
        }
       progIf.info("Validating Login Credentials for Wireless: Slot "+getModuleDetails()._slotNumber);
       progIf.next();
       // The login credentials are verified first; only when they pass does the method enter a
       // blade session and check enable at privilege level 15.
       boolean loginOk = cmdsvc.verifyCred_EnterBladeSession(getSessionCommand(), _uniqueID.getDAAKey(), "ios-wlsm");
        boolean enableOk = false;
        
        if (loginOk)
        {
			progIf.info("Sessioning into the Wireless: Slot "+getModuleDetails()._slotNumber);
            progIf.next();
            cmdsvc.enterBladeSession(getSessionCommand(), _uniqueID.getDAAKey(), "ios-wlsm");
            try {
            progIf.info("Validating Enable Credentials for Wireless: Slot "+getModuleDetails()._slotNumber);
            progIf.next();
            enableOk = cmdsvc.verifyCred_Enable(_uniqueID.getDAAKey(), 15);
			progIf.info("Validated Credentials for Wireless: Slot "+getModuleDetails()._slotNumber);
            progIf.next();
            } finally {
            // The finally block leaves the blade session even when the enable check throws, so no
            // session stays open after this method.
            cmdsvc.exitBladeSession();
            }
        }
        if (Descr.service){
        Log.println("Checking Credentials for Wireless "+enableOk);        
        }
        // The result is the enable check alone, so a failed login also returns false.
        return enableOk;
    }	
         
	/**
	 * Authentication list names taken from the "wlccp" commands or the setters; generateDelivery
	 * compares them with the backup's values.
	 */
	String _clientAL;
	String _infraAL;    
	
	public String getClientAuthenticationList() {
		return _clientAL;
	}

	public String getInfrastructureAuthenticationList() {
		return _infraAL;
	}

	public int getNumOfTunnels() {
		// Counts only tunnels that qualify as wireless networks; 0 when there are none.
		WirelessNetwork [] wnArr = getAllWirelessNetworks();
		if (wnArr == null) {
			return 0;
		}
		return wnArr.length;
	}
   
	public int getNumOfAPs() {
		if (Descr.service){
		Log.println("C6KWLSM _numOfAPs :" + _numOfAPs);   
		}

       // Recomputes _numOfAPs from the table size on each call and returns it.
       _numOfAPs = _allAPs.size();
       return _numOfAPs; 
	}

	public int getNumOfMNs() {
		if (Descr.service){
		Log.println("C6KWLSM _numOfMNs :" + _numOfMNs);   
		}

       // Recomputes _numOfMNs from the table size on each call and returns it.
       _numOfMNs = _allMNs.size();
       return _numOfMNs; 
	}

	public int getControlVLAN() {
		if (Descr.service && _ctrlVlan != null){
		Log.println("C6KWLSM Vlan Id :" + _ctrlVlan.getVlanId());
		}
       // Returns -1 when no control VLAN was parsed or set.
       if (_ctrlVlan != null)
       return _ctrlVlan.getVlanId();
       else
       return -1;
	}

	public IPAddress getControlIP() {
		if (Descr.service && _ctrlVlan != null){
		Log.println("C6KWLSM Control IP :" + _ctrlVlan.getIPAddress());   
		}
		if (_ctrlVlan != null)
       return _ctrlVlan.getIPAddress();
       else
       return null;
	}

	public IPAddress getGateway() {
		if (Descr.service && _ctrlVlan != null){
		Log.println("C6KWLSM Gateway  :" + _ctrlVlan.getGateway());   
		}
		if(_ctrlVlan != null)
		return _ctrlVlan.getGateway();
		else
		return null;
	}
	
	public Netmask getControlMask() {
		if (Descr.service && _ctrlVlan != null){
		Log.println("C6KWLSM Mask :" + _ctrlVlan.getIPMask());   
		}
		if (_ctrlVlan != null)
       return _ctrlVlan.getIPMask();
       else
       return null;   
	}

	public String getLCPCommunicationStatus() {
		if (Descr.service){
		Log.println("C6KWLSM lcp status :" + _lcpCommStatus);   
		}
		return _lcpCommStatus;  
	}

	public IPAddress getWlseIpAddress() {
		if (Descr.service){
		Log.println("C6KWLSM  wlse IP Address :" + _wlseIpAddress);   
		}   	
		return _wlseIpAddress;
	}

	public WirelessNetwork [] getAllWirelessNetworks() {

		// Wireless networks are rebuilt from the interface model on every call, so they always
		// reflect its current tunnels.
		TunnelInterface [] tifs = _ifModel.getTunnelInterfaces();

		// Returns null when the model has no tunnels, but an empty array when tunnels exist and
		// none qualify.
		if (tifs == null || tifs.length == 0) {
			return null;
		}
		
		Vector vec = new Vector();

		int l = tifs.length;		
		
		for (int i = 0; i < l; i ++)  {
			
			// A tunnel counts only when it has a nonzero network id and its encapsulation string
			// is "Multipoint GRE".
			if (tifs[i].getNetworkId() != 0 && "Multipoint GRE".equals(tifs[i].getEncapStr())){
				WirelessNetwork wn = new WirelessNetwork();
				
				wn._tunnelName   = tifs[i]._name;
				wn._tunnelIpAddress = tifs[i].getPrimIpAddr();
				wn._tunnelMask      = tifs[i].getPrimMask();
				wn._wNwId           = tifs[i].getNetworkId();
				wn._intMTU          = tifs[i].getIpMtu();
				wn._description     = tifs[i]._description;
				wn._srcName       = tifs[i].getTunnelSrc();
				Interface srcIntf ;
				// An empty or missing source name skips the lookup; only an L3Interface source
				// supplies a source address and mask.
				if(wn._srcName == null || wn._srcName.length() <= 0)				
					srcIntf = null; 
				else
					srcIntf = _ifModel.getIntf(wn._srcName);
				
				if(srcIntf != null && srcIntf instanceof L3Interface){
					wn._srcIpAddress = ((L3Interface)srcIntf).getPrimIpAddr();
					wn._srcMask      = ((L3Interface)srcIntf).getPrimMask();
				}				
				wn._trusted         = tifs[i].isMobilityTrusted();
				wn._broadcast       = tifs[i].isMobilityBroadcastAllowed();
				wn._dhcpSnoop       = tifs[i].isDhcpSnoopPktsAllowed();

				vec.add(wn);
			}
		}
		
		return (WirelessNetwork[])vec.toArray(new WirelessNetwork[0]);
	}

	public WirelessNetwork getWirelessNetwork(int nwId) {
		WirelessNetwork [] wnArr = getAllWirelessNetworks();
		if (wnArr == null) {
			return null;
		}
		// Linear scan that returns the first network with a matching id, or null.
		for (int i = 0; i < wnArr.length; i++) {
			if (wnArr[i]._wNwId == nwId) {
				return wnArr[i];
			}
		}
		return null;
	}

	public AccessPoint getAccessPoint(String aip) {
		// The key is trimmed before the lookup, unlike getMobileNode.
		return (AccessPoint)_allAPs.get(aip.trim());
	}

	public AccessPoint [] getAllAccessPoints() {
		// The arrays built here follow the table's enumeration order, which is not sorted.
		int size = _allAPs.size();
		AccessPoint [] amns = new AccessPoint [size];
		int i = 0;
		Enumeration e =   _allAPs.elements();
		while(e.hasMoreElements()) {
			amns[i] = (AccessPoint)e.nextElement();
			i++;
		}
		return amns;
	}

	public MobileNode getMobileNode(String mip) {
		return (MobileNode)_allMNs.get(mip);
	}
	
	public MobileNode [] getAllMobileNodes() {
		int size = _allMNs.size();
		MobileNode [] amns = new MobileNode [size];
		int i = 0;
		Enumeration e =   _allMNs.elements();
		while(e.hasMoreElements()) {
			amns[i] = (MobileNode)e.nextElement();
			i++;
		}
		return amns;
	}
	
	public int getNumAccessPointsForNwId (int nwId) {
		
		// Access points store their network id as a string, so 7 is compared as "7".
		String id = String.valueOf(nwId);
		AccessPoint [] aps = getAccessPointsForNwId(id);
		if (aps == null) {
			return 0;
		}
		return aps.length;
	}

	public AccessPoint [] getAccessPointsForNwId (String nwId) {
		
		Vector temp = new Vector();
		Enumeration e =   _allAPs.elements();

		while(e.hasMoreElements()) {
			AccessPoint ap = (AccessPoint)e.nextElement();
			if (ap.getWirelessNwId().equals(nwId)) {
				temp.add(ap);
			}
		}
		
		// Returns an empty array rather than null when nothing matches.
		AccessPoint[] aps = new AccessPoint[temp.size()];
				
		int l = temp.size();
		
		for (int i = 0; i < l; i ++) {
			aps[i] = (AccessPoint)temp.elementAt(i);
		}
		
		return aps;
	}
	
	public WLSMVlan getWLSMVlan (int vlan) {
		return (WLSMVlan)_wlsmVlans.get(new Integer(vlan));
	}

	public int getNumMobileNodesForNwIdAP (int nwId) {
		
		String id = String.valueOf(nwId);
		// A null AP address means every mobile node in the network is counted.
		MobileNode [] mns = getMobileNodesForNwIdAP(id, null);
		if (mns == null) {
			return 0;
		}
		return mns.length;
	}

	public MobileNode [] getMobileNodesForNwIdAP (String nwId, String  apIp) {
		
		Vector temp = new Vector();
		Enumeration e =   _allMNs.elements();
		while(e.hasMoreElements()) {
			MobileNode mn = (MobileNode)e.nextElement();
			if (mn.getWirelessNwId().equals(nwId)) {
				// When an AP address is given, a node must match both the network id and that
				// address.
				if (apIp != null) {
					if (mn.getApIpAddress().equals(apIp)) {
						temp.add(mn);
					}
				} 
				else {
					temp.add(mn);
				}
			}
		}
		
		MobileNode[] mns = new MobileNode[temp.size()];
		int l = temp.size();
		for (int i = 0; i < l; i ++) {
			mns[i] = (MobileNode)temp.elementAt(i);
		}
		
		return mns;
	}

	public WLSMCommunityString [] getAllCommunityStrings() {
		int size = _wlsmCommStrs.size();
		WLSMCommunityString [] awcs = new WLSMCommunityString [size];
		int i = 0;
		Enumeration e = _wlsmCommStrs.elements();
		while(e.hasMoreElements()) {
			awcs[i] = (WLSMCommunityString)e.nextElement();
			i++;
		}
		return awcs;
	}

	public void setClientAuthenticationList(String cal)
	{
		_clientAL  = cal;
	}

	public void setInfrastructureAuthenticationList(String cal)
	{
		_infraAL  = cal;
	}

	public void setWLSMCommunityString(WLSMCommunityString wcs) throws DiceException	{
		validateSetWLSMCommunityString(wcs);
		// An entry with the same string and view name replaces the stored one.
		_wlsmCommStrs.put(wcs.getCommStr() + wcs.getViewName(), wcs);
	}
   
	public void removeWLSMCommunityString(WLSMCommunityString wcs) throws DiceException	{
		_wlsmCommStrs.remove(wcs.getCommStr()+ wcs.getViewName());
	}

	public void removeControlVLAN(int ctrlVlan) throws DiceException	{	
		// Removes the VLAN from both the table and the allowed set; _ctrlVlan is left as it is.
		_wlsmVlans.remove(new Integer(ctrlVlan));
		_allowedVlans.remove(ctrlVlan);
	}

	public void setControlVLAN(WLSMVlan ctrlVlan) throws DiceException	{
		// Rejects ids outside 2 through 1005 before any state changes.
		validateSetControlVLAN(ctrlVlan.getVlanId());

		// Marks the given VLAN admin, then clears the admin flag on each entry already in the
		// table, then stores the given VLAN under its id and adds the id to the allowed set.
		_ctrlVlan = ctrlVlan;
		_ctrlVlan.setAdmin(true);

		Enumeration enumeration = _wlsmVlans.keys();                

        while(enumeration.hasMoreElements()){                

			Integer vlanId = (Integer)enumeration.nextElement();                
			WLSMVlan w = (WLSMVlan)_wlsmVlans.get(vlanId);

			if (w.isAdmin()) {
				w.setAdmin(false);
			}				                                   
			_wlsmVlans.put(vlanId, w);
		}
		_wlsmVlans.put(new Integer(ctrlVlan.getVlanId()), ctrlVlan);			
		_allowedVlans.add(ctrlVlan.getVlanId());
	}

  	public void setWlseIpAddress(IPAddress wlseIpAddress) throws DiceException {
		_wlseIpAddress = wlseIpAddress;		
  	}

	public void deleteWirelessNetworkWithId(IntSet iSet) throws DiceException  {

		int[] idArr = iSet.toArray();

		// Each id deletes its tunnel and then the mobile nodes of that network; listeners are
		// notified once after all ids.
		for (int i = 0; i < idArr.length; i++) {
			WirelessNetwork wnw = getWirelessNetwork(idArr[i]);
			deleteWN(wnw);
			deleteMNs(idArr[i]);
		}

		notifyChange();
  	}
     
	private void deleteMNs(int wnid) {

		Enumeration e = _allMNs.elements();

		while(e.hasMoreElements()){
			MobileNode mn = (MobileNode)e.nextElement();
			// Mobile nodes hold their network id as a string, so the int id is converted before
			// comparing.
			if (mn.getWirelessNwId().equals(String.valueOf(wnid)))
				_allMNs.remove(mn.getIpAddress());
		}
	}  

	private void deleteWN(WirelessNetwork wnw) throws DiceException {
		TunnelInterface ti = (TunnelInterface)_ifModel.getIntf(wnw._tunnelName);
		// A tunnel name not found in the model is ignored.
		if (ti != null) {
			_ifModel.deleteTunnel(ti);
		}
	}

	public void editWirelessNetwork(WirelessNetwork wnw) throws DiceException {
		boolean isEdit = true;
		addWirelessNetwork(wnw, isEdit);
	}

	public void addWirelessNetwork(WirelessNetwork wnw, boolean isEdit) throws DiceException {
		// Whether this is an add or an edit depends on whether the tunnel name exists in the model
		// before the copy is built.
		TunnelInterface ti = (TunnelInterface)_ifModel.getIntf(wnw._tunnelName);
		boolean isAdd = false;

		if (ti == null){
			isAdd = true;
		}

		try{
			// Works on a copy, so the model's own interface changes only when editIntf or
			// addTunnel is called below; any failure is rethrown as a DiceException with its
			// message.
			ti = getTunnelInterface(wnw);
		}catch (Exception e){
			throw new DiceException(e.getMessage());
		}

		// Validation runs on the built copy before the model is touched, so a rejected network
		// leaves the model unchanged.
		validateAddWirelessNetwork(wnw, ti, isEdit);

		if (isAdd) {
			_ifModel.addTunnel(ti);
		}
		else {
			_ifModel.editIntf(ti);
		}
		notifyChange();
	}

	private TunnelInterface getTunnelInterface(WirelessNetwork wnw) throws Exception{		
		try{
			TunnelInterface ti = (TunnelInterface)_ifModel.getIntf(wnw._tunnelName);
			TunnelInterface cti = null; 
			if (ti != null){
				// Deep clones the existing tunnel and points the clone's _im at the original's
				// model reference.
				cti = (TunnelInterface)Cloner.deepClone(ti);
				cti._im = ti._im;
			}
			boolean isAdd = false;
    	
			if (cti == null){ 
				// A new tunnel takes its number from the name after its first six characters:
				// "Tunnel12" gives 12.
				cti = new TunnelInterface(new Integer(wnw._tunnelName.substring(6)).intValue(), _ifModel);
				isAdd = true;
			} 
    
			cti.setPrimIpAddrAndMask(wnw._tunnelIpAddress.toString(),wnw._tunnelMask.toString());
			cti.setTunnelSrc(wnw._srcName);
			cti.setNetworkId(wnw._wNwId);
			cti.setTrust(wnw._trusted);
			cti.setBroadcast(wnw._broadcast);
			cti.setDhcpSnoopPkts(wnw._dhcpSnoop);
			cti.setIpMtu(wnw._intMTU);
			cti.setDescription(wnw._description);
			// The encapsulation is always set to "Multipoint GRE", which getAllWirelessNetworks
			// needs to list the tunnel.
			cti.setEncapMode("Multipoint GRE");
    
			return cti;

		}catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	public void validateAddWirelessNetwork(WirelessNetwork wnw, TunnelInterface ti, boolean isEdit) throws DiceException{
		
		// Accepts network ids 1 through 4095 inclusive.
		if(wnw._wNwId<1 || wnw._wNwId>4095){
			throw new DiceException("Wireless Id is invalid. Wireless Id should be between 1 and 4095.");           
		}
		WirelessNetwork wn = getWirelessNetwork(wnw._wNwId);
		// A duplicate id is rejected only when adding; an edit may keep its own existing id.
		if(!isEdit && wn != null){
			throw new DiceException("Wireless Id already exists.");
		}

		// The tunnel interface checks the address and mask pair itself.
		ti.validateSetPrimIpAddrAndMask(wnw._tunnelIpAddress.toString(),wnw._tunnelMask.toString());
	}

	/** 
	 * Performs the validation for the Control VLAN input fields.
	 *
	 * @param ctrlVlan int
	 * @throws DiceException
	 */
	public void validateSetControlVLAN(int ctrlVlan) throws DiceException {

		// Accepts ids 2 through 1005 inclusive.
		if (ctrlVlan < 2 || ctrlVlan > 1005) {
			throw new DiceException("Control VLAN Id is invalid. Control VLAN Id should be between 2 and 1001.");
		}
	}

	public void validateSetControlIP(IPAddress ctrlIpAddress) throws DiceException	{
		// The IPAddress overloads treat null or empty as "not set" and accept it; the String
		// overloads below reject it.
		if (ctrlIpAddress == null || ctrlIpAddress.toString().length() == 0){
			return; 
		}
		if(!IPAddress.isLegalIPAddress(ctrlIpAddress.toString())) {
			throw new DiceException("Please enter a valid IP Address.");
		}
	}    
	public void validateSetControlIP(String ctrlIpAddress) throws DiceException	{
		// The String form is required: null or empty is rejected with the same message as an
		// illegal address.
		if (ctrlIpAddress == null || ctrlIpAddress.toString().length() == 0){
			throw new DiceException("Please enter a valid IP Address.");
		} 
		if(!IPAddress.isLegalIPAddress(ctrlIpAddress)) {
			throw new DiceException("Please enter a valid IP Address.");
		}
	}    

	public void validateSetGateway(IPAddress gateway) throws DiceException	{      
		// An absent gateway is accepted; only a present, illegal one is rejected.
		if (gateway == null || gateway.toString().length() == 0){
		 return; 
		}  
		if(!IPAddress.isLegalIPAddress(gateway.toString())){
		   throw new DiceException("Please enter a valid IP Address.");
		}
	}

	public void validateSetGateway(String gateway) throws DiceException	{
		// The String form requires a gateway value.
		if (gateway == null || gateway.toString().length() == 0){
			throw new DiceException("Please enter a valid IP Address.");
		}

		if(!IPAddress.isLegalIPAddress(gateway)){
			throw new DiceException("Please enter a valid IP Address.");
		}
   }

   public void validateSetControlMask(Netmask ctrlMask) throws DiceException	{    
	   // An absent mask is accepted; only a present, illegal one is rejected.
	   if(ctrlMask == null || ctrlMask.toString().length() == 0){
		   return; 
	   }  
	   if(!Netmask.isLegalNetmask(ctrlMask)){
	   		throw new DiceException("Please enter a valid Netmask.");
	   }
   }

	public void validateSetControlMask(String ctrlMask) throws DiceException	{
		// The String form requires a mask and checks it by building a Netmask.
		if(ctrlMask == null || ctrlMask.toString().length() == 0){
			throw new DiceException("Please enter a valid Netmask.");
		}  
		if(!Netmask.isLegalNetmask(new Netmask(ctrlMask))){
			throw new DiceException("Please enter a valid Netmask.");
		}
	}

	public void validateSetWlseIpAddress(IPAddress wlseIpAddress) throws DiceException {
		// The WLSE address is optional; null or empty passes.
		if (wlseIpAddress == null || wlseIpAddress.toString().length() == 0){
			return;
		}
		if(!IPAddress.isLegalIPAddress(wlseIpAddress.toString())) {
			throw new DiceException("Please enter a valid WLSE IP Address.");
		}
	}

	public void validateSetWLSMCommunityString(WLSMCommunityString wcs) throws DiceException{
		// Only a null string is rejected; an empty string passes.
		if (wcs.getCommStr() == null){
			throw new DiceException("Community String value cannot be null.");
		}
	}

	public void launchBladeManager() throws DiceException {
		// The checks run in order: the blade must be up, fully populated, and have a WLSE address.
		if (!isUp()) {
			throw new DiceException("{0} is down, cannot launch WLSE.", getBladeName());
		}
		if (_state != BladeState.FULLYPOPULATED) {
			throw new DiceException("Credentials have not been entered for {0}, please enter credentials and then launch WLSE.", getBladeName());
		}

		if (_wlseIpAddress == null) {
			throw new DiceException("WLSE IP Address is not configured on the blade.");
		}
        
	    actualLaunch();
	}

	void actualLaunch() throws DiceException {
	
		try {
			URL u = new URL ("http://"+ _wlseIpAddress.toString() + ":" + WLSE_PORT);
			if (Descr.service){
				Log.println("Launching URL " + u.toString());
			}
			Launcher.showDocument(u, "WLSE");
		}
		catch(Exception ex) {
			// Any failure, including a malformed URL, is rethrown as a DiceException carrying only
			// the message.
			throw new DiceException(ex.getMessage());
		}
	}
	
    public void toPrint()
    {
		// Prints only while Descr.service is set, one check per line.
		if (Descr.service){
        Log.println("C6KWLSM Data Model");  
		}
		if (Descr.service){
        Log.println("-------------------");  
		}
		if (Descr.service){
        Log.println("_module"); 
		}
		if (Descr.service){
        Log.println("   _slotNumber"+getModuleDetails()._slotNumber);
		}
		if (Descr.service){   
        Log.println("   _descr     "+getModuleDetails()._descr); 
		}
		if (Descr.service){  
        Log.println("   _model     "+getModuleDetails()._model);
		}
		if (Descr.service){  
        Log.println("   _serialNo  "+getModuleDetails()._serialNo);
		}
		if (Descr.service){  
        Log.println("   _uniqueID  "+_uniqueID);
		}
		if (Descr.service){	
        Log.println("   _hwVersion "+getModuleDetails()._hwVersion);
		}
		if (Descr.service){  
        Log.println("   _status    "+getModuleDetails()._status);
		}
		if (Descr.service){  
        Log.println("_state        "+_state);
		}
		
    }    

	/**
	 * Version parts filled by parseVersion; _subVer is never assigned in this class.
	 */
	int _majVer;
	int _minVer;
	int _subVer;
	     
	/**
	 * Counts recomputed from the tables by getNumOfAPs and getNumOfMNs.
	 */
	public int _numOfAPs = 0;
	public int _numOfMNs = 0;
	//Hashtables contain all the configured APs and MNs
	public Hashtable _allAPs = new Hashtable();
	public Hashtable _allMNs = new Hashtable();
	public IPAddress _wlseIpAddress;
	public String _lcpCommStatus;    
	/**
	 * The VLAN marked admin, set by accept or setControlVLAN; null when none.
	 */
	public WLSMVlan _ctrlVlan;   
	/**
	 * Port appended to the WLSE URL by actualLaunch.
	 */
	public static int WLSE_PORT  = 1741;

	
	public Hashtable _wlsmVlans;
	public Hashtable _wlsmCommStrs;

	/**
	 * VLANs the blade may use; getAssignedVlans narrows them to the VLANs in the VLAN model.
	 */
	IntSet _allowedVlans = new IntSet();

    /**
     * @see com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade#generateDelivery(Blade)
     */
	protected void generateDelivery(Blade backup)
    {
    	// MSFC commands go into the device's config-mode delivery and blade commands into a blade
    	// config-mode delivery, since some VLAN changes touch both.
    	ConfigValues msfcValues = _svc._device._dc.getConfTCliContext().getDelivery();
		
        // Without a blade CLI context there is nowhere to put blade commands, so nothing is
        // generated.
        if (_bladeCC == null)
        {
        	return;
        }
        _bladeCC.addDeliveryOption(new DeliveryOption("Save to Startup","write memory"));
        ConfigValues bladeValues = _bladeCC.createContext_Submode("conf t").getDelivery();
         
		// VLAN, WLSE, community string and list differences come first, then the AAA model's own
		// differences.
		generateDelivery(backup, msfcValues, bladeValues);        
       
        if (_aaaModel!=null) {
        	// The backup is cast without a type check here, unlike in the overload below.
        	_aaaModel.genDelivery(bladeValues, ((C6KWLSM)backup)._aaaModel);
        }
    }

    protected void generateDelivery(Blade backup, ConfigValues msfcValues, ConfigValues bladeValues )
    {
    	// No backup, or a backup of another blade type, produces no delivery.
    	if (null == backup || !(backup instanceof C6KWLSM)) {
    		return;
    	}
    	
    	C6KWLSM bk = (C6KWLSM)backup;
    	ConfigValues values = bladeValues;

		// Copies the backup table so removing keys from its key set view leaves the backup intact;
		// what remains are VLANs only in the backup.
		Hashtable temp = new Hashtable();
		temp.putAll(bk._wlsmVlans);
		Set deletedVlans = temp.keySet();
		deletedVlans.removeAll(_wlsmVlans.keySet());
		Iterator ite = deletedVlans.iterator();
		
		// With backup VLANs {10, 20} and current {20, 30}, only 10 produces delete commands here.
		while (ite.hasNext()){
			Integer vlanId = (Integer)ite.next();
			((WLSMVlan)bk._wlsmVlans.get(vlanId)).generateDelete(values, msfcValues, getSlotNumber());
		}

        Enumeration enumeration = _wlsmVlans.keys();                

		// Each current VLAN is compared with its backup entry, which is null for new VLANs: 20 is
		// compared, 30 is treated as new.
		while(enumeration.hasMoreElements()){                
			Integer vlanId = (Integer)enumeration.nextElement();                
			((WLSMVlan)_wlsmVlans.get(vlanId)).generateDelivery(msfcValues, values, (WLSMVlan)bk._wlsmVlans.get(vlanId), getSlotNumber());
		}

		CmdValues wlseCmd = new CmdValues("wlccp");
		wlseCmd.addValue("wnm", "wnm");
		wlseCmd.addValue("ip","ip");
		wlseCmd.addValue("address","address");

		// Three cases: cleared since the backup gives an action 2 command with an empty address, a
		// changed or new address gives the new value, and an unchanged address gives nothing.
		if (_wlseIpAddress == null){
			if (bk._wlseIpAddress != null){
				// Action 2 is the value this method uses wherever a backup value is dropped.
				wlseCmd.setAction(2);
				wlseCmd.addValue("WNM-IPADDR","");
				values.addCmdValues(wlseCmd);
			}
		}
		else if (!_wlseIpAddress.equals(bk._wlseIpAddress)) {
			wlseCmd.addValue("WNM-IPADDR",_wlseIpAddress.toString());
			values.addCmdValues(wlseCmd);
		}

		// Community strings are diffed by their joined key the same way as VLANs; deleted ones
		// pass themselves as both current and backup with the flag set to true.
		Hashtable temp1 = new Hashtable();
		temp1.putAll(bk._wlsmCommStrs);
		Set deletedCommStrs = temp1.keySet();
		deletedCommStrs.removeAll(_wlsmCommStrs.keySet());
		
		Iterator ite1 = deletedCommStrs.iterator();
		while (ite1.hasNext()) {
			String id = (String)ite1.next();
			((WLSMCommunityString)bk._wlsmCommStrs.get(id)).generateDelivery(values,(WLSMCommunityString)bk._wlsmCommStrs.get(id), getSlotNumber(), true);
		}

        // Current strings are compared with the backup entry under the same key, which is null for
        // new ones.
        Enumeration e = _wlsmCommStrs.keys();                		
		while(e.hasMoreElements()) {                
			String id = (String)e.nextElement();                
			((WLSMCommunityString)_wlsmCommStrs.get(id)).generateDelivery(values, (WLSMCommunityString)bk._wlsmCommStrs.get(id), getSlotNumber(), false);
		}

		// Each list is handled as a removal of the old name followed by an add of the new one:
		// backup "A" and current "B" gives both commands, backup "A" and current null gives only
		// the removal.
		if(bk._clientAL != null && bk._clientAL.length() > 0 && !bk._clientAL.equals(_clientAL)){
			CmdValues clientAl = new CmdValues("wlccp");
			clientAl.addValue("authentication-server","authentication-server");
			clientAl.addValue("client","client");
			clientAl.addValue("any","any");
			clientAl.addValue("CL-ALNAME",bk._clientAL);
			clientAl.setAction(2);
			values.addCmdValues(clientAl);
		}

		// An unchanged name, or one that is null or empty now, adds no command.
		if(_clientAL != null && _clientAL.length() > 0 && !_clientAL.equals(bk._clientAL)){
			CmdValues clientAl = new CmdValues("wlccp");
			clientAl.addValue("authentication-server","authentication-server");
			clientAl.addValue("client","client");
			clientAl.addValue("any","any");
			clientAl.addValue("CL-ALNAME",_clientAL);	
			values.addCmdValues(clientAl);
		}

		// The infrastructure list follows the same removal-then-add rule as the client list.
		if(bk._infraAL != null && bk._infraAL.length() > 0 && !bk._infraAL.equals(_infraAL)){
			CmdValues infraAl = new CmdValues("wlccp");
			infraAl.addValue("authentication-server","authentication-server");
			infraAl.addValue("infrastructure","infrastructure");
			infraAl.addValue("INFR-ALNAME",bk._infraAL);
			infraAl.setAction(2);
			values.addCmdValues(infraAl);
		}

		if( _infraAL != null && _infraAL.length() > 0  && !_infraAL.equals(bk._infraAL)){
			CmdValues infraAl = new CmdValues("wlccp");
			infraAl.addValue("authentication-server","authentication-server");
			infraAl.addValue("infrastructure","infrastructure");
			infraAl.addValue("INFR-ALNAME",_infraAL);
			values.addCmdValues(infraAl);
		}
   }

	/* Cached class lookups for the model classes
	 */ 	
	static Class ifModelClass
	;
	/**
	 * Both class fields are filled lazily on first use by the ternaries in postInit,
	 * reinitializeTransients and postLoad.
	 */
	static Class vlanModelClass;
	/**
	 * A class that cannot be found becomes a NoClassDefFoundError with the ClassNotFoundException
	 * as its cause, so callers need not catch a checked exception.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException cnfe) {
			throw (NoClassDefFoundError)
					new NoClassDefFoundError().initCause(cnfe);
		}
	}

	/* End of cached class lookups
	 */
}
;
