/*
 * Wraps a single FlowConState in an enum field whose base class keeps an index. getVal maps that
 * index to a FlowConState, and create names the field and sets its first value.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public 
class FlowConStateField
extends EnumFieldBD
{

    public final FlowConState
    setVal(FlowConState v)
    {
        FlowConState ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    public final FlowConState
    getVal()
    {
        int index = g$getIndex();
        return FlowConState.lookupIndex(index);
    }

    public final String
    getStringVal()
    {
        FlowConState v = getVal();
        // getVal may give null, so null is passed on rather than calling toString on it.
        return v == null ? null : v.toString();
    }

    // for enum-batch-interface
    public final int
    g$getNumberOfLabels()
    {
        return FlowConState.getAll().length;
    }

    // for enum-batch-interface
    public final String
    g$getLabel(int i)
    {
        // i indexes the getAll array, so it must be from 0 up to g$getNumberOfLabels() - 1.
        return FlowConState.getAll()[i].getDescr();
    }
    
    public static FlowConStateField create(String alias, FlowConState value) {
        FlowConStateField f = new FlowConStateField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }
}
