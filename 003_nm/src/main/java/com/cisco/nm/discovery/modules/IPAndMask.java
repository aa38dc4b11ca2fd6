/*
 * Represents a subnet given as a dotted seed address and a netmask, held as 32-bit ints so that
 * membership and containment become integer comparisons. The constructor derives the network
 * address and the broadcast address. getNext moves a cursor over the hosts between them, and
 * getAllIPAndHop drains that cursor into a Vector. Static helpers convert between dotted, int and
 * long forms and find the lowest or highest address in a list.
 */
package com.cisco.nm.discovery.modules;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

public class IPAndMask implements Serializable, FilterAddressIf {
    private String seedIP;
    private String mask;
    private int intSeedIP;
    private int startIP;
    private int lastIP;
    private int intMask;
    private int currentIP;
    /**
     * Stored and returned as given; nothing else in this class reads it.
     */
    private String discMethSeedIP = null;


    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("SeedIP : " + seedIP);
        sb.append(" Mask : " + mask);
        return sb.toString();
    }

    public void setDiscSeedIP(String ip) {
        discMethSeedIP = ip;
    }
    public Vector getAllIPAndHop() {
        Vector allIPAndHop = new Vector();
        String ip = null;
        while( (ip = getNext()) != null) {
            allIPAndHop.addElement(ip);
        }
        return allIPAndHop;
    }
    public String getDiscSeedIP() {
        return discMethSeedIP;
    }

    public IPAndMask(String ip, String mask) {
        seedIP = ip;
        this.mask = mask;
        intSeedIP = getInteger(ip);
        intMask = getInteger(mask);
        startIP = getStartIP(intSeedIP,intMask);
        lastIP = getLastIP(startIP,intMask);
        currentIP = startIP;
        // currentIP keeps the first host, while startIP drops back to the network address, which
        // getStartIP, hasIP and getSubnetAddress then report.
        startIP--;
    }

    public boolean hasIP(String ip) {
        int inteip = getInteger(ip);
        // Both ends are inclusive, so the network and broadcast addresses count as members.
        if(inteip >= startIP && inteip <= lastIP)
            return true;
        return false;
    }

    public boolean isInside(IPAndMask ipmask) {
        // True when this subnet's span lies within the given one's.
        if(startIP >= ipmask.getStartIP() && lastIP <= ipmask.getLastIP())
            return true;
        return false;
    }

    public boolean areSame(IPAndMask ipmask) {
        if(getStartIP() == ipmask.getStartIP() && getLastIP() == ipmask.getLastIP())
            return true;
        return false;
    }

    public int getStartIP() {
        return startIP;
    }

    public int getLastIP() {
        return lastIP;
    }

    public String getBaseIP() {
        return seedIP;
    }

    public String getNetmask() {
        return mask;
    }

    public static int getInteger(String ipaddr) {
        long n = 0x00;

        for (StringTokenizer st = new StringTokenizer(ipaddr, ".");
                st.hasMoreElements();) {
            n = (n << 0x08) | Integer.parseInt(st.nextToken());
        }

        return (int)n;
    }

    public boolean isNMGreater(String ipaddress)
    {
        long ip = getIPLong(ipaddress);
        if(getIPLong(mask) < ip)
            return true;
        return false;
    }
    public static long getIPLong(String ipaddr) {
        long n = 0x00;

        for (StringTokenizer st = new StringTokenizer(ipaddr, ".");
                st.hasMoreElements();) {
            n = (n << 0x08) | Long.parseLong(st.nextToken());
        }

        return n;
    }

    public static String getString(int anipaddr) {
        StringBuffer str = new StringBuffer();

        str.append((anipaddr >> 0x18)&0xFF);
        str.append(".");
        str.append((anipaddr >> 0x10)&0xFF);
        str.append(".");
        str.append((anipaddr >> 0x08)&0xFF);
        str.append(".");
        str.append((anipaddr)&0xFF);

        return str.toString();
    }

    public static int getBroadCast(int startip, int netmask) {
        int broadcast = ( startip - 1 ) + (~netmask);
        return broadcast;
    }

    public int getBroadCast() {
        int broadcast = startIP + (~intMask);
        return broadcast;
    }

    public int getSubnetAddress() {
        return startIP;
    }

    public static int getStartIP(int seedip, int nm) {
        return ( (seedip & nm) + 1 );
    }

    public static int getLastIP(int startip, int netmask) {
        return ( (startip - 1) + (~netmask));
    }
    public static int getTotalAddress(int netmask) {
        return (~netmask - 1);
    }

    private boolean isBroadCast(int anip) {
        if(anip == getBroadCast())
            return true;
        return false;
    }


    public boolean equals(IPAndMask anothermask) {
        if( (seedIP.equals(anothermask.seedIP)) &&
                (mask.equals(anothermask.mask)) )
            return true;
        return false;
    }
    /**
     * A host mask yields the seed address exactly once. The first call sets currentIP to lastIP
     * as a marker, and later calls see the marker and return null.
     */
    private String checkSpecialConditions() {
        String nextIP = null;
        if(mask.equals("255.255.255.255")) {
            if(currentIP != lastIP) {
                currentIP = lastIP;
                nextIP = seedIP;
            }
        }
        return nextIP;
    }

    public String getNext() {
        String nextIP = null;
        nextIP = checkSpecialConditions();
        if(nextIP != null)
            return nextIP;
        if(currentIP >= lastIP)
            return null;

        if(isBroadCast(currentIP)) {
            ++currentIP;
        }

        if(currentIP >= lastIP)
            return null;

        nextIP = getString(currentIP);
        currentIP++;

        return nextIP;
    }




    public static String getMinimum(Vector ipvector) {
        // The first element seeds the minimum; an empty Vector leaves -1, which returns null.
        long minhost = -1;
        Enumeration Enum = ipvector.elements();
        String ip = null;
        if(Enum.hasMoreElements()) {
            ip = (String)Enum.nextElement();
            minhost = getIPLong(ip);
        }
        Enum = ipvector.elements();
        while(Enum.hasMoreElements()) {
            ip = (String)Enum.nextElement();
            long host = getIPLong(ip);
            if( host < minhost)
                minhost = host;
        }
        if(minhost == -1)
            return null;
        // The unsigned long is narrowed back to an int only so that getString can format it.
        return getString( (int)minhost);
    }

    public static String getMaximum(Vector ipvector) {
        // Mirrors getMinimum with the comparison reversed; an empty Vector returns null.
        long maxhost = -1;
        Enumeration Enum = ipvector.elements();
        String ip = null;
        if(Enum.hasMoreElements()) {
            ip = (String)Enum.nextElement();
            maxhost = getIPLong(ip);
        }
        Enum = ipvector.elements();
        while(Enum.hasMoreElements()) {
            ip = (String)Enum.nextElement();
            long host = getIPLong(ip);
            if( host > maxhost)
                maxhost = host;
        }
        if(maxhost == -1)
            return null;
        return getString( (int)maxhost);
    }

   /**
     * Return true if the IPAddress is in the range
     */
    public boolean includes(String ipaddr) {
        return hasIP(ipaddr);
    }

}
