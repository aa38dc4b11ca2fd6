/*
 * Describes a BITS type as parallel arrays of bit positions and their labels, and is its own super
 * type. toString renders it as readable MIB-style text, and toCode renders it as Java source that
 * rebuilds an equal object.
 */
package com.cisco.nm.util.mibservice.snmptypes;

public class BITS extends SnmpType {

  public int[] _values;
  public String[] _labels;

  public BITS(int[] values,String[] labels) {
    _superType = this;
    _values = values;
    _labels = labels;
  }

  public String toString() {
    // Needs at least one bit: with empty arrays the first index throws
    // ArrayIndexOutOfBoundsException here, while toCode copes with empty arrays.
    String result = "BITS{"+_labels[0]+"("+_values[0]+")";
    for (int i=1; i<_values.length; i++)
      result += ","+_labels[i]+"("+_values[i]+")";
    return result + "}";
  }

  public String toCode() {
    StringBuffer sb = new StringBuffer();
    sb.append("new BITS(new int[]{");
    if (_values.length > 0) {
      sb.append(_values[0]);
      for (int i=1; i<_values.length; i++) {
	sb.append(",");
	sb.append(_values[i]);
      }
    }
    sb.append("},new String[]{");
    if (_labels.length > 0) {
      sb.append("\"");
      sb.append(_labels[0]);
      sb.append("\"");
      for (int i=1; i<_labels.length; i++) {
	sb.append(",\"");
	sb.append(_labels[i]);
	sb.append("\"");
      }
    }
    sb.append("})");
    return new String(sb);
  }

}
