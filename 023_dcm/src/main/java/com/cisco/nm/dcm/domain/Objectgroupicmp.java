package com.cisco.nm.dcm.domain;

import java.io.Serializable;

/**
 * A class representing a objectgroupicmp
 */
public class Objectgroupicmp implements Serializable {

	private Long Id;
	private String Icmptype;
	private String Operator;
	private Integer Messagecode;
	private Integer Messagecode1;
	private Integer Messagecode2;
	private Objectgroup Objectgroupid;

	public Objectgroupicmp() { 
	}
	
	public Objectgroupicmp(Long Id) {
		this.Id = Id;
	}
	/**
	 * Get the object's id.
	 */
	public Long getId() {
		return this.Id;
	}
	/**
	 * Set the object's Id to the specified string
	 */
	public void setId(String Id) {
		setId(PojoUtil.strToLong(Id));
	}
	/**
	 * Set the object's Id to the specified Long
	 */
	public void setId(Long Id) {
		this.Id = Id;
	}

	/**
	 * get the value of the icmptype
	 */
	public String getIcmptype() {
		return this.Icmptype;
	}
	
	/**
	 * Set the object's icmptype from the string passed in.
	 */
	public void setIcmptype(String Icmptype) {
		this.Icmptype = Icmptype;
	}
	

	/**
	 * get the value of the operator
	 */
	public String getOperator() {
		return this.Operator;
	}
	
	/**
	 * Set the object's operator from the string passed in.
	 */
	public void setOperator(String Operator) {
		this.Operator = Operator;
	}
	

	/**
	 * get the value of the messagecode
	 */
	public Integer getMessagecode() {
		return this.Messagecode;
	}
	
	/**
	 * Set the object's messagecode from the string passed in.
	 */
	public void setMessagecode(String Messagecode) {
		setMessagecode(PojoUtil.strToInteger(Messagecode));
	}
	
	/**
	 * Set the object's messagecode from the supplied Integer
	 */
	public void setMessagecode(Integer Messagecode) {
		this.Messagecode = Messagecode;
	}
	

	/**
	 * get the value of the messagecode1
	 */
	public Integer getMessagecode1() {
		return this.Messagecode1;
	}
	
	/**
	 * Set the object's messagecode1 from the string passed in.
	 */
	public void setMessagecode1(String Messagecode1) {
		setMessagecode1(PojoUtil.strToInteger(Messagecode1));
	}
	
	/**
	 * Set the object's messagecode1 from the supplied Integer
	 */
	public void setMessagecode1(Integer Messagecode1) {
		this.Messagecode1 = Messagecode1;
	}
	

	/**
	 * get the value of the messagecode2
	 */
	public Integer getMessagecode2() {
		return this.Messagecode2;
	}
	
	/**
	 * Set the object's messagecode2 from the string passed in.
	 */
	public void setMessagecode2(String Messagecode2) {
		setMessagecode2(PojoUtil.strToInteger(Messagecode2));
	}
	
	/**
	 * Set the object's messagecode2 from the supplied Integer
	 */
	public void setMessagecode2(Integer Messagecode2) {
		this.Messagecode2 = Messagecode2;
	}
	
	/**
	 * Returns the comparison key for this entry
	 * @return the comparison key for this entry
	 */
    public String getNaturalKey() {
        // Parts are joined by "*". The type is written even when null, so a missing type shows as
        // "null".
        String key = "Icmp" + Icmptype + "*";
        // With no operator, only the type goes into the key. Any message codes set on the entry
        // are then ignored.
        if (Operator != null && Operator.length() > 0) {
            // "range" is matched ignoring case and uses the two bounds. For example, type echo,
            // operator range, codes 1 and 3 give "Icmpecho*range*1*3*".
            if (Operator.equalsIgnoreCase("range")) {
                key += Operator + "*" + Messagecode1 + "*" + Messagecode2 + "*";
            } else {
                // Every other operator uses the single message code, for example "Icmpecho*eq*0*".
                key += Operator + "*" + Messagecode + "*";
            }
        }
        return key;
    }
	

	/**
	 * get the value of the objectgroupid
	 */
	public Objectgroup getObjectgroupid() {
		return this.Objectgroupid;
	}
	
	/**
	 * Set the object's objectgroupid from the supplied Objectgroup
	 */
	public void setObjectgroupid(Objectgroup Objectgroupid) {
		this.Objectgroupid = Objectgroupid;
	}
}
