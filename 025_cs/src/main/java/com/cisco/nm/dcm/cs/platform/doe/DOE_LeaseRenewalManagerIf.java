/*
 * Declares the operations of a manager that keeps leases renewed: registering a lease with
 * listener and data, removing or cancelling it, queries, and starting or stopping processing;
 * DOE_LeaseRenewalManager implements it.
 */
package com.cisco.nm.dcm.cs.platform.doe;

public interface DOE_LeaseRenewalManagerIf
{
  public void		renewUntil	(Lease lease, long desiredExpiration, 
					DOE_LeaseListener listener, Object data);
  public void           cancel		(Lease lease);
  public boolean        remove		(Lease lease);
  public void		stop		(boolean waitForCompletion);
  public void		start		();
  public Lease[]	getLeases	();
  public Object		getCookie	(Lease lease);
  public void		cancelAll	(boolean remove);

  public long		getTicks	();
  public boolean	isTicking	();
}
