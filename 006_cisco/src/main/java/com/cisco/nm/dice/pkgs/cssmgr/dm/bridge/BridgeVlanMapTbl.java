package com.cisco.nm.dice.pkgs.cssmgr.dm.bridge;

import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.Vlan;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 *  InfoModel class to have VlanMap Table in Box2Box Redundancy
 *  <IMClass group="CiscoIT"/>
 */

public class BridgeVlanMapTbl implements java.io.Serializable{

  /**
   * The hashtable gives lookup by number, and the vector keeps insertion order for getAll. Adding
   * a number twice replaces the map entry and keeps the number's first place in the vector.
   */
  Hashtable _mapHash = new Hashtable(); 
  Vector _vlanNumVec = new Vector (); 
  /** populates the VlanMap HashTable with all the possible vlan */
  private void init() {
    Integer vlanNum = null; 
    for (int i = 0; i < 0xfff; i++) {
      BridgeVlan v = new BridgeVlan(i ); // maxage, hello and delay are default
      addBridgeVLAN(v);
    }
  }

  /**
   * Each VLAN from the circuits model gets a fresh entry with default timers, replacing any entry
   * with the same id.
   */
  void addVlans(CircuitsController ciruitController) {

	  Object allVlans = ciruitController.getVLANs();
	  Vlan [] vlans = (Vlan [])allVlans;
	  for( int i = 0; i < vlans.length; ++i) {
		  int nVlanId = vlans[i].getVlanId();
		  BridgeVlan bridgeVlan = new BridgeVlan(nVlanId);
		  addBridgeVLAN(bridgeVlan);
	  }
  }

  public void addBridgeVLAN(BridgeVlan v) { // adds a vlan
    Integer vlanNum = new Integer(v.getVlanNumber());
    if (_mapHash.put(vlanNum, v) == null)
      _vlanNumVec.add(vlanNum);
  }
  public void addBridgeVLAN(int vlanNum) { // adds a vlan
    addBridgeVLAN(new BridgeVlan (vlanNum));
  }
  public void removeBridgeVLAN(int vlanNum) { // remove a vlan
    _mapHash.remove(new Integer(vlanNum));
    // Vector.remove drops only the first matching number.
    _vlanNumVec.remove(new Integer(vlanNum));
  }
  public BridgeVlan getBridgeVLAN(int vlanNum) { // get a vlan
    return ((BridgeVlan)_mapHash.get(new Integer(vlanNum)));
  }
  public BridgeVlan [] getAll(){ // get all vlans
      // The array is sized by the map, so each number must appear in the vector exactly once.
      BridgeVlan[] bridgeVlans = new BridgeVlan[_mapHash.size()];
      int i = 0;
      for (Enumeration e = _vlanNumVec.elements(); e.hasMoreElements();)
        bridgeVlans[i++]= (BridgeVlan)_mapHash.get(e.nextElement());
      return bridgeVlans;
  }
  public int size() {
    return _mapHash.size();
  }
  /**
   * Output follows hashtable order, not insertion order.
   */
  public String toString() {
    StringBuffer buf = new StringBuffer();
    for (Enumeration e = _mapHash.elements(); e.hasMoreElements();) {
       buf.append(e.nextElement().toString());
       buf.append("\n");
    }
    return buf.toString();
  }
}
