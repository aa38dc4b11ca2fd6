/*
 * Defines the protocol enumeration with five members, TFTP, RCP, HTTP, TELNET and SCP, valued 0 to
 * 4, which extendWith can extend at run time. Each member is indexed three ways: by value in
 * _ValueMap, by label in the lazily built _LabelMap, and by position in _All.
 */
package com.cisco.nm.xms.xdi.ags.swimjoboptions;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class Protocol extends DescrBase
{

    static final long serialVersionUID = -4763238605719389509L;

    /**
     * Declared ahead of the constants because their constructors pass it to the superclass while
     * the class initializes.
     */
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null;

    private Protocol()
    {
    }

    private Protocol(int value, String label, String descr)
    {
        super(_ValueMap, value, label, descr);
    }

    /**
     * Extend the enumerated values with label
     * @param value int[]
     * @param label String[]
     * @param comment String[]
     * @throws Exception
     */
    public static void extendWith(int[] value, String[] label, String[] comment) throws Exception
    {
        // init _LabelMap
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }

        // find sequential index
        Protocol tmp[] = new Protocol[_All.length + label.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;

        // Seed for auto-numbering is SCP's 4 before any extension: labels {A, B} with an empty
        // value array become 5 and 6; with value {10} they become 10 and 11.
        int val = _All[_All.length - 1]._value;
        for (int i = 0; i < label.length; i++) {
            String lab = label[i];
            if (i < value.length) {
                val = value[i];
            } else {
                val++;
            }
            Protocol r = new Protocol();
            r._value = val;
            r._label = lab;
            r._index = _ValueMap.size();
            if (i < comment.length) {
                r._descr = comment[i];
            }

            // insert _All entry if not duplicated
            Object o = _ValueMap.put(new Integer(val), r);
            // A repeated value is restored to its earlier member; it is accepted silently if the
            // labels match and rejected otherwise.
            if (o != null)
            {
                // already exists
                _ValueMap.put(new Integer(val), o);
                if (!((Protocol) o)._label.equals(lab))
                {
                    // inconsistent definition
                    throw new Exception("inconsistent enumeration extension " + r.toAsn1String());
                }
            } else
            {
                // check if label duplicated
                if (_LabelMap.containsKey(lab))
                {
                    // Rolls back the value entry just added, because the label already names
                    // another member.
                    _ValueMap.remove(new Integer(val));
                    throw new Exception("label of enumeration " +
                            r.toAsn1String() + " already defined");
                }
                // new entry
                _LabelMap.put(lab, r);
                // Appended only when both value and label are new; skipped duplicates leave no gap
                // because dst advances only here.
                tmp[dst++] = r;
            }

        }
        _All = new Protocol[dst];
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

    public static Protocol lookupEnum(String label)
    {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        return (Protocol) _LabelMap.get(label);
    }

    public static Protocol lookupEnum(int value)
    {
        return (Protocol) _ValueMap.get(new Integer(value));
    }

    public static String lookupLabel(int value)
    {
        Object o = _ValueMap.get(new Integer(value));
        // Unknown values give a text such as Protocol(9) instead of null.
        return o == null ? "Protocol(" + value + ")" : ((Protocol) o)._label;
    }

    public static Protocol lookupIndex(Integer index)
    {
        if (index != null) {
            int val = index.intValue();
            // Looks up by position in _All and returns null for a null, negative or too-large
            // index.
            if (0 <= val && val < _All.length)
                return _All[val];
        }
        return null;
    }

    public static Protocol[] getAll()
    {
        // Returns the live array; extendWith later swaps in a new one rather than growing this
        // one.
        return _All;
    }

    public static String toAsn1Syntax()
    {
        return Base.toAsn1Syntax(_All);
    }

    public static final int TFTP_Val = 0;
    public static final int RCP_Val = 1;
    public static final int HTTP_Val = 2;
    public static final int TELNET_Val = 3;
    public static final int SCP_Val = 4;

    public static final Protocol TFTP = new Protocol(TFTP_Val, "TFTP", "TFTP");
    public static final Protocol RCP = new Protocol(RCP_Val, "RCP", "RCP");
    public static final Protocol HTTP = new Protocol(HTTP_Val, "HTTP", "HTTP");
    public static final Protocol TELNET = new Protocol(TELNET_Val, "TELNET", "TELNET");
    public static final Protocol SCP = new Protocol(SCP_Val, "SCP", "SCP");

    /**
     * Comes after the constants so it captures initialized members, since static initializers run
     * top to bottom.
     */
    private static Protocol[] _All = {TFTP,
                                     RCP,
                                     HTTP,
                                     TELNET,
                                     SCP};


}
