/*
 * Typed single-value field holding one ComponentType: its stored index maps back through
 * ComponentType.lookupIndex, and the choices it offers are the descriptions of all entries in
 * ComponentType.getAll(), which for the five constants match their labels.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.containment;

import com.cisco.nm.uid.base.EnumFieldBD;

public class ComponentTypeField extends EnumFieldBD {

    public final ComponentType setVal(ComponentType v) {
        // The previous entry is read before the update so it can be returned.
        ComponentType ov = this.getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }


    public final ComponentType getVal() {
        return ComponentType.lookupIndex(g$getIndex());
    }

    public final String getStringVal() {
        ComponentType v = this.getVal();
        return v == null? null : v.toString();
    }


    public final int g$getNumberOfLabels() {
        return ComponentType.getAll().length;
    }
    public final String g$getLabel(int i) {
        return ComponentType.getAll()[i].getDescr();
    }

    public static ComponentTypeField create(String alias, ComponentType v) {
        ComponentTypeField bt = new ComponentTypeField();
        bt.setAlias(alias);
        bt.setVal(v);
        return bt;
    }

}
