/*
 * Shows read-only access-port details: the access VLAN and the port security settings, added to
 * the left group inherited from PortDetailsGrp. updateDetailsGrp lets the base class fill its own
 * fields and then copies these values from an L2Access. clearDetailsGrp empties the base fields
 * and then these four.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Access;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.StringFieldBD;

class AccessPortDetailsGrp extends PortDetailsGrp{
  /**
   * The field initializer runs after super(im) and before the constructor body, which creates the
   * other three fields.
   */
  public IntegerFieldBD _accessVlan = createIntFld("Access VLAN");
  public StringFieldBD _portSec;
  public IntegerFieldBD _portSecMaxMAC;
  public StringFieldBD _portSecViolation;
  
  AccessPortDetailsGrp(InterfaceModel im){  
    super(im);
    _portSec = createStrFldBD("Port Security");
    _portSecMaxMAC = createIntFld("Maximum MAC Addresses");
    _portSecViolation = createStrFldBD("Violation Policy");
    // The add order sets the display order: VLAN, port security, maximum MAC, violation policy.
    _leftGrp.add(_accessVlan);
    _leftGrp.add(_portSec);
    _leftGrp.add(_portSecMaxMAC);
    _leftGrp.add(_portSecViolation);
  }
  public StringFieldBD createStrFldBD(String alias) {    
    StringFieldBD sf = StringFieldBD.create(alias, null);
    // READONLY makes the fields display-only; their values are set only through updateDetailsGrp
    // or cleared through clearDetailsGrp.
    sf._options.incl(FieldOption.READONLY);
    return sf;
  }
  public IntegerFieldBD createIntFld(String alias) {
    IntegerFieldBD intfd = IntegerFieldBD.create(alias, null);
    intfd._options.incl(FieldOption.READONLY);
    return intfd;
  }
  
  void clearDetailsGrp() {
    super.clearDetailsGrp();
    _accessVlan.setVal(null);
    _portSec.setVal(null);
    _portSecMaxMAC.setVal(null);
    _portSecViolation.setVal(null);
  }
  
  void  updateDetailsGrp(L2Access intf) {
    super.updateDetailsGrp(intf);
    _accessVlan.setVal( Integer.valueOf(intf._accessVlan) );
    // Shows the boolean as the text 'Enabled' or 'Disabled'.
    _portSec.setVal(intf.isPortSecEnabled() ? "Enabled" : "Disabled");
    _portSecMaxMAC.setVal(Integer.valueOf(intf.getPortSecMaxMacAddresses()) );
    _portSecViolation.setVal(intf.getPortSecViolation().getLabel());
  }
}
