/*
 * Serializable record of one proxy service's settings: its name plus key, certificate, chain
 * group, parameter map, auth group, CRL name and a best-effort CRL flag. All string settings start
 * as empty strings, so their getters return "" rather than null until set.
 */
package com.cisco.nm.dice.pkgs.features.ssl.dm.proxyservice;

import java.io.Serializable;

public class ProxyService
  implements Serializable
{
  /**
   * Used as the map key by ProxyServices; changing it after insertion leaves the entry stored
   * under the old name.
   */
  public String _name;
  public String _key = "";
  public String _cert = "";
  public String _chainGroup = "";
  public String _parameterMap = "";
  public String _authGroup = "";
  public String _crlName = "";
  /**
   * Starts false.
   */
  public boolean _crlbesteffort = false;
  
  public ProxyService(String name)
  {
    _name = name;
  }
  
  public String getCert()
  {
    return _cert;
  }
  
  public void setCert(String _cert)
  {
    this._cert = _cert;
  }
  
  public String getChainGroup()
  {
    return _chainGroup;
  }
  
  public void setChainGroup(String group)
  {
    _chainGroup = group;
  }
  
  public String getAuthGroup()
  {
    return _authGroup;
  }
  
  public void setAuthGroup(String group)
  {
    _authGroup = group;
  }
  
  public String getcrlName()
  {
    return _crlName;
  }
  
  public void setcrlName(String crl)
  {
    _crlName = crl;
  }
  
  public boolean isCrlbesteffort()
  {
    return _crlbesteffort;
  }
  
  public void setCrlbesteffort(boolean crlbesteffort)
  {
    _crlbesteffort = crlbesteffort;
  }
  
  public String getKey()
  {
    return _key;
  }
  
  public void setKey(String _key)
  {
    this._key = _key;
  }
  
  public String getParameterMap()
  {
    return _parameterMap;
  }
  
  public void setParameterMap(String _map)
  {
    _parameterMap = _map;
  }
}
