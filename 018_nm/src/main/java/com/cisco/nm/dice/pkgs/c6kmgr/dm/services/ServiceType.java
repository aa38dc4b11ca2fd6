/*
 * Defines a fixed, enumeration-like set of service kinds, each with an int value, a short label
 * and a display description. The static block creates twelve constants with values 0 to 11 and
 * fixes their order in _All. The position in _All is what lookupIndex uses, while _ValueMap keys
 * the constants by value and _LabelMap keys them by label. _LabelMap is built from _All on first
 * need. extendWith can append further constants at run time, growing both maps and replacing _All.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class ServiceType extends DescrBase
{

    private ServiceType()
    {
    }

    /**
     * The shared _ValueMap is handed to the base constructor together with the value, label and
     * description.
     */
    private ServiceType(int value, String label, String descr)
    {
        super(_ValueMap, value, label, descr);
    }

    /**
     * Appends values at run time. Values come from values[] by position; past its end each value is the
     * previous one plus 1. For example, with 11 as the last value, values={20} and labels={"A","B"} give
     * A=20 and B=21. A value that already exists with the same label is skipped. The same value
     * with another label, or a new value whose label exists, throws.
     */
    public static void extendWith(int values[], String labels[], String descrs[])
        throws Exception
    {
        if(_LabelMap == null)
            _LabelMap = constructLabelMap(_All);
        // The array is sized for the case where every label is new. Skipped duplicates leave
        // unused slots, and the trimming step after the loop removes them.
        ServiceType extended[] = new ServiceType[_All.length + labels.length];
        System.arraycopy(_All, 0, extended, 0, _All.length);
        int dst = _All.length;
        // This relies on _All being non-empty, which the static block ensures with twelve entries.
        int lastValue = _All[_All.length - 1]._value;
        for(int j = 0; j < labels.length; j++)
        {
            String label = labels[j];
            int value;
            if(j < values.length)
                value = values[j];
            else
                value = lastValue + 1;
            // lastValue advances even when the entry is later skipped as a duplicate, so defaulted
            // values continue from it.
            lastValue = value;
            ServiceType entry = new ServiceType();
            entry._value = value;
            entry._label = label;
            // The index is taken from the current size of the value map. Each accepted entry grows
            // the map by one, so new entries get consecutive indices.
            entry._index = _ValueMap.size();
            if(j < descrs.length)
                entry._descr = descrs[j];
            Object existing;
            // When the same value already exists with the same label, the new entry is dropped and
            // never reaches _All.
            if((existing = _ValueMap.get(new Integer(value))) != null)
            {
                if(!((ServiceType)existing)._label.equals(label))
                    throw new Exception(new StringBuffer().append("inconsistent enumeration extension ").append(entry.toAsn1String()).toString());
            } else
            if(_LabelMap.get(label) != null)
                throw new Exception(new StringBuffer().append("label of enumeration ").append(entry.toAsn1String()).append(" already defined").toString());
            else
            {
                // If a later label throws, entries put into both maps by earlier iterations
                // remain, but _All is not replaced.
                _LabelMap.put(label, entry);
                _ValueMap.put(new Integer(value), entry);
                extended[dst++] = entry;
            }
        }

        // This swaps in a new array. Arrays returned by earlier getAll calls keep their old
        // contents.
        _All = new ServiceType[dst];
        System.arraycopy(extended, 0, _All, 0, dst);
    }

    protected Base lookup(int i)
    {
        return (Base)_ValueMap.get(new Integer(i));
    }

    protected Base lookup(String s)
    {
        return lookupEnum(s);
    }

    public static ServiceType lookupEnum(String s)
    {
        if(_LabelMap == null)
            _LabelMap = constructLabelMap(_All);
        return (ServiceType)_LabelMap.get(s);
    }

    public static ServiceType lookupEnum(int i)
    {
        return (ServiceType)_ValueMap.get(new Integer(i));
    }

    /**
     * An unknown value yields a synthetic label instead of null, for example 42 gives
     * "ServiceType(42)".
     */
    public static String lookupLabel(int i)
    {
        Object obj = _ValueMap.get(new Integer(i));
        return obj != null ? ((ServiceType) (obj))._label : new StringBuffer().append("ServiceType(").append(i).append(")").toString();
    }

    /**
     * Null input, or a position outside 0 to _All.length-1, gives null. With the twelve built-in
     * constants, 12 returns null.
     */
    public static ServiceType lookupIndex(Integer integer)
    {
        if(integer != null)
        {
            int i = integer.intValue();
            if(0 <= i && i < _All.length)
                return _All[i];
        }
        return null;
    }

    public static ServiceType[] getAll()
    {
        // This returns the internal array itself, not a copy, so writes to it change what
        // lookupIndex returns.
        return _All;
    }

    public static String toAsn1Syntax()
    {
        return Base.toAsn1Syntax(_All);
    }

    /**
     * This initializer runs before the static block below because it comes first in the source, so
     * the constructors receive a non-null map.
     */
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap;
    static final long serialVersionUID = -4763238605719389509L;
    public static final ServiceType MSFC;
    public static final ServiceType FWSM;
    public static final ServiceType FWSMCONTEXT;
    public static final ServiceType CSM;
    public static final ServiceType SSL;
    public static final ServiceType NAM;
    public static final ServiceType IDS;
    public static final ServiceType VPN;
    public static final ServiceType WLSM;
    public static final ServiceType VRF;
    public static final ServiceType WEBVPN;
    public static final ServiceType ITASCA;
    public static final int MSFC_Val = 0;
    public static final int FWSM_Val = 1;
    public static final int FWSMCONTEXT_Val = 2;
    public static final int CSM_Val = 3;
    public static final int SSL_Val = 4;
    public static final int NAM_Val = 5;
    public static final int IDS_Val = 6;
    public static final int VPN_Val = 7;
    public static final int WLSM_Val = 8;
    public static final int VRF_Val = 9;
    public static final int WEBVPN_Val = 10;
    public static final int ITASCA_Val = 11;
    private static ServiceType _All[];

    static 
    {
        _LabelMap = null;
        MSFC = new ServiceType(MSFC_Val, "MSFC", "MSFC");
        FWSM = new ServiceType(FWSM_Val, "FWSM", "Firewall");
        FWSMCONTEXT = new ServiceType(FWSMCONTEXT_Val, "FWSMCONTEXT", "Firewall Context");
        CSM = new ServiceType(CSM_Val, "CSM", "CSM");
        SSL = new ServiceType(SSL_Val, "SSL", "SSL");
        NAM = new ServiceType(NAM_Val, "NAM", "NAM");
        IDS = new ServiceType(IDS_Val, "IDS", "IDS");
        VPN = new ServiceType(VPN_Val, "VPN", "VPN");
        WLSM = new ServiceType(WLSM_Val, "WLSM", "Wireless");
        VRF = new ServiceType(VRF_Val, "VRF", "VRF");
        WEBVPN = new ServiceType(WEBVPN_Val, "WEBVPN", "WebVPN");
        ITASCA = new ServiceType(ITASCA_Val, "ITASCA", "Itasca");
        _All = (new ServiceType[] {
            MSFC, FWSM, FWSMCONTEXT, CSM, SSL, NAM, IDS, VPN, WLSM, VRF, 
            WEBVPN, ITASCA
        });
    }
}
