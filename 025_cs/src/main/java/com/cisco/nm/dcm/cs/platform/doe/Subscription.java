/*
 * Plain data record for one subscription as it travels between processes: public fields and no
 * logic. It is filled either by the constructor or field by field in SubscriptionHelper.read. The
 * field order here must stay in step with the order SubscriptionHelper reads, writes and describes
 * the fields whenever a field is added.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Internal class used for specifying a DOE_Subscription object.
 * This object is marshaled across the wire.
 */
public final class Subscription implements IDLEntity {

    /**
     * Leaves the strings null and the longs 0 for a reader to fill in.
     */
    public Subscription () 
    {
    }

    public Subscription (final String _id, 
                         final String _type,
                         final String _cbKey, 
                         final String _sid, 
                         final long _magic, 
                         final long _tstamp,
                         final String _doe, 
                         final String _sdoe,
                         final Lease _blease) 
    {
        id = _id; 
		type = _type;
		cbKey = _cbKey; 
        sid = _sid; 
		magic = _magic; 
        tstamp = _tstamp; 
		doe = _doe; 
		sdoe = _sdoe; 
        blease = _blease;
    }

    public String id = null;
    public String type = null;
	public String cbKey = null;
    public String sid = null;
	public long magic = 0;
	public long tstamp = 0;
	public String doe = null;
	public String sdoe = null;
    public Lease blease = null;
}
