/*
 * Defines the probe protocol enumeration: ten fixed constants, each with an int value, a short
 * label and a description, plus entries that extendWith can add at runtime. Instances are found by
 * value through _ValueMap, by label through _LabelMap, and by position through _All. _LabelMap is
 * built lazily from _All on first use. The order of the static declarations matters: _ValueMap is
 * created before the constants and _All after them.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.probe;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class Protocol extends DescrBase
{
    private Protocol( ) { }

    /**
     * Hands _ValueMap to the base class, so the map must already exist when each constant below is
     * built; this is why it is declared above them.
     */
    private Protocol(int value, String label, String descr) {
        super(_ValueMap, value, label, descr) ;
    }

    private static Map _ValueMap = new HashMap() ;
    /**
     * Left null until extendWith or lookupEnum(String) first needs it, then built from _All.
     */
    private static Map _LabelMap = null ;

    /**
     * Appends new entries after the existing ones. values, labels and descrs are matched by
     * position. For example, with values {20} and labels {"a", "b"}, "a" gets 20 and "b" gets 21.
     * With no values, numbering continues from the last entry of _All, so probes (9) leads to 10
     * and 11.
     */
    public static void extendWith(int[] values, String[] labels, String[] descrs)
        throws Exception
    {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All) ;
        }
        // Sized for the worst case; the array is trimmed to the entries actually added at the end.
        Protocol[] tmp = new Protocol[_All.length + labels.length] ;
        System.arraycopy(_All, 0, tmp, 0, _All.length) ;
        int dst = _All.length ;
        int value = _All[_All.length - 1]._value ;
        for ( int i = 0 ; i < labels.length ; i++ ) {
            String label = labels[i] ;
            if (i < values.length) {
                value = values[i] ;
            } else {
                value++ ;
            }
            Protocol e = new Protocol( ) ;
            e._value = value ;
            e._label = label ;
            // The new index is the current map size, which equals its position in tmp while every
            // map entry is also in _All; lookupIndex relies on that match.
            e._index = _ValueMap.size() ;
            // If descrs is shorter than labels, the later entries get no description assigned
            // here.
            if (i < descrs.length) {
                e._descr = descrs[i] ;
            }
            // Re-adding a value with the same label is skipped without error, and the entry is not
            // put into tmp; the same value with a different label throws.
            Object o = _ValueMap.get(new Integer(value)) ;
            if (o != null) {
                if (! ((Protocol)o)._label.equals(label)) {
                    throw new Exception("inconsistent enumeration extension "
                                        + e.toAsn1String()) ;
                }
                continue ;
            }
            // A label already used by another value is rejected even when the value itself is new.
            if (_LabelMap.get(label) != null ) {
                throw new Exception("label of enumeration "
                                    + e.toAsn1String()
                                    + " already defined") ;
            }
            _LabelMap.put(label, e);
            _ValueMap.put(new Integer(value), e);
            tmp[dst++] = e ;
        }
        _All = new Protocol[dst] ;
        System.arraycopy(tmp, 0, _All, 0, dst) ;
    }


    protected Base lookup(int value) {
        return (Base)_ValueMap.get(new Integer(value)) ;
    }

    protected Base lookup(String label) {
        return lookupEnum(label) ;
    }

    /**
     * Returns null for an unknown label.
     */
    public static Protocol lookupEnum(String label) {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All) ;
        }
        return (Protocol)_LabelMap.get(label) ;
    }

    public static Protocol lookupEnum(int value) {
        return (Protocol)_ValueMap.get(new Integer(value)) ;
    }

    /**
     * Unknown values still produce text, for example 42 gives "Protocol(42)".
     */
    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value)) ;
        return ((o == null)
                ? "Protocol(" + value + ")"
                : ((Protocol)o)._label) ;
    }

    /**
     * Treats the argument as a position in _All, not as an enumeration value; null or out-of-range
     * input gives null.
     */
    public static Protocol lookupIndex(Integer index)
    {
        if (index != null) {
            int i = index.intValue( ) ;
            if ( 0 <= i && i < _All.length ) {
                return _All[i] ;
            }
        }
        return null ;
    }

    /**
     * Returns the array itself, so callers see the same array object that extendWith later
     * replaces.
     */
    public static Protocol[] getAll()
    {
        return _All ;
    }

    public static String toAsn1Syntax()
    {
        return Base.toAsn1Syntax(_All) ;
    }

    static final long serialVersionUID = -4763238605719389509L ;

    public static final int http_Val = 0 ;
    public static final Protocol http = new Protocol(0,
                                                     "http",
                                                     "HTTP") ;

    public static final int icmp_Val = 1 ;
    public static final Protocol icmp = new Protocol(1,
                                                     "icmp",
                                                     "ICMP") ;

    public static final int telnet_Val = 2 ;
    public static final Protocol telnet = new Protocol(2,
                                                       "telnet",
                                                       "TELNET") ;

    public static final int tcp_Val = 3 ;
    public static final Protocol tcp = new Protocol(3,
                                                    "tcp",
                                                    "TCP") ;

    public static final int ftp_Val = 4 ;
    public static final Protocol ftp = new Protocol(4,
                                                    "ftp",
                                                    "FTP") ;

    public static final int smtp_Val = 5 ;
    public static final Protocol smtp = new Protocol(5,
                                                     "smtp",
                                                     "SMTP") ;

    public static final int dns_Val = 6 ;
    public static final Protocol dns = new Protocol(6,
                                                    "dns",
                                                    "DNS") ;

    public static final int udp_Val = 7 ;
    public static final Protocol udp = new Protocol(7,
                                                    "udp",
                                                    "UDP") ;

    public static final int script_Val = 8 ;
    public static final Protocol script = new Protocol(8,
                                                       "script",
                                                       "Script") ;

    /**
     * probes is the last built-in entry, so its value 9 is where extendWith numbering starts when
     * no values are given.
     */
    public static final int probes_Val = 9 ;
    public static final Protocol probes = new Protocol(9,
                                                       "probes",
                                                       "all types") ;


    /**
     * Must stay after the constants: each constant is already assigned when this array is built,
     * and it fixes the index order used by lookupIndex.
     */
    private static Protocol[] _All = {
        http, icmp, telnet, tcp, ftp, smtp, dns, udp, script, probes
    } ;
}
