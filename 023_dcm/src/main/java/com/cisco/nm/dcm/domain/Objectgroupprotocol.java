package com.cisco.nm.dcm.domain;

import java.io.Serializable;

/**
 * A class representing a objectgroupprotocol
 */
public class Objectgroupprotocol implements Serializable {

	/**
	 * Ports appear twice: as strings (Sourceport, Portstr) and as integer pairs for ranges. Which
	 * pair counts depends on the operator.
	 */
	private Long Id;
	private String Protocol;
	private String Sourceoperator;
	private String Sourceport;
	private Integer Sourceminport;
	private Integer Sourcemaxport;
	private String Operator;
	private String Portstr;
	private Integer Port1;
	private Integer Port2;
	private Objectgroup Objectgroupid;

	public Objectgroupprotocol() { 
	}
	
	public Objectgroupprotocol(Long Id) {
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
	 * get the value of the protocol
	 */
	public String getProtocol() {
		return this.Protocol;
	}
	
	/**
	 * Set the object's protocol from the string passed in.
	 */
	public void setProtocol(String Protocol) {
		this.Protocol = Protocol;
	}
	

	/**
	 * get the value of the sourceoperator
	 */
	public String getSourceoperator() {
		return this.Sourceoperator;
	}
	
	/**
	 * Set the object's sourceoperator from the string passed in.
	 */
	public void setSourceoperator(String Sourceoperator) {
		this.Sourceoperator = Sourceoperator;
	}
	

	/**
	 * get the value of the sourceport
	 */
	public String getSourceport() {
		return this.Sourceport;
	}
	
	/**
	 * Set the object's sourceport from the string passed in.
	 */
	public void setSourceport(String Sourceport) {
		this.Sourceport = Sourceport;
	}
	

	/**
	 * get the value of the sourceminport
	 */
	public Integer getSourceminport() {
		return this.Sourceminport;
	}
	
	/**
	 * Set the object's sourceminport from the string passed in.
	 */
	public void setSourceminport(String Sourceminport) {
		setSourceminport(PojoUtil.strToInteger(Sourceminport));
	}
	
	/**
	 * Set the object's sourceminport from the supplied Integer
	 */
	public void setSourceminport(Integer Sourceminport) {
		this.Sourceminport = Sourceminport;
	}
	

	/**
	 * get the value of the sourcemaxport
	 */
	public Integer getSourcemaxport() {
		return this.Sourcemaxport;
	}
	
	/**
	 * Set the object's sourcemaxport from the string passed in.
	 */
	public void setSourcemaxport(String Sourcemaxport) {
		setSourcemaxport(PojoUtil.strToInteger(Sourcemaxport));
	}
	
	/**
	 * Set the object's sourcemaxport from the supplied Integer
	 */
	public void setSourcemaxport(Integer Sourcemaxport) {
		this.Sourcemaxport = Sourcemaxport;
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
	 * get the value of the portstr
	 */
	public String getPortstr() {
		return this.Portstr;
	}
	
	/**
	 * Set the object's portstr from the string passed in.
	 */
	public void setPortstr(String Portstr) {
		this.Portstr = Portstr;
	}
	

	/**
	 * get the value of the port1
	 */
	public Integer getPort1() {
		return this.Port1;
	}
	
	/**
	 * Set the object's port1 from the string passed in.
	 */
	public void setPort1(String Port1) {
		setPort1(PojoUtil.strToInteger(Port1));
	}
	
	/**
	 * Set the object's port1 from the supplied Integer
	 */
	public void setPort1(Integer Port1) {
		this.Port1 = Port1;
	}
	

	/**
	 * get the value of the port2
	 */
	public Integer getPort2() {
		return this.Port2;
	}
	
	/**
	 * Set the object's port2 from the string passed in.
	 */
	public void setPort2(String Port2) {
		setPort2(PojoUtil.strToInteger(Port2));
	}
	
	/**
	 * Set the object's port2 from the supplied Integer
	 */
	public void setPort2(Integer Port2) {
		this.Port2 = Port2;
	}
	
	/**
	 * Returns the comparison key for this entry
	 * @return the comparison key for this entry
	 */
    public String getNaturalKey() {
        // The source part is added first and the destination part second. Swapping the order
        // changes every stored key.
        String key = Protocol + "*";
        if (Sourceoperator != null && Sourceoperator.length() > 0) {
            // A source "range" uses the min and max ports. For example, tcp, range 10 to 20 gives
            // "tcp*range*10*20*".
            if (Sourceoperator.equalsIgnoreCase("range")) {
                key += Sourceoperator + "*" + Sourceminport + "*" + Sourcemaxport + "*";
            } else {
                // Other source operators use the Sourceport string, for example "tcp*eq*80*".
                key += Sourceoperator + "*" + Sourceport + "*";
            }
        }
        // An empty or null operator leaves the destination part out. Because of this, "tcp" with
        // only a source operator and "tcp" with only a destination operator can produce the same
        // key, such as "tcp*eq*80*".
        if (Operator != null && Operator.length() > 0) {
            if (Operator.equalsIgnoreCase("range")) {
                // For example, udp with a destination range of 1 to 5 gives "udp*range*1*5*".
                key += Operator + "*" + Port1 + "*" + Port2 + "*";
            } else {
                key += Operator + "*" + Portstr + "*";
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
