/*
 * Holds one device's syslog configuration as a serializable data model. It keeps integer severity
 * levels and a queue size, on/off flags, the device-id choice, and three lists of message,
 * rate-limit and host entries. The command classes fill it from parsed CLI and compare a current
 * copy against a backup copy to emit commands. Entries in each list are found or removed by
 * matching on eqaulsByIdentifier rather than full equality. print writes the whole tree to the log
 * only when debugging is on.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.syslog;

import com.cisco.nm.util.Log;
import com.cisco.nm.util.UtilEnv;

import java.io.Serializable;

/**
 * 
 * will contain primary syslog configuration parameter in WLS-XMS
 *
 */

public class Syslog implements Serializable {
	
	// primary syslog parameter
	/** enable*/
	public boolean _enable;
	/** facility value*/
	public int _facility;
	/** buffered level*/
	public int _buffered;
	/** console level*/
	public int _console;
	/** history level*/
	public int _history;
	/** monitor level*/
	public int _monitor;
	/** persistent level*/
	public int _persistent;
	/** trap level*/
	public int _trap;
	/** supervisor level*/
	public int _supervisor;
	/** queue size*/
	public int _queue;
	/** timestamp date time */
	public boolean _timestamp;
	/** standby-logs true false*/
	public boolean _standby;
	/** tcp-queue-full true false*/
	public boolean _tcpQueueFull;
	/** rate-limit-reached true false*/
	public boolean _rateLimitReached;
	/** CP-buffer-full true false*/
	public boolean _cpBufferFull;
	/** fast-path true false*/
	public boolean _fastPath;

    // My dummy field to store the information of logging Device Id type
	/** log Device Id Type */
	public LogDeviceIdType _logDeviceIdType;
	/** log Device Id Interface Name */
	public String _logDeviceIdInterfaceName;
	/** log Device Id String Value */
	public String _logDeviceIdStringValue;

	// logging list
	public LogMessageList _logMessageList;
	public LogRateLimitList _logRateLimitList;
	public LogHostList _logHostList;
	
	
	/**
	 * Every integer setting starts at -1, which the command classes read as unset. For example,
	 * with backup._buffered 4 and current._buffered -1, LoggingBufferedMajorCmd emits a negated
	 * 'logging buffered 4' with action 2. A set value such as 7 instead emits 'logging buffered 7'
	 * with action 1.
	 */
	public Syslog()
	{
		_enable = false;
		_facility=-1;
		_buffered = -1;
		_console = -1;
		_history = -1;
		_monitor = -1;
		_persistent = -1;
		_trap = -1;
		_supervisor = -1;
		_queue  = -1;
		_timestamp = false;
		_standby = false;
		_tcpQueueFull = false;
		_rateLimitReached = false;
		_cpBufferFull = false;
		_fastPath = false;
		// The lists are created here so the lookup methods can call toArray without first checking
		// for null.
		_logMessageList = new LogMessageList();
	    _logRateLimitList = new LogRateLimitList();
	    // LoggingDeviceIdMajorCmd treats UNKNOWN in the current copy, when it differs from the
	    // backup, as a request to negate the backup's device-id.
	    _logDeviceIdType = LogDeviceIdType.UNKNOWN;
	    _logDeviceIdInterfaceName = null;
	    _logDeviceIdStringValue = null;
		_logHostList = new LogHostList();
	}

	/**
	 * Returns the stored entry that matches, not the argument, so callers can edit the live
	 * object. The result is null for a null argument, an empty list or no match.
	 */
	public LogHost getLogHostByIdentifier(LogHost input)
	{

		if(input == null)
		{
			return null;
		}

       LogHost[] arr = _logHostList.toArray();
	   if(arr == null)
	    return null;

       // Null slots are skipped, and the first match wins if several entries share an identifier.
       for(int i=0; i<arr.length; i++)
	   {
          if(arr[i] != null)
		  {
             if(arr[i].eqaulsByIdentifier(input))
                return arr[i];
		  }
	   }
	   return null;

	}

	/**
	 * Removes only the first entry whose identifier matches, and returns that entry or null. Any
	 * later duplicates stay in the list.
	 */
	public LogHost removeLogHostByIdentifier(LogHost input)
	{
		if(input == null)
		{
			return null;
		}

        if(_logHostList == null)
        {
       		return null;
		}
        
        // size() is read on every pass. Returning right after remove(i) avoids walking indices
        // that the removal has shifted.
        for(int i=0;i<_logHostList.size();i++)
        {
        	LogHost thisOne = _logHostList.get(i);
            if(thisOne != null)
            {
               if(thisOne.eqaulsByIdentifier(input))
               {
               	 _logHostList.remove(i);
                 return thisOne;
               } 
            }
        }
        return null;

	}

	/**
	 * Works the same way as the host lookup, against the message list.
	 */
	public LogMessage getLogMessageByIdentifier(LogMessage input)
	{

		if(input == null)
		{
			return null;
		}

        LogMessage[] arr = _logMessageList.toArray();
		if(arr == null)
		 return null;

        for(int i=0; i<arr.length; i++)
		{
           if(arr[i] != null)
		   {
              if(arr[i].eqaulsByIdentifier(input))
                return arr[i];
		   }
		}
		return null;

	}

	/**
	 * Works the same way as the host removal: only the first matching message is removed and
	 * returned.
	 */
	public LogMessage removeLogMessageByIdentifier(LogMessage input)
	{
		if(input == null)
		{
		  return null;
	    }

        if(_logMessageList == null)
        {
          return null;
	    }

		for(int i=0;i<_logMessageList.size();i++)
        {
        	LogMessage thisOne = _logMessageList.get(i);
            if(thisOne != null)
            {
               if(thisOne.eqaulsByIdentifier(input))
			   {
               	  _logMessageList.remove(i);
                  return thisOne;
			   }
			}
		}
        return null;

	}

	/**
	 * Works the same way as the host lookup, against the rate-limit list.
	 */
	public LogRateLimit getLogRateLimitByIdentifier(LogRateLimit input)
	{
		if(input == null)
		{
			return null;
		}

        LogRateLimit[] arr = _logRateLimitList.toArray();
		if(arr ==null)
		 return null;

        for (int i=0; i<arr.length; i++)
		{
           if(arr[i] != null)
		   {
              if(arr[i].eqaulsByIdentifier(input))
                 return arr[i];
		    }
		}
		return null;
	}

	/**
	 * Removes and returns only the first rate-limit entry that matches by identifier.
	 */
	public LogRateLimit removeLogRateLimitByIdentifier(LogRateLimit input)
	{
		if(input == null)
		{
			return null;
		}

        if(_logRateLimitList == null)
        {
           return null;
	    }

		for(int i=0; i<_logRateLimitList.size(); i++)
        {
        	LogRateLimit thisOne = _logRateLimitList.get(i);
            if(thisOne != null)
            {
               if(thisOne.eqaulsByIdentifier(input))
               {
               	 _logRateLimitList.remove(i);
                 return thisOne;
               }
            }
        }
        return null;
	}

	 /**
     * Check whether the two Syslog objects are equal. Two objects are equal
     * if and only if they are of the same type and all the fields are equal
     */
    public boolean equals(Object obj)
    {
    	// A null argument or an object that is not a Syslog is never equal to this one.
    	if(obj==null) return false;
        if(!(obj instanceof Syslog)) return false;
        
        Syslog other = (Syslog)obj;

        if(_enable != other._enable)
        return false;
        
        if(_facility != other._facility)
        return false;

        if(_buffered!= other._buffered)
        return false;

        if(_console!=other._console)
        return false;

        if( _history!=other._history)
        return false;

        if(_monitor!=other._monitor)
        return false;

        if(_persistent!=other._persistent)
        return false;

        if(_trap!=other._trap)
        return false;

        if(_supervisor!=other._supervisor)
        return false;

        if(_queue!=other._queue)
        return false;

        if(_timestamp!=other._timestamp)
        return false;

        if(_standby!=other._standby)
        return false;

        if(_tcpQueueFull!=other._tcpQueueFull)
        return false;

        if(_rateLimitReached!=other._rateLimitReached)
        return false;

        if(_cpBufferFull!=other._cpBufferFull)
        return false;

        if(_fastPath!=other._fastPath)
        return false;

        // Reached only when all sixteen scalar settings match. The device-id fields and the three
        // lists are not compared here.
        return true;
    }

	public void print()
	{
  		// Without the debug flag nothing is written, so this is safe to call on hot paths.
  		if (!UtilEnv.debug)
    		return;

  		Log.println("--------------------------------------------------");
  		Log.println("...... Enable: " + _enable);
  		Log.println("...... Facility:" + _facility);
        
        Log.println("...... Buffered:"+_buffered);
        Log.println("...... Console:"+_console);
        Log.println("...... History:"+_history);
        Log.println("...... Monitor:"+_monitor);
        Log.println("...... Persistent:"+_persistent);
        Log.println("...... Trap:"+_trap);
        Log.println("...... Supervisor:"+_supervisor);
        Log.println("...... Queue:"+_queue);
        Log.println("...... Timestamp:"+_timestamp);
        Log.println("...... Standby:"+_standby);
        Log.println("...... Tcp Queue Full:"+_tcpQueueFull);
        Log.println("...... Rate Limit Reached:"+_rateLimitReached);
        Log.println("...... CP buffer full:"+_cpBufferFull);
        Log.println("...... Fast Patch:"+_fastPath);

        // My dummy field to store the information of logging Device Id type
        Log.println("...... Log Device Id Type:"+_logDeviceIdType);
        Log.println("...... Log Device Id Interface Name:"+_logDeviceIdInterfaceName);
        Log.println("...... Log Device Id String Value:"+_logDeviceIdStringValue);

		// Each list and each non-null entry is checked, and every entry prints its own details
		// through its own print method.
		if (_logMessageList != null)
		{
			LogMessage[] ms = _logMessageList.toArray();
  			for (int i=0; i<ms.length; i++)
  			{
    				if (ms[i] != null)
    				{
      				  ms[i].print();
    				}
  			}
		}
		if (_logRateLimitList != null)
		{
			LogRateLimit [] rateLimits = _logRateLimitList.toArray();  			
  			// The count includes any null slots, even though those slots are not printed.
  			Log.println("Number of LogRateLimt:" + rateLimits.length);
  			for (int i=0; i< rateLimits.length; i++)
  			{
    			if (rateLimits[i] != null)
    			{
      				rateLimits[i].print();
    			}
  			}
		}
		if (_logHostList != null)
		{
			LogHost [] hosts = _logHostList.toArray();
  			Log.println("Number of LogHost:" + hosts.length);
  			for (int i=0; i< hosts.length; i++)
  			{
    			if (hosts[i] != null)
    			{
      				hosts[i].print();
    			}
  			}
		}

	}

}
