/*
 * Callbacks that Entries relays to each registered listener: two checks that return a Checkpoint,
 * and two element notifications.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.urql;

import com.cisco.nm.util.collections.Checkpoint;

public interface EntriesListener {

    public Checkpoint checkAddElement(Entry r);

    public Checkpoint checkRemoveElement(Entry r);
    
    public void elementAdded(Entry r);
    public void elementRemoved(Entry r);
}
