/*
 * Holds a date as text in a three-unit field separated by '-', read through DateUtil.DATEFORMATTER
 * on every get and written through it on every set. Each getter calls getDateCalendar, which
 * returns null for unparseable text, and then substitutes its own default. The setDate overloads
 * turn string or int parts into a Calendar before writing. isUnitValid bounds each unit and checks
 * the day against the month and year units.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.control;

import com.cisco.nm.dcm.app.me.util.Util;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DateUtil;

import java.awt.event.KeyEvent;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class DateEdit extends UnitEditBase
{
   static final long serialVersionUID = 20050620123451L;

   /**
    * A new Calendar is built on each call. A ParseException prints its stack trace and yields
    * null, which every caller checks.
    */
   public Calendar getDateCalendar()
   {
      try
      {
         Calendar cal = Calendar.getInstance();
         cal.setTime(DateUtil.DATEFORMATTER.parse(getText()));
         return cal;
      }
      catch (ParseException e)
      {
         e.printStackTrace();
         return null;
      }
   }
   
   public Date getDate()
   {
      Calendar calendar = getDateCalendar();
      if(calendar == null) return null;
      return calendar.getTime();
   }   

   /**
    * Month is Calendar.MONTH plus one, so it is 1-based: a field parsed as March yields
    * "3" in the first slot. The null fallback "01/01/1900" follows that rule too.
    */
   public String getDateString()
   {
      Calendar cal = getDateCalendar();
      if(cal == null) return "01/01/1900";
      
      return String.valueOf(cal.get(Calendar.MONTH) + 1) + Util.DATESEP + String.valueOf(cal.get(Calendar.DAY_OF_MONTH)) + Util.DATESEP + String.valueOf(cal.get(Calendar.YEAR));
   }
   
   public int getYearInt()
   {
      Calendar cal = getDateCalendar();
      // The fallback year here is 1900, while the string setDate passes 2002 as the default year
      // to Converter.stringToInt.
      if( cal == null ) return 1900;
      return cal.get(Calendar.YEAR);
   }

   /**
    * Returns the 1-based month (January is 1), matching the fallback of 1 on null.
    */
   public int getMonthInt()
   {
      Calendar cal = getDateCalendar();
      if( cal == null ) return 1;
      return cal.get(Calendar.MONTH) + 1;
   }

   public int getDayInt()
   {
      Calendar cal = getDateCalendar();
      if( cal == null ) return 1;
      return cal.get(Calendar.DAY_OF_MONTH);
   }

   public String getYear()
   {
      Calendar cal = getDateCalendar();
      if( cal == null ) return "1900";
      return String.valueOf(cal.get(Calendar.YEAR));
   }

   /**
    * Same 1-based month as getMonthInt, returned without zero padding, while the null fallback is
    * the padded "01".
    */
   public String getMonth()
   {
      Calendar cal = getDateCalendar();
      if( cal == null ) return "01";
      return String.valueOf(cal.get(Calendar.MONTH) + 1);
   }

   public String getDay()
   {
      Calendar cal = getDateCalendar();
      if( cal == null ) return "01";
      return String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
   }
   
    public void setDate(
        String year,
        String month,
        String day,
        boolean isInitialize
        )
    {
      // A two-digit year becomes 20xx, so "04" gives "2004". Other short years are only
      // zero-padded, so "5" becomes "0005". Padding month and day does not change their int
      // values.
      if( year.length() == 2 )
        year = "20" + year;

      while( year.length() < 4 )
        year = "0" + year;

      if( month.length() < 2 )
      {
          month = "0" + month;
      }

      if( day.length() < 2 )
      {
          day = "0" + day;
      }
    
        setDate(
            Converter.stringToInt( year,  2002 ),
            Converter.stringToInt( month, 1 ),
            Converter.stringToInt( day,   1 ),
            isInitialize
            );
    }

   /**
    * Sets the date; month is 1-based.
    */
   public void setDate(
      int year, 
      int month, 
      int day, 
      boolean isInitialize
   )
   {
      // The Calendar starts at the current moment, so the time of day is kept. A default Calendar
      // is lenient, so month 2, day 30, year 2005 rolls over to 2 March 2005.
      Calendar cal = Calendar.getInstance();
      cal.set(Calendar.YEAR, year);
      cal.set(Calendar.MONTH, month - 1);
      cal.set(Calendar.DATE, day);

      super.setText(DateUtil.DATEFORMATTER.format(cal.getTime()));
      if(isInitialize) 
         resetDataStatus(false);
   }
   
   protected void processKeyEvent(KeyEvent e)
   {
      // '-' is inserted only while fewer than three units exist. When all three are present and
      // the caret is before the last unit, the key is not inserted; on key release the caret moves
      // by getMoveCaret's offset instead. Otherwise the key is dropped.
      if(e.getKeyChar() == '-')
      {
         if(getTotalUnits(getText()) < getMaximumUnits())
            super.processKeyEvent(e);
         else if(getTotalUnits(getText()) == getMaximumUnits() && getUnitNo() < getMaximumUnits())
         {
            int moveCaret = getMoveCaret(getCaretPosition());
            if (e.getID() == KeyEvent.KEY_RELEASED)
               setCaretPosition(getCaretPosition()+moveCaret);
         }
         return;
      }

      if (handleKeyEvent(e)) return;
   }

   /**
    * UnitEditBase override
    */
   protected boolean isUnitValid(int unitNo, String unitText)
   {
      String month = "";
      String year = "";
      // cal starts at today and supplies the month and year while those units are empty.
      Calendar cal = Calendar.getInstance();
      Date date = new Date();
      cal.setTime(date);
      int unitValue = unitText.length() > 0 ? Converter.stringToInt(unitText, 0) : 0;
      switch(unitNo)
      {
         case 1: //unit 1: month, max = 12
            // Zero passes, so a leading "0" as in "05" is not rejected.
            return (unitValue >= 0 && unitValue <= 12) && (unitText.length() <= 2);
         case 2: //unit 2: day, max = days in the month
            // The day limit is the month's actual length in the entered year: month 2 with year
            // 2004 gives 29, so "30" fails. If month, "01" and year joined by Util.DATESEP do not
            // parse, today's month is used.
            month = getMonthUnitValue().length() <= 0 ? String.valueOf(cal.get(Calendar.MONTH)+1) : getMonthUnitValue();
            year  = getNextUnitValue().length() <= 0 ? String.valueOf(cal.get(Calendar.YEAR)) : getNextUnitValue();
            String textDate = month + Util.DATESEP + "01" + Util.DATESEP +year;
            Date myDate = null;

            try
            {
               myDate = DateUtil.DATEFORMATTER.parse(textDate);
            }
            catch (ParseException e)
            {
               myDate = new Date();
            }

            cal.setTime(myDate);
            return (unitValue >= 0 && unitValue <= cal.getActualMaximum(Calendar.DAY_OF_MONTH)) && (unitText.length() <= 2);
         case 3: //unit 3: year, max = 2999
            return (unitValue >= 0 && unitValue <= 2999);
         default:
            return (unitValue < 0);
      }
   }

   /**
    * Get MonthUnit String.
    */
   protected String getMonthUnitValue()
   {
      // Returns the text before the first '-', or an empty string while no separator exists.
      String text = "";
      int pos;
      if( getText().length() < 1 )
         text = "";
      pos = getText().indexOf('-');
      if(pos != -1) text = getText().substring(0, pos);
      return text;
   }

   /**
    * Constructor.
    */
   public DateEdit()
   {
      // The units are month, day and year, each at most four characters long.
      setSeparator('-');
      setMaximumUnits(3);
      setMaximumUnitLength(4);      
   }

   public DateEdit(int year, int month, int day)
   {
      // this() runs first, so the separator and unit limits exist before setDate writes the text.
      this();
      setDate(year, month, day, true);
   }

   public DateEdit(String year, String month, String day)
   {
      this();
      setDate(year, month, day, true);
   }
}
