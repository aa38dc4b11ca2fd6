/*
 * Typed wrapper over EnumFieldBD holding one OperationStatus as an index; getVal maps it back
 * through lookupIndex and gives null when it is unset or out of range.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.uid.base.EnumFieldBD;

public class OperationStatusField extends EnumFieldBD {

	public final OperationStatus setVal(OperationStatus v) {
		OperationStatus ov = getVal();
		g$setBaseVal_FromImpl(v);
		return ov;
		}

	public final OperationStatus getVal() {
		return OperationStatus.lookupIndex(g$getIndex());
		}

	public final String getStringVal() {
		OperationStatus v = getVal();
		return v == null ? null : v.toString();
		}

	public final int g$getNumberOfLabels() {
		return OperationStatus.getAll().length;
		}

	public final String g$getLabel(int i) {
		// Returns descriptions ("Suspended", "Active"), not labels.
		return OperationStatus.getAll()[i].getDescr();
		}

	public static OperationStatusField create(String alias, OperationStatus value) {
		OperationStatusField f = new OperationStatusField();
		f.setAlias(alias);
		f.setVal(value);
		return f;
		}
	}
