/*
 * Serializable record of one cluster member: id, name, MemberStatus and its DeviceContext.
 */
package com.cisco.nm.xms.xdi.ags.cluster;

import com.cisco.nm.xms.xdi.DeviceContext;

import java.io.Serializable;

public class ClusterMember implements Serializable {
    public String id = null;

    public String name = null;
    public MemberStatus status = null;
    public DeviceContext deviceContext = null;
}
