package com.cisco.nm.dice.pkgs.cssmgr.dm.system;

import com.cisco.nm.uid.base.EnumFieldBD;

/**
 * <p>Features of the class: 
 * <ul>
 *  <li>Lets the user view and edit a WeekOfMonth</li>
 * </ul>
 *
 */
public class WeekOfMonthField extends EnumFieldBD {

	/**
	* Sets the value for the field.
	*    
	* @param val The value to set. 
	*
	* @return  the old value
	*/ 
	public final WeekOfMonth setVal(WeekOfMonth val){
		// Read first so the previous value can be returned after the write.
		WeekOfMonth origval = getVal();
		g$setBaseVal_FromImpl(val);
		return origval;	
	}
	  
	/**
	 *  Returns the value of the field.
	 *    
	 * @return the current value.
	*/

	public final WeekOfMonth getVal(){
		return WeekOfMonth.lookupIndex(g$getIndex());
	}

	/**
	 * Returns a string representation of this field;
	 * 
	 * @return A string representation of the field
	 */
	public final String getStringVal(){
		WeekOfMonth val=getVal();
		// Gives null rather than a text when getVal yields no value.
		return val==null?null:val.toString();
	}

	/** 
	* Returns the number of labels for this enum.
	* @return The number of labels
	 */
	public final int g$getNumberOfLabels() {
		return WeekOfMonth.getAll().length;
	}

	/**
	* Returns the label for the given item number in the enum.
	*
	* @return The labelfor the given item.
	* @param itemNr The number of the label. 
	 */
	public final String g$getLabel(int itemNr) {
		// Uses getDescr, not getLabel as the column does. itemNr must lie within the range of
		// getAll().
		return WeekOfMonth.getAll()[itemNr].getDescr();
	}
	
	/**
	 * @param alias
	 * @param initVal
	 * @return A new WeekOfMonthField instance with this alias and value. Typically used with Table.getField()
	 */
	public static WeekOfMonthField create(String alias, WeekOfMonth initVal) {
		WeekOfMonthField f = new WeekOfMonthField();
		// The alias is set before the initial value is assigned.
		f.setAlias(alias);
		f.setVal(initVal);
		return f;
	}

}
