/*
 * Table column of CellType cells. The base stores each cell as an Integer position, which getVal
 * maps back to a constant with lookupIndex, giving null for an unmapped position. The number of
 * choices and their texts come from getAll, using labels.
 */
package com.cisco.nm.dice.pkgs.itascamgr.ui.config.virtualservers.details;

/**
 * The column of ASN1 enumerated type <code>CellType</code>.
 */
public class CellTypeColumn extends com.cisco.nm.uid.base.EnumColumnBD {

	public CellType appVal(CellType v) { g$appBaseVal_FromImpl(v); return v; }
	public CellType addVal(int row, CellType v) {
		g$addBaseVal_FromImpl(row, v); return v;
	}

	public CellType removeVal(int row) {
		CellType ov = getVal(row);
		baseRemoveVal(row);
		return ov;
	}

	/**
	 * Returns the previous value, read before the new one is stored.
	 */
	public CellType setVal(int row, CellType v) {
		CellType ov = getVal(row);
		g$setBaseVal_FromImpl(row, v);
		return ov;
	}

	public CellType getVal(int row){
		return CellType.lookupIndex((java.lang.Integer) baseGetVal(row));
	}


	public int g$getNumberOfLabels() { return CellType.getAll().length; }
	
	public java.lang.String g$getLabel(int i) { return CellType.getAll()[i].getLabel(); } 

	public static CellTypeColumn create(String alias) {
		CellTypeColumn c = new CellTypeColumn();
		c.setAlias(alias);
		return c;
	}
}
