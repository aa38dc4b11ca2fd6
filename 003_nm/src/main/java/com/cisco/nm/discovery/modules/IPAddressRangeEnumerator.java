package com.cisco.nm.discovery.modules;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * Enumeration of the IP addresses in an IPAddressRange.
 * <p><b>Objects of this class are synchronized with its IPAddressRange</b>
 */
class IPAddressRangeEnumerator implements Enumeration {
    IPAddressRange _range;
    int _numOctets;
    int[] _current;
    int[] _min;
    int[] _max;
    
    /**
     *
     * @param range (IPAddressRange) the IPAddressRange to be enumerated
     * @param bounds (int array [2][4]) the minbounds and maxbounds for the range
     *
     */
    IPAddressRangeEnumerator(IPAddressRange range, int[][] bounds) {
        _range = range;
        // The octet count follows the bounds row length. IPAddressRange passes rows of four.
        _numOctets = bounds[0].length;
        _current = new int[_numOctets];
        _min = new int[_numOctets];
        _max = new int[_numOctets];
        // copy the datatypes from bounds, making sure that min is always lesser than the max
        for(int i=0; i<_numOctets; i++) {
            int maybeMin = bounds[0][i];
            int maybeMax = bounds[1][i];
            // ensure validity of this octet
            if(maybeMax < maybeMin) {
                int tmp = maybeMax;
                maybeMax = maybeMin;
                maybeMin = tmp;
            }
            /*
             * set the value for this octet
             */
            _min[i] = _current[i] = maybeMin;
            _max[i] = maybeMax;
        }
        /*
         * after construction, so that first call to hasMoreElements will return true if range is not empty,
         * current is set to be less than (and one increment away from) the minimum value
         */
        _current[0]--;
    }

    /**
     *
     * @param addr (int array) current address that increment will increment to the next address in the range.
     * @return (boolean) true if addresss was incremented, false if already the maximum address in the range
     */
    protected boolean increment(int[] addr) {
        int i=0;
        // find a digit that can be incremented
        while(i<_numOctets && addr[i]>=_max[i]) {
            i++;
        }
        // already the highest
        if(i==_numOctets) return false;
        // increment the range
        addr[i]++;
        for(int j=i-1; j>=0; j--) {
            // reset all lesser significant octets to minimum values
            addr[j] = _min[j];
        }
        return true;
    }

    /**
     *
     * @param array of integer representing an IP address
     * @param array of integer representing an IP address
     * @param array of integer representing an IP address
     * @return true, if first parameter is lesser than or equal to the third, and the third is lesser than or equal to the second
     */
    protected boolean isBetween(int[] addr1, int[] addr2, int[] addr3) {
        // Both comparisons are made per octet, not in numeric order of the whole address.
        return isLesserThan(addr3, addr2) && isLesserThan(addr1, addr3);
    }
    
    /**
     *
     * @param array of integer representing an IP address
     * @param array of integer representing an IP address
     * @return true, if first parameter is lesser than or equal to second parameter
     */
    protected boolean isLesserThan(int[] addr1, int[] addr2) {
        // Compares octet by octet and is true only when every octet is less or equal. For 1.9
        // against 2.0 it is false in both directions.
        for(int i=0; i<_numOctets; i++) {
            if(addr1[i]>addr2[i]) return false;
        }
        return true;
    }

    /**
     *
     * @param array of integer representing an IP address
     * @param array of integer representing an IP address
     * @return true if and only if both parameters are equal in number of octets and values of octets
     */
    protected boolean isEquals(int[] addr1, int[] addr2){
        for(int i=0; i<_numOctets; i++) {
            if(addr1[i]!=addr2[i]) return false;
        }
        return true;
    }
    
    /**
     *
     * returns true if this enumeration has more address that hasnt been returned yet
     */
    public boolean hasMoreElements() {
        // Every octet stays within min..max during enumeration, so this turns false exactly once
        // max itself has been returned.
        return !isEquals(_current, _max) && isLesserThan(_current, _max);
    }
    
    protected String printAddress(int[] addr) {
        StringBuffer buff = new StringBuffer(_numOctets * 4);
        for(int i=0; i<_numOctets; i++) {
            buff.append(addr[i]);
            if(i+1<_numOctets)
                buff.append('.');
        }
        return buff.toString();
    }
    
    public Object nextElement() {
        String address;
        // synchronize on _range
        synchronized(_range) {
            if(!hasMoreElements() || !increment(_current)) throw new NoSuchElementException("IPAddressRangeEnumerator");
            address = printAddress(_current);
        }
        return address;
    }
}
