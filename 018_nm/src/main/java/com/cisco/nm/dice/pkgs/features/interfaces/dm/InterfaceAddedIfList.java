/*
 * Keeps an ordered list of InterfaceAddedIf listeners and calls each one when an interface is
 * added. The list is created lazily. A holder keeps a null reference until the first
 * addInterfaceAddedIf call and must store the list that call returns. Removing from a null list
 * just returns false.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.util.Log;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

public class InterfaceAddedIfList implements Serializable 
{
    private Vector _ifAddedVec = new Vector();

    private InterfaceAddedIfList() {}
    
    /**
     * Duplicates are kept, so a listener added twice is called twice per notification.
     */
    public static InterfaceAddedIfList addInterfaceAddedIf(InterfaceAddedIfList ifList, InterfaceAddedIf addedIf) {
	if (Descr.traceIntfIf)
	    Log.println("Adding InterfaceAddedIf " + addedIf);
	if (ifList == null)
	    ifList = new InterfaceAddedIfList();

	ifList._ifAddedVec.addElement(addedIf);
	return ifList;
    }
    
    public static boolean removeInterfaceAddedIf(InterfaceAddedIfList ifList, InterfaceAddedIf addedIf) {
	if (Descr.traceIntfIf)
	    Log.println("Removing InterfaceAddedIf " + addedIf);
	// Vector.remove drops only the first equal entry and reports whether one was found.
	return (ifList != null ? ifList._ifAddedVec.remove(addedIf) : false);
    }

    /**
     * Listeners run in registration order on the caller's thread. An exception from one listener
     * skips all later ones.
     */
    public void notifyIntfAdded(Interface intf) {
	if (Descr.traceIntfIf)
	    Log.println("Notifying Addition of Interface " + intf);
	// Notify all InterfaceAdded Interfaces 
	for (Enumeration e = _ifAddedVec.elements(); e.hasMoreElements(); )
	{
	    InterfaceAddedIf listener = (InterfaceAddedIf)e.nextElement();
	    if (Descr.traceIntfIf)
		Log.println("Notifying Addition of Interface " + intf + " to " + 
			    listener);
	    listener.interfaceAdded(intf);
	}
    }

}
