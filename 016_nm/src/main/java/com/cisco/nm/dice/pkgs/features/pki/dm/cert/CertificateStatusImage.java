/*
 * Mirrors the certificate status set with the same six values and labels, but each description is
 * an image file name, so an icon can be chosen from a status value or label. The constants are
 * built during class initialization and are then reachable through the value map, the label map
 * built on first use, and the _All position array. extendWith adds entries to all three at once.
 * The column, field and set classes for images read entries only through lookupIndex and getAll.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.cert;

import java.util.HashMap;

public final class CertificateStatusImage extends com.cisco.nm.util.enum_.DescrBase
{
    static final long serialVersionUID = -4763238605719389509L;


    /**
     * Must stay above the constants: each constructor passes this map to the base class while
     * static initializers run in order, so a later declaration would still be null.
     */
    private static java.util.Map _ValueMap = new HashMap();
    /**
     * Left null until the first label lookup or extension, because _All is only assigned after the
     * constants below.
     */
    private static java.util.Map _LabelMap = null;

    public static final int NO_CERTIFICATE_Val = 0;
    public static final int VALID_Val = 1;
    public static final int ALERT_MINOR_Val = 2;
    public static final int ALERT_MAJOR_Val = 3;
    public static final int ALERT_CRITICAL_Val = 4;
    public static final int INVALID_Val = 5;

    private CertificateStatusImage(){};

    private CertificateStatusImage(int v, String l, String d)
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

        // Holds room for every new name; skipped duplicates leave unused slots, and the trim into
        // _All at the end drops them.
        CertificateStatusImage[] tmp = new CertificateStatusImage[_All.length + names.length];
        System.arraycopy(_All,0,tmp,0,_All.length);
        int dst = _All.length;
        // A name without a matching entry in values takes the previous value plus one. With
        // INVALID at 5 and no values given, names {A, B} become 6 and 7.
        int value = _All[_All.length-1]._value;
        CertificateStatusImage e;
        Object o;
        for(int i=0;i<names.length;i++) {
            String label = names[i];
            if(i<values.length)
                value = values[i];
            else
                value++;
            e = new CertificateStatusImage();
            e._value = value;
            e._label = label;
            e._index = _ValueMap.size();
            if(i<descr.length) e._descr = descr[i];

            o = _ValueMap.get(new Integer(value));
            // A value that already exists with the same label is ignored rather than appended. The
            // same value with another label throws, and so does a new value whose label is already
            // taken.
            if(o != null) {
                if(!(((CertificateStatusImage)o)._label.equals(label)))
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
        // Only at this point does the wider set become visible to lookupIndex and getAll.
        _All = new CertificateStatusImage[dst];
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
    public static CertificateStatusImage lookupEnum(String label)
    {
        if(_LabelMap == null)
          _LabelMap = constructLabelMap(_All);
            return (CertificateStatusImage)_LabelMap.get(label);
    }
    public static CertificateStatusImage lookupEnum(int value)
    {
        return (CertificateStatusImage)_ValueMap.get(new Integer(value));
    }
    public static String lookupLabel(int value)
    {
        Object o = _ValueMap.get(new Integer(value));
        // An unknown value gives a readable placeholder, for example 9 gives
        // CertificateStatusImage(9).
        return (o == null)?("CertificateStatusImage("+value+")"):(((CertificateStatusImage)o)._label);
    }
    public static CertificateStatusImage lookupIndex(Integer index)
    {
        if(index != null)
        {
            int i = index.intValue();
            // Counts a position in _All, not a status value; null and out-of-range indexes give
            // null.
            if(0<=i&&i<_All.length)
                 return _All[i];
        }
        return null;
    }

    public static CertificateStatusImage[] getAll() { return _All; }

    public static String toAsn1Syntax()
    {
           return com.cisco.nm.util.enum_.Base.toAsn1Syntax(_All);
    }



    public static final CertificateStatusImage NO_CERTIFICATE = new CertificateStatusImage(NO_CERTIFICATE_Val,"NO_CERTIFICATE","void.gif");
    public static final CertificateStatusImage VALID = new CertificateStatusImage(VALID_Val,"VALID","certificate_valid.gif");
    public static final CertificateStatusImage ALERT_MINOR = new CertificateStatusImage(ALERT_MINOR_Val,"ALERT_MINOR","certificate_alert_minor.gif");
    public static final CertificateStatusImage ALERT_MAJOR = new CertificateStatusImage(ALERT_MAJOR_Val,"ALERT_MAJOR","certificate_alert_major.gif");
    public static final CertificateStatusImage ALERT_CRITICAL = new CertificateStatusImage(ALERT_CRITICAL_Val,"ALERT_CRITICAL","certificate_alert_critical.gif");
    public static final CertificateStatusImage INVALID = new CertificateStatusImage(INVALID_Val,"INVALID","certificate_invalid.gif");

    private static CertificateStatusImage[] _All = { NO_CERTIFICATE,VALID,ALERT_MINOR,ALERT_MAJOR,ALERT_CRITICAL,INVALID};

}
