/*
 * Ties one named interface to one VRF and reacts to that interface's events. It registers as
 * subcommand deliverer, deletion listener, IP-validation hook and port-mode listener. _present
 * records whether the binding is currently active. Port-mode changes and deletion flip it and move
 * the object between the VRF and the model's deleted list. generateDelivery compares the live VRF
 * model with its backup to emit "ip vrf forwarding" add or remove commands. It also moves the
 * interface's address command after them.
 */
package com.cisco.nm.dice.pkgs.features.vrf.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.SubcmdDeliveryAssoceeIf;
import com.cisco.nm.dice.pkgs.features.Descr;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.IPAddressValidationType;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceDeletedIf;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L3Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.PortMode;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.PortModeChangedIf;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.ValidateIPAddressIf;
import com.cisco.nm.util.AddressMask;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class VRFInterface implements Serializable, SubcmdDeliveryAssoceeIf, PortModeChangedIf, InterfaceDeletedIf, ValidateIPAddressIf {
	
	/**
	 * Owning VRF. Through its _vrfModel it reaches the live model, the _backup model and the
	 * interface model.
	 */
	VRF _vrf;
	private String _intName;
	/**
	 * True at construction and on return to routed mode; false after deletion or a switch to
	 * access or trunk.
	 */
	boolean _present;
	
	public VRFInterface(VRF vrf, String intName) {
		this._vrf = vrf;
		this._intName = intName;
		this._present = true;
	}
	
	String getVRFName() {
		return _vrf.getName();
	}
	
    public void generateDelivery (ConfigValues cli) {
    	if(Descr.traceVRFDM)
    		Log.println("Callback from interface " + _intName + " to generate CLI");
    	VRF currVRF = null;
    	// A null result means the VRF no longer exists in the live model, which sends control to
    	// the else branch.
    	if(_vrf!=null)
    		currVRF = _vrf._vrfModel.getVRF(_vrf.getName());
    	if(currVRF!=null) {
    		boolean cliAdded = false;
    		VRF bkVRF = _vrf._vrfModel._backup.getVRF(_vrf.getName());
    		// Adds the forwarding command only when the backup VRF lacks the interface (or the VRF
    		// is new) and the binding is still present.
    		if(bkVRF==null || !(bkVRF.isInterfaceInVRF(_intName))) {
    			if(_present) {
    				CmdValues cmd = new CmdValues("ip");
    				cmd.addValue("vrf", "vrf");
    				cmd.addValue("forwarding", "forwarding");
    				cmd.addValue("VRFNAME", _vrf.getName());
    				cli.addCmdValues(cmd);
    				cliAdded = true;
    			}
    		}
    		if(bkVRF!=null) {
				if(bkVRF.isInterfaceInVRF(_intName)) {
					// Removal is emitted only if the interface had this VRF in the backup, is now
					// absent, and no other VRF in the live model claims it. Otherwise another
					// VRF's delivery handles it.
					if(!_present) {
						String currVRFName = _vrf._vrfModel.getVRFNameWithInterface(_intName);
						if(currVRFName==null || currVRFName.trim().length()==0) {
							CmdValues cmd = new CmdValues("ip");
		    				cmd.addValue("vrf", "vrf");
		    				cmd.addValue("forwarding", "forwarding");
		    				cmd.addValue("VRFNAME", _vrf.getName());
		    				cmd.setAction(2);
		    				cli.addCmdValues(cmd);
		    				cliAdded = true;
						}
					}
				}
    		}
    		// Nothing emitted means the command list is left untouched.
    		if(!cliAdded)
    			return;
    		//check if a IP Address has to put after this VRF
    		boolean found = false;
        	int idx = 0;
        	int numCmd = cli.numCmds();
        	// The loop does not stop at a match, so idx ends on the last "ip address" command that
        	// has both ipAddress and subnetMask. Only that one is cleared.
        	for(int i=0;i<numCmd;i++) {
        		CmdValues cval = cli.getCmdValues(i);
        		if(!(cval.getCmdName().equals("ip")))
        			continue;
        		if(!(cval.containsKey("address")))
        			continue;
        		if(!(cval.containsKey("ipAddress")))
        			continue;
        		if(!(cval.containsKey("subnetMask")))
        			continue;
        		found = true;	
        		idx = i;
        	}
    		if(found) {
    			cli.clearCmdValuesAt(idx);
    		}
			Interface inf = getInterface();
			// Re-adds the primary address only for a layer-3 interface that has one. The new
			// address command therefore follows the VRF command in the list.
			if(inf!=null && inf.isL3Interface()) {
				L3Interface l3If = (L3Interface)inf;
				if(l3If.getPrimIpAddrMask()!=null) {
					cli.addCmdValues(l3If._ifIp.generateNewCmd());
				}
			}
    	} else {
    		boolean found = false;
        	int idx = 0;
        	int numCmd = cli.numCmds();
        	for(int i=0;i<numCmd;i++) {
        		CmdValues cval = cli.getCmdValues(i);
        		if(!(cval.getCmdName().equals("ip")))
        			continue;
        		if(!(cval.containsKey("address")))
        			continue;
        		if(!(cval.containsKey("ipAddress")))
        			continue;
        		if(!(cval.containsKey("subnetMask")))
        			continue;
        		// With the VRF gone, only the last address command carrying action 2 is dropped.
        		// Address commands with any other action stay.
        		if(cval.getAction()!=2)
        			continue;
        		found = true;	
        		idx = i;
        	}
    		if(found) {
    			cli.clearCmdValuesAt(idx);
    		}
    	}
    }
	
	// PortModeChangedIf implementation
	public void portModeChanged(Interface intf, PortMode oldMode, PortMode newMode) {
		if(Descr.traceVRFDM)
			Log.println("Callback from interface " + _intName + " to do Port Mode change action");
		// Leaving routed mode unregisters delivery, deletion and validation callbacks but keeps
		// the port-mode callback. That lets the reverse change below reattach the binding.
		if(oldMode==PortMode.routed && (newMode==PortMode.access || newMode==PortMode.trunk)) {
			this._present = false;
			_vrf.removeInterfaceOnly(intf._name);
			intf.removeAssocee(this);
			intf.removeInterfaceDeletedIf(this);
			intf.removeInterfaceIPAddressValidateIf(this);
			// Kept on the model's deleted list so the object can still be found after it leaves
			// the VRF.
			_vrf._vrfModel.addDeletedVRFInterface(this);
		}
		if(newMode==PortMode.routed && (oldMode==PortMode.access || oldMode==PortMode.trunk)) {
			// Reattaches only if the VRF still exists in the live model. Otherwise _present stays
			// false and the binding remains on the deleted list.
			VRF vrf = _vrf._vrfModel.getVRF(_vrf.getName());
			if(vrf!=null) {
				this._present = true;
				vrf.addVRFInterfaceOnly(this);
				intf.addAssocee(this);
				intf.addInterfaceDeletedIf(this);
				intf.addInterfaceIPAddressValidateIf(this);
				vrf._vrfModel.removeDeletedVRFInterface(this);
			}
		}
	}
	
	// InterfaceDeletedIf implementation
	public void interfaceDeleted(Interface intf) {
		if(Descr.traceVRFDM)
			Log.println("Callback from interface " + _intName + " to do Interface Deleted change action");
		this._present = false;
		_vrf.removeInterfaceOnly(intf._name);
		intf.removeAssocee(this);
		intf.removeInterfaceDeletedIf(this);
		// Unlike a port-mode change, deletion also drops the port-mode callback, so nothing can
		// reattach this binding later.
		intf.removePortModeChangedIf(this);
		_vrf._vrfModel.addDeletedVRFInterface(this);
	}
	
	// ValidateIPAddressIf implementation
	public IPAddressValidationType getValidationType() {
	    return IPAddressValidationType.excludeDefault;
	}
	/**
	 * Every early return accepts the address. Only an L3 interface that is still a member of a
	 * live VRF with assigned interfaces reaches verifySubnetOverlap, which may throw
	 * DiceException.
	 */
	public void validateIPAddress(Interface intf, AddressMask addrMask) throws DiceException {
		if(Descr.traceVRFDM)
			Log.println("Callback from interface " + intf._name + " to do Interface IP Address" +
					" Validation " + addrMask);
		// Check if IP is null
		if (addrMask == null)
			return;
		// Check if the Interface is null
		if (intf == null)
			return;
		// Check if the VRF is null
		if(Descr.traceVRFDM)
			Log.println("Checking if VRF is null");
		if (_vrf == null)
			return;
		// Check if this interface is a L3 Interface
		if(Descr.traceVRFDM)
			Log.println("Checking if Interface " + intf._name + " is a Layer 3 Interface");
		if (!(intf instanceof L3Interface))
			return;
		// Check if the VRF still exists and the interface is still in the VRF
		if(Descr.traceVRFDM)
			Log.println("Checking if Interface " + intf._name + " is in this VRF");
		VRF vrf = _vrf._vrfModel.getVRF(_vrf.getName());
		if (vrf == null)
			return;
		if (!vrf.isInterfaceInVRF(intf._name))
			return;
		if(Descr.traceVRFDM)
			Log.println("Interface " + intf._name + " is in VRF " + vrf.getName());
		// Check if IPAddress is getting validated against all
		// l3Interfaces in this VRF
		Interface[] intArr = _vrf.getAssignedInterfaces();
		if (intArr == null || intArr.length == 0)
			return;
		if(Descr.traceVRFDM) {
			Log.println("Calling the verifySubnetOverlap Method");
			String str = new String();
			for(int i=0;i<intArr.length;i++)
				str += " " + intArr[i]._name;
			Log.println("Checking for IP Address overlap against " + str);
		}
		// Checks the new address against the interfaces assigned to this VRF, passing the
		// interface's own name along with them.
		InterfaceModel.verifySubnetOverlap(addrMask, intf._name, intArr);
	}
	
	/**
	 * Example: VRF "red" with interface "Vlan10" present gives "red:Vlan10-->Present = true".
	 */
	public String toString() {
		return _vrf.getName() + ":" + _intName + "-->Present = " + _present;
	}
	
	public String getInterfaceShortName() {
	    return _vrf._vrfModel._ifModel.getIntf(_intName)._shortName;
	}
	
	public String getInterfaceName() {
        return _intName;
    }
	
	/**
	 * Looked up by name on each call, so the result reflects the current interface model and can
	 * be null; generateDelivery checks for that.
	 */
	public Interface getInterface() {
	   return _vrf._vrfModel._ifModel.getIntf(_intName);
	}
}
