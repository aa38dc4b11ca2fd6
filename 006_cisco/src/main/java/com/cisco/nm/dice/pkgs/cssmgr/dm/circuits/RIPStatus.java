/*
 * Enumeration of two RIP states, enabled (1) and disabled (2), with lookups by value, label and
 * position, and a way to append members at run time. _ValueMap serves value lookups, _LabelMap
 * serves labels and is built from _All on first need, and _All gives positions; extendWith updates
 * all three.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class RIPStatus extends DescrBase {

	static final long serialVersionUID = -4763238605719389509L;

	/**
	 * Declared before the constants so it is already assigned when their constructors pass it to
	 * the base class; _All comes after them for the same reason.
	 */
	private static Map _ValueMap = new HashMap();

	private static Map _LabelMap = null;

	public static final int enabled_Val = 1;
	public static final int disabled_Val = 2;

	private RIPStatus()
	{}

	private RIPStatus(int value, String label, String descr) {
		super(_ValueMap,value,label,descr);
	}

	/**
	 * Without values[i], each value is one more than the previous: after a last member of 2,
	 * labels {a, b} with values {5} give a=5, b=6. A known value with the same label is skipped; a
	 * different label, or a new value with a used label, throws, leaving entries added earlier in
	 * this call in the maps but _All unchanged.
	 */
	public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
		if( _LabelMap==null ) {
			_LabelMap = constructLabelMap(_All);
		}
		RIPStatus[] tmp = new RIPStatus[_All.length + labels.length];
		System.arraycopy(_All,0,tmp,0,_All.length);
		int dst = _All.length;
		int value = _All[_All.length-1]._value;
		for (int i=0; i<labels.length; ++i) {
			String label = labels[i];
			if (i<values.length)
				value = values[i];
			else
				++value;
			RIPStatus e = new RIPStatus();
			e._value = value;
			e._label = label;
			e._index = _ValueMap.size();
			if (i<descrs.length)
				e._descr = descrs[i];
			Object o = _ValueMap.get(new Integer(value));
			if (o!=null) {
				if( ! ((RIPStatus)o)._label.equals(label) )
					throw new Exception("inconsistent enumeration extension "+e.toAsn1String());
			}
			else {
				if( _LabelMap.get(label)!=null )
					throw new Exception("label of enumeration "+e.toAsn1String()+" already defined");
				_LabelMap.put(label,e);
				_ValueMap.put(new Integer(value),e);
				tmp[dst++] = e;
			}
		}
		// Trims the array to the entries actually added.
		_All = new RIPStatus[dst];
		System.arraycopy(tmp,0,_All,0,dst);
	}

	protected Base lookup(int value)
	{ return (Base)_ValueMap.get(new Integer(value)); }

	protected Base lookup(String label)
	{ return lookupEnum(label); }

	public static RIPStatus lookupEnum(String label)
	{ if( _LabelMap==null ) { _LabelMap = constructLabelMap(_All); } return (RIPStatus)_LabelMap.get(label); }

	public static RIPStatus lookupEnum(int value)
	{ return (RIPStatus)_ValueMap.get(new Integer(value)); }

	/**
	 * Unknown values give a synthetic label, for example 7 gives "RIPStatus(7)".
	 */
	public static String lookupLabel(int value)
	{ Object o = _ValueMap.get(new Integer(value)); return (o==null ? ("RIPStatus("+value+")") : ((RIPStatus)o)._label); }

	/**
	 * index is a position in _All; null or out of range gives null.
	 */
	public static RIPStatus lookupIndex(Integer index) {
		if( index!=null ) {
			int i = index.intValue();
			if( 0<=i && i<_All.length )
				return _All[i];
		}
		return null;
	}

	/**
	 * Returns the shared array itself, not a copy.
	 */
	public static RIPStatus[] getAll()
	{ return _All; }


	public static String toAsn1Syntax() {
		return Base.toAsn1Syntax(_All);
	}


	public static final RIPStatus enabled = new RIPStatus(enabled_Val,"enabled","Enabled");
	public static final RIPStatus disabled = new RIPStatus(disabled_Val,"disabled","Disabled");

	private static RIPStatus[] _All = {
			enabled,
			disabled,
	};

}
