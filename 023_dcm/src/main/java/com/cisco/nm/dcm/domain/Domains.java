/*
 * Serializable bean at the centre of the domain types. It holds Id, Name, Creator, an Organization
 * reference, and raw Sets of Domainformulas, Domainitems and Usergroups. Domainformulas and
 * Domainitems point back here through their Domainid fields, but nothing in these classes keeps
 * both sides in step.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

public class Domains implements Serializable { 

	private Long Id;
	private String Name;
	private String Creator;
	private Organization Orgid;
	private Set Domainformulas;
	private Set Domainitems;
	private Set Usergroups;


	/**
	 * Constructor for Domains class.
	 */
	public Domains(){
	}

	public Domains(Long Id){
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

	public String getName(){
		return this.Name;
	}

	public void setName(String Name){
		this.Name=Name;
	}

	public String getCreator(){
		return this.Creator;
	}

	public void setCreator(String Creator){
		this.Creator=Creator;
	}

	public Organization getOrgid(){
		return this.Orgid;
	}

	public void setOrgid(Organization Orgid){
		this.Orgid=Orgid;
	}

	public Set getDomainformulas(){
		return this.Domainformulas;
	}

	public void setDomainformulas(Set Domainformulas){
		this.Domainformulas=Domainformulas;
	}

	public Set getDomainitems(){
		return this.Domainitems;
	}

	public void setDomainitems(Set Domainitems){
		this.Domainitems=Domainitems;
	}

	/**
	 * Returns the stored Set, not a copy, so edits made by callers change this object. The other
	 * two Set getters behave the same way.
	 */
	public Set getUsergroups(){
		return this.Usergroups;
	}

	public void setUsergroups(Set Usergroups){
		this.Usergroups=Usergroups;
	}
}
