/*
 * Defines a run-time extensible set of certificate-chain status constants. Each constant pairs an
 * int value, a label and a description naming an image file. Constants are found by value through
 * _ValueMap, by label through _LabelMap, which is built lazily from _All, and by position through
 * _All. extendWith adds new constants to all three.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.cert;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class CertChainStatusImage extends DescrBase
{
    static final long serialVersionUID = -4763238605719389509L;

    // Lets us translate back from enum values to corresponding enum instances.
    private static Map _ValueMap   = new HashMap();
    /**
     * Stays null until lookupEnum(String) or extendWith first needs it, then is built from _All.
     * Both check for null first, so either may run first.
     */
    private static Map _LabelMap = null;

    private CertChainStatusImage() {}

    /**
     * Called only for the five constants below. It hands _ValueMap to the superclass, which is why
     * _ValueMap is declared and initialised above them.
     */
    private CertChainStatusImage(int value, String label, String descr)
    {
        super(_ValueMap, value, label, descr);
    }

    /**
     * Adds one constant per label. values[i] gives an explicit value; past the end of values, each
     * label takes the previous value plus one, starting from the last existing constant. Example:
     * with INVALID last at 5, values {10} and labels {"A","B"} give A=10 and B=11. descrs may be
     * shorter than labels, and missing descriptions stay unset.
     */
    public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception
    {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }

        // Sized for the case where every label is new. Only the first dst slots are filled, and
        // the rest are dropped when _All is rebuilt at the end.
        CertChainStatusImage[] tmp = new CertChainStatusImage[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        int value = _All[_All.length - 1]._value;

        for (int i = 0; i < labels.length; i++) {

            // For each label we need to assign "value". It's either a new explicit value
            // or the successor of the previous assigned value. Initially it's the value
            // of the last existing element.
            String label = labels[i];
            if (i < values.length) {
                value = values[i];
            } else {
                value++;
            }
            CertChainStatusImage e = new CertChainStatusImage();
            e._value = value;
            e._label = label;
            // Taken before the put below, so it is the map size before this constant is added.
            e._index = _ValueMap.size();
            if (i < descrs.length) {
                e._descr = descrs[i];
            }

            // Add to value table
            Object o = _ValueMap.get(new Integer(value));
            // A repeated value with the same label is skipped without error, so a second call with
            // the same arguments adds nothing. The same value with a different label throws.
            if (o != null) {

                // Value already exists. This is OK if the labels of pair-wise corresponding
                // elements are also the same.
                if (!((CertChainStatusImage) o)._label.equals(label)) {
                    throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
                }
            } else {

                // Add to the label table
                if (_LabelMap.get(label) != null) {
                    // A new value whose label already belongs to another constant is rejected
                    // before either map is changed.
                    throw new Exception("label of enumeration " + e.toAsn1String()
                            + " already defined");
                }

                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                // Everything ok (so far)
                tmp[dst++] = e;
            }
        }

        // Replaces _All with a trimmed copy, so arrays returned earlier by getAll keep their old
        // contents and length.
        _All = new CertChainStatusImage[dst];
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

    public static CertChainStatusImage lookupEnum(String label)
    {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        return (CertChainStatusImage) _LabelMap.get(label);
    }

    public static CertChainStatusImage lookupEnum(int value)
    {
        return (CertChainStatusImage) _ValueMap.get(new Integer(value));
    }

    /**
     * Never returns null: an unknown value such as 7 yields the text CertChainStatusImage(7).
     */
    public static String lookupLabel(int value)
    {
        Object o = _ValueMap.get(new Integer(value));
        return (o == null
                ? "CertChainStatusImage(" + value + ")"
                : ((CertChainStatusImage) o)._label);
    }

    /**
     * Resolves by position in _All, not by value. A null index, or one outside 0 to length-1,
     * gives null.
     */
    public static CertChainStatusImage lookupIndex(Integer index)
    {
        if (index != null) {
            int i = index.intValue();
            if (0 <= i && i < _All.length) {
                return _All[i];
            }
        }
        return null;
    }

    /**
     * Returns the array itself rather than a copy, so a caller writing into it changes what
     * lookupIndex and later getAll calls see.
     */
    public static CertChainStatusImage[] getAll()
    {
        return _All;
    }

    public static String toAsn1Syntax()
    {
        return Base.toAsn1Syntax(_All);
    }

    /*
     * Public constants denoting the list elements
     */
    public static final int VALID_Val = 1;
    public static final int ALERT_MINOR_Val = 2;
    public static final int ALERT_MAJOR_Val = 3;
    public static final int ALERT_CRITICAL_Val = 4;
    public static final int INVALID_Val = 5;

    /*
     * Public instances of elements
     */
    public static final CertChainStatusImage VALID
        = new CertChainStatusImage(VALID_Val, "VALID", "cert_chain_complete.gif");

    public static final CertChainStatusImage ALERT_MINOR
        = new CertChainStatusImage(ALERT_MINOR_Val, "ALERT_MINOR", "cert_chain_alert_minor.gif");

    public static final CertChainStatusImage ALERT_MAJOR
        = new CertChainStatusImage(ALERT_MAJOR_Val, "ALERT_MAJOR", "cert_chain_alert_major.gif");

    public static final CertChainStatusImage ALERT_CRITICAL
        = new CertChainStatusImage(ALERT_CRITICAL_Val, "ALERT_CRITICAL", "cert_chain_alert_critical.gif");

    /**
     * _All below is declared after all five constants, so its initializer sees them already
     * constructed rather than null.
     */
    public static final CertChainStatusImage INVALID
        = new CertChainStatusImage(INVALID_Val, "INVALID", "cert_chain_incomplete.gif");

    /*
     * Private array of enumeration elements
     */
    private static CertChainStatusImage[] _All = {VALID, ALERT_MINOR, ALERT_MAJOR, ALERT_CRITICAL, INVALID};
}
