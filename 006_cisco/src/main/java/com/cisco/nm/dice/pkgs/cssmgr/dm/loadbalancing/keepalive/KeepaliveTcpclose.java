package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * This class defines an 'enumeration type'.
 * Its purpose is to enumerate the possible values that the
 * TCP close field of a keepalive can have.
 * <br><br>The content of the type is as follows:
 * <pre>
 * (0) <b>rst</b>                    
 * (1) <b>fin</b>                     
 * </pre>
 * <br>It is possible to extend the set of values by addition of new values
 * at a later time.
 *
 *
 * @see KeepaliveTcpcloseField
 */

public final class KeepaliveTcpclose extends DescrBase
{
	static final long serialVersionUID = -4763238605719389509L;

	/**
	 * Declared before rst and fin, so it already exists when their constructors pass it to super.
	 * Static fields initialize in textual order.
	 */
	private static Map _ValueMap = new HashMap();
	/**
	 * Built lazily from _All on first label lookup or extension.
	 */
	private static Map _LabelMap = null;

	public static final int rst_Val = 0;
	public static final int fin_Val = 1;

	private KeepaliveTcpclose()
	{
	}

	private KeepaliveTcpclose(int value, String label, String descr)
	{
		super(_ValueMap, value, label, descr);
	}

	/**
	 * Labels beyond values get consecutive numbers after the previous value. With _All ending at
	 * fin=1, values {5} and labels {"a","b"} give a=5 and b=6. A value already present with the
	 * same label is skipped, a different label throws, and a reused label throws.
	 */
	public static void extendWith(int[] values, String[] labels, String[] descrs)
	throws Exception
	{
		if (_LabelMap == null)
			_LabelMap = constructLabelMap(_All);
		KeepaliveTcpclose[] tmp = new KeepaliveTcpclose[_All.length + labels.length];
		System.arraycopy(_All, 0, tmp, 0, _All.length);
		int dst = _All.length;
		int value = _All[_All.length - 1]._value;
		for (int i = 0; i < labels.length; i++)
		{
			String label = labels[i];
			if (i < values.length)
				value = values[i];
			else
				value += 1;
			KeepaliveTcpclose e;
			e = new KeepaliveTcpclose();
			e._value = value;
			e._label = label;
			e._index = _ValueMap.size();
			if (i < descrs.length)
				e._descr = descrs[i];
			Object o = _ValueMap.get(new Integer(value));
			if (o != null)
			{
				if (!((KeepaliveTcpclose)o)._label.equals(label))
				{
					throw new Exception
					(
						"inconsistent enumeration extension " + e.toAsn1String()
					);
				}
			}
			else
			{
				if (_LabelMap.get(label) != null)
				{
					throw new Exception
					(
						"label of enumeration " + e.toAsn1String() + " already defined"
					);
				}
				_LabelMap.put(label, e);
				_ValueMap.put(new Integer(value), e);
				tmp[dst++] = e;
			}
		}
		// Trimmed to dst, so skipped duplicates leave no null slots.
		_All = new KeepaliveTcpclose[dst];
		System.arraycopy(tmp, 0, _All, 0, dst);
	}

	protected Base lookup(int value)
	{
		return (Base) _ValueMap.get(new Integer(value));
	}

	protected Base lookup(String label)
	{
		return lookupEnum(label);
	}

	public static KeepaliveTcpclose lookupEnum(String label)
	{
		if (_LabelMap == null)
			_LabelMap = constructLabelMap(_All);
		return (KeepaliveTcpclose) _LabelMap.get(label);
	}

	public static KeepaliveTcpclose lookupEnum(int value)
	{
		return (KeepaliveTcpclose) _ValueMap.get(new Integer(value));
	}

	public static String lookupLabel(int value)
	{
		Object o = _ValueMap.get(new Integer(value));
		// An unknown value yields "KeepaliveTcpclose(n)" instead of null.
		return
		(
			o == null
			? "KeepaliveTcpclose(" + value + ")"
			: ((KeepaliveTcpclose)o)._label
		);
	}

	public static KeepaliveTcpclose lookupIndex(Integer index)
	{
		if (index != null)
		{
			int i = index.intValue();
			// A null or out-of-range index yields null.
			if (0 <= i && i < _All.length)
				return _All[i];
		}
		return null;
	}

	public static KeepaliveTcpclose[] getAll()
	{
		// The array is replaced by extendWith, so callers holding an older reference do not see
		// the extensions.
		return _All;
	}

	public static String toAsn1Syntax()
	{
		return Base.toAsn1Syntax(_All);
	}

	public static final KeepaliveTcpclose rst    = new KeepaliveTcpclose(rst_Val, "rst", 
		"rst");
	public static final KeepaliveTcpclose fin    = new KeepaliveTcpclose(fin_Val, "fin", 
		"fin");
	
	/**
	 * Must stay after rst and fin, or the array would hold nulls.
	 */
	private static KeepaliveTcpclose[] _All =
	{
		KeepaliveTcpclose.rst,
		KeepaliveTcpclose.fin,
	};
}
/* EOF: KeepaliveTcpclose.java */
