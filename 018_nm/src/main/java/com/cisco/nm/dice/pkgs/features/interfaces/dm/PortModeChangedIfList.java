package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.util.Log;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

/**
* list of {@link PortModeChangedIf} objects
* @see PortModeChangedIf
*/
public class PortModeChangedIfList implements Serializable 
{	

   private Vector _portModeChangedVec = new Vector();

   /**
    * Instances are created only through addPortModeChangedIf.
    */
   private PortModeChangedIfList(){}

   /**
   * Add a {@link PortModeChangedIf} object to the IfList
   * @param ifList : the list the object should be added to
   * @param changedIf : the object to add to the list
   * @return the updated list
   */
   public static PortModeChangedIfList addPortModeChangedIf(PortModeChangedIfList ifList, PortModeChangedIf changedIf){

	   if( Descr.traceIntfIf ){
		   Log.println("Adding PortModeChangedIf " + changedIf);
	   }	   	     
	   
	   // A null list is created on demand, so callers must keep the returned list.
	   if( ifList == null )
		   ifList = new PortModeChangedIfList();
	   
	   // Duplicates are allowed; a listener added twice is notified twice, and each removal drops
	   // one occurrence.
	   ifList._portModeChangedVec.addElement(changedIf);
	   
	   return ifList;
   }

   /**
   * Remove a {@link PortModeChangedIf} object from the IfList
   * @param ifList : the list the object should be removed from
   * @param changedIf : the object to be removed from the list
   * @return true if removed successfully false otherwise
   */
   public static boolean removePortModeChangedIf(PortModeChangedIfList ifList, PortModeChangedIf changedIf){

	   if( Descr.traceIntfIf ){
		   Log.println("Removing PortModeChangedIf " + changedIf);
	   }	   

	   if( ifList != null )
		   return ifList._portModeChangedVec.remove( changedIf );
	   else
		   return false;
   }

   /**
   * notify Listeners of an interface moding change
   * @param newIntf : the interface whose port mode changed
   * @param oldMode : the old mode
   * @param newMode : the new mode
   */
   public void notifyPortModeChanged(Interface newIntf, PortMode oldMode, PortMode newMode){

	   if( Descr.traceIntfIf ){
		   Log.println("Notifying port mode change of Interface "  + newIntf + " from mode: " + oldMode + " to mode: " + newMode);
	   }
	   
	   PortModeChangedIf listener;  
	   // Listeners run in insertion order; an exception from one stops the rest.
	   for( Enumeration e = _portModeChangedVec.elements(); e.hasMoreElements(); ){
		   listener = (PortModeChangedIf)e.nextElement();

		   if( Descr.traceIntfIf ){
			   Log.println("Notifying port mode change of Interface " + newIntf + " to " + listener);
		   }	   

		   listener.portModeChanged(newIntf, oldMode, newMode);
		   
	   }	   
	   
   }
}
