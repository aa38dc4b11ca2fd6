/*
 * Fixed-length array of aggregation fields, one per value builder in builder order, filled from
 * each builder's holderValue(). It defines no equality or ordering, so unlike a key list it
 * compares by identity.
 */
package com.cisco.nfc.collector.aggbuf;

import com.cisco.nfc.collector.builder.ValueBuilder;

public class ValueList {
  private final AggField values_[];

  public ValueList(ValueBuilder valueBuilders[]) {
    values_ = new AggField[valueBuilders.length];
    for (int n = 0; n < valueBuilders.length; n++) {
      values_[n] = valueBuilders[n].holderValue();
    }
  }

  public int size() { return values_.length; }

  public AggField get(int n) { return values_[n]; }

  public void set(int n, AggField value) {
    values_[n] = value;
  }

  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append("[");
    for (int i = 0; i < values_.length; i++) {
      if (i > 0) buf.append(", ");
      buf.append(values_[i].toString());
    }
    buf.append("]");
    return buf.toString();
  }
}
