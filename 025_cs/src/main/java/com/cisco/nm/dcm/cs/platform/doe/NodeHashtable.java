/*
 * Maps names to Node values in a Hashtable. When built case-insensitive, it lowercases keys on
 * put, get and remove, so "Foo" and "foo" share one entry; the no-argument constructor is
 * case-sensitive.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import java.util.Hashtable;

// like HashTable but can be case sensitive (default) or not
class NodeHashtable {

    NodeHashtable() {
        this(true);
    }

    NodeHashtable(boolean caseSensitive) {
        this.caseSensitive = caseSensitive;
        map = new Hashtable();
    }

    Node put(String name, Node node) {
        if (!caseSensitive) name = name.toLowerCase();
        return (Node) map.put(name, node);
    }

    Node get(String name) {
        if (!caseSensitive) name = name.toLowerCase();
        return (Node) map.get(name);
    }

    Node remove(String name) {
        if (!caseSensitive) name = name.toLowerCase();
        return (Node) map.remove(name);
    }

    private Hashtable map;
    private boolean caseSensitive;
}
