/*
 * Links one L7 HTTP inspection policy rule to its policy map, up to two class maps and up to two
 * inline matches, and holds sets of actions and inline matches. The generic hooks that take PojoIf
 * cast the argument to the HTTP inspection type and write the typed fields, and the matching
 * getters read those fields back. Only setPmid also updates the superclass, through
 * setPolicymapid.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

public class L7HttpInspectionPolicyrule extends Policyrule implements
		PojoIf, Serializable {

	// Fields
	private String Insertbefore;

	private String Policyruletype;

	private L7HttpInspectionInlinematch L7httpinspinlinematchid2;

	private L7HttpInspectionInlinematch L7httpinspinlinematchid;

	private L7HttpInspectionClassmap L7httpclassmapid2;

	private L7HttpInspectionPolicymap L7httpinsppolicymapid;

	private L7HttpInspectionClassmap L7httpclassmapid;

	/**
	 * A raw set that is stored and returned as given; changes made to the returned set affect this
	 * rule.
	 */
	private Set L7HttpInspectionActions;

	private Set L7HttpInspectionInlinematchs;

	/**
	 * The superclass is set before the second cast. A Policymap of another subclass therefore
	 * passes the first cast, is stored in the superclass, and then fails with ClassCastException
	 * at the second cast.
	 */
	public void setPmid(PojoIf pm) {
		super.setPolicymapid((Policymap) pm);
		setL7httpinsppolicymapid((L7HttpInspectionPolicymap) pm);
	}
	
	/**
	 * Writes only the typed field, which getClassmapid reads back; the superclass is not touched.
	 */
	public void setClassmapid(PojoIf cm) {
		setL7httpclassmapid((L7HttpInspectionClassmap) cm);
	}

	/**
	 * Returns the typed class map as a Classmap, or null if neither setClassmapid nor
	 * setL7httpclassmapid has run.
	 */
	public Classmap getClassmapid() {
		return getL7httpclassmapid();
	}
	
	public void setClassmapid2(PojoIf cm) {
		setL7httpclassmapid2((L7HttpInspectionClassmap) cm);
	}

	public Classmap getClassmapid2() {
		return getL7httpclassmapid2();
	}

	/**
	 * The match condition name accessors store and return an inline match object, not a string, in
	 * the same field that getL7httpinspinlinematchid reads.
	 */
	public void setMatchconditionname(PojoIf inlineMatch) {
		setL7httpinspinlinematchid((L7HttpInspectionInlinematch) inlineMatch);
	}

	public L7HttpInspectionInlinematch getMatchconditionname() {
		return getL7httpinspinlinematchid();
	}

	public void setMatchconditionname2(PojoIf inlineMatch) {
		setL7httpinspinlinematchid2((L7HttpInspectionInlinematch) inlineMatch);
	}

	public L7HttpInspectionInlinematch getMatchconditionname2() {
		return getL7httpinspinlinematchid2();
	}

	
	public String getInsertbefore() {
		return this.Insertbefore;
	}

	public void setInsertbefore(String Insertbefore) {
		this.Insertbefore = Insertbefore;
	}

	public String getPolicyruletype() {
		return this.Policyruletype;
	}

	public void setPolicyruletype(String Policyruletype) {
		this.Policyruletype = Policyruletype;
	}

	public L7HttpInspectionInlinematch getL7httpinspinlinematchid2() {
		return this.L7httpinspinlinematchid2;
	}

	public void setL7httpinspinlinematchid2(
			L7HttpInspectionInlinematch l7httpinspinlinematchid2) {
		this.L7httpinspinlinematchid2 = l7httpinspinlinematchid2;
	}

	public L7HttpInspectionInlinematch getL7httpinspinlinematchid() {
		return this.L7httpinspinlinematchid;
	}

	public void setL7httpinspinlinematchid(
			L7HttpInspectionInlinematch l7httpinspinlinematchid) {
		this.L7httpinspinlinematchid = l7httpinspinlinematchid;
	}

	public L7HttpInspectionClassmap getL7httpclassmapid2() {
		return this.L7httpclassmapid2;
	}

	public void setL7httpclassmapid2(L7HttpInspectionClassmap l7httpclassmapid2) {
		this.L7httpclassmapid2 = l7httpclassmapid2;
	}

	public L7HttpInspectionPolicymap getL7httpinsppolicymapid() {
		return this.L7httpinsppolicymapid;
	}

	public void setL7httpinsppolicymapid(
			L7HttpInspectionPolicymap l7httpinsppolicymapid) {
		this.L7httpinsppolicymapid = l7httpinsppolicymapid;
	}

	public L7HttpInspectionClassmap getL7httpclassmapid() {
		return this.L7httpclassmapid;
	}

	public void setL7httpclassmapid(L7HttpInspectionClassmap l7httpclassmapid) {
		this.L7httpclassmapid = l7httpclassmapid;
	}

	public Set getL7HttpInspectionActions() {
		return this.L7HttpInspectionActions;
	}

	public void setL7HttpInspectionActions(Set l7HttpInspectionActions) {
		this.L7HttpInspectionActions = l7HttpInspectionActions;
	}

	public Set getL7HttpInspectionInlinematchs() {
		return this.L7HttpInspectionInlinematchs;
	}

	public void setL7HttpInspectionInlinematchs(Set l7HttpInspectionInlinematchs) {
		this.L7HttpInspectionInlinematchs = l7HttpInspectionInlinematchs;
	}

}
