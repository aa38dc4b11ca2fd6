/*
 * Holds the state of one redundancy group across a primary and a peer context: configured and
 * current priority for each side, each side's group state and preempt flag, the two context ids,
 * the last state change time, autosync flags, and counts of tracked interfaces, hosts and HSRP
 * entries. The constructor fixes the group number and seeds the two current priorities and the
 * change time; everything else is set through plain setters. getNumTrack is the only derived value
 * and sums the three tracked counts. The class is Serializable with a pinned serialVersionUID.
 */
package com.cisco.nm.dcm.app.appbase.beans;

import java.io.Serializable;
import java.util.Date;

public class VssTandemVrBean implements Serializable {

	private static final long serialVersionUID = -5486068928153994282L;

	/**
	 * Values for primaryState and peerState. GROUP_NO_CHANNEL is 0, the same value an unset int
	 * field holds, so a new bean reads as having no channel on both sides.
	 */
	public static final int GROUP_NO_CHANNEL = 0;

	public static final int GROUP_NONE = 1;

	public static final int GROUP_INIT = 2;

	public static final int GROUP_ELECT = 3;

	public static final int GROUP_ACTIVE = 4;

	/**
	 * The four standby states occupy 5 through 8, so a test for 5 to 8 covers every standby
	 * variant.
	 */
	public static final int GROUP_STANDBY_COLD = 5;

	public static final int GROUP_STANDBY_CONFIG = 6;

	public static final int GROUP_STANDBY_BULK = 7;

	public static final int GROUP_STANDBY_HOT = 8;

	/**
	 * Fixed at construction; there is no setter.
	 */
	private int groupNumber;

	/**
	 * Configured priorities are kept apart from the current ones. Only the current ones come from
	 * the constructor, so these start at 0.
	 */
	private int primaryPriority;

	private int currentPrimaryPriority;

	private int peerPriority;

	private int currentPeerPriority;

	private int peerState;

	private boolean peerPreempt;

	private int primaryState;

	private boolean primaryPreempt;

	private boolean enabled;

	private String contextId;
	
	private String peerContextId;

	/**
	 * The constructor and setter keep the caller's Date object and the getter returns that same
	 * object, so later changes to it show through here.
	 */
	private Date lastStateChange;

	private boolean autosyncRun;

	private boolean autosyncStart;

	private int numTrackInterfaces;

	private int numTrackHosts;

	private int numTrackHSRP;

	/**
	 * Arguments come in the order group number, current primary priority, current peer priority,
	 * then last change time; states start at 0 and all flags start false.
	 */
	public VssTandemVrBean(int groupNumber, int currentprimaryPriority,
			int currentPeerPriority, Date lastStateChange) {

		this.groupNumber = groupNumber;
		this.currentPrimaryPriority = currentprimaryPriority;
		this.currentPeerPriority = currentPeerPriority;
		this.lastStateChange = lastStateChange;
	}

	public boolean isPeerPreempt() {

		return peerPreempt;
	}

	public void setPeerPreempt(boolean peerPreempt) {

		this.peerPreempt = peerPreempt;
	}

	public int getPeerState() {

		return peerState;
	}

	public void setPeerState(int peerState) {

		this.peerState = peerState;
	}

	public boolean isPrimaryPreempt() {

		return primaryPreempt;
	}

	public void setPrimaryPreempt(boolean primaryPreempt) {

		this.primaryPreempt = primaryPreempt;
	}

	public int getPrimaryState() {

		return primaryState;
	}

	public void setPrimaryState(int primaryState) {

		this.primaryState = primaryState;
	}

	public String getContextId() {

		return contextId;
	}

	public void setContextId(String contextId) {

		this.contextId = contextId;
	}
	
	public String getPeerContextId() {

		return peerContextId;
	}

	/**
	 * The parameter is named contextId, but it sets peerContextId.
	 */
	public void setPeerContextId(String contextId) {

		this.peerContextId = contextId;
	}

	public boolean isEnabled() {

		return enabled;
	}

	public void setEnabled(boolean enabled) {

		this.enabled = enabled;
	}

	public int getGroupNumber() {

		return groupNumber;
	}

	public int getPeerPriority() {

		return peerPriority;
	}

	public void setPeerPriority(int peerPriority) {

		this.peerPriority = peerPriority;
	}

	public int getPrimaryPriority() {

		return primaryPriority;
	}

	public void setPrimaryPriority(int primaryPriority) {

		this.primaryPriority = primaryPriority;
	}

	public Date getLastStateChange() {

		return lastStateChange;
	}

	public void setLastStateChange(Date lastStateChange) {

		this.lastStateChange = lastStateChange;
	}

	public boolean isAutosyncRun() {

		return autosyncRun;
	}

	public void setAutosyncRun(boolean autosyncRun) {

		this.autosyncRun = autosyncRun;
	}

	public boolean isAutosyncStart() {

		return autosyncStart;
	}

	public void setAutosyncStart(boolean autosyncStart) {

		this.autosyncStart = autosyncStart;
	}

	public int getCurrentPeerPriority() {

		return currentPeerPriority;
	}

	public int getCurrentPrimaryPriority() {

		return currentPrimaryPriority;
	}

	public void setCurrentPeerPriority(int currentPeerPriority) {

		this.currentPeerPriority = currentPeerPriority;
	}

	public void setCurrentPrimaryPriority(int currentPrimaryPriority) {

		this.currentPrimaryPriority = currentPrimaryPriority;
	}

	public int getNumTrackHosts() {

		return numTrackHosts;
	}

	public void setNumTrackHosts(int numTrackHosts) {

		this.numTrackHosts = numTrackHosts;
	}

	public int getNumTrackHSRP() {

		return numTrackHSRP;
	}

	public void setNumTrackHSRP(int numTrackHSRP) {

		this.numTrackHSRP = numTrackHSRP;
	}

	public int getNumTrackInterfaces() {

		return numTrackInterfaces;
	}

	public void setNumTrackInterfaces(int numTrackInterfaces) {

		this.numTrackInterfaces = numTrackInterfaces;
	}

	/**
	 * Computed on each call from the three counts, so it always follows the setters; for example,
	 * 2 hosts, 1 HSRP entry and 3 interfaces give 6.
	 */
	public int getNumTrack() {

		return getNumTrackHosts() + getNumTrackHSRP()
				+ getNumTrackInterfaces();
	}
}
