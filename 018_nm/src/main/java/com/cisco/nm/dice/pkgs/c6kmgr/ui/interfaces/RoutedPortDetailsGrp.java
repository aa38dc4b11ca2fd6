/*
 * Details panel for a routed port that adds read-only IP address, mask and helper address fields
 * to the base port details. The fields are filled from a RoutedPort or cleared together with the
 * base fields.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.RoutedPort;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.util.IPAddress;

class RoutedPortDetailsGrp extends PortDetailsGrp {
    
public IPAddressFieldBD _ipAddr = IPAddressFieldBD.create("IP Address",null);

public IPAddressFieldBD _mask;

public StringFieldBD _hAddr;

RoutedPortDetailsGrp(InterfaceModel im)
{
    super(im);
    
    // All three added fields are read-only; they only display the port's values.
    _ipAddr._options.incl(FieldOption.READONLY);
    
    _mask = IPAddressFieldBD.create("Mask",null);
    _mask._options.incl(FieldOption.READONLY);
    
    _hAddr = StringFieldBD.create("Helper IP Addresses",null);
    _hAddr._options.incl(FieldOption.READONLY);
        
    _leftGrp.add(_ipAddr);
    _leftGrp.add(_mask);
    _leftGrp.add(_hAddr);
}

void clearDetailsGrp() {
    super.clearDetailsGrp();
    // Casts pick the typed setVal overloads so each field is cleared to null.
    _ipAddr.setVal((IPAddress)null);
    _mask.setVal((IPAddress)null);
    _hAddr.setVal((String)null);
}

void updateDetailsGrp(RoutedPort intf) {
    super.updateDetailsGrp(intf);
    // Shows the port's primary address and mask plus its helper address text.
    _ipAddr.setVal(intf.getPrimIpAddr());
    _mask.setVal(intf.getPrimMask());
    _hAddr.setVal(intf.getHelperAddress());
}

}
