package com.cisco.nm.xms.xdi.ags.invpoller;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.AG;

/**
 * DeviceRepr->invpoller of type AG
 *
 * Poller inventory attributes.
 */
public class InvPollerAG extends AG {
    public InvPolledInfo poller;

    public void g$assignToDevRepr(DevRepr dr) {
        // Publishes this group through the invpoller field of the device representation.
        dr.invpoller = this;
    }
}
