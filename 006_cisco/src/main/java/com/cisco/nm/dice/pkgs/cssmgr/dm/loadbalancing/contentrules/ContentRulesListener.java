/*
 * Callback contract for ContentRules: two checks returning a Checkpoint for a rule being added or
 * removed, and two void notifications.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.util.collections.Checkpoint;

public interface ContentRulesListener {
    Checkpoint checkAddElement(ContentRule e);
    Checkpoint checkRemoveElement(ContentRule e);
    void elementAdded(ContentRule e);
    void elementRemoved(ContentRule e);
}
