/*
 * Defines three revocation-check kinds as singleton instances, each with an int value, a label and
 * a description, and looks them up by value, label or position. Static state is shared: _ValueMap
 * keyed by boxed value, _LabelMap built lazily from _All, and _All, whose array positions serve as
 * indexes. extendWith can append instances at run time, after which getAll and lookupIndex see the
 * longer array.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class RevocationCheckType extends DescrBase {

    static final long serialVersionUID = -4763238605719389509L;
    /**
     * Declared before the constants, so it already exists when their constructors hand it to the
     * base class; placed after them it would still be null, since static initializers run in text
     * order.
     */
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null;
    
    public static final int NONE_Val = 0;
    public static final int CRL_Val = 1;
    public static final int OCSP_Val = 2;

    private RevocationCheckType() { super(); }
    private RevocationCheckType(int value, String label, String descr)
    {
        super(_ValueMap, value, label, descr);
    }

    public static void extendWith(int[] values, String[] labels, String[] descrs) 
        throws Exception
    {
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);
    
        RevocationCheckType[] tmp = 
            new RevocationCheckType[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;

        // With _All = {NONE, CRL, OCSP} and no values, labels {"A","B"} get 3 and 4; with values
        // {10}, they get 10 and 11.
        int value = _All[_All.length - 1]._value;

        for (int i = 0; i < labels.length; i++)
        {
            String label = labels[i];
            if (i < values.length)
                value = values[i];
            else
                value++;

            RevocationCheckType e = new RevocationCheckType();
            e._value = value;
            e._label = label;
            e._index = _ValueMap.size();
            if (i < descrs.length) e._descr = descrs[i];

            // A value already present under the same label is skipped without error, so repeating
            // an extension adds nothing; the same value under a different label throws.
            Object o = _ValueMap.get(new Integer(value));
            if (o != null)
            {
                if (! ( ( (RevocationCheckType) o )._label.equals(label) ) )
                    throw new Exception("inconsistent enumeration extension " 
                                        + e.toAsn1String());
            }
            else
            {
                if (_LabelMap.get(label) != null)
                    throw new Exception("label of enumeration "
                                        + e.toAsn1String() 
                                        + " already defined");
                else tmp[dst++] = e;
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
            }
        }

        // Installs a new trimmed array rather than growing the old one, so arrays returned earlier
        // by getAll keep their old length.
        _All = new RevocationCheckType[dst];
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
    public static RevocationCheckType lookupEnum(String label)
    {
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);
    	return (RevocationCheckType) _LabelMap.get(label);
    }
    public static RevocationCheckType lookupEnum(int value)
    {
    	return (RevocationCheckType) _ValueMap.get(new Integer(value));
    }
    /**
     * Unknown values get a placeholder, e.g. 9 gives "RevocationCheckType(9)".
     */
    public static String lookupLabel(int value)
    {
    	Object o = _ValueMap.get(new Integer(value));
    	return (o == null) 
		    ? "RevocationCheckType(" + value + ")"
		    : ( (RevocationCheckType) o )._label;
    }
    /**
     * Index means position in _All; null or out-of-range indexes give null instead of throwing.
     */
    public static RevocationCheckType lookupIndex(Integer index)
    {
	    if (index != null)
	    {
		    int i = index.intValue();
		    if (( 0 <= i ) && ( i < _All.length ))
		        return _All[i];
	    }
	    		    
		return null;
    }
    public static RevocationCheckType[] getAll() { return _All; }
    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(_All);
    }

    public static final RevocationCheckType NONE = 
        new RevocationCheckType(NONE_Val, "NONE", "Ignore");
    public static final RevocationCheckType CRL = 
        new RevocationCheckType(CRL_Val, "CRL", "CRL");
    public static final RevocationCheckType OCSP = 
        new RevocationCheckType(OCSP_Val, "OCSP", "OCSP");
    
    private static RevocationCheckType[] _All 
        = { NONE, CRL, OCSP};
}
