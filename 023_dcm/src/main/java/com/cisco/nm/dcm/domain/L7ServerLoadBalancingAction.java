/*
 * Represents one server-load-balancing action attached to an L7ServerLoadBalancingPolicyrule,
 * extending Action with settings for server farms, stickiness, header insertion, SSL proxy,
 * compression, NAT and IP marking. Each numeric and Boolean field has a String setter that
 * converts through PojoUtil and then calls the typed setter, so text input and typed input end in
 * the same field. getNaturalKey derives an identity from the action type plus only the fields that
 * matter for that type.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Vector;

public class L7ServerLoadBalancingAction extends Action
                                 implements PojoIf, Serializable {

    	/**
    	 * Builds a Vector whose first element is the action type, appends that type's identifying
    	 * fields in a fixed order, and hashes the array with PojoUtil.generateHashCode under the
    	 * prefix slbaction-. For insert-http with header name X-Id and value 7, the hashed array
    	 * is [insert-http, X-Id, 7]. Any other type, or a null type, contributes only itself, so
    	 * two such actions of the same type get the same key whatever their other fields. Fields
    	 * such as Ipdscp or Compressmethod never affect the key, and the order of the adds is part
    	 * of the hashed input.
    	 */
    	public String getNaturalKey() {
		// here we'll make a primary key 
		// from the parameters shown here
		String actionType = this.getActiontype();
		
		Vector vec = new Vector();
		vec.add(actionType);
		// The literal is the receiver of equals, so a null action type skips all branches instead
		// of throwing.
		if("serverfarm".equals(actionType)) {
			vec.add(this.getServerfarmid());
			vec.add(this.getBkupfarmid());
			// Vector accepts null elements, so unset farms or flags are hashed as nulls rather
			// than skipped.
			vec.add(this.isIssticky());
			vec.add(this.isIsaggregatestate());
		}
		else if("insert-http".equals(actionType)) {
			vec.add(this.getHttpheadername());
			vec.add(this.getHttpheadervalue());
		}
		else if("sticky-serverfarm".equals(actionType)) {
			vec.add(this.getStickyid());
		}

        	return "slbaction-" +
			PojoUtil.generateHashCode(vec.toArray());
    	}
    
        /**
         * Uses the same two-step cast as the policy map setter: the superclass Policyrule link is
         * set before the cast to L7ServerLoadBalancingPolicyrule, which throws ClassCastException
         * for other rule types.
         */
        public void setRuleid(PojoIf rule) {
                super.setPolicyruleid((Policyrule)rule);
		this.setL7policyruleid((L7ServerLoadBalancingPolicyrule)rule);
        }
	
    	private String Actiontype;
    	public String getActiontype() {
        	return this.Actiontype;
    	}
    	public void setActiontype(String Actiontype) {
        	this.Actiontype = Actiontype;
    	}

    	private String Serverfarmmode; 
    	public String getServerfarmmode() {
        	return this.Serverfarmmode;
    	}
    	public void setServerfarmmode(String Serverfarmmode) {
        	this.Serverfarmmode = Serverfarmmode;
    	}

    	private Boolean Issticky; 
    	public Boolean isIssticky() {
        	return this.Issticky;
    	}
    	/**
    	 * Because both overloads exist, a call with a bare null literal does not compile, so
    	 * callers must pass a typed value. The String form hands the conversion to
    	 * PojoUtil.strToBoolean.
    	 */
    	public void setIssticky(String Issticky) {
        	this.setIssticky(PojoUtil.strToBoolean(Issticky));
    	}
	public void setIssticky(java.lang.Boolean Issticky) {
        	this.Issticky = Issticky;
	}

    	private Boolean Isaggregatestate; 
    	public Boolean isIsaggregatestate() {
        	return this.Isaggregatestate;
    	}
    	public void setIsaggregatestate(String Isaggregatestate) {
        	this.setIsaggregatestate(PojoUtil.strToBoolean(Isaggregatestate));
    	}
    	public void setIsaggregatestate(java.lang.Boolean Isaggregatestate) {
        	this.Isaggregatestate = Isaggregatestate;
    	}

    	private Long Ipdscp; 
    	public Long getIpdscp() {
        	return this.Ipdscp;
    	}
    	/**
    	 * The text is parsed with PojoUtil.strToLong; the String setters for the Integer fields
    	 * follow the same pattern with strToInteger.
    	 */
    	public void setIpdscp(String Ipdscp) {
        	this.setIpdscp(PojoUtil.strToLong(Ipdscp));
    	}
	public void setIpdscp(java.lang.Long Ipdscp) {
        	this.Ipdscp = Ipdscp;
	}


    	private Boolean Isreversesticky; 
    	public Boolean isIsreversesticky() {
        	return this.Isreversesticky;
    	}
    	public void setIsreversesticky(String Isreversesticky) {
        	this.setIsreversesticky(PojoUtil.strToBoolean(Isreversesticky));
    	}
	public void setIsreversesticky(java.lang.Boolean Isreversesticky) {
        	this.Isreversesticky = Isreversesticky;
	}

    	private String Httpheadername;
    	public String getHttpheadername() {
        	return this.Httpheadername;
    	}
    	public void setHttpheadername(String Httpheadername) {
        	this.Httpheadername = Httpheadername;
    	}

    	private String Httpheadervalue;
    	public String getHttpheadervalue() {
        	return this.Httpheadervalue;
    	}
    	public void setHttpheadervalue(String Httpheadervalue) {
        	this.Httpheadervalue = Httpheadervalue;
    	}

    	private String Sslproxytype; 
    	public String getSslproxytype() {
        	return this.Sslproxytype;
    	}
    	public void setSslproxytype(String Sslproxytype) {
        	this.Sslproxytype = Sslproxytype;
    	}

    	private String Compressmethod; 
    	public String getCompressmethod() {
        	return this.Compressmethod;
    	}
    	public void setCompressmethod(String Compressmethod) {
        	this.Compressmethod = Compressmethod;
    	}

    	private String Actionlistname; 
    	public String getActionlistname() {
        	return this.Actionlistname;
    	}
    	public void setActionlistname(String Actionlistname) {
        	this.Actionlistname = Actionlistname;
    	}

    	private Integer Natid; 
    	public Integer getNatid() {
        	return this.Natid;
    	}
    	public void setNatid(String Natid) {
        	this.setNatid(PojoUtil.strToInteger(Natid));
    	}
	public void setNatid(java.lang.Integer Natid) {
	        this.Natid = Natid;
	}

    	private Integer Vlanname; 
    	public Integer getVlanname() {
        	return this.Vlanname;
    	}
    	public void setVlanname(String Vlanname) {
        	this.setVlanname(PojoUtil.strToInteger(Vlanname));
    	}
	public void setVlanname(java.lang.Integer Vlanname) {
	        this.Vlanname = Vlanname;
	}

    	private String Sfarmnatmode; 
    	public String getSfarmnatmode() {
        	return this.Sfarmnatmode;
    	}
    	public void setSfarmnatmode(String Sfarmnatmode) {
        	this.Sfarmnatmode = Sfarmnatmode;
    	}

    	private Integer Iptos; 
    	public Integer getIptos() {
        	return this.Iptos;
    	}
    	public void setIptos(String Iptos) {
        	this.setIptos(PojoUtil.strToInteger(Iptos));
    	}
	public void setIptos(java.lang.Integer Iptos) {
	        this.Iptos = Iptos;
	}

    	private Serverfarm Serverfarmid; 
    	public Serverfarm getServerfarmid() {
        	return this.Serverfarmid;
    	}
    	public void setServerfarmid(Serverfarm Serverfarmid) {
        	this.Serverfarmid = Serverfarmid;
    	}

    	private Serverfarm Bkupfarmid; 
    	public Serverfarm getBkupfarmid() {
        	return this.Bkupfarmid;
    	}
    	public void setBkupfarmid(Serverfarm Bkupfarmid) {
        	this.Bkupfarmid = Bkupfarmid;
    	}

    	private Sticky Stickyid; 
    	public Sticky getStickyid() {
        	return this.Stickyid;
    	}
    	public void setStickyid(Sticky Stickyid) {
        	this.Stickyid = Stickyid;
    	}

    	/* GETTER SETTER FOR FOREIGN KEY FIELD */
    	private L7ServerLoadBalancingPolicyrule L7policyruleid;  
   	/**
   	 * This typed parent rule is also set through setRuleid, together with the superclass link.
   	 */
   	public L7ServerLoadBalancingPolicyrule getL7policyruleid() {
        	return this.L7policyruleid;
    	}

    	public void setL7policyruleid(L7ServerLoadBalancingPolicyrule L7policyruleid) {
        	this.L7policyruleid = L7policyruleid;
    	}

    	private Sslproxyservice Sslproxyid;  
    	public Sslproxyservice getSslproxyid() {
        	return this.Sslproxyid;
    	}
    	public void setSslproxyid(Sslproxyservice Sslproxyid) {
        	this.Sslproxyid = Sslproxyid;
    	}
}
