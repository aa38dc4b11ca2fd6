package com.cisco.nm.dice.pkgs.features.timerange.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.timerange.ui.Months;

import java.io.Serializable;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Object for storing information about Calendar Date and time
 */
public class DateTime implements Serializable 
{
    /**
     * The calendar is shared, not copied: the calendar passed in and the one returned by
     * getDateTime are this same object.
     */
    private GregorianCalendar _datetime;
    
    public DateTime()
    {
        // Starts at the current time in the default time zone.
        _datetime = new GregorianCalendar();
    }
    
    public DateTime(GregorianCalendar calendar)
    {
        _datetime = calendar;
    }
	
    /**
    * Set the Date in format specified by year,month,date and time hour,minute
    * @param year - year e.g. 2002
    * @param month - month e.g 0 for January etc
    * @param date - date e.g 21
    * @param hour - hour 0 to 23 . e.g for 7:00 am 7 or for 7:00 pm 19
    * @param minute - minute 0 to 59
    */
    public void setDateTime(int year,int month,int date,int hour,int minute)
	throws DiceException
    {
	// Both checks run before any set, so invalid input leaves the calendar unchanged. Seconds and
	// milliseconds are not touched.
	validateDate(year, month, date);
	validateTime(hour, minute);
        // Month is zero-based as in Calendar, so 0 is January and 11 is December.
        _datetime.set(Calendar.YEAR,year);
        _datetime.set(Calendar.MONTH,month);
        _datetime.set(Calendar.DAY_OF_MONTH,date);
        _datetime.set(Calendar.HOUR_OF_DAY,hour);
        _datetime.set(Calendar.MINUTE,minute); 
    }
    
    // returns the year
    public int getYear(){ return _datetime.get(Calendar.YEAR);}

    // returns the month
    public int getMonth(){ return _datetime.get(Calendar.MONTH);}

    // return the date
    public int getDate(){ return _datetime.get(Calendar.DAY_OF_MONTH);}

    // return the hour
    public int getHour(){ return _datetime.get(Calendar.HOUR_OF_DAY);}

    // return the minute
    public int getMinute(){ return _datetime.get(Calendar.MINUTE);}

    // return the Date/Time
    public GregorianCalendar getDateTime() {
        return _datetime;
    }

    /**
    * checks for equality between two DateTime objects
    * @param dateTime - date_time object
    * @return - true if dateTime is equal to this otherwise false
    */
    public boolean equals(DateTime dateTime) {
	return equals((Object)dateTime);
    }
    
    /**
     * Returns true if both the objects are equal otherwise false
     */
    public boolean equals(Object dateTime)
    {
	if(dateTime == null) return false;
	if(!(dateTime instanceof DateTime)) return false;
	DateTime date =  (DateTime)dateTime;

	// Compares year through minute only, so seconds, milliseconds and time zone are ignored. Two
	// null calendars are equal.
	if(getDateTime() != null)
    	{
    		if(date.getDateTime() != null)
	    	{
	    		if(getYear() != date.getYear()) return false;
		    	if(getMonth() != date.getMonth()) return false;
	    		if(getDate() != date.getDate())  return false;
	    		if(getHour() != date.getHour())  return false;
	    		if(getMinute() != date.getMinute()) return false;
	    	} else return false;
    } else if(date.getDateTime() != null) return false;

	return true;
    }

    /** 
     * Returns hashcode for the date-time object
     * @return - hashcode of the underlying calendar, or 0 if none
     */
    public int hashCode()
    {
	int hashVal = 0;
	if(getDateTime() != null)
            hashVal = getDateTime().hashCode();
  	return hashVal;
    }
    
    /**
     * checks if this date-time object is less than the date-time passed as parameter
     * @param date - date_time object
     * @return - true if this is less than date otherwise false
     */
    public boolean isLess(DateTime date)
    {
        // Strict comparison of the full calendar time, including seconds and milliseconds. Equal
        // instants give false.
        return getDateTime().before(date.getDateTime());
    }
    
    /**
     * checks if this date-time object is greater than the date-time passed as parameter
     * @param date - date_time object
     * @return - true if this is greater than date otherwise false
     */
    public boolean isGreater(DateTime date)
    {
        return getDateTime().after(date.getDateTime());
    }

   /**
    * Validates the minute in the range of 0 and 59 (both inclusive) and hour in the range 0 and 23 (both inclusive)
    * @param hour - hour to be validated
    * @param minute - minute to be validated
    * @throws DiceException
    */
    private void validateTime(int hour, int minute) throws DiceException {
		if(hour < 0 || hour > 23) {
			throw new DiceException("{0} is an invalid value for Hour. Please enter a value between 0 and 23 (both inclusive) for Hour.",Integer.toString(hour));
		}
		if(minute < 0 || minute > 59) {
			throw new DiceException("{0} is an invalid value for Minute. Please enter a value between 0 and 59 (both inclusive) for Minute.",Integer.toString(minute));
		}
    }


   /**
    * Validates the date. Date will be validated in the range of 0 and 31 (both inclusive)
    * The month passed as parameter is between 0 and 11
	* @param year - year
    * @param month - month
    * @param date - date to be validated
    * @throws DiceException
    */
    private void validateDate(int year, int month, int date) throws DiceException {
    	// Indexed by zero-based month. The February entry is never used because February is
    	// checked separately below.
    	int[] days = {31,29,31,30,31,30,31,31,30,31,30,31};
    	if(month < 0 || month > 11) {
    		throw new DiceException("Specify a valid Month");
    	}
   		if(date < 0 || date > 31) {
   			throw new DiceException("{0} is an invalid value for Day. Please enter a value between 0 and 31 for Day.",Integer.toString(date));
   		}
   		// February follows the leap-year rule: 29 passes in 2004 but throws in 2003, and 1900 is
   		// not a leap year while 2000 is.
   		if(Months.lookupEnum(month) == Months.February) {
   			GregorianCalendar dummy = new GregorianCalendar();
   			if(dummy.isLeapYear(year)) {
   				if(date > 29) {
   					throw new DiceException("{0} is an invalid day for {1}, {2}. Specify a valid day.",Integer.toString(date),Months.lookupLabel(month), Integer.toString(year));
   				}
   			} else {
   				if(date > 28) {
   					throw new DiceException("{0} is an invalid day for {1}, {2}. Specify a valid day.",Integer.toString(date),Months.lookupLabel(month),Integer.toString(year));
   				}
   			}
   		} else {
   			// For example, month 3 allows at most 30, so day 31 throws.
   			if(date > days[month]){
   					throw new DiceException("{0} is an invalid day for {1}, {2}. Specify a valid day.",Integer.toString(date),Months.lookupLabel(month),Integer.toString(year));
   			}
   		}
    }
}
