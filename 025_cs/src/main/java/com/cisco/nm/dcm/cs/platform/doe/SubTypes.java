package com.cisco.nm.dcm.cs.platform.doe;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class SubTypes {

	/*
	 * :LOCKING: relies upon caller's synchronization
	 */
	void add(Subscription sub) {
		List list = (List)subTypes.get(sub.type);
		if (list == null) {
			list = new ArrayList();
			subTypes.put(sub.type, list);
		}
		list.add(sub);
	}

	/*
	 * :LOCKING: relies upon caller's synchronization
	 */
	Subscription[] get(String id, String type) {
		// This empty array serves both as the no-match result and as the type hint for toArray.
		final Subscription[] subs = new Subscription[0];
		ArrayList list;
		if (type.equals("*")) {
			if (subTypes.size() == 0) return subs;
			Collection c = subTypes.values();
			Iterator i = c.iterator();
			list = new ArrayList();
			while (i.hasNext()) {
				List list0 = (List)i.next();
				list.addAll(list0);
			}
		} else {
			list = (ArrayList)subTypes.get(type);
			if (list == null || list.size() == 0) return subs;
		}
		int  idx = id.lastIndexOf("/*");
		if (idx == -1) {
			ArrayList list0 = new ArrayList();
			Iterator i = list.iterator();
			Subscription sub;
			while (i.hasNext()) {
				sub = (Subscription)i.next();
				if (!sub.id.equals(id)) continue;
				list0.add(sub);
			}		
			return (Subscription[])list0.toArray(subs);
		} else {
			id = id.substring(0, idx+1);
			int len = id.length();
			ArrayList list0 = new ArrayList();
			Iterator i = list.iterator();
			Subscription sub;
			while (i.hasNext()) {
				sub = (Subscription)i.next();
				// Only ids that start with the prefix match: "x/a/b/c" does not match "a/b/".
				idx = sub.id.startsWith(id) ? 0 : -1;
				if (idx == -1 || sub.id.length() == len) continue;
				list0.add(sub);
			}		
			return (Subscription[])list0.toArray(subs);
		}
	}

	/*
	 * :LOCKING: relies upon caller's synchronization
	 */
	boolean remove(Subscription sub) {
		List list = (List)subTypes.get(sub.type);
		if (list == null || list.size() == 0) return false;
		Subscription sub0;
		for (int i=0; i<list.size(); ++i) {
			sub0 = (Subscription)list.get(i);
			if (sub0.magic == sub.magic && sub0.type.equals(sub.type) && sub0.id.equals(sub.id)) {
				list.remove(i);
				return true;
			}
		}
		return false;
	}

	void dump(PrintStream ps, boolean showSystemSubscribers)
	{
		final Collection c = subTypes.values();
		final Iterator it = c.iterator();

		while (it.hasNext()) {
			final List list = (List)it.next();
			Subscription sub0;
			for (int i = 0; i < list.size(); ++i) {
				sub0 = (Subscription)list.get(i);
				if (!showSystemSubscribers) {
					final String scope = sub0.id;
					// Takes the last path segment of the id, so "a/b/%x" gives "%x", which is
					// hidden unless showSystemSubscribers is set.
					final int idx = scope.lastIndexOf("/");
					final String title = idx >= 0? scope.substring(idx+1):scope;
					if (title.startsWith("%")) continue;
				}
				ps.println(DOE_Subscription.toString(sub0));
			}
		}
	}

	private Map subTypes = Collections.synchronizedMap(new HashMap());
}
