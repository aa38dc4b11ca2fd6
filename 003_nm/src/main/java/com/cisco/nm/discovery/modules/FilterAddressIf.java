/*
 * A single test of whether a dotted IP string passes a filter.
 */
package com.cisco.nm.discovery.modules;

interface FilterAddressIf {

    public boolean includes(String ipaddr);

}
