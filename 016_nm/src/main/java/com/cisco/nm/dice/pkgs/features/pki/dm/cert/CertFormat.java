package com.cisco.nm.dice.pkgs.features.pki.dm.cert;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumeration of certificate formats
 */
public final class CertFormat extends DescrBase
{
    static final long serialVersionUID = -4763238605719389509L;

    // Lets us translate back from enum values to corresponding enum instances.
    private static Map _ValueMap   = new HashMap();
    /**
     * _ValueMap must stay above the element constants, whose constructors register into it during
     * class initialisation. The label map is built on first use because _All is assigned last.
     */
    private static Map _LabelMap = null;

    /**
     * Used only by extendWith, which fills the fields directly.
     */
    private CertFormat()
    {
    }

    private CertFormat(int value, String label, String descr)
    {
        super(_ValueMap, value, label, descr);
    }

    /**
     * Appends new elements. Missing values continue from the previous one, and missing descrs stay
     * unset. For example, with PKCS7=3 last, labels {"X"} and no values gives X=4. A thrown
     * exception leaves _All unchanged, but map entries added before it remain.
     */
    public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception
    {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }

        CertFormat[] tmp = new CertFormat[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        // Seed for implicit values, so _All must not be empty.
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
            CertFormat e = new CertFormat();
            e._value = value;
            e._label = label;
            // Matches the slot dst the element takes in _All while the map and _All hold the same
            // count.
            e._index = _ValueMap.size();
            if (i < descrs.length) {
                e._descr = descrs[i];
            }

            // Add to value table
            Object o = _ValueMap.get(new Integer(value));
            // A repeated value with the same label is accepted and is not appended to _All.
            if (o != null) {

                // Value already exists. This is OK if the labels of pair-wise corresponding
                // elements are also the same.
                if (!((CertFormat) o)._label.equals(label)) {
                    throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
                }
            } else {

                // Add to the label table
                if (_LabelMap.get(label) != null) {
                    throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
                }

                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                // Everything ok (so far)
                tmp[dst++] = e;
            }
        }

        // Trim to the filled slots.
        _All = new CertFormat[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base lookup(int value)
    {
        return ((Base) _ValueMap.get(new Integer(value)));
    }

    protected Base lookup(String label)
    {
        return lookupEnum(label);
    }

    public static CertFormat lookupEnum(String label)
    {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        return ((CertFormat) _LabelMap.get(label));
    }

    public static CertFormat lookupEnum(int value)
    {
        return ((CertFormat) _ValueMap.get(new Integer(value)));
    }

    /**
     * Never null: an unknown value 9 yields "CertFormat(9)".
     */
    public static String lookupLabel(int value)
    {
        Object o = _ValueMap.get(new Integer(value));
        return ((o == null)
                ? "CertFormat(" + value + ")"
                : ((CertFormat) o)._label);
    }

    /**
     * Built-in values start at 0, so index and value coincide for them. Extensions with explicit
     * values may break that. A null or out-of-range index gives null.
     */
    public static CertFormat lookupIndex(Integer index)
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
     * Returns the live array, not a copy.
     */
    public static CertFormat[] getAll()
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
    public static final int PEM_Val = 0;
    public static final int DER_Val = 1;
    public static final int PKCS12_Val = 2;
    public static final int PKCS7_Val = 3;

    /*
     * Public instances of elements
     */
    public static final CertFormat PEM
        = new CertFormat(PEM_Val, "PEM", "X.509 PEM");
    public static final CertFormat DER
        = new CertFormat(DER_Val, "DER", "X.509 DER");
    public static final CertFormat PKCS12
        = new CertFormat(PKCS12_Val, "PKCS12", "PKCS#12");
    public static final CertFormat PKCS7
        = new CertFormat(PKCS7_Val, "PKCS7", "PKCS#7");

    /*
     * Private array of enumeration elements
     */
    private static CertFormat[] _All = {PEM, DER, PKCS12, PKCS7};

}
