/*
 * Holds a date and time split into fields, with an optional UTC offset, and converts it to and
 * from an 8-byte form, or an 11-byte form when a timezone is present.
 */
package com.cisco.nm.uid.dapi;

import java.io.Serializable;
import java.util.Calendar;

public class DateTime implements Serializable
{
   public int year;
   public byte month;
   public byte day;
   public byte hour;
   public byte minutes;
   public byte seconds;
   public byte deciSeconds;
   public Timezone timezone;
   public String format = "24";

   public DateTime() {}
   public DateTime(Calendar cal)
   {
	  year = cal.get(Calendar.YEAR);
	  // Calendar.MONTH counts from 0 and is stored unchanged, so January is 0.
	  month = (byte)cal.get(Calendar.MONTH);
	  day = (byte)cal.get(Calendar.DAY_OF_MONTH);
	  hour = (byte)cal.get(Calendar.HOUR_OF_DAY);
	  minutes = (byte)cal.get(Calendar.MINUTE);
	  seconds = (byte)cal.get(Calendar.SECOND);
	  deciSeconds = (byte)(cal.get(Calendar.MILLISECOND) / 100);
	  
	  cal.getTimeZone(); 
	  // Offset in minutes without daylight saving; for example -19800000 ms gives -330, stored as
	  // '-', 5 hours, 30 minutes.
	  int offs = cal.getTimeZone().getRawOffset() / 60000;
	  timezone = new Timezone((offs < 0)?'-':'+', (byte)(Math.abs(offs) / 60), (byte)(Math.abs(offs) % 60));
   }

   public DateTime(byte[] octets)
   {
	  if (octets.length >= 8)
	  {
		 // The year is stored low byte first: bytes 0xE8, 0x07 give 0x07E8 = 2024. Arrays shorter
		 // than 8 bytes leave every field at its default.
		 year = (((octets[1] & 0xff) << 8) | (octets[0] & 0xff)) & 0xffff;
		 month = octets[2];
		 day = octets[3];
		 hour = octets[4];
		 minutes = octets[5];
		 seconds = octets[6];
		 deciSeconds = octets[7];
		 // Only exactly 11 bytes set the timezone; arrays of 9 or 10 bytes ignore the extra bytes.
		 if (octets.length == 11) timezone = new Timezone((char)octets[8], octets[9], octets[10]);
	  }
   }

   public byte[] getOctets()
   {
	  byte[] octets;
	  if (timezone != null)
	  {
		 octets = new byte[11];
		 octets[8] = (byte)timezone.directionFromUTC;
		 octets[9] = timezone.hoursFromUTC;
		 octets[10] = timezone.minutesFromUTC;
	  }
	  else octets = new byte[8];

	  octets[0] = (byte)(year & 0xff);
	  octets[1] = (byte)((year >> 8) & 0xff);
	  octets[2] = month;
	  octets[3] = day;
	  octets[4] = hour;
	  octets[5] = minutes;
	  octets[6] = seconds;
	  octets[7] = deciSeconds;
	  return octets;
   }

   public String toString()
   {
	  return year + "-" + month + "-" + day + "," +
		  hour + ":" + minutes + ":" + seconds + "." + deciSeconds +
		  ((timezone == null)?"":("," + timezone));
   }
}
