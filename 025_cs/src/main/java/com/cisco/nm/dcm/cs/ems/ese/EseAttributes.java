/*
 * Holds the ESE tuning values, each starting from a field default: disk file limits, database
 * connection and rate settings, timer periods and per-table housekeeping thresholds. setProperties
 * loads startup values from a Properties object and is refused while the ESE reports running.
 * setConfiguration applies a runtime DataSet and pushes period changes into the
 * XTableAgent.x_eventcount timers. getProperties and getConfiguration write the current values
 * back out as strings, and getAllAttributes merges both into one DataSet. Both loading paths pass
 * file limits through handleFieSize, which converts sizes from units to bytes and enforces minimum
 * counts.
 */
package com.cisco.nm.dcm.cs.ems.ese;

import com.cisco.nm.dcm.cs.ems.ese.db.DTable;
import com.cisco.nm.dcm.cs.ems.ese.db.XTableAgent;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;
import com.cisco.nm.dcm.cs.framework.db.Janitor;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.FileUtil;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;

public class EseAttributes
{
	/**
	 * Tag passed to EseUtil.sysout so log lines from this class can be told apart.
	 */
	final private static String myId = "EseAttributes";

	// DiskCache
	protected boolean hasDisk = true;
	protected String fileFormat = "text";
	protected int fileMaxDays = 31;
	/**
	 * Kept in bytes, while the external keys carry it in fileUnit units.
	 */
	protected int fileMaxSize = 2000000;                // bytes per file
	protected int fileMaxFiles = 10;
	/**
	 * Divisor and multiplier for every conversion between byte counts and the size units used in
	 * properties and datasets.
	 */
	protected int fileUnit = 1024;                  // bytes per size unit
	// Database
	protected String dbEngDir = "";
	protected String dbName = "dcm_ems";
	protected String dbHost = "localhost";
	protected int dbPort = 3306;
	protected String dbDir = "";             // DB instance dir name
	protected String dbUser = "root";              // to support rhm
	protected String dbPwd = "<password>";
	/**
	 * Set from inkra.cluster in setProperties; getStandbyAvialble also requires dbStandbyHost to
	 * be non-null.
	 */
	protected boolean hasStandby = false;
	protected String dbStandbyHost = "";
	protected int dbStandbyPort = 3306;
	protected int dbInsertRate = 100;                   // TPS
	protected int dbSurgeSize = 2000;                   // entries
	protected int dbCacheableSize = 500;                    // entries
	protected int dbOverflowRate = 30;                  // %
	protected int queryBatchSize = 201;
	protected boolean batchEnforced = false;                    // batch is used as size limit
	// Updating timers
	protected long saiPeriod = 10;                      // minutes
	protected long eventCountPeriod = 2;                    // minutes
	protected long statsRollupHourly = 60;                      // minutes
	protected int maxStatsDays = 100;                       // days
	// Tables Housekeeping
	protected Hashtable<String,DTable.HkProp> listTbProp = new Hashtable<String,DTable.HkProp>();
	// ESE
	protected boolean ccmode = false;
	protected int maxEvents = 6000;                     // limit per second
	protected int maxQueries = 40;                      // limit parallel queries
	protected String jourHub = "";
	protected int maxJourFiles = 5;                     // number
	protected int maxJourSize = 2000000;                    // bytes
	protected int dbRepairPeriod = 120;                     // minutes
	protected int traceTimeout = 1800;                      // seconds
	protected int housekeepTime = 2;
	protected int timeoutInitByte = 120000;

	// diagnostic dump
	protected boolean dumpAll = false;
	protected boolean countArrival = false;                 // listener arrival rate

	// Running status (to reject changes)
	protected boolean isInsideEse = true;

	public EseAttributes()
	{

	}

	public boolean getHasDisk()
	{
		return this.hasDisk;
	}

	public void setHasDisk(boolean _hasDisk)
	{
		this.hasDisk = _hasDisk;
	}

	public String getFileFormat()
	{
		return this.fileFormat;
	}
	public void setFileFormat(String _fileformat)
	{
		fileFormat = _fileformat;
	}
	public int getFileMaxDays()
	{
		return this.fileMaxDays;
	}
	public int getFileMaxSize()
	{
		return this.fileMaxSize;
	}
	public int getFileMaxFiles()
	{
		return this.fileMaxFiles;
	}
	public int getFileUnit()
	{
		return this.fileUnit;
	}




	public String getDbHost()
	{
		return this.dbHost;
	}

	public String getDbEngDir()
	{
		return this.dbEngDir;
	}

	public String getDbName()
	{
		return this.dbName;
	}

	public int getDbPort()
	{
		return this.dbPort;
	}

	public String getDbDir()
	{
		return this.dbDir;
	}

	/**
	 * True only when clustering is on and the standby host is non-null; an empty host string still
	 * passes this check.
	 */
	public boolean getStandbyAvialble()
	{
		return this.hasStandby && getStandbyDbHost() != null;
	}

	public String getStandbyDbHost()
	{
		return this.dbStandbyHost;
	}

	public int getStandbyDbPort()
	{
		return this.dbStandbyPort;
	}

	public int getDbInsertRate()
	{
		return this.dbInsertRate;
	}

	public int getDbSurgeSize()
	{
		return this.dbSurgeSize;
	}

	public int getDbCacheableSize()
	{
		return this.dbCacheableSize;
	}

	public int getDbOverflowRate()
	{
		return this.dbOverflowRate;
	}

	public int getQueryBatchSize()
	{
		return this.queryBatchSize;
	}

	public boolean getBatchEnforced()
	{
		return this.batchEnforced;
	}

	public long getSaiPeriod()
	{
		return this.saiPeriod;
	}

	/**
	 * Ignores non-positive and unchanged values, so the updating timer on x_eventcount is
	 * rescheduled only when the period actually changes.
	 */
	protected void setSaiPeriod(long period)
	{
		if (period > 0 && this.saiPeriod != period)
		{
			this.saiPeriod = period;
			XTableAgent.x_eventcount.setUpdatingTimer();
		}
	}

	public long getEventCountPeriod()
	{
		return this.eventCountPeriod;
	}

	/**
	 * Same guard as setSaiPeriod, but it restarts the counting timer instead.
	 */
	protected void setEventCountPeriod(long period)
	{
		if (period > 0 && this.eventCountPeriod != period)
		{
			this.eventCountPeriod = period;
			XTableAgent.x_eventcount.setCountingTimer();
		}
	}

	public long getHourlyStatsRollupPeriod()
	{
		return this.statsRollupHourly;
	}
	/**
	 * Unlike the other period setters, this one accepts zero or negative values and reschedules no
	 * timer.
	 */
	protected void setHourlyStatsRollupPeriod(long period)
	{
		if (this.statsRollupHourly != period)
		{
			this.statsRollupHourly = period;
		}
	}

	public long getMaxStatsDays()
	{
		return this.maxStatsDays;
	}

	public Hashtable<String,DTable.HkProp> getTablePropList()
	{
		return this.listTbProp;
	}

	/**
	 * Looks the table up in XTableAgent and returns -1 when no such table is known, so callers can
	 * tell an unknown name from a real threshold.
	 */
	public int getTableRecordFlowmark(String tblName)
	{
		DTable dtable = XTableAgent.getXTable(tblName);
		if (dtable != null)
			return dtable.getHkProperty().getRecordFlowmark();
		return -1;
	}

	/**
	 * Uses the same -1 convention for unknown tables as getTableRecordFlowmark.
	 */
	public int getTableMaxRecords(String tblName)
	{
		DTable dtable = XTableAgent.getXTable(tblName);
		if (dtable != null)
			return dtable.getHkProperty().getMaxRecords();
		return -1;
	}

	public int getTableRecordLifetime(String tblName)
	{
		DTable dtable = XTableAgent.getXTable(tblName);
		if (dtable != null)
			return dtable.getHkProperty().getLifetime();
		return -1;
	}

	public int getMaxEventRate()
	{
		return this.maxEvents;
	}

	public int getMaxQueries()
	{
		return this.maxQueries;
	}

	public boolean getCcMode()
	{
		return this.ccmode;
	}

	public String getJournalHub()
	{
		return this.jourHub;
	}

	public void setJournalHub(String _jourHub)
	{
		this.jourHub = _jourHub;
	}

	public int getMaxJournalFiles()
	{
		return this.maxJourFiles;
	}

	public int getMaxJournalSize()
	{
		return this.maxJourSize;
	}

	public int getDbRepairPeriod()
	{
		return this.dbRepairPeriod;
	}

	public int getTraceTimeout()
	{
		return this.traceTimeout;
	}

	public int getHousekeepTime()
	{
		return this.housekeepTime;
	}

	public int getTimeoutInitByte()
	{
		return (timeoutInitByte);
	}

	public boolean getDumpAll()
	{
		return dumpAll;
	}

	/**
	 * Converts maxSize from units to bytes and keeps the old size when the product is zero or
	 * negative. For example, 3000000 * 1024 overflows int to a negative value and is skipped. In
	 * ccmode both the day and file limits are forced to 0. Otherwise, counts below 2 are raised to
	 * 2, judged by the passed values, which callers take from the fields themselves.
	 */
	protected void handleFieSize(int maxSize, int noFiles, int noDates)
	{
		if ((maxSize * fileUnit) > 0)
		{
			fileMaxSize = maxSize * fileUnit;
		}

		if (ccmode)
		{
			fileMaxDays = 0;
			fileMaxFiles = 0;
		} else
		{
			if (noFiles < 2)
				fileMaxFiles = 2;

			if (noDates < 2)
				fileMaxDays = 2;
		}
	}

	/**
	 * Loads startup settings, and each key falls back to the current field value when absent, so a
	 * second call with sparse properties keeps earlier values. Inside the ESE it returns false and
	 * changes nothing while the ESE is running.
	 */
	public boolean setProperties(Properties prop)
	{
		if (isInsideEse)
		{
			if (EseUtil.getEse().isRunning())
			{
				EseUtil.sysout("EseAttributes", "Attemp to set initial properties rejected");
				return false;
			}
		}
		this.fileMaxDays = Converter.stringToInt(prop.getProperty("cisco.ese.message.file.max.days"), this.fileMaxDays);
		this.fileMaxFiles = Converter.stringToInt(prop.getProperty("cisco.ese.message.file.max.files"), this.fileMaxFiles);
		// The default is expressed in units, so an absent key keeps roughly the current size:
		// 2000000 / 1024 = 1953 units, which handleFieSize turns back into 1953 * 1024 = 1999872
		// bytes.
		int maxSize = Converter.stringToInt(prop.getProperty("cisco.ese.message.file.max.size"), this.fileMaxSize / this.fileUnit);
		this.fileFormat = prop.getProperty("cisco.ese.message.file.format", this.fileFormat);
		// Runs after max.files and max.days are read, so the minimum-of-two rule sees the new
		// counts; ccmode here is whatever the last setConfiguration left, false by default.
		handleFieSize(maxSize, this.fileMaxFiles, this.fileMaxDays);

		this.timeoutInitByte = Converter.stringToInt(prop.getProperty("cisco.ese.initial.byte.timeout"), this.timeoutInitByte);
		this.dumpAll = Converter.objectToBoolean(prop.getProperty("cisco.ese.dump.all"), this.dumpAll);
		this.housekeepTime = Converter.objectToInt(prop.getProperty("cisco.ese.housekeep.time"), this.housekeepTime);

		// The journal directory key takes precedence; the message file root directory is used only
		// when it is absent.
		String buf = prop.getProperty("cisco.ese.journal.dir");
		if (buf == null)
			buf = prop.getProperty("cisco.ese.message.file.root.dir");
		this.jourHub = FileUtil.guaranteeFilePath(buf);

		this.dbName = prop.getProperty("cisco.ese.db.name", this.dbName);
		this.dbHost = prop.getProperty("cisco.ese.db.host", this.dbHost);
		this.dbPort = Converter.stringToInt(prop.getProperty("cisco.ese.db.port"), this.dbPort);

		// Unlike most keys, an absent engine dir falls back to the literal "default" rather than
		// to the current field value.
		this.dbEngDir = prop.getProperty("cisco.ese.db.engine.dir", "default");
		this.dbEngDir = FileUtil.guaranteeFilePath(this.dbEngDir);

		// The instance directory comes from inkra.config.dir, with the same "default" fallback.
		this.dbDir = prop.getProperty("inkra.config.dir", "default");
		this.dbDir = FileUtil.guaranteeFilePath(this.dbDir);

		// Credentials always come from the Janitor singleton and replace whatever the fields held;
		// no property is consulted for them.
		this.dbUser = Janitor.getInstance().getRhUser();
		this.dbPwd = Janitor.getInstance().getRhPwd();

		// Clustering defaults to off when inkra.cluster is absent, regardless of the previous
		// hasStandby value.
		this.hasStandby = Converter.objectToBoolean(prop.getProperty("inkra.cluster"), false);
		this.dbStandbyHost = prop.getProperty("inkra.cluster.peer.standby", this.dbStandbyHost);
		// The reset runs last, after every field above, including jourHub, has been updated.
		if (this.isInsideEse)
		{
			EseMain.resetJournal();
		}
		return true;
	}

	/**
	 * Writes a subset of the fields as strings into the caller's Properties, overwriting
	 * same-named keys; file limits, rates and credentials are not exported. dbDir goes out under
	 * cisco.ese.db.dir, while setProperties reads it from inkra.config.dir.
	 */
	public void getProperties(Properties prop) throws DcmEmsException
	{

		if (prop == null)
		{
			EseUtil.sysout(myId, "EseAttributes.getProperties(): Null property dataset");
			throw new DcmEmsException("Null property dataset");
		}

		prop.setProperty("cisco.ese.max.messages.per.second", "" + this.maxEvents);
		prop.setProperty("cisco.ese.max.asyn.queries", "" + this.maxQueries);
		prop.setProperty("cisco.ese.journal.dir", this.jourHub);
		prop.setProperty("cisco.ese.db.engine.dir", this.dbEngDir);
		prop.setProperty("cisco.ese.db.host", this.dbHost);
		prop.setProperty("cisco.ese.db.port", "" + this.dbPort);
		prop.setProperty("cisco.ese.db.name", this.dbName);
		prop.setProperty("cisco.ese.db.dir", this.dbDir);
		prop.setProperty("inkra.cluster", "" + this.hasStandby);
		prop.setProperty("inkra.cluster.peer.standby", this.dbStandbyHost);
		prop.setProperty("inkra.cluster.peer.standby.heartbeat.port", "" + this.dbStandbyPort);
		prop.setProperty("cisco.ese.initial.byte.timeout", "" + this.timeoutInitByte);
		prop.setProperty("cisco.ese.dump.all", "" + this.dumpAll);
		prop.setProperty("cisco.ese.housekeep.time", "" + this.housekeepTime);
	}

	/**
	 * Applies a runtime DataSet, and missing keys keep their current values. Any failure,
	 * including the null check below, is rethrown as a DcmEmsException that wraps the original.
	 */
	void setConfiguration(DataSet ds) throws DcmEmsException
	{
		try
		{
			if (EseUtil.traceLevel >= 3)
				EseUtil.sysout(myId, "setConfiguration - in: ds=" + ds);

			if (ds == null)
			{
				EseUtil.sysout(myId, "EseAttributes.setConfiguration(): Null property dataset");
				throw new DcmEmsException("Null property dataset");
			}
			// Trace level is applied first, so the exit trace at the end of this method uses the
			// new level.
			EseUtil.setTraceLevel((byte) Converter.objectToInt(ds.get("trace-level"), EseUtil.traceLevel));
			// ccmode is read before the file limits so the next lines force them to 0 in the same
			// pass.
			this.ccmode = Converter.objectToBoolean(ds.get("cc-mode"), this.ccmode);
			this.batchEnforced = Converter.objectToBoolean(ds.get("batch-size-enforced"), this.batchEnforced);

			int maxSize = Converter.objectToInt(ds.get("max-file-size"), this.fileMaxSize / this.fileUnit);
			this.fileMaxFiles = this.ccmode ? 0 : Converter.objectToInt(ds.get("max-files"), this.fileMaxFiles);
			this.fileMaxDays = this.ccmode ? 0 : Converter.objectToInt(ds.get("max-days"), this.fileMaxDays);
			this.queryBatchSize = Converter.objectToInt(ds.get("query-batch-size"), this.queryBatchSize);
			this.dbInsertRate = Converter.objectToInt(ds.get("db-insert-surge-rate"), this.dbInsertRate);
			this.dbSurgeSize = Converter.objectToInt(ds.get("db-insert-surge-size"), this.dbSurgeSize);
			// dbOverflowRate must be set before the table loop below, which passes it to every
			// threshold update.
			this.dbOverflowRate = Converter.objectToInt(ds.get("db-overflow-percent"), this.dbOverflowRate);
			this.dbCacheableSize = Converter.objectToInt(ds.get("max-cache-size"), this.dbCacheableSize);
			this.maxJourFiles = Converter.objectToInt(ds.get("max-journal-files"), this.maxJourFiles);
			this.maxJourSize = Converter.objectToInt(ds.get("max-journal-size"), this.maxJourSize);
			this.traceTimeout = Converter.objectToInt(ds.get("session-timeout"), this.traceTimeout);
			this.maxStatsDays = Converter.objectToInt(ds.get("max-stats-days"), this.maxStatsDays);

			// Runs after the counts are read, so the minimum of two applies to the new values
			// rather than the old ones.
			handleFieSize(maxSize, this.fileMaxFiles, this.fileMaxDays);
			// Each period setter restarts its timer only on a real change, so resending the same
			// dataset restarts nothing.
			setEventCountPeriod(Converter.objectToLong(ds.get("event-count-period"), this.eventCountPeriod));
			setSaiPeriod(Converter.objectToLong(ds.get("sai-update-period"), this.saiPeriod));
			setHourlyStatsRollupPeriod(Converter.objectToLong(ds.get("stats-rollup-hourly"), this.statsRollupHourly));

			// Table properties
			String rowIdx;
			// The five tables are registered in listTbProp only on the first threshold update;
			// later calls reuse the same entries.
			if (ds.get("table-threshold") != null)
			{
				if (this.listTbProp.size() < 1)
				{
					this.listTbProp.put(XTableAgent.x_log.getTableName(), XTableAgent.x_log.getHkProperty());
					this.listTbProp.put(XTableAgent.x_alarm.getTableName(), XTableAgent.x_alarm.getHkProperty());
					this.listTbProp.put(XTableAgent.x_audit.getTableName(), XTableAgent.x_audit.getHkProperty());
					this.listTbProp.put(XTableAgent.x_stats12.getTableName(), XTableAgent.x_stats12.getHkProperty());
					this.listTbProp.put(XTableAgent.x_eventrate.getTableName(), XTableAgent.x_eventrate.getHkProperty());
				}
				DataTable dt = ds.getTableObject("table-threshold");
				// For each registered table, missing lifetime or records cells fall back to the
				// current values; when no table object is returned, only the thresholds are
				// recomputed from the overflow rate.
				for (Iterator itr = this.listTbProp.keySet().iterator(); itr.hasNext(); )
				{
					rowIdx = (String) itr.next();
					DTable.HkProp tp = this.listTbProp.get(rowIdx);
					if (dt != null)
					{
						tp.update(  Converter.objectToInt(dt.getRowColumn(rowIdx, "lifetime"), tp.lifetime),
						            Converter.objectToInt(dt.getRowColumn(rowIdx, "records"), tp.records),
						            this.dbOverflowRate);
					} else
					{
						tp.refreshThreshold(this.dbOverflowRate);
					}
				}
			}

			// disk
			if (ds.get("disk-logging") != null)
			{
				// The fallback is hasDisk, but the result goes to the Ese and is not written into
				// hasDisk here.
				EseUtil.getEse().enableDiskLogging(Converter.objectToBoolean(ds.get("disk-logging"), this.hasDisk));
			}
			// archive format
			if (ds.get("file-format") != null)
			{
				// The new format is handed to the event handlers; fileFormat itself is not updated
				// here.
				EventHandler.switchAllHandlersFileFormat((String) ds.get("file-format"));
			}
			if (EseUtil.traceLevel >= 2)
				EseUtil.sysout(myId, "setConfiguration - out: ds=" + ds);
		} catch (Throwable ex)
		{
			throw new DcmEmsException(ex.getMessage(), ex);
		}
	}

	/**
	 * Mirrors setConfiguration's keys as strings, and sizes go out in units, so 2000000 bytes
	 * shows as 1953.
	 */
	void getConfiguration(DataSet ds) throws DcmEmsException
	{

		if (ds == null)
		{
			EseUtil.sysout(myId, EseUtil.getEseName() + ".getAttributes(): Null property dataset");
			throw new DcmEmsException("Null property dataset");
		}

		try
		{
			ds.put("trace-level", "" + EseUtil.traceLevel);
			ds.put("cc-mode", "" + this.ccmode);
			ds.put("max-file-size", "" + this.fileMaxSize / this.fileUnit);
			ds.put("max-days", "" + this.fileMaxDays);
			ds.put("max-files", "" + this.fileMaxFiles);
			ds.put("sai-update-period", "" + this.saiPeriod);
			ds.put("event-count-period", "" + this.eventCountPeriod);
			ds.put("stats-rollup-hourly", "" + this.statsRollupHourly);
			ds.put("max-stats-days", "" + this.maxStatsDays);
			ds.put("query-batch-size", "" + this.queryBatchSize);
			ds.put("db-insert-surge-rate", "" + this.dbInsertRate);
			ds.put("db-insert-surge-size", "" + this.dbSurgeSize);
			ds.put("db-overflow-percent", "" + this.dbOverflowRate);
			ds.put("max-cache-size", "" + this.dbCacheableSize);
			ds.put("session-timeout", "" + this.traceTimeout);
			ds.put("max-journal-files", "" + this.maxJourFiles);
			ds.put("max-journal-size", "" + this.maxJourSize);
			ds.put("disk-logging", this.hasDisk ? "enable" : "disable");
			ds.put("file-format", this.fileFormat);
			ds.put("db-self-repair-frequency", "" + this.dbRepairPeriod);

			// Table properties
			String rowIndex;
			DataTable dt = ds.getTableObject("table-threshold");
			// A missing or empty table-threshold gets a fresh table with one row per tracked table
			// name, stored in the dataset so the rows filled below are returned.
			if (dt == null || dt.size() == 0)
			{
				String[] titles =
				        {
				                "table", "lifetime", "records"
				        };
				dt = new DataTable(titles);
				dt.createRow(XTableAgent.x_log.getTableName());
				dt.createRow(XTableAgent.x_alarm.getTableName());
				dt.createRow(XTableAgent.x_audit.getTableName());
				dt.createRow(XTableAgent.x_stats12.getTableName());
				dt.createRow(XTableAgent.x_eventrate.getTableName());
				ds.put("table-threshold", dt);
			}

			for (Iterator itr = dt.getRowIndexes().iterator(); itr.hasNext(); )
			{
				rowIndex = (String) itr.next();
				DTable.HkProp tp = this.listTbProp.get(rowIndex);
				// Rows for tables not yet in listTbProp are skipped, so before any threshold
				// update they stay unfilled.
				if (tp == null)
					continue;
				dt.setRowColumn(rowIndex, "table", rowIndex);
				dt.setRowColumn(rowIndex, "lifetime", "" + tp.getLifetime());
				dt.setRowColumn(rowIndex, "records", "" + tp.getMaxRecords());
			}
		} catch (java.lang.Throwable th)
		{
			throw new DcmEmsException(th.getMessage(), th);
		}

	}

	/**
	 * Fills the configuration keys first, then copies every exported property in; the two key sets
	 * do not overlap, and the merged set is then passed to EseUtil.sortDataSet.
	 */
	void getAllAttributes(DataSet ds) throws DcmEmsException
	{

		if (ds == null)
		{
			EseUtil.sysout(myId, EseUtil.getEseName() + ".getAttributes(): Null property dataset");
			throw new DcmEmsException("Null property dataset");
		}

		getConfiguration(ds);

		Properties prop = new Properties();
		getProperties(prop);
		String name;
		for (Iterator itr = prop.keySet().iterator(); itr.hasNext(); )
		{
			name = (String) itr.next();
			ds.put(name, prop.getProperty(name));
		}
		EseUtil.sortDataSet(ds);
	}

	/**
	 * Any exception from getAllAttributes is swallowed, so toString does not throw from it; prop
	 * is never filled, so its part always prints as {}.
	 */
	public String toString()
	{
		Properties prop = new Properties();
		DataSet ds = new DataSet();

		try
		{
			getAllAttributes(ds);
		} catch (Throwable ex)
		{
		}
		return prop.toString() + ", " + ds;
	}
}
