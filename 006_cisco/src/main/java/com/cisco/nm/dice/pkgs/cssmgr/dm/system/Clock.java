/*
 * Holds a device clock setup (date, time, time zone, summer-time rules and DST offset) as
 * preformatted strings, checking each value as it is set. Summer-time setters also keep start and
 * end calendars for validateDST, and record in _dstType whether the rule is an absolute date
 * (true) or a recurring week/day rule (false). The string formats are a contract: generateClockCmd
 * splits them back apart by position. generateClockCmd compares this instance with the argument
 * and builds CLI commands only from the argument's values, returning null when nothing differs.
 * setTimeZoneID must come before setTimeZone, and setSummerID before any summer start or end
 * setter.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.system;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.ClockHandler;
import com.cisco.nm.dice.transport.ExtendedCmdValues;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Fields are read directly on another instance in generateClockCmd, so any format change must be
 * mirrored there.
 */
public class Clock implements Serializable
{
	//this variable will determine whether we are applying the new or old method of configuration
	//for daylight saving time
	protected boolean _dstType = false;
	/**
	 * Stored as "MM-DD-YYYY" by setDate; empty until set.
	 */
	protected String _date;
	/**
	 * Stored as "HH:MM:SS" by setTime; empty until set.
	 */
	protected String _time;
	/**
	 * An empty ID makes generateClockCmd emit a bare timezone command with action 2 instead of a
	 * full zone command.
	 */
	protected String _timezoneID;
	protected boolean _utc; //specifies wether the UTC is +ve or -ve
	/**
	 * Stored as "+HH:+MM:+00" or "-HH:-MM:-00", with the sign repeated on each part;
	 * generateClockCmd strips the first character of each part.
	 */
	protected String _timezone;
	/**
	 * The text "Disabled" means no summer time; the summer start and end setters refuse to store
	 * rule text while it holds.
	 */
	protected String _summerID;
	/**
	 * Absolute form is "<month descr> <day>, <year> HH:MM"; recurring form is "<week descr> <day
	 * descr> in <month descr> HH:MM". generateClockCmd splits on spaces and reads fixed indices.
	 */
	protected String _summerAdded;
	protected String _summerRemoved;
	/**
	 * DST offset in minutes, kept within MIN_DST..MAX_DST by setDST.
	 */
	protected int _dst;
	/**
	 * Set by the summer start and end setters and compared by validateDST; null until the matching
	 * setter succeeds.
	 */
	GregorianCalendar start;
	GregorianCalendar end;
	//default parameters
	private final String DEFAULT_SUMMER_REMOVED = "Last Sunday in October 02:00";
	private final String DEFAULT_SUMMER_ADDED = "First Sunday in April 02:00";
	private final String DEFAULT_SUMMER_ID = "Disabled";
	private final String DEFAULT_TIMEZONE = "+00:+00:+00";
	private final int MAX_TIMEZONE_LENGTH =32;
	private final int MAX_SUMMER_ID_LENGTH = 31;
	private final int MIN_DST = 1;
	private final int MAX_DST = 240;
	private final int DEFAULT_DST = 60;
	/**
	 * Range for the wall-clock year in setDate.
	 */
	private final int MAX_DEVICE_YEAR = 2079;
	private final int MIN_DEVICE_YEAR = 1981;

	/**
	 * Narrower range used only for absolute-date summer-time years.
	 */
	private final int MAX_DST_YEAR = 2079;
	private final int MIN_DST_YEAR = 2000;
	private final int MAX_HOUR = 23;
	private final int MIN_HOUR = 0;
	private final int MAX_MINUTE = 59;
	private final int MIN_MINUTE = 0;
	private final int MAX_SEC = 59;
	private final int MIN_SEC = 0;
	/**
	 * Offset hours allowed in setTimeZone; the sign is carried separately by the utc flag.
	 */
	private final int MAX_TIMEZONE_HOUR = 12;
	private final int MIN_TIMEZONE_HOUR = 0;

	/**
	 * _utc starts true so the default positive zone text and the sign flag agree.
	 */
	public Clock(){
		_date="";
		_time="";
		_timezoneID="";
		_timezone=DEFAULT_TIMEZONE;
		_summerID=DEFAULT_SUMMER_ID;
		_summerAdded="";
		_summerRemoved="";
		_utc=true;
		_dst=DEFAULT_DST;
		// Null calendars make validateDST throw until both summer start and end are set.
		start=null;
		end = null;
	}


	/** set method for wall clock date
	 * @param month Integer
	 * @param date Integer
	 * @param year Integer
	 * @throws DiceException DiceException
	 */
	public void setDate(Integer month,Integer date,Integer year)throws DiceException{
		// month is a zero-based Calendar month and is not null-checked here.
		if(date==null){
			throw new  DiceException("You have not specified date.");
		}
		if(year==null){
			throw new  DiceException("You have not specified year.");
		}
		if(year > MAX_DEVICE_YEAR || year < MIN_DEVICE_YEAR ){
			throw new DiceException("Invalid year.\nA valid year is from "+MIN_DEVICE_YEAR+" to "+MAX_DEVICE_YEAR+".");
		}

		GregorianCalendar gc=new GregorianCalendar();
		// Day is forced to 1 before changing month and year so the calendar does not roll over; on
		// the 31st of a month, setting February would otherwise compute as early March and report
		// March's 31 days.
		gc.set(Calendar.DAY_OF_MONTH, 1);
		gc.set(Calendar.MONTH,month);
		String temp="";
		gc.set(Calendar.YEAR, year);
		// Only values above the month's length are rejected; for February 2021 the maximum is 28,
		// so 29 throws, while February 2020 allows 29.
		if(date>gc.getActualMaximum(Calendar.DAY_OF_MONTH)){
			throw new  DiceException("Invalid date for the specified month and the year.");
		}
		else gc.set(Calendar.DAY_OF_MONTH, date);
		// month is zero-based, so the printed month (month+1) needs padding only below 10
		if(month<9){
			temp=temp+"0"+(month+1)+"-";
		}
		else{
			temp=temp+String.valueOf(month+1)+"-";
		}
		if(date<10){
			temp=temp+"0"+ date+"-";
		}
		else {
			temp=temp+ String.valueOf(date)+"-" ;
		}
		// month 2, date 5, year 2010 gives "03-05-2010".
		_date=temp+ year ;
	}
	/** get method for wall clock date
	 * @return String
	 */
	public String getDate(){
		return _date;
	}
	/** set method for wall clock time
	 * @param hour Integer
	 * @param min Integer
	 * @param sec Integer
	 * @throws DiceException DiceException
	 */
	public void setTime(Integer hour,Integer min,Integer sec)throws DiceException{
		// All three parts are required; no partial time is stored.
		if(hour==null||min==null||sec==null) throw new DiceException("You have not specified time.");
		if(hour < MIN_HOUR || hour > MAX_HOUR ) throw new DiceException("Invalid hour.\nA valid hour is a number from "+MIN_HOUR+" to "+MAX_HOUR+".");
		if(min < MIN_MINUTE || min > MAX_MINUTE) throw new DiceException("Invalid minutes.\nA valid minute is a number from "+MIN_MINUTE+" to "+MAX_MINUTE+".");
		if(sec< MIN_SEC || sec > MAX_SEC) throw new DiceException("Invalid seconds.\nA valid second is a number from "+MIN_SEC+" to "+MAX_SEC+".");
		String temp="";
		if(hour<10){
			temp=temp+"0"+hour+":";
		}
		else {
			temp=temp+String.valueOf(hour)+":";
		}
		if(min<10){
			temp=temp+"0"+min+":";
		}
		else {
			temp=temp+min+":";
		}
		if(sec<10){
			temp=temp+"0"+sec;
		}
		else {
			temp=temp+sec ;
		}
		// hour 9, min 5, sec 0 gives "09:05:00".
		_time=temp;
	}
	/** get method for wall clock time
	 * @return String
	 */
	public String getTime(){
		return _time;
	}
	/** set method for time zone ID
	 * @param timezone String
	 * @throws DiceException DiceException
	 */
	public void setTimeZoneID(String timezone)throws DiceException{
		// Empty and null IDs are rejected, and length is capped at MAX_TIMEZONE_LENGTH.
		if(timezone==null || timezone.length()==0) throw new DiceException("You have not specified a time zone ID.");
		if(timezone.length()>MAX_TIMEZONE_LENGTH) throw new DiceException("Invalid Time zone ID.\nThe time zone ID you have entered exceeds maximum length of "+MAX_TIMEZONE_LENGTH+" characters.");
		// The only character screened for is '?'.
		if(timezone.indexOf("?") > -1) throw new DiceException("Invalid timezone ID.\nA timezone ID can contain only alphanumeric characters(a-z,A-Z,0-9).\nIt cannot contain special characters.");
		_timezoneID=timezone;
	}
	/** get method for _timezoneID
	 * @return String
	 */
	public String getTimeZoneID(){
		return _timezoneID;
	}
	/** set method for timezone. If the timezone is +ve for UTC then utc is true and false for -ve utc
	 * @param hours Integer
	 * @param min Integer
	 * @param utc boolean
	 * @throws DiceException DiceException
	 */
	public void setTimeZone(Integer hours,Integer min,boolean utc)throws DiceException{
		// Requires an ID already stored by setTimeZoneID, otherwise the call fails before any
		// checks on the offset.
		if(_timezoneID==null || _timezoneID.length()==0){
			throw new DiceException("Cannot configure time zone without a time zone ID.");
		}
		if(hours==null|| min==null){
			throw new  DiceException("You must specify a time zone.");
		}

		if(hours < MIN_TIMEZONE_HOUR || hours > MAX_TIMEZONE_HOUR) throw new  DiceException("Invalid time zone hour.\nA valid time zone hour is a number from "+MIN_TIMEZONE_HOUR+" to "+MAX_TIMEZONE_HOUR+".");
		if(min < MIN_MINUTE || min > MAX_MINUTE ) throw new  DiceException("You must specify a time zone.\nInvalid minutes.\nA valid minute is a number from "+MIN_MINUTE+" to "+MAX_MINUTE+".");
		//checking if timezone is +ve or -ve
		if(utc)
		{
			// hours 5, min 30, utc true gives "+05:+30:+00"; with utc false it gives
			// "-05:-30:-00".
			_timezone="+" +
				(hours < 10 ? "0"+hours : String.valueOf(hours))	+":+"+
				(min < 10 ? "0"+min : String.valueOf(min))+":+00";
		}

		else
		{
			_timezone="-" +
					(hours < 10 ? "0"+hours : String.valueOf(hours))	+":-"+
					(min < 10 ? "0"+min : String.valueOf(min))+":-00";
		}
		// Keeps the sign flag in step with the text just written.
		_utc=utc;
	}
	/** get method for time zone
	 * @return String
	 */
	public String getTimeZone(){
		return _timezone;
	}
	/** set method for summer time id
	 * @param id String
	 * @throws DiceException DiceException
	 */
	public void setSummerID(String id)throws DiceException{
		// Storing any valid ID other than "Disabled" enables the private summer text setters.
		if(id==null||id.length()==0){
			throw new  DiceException("You must specify a summer time ID.");
		}
		if(id.length()>MAX_SUMMER_ID_LENGTH) throw new DiceException("Invalid summer time ID.\nThe summer time ID you have entered exceeds maximum length of "+MAX_SUMMER_ID_LENGTH+" characters.");
		if(id.indexOf("?") > -1) throw new DiceException("Invalid summer time ID.\nA summer time ID can contain only alphanumric charactres(a-z,A-Z,0-9).\nIt cannot contain any special characters.");
		_summerID=id;
	}
	/** get method for _summerID
	 * @return String
	 */
	public String getSummerID(){
		return _summerID;
	}
	/** set method for day light savings is being added
	 * @param added String
	 * @throws DiceException DiceException
	 */
	private void setSummerAdded(String added)throws DiceException{
		// Callers set start or end and _dstType before reaching this check, so a throw here leaves
		// the calendar updated but the rule text unchanged.
		if(_summerID.equals("Disabled")){
			throw new DiceException("Cannot configure day light savings without summer time ID.");
		}
		_summerAdded=added;
	}
	/** get method for summer added
	 * @return String
	 */
	public String getSummerAdded(){
		return _summerAdded;
	}
	/** set method for when summer time is being removed
	 * @param removed String
	 * @throws DiceException DiceException
	 */
	private void setSummerRemoved(String removed)throws DiceException{
		if(_summerID.equals("Disabled")){
			throw new DiceException("Cannot configure day light savings without summer time ID.");
		}
		_summerRemoved=removed;
	}
	/** get method for summer removed
	 * @return String
	 */
	public String getSummerRemoved(){
		return _summerRemoved;
	}

	/**
	 * Absolute-date start of summer time; month is given as a MonthOfYear and its getValue is used
	 * as the Calendar month.
	 */
	public void setSummerAdded(MonthOfYear month,Integer day,Integer year,Integer hour,Integer min) throws DiceException  {
		if(day==null){
			throw new  DiceException("You have not specified start date for day-light saving time.");
		}
		if(year==null){
			throw new  DiceException("You have not specified start year for day-light saving time.");
		}
		if(year > MAX_DST_YEAR || year < MIN_DST_YEAR ){
			throw new DiceException("Invalid year for day-light time.\nA valid year is from "+MIN_DST_YEAR+" to "+MAX_DST_YEAR+".");
		}

		//making sure that the hour and minutes are a part of allowed range.
		if(hour==null|| min==null) throw new DiceException("You have not specified start time for day-light saving time." );
		if(hour >MAX_HOUR || hour <MIN_HOUR ) throw new DiceException("Invalid hour.\nA valid hour is a number from "+MIN_HOUR+" to "+MAX_HOUR+".");
		if(min<MIN_MINUTE || min >MAX_MINUTE) throw new DiceException("Invalid minutes.\nA valid minute is a number from "+MIN_MINUTE+" to "+MAX_MINUTE+".");

		// Same day-1-first sequence as setDate so getActualMaximum reports the chosen month's
		// length.
		GregorianCalendar gc = new GregorianCalendar(Locale.US);
		gc.set(Calendar.DAY_OF_MONTH, 1);
		gc.set(Calendar.MONTH,month.getValue());
		gc.set(Calendar.YEAR, year);
		gc.set(Calendar.HOUR_OF_DAY,hour);
		gc.set(Calendar.MINUTE, min);

		int max_days = gc.getActualMaximum(Calendar.DAY_OF_MONTH);
		if(day > max_days){
			throw new  DiceException("Invalid date for the specified month and the year.");
		}
		else gc.set(Calendar.DAY_OF_MONTH, day);

		// Marks the absolute form, which selects the date branch in generateClockCmd.
		_dstType=true;
		start=gc;


		// Splitting this text on spaces gives [month, "day,", year, "HH:MM"], which
		// generateClockCmd relies on, so the month description must be a single word.
		String temp = month.getDescr() + " "+day+","+ " " +year+" "+ (hour < 10 ? "0"+hour : String.valueOf(hour)) +":"+(min < 10 ? "0"+min : String.valueOf(min));
		setSummerAdded(temp);

	}


	/**
	 * Mirrors the absolute start setter but fills end and _summerRemoved, with its own messages.
	 */
	public void setSummerRemoved(MonthOfYear month,Integer day,Integer year,Integer hour,Integer min)throws DiceException  {
		if(day==null){
			throw new  DiceException("You have not specified end date for day-light saving time.");
		}
		if(year==null){
			throw new  DiceException("You have not specified end year for day-light saving time.");
		}
		if(year > MAX_DST_YEAR || year < MIN_DST_YEAR ){
			throw new DiceException("Invalid year for day-light time.\nA valid year is from "+MIN_DST_YEAR+" to "+MAX_DST_YEAR+".");
		}

		//making sure that the hour and minutes are a part of allowed range.
		if(hour==null|| min==null) throw new DiceException("You have not specified end hour for day-light saving time." );
		if(hour >MAX_HOUR || hour <MIN_HOUR) throw new  DiceException("Invalid hour.\nA valid hour is a number from "+MIN_HOUR+" to "+MAX_HOUR+".");
		if(min < MIN_MINUTE  || min > MAX_MINUTE) throw new  DiceException("Invalid minutes.\nA valid minute is a number from "+MIN_MINUTE+" to "+MAX_MINUTE+".");

		GregorianCalendar gc = new GregorianCalendar(Locale.US);
		gc.set(Calendar.DAY_OF_MONTH, 1);
		gc.set(Calendar.MONTH,month.getValue());
		gc.set(Calendar.YEAR, year);
		gc.set(Calendar.HOUR_OF_DAY,hour);
		gc.set(Calendar.MINUTE, min);

		int max_days = gc.getActualMaximum(Calendar.DAY_OF_MONTH);
		if(day > max_days){
			throw new  DiceException("Invalid date for the specified month and the year.");
		}
		else gc.set(Calendar.DAY_OF_MONTH, day);

		// The last summer setter called decides _dstType for the whole rule.
		_dstType=true;
		end=gc;

		String temp = month.getDescr() + " "+day+","+ " " +year+" "+(hour < 10 ? "0"+hour : String.valueOf(hour))+":"+(min < 10 ? "0"+min : String.valueOf(min));
		setSummerRemoved(temp);	
	}

	/**
	 * Recurring start of summer time, given as week, weekday and month; no year is set, so the
	 * calendar keeps the current year.
	 */
	public void setSummerAdded(WeekOfMonth week,DayOfWeek day,MonthOfYear month,Integer hour,Integer min) throws DiceException {
		//making sure that the hour and minutes are a part of allowed range.
		if(hour==null|| min==null) throw new DiceException("You have not specified start time for day-light saving time." );
		if(hour >MAX_HOUR || hour <MIN_HOUR ) throw new DiceException("Invalid hour.\nA valid hour is a number from "+MIN_HOUR+" to "+MAX_HOUR+".");
		if(min<MIN_MINUTE || min >MAX_MINUTE) throw new DiceException("Invalid minutes.\nA valid minute is a number from "+MIN_MINUTE+" to "+MAX_MINUTE+".");



		GregorianCalendar gc = new GregorianCalendar(Locale.US);
		gc.set(Calendar.DAY_OF_WEEK, day.getValue());
		// Calendar treats DAY_OF_WEEK_IN_MONTH -1 as the last such weekday of the month; other
		// week values pass through as the occurrence number.
		gc.set(Calendar.DAY_OF_WEEK_IN_MONTH,week.getValue()==WeekOfMonth.Last_Val ? -1 : week.getValue());
		gc.set(Calendar.MONTH,month.getValue());
		gc.set(Calendar.HOUR_OF_DAY,hour);
		gc.set(Calendar.MINUTE, min);

		// Marks the recurring form, which selects the recurring branch in generateClockCmd.
		_dstType=false;
		start = gc;
		// Split on spaces this gives [week, day, "in", month, "HH:MM"], matching indices 0, 1, 3
		// and 4 used in generateClockCmd; DEFAULT_SUMMER_ADDED has the same shape.
		String temp = week.getDescr() + " "+day.getDescr()+" in "+month.getDescr()+" "+(hour < 10 ? "0"+hour : String.valueOf(hour))+":"+(min < 10 ? "0"+min : String.valueOf(min));
		setSummerAdded(temp);
	}

	/**
	 * Mirrors the recurring start setter but fills end and _summerRemoved.
	 */
	public void setSummerRemoved(WeekOfMonth week,DayOfWeek day,MonthOfYear month,Integer hour,Integer min) throws DiceException {

		//making sure that the hour and minutes are a part of allowed range.
		if(hour==null|| min==null) throw new DiceException("You have not specified end hour for day-light saving time." );
		if(hour >MAX_HOUR || hour <MIN_HOUR) throw new  DiceException("Invalid hour.\nA valid hour is a number from "+MIN_HOUR+" to "+MAX_HOUR+".");
		if(min < MIN_MINUTE  || min > MAX_MINUTE) throw new  DiceException("Invalid minutes.\nA valid minute is a number from "+MIN_MINUTE+" to "+MAX_MINUTE+".");


		GregorianCalendar gc = new GregorianCalendar(Locale.US);
		gc.set(Calendar.DAY_OF_WEEK, day.getValue());
		gc.set(Calendar.DAY_OF_WEEK_IN_MONTH, week.getValue()==WeekOfMonth.Last_Val ? -1 : week.getValue());
		gc.set(Calendar.MONTH,month.getValue());
		gc.set(Calendar.HOUR_OF_DAY,hour);
		gc.set(Calendar.MINUTE, min);

		_dstType=false;
		end=gc;
		String temp = week.getDescr() + " "+day.getDescr()+" in "+month.getDescr()+" "+(hour < 10 ? "0"+hour : String.valueOf(hour))+":"+(min < 10 ? "0"+min : String.valueOf(min));
		setSummerRemoved(temp);	
	}

	/**
	 * Both calendars must exist and end must be strictly later; equal instants also fail.
	 */
	public void validateDST() throws DiceException  {

		if(start==null )
			throw new DiceException("You have not specified start date for the day-light saving time." );

		if(end==null )
			throw new DiceException("You have not specified end date for the day-light saving time." );

		// With recurring rules both calendars fall in the current year, so a start of the last
		// Sunday in October and an end of the first Sunday in April makes end earlier and throws.
		if(end.after(start)==false)
		{
			throw new DiceException("Incorrect start and end date.\n"+
					"End date for daylight saving time cannot occur before start date.");
		}
	}



	/** set method for utc
	 * @param utc boolean
	 */
	public void setUTC(boolean utc){
		// Changes only the sign flag, not the stored zone text; generateClockCmd takes the
		// direction from this flag and the digits from the text.
		_utc=utc;
	}
	/** get method for the value of _utc
	 * @return boolean
	 */
	public boolean getUTC(){
		return _utc;
	}
	/** set method for dst
	 * @param dst Integer
	 * @throws DiceException DiceException
	 */
	public void setDST(Integer dst)throws DiceException{
		// Value is in minutes; generateClockCmd sends it only when it differs from DEFAULT_DST.
		if(dst==null) throw new DiceException("You have not specified Daylight Saving Time(DST).");
		if(dst < MIN_DST || dst > MAX_DST ) throw new DiceException("Invalid Daylight Saving Time(DST).\nA valid day-light saving time value is a number from "+MIN_DST+" to "+MAX_DST+".");
		_dst=dst;
	}
	/** get method for dst
	 * @return int
	 */
	public int getDST(){
		return _dst;
	}
	/**
	 * Creates a deep clone of this Clock object.
	 * @return cloned Clock, or null if cloning fails
	 */
	public Clock cloneClock()
	{
		// Any exception from the copy yields null, so callers must check the result.
		Clock _clonedClock;
		try {
			_clonedClock = (Clock)Cloner.deepClone(this);
		}
		catch (Exception e)
		{
			_clonedClock = null;
		}
		return _clonedClock;
	}

	public void printClock()
	{
	}

	/**
	 * True means absolute-date summer time, false means recurring rules.
	 */
	public boolean getDSTType(){
		return _dstType;
	}

	/**
	 * Each group of fields is compared separately; a difference in a group adds one command built
	 * from current's values.
	 */
	public ConfigValues generateClockCmd(Clock current){
		ConfigValues cfg = new ConfigValues();

		// The date goes to ClockHandler with a prompt rather than as a command value.
		if(!_date.equals(current._date)){
			ExtendedCmdValues dateCmd = new ExtendedCmdValues("clock",new ClockHandler("Enter date",current._date.trim()) );

			dateCmd.addValue("date","date");
			dateCmd.setAction(3);
			cfg.addCmdValues(dateCmd);
		}

		if(!_time.equals(current._time)){
			ExtendedCmdValues timeCmd = new ExtendedCmdValues("clock",new ClockHandler("Enter time",current._time.trim()));
			timeCmd.addValue("time","time");
			timeCmd.setAction(3);
			cfg.addCmdValues(timeCmd);
		}

		// Only current's zone text is trimmed before comparing; a change to the ID, text or sign
		// causes a resend.
		if(!(_timezoneID.equals(current._timezoneID) && _timezone.equals(current._timezone.trim()) && _utc==current._utc)){
			//need to send out another command
			CmdValues timezoneCmd = new CmdValues("clock");
			timezoneCmd.addValue("timezone", "timezone");

			// With no ID in current, only the bare timezone keyword is sent with action 2.
			if(current._timezoneID.length()!=0){
				timezoneCmd.addValue("timezoneID", current._timezoneID);
				timezoneCmd.addValue("hour","hour");
				// "-05:-30:-00" splits into "-05", "-30", "-00"; dropping the first character
				// yields hour "05" and minute "30", and _utc chooses before-UTC.
				String [] temp = current._timezone.split(":");
				String hour = temp[0].substring(1, temp[0].length());
				String min = temp[1].substring(1, temp[1].length());
				if(current._utc){
					timezoneCmd.addValue("timezonehour",hour);
					timezoneCmd.addValue("hourUTC","after-UTC");
					timezoneCmd.addValue("minutes","minutes");
					timezoneCmd.addValue("timezoneminute", min);
					timezoneCmd.addValue("minuteUTC", "after-UTC");

				}
				else{
					timezoneCmd.addValue("timezonehour",hour);
					timezoneCmd.addValue("hourUTC","before-UTC");
					timezoneCmd.addValue("minutes","minutes");
					timezoneCmd.addValue("timezoneminute", min);
					timezoneCmd.addValue("minuteUTC", "before-UTC");
				}
				timezoneCmd.setAction(3);
				cfg.addCmdValues(timezoneCmd);

			}
			else{
				timezoneCmd.setAction(2);
				cfg.addCmdValues(timezoneCmd);
			}
		}

		// Any change to rule form, rule text, ID or offset resends the whole summer command.
		if(!(_dstType==current._dstType && _summerAdded.equals(current._summerAdded) && _summerRemoved.equals(current._summerRemoved) && _summerID.equals(current._summerID) && _dst==current._dst)){
			//need to send out another command
			CmdValues dstCmd = new CmdValues("clock");
			dstCmd.addValue("summer", "summer");
			// A "Disabled" ID in current sends only the summer keyword with action 2.
			if(!current._summerID.equals("Disabled")){

				String [] start = current._summerAdded.split(" ");
				String[] end = current._summerRemoved.split(" ");

				if(current._dstType){
					dstCmd.addValue("timezone", current._summerID);
					dstCmd.addValue("date", "date");
					// For "<month> 5, 2010 02:00", start[1] is "5,", and cutting at the comma
					// gives "5".
					dstCmd.addValue("startDate", String.valueOf(start[1].trim().substring(0,start[1].indexOf(","))));
					dstCmd.addValue("startMonth", start[0].trim().toLowerCase());
					dstCmd.addValue("startYear", start[2].trim());
					dstCmd.addValue("startTime", start[3].trim());
					dstCmd.addValue("endDate", String.valueOf(end[1].trim().substring(0,end[1].indexOf(","))));
					dstCmd.addValue("endMonth", end[0].trim().toLowerCase());
					dstCmd.addValue("endYear", end[2].trim());
					dstCmd.addValue("endTime", end[3].trim());

					// The default offset of 60 is left implicit.
					if(current._dst!=DEFAULT_DST) dstCmd.addValue("minutes", String.valueOf(current._dst));
					// The absolute form uses action 1, the recurring forms action 3.
					dstCmd.setAction(1);
					cfg.addCmdValues(dstCmd);
				}
				else{
					// Both rule texts equal to the defaults send the short recurring form with no
					// week, day or time values.
					if(current._summerAdded.equals(DEFAULT_SUMMER_ADDED) && current._summerRemoved.equals(DEFAULT_SUMMER_REMOVED)){
						dstCmd.addValue("timezone", current._summerID);
						dstCmd.addValue("recurring", "recurring");
						dstCmd.setAction(3);
						cfg.addCmdValues(dstCmd);
					}
					else{
						dstCmd.addValue("timezone", current._summerID);
						dstCmd.addValue("recurring","recurring");
						// lookupEnum maps the stored week description back to its value; the
						// last-week value becomes "last", others are sent as their number.
						dstCmd.addValue("startWeekOfMonth", (WeekOfMonth.lookupEnum(start[0].trim()).getValue()==WeekOfMonth.Last_Val) ? "last" : String.valueOf(WeekOfMonth.lookupEnum(start[0].trim()).getValue()));
						dstCmd.addValue("startDayOfWeek", start[1].trim().toLowerCase());
						dstCmd.addValue("startOfMonth", start[3].trim().toLowerCase());
						dstCmd.addValue("startofTime", start[4].trim());
						dstCmd.addValue("endWeekOfMonth", (WeekOfMonth.lookupEnum(end[0].trim()).getValue()==WeekOfMonth.Last_Val) ? "last" : String.valueOf(WeekOfMonth.lookupEnum(end[0].trim()).getValue()));
						dstCmd.addValue("endDayOfWeek", end[1].trim().toLowerCase());
						dstCmd.addValue("endOfMonth", end[3].trim().toLowerCase());
						dstCmd.addValue("endOfTime", end[4].trim());
						if(current._dst!=DEFAULT_DST) dstCmd.addValue("minutes", String.valueOf(current._dst));
						dstCmd.setAction(3);
						cfg.addCmdValues(dstCmd);
					}
                }
			}
			else{
				dstCmd.setAction(2);
				cfg.addCmdValues(dstCmd);
			}
		}

		// Returns null rather than an empty ConfigValues when the two clocks match, so callers
		// must handle null.
		if(cfg.numCmds() > 0) return cfg;
		else return null;
	}

}
