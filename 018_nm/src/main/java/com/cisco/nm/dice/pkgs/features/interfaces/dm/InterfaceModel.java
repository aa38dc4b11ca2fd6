/*
 * Keeps an in-memory table of a device's interfaces and interface-range macros, fills it from show
 * command output, validates edits made to it, and turns those edits into configuration commands.
 * init() enqueues the show run request and nine other CLI show requests, waits for all ten, then
 * runs postPopulate() and moves the model to CONSTRUCTED. accept() parses the running
 * configuration into _intfTbl, _srvcBladeintfTbl and _macroTbl. Callers then use the validate,
 * add, edit and delete methods on those tables, and generateDelivery() compares them with the
 * _backup copy to emit commands in numbered steps. Most lookups scan _intfTbl and return arrays
 * sorted by SortedInterfacesVector.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.dice.DeliveryCallbackIf;
import com.cisco.nm.dice.DeliveryCallbackRegistry;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.features.containment.dm.Containment;
import com.cisco.nm.dice.pkgs.features.containment.dm.Module;
import com.cisco.nm.dice.transport.CliRequest;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.ExtendedCmdValues;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.lib.cmdsvc.PromptHandler;
import com.cisco.nm.lib.cmdsvc.PromptHandlerAction;
import com.cisco.nm.util.AddressMask;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.Helper;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.StringVector;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Fields marked transient are skipped by Java serialization, so after a restore or clone the links
 * they held are rebuilt by postLoad(), reinitializeTransients() and reinitializeIntfs() rather
 * than carried over.
 */
public class InterfaceModel extends ModelController implements ShowRunResponseHandlerIf, Serializable
{
    /**
     * Model state that generateDelivery() compares against, interface by interface and macro by
     * macro. setIntfsStatusUp() also writes into it. Both dereference it without a null check, so
     * it must be set before either runs.
     */
    public transient InterfaceModel _backup;
    /**
     * Set at the start of generateDelivery() from the conf-t CLI context. addCmdToCli(),
     * addDefaultCmd() and the delivery steps append to it, so those helpers are only meaningful
     * while a delivery is being built.
     */
    private transient ConfigValues _cli;

    transient AbstractVersionModel _abstractVersionModel;
    /**
     * Keyed by interface _name. Holds every parsed or added interface that is not on a
     * service-blade module, and almost every lookup and validation scans it.
     */
    public Hashtable _intfTbl = new Hashtable();
    /**
     * Ports on modules with a non-null _bladeType. accept() replaces this table on each show run,
     * and step 3 of generateDelivery() handles these ports apart from the rest.
     */
    public Hashtable _srvcBladeintfTbl = new Hashtable();
    /**
     * Macro name to InterfaceRange. It is filled from "define interface-range" lines in show run
     * or by createMacro(), and diffed in steps 11 and 12 of generateDelivery().
     */
    public Hashtable _macroTbl = new Hashtable();

    protected transient Containment _cm;

    /**
     * Recomputed by postPopulate(). It counts the entries of _intfTbl with a real slot (not -1)
     * and a _subIf of 0.
     */
    public int _totalPorts;
    public ServicesConnectorIf _interfaceServiceConnector;
    /**
     * Starts at 9216 and is replaced by the value on a "system jumbomtu" line in show run. It is
     * the second of the two Layer 2 MTU values that validateLayer2MTU() accepts.
     */
    public int _systemJumboMtu = 9216;
    /**
     * Cleared by a "no cdp run" line in accept(). postPopulate() then turns off _cdpEnable on
     * every interface.
     */
    boolean _globalCdpEnabled = true;

    /**
     * Listener list head. The static add helpers return the list to keep, which is why the add
     * methods assign the result back to the field.
     */
    protected transient InterfaceAddedIfList _addedIfList;
    protected transient IPAddressMaskChangedIfList _changedIPMaskIfList;

    /**
     * Created lazily by registerVlanDeliveryCallback(). Step 10 of generateDelivery() calls it
     * only when it is non-null.
     */
    private transient DeliveryCallbackRegistry _vlanDeliveryCallbacks;


    protected int nofInitialRequests() 
    {
	return 9;
    }

    public void init() throws Exception
    {
	// Blocks until _cm reaches CONSTRUCTED, because accept() and checkServiceBladePort() look up
	// modules through _cm while the show run output is parsed.
	if (_cm != null)
	    _cm.waitForState(ModelState.CONSTRUCTED);

	// The CLI parser info must be set from the version model before any response below is parsed.
	_device._dc.getCliContext().setCliParserInfo(_abstractVersionModel.getIosVersion());


	// This model is both the owner and the ShowRunResponseHandlerIf, so the parsed running
	// configuration arrives in accept().
	ShowRunRequest showRunRequest = new ShowRunRequest(this, 300, this);
	Request rr = _device._dc.enqRequest(showRunRequest);
	if (Env.verbose && Descr.tracePortsDM)
	    Log.println("init(): Enqueue request for show run cmd");


	// Each of the following CLI requests gets its own handler, which is given this model and a
	// dependency request. Most receive the show run request rr.
	Request rq2 = _device._dc.enqRequest(new CliRequest(this, "show ip interface brief", 300).setHandler(new ShIpIntBriefHandler(this, rr)));
	if (Env.verbose && (Descr.shIpIntBriefCmdTrace || Descr.tracePortsDM))
	    Log.println("Placed request for 'show ip interface brief' cmd.");


	// The status request is kept as ir because the err-disabled and inactive handlers below are
	// given ir rather than rr.
	Request ir = _device._dc.enqRequest(new CliRequest(this, "show interfaces status", 300).setHandler(new ShIntStatusHandler(this, rr)));
	if (Env.verbose && (Descr.shIntStatusCmdTrace || Descr.tracePortsDM))
	    Log.println("Placed request for 'show interfaces status' cmd.");


	Request rq4 = _device._dc.enqRequest(new CliRequest(this, "show interfaces status err-disabled", 300).setHandler(new ShIntStatusErrDisHandler(this, ir)));
	if (Env.verbose && (Descr.shIntStatusCmdTrace || Descr.tracePortsDM))
	    Log.println("Placed request for 'show interfaces status err-disabled' cmd.");


	Request rq5 = _device._dc.enqRequest(new CliRequest(this, "show interfaces status inactive", 300).setHandler(new ShIntStatusInactiveHandler(this, ir)));
	if (Env.verbose && (Descr.shIntStatusCmdTrace || Descr.tracePortsDM))
	    Log.println("Placed request for 'show interfaces status inactive' cmd.");

	Request rq6 = _device._dc.enqRequest(new CliRequest(this, "show interfaces flowcontrol", 200).setHandler(new ShIntFlowConHandler(this, rr)));
	if (Env.verbose && (Descr.shIntFlowConCmdTrace || Descr.tracePortsDM))
	    Log.println("Placed request for 'show interfaces flowcontrol' cmd.");



	Request rq7 = _device._dc.enqRequest(new CliRequest(this, "show udld", 300).setHandler(new ShUdldHandler(this, rr)));
	if (Env.verbose && (Descr.shUdldCmdTrace || Descr.tracePortsDM))
	    Log.println("Placed request for 'show udld' cmd.");



	Request rq8 = _device._dc.enqRequest(new CliRequest(this, "show interfaces switchport", 300).setHandler(new ShIntSwitchportHandler(this, rr)));
	if (Env.verbose && (Descr.shIntSwitchportCmdTrace || Descr.tracePortsDM))
	    Log.println("Placed request for 'show int switchport' cmd.");


	Request rq9 = _device._dc.enqRequest(new CliRequest(this, "show interfaces capabilities", 200).setHandler(new ShIntCapHandler(this, rr)));
	if (Env.verbose && (Descr.shIntCapCmdTrace || Descr.tracePortsDM))
	    Log.println("Placed request for 'show int capabilities' cmd.");


	// Unlike the other requests, the trace for this one depends on Descr.tracePortsDM alone and
	// not on Env.verbose.
	Request rq10 = _device._dc.enqRequest(new CliRequest(this, "show interfaces | include line protocol|bia", 200).setHandler(new ShIntForMacAddressHandler(this, rr)));
	if (Descr.tracePortsDM)
	    Log.println("Placed request for 'show interfaces  | include line protocol|bia' cmd.");



	// The waits begin only after all ten requests are queued. Each wait returns once its request
	// has completed, and they are taken in the order the requests were enqueued.
	rr.waitForCompletion(); 
	if (Env.verbose && Descr.tracePortsDM)
	    Log.println("request(1) for show run cmd parsing for interfaces is complete");

	rq2.waitForCompletion();
	if (Env.verbose && Descr.tracePortsDM)
	    Log.println("request(2) for show ip int brief  cmd parsing is complete");

	ir.waitForCompletion();
	if (Env.verbose && Descr.tracePortsDM)
	    Log.println("request(3) for show int status  cmd parsing is complete");

	rq4.waitForCompletion();
	if (Env.verbose && Descr.tracePortsDM)
	    Log.println("request(4) for show int status err-dis cmd parsing is complete");

	rq5.waitForCompletion();
	if (Env.verbose && Descr.tracePortsDM)
	    Log.println("request(5) for show int status inactive cmd parsing is complete");


	rq6.waitForCompletion();
	if (Env.verbose && Descr.tracePortsDM)
	    Log.println("request(6) for show int flowcon cmd parsing is complete");



	rq7.waitForCompletion();
	if (Env.verbose && Descr.tracePortsDM)
	    Log.println("request(7) for show udld cmd parsing is complete");


	rq8.waitForCompletion();
	if (Env.verbose && Descr.tracePortsDM)
	    Log.println("request(8) for show int switchport cmd parsing is complete");


	rq9.waitForCompletion();
	if (Env.verbose && Descr.tracePortsDM)
	    Log.println("request(9) for show int cap cmd parsing is complete");


	rq10.waitForCompletion();
	if (Descr.tracePortsDM) {
	    Log.println("request(10) for show int | include line protocol|bia cmd parsing is complete");
	}


	// postPopulate() runs after every response has been handled, so it normalises the final
	// capability data. Only after that does the state become CONSTRUCTED, the state that other
	// models wait on just as init() does for _cm.
	postPopulate();
	changeState(ModelState.CONSTRUCTED);
	if (Env.verbose) 
	    Log.println("InterfaceModel has changed state to CONSTRUCTED");

	if (Env.verbose && Descr.tracePortsPopulation)
	    print();
    }

    protected void postLoad() throws Exception
    {
	// After save/restore or rebase each interface needs its reference
	// to this interface model reinitialized.
	super.postLoad();
	Enumeration e = _intfTbl.elements();
	while(e.hasMoreElements()) {
	    Interface intf = (Interface) e.nextElement();
	    intf.reinitializeIM(this);
	}
    }



    /**
     * Clears _clearCfg on each interface. After a rebase, step 9.2 of generateDelivery() then
     * takes the modify path instead of emitting a default command, and step 2 no longer skips
     * routed ports because of that flag.
     */
    public void preRebase()
    {
	Enumeration e = _intfTbl.elements();
	while(e.hasMoreElements()) {
	    Interface intf = (Interface) e.nextElement();
	    intf._clearCfg = false;
	}    
    }


    /**
     * The registry is created on the first registration, so a model with no VLAN callbacks keeps
     * the field null.
     */
    public void registerVlanDeliveryCallback(DeliveryCallbackIf cb)
    {
	if (_vlanDeliveryCallbacks == null) 
	    _vlanDeliveryCallbacks = new DeliveryCallbackRegistry();
	_vlanDeliveryCallbacks.register(cb);
    }



    public void addInterfaceAddedIf(InterfaceAddedIf addedIf)
    {
	_addedIfList = InterfaceAddedIfList.addInterfaceAddedIf(_addedIfList, addedIf);
    }

    public void removeInterfaceAddedIf(InterfaceAddedIf addedIf)
    {
	InterfaceAddedIfList.removeInterfaceAddedIf(_addedIfList, addedIf);
    }


    public void addIPAddressMaskChangedIf(IPAddressMaskChangedIf ipAddrMaskChangedIf)
    {
	_changedIPMaskIfList = IPAddressMaskChangedIfList.addIPAddressMaskChangedIf(_changedIPMaskIfList, ipAddrMaskChangedIf);
    }


    public void removeIPAddressMaskChangedIf(IPAddressMaskChangedIf ipAddrMaskChangedIf)
    {
	IPAddressMaskChangedIfList.removeIPAddressMaskChangedIf(_changedIPMaskIfList, ipAddrMaskChangedIf);
    }

    void postPopulate() 
    {

	// Walks _intfTbl once, doing three things per interface: it applies the global CDP setting,
	// counts physical ports, and rewrites capability strings the CLI parser would not accept.
	int totalPorts = 0;
	Enumeration e = _intfTbl.elements();
	while(e.hasMoreElements()) {		
	    Interface intf = (Interface) e.nextElement();

	    // A global "no cdp run" disables CDP on every interface
	    if (_globalCdpEnabled == false)
		intf._cdpEnable = false;


	    // Counts only base ports with a known slot. For example, an entry with _slot 3 and _subIf
	    // 0 is counted, while one with _subIf 100 or with _slot -1 is not.
	    if ((intf._ifName._slot != -1) && (intf._ifName._subIf == 0L ))
		totalPorts++;

	    // Ten gigabit ports may report "none" as duplex capability and
	    // "10000" as speed capability; replace them with the values the
	    // Cli parser expects
	    if (intf._ifName._type == InterfaceType.TEN_GIGABIT_ETHERNET) {
		// The arrays are changed in place, so the interface's own capability array is altered.
		// Only a one-element array is rewritten: {"none"} becomes {"full"}, but {"half","none"} is
		// left as it is.
		String[] duplexCap = intf._duplexCap;
		if (duplexCap != null && duplexCap.length == 1 && duplexCap[0].indexOf("none") >= 0)
		    duplexCap[0] = "full";
		String[] speedCap = intf._speedCap;
		if (speedCap != null && speedCap.length == 1 && speedCap[0].indexOf("10000") >= 0)
		    speedCap[0] = "10G";
	    }



	    // For Fast Ethernet only the first speed entry is checked, and no length limit applies.
	    // For example, {"none","auto"} becomes {"100","auto"}.
	    if (intf._ifName._type == InterfaceType.FAST_ETHERNET && intf._speedCap != null && intf._speedCap[0].indexOf("none") >= 0)
		intf._speedCap[0] = "100";
	    _totalPorts = totalPorts;

	    if (Env.verbose) 
		Log.println("Total Number of Ports = " + _totalPorts);

	}
    }


    public void validateAddTunnelId(int tunnelId) throws DiceException 
    {
	// The range check comes first. The duplicate check then matches on the name "tunnel" plus the
	// id, compared in lower case, through getTunnelInterfaceWithId().
	if ((tunnelId < TunnelInterface.MIN_TUNNELID) || (tunnelId > TunnelInterface.MAX_TUNNELID))
	    throw new DiceException("Please enter a valid tunnel inteface number in the range <0-2147483647> ");

	if (getTunnelInterfaceWithId(tunnelId) != null)
	    throw new DiceException("Tunnel with the ID already exists. Please specify another tunnel interface ID");
    }


    public void validateAddNetworkId(int networkId) throws DiceException 
    {
	// Same two-stage check for the network id: first the bounds from TunnelInterface, then
	// uniqueness among tunnels through getTunnelInterfaceWithNwId().
	if ((networkId < TunnelInterface.MIN_NWID) || (networkId > TunnelInterface.MAX_NWID))
	    throw new DiceException("Invalid Mobility Network ID. Please specify a value in the range <1-4095> for Mobility Network ID");

	if (getTunnelInterfaceWithNwId(networkId) != null)
	    throw new DiceException("Mobility Network ID "+networkId+" already exists. Please specify another value in the range of <1-4095>");
    }

    public boolean isMGRETnlLimitExceeded()
    {
        // Counts tunnels that have a non-zero network id and the encapsulation string "Multipoint
        // GRE". With 15 such tunnels the result is false, so one more may be added; at 16 it is
        // true.
        TunnelInterface[] tifs = getTunnelInterfaces();
        int count = 0;
        if (tifs != null) {
            for (int i = 0, l = tifs.length; i < l; i++)
                if (tifs[i].getNetworkId() != 0 &&
                    "Multipoint GRE".equals(tifs[i].getEncapStr())) {
                    count++;
                }
        } 
        if (count >= 16)
            return true;
        else
            return false;
    }

    public void reinitializeTransients(ModelController original) throws Exception
    {
	// The clone takes its device-related links from the original. _cm is fetched again by class
	// from the original's device, and the connector reference is shared, not copied.
	InterfaceModel      im    = (InterfaceModel) original;
	if (im._device == null)
	    throw new DiceException("Interface model cloning unsuccessful.\nCannot get device reference to reinitialize transient variables.");
	
	_cm = (Containment) im._device.getModel(Containment.class);
	_interfaceServiceConnector = im._interfaceServiceConnector;
    }


    protected void reinitializeIntfs(InterfaceModel im)
    {
	// Points each interface of the given model back at that model. cloneModel() passes the clone,
	// so cloned interfaces refer to the clone and not to this model.
	Enumeration e = im._intfTbl.elements();
	while(e.hasMoreElements()) {
	    Interface intf = (Interface) e.nextElement();
	    intf.reinitializeIM(im);
	}
    }

    public InterfaceModel cloneModel() throws Exception
    {
	// The order matters. The deep clone comes first, then the transients taken from this model,
	// then the interface back-references, so every object the clone holds points at the clone.
	InterfaceModel imCloned = (InterfaceModel) Cloner.deepClone(this);
	imCloned.reinitializeTransients(this);
	reinitializeIntfs(imCloned);
	return imCloned;
    }


    public void accept(CmdValuesStream cvs) throws Exception
    {
	if (Env.verbose && Descr.tracePortsDM) 
	    Log.println(".....accept(): response arrived for show run cmd");

	// Only the service-blade and macro tables are reset. _intfTbl is not cleared: entries found
	// again are replaced by name, and entries missing from this show run stay.
	_srvcBladeintfTbl = new Hashtable(); // Remove previous state since this is a new refresh
	_macroTbl = new Hashtable(); // Remove previous macros for the same reason

	// Reads commands until the stream returns null. A single pass handles several command kinds,
	// so one line can match more than one of the tests below.
	while(true) {
	    CmdValues cv = cvs.read();
	    if (cv == null) 
		break;

	    if (cv.getCmdName().equals("system") && cv.containsKey("jumbomtu")) {
		// The value is parsed with Integer.parseInt, so a non-numeric systemMtuVal ends accept()
		// with a NumberFormatException.
		_systemJumboMtu = Integer.parseInt(cv.getValue("systemMtuVal"));
	    }


	    // Only the "no" form of "cdp run" changes the flag. A plain "cdp run" line leaves it as it
	    // is.
	    if (cv.getCmdName().equals("cdp") && cv.containsKey("run") && cv.isNoCmd()) {
		_globalCdpEnabled = false;
	    }


	    if (cv.getCmdName().equals("interface") && (cv.containsKey("ifname") || (cv.containsKey("strIfName")))) {

		if (Env.verbose && Descr.tracePortsDM) {
		    Log.println("Found an interface in show run: " + cv.getValue("ifname"));
		}

		// The factory checks run in a fixed order: L2, then tunnel, then WebVPN, then L3. The
		// first non-null result wins, so a line claimed by an earlier check never reaches a later
		// one.
		Interface intf = L2Interface.checkL2Interface(cv, this);
		if (intf == null)
		    intf = TunnelInterface.checkTunnelInterface(cv, this);

		if (intf == null)
			intf = WebVPNInterface.checkWebVPNInterface(cv, this);

		if (intf == null) 
		    intf = L3Interface.checkL3Interface(cv, this);


		if (intf != null) {

		    // Without _cm no slot or blade check is possible, so every recognised interface goes
		    // to _intfTbl.
		    if (_cm != null) {

			// We may be looking at a port that is under an empty slot or a slot with
			// only a dummy card (which is also treated as an empty slot). This happens
			// when an empty slot has some config and show running does not throw any error

			if (intf.getSlot() > 0 && (intf.getSlot() <= 0 || _cm.getModule(intf.getSlot()) == null))
			    continue;

			// A port whose slot holds a module with a non-null _bladeType is flagged and kept
			// apart from ordinary ports.
			if (checkServiceBladePort(intf)) {
				intf._srvcBladePort = true;
				_srvcBladeintfTbl.put(intf._name, intf);
				if (Env.verbose && Descr.tracePortsDM) 
					Log.println("Added " + intf._name + " to the service blade hash table");
			}
			else {
				// Putting by _name replaces any earlier entry of the same name, including one kept
				// from a previous refresh.
				_intfTbl.put(intf._name, intf);
				if (Env.verbose && Descr.tracePortsDM) 
					Log.println("Added " + intf._name + " to the non-service blade hash table");
			}
		    }
		    else {
			_intfTbl.put(intf._name, intf);
			if (Env.verbose && Descr.tracePortsDM) 
			    Log.println("Added " + intf._name + " to the non-service blade hash table");
		    }
		}
	    }

	    // Case of Macro
	    if (cv.getCmdName().equals("define") && cv.containsKey("interface-range")) {
		// A second definition with the same macro name replaces the first.
		String macro = cv.getValue("macroName");
		String intfRange = cv.getValue("intfRange");
		_macroTbl.put(macro, new InterfaceRange(macro, intfRange));
	    }

	}
	if (Env.verbose && Descr.tracePortsDM) 
	    Log.println("Parsing show run is DONE");
    }

    public void print()
    {
	Log.println("-------------------------------------------------------");
	Log.println("INTERFACE MODEL");
	Log.println("-------------------------------------------------------");
    // Prints in the SortedInterfacesVector order, not in hash table order.
    Interface[] intfs = getSortedIntfByNameAsArray();
	for (int i = 0; i < intfs.length; i++) {
	    Interface intf = intfs[i];
	    intf.print();
	}
	Log.println("-------------------------------------------------------");
    }


    // Delivery methods
    protected void generateDelivery()
    {

	if (Descr.tracePortsDelta)
	    Log.println("Ports generateDelivery START :");

	// A fresh delivery object is taken on each call. The steps below append to it in order, so the
	// device receives crypto vlan removals first, then service-blade ports, new crypto-inside
	// SVIs, deletions, other changes, VLAN callbacks, and macros last.
	_cli = _device._dc.getConfTCliContext().getDelivery();

	// 1) Generate "no crypto vlan" cmds for deleted SVIs that had a crypto vlan
	if (Descr.tracePortsDelta) 
	    Log.println("Step 1: Generating no crypto vlan cmds on removed SVIs.....");

	Enumeration e = _backup._intfTbl.elements();
	while(e.hasMoreElements()) {
	    Interface bi = (Interface) e.nextElement();
	    // The SVI must be gone from the current table and must have had a positive _cryptoVlanId.
	    // Its commands are wrapped under the name of the backup interface.
	    if (bi instanceof SVI && _intfTbl.get(bi._name) == null && bi._cryptoVlanId > 0) {
		if (Descr.tracePortsDelta) 
		    Log.println("SVI " + bi._name + " has been deleted which has crypto vlan set. Generated 'no crypto vlan' cmd on interface " + bi._name);
		ConfigValues cfgVals = new ConfigValues();
		((SVI) bi).generateNoCryptoVlanCmd(cfgVals);
		addCmdToCli(bi, cfgVals);
	    }
	}


	if (Descr.tracePortsDelta) 
	    Log.println("Step 2: Generating no crypto vlan cmds for routed ports & existing SVIs...");

	e = _intfTbl.elements();
	while(e.hasMoreElements()) {
	    Interface intf = (Interface) e.nextElement();
	    Interface oldIntf = (Interface) _backup._intfTbl.get(intf._name);
	    ConfigValues cfgVals = new ConfigValues();
	    // && binds tighter than ||, so this reads as: (not _clearCfg and both copies are
	    // RoutedPort) or (an SVI with a backup entry). An SVI with _clearCfg set still qualifies;
	    // a routed port with it set does not.
	    if (!intf._clearCfg && intf instanceof RoutedPort && oldIntf instanceof RoutedPort || intf instanceof SVI && oldIntf != null) {
		((L3Interface) intf).generateNoCryptoVlanCmd((L3Interface) oldIntf, cfgVals);
		if (cfgVals.numCmds() > 0) {
		    if (Descr.tracePortsDelta) 			
			Log.println("RouterPort OR Existing SVI " + intf._name + " has crypto vlan which has been removed. Generated 'no crypto vlan' cmd on interface " + intf._name);
		    addCmdToCli(intf, cfgVals);
		}
	    }
	}




	if (Descr.tracePortsDelta) 
	    Log.println("Step 3: Generating VPN blade ports cmds....");

	// Service-blade ports are sorted first, so their commands come out in interface order. A port
	// with no backup entry is passed a null old interface.
	SortedInterfacesVector srvcBldPortsVec = new SortedInterfacesVector();
	e = _srvcBladeintfTbl.elements();
	while(e.hasMoreElements()) {
	    Interface intf = (Interface) e.nextElement();
	    srvcBldPortsVec.addElement(intf);
	}
	srvcBldPortsVec.sort();

	int n = srvcBldPortsVec.size();
	for (int i = 0; i < n; i++) {

	    Interface intf = (Interface) srvcBldPortsVec.elementAt(i);
	    Interface oldIntf = (Interface) _backup._srvcBladeintfTbl.get(intf._name); // Can be null in the case of new addition
	    ConfigValues cfgVals = new ConfigValues();

	    // Only the three port kinds produce commands here. A service-blade port of any other kind
	    // adds nothing.
	    if (intf instanceof L2Access)
		((L2Access) intf).generateModifyCmds(oldIntf, cfgVals);
	    else if (intf instanceof L2Trunk)
		((L2Trunk) intf).generateModifyCmds(oldIntf, cfgVals);
	    else if (intf instanceof RoutedPort)
		((RoutedPort) intf).generateModifyCmds(oldIntf, cfgVals);

	    if (cfgVals.numCmds() > 0) {
		if (Descr.tracePortsDelta) 
		    Log.println("Generated cmds for svc blade port: " + intf._name);		
		addCmdToCli(intf, cfgVals);
	    }
	}

	
	if (Descr.tracePortsDelta)
	    Log.println("Step 4: Generating FW multi vlan interfaces cmd ...");

	    if (_interfaceServiceConnector != null) {
		// The connector returns a single command or null, and a null result adds nothing.
		CmdValues firewallMultiVlanIntfCmd = _interfaceServiceConnector.addMultipleVLANCLI();
		if(firewallMultiVlanIntfCmd != null){
		    _cli.addCmdValues(firewallMultiVlanIntfCmd);
		    if(Descr.tracePortsDelta) 
			Log.println("Generated FW multi vlan interfaces cmd");
		}
	    }



	// 5) Take care of any new SVIs that corresponds to a crypto inside vlan
	if (Descr.tracePortsDelta)
	    Log.println("Step 5: Generating cmds for new SVIs corresponding to crypto inside vlans...");

	// The set starts empty, so without a connector the contains test in step 9.2 is false and
	// every new SVI is generated there.
	IntSet cryptoInsideVlans = new IntSet();
	if (_interfaceServiceConnector != null) {
	    cryptoInsideVlans = _interfaceServiceConnector.getCryptoInsideVlans();
	    e = _intfTbl.elements();
	    while(e.hasMoreElements()) {

		  Interface intf = (Interface) e.nextElement();
		  Interface oldIntf = (Interface) _backup._intfTbl.get(intf._name); // can be null in case of addition
		  ConfigValues cfgVals = new ConfigValues();

		  if (intf instanceof SVI) {
		      SVI svi = (SVI) intf;
		      // Only SVIs with no backup entry whose VLAN is in the crypto inside set are handled
		      // here. Step 9.2 skips exactly these, so none is generated twice.
		      if (oldIntf == null && (cryptoInsideVlans.contains(svi.getVlanId()))) {
			  if (Descr.tracePortsDelta)	
			      Log.println("Generated new SVI cmds for interface: " + intf._name);
			  svi.generateNewCmds(null, cfgVals);

			  // if the interface is associated with a service provided by another entity, let
			  // that service connector associated with that interface generate any necessary 
			  // delivery
			  if (intf._assoc != null)
			      intf._assoc.generateDelivery(cfgVals);

			  addCmdToCli(intf, cfgVals);
		      }

		  }
	    }
	}


	// 6) Delete any SVIs in the backup model that are not in the current model
	if (Descr.tracePortsDelta) 
	    Log.println("Step 6: Generating cmds for deleted SVIs ...");

	e = _backup._intfTbl.elements();	
	while(e.hasMoreElements()) {
	    Interface bi = (Interface) e.nextElement();
	    if (bi instanceof SVI && _intfTbl.get(bi._name) == null) {
		if (Descr.tracePortsDelta) 
		    Log.println("SVI " + bi._name + " has been deleted. Generated 'no interface " + bi._name + "' cmd");
		// Deletions use action 2 and no mode commands, unlike addCmdToCli(), which uses action 1
		// with nested commands. Steps 7 and 8 and the WebVPN pass below use the same shape.
		CmdValues cmd = new CmdValues("interface");
		cmd.addValue("ifname", bi._name);
		cmd.setAction(2);
		_cli.addCmdValues(cmd);
	    }
	}


	// 7) Delete any Loopback interface in the backup model that are not in the current model

	if (Descr.tracePortsDelta) 
	    Log.println("Step 7: Generating cmds for deleted Loopback interfaces ...");

	e = _backup._intfTbl.elements();	
	while(e.hasMoreElements()) {
	    Interface bi = (Interface) e.nextElement();
	    // Same deletion pattern as step 6, limited to LoopBack entries that are missing from the
	    // current table.
	    if (bi instanceof LoopBack && _intfTbl.get(bi._name) == null) {
		if (Descr.tracePortsDelta) 
		    Log.println("LoopBack " + bi._name + " has been deleted. Generated 'no interface " + bi._name + "' cmd");
		CmdValues cmd = new CmdValues("interface");
		cmd.addValue("ifname", bi._name);
		cmd.setAction(2);
		_cli.addCmdValues(cmd);
	    }
	}


	// 8) Delete any Tunnel Interfaces in the backup model that are not in the current model

	if (Descr.tracePortsDelta) 
	    Log.println("Step 8: Generating cmds for deleted Tunnel interfaces ...");

	e = _backup._intfTbl.elements();	
	while(e.hasMoreElements()) {
	    Interface bi = (Interface) e.nextElement();
	    // Same deletion pattern again, for TunnelInterface entries missing from the current table.
	    if (bi instanceof TunnelInterface && _intfTbl.get(bi._name) == null) {
		if (Descr.tracePortsDelta) 
		    Log.println("Tunnel " + bi._name + " has been deleted.Generated 'no interface " + bi._name + "' cmd");
		CmdValues cmd = new CmdValues("interface");
		cmd.addValue("ifname", bi._name);
		cmd.setAction(2);
		_cli.addCmdValues(cmd);
	    }
	}

	    // Delete any WebVPN Interfaces in the backup model that are not in the current model
	    e = _backup._intfTbl.elements();
	    while(e.hasMoreElements()) {
		Interface bi = (Interface) e.nextElement();
		// The WebVPN deletion pass has no step trace of its own but otherwise follows steps 6 to
		// 8.
		if (bi instanceof WebVPNInterface && _intfTbl.get(bi._name) == null) {
		    if (Descr.tracePortsDelta)
			Log.println("WebVPN intf " + bi._name + " has been deleted. So generating 'no interface " + bi._name + "' cmd");
		    CmdValues cmd = new CmdValues("interface");
		    cmd.addValue("ifname", bi._name);
		    cmd.setAction(2);
		    _cli.addCmdValues(cmd);
		}
	    }

	    if (Descr.tracePortsDelta)
		Log.println("Step 9.1 Generating no commands for tunnel interface with changed mobility...");

	    // Step 9.1 runs before 9.2, so for an existing tunnel the network id commands built here
	    // reach _cli ahead of that tunnel's modify commands.
	    e = _intfTbl.elements();
	    while(e.hasMoreElements()) {

		  Interface intf = (Interface) e.nextElement();
		  Interface oldIntf = (Interface) _backup._intfTbl.get(intf._name); // can be null in case of addition
		  ConfigValues cfgVals = new ConfigValues();

		  if (intf instanceof TunnelInterface) {
			 TunnelInterface tunnel = (TunnelInterface) intf;
			 // A tunnel with no backup entry produces nothing here, because
			 // genTunnelNetworkIdNoCmds() needs the old interface to compare against.
			 if (oldIntf != null) 
			      tunnel.genTunnelNetworkIdNoCmds((TunnelInterface)oldIntf, cfgVals);
		      if (Descr.tracePortsDelta && cfgVals.numCmds() > 0) 
			      Log.println ("Generated cmds for new or modified Tunnel interface: " + intf._name);
		  }
		  if (cfgVals.numCmds() > 0)
			 addCmdToCli(intf, cfgVals);
	    }


	    // 9) Take care of any other entries that are in the current model
	    if (Descr.tracePortsDelta)
		Log.println("Step 9.2: Generating cmds for remaining interfaces...");
	    
	    // The chain below checks the type first: SVI, LoopBack, Tunnel, WebVPN. Only interfaces of
	    // none of those types reach the _clearCfg test, and only then the plain modify path.
	    e = _intfTbl.elements();
	    while(e.hasMoreElements()) {
		
		  Interface intf = (Interface) e.nextElement();
		  Interface oldIntf = (Interface) _backup._intfTbl.get(intf._name); // can be null in case of addition
		  ConfigValues cfgVals = new ConfigValues();
		  
		  if (intf instanceof SVI) {
			 SVI svi = (SVI) intf;
		      // New SVIs of crypto inside vlans have already been handled in step 5
		      if (oldIntf == null) {
			  if (!(cryptoInsideVlans.contains(svi.getVlanId()))) {
			    svi.generateNewCmds(null, cfgVals);
				// if the interface is associated with a service provided by another entity, let
				// that service connector associated with that interface generate any necessary
				// delivery
				if (intf._assoc != null)
				    intf._assoc.generateDelivery(cfgVals);
			  }
		  } else {
			  // An existing SVI is diffed against its backup copy. Its associated service, if any,
			  // then adds its own commands to the same cfgVals.
			  svi.generateModifyCmds((SVI) oldIntf, cfgVals);
			  if (intf._assoc != null)
			      intf._assoc.generateDelivery(cfgVals);
		      }
		    if (Descr.tracePortsDelta && cfgVals.numCmds() > 0) 
			  Log.println("Generated cmds for new or modified SVIthat do not correspond to crypto inside vlans. SVI name is : " + intf._name);
		  
		  } 
		  else if (intf instanceof LoopBack) {
		      LoopBack loopback = (LoopBack) intf;
			// New loopbacks get full commands and existing ones a diff; the associated service is
			// then called in either case.
			if (oldIntf == null) 
				loopback.generateNewCmds(null, cfgVals);
			else
				loopback.generateModifyCmds((LoopBack) oldIntf, cfgVals);

			if (intf._assoc != null)
			    intf._assoc.generateDelivery(cfgVals);

			if (Descr.tracePortsDelta && cfgVals.numCmds() > 0) 
			Log.println ("Generated cmds for new or modified Loopback interface: " + intf._name);
		  } 
		  else if (intf instanceof TunnelInterface) {
		      TunnelInterface tunnel = (TunnelInterface) intf;
				// Same new-or-modify split for tunnels. The network id commands were already
				// emitted in step 9.1.
				if (oldIntf == null)
				  tunnel.generateNewCmds(null, cfgVals);
			  else
					tunnel.generateModifyCmds((TunnelInterface) oldIntf, cfgVals);

				if (intf._assoc != null)
				    intf._assoc.generateDelivery(cfgVals);

		      if (Descr.tracePortsDelta && cfgVals.numCmds() > 0) 
				Log.println ("Generated cmds for new or modified Tunnel interface: " + intf._name);
		  } 
		  else if (intf instanceof WebVPNInterface) {
                            WebVPNInterface webIf = (WebVPNInterface) intf;
                            // Same new-or-modify split for WebVPN interfaces, without a trace
                            // line.
                            if (oldIntf == null)
                                webIf.generateNewCmds(null, cfgVals);
                            else
                                webIf.generateModifyCmds((WebVPNInterface) oldIntf, cfgVals);

                            if (intf._assoc != null)
                                intf._assoc.generateDelivery(cfgVals);	  
		  }
		  else if (intf._clearCfg) {
		      // addDefaultCmd() appends to _cli at once, while this interface's own commands are
		      // appended only at the end of the iteration. The default command therefore precedes
		      // the new configuration for the same port.
		      addDefaultCmd(intf._name);
			  if (intf instanceof L2Access)
			      ((L2Access) intf).generateNewCmds(oldIntf, cfgVals);
			  else if (intf instanceof L2Trunk)
			      ((L2Trunk) intf).generateNewCmds(oldIntf, cfgVals);
			  else if ( intf instanceof RoutedPort)
			      ((RoutedPort) intf).generateNewCmds(oldIntf, cfgVals);

				if (intf._assoc != null)
				    intf._assoc.generateDelivery(cfgVals);

		      if (Descr.tracePortsDelta && cfgVals.numCmds() > 0) 
				Log.println ("Generated cmds for interface that has been setup with port setup wizard: " + intf._name);
		  } else {

		      // Ports of any other kind get no commands of their own on this path. Only the
		      // associated service can still add some.
		      if (intf instanceof L2Access)
			  ((L2Access) intf).generateModifyCmds(oldIntf, cfgVals);

		      else if (intf instanceof L2Trunk)
			  ((L2Trunk) intf).generateModifyCmds(oldIntf, cfgVals);
		      else if ( intf instanceof RoutedPort)
			  ((RoutedPort) intf).generateModifyCmds(oldIntf, cfgVals);
				if (intf._assoc != null)
				    intf._assoc.generateDelivery(cfgVals);


		      if (Descr.tracePortsDelta && cfgVals.numCmds() > 0) 
			  Log.println ("Generated cmds for interface that are modified : " + intf._name);

		  }
		  // An interface with no generated commands gets no empty interface block.
		  if(cfgVals.numCmds() > 0)
		      addCmdToCli(intf, cfgVals);
	    }

	    
	    
	    if (Descr.tracePortsDelta)
		Log.println("Step 10: Generating cmds from VLAN model for deleted vlans & VTP client mode cmds ...");

	    
	    // VLAN callbacks run after all interface commands and before the macro steps.
	    if(_vlanDeliveryCallbacks != null){
		_vlanDeliveryCallbacks.generateDelivery();
	    }
	    


	    // 11 Interface Range/Macros
	    if (Descr.tracePortsDelta)
		Log.println("Step 11: Generating cmds for new or modified macros (Interface range cmds...");

	    e = _macroTbl.elements(); 	
	    while(e.hasMoreElements()) {
		  InterfaceRange intfRange = (InterfaceRange) e.nextElement();
		  InterfaceRange oldIntfRange = (InterfaceRange) _backup._macroTbl.get(intfRange._name); 		  // can be null in case of addition
		  // generateCmds() writes straight into _cli. The old range is null for a macro that the
		  // backup lacks.
		  intfRange.generateCmds(_cli, oldIntfRange);
	    }


	    if (Descr.tracePortsDelta)
		Log.println("Step 12: Generating cmds for deleted macros (Interface range cmds...");

	    e = _backup._macroTbl.elements(); 	
	    while(e.hasMoreElements()) {
		InterfaceRange oldIntfRange = (InterfaceRange) e.nextElement();
		// A macro present in the backup but missing now gets the no-command built by its old
		// InterfaceRange.
		if (_macroTbl.get(oldIntfRange._name) == null)
		    _cli.addCmdValues(oldIntfRange.generateNoCmd());
	    }

	    if (Descr.tracePortsDelta)
		Log.println("Ports generateDelivery END :");
    }

    private void addCmdToCli(Interface intf, ConfigValues cfgVals)
    {
	// Nests the per-interface commands under one interface command keyed by the interface name,
	// with action 1.
	CmdValues cmd = new CmdValues("interface");
	cmd.addValue("ifname", intf._name);
	cmd.setAction(1);
	cmd.setModeCmdsValues(cfgVals);
	_cli.addCmdValues(cmd);
    }


    private void addDefaultCmd(String name)
    {
	// ExtendedCmdValues carries a DefaultIfHandler, which reads the device output for this command
	// and marks it done once the interface is reported reset.
	CmdValues cmd = new ExtendedCmdValues("default", new DefaultIfHandler(name));
	cmd.addValue("interface", "interface");
	cmd.addValue("intfName", name);
	cmd.setAction(1);
	_cli.addCmdValues(cmd);
    }


    // Layer 2 infrastructure
    public int getSystemJumboMtu()
    {
	return _systemJumboMtu;
    }


    public String[] getLayer2MTUOptions()
    {
	// Exactly two options are offered. With the defaults these are {"1500","9216"}.
	return new String[] {String.valueOf(1500), String.valueOf(_systemJumboMtu) };
    }

    public void validateLayer2MTU(int m) throws DiceException
    {
	// Accepts only 1500 or the current jumbo value. For example, 9000 is rejected unless show run
	// set jumbomtu to 9000.
	if (m != 1500 && m != _systemJumboMtu) 
	    throw new DiceException("MTU value is invalid. MTU should be either the default value {0,number,integer} or {1,number,integer}.", new Integer(1500), new Integer(_systemJumboMtu));
    }

    public int getTotalNumberOfPorts()
    {
	return _totalPorts;
    }

    public Interface getIntf(String intfName)
    {
	return getIntf(intfName, _intfTbl);
    }
 
    public Interface getSrvcBldPort(String intfName)
    {
	return getIntf(intfName, _srvcBladeintfTbl);
    }
 
    private Interface getIntf(String intfName, Hashtable tbl)
    {
	// A null name returns null. A name not found as given is retried in the form
	// IfName.getFullIntfName() returns for it, and that lookup is skipped when the form is null.
	Interface i = null;
	if (intfName != null) {
	    i = (Interface) tbl.get(intfName);
	    if (i == null) {
	    	String fullName = IfName.getFullIntfName(intfName);
	    	if (fullName != null)	
		     i = (Interface) tbl.get(fullName);
	    }
	}
	return i;
    }

   public int getNextAvailabeTunnelIntfNumber() throws DiceException
    {
    // Collects existing tunnel ids as strings and returns the smallest non-negative id not among
    // them. For Tunnel0, Tunnel1 and Tunnel3 the result is 2.
    TunnelInterface[] intfs= getTunnelInterfaces();
	Vector myTunIds = new Vector();

	for(int j = 0; j < intfs.length; j++){
	    TunnelInterface intf = intfs[j];
	    if(intf != null){
		int pNum = intf.getTunnelId();
		myTunIds.addElement(String.valueOf(pNum));
	    }
	}
	for(int i = 0; i < Integer.MAX_VALUE; i++){
	    if(!myTunIds.contains(String.valueOf(i))){
	   return i;
	    }
		  }
	throw new DiceException("NO More Tunnel IDs Remaining For a new Tunnel Interface");
    
    }

    public String getNextAvailabeTunnelIntf() throws DiceException
    {
    // Same search as getNextAvailabeTunnelIntfNumber(), but it returns the name. For ids 0 and 1
    // in use the result is "Tunnel2".
    TunnelInterface[] intfs = getTunnelInterfaces();
	Vector myTunIds = new Vector();

	for(int j = 0; j < intfs.length; j++){
	    TunnelInterface intf = intfs[j];
	    if(intf != null){
		int pNum = intf.getTunnelId();
		myTunIds.addElement(String.valueOf(pNum));
	    }
	}
	for(int i = 0; i < Integer.MAX_VALUE; i++){
	    if(!myTunIds.contains(String.valueOf(i))){
	        String va = String.valueOf(i);
	        String newIntfName = "Tunnel".concat(va);
	        return newIntfName;
	    }
		  }
	throw new DiceException("NO More Tunnel IDs Remaining For a new Tunnel Interface");
    
    }

    public Interface getSrvcBldPort(int slotNumber, int portNumber)
    {
	// Returns the first service-blade port with this slot and port, in hash table order.
	Enumeration e = _srvcBladeintfTbl.elements();
	while(e.hasMoreElements()) {
	    Interface intf = (Interface) e.nextElement();
	    if (intf._ifName._slot == slotNumber && intf._ifName._port == portNumber)
		return intf;
	}
	return null;
    }






    public Interface[] getSortedIntfByNameAsArray() 
    {
	// The order comes from SortedInterfacesVector.sort(), and the result is a new array each call.
	SortedInterfacesVector vec = new SortedInterfacesVector();
	Enumeration e = _intfTbl.elements();
	while(e.hasMoreElements()) {
	    Interface intf = (Interface) e.nextElement();
	    vec.addElement(intf);
	}
	vec.sort();
	Interface[] intfsArray = new Interface[vec.size()];
	vec.copyInto(intfsArray);
	return intfsArray;
    }

    public L2Access[] getAccessPorts()
    {
	// Access ports only, sorted. The count methods below rely on the array's length.
	SortedInterfacesVector vec = new SortedInterfacesVector();
	Enumeration e = _intfTbl.elements();
	while(e.hasMoreElements()) {
	    Interface intf = (Interface) e.nextElement();
	    if (intf instanceof L2Access)
		vec.addElement(intf);
	}
	if (Descr.tracePortsDM)
	    Log.println("getAccessPorts(): Number of Access Ports found: " + vec.size());
	vec.sort();
	L2Access[] intfsArray = new L2Access[vec.size()];
	vec.copyInto(intfsArray);
	return intfsArray;
    }

    public int getTotalNumberOfAccessPorts()
    {
	L2Access[] accessPorts = getAccessPorts();
	return accessPorts != null ? accessPorts.length : 0;
    }



    public L2Trunk[] getTrunkPorts()
    {
	// Trunk ports only, sorted the same way as getAccessPorts().
	SortedInterfacesVector vec = new SortedInterfacesVector();
	Enumeration e = _intfTbl.elements();
	while(e.hasMoreElements()) {
	    Interface intf = (Interface) e.nextElement();
	    if (intf instanceof L2Trunk)
		vec.addElement(intf);
	}
	if (Descr.tracePortsDM)
	    Log.println("getTrunkPorts(): Number of Trunk Ports found: " + vec.size());
	vec.sort();
	L2Trunk[] intfsArray = new L2Trunk[vec.size()];
	vec.copyInto(intfsArray);
	return intfsArray;
    }


    public int getTotalNumberOfTrunkPorts()
    {
	L2Trunk[] trunkPorts = getTrunkPorts();
	return trunkPorts != null ? trunkPorts.length : 0;
    }

    // L3 Routing
    public SVI[] getSVIs()
    {
	SortedInterfacesVector vec = new SortedInterfacesVector();
	Enumeration e = _intfTbl.elements();
	while(e.hasMoreElements()) {
	    Interface intf = (Interface) e.nextElement();
	    if (intf instanceof SVI)
		vec.addElement(intf);
	}

	if (Descr.tracePortsDM && vec.size() == 0)
        return null;

	if (Descr.tracePortsDM && vec.size() == 0) 
	    Log.println("getSVIs(): Found " + vec.size() + " SVIs");

	vec.sort();
	SVI[] intfsArray = new SVI[vec.size()];
	vec.copyInto(intfsArray);
	return intfsArray;
    }


    public String[] getVLANsWithCryptoMap(String cryptoMap)
    {
	// A null result from getSVIs() becomes an empty array. Helper.areEqualOrBothEmpty() lets a
	// null or empty cryptoMap match SVIs that have no crypto map.
	SVI[] svis = getSVIs();
	if (svis == null)
	    return new String[0];
	Vector vlans = new Vector();
	for (int i = 0; i < svis.length; i++) {
	    if (Helper.areEqualOrBothEmpty(svis[i].getCryptoMapStr(), cryptoMap)) 
		vlans.add(svis[i]._name);
	}
	return (String[]) vlans.toArray(new String[0]);
    }

    public TunnelInterface getTunnelInterfaceWithId(int id)
    {
	Enumeration e = _intfTbl.elements();
	while(e.hasMoreElements()) {
	    Interface intf = (Interface) e.nextElement();
	    if (intf instanceof TunnelInterface) {
		TunnelInterface tIntf = (TunnelInterface) intf;
		// Matches on the lower-cased name. For example, id 5 matches an interface named "Tunnel5".
		if (tIntf._name.toLowerCase().equals("tunnel" + id))
		    return tIntf;
	    }
	}
	return null;
    }

    public TunnelInterface getTunnelInterfaceWithNwId(int nwId)
    {
	// Returns the first tunnel with this network id, in hash table order.
	Enumeration e = _intfTbl.elements();
	while(e.hasMoreElements()) {
	    Interface intf = (Interface) e.nextElement();
	    if (intf instanceof TunnelInterface) {
		TunnelInterface tIntf = (TunnelInterface) intf;
		if (tIntf.getNetworkId() == nwId)
		    return tIntf;
	    }
	}
	return null;
    }
    


    public TunnelInterface[] getTunnelInterfaces()
    {
	SortedInterfacesVector vec = new SortedInterfacesVector();
	Enumeration e = _intfTbl.elements();
	while(e.hasMoreElements()) {
	    Interface intf = (Interface) e.nextElement();
	    if (intf instanceof TunnelInterface)
		vec.addElement(intf);
	}

	if (Descr.tracePortsDM && vec.size() == 0)
        return new TunnelInterface[0];

	if (Descr.tracePortsDM && vec.size() == 0) 
	    Log.println("getTunnelInterfaces() : Found" + vec.size() + " TunnelInterfaces");

	vec.sort();
	TunnelInterface[] intfsArray = new TunnelInterface[vec.size()];
	vec.copyInto(intfsArray);
	return intfsArray;
    }

    public WebVPNInterface[] getWebVPNInterfaces()
    {
	SortedInterfacesVector vec = new SortedInterfacesVector();
	Enumeration e = _intfTbl.elements();
	while(e.hasMoreElements()) {
	    Interface intf = (Interface) e.nextElement();
	    if (intf instanceof WebVPNInterface)
		vec.addElement(intf);
	}

	if (Descr.tracePortsDM && vec.size() == 0)
	    return new WebVPNInterface[0];

	if (Descr.tracePortsDM && vec.size() == 0) 
	    Log.println("getwebvpnInterfaces() : Found" + vec.size() + "webvpnInterfaces");

	vec.sort();
	WebVPNInterface[] intfsArray = new WebVPNInterface[vec.size()];
	vec.copyInto(intfsArray);
	return intfsArray;
    }


    public WebVPNInterface[] getWebVPNInterfacesInSameSubnet(IPAddress ipAddr) {
	Vector ifVec = new Vector();
	WebVPNInterface[] webIfs = getWebVPNInterfaces();

	// Interfaces lacking a primary address or mask are skipped. The others are kept when
	// IPAddress.verifyHostAddress() puts ipAddr in their subnet.
	for( int i = 0 ; i < webIfs.length ; i++){
	    if (webIfs[i].getPrimIpAddr() != null && webIfs[i].getPrimMask() != null) {
		boolean found = IPAddress.verifyHostAddress(webIfs[i].getPrimIpAddr(), webIfs[i].getPrimMask(), ipAddr);
		if(found){
		    if (Descr.tracePortsDM)
			Log.println("Found  match, IP:*"+webIfs[i].getPrimIpAddrAsStr() + "**" + "Netmask: **" + webIfs[i].getPrimIpMaskAsStr() + "***");

		    ifVec.add(webIfs[i]);
		}
	    }
	}
	WebVPNInterface[] intfsArray = new WebVPNInterface[ifVec.size()];
	ifVec.toArray(intfsArray);

	if (Descr.tracePortsDM)
	    Log.println("Found " + ifVec.size() + " matching interfaces.");
	return intfsArray;
    }

    public String getWebVPNInterfaceUsingVlanId(int vlanId) {
	WebVPNInterface[] webIfs = getWebVPNInterfaces();
	// Returns the name of the first WebVPN interface, in sorted order, with this dot1q VLAN id, or
	// null when none has it.
	for(int i = 0 ; i < webIfs.length ; i++){
	    if(webIfs[i].getDot1QVlanId() == vlanId){
		return webIfs[i]._name;
	    }
	}
	return null;
    }


    public int getTotalNumberOfSinglePointTunnels()
    {
	int count = 0;
	TunnelInterface[] tunnels = getTunnelInterfaces();
	// A tunnel counts as single-point when its encapsulation is null, blank, or "IP GRE" after
	// trimming. "Multipoint GRE" is not counted.
	for (int i = 0; i < tunnels.length; i++) {
	    TunnelInterface intf = tunnels[i];
	    if (intf != null) {
		String encap = intf.getEncapStr();
		if(encap == null || encap.trim().length() == 0){
		    count++;
		}else{
		    if(encap.trim().equals("IP GRE")){
			count++;
		    }
		}
	    }
	}
	return count;
    }

    public TunnelInterface[] getmGRETIntsFromSrc(String src)
    {
	Vector tunnels = new Vector();
	TunnelInterface[] tinArr = getTunnelInterfaces();
	// Keeps multipoint GRE tunnels whose source equals src, with two empty sources counted as
	// equal. With no match it returns null, not an empty array.
	for (int i = 0; i < tinArr.length; i++) {
	    String encap = tinArr[i].getEncapStr();
	    if(encap != null && encap.trim().length() > 0){
		if(encap.trim().equals("Multipoint GRE") && 
				Helper.areEqualOrBothEmpty(src, tinArr[i].getTunnelSrc()) )
		    tunnels.add(tinArr[i]);
	    }
	}
	if(tunnels.size() == 0) return null;
	return (TunnelInterface[]) tunnels.toArray(new TunnelInterface[0]);
    }

    public TunnelInterface getTunnelInterfaceFromSource(String tunnelSource) {
		TunnelInterface[] intfArray = getTunnelInterfaces();
		// Returns the first tunnel in sorted order whose source equals tunnelSource, again
		// counting two empty values as equal.
		for (int i=0; i < intfArray.length; i++) {
			if (Helper.areEqualOrBothEmpty(tunnelSource, intfArray[i].getTunnelSrc())) {
				return intfArray[i];
			}
		}
		return null;
	}


    public WebVPNInterface getWebVPNInterface(String intfName){
		
		WebVPNInterface[] webIfArray = getWebVPNInterfaces();
		
		// Matches the exact name, with no full-name fallback as getIntf() has.
		for(int i=0; i<webIfArray.length ; i++){
			if(intfName.equals(webIfArray[i]._name)){
				return webIfArray[i];
			}
		}
		return null;
    }

    public Interface[] getOtherIntfs()
    {
	if (Descr.tracePortsDM)
	    Log.println("getOtherIntfs(): Begin");

	SortedInterfacesVector vec = new SortedInterfacesVector();
	Enumeration e = _intfTbl.elements();
	while(e.hasMoreElements()) {
	    Interface intf = (Interface) e.nextElement();
	    // "Other" interfaces are those of type L2Other or L3Other.
	    if (intf instanceof L2Other || intf instanceof L3Other)
		vec.addElement(intf);
	}

	if (Descr.tracePortsDM && vec.size() == 0)
        return null;

	if (Descr.tracePortsDM && vec.size() == 0) 
	    Log.println("getOtherIntfs(): Found " + vec.size()  + " Other Interfaces");

	vec.sort();
	Interface[] intfsArray = new Interface[vec.size()];
	vec.copyInto(intfsArray);
	return intfsArray;
    }

    public L3Interface[] getL3Interfaces()
    {
	// Includes every L3Interface subtype, such as SVIs, tunnels and routed ports, according to the
	// instanceof test.
	SortedInterfacesVector vec = new SortedInterfacesVector();
	Enumeration e = _intfTbl.elements();
	while(e.hasMoreElements()) {
	    Interface intf = (Interface) e.nextElement();
	    if (intf instanceof L3Interface)
		vec.addElement(intf);
	}
	if (Descr.tracePortsDM)
	    Log.println("getL3Interfaces(): Number of L3 Interfaces found: " + vec.size());
	vec.sort();
	L3Interface[] intfsArray = new L3Interface[vec.size()];
	vec.copyInto(intfsArray);
	return intfsArray;
    }


    public RoutedPort[] getRoutedPorts()
    {
	SortedInterfacesVector vec = new SortedInterfacesVector();
	Enumeration e = _intfTbl.elements();
	while(e.hasMoreElements()) {
	    Interface intf = (Interface) e.nextElement();
	    if (intf instanceof RoutedPort)
		vec.addElement(intf);
	}
	if (Descr.tracePortsDM)
	    Log.println("getRoutedPorts(): Number of Routed Ports found: " + vec.size());
	vec.sort();
	RoutedPort[] intfsArray = new RoutedPort[vec.size()];
	vec.copyInto(intfsArray);
	return intfsArray;
    }

    public LoopBack[] getLoopBack()
    {
	SortedInterfacesVector vec = new SortedInterfacesVector();
	Enumeration e = _intfTbl.elements();
	while(e.hasMoreElements()) {
	    Interface intf = (Interface) e.nextElement();
	    if (intf instanceof LoopBack)
		vec.addElement(intf);
	}
	vec.sort();
	LoopBack[] intfsArray = new LoopBack[vec.size()];
	vec.copyInto(intfsArray);
	return intfsArray;
    }

    public int getTotalNumberOfRoutedPorts()
    {
	RoutedPort[] routedPorts = getRoutedPorts();
	return routedPorts != null ? routedPorts.length : 0;
    }

    public int getTotalNumberOfLoopBacks()
    {
	LoopBack[] LoopBacks = getLoopBack();
	return LoopBacks != null ? LoopBacks.length : 0;
    }

    public Interface[] getSupportedPorts()
    {
	// The ports the setup methods work on are routed, access and trunk ports.
	SortedInterfacesVector vec = new SortedInterfacesVector();
	Enumeration e = _intfTbl.elements();
	while(e.hasMoreElements()) {
	    Interface intf = (Interface) e.nextElement();
	    if (intf instanceof RoutedPort ||
		intf instanceof L2Access ||
		intf instanceof L2Trunk)
		vec.addElement(intf);
	}
	if (Descr.tracePortsDM)
	    Log.println("getSupportedPorts(): Number of Access/Trunk/Routed Ports found: " + vec.size());
	vec.sort();
	Interface[] intfsArray = new Interface[vec.size()];
	vec.copyInto(intfsArray);
	return intfsArray;
    }

    public SVI getSVI(int vlanId)
    {
	if (Descr.tracePortsDM) 
	    Log.println("getSVI(): for vlan Id = " + vlanId);

	// A linear scan that returns the first SVI whose VLAN id matches, or null.
	Enumeration e = _intfTbl.elements();
	while(e.hasMoreElements()) {
	    Interface intf = (Interface) e.nextElement();
	    if (intf instanceof SVI && ((SVI) intf).getVlanId() == vlanId) {
		if (Descr.tracePortsDM) { 
		    Log.println("getSVI():found SVI for vlan id = " + vlanId);
		    intf.print();
		}
		return (SVI) intf;
	    }
	}
	if (Descr.tracePortsDM) 
	    Log.println("getSVI():Cannot find SVI for " + vlanId + ".....");
	return null;
    }


    public int getNumberOfPorts(PortStatusType statusType)
    {
	// Fixed placeholder counts, not read from the device
	if (statusType == PortStatusType.CONNECTED)
	    return 10;
	else if (statusType == PortStatusType.NOTCONNECTED)
	    return 5;
	else if (statusType == PortStatusType.DISABLED)
	    return 20;
	else if (statusType == PortStatusType.ERRDISABLED)
	    return 1;
	else if (statusType == PortStatusType.INACTIVE)
	    return 5;
	else
	    return 15;
    }


    // Other methods
    public L2Access[] getAccessPorts(int vlanId) 
    {
	// Access ports whose _accessVlan equals vlanId, sorted. Trunks are not included.
	SortedInterfacesVector vec = new SortedInterfacesVector();
	Enumeration e = _intfTbl.elements();
	while(e.hasMoreElements()) {
	    Interface intf = (Interface) e.nextElement();
	    if (intf instanceof L2Access)
		if (((L2Access) intf)._accessVlan == vlanId)
		    vec.addElement(intf);
	}
	vec.sort();
	L2Access[] intfsArray = new L2Access[vec.size()];
	vec.copyInto(intfsArray);
	return intfsArray;
    }


    public String getAccessPortsAsStr(int vlanId) 
    {
	// Compresses the sorted ports into a short range string through
	// IfName.createShortenIntfRange().
	return IfName.createShortenIntfRange(getAccessPorts(vlanId));
    }


    public L2Trunk[] getTrunkPorts(int vlanId) 
    {
	// Trunks for which isAllowedVlan(vlanId) is true, sorted.
	SortedInterfacesVector vec = new SortedInterfacesVector();
	Enumeration e = _intfTbl.elements();
	while(e.hasMoreElements()) {
	    Interface intf = (Interface) e.nextElement();
	    if (intf instanceof L2Trunk)
		if (((L2Trunk) intf).isAllowedVlan(vlanId))
		    vec.addElement(intf);
	}
	vec.sort();
	L2Trunk[] intfsArray = new L2Trunk[vec.size()];
	vec.copyInto(intfsArray);
	return intfsArray;
    }

    public String getTrunkPortsAsStr(int vlanId) 
    {
	return IfName.createShortenIntfRange(getTrunkPorts(vlanId));
    }

    public L2Trunk[] getTrunkPorts(IntSet vlans) 
    {
	// Same filter as getTrunkPorts(int), with the IntSet overload of isAllowedVlan() deciding.
	SortedInterfacesVector vec = new SortedInterfacesVector();
	Enumeration e = _intfTbl.elements();
	while(e.hasMoreElements()) {
	    Interface intf = (Interface) e.nextElement();
	    if (intf instanceof L2Trunk)
		if (((L2Trunk) intf).isAllowedVlan(vlans))
		    vec.addElement(intf);
	}
	vec.sort();
	L2Trunk[] intfsArray = new L2Trunk[vec.size()];
	vec.copyInto(intfsArray);
	return intfsArray;
    }

    public String getTrunkPortsAsStr(IntSet vlans) 
    {
	return IfName.createShortenIntfRange(getTrunkPorts(vlans));
    }

    public L2Interface[] getSwitchPorts(int vlanId)
    {
	SortedInterfacesVector vec = new SortedInterfacesVector();
	Enumeration e = _intfTbl.elements();
	while(e.hasMoreElements()) {
	    Interface intf = (Interface) e.nextElement();
	    // The union of access ports in the VLAN and trunks that allow it.
	    if ((intf instanceof L2Access && ((L2Access) intf)._accessVlan == vlanId) ||
		(intf instanceof L2Trunk && ((L2Trunk) intf).isAllowedVlan(vlanId)))
		vec.addElement(intf);
	}
	vec.sort();
	L2Interface[] intfsArray = new L2Interface[vec.size()];
	vec.copyInto(intfsArray);
	return intfsArray;
    }

    public L2Interface[] getSwitchPorts()
    {
	SortedInterfacesVector vec = new SortedInterfacesVector();
	Enumeration e = _intfTbl.elements();
	while(e.hasMoreElements()) {
	    Interface intf = (Interface) e.nextElement();
	    if (intf instanceof L2Access || intf instanceof L2Trunk)
		vec.addElement(intf);
	}
	vec.sort();
	L2Interface[] intfsArray = new L2Interface[vec.size()];
	vec.copyInto(intfsArray);
	return intfsArray;
    }

    public String[] getSwitchPortNames()
    {
	// Sorts the names themselves rather than the interface objects.
	SortedInterfacesVector vec = new SortedInterfacesVector();
	Enumeration e = _intfTbl.elements();
	while(e.hasMoreElements()) {
	    Interface intf = (Interface) e.nextElement();
	    if (intf instanceof L2Access || intf instanceof L2Trunk)
		vec.addElement(intf._name);
	}
	vec.sort();
	String[] intfsArray = new String[vec.size()];
	vec.copyInto(intfsArray);
	return intfsArray;
    }


    public String getSwitchPortsAsStr(int vlanId) 
    {
	return IfName.createShortenIntfRange(getSwitchPorts(vlanId));
    }


    public L2Interface[] getSwitchPortsWithAllowedVlan(int vlanId)
    {
	SortedInterfacesVector vec = new SortedInterfacesVector();
	Enumeration e = _intfTbl.elements();
	while(e.hasMoreElements()) {
	    Interface intf = (Interface) e.nextElement();
	    // Asks every L2Interface, not only access and trunk ports, whether the VLAN is allowed.
	    if (intf instanceof L2Interface &&
		((L2Interface) intf).isAllowedVlan(vlanId))
		vec.addElement(intf);
	}
	vec.sort();
	L2Interface[] intfsArray = new L2Interface[vec.size()];
	vec.copyInto(intfsArray);
	return intfsArray;
    }


    public String getSwitchPortsWithAllowedVlanAsStr(int vlanId) 
    {
	return IfName.createShortenIntfRange(getSwitchPortsWithAllowedVlan(vlanId));
    }

    public Interface getIntfWithCryptoVlanId(int cryptoVlanId)
    {
	// Returns the first interface, in hash table order, whose _cryptoVlanId equals the argument.
	Enumeration e = _intfTbl.elements();
	while(e.hasMoreElements()) {
	    Interface intf = (Interface) e.nextElement();
	    if (intf._cryptoVlanId == cryptoVlanId) 
		return intf;
	}
	return null;
    }


    public boolean isIntfCryptoConnected(String intfName)
    {
	// Uses getIntf(), so short names are resolved too. It is connected when the crypto VLAN id is
	// positive.
	Interface intf = getIntf(intfName);
	return (intf != null && intf._cryptoVlanId > 0);
    }




    private boolean checkServiceBladePort(Interface intf)
    {
            if (intf == null)
                return false;
            // The port's slot selects a module. The port counts as a blade port when that module
            // exists and has a non-null _bladeType. _cm must be set, which accept() checks before
            // calling this.
            int m = intf._ifName._slot;
            Module mod = _cm.getModule(m);
            return ((mod != null) && (mod._bladeType !=null));
    }


    public void validateAddTunnel(TunnelInterface tunnel) throws DiceException
    {
	// The checks run in order: null, duplicate name in _intfTbl, then the tunnel's own address and
	// mask validation.
	if (tunnel == null)
	    throw new DiceException("Cannot add null Tunnel interface to the interface model.");

	if (_intfTbl.get((tunnel._name)) != null)
	    throw new DiceException("Tunnel interface {0} already exists and cannot be created again.", tunnel._name);

	tunnel.validateSetPrimIpAddrAndMask(tunnel.getPrimIpAddrMask());

	if (Env.verbose && Descr.tracePortsApi)
	    Log.println("validateAddTunnel(): TUNNEL " + tunnel._name + "validation is passed");
    }


    public void validateAddWebVPNInterface(WebVPNInterface webIf) throws DiceException {
	if(webIf == null){
	    throw new DiceException("Cannot add null WebVPN interface to the interface model.");
	}

	// Same order of checks as validateAddTunnel(): null, duplicate name, then address and mask.
	if(_intfTbl.get(webIf._name) != null){
	    throw new DiceException("WebVPN interface {0} already exists and cannot be created again.", webIf._name);
	}

	webIf.validateSetPrimIpAddrAndMask(webIf.getPrimIpAddrMask());
	if(Env.verbose && Descr.tracePortsApi){
	    Log.println("validatewebIf(): webIf "+webIf._name + "validation is passed");
	}

    }

    public void validateAddLoopback(LoopBack loopback) throws DiceException
    {
	if (loopback == null)
	    throw new DiceException("Cannot add null Loopback interface to the interface model.");

	if (_intfTbl.get(loopback._name) != null)
	    throw new DiceException("Loopback interface {0} already exists and cannot be created again.", loopback._name);

	// This validates both in case we add null or a not null
	// secondary address
	loopback.validateSetPrimIpAddrAndMask(loopback.getPrimIpAddrMask());

	if (Env.verbose && Descr.tracePortsApi)
	    Log.println("validateAddLoopback(): LOOPBACK " + loopback._name + " validation is passed");
    }

    public void validateAddSVI(SVI svi) throws DiceException
    {
	if (svi == null)
	    throw new DiceException("Cannot add null VLAN interface to the interface model.");


	// A duplicate name is rejected before the address check.
	if (_intfTbl.get(svi._name) != null)
	    throw new DiceException("VLAN interface {0} already exists and cannot be created again.", svi._name);

	// This validates both in case we add null or a not null
	// secondary address
	svi.validateSetPrimIpAddrAndMask(svi.getPrimIpAddrMask());

	if (Env.verbose && Descr.tracePortsApi)
	    Log.println("validateAddSVI(): SVI " + svi._name+ " validation is passed");
    }


    public void validateAddSVI(SVI[] svis) throws DiceException
    {
	if (svis == null)
	    throw new DiceException("Cannot add null VLAN interface to the interface model.");

	// The last element is the SVI being validated and the earlier ones are its peers. A
	// one-element array falls back to the single-SVI check, and an empty array would fail at
	// svis[l - 1].
	int l = svis.length;
	if (l == 1)
	    validateAddSVI(svis[0]);
	else {

            SVI lastSvi = svis[l - 1];
	    AddressMask addrMask = lastSvi.getPrimIpAddrMask();

	    // Check the primary address of the last SVI against each of the
	    // previous SVIs. Otherwise throw an exception
	    if (Env.verbose && Descr.tracePortsApi) {
		Log.println("validateAddSVI:last SVI for validation is ..."); 
		lastSvi.print();
	    }

	    String[] previousSviNames = new String[l-1];
            // Each earlier SVI is checked for a name clash and for overlap with the last SVI's
            // primary address. The first problem ends the validation.
            for (int i = 0; i <= l - 2; i++) {
		SVI svi = svis[i];
		if (Env.verbose && Descr.tracePortsApi) {
		    Log.println("validateAddSVI:validating with previous SVIs["+ i+"] ...");
		    svi.print();
		}
            previousSviNames[i] = new String(svi._name);
            if (svi._name.equals(lastSvi._name))
                throw new DiceException("VLAN interface {0} already exists and cannot be created again.", svi._name);


		try {
		    svi.checkSubnetOverlap(addrMask);
		} catch (DiceException ex) {
		    DiceException ex1 = new DiceException("Cannot assign {0} to interface {1}, which overlaps with interface {2} {3} network.");
		    // The low-level overlap message is turned into a user message. It names the address,
		    // the last SVI, the peer, and whether the primary or the secondary subnet matched.
		    if (ex.getMessage().equals("Matched with primary address subnet.")) {
			ex1.setArgs(new String[] {addrMask.toString(), lastSvi._name, svi._name, "primary "});
		    } else if (ex.getMessage().equals("Matched with secondary address subnet.")) {
			ex1.setArgs(new String[] {addrMask.toString(), lastSvi._name, svi._name, "secondary  "});				
		    }
		    throw  ex1;
		}
	    }
        // An overlap reported against one of the previous SVIs is ignored
        try {
            // The device-wide check of the last SVI may report an overlap with a peer already
            // checked above. Such an error is dropped when its first argument names one of the
            // earlier SVIs; any other error is thrown.
            validateAddSVI(lastSvi);
        } catch (DiceException ex) {
            Object[] args = ex.getArgs();
            if ((ex.getBaseMessage().equals("Matched with primary address subnet.")
                 || (ex.getBaseMessage().equals("Matched with secondary address subnet."))) && checkArrayForElement(previousSviNames, (String)args[0])) {
                if (Env.verbose) 
                    Log.println("validateAddSVI: ignoring the exception "+ex.getMessage());
            } else
                throw ex;
        }    	 
        
        
	}
    }
    /**
     * check the array
     * @param namesArray list of names to check for the existence of the element
     * @param name the element to be checked in the array
     * @return true if name is present in the array; false otherwise
     */
    private boolean checkArrayForElement(String[] namesArray, String name){
	 // Null-safe. Names are compared after trimming and without regard to case, so " vlan10"
	 // matches "Vlan10".
	 if (namesArray == null || name == null) return false;
	 for (int i=0; i<namesArray.length; i++){
            if (name.trim().equalsIgnoreCase(namesArray[i].trim())) return true;
          }
      return false;
     }

    public void validateEditSVI(SVI svi) throws DiceException
    {
	if (svi == null)
	    throw new DiceException("Cannot add null VLAN interface to the interface model.");


    	// Editing skips the duplicate name check, because the SVI is expected to exist already.
    	svi.validateSetPrimIpAddrAndMask(svi.getPrimIpAddrMask()); // This validates both in case we add null or a not null secondary address

    }

    public void validateEditSVI(SVI[] svis) throws DiceException
    {
	if (svis == null)
	    throw new DiceException("Cannot add null VLAN interface to the interface model.");

	int l = svis.length;
	// Mirrors the array form of validateAddSVI(), but every step uses the edit checks.
	if (l == 1)
	    validateEditSVI(svis[0]);
	else {

            SVI lastSvi = svis[l - 1];
	    AddressMask addrMask = lastSvi.getPrimIpAddrMask();

	    // Check the primary address of the last SVI against each of the
	    // previous SVIs. Otherwise throw an exception
	if (Env.verbose && Descr.tracePortsApi) {
	    Log.println("validateEditSVI:last SVI for validation is ...");
	    lastSvi.print();
	}
	String[] previousSviNames = new String[l-1];
	for (int i = 0; i <= l - 2; i++) {
		SVI svi = svis[i];
		if (Env.verbose && Descr.tracePortsApi) {
		    Log.println("validateEditSVI:validating with previous SVIs["+ i+"]...");
		    svi.print();
		}
        previousSviNames[i] = new String(svi._name);
		if (svi._name.equals(lastSvi._name))
		    throw new DiceException("VLAN interface {0} has already been used in previous steps and cannot be used again.", svi._name);


		try {
		    svi.checkSubnetOverlap(addrMask);
		} catch (DiceException ex) {
		    DiceException ex1 = new DiceException("Cannot assign {0} to interface {1}, which overlaps with interface {2} {3} network.");
		    if (ex.getMessage().equals("Matched with primary address subnet.")) {
			ex1.setArgs(new String[] {addrMask.toString(), lastSvi._name, svi._name, "primary "});
		    } else if (ex.getMessage().equals("Matched with secondary address subnet.")) {
			ex1.setArgs(new String[] {addrMask.toString(), lastSvi._name, svi._name, "secondary  "});
		    }
		    throw  ex1;
		}
	}
        // An overlap reported against one of the previous SVIs is ignored
        try {
            validateEditSVI(lastSvi);
        } catch (DiceException ex) {
            Object[] args = ex.getArgs();
            if ((ex.getBaseMessage().equals("Matched with primary address subnet.")
                 || (ex.getBaseMessage().equals("Matched with secondary address subnet."))) && checkArrayForElement(previousSviNames, (String)args[0])) {
                if (Env.verbose) 
                    Log.println("validateEditSVI: ignoring the exception "+ex.getMessage());
            } else
                throw ex;
        }
        
	}
    }


    public void validateSVI(SVI[] svis) throws DiceException
    {
	if (svis == null)
	    throw new DiceException("Cannot add null VLAN interface to the interface model.");

	int l = svis.length;

	Vector validateSVIsVec = new Vector();

	// Validates growing prefixes: for three SVIs it checks lengths 1, 2 and 3, with svis[i] last
	// each time. Every pair is compared once, and add or edit is chosen by whether the VLAN
	// already has an SVI.
	for (int i = 0; i < l; i++) {
	    SVI svi = svis[i];
	    validateSVIsVec.add(svi);
	    SVI[] validateSVIs = new SVI[validateSVIsVec.size()];
	    validateSVIsVec.copyInto(validateSVIs);
	    if (getSVI(svi.getVlanId()) != null)
		validateEditSVI(validateSVIs);
	    else { // it is a new vlan
		validateAddSVI(validateSVIs);

	    }
	}
    }




    public void validateRoutedPorts(RoutedPort[] rps) throws DiceException
    {
	// A null array passes without error.
	if (rps == null)
	    return;

	// First check if primary addresses do not overlap
	int l = rps.length;
	String[] intfNames = new String[l];
	for (int i = 0; i < l; i++) {
	    RoutedPort rp = rps[i];
	    intfNames[i] = rp._name;
	    AddressMask addrMask = rp.getPrimIpAddrMask();
	    if (addrMask != null) {
	    	// Pairwise check within the batch: port i against each later port j. Only a
	    	// primary-subnet match is rewritten into a user message; any other exception is thrown
	    	// unchanged.
	    	for (int j = i + 1; j < l; j++) {
	    	    RoutedPort nextPort = rps[j];
	    	    try {
		    	nextPort.checkSubnetOverlap(addrMask);
		    } catch (DiceException ex) {
			DiceException ex1 = new DiceException("Cannot assign {0}, which overlaps with interface {1} {2} network.");
		    	if (ex.getMessage().equals("Matched with primary address subnet.")) {
			    ex1.setArgs(addrMask.toString(), nextPort._name, "primary ");
			    throw  ex1;
		    	} else {
			    throw  ex;
		    	}
		    }	
	    	}
	    }

	}
	// Then check if their primary addresses overlap with any other subnets configured
	// on the device, skipping the given routed ports themselves
	for (int i = 0; i < l; i++) {
	    // Each port is then checked against the rest of the device, skipping every port of this
	    // batch by name.
	    RoutedPort rp = rps[i];
	    AddressMask addrMask = rp.getPrimIpAddrMask();
	    verifySubnetOverlap(addrMask, intfNames);
	}
    }


    public static boolean verifySubnetOverlap(AddressMask addrMask, String doNotCheckIntfName, Interface[] toBeVerifiedIntfs) throws DiceException
    {

	// A null or empty list passes. Otherwise the method either returns true or throws on the first
	// overlap.
	if (toBeVerifiedIntfs == null || toBeVerifiedIntfs.length == 0)
	    return true;

    for (int i = 0; i < toBeVerifiedIntfs.length; i++) {
	    Interface intf = toBeVerifiedIntfs[i];
	    try {
		// Only L3 interfaces are compared, and the one named doNotCheckIntfName is skipped.
		if (intf instanceof L3Interface && ! intf._name.equals(doNotCheckIntfName)) 
		    ((L3Interface) intf).checkSubnetOverlap(addrMask);

	    } catch (DiceException ex) {
		DiceException ex1 = new DiceException("Cannot assign {0} to interface {1}, which overlaps with interface {2} {3} network.");
		if (ex.getMessage().equals("Matched with primary address subnet.")) {
		    if (Env.verbose && Descr.tracePortsApi) 
			Log.println("verifySubnetOverlap: found overlap address with intf "+ intf +" primary address");
		    ex1.setArgs(new String[] {addrMask.toString(), doNotCheckIntfName, intf._name, "primary "});
		} else if (ex.getMessage().equals("Matched with secondary address subnet.")) {
		    if (Env.verbose && Descr.tracePortsApi) 
			Log.println("verifySubnetOverlap: found overlap address with intf "+ intf +" secondary address");
		    ex1.setArgs(new String[] {addrMask.toString(), doNotCheckIntfName, intf._name, "secondary  "});					
		}
		throw  ex1;

	    }
	}
	if (Env.verbose && Descr.tracePortsApi) {
	    Log.println("verifySubnetOverlap: for given address & mask, no overlap address has been found."+
			" returning true");
	}
	return true;
    }

    public boolean verifySubnetOverlap(String addr, String mask, String doNotCheckIntfName) throws DiceException
    {
	// The address syntax is validated first, so a malformed address or mask throws before any
	// overlap check.
	AddressMask addrMask = L3Interface.validateAddrMaskSyntax(addr, mask);
	return verifySubnetOverlap(addrMask, doNotCheckIntfName);
    }


    public boolean verifySubnetOverlap(AddressMask addrMask, String doNotCheckIntfName) throws DiceException
    {
	if (Env.verbose && Descr.tracePortsApi) {
	    Log.println("verifySubnetOverlap: given address/mask = "+addrMask+
			" do not check intf = "+ doNotCheckIntfName);
	}

	Enumeration e = _intfTbl.elements();
	while(e.hasMoreElements()) {
	    Interface intf = (Interface) e.nextElement();
	    try {

         // Also skips interfaces whose IP validation listeners ask to exclude the default
         // validation.
         if (intf instanceof L3Interface && ! intf._name.equals(doNotCheckIntfName) && ((intf._validateIPAddrIfList == null) || !intf._validateIPAddrIfList.anyExcludeDefaultValidationListeners()))
		    ((L3Interface) intf).checkSubnetOverlap(addrMask);
	    } catch (DiceException ex) {
		DiceException ex1 = new DiceException("Cannot assign {0} to interface {1}, which overlaps with interface {2} {3} network.");
		if (ex.getMessage().equals("Matched with primary address subnet.")) {
		    if (Env.verbose && Descr.tracePortsApi) 
			Log.println("verifySubnetOverlap: found overlap address with intf "+ intf +" primary address");
		    ex1.setArgs(new String[] {addrMask.toString(), doNotCheckIntfName, intf._name, "primary "});
		} else if (ex.getMessage().equals("Matched with secondary address subnet.")) {
		    if (Env.verbose && Descr.tracePortsApi) 
			Log.println("verifySubnetOverlap: found overlap address with intf "+ intf +" secondary address");
		    ex1.setArgs(new String[] {addrMask.toString(), doNotCheckIntfName, intf._name, "secondary  "});					
		}
		throw  ex1;

	    }
	}
	if (Env.verbose && Descr.tracePortsApi) {
	    Log.println("verifySubnetOverlap: for given address & mask, no overlap address has been found."+
			" returning true");
	}
	return true;
    }


    public boolean verifySubnetOverlap(AddressMask addrMask, String[] doNotCheckIntfNames) throws DiceException
    {
	Enumeration e = _intfTbl.elements();
	while(e.hasMoreElements()) {
	    Interface intf = (Interface) e.nextElement();
	    try {

         if (intf instanceof L3Interface && ! checkArrayForElement(doNotCheckIntfNames, intf._name) && ((intf._validateIPAddrIfList == null) || !intf._validateIPAddrIfList.anyExcludeDefaultValidationListeners()))
		    ((L3Interface) intf).checkSubnetOverlap(addrMask);
	    } catch (DiceException ex) {
		// This message lacks the target interface slot, because a list of names, not one, is
		// excluded.
		DiceException ex1 = new DiceException("Cannot assign {0}, which overlaps with interface {1} {2} network.");
		if (ex.getMessage().equals("Matched with primary address subnet.")) {
		    if (Env.verbose && Descr.tracePortsApi) 
			Log.println("verifySubnetOverlap: found overlap address with intf "+ intf +" primary address");
		    ex1.setArgs(addrMask.toString(), intf._name, "primary ");
		} else if (ex.getMessage().equals("Matched with secondary address subnet.")) {
		    if (Env.verbose && Descr.tracePortsApi) 
			Log.println("verifySubnetOverlap: found overlap address with intf "+ intf +" secondary address");
		    ex1.setArgs(addrMask.toString(), intf._name, "secondary  ");
		}
		throw ex1;
	    }
	}
	if (Env.verbose && Descr.tracePortsApi) {
	    Log.println("verifySubnetOverlap: for given address & mask, no overlap address has been found."+
			" returning true");
	}
	return true;
    }


    public String[] getIntfNamesListFromIntfRangeStr(String intfRangeString) throws DiceException
    {
    	Vector vec = new Vector();
    	// Spaces are removed and the string is split on commas. A hyphenated token is expanded
    	// using the text up to and including its first slash as a prefix.
    	String intfRangeStr = InterfaceRange.removeSpaces(intfRangeString);

		StringTokenizer st = new StringTokenizer(intfRangeStr, ",");
		for (int i = 0; st.hasMoreTokens(); i++) {
	    	String tmp = st.nextToken();
	    	int hyphenIndex = tmp.indexOf("-");
	    	if (hyphenIndex > 0) { // case1/0/1-24
				int slashIndex = tmp.indexOf("/");
				if (slashIndex > 0) {
	    			// For example, "Gi1/1-3" gives prefix "Gi1/" and the range "1-3", which the
	    			// IntSet expands to Gi1/1, Gi1/2 and Gi1/3. Each name must resolve through
	    			// getIntf(), or the call throws.
	    			String pre = tmp.substring(0, slashIndex + 1);
	    			String portRange = tmp.substring(slashIndex + 1);
	    			IntSet set = new IntSet();
	    			set.add(portRange);
	    			int[] ports = set.toArray();
	    			for (int j = 0; j < ports.length; j++) {
						String pn = new String(pre + String.valueOf(ports[j]));
	    				Interface intf = getIntf(pn);
	    				if (intf == null)
	    		    			throw new DiceException("Cannot find port {0} on the device.", pn);
						vec.add(pn);
	    			}
				}
	    	} else {
	    		// A token without a hyphen must name an existing interface as written, or through
	    		// getIntf()'s full-name fallback.
	    		Interface intf =  getIntf(tmp);
	    		if (intf == null)
	    		    throw new DiceException("Cannot find port {0} on the device.", tmp);
	    		vec.add(tmp);
	     	}
		}
		String[] ret =new String[vec.size()];
		vec.copyInto(ret);
		return ret;
    }


    public String validateIntfRangeSyntax(String intfRange) throws DiceException
    {
	String ret = new String();
	// Rejects null or blank input. Whitespace is then stripped by verifyChars(), and results
	// shorter than five characters or with a comma at either end are rejected.
	if (intfRange == null || intfRange.trim().length() == 0) {
	    throw new DiceException("Specify the port range.");
	}
	// verify if there are invalid characters.
	String str = verifyChars(intfRange);
	int l = str.length();
	if (l < 5) 
	    throw new DiceException("Invalid port range string syntax.");

	char bc = str.charAt(0);
	char ec = str.charAt(l - 1);
	if (bc == ',')
	    throw new DiceException("Invalid beginning of port range string.");

	if (ec == ',')
	    throw new DiceException("Invalid end of port range string.");
	

	StringTokenizer st = new StringTokenizer(str, ",");
	int i = 0;
	while(st.hasMoreTokens()) {
	    String tmp = st.nextToken();
	    if (tmp == null || tmp.length() == 0)
		throw new DiceException("Invalid port range string syntax.");
	    // Each token is replaced by validateRange()'s normalised form, and the forms are joined
	    // with commas.
	    ret = ret.concat(validateRange(tmp));
	    ret = ret.concat(",");
	    i++;
	}
	// Drops the comma added after the last token.
	String retVal = ret.substring(0, ret.length() - 1);
	return retVal;
    }



    

    private String validateRange(String str)  throws DiceException
    {

	int l = str.length();
	// A token needs at least five characters, must start with a letter and must end with a digit.
	if (l < 5 || ! Character.isLetter(str.charAt(0)) || 
	    ! Character.isDigit(str.charAt(l - 1)))
	    throw new DiceException("Invalid syntax in the port range with {0}.", str);

	String pn = new String();
	int i;
	// The leading letters form the port type, and i is left at the first non-letter, where the
	// module number starts.
	for (i = 0; i < l; i++) {
	    char c = str.charAt(i);
	    if (Character.isLetter(c))
		pn = pn.concat(String.valueOf(c));
	    else
		break;
	}
	
	String portname = IfName.getCompletePortName(pn);
	if (portname == null)
	    throw new DiceException("Unknown port name {0}.", pn);



	int slashIndex = str.indexOf("/");
	if (slashIndex <= 0) 
	    throw new DiceException("Invalid syntax in the port range with {0}.", str);

	int hyphenIndex = str.indexOf("-");
	// A hyphen, when present, must come after the slash, so "Gi1-2/3" is rejected.
	if (hyphenIndex > 0 && hyphenIndex <= slashIndex)
	    throw new DiceException("Invalid port range string syntax.");

	String mn = str.substring(i, slashIndex);

	int modNum = 0;
	try {
	    modNum = Integer.parseInt(mn);
	} catch (Exception ex) {
	    throw new DiceException("Invalid port range string syntax.");
	}

	if (_cm == null)
		throw new DiceException("validateRange() requires ContainmentModel");

	// The module must exist in _cm and must not be a service module. Port numbers are then limited
	// to 1 through its _portCount.
	Module mod = _cm.getModule(modNum);
	if (mod == null)
	    throw new DiceException("Invalid module number {0} found with {1}.", mn, str);

	if(mod._bladeType != null)
		throw new DiceException("Cannot setup ports from service module number {0} found with {1}.", mn, str);

	int maxNoOfPorts = mod._portCount;
    	
	// For example, "Gi3/2-8" on a 48-port module 3 passes. "Gi3/8-2" fails because begin must be
	// below end, and "Gi3/0" fails the port range check.
	if (hyphenIndex >= 0) { // there is a port range
	    String bp = str.substring(slashIndex + 1, hyphenIndex);
	    int beginPort;
	    try {
		beginPort = Integer.parseInt(bp);
	    } catch (Exception ex) {
		throw new DiceException("Invalid port range string syntax.");
	    }
	    if (beginPort <= 0 || beginPort > maxNoOfPorts)
		throw new DiceException("Invalid port number {0} on module {1}.", bp, mn);

	    String ep = str.substring(hyphenIndex + 1);
	    int endPort;
	    try {
		endPort = Integer.parseInt(ep);
	    } catch (Exception ex) {
		throw new DiceException("Invalid port range string syntax.");
	    }

	    if (endPort <= 0 || endPort > maxNoOfPorts)
		throw new DiceException("Invalid port number {0} on module {1}.", ep, mn);

	    if (beginPort >= endPort)
		throw new DiceException("End port number {0} should be greater than beginning port number {1} with port range {2}.", ep, bp, str);

	} else { // no port range

	    String ep = str.substring(slashIndex + 1);
	    int endPort;
	    try {
		endPort = Integer.parseInt(ep);
	    } catch (Exception ex) {
		throw new DiceException("Invalid port range string syntax.");
	    }

	    if (endPort <= 0 || endPort > maxNoOfPorts)
		throw new DiceException("Invalid port number {0} on module {1}.", ep, mn);
	}
	// The result is the complete port type name from IfName.getCompletePortName() followed by the
	// text after the letters, such as the complete name plus "3/2-8".
	String completeStr = new String(portname+str.substring(i));
	return completeStr;
    }
    


    private String verifyChars(String str)  throws DiceException
    {
	String ret = new String();
	// Whitespace is dropped. Letters, digits, '-', ',' and '/' are kept, and any other character
	// throws with that character in the message.
	for (int i = 0; i < str.length(); i++) {
	    char c = str.charAt(i);
	    if (Character.isWhitespace(c))
		continue;
	    if (Character.isLetterOrDigit(c) || c == '-' || c == ',' || c == '/')
		ret = ret.concat(String.valueOf(c));
	    else
		throw new DiceException("Unknown character \"{0}\" in the port range.", String.valueOf(c));
	}
	return ret;
    }


    // Port setup specific
    public String[] getPortModeCap(Interface[] intfs)
    {
	// Null entries are skipped. The result is the labels of the one capability array all remaining
	// interfaces share; it is null if any two differ or if no entry is non-null.
	if (intfs == null)
	    return null;
    
    int l = intfs.length;
    PortMode[] preCap = null;
    PortMode[] cap = null;
	for (int i = 0; i < l; i++) {
	    Interface intf = intfs[i];
	    if (intf != null) {
        cap = intf.getPortModeCap();
		if (preCap == null)
		    preCap = intf.getPortModeCap();
		if (!Arrays.equals(preCap, cap)) 
		    return null;
	    }
	}
	if (preCap != null){
    	String[] modeVals = new String[preCap.length];
    	int n = preCap.length;
    	for (int i = 0; i < n; i++)
    	    modeVals[i] = preCap[i].getLabel();
    	return modeVals;
    }
	return null;
    }


    public String[] getSpeedCapabilities(Interface[] intfs) throws DiceException
    {
	// Speed capabilities must be identical across the interfaces. A missing array throws, unlike
	// the flow control methods, which return null.
	if (intfs == null)
	    return null;

	int l = intfs.length;
	String[] preCap = null;
	String[] cap = null;
	for (int i = 0; i < l; i++) {

	    Interface intf = intfs[i];
	    if (intf != null) {
		cap = intf.getSpeedCapabilities();
                //throw exception if cap == null
                if (cap == null)
                    throw new DiceException("Cannot determine speed capabilities of interface {0}.", intfs[i]);
		if (preCap == null)
		    preCap = intf.getSpeedCapabilities();
		if (!Arrays.equals(preCap, cap)) 
		    return null;
	    }
	}
	// It is possible that preCap is null. That means we have gone through
	// the loop without entering in the body of the loop. We can then return
	// the preCap without raising exception
	return preCap;
    }


    private void printArray(String[] str) 
    {
	// Prints each entry on its own log line with a "... " prefix.
	int n = str.length;
	for (int i = 0; i < n; i++)
	    Log.println("... " + str[i]);
    }

    public String[] getDuplexCapabilities(Interface[] intfs) throws DiceException
    {
	// Same rules as getSpeedCapabilities(), applied to duplex capabilities.
	if (intfs == null)
	    return null;

	int l = intfs.length;
	String[] preCap = null;
	String[] cap = null;
	for (int i = 0; i < l; i++) {

	    Interface intf = intfs[i];
	    if (intf != null) {
		cap = intf.getDuplexCapabilities();
                 //throw exception if cap == null
                if (cap == null)
                    throw new DiceException("Cannot determine duplex capabilities of interface {0}.", intfs[i]);

		if (preCap == null)
		    preCap = intf.getDuplexCapabilities();
		if (!Arrays.equals(preCap, cap)) 
		    return null;
	    }
	}
	// It is possible that preCap is null. That means we have gone through
	// the loop without entering in the body of the loop. We can then return
	// the preCap without raising exception
	return preCap;
    }

    public boolean isLinkNegotiationApplicable(Interface[] intfs)
    {
	// Every interface must allow link negotiation, so an empty array gives true.
	int l = intfs.length;
	for (int i = 0; i < l; i++) {
	    if (intfs[i].isLinkNegotiationApplicable() == false)
		return false;
	}
	return true;
    }


    public String[] getSndFlowConCapabilities(Interface[] intfs) throws DiceException
    {
	if (intfs == null)
	    return null;

	// A missing or differing capability on any non-null interface gives null, meaning there is no
	// common send flow control choice.
	int l = intfs.length;
	String[] preCap = null;
	String[] cap = null;
	for (int i = 0; i < l; i++) {

	    Interface intf = intfs[i];
	    if (intf != null) {
		cap = intf.getSndFlowConCap();
		if (cap == null)
		    return null;
		if (preCap == null)
		    preCap = cap;
		if (!Arrays.equals(preCap, cap)) 
		    return null;
	    }
	}
	return preCap;
    }


    public String[] getRcvFlowConCapabilities(Interface[] intfs) throws DiceException
    {
	if (intfs == null)
	    return null;

	// Same rules as getSndFlowConCapabilities(), for receive flow control.
	int l = intfs.length;
	String[] preCap = null;
	String[] cap = null;
	for (int i = 0; i < l; i++) {

	    Interface intf = intfs[i];
	    if (intf != null) {
		cap = intf.getRcvFlowConCap();
		if (cap == null)
		    return null;
		if (preCap == null)
		    preCap = intf.getRcvFlowConCap();
		if (!Arrays.equals(preCap, cap)) 
		    return null;
	    }
	}
	return preCap;
    }


    public String getDevDefaultSndFlowCon(String[] sndFlowConCap)
    {
	// look for desired
	if (sndFlowConCap == null) return null;

	// Preference order is "desired", then "off", then "on". For {"on","off"} the result is "off",
	// and for an array with none of the three it is null.
	int n = sndFlowConCap.length;
	for (int i = 0; i < n; i++) {
	    if (sndFlowConCap[i].equals("desired")) 
		return sndFlowConCap[i];
	}

	// then look for off
	int n1 = sndFlowConCap.length;
	for (int i = 0; i < n1; i++) {
	    if (sndFlowConCap[i].equals("off")) 
		return sndFlowConCap[i];
	}

	// then look for on
	int n2 = sndFlowConCap.length;
	for (int i = 0; i < n2; i++) {
	    if (sndFlowConCap[i].equals("on")) 
		return sndFlowConCap[i];
	}

	return null;
    }


    public String getDevDefaultRcvFlowCon(String[] rcvFlowConCap)
    {
	// look for off
	if (rcvFlowConCap == null) return null;

	// The receive order differs: "off", then "desired", then "on". For {"desired","on"} the result
	// is "desired".
	int n = rcvFlowConCap.length;
	for (int i = 0; i < n; i++) {
	    if (rcvFlowConCap[i].equals("off")) 
		return rcvFlowConCap[i];
	}

	// then look for desired
	int n1 = rcvFlowConCap.length;
	for (int i = 0; i < n1; i++) {
	    if (rcvFlowConCap[i].equals("desired")) 
		return rcvFlowConCap[i];
	}

	// then look for on
	int n2 = rcvFlowConCap.length;
	for (int i = 0; i < n2; i++) {
	    if (rcvFlowConCap[i].equals("on")) 
		return rcvFlowConCap[i];
	}
	return null;
    }

    public TrunkMode[] getTrunkModeCapabilities()
    {
	// A fixed list of three modes, independent of any interface.
	TrunkMode[] ret = new TrunkMode[3];
	ret[0] = TrunkMode.static_trunk;
	ret[1] = TrunkMode.dynamic_auto;
	ret[2] = TrunkMode.dynamic_desirable;
	return ret;
    }



    public String[] getTrunkEncapCapabilities(Interface[] intfs, TrunkMode mode)
    {
	if (intfs == null || mode == null)
	    return null;

	// Differing arrays are narrowed to their common entries instead of giving up. For example,
	// {"dot1q","isl"} and {"dot1q"} leave {"dot1q"}, and an empty common set returns null.
	int l = intfs.length;
	String[] preCap = null;
	String[] cap = null;
	for (int i = 0; i < l; i++) {
	    Interface intf = intfs[i];
	    if (intf != null) {
		cap = intf.getTrunkEncapCap(mode);
		if (preCap == null)
		    preCap = intf.getTrunkEncapCap(mode);
		if (!Arrays.equals(preCap, cap)) {
		    preCap = getCommonCap(preCap, cap);
		    if(preCap == null)
		      return null;
		}
	    }
	}
	return preCap;
    }



    public String[] getUDLDCap(Interface[] intfs) throws DiceException
    {
	if (intfs == null)
	    return null;
	String[] preCap = null;
	String[] cap = null;
	// Narrows the UDLD capabilities across all interfaces the same way. Here no element may be
	// null, because each is dereferenced directly.
	int l = intfs.length;
	for (int i = 0; i < l; i++) {
	    Interface intf = intfs[i];
	    cap = intf.getUDLDCapabilities();
	    if (preCap == null)
		preCap = cap;
	    if(!Arrays.equals(preCap, cap)) {
		preCap = getCommonCap(preCap, cap);
	    }
	}
	return preCap;
    }


    private String[] getCommonCap(String[] set1, String[] set2)
    {
	// Keeps set1's order and its entries that also appear in set2. For example, {"a","b","c"} and
	// {"c","a"} give {"a","c"}; no common entry gives null.
	int l1 = set1.length;
	int l2 = set2.length;
	Vector v = new Vector();
	for (int i = 0; i < l1; i++) {
	    String type1 = set1[i];
	    for (int j = 0; j < l2; j++) {
		String type2 =  set2[j];
		if (type1.equals(type2)) {
		    v.add(type1);
		    break;
		}
	   }
	}
	if (v.size()>0) {
	    String[] ret = new String[v.size()];
	    v.copyInto(ret);
	    return ret;
	}
	return null;
    }




    public void validatePortMode(Interface[] intfs, PortMode newMode) throws DiceException
    {
	if (intfs == null || newMode == null)
	    return;
	// Stops at the first interface that rejects the new mode. A null array or mode passes.
	int n = intfs.length;
	for (int i = 0; i < n; i++) {
	    Interface intf = intfs[i];
	    intf.validateSetPortMode(newMode);
	}
    }


    public void validateAccessVlan(Interface[] intfs, int av) throws DiceException
    {
	if (intfs == null)
	    return;
	int n = intfs.length;
	for (int i = 0; i < n; i++) {
	    // Every element must be an L2Access, because the cast fails otherwise.
	    L2Access intf = (L2Access) intfs[i];
	    intf.validateSetAccessVlan(av);
	}
    }

    public void addSVI(SVI svi) throws DiceException
    {
	// The back-reference is set before the put, and the put replaces any entry with the same name.
	// Change and added-interface notifications fire only when a device is attached.
	svi._im = this;
	_intfTbl.put
	    (svi._name, svi);
	
	if (_device != null) {
	    notifyChange();
	    if (_addedIfList != null)
		_addedIfList.notifyIntfAdded(svi);
	}
    }

    public void addLoopBack(LoopBack loopback) throws DiceException
    {
	// Same add pattern as addSVI(), for loopbacks.
	loopback._im = this;
	_intfTbl.put
	    (loopback._name, loopback);
	
	if (_device != null) {
	    notifyChange();
	    if (_addedIfList != null)
		_addedIfList.notifyIntfAdded(loopback);
	}
    }

    public void addTunnel(TunnelInterface tunnel) throws DiceException
    {
	// Same add pattern, for tunnels.
	tunnel._im = this;
	_intfTbl.put
	    (tunnel._name, tunnel);
	
	if (_device != null) {
	    notifyChange();
	    if (_addedIfList != null)
		_addedIfList.notifyIntfAdded(tunnel);
	}
    }

    public void addWebVPNInterface(WebVPNInterface webIf) {
	// Same add pattern, for WebVPN interfaces, without a declared exception.
	webIf._im = this;
	_intfTbl.put
	    (webIf._name, webIf);

	if (_device != null) {
	    notifyChange();
	    if (_addedIfList != null)
		_addedIfList.notifyIntfAdded(webIf);
	}
    }

    public void editSVI(SVI svi) throws DiceException
    {
	// SVIs are edited through the general editIntf() replacement.
	editIntf(svi);
    }


    public void validateDeleteSVI(SVI svi) throws DiceException
    {
	if (svi != null) {
	    // Vlan1 can never be deleted. The services connector is then asked about the VLAN, which
	    // may throw.
	    if (svi.getVlanId() == 1)
		throw new DiceException("Cannot delete default interface Vlan1.");

	    if (_interfaceServiceConnector != null)
		_interfaceServiceConnector.isVlanDeletable(svi.getVlanId());
	}
    }

     public void validateDeleteLoopBack(LoopBack loopback) throws DiceException
     {
     }

    public void deleteSVI(SVI svi) throws DiceException
    {
	// The entry is removed first, then deletion listeners run, then the model change is signalled.
	// The last two happen only with a device attached.
	_intfTbl.remove(svi._name);
	if (_device != null)  {
	    if (svi._deletedIfList != null)
		svi._deletedIfList.notifyDeletion(svi);
	    notifyChange();
	}
    }


    public void deleteSVI(int vlanId) throws DiceException
    {
	// An unknown VLAN id is a no-op.
	SVI svi = getSVI(vlanId);
	if (svi != null)
	    deleteSVI(svi);
    }

    public void deleteloopback(LoopBack loopback) throws DiceException
    {
	// Same order as deleteSVI(): remove, notify deletion, signal change.
	_intfTbl.remove(loopback._name);
	if (_device != null)  {
	    if (loopback._deletedIfList != null)
		loopback._deletedIfList.notifyDeletion(loopback);
	    notifyChange();
	}
    }

    public void deleteTunnel(TunnelInterface tunnel) throws DiceException
    {
	// The table is touched only when the name is non-empty, but notifications still run with a
	// device attached.
	if (tunnel._name != null && tunnel._name.length() > 0)
	    _intfTbl.remove(tunnel._name);
	if (_device != null)  {
	    if (tunnel._deletedIfList != null)
		tunnel._deletedIfList.notifyDeletion(tunnel);
	    notifyChange();
	}
    }

    public void deleteWebVPNInterface(WebVPNInterface intf)throws DiceException{
	// A null interface is ignored. Otherwise the same steps as deleteTunnel() apply.
	if(intf != null){
	    if( intf._name != null && intf._name.length() > 0){
		_intfTbl.remove(intf._name);
	    }
	    if(_device != null){
		if(intf._deletedIfList != null){
		    intf._deletedIfList.notifyDeletion(intf);
		}
		notifyChange();
	    }
	}
    }
    
    public void editIntf(Interface intf) throws DiceException
    {
	if (intf == null)
	    throw new DiceException("Cannot edit null interface to the interface model.");
	// The edited copy replaces an existing entry with the same name. A name not in the table
	// throws.
	Interface originalIntf = (Interface) _intfTbl.get(intf._name);
	if (originalIntf == null)
	    throw new DiceException("Cannot find original interface {0} in the interface model to replace with given updated interface.", intf._name);
        
        // trace whether the interface has been changed
        if( Helper.areDeeplyEqual(originalIntf, intf) ) {
            if(Descr.tracePortsDM) {
                Log.println("....No changes done on " + originalIntf._name);
            }
        } else if(Descr.tracePortsDM) {
            Log.println("....Interface is modified:" + originalIntf._name);
        }        
	intf._im = this;
	// The old object is read for its port mode before listeners run, so they receive both the old
	// and the new mode.
	_intfTbl.put(intf._name, intf);
	// Notify the callbacks interested in the intf port mode changes if
	// the port mode was changed.
	if (_device != null &&
	    intf.getPortMode() != originalIntf.getPortMode() && 
	    intf._changedIfList != null)
	    intf._changedIfList.notifyPortModeChanged(intf, originalIntf.getPortMode(), intf.getPortMode());


    // Only SVI and tunnel edits signal a model change here.
    if ((intf instanceof SVI || intf instanceof TunnelInterface) && _device != null)
	    notifyChange();
    }



    public RoutedPort clearIntfCfgToDefault(Interface intf)
    {
	// Builds a new RoutedPort from intf and clears it to defaults. The interface table is not
	// changed.
	RoutedPort rp = new RoutedPort(intf);
	rp.clearCfgToDefault();
	return rp;
    }



    public void refreshIntfStatus() throws Exception
    {
	// Enqueues a status refresh with no dependency request and does not wait for it to finish.
	_device._dc.enqRequest(new CliRequest(this, "show ip interface brief", 300).setHandler(new ShIpIntBriefHandler(this, null)));
	if (Env.verbose)    Log.println("Placed request for 'show ip interface brief' cmd.");
    }


    public void setIntfsStatusUp(String[] intfs)
    {
	int n = intfs.length;
	for (int i = 0; i < n; i++) {
	    // Each name must exist in both the current and the backup table. Setting both copies to up
	    // keeps them in agreement on admin status.
	    Interface intf = (Interface) _intfTbl.get(intfs[i]);
	    intf._adminStatus = AdminStatus.up;
	    Interface oldIntf = (Interface) _backup._intfTbl.get(intfs[i]);
	    oldIntf._adminStatus = AdminStatus.up;	    
	}
    }



    // purpose: sort an array of interface names.
    // the sorting is successful only if all the names in the given array of names are interface names. 
    public static void sortIntfNames(String[] intfNames)
    {
	// Sorts the caller's array in place through SortedIfNameVector. Null or empty input is left as
	// it is.
	if (intfNames == null || intfNames.length <= 0)
	    return;
	SortedIfNameVector vec = new SortedIfNameVector();
	int n = intfNames.length;
	for (int i = 0; i < n; i++)
	    vec.addElement(intfNames[i]);
	vec.sort();
	int n1 = intfNames.length;
	for (int i = 0; i < n1; i++)
	    intfNames[i] = (String) vec.elementAt(i);
    }

    // An interface range name may not contain '?' or spaces, can have a
    // maximum of 32 characters and must not already exist.

    // Macro related stuff
    public StringVector getAllMacros()
    {
	// Keys come out in hash table order, not sorted.
	StringVector retVal = new StringVector();
	Enumeration e = _macroTbl.keys();
	while(e.hasMoreElements()) {
	    String macro = (String) e.nextElement();
	    retVal.add(macro);
	}
	return retVal;
    }

    public InterfaceRange getIntfRangeForMacro(String macroName)
    {
	// Blank names return null without a lookup.
	if (macroName != null && macroName.trim().length() > 0)
	    return (InterfaceRange) _macroTbl.get(macroName);
	else
	    return null;
    }

    public Interface[] getMacroIntfs(String macroName)
    {
	if (Descr.tracePortsDM)
	    Log.println("getMacroIntfs(): Given macro name is: " + macroName);

	// A blank name returns null, while an unknown macro returns an empty array. Names found in
	// neither table are skipped, and service-blade ports are included.
	if (macroName == null || macroName.trim().length() <= 0)
	    return null;

	InterfaceRange range = (InterfaceRange) _macroTbl.get(macroName);
	if (range == null)
	    return new Interface[0];
        String[] intfNames = range._intfList.getAll();
	SortedInterfacesVector vec = new SortedInterfacesVector();
	int n = intfNames.length;
	for (int i = 0; i < n; i++) {
	    Interface intf = null;
	    intf = (Interface) _intfTbl.get(intfNames[i]);
		
		if(intf == null){
			intf = (Interface) _srvcBladeintfTbl.get(intfNames[i]);
		}

	    if (intf != null) {
		vec.addElement(intf);
	    }
	}
	if (Descr.tracePortsDM)
	    Log.println("getMacroIntfs(): Found " + vec.size() + " interfaces in macro : " + macroName);
	vec.sort();
	Interface[] intfsArray = new Interface[vec.size()];
	vec.copyInto(intfsArray);
	return intfsArray;
    }

    // i) interfaces given as an interface range string
    public void validateCreateMacro(String macroName, String intfRangeStr) throws DiceException
    {
	// The name is checked before the interfaces.
	validateMacroName(macroName);

	validateIntfRangeStr(intfRangeStr);
    }

    // ii) interfaces given as a sequence of port names
    public void validateCreateMacro(String macroName, String[] intfNames) throws DiceException
    {
	validateMacroName(macroName);
	validateIntfRangeStr(intfNames);
    }

    public void validateEditMacro(String macroName, String[] intfNames) throws DiceException
    {
	// macro name remains the same: so no need to check that.
	validateIntfRangeStr(intfNames);
    }

    // iii) interfaces given as interface objects
    public void validateCreateMacro(String macroName, Interface[] intfsList) throws DiceException
    {
	// Converts the interfaces to their names and reuses the name-based validation.
	if (intfsList == null || intfsList.length == 0)
	    throw new DiceException("Specify interfaces to create a interface range.");
	String[] v = new String[intfsList.length];
	for(int i = 0; i < intfsList.length; i++){
	    v[i] = intfsList[i]._name;
	}
	validateCreateMacro(macroName, v);
    }


    public void validateMacroName(String macroName) throws DiceException
    {

	// is name valid: ie: no space, characters allowed and should be less than 32 chars.
	if (macroName == null || macroName.trim().length() == 0)
	    throw new DiceException("Specify interface range name.");

	// Checks run on the trimmed name. "  my range " is trimmed to "my range", which is rejected
	// for its inner space. The duplicate lookup also uses the trimmed name.
	macroName = macroName.trim();
	int n = macroName.length();
	for (int i = 0; i < n; i++) {
	    if (Character.isWhitespace(macroName.charAt(i)))
		throw new DiceException("Cannot have space characters in interface range name.");
	    if (macroName.charAt(i) == '?')
		throw new DiceException("Cannot have '?' in the interface range name.");
	} 


	if (macroName.length() > 32)
	    throw new DiceException("Interface range name cannot exceed 32 characters.");

	// do we have an interface range with same name already
	if (_macroTbl.get(macroName) != null)
	    throw new DiceException("Interface range name {0} is already used. Choose another name.", macroName);
    }


    private void validateIntfRangeStr(String intfRangeStr) throws DiceException
    {
	if (intfRangeStr == null || intfRangeStr.trim().length() == 0)
	    throw new DiceException("Specify interfaces to create a interface range.");

	intfRangeStr = intfRangeStr.trim();
	if (Env.verbose)
	    Log.println("Validating interface range str: " + intfRangeStr);
	// Tokens must match table keys exactly, with no trimming and no full-name fallback, as
	// ordinary or service-blade ports.
	StringTokenizer st = new StringTokenizer(intfRangeStr, ",");
	String[] tmp = new String[st.countTokens()];
	for (int i = 0; st.hasMoreTokens(); i++) {
	    tmp[i] = st.nextToken();
	    if (_intfTbl.get(tmp[i]) == null && _srvcBladeintfTbl.get(tmp[i]) == null)
		throw new DiceException("Interface {0} is not recognized to create a shortcut name.", tmp[i]);
	}
	validateIntfRangeStr(tmp);
    }

    private void validateIntfRangeStr(String[] intfNames) throws DiceException
    {
	// is intf range string valid: no of commas less than or equal to 5
	if (intfNames == null || intfNames.length == 0)
	    throw new DiceException("Specify interfaces to create a interface range.");

	// Sorts the caller's array in place. After compression the range string may hold at most five
	// comma-separated parts, so six separate ranges fail and five pass.
	sortIntfNames(intfNames);
	String shortenIntfRangeStr = IfName.createShortenIntfRange(intfNames);

	if (Env.verbose)
	    Log.println("Shorten interface range str: " + shortenIntfRangeStr);

	StringTokenizer st = new StringTokenizer(shortenIntfRangeStr, ",");

	if (Env.verbose)
	    Log.println("Number of interface ranges = " + st.countTokens());

	if (st.countTokens() > 5)
	    throw new DiceException("A range can be defined only with five interface ranges.");	
    }


    public void createMacro(String macroName, String[] intfNamesList)
    {
	// No validation is done here, and an existing macro of the same name is replaced.
	StringVector v = new StringVector();
	for(int i = 0; i < intfNamesList.length; i++){
	    v.add(intfNamesList[i]);
	}
	_macroTbl.put(macroName, new InterfaceRange(macroName, v));
    }

    public void createMacro(String macroName, Interface[] intfsList)
    {
	StringVector v = new StringVector();
	for(int i = 0; i < intfsList.length; i++){
	    v.add(intfsList[i]._name);
	}
	_macroTbl.put(macroName, new InterfaceRange(macroName, v));
    }

    public void deleteMacro(String macroName)
    {
	// The name is trimmed before removal, matching the trimmed names that validateMacroName()
	// accepts.
	if (macroName != null && macroName.length() > 0)
	    _macroTbl.remove(macroName.trim());
    }


    public void setServicesConnector(ServicesConnectorIf intfSvcConnector){
		// A null connector is ignored, so an existing one stays in place.
		if(intfSvcConnector != null){
			_interfaceServiceConnector = intfSvcConnector;
		}
    }


    
    public void addInterfaceIPAddressValidateIf(ValidateIPAddressIf validateIPAddrIf)
    {
    	// Only interfaces present in _intfTbl at the time of the call receive the validator.
    	Enumeration e = _intfTbl.elements();
		while(e.hasMoreElements()) {
	    	Interface intf = (Interface) e.nextElement();
	    	intf.addInterfaceIPAddressValidateIf(validateIPAddrIf);
		}
    }


    /**
     * Prompt handler for the "default interface" command; it is done once
     * the device reports that the interface was set to default configuration.
     */
    class DefaultIfHandler extends PromptHandler
    {
        /**
         * Name used only in the trace output.
         */
        String _intfName;
        /**
         * Accumulates device output across calls, so text split between chunks is still found.
         */
        String buf = "";
        boolean _done = false;
        /**
         * Ensures the two-second pause after "Building configuration..." happens once per handler.
         */
        boolean _buildingConfSeen = false;

        DefaultIfHandler(String intfName)
        {
            _intfName = intfName;
        }

        public PromptHandlerAction handle(String in) throws Exception
        {
            // Appends the new output before searching, so the checks below see everything received
            // so far.
            buf = buf + in;
            if (Env.verbose) {
                Log.println("Response for default intf cmd ("+_intfName+") is: " + buf);
            }

            // Sleep for some time when we get the buildingconfseen so that
            // the configuration is completely applied.
            if ((buf.indexOf("Building configuration...") != -1) && (_buildingConfSeen == false)) {
                if (Env.verbose)
                    Log.println("in prompt handler: sleeping for 2 seconds...");
                Thread.sleep(2000);
                _buildingConfSeen = true;
            }
            // Check if the currently enqueued command has completed execution.
            if (buf.indexOf("set to default configuration") != -1) {
                _done = true;
                if (Env.verbose)
                    Log.println("set _done in prompt handler to true");
            } else {
                if (Env.verbose)
                    Log.println("in prompt handler: sleeping for 1 second...");
                Thread.sleep(1000);
            }
            return null;
        }

        public boolean done() throws Exception
        {
            // Reports the flag that handle() sets after it sees the completion text.
            return _done;
        }

        public boolean isStrictParse()
        {
            // Returns false for this handler.
            return false;
        }
    };

}
