/*
 * Enumeration of IP route types (other 1, invalid 2, direct 3, indirect 4) built on DescrBase and
 * extendable at run time. Members are kept by value in _ValueMap, by label in a lazily built
 * _LabelMap and in order in _All. Lookups by value, label or position read these, and extendWith
 * adds members after checking for clashes.
 */
package com.cisco.nm.xms.xdi.ags.routingtable;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class RouteType extends DescrBase
{
static final long serialVersionUID = -4763238605719389509L;

/**
 * Declared before the standard members, so it already exists when their constructors pass it to
 * super.
 */
private static Map _ValueMap = new HashMap();
private static Map _LabelMap = null;

private RouteType() { /* constructor for extendWith() */ }
private RouteType(int value, String label, String descr)
{
super(_ValueMap, value, label, descr);
}

/**
 * Missing values continue from the last member, so with indirect at 4, two extra labels and no
 * values become 5 and 6. A repeated value with the same label is skipped; a differing label, or a
 * label already in use, throws.
 */
public static void extendWith(int[] values, String[] labels, String[] descrs)
throws Exception
{
if(_LabelMap == null) _LabelMap = Base.constructLabelMap(_All);
RouteType[] tmp = new RouteType[_All.length + labels.length];
System.arraycopy(_All, 0, tmp, 0, _All.length);
int dst = _All.length;
int value = _All[_All.length - 1]._value;
for (int i = 0; i < labels.length; i++)
{
String label = labels[i];
value = (i < values.length) ? values[i] : value + 1;
RouteType e = new RouteType();
e._value = value;
e._label = label;
e._index = _ValueMap.size();
if(i < descrs.length) e._descr = descrs[i];
// The new member is stored first and any displaced one is put back, so an existing value stays
// mapped to its original member.
Object o = _ValueMap.put(new Integer(value), e);
if(o != null)
{
_ValueMap.put(new Integer(value), o);
if(!((RouteType)o)._label.equals(label))
throw new Exception("inconsistent enumeration extension " +
e.toAsn1String());
}
else
{
if(_LabelMap.containsKey(label))
{
// Removes the entry just stored, so a rejected label leaves no new value mapping behind.
_ValueMap.remove(new Integer(value));
throw new Exception("label of enumeration " + e.toAsn1String() +
" already defined");
}
_LabelMap.put(label, e);
tmp[dst++] = e;
}
}
// Only accepted members are copied, and the fresh array replaces _All without altering arrays
// handed out earlier.
_All = new RouteType[dst];
System.arraycopy(tmp, 0, _All, 0, dst);
}

protected Base lookup(int value)
{
return (Base)_ValueMap.get(new Integer(value));
}

protected Base lookup(String label)
{
return lookupEnum(label);
}

public static RouteType lookupEnum(String label)
{
if(_LabelMap == null) _LabelMap = Base.constructLabelMap(_All);
return (RouteType)_LabelMap.get(label);
}

public static RouteType lookupEnum(int value)
{
return (RouteType)_ValueMap.get(new Integer(value));
}

public static String lookupLabel(int value)
{
Object o = _ValueMap.get(new Integer(value));
// An unknown value such as 9 yields the text RouteType(9).
return (o == null) ? "RouteType(" + value + ")" :
((RouteType)o)._label;
}

public static RouteType lookupIndex(Integer index)
{
if(index != null)
{
int i = index.intValue();
// A null or out-of-range position returns null.
if(i >= 0 && i < _All.length) return _All[i];
}
return null;
}

public static RouteType[] getAll()
{
return _All;
}

public static String toAsn1Syntax()
{
return Base.toAsn1Syntax(_All);
}

/* standard enums */
public static final int ipRouteType_other_Val = 1;
public static final int ipRouteType_invalid_Val = 2;
public static final int ipRouteType_direct_Val = 3;
public static final int ipRouteType_indirect_Val = 4;

public static final RouteType ipRouteType_other = new RouteType(ipRouteType_other_Val, "ipRouteType_other", "ipRouteType_other");
public static final RouteType ipRouteType_invalid = new RouteType(ipRouteType_invalid_Val, "ipRouteType_invalid", "ipRouteType_invalid");
public static final RouteType ipRouteType_direct = new RouteType(ipRouteType_direct_Val, "ipRouteType_direct", "ipRouteType_direct");
public static final RouteType ipRouteType_indirect = new RouteType(ipRouteType_indirect_Val, "ipRouteType_indirect", "ipRouteType_indirect");

private static RouteType[] _All =
{
ipRouteType_other,
ipRouteType_invalid,
ipRouteType_direct,
ipRouteType_indirect
};
}
