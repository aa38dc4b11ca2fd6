/*
 * Adapts the generic enumerated column base to OfflineMode. Each row holds an Integer index, which
 * getVal turns back into an element through OfflineMode.lookupIndex. The label list is read from
 * OfflineMode.getAll.
 */
package com.cisco.nm.lib.httpsvc;

import com.cisco.nm.uid.base.EnumColumnBD;

/*
 * a helper class that implements a UID column for OfflineMode
 */
public class OfflineModeColumn extends EnumColumnBD {

	public OfflineMode appVal (OfflineMode v) {
		 g$appBaseVal_FromImpl (v);
		 return v;
	}

	public OfflineMode addVal (int row, OfflineMode v) {
		g$addBaseVal_FromImpl (row, v);
		return v;
	}

	public OfflineMode removeVal (int row) {
		// The old value is read before removal so it can be returned to the caller.
		OfflineMode ov = getVal (row);
		baseRemoveVal (row);
		return ov;
	}

	public OfflineMode setVal (int row, OfflineMode v) {
		// Captured before the update so the previous value can be returned.
		OfflineMode ov = getVal (row);
		g$setBaseVal_FromImpl (row, v);
		return ov;
	}

	public OfflineMode getVal (int row) {
		// A null or out-of-range stored index yields null rather than an exception.
		return OfflineMode.lookupIndex ((Integer) baseGetVal (row));
	}

	public int g$getNumberOfLabels () {
		return OfflineMode.getAll ().length;
	}

	public String g$getLabel (int i) {
		return OfflineMode.getAll ()[i].getLabel ();
	}
	public static OfflineModeColumn create (java.lang.String alias) {
		OfflineModeColumn c = new OfflineModeColumn ();
		c.setAlias (alias);
		return c;
	}
}
