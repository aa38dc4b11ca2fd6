/*
 * Holds per-module resource records keyed by slot number and prints them as text, one module per
 * line.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.system;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class SysResource implements Serializable{
	
	Hashtable _modules = null;
	
    public SysResource(){
    	_modules = new Hashtable();
    }
       
    public void addModule (ModuleResource moduleResource){
    	// Keyed by the module's slot number, so adding a second record with the same slot replaces
    	// the first.
    	_modules.put(new Integer(moduleResource.getSlotNumber()),moduleResource);
    }//end of addModule


    public ModuleResource getModule (int moduleNumber){
    	return((ModuleResource)_modules.get (new Integer(moduleNumber)));
    }//end of getModule
        
        
     /*
      * creates printable version of SysResource 
      */ 
     
     public String toString(){
   	  	
   	  	int moduleNumber = 0;
    	StringBuffer buf = new StringBuffer();

    	// Hashtable key order is unspecified, so modules are not printed in slot order.
    	Enumeration enumeration = _modules.keys();

    	while(enumeration.hasMoreElements()){

    		moduleNumber = ((Integer)enumeration.nextElement()).intValue();

    		buf.append(getModule(moduleNumber));
       	    buf.append("\n");
          
    	}
    	return buf.toString();
        
     }
}//end of SysResource
