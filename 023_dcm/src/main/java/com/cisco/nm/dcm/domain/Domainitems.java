/*
 * Serializable bean with an Id, Itemkey, Type, an Integer Recursive value and a Domains reference.
 * Its String setter for Recursive converts the text itself instead of calling PojoUtil.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

public class Domainitems implements Serializable { 

	private Long Id;
	private String Itemkey;
	private String Type;
	private Integer Recursive;
	private Domains Domainid;


	/**
	 * Constructor for Domainitems class.
	 */
	public Domainitems(){
	}

	public Domainitems(Long Id){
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

	public String getItemkey(){
		return this.Itemkey;
	}

	public void setItemkey(String Itemkey){
		this.Itemkey=Itemkey;
	}

	public String getType(){
		return this.Type;
	}

	public void setType(String Type){
		this.Type=Type;
	}

	public Integer getRecursive(){
		return this.Recursive;
	}

	public void setRecursive(String Recursive){
		// The match is exact and case-sensitive: "true" gives 1, while "TRUE", "1", null or any
		// other text gives 0. As a result, the String form never stores null.
		Integer i=("true".equals(Recursive))?new Integer(1):new Integer(0);
		setRecursive(i);
	}

	public void setRecursive(Integer Recursive){
		this.Recursive=Recursive;
	}

	public Domains getDomainid(){
		return this.Domainid;
	}

	public void setDomainid(Domains Domainid){
		this.Domainid=Domainid;
	}
}
