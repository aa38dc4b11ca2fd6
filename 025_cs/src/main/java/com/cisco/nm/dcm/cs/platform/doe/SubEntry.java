/*
 * Pairs a wire-level Subscription record with the local CallBack that receives its events; every
 * accessor except cb reads directly from the wrapped record.
 */
package com.cisco.nm.dcm.cs.platform.doe;

    final class SubEntry {

		SubEntry(String id, String type, CallBack cb, String cbKey, Scope scope, String sid,
			long magic, long tstamp, String doe, String sdoe, Lease blease) {
			sub = new Subscription(id, type, cbKey, sid, magic, tstamp, doe, sdoe, blease);
			this.cb = cb;
		}

		String id() {return sub.id;}
		String type() {return sub.type;}
		CallBack cb() {return cb;}
		String cbKey() {return sub.cbKey;}
		String sid() {return sub.sid;}
		long magic() {return sub.magic;}
		long tstamp() {return sub.tstamp;}
		String doeName() {return sub.doe;}
		String sdoeName() {return sub.sdoe;}
		Lease lease() {return sub.blease;}

		boolean equals(SubEntry se) {return equals(se.sub);}
		/**
		 * Two subscriptions match only when magic, timestamp, type, id and sdoe all agree; cbKey,
		 * sid, doe and the lease are ignored.
		 */
		boolean equals(Subscription sub1) {
			Subscription sub0 = sub;
			return sub0.magic == sub1.magic && sub0.tstamp == sub1.tstamp 
				&& sub0.type.equals(sub1.type) && sub0.id.equals(sub1.id)
				&& sub0.sdoe.equals(sub1.sdoe);
		}

		final Subscription sub;
		private final CallBack cb;
	}
