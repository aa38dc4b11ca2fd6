/*
 * Keeps a model of a switch's spanning-tree settings: per-VLAN bridge parameters and
 * per-switchport options, read from the device and later turned into configuration commands. init
 * waits for the containment, interface, VLAN and system models and fills one table entry per VLAN
 * number. It then issues the running-config request, which accept(CmdValuesStream) parses, and two
 * spanning-tree show commands, awaiting each before the next. The setters change entries in the
 * port and VLAN tables. backup and postLoad point every port at the _backup model;
 * StpPort.generateDelivery and generateDelivery compare against it and emit only settings that
 * differ, or that were forced.
 */
package com.cisco.nm.dice.pkgs.features.stp.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.system.SystemModel;
import com.cisco.nm.dice.pkgs.features.containment.dm.Containment;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.ConnectionMode;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.PortMode;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.dice.transport.CliRequest;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.ErrorHandlerIf;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.Helper;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * Acts as its own running-config handler and error handler: init passes this instance both as the
 * request owner and as the callback, so accept(CmdValuesStream) and accept(Exception) are called
 * back by the transport layer.
 */
public class StpModel extends ModelController
                      implements ShowRunResponseHandlerIf, 
                                 Serializable,
                                 ErrorHandlerIf {
                                     
    /* Debug flag traceStpDataModel is defined in
       dice/pkgs/c6kmgr/Descr.java */
    
    public transient StpModel _backup;
    /**
     * The peer models are transient, so Java serialization skips them, and they must be set before
     * init, which waits on each one.
     */
    public transient InterfaceModel _ifModel;
    public transient VlanModel _vlanModel;
    public transient SystemModel _systemModel;
    public transient Containment _containment;
    transient AbstractVersionModel _abstractVersionModel;

    /**
     * Delivery buffer taken from the configuration CLI context; it is only set inside
     * generateDelivery.
     */
    private transient ConfigValues _cli;
    
    /**
     * Matches the three requests init enqueues: running config, spanning-tree details and the
     * spanning-tree summary.
     */
    protected int nofInitialRequests() {
        return 3;
    }
    
    /**
     * Keyed by VLAN number; after initializeTables it holds an entry for every number from 0
     * through 4094, so lookups while parsing find an object for any number in that range.
     */
    public VlanHashtable _vlanTable;
 
    /**
     * Keyed by port name; holds only switchports found in the running config or added through
     * addPort.
     */
    public PortHashtable _portTable;
    
    /**
     * Copied from the system model in init once that model is constructed.
     */
    public boolean _extSysIDEnabled;
    
    public int _totalStpInstances;

    /**
     * Order matters: the peer models must be constructed before the running config is parsed,
     * because parsing reads the interface model's switchport list, and the tables must exist
     * before any response writes into them.
     */
    public void init() throws Exception {
        
        // Fresh tables are made on every init, so any earlier contents are discarded.
        _vlanTable  = new VlanHashtable();
        _portTable  = new PortHashtable();

        if (Descr.traceStpDataModel)
            Log.println("Initializing STP Data Model...");

        if (Descr.traceStpDataModel)
            Log.println("waiting for Containment data model...");
        // Each wait blocks until that model reaches CONSTRUCTED, so init cannot finish before all
        // four peers are ready.
        _containment.waitForState(ModelState.CONSTRUCTED);
        if (Descr.traceStpDataModel)
            Log.println("Containment data model done.");
        if (Descr.traceStpDataModel)
            Log.println("waiting for Interface data model...");
        _ifModel.waitForState(ModelState.CONSTRUCTED);
        if (Descr.traceStpDataModel)
            Log.println("Interface data model done.");

        if (Descr.traceStpDataModel)
            Log.println("waiting for vlan data model...");
        _vlanModel.waitForState(ModelState.CONSTRUCTED);
        if (Descr.traceStpDataModel)
            Log.println("Vlan data model done.");

        if (Descr.traceStpDataModel)
            Log.println("waiting for system data model...");
        _systemModel.waitForState(ModelState.CONSTRUCTED);
        if (Descr.traceStpDataModel)
            Log.println("System data model done.");

        // Read only after the system model's wait returns, so the value reflects the parsed device
        // state.
        _extSysIDEnabled = _systemModel._extSysIDEnabled;

        // Must run before the show-run request, since the VLAN lines in accept write into these
        // pre-created entries instead of creating them.
        initializeTables();
        // The parser is given the version from the abstract version model before any request is
        // queued, so every response below is parsed with it.
        _device._dc.getCliContext().setCliParserInfo(_abstractVersionModel.getIosVersion());

        Request showRunRequest =
        _device._dc.enqRequest(new ShowRunRequest(this, 300, this));
        if (Descr.traceStpDataModel)
            Log.println("waiting for show run...");
        // Blocks until the running config has been handled, so per-port entries exist before the
        // show-command handlers run.
        showRunRequest.waitForCompletion();
        if (Descr.traceStpDataModel)
            Log.println("show run done.");
                    
        // The response is handed to a ShowSpann handler built on this model; the request is
        // awaited before the summary is asked for.
        Request showSpannRequest =
        _device._dc.enqRequest(
            new CliRequest(this, 
                           "show spann",
                           401).setHandler(new ShowSpann(this)));
        if (Descr.traceStpDataModel)
            Log.println("waiting for sh spann...");
        showSpannRequest.waitForCompletion();
        if (Descr.traceStpDataModel)
            Log.println("show spann done.");
        // Same pattern with a ShowSumm handler; only after it completes is the model marked
        // constructed.
        Request showSummRequest =
        _device._dc.enqRequest(
            new CliRequest(this, 
                           "show spann summ",
                           401).setHandler(new ShowSumm(this)));
        if (Descr.traceStpDataModel)
            Log.println("waiting for sh spann...");
        showSummRequest.waitForCompletion();
        if (Descr.traceStpDataModel)
            Log.println("show spann summ done.");
            

        // Set last, so any caller waiting on this model's CONSTRUCTED state sees fully populated
        // tables.
        changeState(ModelState.CONSTRUCTED);
            
        if ((Descr.traceStpDataModel) || Env.verbose)
            Log.println("STP Data Model Constructed.");
    }
    
    /**
     * Error callback: logs the stack trace and rethrows as a DiceException, so a parse failure
     * stops construction instead of leaving partly filled tables.
     */
    public void accept(Exception ex) throws Exception {
        Log.println("Exception while parsing the \"show spann\" cmd");
        Log.printStackTrace(ex);
        throw new DiceException("Error while parsing Spanning Tree information from the device.");
    }            


    /**
     * Drops both tables before the base class teardown; the model has to be initialized again
     * before use.
     */
    protected void destruct() {
        _vlanTable  = null;
        _portTable  = null;
        super.destruct();
    }

    /**
     * After the base backup, every port's back link is set to _backup and the port is
     * re-registered with its interface. StpPort.generateDelivery looks up its own name in that
     * model's port table; if the back link is null, it emits every setting.
     */
    protected void backup() throws Exception {
        super.backup();
        
        // point the ports at the backup model and re-attach them
        // to their interfaces.
        String [] ports = _portTable.keys();
        for(int i = 0; i < ports.length; i++) {
            StpPort p = _portTable.get(ports[i]);
            p._stpBacklink  = _backup; 
            Interface intf  = _ifModel.getIntf(p._name);
            intf.addAssocee(p);
        }
    }        
    
    
     /**
      * Repeats the relinking done in backup for a model restored by loading, since the transient
      * back link and the interface associations are not carried through serialization.
      */
     protected void postLoad() throws Exception {
        super.postLoad();
        
        // point the ports at the backup model and re-attach them
        // to their interfaces.
        String [] ports = _portTable.keys();
        for(int i = 0; i < ports.length; i++) {
            StpPort p = _portTable.get(ports[i]);
            p._stpBacklink  = _backup;  
            Interface intf  = _ifModel.getIntf(p._name);
            intf.addAssocee(p); 
        }
    }   
        
    
    /**
     * Walks the running config once. Global "spanning-tree vlan" lines update the pre-built VLAN
     * entries. Each interface block whose name is a switchport becomes a new StpPort, which
     * replaces any earlier port of that name.
     */
    public void accept(CmdValuesStream cvs) throws Exception {
        
        if(Descr.traceStpDataModel)
            Log.println("scanning sh run output...");
        
        // create a hashtable of all the configured switchports
        // this will be used as a filter to get information
        // only about the ports that are configured as
        // switchports.
        Hashtable switchPorts =  new Hashtable();
        // Names are stored as keys with a dummy value; the table works only as a membership filter
        // for interface blocks.
        L2Interface[] names = _ifModel.getSwitchPorts();
        for (int i = 0; i < names.length; i++) 
        {
            switchPorts.put(names[i]._name,"");
            
        }
        // walk across the complete running configuration
        // looking for stp stuff.
        
        while(true) {
            CmdValues cv = cvs.read();
            
            // A null read marks the end of the stream and is the loop's only exit.
            if (cv == null) break;
            
            if (cv.getCmdName().equals("spanning-tree") &&
                cv.containsKey("vlan")) {
                // A negated line with exactly two tokens turns STP off for the listed VLANs; a
                // negated line with more tokens falls through to the parameter checks below.
                if (cv.isNoCmd() && cv.numOfTokens() == 2)
                {
                    int[] vlanNums = rangeToArray(cv.getValue("vlanslist"));
                    for(int i = 0; i < vlanNums.length; i++) {
                        int vlanNum     = vlanNums[i];
                        StpVlan vlan    = _vlanTable.get(vlanNum);
                        vlan._stpEnabled= false;
                    }
                    continue;
                }

                // Only the first matching keyword is applied per line, in the order priority,
                // hello-time, max-age, forward-delay. The priority is also flagged as set by hand,
                // which the other three parameters are not.
                if (cv.containsKey("priority")) {
                    int[] vlanNums = rangeToArray(cv.getValue("vlanslist"));
                    for(int i = 0; i < vlanNums.length; i++) {
                        int vlanNum     = vlanNums[i];
                        StpVlan vlan    = _vlanTable.get(vlanNum);
                        vlan._bridgePriority =
                            new Integer(cv.getValue("priorityval"));
                        vlan._bridgePrioritySetManually = true;
                    }
                    continue;
                }
                if (cv.containsKey("hello-time")) {
                    int[] vlanNums = rangeToArray(cv.getValue("vlanslist"));
                    for(int i = 0; i < vlanNums.length; i++) {
                        int vlanNum     = vlanNums[i];
                        StpVlan vlan    = _vlanTable.get(vlanNum);
                        vlan._bridgeHelloTime =
                            new Integer(cv.getValue("helloval"));
                    }
                    continue;
                }
                if (cv.containsKey("max-age")) {
                    int[] vlanNums = rangeToArray(cv.getValue("vlanslist"));
                    for(int i = 0; i < vlanNums.length; i++) {
                        int vlanNum     = vlanNums[i];
                        StpVlan vlan    = _vlanTable.get(vlanNum);
                        vlan._bridgeMaxAge =
                            new Integer(cv.getValue("maxval"));
                    }
                    continue;
                }
                if (cv.containsKey("forward-delay")) {
                    int[] vlanNums = rangeToArray(cv.getValue("vlanslist"));
                    for(int i = 0; i < vlanNums.length; i++) {
                        int vlanNum     = vlanNums[i];
                        StpVlan vlan    = _vlanTable.get(vlanNum);
                        vlan._bridgeFwdDelay =
                            new Integer(cv.getValue("forwardval"));
                    }
                }
                // Any other spanning-tree vlan line is skipped, as is a line with no vlan keyword,
                // because that block ends in this continue.
                continue;
            }
            if (cv.getCmdName().equals("interface") &&
                cv.containsKey("ifname")) {
                
                // we have the start of a port
                String portname = cv.getValue("ifname");
                // Interfaces that are not switchports get no StpPort, so later setters on them
                // throw.
                if(!switchPorts.containsKey(portname)) {
                    continue;
                }
                
                // A new port starts with GLOBAL states and DEFAULT link types, and only the mode
                // commands found below override them.
                StpPort p = new StpPort(portname);
                ConfigValues cfgVals = cv.getModeCmdsValues();
                int length = cfgVals.numCmds();
                for (int i = 0; i < length; i++) {
                    CmdValues subcv = cfgVals.getCmdValues(i);
                    // Each spanning-tree subcommand is matched against one keyword in a fixed
                    // order, so a line carrying several keywords sets only the first one matched.
                    if (subcv.getCmdName().equals("spanning-tree")) {
                        if (subcv.containsKey("bpdufilter")) {
                            String status = subcv.getValue("status");
                            if (status.equals("disable"))
                                p._bpduFilter = StpState.DISABLED;
                            else if (status.equals("enable"))
                                p._bpduFilter = StpState.ENABLED;
                        }
                        else if (subcv.containsKey("bpduguard")) {
                            String status = subcv.getValue("status");
                            if (status.equals("disable"))
                                p._bpduGuard = StpState.DISABLED;
                            else if (status.equals("enable"))
                                p._bpduGuard = StpState.ENABLED;
                        }
                        else if (subcv.containsKey("portfast")) {
                            String status = subcv.getValue("status");
                            // A missing status or the trunk keyword both count as enabled; an
                            // unknown status leaves the GLOBAL default in place.
                            if (null == status || status.equals("trunk"))
                                p._portFast = StpState.ENABLED;
                            else if (status.equals("disable"))
                                p._portFast = StpState.DISABLED;
                        }
                        else if (subcv.containsKey("guard")) {
                            String status = subcv.getValue("status");
                            if (status.equals("loop"))
                                p._guard = StpGuardState.LOOP;
                            else if (status.equals("root"))
                                p._guard = StpGuardState.ROOT;
                            else if (status.equals("none"))
                                p._guard = StpGuardState.NONE;
                        }
                        else if (subcv.containsKey("link-type")) {
                            String status = subcv.getValue("status");
                            if (status.equals("point-to-point"))
                                p._shRunLink= StpLink.P2P;
                            else if (status.equals("shared"))
                                p._shRunLink= StpLink.SHARED;
                        }
                        else if (subcv.containsKey("vlan")) {
                            // The VLAN list is expanded through IntSet, and the cost and priority
                            // found on the line are applied to every VLAN in it.
                            IntSet intset = new IntSet();
                            intset.add(subcv.getValue("vlanslist"));
                            
                            // convert to int array
                            int [] array = intset.toArray();
                            
                            Integer cost = null, prio = null;
                            if (subcv.containsKey("cost"))
                                cost =
                                    new Integer(Helper.intValue(subcv.getValue("costValue")));
                            if (subcv.containsKey("port-priority"))
                                prio =
                                    new Integer(Helper.intValue(subcv.getValue("prioValue")));
                            
                            // now store the values for all the vlans in the array.
                            for (int c = 0; c < array.length; c++) {
                                // An existing entry is reused, so separate lines merge: "vlan 10
                                // cost 5" followed by "vlan 10 port-priority 64" leaves VLAN 10
                                // with cost 5, priority 64, and both flags set.
                                PortPerVlanInfo info =
                                p._vlanTable.get(array[c]);
                                if(null == info)
                                    info  = new PortPerVlanInfo();
                                
                                if (null != cost) {
                                    info._cost                  = cost;
                                    info._hasPortPerVlanCost    = true;
                                }
                                
                                if (null != prio) {
                                    info._priority                  = prio;
                                    info._hasPortPerVlanPriority    = true;
                                }
                                
                                p._vlanTable.put(array[c],info);
                            }
    
                        }
                        else if (subcv.containsKey("cost")) {
                            // Port-wide cost; this branch is reached only when the line had no
                            // vlan keyword, because the vlan branch is tested first.
                            p._cost =
                                    new Integer(Helper.intValue(
                                        subcv.getValue("value")));
                        }
                        else if (subcv.containsKey("port-priority")) {
                            p._priority =
                                new Integer(Helper.intValue(
                                    subcv.getValue("value")));
                        }                        
                    }
                }
                // Stored after all subcommands are applied, keyed by interface name.
                _portTable.put(p._name, p);
            }
        }
    }        
    
    // adds a port to the stp datamodel
    public void addPort(String portname) throws DiceException {
        // Duplicate names are rejected, so an existing port and its settings are never replaced
        // here.
        if (_portTable.containsKey(portname))
            throw new DiceException("Cannot add port name {0}.\nThe port name already exists.\nPlease contact Cisco Technical Assistance Center (TAC) for more information.", portname);
        
        StpPort p = new StpPort(portname);
        _portTable.put(portname, p);
        // Registers the new port with its interface, as backup and postLoad do for ports already
        // in the table.
        Interface intf = _ifModel.getIntf(p._name);
	    intf.addAssocee(p);
    }
    
    // deletes a port from the stp datamodel
    public void deletePort(String portname) throws DiceException {
        // Deleting an unknown name throws rather than being ignored; only the table entry is
        // removed.
        if (!_portTable.containsKey(portname))
            throw new DiceException("Cannot delete a portname {0}.\nThe port name does not exist.\nPlease contact Cisco Technical Assistance Center (TAC) for more information.", portname);
            
        _portTable.remove(portname);
    }
    
    // checks wether the portname already exists
    public boolean portExists(String portname) {
            return (_portTable.containsKey(portname)); 
    }      
    
    public boolean isExtSysIdEnabled () {
        return _extSysIDEnabled;
    }
                                    

    
    /**
     * Expands a VLAN list string through IntSet into an int array in the order IntSet.toArray
     * gives.
     */
    public static int[] rangeToArray(String s) {
        IntSet intset = new IntSet();
        intset.add(s);
        return intset.toArray();
    }            
    

    
    /**
     * Creates 4095 entries, VLAN numbers 0 through 4094, each carrying its own number.
     */
    private void initializeTables() {
        for(int i = 0; i < 4095; i++) {
            StpVlan v     = new StpVlan();
            v._vlanNum  = i;
            _vlanTable.put(i, v);
        }
    }
        
    /**
     * Needs _backup set: for each VLAN number, StpVlan.genDelivery gets both the current entry and
     * the backup entry with the same number, and writes its commands into _cli.
     */
    protected void generateDelivery() {
		_cli =
			(_device._dc.getConfTCliContext().getDelivery());
			
        //vlan mode
        int[] vlans = _vlanTable.keys();
	    for (int i = 0; i < vlans.length; i++) {
            StpVlan.genDelivery(_cli, 
                                _vlanTable.get(vlans[i]), 
                                _backup._vlanTable.get(vlans[i]));
        }
    }
   
    /**
     * Throws for a name not in the port table. With force true, the sticky flag makes
     * StpPort.generateDelivery emit portfast even when it matches the backup; passing false later
     * does not clear it.
     */
    public void setPortFast(String intfc, StpState s, boolean force) throws DiceException{
        StpPort port  = _portTable.get(intfc);
        
        if (null == port)
            throw new DiceException("Cannot configure switchport {0}.\nThe switchport does not exist.\nPlease contact Cisco Technical Assistance Center (TAC) for more information.", intfc);

        port._portFast  = s;
        if (force)
            port._forcePortFast = true;
    }
    
    /**
     * Unforced form: the command is emitted only if the new state differs from the backup port.
     */
    public void setPortFast(String intfc, StpState s) throws DiceException{
        setPortFast(intfc, s, false);
    }    
    
    /**
     * Same pattern as setPortFast, applied to BPDU guard and its force flag.
     */
    public void setBpduGuard(String intfc, StpState s, boolean force) throws DiceException{
        StpPort port  = _portTable.get(intfc);
        
        if (null == port)
            throw new DiceException("Cannot configure switchport {0}.\nThe switchport does not exist.\nPlease contact Cisco Technical Assistance Center (TAC) for more information.", intfc);

        port._bpduGuard = s;
        if (force)
            port._forceBpduGuard = true;
    }    

    /**
     * Unforced form of setBpduGuard.
     */
    public void setBpduGuard(String intfc, StpState s) throws DiceException{
        setBpduGuard(intfc, s, false);
    }    
    
    /**
     * Same pattern as setPortFast, applied to BPDU filter and its force flag.
     */
    public void setBpduFilter(String intfc, StpState s, boolean force) throws DiceException{
        StpPort port  = _portTable.get(intfc);
        
        if (null == port)
            throw new DiceException("Cannot configure switchport {0}.\nThe switchport does not exist.\nPlease contact Cisco Technical Assistance Center (TAC) for more information.", intfc);

        port._bpduFilter = s;
        if (force)
            port._forceBpduFilter = true;
    }        
    
    /**
     * Unforced form of setBpduFilter.
     */
    public void setBpduFilter(String intfc, StpState s) throws DiceException{
        setBpduFilter(intfc, s, false);
    }    
    
    /**
     * Same pattern as setPortFast, applied to the guard mode and its force flag.
     */
    public void setGuard(String intfc, StpGuardState s, boolean force) throws DiceException{
        StpPort port  = _portTable.get(intfc);
        
        if (null == port)
            throw new DiceException("Cannot configure switchport {0}.\nThe switchport does not exist.\nPlease contact Cisco Technical Assistance Center (TAC) for more information.", intfc);

        port._guard = s;
        if (force)
            port._forceGuard = true;
    }        
    
    /**
     * Unforced form of setGuard.
     */
    public void setGuard(String intfc, StpGuardState s) throws DiceException{
        setGuard(intfc, s, false);
    }    
    
    
    
    /**
     * Returns ENABLED for a host-facing access or trunk port; every other combination gives null,
     * meaning this method names no default.
     */
    public static StpState portFastDefault(PortMode p, ConnectionMode c) {
        if (p == PortMode.access && c == ConnectionMode.switch_to_host)
            return StpState.ENABLED;
        if (p == PortMode.trunk && c == ConnectionMode.switch_to_host)
            return StpState.ENABLED;

        return null;
    }
    
    /**
     * Same rule as portFastDefault: ENABLED for host-facing access or trunk ports, null otherwise.
     */
    public static StpState bpduGuardDefault(PortMode p, ConnectionMode c) {
        if (p == PortMode.access && c == ConnectionMode.switch_to_host)
            return StpState.ENABLED;
        if (p == PortMode.trunk && c == ConnectionMode.switch_to_host)
            return StpState.ENABLED;

        return null;
    } 
    
    /**
     * DISABLED for host-facing access or trunk ports, null otherwise.
     */
    public static StpState bpduFilterDefault (PortMode p, ConnectionMode c) {
        if (p == PortMode.access && c == ConnectionMode.switch_to_host)
            return StpState.DISABLED;
        if (p == PortMode.trunk && c == ConnectionMode.switch_to_host)
            return StpState.DISABLED;

        return null; 
    }      
    
    /**
     * Unlike the other three defaults, this one applies to switch-to-switch links: NONE for access
     * or trunk, null for everything else, including host links.
     */
    public static StpGuardState guardDefault(PortMode p, ConnectionMode c) {
        if (p == PortMode.access && c == ConnectionMode.switch_to_switch)
            return StpGuardState.NONE;
        if (p == PortMode.trunk && c == ConnectionMode.switch_to_switch)
            return StpGuardState.NONE;

        return null;
    }     
    
    /**
     * The value is not assigned in this class; it stays zero unless other code sets the public
     * field.
     */
    public int getTotalStpInstances() {
        return _totalStpInstances;
    }
    
    /**
     * Besides storing the root type, this marks the VLAN to use the macro form; a number outside 0
     * through 4094 throws.
     */
    public void setVlanRootType(int vlanNumber, 
                                StpRoot rootType) throws DiceException {
        StpVlan vlan = _vlanTable.get(vlanNumber);
        
        if (null == vlan)
            throw new DiceException(
                "Cannot configure VLAN {0}.\nThe VLAN does not exist.\nPlease contact Cisco Technical Assistance Center (TAC) for more information.",
                 ""+vlanNumber);
        vlan._rootType          = rootType;
        vlan._useMacro          = true;
    }
              
    /**
     * Only the enable flag changes; the VLAN's bridge parameters are left as they are.
     */
    public void setVlanStpEnabled(int vlanNumber, 
                                  boolean enableStp) throws DiceException {
        StpVlan vlan = _vlanTable.get(vlanNumber);
        
        if (null == vlan)
            throw new DiceException(
                "Cannot configure VLAN {0}.\nThe VLAN does not exist.\nPlease contact Cisco Technical Assistance Center (TAC) for more information.",
                 ""+vlanNumber);
        vlan._stpEnabled = enableStp;
    }                  
    
}
