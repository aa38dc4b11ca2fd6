/*
 * Single-value Permission field on EnumFieldBD that stores an index and resolves it through
 * Permission.lookupIndex; create sets the alias, then the value.
 */
package com.cisco.nm.dice.pkgs.features.rbac.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

/**
* Field definition for Permission enumeration type
*/
public class PermissionField extends EnumFieldBD
{
    public final Permission setVal(Permission v) { final Permission ov = getVal(); g$setBaseVal_FromImpl(v); return ov; }
    public final Permission getVal() { return Permission.lookupIndex(this.g$getIndex()); }

    public final String getStringVal() {
        final Permission v = getVal();
        return v == null ? null : v.toString();
    }

    public final int g$getNumberOfLabels() { return Permission.getAll().length; }
    /**
     * Descriptions such as "Create", not labels such as "CREATE", are what this field offers as
     * labels.
     */
    public final String g$getLabel(int i) { return Permission.getAll()[i].getDescr(); }

    public static PermissionField create(String alias, Permission value) {
        PermissionField f = new PermissionField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }
}
