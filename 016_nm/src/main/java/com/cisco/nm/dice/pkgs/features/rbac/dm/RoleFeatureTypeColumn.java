/*
 * Table column of RoleFeatureType values stored as Integer positions in RoleFeatureType._All and
 * resolved back through lookupIndex. The labels it offers are the short labels such as "VIP", not
 * the descriptions.
 */
package com.cisco.nm.dice.pkgs.features.rbac.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
* Column definition for RoleFeatureType enumeration type
*/
public class RoleFeatureTypeColumn extends EnumColumnBD {
    public RoleFeatureType appVal(RoleFeatureType v) { g$appBaseVal_FromImpl(v); return v; }
    public RoleFeatureType addVal(int row, RoleFeatureType v) { g$addBaseVal_FromImpl(row,v); return v; }
    /**
     * removeVal and setVal fetch the old value first so they can return what was in the row, while
     * appVal and addVal return their argument.
     */
    public RoleFeatureType removeVal(int row) { final RoleFeatureType ov = getVal(row); baseRemoveVal(row); return ov; }
    public RoleFeatureType setVal(int row, RoleFeatureType v) { final RoleFeatureType ov = getVal(row); g$setBaseVal_FromImpl(row,v); return ov; }
    public RoleFeatureType getVal(int row) { return RoleFeatureType.lookupIndex((Integer)baseGetVal(row)); }

    public int g$getNumberOfLabels() { return RoleFeatureType.getAll().length; }
    public String g$getLabel(int i) { return RoleFeatureType.getAll()[i].getLabel(); }

    public static RoleFeatureTypeColumn create(String alias) {
        RoleFeatureTypeColumn c = new RoleFeatureTypeColumn();
        c.setAlias(alias);
        return c;
    }
}
