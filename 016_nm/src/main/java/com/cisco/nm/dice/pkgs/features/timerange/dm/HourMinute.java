package com.cisco.nm.dice.pkgs.features.timerange.dm;

import com.cisco.nm.dice.DiceException;

import java.io.Serializable;

/**
 * Object for storing information about Hour and Minute
 */
public class HourMinute implements Serializable {
    /**
     * Stores Hour
     */
    int _hour;

   /**
    * Stores minute
    */
    int _minute;

/**
 * Leaves 00:00 and skips validation.
 */
public HourMinute() {
}

   /**
    * Constructor - creates the hour and minute using the values in the range 0 and 23 (both inclusive) for hour and
    * 0 and 59 (both inclusive) for minute. Throws exceptions if out of range
    * @param hour - Hour
    * @param minute - minute
    */
    public HourMinute(int hour,int minute)  throws DiceException {
	// Validates before assigning, so an out-of-range hour or minute leaves the fields unchanged.
	validateTime(hour,minute);
        _hour   = hour;
        _minute = minute;
    }

    /**
    * Sets the specified time
    * @param hour - Hour
    * @param minute - minute
    */
    public void setHourMinute(int hour,int minute) throws DiceException {
	// As in the constructor, a rejected pair keeps the old time.
	validateTime(hour,minute);
        _hour   = hour;
        _minute = minute;
    }

    /**
    * returns the Hour
    * @return the Hour
    */
    public int getHour() { return _hour;}
    /**
    * returns the Minute
    * @return the Minute
    */
    public int getMinute(){ return _minute;}
    
    /**
     * checks for equality between two HourMinute objects
     * @param hm - Hour Minute object
     * @return - true if hm is equal to this otherwise false
     */
    public boolean equals(HourMinute hm) {
	return equals((Object)hm);
    }
    
    /**
     * checks for equality between two HourMinute objects
     * @param hourmin - Hour Minute object
     * @return - true if hourmin is equal to this otherwise false
     */
	public boolean equals(Object hourmin)
	{
		if(hourmin == null) return false;
		if(!(hourmin instanceof HourMinute)) return false;
		HourMinute hm =  (HourMinute)hourmin;

	if(getHour() != hm.getHour()) return false;
	if(getMinute() != hm.getMinute()) return false;
	return true;
	}
	
	/** 
	 * Returns hashcode for the HourMinute object
	 * @return - sum of hour and minute
	 */
  	public int hashCode()
  	{
  	  	int hashVal = 0;
  	  	// Different times can collide, e.g. 1:02 and 2:01 both give 3. This stays consistent with
  	  	// equals.
  	  	hashVal = getHour()+getMinute();
  	  	return hashVal;
	}
	
	/**
     * checks if this HourMinute object is less than the HourMinute passed as parameter
     * @param hm - Hour Minute object
     * @return - true if this is less than hm otherwise false
     */
	public boolean isLess(HourMinute hm)
	{
	    // Strict: compares hour first, then minute. 9:59 is less than 10:00, but 10:00 is not less
	    // than 10:00.
	    if(getHour() < hm.getHour()) 
	    	return true;
	    if(getHour() == hm.getHour()){ 
	    	if(getMinute() < hm.getMinute())
	    		return true;
	    }
	    return false;    
	}
	
   /**
    * Validates the minute in the range of 0 and 59 (both inclusive) and hour in the range 0 and 23 (both inclusive)
    * @param hour - hour to be validated
    * @param minute - minute to be validated
    * @throws DiceException
    */
	private void validateTime(int hour, int minute) throws DiceException {
		// Hour must be 0 to 23 and minute 0 to 59, both inclusive.
		if(hour < 0 || hour > 23) {
			throw new DiceException("{0} is an invalid value for Hour. Please enter a value between 0 and 23 (both inclusive) for Hour.",Integer.toString(hour));
		}
		if(minute < 0 || minute > 59) {
			throw new DiceException("{0} is an invalid value for Minute. Please enter a value between 0 and 59 (both inclusive) for Minute.",Integer.toString(minute));
		}
   }

}
