/*
 * Declares the operations of a manager that tracks leases until expiration: registering a lease
 * with listener and cookie, dropping or cancelling it, queries, and starting or stopping
 * processing; DOE_LeaseManager implements it.
 */
package com.cisco.nm.dcm.cs.platform.doe;

public interface DOE_LeaseManagerIf {
  public void           manage	(Lease lease,
				 long expiration,
				 DOE_LeaseListener listener,
				 Object cookie);

  public void           unmanage	(Lease lease);
  public void           cancel		(Lease lease);
  public void           cancelAll	(boolean remove);
  public void           expireAll	();
  public Lease []       getLeases	();
  public Object         getCookie	(Lease lease);
  public void		stop		(boolean waitForCompletion);
  public void		start 		();
  public long		getTicks	();
  public boolean	isTicking	();
}
