/*
 * Gives EntriesListener a do-nothing base: both checks return Checkpoint.allowQuietly() and both
 * notifications are empty, so subclasses override only the callbacks they need.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.urql;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class EntriesAdapter implements EntriesListener {
    public Checkpoint checkAddElement(Entry e)    { return Checkpoint.allowQuietly(); }
    public Checkpoint checkRemoveElement(Entry e) { return Checkpoint.allowQuietly(); }
    public void       elementAdded(Entry e)       {}
    public void       elementRemoved(Entry e)     {}
}
