/*
 * Table column that stores ObjectType values in an EnumColumnBD as Integer indexes and turns them
 * back into ObjectType through ObjectType.lookupIndex. The labels offered to the base class are
 * each member's getLabel value, taken from ObjectType.getAll in that array's order.
 */
package com.cisco.nm.dice.pkgs.features.rbac.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
* Column definition for ObjectType enumeration type
*/
public class ObjectTypeColumn extends EnumColumnBD
{
    public ObjectType appVal(ObjectType v) { g$appBaseVal_FromImpl(v); return v; }
    public ObjectType addVal(int row, ObjectType v) { g$addBaseVal_FromImpl(row,v); return v; }
    /**
     * The old value is read before the row is deleted, so it can still be returned afterwards.
     */
    public ObjectType removeVal(int row) { final ObjectType ov = getVal(row); baseRemoveVal(row); return ov; }
    public ObjectType setVal(int row, ObjectType v) { final ObjectType ov = getVal(row); g$setBaseVal_FromImpl(row,v); return ov; }
    public ObjectType getVal(int row) { return ObjectType.lookupIndex((Integer)baseGetVal(row)); }

    public int g$getNumberOfLabels() { return ObjectType.getAll().length; }
    public String g$getLabel(int i) { return ObjectType.getAll()[i].getLabel(); }

    public static ObjectTypeColumn create(String alias) {
        ObjectTypeColumn c = new ObjectTypeColumn();
        c.setAlias(alias);
        return c;
    }
}
