package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.collections.Checkpoint;

/**
 * A <code>ServicePoliciesListAdapter</code> instance represents a
 * <code>ServicePoliciesListListener</code> that performs no actions
 * (hence the emphesis on adapter). It is intended to be used as a
 * temporary derivation for listeners of actions that are currently
 * unimplemented but may be later on. This class also may serve as a
 * general reference for implementing listeners of this type.
 **/
public abstract class ServicePoliciesListAdapter
  implements ServicePoliciesListListener
{
    /**
     * Both checks allow quietly rather than returning the neutral null, so an unmodified subclass
     * always permits the change.
     */
    public Checkpoint checkAddElement(ServicePolicy element)
    { return Checkpoint.allowQuietly(); }
    public Checkpoint checkRemoveElement(ServicePolicy element)
    { return Checkpoint.allowQuietly(); }
    /**
     * Post-change callbacks do nothing; override only the needed ones.
     */
    public void elementAdded(ServicePolicy element)
    { /* empty */ }
    public void elementRemoved(ServicePolicy element)
    { /* empty */ }

}
