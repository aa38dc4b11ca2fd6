/*
 * A Policyrule subtype that ties one rule to its FTP inspection policy map, class map and inline
 * match, and also holds sets of inline matches and actions. The PojoIf-typed setters let generic
 * code wire these links by casting to the concrete types. setPmid writes the map to both the
 * inherited policy map field and the local one, so either getter returns the same object.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

public class L7FtpInspectionPolicyrule extends Policyrule implements PojoIf,
		Serializable {

	private String Policyruletype;

	private L7FtpInspectionPolicymap L7ftpinsppolicymapid;

	private L7FtpInspectionInlinematch L7ftpinspinlinematchid;

	private L7FtpInspectionClassmap L7ftpinspclassmapid;

	private Set L7FtpInspectionInlinematchs;

	private Set L7FtpInspectionActions;

	public L7FtpInspectionPolicyrule() {
	}

	/**
	 * A null argument passes both casts and clears both fields. Any other argument that is not an
	 * L7FtpInspectionPolicymap ends in a ClassCastException.
	 */
	public void setPmid(PojoIf pm) {
		super.setPolicymapid((Policymap) pm);
		this.setL7ftpinsppolicymapid((L7FtpInspectionPolicymap) pm);
	}

	/**
	 * Unlike setPmid, this sets only the local class map field and leaves nothing on the
	 * Policyrule side. getClassmapid reads back this same local field.
	 */
	public void setClassmapid(PojoIf cm) {
		this.setL7ftpinspclassmapid((L7FtpInspectionClassmap) cm);
	}

	/**
	 * Returns the classmap id, if set
	 * 
	 * @return the classmap, or <code>null</code> if classmap is not set
	 */
	public Classmap getClassmapid() {
		return this.getL7ftpinspclassmapid();
	}

	/**
	 * Writes the field that both getMatchconditionname and getL7ftpinspinlinematchid return, so
	 * the two getters are interchangeable. An argument of any other PojoIf type throws
	 * ClassCastException.
	 */
	public void setMatchconditionname(PojoIf inlineMatch) {
		this.setL7ftpinspinlinematchid((L7FtpInspectionInlinematch) inlineMatch);
	}

	public L7FtpInspectionInlinematch getMatchconditionname() {
		return this.getL7ftpinspinlinematchid();
	}

	public String getPolicyruletype() {
		return this.Policyruletype;
	}

	public void setPolicyruletype(String Policyruletype) {
		this.Policyruletype = Policyruletype;
	}

	public L7FtpInspectionPolicymap getL7ftpinsppolicymapid() {
		return this.L7ftpinsppolicymapid;
	}

	public void setL7ftpinsppolicymapid(
			L7FtpInspectionPolicymap L7ftpinsppolicymapid) {
		this.L7ftpinsppolicymapid = L7ftpinsppolicymapid;
	}

	public L7FtpInspectionInlinematch getL7ftpinspinlinematchid() {
		return this.L7ftpinspinlinematchid;
	}

	public void setL7ftpinspinlinematchid(
			L7FtpInspectionInlinematch L7ftpinspinlinematchid) {
		this.L7ftpinspinlinematchid = L7ftpinspinlinematchid;
	}

	public L7FtpInspectionClassmap getL7ftpinspclassmapid() {
		return this.L7ftpinspclassmapid;
	}

	public void setL7ftpinspclassmapid(
			L7FtpInspectionClassmap L7ftpinspclassmapid) {
		this.L7ftpinspclassmapid = L7ftpinspclassmapid;
	}

	public Set getL7FtpInspectionInlinematchs() {
		return this.L7FtpInspectionInlinematchs;
	}

	public void setL7FtpInspectionInlinematchs(Set L7FtpInspectionInlinematchs) {
		this.L7FtpInspectionInlinematchs = L7FtpInspectionInlinematchs;
	}

	public Set getL7FtpInspectionActions() {
		return this.L7FtpInspectionActions;
	}

	public void setL7FtpInspectionActions(Set L7FtpInspectionActions) {
		this.L7FtpInspectionActions = L7FtpInspectionActions;
	}
}
