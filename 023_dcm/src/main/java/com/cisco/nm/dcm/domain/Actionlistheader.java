package com.cisco.nm.dcm.domain;

import java.io.Serializable;

/**
    The configuration details of actionlist headers. 

 * Depends on Actionlisthttp
*/
public class Actionlistheader implements Serializable  {

    /** identifier field */
    private Long Id;



    /** nullable persistent field */
    private String Operator;

    /** nullable persistent field */
    private String Reqrestype;

    /** nullable persistent field */
    private String Headername;

    /** nullable persistent field */
    private String Headervalue;

    /** nullable persistent field */
    private String Regex;

    /** nullable persistent field */
    private String Pattern;

    /** nullable persistent field */
    private Actionlisthttp Actionlistid;


    
    /**
     * No-argument constructor leaves every field null.
     */
    public Actionlistheader() {super();}

    /** Sets identifier.*/
    public Actionlistheader(Long id) {this.Id = id;}


    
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
    /** Returns Operator property*/
    public String getOperator(){return this.Operator;}

    /** Set Operator property*/
    public void setOperator(String rhs){
	this.Operator=rhs;
    }
    /** Returns Reqrestype property*/
    public String getReqrestype(){return this.Reqrestype;}

    /** Set Reqrestype property*/
    public void setReqrestype(String rhs){
	this.Reqrestype=rhs;
    }
    /** Returns Headername property*/
    public String getHeadername(){return this.Headername;}

    /** Set Headername property*/
    public void setHeadername(String rhs){
	this.Headername=rhs;
    }
    /** Returns Headervalue property*/
    public String getHeadervalue(){return this.Headervalue;}

    /** Set Headervalue property*/
    public void setHeadervalue(String rhs){
	this.Headervalue=rhs;
    }
    /** Returns Regex property*/
    public String getRegex(){return this.Regex;}

    /** Set Regex property*/
    public void setRegex(String rhs){
	this.Regex=rhs;
    }
    /** Returns Pattern property*/
    public String getPattern(){return this.Pattern;}

    /** Set Pattern property*/
    public void setPattern(String rhs){
	this.Pattern=rhs;
    }
    /** Returns Actionlistid property*/
    public Actionlisthttp getActionlistid(){return this.Actionlistid;}

    /** Set Actionlistid property*/
    public void setActionlistid(Actionlisthttp rhs){
	this.Actionlistid=rhs;
    }
}
