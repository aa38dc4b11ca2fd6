/*
 * Wraps the generic enumeration field for a single MatchRoute: setVal stores the member and
 * returns the previous one, getVal maps the stored index back through MatchRoute.lookupIndex, and
 * create names the field and sets its first value.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common;

import com.cisco.nm.uid.base.EnumFieldBD;

public class MatchRouteField extends EnumFieldBD {
    public final MatchRoute setVal(
      com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.MatchRoute v) {
      MatchRoute ov = getVal();
      g$setBaseVal_FromImpl(v);
      return ov;
    }
    public final MatchRoute getVal() {
      return MatchRoute.lookupIndex(g$getIndex());
    }
    public final String getStringVal() {
      MatchRoute v = getVal();
      return v == null ? null : v.toString();
    }
    public final int g$getNumberOfLabels() {
      return com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common
             .MatchRoute.getAll().length;
    }
    public final String g$getLabel(int i) {
      // Shows descriptions, so external1 appears as "External Type 1".
      return com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common
             .MatchRoute.getAll()[i].getDescr();
    }
    public static MatchRouteField create(String alias, MatchRoute value) {
      MatchRouteField f = new MatchRouteField();
      f.setAlias(alias);
      f.setVal(value);
      return f;
    }
  }
