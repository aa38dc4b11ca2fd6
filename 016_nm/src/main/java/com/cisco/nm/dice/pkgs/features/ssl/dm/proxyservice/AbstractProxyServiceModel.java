/*
 * Keeps a name-keyed collection of proxy service records and, once a _backup snapshot of the same
 * model is attached, works out how the current collection differs from it. The new, modified and
 * deleted sets each go into a fresh ProxyServices, and neither the current collection nor the
 * backup's is changed. Entries are matched by name only, so the modified set holds every name
 * found in both collections, whether or not its fields differ.
 */
package com.cisco.nm.dice.pkgs.features.ssl.dm.proxyservice;

import com.cisco.nm.dice.AbstractModelController;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;

import java.io.Serializable;

public class AbstractProxyServiceModel
  extends AbstractModelController
  implements Serializable
{
  /**
   * Current services, keyed by each service's _name.
   */
  ProxyServices _proxyServices = new ProxyServices();
  /**
   * Transient, so a deserialized model has no backup and every diff method returns an empty set
   * until the field is set again.
   */
  public transient AbstractProxyServiceModel _backup;
  
  public void addProxyService(ProxyService svc)
  {
    // An entry whose name is already present is replaced, so each name appears at most once.
    _proxyServices.put(svc._name, svc);
  }
  
  public void removeProxyService(String name)
  {
    _proxyServices.remove(name);
  }
  
  public ProxyService getProxyService(String svcName)
  {
    return _proxyServices.get(svcName);
  }
  
  public ProxyServices getProxyServices()
  {
    return _proxyServices;
  }
  
  // Services present now but not in the backup.
  public ProxyServices getNewProxyServices()
  {
    ProxyServices proxyServices = new ProxyServices();
    // This and the two methods below return an empty collection while _backup is not set.
    ProxyService[] services = _proxyServices.toArray();
    if ((_backup == null) || (services == null) || (services.length == 0)) {
      return proxyServices;
    }
    int size = services.length;
    for (int i = 0; i < size; i++)
    {
      ProxyService svc = services[i];
      // For current {a, b} and backup {b, c}, this yields {a}; the method below yields {b} and the
      // deleted set is {c}.
      if (!_backup._proxyServices.containsKey(svc._name)) {
        proxyServices.put(svc._name, svc);
      }
    }
    return proxyServices;
  }
  
  // Services present both now and in the backup.
  public ProxyServices getModifiedProxyServices()
  {
    ProxyServices proxyServices = new ProxyServices();
    ProxyService[] services = _proxyServices.toArray();
    if ((_backup == null) || (services == null) || (services.length == 0)) {
      return proxyServices;
    }
    int size = services.length;
    for (int i = 0; i < size; i++)
    {
      ProxyService svc = services[i];
      // Only names are compared, so an entry counts as modified even when all its settings equal
      // the backup's.
      if (_backup._proxyServices.containsKey(svc._name)) {
        proxyServices.put(svc._name, svc);
      }
    }
    return proxyServices;
  }
  
  // Services in the backup that are no longer present.
  public ProxyServices getDeletedProxyServices()
  {
    ProxyServices proxyServices = new ProxyServices();
    if (_backup == null) {
      return proxyServices;
    }
    // Walks the backup's entries rather than the current ones, because a deleted name exists only
    // in the backup.
    ProxyService[] services = _backup._proxyServices.toArray();
    if ((services == null) || (services.length == 0)) {
      return proxyServices;
    }
    int size = services.length;
    for (int i = 0; i < size; i++)
    {
      ProxyService svc = services[i];
      if (!_proxyServices.containsKey(svc._name)) {
        proxyServices.put(svc._name, svc);
      }
    }
    return proxyServices;
  }
  
  transient AbstractVersionModel _abVesion;
}
