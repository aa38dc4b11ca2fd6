package com.cisco.nm.lib.snmp.lib;

import java.util.Date;

/**
 * When a reply was read: the agent's sysUpTime (in hundredths of a second, 0 when unknown) and the
 * local wall-clock time.
 */
public class Timestamp
{
    public Timestamp()                          {   this(0L);   }
    public Timestamp(long sysUpTime)            {   this(sysUpTime, System.currentTimeMillis());    }
    public Timestamp(long sysUpTime, long millis)
    {
        _sysUpTime = sysUpTime;
        _millis = millis;
    }

    public long getSysUpTime()                  {   return _sysUpTime;  }
    public long getTime()                       {   return _millis;     }
    public Date getDate()                       {   return new Date(_millis);   }

    public String toString()
    {
        return "Timestamp(sysUpTime=" + _sysUpTime + ", " + getDate() + ")";
    }

    private final long _sysUpTime;
    private final long _millis;
}
