/*
 * Collects service blade records in a hashtable keyed by slot number, so adding a record for a
 * slot already present replaces the earlier one; isBladeExists reports whether any stored record
 * carries a given service name.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ServiceBlade_DB;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class Service_Blade_DB implements Serializable{
    public Hashtable blade;

	public Service_Blade_DB(){
		
		blade=new Hashtable();
	}

	public void addBlade(Service_Blade_DS ser_blade){
		
		blade.put(ser_blade.slot_no,ser_blade);
		
	}
	
	public Hashtable returnHt(){
		
		return blade;
	}
        
        public boolean isBladeExists(String service){
		String  serv_name="";
	    boolean isblade=false;
	    Enumeration keys=blade.keys();
	  
	    // Visits at most size() records and stops at the first match; an empty table gives false.
	    for(int i=0;i<blade.size();i++){
		
		
		serv_name=((Service_Blade_DS)blade.get(((String)keys.nextElement()))).service;
	        if(serv_name.equals(service))
	        {
			isblade=true;
			break;
		}
		else
		    isblade=false;
	    }
	    	    
	  	return isblade;	

	}
}
