package com.cisco.nm.cvw.devapi;

import com.cisco.nm.cvw.ucl.DeviceContext;

/** Stand-in for the device-view host program: names of OIDs in the MIBs of an open device. */
public class MibService {

    public static String oid2name(DeviceContext dc, String oid) {
        return dc.mibInfo().oid2name(oid);
    }
}
