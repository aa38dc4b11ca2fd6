/*
 * Typed wrapper over EnumFieldBD holding one NoCookieFoundAction; the base stores an index that
 * getVal maps back through lookupIndex.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.uid.base.EnumFieldBD;

public class NoCookieFoundActionField extends EnumFieldBD {

	public final NoCookieFoundAction setVal(NoCookieFoundAction v) {
		NoCookieFoundAction ov = getVal();
		g$setBaseVal_FromImpl(v);
		return ov;
		}

	public final NoCookieFoundAction getVal() {
		// Null when the index is null or outside _All, and getStringVal then gives null too.
		return NoCookieFoundAction.lookupIndex(g$getIndex());
		}

	public final String getStringVal() {
		NoCookieFoundAction v = getVal();
		return v == null ? null : v.toString();
		}

	public final int g$getNumberOfLabels() {
		return NoCookieFoundAction.getAll().length;
		}

	public final String g$getLabel(int i) {
		// Offers descriptions, not labels as the column does; for this type both are the same
		// text.
		return NoCookieFoundAction.getAll()[i].getDescr();
		}

	public static NoCookieFoundActionField create(String alias, NoCookieFoundAction value) {
		NoCookieFoundActionField f = new NoCookieFoundActionField();
		f.setAlias(alias);
		f.setVal(value);
		return f;
		}
	}
