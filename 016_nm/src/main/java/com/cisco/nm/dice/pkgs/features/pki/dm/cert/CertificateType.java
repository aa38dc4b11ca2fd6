/*
 * Defines the certificate type constants UNKNOWN and X509, each with a description equal to its
 * label, as a set that can be extended at runtime. The constants are built during class
 * initialization and are then found by value through the value map, by label through a label map
 * built on first use, and by position through _All. extendWith adds new types to all three. The
 * type column, field and set classes read entries through lookupIndex and getAll.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.cert;

import java.util.HashMap;

public final class CertificateType extends com.cisco.nm.util.enum_.DescrBase
{
    static final long serialVersionUID = -4763238605719389509L;


    /**
     * Declared above the constants because static initializers run in textual order and each
     * constructor passes this map to the base class.
     */
    private static java.util.Map _ValueMap = new HashMap();
    /**
     * Built on first use from _All, which does not exist yet while the constants are being
     * constructed.
     */
    private static java.util.Map _LabelMap = null;

    public static final int UNKNOWN_Val = 0;
    public static final int X509_Val = 1;

    private CertificateType(){};

    private CertificateType(int v, String l, String d)
    {
            super(_ValueMap,v,l,d);
    }

    /**
       @throws Exception on a inconsistent extension or duplicate names.
     */
    public static void extendWith(int[] values, String[] names,
                                  String[] descr) throws Exception
    {
        if(_LabelMap == null)
          _LabelMap = constructLabelMap(_All);

        CertificateType[] tmp = new CertificateType[_All.length + names.length];
        System.arraycopy(_All,0,tmp,0,_All.length);
        int dst = _All.length;
        // Numbering continues from the last existing value for names beyond the values array. With
        // X509 last at 1, names {A} and no values give A=2.
        int value = _All[_All.length-1]._value;
        CertificateType e;
        Object o;
        for(int i=0;i<names.length;i++) {
            String label = names[i];
            if(i<values.length)
                value = values[i];
            else
                value++;
            e = new CertificateType();
            e._value = value;
            e._label = label;
            e._index = _ValueMap.size();
            if(i<descr.length) e._descr = descr[i];

            o = _ValueMap.get(new Integer(value));
            // Reusing a value with the same label skips the entry without error. A different label
            // for that value, or a taken label with a new value, throws.
            if(o != null) {
                if(!(((CertificateType)o)._label.equals(label)))
                    throw new Exception("inconsistent enumeration extension "+e.toAsn1String());
            } else {
                o = _LabelMap.get(label);
                if(o != null)
                    throw new Exception("label of enumeration "+e.toAsn1String()+ " already defined");
                _LabelMap.put(label,e);
                _ValueMap.put(new Integer(value),e);
                tmp[dst++] = e;
            }
        }
        _All = new CertificateType[dst];
        System.arraycopy(tmp,0,_All,0,dst);
    }


    protected com.cisco.nm.util.enum_.Base lookup(int value)
    {
            return (com.cisco.nm.util.enum_.Base)_ValueMap.get(new Integer(value));
    }
    protected com.cisco.nm.util.enum_.Base lookup(String label)
    {
            return lookupEnum(label);
    }
    public static CertificateType lookupEnum(String label)
    {
        if(_LabelMap == null)
          _LabelMap = constructLabelMap(_All);
            return (CertificateType)_LabelMap.get(label);
    }
    public static CertificateType lookupEnum(int value)
    {
        return (CertificateType)_ValueMap.get(new Integer(value));
    }
    public static String lookupLabel(int value)
    {
        Object o = _ValueMap.get(new Integer(value));
        // Unknown values map to a placeholder, for example 3 gives CertificateType(3).
        return (o == null)?("CertificateType("+value+")"):(((CertificateType)o)._label);
    }
    public static CertificateType lookupIndex(Integer index)
    {
        if(index != null)
        {
            int i = index.intValue();
            if(0<=i&&i<_All.length)
                 return _All[i];
        }
        return null;
    }

    public static CertificateType[] getAll() { return _All; }

    public static String toAsn1Syntax()
    {
           return com.cisco.nm.util.enum_.Base.toAsn1Syntax(_All);
    }



    public static final CertificateType UNKNOWN = new CertificateType(UNKNOWN_Val,"UNKNOWN","UNKNOWN");
    public static final CertificateType X509 = new CertificateType(X509_Val,"X509","X509");

    /**
     * Declared after the constants so that it holds them; it is null until this initializer runs.
     */
    private static CertificateType[] _All = { UNKNOWN,X509};

}
