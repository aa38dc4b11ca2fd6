package com.cisco.nm.dcm.domain;

import java.io.Serializable;

/**
    The configuration details of rewriting url maps. 

 * The urlmapId is derived from a hash of the scope, replace directive,
 * source and destination.
 * 
 * Depends on Actionlist
*/
public class Actionlisturlmap implements Serializable  {

    /** identifier field */
    private Long Id;



    /** nullable persistent field */
    private String Urlscope;

    /** nullable persistent field */
    private String Replacedirective;

    /** nullable persistent field */
    private String Source;

    /** nullable persistent field */
    private String Destination;

    /** nullable persistent field */
    private Actionlist Actionlistid;


    
    public Actionlisturlmap() {super();}

    /** Sets identifier.*/
    public Actionlisturlmap(Long id) {this.Id = id;}


    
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
    /** Returns UrlmapId property*/
    public String getUrlmapId(){
	// Computed on every call, so it changes whenever any of the four fields changes; equal field
	// values give the same id.
	return
	    ("Urlmap-"+
	     PojoUtil.generateHashCode(new String[] {
		 Urlscope,
		 Replacedirective,
		 Source,
		 Destination
	     }));
    }

    /** Ignored; the UrlmapId is always derived from the other fields*/
    public void setUrlmapId(String rhs){}

    /** Returns Urlscope property*/
    public String getUrlscope(){return this.Urlscope;}

    /** Set Urlscope property*/
    public void setUrlscope(String rhs){
	this.Urlscope=rhs;
    }
    /** Returns Replacedirective property*/
    public String getReplacedirective(){return this.Replacedirective;}

    /** Set Replacedirective property*/
    public void setReplacedirective(String rhs){
	this.Replacedirective=rhs;
    }
    /** Returns Source property*/
    public String getSource(){return this.Source;}

    /** Set Source property*/
    public void setSource(String rhs){
	this.Source=rhs;
    }
    /** Returns Destination property*/
    public String getDestination(){return this.Destination;}

    /** Set Destination property*/
    public void setDestination(String rhs){
	this.Destination=rhs;
    }
    /** Returns Actionlistid property*/
    public Actionlist getActionlistid(){return this.Actionlistid;}

    /** Set Actionlistid property*/
    public void setActionlistid(Actionlist rhs){
	this.Actionlistid=rhs;
    }
}
