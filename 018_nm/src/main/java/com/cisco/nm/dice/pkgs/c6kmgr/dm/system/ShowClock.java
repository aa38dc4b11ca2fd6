/*
 * Parses a clock line from a command response into SystemModel: hour, minute and second come from
 * the last hh:mm:ss on the line, and timezone, month, day and year from the tokens after a
 * millisecond field. accept builds a GregorianCalendar from six of these values and stores it with
 * the timezone text and the local time of handling; convertMonth turns the month text into a
 * Calendar constant.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.system;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.SimpleRegExpParser;

import java.io.InputStream;
import java.util.Date;
import java.util.GregorianCalendar;

public class ShowClock extends SimpleRegExpParser implements CliResponseHandlerIf
{
    public Integer           _hours;
    /**
     * The greedy leading .* makes this and the next two patterns take the last hh:mm:ss on the
     * line; the trailing .+ needs at least one more character.
     */
    public final static String _hours_RE                        = ".*([0-9][0-9]):[0-9][0-9]:[0-9][0-9].+";

    public Integer           _minutes;
    public final static String _minutes_RE                      = ".*[0-9][0-9]:([0-9][0-9]):[0-9][0-9].+";

    public Integer           _seconds;
    public final static String _seconds_RE                      = ".*[0-9][0-9]:[0-9][0-9]:([0-9][0-9]).+";

    public String            _month;
    /**
     * The date patterns expect hh:mm:ss, any one character, three digits, four tokens and a
     * four-digit year: in '12:34:56.789 T W M D 1234' the timezone is T, month M, day D and year
     * 1234.
     */
    public final static String _month_RE                        = ".*[0-9][0-9]:[0-9][0-9]:[0-9][0-9].[0-9][0-9][0-9]\\s+\\S+\\s+\\S+\\s+(\\S+)\\s+\\S+\\s+[0-9][0-9][0-9][0-9].*";

    public String            _timezone;
    public final static String _timezone_RE                     = ".*[0-9][0-9]:[0-9][0-9]:[0-9][0-9].[0-9][0-9][0-9]\\s+(\\S+)\\s+\\S+\\s+\\S+\\s+\\S+\\s+[0-9][0-9][0-9][0-9].*";


    public Integer           _day;
    public final static String _day_RE                          = ".*[0-9][0-9]:[0-9][0-9]:[0-9][0-9].[0-9][0-9][0-9]\\s+\\S+\\s+\\S+\\s+\\S+\\s+(\\S+)\\s+[0-9][0-9][0-9][0-9].*";

    public Integer           _year;
    public final static String _year_RE                         = ".*[0-9][0-9]:[0-9][0-9]:[0-9][0-9].[0-9][0-9][0-9]\\s+\\S+\\s+\\S+\\s+\\S+\\s+\\S+\\s+([0-9][0-9][0-9][0-9]).*";

    byte END;

    SystemModel      _systemModel;

    public ShowClock(SystemModel systemModel)
    {
        _systemModel = systemModel;
    }

    public void accept(InputStream in) throws Exception
    {
        load(in);

        // _timezone is not required here, so _activeTimezoneID may become null while _time is
        // still set.
        if (   (null != _hours) && (null != _minutes) && (null != _seconds)
            && (null != _month) && (null != _day)     && (null != _year) )
        {
            // The calendar uses the JVM default time zone; the reported zone is kept only as text.
            GregorianCalendar c = new GregorianCalendar(_year.intValue(), 
                                                        convertMonth(_month), 
                                                        _day.intValue(), 
                                                        _hours.intValue(), 
                                                        _minutes.intValue(), 
                                                        _seconds.intValue());
            // store the time reported by the switch
            _systemModel._time = c;

            int year    = _systemModel._time.get(GregorianCalendar.YEAR);
            _systemModel._activeTimezoneID = _timezone;
            
            // store the NMS time taken at the above switch time
            _systemModel._timeUpdated = new GregorianCalendar();
            _systemModel._timeUpdated.setTime(new Date());
            year    = _systemModel._timeUpdated.get(GregorianCalendar.YEAR);
            
        }
        else
        {
            // If any of the six values is missing, _time is cleared but _timeUpdated and
            // _activeTimezoneID keep their earlier values.
            _systemModel._time = null;
        }
        
    }

    /**
     * Only exact, case-sensitive three-letter English abbreviations match: 'Mar' gives MARCH (2),
     * while 'MAR' or 'March' falls back to JANUARY (0).
     */
    private int convertMonth(String s)
    {
        if (s.equals("Jan"))
        {
            return GregorianCalendar.JANUARY;
        }
        if (s.equals("Feb"))
        {
            return GregorianCalendar.FEBRUARY;
        }
        if (s.equals("Mar"))
        {
            return GregorianCalendar.MARCH;
        }
        if (s.equals("Apr"))
        {
            return GregorianCalendar.APRIL;
        }
        if (s.equals("May"))
        {
            return GregorianCalendar.MAY;
        }
        if (s.equals("Jun"))
        {
            return GregorianCalendar.JUNE;
        }
        if (s.equals("Jul"))
        {
            return GregorianCalendar.JULY;
        }
        if (s.equals("Aug"))
        {
            return GregorianCalendar.AUGUST;
        }
        if (s.equals("Sep"))
        {
            return GregorianCalendar.SEPTEMBER;
        }
        if (s.equals("Oct"))
        {
            return GregorianCalendar.OCTOBER;
        }
        if (s.equals("Nov"))
        {
            return GregorianCalendar.NOVEMBER;
        }
        if (s.equals("Dec"))
        {
            return GregorianCalendar.DECEMBER;
        }
        return GregorianCalendar.JANUARY; // unknown month reported
    }
}
