/*
 * Holds one record with a name, a description, two integer numbers, a Servicemodule reference, a
 * Resourceclass reference and many raw Set collections of related objects. Each value has a plain
 * getter and setter. It extends Basene and implements PojoIf and Serializable: getDescription,
 * setDescription and getNaturalKey are overrides, and the natural key is just Vcname. No accessor
 * validates, copies or initialises anything, so an unset Set stays null and callers share whatever
 * collection they pass in. The two integer fields also accept text through overloads that convert
 * with PojoUtil before storing.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

/**
 * Java serialization walks every reachable field. Serializing an instance therefore needs the
 * Servicemodule, the Resourceclass and every element of every Set to be serializable at runtime,
 * or writeObject throws NotSerializableException.
 */
public class Virtualcontext extends Basene implements PojoIf, Serializable {

	/**
	 * This value is what getNaturalKey returns, so two instances with the same Vcname report the
	 * same key.
	 */
	private String Vcname;
	/**
	 * The field holds a whole Servicemodule object, not a number, even though its name ends in
	 * "id".
	 */
	private Servicemodule Bladeid;
	private String Description;
	private Integer Configseqno;
	private Integer Contextid;
	/**
	 * Like Bladeid, this holds an object reference, here a Resourceclass, rather than a numeric
	 * id.
	 */
	private Resourceclass Resourceid;
	/**
	 * Every Set field from here down is a raw type, so the compiler checks no element types; code
	 * that reads elements must cast them and can fail with ClassCastException if mixed types were
	 * added.
	 */
	private Set Vcvlans;
	private Set Ipdhcps;
	private Set Objectgroups;
	private Set Ftgroups;
	private Set Ftautosyncs;
	private Set Ftpeers;
	private Set Ftinterfaces;
	private Set Fttrackinterfaces;
	private Set Fttrackhsrps;
	private Set Fttrackhosts;
	private Set Genericparametermaps;
	private Set H323parametermaps;
	private Set Parametermaps;
	private Set Sipparametermaps;
	private Set Sslparametermaps;
	private Set Sslauthgroupparams;
	private Set Sslchaingroupparams;
	private Set Sslcrl;
	private Set Sslcertificatelists;
	private Set Sslcsrparams;
	private Set Sslproxyservices;
	private Set Sslkeylists;
	private Set Optimizations;
	private Set Policymaps;
	private Set Classmaps;
	private Set Accesslists;
	private Set Globalrealservers;
	private Set Serverfarms;
	private Set Globalservicepolicies;
	private Set Stickies;
	private Set Probes;
	private Set Scimusers;
	private Set Scimdomains;
	private Set Scimroles;
	private Set Scimphysicalinterfaces;
	private Set Scimportchannelinterfaces;
	private Set Scimmanagementinterfaces;
	private Set Trinityvlans;
	private Set Trinitybvis;
	private Set Staticvlans;
	private Set Syslogs;
	private Set Snmpsettings;
	private Set Actionlists;
	private Set Actionlisthttps;
	private Set Rtspparametermaps;
	private Set Skinnyparametermaps;

	/**
	 * Leaves every field null, including each Set, so code that iterates a collection must check
	 * for null or set it first.
	 */
	public Virtualcontext() {
	}

	public Set getAccesslists() {
		return Accesslists;
	}

	/**
	 * Stores the caller's Set reference itself, not a copy, so later changes made through either
	 * reference are seen by both; the same holds for every Set setter below.
	 */
	public void setAccesslists(Set Accesslists) {
		this.Accesslists = Accesslists;
	}

	public Set getActionlisthttps() {
		return Actionlisthttps;
	}

	public void setActionlisthttps(Set Actionlisthttps) {
		this.Actionlisthttps = Actionlisthttps;
	}

	public Set getActionlists() {
		return Actionlists;
	}

	public void setActionlists(Set Actionlists) {
		this.Actionlists = Actionlists;
	}

	public Servicemodule getBladeid() {
		return this.Bladeid;
	}

	public void setBladeid(Servicemodule Bladeid) {
		this.Bladeid = Bladeid;
	}

	public Set getClassmaps() {
		return Classmaps;
	}

	public void setClassmaps(Set Classmaps) {
		this.Classmaps = Classmaps;
	}

	/**
	 * Returns an Integer, so the value may be null if never set, and unboxing it to int would then
	 * throw NullPointerException.
	 */
	public Integer getConfigseqno() {
		return this.Configseqno;
	}

	public void setConfigseqno(Integer Configseqno) {
		this.Configseqno = Configseqno;
	}

	/**
	 * Overloads the Integer setter, converts the text with PojoUtil.strToInteger and passes the
	 * result on, so both paths end in the same field. Because both overloads accept a reference, a
	 * bare literal null argument is ambiguous at compile time and must be cast to String or
	 * Integer.
	 */
	public void setConfigseqno(String Configseqno) {
		setConfigseqno(PojoUtil.strToInteger(Configseqno));
	}

	public Integer getContextid() {
		return this.Contextid;
	}

	public void setContextid(Integer Contextid) {
		this.Contextid = Contextid;
	}

	/**
	 * Same pattern as the text form of setConfigseqno: the text is converted by
	 * PojoUtil.strToInteger and stored through the Integer overload, and a bare null argument
	 * needs a cast.
	 */
	public void setContextid(String Contextid) {
		setContextid(PojoUtil.strToInteger(Contextid));
	}

	/**
	 * The value is kept in this class's own Description field, not in the supertype.
	 */
	@Override
	public String getDescription() {
		return this.Description;
	}

	@Override
	public void setDescription(String Description) {
		this.Description = Description;
	}

	public Set getFtautosyncs() {
		return Ftautosyncs;
	}

	public void setFtautosyncs(Set Ftautosyncs) {
		this.Ftautosyncs = Ftautosyncs;
	}

	public Set getFtgroups() {
		return Ftgroups;
	}

	public void setFtgroups(Set Ftgroups) {
		this.Ftgroups = Ftgroups;
	}

	public Set getFtinterfaces() {
		return Ftinterfaces;
	}

	public void setFtinterfaces(Set Ftinterfaces) {
		this.Ftinterfaces = Ftinterfaces;
	}

	public Set getFtpeers() {
		return Ftpeers;
	}

	public void setFtpeers(Set Ftpeers) {
		this.Ftpeers = Ftpeers;
	}

	public Set getFttrackhosts() {
		return Fttrackhosts;
	}

	public void setFttrackhosts(Set Fttrackhosts) {
		this.Fttrackhosts = Fttrackhosts;
	}

	public Set getFttrackhsrps() {
		return Fttrackhsrps;
	}

	public void setFttrackhsrps(Set Fttrackhsrps) {
		this.Fttrackhsrps = Fttrackhsrps;
	}

	public Set getFttrackinterfaces() {
		return Fttrackinterfaces;
	}

	public void setFttrackinterfaces(Set Fttrackinterfaces) {
		this.Fttrackinterfaces = Fttrackinterfaces;
	}

	public Set getGenericparametermaps() {
		return Genericparametermaps;
	}

	public void setGenericparametermaps(Set Genericparametermaps) {
		this.Genericparametermaps = Genericparametermaps;
	}

	public Set getGlobalrealservers() {
		return Globalrealservers;
	}

	public void setGlobalrealservers(Set Globalrealservers) {
		this.Globalrealservers = Globalrealservers;
	}

	public Set getGlobalservicepolicies() {
		return Globalservicepolicies;
	}

	public void setGlobalservicepolicies(Set Globalservicepolicies) {
		this.Globalservicepolicies = Globalservicepolicies;
	}

	public Set getH323parametermaps() {
		return H323parametermaps;
	}

	public void setH323parametermaps(Set H323parametermaps) {
		this.H323parametermaps = H323parametermaps;
	}

	public Set getIpdhcps() {
		return this.Ipdhcps;
	}

	public void setIpdhcps(Set Ipdhcps) {
		this.Ipdhcps = Ipdhcps;
	}

	/**
	 * Derives the key from getVcname on each call, so it is null until setVcname runs and follows
	 * any later rename.
	 */
	@Override
	public String getNaturalKey() {
		return getVcname();
	}

	public Set getObjectgroups() {
		return this.Objectgroups;
	}

	public void setObjectgroups(Set Objectgroups) {
		this.Objectgroups = Objectgroups;
	}

	public Set getOptimizations() {
		return Optimizations;
	}

	public void setOptimizations(Set Optimizations) {
		this.Optimizations = Optimizations;
	}

	public Set getParametermaps() {
		return Parametermaps;
	}

	public void setParametermaps(Set Parametermaps) {
		this.Parametermaps = Parametermaps;
	}

	public Set getPolicymaps() {
		return Policymaps;
	}

	public void setPolicymaps(Set Policymaps) {
		this.Policymaps = Policymaps;
	}

	public Set getProbes() {
		return Probes;
	}

	public void setProbes(Set Probes) {
		this.Probes = Probes;
	}

	/**
	 * Returns the same Resourceclass object that was set, so changes made to it are visible to
	 * every holder of the reference.
	 */
	public Resourceclass getResourceid() {
		return this.Resourceid;
	}

	public void setResourceid(Resourceclass Resourceid) {
		this.Resourceid = Resourceid;
	}

	public Set getRtspparametermaps() {
		return Rtspparametermaps;
	}

	public void setRtspparametermaps(Set Rtspparametermaps) {
		this.Rtspparametermaps = Rtspparametermaps;
	}

	public Set getScimdomains() {
		return Scimdomains;
	}

	public void setScimdomains(Set Scimdomains) {
		this.Scimdomains = Scimdomains;
	}

	public Set getScimmanagementinterfaces() {
		return Scimmanagementinterfaces;
	}

	public void setScimmanagementinterfaces(Set Scimmanagementinterfaces) {
		this.Scimmanagementinterfaces = Scimmanagementinterfaces;
	}

	public Set getScimphysicalinterfaces() {
		return Scimphysicalinterfaces;
	}

	public void setScimphysicalinterfaces(Set Scimphysicalinterfaces) {
		this.Scimphysicalinterfaces = Scimphysicalinterfaces;
	}

	public Set getScimportchannelinterfaces() {
		return Scimportchannelinterfaces;
	}

	public void setScimportchannelinterfaces(Set Scimportchannelinterfaces) {
		this.Scimportchannelinterfaces = Scimportchannelinterfaces;
	}

	public Set getScimroles() {
		return Scimroles;
	}

	public void setScimroles(Set Scimroles) {
		this.Scimroles = Scimroles;
	}

	public Set getScimusers() {
		return Scimusers;
	}

	public void setScimusers(Set Scimusers) {
		this.Scimusers = Scimusers;
	}

	public Set getServerfarms() {
		return Serverfarms;
	}

	public void setServerfarms(Set Serverfarms) {
		this.Serverfarms = Serverfarms;
	}

	public Set getSipparametermaps() {
		return Sipparametermaps;
	}

	public void setSipparametermaps(Set Sipparametermaps) {
		this.Sipparametermaps = Sipparametermaps;
	}

	public Set getSkinnyparametermaps() {
		return Skinnyparametermaps;
	}

	public void setSkinnyparametermaps(Set Skinnyparametermaps) {
		this.Skinnyparametermaps = Skinnyparametermaps;
	}

	public Set getSnmpsettings() {
		return Snmpsettings;
	}

	public void setSnmpsettings(Set Snmpsettings) {
		this.Snmpsettings = Snmpsettings;
	}

	public Set getSslauthgroupparams() {
		return Sslauthgroupparams;
	}

	public void setSslauthgroupparams(Set Sslauthgroupparams) {
		this.Sslauthgroupparams = Sslauthgroupparams;
	}

	public Set getSslcertificatelists() {
		return Sslcertificatelists;
	}

	public void setSslcertificatelists(Set Sslcertificatelists) {
		this.Sslcertificatelists = Sslcertificatelists;
	}

	public Set getSslchaingroupparams() {
		return Sslchaingroupparams;
	}

	public void setSslchaingroupparams(Set Sslchaingroupparams) {
		this.Sslchaingroupparams = Sslchaingroupparams;
	}

	/**
	 * Unlike its singular name suggests, this is a Set like its neighbours and follows the same
	 * raw-type and shared-reference rules.
	 */
	public Set getSslcrl() {
		return Sslcrl;
	}

	public void setSslcrl(Set Sslcrl) {
		this.Sslcrl = Sslcrl;
	}

	public Set getSslcsrparams() {
		return Sslcsrparams;
	}

	public void setSslcsrparams(Set Sslcsrparams) {
		this.Sslcsrparams = Sslcsrparams;
	}

	public Set getSslkeylists() {
		return Sslkeylists;
	}

	public void setSslkeylists(Set Sslkeylists) {
		this.Sslkeylists = Sslkeylists;
	}

	public Set getSslparametermaps() {
		return Sslparametermaps;
	}

	public void setSslparametermaps(Set Sslparametermaps) {
		this.Sslparametermaps = Sslparametermaps;
	}

	public Set getSslproxyservices() {
		return Sslproxyservices;
	}

	public void setSslproxyservices(Set Sslproxyservices) {
		this.Sslproxyservices = Sslproxyservices;
	}

	public Set getStaticvlans() {
		return Staticvlans;
	}

	public void setStaticvlans(Set Staticvlans) {
		this.Staticvlans = Staticvlans;
	}

	public Set getStickies() {
		return Stickies;
	}

	public void setStickies(Set Stickies) {
		this.Stickies = Stickies;
	}

	public Set getSyslogs() {
		return Syslogs;
	}

	public void setSyslogs(Set Syslogs) {
		this.Syslogs = Syslogs;
	}

	public Set getTrinitybvis() {
		return Trinitybvis;
	}

	public void setTrinitybvis(Set Trinitybvis) {
		this.Trinitybvis = Trinitybvis;
	}

	public Set getTrinityvlans() {
		return Trinityvlans;
	}

	public void setTrinityvlans(Set Trinityvlans) {
		this.Trinityvlans = Trinityvlans;
	}

	public String getVcname() {
		return this.Vcname;
	}

	/**
	 * Renaming also changes getNaturalKey's result, because that key is read from this field each
	 * time.
	 */
	public void setVcname(String Vcname) {
		this.Vcname = Vcname;
	}

	public Set getVcvlans() {
		return this.Vcvlans;
	}

	/**
	 * Replaces the whole collection reference; any Set obtained earlier from getVcvlans keeps
	 * pointing at the old collection.
	 */
	public void setVcvlans(Set Vcvlans) {
		this.Vcvlans = Vcvlans;
	}

}
