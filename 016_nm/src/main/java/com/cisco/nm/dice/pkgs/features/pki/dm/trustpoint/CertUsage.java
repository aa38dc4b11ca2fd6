/*
 * Enumerates the certificate usages DEFAULT, SSL_CLIENT, SSL_SERVER and IKE, with int values 0 to
 * 3, labels, descriptions and position indexes. Lookups by value use _ValueMap, lookups by label
 * use _LabelMap (filled from _All the first time it is needed), and lookups by position use _All
 * itself. extendWith appends entries while running. CertUsageColumn and CertUsageField keep only a
 * position and recover the constant via lookupIndex.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class
CertUsage extends DescrBase {

    /**
     * Values continue from the last entry when the values array runs short: labels {"X","Y"} with
     * values {} become 4 and 5, and with values {7} they become 7 and 8. Repeating an existing
     * value with its own label is skipped. An existing value under a new label, or a new value
     * under an existing label, throws after earlier entries of the call are already in the maps.
     */
    public static void
    extendWith(int[] values, String[] labels, String[] descrs)
    throws Exception {
    	if(_LabelMap == null) {
    		_LabelMap = constructLabelMap(_All);
    	}

        CertUsage[] tmp = new CertUsage[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;

        // extend values if labels are more than values
        int value = _All[_All.length - 1]._value;

        for(int i = 0; i < labels.length; ++i) {
            String label = labels[i];
            if(i < values.length) {
                value = values[i];
            }
            else {
                value++;
            }

            CertUsage e = new CertUsage();
            e._value = value;
            e._label = label;
            // The position is the map size before insertion, which is where tmp[dst] lands while
            // the map and _All hold the same entries.
            e._index = _ValueMap.size();

            if(i < descrs.length) {
                e._descr = descrs[i];
            }

            Object previous = _ValueMap.get(new Integer(value));
            if(previous != null) {
                if(!((CertUsage)previous)._label.equals(label)) {
                    throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
                }
            }
            else {
                if(_LabelMap.get(label) != null) {
                    throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
                }

                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }

        _All = new CertUsage[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base
    lookup(int value) {
        return (Base)_ValueMap.get(new Integer(value));
    }

    protected Base
    lookup(String label) {
        return lookupEnum(label);
    }

    public static CertUsage
    lookupEnum(String label) {
    	if(_LabelMap == null) {
    		_LabelMap = constructLabelMap(_All);
    	}
        return (CertUsage)_LabelMap.get(label);
    }

    public static CertUsage
    lookupEnum(int value) {
        return (CertUsage)_ValueMap.get(new Integer(value));
    }

    public static String
    lookupLabel(int value) {
        Object found = _ValueMap.get(new Integer(value));
        // Unknown values render as "CertUsage(9)" rather than null.
        return (found == null) ? "CertUsage(" + value + ")" : ((CertUsage)found)._label;
    }

    public static CertUsage
    lookupIndex(Integer index) {
        if(index != null) {
            int i = index.intValue();
            if(0 <= i && i < _All.length) {
                return _All[i];
            }
        }
        return null;
    }

    public static CertUsage[]
    getAll() {
        return _All;
    }

    public static String
    toAsn1Syntax() {
    	return Base.toAsn1Syntax(_All);
    }

    private CertUsage(){}

    private
    CertUsage(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }

    static final long serialVersionUID = -4763238605719389509L;

    /**
     * Must be initialized before the constants, whose constructors pass it to the superclass; _All
     * likewise has to come after them so it holds no nulls.
     */
    private static Map _ValueMap  = new HashMap();
    private static Map _LabelMap  = null;

    public static final int    DEFAULT_Val    = 0;
    public static final int    SSL_CLIENT_Val    = 1;
    public static final int    SSL_SERVER_Val    = 2;
    public static final int    IKE_Val    = 3;



    public static final CertUsage    DEFAULT   = new CertUsage(DEFAULT_Val, "DEFAULT", "Default");
    public static final CertUsage    SSL_CLIENT   = new CertUsage(SSL_CLIENT_Val, "SSL_CLIENT", "SSL Client");
    public static final CertUsage    SSL_SERVER   = new CertUsage(SSL_SERVER_Val, "SSL_SERVER", "SSL Server");
    public static final CertUsage    IKE   = new CertUsage(IKE_Val, "IKE", "IKE");

	private static CertUsage[] _All = {DEFAULT, SSL_CLIENT, SSL_SERVER, IKE};
}
