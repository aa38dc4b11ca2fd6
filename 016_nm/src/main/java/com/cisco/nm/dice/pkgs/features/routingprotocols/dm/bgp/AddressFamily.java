/*
 * Defines a fixed, extendable set of BGP address families, each with an int value, a label, a
 * description and a position index. The seven constants are registered by value as they are built,
 * and are then gathered into an ordered array. The label map is built only on first use, by label
 * lookup or by an extension. Later calls to extendWith append entries to both maps and replace the
 * array, so the results of lookups and getAll depend on whether an extension has run.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

// Enumeration/DES Class
// Class     : com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.AddressFamily
// Base Type : com.cisco.nm.util.enum_.DescrBase


public final class AddressFamily extends DescrBase {

    // Implementation (static)

    private AddressFamily() {}

    static final long serialVersionUID = -4763238605719389509L;
    
    // This field must be declared before the _All field!
    private static Map /*<Integer,AddressFamily>*/ _ValueMap = new HashMap();
    /**
     * Stays null until the first label lookup or extension, which builds it from the array of all
     * values.
     */
    private static Map /*<String,AddressFamily>*/ _LabelMap = null;

    // Implementation (visibility protected/private)

    private AddressFamily(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }

    // Extendible Enumeration

    public static void extendWith(int[] values,
                                  String[] labels,
                                  String[] descrs) throws Exception {
        // Built before any checks so that labels already defined are caught as duplicates.
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        AddressFamily[] tmp = new AddressFamily[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        // Numbering continues from the last existing entry. With no values given, two new labels
        // after vpnv4unicast (7) get 8 and 9.
        int value = _All[_All.length - 1]._value;
        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];
            
            // An explicit value resets the counter. For values {10} and labels {"a","b"}, the
            // results are a=10 and b=11.
            if (i < values.length) value = values[i];
            else ++ value;
            AddressFamily e = new AddressFamily();
            e._value = value;
            e._label = label;
            // The index is the number of entries already registered, taken before this entry is
            // added.
            e._index = _ValueMap.size();
            // Without a matching description, the entry keeps whatever default _descr has.
            if (i < descrs.length) e._descr = descrs[i];
            Object o = _ValueMap.get(new Integer(value));
            // Repeating an existing value with the same label is skipped silently. Repeating it
            // with a different label throws.
            if (o != null) {
                if (! ((AddressFamily) o)._label.equals(label))
                    throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
            }
            else {
                if (_LabelMap.get(label) != null)
                    throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst ++] = e;
            }
        }
        // Trims the array to the entries actually added, so skipped repeats leave no null slots.
        _All = new AddressFamily[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    // implementation of Base interface

    protected Base lookup(int value) {
        return (Base) _ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label) {
        return lookupEnum(label);
    }

    public static AddressFamily lookupEnum(String label) {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        return (AddressFamily) _LabelMap.get(label);
    }

    public static AddressFamily lookupEnum(int value) {
        return (AddressFamily) _ValueMap.get(new Integer(value));
    }

    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        // An unknown value gives a readable placeholder, for example 9 gives "AddressFamily(9)".
        return (o == null? "AddressFamily(" + value + ")": ((AddressFamily) o)._label);
    }

    public static AddressFamily lookupIndex(Integer index) {
        if (index != null) {
            int i = index.intValue();
            // Null, negative or too-large positions give null instead of an exception.
            if (0 <= i && i < _All.length) return _All[i];
        }
        return null;
    }

    // public constants of enumeration

    public static final AddressFamily ipv4unicast = new AddressFamily(1, "ipv4unicast", "IPv4 Unicast");
    public static final int ipv4unicast_Val = 1;
    public static final AddressFamily ipv4multicast = new AddressFamily(2, "ipv4multicast", "IPv4 Multicast");
    public static final int ipv4multicast_Val = 2;
    public static final AddressFamily ipv4vrf = new AddressFamily(3, "ipv4vrf", "IPv4 VRF");
    public static final int ipv4vrf_Val = 3;
    public static final AddressFamily ipv4tunnel = new AddressFamily(4, "ipv4tunnel", "IPv4 Tunnel");
    public static final int ipv4tunnel_Val = 4;
    public static final AddressFamily ipv6unicast = new AddressFamily(5, "ipv6unicast", "IPv6 Unicast");
    public static final int ipv6unicast_Val = 5;
    public static final AddressFamily ipv6multicast = new AddressFamily(6, "ipv6multicast", "IPv6 Multicast");
    public static final int ipv6multicast_Val = 6;
    public static final AddressFamily vpnv4unicast = new AddressFamily(7, "vpnv4unicast", "VPNv4 Unicast");
    public static final int vpnv4unicast_Val = 7;

    private static AddressFamily[] _All = {
        ipv4unicast,
        ipv4multicast,
        ipv4vrf,
        ipv4tunnel,
        ipv6unicast,
        ipv6multicast,
        vpnv4unicast
    };

    public static AddressFamily[] getAll() {
        // Returns the internal array itself, so whatever this returns changes after an extension.
        return _All;
    }

    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(_All);
    }
}
