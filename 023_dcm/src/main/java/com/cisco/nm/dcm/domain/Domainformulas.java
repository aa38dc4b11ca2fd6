/*
 * Serializable bean with an Id, Formula and Type strings, Integer Exclude and Recursive values,
 * and a Domains reference. The String overloads of the two Integer setters parse the text through
 * PojoUtil.strToInteger and then store the result through the typed setter.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

public class Domainformulas implements Serializable { 

	private Long Id;
	private String Formula;
	private Integer Exclude;
	private String Type;
	private Integer Recursive;
	private Domains Domainid;


	/**
	 * Constructor for Domainformulas class.
	 */
	public Domainformulas(){
	}

	public Domainformulas(Long Id){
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

	public String getFormula(){
		return this.Formula;
	}

	public void setFormula(String Formula){
		this.Formula=Formula;
	}

	public Integer getExclude(){
		return this.Exclude;
	}

	/**
	 * Parses the text through PojoUtil.strToInteger before delegating, so any non-numeric input is
	 * handled by that helper.
	 */
	public void setExclude(String Exclude){
		setExclude(PojoUtil.strToInteger(Exclude));
	}

	public void setExclude(Integer Exclude){
		this.Exclude=Exclude;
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

	/**
	 * Unlike Domainitems, which maps the text "true" to 1 itself, this overload passes the text to
	 * PojoUtil.strToInteger. Passing "true" here therefore depends on that helper rather than on a
	 * fixed mapping.
	 */
	public void setRecursive(String Recursive){
		setRecursive(PojoUtil.strToInteger(Recursive));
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
