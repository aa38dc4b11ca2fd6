/*
 * Collects event messages delivered by an event reader and builds one result from them. Depending
 * on the view type, the result is a DataTable for "Grid Layout" or a string for "Text Layout";
 * when an owner is set, each event is forwarded to it instead. The static read and convert entry
 * points share the class-wide isRunning and stopNow flags. waitForCleanup stops any earlier run
 * and claims the flag; the entry point then starts a reader, polls every 200 ms until gameOver
 * marks completion or a newer run asks it to stop, releases the flag, and returns getData.
 */
package com.cisco.nm.dcm.app.me.explorer.browser;

import com.cisco.nm.dcm.app.me.library.api.IOnCommand;
import com.cisco.nm.dcm.app.me.util.Logger;
import com.cisco.nm.dcm.app.me.util.Util;
import com.cisco.nm.dcm.app.me.util.VUtil;
import com.cisco.nm.dcm.cs.ems.ese.plant.EventPlant;
import com.cisco.nm.dcm.cs.ems.ese.plant.IOnReadEvent;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.sysapi.ems.InfMsgBase;
import com.cisco.nm.dcm.cs.sysapi.ems.MsgBase;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.Vector;

public class EventSucker implements IOnReadEvent
{
	/**
	 * Separator inside a STATS event's text that divides the "; "-delimited fields from the
	 * trailing detail text.
	 */
	public final String BREAK = "\r\n\t";

	public String viewType = "Grid Layout";
	
	protected boolean done = false;
	protected DataTable dt = null;
	protected StringBuffer strBuf = new StringBuffer();
	protected IOnCommand owner = null;
	protected long totalEvents = 0;
	/**
	 * Shared by all instances and entry points. isRunning marks an active conversion, and stopNow
	 * asks it to end early.
	 */
	protected static volatile boolean isRunning = false, stopNow = false;
	
	public void stopParsing()
	{
		this.done = true;
	}
	
	public void setOwner(IOnCommand o)
	{
		this.owner = o;
	}
	
	public IOnCommand getOwner()
	{
		return this.owner;
	}
	
	public long getTotalEventCount()
	{
		return this.totalEvents;
	}
	
	public boolean hasReadAll()
	{
		return this.done;
	}
	
	/**
	 * For "Grid Layout" this returns the table, which is null when no event arrived. Any other
	 * view returns the buffered text, or null when the buffer is empty.
	 */
	public Object getData()
	{
		return "Grid Layout".equals(viewType) ? 
			this.dt : this.strBuf.length() > 0 ? this.strBuf.toString() : null;
	}
	
	public void parseEvent(MsgBase eObj)
	{
		if (eObj == null)
			return;
		
		try
		{
			// With an owner and the "Data" view, the raw message object is handed over. Any other
			// view with an owner gets the text plus the category name. Only owner-less suckers
			// accumulate anything themselves.
			if (this.owner != null && "Data".equals(viewType))
			{
				owner.onCommand(viewType, null, eObj);
				return;
			}
			
			String str = eObj.toString();
			if (this.owner != null)
			{
				owner.onCommand(viewType, str, eObj.getMsgCategoryName());
				if (InfMsgBase.Category.STATS.equals(eObj.getMsgCategory()))
					owner.onCommand(viewType, "\n", eObj.getMsgCategoryName());
			}
			else if ("Text Layout".equals(viewType))
			{
				this.strBuf.append(str);
				if (InfMsgBase.Category.STATS.equals(eObj.getMsgCategory()))
					this.strBuf.append("\n");
			}
			else if ("Grid Layout".equals(viewType))
			{
				// drop the trailing space-separated token
				int pos = str.lastIndexOf(' ');
				str = str.substring(0, pos);
				Vector data = null;
				
				if (InfMsgBase.Category.STATS.equals(eObj.getMsgCategory()))
				{
					// A STATS event without BREAK also throws here. Otherwise the part before
					// BREAK is split into cells, and everything after it becomes one final cell.
					pos = str.indexOf(BREAK);
					String stats = str.substring(0, pos);
					data = Converter.stringToVector(stats, "; ", true, false);
					data.add(str.substring(pos + BREAK.length()));
				}
				else
					data = Converter.stringToVector(str, "; ", true, false);
				
				// Column titles come from the first event that reaches this point. Later events
				// must share the same column layout.
				if (this.dt == null)
				{
					Vector title = eObj.getMsgTitles();
					this.dt = new DataTable(Converter.objectArrayToStringArray(title.toArray()));
				}
				// Row keys are the current row count as text, giving "0", "1", "2" and so on in
				// arrival order.
				this.dt.setRow("" + this.dt.size(), data);
			}
		}
		catch (Exception ex)
		{
			Logger.loglnAndPrintln(Converter.stackTraceToString(ex, 800));
		}
	}
	
	public MsgBase parseEvent(String event)
	{
		MyEventReader er = new MyEventReader();
		return er.parseEvent(event);
	}
	
	public EventSucker(String view)
	{
		this.viewType = view;
	}
	
	/**
	 * A false return tells MyEventReader.startReading to stop feeding events.
	 */
	public boolean onReadEvent(InfMsgBase.Category msgCat, String event)
	{
		MsgBase eObj = getEventObject(msgCat, event);
		if (eObj == null)
			return false;
				
		parseEvent(eObj);
		return true;
	}
	
	/**
	 * Builds a message object from event text by category. LOG and DEVLOG both go through
	 * generateLog. An unknown category or a generation error is logged and yields null.
	 */
	public static MsgBase getEventObject(InfMsgBase.Category msgCat, String event)
	{
		try
		{
			if (InfMsgBase.Category.ALARM.equals(msgCat))
				return EventPlant.generateAlarm(event, false);
			else if (InfMsgBase.Category.LOG.equals(msgCat) || InfMsgBase.Category.DEVLOG.equals(msgCat))
				return EventPlant.generateLog(event, false);
			else if (InfMsgBase.Category.AUDIT.equals(msgCat))
				return EventPlant.generateAudit(event, false);
			else if (InfMsgBase.Category.STATS.equals(msgCat))
				return EventPlant.generateStats(event, false);
			
			Logger.loglnAndPrintln("Wrong event category: " + msgCat);
			return null;
		}
		catch (Exception ex)
		{
			Logger.loglnAndPrintln(Converter.stackTraceToString(ex, 800));
			return null;
		}
	}
	
	public boolean onReadEvent(InfMsgBase.Category msgCat, MsgBase msgObj)
	{
		try
		{
			if (msgObj == null)
			{
				Logger.loglnAndPrintln("EventSucker.onReadEvent() - msgObj=null");
				return false;
			}
			
			parseEvent(msgObj);
			// Returning false once waitForCleanup has set stopNow lets a newer request halt this
			// reader.
			return !stopNow;
		}
		catch (Exception ex)
		{
			Logger.loglnAndPrintln(Converter.stackTraceToString(ex, 800));
			return false;
		}
	}
	
	/**
	 * Called by the reader at the end of a run. Setting done releases the polling loop in the
	 * static entry points.
	 */
	public void gameOver(InfMsgBase.Category msgCat, long readCount, String errorMsg)
	{
		if (errorMsg != null)
			Logger.loglnAndPrintln(errorMsg);
		
		this.totalEvents = readCount;
		VUtil.writeStatusBar1("Total events: " + readCount);
		this.done = true;
	}
	
	/**
	 * Signals any running conversion to stop and polls every 200 ms until it clears isRunning,
	 * then resets stopNow and claims isRunning for the next run.
	 */
	static synchronized void waitForCleanup()
	{
		stopNow = true;
		while (isRunning)
			Util.sleep(200L);
		stopNow = false;
		isRunning = true;
	}
	
	public static Object readInkraEvents(String file, String viewType)
	{
		try
		{
			waitForCleanup();
			
			MeEventReader er = new MeEventReader();
			EventSucker es = new EventSucker(viewType);
			er.initialize(file, es);
			er.startReading();
			
			// The loop also ends when a newer run sets stopNow, in which case partial data is
			// returned.
			while (!stopNow && !es.hasReadAll())
				Util.sleep(200L);
			
			isRunning = false;
			return es.getData();
		}
		catch (Exception ex)
		{
			isRunning = false;
			Logger.loglnAndPrintln(Converter.stackTraceToString(ex, 800));
			return null;
		}
	}
	
	public static Object convertBinaryEvents(byte[] data, String viewType)
	{
		return null;
	}
	
	public static Object convertTextEvents(byte[] data, String viewType)
	{
		try
		{
			waitForCleanup();
			
			EventSucker es = new EventSucker(viewType);
			MyEventReader er = new MyEventReader();
			er.setOwner(es);
			// The bytes are decoded with the platform default charset. startReading runs
			// synchronously and ends with gameOver, so the poll below normally exits at once.
			String[] events = er.convertStringToEvents(new String(data));
			er.startReading(events);
			
			while (!stopNow && !es.hasReadAll())
				Util.sleep(200L);
			
			isRunning = false;
			return es.getData();
		}
		catch (Exception ex)
		{
			isRunning = false;
			Logger.loglnAndPrintln(Converter.stackTraceToString(ex, 800));
			return null;
		}
	}
	
	public static Object convertEvents(InputStream is, String viewType)
	{
		try
		{
			waitForCleanup();
			
			EventSucker es = new EventSucker(viewType);
			MyEventReader er = new MyEventReader();
			er.setOwner(es);
			BufferedInputStream bis = new BufferedInputStream(is);
			if ("Text Layout".equals(viewType))
			{
				// Text layout hands the stream to the reader directly. The stream is closed only
				// after the run ends.
				er.startReading(bis);
				while (!stopNow && !es.hasReadAll())
					Util.sleep(200L);
				
				isRunning = false;
				bis.close();
				return es.getData();
			}
			else if ("Grid Layout".equals(viewType))
			{
				StringBuffer sb = new StringBuffer();
				byte[] data = new byte[1000];
				int count;
				// Grid layout first reads the whole stream in 1000-byte chunks, stopping at end of
				// stream or on a stop request. It then splits the collected text into events.
				while (!stopNow && (count = bis.read(data)) > 0)
					sb.append(new String(data, 0, count));
				
				bis.close();
				String[] events = er.convertStringToEvents(sb.toString());
				er.startReading(events);
				
				while (!stopNow && !es.hasReadAll())
					Util.sleep(200L);
				
				isRunning = false;
				return es.getData();
			}
			else
			{
				isRunning = false;
				return null;
			}
		}
		catch (Exception ex)
		{
			isRunning = false;
			Logger.loglnAndPrintln(Converter.stackTraceToString(ex, 800));
			return null;
		}
	}
	
	public static class MyEventReader extends MeEventReader
	{
		public MyEventReader()
		{
		}
		
		/**
		 * Feeds each string to the owner in order and stops at the first one the owner refuses.
		 * gameOver is called in every case, with the reader's eventCount.
		 */
		public void startReading(String[] events)
		{
			for (int v = 0; v < events.length; v++)
				if (!owner.onReadEvent(getEventType(), events[v]))
				{
					Logger.loglnAndPrintln("MyEventReader.startReading() - owner exit");
					break;
				}
			
			owner.gameOver(getEventType(), eventCount, null);
		}
		
		public MsgBase parseEvent(String event)
		{
			// Unlike onReadEvent, the category is derived from the event text itself rather than
			// from the reader's event type.
			return getEventObject(getEventCategory(event), event);
		}
	}
}
