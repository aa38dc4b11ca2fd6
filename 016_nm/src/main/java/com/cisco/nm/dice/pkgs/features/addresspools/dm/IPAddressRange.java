package com.cisco.nm.dice.pkgs.features.addresspools.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;

import java.io.Serializable;

/**
 * 
 * Object to represent an IP Address Range. A Pool can contain multiple ranges.
 * 
 * 
 */

public class IPAddressRange implements Serializable {

    /**
     * Transient, so it is not serialized and is lost in copies made by serialization.
     */
    public transient IPAddressRange _backup;

    transient IPPoolModel _model; // transient owner of this object

    IPAddress _startIP; // Start of the range. Ex: 10.10.1.1

    IPAddress _endIP; // End of the range. Ex: 10.10.1.10. If only a single
                        // address, then the end IP is same as start IP

    public IPAddressRange(IPAddress sip) {
        // For a single address, start and end refer to the same object.
        this(sip, sip);
    }

    public IPAddressRange(IPAddress sip, IPAddress eip) {
        _startIP = sip;
        _endIP = eip;
    }

    public IPAddress getStartIP() {
        return _startIP;
    }

    public IPAddress getEndIP() {
        return _endIP;
    }

    /**
     * 
     * Set a Start IP for this range. Validate for syntax and other errors and
     * throw DiceException for invalid IP addresses.
     * 
     * @param val
     *            The Start IP address. Ex: 10.5.5.5
     * @exception DiceException
     *                if IP is invalid.
     */
    public void setStartIP(IPAddress val) throws DiceException {
        // Validation runs before the assignment, so an invalid address leaves the previous start
        // in place.
        IPPool.validateStartIP(val);
        _startIP = val;

    }

    /**
     * 
     * Set a End IP for this range. Validate for syntax and other errors and
     * throw DiceException for invalid IP addresses.
     * 
     * @param val
     *            The End IP address. Ex: 10.5.5.5
     * @exception DiceException
     *                if IP is invalid.
     */
    public void setEndIP(IPAddress val) throws DiceException {
        IPPool.validateEndIP(val);
        _endIP = val;
    }

    /**
     * 
     * Returns a String representation of this Range, separated by '-'. Output
     * is in the form of 10.10.1.1-10.10.1.10
     * 
     */
    public String getIPRangeString() {
        StringBuffer range = new StringBuffer(_startIP.toString());
        // The "-" part is omitted when end is null.
        if ((_endIP != null) && (!_endIP.equals(_startIP.toString()))) {
            range.append("-");
            range.append(_endIP.toString());
        }
        return range.toString();
    }

    /**
     * This method is useful for debugging only.
     */
    public void printIPAddressRange() {
        Log
                .println("*********************************");
        Log.println("IP Range: " + getIPRangeString());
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
        final IPAddressRange range = (IPAddressRange) obj;

        // _startIP must be non-null here because it is dereferenced.
        if (!_startIP.equals(range.getStartIP()))
            return false;

        // A null end matches only another null end.
        if ((_endIP == null && range.getEndIP() != null)
                || (_endIP != null && !_endIP.equals(range.getEndIP())))
            return false;

        return true;
    }

    public static boolean isRangeOverlapping(IPAddressRange r1,
            IPAddressRange r2) {

        if (r1 == null || r2 == null)
            return false;

        if (r1.getEndIP() == null) {
            if (r2.getEndIP() == null) {
                if (r1.getStartIP().equals(r2.getStartIP()))
                    return true;
            } else if (r2.getStartIP().lessThanOrEqual(r1.getStartIP())
                    && r1.getStartIP().lessThanOrEqual(r2.getEndIP()))
                return true;
        } else if (r2.getEndIP() == null) {
            if (r1.getStartIP().lessThanOrEqual(r2.getStartIP())
                    && r2.getStartIP().lessThanOrEqual(r1.getEndIP()))
                return true;
        } else {
            if (r1.getStartIP().lessThanOrEqual(r2.getStartIP())
                    && r2.getStartIP().lessThanOrEqual(r1.getEndIP()))
                return true;
            // r2 ends inside r1.
            if (r1.getStartIP().lessThanOrEqual(r2.getEndIP())
                    && r2.getEndIP().lessThanOrEqual(r1.getEndIP()))
                return true;
            if (r2.getStartIP().lessThanOrEqual(r1.getStartIP())
                    && r1.getEndIP().lessThanOrEqual(r2.getEndIP()))
                return true;

        }
        return false;
    }

    public void setModel(IPPoolModel model) {
        _model = model;
    }

    /**
     * Restores the owner after deserialization, because _model is transient.
     */
    public void reinitializeTransients(IPPoolModel model) {
        _model = model;
    }

}
