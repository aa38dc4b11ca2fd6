package com.cisco.nm.dice.pkgs.cssmgr.dm.system;

/**
 * Data holder for "show clock" 
 * 
 * Sample output:  <br>
 * <TABLE><TR><TD>
 *   <PRE>
 *	Date : MAR 01 2001
 *	Time : 12:48:50
 *	TimeZone : PST-8:-00 
 *	Summer Time : PDT 60 mins
 *	  Added:in April on first Day at 0200   hrs:minutes
 *	  Removed:in October on first Day at 0200	 hrs:minutes
 *   </PRE>
 * </TD></TR></TABLE>
 */
public class ShowClock 
  extends com.cisco.nm.lib.scope.SimpleRegExpParser
  implements com.cisco.nm.dice.transport.CliResponseHandlerIf, java.io.Serializable
{
  private transient ClockController _clockCtrl;

  /**
   * The Clock is taken from the controller at construction, mutated in accept and written back.
   */
  private Clock _clock;

  /**
   * date
   */
  public String _date;
  /**
   * Each field is read after load in accept, and a null there means its line was not found.
   */
  public static final String _date_RE = "Date:\\s+(.+)";
  
  /**
   * time
   */
  public String _time;
  public static final String _time_RE = "Time:\\s+(.+)";
  public String _timezone;
  public static final String _timezone_RE = "TimeZone:\\s+(.+)";
  public String _timezoneID;
  public static final String _timezoneID_RE = "Summer Time:\\s+(.+)";
  public Integer _changeInMinutes;
  public static final String _changeInMinutes_RE = "\\s+Change:\\s+(\\d+).+";
  public String _added;
  public static final String _added_RE = "\\s+Added:\\s+(.+)";
  public String _removed;
  public static final String _removed_RE = "\\s+Removed:\\s+(.+)";
    
  /**
   * Scope's internal elements
   */
  byte END;

  /**
   * Default constructor
   */
  public ShowClock() 
  {
    super();
  }
  
  /**
   * @param clockCtrl clock controller
   */
  public ShowClock(ClockController clockCtrl) throws Exception
  {
    super();
    _clockCtrl = clockCtrl;
    _clock = _clockCtrl.getClock();
  }

  /**
   * Accept the CLI output, and parse it using scope parser library.
   *
   * @param in CLI output
   */
  public void accept(java.io.InputStream in) throws Exception
  {
    load(in);
    if ( _date != null ) { _clock._date = _date; }
    if ( _time != null ) { _clock._time = _time; }
    // _timezone is used only when set and split into at least four colon-separated parts. Part 0 is the ID,
    // the sign of part 1 sets _utc, and parts 1 to 3 are rejoined. For example "ABC: +5: 00: 00"
    // gives ID "ABC", _utc true and timezone "+5:00:00".
    String[] temp = ( _timezone != null ) ? _timezone.split(":") : new String[0];
    if ( temp.length >= 4 ) {
    if ( temp[0].trim().length() != 0 ) {  _clock._timezoneID = temp[0].trim(); }
    if ( temp[1].trim().startsWith("+") )
      _clock._utc=true;
    else
      _clock._utc=false;
    _clock._timezone = temp[1].trim()+":"+temp[2].trim()+":"+temp[3].trim();
    }
    if ( _changeInMinutes != null ) { _clock._dst = _changeInMinutes; }
    if ( _added != null ) 
    {
      _clock._summerAdded = _added;
      // _removed is copied only when _added is present, and it may itself be null.
      _clock._summerRemoved = _removed;
      // A plain substring test, so "in" anywhere in the added text makes _dstType false.
      if ( _added.indexOf("in") > -1)  _clock._dstType=false;
      else _clock._dstType=true;
    }
    if ( _timezoneID != null ) { _clock._summerID = _timezoneID; }
    _clockCtrl.setClock(_clock);
  }
}
