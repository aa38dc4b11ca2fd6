package com.cisco.nm.discovery.modules.pingsweep;

import com.cisco.nm.discovery.util.IPAndMask;

import java.util.Enumeration;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MaskController {
    /**
     * Single-host masks seen by removeMask, matched with equals.
     */
    private static Vector visitedIPMask = new Vector();
    /**
     * Wider ranges recorded by removeMask and checkAddIPMask.
     */
    private static Vector ipmaskObjects = new Vector();
    /**
     * Number of ranges removeMask has added since its last pruning pass.
     */
    private static int clearList = 0;
    private static Log _log = null;
    public MaskController(){
        _log = LogFactory.getLog(this.getClass().getName());
    }
	public void cleanup(){
		ipmaskObjects.clear();
		visitedIPMask.clear();
	}
    public synchronized static boolean removeMask(IPAndMask ipmask) {
        Vector effectedIPMask = new Vector();
        boolean found = false;
		// Prunes once more than 50 ranges have been added since the last pass. Each range in a
		// snapshot copy is tested only against the ranges after it, so a range is dropped only
		// when it lies inside a later one.
		if (clearList > 50) {
			// drop masks that lie inside another known mask
			Vector removeList = new Vector();
			Vector tmpList = (Vector)ipmaskObjects.clone();
			while ( tmpList.size() != 0 ) {
				IPAndMask mymask = (IPAndMask)tmpList.firstElement();
				tmpList.removeElement(mymask);
				for (Enumeration e = tmpList.elements(); e.hasMoreElements();) {
					IPAndMask mask1 = (IPAndMask)e.nextElement();
					if (mymask.isInside(mask1)) {
						removeList.addElement(mymask);
						found = true;
						break;
					}
				}
			}
			for (Enumeration e = removeList.elements(); e.hasMoreElements();) {
				IPAndMask mask1 = (IPAndMask)e.nextElement();
				ipmaskObjects.removeElement(mask1);
			}
			clearList = 0;

		}
		// Reset so the pruning pass does not leak into the return value.
		found = false;
		// Single hosts are matched exactly. The call returns true if the host was seen before;
		// otherwise it records the host and returns false.
		if (ipmask.getNetmask().equals("255.255.255.255") ) {
			for (Enumeration e = visitedIPMask.elements(); e.hasMoreElements(); ) {
				IPAndMask mask = (IPAndMask)e.nextElement();
				if (mask.equals(ipmask))
					return true;
			}
			visitedIPMask.addElement(ipmask);
			return false;
		}
        // Returns true when isInside reports the range lies within a recorded one. Otherwise the
        // range is recorded, counted toward the next pruning pass, and false is returned.
        for (Enumeration e = ipmaskObjects.elements(); e.hasMoreElements();) {
            IPAndMask mask = (IPAndMask) e.nextElement();
            if (ipmask.isInside(mask)) {
                if (_log.isInfoEnabled())
                    _log.info("removeMask : inside or same p_ipmask"+ipmask+" with "+mask);
                found = true;
                break;
            }
        }
        if (!found) {
            ipmaskObjects.addElement(ipmask);
            clearList++;
        }
        return found;
    }
    public Vector getVisitedMask() {
        return visitedIPMask;
    }
    // if ipmask is already in the list return false, else add it to the
    // list and return true.
    public synchronized static boolean checkAddIPMask(IPAndMask ipmask) {
        // Matching here uses equals only, unlike the containment test in removeMask.
        boolean found = true;
        for (Enumeration e = ipmaskObjects.elements(); e.hasMoreElements(); ) {
            IPAndMask localhost = (IPAndMask)e.nextElement();
            if (localhost.equals(ipmask)) {
                if (_log.isInfoEnabled())
                    _log.info("checkAddIPMask() : already exists "+ipmask+"and localhost "+localhost);
                found = false;
                break;
            }
        }
        if (found) {
            if (_log.isInfoEnabled())
                _log.info("checkAddIPMask() : already exists "+ipmask);
            ipmaskObjects.addElement(ipmask);
        }
        return found;
    }

    public static void main(String args[]) {
        // Reads two address/netmask pairs from the first four arguments; with fewer arguments this
        // throws ArrayIndexOutOfBoundsException.
        IPAndMask mask = new IPAndMask(args[0], args[1]);
        IPAndMask mask2 = new IPAndMask(args[2], args[3]);
        Vector list = new Vector();
    }
}
