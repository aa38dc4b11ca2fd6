package com.cisco.nm.xms.xdi.pkgs.SharedDiscoveryGeneral;

import com.cisco.nm.lib.snmp.futureapi.SnmpCommand;
import com.cisco.nm.lib.snmp.futureapi.SnmpListFuture;
import com.cisco.nm.lib.snmp.futureapi.SnmpTableFuture;
import com.cisco.nm.lib.snmp.lib.SnmpParameters;
import com.cisco.nm.lib.snmp.lib.SnmpVarbindList;
import com.cisco.nm.xms.xdi.DeviceContext;

/**
 * SnmpHelper is a utility class that provides a set of commonly used SNMP capability in one place.
 * For example, if an AGI wants to query system information such as sysName, sysDescr, sysLocation and 
 * sysContact from a device it can call queryMibs interface instead of building its own SnmpCommand.
 * <p>
 * Example:<br>
 * <code>
 * String[] mibs = new String[] { "sysName.0", "sysContact.0", "sysLocation.0", "sysDescr.0"};<br>  
 * SnmpVarbindList vbl = (SnmpVarbindList) queryMibs(dc, SnmpHelper.SNMP_GET, mibs);<br>
 * System.out.println("sysName: " + vbl.getStringValueAt(0));<br>
 * System.out.println("sysContact: " + vbl.getStringValueAt(1));<br>
 * System.out.println("sysLocation: " + vbl.getStringValueAt(2));<br>
 * System.out.println("sysDescr: " + vbl.getStringValueAt(3));<br>
 * </code>   
 * 
 * @see      DeviceContext

 */
   
public class SnmpHelper 
{
  public final static int SNMP_GET  = 1;
  public final static int SNMP_WALK = 2;
  
  /**
   * Sends one command carrying all the names and returns the future's value. That value is a list
   * for SNMP_GET and a table for SNMP_WALK, so callers must cast to match the type they passed.
   */
  public static Object queryMibs(String device, SnmpParameters params, int type, String[] mibs, boolean bEnforceParams)  
      throws Exception
  {
    SnmpCommand snmpCmd = null;
    
    SnmpVarbindList vbl = new SnmpVarbindList();
    
    vbl.addVariable(mibs);
    switch (type){
      case SNMP_GET:
        
        SnmpListFuture lstFuture = new SnmpListFuture();
        snmpCmd = new SnmpCommand(-96, lstFuture, device, vbl, params);
        // params always go to the constructor, and they are set a second time on the command only
        // when enforcement is requested.
        if (bEnforceParams)
          snmpCmd.setSnmpParam(params);
        snmpCmd.send();
        return lstFuture.value();

      case SNMP_WALK:

        SnmpTableFuture tblFuture = new SnmpTableFuture();
        // params always go to the constructor, and they are set a second time on the command only
        // when enforcement is requested.
        snmpCmd = new SnmpCommand(-3, tblFuture, device, vbl, params);
        if (bEnforceParams)
          snmpCmd.setSnmpParam(params);
        snmpCmd.send();
        return  tblFuture.value();
        
    }
    // Any type other than SNMP_GET or SNMP_WALK ends here.
    throw new Exception("invalid type");
  }

  /**
   * This overload never enforces params.
   */
  public static Object queryMibs(String device, SnmpParameters params, int type, String[] mibs)  
      throws Exception
  {
    return queryMibs(device, params, type, mibs, false); 
  }
  
  /**
   * Queries type mibs from the device associated with dc where dc is DeviceContext
   * If dc is a subclass of SnmpHelperDeviceContext and enforceSnmpParams is true,
   * this interface will send SNMP command with the SnmpParameters set in dc.
   * @param dc A DeviceContext that contains a target device information
   * @param type SNMP operation type. SUPPORTED TYPES : SNMP_GET, SNMP_WALK
   * @throws Exception
   * @see     SnmpHelperDeviceContext
   */
  public static Object queryMibs(DeviceContext dc, int type, String[] mibs) 
    throws Exception
  {
    // Enforcement applies only when dc is an SnmpHelperDeviceContext with its flag set. In both
    // branches the params come from dc.getSnmpParams().
    if (dc instanceof SnmpHelperDeviceContext && 
        ((SnmpHelperDeviceContext)dc).getEnforceSnmpParams())
      return queryMibs(dc.getIpAddress(), getSnmpParameters(dc), type, mibs, true);
    else  
      return queryMibs(dc.getIpAddress(), getSnmpParameters(dc), type, mibs, false); 
  }
  
  /**
   * The names are sent in toArray() order, which keeps reply positions aligned with
   * MibVars.index().
   */
  public static Object queryMibs(DeviceContext dc, int type, MibVars mibs) 
    throws Exception
  {
    if (dc instanceof SnmpHelperDeviceContext && 
        ((SnmpHelperDeviceContext)dc).getEnforceSnmpParams())
      return queryMibs(dc.getIpAddress(), getSnmpParameters(dc), type, mibs.toArray(), true);
    else  
      return queryMibs(dc.getIpAddress(), getSnmpParameters(dc), type, mibs.toArray(), false); 
  }
  
  /**
   * This overload goes through the String[] form, so params are never enforced.
   */
  public static Object queryMibs(String device, SnmpParameters params, int type, MibVars mibs)  
      throws Exception
  {
    return queryMibs(device, params, type, mibs.toArray());
  }
  
  private static SnmpParameters getSnmpParameters(DeviceContext dc)
    throws Exception
  {
    return dc.getSnmpParams();
  }
  
  /**
   * Prefix for log lines. For example, thread "main" and id "dev1" give "[main/dev1]".
   */
  public static String getMsgHeader(String ip){
  	return "[" + Thread.currentThread().getName() + "/" + ip + "]";
  }
 
}
