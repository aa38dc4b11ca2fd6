/*
 * Wraps a RoutedPort as an InterfaceEntry for the port selectors. It copies the port's primary
 * address and mask when built and passes overlap checks to the port.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.RoutedPort;
import com.cisco.nm.util.AddressMask;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;

public class RoutedEntry extends InterfaceEntry {
    RoutedPort  _origIntf;
    IPAddress   _ipAddr;
    Netmask     _mask;
    
    RoutedEntry(RoutedPort rPort) {
        super(rPort._shortName, rPort._name, rPort._hwType);
        _origIntf = rPort;
        _ipAddr = rPort.getPrimIpAddr();
        _mask = rPort.getPrimMask();
    }
    
    String getIpAddrStr() {
        if (_ipAddr == null || _mask == null) return null;
        return _ipAddr.toString()+"/"+_mask.getMaskLength();
    }
    
    public boolean checkSubnetOverlap(AddressMask src) throws DiceException {
        return _origIntf.checkSubnetOverlap(src);
    }
    
}
