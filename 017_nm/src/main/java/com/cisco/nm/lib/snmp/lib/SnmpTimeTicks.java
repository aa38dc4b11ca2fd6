package com.cisco.nm.lib.snmp.lib;

/**
 *  Class SnmpTimeTicks
<br>
 */
public final class SnmpTimeTicks extends SnmpUnsignedValue
{
  static final int type = 67;

  static final String name = "TimeTicks";

  /**
   For internal use.
   Constructs a SnmpTimeTicks object from supplied argument
   */
  public SnmpTimeTicks(long v)
  {
    super(v);
  }

  /**
   Constructs a SnmpTimeTicks object from supplied snmp object
   */
  public SnmpTimeTicks(SnmpTimeTicks v)
  {
    super(v);
  }

  /**
   Constructs a SnmpTimeTicks object from supplied argument
   */
  public SnmpTimeTicks(Number v)
  {
    super(v);
  }

  /**
   Constructs a SnmpTimeTicks object from supplied argument
   */
  public SnmpTimeTicks(String str) throws SnmpException
  {
    super(str);
  }

  /**
   For internal use.
   */
  public SnmpTimeTicks(SnmpInputStream istream) throws SnmpException
  {
    decode(istream);
  }

  /**
   Returns the string representation of the SnmpType the object of this class represents.
   */

  public final String getTypeName()
  {
    return name;
  }

  public final int getType()
  {
    return type;
  }

  /**
  returns the time formatted as string.
   */
  public static final String printTimeTicks(long ticks)
  {
    int days, hours, minutes, seconds;
    StringBuffer sb = new StringBuffer();
    
    // Ticks are hundredths of a second, and the remainder is dropped. Example: 9000000 ticks is
    // 90000 s, printed "1 day 1:0:0"; 12345 ticks prints "0:2:3".
    ticks = ticks/100;

    days = (int) (ticks / 86400);
    ticks = ticks % 86400;
    hours = (int) (ticks / 3600);
    ticks = ticks % 3600;
    minutes = (int) (ticks / 60);
    ticks = ticks % 60;
    seconds = (int) ticks;

    // Fields are not zero-padded, and a negative count yields negative fields, e.g. "0:-2:-3".
    if (days == 0) {
      sb.append( hours + ":"
	   + minutes + ":"
           + seconds);
      return sb.toString();
    }

    if (days == 1) {
      sb.append("1 day ");
    }
    else {
      sb.append( days + " days ");
    }
    sb.append( hours + ":"
                   + minutes + ":"
                   + seconds);
    return sb.toString();
  }

  /**
   returns  a string representation of the object.
   */

  public final String toString()
  {
    // Gives the formatted duration in place of the raw count printed by the base class.
    return printTimeTicks(getLongValue());
  }
}
