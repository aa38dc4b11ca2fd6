package com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FWSM;

/**
 * The firewall module's keyword tables: TCP and UDP service names and IP protocol names with
 * their numbers, the same keywords as the IP access lists' (acl.dm.ip.PortMap), each table ending
 * with an entry of value -1.
 */
public class PortMap {

    public static final PortMapEntry[] tcpPortTable = copy(com.cisco.nm.dice.pkgs.features.acl.dm.ip.PortMap.tcpPortTable);
    public static final PortMapEntry[] udpPortTable = copy(com.cisco.nm.dice.pkgs.features.acl.dm.ip.PortMap.udpPortTable);
    public static final PortMapEntry[] ipProtTable = copy(com.cisco.nm.dice.pkgs.features.acl.dm.ip.PortMap.ipProtTable);

    private static PortMapEntry[] copy(com.cisco.nm.dice.pkgs.features.acl.dm.ip.PortMapEntry[] t) {
        PortMapEntry[] c = new PortMapEntry[t.length];
        for (int i = 0; i < t.length; i++)
            c[i] = new PortMapEntry(t[i].key, t[i].value);
        return c;
    }

    /** The number of a name in the table, or -1 when the table has no such name. */
    public static int findValueByKey(String key, PortMapEntry[] table) {
        for (int i = 0; table[i].value != -1; i++)
            if (table[i].key.equals(key))
                return table[i].value;
        return -1;
    }

    /** The first name of a number in the table, or null when the table has no such number. */
    public static String findKeyByValue(int value, PortMapEntry[] table) {
        for (int i = 0; table[i].value != -1; i++)
            if (table[i].value == value)
                return table[i].key;
        return null;
    }
}
