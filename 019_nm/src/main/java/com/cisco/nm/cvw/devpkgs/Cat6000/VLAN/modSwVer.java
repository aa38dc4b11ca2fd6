/*
 * Finds one module's software version by walking three module table columns, then issuing one SNMP
 * get. getModuleSwVersion refills the three array fields on each call. It picks the first module
 * whose type is in a fixed list and whose standby status equals 2, then asks for moduleSwVersion
 * at that module's index. Every failure path returns an empty string.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.VLAN;

import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.ucl.DeviceContext;

import java.io.Serializable;

public class modSwVer implements Serializable{
	private DeviceContext dc;
	private int modules[];
	private int moduleStandBy[];
	private int moduleIx[];
	
	public modSwVer(DeviceContext dc){
		this.dc = dc;
	}
	/**
	 * Returns null on any failure; getModuleSwVersion checks for it before indexing the result.
	 */
	private int[] getModuleDet(String mibName){
        	try{
            		return Snmp.snmpWalk(dc, mibName).rows().intVal();
        	}catch(Exception e){
            		System.out.println("Exception in getModuleDet - "+mibName+" ; "+e.getMessage());
            		return null;
        	}
    	}	
	public String getModuleSwVersion(){
		modules = getModuleDet("moduleType");
		moduleStandBy = getModuleDet("moduleStandbyStatus");
		moduleIx = getModuleDet("moduleIndex");
		if(modules == null || moduleStandBy == null || moduleIx == null){
			return "";
		}

		int acSupin = 0;
		// The three arrays are read at the same position i, so moduleStandBy and moduleIx must be
		// at least as long as modules. A shorter array throws here, outside any catch.
		for(int i=0;i<modules.length;i++){
			if((modules[i] == 200 || modules[i] == 219 || modules[i] == 237 || modules[i] == 1002
			|| modules[i] == 500 || modules[i] == 509 || modules[i] == 510) && moduleStandBy[i]==2){
				acSupin = moduleIx[i];
				break;
			}
		}
		// When no module matched, acSupin is still 0 and the request becomes "moduleSwVersion.0".
		String mibs = "moduleSwVersion."+acSupin;
		try{
                        SnmpResult result = Snmp.snmpGet(dc, mibs);
                        return result.stringVal();
                }
                catch(Exception ex){
			// A failed get is only printed, then falls through to the empty string below.
			System.out.println("Exception in getModuleSwVersion - "+ex.getMessage());
		}
		return "";
        }
}
