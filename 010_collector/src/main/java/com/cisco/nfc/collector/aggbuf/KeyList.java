/*
 * Holds one aggregation field per key builder, in builder order, and defines equality, hashing and
 * lexicographic ordering over them so a list can act as a composite map key. copy() builds a new
 * array filled by each field's copy(), so replacing or resetting fields in the copy leaves the
 * original's field objects alone.
 */
package com.cisco.nfc.collector.aggbuf;

import com.cisco.nfc.collector.builder.KeyBuilder;

public class KeyList implements Comparable {
  private final AggField keys_[];

  public KeyList(KeyBuilder keyBuilders[]) {
    keys_ = new AggField[keyBuilders.length];
    for (int n = 0; n < keyBuilders.length; n++) {
      keys_[n] = keyBuilders[n].holderValue();
    }
  }

  private KeyList(KeyList other) {
    keys_ = new AggField[other.keys_.length];
    for (int n = 0; n < keys_.length; n++) {
      keys_[n] = other.keys_[n].copy();
    }
  }

  public int size() { return keys_.length; }

  public AggField get(int n) {
    return keys_[n];
  }

  public void set(int n, AggField value) {
    keys_[n] = value;
  }

  /**
   * The sum ignores position, which still agrees with equals because equal lists have equal fields
   * at each index.
   */
  public int hashCode() {
    int hcode = 0;
    for (int n = 0; n < keys_.length; n++) {
      hcode += keys_[n].hashCode();
    }
    return hcode;
  }

  public boolean equals(Object obj) {
    KeyList other = (KeyList) obj;
    if (keys_.length != other.keys_.length) return false;
    for (int n = 0; n < keys_.length; n++) {
      if (!keys_[n].equals(other.keys_[n])) return false;
    }
    return true;
  }

  /**
   * The first differing position decides, e.g. keys (a, 5) against (a, 7) return the second
   * field's result; lists of different length throw.
   */
  public int compareTo(Object obj) {
    KeyList other = (KeyList) obj;
    if (keys_.length != other.keys_.length)
      throw new IllegalArgumentException("incompatible key lists");
    int cmp = 0;
    for (int i = 0; i < keys_.length; i++) {
      cmp = keys_[i].compareTo(other.keys_[i]);
      if (cmp != 0)
        break;
    }
    return cmp;
  }

  public KeyList copy() {
    return new KeyList(this);
  }

  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append("[");
    for (int i = 0; i < keys_.length; i++) {
      if (i > 0)
        buf.append(", ");
      buf.append(keys_[i].toString());
    }
    buf.append("]");
    return buf.toString();
  }
}
