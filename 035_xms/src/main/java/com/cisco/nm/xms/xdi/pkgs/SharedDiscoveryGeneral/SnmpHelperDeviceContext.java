package com.cisco.nm.xms.xdi.pkgs.SharedDiscoveryGeneral;

import com.cisco.nm.xms.xdi.DeviceContext;

/**
 * Enforcement defaults to false, so SnmpHelper enforces params only after a caller opts in.
 */
public class SnmpHelperDeviceContext extends DeviceContext { 

  private boolean bEnforceSnmpParams = false; 

  /**
   * Uses the given context's IP address as the device ID and keeps that context as the parent.
   */
  public SnmpHelperDeviceContext(DeviceContext dc)
    throws Exception
  {
    super(dc.getIpAddress());
    setParentDC(dc); 
  }
  public SnmpHelperDeviceContext(String deviceID)
  throws Exception
  {
    super(deviceID);
  }  
  
  public String toString() {
    
    // The device ID is what SnmpHelper.getMsgHeader shows in log prefixes.
    return(_deviceID);
  }
  
  /**
   * If a caller sets this to true, SnmpHelper will send every SNMP command with the SnmpParameters
   * set in this class.
   * @param bEnforce boolean
   * @see SnmpParameters
   * @see SnmpHelper 
   */
  public void setEnforceSnmpParams(boolean bEnforce)
  {
     bEnforceSnmpParams = bEnforce;
  }
  
  public boolean getEnforceSnmpParams()
  {
    return bEnforceSnmpParams;
  }
}
