/*
 * Stores BGP path attributes per IP prefix in a RadixMap, where each prefix maps to a HashMap from
 * decimal type-code string to the latest PathAttribute of that type. Writers and bulk readers lock
 * the radix map while finding or changing a prefix entry and lock the per-prefix map while
 * touching its attributes. Lookups by address or subnet return the IPPrefix key of the entry
 * RadixMap.lookup yields, or null.
 */
package com.cisco.nfc.bgp;

import com.cisco.nfc.util.InetAddressRadixKey;
import com.cisco.nfc.util.RadixMap;
import com.cisco.nfc.util.SubnetRadixKey;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class RoutingInformationBase {

    public static BGPLogger logger =
	(BGPLogger)BGPLogger.getLogger(RoutingInformationBase.class);


    // maps IPPrefix -> Map<String (type code), PathAttribute>
    protected final RadixMap prefixAttrs;

    public RoutingInformationBase() { 
	// getByAddress fails only on a wrong address length, so with four bytes the catch is not
	// expected to run; it must still throw because the final field would otherwise stay
	// unassigned.
	try {
	    prefixAttrs = new RadixMap(2,
				       new IPPrefix(InetAddress.getByAddress(new byte[]{0,0,0,0}), 0));
	}
	catch (UnknownHostException ex) {
	    throw new RuntimeException();
	}
    }

    public Collection getPrefixes() {
	return prefixAttrs.keySet();
    }

    public Collection getAttrs(IPPrefix prefix) {
	Map m;
	synchronized (prefixAttrs) {
	    m = (Map)prefixAttrs.get(prefix);
	}
	if (m != null) {
	    synchronized (m) {
		// Returns a copy taken under the prefix map's lock, so callers can iterate it while
		// attributes change.
		return new ArrayList(m.values());
	    }
	}
	else
	    return null;
    }

    /**
     * Keys are decimal type codes such as "2", so typename must be in that form; a name like
     * AS_PATH finds nothing.
     */
    public PathAttribute getAttr(IPPrefix prefix, String typename){
	Map m = (Map)prefixAttrs.get(prefix);
	return m == null ? null : (PathAttribute)m.get(typename);
    }

    public PathAttribute getAttr(IPPrefix prefix, int typecode) {
	Map m = (Map)prefixAttrs.get(prefix);
	return m == null ? null : (PathAttribute)m.get(String.valueOf(typecode));
    }

    public void addAttr(IPPrefix prefix, PathAttribute pa) {
	if (logger.isDebugEnabled())
	    logger.debug("debug", "addAttr: prefix=" + prefix + 
			 ", attr type=" + pa.getTypeDesc() +
			 ", value=" + pa.toString());


	// Creating the map inside the outer lock stops two threads from each installing a separate map
	// for a new prefix.
	Map attrType = null;
	
	synchronized (prefixAttrs) {
	    attrType = (Map)prefixAttrs.get(prefix);
	    if (attrType == null) {
		attrType = new HashMap();
		prefixAttrs.put(prefix, attrType);
	    }
	}

	synchronized (attrType) {
	    // A later attribute of the same type replaces the earlier one.
	    attrType.put(String.valueOf(pa.getType()), pa);
	}
    }

    public void removePrefix(IPPrefix prefix){
	Map attrType;
	synchronized (prefixAttrs) {
	    attrType = (Map)prefixAttrs.remove(prefix); 
	}

	if (attrType == null)
	    logger.warn("bgp.rib.remove.unknown.prefix", prefix);
	else if (logger.isDebugEnabled())
	    logger.debug("bgp.rib.prefix.removed", prefix);
    }

    public void removeAllPrefixes() {
	synchronized (prefixAttrs) {
	    try {
		prefixAttrs.clear(); 
		if (logger.isDebugEnabled())
		    logger.debug("bgp.rib.all.prefixes.removed");
	    }
	    catch (UnsupportedOperationException ex) {
		// An UnsupportedOperationException from clear() is logged as a warning instead of
		// propagating.
		logger.warn("bgp.rib.remove.all.prefixes.error", ex);
	    }
	}
    }

    public void removeAttr(IPPrefix prefix, PathAttribute pa) {
	Map attrType;
	synchronized (prefixAttrs) {
	    attrType = (Map)prefixAttrs.get(prefix);
	}

	if (attrType != null) {
	    synchronized (attrType) {
		// Only the type code of pa is used, so whichever attribute of that type is stored gets
		// removed; an unknown prefix is a no-op.
		attrType.remove(String.valueOf(pa.getType()));
	    }
	}
    }

    public IPPrefix findLongestMatch(InetAddress addr) {
	Map.Entry entry = null;
	IPPrefix result = null;

	InetAddressRadixKey target = new InetAddressRadixKey(addr);
	synchronized (prefixAttrs) {
	    entry = prefixAttrs.lookup(target);
	    if (entry != null) 
		result = (IPPrefix)entry.getKey();
	}

	if (logger.isDebugEnabled())
	    logger.debug("debug", "findLongestMatch for address=" + addr.getHostAddress() +
			 " returning " + result);

	return result;
    }

    public IPPrefix findLongestMatch(InetAddress addr, int prefixlen) {
	Map.Entry entry = null;
	IPPrefix result = null;

	SubnetRadixKey target = new SubnetRadixKey(addr, prefixlen);
	synchronized (prefixAttrs) {
	    entry = prefixAttrs.lookup(target);
	    if (entry != null) 
		result = (IPPrefix)entry.getKey();
	}

	if (logger.isDebugEnabled())
	    logger.debug("debug", "findLongestMatch for subnet=" + target +
			 " returning " + result);

	return result;
    }
}
