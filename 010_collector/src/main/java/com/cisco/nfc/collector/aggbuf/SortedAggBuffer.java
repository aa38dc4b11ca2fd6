/*
 * Aggregation buffer kept as a TreeMap, so entries iterate in key order, plus a separate flow
 * counter.
 */
package com.cisco.nfc.collector.aggbuf;

import java.util.TreeMap;

public class SortedAggBuffer extends TreeMap implements AggBuffer {

  protected long flowCount_ = 0;

  public void incrementFlowCount() {
    flowCount_++;
  }

  public long getFlowCount() {
    return flowCount_;
  }

  public boolean isSorted() {
    return true;
  }
}
