/*
 * Set of Variables entries held as keys of the base element table. Its universe is the _All array
 * current at construction, so a set built before an extendWith call keeps the older array.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.variable;

import com.cisco.nm.util.enum_.SetBase;

public final class VariablesSet
extends SetBase {
    public VariablesSet() {
        this._all = Variables.getAll();
    }

    public VariablesSet incl(Variables value) {
        // Adding an entry twice has no further effect; incl and excl return this for chaining.
        this._elemTab.put(value, Boolean.TRUE);
        return this;
    }

    public VariablesSet excl(Variables value) {
        this._elemTab.remove(value);
        return this;
    }

    public boolean contains(Variables value) {
        return this._elemTab.containsKey(value);
    }
}
