/*
 * Enumerates the verification outcomes Pass, Fail and Warning, numbered from 0, as a type-safe
 * enumeration. Members can be looked up by value, label or position, and more can be added through
 * extendWith. The value map is shared with the DescrBase constructor, and the label map is built
 * lazily from _All.
 */
package com.cisco.nm.xms.xdi.ags.software;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

//  VerificationResultType
//  -----------------------------------------------------------------------
public final class VerificationResultType extends DescrBase
{
	static final long serialVersionUID = -4763238605719389509L;
	/**
	 * Initialized before the constants, which receive it during static initialization.
	 */
	private static Map _ValueMap = new HashMap();
	private static Map _LabelMap = null;

	public static final int Pass_Val = 0;
	public static final int Fail_Val = 1;
	public static final int Warning_Val = 2;

	private VerificationResultType() {}
	private  VerificationResultType(int value, String label, String descr)
	{
		super(_ValueMap, value, label, descr);
	}


	public static void extendWith(int[] values,String[] labels,String[] descrs)
		throws Exception
	{
		if (_LabelMap == null) _LabelMap = Base.constructLabelMap(_All);
		VerificationResultType[] tmp = new VerificationResultType[_All.length+labels.length];
		System.arraycopy(_All,0,tmp,0,_All.length);
		
		int dst = _All.length;
		
		// Labels beyond the values array continue from the last member, so after Warning (2) they
		// get 3, 4 and so on.
		int value = _All[_All.length-1]._value;
		for (int i = 0; i < labels.length; ++i)
		{
			String label = labels[i];
			if (i < values.length) value = values[i];
			else ++value;
			VerificationResultType e = new VerificationResultType();
			e._value = value;
			e._label = label;
			e._index = _ValueMap.size();
			if (i < descrs.length) e._descr = descrs[i];
			
			Object o = _ValueMap.put(new Integer(value), e);
			// The previous entry is put back at once. A matching label skips the new entry, and a
			// different label throws.
			if (o != null)
			{
				_ValueMap.put(new Integer(value), o);
				if (! ((VerificationResultType)o)._label.equals(label))
					throw new Exception("inconsistent enumeration extension "+e.toAsn1String());
			}
			else
			{
				// The value inserted above is removed before throwing so it does not stay
				// half-registered. Entries from earlier iterations remain in the maps, and _All
				// keeps its old contents.
				if (_LabelMap.containsKey(label))
				{
					_ValueMap.remove(new Integer(value));
					throw new Exception("label of enumeration "+e.toAsn1String()+" already defined");
				}
				
				_LabelMap.put(label, e);
				tmp[dst++] = e;
			}
		}
		
		_All = new VerificationResultType[dst];
		System.arraycopy(tmp, 0, _All, 0, dst);
	}

	protected Base lookup(int value) {
	        return (Base) _ValueMap.get(new Integer(value));
	}
	protected Base lookup(String label) {
	        return lookupEnum(label);
	}

	public static VerificationResultType lookupEnum(String label) {
		if (_LabelMap == null) _LabelMap = Base.constructLabelMap(_All);
	        return (VerificationResultType) _LabelMap.get(label);
	}
	public static VerificationResultType lookupEnum(int value) {
	        return (VerificationResultType) _ValueMap.get(new Integer(value));
	}
	public static String lookupLabel(int value) {
	        Object o = _ValueMap.get(new Integer(value));
	        
	        // Unknown values give text such as "VerificationResultType(9)".
	        return (o == null)? "VerificationResultType"+"("+value+")": ((VerificationResultType)o)._label;
	}
	public static VerificationResultType lookupIndex(Integer index)
	{
		if (index != null)
		{
			int i = index.intValue();
			if (0 <= i  &&  i < _All.length) return _All[i];
		}
		return null;
	}
	public static VerificationResultType[] getAll() {
	        // Callers get the internal array itself, so writing into it changes what lookupIndex
	        // returns.
	        return _All;
	}
	public static String toAsn1Syntax()
	{
		return Base.toAsn1Syntax(_All);
	}
	public static final VerificationResultType Pass =
		new VerificationResultType(Pass_Val,"Pass","Pass");
	public static final VerificationResultType Fail =
		new VerificationResultType(Fail_Val,"Fail","Fail");
	public static final VerificationResultType Warning =
		new VerificationResultType(Warning_Val,"Warning","Warning");
	/**
	 * The order here fixes each member's lookupIndex position.
	 */
	private static VerificationResultType[] _All = {
		Pass, Fail, Warning,
	};
}
