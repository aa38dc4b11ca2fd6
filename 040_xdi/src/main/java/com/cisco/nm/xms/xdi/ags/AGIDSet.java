package com.cisco.nm.xms.xdi.ags;

import java.util.Hashtable;

/**
 * A set of {@link AGID}s.
 *
 */
public class AGIDSet {
    /**
     * Membership relies on AGID equals and hashCode.
     */
    private Hashtable _map = new Hashtable(); // <key, value> = <AGID, AGID>
    public AGIDSet(AGIDSet that) {
        // The clone copies the table but shares the AGID objects, so later removals do not affect
        // that.
        _map = (Hashtable)that._map.clone();
    }
    public AGIDSet(AGID[] agids) {
        // Duplicates collapse into one entry, and a null element throws NullPointerException.
        for (int i = 0; i < agids.length; i ++)
        {
            AGID agid = agids[i];
            _map.put(agid, agid);
        }
    }
    public boolean contains(AGID agid) {
        // Hashtable rejects null keys, so contains(null) throws rather than returning false.
        return _map.get(agid) != null;
    }
    /** @return removed AGID or null if not removed (was not present). */
    public AGID remove(AGID agid) {
        return (AGID) _map.remove(agid);
    }
    public int size() {
        return _map.size();
    }
}
