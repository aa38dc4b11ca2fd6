package com.cisco.nm.dice.pkgs.features.parametermaps.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

/** Column of ParameterMapType values.
 * 
 */
public class ParameterMapTypeColumn extends EnumColumnBD {
	/** 
	 * Appends a value and returns the appended value.
	 * @param v ParameterMapType
	 * @return the appended ParameterMapType
	 */
	public ParameterMapType appVal(ParameterMapType v) {
		// Returns its argument so that calls can be chained or nested.
		g$appBaseVal_FromImpl( v);
		return v;
	}
	
	/** 
	 * Adds a value at the specified position and returns the added value.
	 * @param row the add position.
	 * @param v ParameterMapType value to be added
	 * @return the added ParameterMapType value.
	 */
	public ParameterMapType addVal( int row, ParameterMapType v) {
		g$addBaseVal_FromImpl( row, v);
		return v;
	}
	
	/** remove the value at the row and returns the removed value 
	 * @param row the remove position
	 * @return the removed ParameterMapType value.
	 */	
	public ParameterMapType removeVal( int row ) {
		// Read before removing, because afterwards the row no longer holds this value.
		ParameterMapType ov = getVal(row);
		baseRemoveVal(row);
		return ov;
	}
	
	/** Sets the value at the row and return the previous value.
	 * @param row the desired value to be replace.
	 * @param v the value of row to be substitute by.
	 * @return the previous ParameterMapType value at the row specified. 
	 */
	public ParameterMapType setVal(int row, ParameterMapType v) {
		// Read before overwriting so that the previous value can be returned.
		ParameterMapType ov = getVal(row);
		g$setBaseVal_FromImpl( row, v);
		return ov;
	}
	
	/**	Gets the value at the given row and returns it. 
	 * @param row the row to be obtained.
	 * @return the ParameterMapType at the given row.
	 */
	public ParameterMapType getVal(int row) {
		// Each row holds an Integer position in ParameterMapType.getAll(), not the enumeration
		// value. A null or out-of-range position yields null.
		return ParameterMapType.lookupIndex( (Integer)baseGetVal(row));
	}

	/** Returns the number of labels of this enumeration column.
	 * @return the number of labels of this enumeration column.
	 */
	public int  g$getNumberOfLabels() {return ParameterMapType.getAll().length; }
	
	/** Returns the labels of this enumeration column.
	 * @param i enumeration index of the labels.
	 * @return the labels of this enumeration column.
	 */	
	public String g$getLabel(int i) { return ParameterMapType.getAll()[i].getLabel(); }

	/** Creates a column of an enum ParameterMapType with a given alias name.
	 * @param alias alias name of the new column.
	 * @return a column of an enumeration type ParameterMapType.
	 */ 
	public static ParameterMapTypeColumn create(String alias) {
		// Only the alias is set on the new column.
		ParameterMapTypeColumn c = new ParameterMapTypeColumn();
		c.setAlias(alias);
		return c;
	}

}
