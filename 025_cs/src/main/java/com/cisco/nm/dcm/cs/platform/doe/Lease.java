/*
 * Lease data carried over CORBA: the remote ops object used to renew or cancel the lease, a
 * numeric id, a group name and a validity flag.
 */
package com.cisco.nm.dcm.cs.platform.doe;

public final class Lease
    implements org.omg.CORBA.portable.IDLEntity {

    public LeaseOps ops = null;
    public long id = 0;
    public String grp = null;
    public boolean valid = false;

    public Lease() {
    }

    public Lease(LeaseOps _ops, long _id, String _grp, boolean _valid) {
        ops = _ops;
        id = _id;
        grp = _grp;
        valid = _valid;
    }
}
