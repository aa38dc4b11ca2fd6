package com.cisco.nm.discovery.util;

import com.cisco.nm.discovery.exception.DiscoveryException;

import java.util.Enumeration;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IPRangeIfImpl implements IPRangeIf, Comparable {
    private static Log _log = LogFactory.getLog(IPRangeIfImpl.class.getName());
    private Vector _filters = new Vector();



    /**
     * Adds a new filter. Without a netmask the address is taken as an
     * IP address range ("*.*.*.*" if the address is empty too);
     * with a netmask it is taken as a subnet.
     *
     * @param strAddress  IP address or IP address range
     * @param strNetMask  netmask, may be null
     * @exception DiscoveryException  if the filter is invalid
     */
    public void addFilter(String strAddress, String strNetMask) throws DiscoveryException {
        String address = strAddress;
        String netmask = strNetMask;
        // Blank strings are treated as absent, so "  " behaves like null.
        if (netmask != null) {
            netmask = netmask.trim();
            if (netmask.length() == 0)
                netmask = null;
        }
        if (address != null) {
            address = address.trim();
            if (address.length() == 0)
                address = null;
        }
        // Without a netmask the address is parsed as a range. If the address is also absent, the
        // wildcard matches every address.
        if (netmask == null) {
            String cmp = address;
            if (cmp == null) {
                cmp = "*.*.*.*";
            }
            IPAddressRange range = new IPAddressRange(cmp);
            if (range.isValid()) {
                _filters.add(range);

            } else {
                String emsg = range.errorReason();
                String msg = "Failed to add Ipaddress range \"" + address + "\" Netmask \""+strNetMask+"\", Invalid IPAddress range, " + emsg;
                _log.error( msg);
                throw new DiscoveryException(null, msg);
            }
        } else {
            IPAndMask filter = null;
            // Any Throwable from parsing is logged and rethrown as DiscoveryException, so callers
            // see one exception type.
            try {
                filter = new IPAndMask(address, netmask);
            } catch (Throwable t) {
                String msg = "Failed to add Ipaddress range " + address + " Netmask \""+strNetMask+"\"," + t.getMessage();
                _log.error( msg, t);
                throw new DiscoveryException(t, msg);
            }
            _filters.add(filter);

        }
    }

    /**
     * Adds a new IP address range filter without a netmask.
     *
     * @param filter  IP address or IP address range
     * @exception DiscoveryException  if the filter is invalid
     */
    public void addFilter(String filter) throws DiscoveryException {
        addFilter(filter, null);
    }

    /**
     * returns true if the supplied IP filter falls within any
     * active filter range.
     *
     * @param IP  address of device in question
     * @return true/false
     */
    public boolean includes(String IP) {
        // Filters are OR-ed: the first match returns true, and an empty filter list includes
        // nothing.
        for (Enumeration en = _filters.elements(); en.hasMoreElements();) {
            IPRangeIf filter = (IPRangeIf) en.nextElement();
            if (filter.includes(IP)) {
                return true;
            }
        }
        return false;
    }

    public double getFilterCount() {
        return _filters.size();
    }

    public String toString() {
        return _filters.toString();
    }

    /**
     * Sums the filter sizes. Overlapping filters are each counted in full, so shared addresses
     * count twice.
     */
    public double size() {
        double count = 0.0;
        for (Enumeration en = _filters.elements(); en.hasMoreElements();) {
            IPRangeIf filter = (IPRangeIf) en.nextElement();
            count += filter.size();
        }
        return count;
    }

    /**
     * Orders by total size only.
     */
    public int compareTo(Object o) {
        IPRangeIfImpl sipr = (IPRangeIfImpl) o;
        if (size() > sipr.size()) {
            return 1;
        } else if (size() == sipr.size()) {
            return 0;
        } else {
            return -1;
        }
    }
}
