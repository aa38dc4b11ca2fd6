package com.cisco.nm.dcm.domain;

import java.io.Serializable;

/**
         * The configuration details of actionlist ssl ports. 

 * Depends on Actionlisthttp
*/
public class Actionlistssl implements Serializable  {

    /** identifier field */
    private Long Id;



    /** nullable persistent field */
    private String Urlregex;

    /** nullable persistent field */
    private Integer Sslportnum;

    /** nullable persistent field */
    private Integer Clearportnum;

    /** nullable persistent field */
    private Actionlisthttp Actionlistid;


    
    /**
     * No-argument constructor leaves both port numbers null.
     */
    public Actionlistssl() {super();}

    /** Sets identifier.*/
    public Actionlistssl(Long id) {this.Id = id;}


    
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
    /** Returns Urlregex property*/
    public String getUrlregex(){return this.Urlregex;}

    /** Set Urlregex property*/
    public void setUrlregex(String rhs){
	this.Urlregex=rhs;
    }
    /** Returns Sslportnum property*/
    public Integer getSslportnum(){return this.Sslportnum;}

    /** Set Sslportnum property*/
    public void setSslportnum(String rhs){
	// The text form goes through PojoUtil.strToInteger; no port range is checked here.
	setSslportnum(PojoUtil.strToInteger(rhs));
    }

    /** Set Sslportnum property. Delegation Method*/
    public void setSslportnum(Integer rhs){
	this.Sslportnum = rhs;
    }
    /** Returns Clearportnum property*/
    public Integer getClearportnum(){return this.Clearportnum;}

    /** Set Clearportnum property*/
    public void setClearportnum(String rhs){
	// The text form goes through PojoUtil.strToInteger; no port range is checked here.
	setClearportnum(PojoUtil.strToInteger(rhs));
    }

    /** Set Clearportnum property. Delegation Method*/
    public void setClearportnum(Integer rhs){
	this.Clearportnum = rhs;
    }
    /** Returns Actionlistid property*/
    public Actionlisthttp getActionlistid(){return this.Actionlistid;}

    /** Set Actionlistid property*/
    public void setActionlistid(Actionlisthttp rhs){
	this.Actionlistid=rhs;
    }
}
