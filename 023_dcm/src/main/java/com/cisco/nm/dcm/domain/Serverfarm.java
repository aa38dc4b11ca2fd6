/*
 * Holds one server farm: its name, type and bind id, fail action, health retry counts,
 * description, a transparent flag, a partial threshold, a back-in-service value and its parent
 * Virtualcontext. It also keeps eight raw sets that link it to return-code maps, probes, stickies,
 * predictors, real servers and layer 7 load-balancing actions. Through PojoIf it uses the server
 * farm name as its natural key. Numeric and boolean fields have a String setter that converts
 * through PojoUtil and then calls the typed setter, so both paths write the same field. No value
 * is checked or derived, so each getter returns the last value set, or null.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

public class Serverfarm implements PojoIf, Serializable {

     private Long Id;
     private String Serverfarmname;
     private String Type;
     private Integer Bindid;
     private String Failaction;
     private Integer Healthretriescount;
     private Integer Healthretriesfailed;
     private String Description;
     /**
      * A Boolean object rather than a primitive, so it can be null when the flag was never set.
      */
     private Boolean Transparent;
     private Integer Partialthreshold;
     private Integer Backinservice;
     /**
      * Holds the parent Virtualcontext object itself, not a numeric id.
      */
     private Virtualcontext Parentid;
     /**
      * Each collection is a raw Set stored by reference: the setters keep the caller's own Set, so
      * later changes the caller makes to it show here too.
      */
     private Set Retcodemaps;
     private Set ServerfarmProbes;
     /**
      * This set and the next one are independent fields with separate accessors, so filling one
      * never touches the other.
      */
     private Set StickiesByServerfarmid;
     private Set StickiesByBackupserverfarmid;
     private Set Predictors;
     private Set Realservers;
     /**
      * Like the two sticky sets, this set and the next one are separate and updated on their own.
      */
     private Set L7ServerLoadBalancingActionsByServerfarmid;
     private Set L7ServerLoadBalancingActionsByBkupfarmid;

    public Serverfarm() {
    }

    /**
     * Sets only the id and leaves every other field and set null.
     */
    public Serverfarm( Long Id) {
       this.Id = Id;
    }
    
    @java.lang.Override
    public String getNaturalKey() {
        // Returns the name as stored, so the key is null until setServerfarmname is called.
        return this.getServerfarmname();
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
    public String getServerfarmname() {
        return this.Serverfarmname;
    }
    
    public void setServerfarmname(String Serverfarmname) {
        this.Serverfarmname = Serverfarmname;
    }
    public String getType() {
        return this.Type;
    }
    
    public void setType(String Type) {
        this.Type = Type;
    }
    public Integer getBindid() {
        return this.Bindid;
    }
    
    /**
     * Converts through PojoUtil.strToInteger and then delegates to setBindid(Integer); the other
     * integer String setters below follow the same two-step path.
     */
    public void setBindid(String Bindid) {
        this.setBindid(PojoUtil.strToInteger(Bindid));  
    }    
    public void setBindid(Integer Bindid) {
        this.Bindid = Bindid;
    }
    public String getFailaction() {
        return this.Failaction;
    }
    
    public void setFailaction(String Failaction) {
        this.Failaction = Failaction;
    }
    public Integer getHealthretriescount() {
        return this.Healthretriescount;
    }
    
    public void setHealthretriescount(String Healthretriescount) {
        this.setHealthretriescount(PojoUtil.strToInteger(Healthretriescount));  
    }    
    public void setHealthretriescount(Integer Healthretriescount) {
        this.Healthretriescount = Healthretriescount;
    }
    public Integer getHealthretriesfailed() {
        return this.Healthretriesfailed;
    }
    
    public void setHealthretriesfailed(String Healthretriesfailed) {
        this.setHealthretriesfailed(PojoUtil.strToInteger(Healthretriesfailed));  
    }    
    public void setHealthretriesfailed(Integer Healthretriesfailed) {
        this.Healthretriesfailed = Healthretriesfailed;
    }
    public String getDescription() {
        return this.Description;
    }
    
    public void setDescription(String Description) {
        this.Description = Description;
    }
    /**
     * Named with "is" but returns the Boolean wrapper, so callers that unbox it must handle null.
     */
    public Boolean isTransparent() {
        return this.Transparent;
    }
    
    /**
     * Converts with PojoUtil.strToBoolean and then calls setTransparent(Boolean), so the text and
     * Boolean paths end in the same field.
     */
    public void setTransparent(String Transparent) {
        this.setTransparent(PojoUtil.strToBoolean(Transparent));  
    }    
    public void setTransparent(Boolean Transparent) {
        this.Transparent = Transparent;
    }
    public Integer getPartialthreshold() {
        return this.Partialthreshold;
    }
    
    public void setPartialthreshold(String Partialthreshold) {
        this.setPartialthreshold(PojoUtil.strToInteger(Partialthreshold));  
    }    
    public void setPartialthreshold(Integer Partialthreshold) {
        this.Partialthreshold = Partialthreshold;
    }
    public Integer getBackinservice() {
        return this.Backinservice;
    }
    
    public void setBackinservice(String Backinservice) {
        this.setBackinservice(PojoUtil.strToInteger(Backinservice));  
    }    
    public void setBackinservice(Integer Backinservice) {
        this.Backinservice = Backinservice;
    }
    public Virtualcontext getParentid() {
        return this.Parentid;
    }
    
    public void setParentid(Virtualcontext Parentid) {
        this.Parentid = Parentid;
    }
    public Set getRetcodemaps() {
        return this.Retcodemaps;
    }
    
    public void setRetcodemaps(Set Retcodemaps) {
        this.Retcodemaps = Retcodemaps;
    }
    public Set getServerfarmProbes() {
        return this.ServerfarmProbes;
    }
    
    public void setServerfarmProbes(Set ServerfarmProbes) {
        this.ServerfarmProbes = ServerfarmProbes;
    }
    public Set getStickiesByServerfarmid() {
        return this.StickiesByServerfarmid;
    }
    
    public void setStickiesByServerfarmid(Set StickiesByServerfarmid) {
        this.StickiesByServerfarmid = StickiesByServerfarmid;
    }
    public Set getStickiesByBackupserverfarmid() {
        return this.StickiesByBackupserverfarmid;
    }
    
    public void setStickiesByBackupserverfarmid(Set StickiesByBackupserverfarmid) {
        this.StickiesByBackupserverfarmid = StickiesByBackupserverfarmid;
    }
    public Set getPredictors() {
        return this.Predictors;
    }
    
    public void setPredictors(Set Predictors) {
        this.Predictors = Predictors;
    }
    public Set getRealservers() {
        return this.Realservers;
    }
    
    public void setRealservers(Set Realservers) {
        this.Realservers = Realservers;
    }
    public Set getL7ServerLoadBalancingActionsByServerfarmid() {
        return this.L7ServerLoadBalancingActionsByServerfarmid;
    }
    
    public void setL7ServerLoadBalancingActionsByServerfarmid(Set L7ServerLoadBalancingActionsByServerfarmid) {
        this.L7ServerLoadBalancingActionsByServerfarmid = L7ServerLoadBalancingActionsByServerfarmid;
    }
    public Set getL7ServerLoadBalancingActionsByBkupfarmid() {
        return this.L7ServerLoadBalancingActionsByBkupfarmid;
    }
    
    public void setL7ServerLoadBalancingActionsByBkupfarmid(Set L7ServerLoadBalancingActionsByBkupfarmid) {
        this.L7ServerLoadBalancingActionsByBkupfarmid = L7ServerLoadBalancingActionsByBkupfarmid;
    }




}
