/*
 * Defines a fixed-instance enumeration with two values, any (0) and sourceAddress (1), each with
 * an integer value, a label and a description. Values are found through a value map passed to each
 * instance's base constructor and added to by extendWith. Labels are found through a label map
 * built from _All on first use, and indexes are positions in _All, which lookupIndex resolves.
 * extendWith appends instances at run time by replacing _All with a new array, so anyone holding
 * an earlier getAll result keeps the old contents.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/** Enumeration for MatchCondition_Mgmt_protocol_Mode*/
public final class MatchCondition_Mgmt_protocol_Mode
extends DescrBase
{
	// For serialization
	static final long serialVersionUID = -4763238605719389509L;
	
	/**
	 * Must be declared before the constant instances, because static fields initialize in source
	 * order; declared later, it would still be null when the constructors below pass it to the
	 * base class.
	 */
	private static Map _ValueMap = new HashMap();
	/**
	 * Stays null until the first extendWith or label lookup builds it from _All.
	 */
	private static Map _LabelMap  = null;

	public static final int any_Val = 0;
	public static final int sourceAddress_Val = 1;

	/** To prevent instances from outside */
	private MatchCondition_Mgmt_protocol_Mode(){ /* nothing to do */ }

	private MatchCondition_Mgmt_protocol_Mode(int value, String label, String descr)
		{ super(_ValueMap, value, label, descr); }

	/** To extend list with additional enumeration values. */
	public static void extendWith(int[] values, String[] labels, String[] descrs)
	throws Exception
		{
		if (_LabelMap == null)
			_LabelMap = constructLabelMap(_All);

		// Sized as if every label were new, because entries that already exist are skipped; the
		// copy at the end keeps only the dst slots actually filled.
		MatchCondition_Mgmt_protocol_Mode[] tmp = new MatchCondition_Mgmt_protocol_Mode[_All.length+labels.length];
		System.arraycopy(_All, 0, tmp, 0, _All.length);
		int dst = _All.length;

		// Gives the starting point for values that are not supplied: with an empty values array
		// and labels {"x","y"}, x gets 2 and y gets 3, following sourceAddress at 1.
		int value = _All[_All.length-1]._value;

		for (int i=0; i<labels.length; i++)
			{
			String label = labels[i];
			if (i < values.length)
				value = values[i];
			else
				value++;

			MatchCondition_Mgmt_protocol_Mode e = new MatchCondition_Mgmt_protocol_Mode();
			e._value = value;
			e._label = label;
			e._index = _ValueMap.size();
			if (i < descrs.length) e._descr = descrs[i];

			MatchCondition_Mgmt_protocol_Mode o = (MatchCondition_Mgmt_protocol_Mode) _ValueMap.get(new Integer(value));
			// Repeating an existing value with its own label is accepted and adds nothing, but the
			// same value under a different label throws.
			if (o != null)
				{
				if(!o._label.equals(label))
					throw new Exception("inconsistent enumeration extension "+e.toAsn1String());
				}
			else
				{
				MatchCondition_Mgmt_protocol_Mode l =
					(MatchCondition_Mgmt_protocol_Mode) _LabelMap.get(label);

				if (l != null)
					throw new Exception("label of enumeration "+e.toAsn1String()+" already defined");

				_LabelMap.put(label, e);
				_ValueMap.put(new Integer(value), e);
				tmp[dst++] = e;
				}
			}

		_All = new MatchCondition_Mgmt_protocol_Mode[dst];
		System.arraycopy(tmp, 0, _All, 0, dst);
		}

	protected Base lookup(int value) { return (Base)_ValueMap.get(new Integer(value)); }
	protected Base lookup(String label) { return lookupEnum(label); }

	/** Lookup of the base type by label. */
	public static MatchCondition_Mgmt_protocol_Mode lookupEnum(String label) {
		if (_LabelMap == null)
			_LabelMap = constructLabelMap(_All);

		return (MatchCondition_Mgmt_protocol_Mode) _LabelMap.get(label);
		}

	/** Lookup of the base type by value. */
	public static MatchCondition_Mgmt_protocol_Mode lookupEnum(int value)
		{ return (MatchCondition_Mgmt_protocol_Mode) _ValueMap.get(new Integer(value)); }

	/** Similar to lookup, but never returns null. */
	public static String lookupLabel(int value)
		{
		Object o = _ValueMap.get(new Integer(value));
		if (o == null)
			return ("MatchCondition_Mgmt_protocol_Mode("+value+")");
		else
			return (((MatchCondition_Mgmt_protocol_Mode)o)._label);
		}

	/** Lookup of the base type by enumeration index. */
	public static MatchCondition_Mgmt_protocol_Mode lookupIndex(Integer index) {
		if (index != null)
			{
			int i = index.intValue();
			if (0 <= i && i < _All.length)
				return _All[i];
			}

		return null;
		}

	public static MatchCondition_Mgmt_protocol_Mode[] getAll()
		{ return _All; }

	public static String toAsn1Syntax()
		{ return Base.toAsn1Syntax(_All); }

	public static final MatchCondition_Mgmt_protocol_Mode any = 
		new MatchCondition_Mgmt_protocol_Mode(0, "any", "any");
	/** Match on the mgmt source address */
	public static final MatchCondition_Mgmt_protocol_Mode sourceAddress = 
		new MatchCondition_Mgmt_protocol_Mode(1, "sourceAddress", "sourceAddress");

	private static MatchCondition_Mgmt_protocol_Mode[] _All = {
		any,
		sourceAddress
		};
	} // MatchCondition_Mgmt_protocol_Mode
