/*
 * Enumerates how a device component can be upgraded, with lookup by value, label or position and
 * growth at run time through extendWith. Constants hand the shared value map to the DescrBase
 * constructor. The label map is built from _All on the first label lookup or extension.
 */
package com.cisco.nm.xms.xdi.ags.software;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

//  UpgradeType
//  -----------------------------------------------------------------------
public final class UpgradeType extends DescrBase
{
	static final long serialVersionUID = -4763238605719389509L;
	/**
	 * Must be initialized before the constants below, which receive it in their constructors.
	 */
	private static Map _ValueMap = new HashMap();
	private static Map _LabelMap = null;

	public static final int ACTIVE_Val = 1;
	public static final int PASSIVE_Val = 2;
	public static final int INDEPENDENT_Val = 3;
	public static final int NONUPGRADABLE_Val = 4;

	private UpgradeType() {}
	private  UpgradeType(int value, String label, String descr)
	{
		super(_ValueMap, value, label, descr);
	}


	public static void extendWith(int[] values,String[] labels,String[] descrs)
		throws Exception
	{
		if (_LabelMap == null) _LabelMap = Base.constructLabelMap(_All);
		UpgradeType[] tmp = new UpgradeType[_All.length+labels.length];
		System.arraycopy(_All,0,tmp,0,_All.length);
		
		int dst = _All.length;
		
		// Missing values continue from the last member: after NONUPGRADABLE (4), labels with no
		// value get 5, 6 and so on.
		int value = _All[_All.length-1]._value;
		for (int i = 0; i < labels.length; ++i)
		{
			String label = labels[i];
			if (i < values.length) value = values[i];
			else ++value;
			UpgradeType e = new UpgradeType();
			e._value = value;
			e._label = label;
			e._index = _ValueMap.size();
			if (i < descrs.length) e._descr = descrs[i];
			
			Object o = _ValueMap.get(new Integer(value));
			// A value already present with the same label is skipped without error; with a
			// different label the call throws.
			if (o != null)
			{
				if (! ((UpgradeType)o)._label.equals(label))
					throw new Exception("inconsistent enumeration extension "+e.toAsn1String());
			}
			else
			{
				// Both checks run before anything is stored, so a rejected entry leaves the maps
				// untouched. Entries accepted earlier in the same call stay in the maps, while
				// _All is not replaced.
				if (_LabelMap.containsKey(label))
					throw new Exception("label of enumeration "+e.toAsn1String()+" already defined");
				
				_ValueMap.put(new Integer(value), e);
				_LabelMap.put(label, e);
				tmp[dst++] = e;
			}
		}
		
		_All = new UpgradeType[dst];
		System.arraycopy(tmp, 0, _All, 0, dst);
	}

	protected Base lookup(int value) {
	        return (Base) _ValueMap.get(new Integer(value));
	}
	protected Base lookup(String label) {
	        return lookupEnum(label);
	}

	public static UpgradeType lookupEnum(String label) {
		if (_LabelMap == null) _LabelMap = Base.constructLabelMap(_All);
	        return (UpgradeType) _LabelMap.get(label);
	}
	public static UpgradeType lookupEnum(int value) {
	        return (UpgradeType) _ValueMap.get(new Integer(value));
	}
	public static String lookupLabel(int value) {
	        Object o = _ValueMap.get(new Integer(value));
	        
	        // Unknown values fall back to text such as "UpgradeType(7)".
	        return (o == null)? "UpgradeType"+"("+value+")": ((UpgradeType)o)._label;
	}
	public static UpgradeType lookupIndex(Integer index)
	{
		if (index != null)
		{
			int i = index.intValue();
			// Null or out-of-range indexes return null.
			if (0 <= i  &&  i < _All.length) return _All[i];
		}
		return null;
	}
	public static UpgradeType[] getAll() {
	        return _All;
	}
	public static String toAsn1Syntax()
	{
		return Base.toAsn1Syntax(_All);
	}
	public static final UpgradeType ACTIVE =
		new UpgradeType(ACTIVE_Val,"ACTIVE","parent  (chassis or supervisor ) upgradable independently (eg, Sup, IOS)");
	public static final UpgradeType PASSIVE =
		new UpgradeType(PASSIVE_Val,"PASSIVE","can be upgraded only  through parent (chassis or supervisor) session (eg. MICA, ATM)");
	public static final UpgradeType INDEPENDENT =
		new UpgradeType(INDEPENDENT_Val,"INDEPENDENT","module  separately addressable and upgradable independently (eg. NAM, MSFC2)");
	public static final UpgradeType NONUPGRADABLE =
		new UpgradeType(NONUPGRADABLE_Val,"NONUPGRADABLE","cannot be upgraded by using SWIM");
	/**
	 * Its order defines each member's position for lookupIndex.
	 */
	private static UpgradeType[] _All = {
		ACTIVE, PASSIVE, INDEPENDENT, NONUPGRADABLE,
	};
}
