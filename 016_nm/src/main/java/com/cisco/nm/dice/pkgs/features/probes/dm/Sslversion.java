/*
 * Defines an extensible enumeration of SSL/TLS protocol versions, SSLv2 (1), SSLv3 (2) and TLSv1
 * (3), each with a value, a label and a description. Lookups go by value through _ValueMap, by
 * label through _LabelMap, which is built lazily from _All, and by position through _All.
 * extendWith adds entries at run time, updating both maps and replacing _All.
 */
package com.cisco.nm.dice.pkgs.features.probes.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class Sslversion extends DescrBase {
    static final long serialVersionUID = -4763238605719389509L;
    private static Map _ValueMap;
    private static Map _LabelMap;
    public static final int SSLv2_Val = 1;
    public static final int SSLv3_Val = 2;
    public static final int TLSv1_Val = 3;

    static  {
        // Runs before the later static block because static initializers run in textual order, so
        // the map exists when the three constants pass it to the superclass.
        _ValueMap = new HashMap();
        _LabelMap = null;
    }
    
    private Sslversion() {}

    private Sslversion(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }

    /**
     * New labels take values[i] when one is given and otherwise count up from the previous value,
     * starting at the last existing one. For example, with no values, labels {"TLSv1.1","TLSv1.2"}
     * get 4 and 5. A value already present with the same label is skipped silently; with a
     * different label, or when a label is already used, an Exception is thrown.
     */
    public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        Sslversion tmp[] = new Sslversion[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        int i = 0;
        int value = _All[_All.length - 1]._value;
        for (; i < labels.length; i++) {
            String label = labels[i];
            if (i < values.length) {
                value = values[i];
            } else {
                value++;
            }
            Sslversion e;
            e = new Sslversion();
            e._value = value;
            e._label = label;
            // The index is taken from the value map's size before this entry is put into it.
            e._index = _ValueMap.size();
            if (i < descrs.length) {
                e._descr = descrs[i];
            }
            Object o = _ValueMap.get(new Integer(value));
            if (o != null) {
                if (!((Sslversion)o)._label.equals(label)) {
                    throw new Exception((new StringBuffer()).append("inconsistent enumeration extension ").append(e.toAsn1String()).toString());
                }
                continue;
            }
            o = _LabelMap.get(label);
            if (o != null) {
                throw new Exception((new StringBuffer()).append("label of enumeration ").append(e.toAsn1String()).append(" already defined").toString());
            }
            _LabelMap.put(label, e);
            _ValueMap.put(new Integer(value), e);
            tmp[dst++] = e;
        }

        // Copies only accepted entries; slots left for skipped duplicates are dropped. After a
        // throw, the new entries added earlier remain in both maps while _All is unchanged.
        _All = new Sslversion[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base lookup(int value) {
        return (Base)_ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label) {
        return lookupEnum(label);
    }

    /**
     * Builds _LabelMap on the first call; labels must match exactly because they are plain map
     * keys.
     */
    public static Sslversion lookupEnum(String label) {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        return (Sslversion)_LabelMap.get(label);
    }

    public static Sslversion lookupEnum(int value) {
        return (Sslversion)_ValueMap.get(new Integer(value));
    }

    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        if (o == null) {
            // Unknown values give a readable placeholder, e.g. 9 yields "Sslversion(9)".
            return (new StringBuffer()).append("Sslversion(").append(value).append(")").toString();
        } else {
            return ((Sslversion)o)._label;
        }
    }

    /**
     * Null, or any index outside 0 to _All.length - 1, returns null; with the three built-in
     * entries, 3 does.
     */
    public static Sslversion lookupIndex(Integer index) {
        if (index != null) {
            int i = index;
            if (0 <= i && i < _All.length) {
                return _All[i];
            }
        }
        return null;
    }

    /**
     * Returns the current array; after extendWith, a new array replaces it.
     */
    public static Sslversion[] getAll() {
        return _All;
    }

    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(_All);
    }

    public static final Sslversion SSLv2;
    public static final Sslversion SSLv3;
    public static final Sslversion TLSv1;
    private static Sslversion _All[];

    static  {
        // The array order below sets the positions used by lookupIndex: SSLv2 is 0, SSLv3 is 1 and
        // TLSv1 is 2.
        SSLv2 = new Sslversion(1, "SSLv2", "SSLV2");
        SSLv3 = new Sslversion(2, "SSLv3", "SSLV3");
        TLSv1 = new Sslversion(3, "TLSv1", "TLSV1");
        Sslversion _tmp0[] = {
            SSLv2, SSLv3, TLSv1
        };
        _All = _tmp0;
    }
}
