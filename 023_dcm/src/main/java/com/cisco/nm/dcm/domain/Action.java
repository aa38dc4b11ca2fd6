package com.cisco.nm.dcm.domain;

import java.io.Serializable;

/**
 * Depends on Policyrule
*/
public class Action implements Serializable  {

    /** identifier field */
    private Long Id;



    /** nullable persistent field */
    private Policyrule Policyruleid;


    
    public Action() {super();}

    /** Sets identifier.*/
    public Action(Long id) {this.Id = id;}


    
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
    /** Returns Policyruleid property*/
    public Policyrule getPolicyruleid(){return this.Policyruleid;}

    /** Set Policyruleid property*/
    public void setPolicyruleid(Policyrule rhs){
	this.Policyruleid=rhs;
    }
}
