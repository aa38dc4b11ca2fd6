/*
 * Reads over SNMP the software version of one module chosen from the device's module tables.
 * getModuleSwVersion walks three tables and picks the first row whose type is in a fixed set and
 * whose standby status is 2. It then fetches the version stored under that row's module index, and
 * any failure yields an empty string.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.CREATE_VLAN;

import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.ucl.DeviceContext;

import java.io.Serializable;

public class modSwVer implements Serializable {

	private int[] modules;
	private int[] moduleStandBy;
	private int[] moduleIx;

	private DeviceContext dc;

    public modSwVer( DeviceContext dc ) {
        this.dc = dc;
    }

    /**
     * Returns null instead of throwing when the walk fails, and the caller treats that as no data.
     */
    private int[] getModuleDet( String mibName ) {   
	    try {
            SnmpResult mod = Snmp.snmpWalk( dc, mibName );
            return ( mod.rows().intVal() );
	    } catch (Exception e) {
	    	System.out.println("Exception in getModuleDet - " + mibName + " ; " +  e.getMessage());
            return null;
	    }
    }

    public String getModuleSwVersion() {
    	
    	modules = getModuleDet("moduleType");
    	moduleStandBy = getModuleDet("moduleStandbyStatus");
    	moduleIx = getModuleDet("moduleIndex");
    	if (modules == null || moduleStandBy == null || moduleIx == null) {
    		return "";
    	}
    	
    	// index of the active supervisor module
    	int acSupin = 0;
    	// Rows of the three tables are paired by position i. With no match, acSupin stays 0 and
    	// moduleSwVersion.0 is requested.
    	for(int i=0; i<modules.length; i++){
                 if((modules[i]==200 || modules[i]==219 || modules[i]==237 || modules[i]==1002 || modules[i]==500 || modules[i] ==509 || modules[i]==510) && (moduleStandBy[i]==2)){
                 	acSupin = moduleIx[i];
                 	break;
                 }
            }    
            
	String mibs = "moduleSwVersion." + acSupin ;
	try {
            SnmpResult result = Snmp.snmpGet( dc, mibs );
            return(result.stringVal());
	} catch (Exception ex) {
		System.out.println("Exception in getModuleSwVersion - " +  ex.getMessage());
		return "";
	}
     }
}
