/*
 * Reads a device's running configuration as a stream of parsed commands and rebuilds the
 * time-range model from it. accept pulls each command from the stream and passes every
 * "time-range" command to parseTimeRange. parseTimeRange builds a fresh TimeRange in the shared
 * timerange field from that command's mode sub-commands, and accept then stores it in the model
 * under its name. Absolute sub-commands fill an AbsoluteEntry with start and end date-times.
 * Periodic sub-commands add daily, weekend, weekday, day-span or day-list entries to the range's
 * PeriodicEntries. Times arrive as "hour:minute" text, and dates arrive as separate day, month and
 * year values.
 */
package com.cisco.nm.dice.pkgs.features.timerange.dm.cli;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.base.dm.connect.ConnectionModel;
import com.cisco.nm.dice.pkgs.features.timerange.dm.AbsoluteEntry;
import com.cisco.nm.dice.pkgs.features.timerange.dm.DateTime;
import com.cisco.nm.dice.pkgs.features.timerange.dm.DayOfWeek;
import com.cisco.nm.dice.pkgs.features.timerange.dm.MultiWeekDayPeriodicEntry;
import com.cisco.nm.dice.pkgs.features.timerange.dm.PeriodicEntries;
import com.cisco.nm.dice.pkgs.features.timerange.dm.TimeRange;
import com.cisco.nm.dice.pkgs.features.timerange.dm.TimeRangeModel;
import com.cisco.nm.dice.pkgs.features.timerange.dm.WeeklyPeriodicEntry;
import com.cisco.nm.dice.pkgs.features.timerange.ui.Months;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.util.StringTokenizer;

/**
 * Receives the running configuration through the transport's show-run response handler interface
 * and writes only into the model given to the constructor.
 */
public class ShowRunParser implements com.cisco.nm.dice.transport.ShowRunResponseHandlerIf {
    /**
     * Marking these fields transient keeps the model references out of Java serialization of the
     * parser.
     */
    transient TimeRangeModel _timeRangeModel;
    transient ConnectionModel _connectionModel;

    /**
     * Holds the range built by the latest parseTimeRange call, and accept reads it right after
     * that call. The two steps must therefore run in this order, which synchronized accept keeps
     * together for calls made through it.
     */
    TimeRange timerange;

    public ShowRunParser( TimeRangeModel timeRangeModel){
      _timeRangeModel = timeRangeModel;
    }

    synchronized public void accept( CmdValuesStream cvs) throws Exception{
      CmdValues cmd=null;

      if(com.cisco.nm.dice.pkgs.features.Descr.traceTIMERANGEDM) Log.println("TimeRangeModel: Parsing running configuration");

      // The loop ends when read returns null, and commands other than "time-range" are skipped.
      while( (cmd = cvs.read()) != null )
	if( cmd.getCmdName().equals("time-range") ){
	  parseTimeRange( cmd);
	  // The range is stored even when parseTimeRange returned early for lack of sub-commands or
	  // stopped on an exception, so a stored range may hold no entries or only some of them.
	  _timeRangeModel._timeRanges.put( timerange._name,timerange);
	}
    }
    
    void parseTimeRange(CmdValues cmd) throws Exception {
      String name = cmd.getValue("TIME-RANGE-NAME");
      if(com.cisco.nm.dice.pkgs.features.Descr.traceTIMERANGEDM){
	Log.println("GOT a Time Range  ENTRY !!!");
	Log.println("Time Range Name= " + name);
      }  
      
      // A new object per call means the entries of one range never carry into the next.
      timerange = new TimeRange(name);
      ConfigValues subCmds = cmd.getModeCmdsValues();
      // When there is no sub-command block, the range keeps no absolute or periodic entries.
      if (subCmds == null)
	return;
      int numOfCmds = subCmds.numCmds();
      
      CmdValues subCommand = null;
      // Any exception raised in this try, such as a non-numeric day or a time without a colon, is
      // swallowed by the empty catch at the end. The remaining sub-commands of this range are then
      // skipped, and no error reaches accept.
      try{           
	for(int i=0 ; i < numOfCmds ;i++){
	      
	  subCommand = subCmds.getCmdValues(i);

	  if(com.cisco.nm.dice.pkgs.features.Descr.traceTIMERANGEDM) Log.println("cmd obtained is " + subCommand);
	  if( subCommand.getCmdName().equals("absolute") ){
	    String value = subCommand.getValue("STARTOREND");
	    if(value.equals("start")){
	      String time = subCommand.getValue("TIME");
	      int day = Integer.parseInt(subCommand.getValue("DAY"));
	      Months month = Months.lookupEnum(subCommand.getValue("MONTH"));
	      int year = Integer.parseInt(subCommand.getValue("YEAR"));
	      // The time is "hour:minute", so "08:30" gives hour 8 and minute 30, because parseInt
	      // accepts the leading zero.
	      StringTokenizer st = new StringTokenizer(time,":");
	      int hour = Integer.parseInt(st.nextToken());
	      int minute = Integer.parseInt(st.nextToken());
	      
	      try {
		// A fresh AbsoluteEntry is created for each "absolute start" line, so its end is set only
		// by the END keys read from this same line.
		timerange._absoluteEntry =  new AbsoluteEntry();
		timerange._absoluteEntry._startDateTime =  new DateTime();
		timerange._absoluteEntry._startDateTime.setDateTime(year,month.getValue(),day,hour,minute);
	      }
	      catch(DiceException ex) {
		// A DiceException from setDateTime is only logged, and parsing goes on with the following
		// steps.
		Log.println(ex.getMessage());
	      }
		
	      if(com.cisco.nm.dice.pkgs.features.Descr.traceTIMERANGEDM){
		Log.println("HOUR == " + hour);
		Log.println("MINUTE == " + minute);
		Log.println("START-DAY == " + day);
		Log.println("START-MONTH == " + month.getValue());
		Log.println("START-YEAR == " + year);
	      } 

	      // optional end date and time on the same "absolute start" line
	      if(subCommand.containsKey("END")){
		time = subCommand.getValue("END-TIME");
		day = Integer.parseInt(subCommand.getValue("END-DAY"));
		month = Months.lookupEnum(subCommand.getValue("END-MONTH"));
		year = Integer.parseInt(subCommand.getValue("END-YEAR"));
		st = new StringTokenizer(time,":");
		hour = Integer.parseInt(st.nextToken());
		minute = Integer.parseInt(st.nextToken());
		
		try {
		  timerange._absoluteEntry._endDateTime =  new DateTime();
		  timerange._absoluteEntry._endDateTime.setDateTime(year,month.getValue(),day,hour,minute);
		}
		catch(DiceException ex) {
		  Log.println(ex.getMessage());
		}
		
		if(com.cisco.nm.dice.pkgs.features.Descr.traceTIMERANGEDM){
		  Log.println("HOUR == " + hour);
		  Log.println("MINUTE == " + minute);
		  Log.println("END-DAY == " + day);
		  Log.println("END-MONTH == " + month.getValue());
		  Log.println("END-YEAR == " + year);
		} 
	      }
	    }
	    else if(value.equals("end")) {
	      String time = subCommand.getValue("TIME");
	      int day = Integer.parseInt(subCommand.getValue("DAY"));
	      Months month = Months.lookupEnum(subCommand.getValue("MONTH"));
	      int year = Integer.parseInt(subCommand.getValue("YEAR"));
	      StringTokenizer st = new StringTokenizer(time,":");
	      int hour = Integer.parseInt(st.nextToken());
	      int minute = Integer.parseInt(st.nextToken());
	      
	      try {
		// This branch sets only the end date-time, on a newly created AbsoluteEntry.
		timerange._absoluteEntry =  new AbsoluteEntry();
		timerange._absoluteEntry._endDateTime =  new DateTime();
		timerange._absoluteEntry._endDateTime.setDateTime(year,month.getValue(),day,hour,minute);
	      }
	      catch(DiceException ex) {
		Log.println(ex.getMessage());
	      }
	      
	      if(com.cisco.nm.dice.pkgs.features.Descr.traceTIMERANGEDM){
		Log.println("HOUR == " + hour);
		Log.println("MINUTE == " + minute);
		Log.println("END-TIME == " + time);
		Log.println("END-DAY == " + day);
		Log.println("END-MONTH == " + month.getValue());
		Log.println("END-YEAR == " + year);
	      }
	    }
	  }
	  else if(subCommand.getCmdName().equals("periodic") && subCommand.containsKey("DAILY")){
	    String time = subCommand.getValue("START-TIME");
	    StringTokenizer st = new StringTokenizer(time,":");
	    int hour = Integer.parseInt(st.nextToken());
	    int minute = Integer.parseInt(st.nextToken());
	    MultiWeekDayPeriodicEntry periodicEntry = new MultiWeekDayPeriodicEntry();
	    periodicEntry.addDaily();
	    try {
	      // If setHourMinute throws, the entry is still added to the range after the message is
	      // logged.
	      periodicEntry._startTime.setHourMinute(hour,minute);
	    }
	    catch(DiceException ex){
	      Log.println(ex.getMessage());
	    }
	    time = subCommand.getValue("END-TIME");
	    st = new StringTokenizer(time,":");
	    hour = Integer.parseInt(st.nextToken());
	    minute = Integer.parseInt(st.nextToken());
	    try {
	      periodicEntry._endTime.setHourMinute(hour,minute);
	    }
	    catch(DiceException ex){
	      Log.println(ex.getMessage());
	    }
	    // PeriodicEntries is created on the first periodic line, so a range without periodic lines
	    // keeps a null list.
	    if(timerange._periodicEntries == null)
	      timerange._periodicEntries = new PeriodicEntries();
	    timerange._periodicEntries.add( periodicEntry);
	  }
	  else if(subCommand.getCmdName().equals("periodic") && subCommand.containsKey("WEEKEND")){
	    String time = subCommand.getValue("START-TIME");
	    StringTokenizer st = new StringTokenizer(time,":");
	    int hour = Integer.parseInt(st.nextToken());
	    int minute = Integer.parseInt(st.nextToken());
	    MultiWeekDayPeriodicEntry periodicEntry = new MultiWeekDayPeriodicEntry();
	    periodicEntry.addWeekend();
	    try {
	      periodicEntry._startTime.setHourMinute(hour,minute);
	    }
	    catch(DiceException ex){
	      Log.println(ex.getMessage());
	    }
	    time = subCommand.getValue("END-TIME");
	    st = new StringTokenizer(time,":");
	    hour = Integer.parseInt(st.nextToken());
	    minute = Integer.parseInt(st.nextToken());
	    try {
	      periodicEntry._endTime.setHourMinute(hour,minute);
	    }
	    catch(DiceException ex){
	      Log.println(ex.getMessage());
	    }
	    if(timerange._periodicEntries == null)
	      timerange._periodicEntries = new PeriodicEntries();
	    timerange._periodicEntries.add( periodicEntry);
	  }
	  else if(subCommand.getCmdName().equals("periodic") && subCommand.containsKey("WEEKDAYS")){
	    String time = subCommand.getValue("START-TIME");
	    StringTokenizer st = new StringTokenizer(time,":");
	    int hour = Integer.parseInt(st.nextToken());
	    int minute = Integer.parseInt(st.nextToken());
	    MultiWeekDayPeriodicEntry periodicEntry = new MultiWeekDayPeriodicEntry();
	    periodicEntry.addWeekdays();
	    try {
	      periodicEntry._startTime.setHourMinute(hour,minute);
	    }
	    catch(DiceException ex){
	      Log.println(ex.getMessage());
	    }
	    time = subCommand.getValue("END-TIME");
	    st = new StringTokenizer(time,":");
	    hour = Integer.parseInt(st.nextToken());
	    minute = Integer.parseInt(st.nextToken());
	    try {
	      periodicEntry._endTime.setHourMinute(hour,minute);
	    }
	    catch(DiceException ex){
	      Log.println(ex.getMessage());
	    }
	    if(timerange._periodicEntries == null)
	      timerange._periodicEntries = new PeriodicEntries();
	    timerange._periodicEntries.add( periodicEntry);
	  }
	  else if(subCommand.getCmdName().equals("periodic") && subCommand.containsKey("START-DAY") && subCommand.containsKey("END-DAY")){
	    String time = subCommand.getValue("START-TIME");
	    StringTokenizer st = new StringTokenizer(time,":");
	    int hour = Integer.parseInt(st.nextToken());
	    int minute = Integer.parseInt(st.nextToken());
	    // One WeeklyPeriodicEntry stands for a single span that runs from a start day and time to
	    // an end day and time.
	    WeeklyPeriodicEntry weeklyEntry = new WeeklyPeriodicEntry();
	    try {
	      weeklyEntry._startTime.setHourMinute(hour,minute);
	    }
	    catch(DiceException ex){
	      Log.println(ex.getMessage());
	    }
	    time = subCommand.getValue("END-TIME");
	    st = new StringTokenizer(time,":");
	    hour = Integer.parseInt(st.nextToken());
	    minute = Integer.parseInt(st.nextToken());
	    try {
	      weeklyEntry._endTime.setHourMinute(hour,minute);
	    }
	    catch(DiceException ex){
	      Log.println(ex.getMessage());
	    }
	    // Days are looked up after the times are set, so a time that fails only logs a message and
	    // the days are still filled in.
	    weeklyEntry._startDay = DayOfWeek.lookupEnum(subCommand.getValue("START-DAY"));
	    weeklyEntry._endDay = DayOfWeek.lookupEnum( subCommand.getValue("END-DAY"));
	    if(timerange._periodicEntries == null)
	      timerange._periodicEntries = new PeriodicEntries();
	    timerange._periodicEntries.add( weeklyEntry);
	  }
	  else if( subCommand.getCmdName().equals("periodic") && subCommand.containsKey("START-DAY")){
	    String time = subCommand.getValue("START-TIME");
	    StringTokenizer st = new StringTokenizer(time,":");
	    int hour = Integer.parseInt(st.nextToken());
	    int minute = Integer.parseInt(st.nextToken());
	    MultiWeekDayPeriodicEntry periodicEntry =  new MultiWeekDayPeriodicEntry();
	    try {
	      periodicEntry._startTime.setHourMinute(hour,minute);
	    }
	    catch(DiceException ex){
	      Log.println(ex.getMessage());
	    }
	    time = subCommand.getValue("END-TIME");
	    st = new StringTokenizer(time,":");
	    hour = Integer.parseInt(st.nextToken());
	    minute = Integer.parseInt(st.nextToken());
	    try {
	      periodicEntry._endTime.setHourMinute(hour,minute);
	    }
	    catch(DiceException ex){
	      Log.println(ex.getMessage());
	    }
	    // the listed days come joined by '?'
	    String temp = subCommand.getValue("START-DAY");
	    st = new StringTokenizer(temp,"?");
	    // For a value made of two day names joined by one '?', the loop runs twice and adds the
	    // days in that order. StringTokenizer drops empty tokens, so repeated '?' separators add
	    // nothing extra.
	    while( st.hasMoreTokens()){
	     DayOfWeek dayy = DayOfWeek.lookupEnum( st.nextToken());
	     periodicEntry.addDay( dayy);
	    }
	    if(timerange._periodicEntries == null)
	      timerange._periodicEntries = new PeriodicEntries();
	    timerange._periodicEntries.add(periodicEntry);
	  }
	}
      }
      catch(Exception e){}
    }
  }
