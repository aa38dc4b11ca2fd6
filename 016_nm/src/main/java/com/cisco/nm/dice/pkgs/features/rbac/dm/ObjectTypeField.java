/*
 * Single-value ObjectType field on EnumFieldBD: the base class keeps an index, getVal maps it back
 * through ObjectType.lookupIndex, and create sets the alias before the initial value.
 */
package com.cisco.nm.dice.pkgs.features.rbac.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

/**
* Field definition for ObjectType enumeration type
*/
public class ObjectTypeField extends EnumFieldBD
{
    public final ObjectType setVal(ObjectType v) { final ObjectType ov = getVal(); g$setBaseVal_FromImpl(v); return ov; }
    public final ObjectType getVal() { return ObjectType.lookupIndex(this.g$getIndex()); }

    public final String getStringVal() {
        ObjectType v = getVal();
        return v == null ? null : v.toString();
    }

    public final int g$getNumberOfLabels() { return ObjectType.getAll().length; }
    /**
     * This field lists getDescr texts as labels, whereas ObjectTypeColumn lists getLabel.
     */
    public final String g$getLabel(int i) { return ObjectType.getAll()[i].getDescr(); }

    public static ObjectTypeField create(String alias, ObjectType value) {
        ObjectTypeField f = new ObjectTypeField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }
}
