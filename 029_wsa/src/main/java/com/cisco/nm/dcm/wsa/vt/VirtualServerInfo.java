package com.cisco.nm.dcm.wsa.vt;

import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.VirtualServer.Protocol;

/**
 * The settings of a virtual server that the web service reads and writes.
 */
public class VirtualServerInfo {

    private String name;
    private Protocol protocol;
    private String ipAddr;
    private String netmask;
    private Boolean allVlans;
    private Integer[] vlans;
    private Integer port1;
    private Integer port2;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public Protocol getProtocol() { return protocol; }
    public void setProtocol(Protocol protocol) { this.protocol = protocol; }
    public String getIpAddr() { return ipAddr; }
    public void setIpAddr(String ipAddr) { this.ipAddr = ipAddr; }
    public String getNetmask() { return netmask; }
    public void setNetmask(String netmask) { this.netmask = netmask; }
    public Boolean isAllVlans() { return allVlans; }
    public void setAllVlans(Boolean allVlans) { this.allVlans = allVlans; }
    public Integer[] getVlans() { return vlans; }
    public void setVlans(Integer[] vlans) { this.vlans = vlans; }
    public Integer getPort1() { return port1; }
    public void setPort1(Integer port1) { this.port1 = port1; }
    public Integer getPort2() { return port2; }
    public void setPort2(Integer port2) { this.port2 = port2; }
}
