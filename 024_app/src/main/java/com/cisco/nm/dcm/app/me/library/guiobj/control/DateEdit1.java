package com.cisco.nm.dcm.app.me.library.guiobj.control;

import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DateUtil;

import java.awt.event.KeyEvent;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * Mask: 0000-00-00
 */

public class DateEdit1 extends FixedMask
{
   static final long serialVersionUID = 20050620123451L;
   /**
    * Selector values for getDate and setToday: start or end of the day.
    */
   public static byte STARTDAY = 1;
   public static byte ENDDAY   = 2;
   
   
   public Calendar getDateCalendar()
   {
      // An incomplete date (with spaces) can't be parsed;
      // in that case the current date is returned.
      try
      {
         Calendar cal = Calendar.getInstance();
         cal.setTime(DateUtil.DATEFORMATTER.parse(getText()));
         return cal;
      }
      catch (ParseException e)
      {
         // Falls back to the current date instead of null, so the null checks in the callers never
         // trigger.
         System.out.println("DateEdit1::getDateCalendar fail. Use current system calendar.");
      }
      
      return Calendar.getInstance();
   }
   
   public Date getDate(byte startOrEnd)
   {
      Calendar calendar = getDateCalendar();
      if (calendar == null) return null;
      if (startOrEnd == STARTDAY)
      {
         // Calendar.HOUR_OF_DAY is the 24-hour field, so the AM/PM marker of the current time does
         // not apply. Start of day is set to second 1, not 0.
         calendar.set(Calendar.HOUR_OF_DAY, 0);
         calendar.set(Calendar.MINUTE, 0);
         calendar.set(Calendar.SECOND, 1);
      }
      else
      {
         calendar.set(Calendar.HOUR_OF_DAY, 23);
         calendar.set(Calendar.MINUTE, 59);
         calendar.set(Calendar.SECOND, 59);
      }
      
      return calendar.getTime();
   }   

   public String getDateString()
   {
      Calendar cal = getDateCalendar();      
      // Always gives a date string, since getDateCalendar never returns null.
      return DateUtil.DATEFORMATTER.format(cal.getTime());
   }
   
   public int getYearInt()
   {
      Calendar cal = getDateCalendar();
      if( cal == null ) return 2002;
      return cal.get(Calendar.YEAR);
   }

   public int getMonthInt()
   {
      Calendar cal = getDateCalendar();
      if( cal == null ) return 1;
      // 1-based month, matching the setDate setters: March gives 3.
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
      // A year from Calendar is never two digits in the normal range, so only the left padding to
      // four digits has any effect.
      String year = String.valueOf(getYearInt());
      if( year.length() == 2 )
         return "20" + year;
      while( year.length() < 4 )
        year = "0" + year;
      return year;
   }

   public String getMonth()
   {
      String month = String.valueOf(getMonthInt());

      if( month.length() < 2 )
          month = "0" + month;

      return month;
   }

   public String getDay()
   {
      String day = String.valueOf(getDayInt());

      if( day.length() < 2 )
          day = "0" + day;

      return day;
   }

   public void setToday(int beginOrEnd)
   {
      Calendar cal = Calendar.getInstance();
      if (beginOrEnd == STARTDAY || beginOrEnd == ENDDAY)
      {
         // HOUR_OF_DAY is used here, as in getDate. Any other selector keeps
         // the current time of day.
         cal.set(Calendar.HOUR_OF_DAY, (beginOrEnd == STARTDAY)? 0: 23);
         cal.set(Calendar.MINUTE, (beginOrEnd == STARTDAY)? 0: 59);
         cal.set(Calendar.SECOND, (beginOrEnd == STARTDAY)? 1: 59);
      }
      setDate(cal.getTime(), true);
   }
   
   public void setDate(
      Date date,
      boolean isInitialize
      )
   {
      // A null date means today.
      if (date == null)
         date = Calendar.getInstance().getTime();
         
      super.setText(DateUtil.DATEFORMATTER.format(date));
      
      if(isInitialize) 
         resetDataStatus(false);
   }
   
   public void setDate(
        String year,
        String month,
        String day,
        boolean isInitialize
        )
    {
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
      Calendar cal = Calendar.getInstance();
      cal.set(Calendar.YEAR, year);
      cal.set(Calendar.MONTH, month - 1);
      cal.set(Calendar.DATE, day);

      super.setText(DateUtil.DATEFORMATTER.format(cal.getTime()));
      if(isInitialize) 
         resetDataStatus(false);
   }
   
   public void setText(String text)
   {
      // Text is passed through unchanged once the user has edited it. Otherwise it is normalised
      // through the formatter, and unparseable text becomes today's date.
      if (isDataChanged())
         super.setText(text);
      else
      {
         try
         {
            Date date = DateUtil.DATEFORMATTER.parse(text);
            super.setText(DateUtil.DATEFORMATTER.format(date));
         }
         catch (ParseException e)
         {
            //set to current date
            Calendar cal = Calendar.getInstance();
            super.setText(DateUtil.DATEFORMATTER.format(cal.getTime()));
         }
      }
   }
   
   /**
    * FixedMask override
    */
   protected void processKeyEvent(KeyEvent e)
   {
      //if it is "Delete" key, consume it
      if (e.getKeyCode() == KeyEvent.VK_DELETE)
      {
         e.consume();
         return;
      }

      String prevText = getText();
      
      super.processKeyEvent(e);
      
      //handle auto digit fill-in feature
      if (e.getID() != KeyEvent.KEY_PRESSED)
         return;
      
      if (prevText != null && prevText.length() >= 1)
      {
         try
         {
            String curText = getText();

            // When the typed text already parses as a date, its remaining blanks are filled with
            // '0'. The caret is restored because setText moves it.
            DateUtil.DATEFORMATTER.parse(curText);
            if (curText.indexOf(' ') < 0)
               prevText = null;   //nothing to fill
            else
               prevText = curText.replace(' ', '0');
         }
         catch (ParseException ex)
         {
            //it is not a valid date string yet, do nothing, 
            //leave the empty spot alone for user to fill in.
            prevText = null;
         }

         if (prevText != null)
         {
            int caretPos = getCaretPosition();
            super.setText(prevText);
            setCaretPosition(caretPos);
         }
         
         return;
      }
      
      //--- prevText is null or empty
      char ch = e.getKeyChar();
      //just fill in the first digit of month, if it is between 0 and 9
      if (ch >= '0' && ch <= '9')
      {
         // On an empty field the first digit starts a date in 2002. A '1' becomes month 10 so that
         // a second digit can still make 10 to 12; other digits become months 1 to 9.
         setDate("2002", String.valueOf(ch) + ((ch=='1')?"0":""), "1", false);
         setCaretPosition(1);
         return;
      }
   }
   

   /**
    * Constructor.
    */
   public DateEdit1()
   {
      super("0000-00-00");
      // Makes the formatter strict so that dates like month 13 fail to parse. The formatter is
      // shared, so this also changes parsing for every other user of DateUtil.DATEFORMATTER.
      DateUtil.DATEFORMATTER.setLenient(false);
   }

   public DateEdit1(int year, int month, int day)
   {
      this();
      setDate(year, month, day, true);
   }

   public DateEdit1(String year, String month, String day)
   {
      this();
      setDate(year, month, day, true);
   }
   
}
