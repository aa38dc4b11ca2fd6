/*
 * Typed single-value field holding one BladeType: its stored index maps back through
 * BladeType.lookupIndex, and the choices it offers are the descriptions, such as WS-SVC-FWM-1, of
 * all entries in BladeType.getAll().
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.containment;

import com.cisco.nm.uid.base.EnumFieldBD;

public class BladeTypeField extends EnumFieldBD {

    public final BladeType setVal(BladeType v) {
        // The previous entry is read before the update so it can be returned.
        BladeType ov = this.getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }


    public final BladeType getVal() {
        return BladeType.lookupIndex(g$getIndex());
    }

    public final String getStringVal() {
        BladeType v = this.getVal();
        return v == null? null : v.toString();
    }


    public final int g$getNumberOfLabels() {
        return BladeType.getAll().length;
    }
    public final String g$getLabel(int i) {
        return BladeType.getAll()[i].getDescr();
    }

    public static BladeTypeField create(String alias, BladeType v) {
        BladeTypeField bt = new BladeTypeField();
        bt.setAlias(alias);
        bt.setVal(v);
        return bt;
    }

}
