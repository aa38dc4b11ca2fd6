/*
 * Builds a table of each IP interface that has no redundancy protocol set. Each row gives the
 * interface's circuit name and its virtual router IDs, joined into one string. The constructor
 * fetches the circuits model, waits for it to reach CONSTRUCTED, then creates the columns and
 * fills them once through updateDetails.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.IPInterface;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.Vlan;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

/**
 * Summary::Table of the IP interfaces without a redundancy protocol and their configured VRIDs.
 */

class IPInterfaceTable extends TableBD {

	public static final String CIRCUIT="Circuit";
	public static final String IP_INTERFACE="IP INTERFACE";
	public static final String CONFIGURED_VRIDS="Configured VRIDs";
	Device device;
	StringColumnBD vlan,name,vrids;
	CircuitsController dm;


	public IPInterfaceTable(Device device){
		this.device=device;
		// Resolves the controller class once into the static cache, then asks the device for that
		// model.
		dm= (CircuitsController)device.getModel(circuitsControllerClass==null?(circuitsControllerClass=loadClass("com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController")):circuitsControllerClass);
		try {
			dm.waitForState(ModelState.CONSTRUCTED);
		}catch (Exception  te) {
			// ignored; the model is used in whatever state it is in
		}
		construct();
		updateDetails();
	}

	void construct() {
		vlan = new StringColumnBD();
		vlan.setAlias(CIRCUIT);
		vlan.setLabel(CIRCUIT);

		name = new StringColumnBD();
		name.setAlias(IP_INTERFACE);
		name.setLabel(IP_INTERFACE);
		vrids=new StringColumnBD();
		vrids.setAlias(CONFIGURED_VRIDS);
		vrids.setLabel(CONFIGURED_VRIDS);
		
		// Display order is interface, circuit, VRIDs, unlike the order the columns are created in.
		add(name);
		add(vlan);
		add(vrids);
	}


	void updateDetails() {
		Vlan[] vlans=dm.getVLANs();
		for(int i=0, size=vlans.length ; i<size ; i++) {
			Vlan ckt=vlans[i];
			IPInterface[] ipInts=ckt.getIPInterfaces();
			for(int j=0, iSize=ipInts.length ; j<iSize ; j++) {
				IPInterface ipInt=ipInts[j];
				// Interfaces that already have a redundancy protocol get no row.
				if(ipInt.isRedundancyProtocolSet())
					continue;
				vlan.appVal(ckt.getName());
				name.appVal(ipInt.getIPAddress());
				String[] vrs=ipInt.getVirtualRoutersStr();
				// A null VRID array still gets an empty cell, so the three columns stay the same
				// length.
				if(vrs==null) {
					vrids.appVal("");
					continue;
				}
				// Joins the entries with a comma and a space: {"1","5","9"} gives "1, 5, 9".
				int vSize=vrs.length;
				String vridStr=vrs[0];
				for(int k=1;k<vSize; k++) {
					vridStr=vridStr+", "+vrs[k];
				}
				vrids.appVal(vridStr);
			}
		}
	}

	/**
	 * Wraps Class.forName, turning a ClassNotFoundException into a NoClassDefFoundError that
	 * carries it as the cause.
	 */
	static Class loadClass(String string) {
	    try {
	        return Class.forName(string);
	    } catch( ClassNotFoundException e ) {
	        throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
	    } 
	}

	static Class circuitsControllerClass;

}
