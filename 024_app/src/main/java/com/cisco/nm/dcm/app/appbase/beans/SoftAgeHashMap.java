package com.cisco.nm.dcm.app.appbase.beans;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Map class that holds its values through soft references and keeps a limited
 * list of hard references to the most recently used values so that they are
 * not garbage collected. Each entry also has a time-to-live: an entry whose
 * last access is older than the max age is removed from the map. The age of an
 * entry is set when it is put into the map and, if "reset counter on use" is
 * enabled, again every time it is retrieved with <code>get()</code>.
 * Thus, this Map class automatically prunes the Map of old, unused objects.
 */
public class SoftAgeHashMap extends AbstractMap
    {

    /**
     * Maps each key to a SoftValue; the values themselves are kept only through soft references.
     */
    private final Map hash = new HashMap();
    /**
     * Most recently used values first, wrapped so that they are compared by identity; these hard
     * references stop the values being garbage collected.
     */
    private final LinkedList hardCache = new LinkedList();
    private final ReferenceQueue queue = new ReferenceQueue();

    private long maxAge;
    private int hardSize;
    /**
     * Determines whether the map should reset the time-to-live counter for an object when
     * that object is accessed from the cache.
     **/
    private boolean resetCounterOnUse = false;
    private boolean holdOnToObjectsWhenFull = false;

    private static SoftAgeReaper reaper_ = null;
    
    /**
     * One reaper thread is shared by all maps; setting the system property noSoftAgeReaper turns
     * it off, and then expired entries are removed only by calls on the map.
     */
    static
    {
        if (System.getProperty("noSoftAgeReaper") == null) 
        {
            reaper_ = new SoftAgeReaper();
            reaper_.start();
            reaper_.setName("SoftAgeHashMap Reaper");
        }
        else 
        {
            reaper_ = null;
        }
    }
    
    /**
    *Default constructor.
    *The default max number of <i>hard</i> references to hold in memory is 100.
    *The default max amount of time to hold an object in the Map
    *once an object is put into the Map is fifteen seconds. <b>!!NOTE!!</b> the default
    *time-to-live (ttl) for an object in the Map <b>is not</b> reset when an object is 
    *retrieved using the <code>get()</code> method. Refer to "setResetCounterOnUse(boolean)" for more info.
    **/
    public SoftAgeHashMap() 
        {
        this(100, 15000L);
        }
    
    /**
    *
    *@param hardSize the max number of <i>hard</i> references to hold in memory.
    *@param maxAge the max amount of time to hold an object in the Map
    *once an object is put into the Map. <b>!!NOTE!!</b> the time-to-live (ttl) 
    *for an object in the Map <b>is not</b> reset when an object is 
    *retrieved using the <code>get()</code> method. Refer to "setResetCounterOnUse(boolean)" for more info.
    **/
    public SoftAgeHashMap(int hardSize, long maxAge) 
        {
        this.hardSize = hardSize;
        this.maxAge = maxAge;
        if (reaper_ != null) 
            {
            reaper_.add(this);
            }
        }

    /**
    *
    *@param hardSize the max number of <i>hard</i> references to hold in memory.
    *@param maxAge the max amount of time to hold an object in the Map
    *once an object is put into the Map.
    *@param resetonUse if this parameter is true, then the time-to-live (ttl)
    *Counter is reset for an object when used with the <code>get()</code> method.
    *If resetonUse is true, this means that an object will remain in the Map
    *longer than the specified <code>maxAge</code> parameter if that object is used 
    *before the expiration of the object's time-to-live period.
    **/
    public SoftAgeHashMap(int hardSize, long maxAge, boolean resetonUse) 
        {
        this.hardSize = hardSize;
        this.maxAge = maxAge;
        this.resetCounterOnUse = resetonUse;
        if (reaper_ != null) 
            {
            reaper_.add(this);
            }
        }
    
    /**
     * Sets the max amount of time an object/value is to be allowed to remain in memory once put 
     * into the Map with the <code>put()</code> method. If the "reset counter on use" option
     * is true, then the time-to-live counter is reset each time that object 
     * is accessed with the <code>get()</code> method.
     * @param maxAge the max amount of time in milliseconds; 0 or less disables expiry by age.
     */
    public void setMaxAge(long maxAge) 
        {
        this.maxAge = maxAge;
        }

    /**
     * Sets the max number of <i>hard</i> references (hard "anchors") to hold in memory.
     */
    public void setHardSize(int hardSize) 
        {
        this.hardSize = hardSize;
        }

    public int getHardSize()
        {
        return(this.hardSize);
        }

    /**
     * If this option is set to true, the time-to-live counter of an object is reset
     * each time the object is retrieved with the <code>get()</code> method.
     * If it is false, an object expires once the max age has passed since it was put
     * into the Map. The default is false.
     * @param reset if this parameter is true, then the time-to-live
     * counter applied to an object is reset for an object when used
     * with the get() method.
     */
    public void setResetCounterOnUse(boolean reset)
        {
        resetCounterOnUse = reset;
        }

   /**
    * If this option is <b>true</b> and the hard reference list is full, a <code>put()</code>
    * first removes the oldest entry if it is older than half the max age. The new value is
    * only stored if the hard reference list then has room again.
    */
    public boolean isHoldOnToObjectsWhenFull()
        {
        return holdOnToObjectsWhenFull;
        }

    /**
    * See "isHoldOnToObjectsWhenFull()" for info on when to use this method.
    */
    public void setHoldOnToObjectsWhenFull(boolean hold)
        {
        this.holdOnToObjectsWhenFull = hold;
        }
    
    /**
     * Returns the value for the key and moves it to the head of the hard reference list.
     */
    public synchronized Object get(Object key) 
        {
        Object result = null;
        // We get the soft reference from the map, and use get() to get its referent:
        clearExpiredReferences(); // clear any expired cache references that exist in the map.
        // clearExpiredReferences() above drops expired entries before the lookup, so an entry past
        // its age is never returned.
        SoftValue soft_ref = (SoftValue)this.hash.get(key);
        if (soft_ref != null) 
            {
            result = soft_ref.get();
            if (result != null) 
                {
                if (resetCounterOnUse)
                    {
                    soft_ref.update();
                    }
                // We now have a hard reference to the value,
                // which is good as it won't be garbage collected out
                // from under us right now.
                this.updateHardReference(result);
                }
            }
        return(result);
        } 

    private class SoftValue extends SoftReference
        {
        /**
         * We need to keep a reference to the key so we can remove the
         * empty SoftReference from the hash table.
         */
        private final Object key;

        /**
         * Time of the put, or of the last get when resetCounterOnUse is true; both expiry and the
         * eviction in put() compare against this.
         */
        private long access = System.currentTimeMillis();

        /**
         * k is the value and key is the map key; the key is kept so processQueue() can remove the
         * entry once the value has been collected.
         */
        private SoftValue( Object k, Object key, ReferenceQueue q ) 
            {
            super(k, q);

            this.key = key;
            }

        /**
         * reset this object's age
         */
        public void update()
            {
            access = System.currentTimeMillis();
            }

        }

    /**
     * A wrapper that compares the wrapped objects by identity instead of
     * by their equals() method, so that the hard reference list can be
     * searched for an exact object.
     */
    private class ObjectWrapper
        {
        Object obj;

        private ObjectWrapper(Object obj)
            {
            this.obj = obj;
            }

        

        /**
         * Two wrappers are equal if they wrap the same object.
         */
        public boolean equals(Object obj)
            {
            boolean retval = false;
            if (obj instanceof ObjectWrapper)
                {
                ObjectWrapper ow = (ObjectWrapper)obj;
                retval = ow.obj == this.obj;
                }
            return(retval);
            }
        
        }

    /**
     * Drops the map entries whose values the garbage collector has queued.
     */
    private void processQueue( ) 
        {

        SoftValue sv;
        while( (sv = (SoftValue)queue.poll()) != null ) 
            {
            if (hash.get( sv.key ) == sv)
                {
                hash.remove( sv.key ); // drop entries whose values were garbage collected
                }
            }
        }


    // -- Map interface methods --
    public synchronized boolean containsKey( Object key ) 
        {
        clearExpiredReferences();
        return hash.containsKey(key);
        }

    /**
     * Puts an object into the map and adds it to the head of the hard reference list.
     * Nothing is stored if the hard size is 0 or less. If "hold on to objects when full"
     * is set, the max age is positive and the hard reference list is full, the value is
     * only stored if room could be made by removing the oldest entry.
     */
    public synchronized Object put( Object key, Object value ) 
        {
        Object retval = null;
        // With a hard size of 0 or less, put() stores nothing and returns null.
        if (hardSize > 0) 
            {
            processQueue();
            if (this.hardCache.size() >= this.hardSize
                    && maxAge > 0L
                    && this.holdOnToObjectsWhenFull)  
                {

                // Remove the oldest entry if it is older than half the max age.
                long half_max_age = this.maxAge/2L;

                SoftValue oldest = null;
                // Linear scan of every entry to find the one with the smallest access time.
                for (Iterator j = this.hash.values().iterator(); j.hasNext();)
                    {
                    SoftValue v = (SoftValue) j.next();
                    if (oldest == null || oldest.access > v.access)
                        {
                        oldest = v;
                        }
                    }

                if (oldest != null)
                    {
                    long age = System.currentTimeMillis() - oldest.access;
                    // Example: with maxAge 15000 only an entry last touched more than 7500 ms ago
                    // is removed; a younger one is kept and the new value is dropped.
                    if (age > half_max_age)
                        {
                        this.remove(oldest.key);
                        }
                    }
                
                }
            // Stores the value when the list has room, the max age is 0 or less, or
            // hold-when-full is off.
            if (this.hardCache.size() < this.hardSize ||
                    maxAge <= 0L ||
                    !holdOnToObjectsWhenFull)
                {
                updateHardReference(value);
                // The key in the SoftValue is what lets processQueue() find this entry later.
                SoftValue old = (SoftValue)this.hash.put(key, new SoftValue( value, key, queue));
                retval = (old == null) ? null : old.get();
                }
            }
        return(retval);
        } 

    /**
     * Removes the object from the map. It also removes the object from the 
     * hard references table.
     */
    public synchronized Object remove( Object key ) 
        {
        Object retval = null;
        processQueue();
        SoftValue result = (SoftValue)hash.remove(key);
        if (result != null)
            {
            // The value may already have been collected; in that case there is no hard reference
            // left to remove.
            retval = result.get();
            if (retval != null)
                {
                // remove from the hard reference, too.
                this.hardCache.remove(new ObjectWrapper(retval));
                }
            }
        return(retval);
        }

    /**
     * Clears the hard reference cache and the Map.
     */
    public synchronized void clear() 
        {
        this.hardCache.clear();
        processQueue(); // throw out garbage collected values first
        hash.clear();
        }

    public synchronized int size() 
        {
        processQueue();
        return(hash.size());
        }

    public Set entrySet() 
        {
        // The view holds SoftValue objects, not the stored values, and the map may change under a
        // caller iterating it.
        return(java.util.Collections.unmodifiableSet(hash.entrySet()));
        }

    /**
     * The object list has changed (possibly due to a retrieve()). Move
     * the object to the head of the list.
     */
    synchronized void updateHardReference(Object result)
        {
        // Move the hard reference of this object up in the hard anchor.
        // Then drop the last hard reference if the list is too long.
        ObjectWrapper owrap = new ObjectWrapper(result);
        // Removing and adding again moves an existing value to the head instead of storing it
        // twice.
        this.hardCache.remove(owrap);
        this.hardCache.addFirst(owrap);
        // The list holds at most hardSize references; the least recently used one is dropped, but
        // its map entry stays until it is collected or expires.
        if (this.hardCache.size() > hardSize) 
            {
            this.hardCache.removeLast();
            }
        }

    /**
     * Removes all entries whose value was garbage collected or whose
     * time-to-live has expired, together with their hard references.
     */
    public synchronized void clearExpiredReferences()
        {
        long tm_now = System.currentTimeMillis();
        List removelist = null;
        for (Iterator i = this.hash.entrySet().iterator();i.hasNext();)
            {
            Map.Entry me = (Map.Entry) i.next();
            Object key = me.getKey();
            SoftValue val = (SoftValue) me.getValue();
            if (val != null)
                {
                Object real_val = val.get();
                long tm = val.access;
                // An entry is removed when its value was collected or, if maxAge is positive, when
                // access is older than maxAge. Example: maxAge 15000, now 100000, access 84000 is
                // removed; access 85000 is kept.
                if (!(real_val != null && (maxAge <= 0L || tm >= tm_now - maxAge)))
                    {
                    if (removelist == null)
                        {
                        removelist = new ArrayList();
                        }
                    removelist.add(key);
                    }
                }
            }

        // Keys are collected first and removed afterwards, because remove() during the iteration
        // would throw ConcurrentModificationException.
        if (removelist != null)
            {
            for (Iterator i1 = removelist.iterator();i1.hasNext();)
                {
                Object key = i1.next();
                remove(key);
                }
            }
        }

    }
