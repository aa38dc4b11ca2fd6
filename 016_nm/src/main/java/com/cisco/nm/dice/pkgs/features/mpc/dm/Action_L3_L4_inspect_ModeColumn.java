/*
 * Adapts the generic enum column to Action_L3_L4_inspect_Mode: values go in as constants and come
 * back by treating each stored Integer as a position in getAll(). The column's label list is read
 * from getAll() on each call, so it includes any entries added by extendWith.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
* Column used to store some Action_L3_L4_inspect_Mode value
*/
public class Action_L3_L4_inspect_ModeColumn extends EnumColumnBD
{
    public Action_L3_L4_inspect_Mode appVal(Action_L3_L4_inspect_Mode v) {
        g$appBaseVal_FromImpl(v);
        return v;
    }
 
    public Action_L3_L4_inspect_Mode addVal(int row, Action_L3_L4_inspect_Mode v) {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }

    public Action_L3_L4_inspect_Mode removeVal(int row) {
        // Read before removal so the previous constant can be returned; null if the row held no
        // valid position.
        Action_L3_L4_inspect_Mode ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    public Action_L3_L4_inspect_Mode setVal(int row, Action_L3_L4_inspect_Mode v) {
        Action_L3_L4_inspect_Mode ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }

    public Action_L3_L4_inspect_Mode getVal(int row) {
        return Action_L3_L4_inspect_Mode.lookupIndex(((Integer)this.baseGetVal(row)));
    }

    public int g$getNumberOfLabels() {
       return Action_L3_L4_inspect_Mode.getAll().length;
    }

    public String g$getLabel(int i) {
       return Action_L3_L4_inspect_Mode.getAll()[i].getLabel();
    }

    public static Action_L3_L4_inspect_ModeColumn create(String alias) {
	    Action_L3_L4_inspect_ModeColumn c = new Action_L3_L4_inspect_ModeColumn();
	    c.setAlias(alias);
        return c;
    }
}
