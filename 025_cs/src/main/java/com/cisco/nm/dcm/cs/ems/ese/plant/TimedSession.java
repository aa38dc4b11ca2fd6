/*
 * Base for sessions that run until a timer expires or they are ended, kept in a static id-keyed
 * registry capped at MAX_NO_SESSIONS. start schedules a TimerTask for timeout seconds, marks the
 * session started, registers it and reports through onMsg. When the timer fires it sends a timeout
 * message and calls terminate, which cancels the timer, calls the subclass's onTerminating,
 * deregisters and reports. resetTimer replaces the timer and extends duration. Subclasses supply
 * onMsg and onTerminating.
 */
package com.cisco.nm.dcm.cs.ems.ese.plant;

import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DateUtil;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;

import java.util.Hashtable;

public abstract class TimedSession
{
	/**
	 * Returns a snapshot of the registered ids; later registry changes are not reflected in it.
	 */
	public static String[]	getSessions()
	{
		return	Converter.objectArrayToStringArray(listSession.keySet().toArray());
	}

	/**
	 * Counts registered sessions whose type equals sType; an empty registry gives 0.
	 */
	public static int getTotalSessions(byte sType)
	{
		int		total=0;

		Object[]	sess=listSession.values().toArray();

		if (sess==null || sess.length<1)
		{
			return	total;
		}
		for (int v=0; v<sess.length; v++)
		{
			TimedSession	ts=(TimedSession)sess[v];

			if (ts.getSessionType()==sType)
			{
				total++;
			}
		}
		return	total;
	}

	public static TimedSession  getSession(String sId)
	{
		return  (TimedSession)listSession.get(sId);
	}
	
	/**
	 * Hashtable locks each call; register and deregister also lock the class, so their
	 * check-then-change steps run as one.
	 */
	protected static Hashtable    listSession=new Hashtable();

	/**
	 * A null id counts as registered.
	 */
	public static boolean isRegistered(String sessionId)
	{
		if (sessionId!=null)
			return  listSession.get(sessionId)!=null;
		return  true;
	}

	/**
	 * Returns true when the id is newly added or already present (the stored session is not
	 * replaced), false for null arguments or a full registry. Example: with 100 entries a new id
	 * is refused, while an existing id still returns true.
	 */
	public static synchronized boolean register(String sId, TimedSession session)
	{
		if (sId==null || session==null)
		{
			return  false;
		}
		if (listSession.get(sId)!=null)
		{
			return  true;
		}
		if (listSession.size()>=MAX_NO_SESSIONS)
		{
			return  false;
		}
		listSession.put(sId, session);
		return  true;
	}

	/**
	 * Unknown ids are ignored; a started session is terminated before its entry is removed.
	 */
	public static synchronized void deregister(String sId)
	{
		TimedSession	sess=getSession(sId);

		if (sess==null)
		{
			return;
		}
		try
		{
			if (sess.isStarted())
			{
				sess.terminate(TERMINATE_CAUSE_NORMAL);
			}
			listSession.remove(sId);
		}
		catch (Exception ign)
		{
		}
	}

	/**
	 * Works from a snapshot of ids, so removing entries during the loop does not disturb the
	 * iteration.
	 */
	public static void removeAll()
	{
		String[]    sIds=getSessions();
		if (sIds==null)
			return;
		for (int v=0; v<sIds.length; v++)
			deregister(sIds[v]);
	}

	public static String getTooManyString()
	{
		StringBuffer	ret=new StringBuffer();
		ret.append("There are ").append(listSession.size()).append(" sessions running. ");
		ret.append("The maximum number of sessions allowed is ").append(MAX_NO_SESSIONS);
		return	ret.toString();
	}

	protected abstract void onMsg(String msg) throws Exception;
	protected abstract void onTerminating(String cause);

	/**
	 * Compared by register against the current registry size.
	 */
	public static int	MAX_NO_SESSIONS=100;

	public static byte TYPE_DONTCARE=0;
	public static byte TYPE_DEBUG=1;
	public static byte TYPE_TCP=2;
	public static byte TYPE_CLI=3;
	public static byte TYPE_MADEYE=4;
	public static byte TYPE_UDP=5;
	public static byte TYPE_SSL=6;

	public static String TERMINATE_CAUSE_TIMEOUT="timeout";
	public static String TERMINATE_CAUSE_NORMAL="session ended";
	public static String TERMINATE_CAUSE_INTERRUPT="interrupted";

	/**
	 * Any code not listed, including TYPE_DONTCARE, maps to DONTCARE.
	 */
	public static String getSessionTypeName(byte type)
	{
		return
			type==TYPE_DEBUG
				? "DEBUG"
				: type==TYPE_TCP
					? "TCP"
					: type==TYPE_CLI
						? "CLI"
						: type==TYPE_MADEYE
							? "MADEYE"
							: type==TYPE_UDP
								? "UDP"
								: type==TYPE_SSL
									? "SSL"
									: "DONTCARE";
	}

	protected String    sessId=null;
	protected java.util.Timer timer=null;
	protected boolean   started=false;
	protected long      startAt=0L;
	protected long      duration=0L;
	protected byte      sessionType=TYPE_DONTCARE;

	/**
	 * Hook for subclasses; returning false makes start return without starting the session.
	 */
	protected boolean onStartSession()
	{
		return  true;
	}

	/**
	 * Runs on the Timer's thread: reports the timeout via onMsg, ignoring any failure, then
	 * terminates with the timeout cause.
	 */
	private class TheTimerTask extends java.util.TimerTask
	{
		public void run()
		{
			Thread.currentThread().setName("ED.TimedSession");
			try
			{
				onMsg("Session: "+sessId+" times out.\n");
			}
			catch (Exception ign)
			{
			}
			terminate(TERMINATE_CAUSE_TIMEOUT);
		}
	}

	public String getSessionId()
	{
		return	sessId;
	}

	public void setSessionId(String id)
	{
		sessId=id;
	}

	public byte getSessionType()
	{
		return	sessionType;
	}

	public String getSessionTypeName()
	{
		return	getSessionTypeName(sessionType);
	}

	public void setSessionType(byte sessType)
	{
		sessionType=sessType;
	}

	public boolean isStarted()
	{
		return	started;
	}

	public long getStartedAt()
	{
		return	startAt;
	}

	public long getDuration()
	{
		return	duration;
	}

	/**
	 * timeout is in seconds; zero or less starts the session with no timer. A session that is
	 * already started returns at once.
	 */
	protected void start(long timeout) throws Exception
	{
		try
		{
			if (isStarted())
			{
				return;
			}
			if (!onStartSession())
			{
				return;
			}
			if (timer!=null)
			{
				try
				{
					timer.cancel();
				}
				catch (Exception ign)
				{
				}
			}
			if (timeout>0)
			{
				timer=new java.util.Timer();
				timer.schedule(new TheTimerTask(), timeout*1000);
			}
			started=true;
			register(sessId, this);
			startAt=java.util.Calendar.getInstance().getTime().getTime();
			duration=timeout;

			String  msg="Session: "+StringUtil.getLastStrPart(sessId, "/")+"("+getSessionTypeName()+") started at "+DateUtil.DATETIMEFORMATTER_C.format(new java.util.Date(startAt))+" To timeout in "+(timeout/60)+" mimutes";
			// Example: timeout 150 gives "2 mimutes" followed by "30 seconds".
			if (timeout%60>0)
				msg+=" "+(timeout%60)+" seconds";
			onMsg(msg+"\n");
		}
		catch (Exception ex)
		{
			throw ex;
		}
	}

	/**
	 * The timer is cancelled even when the session is not started; only then does the method
	 * return early.
	 */
	public void terminate(String cause)
	{
		try
		{
			if (timer!=null)
			{
				try
				{
					timer.cancel();
				}
				catch (Exception ign)
				{
				}
			}
			timer=null;

			if (!isStarted())
			{
				return;
			}
			onTerminating(cause);

			// started is cleared before deregister, so deregister does not call terminate on this
			// session again.
			started=false;
			// Deregisters only when the registry entry for this id is this object, leaving a
			// different session under the same id alone.
			if (getSession(sessId)==this)
				deregister(sessId);

			String  msg="Session: "+StringUtil.getLastStrPart(sessId, "/")+"("+getSessionTypeName()+") teminated at "+DateUtil.DATETIMEFORMATTER_C.format(new java.util.Date());
			onMsg(msg+"\n");
		}
		catch (Exception ign)
		{
		}
	}

	/**
	 * Returns false only when not started. newTimeout of zero or less cancels the timer and sets
	 * duration to 0. Otherwise duration becomes elapsed seconds plus newTimeout, e.g. started 120
	 * s ago with newTimeout 300 gives 420.
	 */
	public boolean resetTimer(long newTimeout)
	{
		if (!isStarted())
		{
			return  false;
		}
		try
		{
			if (timer!=null)
			{
				try
				{
					timer.cancel();
				}
				catch (Exception ign)
				{
				}
			}
			if (newTimeout<=0)
			{
				duration=0L;
			}
			else
			{
				timer=new java.util.Timer();
				timer.schedule(new TheTimerTask(), newTimeout*1000);
				long    now=java.util.Calendar.getInstance().getTime().getTime();

				duration=(now-startAt)/1000+newTimeout;
			}
			String  msg="Session: "+sessId+" reset to timeout in "+(newTimeout/60)+" minutes";
			onMsg(msg);
		}
		catch (Exception ign)
		{
		}
		return  true;
	}

	/**
	 * Messages to a session that is not started are dropped silently.
	 */
	public void sendMessage(String msg) throws Exception
	{
		if (isStarted())
			onMsg(msg);
	}

	public String toString()
	{
		StringBuffer    ret=new StringBuffer();
		ret.append("SessionId=").append(getSessionId()).append(", ");
		ret.append("StartedAt=").append(DateUtil.DATETIMEFORMATTER_B.format(new java.util.Date(getStartedAt())));
		ret.append(", Duration=").append(getDuration());
		ret.append(", Status=").append(isStarted()?"Running":"Stopped");
		return  ret.toString();
	}
}
