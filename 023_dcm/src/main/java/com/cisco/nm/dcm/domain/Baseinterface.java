package com.cisco.nm.dcm.domain;

import java.io.Serializable;

/**
 * Holds an interface name and a Tablename; it has no natural key and is identified only by Id.
 */
public class Baseinterface implements Serializable  {

    /** identifier field */
    private Long Id;



    /** nullable persistent field */
    private String Interfacename;

    /** nullable persistent field */
    private String Tablename;


    
    public Baseinterface() {super();}

    /** Sets identifier.*/
    public Baseinterface(Long id) {this.Id = id;}


    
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
    /** Returns Interfacename property*/
    public String getInterfacename(){return this.Interfacename;}

    /** Set Interfacename property*/
    public void setInterfacename(String rhs){
	this.Interfacename=rhs;
    }
    /** Returns Tablename property*/
    public String getTablename(){return this.Tablename;}

    /** Set Tablename property*/
    public void setTablename(String rhs){
	this.Tablename=rhs;
    }
}
