/*
 * Run-time extensible enumeration of source group status, starting with suspended (0) and active
 * (1). Values are indexed in _ValueMap, labels in a lazily built _LabelMap, and _All holds the
 * constants in position order; extendWith updates all three, and the lookups read them by value,
 * label or position.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class SourceGroupStatus extends DescrBase {

	static final long serialVersionUID = -4763238605719389509L;
	//For Enums
    private static Map /*<Integer,SourceGroupStatus>*/ _ValueMap = 
    new HashMap();
    private static Map /*<String,SourceGroupStatus>*/ _LabelMap = null;

    public static final int suspended_Val = 0;
    public static final int active_Val = 1;

    private SourceGroupStatus() {
    }

    private SourceGroupStatus(int value, String label, String descr) {
        super(_ValueMap,value,label,descr);
    }

    /**
     * Labels drive the loop; a value missing from values is the previous one plus one, e.g. values
     * {5} with labels {"a","b"} gives a=5 and b=6, and with no values at all the first new label
     * gets 2. A missing descr leaves _descr unset.
     */
    public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
        if (_LabelMap == null) {
             _LabelMap=constructLabelMap(_All);
        }
        SourceGroupStatus[] tmp = new SourceGroupStatus[_All.length + labels.length];
        System.arraycopy(_All,0,tmp,0,_All.length);
        int dst = _All.length;
        int value = _All[_All.length-1]._value;
        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];
            if (i < values.length) value = values[i];
            else value++;

            SourceGroupStatus e = new SourceGroupStatus();
            e._value = value;
            e._label = label;
            e._index = _ValueMap.size();
            if (i < descrs.length) e._descr = descrs[i];

            Object o = _ValueMap.get(new Integer(value));
            if (o != null) {
                // Re-adding an existing value under the same label is skipped, so repeating an
                // extension is harmless; the same value under another label throws.
                if (((SourceGroupStatus)o)._label.equals(label)) continue;
                else throw new Exception("inconsistent enumeration extension "+e.toAsn1String());
            } else {
                if (_LabelMap.get(label) != null)
                    throw new Exception("label of enumeration "+e.toAsn1String()+" already defined");
                else
                    tmp[dst++] = e;
                _LabelMap.put(label,e);
                _ValueMap.put(new Integer(value),e);
            }
        }
        // Trims tmp to the entries actually appended, so skipped duplicates leave no null slots in
        // _All.
        _All = new SourceGroupStatus[dst];
        System.arraycopy(tmp,0,_All,0,dst);
    }
    protected Base lookup(int value) {
        return (Base) _ValueMap.get(new Integer(value));
    }
    protected Base lookup(String label) {
        return lookupEnum(label);
    }
    public static SourceGroupStatus lookupEnum(String label) {
        if (_LabelMap == null) {
             _LabelMap=constructLabelMap(_All);
        }
        return (SourceGroupStatus) _LabelMap.get(label);
    }
    public static SourceGroupStatus lookupEnum(int value) {
        return (SourceGroupStatus) _ValueMap.get(new Integer(value));
    }

    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        // Unknown values yield a placeholder instead of null, e.g. 7 gives SourceGroupStatus(7).
        return o == null ? "SourceGroupStatus("+value+")" : ((SourceGroupStatus) o)._label;
    }

    public static SourceGroupStatus lookupIndex(Integer index) {
        if (index != null) {
            int i = index.intValue();
            // The index is a position in _All, not a value; null or out-of-range gives null.
            if (i < 0 || i >= _All.length) return null;
            return _All[i];
        }
        return null;
    }

    public static SourceGroupStatus[] getAll() { return _All; }

    public static String toAsn1Syntax() { return Base.toAsn1Syntax(_All); }

    /**
     * These constants are built after _ValueMap is initialized above, so the map passed to the
     * super constructor is not null; moving the map below them would pass null.
     */
    public static final SourceGroupStatus suspended = new SourceGroupStatus(
            0,
            "suspended",
            "Suspended");
    public static final SourceGroupStatus active = new SourceGroupStatus(
            1,
            "active",
            "Active");

    private static SourceGroupStatus[] _All = new SourceGroupStatus[] { 
    	suspended,
    	active };


}
