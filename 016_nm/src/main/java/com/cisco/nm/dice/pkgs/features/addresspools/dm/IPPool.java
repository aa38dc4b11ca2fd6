package com.cisco.nm.dice.pkgs.features.addresspools.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.AddressMask;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * 
 * Object to represent IP Address Pool.
 * 
 * 
 */

public class IPPool implements Serializable {

    /**
     * Transient, so it is not serialized.
     */
    public transient IPPool _backup;

    /* Default number of addressable entities */
    public static int DEFAULT_CACHE_SIZE = 20;

    public static long POOL_RANGE_MAX = 65536; // 256 x 256

    transient IPPoolModel _model; // transient owner of this object

    /* ********* Start of actual data items ********* */

    String _name; // Name of the pool (Ex: default or sales-pool, etc)

    Hashtable ranges = null; // Address ranges of the pool, keyed by start IP

    String _groupName; // Name of the group of pools (an optional parameter)

    int _cacheSize = DEFAULT_CACHE_SIZE; // max number of addressable entities
                                            // from the pool

    /* The modelCollection this pool belongs to */
    private IPPoolCollection _dm = null;

    /**
     * 
     * Constructs a Pool instance and names it 'name'.
     * 
     */
    public IPPool(String name) {
        this(name, null, DEFAULT_CACHE_SIZE);
    }

    public IPPool(String name, String group, int cacheSz) {
        super();
        _name = name;
        _groupName = group;
        _cacheSize = cacheSz;
    }

    /**
     * With a collection set, addRange also validates the new range against the collection.
     */
    public IPPool(String name, IPPoolCollection dm) {
        this(name);
        _dm = dm;
    }

    public String getName() {
        return _name;
    }

    public String getGroup() {
        return _groupName;
    }

    public int getCacheSize() {
        return _cacheSize;
    }

    /**
     * @return Returns the ranges.
     */
    public Hashtable getRanges() {
        return ranges;
    }

    /**
     * 
     * Set a name for this pool. Validate the name and throw DiceException if
     * it is invalid.
     * 
     * @param val
     *            A String representation of Pool Name. Ex: dmz-addr-pool
     * 
     */
    public void setName(String val) throws DiceException {
        IPPoolCollection.validatePoolName(val);
        _name = val;
    }

    /**
     * 
     * Set a group name for this pool. This parameter is optional.
     * 
     * @param val
     *            A String representation of group Name. Ex: dmz-addr-pool
     *  
     */
    public void setGroup(String val) {
        _groupName = val;
    }

    /**
     * 
     * Set number of addressable entities from this pool. Validate the value
     * and throw DiceException if it is invalid.
     * 
     * @param val
     *            The Cache Size. Ex: 50.
     * @exception DiceException
     *  
     */
    public void setCacheSize(int val) throws DiceException {
        IPPoolCollection.validateCacheSize(val);
        _cacheSize = val;
    }

    /**
     * This method is useful for debugging only.
     */
    public void printIPPool() {
        Log
                .println("*********************************");
        Log.println("Name: " + _name);
        if (ranges != null) {
            Enumeration e = ranges.elements();
            IPAddressRange range;
            while (e.hasMoreElements()) {
                range = (IPAddressRange) e.nextElement();
                Log.println("Range: " + range.getIPRangeString());
            }
        }
        Log.println("GroupName: " + _groupName);
        Log.println("Cache Size: " + _cacheSize);
        Log
                .println("*********************************");
    }

    /**
     * This method needs to be implemented in order to ensure that objects are
     * compared by their respective values and not by their references.
     * 
     * @param obj
     *            Object to be compared for equality
     * @return <code>true</code> if two objects are equal, <code>false</code>
     *         otherwise.
     */
    public boolean equals(final Object obj) {
        // Check to see if the references are the same
        if (this == obj)
            return true;

        // Make sure that the object is not null and is of the same
        // class as 'this'
        if (obj == null || this.getClass() != obj.getClass())
            return false;

        // Down cast and compare each field
        final IPPool pool = (IPPool) obj;

        // _name must be non-null here.
        if (!_name.equals(pool.getName()))
            return false;

        // Equal sizes plus a match for each range by start IP means the contents match whatever
        // the Hashtable order.
        if ((ranges == null && pool.getRanges() != null)
                || (ranges != null && pool.getRanges() == null)
                || (ranges != null && ranges.size() != pool.getRanges().size()))
            return false;

        if (ranges != null && pool.getRanges() != null) {
            Enumeration e = ranges.elements();
            while (e.hasMoreElements()) {
                IPAddressRange range1 = (IPAddressRange) e.nextElement();
                IPAddressRange range2 = pool.getRange(range1.getStartIP());
                if (range2 == null || (!range1.equals(range2)))
                    return false;
            }
        }

        // The group name is compared case-sensitively, and null matches only null.
        if ((_groupName == null && pool.getGroup() != null)
                || (_groupName != null && !_groupName.equals(pool.getGroup())))
            return false;

        if (_cacheSize != pool.getCacheSize())
            return false;

        return true;
    }

    /**
     * A null range is ignored. The overlap check within this pool and the collection check both
     * run before insertion, so a thrown DiceException leaves ranges unchanged.
     */
    public void addRange(IPAddressRange range) throws DiceException {
        if (range == null)
            return;

        doesRangeOverlap(range);
        if (_dm != null)
            _dm.validatePoolRange(this, range);
        if (ranges == null)
            ranges = new Hashtable();

        // adding the range to a HashTable
        // key = start IP of the range
        // value = ip range object
        ranges.put(range.getStartIP(), range);

        // The new range takes this pool's current owner, and notifyChange then informs that owner.
        range.setModel(_model);
        notifyChange();
    }

    public void removeRange(IPAddressRange range) {
        if (range == null || ranges == null)
            return;

        // Removal is by start IP, so a stored range with that start is removed even if its end
        // differs.
        ranges.remove(range.getStartIP());
        notifyChange();
    }

    public IPAddressRange getRange(String startIP) {
        if (startIP == null || ranges == null)
            return null;
        Enumeration e = ranges.elements();
        IPAddressRange range;
        while (e.hasMoreElements()) {
            range = (IPAddressRange) e.nextElement();
            if (range.getStartIP().equals(startIP))
                return range;
        }
        return null;
    }

    /**
     * Scans the values rather than calling ranges.get, so matching relies on IPAddress.equals and
     * not on hashCode.
     */
    public IPAddressRange getRange(IPAddress startIP) {
        if (startIP == null || ranges == null)
            return null;
        Enumeration e = ranges.elements();
        IPAddressRange range;
        while (e.hasMoreElements()) {
            range = (IPAddressRange) e.nextElement();
            if (range.getStartIP().equals(startIP))
                return range;
        }
        return null;
    }

    /**
     * Throws when a range starting at this address already exists, quoting that range's text.
     */
    public void doesRangeExist(IPAddress rangeStr) throws DiceException {
        if (ranges != null && getRange(rangeStr) != null)
            throw new DiceException(
                    Constants.IPPOOL_DUP_POOL_RANGE,
                    getRange(rangeStr).getIPRangeString());
    }

    public void doesRangeOverlap(IPAddressRange newRange)
            throws DiceException {

        if (newRange == null || ranges == null)
            return;

        Enumeration e = ranges.elements();
        IPAddressRange range;
        while (e.hasMoreElements()) {
            range = (IPAddressRange) e.nextElement();
            if (IPAddressRange.isRangeOverlapping(range, newRange))
                throw new DiceException(
                        Constants.IPPOOL_OVERLAP_POOL_RANGE,
                        newRange.getIPRangeString());
        }
    }

    /**
     * Only each endpoint's class-based network is checked against the interfaces. A null start
     * skips both checks. model must be non-null otherwise.
     */
    public static void doesRangeOverlapWithInterfaces(IPAddress startIP,
            IPAddress endIP, IPPoolModel model) throws DiceException {

        if (startIP == null)
            return;

        AddressMask addrMask = new AddressMask(startIP, Netmask
                .getClassBasedMaskFromIP(startIP));

        /* throw an exception if the address mask overlaps to any interface */
        model.verifySubnetOverlap(addrMask);

        if (endIP != null) {
            addrMask = new AddressMask(endIP, Netmask
                    .getClassBasedMaskFromIP(endIP));

            /* throw an exception if the address mask overlaps to any interface */
            model.verifySubnetOverlap(addrMask);
        }
    }

    public static void validateRange(String startAddr, String endAddr)
            throws DiceException {
        validateStartIP(startAddr);
        if (endAddr == null || endAddr.trim().length() == 0)
            return;
        validateEndIP(endAddr);

        IPAddress startIP = new IPAddress(startAddr);
        IPAddress endIP = new IPAddress(endAddr);

        if (startIP.greaterThan(endIP))
            throw new DiceException(
                    Constants.IPPOOL_RANGE_ERROR, startIP, endIP);

        if (endIP.getUnsignedIntValue() - startIP.getUnsignedIntValue() > POOL_RANGE_MAX)
            throw new DiceException(
                    Constants.IPPOOL_ILLEGAL_RANGE, startIP,
                    endIP);
    }

    public static void validateRange(IPAddress startIP, IPAddress endIP)
            throws DiceException {
        validateStartIP(startIP);

        if (endIP == null)
            return;
        validateEndIP(endIP);

        // Unlike the String overload, an end equal to the start is rejected. A single address
        // passes a null endIP instead.
        if (startIP.greaterThanOrEqual(endIP))
            throw new DiceException(
                    Constants.IPPOOL_RANGE_ERROR, startIP, endIP);

        if (endIP.getUnsignedIntValue() - startIP.getUnsignedIntValue() > POOL_RANGE_MAX)
            throw new DiceException(
                    Constants.IPPOOL_ILLEGAL_RANGE, startIP,
                    endIP);

    }

    /**
     * Rejects null, illegal syntax, loopback addresses and anything outside classes A, B and C.
     */
    public static void validateStartIP(IPAddress startAddr) throws DiceException {
        if (startAddr == null
                || !IPAddress.isLegalIPAddress(startAddr.toString())
                || startAddr.isLoopbackAddr() || !startAddr.isClassAorBorC()) {
            throw new DiceException(
                    Constants.IPPOOL_ILLEGAL_START_IP, startAddr);
        }
    }

    public static void validateStartIP(String startAddr) throws DiceException {
        if (startAddr == null || !IPAddress.isLegalIPAddress(startAddr)
                || new IPAddress(startAddr).isLoopbackAddr()
                || !new IPAddress(startAddr).isClassAorBorC()) {
            throw new DiceException(
                    Constants.IPPOOL_ILLEGAL_START_IP, startAddr);
        }
    }

    /**
     * Same checks as for the start address, reported with the end-address message. A null end,
     * which a single-address range holds, passes.
     */
    public static void validateEndIP(IPAddress endAddr) throws DiceException {
        if (endAddr != null && (!IPAddress.isLegalIPAddress(endAddr.toString())
                || endAddr.isLoopbackAddr() || !endAddr.isClassAorBorC())) {
            throw new DiceException(
                    Constants.IPPOOL_ILLEGAL_END_IP, endAddr);
        }
    }

    public static void validateEndIP(String endAddr) throws DiceException {
        if ((endAddr != null && endAddr.trim().length() > 0 && !IPAddress
                .isLegalIPAddress(endAddr))
                || new IPAddress(endAddr).isLoopbackAddr()
                || !new IPAddress(endAddr).isClassAorBorC()) {
            throw new DiceException(
                    Constants.IPPOOL_ILLEGAL_END_IP, endAddr);
        }
    }

    public void setModel(IPPoolModel model) {
        _model = model;
    }

    /**
     * Does nothing when no owner model is set.
     */
    public void notifyChange() {
        if (_model != null)
            _model.notifyChange();
    }

    /**
     * After deserialization, restores the owner on this pool and on every one of its ranges.
     */
    public void reinitializeTransients(IPPoolModel model) {
        _model = model;

        if (ranges == null)
            return;
        else {
            Enumeration e = ranges.elements();
            while (e.hasMoreElements()) {
                IPAddressRange range = (IPAddressRange) e.nextElement();
                range.reinitializeTransients(model);
            }
        }

    }

    /**
     * @param val
     *            The _dm to set.
     */
    public void setIPPoolCollection(IPPoolCollection val) {
        _dm = val;
    }

}
