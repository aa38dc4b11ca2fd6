/*
 * Enumeration of the directions a service policy can have: INOUT, INPUT and OUTPUT, with values 0,
 * 1 and 2, held as singleton instances. _ValueMap is handed to each constant's base constructor,
 * and _All lists the entries in index order. _LabelMap is built from _All on the first label
 * lookup. extendWith can append further entries at run time, and lookups by value, label or index
 * all read these shared static tables.
 */
package com.cisco.nm.dice.pkgs.features.globalservicepolicy.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/*
 * Direction value indicates where a global service policy is applied.
 */
public final class AccessRuleDirection extends DescrBase
{
	static final long serialVersionUID = -4763238605719389509L;
	/**
	 * Declared before the constants, so it already exists when their constructors pass it to the
	 * base class; static fields initialize in textual order.
	 */
	private static Map _ValueMap = new HashMap();
	private static Map _LabelMap = null;
	public static final int INOUT_Val = 0;
	public static final int INPUT_Val = 1;
	public static final int OUTPUT_Val = 2;

	/**
	 * Each new value comes from values[i] where given, otherwise it is one more than the previous
	 * value, starting from the last entry in _All. With _All ending at OUTPUT (2), labels {X, Y}
	 * and no values give 3 and 4. A value already present with the same label is skipped. A
	 * different label for that value, or a new value whose label already exists, throws. _All is
	 * then trimmed to the entries actually kept.
	 */
	public static void extendWith(int[] values,String[] labels, String[] descrs) throws Exception
	{
		if (_LabelMap == null)
			_LabelMap = constructLabelMap(_All);
	
		AccessRuleDirection[] tmp = new AccessRuleDirection[_All.length + labels.length];
		System.arraycopy(_All,0,tmp,0,_All.length);
		int dst = _All.length;
	
		int value = _All[_All.length-1]._value;
		for (int i=0; i< labels.length; i++)
		{
			String label = labels[i];
	
			if (i < values.length)
				value = values[i];
			else
				value++;
	
			AccessRuleDirection  e = new AccessRuleDirection();
			e._value = value;
			e._label = label;
			// The index is the map's current size, so new entries are numbered after those already
			// registered.
			e._index = _ValueMap.size();
			if (i<descrs.length)
				e._descr = descrs[i];
	
			Object o = _ValueMap.get(new Integer(value));
			if (o!=null) {
				if (! ((AccessRuleDirection)o)._label.equals(label))
					throw new Exception("inconsistent enumeration extension "+e.toAsn1String());
			} else {
				if (_LabelMap.get(label) != null)
					throw new Exception("label of enumeration "+e.toAsn1String()+" already defined");
	
				_LabelMap.put(label,e);
				_ValueMap.put(new Integer(value),e);
				tmp[dst++] = e;
			}
		}
	
		_All = new AccessRuleDirection[dst];
		System.arraycopy(tmp,0,_All,0,dst);
	}

	private AccessRuleDirection() { }
	private AccessRuleDirection(int value,String label, String descr)
	{
		super(_ValueMap,value,label,descr);
	}

	protected Base lookup(int value) { return (Base)_ValueMap.get(new Integer(value)); }
	protected Base lookup(String label) { return lookupEnum(label); }


	public static AccessRuleDirection lookupEnum(String label)
	{
		if (_LabelMap == null) _LabelMap = constructLabelMap(_All);
		return (AccessRuleDirection)_LabelMap.get(label);
	}
	public static AccessRuleDirection lookupEnum(int value)
	{
		return (AccessRuleDirection)_ValueMap.get(new Integer(value));
	}

    /**
     * An unknown value yields a placeholder such as AccessRuleDirection(5) instead of null.
     */
    public static String lookupLabel(int value)
    {
        Object o = _ValueMap.get(new Integer(value));
        return (o == null ? new StringBuffer().append("AccessRuleDirection(").append(value).append(")").toString() : ((AccessRuleDirection)o)._label);
    }


	/**
	 * Returns null for a null index or one outside 0 to _All.length - 1.
	 */
	public static AccessRuleDirection lookupIndex(Integer index)
	{
		if (index != null)
		{
			int i = index.intValue();
			if (0 <= i && i < _All.length) return _All[i];
		}
		return null;
	}

	public static AccessRuleDirection[] getAll() { return _All; }
	public static String toAsn1Syntax() { return Base.toAsn1Syntax(_All); }
	public static final AccessRuleDirection INOUT = new AccessRuleDirection(0,"INOUT","Input & Output");
	public static final AccessRuleDirection INPUT = new AccessRuleDirection(1,"INPUT","Input");
	public static final AccessRuleDirection OUTPUT = new AccessRuleDirection(2,"OUTPUT","Output");

	/**
	 * Declared after the three constants; placed earlier, it would capture null elements, since
	 * static initializers run in textual order.
	 */
	private static AccessRuleDirection[] _All = { INOUT, INPUT, OUTPUT };
}
