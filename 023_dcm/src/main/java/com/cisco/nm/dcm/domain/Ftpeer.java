/*
 * Holds one numbered peer: heartbeat interval and count, a query VLAN stored as Long, its
 * Virtualcontext, one Ftinterface and an untyped Set named Ftgroups. Ftgroup points back through
 * Ftpeerid, and Ftinterface holds a Set named Ftpeers, but no setter here updates the other side
 * of either link. The natural key is the peer number as text.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

public class Ftpeer implements PojoIf, Serializable {

    private Long Id;
    private Integer Peernumber;
    private Integer Heartbeatinterval;
    private Integer Heartbeatcount;
    /**
     * Typed Long, whereas the VLAN numbers in Ftinterface and Fttrackinterface are Integer, so its
     * String setter uses strToLong instead of strToInteger.
     */
    private Long Queryvlan;
    private Virtualcontext Vcid;
    private Ftinterface Ftinterfaceid;
    private Set Ftgroups;

    public Ftpeer() {
    }

	public Ftpeer(Long Id) {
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
     * Builds the key from Peernumber, so 1 gives "1". A null Peernumber makes toString throw
     * NullPointerException, so set the number before reading the key.
     */
    public String getNaturalKey() {
        return getPeernumber().toString();
    }


    
    public Integer getPeernumber() {
        return this.Peernumber;
    }

    public void setPeernumber(String Peernumber) {
        this.setPeernumber(PojoUtil.strToInteger(Peernumber));
    }    
    public void setPeernumber(Integer Peernumber) {
        this.Peernumber = Peernumber;
    }

    public Integer getHeartbeatinterval() {
        return this.Heartbeatinterval;
    }

    public void setHeartbeatinterval(String Heartbeatinterval) {
        this.setHeartbeatinterval(PojoUtil.strToInteger(Heartbeatinterval));
    }    
    public void setHeartbeatinterval(Integer Heartbeatinterval) {
        this.Heartbeatinterval = Heartbeatinterval;
    }

    public Integer getHeartbeatcount() {
        return this.Heartbeatcount;
    }

    public void setHeartbeatcount(String Heartbeatcount) {
        this.setHeartbeatcount(PojoUtil.strToInteger(Heartbeatcount));
    }    
    public void setHeartbeatcount(Integer Heartbeatcount) {
        this.Heartbeatcount = Heartbeatcount;
    }

    public Long getQueryvlan() {
        return this.Queryvlan;
    }

    public void setQueryvlan(String Queryvlan) {
        this.setQueryvlan(PojoUtil.strToLong(Queryvlan));
    }    
    public void setQueryvlan(Long Queryvlan) {
        this.Queryvlan = Queryvlan;
    }

    public Virtualcontext getVcid() {
        return this.Vcid;
    }

    public void setVcid(Virtualcontext Vcid) {
        this.Vcid = Vcid;
    }

    public Ftinterface getFtinterfaceid() {
        return this.Ftinterfaceid;
    }

    public void setFtinterfaceid(Ftinterface Ftinterfaceid) {
        this.Ftinterfaceid = Ftinterfaceid;
    }

    public Set getFtgroups() {
        return this.Ftgroups;
    }

    /**
     * Keeps the given Set reference rather than a copy, so a caller who adds to it afterwards
     * changes this peer's groups directly.
     */
    public void setFtgroups(Set Ftgroups) {
        this.Ftgroups = Ftgroups;
    }
}
