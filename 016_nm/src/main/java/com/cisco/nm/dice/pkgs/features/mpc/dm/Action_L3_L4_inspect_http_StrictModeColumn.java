/*
 * Stores Action_L3_L4_inspect_http_StrictMode constants in a column: each stored Integer is read
 * as a position in getAll() through lookupIndex. The label count and labels come from getAll() at
 * call time, so entries added by extendWith appear.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
* Column used to store some Action_L3_L4_inspect_http_StrictMode value
*/
public class Action_L3_L4_inspect_http_StrictModeColumn extends EnumColumnBD
{
    public Action_L3_L4_inspect_http_StrictMode appVal(Action_L3_L4_inspect_http_StrictMode v) {
        g$appBaseVal_FromImpl(v);
        return v;
    }
 
    public Action_L3_L4_inspect_http_StrictMode addVal(int row, Action_L3_L4_inspect_http_StrictMode v) {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }

    public Action_L3_L4_inspect_http_StrictMode removeVal(int row) {
        Action_L3_L4_inspect_http_StrictMode ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    public Action_L3_L4_inspect_http_StrictMode setVal(int row, Action_L3_L4_inspect_http_StrictMode v) {
        // Captures the current row value first so the replaced constant can be returned.
        Action_L3_L4_inspect_http_StrictMode ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }

    public Action_L3_L4_inspect_http_StrictMode getVal(int row) {
        return Action_L3_L4_inspect_http_StrictMode.lookupIndex(((Integer)this.baseGetVal(row)));
    }

    public int g$getNumberOfLabels() {
       return Action_L3_L4_inspect_http_StrictMode.getAll().length;
    }

    public String g$getLabel(int i) {
       // Lists labels; i must lie between 0 and the label count minus one, otherwise the array
       // access throws.
       return Action_L3_L4_inspect_http_StrictMode.getAll()[i].getLabel();
    }

    public static Action_L3_L4_inspect_http_StrictModeColumn create(String alias) {
	    Action_L3_L4_inspect_http_StrictModeColumn c = new Action_L3_L4_inspect_http_StrictModeColumn();
	    c.setAlias(alias);
        return c;
    }
}
