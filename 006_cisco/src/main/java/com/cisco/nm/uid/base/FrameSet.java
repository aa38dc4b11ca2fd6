package com.cisco.nm.uid.base;

import java.util.Hashtable;

/**
 * Set of frames.
 * key of frame is extracted through _key
 */
public class FrameSet {
    
    /**
     * map used for implementation
     */
    /*package-visible*/ Hashtable _map = new Hashtable();

    /**
     * put new frame to set.
     * replaces and returns frame already present with same
     * key, if any.
     * @param frame frame to be added
     * @return old frame with same key or null
     */
    public FrameBD put(FrameBD frame) {
        // Keyed by frame._key. Hashtable rejects null keys and values, so a null frame or a frame
        // without a key throws NullPointerException.
        return (FrameBD)_map.put(frame._key, frame);
    }

    /**
     * get frame from set.
     * @param key key of frame to be retrieved
     * @return frame found or null
     */
    public FrameBD get(String key) {
        return (FrameBD)_map.get(key);
    }

    /**
     * get all frames.
     */
    public FrameBD[] getAll() {
        // Hashtable defines no order for the returned frames.
        return (FrameBD[])_map.values().toArray(new FrameBD[0]);
    }
}
