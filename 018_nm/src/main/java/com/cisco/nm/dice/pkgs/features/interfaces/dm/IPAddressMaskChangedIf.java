package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.util.AddressMask;

/**
 * A listener to notify ip address change in an <code>Interface</code>
 *  
 */
public interface IPAddressMaskChangedIf {

    /**
     * Notifies the listener that an ip address has changed in the Interface.
     * @param newIntf An Interface that changed IP address 
     * @param oldAddrMask old Address and Mask
     * @param newAddrMask new Address and Mask
     */
    public void IPAddressMaskChanged(Interface newIntf, AddressMask oldAddrMask, AddressMask newAddrMask);
}
