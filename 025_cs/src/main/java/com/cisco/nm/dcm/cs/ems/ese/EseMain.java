/*
 * Starts, maintains and stops the event service engine, with all of its state held in static
 * fields that a single instance shares. start() loads properties into the attributes and then
 * calls initialize(). That opens the database and schedules a daily housekeeping task. It
 * registers a database janitor and a lifeline generator if they are missing, and starts the event
 * granter before it marks the engine running. houseKeeping() runs under an event-handling lock:
 * handlers, the database writer and the query handler tidy up, status and stats go to the journal,
 * the journal rolls over and out-of-window date directories are deleted. stop() tears the same
 * pieces down.
 */
package com.cisco.nm.dcm.cs.ems.ese;

import com.cisco.nm.dcm.cs.ems.ese.db.XTableAgent;
import com.cisco.nm.dcm.cs.ems.ese.lifeline.GeneratorEvents;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;
import com.cisco.nm.dcm.cs.framework.db.Janitor;
import com.cisco.nm.dcm.cs.platform.lifeline.InfGenerator;
import com.cisco.nm.dcm.cs.platform.lifeline.LifelineRegistrar;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.FileUtil;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.Properties;
import java.util.TimerTask;

/**
 * Main class of the Event Service Engine.
 */
public class EseMain
{
	private static String myId = "EseMain";
	/**
	 * Created lazily by getEseAttr(); holds the housekeeping hour, retention days, journal limits
	 * and the disk-logging flag.
	 */
	private static EseAttributes eseAttr = null;
	/**
	 * Changed only through setInitialized(): true once initialize() completes, false again after
	 * stop().
	 */
	private static boolean initialized = false;
	/**
	 * initialize() steps it through 14, 16, 18 and 20 as it passes each stage of setup.
	 */
	private static int runningAt = 0; // progress marker reported in the status
	private static String jourName = "_ems_journal";
	private static CommandHandler eseCmder = new CommandHandler();
	/**
	 * Created and started near the end of initialize() and set to null by stop(); getStatus()
	 * dereferences it.
	 */
	private static EventGranter eseGranter = null;
	static EseMain eseMain = new EseMain();

	/**
	 * Wall-clock milliseconds at which initialization last completed; zero until then.
	 */
	static long startSince = 0;

	public static EseAttributes getEseAttr()
	{
		if(eseAttr == null)
			eseAttr = new EseAttributes();
		return eseAttr;
	}

	public static CommandHandler getCmdHandler()
	{
		return eseCmder;
	}

	public static EventGranter getGranter()
	{
		return eseGranter;
	}

	public static String getJournalPrefix()
	{
		// Journal file names start with this prefix, followed by the date, a file number and the
		// extension below.
		return jourName + ".";
	}

	public static String getJournalExtension()
	{
		return ".console";
	}

	public boolean isRunning()
	{
		return initialized;
	}

	void setInitialized(boolean init)
	{
		initialized = init;
	}

	private void initialize() throws DcmEmsException
	{
		// A call after a successful start returns at once, so the timer task and granter are not
		// created twice.
		if(isRunning())
			return;
		// Declared outside the try so that the catch block can cancel the task if a later step
		// fails.
		TimerTask houseKeeper = null;
		try
		{
			// Open database driver
			EventHandler.startDatabase();

			// Setup the timer task for house keeping
			int delay = 30;
			// The first run is always tomorrow at the configured hour, 00 minutes and 30 seconds.
			// For example, at 15:00 with hour 2 it runs at 02:00:30 the next day, even if today's
			// 02:00 has not yet passed.
			Calendar cal = Calendar.getInstance();
			cal.add(Calendar.DATE, 1);
			cal.set(Calendar.HOUR_OF_DAY, getEseAttr().getHousekeepTime());
			cal.set(Calendar.MINUTE, 0);
			cal.set(Calendar.SECOND, delay);
			Date firstTime = cal.getTime();
			EseUtil.jourStampped(myId, "Scheduled housekeeping time: " + firstTime.toString() + ", daily");
			houseKeeper = new TimerTask()
			{
				public void run()
				{
					Thread.currentThread().setName(EseUtil.getEseName() + ".HouseKeeper");
					EseMain.this.houseKeeping();
				}
			};
			// 86400000 ms is 24 hours, so the task repeats daily at a fixed rate from firstTime.
			EseUtil.getCommonTimer().scheduleAtFixedRate(houseKeeper, firstTime, 86400000L);
			runningAt = 14;
			// The janitor is keyed by database name and registered only when absent, so a restart
			// after stop() adds no duplicate.
			if(!Janitor.getInstance().isRegistered(getEseAttr().getDbName()))
			{
				EseDbJanitor janitor = new EseDbJanitor();
				Janitor.getInstance().register(janitor);
			}
			if(!Janitor.getInstance().isHousekeepingStarted())
				Janitor.getInstance().startHousekeeping();
	
			runningAt = 16;	
	
			// The lifeline generator is guarded in the same way, by the Events generator name.
			if(!LifelineRegistrar.getInstance().isRegistered(InfGenerator.Generator.Events.name()))
			{
				runningAt = 18;	
				// Register ese as a life line generator
				EseUtil.jourStampped(myId, "Registering ESE Lifeline");
				LifelineRegistrar.getInstance().registerGenerator(new GeneratorEvents());
			}

			eseGranter = new EventGranter();
			eseGranter.start();
			setInitialized(true);
			runningAt = 20;	
			startSince = System.currentTimeMillis();
			EseUtil.jourStampped(myId, "Initialization completed");
		}
		catch(Throwable ex)
		{
			runningAt = 9110029;	
			// houseKeeper is non-null only after startDatabase() has returned, so the database is
			// closed only if it was opened.
			if(houseKeeper != null)
			{
				houseKeeper.cancel();
				try
				{
					EventHandler.closeDatabase();
				}
				catch(Throwable closeEx)
				{
					EseUtil.jourException(myId, closeEx);
				}
			}
			EseUtil.jourException(myId, ex);
			// Every Throwable, errors included, reaches the caller as a DcmEmsException.
			throw new DcmEmsException(ex.getMessage(), ex);
		}
	}

	/**
	 * Runs on the common timer thread once a day, and while it runs, event handling is locked.
	 */
	void houseKeeping()
	{
		try
		{
			// For synchronization and stopping event handling
			EventHandler.lockEventHandling(true);

			EseUtil.jourStampped(myId, "Cisco ESE Housekeeping ...");
			String msg = "Cisco ESE Housekeeping ... ";
			// The inner try lets the journal reset go ahead even if a housekeeping step throws;
			// the error text is appended to the journal message instead.
			try
			{
				// Housekeeping of all handlers before reset journal and dev log
				EventHandler.allHandlersHousekeeping();

				// Housekeeping of the database writer before reset journal and dev log
				EventHandler.getDbWriter().houseKeeping();
				// Handlers are removed only after each has finished its own housekeeping.
				EventHandler.removeAllHandlers();

				// House keeping for db Queries handler
				QueryHandler.houseKeeping();
				DataSet ds = new DataSet();
				// getStatus() throws if the engine is not running; the inner catch then records
				// that in msg.
				getStatus(ds);
				EseUtil.jourStampped(myId, "Status report:\n" + Converter.dataSetToString(ds));
				ds = new DataSet();
				getStats(ds);
				EseUtil.jourStampped(myId, "Stats report:\n" + Converter.dataSetToString(ds));

				msg += "Done";
			}
			catch(Throwable ex)
			{
				msg += " with error: " + Converter.stackTraceToString(ex, 1000);
			}
			EseUtil.jourStampped(myId, msg);
			// Rolls the journal into today's date directory, so later entries land in a new file.
			resetJournal();
			EseUtil.jourStampped(myId, "Cisco ESE Housekeeping: Zao An! Good Morning!");

			// remove expired event date directories
			if(getEseAttr().getFileMaxDays() == 0 || !getEseAttr().getHasDisk())
				return;
			File hub = new File(EseUtil.getEventHubDir());
			if(hub == null || !hub.isDirectory())
			{
				EseUtil.sysout(myId, "Cleaning up event dates fail: " + EseUtil.getEventHubDir());
				return;
			}
			File[] dirs = hub.listFiles();
			if(dirs == null || dirs.length < 2)
				return;
			Calendar cal = Calendar.getInstance();
			// With a limit of 7 and today as day 10, firstDay is day 4, so directories for days 4
			// through 10 are kept.
			cal.add(Calendar.DAY_OF_YEAR, -(getEseAttr().getFileMaxDays() - 1));
			String todayDir = FileUtil.createDateFileNameBody();
			String firstDay = FileUtil.createDateFileNameBody(cal.getTime());
			for(int i = 0; i < dirs.length; i++)
			{
				if(!dirs[i].isDirectory())
					continue;
				String name = StringUtil.getLastStrPart(dirs[i].getName(), File.separator);
				// Entries whose names do not parse as a non-negative number are left alone.
				if(Converter.stringToLong(name, -1L) < 0) // not a date directory
					continue;
				// expire by directory-name
				if(name.compareTo(firstDay) < 0 || name.compareTo(todayDir) > 0)
				{
					FileUtil.removeDirectory(dirs[i].getAbsolutePath());
					dirs[i].delete();
				}
			}
		}
		catch(Throwable ex)
		{
			// Catching Throwable stops an exception from escaping the timer task, which would end
			// the shared Timer's thread.
			EseUtil.sysout(myId, "houseKeeping() - ex: " + Converter.stackTraceToString(ex, 1000));
		}
		finally
		{
			// Restore event handling
			EventHandler.lockEventHandling(false);
		}
	}

	/**
	 * Does nothing when the flag already matches. Disabling it closes the handlers' disk writers;
	 * either way the journal is reset, and with disk logging off that clears the journal path.
	 */
	void enableDiskLogging(boolean enable)
	{
		if(getEseAttr().getHasDisk() == enable)
			return;
		getEseAttr().setHasDisk(enable);
		EseUtil.jourStampped(myId, (enable ? "En" : "Dis") + "abling event disk logging ...");
		if(!enable)
			EventHandler.closeAllHandlersDiskWriters();
		resetJournal();
		EseUtil.jourStampped(myId, "Event disk logging has been " + (enable ? "en" : "dis") + "abled");
	}

	public void start() throws DcmEmsException
	{
		// If the manager has no properties, an empty set is used, so the attributes keep their
		// defaults.
		Properties props = PropertyManager.getInstance().getProperties();
		if(props == null)
			props = new Properties();
		// Fix some values of eseAttributes
		getEseAttr().setProperties(props);
		Properties fixedProps = new Properties();
		// Reads the values back after setProperties() has adjusted them, so the journal shows what
		// is actually in effect.
		getEseAttr().getProperties(fixedProps);
		EseUtil.jourStampped(myId, "Fixed ESE properties: " + Converter.hashtableToString(fixedProps));

		initialize();
		while(!isRunning())
			EseUtil.sleep(1000);
		EseUtil.jourStampped(myId, "Cisco ESE ready");
		System.out.print(".");
	}

	public void stop() throws DcmEmsException
	{
		try
		{
			// Reset timer associated with ese
			EseUtil.sysout(myId, "Stopping ESE services ...");
			// The timer is reset first so that housekeeping cannot run while handlers and the
			// database are being shut down.
			EseUtil.resetCommonTimer();
	
			// Remove all event handlers
			EseUtil.sysout(myId, "Unregistering all event handlers ...");
			// Handlers are removed and their disk writers closed before the database closes.
			EventHandler.removeAllHandlers();
			EventHandler.closeAllHandlersDiskWriters();
	
			EseUtil.sysout(myId, "Shutdown DB writers and agents ...");
			XTableAgent.close();
			// Shut-down the database driver
			EventHandler.closeDatabase();

			eseGranter.perpetual = false;
			// After stop(), getGranter() returns null until the next initialize().
			eseGranter = null;
			setInitialized(false);
			EseUtil.sysout(myId, EseUtil.getEseName() + " services have been stopped.");
			System.gc();
		}
		catch(Throwable ex)
		{
			EseUtil.sysout(myId, "stop() fail. ex: " + Converter.stackTraceToString(ex, 1000));
			throw new DcmEmsException(ex.getMessage(), ex);
		}
	}

	public void restartDbEngine() throws Exception
	{
		EseUtil.sysout(myId, "restartDbEngine() - restarting the db engine and db");
		EventHandler.getDbWriter().startDb();
	}

	static void resetJournal()
	{
		// With disk logging off, journaling is stopped by clearing the default path.
		if(!eseAttr.getHasDisk())
		{ // stop journaling
			EseUtil.setDefaultJourPath(null);
			return;
		}
		String currentEventLocation = EseUtil.getEventHubDir() + File.separator + FileUtil.createDateFileNameBody();
		currentEventLocation += File.separator + "dev";
		EseUtil.setDevlogDir(currentEventLocation);
		// The path is <hub>/<date>/dev/_ems_journal.<date>.<n>.console. The number n comes from
		// generateAndMaintainNextFileNumber, which is given the journal file-count and size
		// limits.
		EseUtil.setDefaultJourPath(currentEventLocation + File.separator + getJournalPrefix() + FileUtil.createDateFileNameBody() + "." + EseUtil.generateAndMaintainNextFileNumber(myId, currentEventLocation, getJournalPrefix(), getEseAttr().getMaxJournalFiles(), getEseAttr().getMaxJournalSize(), true) + getJournalExtension());
		if(EseUtil.traceLevel > 2)
			EseUtil.jourStampped(myId, "Initial properties: " + eseAttr);
	}

	public void getStats(DataSet ds)
	{
		XTableAgent.collectCacheSizeStats(ds);
	}

	/**
	 * Throws unless the engine is running. Otherwise it adds engine-level keys prefixed with the
	 * engine name, lets each component add its own entries, then sorts the set.
	 */
	public void getStatus(DataSet ds) throws DcmEmsException
	{
		if(!isRunning())
			throw new DcmEmsException("The ESE is not started!");
		ds.put(EseUtil.getEseName() + ".Status", (isRunning() ? "running" : "stopped"));
		ds.put(EseUtil.getEseName() + ".CutoffEse", EventHandler.isCutoffEse() + "");
		ds.put(EseUtil.getEseName() + ".CutoffStatsMan", EventHandler.isCutoffStatsMan() + "");
		ds.put(EseUtil.getEseName() + ".DiskIoHealty", eseCmder.isDiskIoHealthy() + "");
		ds.put(EseUtil.getEseName() + ".StartCount", CommandHandler.getStartCount() + "");
		ds.put(EseUtil.getEseName() + ".RunningAt", runningAt + "");
		eseGranter.collectStatus(ds);
		EventHandler.collectAllHandlersStatus(ds);
		EventHandler.getDbWriter().collectStatus(ds);
		XTableAgent.collectStatus(ds);
		QueryHandler.collectStatus(ds);
		EseUtil.sortDataSet(ds);
	}

	public static void main(String[] args)
	{
	}
}
