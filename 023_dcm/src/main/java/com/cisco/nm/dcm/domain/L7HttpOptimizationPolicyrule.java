/*
 * Holds one rule of an HTTP optimization policy map as a mutable bean extending Policyrule: the
 * parent map, up to two class maps, up to two inline match conditions, a rule type, an
 * insert-before marker, and Sets of inline matches and actions. The PojoIf-typed methods (setPmid,
 * setClassmapid, setMatchconditionname and their 2 variants) cast their argument to the concrete
 * type and forward to the typed setters, so code holding only PojoIf references can wire a rule to
 * its parents. Each slot is one field reached through two accessor pairs, so the generic and typed
 * names always read the same value.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

public class L7HttpOptimizationPolicyrule extends Policyrule
                                 implements PojoIf, Serializable {

        /**
         * Stores the map twice: as the Policyrule parent in the superclass and as the typed
         * Optimizationpolicymapid here. The superclass assignment runs first, so an argument that
         * is a Policymap but not an L7HttpOptimizationPolicymap throws ClassCastException after
         * the superclass field has already changed. A null argument passes both casts and clears
         * both fields.
         */
        public void setPmid(PojoIf pm) {
                super.setPolicymapid((Policymap)pm);
		this.setOptimizationpolicymapid((L7HttpOptimizationPolicymap)pm);
        }

	/**
	 * The cast throws ClassCastException for any class map other than
	 * L7ServerLoadBalancingClassmap; the getter below returns the same field widened to Classmap.
	 */
	public void setClassmapid(PojoIf cm) {
        	this.setL7classmapid((L7ServerLoadBalancingClassmap)cm);
	}

    	public Classmap getClassmapid() {
        	return getL7classmapid();
    	}

    	public void setClassmapid2(PojoIf cm) {
        	this.setL7classmapid2((L7ServerLoadBalancingClassmap)cm);
    	}

    	public Classmap getClassmapid2() {
        	return getL7classmapid2();
    	}

    	/**
    	 * The match-condition slots use the L7slbinlinematchid field names but hold
    	 * L7HttpOptimizationInlinematch values; the second slot is independent of the first, and
    	 * either may stay null.
    	 */
    	public void setMatchconditionname(PojoIf inlineMatch) {
        	this.setL7slbinlinematchid((L7HttpOptimizationInlinematch)inlineMatch);
    	}

    	public L7HttpOptimizationInlinematch getMatchconditionname() {
        	return getL7slbinlinematchid();
    	}

    	public void setMatchconditionname2(PojoIf inlineMatch) {
        	this.setL7slbinlinematchid2((L7HttpOptimizationInlinematch)inlineMatch);
    	}

    	public L7HttpOptimizationInlinematch getMatchconditionname2() {
        	return getL7slbinlinematchid2();
    	}

    	private String Insertbefore;
    	private String Policyruletype;
	
    	public String getInsertbefore() {
        	return Insertbefore;
    	}
    	public void setInsertbefore(String Insertbefore) {
        	this.Insertbefore = Insertbefore;
    	}

    	public String getPolicyruletype() {
        	return Policyruletype;
    	}
    	public void setPolicyruletype(String Policyruletype) {
        	this.Policyruletype = Policyruletype;
    	}

    	private L7HttpOptimizationInlinematch L7slbinlinematchid2;
    	public L7HttpOptimizationInlinematch getL7slbinlinematchid2() {
        	return this.L7slbinlinematchid2;
    	}

    	public void setL7slbinlinematchid2(L7HttpOptimizationInlinematch L7slbinlinematchid2) {
        	this.L7slbinlinematchid2 = L7slbinlinematchid2;
    	}
	
    	private L7ServerLoadBalancingClassmap L7classmapid;  
    	public L7ServerLoadBalancingClassmap getL7classmapid() {
        	return this.L7classmapid;
    	}
    	public void setL7classmapid(L7ServerLoadBalancingClassmap L7classmapid) {
        	this.L7classmapid = L7classmapid;
    	}

	private L7HttpOptimizationPolicymap Optimizationpolicymapid;

    	public L7HttpOptimizationPolicymap getOptimizationpolicymapid() {
        	return this.Optimizationpolicymapid;
    	}
    	public void setOptimizationpolicymapid(L7HttpOptimizationPolicymap Optimizationpolicymapid) {
        	this.Optimizationpolicymapid = Optimizationpolicymapid;
    	}

	private L7ServerLoadBalancingClassmap L7classmapid2;
    	public L7ServerLoadBalancingClassmap getL7classmapid2() {
        	return this.L7classmapid2;
    	}

    	public void setL7classmapid2(L7ServerLoadBalancingClassmap L7classmapid2) {
        	this.L7classmapid2 = L7classmapid2;
    	}

	private L7HttpOptimizationInlinematch L7slbinlinematchid;
	public L7HttpOptimizationInlinematch getL7slbinlinematchid() {
        	return this.L7slbinlinematchid;
    	}

    	public void setL7slbinlinematchid(L7HttpOptimizationInlinematch L7slbinlinematchid) {
        	this.L7slbinlinematchid = L7slbinlinematchid;
    	}

    	/**
    	 * Raw, untyped Set stored by reference; nothing here checks its element type or copies it.
    	 */
    	private java.util.Set L7HttpOptimizationInlinematchs;
    	public java.util.Set getL7HttpOptimizationInlinematchs() {
        	return this.L7HttpOptimizationInlinematchs;
    	}
    	public void setL7HttpOptimizationInlinematchs(java.util.Set L7HttpOptimizationInlinematchs) {
        	this.L7HttpOptimizationInlinematchs = L7HttpOptimizationInlinematchs;
    	}

    	private java.util.Set L7HttpOptimizationActions;
	
	public java.util.Set getL7HttpOptimizationActions() {
        	return this.L7HttpOptimizationActions;
    	}

    	public void setL7HttpOptimizationActions(java.util.Set L7HttpOptimizationActions) {
        	this.L7HttpOptimizationActions = L7HttpOptimizationActions;
    	}
}
