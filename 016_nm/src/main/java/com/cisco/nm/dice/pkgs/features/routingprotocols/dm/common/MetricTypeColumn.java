/*
 * Adapts the generic enumeration column to MetricType: each row stores an index, getVal maps it
 * back through MetricType.lookupIndex, and setVal and removeVal return the member that was there
 * before.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common;

import com.cisco.nm.uid.base.EnumColumnBD;

public class MetricTypeColumn extends EnumColumnBD {
    public MetricType appVal(
      com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.MetricType v) {
      g$appBaseVal_FromImpl(v);
      return v;
    }
    public MetricType addVal(int row,
      com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.MetricType v) {
      g$addBaseVal_FromImpl(row,v);
      return v;
    }
    public MetricType removeVal(int row) {
      MetricType ov = getVal(row);
      baseRemoveVal(row);
      return ov;
    }
    public MetricType setVal(int row,
      com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.MetricType v) {
      // Captured before the write so the replaced member can be returned; it is null when the row
      // held no valid index.
      MetricType ov = getVal(row);
      g$setBaseVal_FromImpl(row,v);
      return ov;
    }
    public MetricType getVal(int row) {
      return MetricType.lookupIndex((Integer)baseGetVal(row));
    }
    public int g$getNumberOfLabels() {
      return com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common
             .MetricType.getAll().length;
    }
    public String g$getLabel(int i) {
      // Uses short labels such as "External1", whereas MetricTypeField shows descriptions such as
      // "1".
      return com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common
             .MetricType.getAll()[i].getLabel();
    }
    public static MetricTypeColumn create(String alias) {
      MetricTypeColumn c = new MetricTypeColumn();
      c.setAlias(alias);
      return c;
    }
  }
