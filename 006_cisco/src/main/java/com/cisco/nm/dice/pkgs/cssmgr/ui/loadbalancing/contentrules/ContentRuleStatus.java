/*
 * Defines the content rule states as a type-safe enumeration built on DescrBase: active (0) and
 * suspend (1), each with a label and a description. Constants are looked up by value through
 * _ValueMap, by label through _LabelMap, and by position through _All. extendWith can add more
 * values at run time.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class ContentRuleStatus extends DescrBase
{
static final long serialVersionUID = -4763238605719389509L;

 /**
  * Must stay declared above active and suspend: static fields are initialized in textual order,
  * and the constants pass this map to the base constructor.
  */
 private static Map _ValueMap = new HashMap();
 /**
  * Built lazily from _All on the first label lookup or extension.
  */
 private static Map _LabelMap = null;
 private ContentRuleStatus()
 {
 }
 private ContentRuleStatus(int value, String label, String descr)
  { super(_ValueMap, value, label, descr);  }
  
 public static final int active_Val = 0;
 public static final int suspend_Val = 1;
 
/**
 * When values runs short, each new value is the previous one plus one. After suspend (1), labels
 * {"a","b"} with no values become 2 and 3. A value that already exists must carry the same label
 * or an exception is thrown, and it is not appended. A new label that is already in use also
 * throws.
 */
public static void extendWith(int[] values, String[] labels, String[] descrs)
 throws Exception
{
if (_LabelMap == null)
  _LabelMap = constructLabelMap(_All);
ContentRuleStatus[] tmp = new ContentRuleStatus[_All.length + labels.length];
System.arraycopy(_All, 0, tmp, 0, _All.length);
int dst = _All.length, value;
value = _All[_All.length - 1]._value;
for (int i = 0; i < labels.length; ++i)
 {
  String label = labels[i];
  if (i < values.length)
    value = values[i];
  else
    ++value;
  ContentRuleStatus e = new ContentRuleStatus();
  e._value = value;
  e._label = label;
  // The map size before insertion equals the new element's position in _All, which keeps
  // lookupIndex consistent.
  e._index = _ValueMap.size();
  if (i < descrs.length)
    e._descr = descrs[i];
  Object o = _ValueMap.get(new java.lang.Integer(value));
  if (o == null)
   {
    if (_LabelMap.get(label) != null)
      throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
    _LabelMap.put(label, e);
    _ValueMap.put(new java.lang.Integer(value), e);
    tmp[dst++] = e;
   }
  else 
   {
    if (!((ContentRuleStatus)o)._label.equals(label))
      throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
   }
 }
// Trims the array to the entries actually added, since skipped duplicates leave unused slots.
_All = new ContentRuleStatus[dst];
System.arraycopy(tmp, 0, _All, 0, dst);
}

protected Base lookup(int value)
{ return (Base)_ValueMap.get(new java.lang.Integer(value)); }
protected Base lookup(java.lang.String label)
{ return lookupEnum(label); }
public static ContentRuleStatus lookupEnum(String label) {
 if (_LabelMap == null)
   _LabelMap = constructLabelMap(_All);
 return (ContentRuleStatus)_LabelMap.get(label); }
public static ContentRuleStatus lookupEnum(int val)
{ return (ContentRuleStatus)_ValueMap.get(new java.lang.Integer(val)); }

 /**
  * An unknown value still yields text, for example "ContentRuleStatus(7)".
  */
 public static java.lang.String lookupLabel(int value)
   { 
    java.lang.Object o = _ValueMap.get(new java.lang.Integer(value));
    return o == null ?
           "ContentRuleStatus(" + value + ")"
           : ((ContentRuleStatus)o)._label;
   }
 
 /**
  * Looks up by position in _All, not by value. It returns null for a null index or one outside the
  * range, such as 2 before any extension.
  */
 public static ContentRuleStatus lookupIndex(java.lang.Integer index)
   {
    if (index == null)
     return null;
    int i = index.intValue();
    if (0 <= i && i < _All.length)
      return _All[i];
    return null;
   }

 public static ContentRuleStatus[] getAll()
 { return _All; }
 
 public static java.lang.String toAsn1Syntax()
 { return Base.toAsn1Syntax(_All); }

 public static final ContentRuleStatus active = new ContentRuleStatus(0, "active", "Activate");
 public static final ContentRuleStatus suspend = new ContentRuleStatus(1, "suspend", "Suspend");
 /**
  * The order here sets the indices that the column and field classes store and read back.
  */
 private static ContentRuleStatus[] _All = { active, suspend };
}
