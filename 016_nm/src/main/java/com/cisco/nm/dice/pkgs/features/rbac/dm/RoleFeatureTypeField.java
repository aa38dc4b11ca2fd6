/*
 * Single-value RoleFeatureType field: EnumFieldBD keeps the index, getVal resolves it through
 * lookupIndex, and getStringVal gives null when nothing resolves.
 */
package com.cisco.nm.dice.pkgs.features.rbac.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

/**
* Field definition for RoleFeatureType enumeration type
*/
public class RoleFeatureTypeField extends EnumFieldBD
{
    public final RoleFeatureType setVal(RoleFeatureType v) { final RoleFeatureType ov = getVal(); g$setBaseVal_FromImpl(v); return ov; }
    public final RoleFeatureType getVal() { return RoleFeatureType.lookupIndex(this.g$getIndex()); }

    public final String getStringVal() {
        final RoleFeatureType v = getVal();
        return v == null ? null : v.toString();
    }

    public final int g$getNumberOfLabels() { return RoleFeatureType.getAll().length; }
    public final String g$getLabel(int i) { return RoleFeatureType.getAll()[i].getDescr(); }

    public static RoleFeatureTypeField create(String alias, RoleFeatureType value) {
        RoleFeatureTypeField f = new RoleFeatureTypeField();
        f.setAlias(alias);
        // The previous value that setVal returns is discarded, since a freshly created field has
        // nothing worth keeping.
        f.setVal(value);
        return f;
    }
}
