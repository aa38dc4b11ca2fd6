/*
 * Defines a fixed set of file copy protocols (FTP, RCP, SCP, TFTP) as singleton objects on the
 * DescrBase enumeration base, each with an int value, a label and a description. Values are kept
 * in _ValueMap and labels in a lazily built _LabelMap, while _All keeps the entries in order so
 * that a position in it serves as an index. extendWith can append further entries at run time, and
 * the lookup methods find an entry by value, by label or by position.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class FileCopyProtocol extends DescrBase {

 static final long serialVersionUID = -4763238605719389509L;

 /**
  * Declared before the constants below so that, by Java's textual order of static initialization,
  * it already exists when each constant's constructor passes it to the base class.
  */
 private static Map _ValueMap = new HashMap();
 /**
  * Built on first use from _All rather than when the class loads.
  */
 private static Map _LabelMap = null;

 public static final int FTP_Val = 0;
 public static final int RCP_Val = 1;
 public static final int SCP_Val = 2;
 public static final int TFTP_Val = 3;

 private FileCopyProtocol() { } // for internal use only
 private FileCopyProtocol(int value, String label, String descr) {
  super (_ValueMap, value, label, descr);
 }

 /**
  * Appends new entries after the current last one; once values runs out, each further label takes
  * the previous value plus one, so with the four built-ins, an empty values array and labels
  * {"X"}, X gets value 4. An entry whose value already exists with the same label is skipped, so
  * repeating an extension is harmless; a different label for that value, or a new value whose
  * label is taken, throws. descrs may also be shorter, leaving those descriptions unset.
  */
 public static void extendWith(int[] values, 
            String[] labels,
            String[] descrs) throws Exception {
  if (_LabelMap == null) // [after de-serialization] ?
   _LabelMap = constructLabelMap(_All);
  FileCopyProtocol [] tmp = new FileCopyProtocol[_All.length +
              labels.length];
  System.arraycopy(_All, 0, tmp, 0, _All.length);
  int dst = _All.length;
  int value = _All[_All.length - 1]._value;
  for (int i = 0; i < labels.length; i++) {
   String label = labels[i];
   if (i < values.length)
    value = values[i];
   else
    value++;
   FileCopyProtocol e = new FileCopyProtocol();
   e._value = value;
   e._label = label;
   e._index = _ValueMap.size();
   if (i < descrs.length)
    e._descr = descrs[i];
   Object o = _ValueMap.get(new Integer(value));
   if (o != null) {
    // to permit the same extension multiple times
    if (!((FileCopyProtocol)o)._label.equals(label))
     throw
      new Exception("inconsistent enumeration " +
        "extension " +
        e.toAsn1String());
   } else {
    if (_LabelMap.get(label) != null)
     throw
      new Exception("label of enumeration " +
        e.toAsn1String() + " a" +
        "lready defined");
    _LabelMap.put(label, e);
    _ValueMap.put(new Integer(value), e);
    // Only new entries are copied into tmp, so dst ends as the real length and the array is
    // trimmed to it below.
    tmp[dst++] = e;
   }
  }
  // Replaces the array that getAll returns; a caller still holding the old array keeps seeing the
  // old entries.
  _All = new FileCopyProtocol[dst];
  System.arraycopy(tmp, 0, _All, 0, dst);
 }

 protected Base lookup(int value) {
  return (Base)_ValueMap.get(new Integer(value));
 }
 protected Base lookup(String label) {
  return lookupEnum(label);
 }
 public static FileCopyProtocol lookupEnum(String label) {
  if (_LabelMap == null) // [after de-serialization] ?
   _LabelMap = constructLabelMap(_All);
  return (FileCopyProtocol)_LabelMap.get(label);
 }
 public static FileCopyProtocol lookupEnum(int value) {
  return (FileCopyProtocol)_ValueMap.get(new Integer(value));
 }
 /**
  * An unknown value still yields a label, for example 7 gives FileCopyProtocol(7).
  */
 public static String lookupLabel(int value) {
  Object o = _ValueMap.get(new Integer(value));
  return (o == null) ? new StringBuffer().
  append("FileCopyProtocol").append("(").
  append(value).append(")").toString() :
  ((FileCopyProtocol)o)._label;
 }
 /**
  * Looks up by position in _All, not by value; a null or out-of-range index, such as -1 or 4 with
  * only the built-ins, returns null.
  */
 public static FileCopyProtocol lookupIndex(Integer index) {
  if (index != null) {
   int i = index.intValue();
   if (0 <= i && i < _All.length)
    return _All[i];
  }
  return (FileCopyProtocol)null;
 }
 public static FileCopyProtocol[] getAll() {
  return _All;
 }

 public static String toAsn1Syntax() {
  return Base.toAsn1Syntax(_All);
 }

 public static final FileCopyProtocol FTP =
  new FileCopyProtocol(0, "FTP",
   "FTP");
 public static final FileCopyProtocol RCP =
  new FileCopyProtocol(1, "RCP",
   "RCP");
 public static final FileCopyProtocol SCP =
  new FileCopyProtocol(2, "SCP",
   "SCP");
 public static final FileCopyProtocol TFTP =
  new FileCopyProtocol(3, "TFTP",
   "TFTP");

 /**
  * Must be declared after the four constants, since it reads them during static initialization;
  * declared before them it would hold nulls.
  */
 private static FileCopyProtocol[] _All = {
  FileCopyProtocol.FTP,
  FileCopyProtocol.RCP,
  FileCopyProtocol.SCP,
  FileCopyProtocol.TFTP,
 };
}
