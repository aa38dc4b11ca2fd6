/*
 * Holds a named parameter-map setting: a case-insensitivity flag, a maximum parse length, its
 * owning Virtualcontext and a Long id. The natural key is the name, so two maps with the same name
 * give equal keys whatever their ids.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

public class Genericparametermap implements PojoIf, Serializable {

    private Long Id;
    private String Name;
    private Boolean Genericcaseinsensitive;
    private Integer Maxparselength;
    private Virtualcontext Vcid;

    public Genericparametermap() {
    }

	public Genericparametermap(Long Id) {
        this.Id = Id;
    }
 
    /**
     * Returns Name directly. The key is null while no name has been set, and it changes whenever
     * setName is called.
     */
    public String getNaturalKey() {
        return getName();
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

    public String getName() {
        return this.Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public Boolean isGenericcaseinsensitive() {
        return this.Genericcaseinsensitive;
    }

    public void setGenericcaseinsensitive(String Genericcaseinsensitive) {
        this.setGenericcaseinsensitive(PojoUtil.strToBoolean(Genericcaseinsensitive));
    }    
    public void setGenericcaseinsensitive(Boolean Genericcaseinsensitive) {
        this.Genericcaseinsensitive = Genericcaseinsensitive;
    }

    public Integer getMaxparselength() {
        return this.Maxparselength;
    }

    /**
     * Converts the String through PojoUtil.strToInteger and passes the result to the Integer
     * setter, which performs the only assignment to the field.
     */
    public void setMaxparselength(String Maxparselength) {
        this.setMaxparselength(PojoUtil.strToInteger(Maxparselength));
    }    
    public void setMaxparselength(Integer Maxparselength) {
        this.Maxparselength = Maxparselength;
    }

    public Virtualcontext getVcid() {
        return this.Vcid;
    }

    public void setVcid(Virtualcontext Vcid) {
        this.Vcid = Vcid;
    }
}
