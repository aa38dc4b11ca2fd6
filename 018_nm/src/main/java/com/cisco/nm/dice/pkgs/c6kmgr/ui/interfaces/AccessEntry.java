/*
 * Holds an editable copy of an access port's access VLAN, taken from the given L2Access.
 * Validation is delegated to the original port, while setAccessVlan changes only this copy.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Access;

public class AccessEntry extends InterfaceEntry {
  L2Access _origIntf;
  int _accessVlan;
  
  AccessEntry( L2Access aPort ) {
    super( aPort._shortName, aPort._name, aPort._hwType );
    _origIntf      = aPort;
    _accessVlan    = aPort._accessVlan;
  }
  
  void validateSetAccessVlan( int vlanId ) throws DiceException {
    _origIntf.validateSetAccessVlan( vlanId );
  }
  void setAccessVlan( int vlanId ) {
    _accessVlan    = vlanId;
  }

}
