/*
 * Base data model for a numbered VLAN or BVI interface, holding addressing, status and description
 * fields plus a transient link to a CLI InterfaceModel. Subclasses supply equalsForName. equals
 * compares the interface number and most of the public fields. getInterfaceName builds a name such
 * as vlan1 from the type and number. toString and print render the same fields, as one string or
 * as separate Log lines.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.dice.pkgs.features.interfaces.dm.AdminStatus;
import com.cisco.nm.dice.pkgs.features.model.DataModelIntf;
import com.cisco.nm.dice.pkgs.features.model.ModelUtil;
import com.cisco.nm.dice.pkgs.features.rbac.dm.PermissionSet;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli.InterfaceModel;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;

import java.io.Serializable;

public abstract class Interface implements Serializable, DataModelIntf
{
   
  public int _ifNumber; // ie 1 for vlan1
  public String _description;
  public InterfaceType _ifType;
  /**
   * A new interface starts administratively down until a caller changes the status.
   */
  public AdminStatus _adminStatus = AdminStatus.down;
  public String _opStatus;
  public String _macAddr;
  public PermissionSet _permissions;
  
  public IPAddress _peerIpAddress;
  public Netmask   _peerNetmask;
  public IPAddress _aliasIPAddress;
  public Netmask   _aliasIPNetmask;
  public IPAddress _ipAddress;
  public Netmask   _netmask;
  
  /**
   * Being transient, it is not serialized, so after deserialization it stays null until
   * setInterfaceModel is called.
   */
  public  transient InterfaceModel _ifModel;
  
  // Both objects are null. 
  // One object is null. 
  // Both are equal
  protected boolean compareObject(Object a, Object b) 
  {
    // Null-safe equality: two nulls match, a single null never matches, and otherwise a.equals(b)
    // decides.
    if (a == null)
      {
  	if (b == null)
  	  return true;
  	else
  	  return false;
      }
    else
      {
  	if (b == null)
  	  return false;
	else
  	  return a.equals(b);
      }
  }
  
 
  // Both strings are null.
  // One string is null.
  // Names are equal
  protected boolean stringCompare(String a, String b) 
  {
    // Applies the same null handling as compareObject, limited to strings.
    if (a == null)
      {
	if (b == null)
	  return true;
	else
	  return false;
      }
    else
      {
	if (b == null)
	  return false;
	else
	  return a.equals(b);
      }
  } 
  
  public abstract boolean equalsForName(Object obj);
  
  public Interface(int ifNumber, InterfaceModel im) 
  { 
    // Only the number and model are set here; type, addresses and statuses are left for later
    // assignment to the public fields.
    _ifNumber = ifNumber;
    _ifModel = im;
  }
    
  public void setInterfaceModel(InterfaceModel im) 
  {
    _ifModel = im;
  }
  
  public String getInterfaceName() 
  {
    String ifName = null;
    // Only VLAN and BVI produce a name: a VLAN with _ifNumber 1 gives "vlan1" and a BVI with 2
    // gives "bvi2". Any other or null _ifType returns null.
    if (_ifType == InterfaceType.VLAN) 
      {
	ifName = new StringBuffer("vlan").append(_ifNumber).toString();
      } 
    else if (_ifType == InterfaceType.BVI) 
      {
	ifName = new StringBuffer("bvi").append(_ifNumber).toString();
      }
    return ifName;
  }
  
  public boolean equals(Object obj)
  {
    if (obj == null)
      return false;
    if (!(obj instanceof Interface))
      return false;

    if (this == obj)
      return true;

    Interface intf = (Interface)obj;
    
    // Equality covers the number, IP address, description, type, both statuses and the peer and
    // alias address pairs. _netmask, _macAddr, _permissions and _ifModel take no part, so two
    // interfaces that differ only in those compare equal.
    if (_ifNumber != intf._ifNumber)
      return false;
    
    if (!ModelUtil.objectEqual(_ipAddress, intf._ipAddress))
      return false; 

    if (!ModelUtil.objectEqual(_description, intf._description))
      return false;
    
    if (!ModelUtil.objectEqual(_ifType, intf._ifType))
      return false;
    
    if (!ModelUtil.objectEqual(_adminStatus, intf._adminStatus)) 
      return false;
    
    if (!ModelUtil.objectEqual(_opStatus, intf._opStatus)) 
      return false;

    if (!ModelUtil.objectEqual(_peerIpAddress, intf._peerIpAddress)) 
      return false;
    
    if (!ModelUtil.objectEqual(_peerNetmask, intf._peerNetmask)) 
      return false;
    
    if (!ModelUtil.objectEqual(_aliasIPAddress, intf._aliasIPAddress)) 
      return false;
    
    if (!ModelUtil.objectEqual(_aliasIPNetmask, intf._aliasIPNetmask)) 
      return false;
    
    return true;
  }

  public String toString() 
  {
    StringBuffer buf = new StringBuffer();
    // The separator has no trailing newline, so the interface number follows it on the same line.
    buf.append("--------------------------------------------------");
    buf.append(new StringBuffer("...... Interface: ").append(_ifNumber).toString());
    buf.append(new StringBuffer("\n\t...... Ip address:").append(_ipAddress).toString());
    buf.append(new StringBuffer("\n\t...... Netmask:").append(_netmask).toString());
    buf.append(new StringBuffer("\n\t...... Description: ").append(_description).toString());
    buf.append(new StringBuffer("\n\t...... Interface Type: ").append(_ifType).toString());
    buf.append(new StringBuffer("\n\t...... Interface Admin Status: ").append(_adminStatus).toString());
    buf.append(new StringBuffer("\n\t...... Interface Operational Status : ").append(_opStatus).toString());
    buf.append(new StringBuffer("\n\t...... Peer Ip address:").append(_peerIpAddress).toString());
    buf.append(new StringBuffer("\n\t...... Peer Ip netmask:").append(_peerNetmask).toString());
    buf.append(new StringBuffer("\n\t...... alias IP address :").append(_aliasIPAddress).toString());
    buf.append(new StringBuffer("\n\t...... alias Ip netmask:").append(_aliasIPNetmask).toString());
    return new String(buf);
  }

  public void print() 
  {
    // Logs the same fields as toString, one Log.println call per line, with the separator on its
    // own line.
    Log.println("--------------------------------------------------");
    Log.println(new StringBuffer("...... Interface: ").append(_ifNumber).toString());
    Log.println(new StringBuffer("...... Ip address:").append(_ipAddress).toString());
    Log.println(new StringBuffer("...... Netmask:").append(_netmask).toString());
    Log.println(new StringBuffer("...... Description: ").append(_description).toString());
    Log.println(new StringBuffer("...... Interface Type: ").append(_ifType).toString());
    Log.println(new StringBuffer("...... Interface Admin Status: ").append(_adminStatus).toString());
    Log.println(new StringBuffer("...... Interface Operational Status : ").append(_opStatus).toString());
    Log.println(new StringBuffer("...... Peer Ip address:").append(_peerIpAddress).toString());
    Log.println(new StringBuffer("...... Peer Ip netmask:").append(_peerNetmask).toString());
    Log.println(new StringBuffer("...... alias IP address :").append(_aliasIPAddress).toString());
    Log.println(new StringBuffer("...... alias Ip netmask:").append(_aliasIPNetmask).toString());
    
  }
}
