/*
 * Wraps a nullable LiteInetAddress as an aggregation field, where null means unset. Hashing,
 * equality and ordering treat two unset fields as equal and an unset field as below any set one,
 * so fields can serve inside map keys; copy() and setValue(AggField) share the address object, and
 * write() emits it only when set.
 */
package com.cisco.nfc.collector.aggbuf;

import com.cisco.nfc.collector.util.LiteInetAddress;

import java.io.BufferedWriter;
import java.io.IOException;

public class InetAddressField implements AggField {
  protected LiteInetAddress value_;

  public InetAddressField() {
    value_ = null;
  }

  public InetAddressField(LiteInetAddress value) {
    value_ = value;
  }

  public LiteInetAddress getValue() {
    return value_;
  }

  public void setValue(LiteInetAddress value) {
    value_ = value;
  }

  public boolean isSet() {
    return value_ != null;
  }

  public void unset() {
    value_ = null;
  }

  public int hashCode() {
    return (value_ != null) ? value_.hashCode() : 0;
  }

  public boolean equals(Object obj) {
    InetAddressField other = (InetAddressField) obj;
    boolean isEqual = (value_ != null) ?
                      value_.equals(other.value_) : (other.value_ == null);
    return isEqual;
  }

  /**
   * Unset sorts first: if only this is null the result is -1, if only other is null it is +1; obj
   * must be an InetAddressField or the cast throws.
   */
  public int compareTo(Object obj) {
    InetAddressField other = (InetAddressField) obj;
    int cmp;

    if (value_ != null && other.value_ != null) {
      cmp = value_.compareTo(other.value_);
    } else if (value_ == other.value_) {
      cmp = 0;
    } else if (other.value_ == null) {
      cmp = 1;
    } else {
      cmp = -1;
    }
    return cmp;
  }

  public String toString() {
    return (value_ != null) ? value_.toString() : "";
  }

  public AggField copy() {
    return new InetAddressField(value_);
  }

  public void setValue(AggField field) {
    this.value_ = ((InetAddressField) field).value_;
  }

  // API for typed collections

  public static int type() {
    return AggFieldType.IPADDRESS;
  }

  public int getType() {
    return type();
  }

  public char[] getWriteBuffer() {
    return new char[0];
  }

  public void write(BufferedWriter w, char[] buf) throws IOException {
    if (isSet()) {
      value_.write(w);
    }
  }
}
