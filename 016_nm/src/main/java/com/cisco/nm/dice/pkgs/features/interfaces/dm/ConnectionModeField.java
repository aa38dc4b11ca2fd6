/*
 * Holds one ConnectionMode value in an enum field whose base class stores an index. getVal turns
 * that index back into a ConnectionMode, setVal writes through the base class, and getStringVal
 * and the label methods serve display.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public 
class ConnectionModeField
extends EnumFieldBD
{

    public final ConnectionMode
    setVal(ConnectionMode v)
    {
        // Read before the write so that the caller gets the previous value back.
        ConnectionMode ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    public final ConnectionMode
    getVal()
    {
        int index = g$getIndex();
        return ConnectionMode.lookupIndex(index);
    }

    public final String
    getStringVal()
    {
        ConnectionMode v = getVal();
        return v == null ? null : v.toString();
    }

    // for enum-batch-interface
    public final int
    g$getNumberOfLabels()
    {
        return ConnectionMode.getAll().length;
    }

    // for enum-batch-interface
    public final String
    g$getLabel(int i)
    {
        return ConnectionMode.getAll()[i].getDescr();
    }
    
    public static ConnectionModeField create(String alias, ConnectionMode value) {
        ConnectionModeField f = new ConnectionModeField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }
}
