/*
 * Holds the spanning-tree values read for one VLAN: its number, max age, forward delay, hello
 * time, bridge ID and designated root. The number is fixed at construction. Bridge ID and
 * designated root have no setters and are written directly by BridgeVlanHandler in the same
 * package. toString prints only the number, root and bridge ID.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.bridge;

/**
 *  InfoModel class for each Vlan in Bridge
*  <IMClass group="CiscoIT"/>
*
 */

public class BridgeVlan implements java.io.Serializable{
  int _vlanNumber;
  int _maxAge;
  int _fwdDelay;
  int _helloTime;

  /**
   * Null until a parser writes it, so toString prints "null" for a VLAN that was never parsed.
   */
  String _bridgeID;
  String _designRootMAC;

  //constructors
  public BridgeVlan(int vlanNumber ) {
	_vlanNumber = vlanNumber;
  }

  //getters and setters
  public String getBridgeID( ) {
    return _bridgeID;
  }
  public String getDesignRootMAC( ) {
    return _designRootMAC;
  }
  public int  getFwdDelay( ) {
    return _fwdDelay;
  }
  public int getHelloTime() {
    return _helloTime;
  }
  public int getMaxAge() {
    return _maxAge;
  }
  public int getVlanNumber() {
    return _vlanNumber;
  }
  public  void setFwdDelay(int delay ) {
    _fwdDelay = delay;
  }
  public void setHelloTime(int time) {
    _helloTime= time;
  }
  public void setMaxAge(int age ) {
    _maxAge = age;
  }
  public String toString() { 
    StringBuffer buf = new StringBuffer();
    buf.append("Vlan Number:"+_vlanNumber);
    buf.append("\n");
    buf.append("Designated Root:"+_designRootMAC);
    buf.append("\nBridge ID:"+_bridgeID);
    return buf.toString();
  }
}
