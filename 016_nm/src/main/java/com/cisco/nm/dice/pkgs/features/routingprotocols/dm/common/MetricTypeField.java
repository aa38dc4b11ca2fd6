/*
 * Holds one MetricType value on top of the generic enumeration field: setVal returns the previous
 * member, getVal resolves the stored index through MetricType.lookupIndex, and getStringVal yields
 * null when nothing valid is stored.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common;

import com.cisco.nm.uid.base.EnumFieldBD;

public class MetricTypeField extends EnumFieldBD {
    public final MetricType setVal(
      com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.MetricType v) {
      MetricType ov = getVal();
      g$setBaseVal_FromImpl(v);
      return ov;
    }
    public final MetricType getVal() {
      return MetricType.lookupIndex(g$getIndex());
    }
    public final String getStringVal() {
      MetricType v = getVal();
      return v == null ? null : v.toString();
    }
    public final int g$getNumberOfLabels() {
      return com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common
             .MetricType.getAll().length;
    }
    public final String g$getLabel(int i) {
      // Shows descriptions, so External1 and External2 appear as "1" and "2".
      return com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common
             .MetricType.getAll()[i].getDescr();
    }
    public static MetricTypeField create(String alias, MetricType value) {
      MetricTypeField f = new MetricTypeField();
      f.setAlias(alias);
      f.setVal(value);
      return f;
    }
  }
