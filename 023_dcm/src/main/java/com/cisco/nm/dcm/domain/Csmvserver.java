/*
 * Serializable bean with an Id, Vip, Vservername, Port, a Servicemodule reference and a raw Set of
 * Vserversfs. It stores and returns values without any checks.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

public class Csmvserver implements Serializable { 

	private Long Id;
	private String Vip;
	private String Vservername;
	private Integer Port;
	private Servicemodule Module;
	/**
	 * The getter returns this Set itself, not a copy, so callers that modify it modify this
	 * object.
	 */
	private Set Vserversfs;


	/**
	 * Constructor for Csmvserver class.
	 */
	public Csmvserver(){
	}

	public Csmvserver(Long Id){
		this.Id = Id;
	}

	public Long getId(){
		return this.Id;
	}

	public void setId(String Id){
		setId(PojoUtil.strToLong(Id));
	}

	public void setId(Long Id){
		this.Id=Id;
	}

	public String getVip(){
		return this.Vip;
	}

	public void setVip(String Vip){
		this.Vip=Vip;
	}

	public String getVservername(){
		return this.Vservername;
	}

	public void setVservername(String Vservername){
		this.Vservername=Vservername;
	}

	public Integer getPort(){
		return this.Port;
	}

	/**
	 * Text is parsed by PojoUtil.strToInteger and then handed to the Integer setter. A caller that
	 * already holds a number can call that overload directly.
	 */
	public void setPort(String Port){
		setPort(PojoUtil.strToInteger(Port));
	}

	public void setPort(Integer Port){
		this.Port=Port;
	}

	public Servicemodule getModule(){
		return this.Module;
	}

	public void setModule(Servicemodule Module){
		this.Module=Module;
	}

	public Set getVserversfs(){
		return this.Vserversfs;
	}

	public void setVserversfs(Set Vserversfs){
		this.Vserversfs=Vserversfs;
	}
}
