/*
 * Adapts the generic enumeration column to MatchRoute: each row stores an index, getVal turns it
 * back into a member through MatchRoute.lookupIndex, and the mutators return the value they added
 * or the one they replaced or removed.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common;

import com.cisco.nm.uid.base.EnumColumnBD;

public class MatchRouteColumn extends EnumColumnBD {
    public MatchRoute appVal(
      com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.MatchRoute v) {
      g$appBaseVal_FromImpl(v);
      return v;
    }
    public MatchRoute addVal(int row,
      com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.MatchRoute v) {
      g$addBaseVal_FromImpl(row,v);
      return v;
    }
    public MatchRoute removeVal(int row) {
      // Read before the removal so the old member can still be returned; it is null if the stored
      // index is out of range.
      MatchRoute ov = getVal(row);
      baseRemoveVal(row);
      return ov;
    }
    public MatchRoute setVal(int row,
      com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.MatchRoute v) {
      MatchRoute ov = getVal(row);
      g$setBaseVal_FromImpl(row,v);
      return ov;
    }
    public MatchRoute getVal(int row) {
      return MatchRoute.lookupIndex((Integer)baseGetVal(row));
    }
    public int g$getNumberOfLabels() {
      return com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common
             .MatchRoute.getAll().length;
    }
    public String g$getLabel(int i) {
      // Column labels use the short label such as "external1", unlike MatchRouteField, which shows
      // descriptions.
      return com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common
             .MatchRoute.getAll()[i].getLabel();
    }
    public static MatchRouteColumn create(String alias) {
      MatchRouteColumn c = new MatchRouteColumn();
      c.setAlias(alias);
      return c;
    }
  }
