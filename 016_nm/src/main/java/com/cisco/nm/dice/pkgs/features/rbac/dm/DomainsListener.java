package com.cisco.nm.dice.pkgs.features.rbac.dm;

import com.cisco.nm.util.collections.Checkpoint;

/**
 * Check callbacks come before a change and may refuse it. Notify callbacks come after. Domains
 * fires them only when a caller asks.
 */
public interface DomainsListener
{
    /**
     * Called to check with the listeners before an element is added.
     * @param e The element being added.
     */
    public Checkpoint checkAddElement(Domain e);


    /**
     * Called to check with the listeners before an element is removed.
     * @param e The element being removed.
     */
    public Checkpoint checkRemoveElement(Domain e);


    /**
     * Called to notify that an element has been added.
     * @param e The element being added.
     */
    public void elementAdded(Domain e);


    /**
     * Called to notify that an element has been removed.
     * @param e The element being removed.
     */
    public void elementRemoved(Domain e);
}
