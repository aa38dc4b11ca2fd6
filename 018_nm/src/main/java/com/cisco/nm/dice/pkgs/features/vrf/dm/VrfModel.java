/*
 * Keeps the device's table of VRFs, fills it from the show running-config output, and turns later
 * edits into CLI delivery commands. init waits for the version and interface models and enqueues a
 * show run request whose response is parsed by accept. It then waits for the static route and ARP
 * models before marking itself constructed. generateDelivery compares the table with the _backup
 * snapshot to emit delete, add and edit commands. Deleting a VRF cascades to its interfaces,
 * static routes and ARP entries, and a pending list of interface-to-VRF pairs lets interfaceAdded
 * put a re-added interface back into its VRF.
 */
package com.cisco.nm.dice.pkgs.features.vrf.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.features.Descr;
import com.cisco.nm.dice.pkgs.features.arp.dm.Arp;
import com.cisco.nm.dice.pkgs.features.arp.dm.ArpModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceAddedIf;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L3Interface;
import com.cisco.nm.dice.pkgs.features.staticrouting.dm.StaticRoute;
import com.cisco.nm.dice.pkgs.features.staticrouting.dm.StaticRouteModel;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Vector;

/***
 * The VrfModel is the DM for VRF's present on the device.
 *
 */

public class VrfModel extends ModelController implements ShowRunResponseHandlerIf, Serializable, 
InterfaceAddedIf {
    /**
     * VRFs keyed by their name; accept, addVRF and deleteVRF change it, and generateDelivery
     * compares it with the same table held by _backup.
     */
    private VRFCollection _vrfTbl = new VRFCollection();
    /**
     * Snapshot that generateDelivery compares against; while it is null no VRF commands are
     * produced.
     */
    public transient VrfModel _backup;
    /**
     * The peer models are transient, so they are not serialized; reinitializeTransients and init
     * look them up again from the device.
     */
    protected transient InterfaceModel _ifModel;
    protected transient AbstractVersionModel _versionModel;
    protected transient StaticRouteModel _staticRouteModel;
    protected transient ArpModel _arpModel;
    /**
     * Pending pairs of interface name and VRF name added through addDeletedVRFInterface.
     * interfaceAdded consumes matches, and updatedeletedVRFInterfacesVector drops the pairs of a
     * removed VRF. It is not transient, so it is kept with the serialized state.
     */
    private Vector _deletedVRFInterfaces;

    /**
     * Steps run in dependency order. The interface model must be constructed before show run is
     * parsed, because parsing attaches interfaces to VRFs. The request is awaited so the table is
     * full before CONSTRUCTED is announced.
     */
    public void init() throws Exception {

	if (Descr.traceVRFDM) {
	    Log.println("VrfModel init: START");
	}
	

	if (Descr.traceVRFDM) {
	    Log.println("Waiting for Version model to be complete...");
	}
	
	//wait for the version model
	_versionModel = (AbstractVersionModel) _device.lookupModel(AbstractVersionModel.class);
	_versionModel.waitForState(ModelState.CONSTRUCTED);

	if (Descr.traceVRFDM) {
	    Log.println("Version model is constructed.");
	}

	//We need interface data model

	 
	_ifModel = (InterfaceModel) _device.lookupModel(InterfaceModel.class);
	_ifModel.addInterfaceAddedIf(this);

	if (Descr.traceVRFDM) {
	    Log.println("Waiting for Interface model to be complete...");
	}
	_ifModel.waitForState(ModelState.CONSTRUCTED);

	
	if (Descr.traceVRFDM) {
	    Log.println("Interface model is contructed.");
	}


	/* Need to register the top-level command ShowRun */
	if (Descr.traceVRFDM) {
	    Log.println("VrfModel is queuing requets...");
	}

	// This model is passed as both owner and response handler, so the command output is delivered
	// to accept.
	ShowRunRequest showRunRequest = new ShowRunRequest(this, 300, this);

	if(Descr.traceVRFDM) {
	    Log.println("Enqueue request for show run cmd");
	}

	Request rr = _device._dc.enqRequest(showRunRequest);
	// Blocks until the response has been handled, so the VRF table is populated before the later
	// waits and the state change.
	rr.waitForCompletion();

	_staticRouteModel = (StaticRouteModel) _device.lookupModel(StaticRouteModel.class);
	_staticRouteModel.waitForState(ModelState.CONSTRUCTED);

	
	if (Descr.traceVRFDM) {
	    Log.println("StaticRoute model is constructed.");
	}

	_arpModel = (ArpModel) _device.lookupModel(ArpModel.class);
	// The ARP model lookup may return null, in which case the wait is skipped; addArp,
	// validateaddArp and deleteVRF repeat the same null check.
	if (_arpModel != null) {
	    _arpModel.waitForState(ModelState.CONSTRUCTED);
	}

	if (Descr.traceVRFDM) {
	    Log.println("ARP model is constructed.");
	}

	// Threads waiting on this model's CONSTRUCTED state are released here, after the show run
	// parse has finished.
	changeState(ModelState.CONSTRUCTED);
	if (Descr.traceVRFDM) {
	    Log.println("VrfModel is CONSTRUCTED");
	}
	if(Descr.traceVRFDM) {
	    Log.println("VrfModel: init: END");

	    toPrint();

	}

	_deletedVRFInterfaces = new Vector();
    } //Init


    /**
     * Returns true only when the named interface exists in the given model, is a layer 3
     * interface, and has a primary address and mask. An unknown name or a non-L3 interface gives
     * false. It uses the passed model rather than _ifModel.
     */
    public boolean doesIntfHaveIPAddress(String name, InterfaceModel iModel) {

	Interface i = iModel.getIntf(name);
	if(i == null)
	    return false;

	if(i.isL3Interface()) {
	    L3Interface l3If = (L3Interface)i;
	    if(l3If.getPrimIpAddrMask() != null) {
		return true;
	    }
	    else {
		return false;
	    }
	}
	else {
	    return false;
	}
    }


    /**
     * Restores the links that serialization does not keep: it registers again for interface-added
     * callbacks and gives each VRF its back-reference. _ifModel must already be set when this
     * runs.
     */
    protected void postLoad() throws Exception {
	if (Descr.traceVRFDM) {
	    Log.println("Doing postLoad for VrfModel");
	}
	super.postLoad();

	_ifModel.addInterfaceAddedIf(this);

	VRFCollectionValuesIterator e = _vrfTbl.valuesIterator();

        while (e.hasNext()) {
	    VRF vrf = e.next();
	    // The back-reference is set before the VRF's own postLoad so that it is in place when that
	    // runs.
	    vrf._vrfModel = this;  
	    vrf.postLoad();
	}
    }

/*** interfaceAdded ***
 * Callback from Interface data model to notify addition of interface
 * First find out if this interface was in a VRF and then add it to that vrf
 *
 ******/

    public void interfaceAdded(Interface intf) {

	if(Descr.traceVRFDM) {
	    Log.println("Callback from Interface data model to notify addition of interface "+intf._name);
	}
	// Matches are collected in vec and removed only after the scan, so the index loop never shifts
	// under itself. Example: pending [(Gi0/1, red), (Gi0/2, blue)] and Gi0/1 added gives
	// red.populateIntf("Gi0/1"), then vec holds (Gi0/1, red), leaving [(Gi0/2, blue)].
	Vector vec = new Vector();
	if(_deletedVRFInterfaces.size() == 0) return;
	for(int i = 0;i < _deletedVRFInterfaces.size(); i++) {
	    VRFInterface vrfInt = (VRFInterface) _deletedVRFInterfaces.elementAt(i);
	    if(vrfInt.getInterfaceName().equals(intf._name)) {
		if(Descr.traceVRFDM) { Log.println("Found this interface in the deletedVRFInterfaces Vector");}
		if(Descr.traceVRFDM) { Log.println("This interface was in VRF "+vrfInt.getVRFName());}
		VRF vrf = getVRF(vrfInt.getVRFName());
		if(vrf != null) {
		    if(Descr.traceVRFDM) { Log.println("Found VRF "+vrfInt.getVRFName());}
		    try {
			if(Descr.traceVRFDM) { Log.println("Add this interface in VRF "+vrfInt.getVRFName());}
			vrf.populateIntf(intf._name);
			// Only successful re-adds are queued for removal; if populateIntf throws, the pair
			// stays pending for a later addition of the same name.
			vec.add(vrfInt);
		    }
		    catch(DiceException e) {
			Log.println("Error in adding interface "+intf._name+" :"+e.getMessage());
		    }
 
		}
		else {
		    Log.println("Something has gone wrong here. Probably a bug. Interfaces in a deleted VRF shouldnt have been in this vector");
		}
	    }
	}
	for(int j = 0;j < vec.size();j++) {
	    VRFInterface vrfInt = (VRFInterface) vec.elementAt(j);
	    if(Descr.traceVRFDM) { Log.println("Removing Interface  "+vrfInt.getInterfaceName()+" from deletedVRFInterface vector");}
	    removeDeletedVRFInterface(vrfInt);
	}
    }

    void addDeletedVRFInterface(VRFInterface intf) {
	if(Descr.traceVRFDM) { Log.println("Adding Interface  "+intf.getInterfaceName()+" to the deletedVRFInterface vector");}
	_deletedVRFInterfaces.add(intf);
    }


    void removeDeletedVRFInterface(VRFInterface intf) {
	if(Descr.traceVRFDM) { Log.println("Deleting Interface  "+intf.getInterfaceName()+" from the deletedVRFInterface vector");}
	// Vector.remove(Object) drops the first element equal to intf by equals and does nothing if
	// none matches.
	_deletedVRFInterfaces.remove(intf);
    }


    /**
     * Peers are looked up through the original model's device, so the copy refers to the same peer
     * model instances as the original.
     */
    protected void reinitializeTransients(ModelController original) {
	_versionModel = (AbstractVersionModel) ((VrfModel)original)._device.lookupModel(AbstractVersionModel.class);
	_ifModel = (InterfaceModel) ((VrfModel)original)._device.lookupModel(InterfaceModel.class);
	_staticRouteModel = (StaticRouteModel) ((VrfModel)original)._device.lookupModel(StaticRouteModel.class);
	_arpModel = (ArpModel) ((VrfModel)original)._device.lookupModel(ArpModel.class);
    }



    /**
     * Reads commands until the stream returns null. A global "ip vrf NAME" creates a VRF that
     * populates itself from that command's values. An "interface IFNAME" block is scanned for "ip
     * vrf forwarding NAME". An interface naming a VRF not yet read is ignored by putIntInVrf, so
     * the attachment depends on VRF definitions appearing first in the output.
     */
    public void accept(CmdValuesStream cvs) throws Exception {

	if(Descr.traceVRFDM) { Log.println(".....accept(): response arrived for show run cmd"); }

	CmdValues cv = null;

	while(true) {

	    cv = cvs.read();

	    if(cv == null) break;

	    
	    //ip commands at the global level

	    
	    if((cv.getCmdName().equals("ip")) && cv.containsKey("vrf") && cv.containsKey("VRFNAME")) {
		if(Descr.traceVRFDM) { Log.println("Found a vrf "+cv.getValue("VRFNAME")); }
		String vName = cv.getValue("VRFNAME");
		VRF vrf = new VRF(vName, this);
		vrf.populate(cv);
		_vrfTbl.put(vName, vrf);
	    }
	    //interfaces
	    else
		if(cv.getCmdName().equals("interface") && cv.containsKey("ifname")) {
		if(Descr.traceVRFDM) { Log.println("Parsing interface "+cv.getValue("ifname"));}
		ConfigValues cfgVals = cv.getModeCmdsValues();
		int length = cfgVals.numCmds();
		// Every mode sub-command is checked, so each matching forwarding line in one interface
		// block is applied in turn.
		for(int i=0;i<length;i++){
		    CmdValues subcv = cfgVals.getCmdValues(i);
		    if(subcv.getCmdName().equals("ip") && subcv.containsKey("vrf")
		       && subcv.containsKey("forwarding") && subcv.containsKey("VRFNAME")) {
			if(Descr.traceVRFDM) { Log.println("Interface is in vrf "+subcv.getValue("VRFNAME")); }
			if(Descr.traceVRFDM) { Log.println("Adding Interface "+cv.getValue("ifname")+" in VRF "+subcv.getValue("VRFNAME"));}
			putIntInVrf(subcv.getValue("VRFNAME"), cv.getValue("ifname"));
		    }
		}
		if(Descr.traceVRFDM) { Log.println("Parsing interface "+cv.getValue("ifname")+ " done");}
	    } 
	} //while

	if(Descr.traceVRFDM) { Log.println("Parsing show run is DONE"); }
	
    } //accept


    /**
     * An unknown VRF name is silently ignored. A DiceException from populateIntf is logged and not
     * rethrown, so one bad interface does not stop the parse.
     */
    private void putIntInVrf(String vrfName, String intName) {

	if(Descr.traceVRFDM) { Log.println("Adding Interface "+intName+" in VRF "+vrfName); }
	
	if(_vrfTbl.containsKey(vrfName)) {
	    try {
	    VRF vrf = _vrfTbl.get(vrfName);
	    vrf.populateIntf(intName);
	    }
	    catch(DiceException e) {
		Log.println("Error in parsing vrf in interface "+intName+" :"+e.getMessage());
	    }
	}
    }


    public InterfaceModel getIfModel() {

	return _ifModel;
    }



    public void toPrint() {

		Log.println("VRF MODEL");
		Log.println("---------");
		VRFCollectionValuesIterator e = _vrfTbl.valuesIterator();
		while (e.hasNext()) {
			VRF vrf = e.next();
			vrf.toPrint();
		}

    }


    /**
     * Deletes are appended to the shared delivery before additions and edits. Example: backup {A,
     * B} and current {B, C} give an ip vrf A command with action 2, then B edited against backup
     * B, then C generated as new.
     */
    protected void generateDelivery() {

	if(Descr.traceVRFDM) { 
	    Log.println("VrfModel generateDelivery START :");
	}
	
	//Main commands

	ConfigValues msfcValues = _device._dc.getConfTCliContext().getDelivery();

	// The delivery context is fetched first, but nothing is added when there is no snapshot.
	if (_backup == null) return; //should not happen but put check

	//Verify deletes first

	
	VRFCollectionKeysIterator e = _backup._vrfTbl.keysIterator();

        while (e.hasNext()) {
            String key = e.next();
            if (!_vrfTbl.containsKey(key)) {
                CmdValues cmd = new CmdValues("ip");
                cmd.addValue("vrf", "vrf");
                cmd.addValue("VRFNAME", key);
		cmd.setAction(2);
                msfcValues.addCmdValues(cmd);
            }
        }

	
	VRFCollectionKeysIterator keys = _vrfTbl.keysIterator();

        while (keys.hasNext()) {

	    String key = keys.next();
            VRF vrf = _vrfTbl.get(key);

	    if (!_backup._vrfTbl.containsKey(key)) {
                vrf.generateNewVRF(msfcValues);
            } else {
                vrf.generateEditVRF(msfcValues, _backup._vrfTbl.get(key));
            }
	}



	if(Descr.traceVRFDM) { 
	    Log.println("VrfModel generateDelivery END :");
	}
    }
    
/*	Given vrfName returns the VRF data model object
	null if it does not exist.
*/
	public VRF getVRF(String vrfName){
		VRF vrf = _vrfTbl.get(vrfName);
		return vrf;
		
	}


    /**
     * Returns the name of the first VRF, in the table's iteration order, that reports the
     * interface, or an empty string rather than null when none does.
     */
    public String getVRFNameWithInterface(String intName) {
	
	VRFCollectionValuesIterator e = _vrfTbl.valuesIterator();

	while(e.hasNext()) {
	    VRF vrf = e.next();
	    if(vrf.isInterfaceInVRF(intName)) {
		return vrf.getName();
	    }
	}
	return "";
    }
	

    /**
     * Relies on getVRFNameWithInterface returning an empty string when the interface is in no VRF.
     */
    public boolean isInterfaceInAnyVRF(String intName) {

	String vName = getVRFNameWithInterface(intName);
	if(vName.length() == 0) {
	    return false;
	}
	else {
	    return true;
	}


    }


    //total number of VRFs defined

    public int getTotalNumberOfVRFs() {

	return _vrfTbl.size();
    }
    

	/*Returns an array of all the vrfs defined
	*/
	public VRF[] getVRFs(){
		// The array is sized from the table before iterating. Arrays.sort uses VRF's natural
		// ordering, so VRF must be Comparable or the sort throws ClassCastException.
		VRF[] vrfArray = new VRF[_vrfTbl.size()];

		int i = 0;

		VRFCollectionValuesIterator e = _vrfTbl.valuesIterator();

		while (e.hasNext()) {
	    vrfArray[i++] = e.next();
		}

		Arrays.sort(vrfArray);
		return vrfArray;
	}



    /**
     * Two checks, in order: a duplicate name throws, then the route distinguisher is compared with
     * every existing VRF. Example: if A uses RD 100:1, adding B with 100:1 throws naming A. When
     * both pass, the collection's checkpoint is returned.
     */
    public Checkpoint validateaddVRF(VRF vrf) throws DiceException {

	if(Descr.traceVRFDM) { Log.println("Validating addition of VRF "+vrf.getName());}

	/* see if already exists */

	if(getVRF(vrf.getName()) != null) {

	    throw new DiceException("VRF with the name "+vrf.getName()+" already exists");
	}
	
	/* See if same RD is used */

	VRFCollectionKeysIterator e = _vrfTbl.keysIterator();

        while (e.hasNext()) {

	    String key = e.next();
            VRF dmVRF = _vrfTbl.get(key);

            if(vrf.getRD().equals(dmVRF.getRD())) {
		throw new DiceException("Route Designator "+vrf.getRD()+" is already used in VRF "+dmVRF.getName());
	    }
	}

	Checkpoint cp = _vrfTbl.checkAddElement(vrf);
	return cp;
	

    } 


	/**
	 * Runs the validator itself and discards its checkpoint, so a duplicate name or RD aborts
	 * before the table changes; then it stores, signals the collection, and notifies change.
	 */
	public void addVRF(VRF vrf) throws DiceException{

	    if(Descr.traceVRFDM) { Log.println("Adding VRF "+vrf.getName());}

	    validateaddVRF(vrf);
	    _vrfTbl.put(vrf.getName(), vrf);
	    _vrfTbl.elementAdded(vrf);
		notifyChange();
	}


    /**
     * Example: pending [(x,A), (y,A), (z,B)] with vrfName A. At i=0 x is removed and i drops back
     * to 0, then y is removed, and z is kept.
     */
    private void updatedeletedVRFInterfacesVector(String vrfName) {


	if(Descr.traceVRFDM) { Log.println("Updating deletedVRFInterfacesVector for VRF "+vrfName); }
	
	for(int i=0;i<_deletedVRFInterfaces.size();i++) {
	    VRFInterface vrfInf = (VRFInterface) _deletedVRFInterfaces.elementAt(i);
	    if(vrfInf.getVRFName().equals(vrfName)) {
		if(Descr.traceVRFDM) { Log.println("Found interface "+vrfInf.getInterfaceName()+" which was in VRF "+vrfName);}
		if(Descr.traceVRFDM) { Log.println("Will remove it now"); }
		_deletedVRFInterfaces.remove(vrfInf);
		// the next element has shifted into this index
		i--;
		
	    }
	}
    }



    /**
     * Returns the collection's removal checkpoint for an existing name; an unknown name throws
     * instead.
     */
    public Checkpoint validateDeleteVRF(String vrfName) throws DiceException {

	if(Descr.traceVRFDM) { Log.println("Validating Deletion of VRF "+vrfName);}

	if(_vrfTbl.containsKey(vrfName)) {
	    VRF vrf = _vrfTbl.get(vrfName);
	    Checkpoint cp = _vrfTbl.checkRemoveElement(vrf);
	    return cp;
	}
	else {
	    throw new DiceException("VRF with the name "+vrfName+" does not exist.");
	}

    }


	/**
	 * Cascades in order: IP addresses are cleared while the VRF is still in the table, then it is
	 * removed and its interfaces' assocees are cleared. Next its pending interface pairs are
	 * dropped so a later re-add won't target a missing VRF, then its static routes and ARP entries
	 * are removed.
	 */
	public void deleteVRF(String vrfName) throws DiceException{
		if(Descr.traceVRFDM) { Log.println("Deleting VRF "+vrfName);}
	  
		VRF vrf = _vrfTbl.get(vrfName);
	 
		vrf.removeIPAddrForAllInfInVRF();
	
		vrf = _vrfTbl.remove(vrfName);

		_vrfTbl.elementRemoved(vrf);

		if(Descr.traceVRFDM) { Log.println("Removing all assocees for all interfaces in this VRF "+vrfName);}
	    vrf.removeAssoceeForAllInterfaces();


	    if(Descr.traceVRFDM) { Log.println("Updating deletedVRFInterfacesVector for VRF "+vrfName); }
		
	    if(Descr.traceVRFDM) { Log.println("Clearing IP Addresses for all interfaces in this VRF "+vrfName);}

	    updatedeletedVRFInterfacesVector(vrfName);
    

	    // The static route and ARP models may be absent, and then those cleanups are skipped.
	    if(_staticRouteModel != null) {
		if(Descr.traceVRFDM) { Log.println("Removing all Static Routes from this VRF "+vrfName); }    
		_staticRouteModel.getRouteCollection().removeAllRoutesForVRF(vrfName);
	    }


	    if(_arpModel != null) {
		if(Descr.traceVRFDM) { Log.println("Removing all ARP entries from this VRF "+vrfName); }    
		_arpModel.getArpCollection().removeAllArpsForVRF(vrfName);
	    }
		
		notifyChange();
	}


	 /**
	  * Listeners are registered on the VRF collection itself; the boolean comes straight from the
	  * collection.
	  */
	 public boolean addListener(VRFCollectionListener l) {
		return _vrfTbl.addListener(l);
	}
	
	public boolean removeListener(VRFCollectionListener l) {
		return _vrfTbl.removeListener(l);
	}

	/**
	 * Validation runs first, so a rejected route throws before it is added. With no static route
	 * model the call does nothing.
	 */
	public void addStaticRoute(StaticRoute sRoute) throws DiceException {

	    if(_staticRouteModel != null) {
		_staticRouteModel.getRouteCollection().validateAddRoute(sRoute);
		_staticRouteModel.getRouteCollection().addRoute(sRoute);
	    }

	}

	
	public void validateaddStaticRoute(StaticRoute sRoute) throws DiceException {

	    if(_staticRouteModel != null) {
		_staticRouteModel.getRouteCollection().validateAddRoute(sRoute);
	    }

	}

	/**
	 * Same pattern as addStaticRoute: a rejected entry throws before addArp, and with no ARP model
	 * nothing happens.
	 */
	public void addArp(Arp arp) throws DiceException {

	   if(_arpModel != null) {
	       _arpModel.getArpCollection().validateAddArp(arp);
	       _arpModel.getArpCollection().addArp(arp);
	   }

	}


	public void validateaddArp(Arp arp) throws DiceException {

	    if(_arpModel != null) {
		_arpModel.getArpCollection().validateAddArp(arp);
	    }

	}


}
