/*
 * Enumeration of discovery methods built on DescrBase, with standard members ospf (1) and bgp (2)
 * that can be extended at run time. Members are kept by int value in _ValueMap, by label in
 * _LabelMap and in order in _All. The label map is built from _All on first label lookup or
 * extension. Lookups map values, labels and positions back to members, and extendWith appends new
 * members after checking both maps for clashes.
 */
package com.cisco.nm.xms.xdi.ags.routerpeer;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class DiscoveryMethod extends DescrBase
{
static final long serialVersionUID = -4763238605719389509L;

/**
 * Declared before the standard members, so it already exists when their constructors hand it to
 * super during class initialization.
 */
private static Map _ValueMap = new HashMap();
private static Map _LabelMap = null;

private DiscoveryMethod() { /* constructor for extendWith() */ }
private DiscoveryMethod(int value, String label, String descr)
{
super(_ValueMap, value, label, descr);
}

/**
 * Values missing from the values array continue from the previous one: with bgp last at 2, labels
 * {"a","b"} and an empty values array give 3 and 4. A value already present with the same label is
 * skipped; a different label throws, as does a new value whose label is taken.
 */
public static void extendWith(int[] values, String[] labels, String[] descrs)
throws Exception
{
if(_LabelMap == null) _LabelMap = Base.constructLabelMap(_All);
DiscoveryMethod[] tmp = new DiscoveryMethod[_All.length + labels.length];
System.arraycopy(_All, 0, tmp, 0, _All.length);
int dst = _All.length;
int value = _All[_All.length - 1]._value;
for (int i = 0; i < labels.length; i++)
{
String label = labels[i];
value = (i < values.length) ? values[i] : value + 1;
DiscoveryMethod e = new DiscoveryMethod();
e._value = value;
e._label = label;
// The index is the size of the value map before this member is stored.
e._index = _ValueMap.size();
if(i < descrs.length) e._descr = descrs[i];
Object o = _ValueMap.get(new Integer(value));
if(o != null)
{
if(!((DiscoveryMethod)o)._label.equals(label))
throw new Exception("inconsistent enumeration extension " +
e.toAsn1String());
}
else
{
if(_LabelMap.containsKey(label))
throw new Exception("label of enumeration " + e.toAsn1String() +
" already defined");
_ValueMap.put(new Integer(value), e);
_LabelMap.put(label, e);
tmp[dst++] = e;
}
}
// The trimmed copy replaces _All, so arrays returned earlier by getAll keep their old contents.
_All = new DiscoveryMethod[dst];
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

public static DiscoveryMethod lookupEnum(String label)
{
if(_LabelMap == null) _LabelMap = Base.constructLabelMap(_All);
return (DiscoveryMethod)_LabelMap.get(label);
}

public static DiscoveryMethod lookupEnum(int value)
{
return (DiscoveryMethod)_ValueMap.get(new Integer(value));
}

public static String lookupLabel(int value)
{
Object o = _ValueMap.get(new Integer(value));
// An unknown value yields a placeholder, e.g. 7 gives DiscoveryMethod(7).
return (o == null) ? "DiscoveryMethod(" + value + ")" :
((DiscoveryMethod)o)._label;
}

public static DiscoveryMethod lookupIndex(Integer index)
{
if(index != null)
{
int i = index.intValue();
// A null or out-of-range position returns null.
if(i >= 0 && i < _All.length) return _All[i];
}
return null;
}

public static DiscoveryMethod[] getAll()
{
return _All;
}

public static String toAsn1Syntax()
{
return Base.toAsn1Syntax(_All);
}

/* standard enums */
public static final int ospf_Val = 1;
public static final int bgp_Val = 2;

public static final DiscoveryMethod ospf = new DiscoveryMethod(ospf_Val, "ospf", "ospf");
public static final DiscoveryMethod bgp = new DiscoveryMethod(bgp_Val, "bgp", "bgp");

private static DiscoveryMethod[] _All =
{
ospf,
bgp
};
}
