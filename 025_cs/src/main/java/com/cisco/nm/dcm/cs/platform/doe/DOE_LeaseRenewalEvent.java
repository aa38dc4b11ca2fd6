/*
 * Carries a lease, its cookie, an expiration and an optional exception to a DOE_LeaseListener; the
 * lease managers build it, with a null exception on expiry and the caught failure after a failed
 * renewal.
 */
package com.cisco.nm.dcm.cs.platform.doe;

class DOE_LeaseRenewalEvent {
  public Exception exception;
  long expiration;
  Lease lease;
  Object cookie;

  DOE_LeaseRenewalEvent(LeaseEntry entry, Exception e) {
    exception = e;
    expiration = entry.getExpiration();
    lease = entry.getLease();
    cookie = entry.getCookie();
  }

  DOE_LeaseRenewalEvent(long expiration, Lease lease, Object cookie, Exception e) {
    this.expiration = expiration;
    this.lease = lease;
    this.cookie = cookie;
    this.exception = e;
  }

  public String toString() {
    return "[DOE_LeaseRenewalEvent: " + exception + "]";
  }
}
