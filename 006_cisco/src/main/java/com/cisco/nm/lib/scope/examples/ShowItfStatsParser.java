/*
 * Describes one interface record for SerializedTableRegExpParser: six pattern constants, each
 * followed by fields for its capture groups, which the unit test shows being filled in declaration
 * order. main parses each file named on the command line into a Vector of these records and prints
 * each one through toString. The unit test feeds capitalized lines to these lowercase patterns and
 * expects them to match.
 */
package com.cisco.nm.lib.scope.examples;

import com.cisco.nm.dice.Env;
import com.cisco.nm.lib.scope.SerializedTableRegExpParser;
import com.cisco.nm.lib.scope.SerializedTableRegExpParserDef;

import java.io.FileInputStream;
import java.net.InetAddress;
import java.util.Enumeration;
import java.util.Vector;

public class ShowItfStatsParser
    implements SerializedTableRegExpParserDef {
    
    /**
     * The three groups feed the three fields below: "interface dummy is on vlan 75, not active"
     * gives "dummy", 75 and "not active", because (.*) takes the rest of the line.
     */
    public static final String	_1	= "interface\\s+(\\S+)\\s+is on vlan\\s+(\\d+),\\s+(.*)";
    
    public String	_ifName;
    public Integer	_ifVlanIdx;
    public String	_ifStatus;
    
    /**
     * Group 1 takes hex digits and dots, such as "0008.7c99.d000"; group 2 feeds _mtu.
     */
    public static final String	_2	= "\\s+mac address\\s+([a-f0-9.]+), mtu\\s+(\\d+).*";
    
    public String	_macAddr;
    public Integer	_mtu;
    
    public static final String	_3	= "\\s+ip address\\s+([0-9.]+), subnet mask\\s+([0-9.]+).*";
    
    public InetAddress	_ipAddr;
    public InetAddress	_netMask;
    
    /**
     * \\D+ skips the words between the two counts, so "received 0 packets, 0 bytes" gives 0
     * packets and 0 bytes.
     */
    public static final String	_4	= "\\s+received\\s+(\\d+)\\D+(\\d+).*";
    
    public Integer	_rxPackets;
    public Integer	_rxBytes;
    
    public static final String	_5	= "\\s+transmitted\\s+(\\d+)\\D+(\\d+).*";
    
    public Integer	_txPackets;
    public Integer	_txBytes;
    
    public static final String	_6	= "\\s+dropped\\s+(\\d+).*";
    
    public Integer	_droppedPackets;
    
    /**
     * Lists every field, one per line; a field that was never set prints as "null".
     */
    public String toString() {
        StringBuffer	sb;
        
        
        sb = new StringBuffer();
        sb.append("_ifName         = "); sb.append(_ifName);         sb.append("\n");
        sb.append("_ifVlanIdx      = "); sb.append(_ifVlanIdx);      sb.append("\n");
        sb.append("_ifStatus       = "); sb.append(_ifStatus);       sb.append("\n");
        sb.append("_macAddr        = "); sb.append(_macAddr);        sb.append("\n");
        sb.append("_mtu            = "); sb.append(_mtu);            sb.append("\n");
        sb.append("_ipAddr         = "); sb.append(_ipAddr);         sb.append("\n");
        sb.append("_netMask        = "); sb.append(_netMask);        sb.append("\n");
        sb.append("_rxPackets      = "); sb.append(_rxPackets);      sb.append("\n");
        sb.append("_rxBytes        = "); sb.append(_rxBytes);        sb.append("\n");
        sb.append("_txPackets      = "); sb.append(_txPackets);      sb.append("\n");
        sb.append("_txBytes        = "); sb.append(_txBytes);        sb.append("\n");
        sb.append("_droppedPackets = "); sb.append(_droppedPackets); sb.append("\n");
        
        
        return sb.toString();
    }
    
    /**
     * Each argument is a file path; any exception prints its stack trace and exits with status 1,
     * so later files are not parsed.
     */
    public static void main(String[] args) {
        
        try {
            Env.debug    = true;
            Env.verbose  = true;
            
            for (int i = 0; i < args.length; i++) {
                String				arg;
                SerializedTableRegExpParser	parser;
                Vector				v;
                
                
                arg    = args[i];
                // Each file gets a new parser, built around a fresh prototype instance.
                parser = new SerializedTableRegExpParser(new ShowItfStatsParser());
                
                for (Enumeration e = (v = parser.parse(new FileInputStream(arg))).elements(); e.hasMoreElements(); ) {
                    ShowItfStatsParser	elem;
                    
                    
                    System.out.println((elem = (ShowItfStatsParser) e.nextElement()));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            System.exit(1);
        }
    }
    
}
