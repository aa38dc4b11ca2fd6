/*
 * Defines a fixed set of relation operators as a type-safe enumeration. Members can be found by
 * integer value, by label or by position, and more can be added at run time. Each constant is
 * built during static initialization and given the shared value map. The label map is built lazily
 * from _All on the first label lookup or extension. extendWith appends new members to _All and to
 * both maps, keeping values and labels unique.
 */
package com.cisco.nm.xms.xdi.ags.software;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

//  RelationOperatorType
//  -----------------------------------------------------------------------
public final class RelationOperatorType extends DescrBase
{
	static final long serialVersionUID = -4763238605719389509L;
	/**
	 * Created before the constants below because static fields initialize in textual order, so the
	 * map already exists when each constructor receives it.
	 */
	private static Map _ValueMap = new HashMap();
	/**
	 * Stays null until lookupEnum(String) or extendWith first needs it.
	 */
	private static Map _LabelMap = null;

	public static final int HIGH_Val = 1;
	public static final int LOW_Val = 2;
	public static final int SUPERSET_Val = 3;
	public static final int SUBSET_Val = 4;
	public static final int EQUAL_Val = 5;
	public static final int ANY_Val = 6;
	public static final int ALL_Val = 7;
	public static final int OVERLAPPING_Val = 8;
	public static final int DISJOINT_Val = 9;

	private RelationOperatorType() {}
	private  RelationOperatorType(int value, String label, String descr)
	{
		super(_ValueMap, value, label, descr);
	}


	public static void extendWith(int[] values,String[] labels,String[] descrs)
		throws Exception
	{
		if (_LabelMap == null) _LabelMap = Base.constructLabelMap(_All);
		RelationOperatorType[] tmp = new RelationOperatorType[_All.length+labels.length];
		System.arraycopy(_All,0,tmp,0,_All.length);
		
		int dst = _All.length;
		
		// Counting starts from the last member, so with DISJOINT (9) last, labels beyond the
		// values array get 10, 11 and so on. A given value resets the count; for example, values
		// {20} with two labels gives 20 and 21.
		int value = _All[_All.length-1]._value;
		for (int i = 0; i < labels.length; ++i)
		{
			String label = labels[i];
			if (i < values.length) value = values[i];
			else ++value;
			RelationOperatorType e = new RelationOperatorType();
			e._value = value;
			e._label = label;
			// The index is the value map's size before this entry goes in.
			e._index = _ValueMap.size();
			if (i < descrs.length) e._descr = descrs[i];
			
			Object o = _ValueMap.put(new Integer(value), e);
			// If the value is already taken, the old entry is put back. A matching label skips the
			// new entry, and a different label throws.
			if (o != null)
			{
				_ValueMap.put(new Integer(value), o);
				if (! ((RelationOperatorType)o)._label.equals(label))
					throw new Exception("inconsistent enumeration extension "+e.toAsn1String());
			}
			else
			{
				Object l = _LabelMap.put(label, e);
				// If the label is already taken, both maps are restored for this entry and the
				// call throws. Entries added earlier in the same call stay in the maps, but _All
				// is not replaced.
				if (l != null)
				{
					_LabelMap.put(label, l);
					_ValueMap.remove(new Integer(value));
					throw new Exception("label of enumeration "+e.toAsn1String()+" already defined");
				}
				
				tmp[dst++] = e;
			}
		}
		
		_All = new RelationOperatorType[dst];
		System.arraycopy(tmp, 0, _All, 0, dst);
	}

	protected Base lookup(int value) {
	        return (Base) _ValueMap.get(new Integer(value));
	}
	protected Base lookup(String label) {
	        return lookupEnum(label);
	}

	public static RelationOperatorType lookupEnum(String label) {
		if (_LabelMap == null) _LabelMap = Base.constructLabelMap(_All);
	        return (RelationOperatorType) _LabelMap.get(label);
	}
	public static RelationOperatorType lookupEnum(int value) {
	        return (RelationOperatorType) _ValueMap.get(new Integer(value));
	}
	public static String lookupLabel(int value) {
	        Object o = _ValueMap.get(new Integer(value));
	        
	        // Unknown values give a readable fallback; for example, 42 yields
	        // "RelationOperatorType(42)".
	        return (o == null)? "RelationOperatorType"+"("+value+")": ((RelationOperatorType)o)._label;
	}
	public static RelationOperatorType lookupIndex(Integer index)
	{
		if (index != null)
		{
			int i = index.intValue();
			if (0 <= i  &&  i < _All.length) return _All[i];
		}
		return null;
	}
	public static RelationOperatorType[] getAll() {
	        // Returns the live array, not a copy.
	        return _All;
	}
	public static String toAsn1Syntax()
	{
		return Base.toAsn1Syntax(_All);
	}
	public static final RelationOperatorType HIGH =
		new RelationOperatorType(HIGH_Val,"HIGH","HIGH");
	public static final RelationOperatorType LOW =
		new RelationOperatorType(LOW_Val,"LOW","LOW");
	public static final RelationOperatorType SUPERSET =
		new RelationOperatorType(SUPERSET_Val,"SUPERSET","SUPERSET");
	public static final RelationOperatorType SUBSET =
		new RelationOperatorType(SUBSET_Val,"SUBSET","SUBSET");
	public static final RelationOperatorType EQUAL =
		new RelationOperatorType(EQUAL_Val,"EQUAL","EQUAL");
	public static final RelationOperatorType ANY =
		new RelationOperatorType(ANY_Val,"ANY","ANY");
	public static final RelationOperatorType ALL =
		new RelationOperatorType(ALL_Val,"ALL","ALL");
	public static final RelationOperatorType OVERLAPPING =
		new RelationOperatorType(OVERLAPPING_Val,"OVERLAPPING","OVERLAPPING");
	public static final RelationOperatorType DISJOINT =
		new RelationOperatorType(DISJOINT_Val,"DISJOINT","DISJOINT");
	/**
	 * Declared after the constants so the array holds them; its order sets each member's
	 * lookupIndex position.
	 */
	private static RelationOperatorType[] _All = {
		HIGH, LOW, SUPERSET, SUBSET, EQUAL, ANY, ALL, OVERLAPPING, DISJOINT,
	};
}
