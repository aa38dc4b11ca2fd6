/*
 * Adapts the generic enumerated field base to OfflineMode. The held index is resolved through
 * OfflineMode.lookupIndex. The label list shows each element's description rather than its label.
 */
package com.cisco.nm.lib.httpsvc;

import com.cisco.nm.uid.base.EnumFieldBD;

/*
 * a helper class that implements a UID field for OfflineMode
 */
public class OfflineModeField extends EnumFieldBD {
	public final OfflineMode setVal (OfflineMode v) {
		// Captured before the update so the previous value can be returned.
		OfflineMode ov = getVal ();
		g$setBaseVal_FromImpl (v);
		return ov;
	}

	public final OfflineMode getVal () {
		return OfflineMode.lookupIndex (g$getIndex ());
	}

	public final String getStringVal () {
		OfflineMode v = getVal ();
		// Null when no valid index is held.
		return (v == null ? null : v.toString ());
	}

	public final int g$getNumberOfLabels () {
		return OfflineMode.getAll ().length;
	}

	public final String g$getLabel (int i) {
		return OfflineMode.getAll ()[i].getDescr ();
	}
	public static OfflineModeField create (java.lang.String alias, OfflineMode value) {
		OfflineModeField f = new OfflineModeField ();
		f.setAlias (alias);
		f.setVal (value);
		return f;
	}
}
