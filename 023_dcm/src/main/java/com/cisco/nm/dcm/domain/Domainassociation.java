/*
 * Serializable link that pairs one Usergroups with one Domains. It has no Id field and only the
 * implicit no-argument constructor.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

public class Domainassociation implements Serializable { 

	private Usergroups Usergroupid;
	private Domains Domainid;


	public Usergroups getUsergroupid(){
		return this.Usergroupid;
	}

	public void setUsergroupid(Usergroups Usergroupid){
		this.Usergroupid=Usergroupid;
	}

	public Domains getDomainid(){
		return this.Domainid;
	}

	public void setDomainid(Domains Domainid){
		this.Domainid=Domainid;
	}
}
