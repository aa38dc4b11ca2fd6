/*
 * Finds the module whose type is in a fixed list and whose standby status is 2, then reads that
 * module's software version over SNMP. getModuleSwVersion walks three columns through dc, stores
 * them in the fields and scans them together. It returns an empty string if any walk or the final
 * get fails.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K;

import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.ucl.DeviceContext;

import java.io.Serializable;

public class modSwVer implements Serializable {
    
    private int[] modules;
    private int[] moduleStandBy;
    private int[] moduleIx;
    private DeviceContext dc;
    
    public modSwVer(DeviceContext dc){
        this.dc= dc;
    }
    /**
     * Returns the integer column for the named object, or null on any SNMP failure. Callers check
     * for null before indexing into the result.
     */
    private int[] getModuleDet(String mibName){
        
        try {
           return Snmp.snmpWalk(dc,mibName).rows().intVal();
        } catch (Exception e) {
            System.out.println("Exception in getModuleDet - " + mibName + " ; " + e.getMessage());
	}
        return null;
    }
    public String getModuleSwVersion(){
        
        // The three walks are matched by row position, so index i in each array must describe the
        // same module.
        modules = getModuleDet("moduleType");
        moduleStandBy = getModuleDet("moduleStandbyStatus");
        moduleIx =getModuleDet("moduleIndex");
        if (modules == null || moduleStandBy == null || moduleIx == null) {
            return "";
        }
        // index of the active supervisor module
        int acSupin = 0 ;
        // Picks the first row with a listed type and a standby status of 2, then stops; with no
        // match, acSupin stays 0 and the get below asks for moduleSwVersion.0.
        for(int i=0;i<modules.length;i++){
            if(((modules[i] == 200) || (modules[i] == 219) || (modules[i] == 237) ||
                    (modules[i] == 1002) || (modules[i] == 500) || (modules[i] == 509) ||
                    (modules[i] == 510))){
                
               if(moduleStandBy[i]==2){
                   acSupin = moduleIx[i];
                   break;
               }
            }
        }
        // A matching row with moduleIndex 5 yields the name moduleSwVersion.5.
        String mibs = "moduleSwVersion." + acSupin;
        try {
            SnmpResult result = Snmp.snmpGet(dc,mibs);
            return result.stringVal();
        } catch (Exception ex) {
            System.out.println("Exception in getModuleSwVersion - "+ ex.getMessage()) ;
           
        }
        return "";
    }
}
