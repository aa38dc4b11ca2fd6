/*
 * Wraps a nullable SubnetAddress as an aggregation field, null meaning unset. Equality, hashing
 * and ordering delegate to the address when set and treat unset as equal to unset and below any
 * set value; copy() and setValue(AggField) share the address object, and write() lets the address
 * serialize itself only when set.
 */
package com.cisco.nfc.collector.aggbuf;

import com.cisco.nfc.collector.util.SubnetAddress;

import java.io.BufferedWriter;
import java.io.IOException;

public class SubnetAddressField implements AggField {
  protected SubnetAddress value_;
  
  public SubnetAddressField() {
    value_ = null;
  }
  
  public SubnetAddressField(SubnetAddress value) {
    value_ = value;
  }
  
  public SubnetAddress getValue() {
    return value_;
  }
  
  public void setValue(SubnetAddress value) {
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
    SubnetAddressField other = (SubnetAddressField) obj;
    boolean isEqual = (value_ != null) ?
                      value_.equals(other.value_) : (other.value_ == null);
    return isEqual;
  }

  /**
   * Only when both are set does SubnetAddress.compareTo decide; the value_ == other.value_ test is
   * reached with at least one null, so it holds only when both are unset.
   */
  public int compareTo(Object obj) {
    SubnetAddressField other = (SubnetAddressField) obj;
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
    return new SubnetAddressField(value_);
  }

  public void setValue(AggField field) {
    this.value_ = ((SubnetAddressField) field).value_;
  }

  // API for typed collections

  public static int type() {
    return AggFieldType.SUBNETADDRESS;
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
