/*
 * Callback type receiving a DOE_LeaseRenewalEvent, as sent when bulk renewal gives up on a lease.
 */
package com.cisco.nm.dcm.cs.platform.doe;

interface DOE_LeaseListener {
    public void notify(DOE_LeaseRenewalEvent lrEvent);
}
