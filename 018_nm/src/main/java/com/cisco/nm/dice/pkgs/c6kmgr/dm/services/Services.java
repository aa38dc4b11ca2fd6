/*
 * Keeps the data model for the chassis's service modules ("blades"), their VLAN groups, the
 * firewall multiple-VLAN flag, the CSM mode and the crypto map names. init walks the containment
 * model to create one blade per module, then queues a "show run" request; accept parses the reply,
 * and receive handles a failed request. A counter in changeStateHandle moves the model to
 * CONSTRUCTED only when every pending piece of work has finished. Edits go through the
 * validate/update methods. generateDelivery then turns the difference from the _backup copy into
 * CLI commands, deleting before adding. The model also acts as the services connector for the
 * interface and VLAN models: each check asks every blade and merges their errors and warnings into
 * one thrown exception.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.ModelChangeListener;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WLSM.ShowAPHandler;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WLSM.ShowMNHandler;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WLSM.ShowMobilityHandler;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.version.VersionModel;
import com.cisco.nm.dice.pkgs.features.containment.dm.Component;
import com.cisco.nm.dice.pkgs.features.containment.dm.Containment;
import com.cisco.nm.dice.pkgs.features.containment.dm.Module;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.PortMode;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.ServicesConnectorIf;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.dice.transport.CliRequest;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.lib.cmdsvc.AuthException;
import com.cisco.nm.lib.cmdsvc.CmdSvc;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.ExceptionReceiverIf;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.ProgressIf;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;
import com.cisco.nm.xms.cliparser.IosVersion;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

/**
 * Serializable and restored through reinitializeTransients and postLoad; the transient fields are
 * looked up again from the device rather than saved.
 */
public class Services extends ModelController implements ShowRunResponseHandlerIf,Serializable,ModelChangeListener,ExceptionReceiverIf,ServicesConnectorIf {

	/**
	 * Copy of this model that generateDelivery and addMultipleVLANCLI diff against;
	 * initiatePopulatePartiallyPopulatedBlades also writes freshly read blades into its table.
	 */
	public transient Services _backup;
	/**
	 * init reads the IOS version from this model to set the CLI parser before the show-run request
	 * is queued.
	 */
	transient AbstractVersionModel _abstractVersionModel;
	private transient Containment _containment;
	private transient VlanModel _vModel;
	private transient InterfaceModel _iModel;
	/**
	 * Blade table, looked up either by slot alone or by slot plus service type.
	 */
	SvcModuleTable _serModTab;
	/**
	 * VLAN group id (Integer) to VlanGroup; validation keeps each VLAN in at most one group.
	 */
	private Hashtable _vlan_group;
	/**
	 * Starts as RP; accept switches it to CSM when the running config holds an "ip slb mode csm"
	 * line.
	 */
	private CSMMode _csmMode; 
	/**
	 * Set by accept when the running config holds "firewall multiple-vlan-interfaces";
	 * addMultipleVLANCLI compares it with the backup.
	 */
	private boolean _multiple_vlan;
	/**
	 * Number of outstanding initialization tasks; changeStateHandle moves the model to CONSTRUCTED
	 * when it drops back to zero.
	 */
	private int _stateHandle = 0;
	/**
	 * Filled by accept with distinct, non-empty names in the order they are first seen.
	 */
	private Vector/*(String)*/ _cryptoMaps; // list of crypto map names

	/**
	 * These keys serve both to match parsed commands in accept and to build outgoing commands in
	 * generateDelivery, so the two stay in step.
	 */
	static final String KEY_FIREWALL="firewall";
	static final String KEY_MULTIPLE_VLAN="multiple-vlan-interfaces";
	static final String KEY_VLANGROUP="vlan-group";
	static final String KEY_VLANGROUP_VALUE="VLAN-GROUP-NUMBER";
	static final String KEY_VLAN_RANGE="VLAN-RANGE";
	/**
	 * Class objects are cached here on first use through loadClass, in a lazy pattern repeated at
	 * each model lookup.
	 */
	static Class versionModelClass;
	static Class containmentClass;
	static Class interfaceModelClass;
	static Class vlanModelClass;

    public Services(){
    	_serModTab = new SvcModuleTable();
    	_vlan_group = new Hashtable();
    	_multiple_vlan = false;
    	_csmMode = CSMMode.RP; // default
		_cryptoMaps = new Vector();
    }
    
    public boolean areMultipleC6KMSFCFWSMAllowed(){
    	return _multiple_vlan;
    }
    
    public void setMultipleC6KMSFCFWSMAllowed(boolean m){
    	_multiple_vlan = m;
    }

    public CSMMode getCSMMode(){
    	return _csmMode;
    }
    
    /**
     * Collects the DAA keys of the blades that need a login session and returns them sorted as
     * strings. Returns null when there is no table or no such blade, never an empty array.
     */
    public String[] getDeviceIDs(){
    	Vector v = new Vector();
    	if (_serModTab == null){
    		return null;
    	}
    	if (_serModTab != null) {
    	  Enumeration keys = _serModTab.elements();
    	  if (keys != null) {
			 while(keys.hasMoreElements()) {
			   Blade value = (Blade)keys.nextElement();
			   if(value.isSessionNeeded()) {
			     v.add(value.getDAAKey());
			   }
    		}
    	}
    }
    
    if (v.size() == 0) return null;    
    
    	String[] idArr = new String[v.size()];
    	for (int i=0;i<v.size();i++){
    		idArr[i] = (String)v.elementAt(i); 
    	}
    	Arrays.sort(idArr);
    	return idArr;
    }

    public boolean isVGThere(int vgId){
    		// if vgId exist
    		if (getVGFromVGId(vgId) != null) return true;
    	return false;
    }
    
    public String writeConfig(ProgressIf progIf) throws DiceException{
    	String dispStr = new String("<HTML>");
		if (Descr.service) Log.println("Writing Config to memory");
    	Blade[] blades = getSvcBlades();
    	for (int i=0;i<blades.length;i++){
    		// Only blades that need a session and whose config has been fully read contribute;
    		// with none, the result is just "<HTML></HTML>".
    		if (blades[i].isSessionNeeded() && blades[i]._state == BladeState.FULLYPOPULATED){
    			dispStr += blades[i].writeConfig(progIf);
    		}
    	}
    	dispStr += "</HTML>";
    	return dispStr;
    }

    public Enumeration getCryptoMaps() {
		return _cryptoMaps.elements();
    }

	/**
	 * Checks run in order: the group must already exist, it must list at least one VLAN, each VLAN
	 * must pass the VLAN model's range check (which may throw), and VLAN 1 is refused. Finally, no
	 * VLAN may already be in any group. That last check includes the target group itself, so
	 * re-adding a member also fails. Example: adding 10 and 20 when 20 sits in group 3 throws with
	 * "20".
	 */
	public boolean validateaddVlanInVG(VlanGroup vg) throws DiceException{
		boolean error=false;
		String errorStr = "";
		if(!isVGThere(vg.getId()))
			throw new DiceException("VLAN group with the ID {0} does not exist.", new Integer(vg.getId())); 
		int[] vArr = vg.getVlans();
		if (vArr == null || vArr.length ==0)
			throw new DiceException("VLAN group with the ID {0} does not contain any VLANs.", new Integer(vg.getId())); 
		// do a range check
		for(int i=0;i<vArr.length;i++){
			_vModel.isVlanRangeValid(vArr[i]);
			if (vArr[i]==1)
        throw new DiceException("VLAN 1 cannot be selected as it cannot be a secure VLAN. Please select some other VLAN.");
		}
		// the vlans to be added must not be in any vlangroup yet
		for(int i=0;i<vArr.length;i++){
			if(isVlanInGroup(vArr[i])){
				error = true;
				errorStr += vArr[i] + ",";
			}
		}
		if(error)
			throw new DiceException("VLAN(s) {0} are present in other groups.", errorStr.substring(0, errorStr.length()-1));
		return true;
	}
	
	public boolean isMultipleVlanCommandAllowed() {
		// The version model must be constructed before its IOS version is read. A failed wait is
		// only logged, and the method goes on with whatever version is present.
		VersionModel vm = (VersionModel) _device.lookupModel( (versionModelClass == null) ? ( versionModelClass = loadClass( "com.cisco.nm.dice.pkgs.c6kmgr.dm.version.VersionModel" ) ) : versionModelClass );
		try {
			vm.waitForState(ModelState.CONSTRUCTED);
		}catch(Exception ex){
			Log.printStackTrace(ex);
		}

		IosVersion iosVer = vm.getIOSVersion();
		// Returns false for IOS 12.1(13) and for 12.2(14) with a suffix starting with "SX"; every
		// other version allows the command.
		if (iosVer._major == 12 && iosVer._minor == 1 && iosVer._minor2 == 13) {
			return false;
		} else if(iosVer._major == 12 && iosVer._minor == 2 && iosVer._minor2 == 14 && iosVer._suffix.startsWith("SX")) {
			return false;
		}
		return true;
		
	}

	/**
	 * The VLANs are added to the group already stored in the map, not to the passed object, so
	 * fields of vg other than its id and VLAN list are ignored.
	 */
	public void addVlanInVG(VlanGroup vg) throws DiceException{
		validateaddVlanInVG(vg);
		int[] vArr = vg.getVlans();
		VlanGroup dmVG = getVGFromVGId(vg.getId());
		for(int i=0;i<vArr.length;i++)
			dmVG.addVlan(vArr[i]);
		notifyChange();
	}
	
	/**
	 * Same checks as validateaddVlanInVG, except that a VLAN may already belong to this same
	 * group. getVGId returns -1 for a VLAN in no group, and such VLANs pass. Example: updating
	 * group 2 to 10 and 11, where 11 is in group 2 and 10 in group 5, fails with "10".
	 */
	public boolean validateupdateVlanGroup(VlanGroup vg) throws DiceException{
		boolean err = false;
		String errStr = "";
		if(!isVGThere(vg.getId())){
			throw new DiceException("VLAN group with the ID {0} does not exist.", new Integer(vg.getId())); 
		}
		int[] vArr = vg.getVlans();
		if (vArr == null || vArr.length ==0)
			throw new DiceException("VLAN group with the ID {0} does not contain any VLANs.", new Integer(vg.getId())); 
		// do a range check
		for(int i=0;i<vArr.length;i++){
			_vModel.isVlanRangeValid(vArr[i]);
			if (vArr[i]==1)
        throw new DiceException("VLAN 1 cannot be selected as it cannot be a secure VLAN. Please select some other VLAN.");
		}

		for(int i=0;i<vArr.length;i++){
			int dmVGId = getVGId(vArr[i]);
			if((dmVGId != -1)&&(dmVGId != vg.getId())){
				err = true;
				errStr += vArr[i]+",";
			}
		}
		if(err)
			throw new DiceException("VLAN(s) {0} are present in other groups.", errStr.substring(0, errStr.length()-1));
		return true;
	}
	
	public void updateVlanGroup(VlanGroup vg) throws DiceException{
		validateupdateVlanGroup(vg);
		// The passed object replaces the stored one, so the group then holds exactly vg's VLANs.
		_vlan_group.remove(new Integer(vg.getId()));
		_vlan_group.put(new Integer(vg.getId()), vg);
		notifyChange();
	}
	  
	/**
	 * The reverse of the update check: the id must be unused, and none of the VLANs may be in any
	 * existing group.
	 */
	public boolean validateaddVlanGroup(VlanGroup vg) throws DiceException{
    boolean err=false;
		String errStr = "";
		if(isVGThere(vg.getId())){
			throw new DiceException("VLAN Group with the ID {0} already exists.", new Integer(vg.getId()));
		}
		int[] vArr = vg.getVlans();
		if (vArr == null || vArr.length ==0)
			throw new DiceException("VLAN group with the ID {0} does not contain any VLANs.", new Integer(vg.getId())); 
		// do a range check
		for(int i=0;i<vArr.length;i++){
			_vModel.isVlanRangeValid(vArr[i]);
			if (vArr[i]==1)
        throw new DiceException("VLAN 1 cannot be selected as it cannot be a secure VLAN. Please select some other VLAN.");
		}
		// valid the vlan to be added should not exist in any other vlangroup
		for(int i=0;i<vArr.length;i++){
			if(isVlanInGroup(vArr[i])){
				err = true;
				errStr += vArr[i]+",";
			}
		}
		if(err)
			throw new DiceException("VLAN(s) {0} are present in other groups.", errStr.substring(0, errStr.length()-1));
		return true;
	}
	
	public void addVlanGroup(VlanGroup vg) throws DiceException{
    validateaddVlanGroup(vg);

		_vlan_group.put(new Integer(vg.getId()), vg);
		notifyChange();
	}

	/**
	 * The id must lie within VlanGroup's min/max range and must exist. After removal, every FWSM
	 * that had the group assigned is unassigned, so no firewall keeps pointing at a group that is
	 * gone.
	 */
	public void deleteVlanGroup(int vgId) throws DiceException{
		if((vgId<VlanGroup.getMinID())||(vgId>VlanGroup.getMaxID())){
			throw new DiceException("{0} is not a valid VLAN group ID. A group ID should be between {1} and {2}.", new Integer(vgId), new Integer(VlanGroup.getMinID()), new Integer(VlanGroup.getMaxID()));
		}
		if(isVGThere(vgId)){
			_vlan_group.remove(new Integer(vgId));
		}else{
			throw new DiceException("VLAN group with the ID {0} does not exist.", new Integer(vgId)); 
		}
		
		// check if this vlangroup is associated with any of the fwsm.
		Blade[] bArr = getSvcBlades(ServiceType.FWSM);
		// getSvcBlades(type) returns null when there is no blade of that type, hence this check.
		if(bArr != null){
			for(int i=0;i<bArr.length;i++){
				C6KFWSM fw = (C6KFWSM)bArr[i];
				if(fw.isGroupAssigned(vgId)){
					fw.unAssignVG(vgId);
				}
			}
		}
		notifyChange();
	}
	
	public boolean isVlanInGroup(int vlan){
		if (getVGFromVlan(vlan) == null){
			return false;
		}else{
			return true;
		}
	}
	
	/**
	 * Returns the lowest unused id from 1 up to 64999; for example, with groups 1, 2 and 4 it
	 * returns 3. When all of them are taken it returns 65001.
	 */
	public int getAvailableGrpId(){
		for(int i=1;i<65000;i++){
			if(getVGFromVGId(i) == null){
				return i;
			}
		}
		return (65000+1);
	}
	
	public VlanGroup getVGFromVGId(int vgId){
		return (VlanGroup)_vlan_group.get(new Integer(vgId));
	}

	/**
	 * Linear scan over all groups that returns the first group containing the VLAN. Hashtable
	 * order is unspecified, which is why validation keeps each VLAN in a single group.
	 */
	public VlanGroup getVGFromVlan(int vlan) {
		if (_vlan_group == null) return null;
		Enumeration keys;
		if ((keys = _vlan_group.keys()) == null) return null;
		if (keys != null) {
		  while (keys.hasMoreElements()){
	    	Integer key = (Integer) keys.nextElement();
  		  	if (key != null) {
 	    	    VlanGroup value = (VlanGroup)_vlan_group.get(key);			
			    if (value.isVlanThere(vlan)) return value;
    	    }
      }
		}
		return null;
	}

	/**
	 * Same scan as getVGFromVlan, but returns the group's key, or -1 when no group holds the VLAN.
	 */
	public int getVGId(int vlan) {
		if (_vlan_group == null) return -1;
		Enumeration keys;
		if ((keys = _vlan_group.keys()) == null) return -1;
		if (keys != null) {
		  while (keys.hasMoreElements()){
	    	Integer key = (Integer) keys.nextElement();
  		  	if (key != null) {
	    	    VlanGroup value = (VlanGroup) _vlan_group.get(key);
			    if (value.isVlanThere(vlan)) return key.intValue();
    	    }
      }
		}
		return -1;
	}


	
	/**
	 * Returns blades of one service type, sorted by Blade's natural ordering. Unlike the
	 * no-argument overload, it returns null rather than an empty array when nothing matches.
	 */
	public Blade[] getSvcBlades(ServiceType svcType){
		Vector v = new Vector();
		if (_serModTab == null){
			return null;
		}
		if (_serModTab != null) {
			Enumeration keys;
				if ((keys = _serModTab.elements()) != null) {
				 while(keys.hasMoreElements()) {
					Blade value = (Blade)keys.nextElement();
					if(value.getSvcType().equals(svcType)){
						v.add(value);
					}
				}
			}
		}

	if (v.size() == 0) return null;

		
		Blade[] bArr = new Blade[v.size()];
		for (int i=0;i<v.size();i++){
			bArr[i] = (Blade)v.elementAt(i); 
		}
		// Arrays.sort on objects uses their Comparable ordering, so Blade's compareTo decides the
		// order callers see.
		Arrays.sort(bArr);
		return bArr;
	}
	
	public VlanGroup[] getVlanGroups(){
		return (VlanGroup[])_vlan_group.values().toArray(new VlanGroup[0]);
	}

	/**
	 * All blades, sorted. It does not return null for an empty table unless the table's toArray
	 * does, and several callers loop over the result without a null check.
	 */
	public Blade[] getSvcBlades(){
		Object[] obj = _serModTab.toArray();
		if (obj == null) return null;
		Blade[] b = new Blade[obj.length];
		for (int i=0;i<obj.length;i++){
			b[i] = (Blade)obj[i];
		}
		Arrays.sort(b);
		return b;
	}

	public Blade getSvcBlade(int slotNo,ServiceType svcType){
		Blade b = _serModTab.getBlade(slotNo,svcType);
		return b;
	}

	/**
	 * Looks up a blade by the module's slot. If none exists yet, ServiceMapper supplies the blades
	 * the module hosts; each is stored, and those needing a session fetch their config at once.
	 * The returned value is the result of the first lookup, so for a newly mapped module it is
	 * null; scan does not use it.
	 */
	private Blade getSvcBlade(Module m){
		Blade b = _serModTab.getBlade(m._slotNumber);
		if (b != null) return b;

		Blade[] bArr = ServiceMapper.getSpecificBlade(m,this);
		if (bArr != null){
			for(int i=0;i<bArr.length;i++){
				_serModTab.putBlade(bArr[i]);
				if (bArr[i].isSessionNeeded()) bArr[i].getBladeConfig();
			}
		}
		return b;
	}
	
    /**
     * Debug dump, printed by changeStateHandle when the counter reaches zero with service logging
     * on.
     */
    public void toPrint() {
		if (Descr.service) Log.println("Services Data Model");
		if (Descr.service) Log.println("-------------------");
		if (Descr.service) Log.println("_multiple_vlan       "+_multiple_vlan);
		if (Descr.service) Log.println("_csmMode             "+_csmMode);
		if (Descr.service) Log.println("_vlan_group          ");
    	printVlanGroup();
		if (Descr.service) Log.println("_serModTab           ");
		if (Descr.service) Log.println(" Crypto Maps: "+_cryptoMaps);
		printBlade();
	}
    
	public void printVlanGroup(){
		if (_vlan_group == null) return;
		Enumeration keys;
		if ((keys = _vlan_group.keys()) == null) return;

		 if (keys != null) {
    	while (keys.hasMoreElements()){
      	Integer key = (Integer) keys.nextElement();
      	if (key != null) {
       	 VlanGroup value = (VlanGroup)_vlan_group.get(key);
			 value.toPrint();
      	}
      }
		}
		
	}
	
    public void printBlade(){
		if (_serModTab != null) {
			Enumeration keys;
				if ((keys = _serModTab.elements()) != null) {
				 while(keys.hasMoreElements()) {
					Blade value = (Blade)keys.nextElement();
					value.toPrint();
				}
			}
		}
	}

	protected int nofInitialRequests() {
          return 1;
       }

	/**
	 * Order matters here. The counter is raised first so the model cannot reach CONSTRUCTED before
	 * the running config has been parsed. Next the containment model is awaited and scanned to
	 * create the blades, postInit runs on each blade, and this model becomes the services
	 * connector of the interface and VLAN models. The method then registers for their changes and
	 * finally queues the requests whose replies reach accept or receive.
	 */
	public void init() throws Exception {
		if (Descr.service) Log.println("Initializing the Services Data Model");
		
		_containment = (Containment)_device.lookupModel((containmentClass == null) ? (containmentClass = loadClass("com.cisco.nm.dice.pkgs.features.containment.dm.Containment")) : containmentClass);
		// Balanced by the decrement at the end of accept, or in receive if the request fails.
		changeStateHandle(true);

		if (Descr.service) Log.println("Waiting for Containment data model to be completed.");
		_containment.waitForState(ModelState.CONSTRUCTED);
		_device._dc.getConfTCliContext();
		if (Descr.service) Log.println("Waiting for Containment data model DONE.");


		if (Descr.service) Log.println("Begining to scan Containment data model.");
		scan(_containment);
		if (Descr.service) Log.println("Scan Containment data model DONE");

		Blade[] blades = getSvcBlades();
		if (Descr.service) Log.println("Caling postInits for all Service Blades");
		// The blade loop assumes getSvcBlades returned an array.
		for (int i=0;i<blades.length;i++){
			blades[i].postInit();
		}
		if (Descr.service) Log.println("Caling postInits for all Service Blades DONE");

		 if (Descr.service) Log.println("Waiting for VlanModel data model to be completed.");
		_iModel = (InterfaceModel)_device.lookupModel((interfaceModelClass == null) ? (interfaceModelClass = loadClass("com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel")) : interfaceModelClass);
		_iModel.setServicesConnector(this);
		
		_vModel = (VlanModel)_device.lookupModel((vlanModelClass == null) ? (vlanModelClass = loadClass("com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel")) : vlanModelClass);
		_vModel.setServicesConnector(this);

        Containment containment = (Containment)_device.lookupModel((containmentClass == null) ? (containmentClass = loadClass("com.cisco.nm.dice.pkgs.features.containment.dm.Containment")) : containmentClass);
		_vModel.waitForState(ModelState.CONSTRUCTED);
		_vModel.addChangeListener(this); 
		containment.addChangeListener(this);
		
		if (Descr.service) Log.println("Waiting for VlanModel data model DONE.");
		if (Descr.service) Log.println("Queing show run request");

		Blade[] bs = getSvcBlades(ServiceType.WLSM);
		if(bs != null) {
			// The mobility status, AP and MN show commands are sent only for the first WLSM in
			// sorted order, each with its own reply handler bound to that blade.
			C6KWLSM wlsm = (C6KWLSM) bs[0];
			_device._dc.enqRequest(new CliRequest(this, "show mobility status | incl LCP", 300).setHandler(new ShowMobilityHandler(wlsm)).setCliContext(_device._dc.getEnabledCliContext()));
			_device._dc.enqRequest(new CliRequest(this, "show mobility ap", 300).setHandler(new ShowAPHandler(wlsm)).setCliContext(_device._dc.getEnabledCliContext()));
			_device._dc.enqRequest(new CliRequest(this, "show mobility mn", 300).setHandler(new ShowMNHandler(wlsm)).setCliContext(_device._dc.getEnabledCliContext()));
		}

		// The parser must know the IOS version before the show-run reply is parsed into CmdValues.
		_device._dc.getCliContext().setCliParserInfo(_abstractVersionModel.getIosVersion());
		// This object is both requester and handler, so the parsed lines arrive in accept and
		// failures in receive.
		_device._dc.enqRequest(new ShowRunRequest(this, 300, this));

	}

	/**
	 * Called for changes in the VLAN or containment model; it tells every blade to notify its own
	 * listeners.
	 */
	public void modelChange(ModelController mc){
		Blade[] bArr = getSvcBlades();
		for(int i=0;i<bArr.length;i++){
			bArr[i].notifyChange();
		}
	}
	
	/**
	 * Depth-first walk over the containment tree that creates blades for modules. A supervisor
	 * module whose description does not end in "active)" (case-insensitive) is skipped along with
	 * its whole subtree, because the return comes before the recursion.
	 */
	private void scan(Component co){
		if (Descr.service) Log.println("Scanning component");
		if (co == null) return;
		if (co instanceof Module){
			Module m = (Module) co;
			// skip supervisor modules that are not the active one
			if ((m._descr.toLowerCase().indexOf("supervisor") >= 0) && (m._model.toLowerCase().indexOf("sup")) >= 0) {
				if (!m._descr.toLowerCase().endsWith("active)")){ return; }
			}
			getSvcBlade(m);
		}
		if (co._subComponents == null) return;
		for(int i=0;i<co._subComponents.length;i++){
			scan(co._subComponents[i]);
		}
	}
	
	private void scan(Containment cm) {
		if (Descr.service) Log.println("Scanning root containment");
		scan(cm._root);
	}
	
	/**
	 * Synchronized so two callers cannot create the same group twice. Returns null when the
	 * VlanGroup constructor throws DiceException for the id, and accept then drops that line.
	 */
	private synchronized VlanGroup getOrCreateVG(int key){
		try {
			Object o = _vlan_group.get(new Integer(key));
			if (o != null) return (VlanGroup)o;
			VlanGroup v = new VlanGroup(key);
			_vlan_group.put(new Integer(key), v);
			return v;
		}catch(DiceException de) {
			return null;
		}
	}

    /**
     * Reads parsed running-config commands until read returns null. Each command goes to the first
     * branch it matches, and unmatched commands are ignored. Branch order matters: "firewall
     * module N vlan-group G" also carries the vlan-group key, so the module branch must come
     * before the plain vlan-group definition branch, or an assignment would be read as a group
     * definition.
     */
    public void accept(CmdValuesStream cvs) throws Exception {
	    for(;;) {
	            CmdValues cv = cvs.read();
	            if(cv == null) break;

				if (cv.getCmdName().equals(KEY_FIREWALL) && cv.containsKey(KEY_MULTIPLE_VLAN)){
					_multiple_vlan = true; //enable the multiple VLAN properties
					continue;
				}

				if (cv.getCmdName().equals("ip") && cv.containsKey("slb") && cv.containsKey("mode") && cv.containsKey("MODE")){
					// Only the value "csm" changes the mode; any other MODE value leaves the
					// default RP.
					if (cv.getValue("MODE").compareTo("csm")== 0)
						_csmMode= CSMMode.CSM;
					continue;
				}
				
				// Collect the Firewall blades and their assigned vlan-groups
				if (cv.getCmdName().equals(KEY_FIREWALL)&& cv.containsKey("module") && cv.containsKey(KEY_VLANGROUP)){
					// parseInt throws NumberFormatException on a non-numeric module number, which
					// ends parsing; the counter decrement at the end is then not reached.
					Blade b = getSvcBlade(Integer.parseInt(cv.getValue("MODULE-NUMBER")),ServiceType.FWSM);
					if (b != null && b instanceof C6KFWSM){
						((C6KFWSM)b)._vlan_group.add(cv.getValue("VLAN-GROUP-NUMBER"));
					}
					continue;
				}
				// collect the CSM's
				if (cv.getCmdName().equals("module") && cv.containsKey("ContentSwitchingModule")  && cv.containsKey("MODULE-NUMBER") ){
					Blade b = getSvcBlade(Integer.parseInt(cv.getValue("MODULE-NUMBER")),ServiceType.CSM);
					if (b != null && b instanceof C6KCSM){
						((C6KCSM)b).parse(cv);
					}
					continue;
				}

				// collect vlan-groups
				if (cv.getCmdName().equals(KEY_FIREWALL)  && cv.containsKey(KEY_VLANGROUP)){
					// The first line for an id creates the group; each further line with the same
					// id appends another range string.
					VlanGroup v = getOrCreateVG(Integer.parseInt(cv.getValue(KEY_VLANGROUP_VALUE)));
					if (v != null) {

					v._v_ranges.add(cv.getValue("VLAN-RANGE"));
					}
					continue;
				}
				
				if (cv.getCmdName().equals("ssl-proxy")  && cv.containsKey("module") && cv.containsKey("allowed-vlan")){
					Blade b = getSvcBlade(Integer.parseInt(cv.getValue("MODULE-NUMBER")),ServiceType.SSL);
					if (b != null && b instanceof C6KSSL){
						String tmp = cv.getValue("ALLOWED-VLAN");
						if(tmp != null){
							((C6KSSL)b).setAllowedVlans(tmp);
						}
					}
					continue;
				}

				
				if (cv.getCmdName().equals("crypto") && cv.containsKey("MapName")){
					String map = cv.getValue("MapName");
					// Skips null, empty and already recorded names, so the vector keeps unique
					// names in first-seen order.
					if (map != null && map.length() != 0 && _cryptoMaps.contains(map) == false) {
						_cryptoMaps.add(map);
					}
					continue;
				}

				if (cv.getCmdName().equals("wlan") && cv.containsKey("module") && cv.containsKey("allowed-vlan")){
					Blade b = getSvcBlade(Integer.parseInt(cv.getValue("MODULE-NUMBER")),ServiceType.WLSM);
					if (b != null && b instanceof C6KWLSM){
						String tmp = cv.getValue("ALLOWED-VLAN");
						if(tmp != null){
							((C6KWLSM)b).setAllowedVlans(tmp);
						}
					}
					continue;
				}

				
				if (cv.getCmdName().equals("webvpn") && cv.containsKey("module") && cv.containsKey("allowed-vlan")){
					Blade b = getSvcBlade(Integer.parseInt(cv.getValue("MODULE-NUMBER")),ServiceType.WEBVPN);
					if (b != null && b instanceof C6KWebVPN){
						String tmp = cv.getValue("ALLOWED-VLAN");
						if(tmp != null){
							((C6KWebVPN)b).setAllowedVlans(tmp);
						}
					}
					continue;	
				}

			} // end of for loop
			
			if (Descr.service) Log.println("running config parsed.");
			// Releases the hold taken in init, so the model can now become CONSTRUCTED.
			changeStateHandle(false);
		}

        /**
         * Failure callback for the queued requests. Authentication failures also show a dialog,
         * and the counter is still decremented so the model does not wait forever.
         */
        public void receive(Exception ex)  {
			if (ex instanceof AuthException) {
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.INFORMATION,null,"Device Credential Warning","" + ex.getMessage() + ". You will not be able to access Device Details");
			}
            ex.printStackTrace();
            changeStateHandle(false);
        }

    /**
     * Counter of pending work. An increment always counts up; a decrement is ignored at zero. When
     * a decrement reaches zero the state is set to CONSTRUCTED unless it already is. Example: init
     * takes it to 1 and accept brings it back to 0, which triggers CONSTRUCTED; a second decrement
     * then leaves it at 0. Returns the new count.
     */
    public synchronized int changeStateHandle(boolean increment) {
		if (Descr.service) Log.println("State Handle: " + _stateHandle + " Increment: " + increment);
		if (increment) return ++_stateHandle;
		if (_stateHandle > 0) {
			if (--_stateHandle == 0) {
				if (getState() != ModelState.CONSTRUCTED ){
					if (Descr.service) Log.println("Services going to populated state now");
					changeState(ModelState.CONSTRUCTED);
				}
				if (Descr.service) toPrint();
			}
		}
		return _stateHandle;
		}
	
	/**
	 * Returns null for null or empty input. Ids with no blade, or whose blade needs no session,
	 * are dropped, so the result can be an empty array.
	 */
	public Blade[] getBladesWithLogin(String[] devId){
		Vector v = new Vector();
		if (devId == null || devId.length == 0){
			return null;
		}else{
			for(int i=0;i<devId.length;i++){
				Blade b = getBladeWithId(devId[i]);
				if(b!= null && b.isSessionNeeded()){
					v.add(b);
				}
			}
			Blade[] bArr = (Blade[])v.toArray(new Blade[0]);
			return bArr;
		}
	}

	public Blade getBladeWithId(String devId){
			Blade[] blades = getSvcBlades();
		for (int i=0;i<blades.length;i++){
			// Matches on the blade's unique-id DAA key, the same key getDeviceIDs reports.
			if (blades[i]._uniqueID.getDAAKey().equals(devId)){
				return blades[i];
			}
		}
		return null;
	}

	public boolean isServiceModule(String devId){
			Blade[] blades = getSvcBlades();
		for (int i=0;i<blades.length;i++){
			if (blades[i]._uniqueID.getDAAKey().equals(devId)){
				return true;
			}
		}
		return false;
	}

	/**
	 * Selection sort in place by slot number, which also returns the same array. Example: ids a, b
	 * and c on slots 5, 3 and 1 become c, b, a. An id at position i with no blade is left in
	 * place. When a later id has no blade, the inner scan stops and that id is swapped to position
	 * i.
	 */
	public String[] sortDevIDs(String[] devArr) {
		if (Descr.service) Log.println("Before Sorting");
		if (devArr == null) return null;
		for(int i=0;i<devArr.length;i++){
			if (Descr.service) Log.println("devArr["+i+"]="+devArr[i]);
		}
		if (devArr.length == 0 || devArr.length == 1){ return devArr;}
		int min = 0;
		Blade bi;
		Blade bj;
		int minSlot = 0;
		for(int i=0;i<devArr.length;i++){
			min = i;
			bi = this.getBladeWithId(devArr[i]);
			if (bi == null) continue;
			minSlot = bi.getSlotNumber();
			for(int j=i+1;j<devArr.length;j++){
				bj = this.getBladeWithId(devArr[j]);
				if (bj == null) {min = j; break;}
				if (bj.getSlotNumber() < minSlot){
					min = j;
					minSlot = bj.getSlotNumber();
				}
			}
			String tmp;
			tmp = devArr[min];
			devArr[min] = devArr[i];
			devArr[i] = tmp;
		}
		if (Descr.service) Log.println("After Sorting");
		for(int i=0;i<devArr.length;i++){
			if (Descr.service) Log.println("devArr["+i+"]="+devArr[i]);
		}
		return devArr;
	}

	public int getVerificationSteps(String serialNo) {
			return 5;
	}

	public boolean checkCredential(String devId,ProgressIf progIf) throws Exception {
		if (Descr.service) Log.println("Testing Credentials for "+devId);
		// The credential test runs on a command service replicated from the enabled CLI context.
		// Only the first blade whose DAA key matches is tested, and the result is false when none
		// matches.
		CmdSvc cmdSvc = _device._dc.getEnabledCliContext().getCmdSvc().replicate();
		Blade[] blades = getSvcBlades();
		for (int i=0;i<blades.length;i++){
			if (blades[i]._uniqueID.getDAAKey().equals(devId)){
				return blades[i].checkCredential(cmdSvc,progIf);
			}
		}
		return false;
	}

	/**
	 * Blocking form: starts the population, then waits until the device's request queue has
	 * drained.
	 */
	public void populatePartiallyPopulatedBlades(Blade[] blades,ProgressIf progIf){
		initiatePopulatePartiallyPopulatedBlades(blades,progIf);
		_device._dc.waitForEmptyQueue();
	}

	/**
	 * Reads the full config of each partially populated blade, with progress sized at four steps.
	 * If the device never finishes construction, it logs and returns before touching the counter.
	 * The first blade that needs work switches the model to CONSTRUCTING.
	 */
	public void initiatePopulatePartiallyPopulatedBlades(Blade[] blades,ProgressIf progIf){
		if(blades == null || blades.length == 0) return;
		boolean start = false;
		progIf.init(4L);
		try {
				_device.waitForConstruction(); // waiting for device to be in constructed state
		} catch (Exception e){
			Log.printStackTrace(e);
			return;
		}

		changeStateHandle(true);

		for(int i=0;i<blades.length;i++){
		 if (blades[i]._state == BladeState.PARTIALLYPOPULATED){
		 	if(!start){
		 		changeState(ModelState.CONSTRUCTING);
		 		start = true;
		 	}
		 	progIf.info("Populating module "+blades[i].getBladeName());
		 	blades[i].getBladeConfig();
		 	progIf.info("Restoring Backup "+blades[i].getBladeName());
		 	// A blade that became fully populated is deep-cloned into the backup, taking non-blade
		 	// fields from the previous backup entry. Later deltas then treat the freshly read
		 	// config as the starting point rather than as user edits.
		 	if (blades[i]._state == BladeState.FULLYPOPULATED){
			 	try {
			 			Blade backupBlade = (Blade)Cloner.deepClone(blades[i]);
			 			Blade oldBackup = _backup._serModTab.getBlade(backupBlade.getSlotNumber(),backupBlade.getSvcType());
			 			backupBlade.resetNonBladeVar(oldBackup);
			 			_backup._serModTab.putBlade(backupBlade);
			 	} catch (Exception e){
			 		Log.printStackTrace(e);
			 	}
		 	}
		 }
		}

		// This decrement pairs with the increment above and can return the model to CONSTRUCTED.
		changeStateHandle(false);

		try {
				// postInit runs on every passed blade, not only on those populated here; an
				// exception stops the loop and is only logged.
				for(int i=0;i<blades.length;i++){
					if (Descr.service) Log.println("Calling postInit for "+blades[i].getBladeName());
					blades[i].postInit();
				}
		} catch (Exception ex){
			Log.printStackTrace(ex);
		}
		return;
	}


	/**
	 * DAA keys of blades whose config is still only partly read; returns an empty array when there
	 * are none.
	 */
	public String[] getPartiallyPopulatedBlades() {
		Vector v = new Vector();
		Blade[] blades = getSvcBlades();
		for (int i=0;i<blades.length;i++){
			if (blades[i]._state == BladeState.PARTIALLYPOPULATED){
				v.add(blades[i]._uniqueID.getDAAKey());
			}
		}
		return (String[])v.toArray(new String[0]);
	}

	protected void reinitializeTransients(ModelController original)
	throws Exception {
			// The transient model references are looked up again. Each blade is then matched to
			// the original's blade by slot and service type, or given null when there is no
			// original or no match.
			_vModel = (VlanModel)_device.lookupModel((vlanModelClass == null) ? (vlanModelClass = loadClass("com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel")) : vlanModelClass);
			_iModel = (InterfaceModel)_device.lookupModel((interfaceModelClass == null) ? (interfaceModelClass = loadClass("com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel")) : interfaceModelClass);
			Blade[] blades = getSvcBlades();
			Services old = (Services)original;
			for (int i=0;i<blades.length;i++){
				blades[i].reinitializeTransients((old != null?old.getSvcBlade(blades[i].getSlotNumber(),blades[i].getSvcType()):null),this);
			}
	}

	protected void postLoad() throws Exception {
		super.postLoad();
			// Reconnects this model to the interface and VLAN models. Each blade's back reference
			// is set before its postLoad runs.
			_iModel.setServicesConnector(this);
			_vModel.setServicesConnector(this);
			_iModel.setServicesConnector(this);
			_vModel.setServicesConnector(this);

			if(Descr.service) Log.println("******Doing service postLoad");
			Blade[] blades = getSvcBlades();
			for (int i=0;i<blades.length;i++){
				Blade blade = blades[i];
				blade._svc = this;
				blade.postLoad();
			}
			if(Descr.service) Log.println("******Doing service postLoad - DONE");
		}

	/**
		 * @return the firewall multiple-vlan-interfaces command, negated when
		 * the setting was turned off, or null if the setting is unchanged
		 */
	public CmdValues addMultipleVLANCLI(){
			CmdValues cmd = null;
			// Reads the backup's flag, so a backup must be set before this is called.
			if(_multiple_vlan != _backup._multiple_vlan){
					cmd = new CmdValues(KEY_FIREWALL);
					cmd.addValue(KEY_MULTIPLE_VLAN,KEY_MULTIPLE_VLAN);
					if(!_multiple_vlan){
			/* no firewall multiple-vlan-interfaces*/
							cmd.setAction(2);
					}
			}
	return cmd;
	}
	
	/**
	 * Builds the CLI delta in a fixed order: whole removed groups are negated first, then VLANs
	 * removed from kept groups, then VLANs added to kept groups, then new groups, and finally each
	 * blade's own delta. Removals come before additions, as the existing notes require.
	 */
	protected void generateDelivery(){
			ConfigValues msfcValues = _device._dc.getConfTCliContext().getDelivery();
			int vgId;
			Integer key;

      if (Descr.service) Log.println("Generating delete for deleted vlangroups");
			/** vlangroup : delete should be prior to add */
			Hashtable temp = new Hashtable();
			temp.putAll(_backup._vlan_group);
			Set deletedVlans = temp.keySet();
			// Set difference of backup ids minus current ids. For example, backup {1, 2} and
			// current {2, 3} give deleted {1}; the later add phase gives {3}.
			deletedVlans.removeAll(this._vlan_group.keySet());
			Iterator ite = deletedVlans.iterator();
			while(ite.hasNext()){
				VlanGroup tmpVG = (VlanGroup) _backup._vlan_group.get((Integer)ite.next());
				vgId = tmpVG._vg_Id;
				CmdValues cmd = new CmdValues(KEY_FIREWALL);
				cmd.addValue(KEY_VLANGROUP, KEY_VLANGROUP);
				cmd.addValue(KEY_VLANGROUP_VALUE, String.valueOf(vgId) );
				// The range value is the string form of the group's range list, taken from the
				// backup copy.
				cmd.addValue(KEY_VLAN_RANGE, tmpVG._v_ranges.toString());
				// Action 2 marks the command as negated, the same value addMultipleVLANCLI uses
				// for its "no" form.
				cmd.setAction(2);
				msfcValues.addCmdValues(cmd);
			}
      if (Descr.service) Log.println("Generating delete for deleted vlangroups DONE");

      if (Descr.service) Log.println("Generating delete for deleted vlans in an vlangroup");
			Enumeration enumeration = _vlan_group.keys();
			while(enumeration.hasMoreElements()){
				key = (Integer)enumeration.nextElement();
				VlanGroup vg = (VlanGroup)_vlan_group.get(key);
				VlanGroup bkvg = (VlanGroup)_backup._vlan_group.get(key);
				// Groups present on only one side were already handled by the whole-group phases,
				// so only ids present in both are compared here.
				if(bkvg==null || vg==null) continue;
				// Groups whose range lists are equal produce no commands.
				if(!vg._v_ranges.equals(bkvg._v_ranges))
					vg.generateDelete(msfcValues,bkvg);
			}
      if (Descr.service) Log.println("Generating delete for deleted vlans in an vlangroup DONE");

      if (Descr.service) Log.println("Generating add for added vlans in an vlangroup");
			enumeration = _vlan_group.keys();
			while(enumeration.hasMoreElements()){
				key = (Integer)enumeration.nextElement();
				VlanGroup vg = (VlanGroup)_vlan_group.get(key);
				VlanGroup bkvg = (VlanGroup)_backup._vlan_group.get(key);
				if(bkvg==null || vg==null) continue;
				if(!vg._v_ranges.equals(bkvg._v_ranges))
					vg.generateAdd(msfcValues,bkvg);
			}
      if (Descr.service) Log.println("Generating add for added vlans in an vlangroup DONE");

      if (Descr.service) Log.println("Generating add for added vlangroups");
			/** vlangroup : add should be after delete */

			temp = new Hashtable();
			temp.putAll(_vlan_group);
			Set addedVlans = temp.keySet();
			addedVlans.removeAll(_backup._vlan_group.keySet());
			ite = addedVlans.iterator();
			while(ite.hasNext()){
				VlanGroup tmpVG = (VlanGroup) _vlan_group.get((Integer)ite.next());
				vgId = tmpVG._vg_Id;
				CmdValues cmd = new CmdValues(KEY_FIREWALL);
				cmd.addValue(KEY_VLANGROUP, KEY_VLANGROUP);
				cmd.addValue(KEY_VLANGROUP_VALUE, String.valueOf(vgId) );
				cmd.addValue(KEY_VLAN_RANGE, tmpVG._v_ranges.toString());
				msfcValues.addCmdValues(cmd);
			}
      if (Descr.service) Log.println("Generating add for added vlangroups DONE");

      if (Descr.service) Log.println("Generating delta for Service Blades");
			Blade[] blades = getSvcBlades();
        	// Blade deltas need a backup to compare against; without one this phase is skipped.
        	if(_backup == null) return;

			for (int i=0;i<blades.length;i++){
				// A blade with no backup counterpart, such as a newly found module, passes null to
				// its generateDelivery.
				Blade backupBlade = _backup.getSvcBlade(blades[i].getSlotNumber(),blades[i].getSvcType());
				blades[i].generateDelivery(backupBlade);
			}
      if (Descr.service) Log.println("Generating delta for Service Blades DONE");
	}

	
	/**
	 *This function returns the array of vlans assigned on Service Modules
	 * @return int[]
	 */	
	public int[] getAllSvcBladeVlans() {
		// Merges the assigned VLANs of every non-MSFC blade. Returns null when there are no blades
		// at all, but otherwise the set's array, which can be empty.
		IntSet allVlans = new IntSet();
		Blade[] serviceModules = getSvcBlades();
        if (serviceModules == null || serviceModules.length == 0) return null;
        int[] vlans;
        
        for (int count = 0; count < serviceModules.length; count++) {
			if(serviceModules[count].getSvcType() != ServiceType.MSFC) {
				vlans = serviceModules[count].getAllAssignedVlans();
				if (vlans != null && vlans.length != 0){
					allVlans.add(vlans);
				}
			}
        }
        return allVlans.toArray();
	}

	
	/**
	 *This function returns the array of vlans assigned on Service
	 *Modules that exist in the VLAN model
	 */	
	public int[] getAllExistingSvcBladeVlans() {
		IntSet allVlans = new IntSet();
		Blade[] serviceModules = getSvcBlades();
        if (serviceModules == null || serviceModules.length == 0) return null;
        int[] vlans;
        
        for (int count = 0; count < serviceModules.length; count++) {
        	/**
        	 * Device wide vlans are assigned to the MSFC. so made to ignore
        	 * MSFC
        	 */
			if(serviceModules[count].getSvcType() != ServiceType.MSFC) {
				vlans = serviceModules[count].getAllAssignedVlans();
				if (vlans != null && vlans.length != 0){
					for(int count1=0; count1 < vlans.length; count1++) {
						// Only VLANs the VLAN model reports as existing are kept.
						if(_vModel.isVlanExists(vlans[count1])) {
							allVlans.add(vlans[count1]);
						}
					}
				}
			}
        }
        return allVlans.toArray();
	}
	
	
	/**
	 *This function returns if the vlan in consideration is assigned to
	 *any of the Service Modules available in device
	 * pass:
	 * 		- vlan
	 */
	
	public boolean isVlanDefinedOnServiceModule(int vlan) {
		// Returns true as soon as one non-MSFC blade carries the VLAN.
		Blade[] serviceModules = getSvcBlades();
		if (serviceModules == null || serviceModules.length == 0)
			return false;
		int[] vlans;

		for (int count = 0; count < serviceModules.length; count++) {
			// Device wide vlans are assigned to the MSFC. so made to
			// ignore MSFC
			if (serviceModules[count].getSvcType() != ServiceType.MSFC) {
				vlans = serviceModules[count].getAllAssignedVlans();
				if ((vlans != null && vlans.length > 0)
						&& (VLANConnInfo.isVlanPresent(vlan, vlans))) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Same matching as isVlanDefinedOnServiceModule, but collects every matching blade in sorted
	 * order; returns null when there are none.
	 */
	public Blade[] getServiceModulesOnVlan(int vlan) {
		Vector moduleList = new Vector();
		Blade[] serviceModules = getSvcBlades();
		if (serviceModules == null || serviceModules.length == 0)
			return null;
		int[] vlans;

		for (int count = 0; count < serviceModules.length; count++) {
			if (serviceModules[count].getSvcType() != ServiceType.MSFC) {
				vlans = serviceModules[count].getAllAssignedVlans();
				if ((vlans != null && vlans.length > 0)
						&& (VLANConnInfo.isVlanPresent(vlan, vlans))) {
					moduleList.addElement((Object) serviceModules[count]);
				}
			}
		}
		if(moduleList.size() == 0) return null;

		Blade[] retVal = new Blade[moduleList.size()];
		moduleList.copyInto(retVal);
		return retVal;
	}

	/**
	 * Asks every blade, MSFC included, and sorts what they throw into one aggregate error and one
	 * aggregate warning. Each inter-VLAN link that uses this VLAN adds a warning naming its two
	 * modules. Errors are thrown before warnings, so warnings surface only when no blade raised an
	 * error. With no blades it returns at once and the links are not checked.
	 */
	public void shouldVlanHaveNoPorts(int vlan)throws DiceException, DiceWarning {
		DiceException aggrException = new DiceException();
		DiceWarning aggrWarning = new DiceWarning();
		Blade[] serviceModules = getSvcBlades();
		if (serviceModules == null || serviceModules.length == 0)
			return;

		for (int count = 0; count < serviceModules.length; count++) {
			try {
				serviceModules[count].shouldVlanHaveNoPorts(vlan);
			} catch (DiceWarning warnEx) {
				aggrWarning.add(warnEx);
			} catch (DiceException ex) {
				aggrException.add(ex);
			}
		}
		/**
		 * Now scan through the inetrvlan routing links to identify
		 * this vlan. if we have VLAN used as interconnect link then
		 * be very clear to user
		 */
		VLANConnInfo connInfo = new VLANConnInfo(this);
		VLANLink links[] = connInfo.getVLANLinks();
		if (links == null || links.length == 0) {
		} else {
			for (int count = 0; count < links.length; count++) {
				if (links[count].getVLAN() == vlan) {
					DiceException linkWarning = new DiceWarning(
																						 "VLAN {0} is used to connect {1} and {2}",
																						 Integer.toString(vlan),
																						 links[count].getFirstModule().getBladeName(),
																						 links[count].getSecondModule().getBladeName());
					aggrWarning.add(linkWarning);
				}
			}
		}

		Exception[] exceptions = aggrException.getSubExceptions();
		if (exceptions != null && exceptions.length != 0) {
			throw aggrException;
		}

		exceptions = aggrWarning.getSubExceptions();
		if (exceptions != null && exceptions.length != 0) {
			throw aggrWarning;
		}
		return;
	}
	
	/**
	 * MSFC is skipped in the per-blade check. If any other blade carries the VLAN, a warning lists
	 * those blades joined by ", "; for example, blades A and B give "VLAN 10 is assigned to A, B".
	 * Errors still take precedence over warnings.
	 */
	public void isVlanDeletable(int vlan)throws DiceException, DiceWarning {
		DiceException aggrException = new DiceException();
		DiceWarning aggrWarning = new DiceWarning();
		Blade[] serviceModules = getSvcBlades();
		if (serviceModules == null || serviceModules.length == 0) return;

		for (int count = 0; count < serviceModules.length; count++) {
			try {
				if (serviceModules[count].getSvcType() != ServiceType.MSFC) {
					serviceModules[count].isVlanDeletable(vlan);
				}
			} catch (DiceWarning warnEx) {
				aggrWarning.add(warnEx);
			} catch (DiceException ex) {
				aggrException.add(ex);
			}
		}
		boolean isDefined = isVlanDefinedOnServiceModule(vlan);
		if (isDefined) {
			Blade[] blades = getServiceModulesOnVlan(vlan);
			StringBuffer bladeBuffer = new StringBuffer();
			if (blades != null) {
				for (int count = 0; count < blades.length; count++) {
					if (count == blades.length - 1) {
						bladeBuffer.append(blades[count].getBladeName());
					} else {
						bladeBuffer.append(blades[count].getBladeName() + ", ");
					}
				}
			}
			DiceWarning bladeWarning = new DiceWarning("VLAN {0} is assigned to {1}",Integer.toString(vlan),bladeBuffer.toString());
			aggrWarning.add(bladeWarning);
		}
		Exception[] exceptions = aggrException.getSubExceptions();
		if (exceptions != null && exceptions.length != 0) {
			throw aggrException;
		}

		exceptions = aggrWarning.getSubExceptions();
		if (exceptions != null && exceptions.length != 0) {
			throw aggrWarning;
		}
		return;
	}

	/**
	 * Same aggregation as shouldVlanHaveNoPorts, applied to every blade including MSFC, with
	 * errors thrown before warnings.
	 */
	public void isPortModeChangeAllowed(Interface ifModel, PortMode destMode)throws DiceException, DiceWarning {
		DiceException aggrException = new DiceException();
		DiceWarning aggrWarning = new DiceWarning();
		Blade[] serviceModules = getSvcBlades();
		if (serviceModules == null || serviceModules.length == 0)return;

		for (int count = 0; count < serviceModules.length; count++) {
			try {
				serviceModules[count].isPortModeChangeOK(ifModel, destMode);
			} catch (DiceWarning warnEx) {
				aggrWarning.add(warnEx);
			} catch (DiceException ex) {
				aggrException.add(ex);
			}
		}
		Exception[] exceptions = aggrException.getSubExceptions();
		if (exceptions != null && exceptions.length != 0) {
			throw aggrException;
		}

		exceptions = aggrWarning.getSubExceptions();
		if (exceptions != null && exceptions.length != 0) {
			throw aggrWarning;
		}
		return;
	}

	/**
	 * Asks every blade whether an IP address may go on the VLAN interface; errors are thrown
	 * before warnings.
	 */
	public void isIpAddressAssignableOnSVI(int vlan) throws DiceException,DiceWarning {
		DiceException aggrException = new DiceException();
		DiceWarning aggrWarning = new DiceWarning();
		Blade[] serviceModules = getSvcBlades();
		if (serviceModules == null || serviceModules.length == 0)return;

		for (int count = 0; count < serviceModules.length; count++) {
			try {
				serviceModules[count].isIPAddressAssignableOnSVI(vlan);
			} catch (DiceWarning warnEx) {
				aggrWarning.add(warnEx);
			} catch (DiceException ex) {
				aggrException.add(ex);
			}
		}
		Exception[] exceptions = aggrException.getSubExceptions();
		if (exceptions != null && exceptions.length != 0) {
			throw aggrException;
		}

		exceptions = aggrWarning.getSubExceptions();
		if (exceptions != null && exceptions.length != 0) {
			throw aggrWarning;
		}
		return;
	}
	
	
	/**
	 * Per-blade check for addressing a routed port, aggregated the same way.
	 */
	public void isIpAddressAssignableOnRoutedPort(Interface routedPort)
	throws DiceException, DiceWarning {
		DiceException aggrException = new DiceException();
		DiceWarning aggrWarning = new DiceWarning();
		Blade[] serviceModules = getSvcBlades();
		if (serviceModules == null || serviceModules.length == 0)
			return;

		for (int count = 0; count < serviceModules.length; count++) {
			try {
				serviceModules[count].isIPAddressAssignableOnRoutedPort(routedPort);
			} catch (DiceWarning warnEx) {
				aggrWarning.add(warnEx);
			} catch (DiceException ex) {
				aggrException.add(ex);
			}
		}

		Exception[] exceptions = aggrException.getSubExceptions();
		if (exceptions != null && exceptions.length != 0) {
			throw aggrException;
		}

		exceptions = aggrWarning.getSubExceptions();
		if (exceptions != null && exceptions.length != 0) {
			throw aggrWarning;
		}
		return;
	}

	/**
	 * Per-blade check for changing a port's VLAN, aggregated the same way.
	 */
	public void isVlanChangeOnPortAllowed(int vlan)throws DiceException, DiceWarning {
		DiceException aggrException = new DiceException();
		DiceWarning aggrWarning = new DiceWarning();
		Blade[] serviceModules = getSvcBlades();
		if (serviceModules == null || serviceModules.length == 0)
			return;

		for (int count = 0; count < serviceModules.length; count++) {
			try {
				serviceModules[count].isVlanPortChangeAllowed(vlan);
			} catch (DiceWarning warnEx) {
				aggrWarning.add(warnEx);
			} catch (DiceException ex) {
				aggrException.add(ex);
			}
		}
		Exception[] exceptions = aggrException.getSubExceptions();
		if (exceptions != null && exceptions.length != 0) {
			throw aggrException;
		}

		exceptions = aggrWarning.getSubExceptions();
		if (exceptions != null && exceptions.length != 0) {
			throw aggrWarning;
		}
		return;
	}

	/**
	 * FWSM blades that report virtualization support, in sorted order; returns null when there are
	 * none, and getVirtualFwCount turns that into 0.
	 */
	public C6KFWSM[] getVirtualFirewalls() {
		Vector bladeList = new Vector();
		C6KFWSM firewall = null;
		Blade[] blades = getSvcBlades(ServiceType.FWSM);
		if (blades == null) return null;
		for (int count = 0; count < blades.length; count++) {
			firewall = (C6KFWSM) blades[count];
			if (firewall.isVirtualizationSupported()) {
				bladeList.addElement((Object) firewall);
			}
		}
		if(bladeList.size() == 0) return null;

		C6KFWSM[] retVal = new C6KFWSM[bladeList.size()];
		bladeList.copyInto(retVal);
		return retVal;
	}
	
	public int getVirtualFwCount() {
		C6KFWSM[] vfws = getVirtualFirewalls();
		if (vfws == null) return 0;
		return vfws.length;
	}
	
	/**
	 *  Return set of inside vlans as a list of integers
	 */
	public IntSet getCryptoInsideVlans() {
		/** empty set if there are no VPN modules */
		IntSet cryptoInsideVlans = new IntSet();
		// VPN blades are cast to C6KVPN; blades with a null inside set add nothing.
		Blade[] vpnMods = getSvcBlades(ServiceType.VPN);
		if (vpnMods == null || vpnMods.length <= 0)
			return cryptoInsideVlans;
		for (int i = 0, n = vpnMods.length; i < n; i++) {
			C6KVPN blade = (C6KVPN) vpnMods[i];
			IntSet insideVlans = blade.getInsideVlans();
			if (insideVlans != null) {
				cryptoInsideVlans.add(insideVlans.toArray());
			}
		}
		return cryptoInsideVlans;
	}

	/**
	 *  Return set of crypto connected inside vlans as a list of integers
	 */
	public IntSet getCryptoConnectedInsideVlans() {
		// empty set if there are no VPN modules
		IntSet cryptoInsideVlans = new IntSet();
		// Same merge as getCryptoInsideVlans but over each blade's crypto-connected inside VLANs;
		// the result is never null.
		Blade[] vpnMods = getSvcBlades(ServiceType.VPN);
		if (vpnMods == null || vpnMods.length <= 0)
			return cryptoInsideVlans;
		for (int i = 0, n = vpnMods.length; i < n; i++) {
			C6KVPN blade = (C6KVPN) (vpnMods[i]);
			IntSet insideVlans = blade.getInsideCryptoConnectedVlans();
			if (insideVlans != null) {
				cryptoInsideVlans.add(insideVlans.toArray());
			}
		}
		return cryptoInsideVlans;
   }

	/**
	 *	This function returns string containing blade names which are assigned to vlan name.
	 *	In lieu of getServiceModulesOnVlan which returns Blade[].
	 */
	public String getBladeNames(int svcVlanId){
		// Blade names joined with commas and no spaces, such as "A,B", or null when no blade
		// carries the VLAN.
		Blade[] blds = getServiceModulesOnVlan(svcVlanId);
		if(blds != null && blds.length >0	){
			String bldStr = new String();
			for(int i=0,n=blds.length; i<n; i++){
				Blade b = blds[i];
				if(Env.verbose) Log.println("Blade for vlan " + svcVlanId + " = " + b.getBladeName());
				bldStr = bldStr.concat(b.getBladeName()+",");
			}
			// Drops the comma left after the last name.
			return (bldStr.substring(0,bldStr.length()-1)) ;
		}
		return null;
	}

    /**
     * Turns a missing class into a NoClassDefFoundError that carries the original exception as its
     * cause, so the lazy lookups need no checked exception handling.
     */
    static Class loadClass( String className )
    {
        try
        {
            return Class.forName( className );
        }
        catch( ClassNotFoundException e )
        {
            throw (NoClassDefFoundError) ( new NoClassDefFoundError() ).initCause( e );
        }
    }


} // end of class
