package com.cisco.nm.xms.xdi.ags;

import com.cisco.nm.xms.xdi.AGMetaData;
import com.cisco.nm.xms.xdi.AGMetaDataIf;
import com.cisco.nm.xms.xdi.DevRepr;

import java.io.Serializable;

/**
 * Base class of all Archetype Group definitions -- aka "archetypes".
 */
public abstract class AG implements Serializable
{
    /**
     * AG Archetype Meta Data.
     */
    public transient AGMetaData $agMD;
    public AGMetaDataIf getAGMetaData()
    {
	// The cast goes through Object, so it compiles whatever AGMetaData declares, and it fails at
	// runtime if the object is not an AGMetaDataIf. $agMD is transient, so after deserialization
	// this returns null until it is set again.
	return (AGMetaDataIf) (Object) $agMD;
    }

    /**
     * The well-known name of an archetype class.
     * A well-known name is the name of the class without its package
     * and with the "AG" suffix removed.
     *
     * @return the name part of the archetype
     */
    public final String getName()
    {
	String s = getClass().getName();
	// With no package there is no '.', and the whole class name is kept.
	int p = s.lastIndexOf('.');
	if (p > -1) {
	    s = s.substring(p+1);
	}
	// Only one trailing "AG" is removed, e.g. "x.ArpCacheAG" gives "ArpCache" and "x.AGAG" gives
	// "AG".
	if (s.endsWith("AG")) {
	    s = s.substring(0, s.length() - 2);
	}

	return s;
    }

    /**
     * Returns the fully qualified class name.
     */
    public String toString()
    {
	return getClass().getName();
    }



    /**
     * Assign to DevState
     */
    abstract public void g$assignToDevRepr(DevRepr devState);
}
