/*
 * Tracks outstanding objects against a maximum and tells a FlowInlet to suspend or resume as the
 * count crosses that limit. Every change to the list is made while holding the list's lock and
 * then calls checkFlow, which compares the size with the maximum and flips the suspended state.
 * While suspended, add throws; removing or clearing below the limit resumes the flow.
 */
package com.cisco.nm.lib.snmp.lib;

import com.objectspace.jgl.Array;

class Throttler {
    public static final Class _Class = classForName("com.cisco.nm.lib.snmp.lib.Throttler");
    int _max;
    /**
     * True between a suspendFlow call and the next resumeFlow call on the inlet.
     */
    boolean _suspend = false;
    FlowInlet _finlet;
    /**
     * Also serves as the lock for every change to the list and to _max.
     */
    Array _list = new Array();

    public Throttler(int max, FlowInlet fl) {
        _max = max;
        _finlet = fl;
    }

    public String toString() {
        synchronized (_list) {
            return "Throttle(MaxLimit= " + _max + ", Now= " + _list.size() + ")";
        }
    }

    public int getMaxValue() {
        return _max;
    }

    public void setMaxValue(int max) {
        synchronized (_list) {
            _max = max;
            // Lowering the limit to or below the current size suspends at once; raising it above
            // the size resumes.
            checkFlow();
        }
    }

    /* ==== Add to list ==== */
    public final void add(Object obj) throws Exception {
        synchronized (_list) {
            if (_suspend)
                throw new Exception("Attempt to add object in suspended state.");
            _list.add(obj);
            checkFlow();
        }
    }

    /* ==== Remove from list ==== */
    public final boolean remove(Object obj) {
        synchronized (_list) {
            // Succeeds only when the call reports exactly one element removed.
            if (_list.remove(obj, 1) == 1) {
                checkFlow();
                return true;
            } else
                return false;
        }
    }

    /* Removes all the elements from list */
    public final void clear() {
        synchronized (_list) {
            _list.clear();
            checkFlow();
        }
    }

    /* Check if the number of requests has reached the max limit */
    public void checkFlow() {
        // Callers hold the _list lock, so the inlet is called under that lock. Example with max 2:
        // the second add makes the size 2 and suspends; removing one makes it 1 and resumes.
        if (_list.size() >= _max) {
            _suspend = true;
            _finlet.suspendFlow();
        } else if (_suspend) {
            _suspend = false; // resume the flow
            _finlet.resumeFlow();
        }
    }

    /* Adds all objects in the list to the given array */
    public void getAllObjects(Array ar) {
        synchronized (_list) {
            int size = _list.size();
            for (int i = 0; i < size; i++)
                ar.add(_list.at(i));
        }
    }

    /* Returns the list size */
    public final int size() {
        // Read without the lock, so the value may already be out of date when it is used.
        return _list.size();
    }

    public boolean isReady() {
        return !_suspend;
    }

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
}
