/*
 * Enumeration of model states with four built-in constants, each registered by value in a shared
 * map and listed in order in _All. Lookups go by value through _ValueMap, by label through a
 * lazily built _LabelMap, or by position in _All. extendWith appends states at run time, keeping
 * both maps and _All in step and rejecting clashing values or labels.
 */
package com.cisco.nm.dice;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class ModelState extends DescrBase {

	static final long serialVersionUID = -4763238605719389509L;
	
	/**
	 * Passed to each built-in constant's constructor, so it must be initialized before the
	 * constants below, which Java's textual static order ensures.
	 */
	private static Map _ValueMap = new HashMap();
	/**
	 * Built from _All on the first label lookup or extension; later extensions add to it directly.
	 */
	private static Map _LabelMap = null;

	public static final int CONSTRUCTING_Val = 0;
	public static final int CONSTRUCTED_Val = 1;
	public static final int NOT_CONSTRUCTED_Val = 2;
	public static final int ERROR_Val = 3;

	private ModelState(int value, String label, String descr) {
		super(_ValueMap,value,label,descr);
	}

	private ModelState() {}

    /**
     * Values beyond the values array continue from the previous one: with ERROR (3) last, values
     * {10} and labels {A, B} give A=10 and B=11. A value already present with the same label is
     * skipped; with another label, or a new value whose label exists, it throws.
     */
    public static void extendWith(int[] values,String[] labels, String[] descrs) throws Exception {
		if (_LabelMap==null)
			_LabelMap = constructLabelMap(_All);
		ModelState[] tmp = new ModelState[_All.length+labels.length];
		System.arraycopy(_All,0,tmp,0,_All.length);
		int dst = _All.length;
		int value = _All[_All.length-1]._value;
		for (int i=0; i<labels.length; i++) {
			String label = labels[i];
			if (i<values.length)
				value = values[i];
			else
				value++;
			ModelState e = new ModelState();
			e._value = value;
			e._label = label;
			e._index = _ValueMap.size();
			if (i<descrs.length) 	
				e._descr = descrs[i];
			Object o = _ValueMap.get(new Integer(value));
			if (o!=null) {
				if (!((ModelState)o)._label.equals(label))
					throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
			} else {
				if (_LabelMap.get(label)!=null)
					throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
				_LabelMap.put(label,e);
				_ValueMap.put(new Integer(value),e);
				tmp[dst++] = e;
			}
		}
		// Trims the oversized buffer to the entries actually added.
		_All = new ModelState[dst];
		System.arraycopy(tmp,0,_All,0,dst);
    }

	protected Base lookup(int value) 
		{ return ((Base) _ValueMap.get(new Integer(value))); }

 	protected Base lookup(String label) 
		{ return lookupEnum(label); }
	public static ModelState lookupEnum(String label) {
		if (_LabelMap==null)
			_LabelMap = constructLabelMap(_All);
		return (ModelState)_LabelMap.get(label);
	}
	
 	public static ModelState lookupEnum(int value) 
		{ return ((ModelState) _ValueMap.get(new Integer(value))); }

    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        return (o==null ? "ModelState("+value+")" : ((ModelState)o)._label);
    }

	/**
	 * Indexes into _All by position; a null or out-of-range index yields null rather than an
	 * exception.
	 */
	public static ModelState lookupIndex(Integer index) {
		if (index!=null) {
			int i=index;
			if (0<=i && i<_All.length)
				return _All[i]; 
		}
		return null;
	}

	public static ModelState[] getAll() { return _All; }
	public  static String toAsn1Syntax() 
		{ return Base.toAsn1Syntax(_All); }

	public static final ModelState CONSTRUCTING = new ModelState(CONSTRUCTING_Val, "CONSTRUCTING", "CONSTRUCTING");
	public static final ModelState CONSTRUCTED = new ModelState(CONSTRUCTED_Val, "CONSTRUCTED", "CONSTRUCTED");
	public static final ModelState NOT_CONSTRUCTED = new ModelState(NOT_CONSTRUCTED_Val, "NOT_CONSTRUCTED", "NOT_CONSTRUCTED");
	public static final ModelState ERROR = new ModelState(ERROR_Val, "ERROR", "ERROR");
	private static ModelState[] _All = {
		CONSTRUCTING,
		CONSTRUCTED,
		NOT_CONSTRUCTED,
		ERROR,
	};
}
