/*
 * Adapts a generic enum table column to DestinationType: cells hold member indices, which getVal
 * maps back through DestinationType.lookupIndex. The column's choices are the members' short
 * labels, in _All order.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.uid.base.EnumColumnBD;

public class DestinationTypeColumn extends EnumColumnBD {
    public DestinationType appVal(final DestinationType v) {
        g$appBaseVal_FromImpl(v);
        return v;
    }

    public DestinationType addVal(final int row, final DestinationType v) {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }

    public DestinationType removeVal(final int row) {
        DestinationType ov = getVal(row);
        baseRemoveVal(row);
        
        return ov;
    }

    /**
     * Like removeVal, this returns the value the row held before the change, read before the base
     * call alters it.
     */
    public DestinationType setVal(final int row, final DestinationType v) {
        DestinationType ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }

    public DestinationType getVal(final int row) {
        return DestinationType.lookupIndex((Integer) baseGetVal(row));
    }

    public int g$getNumberOfLabels() {
        return DestinationType.getAll().length;
    }

    public String g$getLabel(int i) {
        return DestinationType.getAll()[i].getLabel();
    }

    public static DestinationTypeColumn create(java.lang.String alias) {
        DestinationTypeColumn c = new DestinationTypeColumn();

        c.setAlias(alias);

        return c;
    }
 }
