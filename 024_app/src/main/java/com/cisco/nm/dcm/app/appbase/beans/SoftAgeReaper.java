package com.cisco.nm.dcm.app.appbase.beans;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
* Background thread that periodically clears expired entries from the
* registered SoftAgeHashMap instances.
*/
class SoftAgeReaper extends Thread
{
    /**
     * Interval in milliseconds between sweeps of the registered maps.
     */
    long sleeptime = 300000L; // 5 mins
    
    /**
     * Maps are held through soft references so that registering with the reaper does not keep a
     * map alive.
     */
    List lst = new ArrayList(); // soft references to the registered maps
  
    public void run()
        {
        try
            {
            // isAlive() is always true for the running thread, so only an interrupt ends the loop.
            while (Thread.currentThread().isAlive())
                {
                Thread.sleep(sleeptime);
                cleanMaps();
                }
            }
        catch (InterruptedException alldone)
            {
            // we're done...
            }
        lst.clear();
        lst = null;
        }
    
    /**
     * reap those objects which should be expired from each of the soft reference Maps that is
     * managed by this reaper. If a map has been garbage collected, then it is no longer processed.
     */
    public synchronized void cleanMaps()
        {
        for (Iterator i = lst.iterator();i.hasNext();)
            {
            SoftReference sr = (SoftReference) i.next();
            Object o = sr.get();
            if (o == null)
                {
                // the map has been garbage collected.
                i.remove();
                continue;
                }
            SoftAgeHashMap m = (SoftAgeHashMap) o;
            m.clearExpiredReferences();
            }            
        }
    
    /**
     * add the map to the list of objects to be reaped later.
     */
    public synchronized void add(SoftAgeHashMap m)
        {
        boolean there = false;
        // Prunes collected maps while scanning and registers each map at most once.
        for (Iterator i = lst.iterator();i.hasNext() && !there;)
            {
            SoftReference sr = (SoftReference) i.next();
            Object o = sr.get();
            if (o == null)
                {
                // no more references - GC's gotten this.
                i.remove();
                continue;
                }
            if (o == m)
                {
                there = true;
                }
            }
        if (!there)
            {
            lst.add(new SoftReference(m));
            }
        }
}
