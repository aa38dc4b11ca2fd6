/*
 * Serializable bean holding the Vname, Val and Vtype strings and a Basene reference under an Id.
 * It does nothing beyond storing what its setters are given and returning it unchanged.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

public class Credential implements Serializable { 

	private Long Id;
	private String Vname;
	private String Val;
	private String Vtype;
	private Basene Deviceid;


	/**
	 * Constructor for Credential class.
	 */
	public Credential(){
	}

	public Credential(Long Id){
		this.Id = Id;
	}

	public Long getId(){
		return this.Id;
	}

	/**
	 * The String overload converts the text with PojoUtil.strToLong and then passes the result to
	 * the Long setter. How blank or malformed text is handled is up to that helper.
	 */
	public void setId(String Id){
		setId(PojoUtil.strToLong(Id));
	}

	public void setId(Long Id){
		this.Id=Id;
	}

	public String getVname(){
		return this.Vname;
	}

	public void setVname(String Vname){
		this.Vname=Vname;
	}

	public String getVal(){
		return this.Val;
	}

	public void setVal(String Val){
		this.Val=Val;
	}

	public String getVtype(){
		return this.Vtype;
	}

	public void setVtype(String Vtype){
		this.Vtype=Vtype;
	}

	public Basene getDeviceid(){
		return this.Deviceid;
	}

	public void setDeviceid(Basene Deviceid){
		this.Deviceid=Deviceid;
	}
}
