/*
 * Models an IPv4 subnet, given as a dotted address and mask and held as signed 32-bit ints, and
 * walks through its host addresses. The constructor works out the network and broadcast bounds and
 * sets a cursor at the first host. getNext advances that cursor, so getNext and getAllIPAndHop
 * share one pass and nothing resets it. Static helpers convert between dotted strings, signed ints
 * and unsigned longs, and pick the minimum or maximum address from a vector. Membership tests and
 * comparisons go by the derived bounds or by size.
 */
package com.cisco.nm.discovery.util;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Class to represent IP Address and Netmask.
 *
 * The addresses of the subnet given by ip/mask are returned one by one by getNext(),
 * skipping the broadcast address.
 * If netmask is 255.255.255.255 then only the given IP is returned.
 */
public class IPAndMask implements Serializable, Comparable,IPRangeIf{
    private String _sip;
    private String _smask;
    private int _ip;
    /**
     * After construction this holds the network address, one below the first host.
     */
    private int _startIP;
    /**
     * Holds the broadcast address; getNext stops before returning it.
     */
    private int _lastIP;
    private int _mask;
    private int _currentIP;
    private double _size;

    public String toString() {
        return  _sip+ "/"+_smask;
    }

    public void setIP(String ip) {
        _sip = ip;
    }
    public Vector getAllIPAndHop(){
        Vector result=new Vector();
        String ipp=null;
        while((ipp=getNext())!=null){
            result.addElement(ipp);
        }
        return result;
    }
    public String getIP(){
        return _sip;
    }
    public IPAndMask(String strIP, String mask) {
        _sip = strIP;
        _smask = mask;
        _ip = getInteger(_sip);
        _mask = getInteger(_smask);
        _startIP = getStartIP(_ip, _mask);
        _lastIP = getLastIP(_startIP, _mask);
        _size = _lastIP - _startIP + 1;
        _currentIP = _startIP;
        // This is lowered only after the cursor is set, so getStartIP reports the network address
        // while iteration still begins at the first host.
        _startIP--;
    }

    public boolean hasIP(String ip){
        int ipn = getInteger(ip);
        // Inclusive test against the network and broadcast bounds, compared as signed ints.
        if( (ipn >= _startIP && ipn <= _lastIP))
            return true;
        else
            return false;
    }
    /**
     * True when this subnet's bounds lie inclusively within those of ipm.
     */
    public boolean isInside(IPAndMask ipm){
        if((_startIP >= ipm.getStartIP() && _lastIP <= ipm.getLastIP() ))
            return true;
        else
            return false;
    }
    public boolean areSame(IPAndMask ipm){
        if(getStartIP() == ipm.getStartIP() && getLastIP() == ipm.getLastIP())
            return true; 
        else 
            return false;
    }


    public int getStartIP() {
        return _startIP;
    }
    public int getLastIP() {
        return _lastIP;
    }

    public double size() {
        return _size;
    }
    public String getBaseIP(){
        return _sip;
    }

    public String getNetmask(){
        return _smask;
    }


    public static int getInteger(String networkAddress) {
        long ip = 0;
        StringTokenizer st = new StringTokenizer(networkAddress, ".");
        while (st.hasMoreElements()) {
            ip <<= 8L;
            ip |= Integer.parseInt(st.nextToken());
        }
        return (int) ip;
    }


    /**
     * True when the mask's unsigned value is below that of ip.
     */
    public boolean isNMGreater(String ip){
        long ipn =getIPLong(ip);
        long maskn= getIPLong(_smask);
        if(maskn<ipn)
            return true;
        else
            return false;

    }
    /**
     * Parses the same way as getInteger but keeps the result as a long, so addresses stay
     * non-negative and compare in address order.
     */
    public static long getIPLong(String ip){
        long ipLong=0;
        StringTokenizer st = new StringTokenizer(ip, ".");
        while (st.hasMoreElements()) {
            ipLong <<= 8L;
            ipLong |= Long.parseLong(st.nextToken());
        }
        return ipLong;
    }
    public static String getString(int n) {
        StringBuffer address = new StringBuffer();
        int bm = 0xFF;
        address.append((n >> 24) & bm);
        address.append(".");
        address.append((n >> 16) & bm);
        address.append(".");
        address.append((n >> 8) & bm);
        address.append(".");
        address.append((n >> 0) & bm);

        return address.toString();
    }
    public static int getBroadCast(int ip, int netmask) {
        return (ip - (0x00000001) + (~netmask));
    }
    public int getBroadCast() {
        return (_startIP + (~_mask));
    }

    public int getSubnetAddress(){
        return _startIP;
    }
    public static int getStartIP(int ip, int mask) {
        return ((ip & mask) + 0x00000001);
    }

    public static int getLastIP(int ip, int mask) {
        return (ip - (0x00000001) + (~mask));
    }
    public static int getTotalAddress(int mask) {
        // Host count excluding the network and broadcast addresses: 254 for 255.255.255.0.
        return (~mask - 1);
    }


    private boolean isBroadCast(int ip ){
        if(ip==getBroadCast())
            return true;
        else
            return false;
    }

    /**
     * Its parameter is typed IPAndMask, so it overloads equals(Object) and is chosen only when the
     * argument's static type is IPAndMask. It compares the original strings, not the derived
     * bounds.
     */
    public boolean equals(IPAndMask ipm){
        if(getBaseIP().equals(ipm.getBaseIP())  && getNetmask().equals(ipm.getNetmask() ))
            return true;
        else 
            return false;    
    }
 /**
  * If mask is 255.255.255.255 then return base IP; on the next call return null.
  */
    private String checkSpecialConditions(){
        if(_smask.equals("255.255.255.255")){
                // _currentIP equal to _lastIP marks the single address as already returned.
                if(_currentIP!=_lastIP){
                    _currentIP=_lastIP;
                    return _sip;
                }
        }
         return null;
    }

    public String getNext() {
       String result=null;
       result=checkSpecialConditions();
       if(result!=null) return result;
        if (_currentIP >= _lastIP )
            return null;
       if(isBroadCast(_currentIP))
           _currentIP++;
       if(_currentIP>=_lastIP) return null;
        result = getString(_currentIP);
        _currentIP++;
        return result;
    }

    public static String getMinimum(Vector ipv) {
        // -1 marks that no address has been read yet, so an empty vector returns null.
        long ip = -1;
        Enumeration en = ipv.elements();
        while (en.hasMoreElements()) {
            long clong = getIPLong((String) en.nextElement());
            if (ip == -1 || clong < ip) {
                ip = clong;
            }
        }
        if (ip == -1) {
            return null;
        } else {
            // The cast keeps the low 32 bits, which getString turns back into dotted form.
            return getString((int) ip);
        }
    }

    public static String getMaximum(Vector ipv) {
        long ip = -1;
        Enumeration en = ipv.elements();
        while (en.hasMoreElements()) {
            long clong = getIPLong((String) en.nextElement());
            if (clong > ip) {
                ip = clong;
            }
        }
        if (ip == -1) {
            return null;
        } else {
            return getString((int) ip);
        }
    }
    public boolean includes(String ip) {
        return hasIP(ip);
    }

    /**
     * Orders by size only, so two different subnets with equal masks compare as 0.
     */
    public int compareTo(Object o) throws ClassCastException {
        IPAndMask ipm = (IPAndMask) o;
        if (size() > ipm.size()) {
            return 1;
        } else if (size() == ipm.size()) {
            return 0;
        } else {
            return -1;
        }
    }   
}
