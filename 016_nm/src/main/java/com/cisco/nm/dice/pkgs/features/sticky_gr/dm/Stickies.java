package com.cisco.nm.dice.pkgs.features.sticky_gr.dm;

import com.cisco.nm.util.collections.MapBase;

/**
 * Sticky groups keyed by group name.
 */
public final class Stickies extends MapBase {

    public boolean containsKey(String name) {
        return _map.containsKey(name);
    }

    public Sticky get(String name) {
        return (Sticky) _map.get(name);
    }

    public Sticky put(String name, Sticky v) {
        return (Sticky) _map.put(name, v);
    }

    public Sticky remove(String name) {
        return (Sticky) _map.remove(name);
    }

    public Sticky[] toArray() {
        return (Sticky[]) _map.values().toArray(new Sticky[_map.size()]);
    }

    public StickiesKeysIterator keysIterator() {
        return new StickiesKeysIterator(_map.keySet().iterator());
    }

    public StickiesValuesIterator valuesIterator() {
        return new StickiesValuesIterator(_map.values().iterator());
    }
}
