package com.cisco.nm.xms.psu.interfaces.pkg;

import java.io.Serializable;

/**
 * The devices a package supports: a sysObjectID ("*" for every device), with an optional
 * description.
 */
public class DeviceRef implements Serializable
{
    public final String sysObjectID;
    public final String descr;

    public DeviceRef(String sysObjectID, String descr)
    {
        this.sysObjectID = sysObjectID;
        this.descr = descr;
    }
}
