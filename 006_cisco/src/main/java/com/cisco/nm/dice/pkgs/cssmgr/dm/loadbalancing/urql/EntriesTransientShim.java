/*
 * Forwards each EntriesListener call to a wrapped listener kept in a transient field, so the shim
 * can be serialized without it; once that field is null, as after deserialization, both checks
 * return null and both notifications do nothing.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.urql;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class EntriesTransientShim implements Serializable, EntriesListener {
    private transient EntriesListener _listener;

    public EntriesTransientShim(EntriesListener c) {
        _listener = c;
    }
    public Checkpoint checkAddElement(Entry r)    { return (_listener==null?null:_listener.checkAddElement(r)); }
    public Checkpoint checkRemoveElement(Entry r) { return (_listener==null?null:_listener.checkRemoveElement(r)); }
    public void elementAdded(Entry r)             { if (_listener!=null) {_listener.elementAdded(r);} }
    public void elementRemoved(Entry r)           { if (_listener!=null) {_listener.elementRemoved(r);} }
}
