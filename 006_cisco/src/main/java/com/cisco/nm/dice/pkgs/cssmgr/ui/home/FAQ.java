/*
 * Defines a fixed set of three help questions as singleton objects, each with an int value, a
 * label and a question text, and gives static lookups by value, by label and by position. Static
 * field initializers run in order, so _ValueMap exists before the constants are built with it, and
 * _All, declared last, lists the constants by position. extendWith can add more entries at run
 * time, updating both maps and replacing _All.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.home;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumeration class FAQ.
 */
public final class FAQ extends DescrBase {
    static final long serialVersionUID = -4763238605719389509L;
    private static Map _ValueMap = new HashMap();
    /**
     * Stays null until the first label lookup or extendWith, which builds it from the current
     * _All.
     */
    private static Map _LabelMap = null;
    public static final int FAQ_basic_content_rule_Val = 0;
    public static final int FAQ_adv_content_rule_Val = 1;
    public static final int FAQ_reduntant_interface_Val = 2;

    private FAQ() {
    }

    private FAQ(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }

    public static void extendWith(int[] values, String[] labels,
            String[] descrs)
            throws Exception {
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);
        // Sized as if every label were new; entries that already exist are not copied in, so the
        // array is trimmed at the end.
        FAQ[] tmp = new FAQ[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        // Numbering continues from the last entry: with values {10} and labels {"a","b"}, a gets
        // 10 and b gets 11; with empty values and the three built-in entries, they get 3 and 4.
        int value = _All[_All.length - 1]._value;
        for (int i = 0; i < labels.length; ++i) {
            String label = labels[i];
            if (i < values.length)
                value = values[i];
            else
                value++;
            FAQ e = new FAQ();
            e._value = value;
            e._label = label;
            // Read before the put below, so the entry gets the map size as it was before it was
            // added.
            e._index = _ValueMap.size();
            if (i < descrs.length)
                e._descr = descrs[i];
            Object o = _ValueMap.get(new Integer(value));
            // A value already present with the same label is skipped without error, so repeating a
            // call with the same data adds nothing; a different label for that value throws.
            if (o != null) {
                if (!((FAQ) o)._label.equals(label))
                    throw new Exception("inconsistent enumeration extension "
                            + e.toAsn1String());
            } else {
                // A new value whose label is already taken by another entry is rejected.
                if (_LabelMap.get(label) != null)
                    throw new Exception("label of enumeration "
                            + e.toAsn1String()
                            + " already defined");
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }
        // Keeps only the dst filled slots, dropping the unused tail of tmp.
        _All = new FAQ[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected com.cisco.nm.util.enum_.Base lookup(int value) {
        return (com.cisco.nm.util.enum_.Base) _ValueMap.get(new Integer(value));
    }

    protected com.cisco.nm.util.enum_.Base lookup(String label) {
        return lookupEnum(label);
    }

    public static FAQ lookupEnum(String label) {
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);
        return (FAQ) _LabelMap.get(label);
    }

    public static FAQ lookupEnum(int value) {
        return (FAQ) _ValueMap.get(new Integer(value));
    }

    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        // An unknown value yields text such as FAQ(7) instead of null.
        return
                o == null
                        ? "FAQ(" + value + ")"
                        : ((FAQ) o)._label;
    }

    /**
     * Takes a position in _All, not an enumeration value; a null or out-of-range index gives null.
     */
    public static FAQ lookupIndex(Integer index) {
        if (index != null) {
            int i = index.intValue();
            if (0 <= i && i < _All.length)
                return _All[i];
        }
        return null;
    }

    public static FAQ[] getAll() {
        return _All;
    }

    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(_All);
    }

    /**
     * How do I create a basic content rule?
     */
    public static final FAQ FAQ_basic_content_rule = new FAQ(FAQ_basic_content_rule_Val, "FAQ_basic_content_rule", "How do I create a basic content rule?");
    /**
     * How do I create a advanced(sticky) content rule?
     */
    public static final FAQ FAQ_adv_content_rule = new FAQ(FAQ_adv_content_rule_Val, "FAQ_adv_content_rule", "How do I create a advanced(sticky) content rule?");
    /**
     * How do I create a redundant VIP and redundant interface?
     */
    public static final FAQ FAQ_reduntant_interface = new FAQ(FAQ_reduntant_interface_Val, "FAQ_reduntant_interface", "How do I create a redundant VIP and redundant interface?");
    private static FAQ[] _All = {FAQ_basic_content_rule, FAQ_adv_content_rule, FAQ_reduntant_interface};
}
