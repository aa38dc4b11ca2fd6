/*
 * Holds one relay server entry belonging to an Ipdhcp as a serializable bean. Its natural key is
 * the relay server string, and setContainerObject lets generic PojoIf-based code attach the entry
 * to its owning Ipdhcp.
 */
package com.cisco.nm.dcm.domain;

public class IpdhcpServer implements PojoIf, java.io.Serializable {

    // Fields

    private Long Id;
    private String Relayserver;
    private Ipdhcp Ipdhcpid;

    // Constructors

    /** default constructor */
    public IpdhcpServer() {
    }

    /** minimal constructor */
    public IpdhcpServer(Long Id) {
        this.Id = Id;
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

    public String getRelayserver() {
        return this.Relayserver;
    }

    public void setRelayserver(String Relayserver) {
        this.Relayserver = Relayserver;
    }

    public Ipdhcp getIpdhcpid() {
        return this.Ipdhcpid;
    }

    public void setIpdhcpid(Ipdhcp Ipdhcpid) {
        this.Ipdhcpid = Ipdhcpid;
    }

    public String getNaturalKey() {
        // Returns null while no relay server has been set.
        return getRelayserver();
    }
    public void setContainerObject(PojoIf pojo){
        // Expects an Ipdhcp; any other PojoIf fails the cast with ClassCastException.
        setIpdhcpid((Ipdhcp)pojo);
    }

}
