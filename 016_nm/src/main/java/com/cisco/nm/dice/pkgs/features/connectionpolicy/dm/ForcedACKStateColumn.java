/*
 * Adapts a generic enumeration table column to ForcedACKState with typed row accessors. Stored row
 * values are read as Integer indexes and mapped through ForcedACKState.lookupIndex, and the choice
 * list shows the labels from getAll.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

public
class ForcedACKStateColumn 
    extends com.cisco.nm.uid.base.EnumColumnBD
{

    public
    ForcedACKState  appVal(ForcedACKState  v)
    {
        g$appBaseVal_FromImpl(v);
        return v;
    }

    public
    ForcedACKState  addVal(int row, ForcedACKState  v)
    {

        g$addBaseVal_FromImpl(row, v);
        return v;
    }

    public
    ForcedACKState  removeVal(int row)
    {
        // Taken before removal, since the row is gone afterwards.
        ForcedACKState  ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    public
    ForcedACKState  setVal(int row, ForcedACKState  v)
    {
        ForcedACKState  ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }

    public
    ForcedACKState  getVal(int row)
    {
        // A null or out-of-range stored index gives null.
        return ForcedACKState.lookupIndex((Integer) baseGetVal(row));
    }

    public
    int g$getNumberOfLabels()
    {
        return ForcedACKState.getAll().length;
    }

    public
    String g$getLabel(int i)
    {
        // Shows short labels such as ENABLED; an i past getAll().length throws
        // ArrayIndexOutOfBoundsException.
        return ForcedACKState.getAll()[i].getLabel();
    }

    public static
    ForcedACKStateColumn create(String alias)
    {
        com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.ForcedACKStateColumn  c;
        c = new com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.ForcedACKStateColumn ();
        c.setAlias(alias);
        return c;
    }
}
