package com.cisco.nm.dice.pkgs.features.acl.dm.ip;

import java.util.Vector;

/**
 * The keyword tables of IP access lists: TCP and UDP service names, IP protocol names, ICMP and
 * IGMP message names, and the DSCP, precedence and ToS names, each a name with its number. Each
 * table ends with an entry of value -1, as the service lists of ProtocolListDlg expect; an ICMP
 * entry's number is its message type.
 */
public class PortMap {

    public static final PortMapEntry[] tcpPortTable = table(new Object[] {
        "bgp", 179, "chargen", 19, "cmd", 514, "daytime", 13, "discard", 9, "domain", 53,
        "echo", 7, "exec", 512, "finger", 79, "ftp", 21, "ftp-data", 20, "gopher", 70,
        "hostname", 101, "https", 443, "ident", 113, "irc", 194, "klogin", 543, "kshell", 544,
        "login", 513, "lpd", 515, "nntp", 119, "pop2", 109, "pop3", 110, "smtp", 25,
        "sunrpc", 111, "tacacs", 49, "talk", 517, "telnet", 23, "time", 37, "uucp", 540,
        "whois", 43, "www", 80 });

    public static final PortMapEntry[] udpPortTable = table(new Object[] {
        "biff", 512, "bootpc", 68, "bootps", 67, "discard", 9, "dnsix", 195, "domain", 53,
        "echo", 7, "isakmp", 500, "mobile-ip", 434, "nameserver", 42, "netbios-dgm", 138,
        "netbios-ns", 137, "netbios-ss", 139, "ntp", 123, "rip", 520, "snmp", 161,
        "snmptrap", 162, "sunrpc", 111, "syslog", 514, "tacacs", 49, "talk", 517, "tftp", 69,
        "time", 37, "who", 513, "xdmcp", 177 });

    public static final PortMapEntry[] ipProtTable = table(new Object[] {
        "ip", 0, "icmp", 1, "igmp", 2, "ipinip", 4, "tcp", 6, "udp", 17, "gre", 47, "esp", 50,
        "ahp", 51, "eigrp", 88, "ospf", 89, "nos", 94, "pim", 103, "pcp", 108 });

    public static final PortMapEntry[] icmpTypeTable = table(new Object[] {
        "echo-reply", 0, "unreachable", 3, "source-quench", 4, "redirect", 5,
        "alternate-address", 6, "echo", 8, "router-advertisement", 9, "router-solicitation", 10,
        "time-exceeded", 11, "parameter-problem", 12, "timestamp-request", 13,
        "timestamp-reply", 14, "information-request", 15, "information-reply", 16,
        "mask-request", 17, "mask-reply", 18, "traceroute", 30 });

    public static final PortMapEntry[] igmpTypeTable = table(new Object[] {
        "host-query", 17, "host-report", 18, "dvmrp", 19, "pim", 20, "trace", 21 });

    public static final PortMapEntry[] dscpTable = table(new Object[] {
        "default", 0, "cs1", 8, "af11", 10, "af12", 12, "af13", 14, "cs2", 16, "af21", 18,
        "af22", 20, "af23", 22, "cs3", 24, "af31", 26, "af32", 28, "af33", 30, "cs4", 32,
        "af41", 34, "af42", 36, "af43", 38, "cs5", 40, "ef", 46, "cs6", 48, "cs7", 56 });

    public static final PortMapEntry[] precedenceTable = table(new Object[] {
        "routine", 0, "priority", 1, "immediate", 2, "flash", 3, "flash-override", 4,
        "critical", 5, "internet", 6, "network", 7 });

    public static final PortMapEntry[] tosTable = table(new Object[] {
        "normal", 0, "min-monetary-cost", 1, "max-reliability", 2, "max-throughput", 4,
        "min-delay", 8 });

    private static PortMapEntry[] table(Object[] pairs) {
        PortMapEntry[] t = new PortMapEntry[pairs.length / 2 + 1];
        for (int i = 0; i < t.length - 1; i++)
            t[i] = new PortMapEntry((String) pairs[2 * i], ((Integer) pairs[2 * i + 1]).intValue());
        t[t.length - 1] = new PortMapEntry(null, -1);
        return t;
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

    public static boolean isTcpPortSupported(String name) {
        return findValueByKey(name, tcpPortTable) != -1;
    }

    public static boolean isUdpPortSupported(String name) {
        return findValueByKey(name, udpPortTable) != -1;
    }

    /** The ICMP message name of a type given alone (code -1), or null. */
    public static String getIcmpTypeName(int type, int code) {
        return code == -1 ? findKeyByValue(type, icmpTypeTable) : null;
    }

    /** The IP protocol names an ACE may name, in table order. */
    public static Vector getIPACEProtocols() {
        Vector v = new Vector();
        for (int i = 0; ipProtTable[i].value != -1; i++)
            v.addElement(ipProtTable[i].key);
        return v;
    }
}
