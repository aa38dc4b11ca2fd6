/*
 * Models an enumerated INTEGER as parallel arrays of values and labels, and every constructor sets
 * INTEGER as super type. The arrays come from a start value plus labels, explicit arrays, a mixed
 * spec list, or one to five value-label pairs. toCode picks one of these constructor forms to emit
 * Java that rebuilds the object, and getSnmpValue maps a label to its integer.
 */
package com.cisco.nm.util.mibservice.snmptypes;

import com.cisco.nm.lib.snmp.lib.SnmpInteger32;
import com.cisco.nm.lib.snmp.lib.SnmpValue;
import com.cisco.nm.lib.snmp.lib.SnmpValueException;

public class ENUMERATED extends SnmpType {

  public int[] _values; // enumerated values
  public String[] _labels; // enumerated labels

  /**
   * Numbers the labels consecutively from first, so first 1 with labels a, b, c gives values 1, 2,
   * 3; the caller's labels array is stored as given.
   */
  public ENUMERATED(int first,String[] labels) {
    _superType = SnmpType.INTEGER;
    int n = labels.length;
    _values = new int[n];
    for (int i=0; i<n; i++)
      _values[i] = first++;
    _labels = labels;
  }

  public ENUMERATED(int[] values,String[] labels) {
    _superType = SnmpType.INTEGER;
    _values = values;
    _labels = labels;
  }

  /**
   * Each Integer in spec is followed by the label of that value, or by a String[] of labels
   * numbered consecutively from it.
   */
  public ENUMERATED(Object[] spec) {
    _superType = SnmpType.INTEGER;
    java.util.Vector values = new java.util.Vector(), labels = new java.util.Vector();
    // Walks spec in pairs and ignores an odd trailing element. A non-Integer key, or a value that
    // is neither String nor String[], throws ClassCastException.
    for (int i=0; i+1<spec.length; i+=2) {
      int v = ((Integer)spec[i]).intValue();
      String[] l = spec[i+1] instanceof String[] ? (String[])spec[i+1] : new String[]{(String)spec[i+1]};
      for (int j=0; j<l.length; j++) {
        // Example: spec {1,"up",5,{"a","b"}} yields values 1,5,6 and labels up,a,b. Because v
        // restarts at each key, overlapping runs can repeat a value.
        values.addElement(new Integer(v++));
        labels.addElement(l[j]);
      }
    }
    _values = new int[values.size()];
    for (int i=0; i<_values.length; i++)
      _values[i] = ((Integer)values.elementAt(i)).intValue();
    _labels = (String[])labels.toArray(new String[labels.size()]);
  }

  public ENUMERATED(int value1,String label1) {
    _superType = SnmpType.INTEGER;
    _values = new int[]{value1};
    _labels = new String[]{label1};
  }

  public ENUMERATED(int value1,String label1,int value2,String label2) {
    _superType = SnmpType.INTEGER;
    _values = new int[]{value1,value2};
    _labels = new String[]{label1,label2};
  }

  public ENUMERATED(int value1,String label1,int value2,String label2,int value3,String label3) {
    _superType = SnmpType.INTEGER;
    _values = new int[]{value1,value2,value3};
    _labels = new String[]{label1,label2,label3};
  }

  public ENUMERATED(int value1,String label1,int value2,String label2,int value3,String label3,int value4,String label4) {
    _superType = SnmpType.INTEGER;
    _values = new int[]{value1,value2,value3,value4};
    _labels = new String[]{label1,label2,label3,label4};
  }

  public ENUMERATED(int value1,String label1,int value2,String label2,int value3,String label3,int value4,String label4,int value5,String label5) {
    _superType = SnmpType.INTEGER;
    _values = new int[]{value1,value2,value3,value4,value5};
    _labels = new String[]{label1,label2,label3,label4,label5};
  }

  public String toString() {
    // Indexes the first entry unguarded, so an empty enumeration throws
    // ArrayIndexOutOfBoundsException.
    String result = "INTEGER{"+_labels[0]+"("+_values[0]+")";
    for (int i=1; i<_values.length; i++)
      result += ","+_labels[i]+"("+_values[i]+")";
    return result + "}";
  }

  public boolean equals(Object o) {
    if (!(o instanceof ENUMERATED)) return false;
    ENUMERATED e = (ENUMERATED)o;
    if (e == this) return true;
    if (_values.length != e._values.length) return false;
    // Compares values and then labels position by position, so the same pairs in another order are
    // not equal. Null labels throw NullPointerException.
    for (int i=_values.length; --i>=0; ) {
      if (_values[i] != e._values[i]) return false;
    }
    for (int i=_values.length; --i>=0; ) {
      if (!_labels[i].equals(e._labels[i])) return false;
    }
    return true;
  }

  /**
   * True when each value is one more than the one before, as in 3,4,5. A single value counts as
   * contiguous.
   */
  private boolean isContiguous() {
    int v = _values[0];
    for (int i=1; i<_values.length; i++) {
      v++;
      if (v != _values[i]) return false;
    }
    return true;
  }

  public String toCode() {
    int n=_values.length;
    StringBuffer sb = new StringBuffer();
    sb.append("new ENUMERATED(");
    // Up to five entries use the matching value-label pair constructor. An empty enumeration also
    // enters this branch and throws on _values[0].
    if (n < 6) {
      sb.append(_values[0]);
      sb.append(",\"");
      sb.append(_labels[0]);
      sb.append("\"");
      for (int i=1; i<n; i++) {
	sb.append(",");
	sb.append(_values[i]);
	sb.append(",\"");
        sb.append(_labels[i]);
	sb.append("\"");
      }
    } else {
      // Contiguous values shrink to the start value plus a label array, which the int,String[]
      // constructor renumbers back; for values 0..6 this gives new ENUMERATED(0,new
      // String[]{...}).
      if (isContiguous()) {
        sb.append(_values[0]);
	sb.append(",new String[]{\"");
	sb.append(_labels[0]);
	sb.append("\"");
	for (int i=1; i<n; i++) {
	  sb.append(",\"");
	  sb.append(_labels[i]);
	  sb.append("\"");
	}
	sb.append("}");
      } else {
        // Non-contiguous values write both arrays in full for the int[],String[] constructor.
        sb.append("new int[]{");
	sb.append(_values[0]);
	for (int i=1; i<n; i++) {
	  sb.append(",");
	  sb.append(_values[i]);
	}
        sb.append("},new String[]{\"");
	sb.append(_labels[0]);
	sb.append("\"");
	for (int i=1; i<n; i++) {
	  sb.append(",\"");
	  sb.append(_labels[i]);
	  sb.append("\"");
	}
	sb.append("}");
      }
    }
    sb.append(")");
    return new String(sb);
  }

  public SnmpValue getSnmpValue(String s) throws Exception {
    int n = _labels.length;
    for (int i=0; i<n; i++) {
      // Linear search by exact, case-sensitive label, where the first match wins. A null s throws
      // NullPointerException, and a miss throws SnmpValueException.
      if (s.equals(_labels[i])) return new SnmpInteger32(_values[i]);
    }
    throw new SnmpValueException("no such enumeration "+s);
  }
}
