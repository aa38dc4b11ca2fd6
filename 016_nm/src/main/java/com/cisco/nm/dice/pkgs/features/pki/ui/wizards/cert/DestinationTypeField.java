/*
 * Wraps a generic enum selector as a DestinationType field: the selected index maps to a member
 * through lookupIndex, and the choices shown are each member's description rather than its label.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.uid.base.EnumFieldBD;

public class DestinationTypeField extends EnumFieldBD {
    public final DestinationType setVal(final DestinationType v) {
        DestinationType ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    public final DestinationType getVal() {
        return DestinationType.lookupIndex(g$getIndex());
    }

    public final String getStringVal() {
        DestinationType v = getVal();

        // Null when the selected index matches no member.
        return v == null ? null : v.toString();
    }

    public final int g$getNumberOfLabels() {
        return DestinationType.getAll().length;
    }

    public final String g$getLabel(int i) {
        return DestinationType.getAll()[i].getDescr();
    }

    public static DestinationTypeField create(java.lang.String alias, DestinationType value) {
        DestinationTypeField f = new DestinationTypeField();

        f.setAlias(alias);
        f.setVal(value);

        return f;
    }
 }
