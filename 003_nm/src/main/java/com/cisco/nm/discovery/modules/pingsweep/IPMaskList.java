/*
 * Holds a queue of address-and-mask ranges and hands out their addresses one at a time, reading
 * from the range cached in addrObj, which is taken from the front of the list. When that range's
 * getNext returns null, the range is removed from the queue, optionally appended to a caller's
 * visited vector, and the new front range takes over. The batch overloads repeat the
 * single-address calls up to a limit, while add, remove and cleanup change the queue those calls
 * drain.
 */
package com.cisco.nm.discovery.modules.pingsweep;

import com.cisco.nm.discovery.util.IPAndMask;

import java.util.Enumeration;
import java.util.Vector;

public class IPMaskList  {
    /**
     * Ranges still to be drained, in insertion order. A range leaves only when it is exhausted,
     * when remove finds an areSame match, or on cleanup.
     */
    private Vector addList = new Vector(40);
    private IPAndMask addrObj = null;
    public String toString() {
        StringBuffer strb = new StringBuffer();
        strb.append("MaskLit ");
        strb.append("\n addList "+addList);
        return strb.toString();
    }
	public void cleanup(){
		addList.clear();
	}
    public boolean hasMore() {
        return (addList.size() != 0);
    }
    public synchronized String getNext() {
        String addr = null;
        if (addrObj == null && addList.size() != 0) {
            addrObj = (IPAndMask)addList.firstElement();
        }

        addr = addrObj.getNext();
        // Null means the current range is exhausted. The next front range is read at once, so one
        // call still returns an address whenever that next range yields one.
        if (addr == null) {
            addList.removeElement(addrObj);
            System.out.println("PingSweepList MaskList getnext() : completed for "+addrObj+ " remaining masks are "+addList);
            if (addList.size() != 0) {
                addrObj = (IPAndMask)addList.firstElement();
                addr = addrObj.getNext();
            }
        }
        return addr;
    }
    public synchronized String getNext(Vector visitedList) {
        String addr = null;
        if (addrObj == null && addList.size() != 0) {
            addrObj = (IPAndMask)addList.firstElement();
        }

        addr = addrObj.getNext();
        if (addr == null) {
            addList.removeElement(addrObj);
            System.out.println("PingSweepList MaskList getnext() : completed for "+addrObj+ " remaining masks are "+addList);
            // Exhausted ranges are handed to the caller here. PingSweepDiscoveryModule counts this
            // vector to tell when all its seed ranges are done.
            visitedList.addElement(addrObj);
            if (addList.size() != 0) {
                addrObj = (IPAndMask)addList.firstElement();
                addr = addrObj.getNext();
            }
        }
        return addr;
    }
    public synchronized Vector getNext(int howmuch) {
        String addr = null;
        int count = 0;
        Vector result = new Vector();
        addr = null;
        // count counts calls, not addresses, so a null result still uses one of the howmuch slots.
        // For example, howmuch 120 returns at most 120 addresses and stops early once the queue is
        // empty.
        while (hasMore() && count < howmuch) {
            addr = getNext();
            if (addr != null)
                result.addElement(addr);
            count++;
        }
        return result;
    }
    public synchronized Vector getNext(Vector visitedList, int howmuch) {
        String addr = null;
        int count = 0;
        Vector result = new Vector();
        addr = null;
        while (hasMore() && count < howmuch) {
            addr = getNext(visitedList);
            if (addr != null)
                result.addElement(addr);
            count++;
        }
        return result;
    }
    public synchronized void add(IPAndMask ip ) {
        addList.addElement(ip);
    }
    /**
     * Only the first range that areSame reports as matching is removed; the result says whether
     * one was found.
     */
    public synchronized boolean remove(IPAndMask ipmask) {
        IPAndMask tmp = null;
        for (Enumeration e = addList.elements(); e.hasMoreElements(); ) {
            tmp = (IPAndMask) e.nextElement();
            if (tmp.areSame(ipmask)) {
                break;
            } else {
                tmp = null;
            }
        }
        if (tmp != null) {
            addList.remove(tmp);
            return true;
        }
        return false;
    }
    /**
     * Returns the field itself, so changes made through it alter the queue.
     */
    public Vector getAddressList() {
        return addList;
    }
    public static void main(String args[]) {
    }


}
