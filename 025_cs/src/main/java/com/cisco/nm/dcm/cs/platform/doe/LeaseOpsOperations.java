package com.cisco.nm.dcm.cs.platform.doe;

/**
 * Operations on a lease object, used by both DOE and children to manage
 * leases.
 */
public interface LeaseOpsOperations
{
  /**
   * Get the expiration time of the lease.
   */
  long getExpiration()
    throws UnknownLeaseException;

  /**
   * Cancel the lease.
   */
  void cancel()
    throws UnknownLeaseException;


  /**
   * Renew the lease for the given duration.
   */
  long renew(long in_expiration)
    throws LeaseDeniedException, UnknownLeaseException;

}
