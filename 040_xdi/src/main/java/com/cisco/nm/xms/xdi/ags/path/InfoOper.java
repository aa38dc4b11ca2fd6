/*
 * Declares queries that return one port, route or IP entry in its Extended form, an int state for
 * a port index, and a yes-or-no flow check; PathAG holds an implementation in infoOper.
 */
package com.cisco.nm.xms.xdi.ags.path;

import com.cisco.nm.xms.xdi.types.PhysAddress;

/**
 * Type: InfoOper
 */
public interface InfoOper {

    /////////////////////////////////////////////////////////////////////////////
    // operational information

    public ExtendedPort getPort(int index);

    public ExtendedRoute getRoute(PhysAddress destination);

    public ExtendedIpInfo getIpInfo(int ifIndex, PhysAddress ipAddr);

    public int portState(int index);

    public boolean hasShortCutFlow(
            PhysAddress sourceIP,
            int destAS,
            PhysAddress address,
            PhysAddress destIP);

}
