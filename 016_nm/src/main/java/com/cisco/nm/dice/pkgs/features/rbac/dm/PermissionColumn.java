/*
 * Table column holding Permission values as Integer positions in Permission._All, with add,
 * append, set and remove wrappers over the EnumColumnBD hooks. The labels it offers are the
 * upper-case labels such as "CREATE".
 */
package com.cisco.nm.dice.pkgs.features.rbac.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
* Column definition for Permission enumeration type
*/
public class PermissionColumn extends EnumColumnBD {
    public Permission appVal(Permission v) { g$appBaseVal_FromImpl(v); return v; }
    public Permission addVal(int row, Permission v) { g$addBaseVal_FromImpl(row,v); return v; }
    public Permission removeVal(int row) { final Permission ov = getVal(row); baseRemoveVal(row); return ov; }
    public Permission setVal(int row, Permission v) { final Permission ov = getVal(row); g$setBaseVal_FromImpl(row,v); return ov; }
    /**
     * An empty cell or an index beyond _All yields null through lookupIndex; a stored 3 gives
     * MONITOR.
     */
    public Permission getVal(int row) { return Permission.lookupIndex((Integer)baseGetVal(row)); }

    public int g$getNumberOfLabels() { return Permission.getAll().length; }
    public String g$getLabel(int i) { return Permission.getAll()[i].getLabel(); }

    public static PermissionColumn create(String alias) {
        PermissionColumn c = new PermissionColumn();
        c.setAlias(alias);
        return c;
    }
}
