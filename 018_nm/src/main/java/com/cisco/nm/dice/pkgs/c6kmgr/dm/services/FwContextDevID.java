/*
 * Holds a blade's serial number, service type and context name, and joins the three with dots into
 * a key, for example SN1.FW.c1.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

public class FwContextDevID extends BladeDevID
{
  public FwContextDevID(String serialNo, ServiceType svcType, String conName)
  {
    super(serialNo, svcType);
    this._serialNo = serialNo;
    this._svcType = svcType;
    this._contextName = conName;
  }

  public String getDAAKey()
  {
    return new StringBuffer().append(this._serialNo).append(".").append(this._svcType.toString()).append(".").append(this._contextName).toString();
  }

  public String _serialNo;
  public ServiceType _svcType;
  public String _contextName;
}
