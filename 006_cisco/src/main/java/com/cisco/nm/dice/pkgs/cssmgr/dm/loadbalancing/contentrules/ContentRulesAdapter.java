/*
 * Default ContentRulesListener whose checks return Checkpoint.allowQuietly() and whose
 * notifications do nothing, so a subclass overrides only the hooks it needs.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class ContentRulesAdapter implements ContentRulesListener {
    public Checkpoint checkAddElement(ContentRule e) { return Checkpoint.allowQuietly(); }
    public Checkpoint checkRemoveElement(ContentRule e) { return Checkpoint.allowQuietly(); }
    public void elementAdded(ContentRule e) {}
    public void elementRemoved(ContentRule e) {}
}
