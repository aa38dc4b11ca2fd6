package com.cisco.nm.uid.base;

/**
 * This class provides basic access (with type checks) to the values of a column of enumeration type ColumnOption; it is derived from EnumColumnBD.
 */
public class ColumnOptionColumn extends EnumColumnBD
{
	/**
	 * append a row to this column
	 * @param v is the value of the new row
	 * @return argument is returned
	 */
	public ColumnOption appVal(ColumnOption v) {
		g$appBaseVal_FromImpl(v);
		return v; 
	}
	/**
	 * add a row to this column at the specified position
	 * @param row is the position at which the row is inserted
	 * @param v is the value of this row 
	 * @return argument is returned
	 */
	public ColumnOption addVal(int row, ColumnOption v) {
		g$addBaseVal_FromImpl(row,v);
		return v; 
	}
	/**
	 * remove a row from this column
	 * @param row is the position of the row to be removed
	 * @return old value of this row 
	 */
	public ColumnOption removeVal(int row) { 
		// Read before removal, because the row is gone afterwards.
		ColumnOption ov = getVal(row);
		baseRemoveVal(row);
		return ov;
	}
	/**
	 * set value in row of this column
	 * @param row is the position of the row 
	 * @param v is the ColumnOption object to be stored in this field
	 * @return old value of this row 
	 */
	public ColumnOption setVal(int row, ColumnOption v) {
		// Read before the overwrite so the previous value can be returned.
		ColumnOption ov = getVal(row);
		g$setBaseVal_FromImpl(row,v); 
		return ov;
	}

	/**
	 * get value in row of this column
	 * @param row is the position of the row
	 * @return value of this row 
	 */
	public ColumnOption getVal(int row) { 
		// The column stores the ordinal as an Integer; a null or out-of-range ordinal reads back
		// as null.
		return ColumnOption.lookupIndex((Integer)baseGetVal(row));
	}

	/**
	 * Follows getAll(), so literals added through extendWith are counted.
	 */
	public int g$getNumberOfLabels() { return ColumnOption.getAll().length; }
	/**
	 * The column lists labels, whereas ColumnOptionField lists descriptions.
	 */
	public String g$getLabel(int i) { return ColumnOption.getAll()[i].getLabel(); }

	public static ColumnOptionColumn create(String alias) {
		ColumnOptionColumn c = new ColumnOptionColumn();
		c.setAlias(alias);
		return c;
	}
}
