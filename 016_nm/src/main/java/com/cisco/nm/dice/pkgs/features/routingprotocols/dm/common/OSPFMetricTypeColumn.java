/*
 * Adapts the generic enumeration column to OSPFMetricType, where each row holds an Integer index
 * that getVal turns back into an instance through OSPFMetricType.lookupIndex.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common;

import com.cisco.nm.uid.base.EnumColumnBD;

public class OSPFMetricTypeColumn extends EnumColumnBD {
    public OSPFMetricType appVal(OSPFMetricType v) {
        g$appBaseVal_FromImpl(v);
        return v;
    }

    public OSPFMetricType addVal(int row, OSPFMetricType v) {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }

    /**
     * The old value is read before the row is removed, since the row no longer holds it
     * afterwards; setVal does the same before overwriting.
     */
    public OSPFMetricType removeVal(int row) {
        OSPFMetricType ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    public OSPFMetricType setVal(int row, OSPFMetricType v) {
        OSPFMetricType ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }

    public OSPFMetricType getVal(int row) {
        // A null or out-of-range stored index yields null.
        return OSPFMetricType.lookupIndex((Integer) baseGetVal(row));
    }

    public int g$getNumberOfLabels() {
        return OSPFMetricType.getAll().length;
    }

    /**
     * Column choices are shown by label, e.g. "External1".
     */
    public String g$getLabel(int i) {
        return OSPFMetricType.getAll()[i].getLabel();
    }

    public static OSPFMetricTypeColumn create(String alias) {
        OSPFMetricTypeColumn c = new OSPFMetricTypeColumn();
        c.setAlias(alias);
        return c;
    }
}
