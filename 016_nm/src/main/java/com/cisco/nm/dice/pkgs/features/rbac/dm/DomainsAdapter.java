/*
 * Implements all four DomainsListener callbacks as no-ops, with both checks returning
 * Checkpoint.allowQuietly(), so subclasses override only what they need.
 */
package com.cisco.nm.dice.pkgs.features.rbac.dm;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class DomainsAdapter implements DomainsListener
{
    public Checkpoint checkAddElement(Domain e) { return Checkpoint.allowQuietly(); }
    public Checkpoint checkRemoveElement(Domain e) { return Checkpoint.allowQuietly(); }
    public void elementAdded(Domain e) { }
    public void elementRemoved(Domain e) { }
}
