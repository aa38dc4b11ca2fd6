/*
 * Callbacks for ProxyServices: the check methods return a Checkpoint before an add or remove, and
 * the element methods report the change afterward.
 */
package com.cisco.nm.dice.pkgs.features.ssl.dm.proxyservice;

import com.cisco.nm.util.collections.Checkpoint;

public abstract interface ProxyServicesListener
{
  public abstract Checkpoint checkAddElement(ProxyService e);
  
  public abstract Checkpoint checkRemoveElement(ProxyService e);
  
  public abstract void elementAdded(ProxyService e);
  
  public abstract void elementRemoved(ProxyService e);
}
