/*
 * Remote lease object type with two durations: forever, and any (-1), which LeaseEntry.renew
 * requests.
 */
package com.cisco.nm.dcm.cs.platform.doe;

/**
* Interface definition: LeaseOps.
*/

public interface LeaseOps
    extends LeaseOpsOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity {
	public static final long EXPIRE_FOREVER = Long.MAX_VALUE;
	public static final long EXPIRE_ANY = -1;
}
