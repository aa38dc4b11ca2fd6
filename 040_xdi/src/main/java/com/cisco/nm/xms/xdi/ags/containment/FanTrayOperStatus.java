/*
 * Defines three fan-tray operating states as constant objects with an int value, a label and a
 * description. It offers static lookups by value, label and position, and can be extended at
 * runtime through extendWith. The constants register through DescrBase with the shared _ValueMap,
 * and the label map is built lazily from _All. _ValueMap is declared before the constants and _All
 * after them, so that both are ready in static initialization order.
 */
package com.cisco.nm.xms.xdi.ags.containment;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class FanTrayOperStatus
	extends DescrBase
{
	static final long serialVersionUID = -4763238605719389509L;

	/**
	 * Created before the constants because each constant's constructor passes it to DescrBase.
	 */
	private static Map _ValueMap = new HashMap();
	private static Map _LabelMap = null;

	/**
	 * Values start at 1, so 0 is not a member: lookupEnum(0) returns null and lookupLabel(0) gives
	 * "FanTrayOperStatus(0)".
	 */
	public static final int unknown_Val = 1;
	public static final int up_Val = 2;
	public static final int down_Val = 3;

	private FanTrayOperStatus()
	{
	}

	private FanTrayOperStatus(
		int value,
		String label,
		String descr)
	{
		super(_ValueMap, value, label, descr);
	}

	// Adds entries at runtime; a label without a given value takes the previous value plus one,
	// and a value already defined with the same label is skipped.
	public static void extendWith(
		int[] values,
		String[] labels,
		String[] descrs)
		throws Exception
	{
		if ( _LabelMap == null )
		{
			_LabelMap = Base.constructLabelMap(_All);
		}
		FanTrayOperStatus[] tmp = new FanTrayOperStatus[_All.length + labels.length];
		System.arraycopy(_All, 0, tmp, 0, _All.length);
		int dst = _All.length;
		// Numbering continues from down (3), so an extension that gives labels but no values
		// assigns 4, 5 and so on.
		int value = _All[_All.length - 1]._value;
		for ( int i = 0; i < labels.length; ++i )
		{
			String label = labels[i];
			if ( i < values.length )
			{
				value = values[i];
			}
			else
			{
				value = value + 1;
			}
			FanTrayOperStatus e = new FanTrayOperStatus();
			e._value = value;
			e._label = label;
			e._index = _ValueMap.size();
			if ( i < descrs.length )
				e._descr = descrs[i];
			Object o = _ValueMap.get(new Integer(value));
			if ( o != null )
			{
				if ( !((FanTrayOperStatus)o)._label.equals(label) )
				{
					throw new Exception(
						"inconsistent enumeration extension " + e.toAsn1String());
				}
			}
			else
			{
				// A new value may not reuse a label that already names a constant.
				if ( _LabelMap.containsKey(label) )
				{
					throw new Exception(
						"label of enumeration " +
						e.toAsn1String() +
						" already defined");
				}
				_LabelMap.put(label, e);
				_ValueMap.put(new Integer(value), e);
				tmp[dst++] = e;
			}
		}
		// _All is replaced rather than grown in place, so arrays from earlier getAll calls miss
		// the new entries.
		_All = new FanTrayOperStatus[dst];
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

	public static FanTrayOperStatus lookupEnum(String label)
	{
		if ( _LabelMap == null )
		{
			_LabelMap = Base.constructLabelMap(_All);
		}
		return (FanTrayOperStatus)_LabelMap.get(label);
	}

	public static FanTrayOperStatus lookupEnum(int value)
	{
		return (FanTrayOperStatus)_ValueMap.get(new Integer(value));
	}

	public static String lookupLabel(int value)
	{
		Object o = _ValueMap.get(new Integer(value));
		return
			o == null ?
			"FanTrayOperStatus(" + value + ")" :
			((FanTrayOperStatus)o)._label;
	}

	public static FanTrayOperStatus lookupIndex(Integer index)
	{
		if ( index != null )
		{
			int i = index.intValue();
			// Positions run 0 to 2 while values run 1 to 3, so lookupIndex(0) returns unknown
			// (value 1), and lookupIndex(3) returns null.
			if ( 0 <= i && i < _All.length )
			{
				return _All[i];
			}
		}
		return null;
	}

	/**
	 * Returns the shared array itself, not a copy.
	 */
	public static FanTrayOperStatus[] getAll()
	{
		return _All;
	}

	public static String toAsn1Syntax()
	{
		return Base.toAsn1Syntax(_All);
	}

	public static final FanTrayOperStatus unknown = new FanTrayOperStatus(unknown_Val, "unknown", "Fan Tray state unknown.");
	public static final FanTrayOperStatus up = new FanTrayOperStatus(up_Val, "up", "Fan Tray is powered on.");
	public static final FanTrayOperStatus down = new FanTrayOperStatus(down_Val, "down", "Fan Tray is powered down.");

	/**
	 * Declared after the constants so that it holds them rather than nulls.
	 */
	private static FanTrayOperStatus[] _All =
	{
		unknown,
		up,
		down,
	};
}
