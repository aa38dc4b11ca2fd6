/*
 * Type-safe enumeration of circuit states with two built-in members, active (0) and down (1),
 * which can be extended at run time. Built-in members pass the shared _ValueMap to the DescrBase
 * constructor. _LabelMap is built lazily from _All on the first label lookup or extension. Lookups
 * by value, label or index all read these static tables, and extendWith adds members to _All,
 * _ValueMap and _LabelMap.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/** Enumeration class.
<IMClass group="CiscoIT" />
*/

public final
class    CircuitStatus

    extends  DescrBase
{

    static final long serialVersionUID = -4763238605719389509L;


    /**
     * Declaration order matters here: this map must exist before active and down are constructed,
     * and _All must be declared after them.
     */
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null;

    public static final int active_Val = 0;
    public static final int down_Val = 1;

    private CircuitStatus() {
    }

    private CircuitStatus(int value, String enumLabel, String descr) {
        super(_ValueMap, value, enumLabel, descr);
    }

    public static void extendWith(int[] values,
                                  String[] labels,
                                  String[] descrs) throws Exception
    {
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);
        CircuitStatus[] tmp = new CircuitStatus[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        // Values that are not given continue from the previous value. For example, with _All
        // ending at down (1) and values empty, labels x and y get 2 and 3.
        int value = _All[_All.length - 1]._value;
        for (int i = 0; i < labels.length; i++)
        {
            String label = labels[i];
            if (i < values.length)
                value = values[i];
            else
                value = value + 1;
            CircuitStatus e = new CircuitStatus();
            e._value = value;
            e._label = label;
            e._index = _ValueMap.size();
            if (i < descrs.length)
                e._descr = descrs[i];
            // An existing value is accepted only if its label matches, so repeating an extension
            // adds nothing. A new value whose label is already taken is rejected before anything
            // is stored.
            Object o = _ValueMap.get(new Integer(value));
            if (o != null) {
                if (! ((CircuitStatus) o)._label.equals(label))
                    throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
            }
            else {
                if (_LabelMap.get(label) != null)
                    throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
                else
                    tmp[dst++] = e;
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
            }
        }
        // _All is rebuilt to hold exactly the kept members, which drops the unused tail of tmp.
        _All = new CircuitStatus[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }


    protected Base lookup(int value) {
        return (Base) _ValueMap.get(new Integer(value));
    }


    protected Base lookup(String label) {
        return lookupEnum(label);
    }

    public static CircuitStatus lookupEnum(String label) {
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);
        return (CircuitStatus) _LabelMap.get(label);
    }

    public  static  CircuitStatus  lookupEnum(int value) {
        return (CircuitStatus) _ValueMap.get(new Integer(value));
    }

    public  static  String  lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        // An unknown value yields a made-up label such as "CircuitStatus(7)" instead of null.
        return (o == null ? "CircuitStatus(" + value + ")" : ((CircuitStatus) o)._label);
    }

    /**
     * The index is a position in _All, not the enum value. A null or out-of-range index gives
     * null.
     */
    public  static  CircuitStatus lookupIndex(Integer index) {
        if (index != null) {
            int i = index.intValue();
            if (0 <= i && i < _All.length)
                return _All[i];
        }
        return null;
    }

    public  static  CircuitStatus[]  getAll() {
        return _All ;
    }


    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(_All);
    }

    public static final   CircuitStatus active = new CircuitStatus(0, "active", "Active");
    public static final   CircuitStatus down   = new CircuitStatus(1, "down", "Down");
    private static CircuitStatus[] _All =
    {
	active,
	down
    };

}
