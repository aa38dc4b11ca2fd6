/*
 * System attributes of one device, stored into a DevRepr's system field by g$assignToDevRepr.
 */
package com.cisco.nm.xms.xdi.ags.system;

import com.cisco.nm.lib.snmp.lib.SnmpOid;
import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.AG;

public class SystemAG extends AG {
    public String descr;
    public String name;
    public String domainName;
    public String contact;
    public String location;
    public SnmpOid objectID;
    public Integer layerFunctionalitySum;
    /**
     * Only field with a default; the others start null.
     */
    public Boolean supportsCapPlanning = Boolean.FALSE;
    public SysMgmtType SNMPService;
    public String hostName;
    public Long upTime;

    public void g$assignToDevRepr(DevRepr dr) { dr.system = this; }
}
