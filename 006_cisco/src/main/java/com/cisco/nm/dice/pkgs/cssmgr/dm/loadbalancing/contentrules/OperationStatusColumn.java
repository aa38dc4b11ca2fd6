/*
 * Typed wrapper over EnumColumnBD for a column of OperationStatus values. Rows hold Integer
 * indices mapped back through lookupIndex. setVal and removeVal read the old value before changing
 * the base so they can return it.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.uid.base.EnumColumnBD;

public class OperationStatusColumn extends EnumColumnBD {

	public OperationStatus appVal(OperationStatus v) {
		g$appBaseVal_FromImpl(v);
		return v;
		}

	public OperationStatus addVal(int row, OperationStatus v) {
		g$addBaseVal_FromImpl(row, v);
		return v;
		}

	public OperationStatus removeVal(int row) {
		OperationStatus ov = getVal(row);
		baseRemoveVal(row);
		return ov;
		}

	public OperationStatus setVal(int row, OperationStatus v) {
		OperationStatus ov = getVal(row);
		g$setBaseVal_FromImpl(row, v);
		return ov;
		}

	public OperationStatus getVal(int row) {
		return OperationStatus.lookupIndex((Integer)baseGetVal(row));
		}

	public int g$getNumberOfLabels() {
		return OperationStatus.getAll().length;
		}

	public String g$getLabel(int i) {
		// Column choices use labels such as "active"; the field class uses descriptions such as
		// "Active".
		return OperationStatus.getAll()[i].getLabel();
		}

	public static OperationStatusColumn create(String alias) {
		OperationStatusColumn c = new OperationStatusColumn();
		c.setAlias(alias);
		return c;
		}
	}
