/*
 * Stores a UTC offset as a sign with hour and minute parts, printed as, for example, +5:30.
 */
package com.cisco.nm.uid.dapi;

import java.io.Serializable;

public class Timezone implements Serializable
{
   public char directionFromUTC;
   public byte hoursFromUTC;
   public byte minutesFromUTC;

   public Timezone() {};

   public Timezone(char direction, byte hours, byte minutes)
   {
	  // Any character other than '-' becomes '+'.
	  directionFromUTC = (direction == '-')?'-':'+';
	  hoursFromUTC = hours;
	  minutesFromUTC = minutes;
   }

   public String toString() { return directionFromUTC + "" + hoursFromUTC + ":" + minutesFromUTC; }
}
