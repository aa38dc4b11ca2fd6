package com.cisco.nm.dice.pkgs.features.vlan.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/** The objects of this class are used to represent "vlanType" values.
 * They are represented by variants of the type VlanType.
 * <ul>
 * <li>The argument 'value' gives the value of the enumeration 'vlanType' with
 * the descriptive identifier denoted by 'label'.</li>
 * <li>The argument 'descr' optionally affords an informative description.<li>
 * </ul>
 * The enumerated values of VlanType are:<pre>
 * <b>layer2</b> = <b><i>1</i></b> -- Layer 2
 * <b>layer3</b> = <b><i>2</i></b> -- Layer 3</pre> */
public final class VlanType extends DescrBase {
	static final long serialVersionUID = -4763238605719389509L;

	/**
	 * This map must be created before the constants below, because their constructors are given it
	 * during static initialization.
	 */
	private static Map _ValueMap = new HashMap();
	private static Map _LabelMap = null;

	private VlanType () { }

	private VlanType (int value,String label,String descr) {
		super(_ValueMap,value,label,descr);
	}

	public static void extendWith (int[] values,String[] labels,String[] descrs) throws Exception {
		// The label map is built from the current constants before extending, so a new label that
		// clashes with an existing one is caught.
		if (_LabelMap==null) { _LabelMap=constructLabelMap(_All); }
		VlanType[] tmp = new VlanType[_All.length+labels.length];
		System.arraycopy(_All,0,tmp,0,_All.length);
		int dst = _All.length;
		int value = _All[_All.length-1]._value;
		for (int i=0; i<labels.length; i++) {
			String label = labels[i];
			// When values is shorter than labels, each remaining label takes the previous value
			// plus one. For example, with _All ending at 2 and values empty, labels {"a","b"} get
			// 3 and 4.
			if (i<values.length) { value=values[i]; } else { value++; }
			VlanType e = new VlanType();
			e._value = value;
			e._label = label;
			e._index = _ValueMap.size();
			if (i<descrs.length) { e._descr = descrs[i]; }
			Object o = _ValueMap.get(new Integer(value));
			// A value that is already registered under the same label is not appended to _All
			// again. A different label aborts with an exception.
			if (o!=null) {
				if (!(((VlanType)o)._label.equals(label)))
					{ throw new Exception("inconsistent enumeration extension " + e.toAsn1String()); }
			} else {
				if (_LabelMap.get(label)!=null) {
					throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
				} else {
					_LabelMap.put(label,e);
					_ValueMap.put(new Integer(value),e);
					tmp[dst++]=e;
				}
			}
		}
		// Trims tmp to the entries actually added, because skipped repeats leave unused slots.
		_All=new VlanType[dst];
		System.arraycopy(tmp,0,_All,0,dst);
	}

	protected Base lookup (int value) {
		return (Base)_ValueMap.get(new Integer(value));
	}
	protected Base lookup (String label) {
		return lookupEnum(label);
	}
	public static VlanType lookupEnum (String label) {
		if (_LabelMap==null) { _LabelMap=constructLabelMap(_All); }
		return (VlanType)_LabelMap.get(label);
	}
	public static VlanType lookupEnum (int value) {
		return (VlanType)_ValueMap.get(new Integer(value));
	}

	public static String lookupLabel (int value) {
		Object o=_ValueMap.get(new Integer(value));
		// An unknown value yields a text such as "VlanType(7)" instead of null.
		return (o==null?("VlanType("+value+")"):((VlanType)o)._label);
	}

	public static VlanType lookupIndex (Integer index) {
		if (index!=null) { int i=index.intValue(); if (0<=i && i<_All.length) { return _All[i]; } }
		return null;
	}

	public static VlanType[] getAll () { return _All; }

	public static String toAsn1Syntax () { return Base.toAsn1Syntax(_All); }

	/** Layer 2. */
	public static final VlanType layer2 = new VlanType(VlanType.layer2_Val,"layer2","Layer 2");
	/** Layer 3. */
	public static final VlanType layer3 = new VlanType(VlanType.layer3_Val,"layer3","Layer 3");

	/**
	 * Static initializers run in textual order, so this array must follow the constants; declared
	 * earlier, it would hold nulls. lookupIndex maps positions in this array.
	 */
	private static VlanType[] _All = {
		layer2,
		layer3
	};

	public final static int layer2_Val = 1;
	public final static int layer3_Val = 2;

} /* class VlanType */
