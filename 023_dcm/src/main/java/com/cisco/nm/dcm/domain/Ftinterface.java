/*
 * Holds one VLAN interface: the VLAN id, local and peer address and netmask strings, a shutdown
 * flag, its Virtualcontext and an untyped Set named Ftpeers. The addresses and netmasks are stored
 * as plain strings without parsing. The natural key is taken from the VLAN id, so Vlanid must be
 * set before the key is asked for.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

public class Ftinterface  implements PojoIf, Serializable {

    private Long Id;
    private Integer Vlanid;
    private String Ipaddress;
    private String Netmask;
    private String Peeripaddress;
    private String Peernetmask;
    private Boolean Shutdownstate;
    private Virtualcontext Vcid;
    /**
     * Ftpeer holds a single Ftinterfaceid in the other direction. Neither class's setters update
     * the other side.
     */
    private Set Ftpeers;

    public Ftinterface() {
    }

	public Ftinterface(Long Id) {
        this.Id = Id;
    }
    public Long getId() {
        return this.Id;
    }

    public void setId(String Id) {
        this.setId(PojoUtil.strToLong(Id));
    }    
    public void setId(Long Id) {
        this.Id = Id;
    }

    /**
     * Converts the VLAN id to text, so Vlanid 100 gives "100". If Vlanid is still null, calling
     * toString on it throws NullPointerException.
     */
    public String getNaturalKey() {
        return getVlanid().toString();
    }

    public Integer getVlanid() {
        return this.Vlanid;
    }

    public void setVlanid(String Vlanid) {
        this.setVlanid(PojoUtil.strToInteger(Vlanid));
    }    
    public void setVlanid(Integer Vlanid) {
        this.Vlanid = Vlanid;
    }

    public String getIpaddress() {
        return this.Ipaddress;
    }

    public void setIpaddress(String Ipaddress) {
        this.Ipaddress = Ipaddress;
    }

    public String getNetmask() {
        return this.Netmask;
    }

    public void setNetmask(String Netmask) {
        this.Netmask = Netmask;
    }

    public String getPeeripaddress() {
        return this.Peeripaddress;
    }

    public void setPeeripaddress(String Peeripaddress) {
        this.Peeripaddress = Peeripaddress;
    }

    public String getPeernetmask() {
        return this.Peernetmask;
    }

    public void setPeernetmask(String Peernetmask) {
        this.Peernetmask = Peernetmask;
    }

    public Boolean isShutdownstate() {
        return this.Shutdownstate;
    }

    public void setShutdownstate(String Shutdownstate) {
        this.setShutdownstate(PojoUtil.strToBoolean(Shutdownstate));
    }    
    public void setShutdownstate(Boolean Shutdownstate) {
        this.Shutdownstate = Shutdownstate;
    }

    public Virtualcontext getVcid() {
        return this.Vcid;
    }

    public void setVcid(Virtualcontext Vcid) {
        this.Vcid = Vcid;
    }

    public Set getFtpeers() {
        return this.Ftpeers;
    }

    /**
     * Stores the caller's Set reference itself, so later changes to that set show through
     * getFtpeers. Because the set is untyped, nothing checks its element type.
     */
    public void setFtpeers(Set Ftpeers) {
        this.Ftpeers = Ftpeers;
    }

}
