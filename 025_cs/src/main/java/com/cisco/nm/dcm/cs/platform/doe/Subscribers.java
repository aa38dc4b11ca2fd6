/*
 * Holds this process's live subscriptions as SubEntry objects grouped by event type, all guarded
 * by the object's monitor. add stamps each new entry with a per-instance counter value as magic
 * and the current time as tstamp, then returns the wire Subscription. remove, contains and get
 * later find entries by matching those stamps together with type, id and sdoe.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class Subscribers {

	synchronized Subscription add(String id, String eventType, Scope scope,
			CallBack cb, String cbKey, String sid, String doeName, String sdoeName, Lease blease) {
		List list = (List)subMap.get(eventType);
		if (list == null) {
			list = new ArrayList();
			subMap.put(eventType, list);
		}

		long tstamp = System.currentTimeMillis();
		// counter++ gives each entry added through this instance a distinct magic number, starting
		// at 0. Together with the millisecond timestamp, it tells apart two subscriptions that
		// share the same id and type.
		SubEntry se = new SubEntry(id, eventType, cb, cbKey, scope, sid, counter++, tstamp, doeName, sdoeName, blease);
		list.add(se);
		return se.sub;
	}

	private boolean equals(Subscription sub0, Subscription sub1) {
		boolean x = sub0.magic == sub1.magic && sub0.type.equals(sub1.type) 
			&& sub0.id.equals(sub1.id);
		boolean y = sub0.magic == sub1.magic && sub0.tstamp == sub1.tstamp && sub0.type.equals(sub1.type) 
			&& sub0.id.equals(sub1.id)
				&& sub0.sdoe.equals(sub1.sdoe);
		if (x != y) {
			DOE.println("Whoa!!!!!   " + x + " " + y);
			DOE.println(DOE_Subscription.toString(sub0));
			DOE.println(DOE_Subscription.toString(sub1));
		}
		return sub0.magic == sub1.magic && sub0.tstamp == sub1.tstamp && sub0.type.equals(sub1.type) 
			&& sub0.id.equals(sub1.id)
				&& sub0.sdoe.equals(sub1.sdoe);
	}

	/**
	 * Removes only the first matching entry, and searches only the list for sub.type; matching
	 * goes through SubEntry.equals.
	 */
	synchronized boolean remove(Subscription sub) {
		List list = (List)subMap.get(sub.type);
		if (list == null) return false;
		SubEntry se0;
		for (int i=0; i<list.size(); ++i) {
			se0 = (SubEntry)list.get(i);
			if (se0.equals(sub)) {
				list.remove(i);
				return true;
			}
		}
		return false;
	}

	synchronized boolean contains(Subscription sub) {
		List list = (List)subMap.get(sub.type);
		if (list == null) return false;
		SubEntry se0;
		for (int i=0; i<list.size(); ++i) {
			se0 = (SubEntry)list.get(i);
			if (se0.equals(sub)) {
				return true;
			}
		}
		return false;
	}

	synchronized SubEntry[] get(String type) {
		final SubEntry[] subs = new SubEntry[0];
		if (type.equals("*")) {
			if (subMap.size() == 0) return subs;
			Collection c = subMap.values();
			Iterator i = c.iterator();
			ArrayList list = new ArrayList();
			while (i.hasNext()) {
				List list0 = (List)i.next();
				list.addAll(list0);
			}
			return (SubEntry[])list.toArray(subs);
		}
		// For a concrete type, the result lists that type's entries first and then the entries
		// registered under "*", so wildcard subscribers receive every type. For example, two
		// "alarm" entries and one "*" entry give an array of three.
		ArrayList list0 = (ArrayList)subMap.get(type);
		ArrayList list1 = (ArrayList)subMap.get("*");
		if (list0 == null && list1 == null) return subs;
		ArrayList list = new ArrayList();
		if (list0 != null) list.addAll(list0);
		if (list1 != null) list.addAll(list1);
		return (SubEntry[])list.toArray(subs);
	}

	synchronized Subscription[] XXXget(String type) {
		Subscription[] subs = new Subscription[0];
		if (type.equals("*")) {
			if (subMap.size() == 0) return subs;
			Collection c = subMap.values();
			Iterator i = c.iterator();
			ArrayList list = new ArrayList();
			while (i.hasNext()) {
				List list0 = (List)i.next();
				list.addAll(list0);
			}
			return (Subscription[])list.toArray(subs);
		}
		ArrayList list0 = (ArrayList)subMap.get(type);
		ArrayList list1 = (ArrayList)subMap.get("*");
		if (list0 == null && list1 == null) return subs;
		ArrayList list = new ArrayList();
		if (list0 != null) list.addAll(list0);
		if (list1 != null) list.addAll(list1);
		return (Subscription[])list.toArray(subs);
	}

	private Map subMap = new HashMap();
	private long counter;
}
