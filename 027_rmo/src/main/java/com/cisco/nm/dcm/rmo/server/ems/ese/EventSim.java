/*
 * Injects simulated EMS events, either as single messages built from command arguments or as
 * continuous streams read from sample files named in a properties file. One simulator at a time is
 * held in the static field sim. startInjecting creates it and calls startPumping, which starts one
 * EventReader per configured category and registers this object as the reader's callback. Each
 * read event comes in through onReadEvent, is turned into a message object, numbered from the
 * shared static seqNum and delivered while the perpetual flag is set. Readers report their end
 * through gameOver, and when the count of readers reaches zero, or a delivery fails,
 * forceStopInjecting clears the flag, reports the total and releases the static instance.
 */
package com.cisco.nm.dcm.rmo.server.ems.ese;

import com.cisco.nm.dcm.cs.ems.EmsHelper;
import com.cisco.nm.dcm.cs.ems.ese.plant.EventPlant;
import com.cisco.nm.dcm.cs.ems.ese.plant.EventReader;
import com.cisco.nm.dcm.cs.ems.ese.plant.IOnReadEvent;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.sysapi.ems.AlarmMsg;
import com.cisco.nm.dcm.cs.sysapi.ems.InfEventMsg;
import com.cisco.nm.dcm.cs.sysapi.ems.InfMsgBase;
import com.cisco.nm.dcm.cs.sysapi.ems.LogMsg;
import com.cisco.nm.dcm.cs.sysapi.ems.MsgBase;
import com.cisco.nm.dcm.cs.sysapi.ems.StatsMsg;

import java.io.File;
import java.io.FileInputStream;
import java.net.InetAddress;
import java.util.Properties;

public class EventSim implements IOnReadEvent 
{
	protected static final String myId = "EventSim";
	
	/**
	 * Fallback passed to Converter.stringToLong when a category's max.no.events property is
	 * absent.
	 */
	protected final static long MAX_NO_EVENTS = 1000000000;
	protected static long TIMEOUT = 36000;
	/**
	 * Shared by the static generate methods and the streaming path, so both number their messages
	 * from one sequence; it is reset to 0 on every start and stop.
	 */
	protected static int seqNum = 0;
	
	/**
	 * The running simulator that stopInjecting and forceStopInjecting act on; null means none is
	 * running, and a non-null value blocks a second start.
	 */
	private static EventSim sim = null;
	public static void startInjecting(SecInfo userSecInfo, String evtCfgFile) throws Exception
	{
		if(sim != null)
		{
			throw new Exception("An event simulator is already running!");
		}
		
		if(userSecInfo == null)
		{
			throw new Exception("Missing session security info");
		}
		
		try
		{
			seqNum = 0;
			sim = new EventSim();
			sim.startPumping(userSecInfo, evtCfgFile);
		}
		catch(Exception th)
		{
			seqNum = 0;
			sim = null;
			throw th;
		}
	}

	public static void stopInjecting(SecInfo userSecInfo) throws Exception
	{
		if(sim == null)
		{
			throw new Exception("No running event simulator");
		}
		
		if(userSecInfo == null)
		{
			throw new Exception("Missing session security info");
		}
		
		// Only the user who started the simulator may stop it this way; forceStopInjecting skips
		// this check.
		if(!sim.getSessionUser().equals(userSecInfo.getUser()))
		{
			throw new Exception("Cannot stop simultor started by a different user");
		}
		
		forceStopInjecting();
	}
	
	public static void forceStopInjecting()
	{
		if(sim!= null)
		{
			// Clearing the flag makes deliver drop any further events and return false to the
			// readers.
			sim.perpetuate(false);
	    	String msg = "Total messages injected: "+seqNum;
	    	RMOEse.getRmoEse().info(myId+" - "+msg);
	    	sim.toCliScreen(msg);
		}
		// The reset also runs when nothing is running, so repeated calls are harmless.
		seqNum = 0;
		sim = null;
	}
	
	public static DataSet generateLog(InfEventMsg.Severity severity, String detail) throws Exception
	{
		// The log is built with fixed source fields and the local host address; getLocalHost can
		// throw, and that exception reaches the caller.
		LogMsg msg = new LogMsg("main", InfMsgBase.Pipe.SIM, System.currentTimeMillis(), 
				++seqNum, InetAddress.getLocalHost().getHostAddress(), "/dcm/sw/ese", "EventSim.generateLog", 
				"/dcm/sw/ese/EventSim.generateLog", "", severity, "LOG-999991", null, 44444, 
				null, 1, null, 1, null, detail);
		
		return sendMsgObj(msg);
	}
	
	public static DataSet generateAlarm(String alarmId, int alarmNum, AlarmMsg.AlarmState alarmState,
			String compGrp, String compName, String compId, String compState, String detail) throws Exception
	{
		// The severity is always INFO, whatever the caller passes.
		AlarmMsg msg = new AlarmMsg("main", System.currentTimeMillis(), ++seqNum, 
				InetAddress.getLocalHost().getHostAddress(), "/dcm/sw/ese",
				alarmId, alarmNum, AlarmMsg.AlarmSeverity.INFO, alarmState, compGrp,
				compName, compId, compState, detail);
		
		return sendMsgObj(msg);
	}
	
	public static DataSet generateStats(String itemvalues) throws Exception
	{
		StatsMsg msg = new StatsMsg("main", 1, System.currentTimeMillis(), ++seqNum, 
				InetAddress.getLocalHost().getHostAddress(), "/dcm/sw/ese",  
				"EventSim.generateLog", "/dcm/sw/ese/EventSim.generateLog", itemvalues);
		return sendMsgObj(msg);
	}
	
    /**
     * Hands the message to EmsHelper.deliverEvent, logs it, and returns a DataSet whose single key
     * is the description text, with a null value.
     */
    protected static DataSet sendMsgObj(MsgBase eObj) throws Exception
    {
        EmsHelper.deliverEvent((eObj));
        String msg = "Generating and sending: " + eObj;
        RMOEse.getRmoEse().info(myId+".generateLog() - "+msg);
        DataSet ds = new DataSet();
        ds.put(msg, null);
        return ds;
    }
    
    /**
     * True while streaming is active; set in pumpEvents, cleared by forceStopInjecting, and
     * returned to readers from every callback.
     */
    protected boolean perpetual = false;
	/**
	 * Readers started and not yet finished; each successful pumpEvents adds 1 and each gameOver
	 * subtracts 1.
	 */
	protected int countThread = 0;
	protected SecInfo curSecInfo = null;
    protected SecInfo getUserSecInfo()
    {
    	return curSecInfo;
    }
    
    protected String getSessionUser()
    {
    	return curSecInfo == null ? null : curSecInfo.getUser();
    }
    
	/**
	 * Status text goes to the user's session when both the session info and the RMOEse instance
	 * exist, and to standard output otherwise.
	 */
	protected void toCliScreen(String msg)
	{
		if(msg == null)
		{
			return;
		}
		if(curSecInfo != null && RMOEse.getRmoEse()!=null)
		{
			RMOEse.getRmoEse().sendStatusUpdateMsg(curSecInfo, msg);
		}
		else
		{
			System.out.println(msg);
		}
	}
	
	protected boolean isRunning()
	{
		return perpetual;
	}
	
	/**
	 * The config must exist and be a regular file; the stream is closed even when load fails.
	 */
	public void startPumping(SecInfo userSecInfo, String evtCfgFile) throws Exception
	{
		if(isRunning())
		{
			throw new Exception("The event simulator is running already.");
		}

		RMOEse.getRmoEse().info(myId+".startPumping() - cfg file="+evtCfgFile);
    	File file = new File(evtCfgFile);
	    if(!file.exists() || !file.isFile())
	    	throw new Exception("Can't find the injection config file: "+
	        		evtCfgFile+" - not "+(!file.exists()?"exists":"a file"));
	    FileInputStream filestream = new FileInputStream(evtCfgFile);
	    
        final Properties props = new Properties();
        try
        {
            props.load(filestream);
        }
        finally
        {
            filestream.close();
        }
        
    	// A null argument keeps any earlier session info.
    	if(userSecInfo != null)
    	{
    		curSecInfo = userSecInfo;
    	}
    	
    	// gameOver also synchronizes on this object, so a reader that ends early on another thread
    	// cannot decrement and trigger a stop until every category has been started and counted.
    	synchronized(this)
    	{
    	// When countThread is 0, there is no event sample file.
    	countThread = 0;
    	seqNum = 0;
    	String sampleFile;
    	if((sampleFile = props.getProperty("cisco.sim.alarm.file")) != null)
    	{
			threadCount(pumpEvents(InfMsgBase.Category.ALARM, "alarm", sampleFile, props));
    	}
    	
    	if((sampleFile = props.getProperty("cisco.sim.log.file")) != null)
    	{
			threadCount(pumpEvents(InfMsgBase.Category.LOG, "log", sampleFile, props));
    	}
    	if((sampleFile = props.getProperty("cisco.sim.audit.file")) != null)
    	{
			threadCount(pumpEvents(InfMsgBase.Category.AUDIT, "audit", sampleFile, props));
    	}
    	if((sampleFile = props.getProperty("cisco.sim.stats.file")) != null)
    	{
			threadCount(pumpEvents(InfMsgBase.Category.STATS, "stats", sampleFile, props));
    	}
    	RMOEse.getRmoEse().info(myId+".startPumping successfull. countThread="+countThread);
    	// Example: a config naming only cisco.sim.log.file whose reader fails to start leaves
    	// countThread at 0, so this throws and startInjecting clears the static state.
    	if(countThread <= 0)
    	{
    		throw new Exception("Quite: no sample event file is available.");
    	}
    	}
	}
	
	/**
	 * For logType "alarm" it reads cisco.sim.alarm.max.no.events and
	 * cisco.sim.alarm.no.events.per.second; a rate of 0 is shown as no limit. Returns 1 when the
	 * reader started, or 0 after printing the error.
	 */
	private int pumpEvents(InfMsgBase.Category msgCat, String logType, String sampleFile, Properties props)
	{
		toCliScreen("Start pumping "+logType+" events...");
		
		long maxNoEvents = MAX_NO_EVENTS;
		long eventsPerSecond = 0;
		String propPref = "cisco.sim."+logType;
		
		maxNoEvents= Converter.stringToLong(props.getProperty(propPref+".max.no.events"), maxNoEvents);
		eventsPerSecond = Converter.stringToLong(props.getProperty(propPref+".no.events.per.second"), eventsPerSecond);
		
		toCliScreen("Number of "+msgCat+"s to dispatch:\t"+maxNoEvents);
		toCliScreen("Number of "+msgCat+"s per second:\t"+(eventsPerSecond>0?String.valueOf(eventsPerSecond):"no limit"));
		
		try
		{
			EventReader ev = new EventReader();
			ev.initialize(sampleFile, this);
			ev.setEventType(msgCat);
			
			// The flag is set before reading starts, so events read at once are delivered rather
			// than dropped.
			perpetuate(true);
			ev.startReading(maxNoEvents, eventsPerSecond);
			return 1;
		}
		catch(Exception ex)
		{
			toCliScreen(ex.getMessage());
		}
		return 0;
	}
	
	protected synchronized void threadCount(int inc)
	{
		countThread += inc;
	}
	
	protected synchronized void perpetuate(boolean perp)
	{
		perpetual = perp;
	}
	
	/**
	 * A null event is skipped, but the current flag is still returned. Numbering and sending share
	 * one lock, so concurrent readers get distinct sequence numbers in sending order. Any failure
	 * stops the whole simulator and returns false.
	 */
	protected boolean deliver(MsgBase evtObj)
	{
		try
		{
			if(evtObj == null)
			{
				return perpetual;
			}
	
			if(perpetual)
			{
				synchronized(this)
				{
					evtObj.setSequenceNum(++seqNum);
					EmsHelper.deliverEvent(evtObj);
				}

			}
			return perpetual;
		}
		catch(Exception ex)
		{
			toCliScreen(ex.getMessage());
			forceStopInjecting();
			return false;
		}
	}
	
	public boolean onReadEvent(InfMsgBase.Category msgCat, MsgBase msgObj)
	{
		if(msgObj == null)
		{
			return perpetual;
		}
		return deliver(msgObj);
	}
	
	/**
	 * Parses a raw sample line by category, with DEVLOG treated as a log. A category with no case
	 * leaves evtObj null, which deliver skips. A parse error is printed, and the line is skipped
	 * with the current flag, so reading can go on.
	 */
	public boolean onReadEvent(InfMsgBase.Category msgCat, String event)
	{
		MsgBase evtObj = null;
		boolean inPlantReading = true;
		try 
		{
			// Create event object.
			switch(msgCat)
			{
				case ALARM:
					evtObj = EventPlant.generateAlarm(event, inPlantReading);
					break;					
				case DEVLOG:
				case LOG:
					evtObj = EventPlant.generateLog(event, inPlantReading);
					break;						
				case STATS:
					evtObj = EventPlant.generateStats(event, inPlantReading);
					break;					
				case AUDIT:
					evtObj = EventPlant.generateAudit(event, inPlantReading);
					break;		
			}
		} 
		catch (Throwable th) 
		{
			th.printStackTrace();
			return perpetual;
		}
		return deliver(evtObj);
	}
	
	/**
	 * Each reader calls this once at its end. The sim == this check keeps an instance that has
	 * already been replaced from stopping a newer simulator.
	 */
	public void gameOver(InfMsgBase.Category msgCat, long count, String error)
	{
		if(error != null)
		{
			toCliScreen(error);
		}
		
		String msg = ""+count+" "+msgCat.name()+" messages have been injected.";
		RMOEse.getRmoEse().info(myId+".gameOver() - "+msg);
		toCliScreen(msg);
		synchronized(this)
		{
			threadCount(-1);
			if(countThread <=0 && sim == this)
			{
				forceStopInjecting();
			}
		}
	}
}
