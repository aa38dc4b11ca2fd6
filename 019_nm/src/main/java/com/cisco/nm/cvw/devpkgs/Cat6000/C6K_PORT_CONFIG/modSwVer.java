/*
 * Finds one module's software version string by walking three SNMP module columns and treating
 * them as parallel arrays by row position. getModuleSwVersion takes the first row whose type is in
 * a fixed set and whose standby status is 2, then reads moduleSwVersion for that row's index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.ucl.DeviceContext;

import java.io.Serializable;

public class modSwVer implements Serializable {

  private int[] modules; 
  private int[] moduleStandBy;
  private int[] moduleIx;
  private DeviceContext dc;
  public modSwVer(DeviceContext devcontext)
  {
     dc = devcontext;
  }
  private int[] getModuleDet(String mibName)
  {
    try {
      // Any failure is printed to standard output and yields null, which getModuleSwVersion treats
      // as no match.
      return Snmp.snmpWalk(dc, mibName).rows().intVal();
    }catch(Exception e) {
      System.out.println("Exception in getModuleDet - " + mibName + " ; "+ e.getMessage());
      return null;
    }
  }

  public String getModuleSwVersion()
  {
    modules = getModuleDet("moduleType");
    moduleStandBy = getModuleDet("moduleStandbyStatus");
    moduleIx = getModuleDet("moduleIndex");
    // Stays 0 when a walk fails or no row matches, so the version is then read for index 0.
    int acSupin = 0;
    if(modules != null && moduleStandBy != null && moduleIx != null) {
      for(int i=0;i<modules.length;i++) {
        if(modules[i] == 200 || modules[i] == 219 || modules[i] == 237 || modules[i] == 1002 || modules[i] == 500
           || modules[i] == 509 || modules[i] == 510) {
            if(moduleStandBy[i] == 2) {
               acSupin = moduleIx[i];
               break;
            }
        }
      }
    }
    String mibs = "moduleSwVersion." + acSupin;
    try {
      SnmpResult result = Snmp.snmpGet(dc, mibs);
      return result.stringVal();
    } catch(Exception ex){
      // A failed read gives an empty string rather than an exception.
      System.out.println("Exception in getModuleSwVersion - " + ex.getMessage());
      return "";
    }
  }
}
