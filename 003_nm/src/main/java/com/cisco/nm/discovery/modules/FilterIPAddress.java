/*
 * Combines any number of address filters into one, which accepts an address if at least one stored
 * filter includes it. A filter is added either as a pattern, which is validated before it is
 * stored, or as an address with a netmask, which is stored without a check.
 */
package com.cisco.nm.discovery.modules;

import com.cisco.nm.discovery.exception.DiscoveryException;
import com.cisco.nm.discovery.log.DiscoveryLogger;
import com.cisco.nm.discovery.log.LoggerIf;

import java.util.Enumeration;
import java.util.Vector;

public class FilterIPAddress implements FilterAddressIf {

    /**
     * Holds IPAddressRange and IPAndMask entries in the order they were added; includes casts each
     * entry to FilterAddressIf.
     */
    private Vector _filters =  new Vector();

    /**
     * Shared by all instances and fetched by the first constructor whose lookup succeeds; it stays
     * null while lookups throw.
     */
    private static LoggerIf _log = null;
    private static String _className = "FilterAddressIf";

    public FilterIPAddress() {
        if ( null == _log ) {
            String packageName = "discovery.modules";
            try {
                _log = DiscoveryLogger.getLogger( packageName );
            } catch (Throwable e) {
                // logger is optional; ignore failures
            }
        }
    }
    
    public void addFilter(String ipaddress, String netmask)
                    throws DiscoveryException {

        // A null netmask selects pattern syntax such as 10.1.*.[1-20]; an invalid pattern throws
        // with the parser's reason and is not stored.
        if (netmask == null) {
            IPAddressRange ipaddrRange = new IPAddressRange(ipaddress);
            if (ipaddrRange.isValid()) {
                _filters.add(ipaddrRange);
            }
            else {
                String errorReason = ipaddrRange.errorReason();
                throw new DiscoveryException(null, "Netmask is null, invalid IPAddress range, " + errorReason);
            }
        }
        else {
            IPAndMask ipmask = new IPAndMask(ipaddress, netmask);
            _filters.add(ipmask);
        }
    }

    public void addFilter(String ipaddress) throws DiscoveryException{
        addFilter(ipaddress, null);
    }

    public boolean includes(String ipaddr) {
        // The scan stops at the first match, so with no filters the result is false.
        boolean included = false;
        Enumeration filters = _filters.elements();
        while (filters.hasMoreElements()) {
            FilterAddressIf filter = (FilterAddressIf)filters.nextElement();
            included = filter.includes(ipaddr);
            if (included == true) {
                break;
            }
            else
                continue;
        }
        if (included == true) {
            return true;
        }
        else {
            return false;
        }
    }

}
