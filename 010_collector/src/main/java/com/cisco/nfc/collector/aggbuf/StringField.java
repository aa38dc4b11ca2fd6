/*
 * Wraps a nullable String as an aggregation field with null meaning unset; hashing, equality and
 * ordering treat two unset fields as equal and place unset before any set value, and unset renders
 * and writes as nothing.
 */
package com.cisco.nfc.collector.aggbuf;

import java.io.BufferedWriter;
import java.io.IOException;

public class StringField implements AggField {
  protected String value_;
  
  public StringField() {
    value_ = null;
  }
  
  public StringField(String value) {
    value_ = value;
  }
  
  public String getValue() {
    return value_;
  }
  
  public void setValue(String value) {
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
    StringField other = (StringField) obj;
    boolean isEqual = (value_ != null) ?
                      value_.equals(other.value_) : (other.value_ == null);
    return isEqual;
  }

  /**
   * Set values use String ordering, which compares char values and so is case-sensitive; otherwise
   * the null checks decide, e.g. unset against "a" gives -1.
   */
  public int compareTo(Object obj) {
    StringField other = (StringField) obj;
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
    return new StringField(this.value_);
  }
  
  /**
   * Takes the other field's string directly; field must be a StringField or the cast throws.
   */
  public void setValue(AggField field) {
    this.value_ = ((StringField) field).value_;
  }

  // API for typed collections

  public static int type() {
    return AggFieldType.STRING;
  }
  
  public int getType() {
    return type();
  }
  
  public char[] getWriteBuffer() {
    return new char[0];
  }

  public void write(BufferedWriter w, char[] buf) throws IOException {
    if (isSet()) {
      w.write(toString());
    }
  }
}
