/*
 * Holds one service blade's slot number and service name, the shrun and shvlan vectors and the
 * fwvlan string. Each argument constructor first calls the no-argument one, so any field it does
 * not set starts as an empty string or empty vector rather than null.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ServiceBlade_DB;

import java.io.Serializable;
import java.util.Vector;

public class Service_Blade_DS implements Serializable{
	
    public String slot_no;
    public String service;
    public Vector shrun;
    public Vector shvlan;
    public String fwvlan;
	
	public Service_Blade_DS(){
		
		slot_no="";
		service="";
		shrun=new Vector();
		shvlan=new Vector();
		fwvlan = "";
	}
	
	public Service_Blade_DS(String slot, String serv, Vector shrunop){
			
			this();
			slot_no=slot;
			service=serv;
			shrun=shrunop;
	}

	public Service_Blade_DS(String slot, String serv, Vector shrunop,Vector shvlanop){
		
		this();
		slot_no=slot;
		service=serv;
		shrun=shrunop;
		shvlan=shvlanop;
		
	}

	public Service_Blade_DS(String slot, String serv, Vector shrunop,String fvlan){

		this();
		slot_no=slot;
		service=serv;
		shrun=shrunop;
		fwvlan = fvlan;

	}
	
}
