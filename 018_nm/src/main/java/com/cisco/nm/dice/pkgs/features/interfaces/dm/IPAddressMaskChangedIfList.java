/*
 * Keeps the listeners for IP address and mask changes on an interface and passes each change on to
 * them in the order they were added. The list has no public constructor: the static add method
 * creates it on first use and returns it, so a caller keeps a null reference until its first
 * listener is added and must store the returned list.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.util.AddressMask;
import com.cisco.nm.util.Log;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

/**
 * A holder of one or more <code>IPAddressMaskChangedIf</code>.
 *  
 */
public class IPAddressMaskChangedIfList implements Serializable {

    private Vector _IPAddressChangedVec = new Vector();

    private IPAddressMaskChangedIfList() {}

    public static IPAddressMaskChangedIfList addIPAddressMaskChangedIf (IPAddressMaskChangedIfList ifList, IPAddressMaskChangedIf changedIf) {
        if (Descr.traceIntfIf){
            Log.println("Adding IPAddressMaskChangedIf " + changedIf); // NOTRANS
        }
        // A null list is replaced by a new one, which is why callers must keep the returned
        // reference instead of the one they passed in.
        if (ifList == null) {
            ifList = new IPAddressMaskChangedIfList();
        }
        // The same listener can be added twice and is then notified twice; remove takes out only
        // the first occurrence.
        ifList._IPAddressChangedVec.addElement(changedIf);
        return ifList;
    }
    
    public static boolean removeIPAddressMaskChangedIf (IPAddressMaskChangedIfList ifList, IPAddressMaskChangedIf changedIf) {
        if (Descr.traceIntfIf){
            Log.println("Removing IPAddressMaskChangedIf " + changedIf); // NOTRANS
        }
        // Removing from a list that was never created reports false, the same as a listener that
        // is not present.
        if (ifList != null) {
            return ifList._IPAddressChangedVec.remove(changedIf);
        }
        return false;
    }
    
    public void notifyIPAddressMaskChanged(Interface newIntf, AddressMask oldAddrMask, AddressMask newAddrMask) {
        // The summary trace is skipped when either mask is null, since toString is called on both.
        if (Descr.traceIntfIf && (oldAddrMask != null) && (newAddrMask != null)){
            Log.println("Notifying ip address change of Interface " + newIntf
                           + " from IP: " + oldAddrMask.toString() // NOTRANS
                           + " to new IP: " + newAddrMask.toString());
        }
        Enumeration e = _IPAddressChangedVec.elements();
         while (e.hasMoreElements()) {
            IPAddressMaskChangedIf listener = (IPAddressMaskChangedIf)e.nextElement();
            if (Descr.traceIntfIf){
                    Log.println("Notifying ip address change of Interface " + newIntf
                       +  " to " + listener); // NOTRANS
            }
            // Listeners are called one after another on the caller's thread; an exception from one
            // stops the remaining ones from being notified.
            listener.IPAddressMaskChanged(newIntf, oldAddrMask, newAddrMask);
        }
    }
}
