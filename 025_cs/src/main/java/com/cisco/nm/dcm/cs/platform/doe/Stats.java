/*
 * Keeps nine int activity counters (total, local and remote publishes, receives, dispatches,
 * getDOE calls, subscribes, unsubscribes and active subscriptions) under the object's monitor.
 * Each counter has a public reader, a public zero method that returns the old value and then
 * resets it, and a package-private delta method that adds a signed amount. Code in the package
 * records events through the delta methods, while outside code can only read the counters or drain
 * them.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import java.io.Serializable;

class Stats implements Serializable {

	public synchronized int publishCount() {return publishCount;}
	/**
	 * The read and the reset happen under one lock, so an increment from deltaPublishCount lands
	 * either in the returned value or in the next period and is never lost between them; every
	 * zero method below works the same way.
	 */
	public synchronized int zeroPublishCount() {int cnt = publishCount; publishCount = 0; return cnt;}
	synchronized void deltaPublishCount(int cnt) {publishCount += cnt;}

	public synchronized int localPublishCount() {return localPublishCount;}
	public synchronized int zeroLocalPublishCount() {int cnt = localPublishCount; localPublishCount = 0; return cnt;}
	synchronized void deltaLocalPublishCount(int cnt) {localPublishCount += cnt;}

	public synchronized int remotePublishCount() {return remotePublishCount;}
	public synchronized int zeroRemotePublishCount() {int cnt = remotePublishCount; remotePublishCount = 0; return cnt;}
	synchronized void deltaRemotePublishCount(int cnt) {remotePublishCount += cnt;}

	public synchronized int receiveCount() {return receiveCount;}
	public synchronized int zeroReceiveCount() {int cnt = receiveCount; receiveCount = 0; return cnt;}
	synchronized void deltaReceiveCount(int cnt) {receiveCount += cnt;}

	public synchronized int dispatchCount() {return dispatchCount;}
	public synchronized int zeroDispatchCount() {int cnt = dispatchCount; dispatchCount = 0; return cnt;}
	synchronized void deltaDispatchCount(int cnt) {dispatchCount += cnt;}

	public synchronized int getDOECount() {return getDOECount;}
	public synchronized int zerogetDOECount() {int cnt = getDOECount; getDOECount = 0; return cnt;}
	synchronized void deltaGetDOECount(int cnt) {getDOECount += cnt;}

	public synchronized int subscribeCount() {return subscribeCount;}
	public synchronized int zeroSubscribeCount() {int cnt = subscribeCount; subscribeCount = 0; return cnt;}
	synchronized void deltaSubscribeCount(int cnt) {subscribeCount += cnt;}

	public synchronized int unsubscribeCount() {return unsubscribeCount;}
	public synchronized int zeroUnsubscribeCount() {int cnt = unsubscribeCount; unsubscribeCount = 0; return cnt;}
	synchronized void deltaUnsubscribeCount(int cnt) {unsubscribeCount += cnt;}

	public synchronized int activeSubscribeCount() {return activeSubscribeCount;}
	public synchronized int zeroActiveSubscribeCount() {int cnt = activeSubscribeCount; activeSubscribeCount = 0; return cnt;}
	/**
	 * The delta may be negative and is added exactly as given, with no floor at zero.
	 */
	synchronized void deltaActiveSubscribeCount(int cnt) {activeSubscribeCount += cnt;}

	/**
	 * Clears every counter under a single lock, so no reader sees some counters cleared and others
	 * not; unlike the single zero methods, it returns nothing.
	 */
	synchronized void zeroAllCounts() {
		receiveCount = 0;
		publishCount = 0;
		localPublishCount = 0;
		remotePublishCount = 0; 
		dispatchCount = 0;
		subscribeCount = 0; 
		activeSubscribeCount = 0;
		unsubscribeCount = 0; 
		getDOECount = 0;
	}

	private String name;
	private int receiveCount = 0;
	private int publishCount = 0;
	private int localPublishCount = 0;
	private int remotePublishCount = 0;
	private int dispatchCount = 0;
	private int subscribeCount = 0;
	private int activeSubscribeCount = 0;
	private int unsubscribeCount  = 0;
	private int getDOECount = 0;
}
