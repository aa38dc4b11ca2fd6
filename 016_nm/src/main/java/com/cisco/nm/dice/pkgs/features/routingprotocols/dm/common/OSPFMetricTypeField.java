/*
 * Holds one OSPFMetricType in the generic enumeration field, which stores an index that getVal
 * turns back into an instance through lookupIndex.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common;

import com.cisco.nm.uid.base.EnumFieldBD;

public class OSPFMetricTypeField extends EnumFieldBD {
    public final OSPFMetricType setVal(OSPFMetricType v) {
        OSPFMetricType ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    public final OSPFMetricType getVal() {
        return OSPFMetricType.lookupIndex(g$getIndex());
    }

    public final String getStringVal() {
        OSPFMetricType v = getVal();
        // Null when nothing is set or the index matches no instance.
        return (v == null) ? null : v.toString();
    }

    public final int g$getNumberOfLabels() {
        return OSPFMetricType.getAll().length;
    }

    public final String g$getLabel(int i) {
        // Choices are shown by description, e.g. "External Type 1", unlike the column class, which
        // shows labels.
        return OSPFMetricType.getAll()[i].getDescr();
    }

    public static OSPFMetricTypeField create(String alias,
            OSPFMetricType value) {

        OSPFMetricTypeField f = new OSPFMetricTypeField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }
}
