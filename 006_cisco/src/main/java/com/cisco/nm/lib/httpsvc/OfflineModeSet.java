/*
 * Keeps OfflineMode elements as keys of the inherited element table. The constructor points the
 * full-element list at OfflineMode.getAll.
 */
package com.cisco.nm.lib.httpsvc;

import com.cisco.nm.util.enum_.SetBase;

public final class OfflineModeSet extends SetBase {
	public OfflineModeSet () {
		_all = OfflineMode.getAll ();
	}

	// to support cascading: incl and excl return "this"
	public OfflineModeSet incl (OfflineMode v) {
		_elemTab.put (v, Boolean.TRUE);
		return this;
	}
	public OfflineModeSet excl (OfflineMode v) {
		_elemTab.remove (v);
		return this;
	}
	public boolean contains (OfflineMode v) {
		return _elemTab.containsKey (v);
	}
}
