package com.cisco.nm.lib.snmp.lib;

/**
 * Hands out increasing ids, shared by all threads.
 */
public class RequestCounter
{
    public synchronized long getNewId()
    {
        // Ids stay positive when they are cast to int: after Integer.MAX_VALUE they start at 1 again.
        if (_id == Integer.MAX_VALUE)
            _id = 0;
        return ++_id;
    }

    private long _id = 0;
}
