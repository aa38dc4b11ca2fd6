/*
 * Typed wrapper over EnumColumnBD for a column of NoCookieFoundAction values. Rows hold Integer
 * indices that getVal maps back through lookupIndex, and the choices offered come from getAll.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.uid.base.EnumColumnBD;

public class NoCookieFoundActionColumn extends EnumColumnBD {

	public NoCookieFoundAction appVal(NoCookieFoundAction v) {
		g$appBaseVal_FromImpl(v);
		return v;
		}

	public NoCookieFoundAction addVal(int row, NoCookieFoundAction v) {
		g$addBaseVal_FromImpl(row, v);
		return v;
		}

	public NoCookieFoundAction removeVal(int row) {
		// Reads the old value before the base removal so it can still be returned.
		NoCookieFoundAction ov = getVal(row);
		baseRemoveVal(row);
		return ov;
		}

	public NoCookieFoundAction setVal(int row, NoCookieFoundAction v) {
		NoCookieFoundAction ov = getVal(row);
		g$setBaseVal_FromImpl(row, v);
		return ov;
		}

	public NoCookieFoundAction getVal(int row) {
		// Null when the row holds null or an index outside _All.
		return NoCookieFoundAction.lookupIndex((Integer)baseGetVal(row));
		}

	public int g$getNumberOfLabels() {
		return NoCookieFoundAction.getAll().length;
		}

	public String g$getLabel(int i) {
		return NoCookieFoundAction.getAll()[i].getLabel();
		}

	public static NoCookieFoundActionColumn create(String alias) {
		NoCookieFoundActionColumn c = new NoCookieFoundActionColumn();
		c.setAlias(alias);
		return c;
		}
	}
