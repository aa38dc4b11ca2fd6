/*
 * Defines five trustpoint setup task kinds as singleton instances whose labels and descriptions
 * are identical, and resolves them by int value, label or index. Static state shared by all
 * methods: _ValueMap keyed by boxed value, _LabelMap filled lazily from _All, and _All, the
 * ordered array behind indexes and getAll. extendWith appends instances, checking each new value
 * and label against those already present.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class TrustpointSetupTaskType extends DescrBase {

    static final long serialVersionUID = -4763238605719389509L;
    /**
     * Initialized ahead of the constants because each constant's constructor receives it; Java
     * runs static initializers top to bottom.
     */
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null;
    
    public static final int AUTHENTICATE_Val = 0;
    public static final int ENROLL_Val = 1;
    public static final int RENEW_Val = 2;
    public static final int IMPORT_SSL_CERT_Val = 3;
    public static final int IMPORT_SSL_CERT_AND_KEY_Val = 4;

    private TrustpointSetupTaskType() { super(); }
    private TrustpointSetupTaskType(int value, String label, String descr)
    {
        super(_ValueMap, value, label, descr);
    }

    public static void extendWith(int[] values, String[] labels, String[] descrs) 
        throws Exception
    {
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);
    
        // Sized for the case where every label is new; the array is trimmed at the end to the
        // count actually kept.
        TrustpointSetupTaskType[] tmp = 
            new TrustpointSetupTaskType[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;

        // Seed for auto-numbering: the last entry here is IMPORT_SSL_CERT_AND_KEY (4), so labels
        // beyond the values array continue at 5, 6 and so on.
        int value = _All[_All.length - 1]._value;

        for (int i = 0; i < labels.length; i++)
        {
            String label = labels[i];
            if (i < values.length)
                value = values[i];
            else
                value++;

            TrustpointSetupTaskType e = new TrustpointSetupTaskType();
            e._value = value;
            e._label = label;
            e._index = _ValueMap.size();
            // A shorter descrs array leaves later entries without a description.
            if (i < descrs.length) e._descr = descrs[i];

            Object o = _ValueMap.get(new Integer(value));
            // Example: value 2 labelled "RENEW" is skipped quietly, while value 2 labelled
            // "REISSUE" throws.
            if (o != null)
            {
                if (! ( ( (TrustpointSetupTaskType) o )._label.equals(label) ) )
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

        // Assigns a fresh array, so a set built earlier keeps the old one while lookupIndex sees
        // the new entries.
        _All = new TrustpointSetupTaskType[dst];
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
    public static TrustpointSetupTaskType lookupEnum(String label)
    {
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);
    	// Returns null for an unknown label.
    	return (TrustpointSetupTaskType) _LabelMap.get(label);
    }
    public static TrustpointSetupTaskType lookupEnum(int value)
    {
    	return (TrustpointSetupTaskType) _ValueMap.get(new Integer(value));
    }
    public static String lookupLabel(int value)
    {
    	Object o = _ValueMap.get(new Integer(value));
    	return (o == null) 
		    ? "TrustpointSetupTaskType(" + value + ")"
		    : ( (TrustpointSetupTaskType) o )._label;
    }
    public static TrustpointSetupTaskType lookupIndex(Integer index)
    {
	    if (index != null)
	    {
		    int i = index.intValue();
		    // Valid indexes run 0 to 4 until an extension grows _All.
		    if (( 0 <= i ) && ( i < _All.length ))
		        return _All[i];
	    }
	    		    
		return null;
    }
    public static TrustpointSetupTaskType[] getAll() { return _All; }
    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(_All);
    }

    public static final TrustpointSetupTaskType AUTHENTICATE = 
        new TrustpointSetupTaskType(AUTHENTICATE_Val, "AUTHENTICATE", "AUTHENTICATE");
    public static final TrustpointSetupTaskType ENROLL = 
        new TrustpointSetupTaskType(ENROLL_Val, "ENROLL", "ENROLL");
    public static final TrustpointSetupTaskType RENEW = 
        new TrustpointSetupTaskType(RENEW_Val, "RENEW", "RENEW");
    public static final TrustpointSetupTaskType IMPORT_SSL_CERT = 
        new TrustpointSetupTaskType(IMPORT_SSL_CERT_Val, "IMPORT_SSL_CERT", "IMPORT_SSL_CERT");
    public static final TrustpointSetupTaskType IMPORT_SSL_CERT_AND_KEY = 
        new TrustpointSetupTaskType(IMPORT_SSL_CERT_AND_KEY_Val, "IMPORT_SSL_CERT_AND_KEY", "IMPORT_SSL_CERT_AND_KEY");
    
    /**
     * The listed order assigns AUTHENTICATE index 0 through IMPORT_SSL_CERT_AND_KEY index 4,
     * matching their values.
     */
    private static TrustpointSetupTaskType[] _All 
        = { AUTHENTICATE, ENROLL, RENEW, IMPORT_SSL_CERT, IMPORT_SSL_CERT_AND_KEY};
}
