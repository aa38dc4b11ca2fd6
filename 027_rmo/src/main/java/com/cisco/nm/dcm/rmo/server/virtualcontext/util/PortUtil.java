/*
 * Translates between service names and port numbers using one static table keyed by
 * "protocol/port" strings such as "tcp/80", where the protocol part is tcp, udp or tcp-udp.
 * mapWellknownPort goes from a protocol and number to a name by building that key.
 * mapPortNameToNumber goes the other way by scanning the entries for a matching value and parsing
 * the text after the slash. Both methods only read the table, which the static initializer fills
 * when the class is initialized, before either method can run.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 *  Maps well-known port numbers to their names and back.
 */
public class PortUtil {
    /**
     * Builds a lowercase key, so "TCP" and "80" give "tcp/80" and return "www"; a pair not in the
     * table returns the port string unchanged, for example "tcp" and "8080" give "8080".
     */
    public static String mapWellknownPort(String protocol, String port) {
        String key = protocol + "/" + port;
    
        if (portMap.containsKey(key.toLowerCase())) {
            return portMap.get(key.toLowerCase());
        } 
    
        return port;
    }
    
    public static Integer mapPortNameToNumber(String name) 
    {
        if (name == null || name.length() == 0)
            return null;
              
        // A name that is not a table value is taken to be a number already and parsed directly, so
        // "666" gives 666, and a non-numeric unknown name makes Integer.valueOf throw
        // NumberFormatException. This value match is case-sensitive, unlike the lowercased key
        // lookup in mapWellknownPort.
        if (!portMap.containsValue(name)) {
            return Integer.valueOf(name);
        }

        Integer port = null;
        // Several keys can share a name, for example "tcp/9", "udp/9" and "tcp-udp/9" for
        // "discard", and HashMap iteration order is unspecified, so the loop stops at the first
        // matching key whose port part parses, whichever key that is.
        Collection entries = portMap.entrySet();
        for (Iterator iter= entries.iterator(); iter.hasNext();) {
            Map.Entry e = (Map.Entry) iter.next();
            String v = (String)e.getValue();
            
            if (!name.equals(v))
                continue;

            String portStr = (String)e.getKey();
            // Only the text after the first slash is kept; a key with no slash, or with a slash at
            // index zero, is parsed whole.
            int slashIndex = portStr.indexOf('/');
            if (slashIndex > 0)
                portStr = portStr.substring(slashIndex+1);

            // A key whose port part is not numeric is skipped: for "www" the key "tcp/http" yields
            // "http", which fails to parse, so the scan goes on until "tcp/80" gives 80.
            try {
                port = Integer.parseInt(portStr);
            } catch (NumberFormatException ex) {
                continue;
            }
            
            break;
        }

        // Stays null only if every key carrying the name had a non-numeric port part.
        return (port);
    }

    /**
     * Prints the reverse lookup for two table names, one number and one name absent from the
     * table.
     */
    public static void main(String args[]) {
        System.out.println("Port for www: "+mapPortNameToNumber("www"));
        System.out.println("Port for https: "+mapPortNameToNumber("https"));
        System.out.println("Port for 666: "+mapPortNameToNumber("666"));
        System.out.println("Port for xxx: "+mapPortNameToNumber("xxx"));
    }
    
    /**
     * Shared lookup table from "protocol/port" key to lowercase service name; this field
     * initializer runs before the static block below because static initializers execute in
     * textual order.
     */
    static HashMap<String, String> portMap = new HashMap<String, String>();
    static {
        portMap.put("tcp/53",    "domain");
        portMap.put("tcp/179",   "bgp");
        portMap.put("tcp/19",    "chargen");
        portMap.put("tcp/1494",  "citrix-ica");
        portMap.put("tcp/514",   "cmd");
        portMap.put("tcp/2748",  "ctiqbe");
        portMap.put("tcp/13",    "daytime");
        portMap.put("tcp/9",     "discard");
        portMap.put("tcp/53",    "domain");
        portMap.put("tcp/7",     "echo");
        portMap.put("tcp/512",   "exec");
        portMap.put("tcp/79",    "finger");
        portMap.put("tcp/21",    "ftp");
        portMap.put("tcp/20",    "ftp-data");
        portMap.put("tcp/70",    "gopher");
        portMap.put("tcp/1720",  "h323");
        portMap.put("tcp/101",   "hostname");
        portMap.put("tcp/443",   "https");
        portMap.put("tcp/113",   "ident");
        portMap.put("tcp/143",   "imap4");
        portMap.put("tcp/194",   "irc");
        portMap.put("tcp/88",    "kerberos");
        portMap.put("tcp/543",   "klogin");
        portMap.put("tcp/544",   "kshell");
        portMap.put("tcp/389",   "ldap");
        portMap.put("tcp/636",   "ldaps");
        portMap.put("tcp/513",   "login");
        portMap.put("tcp/1352",  "lotusnotes");
        portMap.put("tcp/515",   "lpd");
        portMap.put("tcp/350",   "matip-a");
        portMap.put("tcp/139",   "netbios-ssn");
        portMap.put("tcp/119",   "nntp");
        portMap.put("tcp/5631",  "pcanywhere-data");
        portMap.put("tcp/496",   "pim-auto-rp");
        portMap.put("tcp/109",   "pop2");
        portMap.put("tcp/110",   "pop3");
        portMap.put("tcp/1723",  "pptp");
        portMap.put("tcp/554",   "rtsp");
        portMap.put("tcp/5060",  "sip");
        portMap.put("tcp/2000",  "skinny");
        portMap.put("tcp/25",    "smtp");
        portMap.put("tcp/1521",  "sqlnet");
        portMap.put("tcp/22",    "ssh");
        portMap.put("tcp/111",   "sunrpc");
        portMap.put("tcp/49",    "tacacs");
        portMap.put("tcp/517",   "talk");
        portMap.put("tcp/23",    "telnet");
        portMap.put("tcp/37",    "time");
        portMap.put("tcp/540",   "uucp");
        portMap.put("tcp/43",    "whois");
        portMap.put("tcp/80",    "www");
        // The non-numeric key "tcp/http" also maps to "www", so mapWellknownPort("tcp", "http")
        // yields "www" as well.
        portMap.put("tcp/http",  "www");
        portMap.put("tcp/3389",  "rdp");
        portMap.put("udp/512",   "biff");
        portMap.put("udp/68",    "bootpc");
        portMap.put("udp/67",    "bootps");
        portMap.put("udp/9",     "discard");
        portMap.put("udp/195",   "dnsix");
        portMap.put("udp/53",    "domain");
        portMap.put("udp/7",     "echo");
        portMap.put("udp/500",   "isakmp");
        portMap.put("udp/88",    "kerberos");
        portMap.put("udp/434",   "mobile-ip");
        portMap.put("udp/42",    "nameserver");
        portMap.put("udp/138",   "netbios-dgm");
        portMap.put("udp/137",   "netbios-ns");
        portMap.put("udp/139",   "netbios-ssn");
        portMap.put("udp/123",   "ntp");
        portMap.put("udp/5632",  "pcanywhere-status");
        portMap.put("udp/1812",  "radius");
        portMap.put("udp/1813",  "radius-acct");
        portMap.put("udp/520",   "rip");
        portMap.put("udp/161",   "snmp");
        portMap.put("udp/162",   "snmptrap");
        portMap.put("udp/111",   "sunrpc");
        portMap.put("udp/514",   "syslog");
        portMap.put("udp/49",    "tacacs");
        portMap.put("udp/517",   "talk");
        portMap.put("udp/69",    "tftp");
        portMap.put("udp/37",    "time");
        portMap.put("udp/513",   "who");
        portMap.put("udp/9200",  "swp");
        portMap.put("udp/9202",  "wsp-wtls");
        portMap.put("udp/9201",  "wsp-wtp");
        portMap.put("udp/9203",  "wsp-wtp-wtls");
        portMap.put("udp/177",   "xdmcp");  
        portMap.put("udp/554",   "rtsp");
        portMap.put("udp/5060",  "sip");

        // Ports used for both TCP and UDP
        portMap.put("tcp-udp/9",   "discard");
        portMap.put("tcp-udp/53",  "domain");
        portMap.put("tcp-udp/7",   "echo");
        portMap.put("tcp-udp/88",  "kerberos");
        portMap.put("tcp-udp/139", "netbios-ssn");
        portMap.put("tcp-udp/123", "ntp");
        portMap.put("tcp-udp/496", "pim-auto-rp");
        portMap.put("tcp-udp/5060","sip");
        portMap.put("tcp-udp/111", "sunrpc");
        portMap.put("tcp-udp/49",  "tacacs");
        portMap.put("tcp-udp/517", "talk");
        portMap.put("tcp-udp/37",  "time");
        
    }
}
