/*
 * Fixed enumeration of community access levels, RO with value 1 and RW with value 2, each with a
 * label and a description through DescrBase. Three static structures back the lookups: _ValueMap
 * keyed by Integer value, _LabelMap keyed by label and built lazily from _All on first use, and
 * _All in declaration order for index lookups. extendWith appends further constants at run time
 * and updates all three.
 */
package com.cisco.nm.dice.pkgs.features.snmp.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class Access extends DescrBase {

static final long serialVersionUID = -4763238605719389509L;

/**
 * Declared above RO and RW because static fields initialise in textual order; placed below them,
 * it would still be null when their constructors pass it to the superclass.
 */
private static Map _ValueMap = 
  new HashMap();

private static Map _LabelMap  = null;

private Access() {
}

private Access(int value, String label, String descr) {
  super(_ValueMap, value, label, descr);
}

public static void extendWith(int[] values, String[] labels, String[] descrs)
throws Exception {
  if (_LabelMap == null)
    _LabelMap = constructLabelMap(_All);

  Access[] tmp= 
    new Access[_All.length + labels.length];
  System.arraycopy(_All, 0, tmp, 0, _All.length);
  int dst = _All.length;
  // Values not given continue from the last constant: with _All holding RO and RW and an empty
  // values array, labels X and Y get 3 and 4.
  int value = _All[_All.length-1]._value;
  for (int i= 0; i < labels.length; i++) {
    String label= labels[i];
    if (i < values.length)
      value= values[i];
    else
      value++;
    Access e= new Access();
    e._value= value;
    e._label= label;
    e._index= _ValueMap.size();
    if (i < descrs.length)
      e._descr= descrs[i];
    
    Object o= _ValueMap.get(new Integer(value));
    // A value already present with the same label is skipped and not added again; the same value
    // with a different label throws.
    if (o != null) {
      if (!((Access)o)._label.equals(label))
          throw new Exception("inconsistent enumeration extension " +
                                  e.toAsn1String());
    } else {
      if (_LabelMap.get(label) != null)
        throw new Exception("label of enumeration " +
                            e.toAsn1String() + " already defined");
      _LabelMap.put(label, e);
      _ValueMap.put(new Integer(value), e);
      tmp[dst++]= e;
    }
  }
  // Skipped entries leave unused slots at the end of tmp, so _All is cut down to the dst entries
  // actually filled.
  _All= new Access[dst];
  System.arraycopy(tmp, 0, _All, 0, dst);
}

protected Base lookup(int value) {
  return (Base)_ValueMap.get(new Integer(value));
}

protected Base lookup(String label) {
  return lookupEnum(label);
}

public static Access lookupEnum(String label) {
  if (_LabelMap == null)
    _LabelMap = constructLabelMap(_All);
  return (Access)_LabelMap.get(label);
}

public static Access
lookupEnum(int value)
{
  return (Access)_ValueMap.get(new Integer(value));
}

public static String lookupLabel(int value)
{
  Object o= _ValueMap.get(new Integer(value));
  // Unknown values still produce a printable label; for example, 7 yields Access(7).
  return o == null?
         new StringBuffer().append("Access(").append(value).append(")").toString() :
         ((Access)o)._label;
}

public static Access lookupIndex(Integer index) {
  if (index != null) {
    int i= index.intValue();
    if (0 <= i && i < _All.length) {
      return _All[i];
    }
  }
  return null;
}

public static Access[] getAll() {
  return _All;
}

public static String toAsn1Syntax() {
  return Base.toAsn1Syntax(_All);
}


public final static int RO_Val = 1;
public final static Access RO = new Access (RO_Val, "RO", "Read-only");
public final static int RW_Val = 2;
public final static Access RW = new Access (RW_Val, "RW", "Read-write");


private static Access[] _All =
{
  RO,
  RW
};

} // Access
