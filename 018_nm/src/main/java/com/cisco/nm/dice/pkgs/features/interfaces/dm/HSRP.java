/*
 * Holds one HSRP standby group's settings for an interface and turns them into standby CLI
 * commands. populate fills the fields from one parsed "standby" command at a time, and the setters
 * check each value before storing it. generateDelivery compares this object with a backup copy and
 * adds a CmdValues only for settings that differ; with no backup it writes every setting. The
 * hold-time check reads _helloInterval and _helloMil, so the hello timer must be set before the
 * hold time. isEqual and isStringVectorEqual compare two groups, with the tracked interfaces
 * compared in any order.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.Helper;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Vector;

public class HSRP implements Serializable 
{
    /**
     * Zero means no group number, and every command built in generateDelivery then leaves out the
     * GROUP key.
     */
    int           _group     = 0;
    String 	  _name	     = "";
    IPAddress     _ipAddress;
    boolean       _preempt;
    /**
     * Written and compared like _preemptDelay, under the same "delay" keyword, but with the "sync"
     * keyword and SYNC value instead of "minimum".
     */
    int           _preemptDelay;
    int           _syncDelay;
    public static final int DEF_HELLO_INT         = 3;	    
    public static final int DEF_HOLD_TIME         = 10;     
    boolean	  _helloMil;
    /**
     * Counted in milliseconds when _helloMil is true and in seconds otherwise.
     */
    int           _helloInterval = DEF_HELLO_INT;
    boolean	  _holdMil;
    /**
     * Counted in milliseconds when _holdMil is true and in seconds otherwise.
     */
    int           _holdTime      = DEF_HOLD_TIME;	    
    int           _priority      = 100;
    public boolean        _isNew  = false; 
    Vector        _trackInterfaces; //Vector of Strings
    /**
     * Marked transient, so it is not serialized and is null in a deserialized copy.
     */
    transient InterfaceModel _im;
 
    /**
     * Leaves _group at 0, so generated commands carry no GROUP key.
     */
    public HSRP(InterfaceModel im)
    {
	_ipAddress = new IPAddress();
	_trackInterfaces = new Vector();
	_im = im;
    }
    
    public HSRP(InterfaceModel im,int group)
    {
	_group = group;
	_ipAddress = new IPAddress();
	_trackInterfaces = new Vector();
	_im = im;
    }
    
    /**
     * Only the first matching branch runs, so a command that has both the "name" and "ip" keys
     * sets only the name. Any exception, such as a NumberFormatException from parseInt, is logged
     * and swallowed, and fields set before the failure keep their new values.
     */
    public void populate(CmdValues cmd)
    {
	try 
	    {
		if (cmd.getCmdName().equals("standby") && cmd.containsKey("name"))
		    { 
			_name = cmd.getValue("NAME");
		    } //End "name"
		else if (cmd.getCmdName().equals("standby")&& cmd.containsKey("ip"))
		    { 
			String temp  = cmd.getValue("IPAddress");
			// An illegal address string is ignored, and the previous address stays.
			if (temp != null && IPAddress.isLegalIPAddress(temp))
			    _ipAddress = new IPAddress(temp);

		    } //End "ip"				
		else if (cmd.getCmdName().equals("standby")&& cmd.containsKey("priority"))
		    {
			String temp = cmd.getValue("PRIORITY");
			if (temp != null)		    
			    _priority = Integer.parseInt(temp);
		    } //End "Priority"
		else if (cmd.getCmdName().equals("standby")&& cmd.containsKey("preempt"))
		    {
			_preempt = true;
			if (cmd.containsKey("delay"))
			    {
				String temp = cmd.getValue("DELAY");
				if (temp != null)
				    _preemptDelay = Integer.parseInt(temp);
				// When both are present, PRE_MIN-DELAY overrides DELAY because it is read second.
				temp = cmd.getValue("PRE_MIN-DELAY");
				if (temp != null)
				    _preemptDelay = Integer.parseInt(temp);
				if (cmd.containsKey("sync"))
				    {
					temp = cmd.getValue("SYNC");
					if (temp != null)
					    _syncDelay = Integer.parseInt(temp);
				    } //End "sync"
			    } //End "delay"
		    } //End "preempt"
		else if (cmd.getCmdName().equals("standby")&& cmd.containsKey("timers"))
		    {
			String temp = cmd.getValue("HELLO-INTERVAL");
			if (temp != null)
			    _helloInterval = Integer.parseInt(temp);
			// A timers command without HELLO-MIL resets the flag to false, so the interval is then
			// read as seconds.
			if (cmd.getValue("HELLO-MIL") != null)
			    _helloMil = true;
			else
			    _helloMil = false;
			temp = cmd.getValue("HOLD-TIME");
			if (temp != null)
			    _holdTime = Integer.parseInt(temp);
			if (cmd.getValue("HOLD-MIL") != null)
			    _holdMil = true;
			else
			    _holdMil = false;

		    } // "timers"
		else if (cmd.getCmdName().equals("standby")&& cmd.containsKey("track"))
		    {
			// Added without a check for duplicates, so repeated track commands store the same name
			// twice.
			String temp = cmd.getValue("INTERFACE");
			if (temp != null)
			    _trackInterfaces.add(temp);
		    } //End "track"
	    }catch(Exception e)
		{
		    Log.printStackTrace(e);
		}
    }
    /**
     * Each block compares one setting with backup and adds a "standby" command only when it
     * differs, so a null backup writes every setting except preempt, which is written only when
     * set. Action 2 is set on commands that carry the backup's value after this object no longer
     * has it.
     */
    public void generateDelivery(ConfigValues values,HSRP backup)
    {
	CmdValues cmd;
	
	if (backup == null || ( backup != null && !_name.equals(backup._name)))
	    {
		cmd = new CmdValues("standby");
		if (_group != 0)
		    cmd.addValue("GROUP",String.valueOf(_group));
		cmd.addValue("name","name");
		if (_name.length() == 0)
		    {
			if (backup != null)
			    {
				cmd.setAction(2);
				cmd.addValue("NAME",backup._name);
			    }
		    }
		else
	 	    cmd.addValue("NAME",_name);
		
	        values.addCmdValues(cmd);
	    }
	if (backup == null || (backup != null && !_ipAddress.equals(backup._ipAddress)))
	    {
		cmd = new CmdValues("standby");
		cmd.addValue("ip","ip");
		if (_group != 0)
		    cmd.addValue("GROUP",String.valueOf(_group));
		if (_ipAddress.isNull())
		    {
			if (backup != null)
			    {
				cmd.setAction(2);
				cmd.addValue("IPAddress",backup._ipAddress.toString());
			    }
		    }
		else
		    cmd.addValue("IPAddress",_ipAddress.toString());
		values.addCmdValues(cmd);

	    }//End _ipAddress
	
	if (backup == null || (backup != null && _priority != backup._priority))
	    {
		cmd = new CmdValues("standby");
		if (_group != 0)
		    cmd.addValue("GROUP",String.valueOf(_group));	
		cmd.addValue("priority","priority");
		cmd.addValue("PRIORITY",String.valueOf(_priority));
		values.addCmdValues(cmd);
	    }//End _priority

	
	// The outer guard is entered when any of the three preempt values differ. The inner blocks
	// then write only the parts that changed. Example: backup has preempt on with delay 30, and
	// this object has preempt on with delay 0; only the "delay minimum" command with action 2 is
	// added.
	if ((backup == null && _preempt) ||
	    (backup != null && ( _preempt != backup._preempt 
				 ||   _preemptDelay != backup._preemptDelay 
				 ||   _syncDelay != backup._syncDelay)))
	    {
   
	       if ((backup == null && _preempt) ||
	       	    (backup != null && _preempt != backup._preempt))
		    {
			cmd = new CmdValues("standby");
			cmd.addValue("preempt","preempt");
			if (_group != 0)
			    cmd.addValue("GROUP",String.valueOf(_group));
			if (! _preempt)
			    cmd.setAction(2);
			values.addCmdValues(cmd);
		    }//End _preempt
			
		
		//PreemptDelay  could be cleared. 
		if (_preemptDelay == 0 && backup != null && backup._preemptDelay != 0)	
		    {
			cmd = new CmdValues("standby");
			cmd.addValue("preempt","preempt");
			if (_group != 0)
			    cmd.addValue("GROUP",String.valueOf(_group));
			cmd.addValue("delay","delay");
			cmd.addValue("minimum","minimum");
			cmd.setAction(2);
			values.addCmdValues(cmd);
		    }//End delete preemDelay.
		if (_preemptDelay != 0 && (backup == null || 
					   (backup != null && backup._preemptDelay != _preemptDelay)))
		    {
			cmd = new CmdValues("standby");
			cmd.addValue("preempt","preempt");
			if (_group != 0)
			    cmd.addValue("GROUP",String.valueOf(_group));

			cmd.addValue("delay","delay");
			cmd.addValue("minimum","minimum");
			cmd.addValue("PRE_MIN-DELAY",String.valueOf(_preemptDelay));
			values.addCmdValues(cmd);
		    } //End preemptDelay

		//SyncDelay could be cleared
		
		if (_syncDelay == 0 && backup != null && backup._syncDelay != 0)
		    { //Delete syncDelay
			cmd = new CmdValues("standby");
			cmd.addValue("preempt","preempt");
			if (_group != 0)
			    cmd.addValue("GROUP",String.valueOf(_group));
			cmd.addValue("delay","delay");
			cmd.addValue("sync","sync");
			cmd.setAction(2);
			values.addCmdValues(cmd);
		    }
	       if (_syncDelay != 0 && (backup == null ||  
				       (backup != null && backup._syncDelay != _syncDelay)))
		    {
			cmd = new CmdValues("standby");
			cmd.addValue("preempt","preempt");
			if (_group != 0)
			    cmd.addValue("GROUP",String.valueOf(_group));		
			cmd.addValue("delay","delay");
			cmd.addValue("sync","sync");
			cmd.addValue("SYNC",String.valueOf(_syncDelay));
			values.addCmdValues(cmd);
		    } //End _syncDelay
	    }
		    
	// Hello and hold are always written together in one timers command, even when only one of them
	// changed.
	if (backup == null || (backup != null && (_helloInterval != backup._helloInterval ||
			                          _holdTime != backup._holdTime || 
			                          _helloMil != backup._helloMil ||
			                          _holdMil != backup._holdMil 
						  )))
	    {
		cmd = new CmdValues("standby");
		cmd.addValue("timers","timers");
		if (_group != 0)
		    cmd.addValue("GROUP",String.valueOf(_group));
		
		// The "msec" token is added only for a millisecond value; with no token the number is
		// taken as seconds.
		if (_helloMil)
		    cmd.addValue("HELLO-MIL","msec");
		cmd.addValue("HELLO-INTERVAL",String.valueOf(_helloInterval));
		if (_holdMil)
		    cmd.addValue("HOLD-MIL","msec");
		cmd.addValue("HOLD-TIME",String.valueOf(_holdTime));
		values.addCmdValues(cmd);
	    }// end Hello Interval
  
	//Deal with tracked interfaces.
	Vector newInterfaces = new Vector(_trackInterfaces);
	if (backup != null)	    
	    newInterfaces.removeAll(backup._trackInterfaces);
	String intfName;
	for (int i = 0; i < newInterfaces.size(); ++i)
	    {
		intfName =(String) newInterfaces.get(i);
		cmd = new CmdValues("standby");
		if (_group != 0)
		    cmd.addValue("GROUP",String.valueOf(_group));
		cmd.addValue("track","track");
		cmd.addValue("INTERFACE",intfName);
		values.addCmdValues(cmd);
	    }
	if (backup != null) 
	    {
		// The set difference backup minus current gives the interfaces no longer tracked.
		Vector deletedInterfaces = new Vector(backup._trackInterfaces);
		deletedInterfaces.removeAll(_trackInterfaces);
	        for (int i = 0; i < deletedInterfaces.size(); ++i)
		    {
			intfName =(String) deletedInterfaces.get(i);
			cmd = new CmdValues("standby");
			if (_group != 0)
			    cmd.addValue("GROUP",String.valueOf(_group));
			cmd.setAction(2);
			cmd.addValue("track","track");
			cmd.addValue("INTERFACE",intfName);
			values.addCmdValues(cmd);
		    }
	    }
    }
	
    public IPAddress getIPAddress()
    {
	return _ipAddress;
    }
    
    /**
     * The address is checked first and stored only if the check does not throw.
     */
    public void setIPAddress(IPAddress ipAddress) throws DiceException
    {
	validateIPAddress(ipAddress);
	_ipAddress = ipAddress;
    }

    public void validateIPAddress(IPAddress ipAddress) throws DiceException
    {
	if (ipAddress == null)
	    return;
	
	if (ipAddress.isNull())
	    return;
    }


    public String getName()
    {
	return _name;
    }

    public void setName(String name) throws DiceException
    {
	validateName(name);
	_name  = name;
    }

    public void validateName(String name) throws DiceException
    {
	// The name is trimmed before the check, so leading or trailing spaces pass but "a b" or "a?"
	// throws. A null name raises NullPointerException here.
	if (name.trim().indexOf(" ") != -1 || name.trim().indexOf("?") != -1)
	    {
	        
		throw new DiceException("Invalid HSRP group name {0}. An HSRP group name cannot contain a space or a question mark (?).",
					name);
	    }
    }

    public int getGroup()
    {
	return _group;
    }
    
    public void setGroup(int group)
    {
	_group = group;
    }

    public int getPriority()
    {
	return _priority;
    }
        
    /**
     * Stores the priority only after validatePriority accepts it.
     */
    public void setPriotiy(int priority) throws DiceException
    {
	validatePriority(priority);
	_priority = priority;
    }
        
    public void validatePriority(int priority) throws DiceException
    { 
	// Both ends are inclusive, so 0 and 255 are accepted.
	if (priority < 0 || priority > 255)
	    throw new DiceException("Invalid HSRP Priority {0}. Select a priority from 0 to 255.",
				     String.valueOf(priority));
    }
   
    public boolean getPreempt()
    {
	return _preempt;
    }

    public void setPreempt(boolean preempt)
    {
	_preempt = preempt;
    }

    public int getPreemptDelay()
    {
	return _preemptDelay;
    }

    public void setPreemptDelay(int preDelay) throws DiceException
    {
	validatePreemptDelay(preDelay);
	_preemptDelay = preDelay;
    }

    public void validatePreemptDelay(int preDelay) throws DiceException
    {
	// Both ends are inclusive, so 0 to 3600 is accepted.
	if (preDelay < 0 || preDelay > 3600)
	    throw new DiceException(
		   "Invalid preempt delay {0}. Select a delay from 0 to 3600.",
		   String.valueOf(preDelay));
    }

    public void validatePreemptMinDelay(int preMinDelay) throws DiceException
    {
	if (preMinDelay < 0 || preMinDelay > 3600)
	    throw new DiceException(
		   "Invalid preempt minimum delay {0}. Select a preempt minimum " +
		   "delay from 0 to 3600.",String.valueOf(preMinDelay));
    }

    public int getSyncDelay()
    {
	return _syncDelay;
    }
    
    public void setPreemptSyncDelay(int preSyncDelay)
	throws DiceException
    {
	validatePreemptSyncDelay(preSyncDelay);
	_syncDelay = preSyncDelay;
    }

     public void validatePreemptSyncDelay(int preSyncDelay) throws DiceException
    {
	// Both ends are inclusive, so 0 to 3600 is accepted.
	if (preSyncDelay < 0 || preSyncDelay > 3600)
	    throw new DiceException(
		     "Invalid preempt sync delay {0}. Select a preempt sync " +
		     "delay from 0 to 3600.",
		     String.valueOf(preSyncDelay));
    }

    public int getHelloInterval()
    {
	return _helloInterval;
    }
    
    public boolean getHelloMil()
    {
	return _helloMil;
    }

    /**
     * Defaults to milliseconds, so a value below 15 is rejected even though 1 to 14 seconds would
     * pass with msec false.
     */
    public void setHelloInterval(int helloInterval) throws DiceException
    {
	setHelloInterval(helloInterval,true);
    }

    public void setHelloInterval(int helloInterval,boolean msec) throws DiceException
    {
	validateHelloInterval(helloInterval,msec);
	// Both fields are written only after validation passes, so a rejected value changes neither
	// the unit nor the number.
	_helloMil = msec;
	_helloInterval = helloInterval;
    }

    public void validateHelloInterval(int helloInterval, boolean msec) throws DiceException
    {
      if (msec)
	{
	    if (helloInterval < 15 || helloInterval > 999)
		throw new DiceException(
			"Invalid hello interval {0} (msec). Select a hello " +
			"interval from 15 to 999 (msec).",
			String.valueOf(helloInterval));
	}else
	    {    if(helloInterval < 1 || helloInterval > 254)
	    throw new DiceException(
			      "Invalid hello interval {0} (sec). Select a hello " +
			      "interval from 1 to 254 (sec).",
			      String.valueOf(helloInterval));
	    }
    }

    public int getHoldTime()
    {
	return _holdTime;
    }

    public void setHoldTime(int holdTime)  throws DiceException
    {
	// Defaults to milliseconds, which validateHoldTime rejects unless the hello interval is
	// already in milliseconds.
	setHoldTime(holdTime,true);
    }

    public void setHoldTime(int holdTime,boolean msec)  throws DiceException
    {
	validateHoldTime(holdTime,msec);
	_holdMil = msec;
	_holdTime = holdTime;
    }

    public void validateHoldTime(int holdTime,boolean msec)  throws DiceException
    {

	// The limits depend on the stored hello timer, not on any argument, so set the hello interval
	// first.
	if (msec)
	    {
	    	if (!_helloMil)
		    throw new DiceException(
			       "Invalid hold timer {0}. Select a hold timer " +
			       "vlaue from {1} (sec) to 255 (sec).",
			       String.valueOf(holdTime) + " (msec)",
			       String.valueOf(_helloInterval + 1));
				
		// The lower bound is three times the hello interval, but at least 50. Hello 15 msec gives
		// 45, raised to 50; hello 20 msec gives a range of 60 to 3000 msec.
		if (holdTime < (_helloInterval * 3 < 50 ? 50:_helloInterval * 3) || holdTime > 3000)
		    throw new DiceException(
					    "Invalid hold timer {0} (msec). Select a hold " +
					    "timer value from {1} (msec) to 3000 (msec).",
					    String.valueOf(holdTime),
					    String.valueOf(_helloInterval * 3 < 50 ? 50:_helloInterval * 3));
	    }else		
		{ //hold time is in seconds
		    if (_helloMil) 
			{ //hello interval is in msec
			    // Example: a hello interval of 950 msec gives a start of 2, so hold times of 2 to
			    // 255 sec are accepted.
			    int startRange = _helloInterval > 949 ? 2:1; //a hello interval above 949 msec needs at least 2 sec
			    if (holdTime < startRange || holdTime > 255)
				throw new DiceException(
							"Invalid hold timer {0}. Select a hold timer " +
							"vlaue from {1} (sec) to 255 (sec).",
							String.valueOf(holdTime),
							String.valueOf(startRange));
			
			    
			}else
			    {	if(holdTime <= _helloInterval || holdTime > 255)
				throw new DiceException(
						    "Invalid hold timer {0}. Select a hold timer " +
						    "vlaue from {1} (sec) to 255 (sec).",
						     String.valueOf(holdTime),
						    String.valueOf(_helloInterval + 1));
			    }
		}

	
    }

    
    public String[] getTrackedInterfaces()
    {
	// toArray fills a new array, so changing the result does not change the stored Vector.
	return (String[])_trackInterfaces.toArray(new String[0]);
    }

    /**
     * Clears the list first, so the array replaces the old list instead of adding to it.
     */
    public void setTrackedInterfaces(String[] interfaces)
    {
	_trackInterfaces.removeAllElements();
	for (int i =0; i < interfaces.length; ++i)
	    _trackInterfaces.add(interfaces[i]);
    }

    /**
     * Converts each tracked name with IfName.fromString(...).toStringInShort() and joins the
     * results with commas, giving an empty string when none are tracked.
     */
    public String getIntString()
    {
	StringBuffer tempBuffer = new StringBuffer();
	String intName;
	for (int i =0; i < _trackInterfaces.size(); ++i)
	    {
		if (i != 0 )
		    tempBuffer.append(",");
		intName = (String) _trackInterfaces.elementAt(i);
		tempBuffer.append(IfName.fromString(intName).toStringInShort());
	    }
	return tempBuffer.toString();

    }	
			   
			   
    public String toString()
    {
	StringBuffer tempBuffer = new StringBuffer();
	tempBuffer.append("Group: ").append(String.valueOf(_group)).append("\n");
	tempBuffer.append("Name: ").append(_name).append("\n");
	tempBuffer.append("Priority: ").append(_priority).append("\n");
	tempBuffer.append("IP Address:").append(_ipAddress.toString()).append("\n");
	tempBuffer.append("Preempt: ").append(_preempt).append("\n");
	tempBuffer.append("Preempt Delay: ").append(_preemptDelay).append("\n");
	tempBuffer.append("Preempt Sync: ").append(_syncDelay).append("\n");
	tempBuffer.append("Hello Interval: ").append(_helloInterval).append("\n");
	tempBuffer.append("Hold Time: ").append(_holdTime).append("\n");
	tempBuffer.append("Priority: ").append(_priority).append("\n");
	
	 tempBuffer.append("Tracked Interfaces: ");
	 String intName;
	 for (int i =0; i < _trackInterfaces.size(); ++i)
	     {
		 intName = (String) _trackInterfaces.elementAt(i);
		 // Each interface name is placed after a run of spaces instead of a newline, so every name
		 // ends up on the "Tracked Interfaces" line.
		 tempBuffer.append("         ").append(intName);
	     }
	return tempBuffer.toString();
    }

    /**
     * Tracked interfaces are compared first, ignoring order. Then each scalar field and the unit
     * flags must match, and a null argument gives false.
     */
    boolean isEqual(HSRP hsrp)
    {
	     if ( hsrp == null)
		 return false;
	     
	     if (!isStringVectorEqual(_trackInterfaces,hsrp._trackInterfaces))
		 return false;

	     return (_group == hsrp._group &&
		     _name.equals(hsrp._name) &&_ipAddress.equals(hsrp._ipAddress) &&
		     _preempt == hsrp._preempt &&
		     _preemptDelay == hsrp._preemptDelay &&
		     _syncDelay == hsrp._syncDelay &&
		     _helloInterval == hsrp._helloInterval &&
		     _holdTime == hsrp._holdTime &&
		     _helloMil == hsrp._helloMil &&
		     _holdMil == hsrp._holdMil &&
		     _priority == hsrp._priority);
    }

    /**
     * Sizes must match, and each element of v1 must match a distinct element of v2 under
     * Helper.areEqualOrBothEmpty, so order does not matter.
     */
    boolean isStringVectorEqual(Vector v1, Vector v2)
    {
	if (v1.size() != v2.size())
	    return false;
	boolean found =false;
	String s1;
        String s2;
	// Matched elements are removed from this copy, so each can match only once. Example: v1 [x, x]
	// against v2 [x, y]; the second x finds only y left and fails.
	Vector rest = new Vector(v2);
	for (int j = 0; j < v1.size(); ++j)
	    {
		found =false;
		s1 = (String)v1.get(j);
		// The loop stops at the first match, so i is not advanced past the element just removed.
		for (int i =0 ; i < rest.size() && !found; ++i)
		    {
			s2 =(String)rest.get(i);
			if ( Helper.areEqualOrBothEmpty(s1,s2))
			    {
				found = true;
				rest.remove(i);
			    }
		    }
		if (! found)
		    return false;
	    }
	return true;
    }

}
