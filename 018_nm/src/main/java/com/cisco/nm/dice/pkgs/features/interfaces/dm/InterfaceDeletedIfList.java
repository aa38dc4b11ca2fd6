/*
 * Holds InterfaceDeletedIf listeners in registration order and passes each deleted interface to
 * all of them. Callers keep a possibly null reference: addInterfaceDeletedIf creates the list on
 * first use and returns it for the caller to store, and removeInterfaceDeletedIf treats a null
 * list as holding nothing.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.util.Log;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

public class InterfaceDeletedIfList implements Serializable 
{
    private Vector _ifDeleteVec = new Vector();

    private InterfaceDeletedIfList() {}
    
    /**
     * Accepts the same listener more than once; each copy is notified separately.
     */
    public static InterfaceDeletedIfList addInterfaceDeletedIf(InterfaceDeletedIfList ifList, InterfaceDeletedIf deleteIf) {
	if (Descr.traceIntfIf)
	    Log.println("Adding InterfaceDeletedIf " + deleteIf);
	if (ifList == null)
	    ifList = new InterfaceDeletedIfList();

	ifList._ifDeleteVec.addElement(deleteIf);
	return ifList;
    }
    
    public static boolean removeInterfaceDeletedIf(InterfaceDeletedIfList ifList, InterfaceDeletedIf deleteIf) {
	if (Descr.traceIntfIf)
	    Log.println("Removing InterfaceDeletedIf " + deleteIf);
	// Only the first matching entry goes, compared with equals.
	return (ifList != null ? ifList._ifDeleteVec.remove(deleteIf) : false);
    }

    public void notifyDeletion(Interface intf) {
	if (Descr.traceIntfIf)
	{
	    Log.println("Notifying Deletion of Interface " + intf);
	}
	// Notify all InterfaceDeleted Interfaces 
	for (Enumeration e = _ifDeleteVec.elements(); e.hasMoreElements(); )
	{
	    InterfaceDeletedIf listener = (InterfaceDeletedIf)e.nextElement();
	    if (Descr.traceIntfIf)
		Log.println("Notifying Deletion of Interface " + intf + " to " + listener);
	    listener.interfaceDeleted(intf);
	}
    }

}
