package com.cisco.nm.xms.xdi.ags.bridge;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class BaseType extends DescrBase
	{
	static final long serialVersionUID =  -4763238605719389509L;

	/*
	 *	Private members, initialized before the ENUM instances ...
	 */

	private static Map		_ValueMap = new HashMap();
	/**
	 * Built lazily from _All on the first label lookup or extension.
	 */
	private static Map		_LabelMap = null;

	private BaseType()
		{
		}

	private BaseType(int value, String label, String descr)
		{
		super(_ValueMap, value, label, descr);
		}

	// Implement extendWith() ...

	public static void extendWith
			(int		value[],
			 String		label[],
			 String		descr[])
		throws Exception
		{
		if (_LabelMap == null)
			_LabelMap = constructLabelMap(_All);

		// Sized for every new label; entries whose value already exists are not copied, so _All is
		// trimmed to d at the end.
		BaseType	eol[] = new BaseType[_All.length + label.length];

		System.arraycopy(_All, 0, eol, 0, _All.length);

		int	d = _All.length;		// destination index
		int	i = _All.length -1;		// source index

		// Labels without an explicit value count on from the last value: after srt = 4, two such
		// labels get 5 and 6.
		int	v = _All[i]._value;

		for (i = 0; i < label.length; i++)
			{
			/*
			 *	fetch value, label, and description ...
			 */

			String	lab = label[i];

			if (i < value.length)
				v = value[i];
			else
				v = v + 1;

			// check that ENUM value exists in this or our super class
			// and entry is consistent ...

			BaseType	base = new BaseType();
			Integer		valu = base._value = v;
					base._label = lab;
					base._index = _ValueMap.size();
			if (i < descr.length)
					base._descr = descr[i];

			Object		prev = _ValueMap.get(valu);
					
			// Repeating a known value with the same label is accepted and not added again; a
			// different label throws.
			if (prev != null)	// an ENUM with that value already exists
				{
				if (!((BaseType) prev)._label.equals(lab))
					throw new Exception("inconsistent enumeration extension "
								+ base.toAsn1String());
				}
			else			// doesn't exist, go ahead
				{
				// First add definition to label map ...

				if (_LabelMap.get(lab) != null)
					throw new Exception("label of enumeration " + base.toAsn1String() 
								+ " already defined");
				_ValueMap.put(valu, base);
				_LabelMap.put(lab, base);

				// Add to extended list ...

				eol[d++] = base;
				}
			}

		/*
		 *	Reallocate _All to reflect
		 *	new enumerated list ...
		 */

		_All = new BaseType[d];

		System.arraycopy(eol, 0, _All, 0, d);
		}

	@Override
	protected Base  lookup(int value)
		{
		return ((Base)_ValueMap.get(new Integer(value)));
		}

	@Override
	protected Base  lookup(String label)
		{
		return (lookupEnum(label));
		}

	// Implement lookupEnum() ...

	public static BaseType lookupEnum(String label)
		{
		if (_LabelMap == null)
			_LabelMap = constructLabelMap(_All);
		return ((BaseType)_LabelMap.get(label));
		}

	// Implement lookupEnum() ...

	public static BaseType lookupEnum(int value)
		{
		return ((BaseType)_ValueMap.get(new Integer(value)));
		}

        public static String lookupLabel(int value)
		{
		Object	op = _ValueMap.get(new Integer(value));
		// An unknown value yields a label like "BaseType(7)" instead of null.
		return ((op == null)
				? "BaseType(" + value + ")"
				: ((BaseType)op)._label);
		}

	// Implement lookupIndex() ...

	public static BaseType lookupIndex(Integer index)
		{
		if (index != null)
			{
			int i = index.intValue();

			// A null or out-of-range index gives null.
			if (0 <= i && i < _All.length)
				return (_All[i]);
			}

		return (null);
		}

	// Implement getAll() ...

	public static BaseType[] getAll()
		{
		return (_All);
		}

	public static String toAsn1Syntax()
		{
		return (Base.toAsn1Syntax(_All));
		}

	/*
	 *	ENUM definition constants, public if needed (use with care)
	 */

	public static final int	unknown_Val = 0;
	public static final int	transparent_only_Val = 2;
	public static final int	sourceroute_only_Val = 3;
	public static final int	srt_Val = 4;

	/*
	 *	ENUM instance are declared here ...
	 */

	public static final BaseType	unknown = new BaseType(unknown_Val, "unknown", "unknown");
	public static final BaseType	transparent_only = new BaseType(transparent_only_Val, "transparent_only", "transparent_only");
	public static final BaseType	sourceroute_only = new BaseType(sourceroute_only_Val, "sourceroute_only", "sourceroute_only");
	public static final BaseType	srt = new BaseType(srt_Val, "srt", "srt");

	/**
	 * Must stay below the instance declarations; static fields initialize in textual order, so
	 * earlier placement would fill the array with nulls.
	 */
	private static BaseType[]	_All = {unknown, transparent_only, sourceroute_only, srt};
        }
