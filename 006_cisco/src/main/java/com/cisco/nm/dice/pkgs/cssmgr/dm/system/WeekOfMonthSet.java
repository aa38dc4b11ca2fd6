package com.cisco.nm.dice.pkgs.cssmgr.dm.system;

import com.cisco.nm.util.enum_.SetBase;

/**
 * <p>Features of the class: 
 * <ul>
 *  <li>Contains the different week of month.  Can be used to determin wether a particular week of month 
 * is a part of a set.</li>
 * </ul>
 *
 */
public final class WeekOfMonthSet extends SetBase{
	
	/**
	 * Constructor.
	 */
	public WeekOfMonthSet (){
		// The full range of values the set can hold comes from WeekOfMonth.getAll().
		_all = WeekOfMonth.getAll();
  }
  
  /**
   *    Includes the specified WeekOfMonth in this set.
   * 
   *    @param v The WeekOfMonth to be included
   */
	public WeekOfMonthSet incl(WeekOfMonth v) {
		// Membership is the key alone, so including a value twice leaves one entry. Returns this
		// so calls can be chained.
		_elemTab.put(v, Boolean.TRUE);
		return this;
	}
  
  /**
   *    Excludes the specified WeekOfMonth from this set.
   * 
   *    @param v The WeekOfMonth to be excluded
   */
	public WeekOfMonthSet excl(WeekOfMonth v) {
		// Excluding a value that is not in the set leaves the set unchanged.
		_elemTab.remove(v);
		return this;
	}
  
  /**
   *    Performs a check if the specified WeekOfMonth is included in this set. 
   *  
   *    @param v The WeekOfMonth to be checked.
   *    @return True if the WeekOfMonth is included it will return true, otherwise false
   */
	public boolean contains(WeekOfMonth v) {
		return _elemTab.containsKey(v);
	}
	
}
