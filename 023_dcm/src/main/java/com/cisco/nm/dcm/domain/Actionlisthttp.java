package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

/**
           * The configuration details of actionlist http and ssl ports. 

 * Depends on Virtualcontext
*/
public class Actionlisthttp implements PojoIf, Serializable  {

    /** identifier field */
    private Long Id;



    /** nullable persistent field */
    private String Aname;

    /** nullable persistent field */
    private Virtualcontext Vcid;

    /** persistent field */
    private Set Actionlistheaders;

    /** persistent field */
    private Set Actionlistssls;


    
    /**
     * No-argument constructor leaves every field, including both Sets, null.
     */
    public Actionlisthttp() {super();}

    /** Sets identifier.*/
    public Actionlisthttp(Long id) {this.Id = id;}


    
    /** Returns identifier.*/
    public Long getId() {return this.Id;}

    /** Set id property*/
    public void setId(String rhs){
	// Text form of the id, converted through PojoUtil.strToLong.
	setId(PojoUtil.strToLong(rhs));
    }

    /** Set id property. Delegation Method*/
    public void setId(Long rhs){
	this.Id = rhs;
    }
    /** Returns Aname property*/
    public String getAname(){return this.Aname;}

    /** Set Aname property*/
    public void setAname(String rhs){
	this.Aname=rhs;
    }

    /**
     * Uses the same name field as Actionlist, so each class keeps its own key space.
     */
    public String getNaturalKey() {
	return getAname();
    }

    /** Returns Vcid property*/
    public Virtualcontext getVcid(){return this.Vcid;}

    /** Set Vcid property*/
    public void setVcid(Virtualcontext rhs){
	this.Vcid=rhs;
    }
    /** Returns Actionlistheaders property*/
    public Set getActionlistheaders(){return this.Actionlistheaders;}

    /** Set Actionlistheaders property*/
    public void setActionlistheaders(Set rhs){
	this.Actionlistheaders=rhs;
    }
    /** Returns Actionlistssls property*/
    public Set getActionlistssls(){return this.Actionlistssls;}

    /** Set Actionlistssls property*/
    public void setActionlistssls(Set rhs){
	this.Actionlistssls=rhs;
    }
}
