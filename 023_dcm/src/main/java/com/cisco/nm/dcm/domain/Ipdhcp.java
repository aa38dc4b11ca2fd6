/*
 * Holds relay settings, an enable flag and an information policy, for a Virtualcontext as a
 * serializable bean, with a raw Set of related server entries. getName returns a fixed string and
 * setName stores nothing, so getNaturalKey yields the same value for every instance. The relay
 * flag accepts text through a String overload that converts with PojoUtil.
 */
package com.cisco.nm.dcm.domain;

import java.util.Set;

public class Ipdhcp implements PojoIf, java.io.Serializable {

    // Fields

    private Long Id;
    private Boolean Relayenable;
    private String Relayinformationpolicy;
    private Virtualcontext Vcid;
    /**
     * Raw Set; the getter returns this same Set, so changes made through it alter this object.
     */
    private Set IpdhcpServers;

    // Constructors

    /** default constructor */
    public Ipdhcp() {
    }

    /** minimal constructor */
    public Ipdhcp(Long Id) {
        this.Id = Id;
    }
    
    public String getName(){
        // Constant and independent of every field.
        return "ipdhcp";
    }
    
    public void setName(String name){
        
    }

    /**
     * {@inheritDoc}
     */
    public String getNaturalKey() {
        return getName();
    }
    public Long getId() {
        return this.Id;
    }

    public void setId(String Id) {
        setId(PojoUtil.strToLong(Id));
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public Boolean isRelayenable() {
        // Returns the wrapper, which is null when never set.
        return this.Relayenable;
    }

    public void setRelayenable(String Relayenable) {
        setRelayenable(PojoUtil.strToBoolean(Relayenable));
    }

    public void setRelayenable(Boolean Relayenable) {
        this.Relayenable = Relayenable;
    }

    public String getRelayinformationpolicy() {
        return this.Relayinformationpolicy;
    }

    public void setRelayinformationpolicy(String Relayinformationpolicy) {
        this.Relayinformationpolicy = Relayinformationpolicy;
    }

    public Virtualcontext getVcid() {
        return this.Vcid;
    }

    public void setVcid(Virtualcontext Vcid) {
        this.Vcid = Vcid;
    }

    public Set getIpdhcpServers() {
        return this.IpdhcpServers;
    }

    public void setIpdhcpServers(Set IpdhcpServers) {
        this.IpdhcpServers = IpdhcpServers;
    }

}
