/*
 * Adapts a generic enumeration table column to EmptyCertReqAction with typed row accessors. Each
 * row's stored value is read back as an Integer index and mapped to an element through
 * EmptyCertReqAction.lookupIndex, and the choice list comes from getAll.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

public
class EmptyCertReqActionColumn 
    extends com.cisco.nm.uid.base.EnumColumnBD
{

    public
    EmptyCertReqAction  appVal(EmptyCertReqAction  v)
    {
        g$appBaseVal_FromImpl(v);
        return v;
    }

    public
    EmptyCertReqAction  addVal(int row, EmptyCertReqAction  v)
    {

        g$addBaseVal_FromImpl(row, v);
        return v;
    }

    public
    EmptyCertReqAction  removeVal(int row)
    {
        // The old value is read first, because the row no longer holds it after removal.
        EmptyCertReqAction  ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    public
    EmptyCertReqAction  setVal(int row, EmptyCertReqAction  v)
    {
        EmptyCertReqAction  ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }

    public
    EmptyCertReqAction  getVal(int row)
    {
        // A null or out-of-range stored index gives null rather than an exception.
        return EmptyCertReqAction.lookupIndex((Integer) baseGetVal(row));
    }

    public
    int g$getNumberOfLabels()
    {
        return EmptyCertReqAction.getAll().length;
    }

    public
    String g$getLabel(int i)
    {
        // Lists short labels, whereas EmptyCertReqActionField lists descriptions; an i past
        // getAll().length throws ArrayIndexOutOfBoundsException.
        return EmptyCertReqAction.getAll()[i].getLabel();
    }

    public static
    EmptyCertReqActionColumn create(String alias)
    {
        com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.EmptyCertReqActionColumn  c;
        c = new com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.EmptyCertReqActionColumn ();
        c.setAlias(alias);
        return c;
    }
}
