/*
 * Serializable bean with an Id, Realip, Realname, Serverfarm, Port, Type and a Servicemodule
 * reference. Port and Type each accept either an Integer or a String; the String form is parsed by
 * PojoUtil.strToInteger before it reaches the Integer setter.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

public class Csmrserver implements Serializable { 

	private Long Id;
	private String Realip;
	private String Realname;
	private String Serverfarm;
	/**
	 * Boxed Integer, so it stays null until set, and unboxing an unset value throws
	 * NullPointerException. Type behaves the same way.
	 */
	private Integer Port;
	private Integer Type;
	private Servicemodule Module;


	/**
	 * Constructor for Csmrserver class.
	 */
	public Csmrserver(){
	}

	public Csmrserver(Long Id){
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

	public String getRealip(){
		return this.Realip;
	}

	public void setRealip(String Realip){
		this.Realip=Realip;
	}

	public String getRealname(){
		return this.Realname;
	}

	public void setRealname(String Realname){
		this.Realname=Realname;
	}

	public String getServerfarm(){
		return this.Serverfarm;
	}

	public void setServerfarm(String Serverfarm){
		this.Serverfarm=Serverfarm;
	}

	public Integer getPort(){
		return this.Port;
	}

	/**
	 * Both setPort overloads accept a null literal, so setPort(null) is ambiguous and will not
	 * compile; cast to String or Integer to choose one. setType has the same pair.
	 */
	public void setPort(String Port){
		setPort(PojoUtil.strToInteger(Port));
	}

	public void setPort(Integer Port){
		this.Port=Port;
	}

	public Integer getType(){
		return this.Type;
	}

	public void setType(String Type){
		setType(PojoUtil.strToInteger(Type));
	}

	public void setType(Integer Type){
		this.Type=Type;
	}

	public Servicemodule getModule(){
		return this.Module;
	}

	public void setModule(Servicemodule Module){
		this.Module=Module;
	}
}
