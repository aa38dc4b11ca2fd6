package com.cisco.nm.dice.pkgs.features.ssl.dm.proxyservice;

import com.cisco.nm.util.collections.Checkpoint;

/**
 * Default listener that allows every add and remove with no warning and ignores the notifications,
 * so subclasses override only the callbacks they need.
 */
public abstract class ProxyServicesAdapter
  implements ProxyServicesListener
{
  public Checkpoint checkAddElement(ProxyService e)
  {
    return Checkpoint.allowQuietly();
  }
  
  public Checkpoint checkRemoveElement(ProxyService e)
  {
    return Checkpoint.allowQuietly();
  }
  
  public void elementAdded(ProxyService e) {}
  
  public void elementRemoved(ProxyService e) {}
}
