/*
 * Enumeration of CSM VLAN types with two built-in entries, client (0) and server (1), each handed
 * the shared value map through the superclass constructor. Static lookups find entries by numeric
 * value, by label through a lazily built label map, or by position in _All, and extendWith can
 * append entries at runtime.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class CSMVlanType extends DescrBase {
	static final long serialVersionUID = -4763238605719389509L;
	/**
	 * Must stay declared before the constants below, because static fields initialize in textual
	 * order and each constructor call passes this map.
	 */
	private static Map _ValueMap = new HashMap();
	private static Map _LabelMap = null;
    private CSMVlanType() { }
    private CSMVlanType(int value, String label, String descr) {
		super(_ValueMap, value, label, descr);
    }
    public static void extendWith(int[] values,
								  String[] labels,
								  String[] descrs) throws Exception {
		if (_LabelMap == null) {
			_LabelMap = constructLabelMap(_All);
		}
		CSMVlanType[] tmp = new CSMVlanType[_All.length+labels.length];
		System.arraycopy(_All, 0, tmp, 0, _All.length);
		int dst = _All.length;
		// Values missing from the values array continue from the previous one; with client(0) and
		// server(1) present, labels {"a","b"} and no values give a=2 and b=3.
		int value = _All[_All.length-1]._value;
		for(int i=0; i<labels.length; i++) {
			String label = labels[i];
			if (i < values.length) { value = values[i]; } else { value++; }
            CSMVlanType e = new CSMVlanType();
			e._value = value;
			e._label = label;
			e._index = _ValueMap.size();
			if (i < descrs.length) { e._descr = descrs[i]; }
			Object o = _ValueMap.get(new Integer(value));
			// A value already present with the same label is skipped without error; a different
			// label throws.
			if (o != null) {
				if (!((CSMVlanType)o)._label.equals(label)) {
					throw new Exception("inconsistent enumeration extension "+e.toAsn1String());
				}
			} else {
				if (_LabelMap.get(label) != null) {
					throw new Exception("label of enumeration "+e.toAsn1String()+" already defined");
				}
				_LabelMap.put(label, e);
				_ValueMap.put(new Integer(value), e);
				tmp[dst++] = e;
			}
		}
		// Skipped duplicates leave unused slots in tmp, so _All is cut to the dst entries actually
		// filled.
		_All = new CSMVlanType[dst];
		System.arraycopy(tmp, 0, _All, 0, dst);
	}
	protected Base lookup(int value) {
		return (Base)(_ValueMap.get(new Integer(value)));
	}
	protected Base lookup(String label) { return lookupEnum(label); }
	public  static CSMVlanType lookupEnum(String label) {
		if (_LabelMap == null) { _LabelMap = constructLabelMap(_All); }
		return (CSMVlanType)(_LabelMap.get(label));
	}
	public  static CSMVlanType lookupEnum(int value) {
		return (CSMVlanType)(_ValueMap.get(new Integer(value)));
	}
	public  static String      lookupLabel(int value) {
		Object o = _ValueMap.get(new Integer(value));
		// Unknown values yield text such as "CSMVlanType(7)" instead of null.
		return (o == null ? ("CSMVlanType("+value+")") : ((CSMVlanType)o)._label);
    }
	public  static CSMVlanType lookupIndex(Integer index) {
		int i;
		return ((index == null || (i=(index.intValue())) < 0 ||
				 (i >= _All.length) ? null : _All[i]));
	}
    public  static CSMVlanType[] getAll()    { return _All;                         }
    public  static String      toAsn1Syntax(){ return Base.toAsn1Syntax(_All);      }

	public static final int client_Val = 0;
    public static final CSMVlanType client
        = new CSMVlanType(client_Val,"client","Client");
	public static final int server_Val = 1;
    public static final CSMVlanType server
        = new CSMVlanType(server_Val,"server","Server");
    /**
     * Declared after the constants so the array holds initialized entries, not nulls.
     */
    private static CSMVlanType[] _All = { client,server };
}
