/*
 * Describes one interface by its index, name, type and list of address/mask pairs, which
 * DeviceInfo walks through getAllIps and getIp. The list grows one entry at a time through addIp,
 * which copies into a new array each time and skips null or already listed entries. Constructors
 * that take an array store it as given, without that duplicate check.
 */
package com.cisco.nm.discovery.deviceinfo;

import java.io.Serializable;
import java.net.InetAddress;

public class InterfaceInfo implements Serializable {

    private IpInfo[] _ips;
    private String _ifName;
    private int _ifType;
    /**
     * Set only at construction, since there is no setter for it.
     */
    private int _ifIndex;

    public InterfaceInfo (int ifIndex) {
        _ifIndex = ifIndex;
    }

    public InterfaceInfo (int ifIndex, IpInfo [] ips) {
        _ifIndex = ifIndex;
        _ips = ips;
    }

    public InterfaceInfo (int ifIndex, IpInfo ip) {
        _ifIndex = ifIndex;
        addIp(ip);
    }

    public InterfaceInfo (int ifIndex, InetAddress ip,  InetAddress mask) {
        _ifIndex = ifIndex;
        addIp(new IpInfo(ip, mask));
    }

    public InterfaceInfo (int ifIndex, IpInfo [] ips, String ifName, int ifType) {
        _ifIndex = ifIndex;
        _ips = ips;
        _ifName = ifName;
        _ifType = ifType;
    }

    public InterfaceInfo (int ifIndex, String ifName, int ifType) {
        _ifIndex = ifIndex;
        _ifName = ifName;
        _ifType = ifType;
    }

    public IpInfo[] getAllIps() {
        return _ips;
    }

    public InetAddress[] getAllIpAddress() {
        // Returns null, not an empty array, when there are no entries.
        if(_ips == null|| _ips.length==0)
        return null;
        InetAddress[] addr = new InetAddress[_ips.length];
        for(int i=0;i<_ips.length;i++)
            addr[i] = _ips[i].getIp();
        return addr;

    }

    public void setAllIps(IpInfo [] ips) {
        _ips = ips;
    }

    public IpInfo getIp(int i) {
        // An index at or past the end gives null instead of an exception, which lets
        // DeviceInfo.getAllIPs stop its loop at the first null; the array must already be set.
        if (i >= _ips.length) return null;
        return _ips[i];
    }

    public InetAddress getIpAddress(int i) {
        if (i >= _ips.length) return null;
        return _ips[i].getIp();
    }

    public InetAddress getIpMask(int i) {
        if (i >= _ips.length) return null;
        return _ips[i].getIpMask();
    }

    public void addIp(IpInfo newIp) {
        if (newIp == null)
            return;

        if (containsIp(newIp))
            return;

        if (_ips == null || _ips.length == 0) {
            _ips = new IpInfo[1];
            _ips[0] = newIp;
        } else {
            IpInfo[] newIps = new IpInfo[_ips.length + 1];
            System.arraycopy(_ips, 0, newIps, 0, _ips.length);
            newIps[_ips.length] = newIp;
            _ips = newIps;
        }
    }

    public void addIp(InetAddress newIp, InetAddress mask) {
        if (newIp == null || mask == null) {
            return;
        }

        // Unlike the IpInfo overload, this checks the address alone, so an address already listed
        // with any mask is skipped.
        if (containsIp(newIp)) {
            return;
        }

        if (_ips == null || _ips.length == 0) {
            _ips = new IpInfo[1];
            _ips[0] = new IpInfo(newIp, mask);
        } else {
            IpInfo[] newIps = new IpInfo[_ips.length + 1];
            System.arraycopy(_ips, 0, newIps, 0, _ips.length);
            newIps[_ips.length] = new IpInfo(newIp, mask);
            _ips = newIps;
        }
    }

    public boolean containsIp(InetAddress ipAddr) {
        if (_ips == null) return false;
        for (int i=0; i<_ips.length; i++) {
            if (_ips[i].getIp().equals(ipAddr)) {
                return true;
            }
        }

        return false;
    }

    public boolean containsIp(IpInfo ipInfo) {
        if (_ips == null) return false;
        for (int i=0; i<_ips.length; i++) {
            // Calls IpInfo.equals(IpInfo), which needs both the address and the mask to match.
            if (_ips[i].equals(ipInfo)) {
                return true;
            }
        }

        return false;
    }

    public String getInterfaceName() {
        return _ifName;
    }

    public void setIterfaceName(String ifName) {
        _ifName = ifName;
    }

    public int getInterfaceType() {
        return _ifType;
    }

    public void setInterfaceType(int ifType) {
        _ifType = ifType;
    }

    public int getIfIndex() {
        return _ifIndex;
    }
}
