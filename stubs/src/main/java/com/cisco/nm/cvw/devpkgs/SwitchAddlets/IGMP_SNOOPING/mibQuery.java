package com.cisco.nm.cvw.devpkgs.SwitchAddlets.IGMP_SNOOPING;

import com.cisco.nm.cvw.ucl.DeviceContext;

/** Stand-in for the host's SwitchAddlets helper that its IGMP dialogs query the device with. */
public class mibQuery {
    public final DeviceContext _dc;

    public mibQuery(DeviceContext dc) {
        _dc = dc;
    }
}
