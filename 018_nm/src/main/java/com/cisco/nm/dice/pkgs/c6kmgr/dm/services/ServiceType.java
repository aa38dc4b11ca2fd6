package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumeration of service types. Each constructed value registers itself in _ValueMap by integer
 * value.
 */
public final class ServiceType extends DescrBase
{

    private ServiceType()
    {
    }

    private ServiceType(int i, String s, String s1)
    {
        super(_ValueMap, i, s, s1);
    }

    /**
     * Appends values at run time. Values come from ai by position; past its end each value is the
     * previous one plus 1. For example, with 11 as the last value, ai={20} and as={"A","B"} give
     * A=20 and B=21. A value that already exists with the same label is skipped. The same value
     * with another label, or a new value whose label exists, throws.
     */
    public static void extendWith(int ai[], String as[], String as1[])
        throws Exception
    {
        if(_LabelMap == null)
            _LabelMap = constructLabelMap(_All);
        ServiceType serviceType[] = new ServiceType[_All.length + as.length];
        System.arraycopy(_All, 0, serviceType, 0, _All.length);
        int k = _All.length;
        // Numbering continues from the value of the last element of _All, not from the largest
        // value.
        int i = _All[_All.length - 1]._value;
        for(int j = 0; j < as.length; j++)
        {
            String s = as[j];
            int l;
            if(j < ai.length)
                l = ai[j];
            else
                l = i + 1;
            i = l;
            ServiceType serviceType1 = new ServiceType();
            serviceType1._value = l;
            serviceType1._label = s;
            // The next free index, which is the value's slot in _All once it is appended.
            serviceType1._index = _ValueMap.size();
            if(j < as1.length)
                serviceType1._descr = as1[j];
            Object obj;
            if((obj = _ValueMap.get(new Integer(l))) != null)
            {
                if(!((ServiceType)obj)._label.equals(s))
                    throw new Exception(new StringBuffer().append("inconsistent enumeration extension ").append(serviceType1.toAsn1String()).toString());
            } else
            if(_LabelMap.get(s) != null)
                throw new Exception(new StringBuffer().append("label of enumeration ").append(serviceType1.toAsn1String()).append(" already defined").toString());
            else
            {
                _LabelMap.put(s, serviceType1);
                _ValueMap.put(new Integer(l), serviceType1);
                serviceType[k++] = serviceType1;
            }
        }

        // Trims to the entries actually appended, since skipped duplicates leave unused slots.
        _All = new ServiceType[k];
        System.arraycopy(serviceType, 0, _All, 0, k);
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

    public static String lookupLabel(int i)
    {
        Object obj = _ValueMap.get(new Integer(i));
        // An unknown value gives the text "ServiceType(n)" rather than null.
        return obj != null ? ((ServiceType) (obj))._label : new StringBuffer().append("ServiceType(").append(i).append(")").toString();
    }

    /**
     * Takes a position in _All, not a value. Null or an out-of-range index gives null.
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
        return _All;
    }

    public static String toAsn1Syntax()
    {
        return Base.toAsn1Syntax(_All);
    }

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

    /**
     * _ValueMap is declared above this block, so it already exists when the constructors register
     * into it.
     */
    static 
    {
        _LabelMap = null;
        MSFC = new ServiceType(0, "MSFC", "MSFC");
        FWSM = new ServiceType(1, "FWSM", "Firewall");
        FWSMCONTEXT = new ServiceType(2, "FWSMCONTEXT", "Firewall Context");
        CSM = new ServiceType(3, "CSM", "CSM");
        SSL = new ServiceType(4, "SSL", "SSL");
        NAM = new ServiceType(5, "NAM", "NAM");
        IDS = new ServiceType(6, "IDS", "IDS");
        VPN = new ServiceType(7, "VPN", "VPN");
        WLSM = new ServiceType(8, "WLSM", "Wireless");
        VRF = new ServiceType(9, "VRF", "VRF");
        WEBVPN = new ServiceType(10, "WEBVPN", "WebVPN");
        ITASCA = new ServiceType(11, "ITASCA", "Itasca");
        // Array order sets the positions used by lookupIndex. Here each position equals the value,
        // 0 to 11.
        _All = (new ServiceType[] {
            MSFC, FWSM, FWSMCONTEXT, CSM, SSL, NAM, IDS, VPN, WLSM, VRF, 
            WEBVPN, ITASCA
        });
    }
}
