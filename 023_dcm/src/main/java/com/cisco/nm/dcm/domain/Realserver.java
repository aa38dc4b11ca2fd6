/*
 * Models a real server entry inside a server farm: port, backup server name and port, weight,
 * connection limits, state and rate limits. It is tied to a Globalrealserver, a Serverfarm and a
 * set of probe links. As a PojoIf, its natural key combines the global server's key with the port,
 * so the same global server under different ports yields distinct keys. Each numeric field has a
 * String setter that converts through PojoUtil and forwards to the typed setter. No ranges are
 * checked, for example whether Minconnections exceeds Maxconnections.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

public class Realserver implements PojoIf, Serializable {
	
	private Long Id;
	private Integer Port;
	private String Backupservername;
	private Integer Backupserverport;
	private Integer Weight;
	private Long Maxconnections;
	private Long Minconnections;
	private String State;
	private Integer Ratebandwidth;
	private Integer Rateconnection;

    
    /**
     * The shared server definition this entry points to. getNaturalKey reads it, so it must be set
     * before a key is requested.
     */
    private Globalrealserver Globalrealsvrid;
    
    private Serverfarm Serverfarmid;
    
    /**
     * A raw Set of probe link objects. The getter returns the stored reference itself, so a
     * caller's changes to it show up here.
     */
    private Set RealserverProbes;
    
 
	
    public Realserver() {
    }

    public Realserver(
		Long Id
	) {
        this.Id = Id;
    }

    /**
     * Joins the global server's natural key and the port with "#". Key "srv1" and port 80 give
     * "srv1#80", and an unset port gives "srv1#null". A null Globalrealsvrid makes the call throw
     * NullPointerException.
     */
    public String
    getNaturalKey() {
        return getGlobalrealsvrid().getNaturalKey() + "#" + getPort();
    }

    public Long getId() {
        return this.Id;
    }
    
    public void setId(String s) {
        this.setId(PojoUtil.strToLong(s));
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

 
    public Integer getPort() { 
        return this.Port;
    }
    
    public void setPort(String s) {
        this.setPort(PojoUtil.strToInteger(s));
    }

    public void setPort(Integer Port) {
        this.Port = Port;
    }

 
    public String getBackupservername() { 
        return this.Backupservername;
    }
    

    public void setBackupservername(String Backupservername) {
        this.Backupservername = Backupservername;
    }

 
    public Integer getBackupserverport() { 
        return this.Backupserverport;
    }
    
    public void setBackupserverport(String s) {
        this.setBackupserverport(PojoUtil.strToInteger(s));
    }

    public void setBackupserverport(Integer Backupserverport) {
        this.Backupserverport = Backupserverport;
    }

 
    public Integer getWeight() { 
        return this.Weight;
    }
    
    public void setWeight(String s) {
        this.setWeight(PojoUtil.strToInteger(s));
    }

    public void setWeight(Integer Weight) {
        this.Weight = Weight;
    }

 
    public Long getMaxconnections() { 
        return this.Maxconnections;
    }
    
    public void setMaxconnections(String s) {
        this.setMaxconnections(PojoUtil.strToLong(s));
    }

    public void setMaxconnections(Long Maxconnections) {
        this.Maxconnections = Maxconnections;
    }

 
    public Long getMinconnections() { 
        return this.Minconnections;
    }
    
    public void setMinconnections(String s) {
        this.setMinconnections(PojoUtil.strToLong(s));
    }

    public void setMinconnections(Long Minconnections) {
        this.Minconnections = Minconnections;
    }

 
    public String getState() { 
        return this.State;
    }
    

    public void setState(String State) {
        this.State = State;
    }

 
    public Integer getRatebandwidth() { 
        return this.Ratebandwidth;
    }
    
    public void setRatebandwidth(String s) {
        this.setRatebandwidth(PojoUtil.strToInteger(s));
    }

    public void setRatebandwidth(Integer Ratebandwidth) {
        this.Ratebandwidth = Ratebandwidth;
    }

 
    public Integer getRateconnection() { 
        return this.Rateconnection;
    }
    
    public void setRateconnection(String s) {
        this.setRateconnection(PojoUtil.strToInteger(s));
    }

    public void setRateconnection(Integer Rateconnection) {
        this.Rateconnection = Rateconnection;
    }

    public Globalrealserver getGlobalrealsvrid() {
        return this.Globalrealsvrid;
    }

    
    public void setGlobalrealsvrid(Globalrealserver Globalrealsvrid) {
        this.Globalrealsvrid = Globalrealsvrid;
    }

    public Serverfarm getServerfarmid() {
        return this.Serverfarmid;
    }

    
    public void setServerfarmid(Serverfarm Serverfarmid) {
        this.Serverfarmid = Serverfarmid;
    }

    
    public Set getRealserverProbes() {
        return RealserverProbes;
    }

    
    public void setRealserverProbes(Set RealserverProbes) {
        this.RealserverProbes = RealserverProbes;
    }


}
