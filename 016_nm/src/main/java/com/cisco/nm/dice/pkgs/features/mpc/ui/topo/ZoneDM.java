/*
 * Builds fixed MyZone and MyInterface entries on request.
 */
package com.cisco.nm.dice.pkgs.features.mpc.ui.topo;

import java.util.Vector;

/*
 *Dummy Zone & Interface data model.
 */


public class ZoneDM {
    MyZone _zn1 ;
    MyZone _zn2;
    Vector zones = new Vector();
    
    MyInterface intf1;
    MyInterface intf2;
    Vector interfaces  = new Vector();
    
    ZoneDM() {
    }
    
    /**
     * Each call appends another zone to the same held vector, so repeated calls return a growing
     * list with repeats; getAllInterfaces likewise appends two interfaces per call.
     */
    public Vector getAllZones() {
	createZones();
	return zones;
    }
    
    public Vector getAllInterfaces(MyZone zn) {
	createInterfaces();
	return interfaces;
    }
    
    private void createZones() {
	_zn1 = new MyZone( 0, "myZonePolicyMap");
	
	zones.add(_zn1);
    }
    
    private void createInterfaces() {
	intf1 = new MyInterface("Intf-10", "myFirstPolicyMap");
	interfaces.add(intf1);
	intf2 = new MyInterface("Intf-11","mySecondPolicyMap");
	interfaces.add(intf2);
    }
}
