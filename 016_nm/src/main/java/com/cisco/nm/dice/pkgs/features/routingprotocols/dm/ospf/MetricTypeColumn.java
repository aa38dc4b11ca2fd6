package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf;

import com.cisco.nm.uid.base.EnumColumnBD;

//##################################################################################
public class MetricTypeColumn extends EnumColumnBD {
    /**
     * Type-safe append of a value to this column.
     */
     public MetricType appVal(MetricType v) {
        // Appends and returns the same instance, so calls can be chained or assigned.
        g$appBaseVal_FromImpl(v);
        return v;
    }
    /**
     * Type-safe insertion of a value at a row of this column.
     */
    public MetricType addVal(int row, MetricType v) {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }
    /**
     * Type-safe version of baseRemoveVal for this column type.
     */
    public MetricType removeVal(int row) {
        // The old value is read before removal so it can be returned.
        MetricType ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }
    /**
     * Type-safe replacement of the value at a row; returns the old value.
     */
     public MetricType setVal(int row, MetricType v) {
        MetricType ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }
    /**
     * Type-safe version of baseGetVal for this column type.
     */
    public MetricType getVal(int row) {
        // The column holds index Integers into MetricType.getAll(). A null or out-of-range index
        // gives null.
        return MetricType.lookupIndex((Integer) baseGetVal(row));
    }
        /**
         * The label count follows getAll(), so entries added with extendWith are included.
         */
        public int g$getNumberOfLabels() { return MetricType.getAll().length; }
        public String g$getLabel(int i) { 
                return MetricType.getAll()[i].getLabel(); 
        }
      
        /**
         * Creates a column and sets its alias; no rows are added.
         */
        public static MetricTypeColumn create(String alias) {
                MetricTypeColumn c = new MetricTypeColumn();
                c.setAlias(alias);
                return c;
        }
}
