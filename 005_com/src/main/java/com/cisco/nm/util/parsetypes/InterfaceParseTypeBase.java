/*
 * Shared base for the interface parse types. It holds the ordered table of
 * abbreviation-to-normalized-prefix pairs that subclasses scan with startsWith, and a regex that
 * accepts any non-empty item. Because the first prefix hit wins, a more specific abbreviation must
 * sit above any shorter one it starts with, as "Tunnel-tp" sits above "Tu". Moving it below would
 * turn "Tunnel-tp1" into "Tunnel". The table is a static array shared by every subclass instance,
 * so editing it changes all of them.
 */
package com.cisco.nm.util.parsetypes;

public class InterfaceParseTypeBase extends ParseType
{
    // Ordered pairs of (abbreviated interface prefix, normalized interface prefix)
    protected static String[][] interfaceTypes =
    {
        // Order is important for reliably identifying interface types here
        new String[] // abbreviation                   normalized prefix
        {
            "Fa"                 ,      "FastEthernet"
        },
        new String[] {
            "Gi"                 ,      "GigabitEthernet"
        },
        new String[] {
            "Hu"                 ,      "HundredGigE"
        },
        new String[] {
            "Et"                 ,      "Ethernet"
        },
        new String[] {
            "Se"                 ,      "Serial"
        },
        new String[] {
            "AT"                 ,      "ATM"
        },
        new String[] {
            "PO"                 ,      "POS"
        },
        new String[] {
            "Lo"                 ,      "Loopback"
        },
        new String[] {
            "HS"                 ,      "HSSI"
        },
        new String[] {
            "BR"                 ,      "BRI"
        },
        new String[] {
            "FD"                 ,      "FDDI"
        },
        new String[] {
            "Nu"                 ,      "Null"
        },
        new String[] {
            "Tunnel-tp"          ,      "Tunnel-tp"
        },
        new String[] {
            "Tu"                 ,      "Tunnel"
        },
        new String[] {
            "Virtual-Access"     ,      "Virtual-Access"
        },
        new String[] {
            "Virtual-Template"   ,      "Virtual-Template"
        },
        new String[] {
            "Vt"                 ,      "Virtual-Template"
        },
        new String[] {
            "Vi"                 ,      "Virtual-Access"
        },
        new String[] {
            "Mu"                 ,      "Multilink"
        },
        new String[] {
            "Mf"                 ,      "MFR"
        },
        new String[] { // abbreviation of "Tunnel"
            "Tt"                 ,      "Tunnel"
        },
        new String[] {
            "Te"                 ,      "TenGigabitEthernet"
        },
        new String[] {
            "Po"                 ,      "Port-channel"
        },
        new String[] {        // this abbreviates "VLAN"
            "Vl"                 ,      "Vlan"
        },
        new String[] {
            "Sw"                 ,      "Switch"
        },
    };

    /**
     * Passes only the name and schema type through; the regex is the same for every interface
     * type.
     */
    public InterfaceParseTypeBase(String name, String schemaType)
    {
        // [\S\s]+ matches any character, line breaks included, so only the empty string fails
        // matches(). The single group keeps groupCount non-zero, as ParseType.matches requires.
        super(name, schemaType, "^([\\S\\s]+)$");
    }
}
