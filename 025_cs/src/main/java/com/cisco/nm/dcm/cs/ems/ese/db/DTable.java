package com.cisco.nm.dcm.cs.ems.ese.db;

import com.cisco.nm.dcm.cs.ems.ese.EseUtil;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsDbException;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.DateUtil;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;

import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Types;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.TimerTask;
import java.util.Vector;

public class DTable {
	public final static String CHECK_FAST = "FAST", CHECK_QUICK = "QUICK", CHECK_CHANGED = "CHANGED",
		CHECK_MEDIUM = "MEDIUM", CHECK_EXTENDED = "EXTENDED";
	
	public final static String COL_MSGTYPE = "Msg_type", COL_MSGTEXT = "Msg_text";

	/** Separator between concatenated names in cacheNamesIdMap() keys */
	public static String NAMESEP = String.valueOf('^');
	
	/** Tablename in db */
	protected String tableName;
	
	/** A list field names to be treated as primary key. not define keys if not specified. */
	protected Vector<String> primaryKeys;
	
	/** Column names, matching DataSet */
	protected String[]  arrColName;
	/** Column types, see java.sql.Types */
	protected int    [] arrColType;
	/** Column quotated (text columns) */
	protected boolean[] arrColQuot;
	
	protected String timeField = null;
	
	/** Cross reference from column-name to column-number, based on 'arrColName' */
	protected Hashtable<String, String> nameToCol;
	
	/** Column number for auto-increment field, -1 for none */
	protected int autoColumn = -1;
	
	/** Optional insert prefix when generates sql insert statement */
	protected String insertPref = null;
	
	/** Number of record(row) in table */
	protected int totalRecords = 0;
	
	/** House Keeping property, removes records older than N hours and above M number of records */
	protected HkProp hkProp = new HkProp();
	
	/** if initialized with 'table' and 'ese' */
	protected boolean initialized = false;
	/** if house keeping running at the moment */
	protected boolean locked      = false;
	
	/** stats counter for repair job, truncate job */
	protected int repairCount = 0, truncateCount = 0;
	/** Indicates current place running at, for debugging only */
	protected int runningAt = 0;
	
	/** Timer task that run bulk add in future, null for none */
	protected TimerTask bulkTimerTask = null;
	/** Default duration to delay to run bulk add, in milli-sec */
	protected int bulkDelay = 1000;
	/** Max numbers of records in bulk-insert buffer */
	protected int maxBatch = 100;
	/** Buffer of records waiting for bulk-insert */
	private Vector<String[]> bulkBuffer = new Vector<String[]>();

	/**
	 * Housekeeping properties
	 */
	public static class HkProp {
		/** Live duration of record, in hour unit, 0 for no aging */
		public int lifetime = 0;
		/** Max records, 0 for no limitation */
		public int records  = 0;
		int flowmark = 0, overflowPerc = 30;

		/** Builds properties */
		public HkProp(int _lifetime, int _records) {
			lifetime = _lifetime;
			records  = _records;
		}
		/** Builds default properties */
		public HkProp() {}
		
		/** Live duration of record, in hour unit, 0 for no aging */
		public int getLifetime()   {return lifetime;}
		/** Max records, 0 for no limitation */
		public int getMaxRecords() {return records;}
		
		/** Record number flow mark - it's a extra 'overflowPerc' buffer of the max number of records */
		public int getRecordFlowmark() {return flowmark;}

		/**
		 * Refresh object properties.
		 * @param l Max lifetime, in hour unit
		 * @param r Max record numbers
		 */
		public void update(int l, int r, int overflowPerc) {
			lifetime = l;
			records  = r;
			refreshThreshold(overflowPerc);
		}
		
		/**
		 * Calculates threshold, always significantly above max numbers of records.
		 * @param _overflowPerc percentage that above max numbers of records.
		 */
		public void refreshThreshold(int _overflowPerc) {
			overflowPerc = _overflowPerc;
			flowmark = (int) (records * (1.0 + ((float) _overflowPerc)/100.0));
		}
		
		/** Prints list of properties */
		public String toString() {
			return "lifetime = " + lifetime +", maxrecords = " + records +", overflowPerc=" + overflowPerc + ", threshold  = " + flowmark;
		}
	}

	/** 
	 * Returns house keeping property pointer
	 */
	public HkProp getHkProperty() {return hkProp;}

	/**
	 * Sets house keeping property
	 */
	public HkProp setHkProperty(int lifetime, int records, int overflowPerc) {
		hkProp.update(lifetime, records, overflowPerc);
		return hkProp;
	}
	
	/**
	 * Gets timestamp field name. if no timestamp is available, this feature is turned off, the IDS will not
	 * periodically truncate the db table.
	 * @return The Name of timestamp field, null indicates no timestamp feature.
	 */
	public String getTimestampFieldName() {return timeField;}
	/**
	 * Sets timestamp column name, this is a mandatory setting the table is required by the hsouse keeping properties.
	 * @param timestampName Name of the timeestamp column, null indicates no timestamp is present
	 */
	public void setTimestampFieldName(String timestampName) {
		if (timestampName != null && timestampName.trim().length()<1) timestampName = null;
		timeField = timestampName;
	}
	
	/** 
	 * Counts entries in the original DataSet, thus can be composed of multiple records.
	 */
	public void collectStatus(DataSet ds) {
		if (ds == null) return;
		refreshCount();
		ds.put(getTableName() + ".totalCount", "" + getTotalCount());
		ds.put(getTableName() + ".repairCount",   "" + repairCount);
		ds.put(getTableName() + ".truncateCount", "" + truncateCount);
		ds.put(getTableName() + ".runningAt",     "" + runningAt);
	}
	
	/**
	 * Default House keeping task that does both 'trim-by-lifetime' and 'trim-by-flowmark' task.
	 */
	public void houseKeeping() {
		try {
			/* if options not set, just return immediately */
			if (getTimestampFieldName() == null || (hkProp.getLifetime() == 0 && hkProp.getMaxRecords() == 0)) return;
			EseUtil.jourStampped(getTableName(), "HouseKeeping() - start ...");
			setLock(true);
			int orgCount = getTotalCount();
			refreshCount();
			EseUtil.jourStampped(getTableName(), "HouseKeeping() - adjust count: " + orgCount  + " -> " + getTotalCount());
			runningAt = 101;
			/* delete records older than 'lifetime' hours */
			trimByLifetime();
			/* flowmark exceeded, delete oldest records above max records */
			trimByFlowmark();
			setLock(false);
			runningAt = 102;
			EseUtil.jourStampped(getTableName(), "HouseKeeping() - done");
		} catch (Throwable t) {
			runningAt = 9110109;
			setLock(false);
		}
	}
	/** Indicate if current table is locked for housekeeping work */
	public boolean isTableLocked() {return locked;}
	/** Locks current table if not, avoid conflicting with housekeeping work */
	protected synchronized void setLock(boolean enable) {
		try {
			runningAt = 112;
			/* flush table contents when locking */
			if (enable) Dqa.executeSql("FLUSH TABLE " + getTableName());
			runningAt = 114;
		} catch (Throwable th) {
			runningAt = 9110119;
			EseUtil.jourStampped(getTableName(), (enable ? "" : "un") + "locking table failed - ex: " + th.getMessage());
		}
		locked = enable;
	}
	/** Removes record older than 'lifetime' hours */
	protected void trimByLifetime() {
		/* lifetime 0 means no aging */
		if (hkProp.getLifetime() == 0) return;
		try {
			int  original = 0;
			runningAt = 122;
			original = getTotalCount();
			long time = System.currentTimeMillis() - (hkProp.getLifetime() * 3600000l);
			String whereBy = getTimestampFieldName() + "<" + time;
			int  numDel = getRecordCount(whereBy);
			if (numDel > 0) {
				cascadeDelete(time);
				/* delete all records that are older than 'lifetime' */
				delete(whereBy);
				EseUtil.jourStampped(getTableName(), "trimByLifetime() - delete by time older than: " + DateUtil.DATETIMEFORMATTER.format(new Date(time)) + ", records deleted: " + numDel);
			}
			/* just print records that are actually trimmed */
			if (getTotalCount() != original)
				EseUtil.jourStampped(getTableName(), "trimByLifetime() - original record count: " + original + ", trimmed to: " + getTotalCount());
			runningAt = 124;
		} catch (Throwable ex) {
			runningAt = 9110129;
			EseUtil.jourStampped(getTableName(), "trimByLifetime() - ex: " + ex.getMessage());
		}
	}

	/** Removes oldest records beyond max records once the flowmark is exceeded */
	protected void trimByFlowmark() {
		try {
			runningAt = 132;
			int original = getTotalCount();
			/* if exceeding the flowmark, only keep the newest 'max records' records */
			if (hkProp.getRecordFlowmark() > 0 && getTotalCount() > hkProp.getRecordFlowmark()) {
				truncateCount++;
				String whofrom = getTimestampFieldName() + " FROM " + getTableName() + " ORDER BY " + " " + getTimestampFieldName() + " DESC", 
						sql = "SELECT " + whofrom + " LIMIT " + hkProp.getMaxRecords() + ",1";
				runningAt = 134;
				if (EseUtil.traceLevel == 2 || EseUtil.traceLevel >=4) EseUtil.sysout(getTableName(), "trimByFlowmark(() - sql=" + sql);
				long time = Converter.stringToLong(Dqa.getStmtValue(sql), 0l);
				String whereBy = getTimestampFieldName() + "<" + time;
				int  numDel = getRecordCount(whereBy);
				if (numDel > 0) {
					cascadeDelete(time);
					delete(whereBy);
					EseUtil.jourStampped(getTableName(), "trimByFlowmark(() - delete by max records: " + hkProp.getMaxRecords() + ", older than: " + DateUtil.DATETIMEFORMATTER.format(new Date(time)) +", records deleted: " + numDel);
				}
				runningAt = 136;
			}
			if (getTotalCount() != original)
				EseUtil.jourStampped(getTableName(), "trimByFlowmark(() - original record count: " + original + ", trimmed to: " + getTotalCount());
		} catch (Throwable ex) {
			runningAt = 9110139;
			EseUtil.jourStampped(getTableName(), "trimByFlowmark(() - ex: " + ex.getMessage());
		}
	}

	/** Does nothing by default */
	protected void cascadeDelete(long time) throws Exception {/* nop */}
	
	/**
	 * Checks table status and if corruption, do a automatic repair. View the results:
	 *    checkAndRepair(DTable.CHECK_QUICK)
	 */
	public void checkAndRepair(String strength) {
		try {
			setLock(true);
			runningAt = 142;
			doCheckAndRepair(strength);
			runningAt = 144;
			setLock(false);
		} catch (Throwable t) {
			runningAt = 149;
			EseUtil.jourException("checkAndAutoRepair(): " + getTableName() + " - ex: ", t, 200);
			setLock(false);
		}
	}
	/** 
	 * Checks table state and repair if there's anything wrong. The strength can be one of 'constant' defined
	 * in this file, they are FAST, QUICK, CHANGED, MEDIUM, EXTENDED.
	 * @param strength The strength of the check, one of the value of DTABLE constants
	 */
	protected synchronized void doCheckAndRepair(String strength) {
		try {
			DataSet ds = Dqa.querySql("CHECK TABLE " + getTableName() + " " + strength);
			if (ds == null || ds.getTableObject("data") == null) {
				EseUtil.sysout(getTableName(), "Checking table status failed!");
				return;
			}
			DataTable dt = ds.getTableObject("data");
			runningAt = 152;
			boolean needRepair = false;
			for (Iterator itr = dt.getRowIndexes().iterator(); itr.hasNext();) {
				String key = (String) itr.next();
				String msgType = (String) dt.getRowColumn(key, COL_MSGTYPE);
				if ("error".equalsIgnoreCase(msgType) || "warning".equalsIgnoreCase(msgType)) {
					needRepair = true;
					break;
				}
			}
			runningAt = 154;
			if (needRepair) {
				runningAt = 156;
				repairCount++;
				EseUtil.jourStampped(getTableName(), "Auto repairing table due to problem: " + ds);
				ds = Dqa.querySql("REPAIR TABLE " + getTableName() + " " + DTable.CHECK_EXTENDED);
				runningAt = 158;
				if (ds != null && ds.getTableObject("data") != null) {
					EseUtil.jourStampped(getTableName(), "Auto repairing table - done with status: " + ds);
					return;
				}
				EseUtil.sysout(getTableName(), "Repairing table status failed!");
			}
		} catch (Throwable th) {
			runningAt = 159;
			EseUtil.jourStampped(getTableName(), "doCheckAndRepair() failed - ex: " + th.getMessage());
		}
	}
	/** return DB table name */
	public String getTableName () {return tableName;}
	/** Sets table name during initialize() */
	protected void setTableName (String tname) {tableName = tname;}
	/** Return column number of auto-increment field, -1 for none */
	public int       getAutoColumn() {return autoColumn;}
	/** Set auto-increment column number */
	protected void   setAutoColumn(int auto) {autoColumn = auto;}
	/** A list field names to be treated as primary key. not define keys if not specified. */
	public Vector    getPrimaryKeys() {return primaryKeys;}
	/** return column names of this table */
	public String[]  getColumnNames() {return arrColName;};
	/** returns column types of current table: {@link Types} */
	public int   [] getColumnTypes() {return arrColType;};
	/** returns column quoted indicator. true means str-literal, false means numeric */
	public boolean[] getColumnQuotated() {return arrColQuot;}
	/** sets insert clause prefix */
	public void setInsertPrefix(String prf) {insertPref = prf;}
	/** returns insert clause prefix */
	public String getInsertPrefix() {return insertPref;}
	/** if initialized with 'table' and 'ese' */
	public boolean isInitialized() {return initialized;}
	/** Marks the table as not initialized */
	public void close() {initialized = false;}
	/** 
	 * Returns a column number, -1 for unsuccessful.
	 * @param colName Column name, not case sensitive.
	 * @return The successful column number. -1 for failure
	 */
	public int getColumnNumber(String colName) {return Converter.stringToInt(nameToCol.get(colName.toUpperCase()), -1);}
	
	/**
	 * Returns total numbers of records in current table. Call 'refreshCount()' to refresh the value if necessary.
	 */
	public int getTotalCount() {return totalRecords;}
	/**
	 * Refresh total number of records using "SELECT ...", recommended for the initial number of records. Successive
	 * add/delete actions will update this number.
	 */
	protected void refreshCount() {totalRecords = getRecordCount(null);}
	
	/** Default constructor */
	public DTable() {
	}
	
	/**
	 * Constructor setting table name, auto-increment column and timestamp column.
	 */
	public DTable(String tableName, int autoColumn, String timestampColName) {
		setTableName(tableName);
		setAutoColumn(autoColumn);
		setTimestampFieldName(timestampColName);
	}
	/** Gathers all parameters of current table, returns false if failed */
	public boolean calculateTableProperties() {
		String tname = getTableName();
		if (tname == null || tname.length() <1) return false;
		if (!Dqa.hasConnection()) return false;
		Vector vecCol = EseDbUtil.getColumns(Dqa.dbConn, "", getTableName());
		if (vecCol == null || vecCol.size() < 1 || !(vecCol.get(0) instanceof EseDbUtil.COLNAME_TYPE)) {
			EseUtil.jourStampped(getTableName(), "The table is not defined");
			return false;
		}
		/* for each column in current table; the auto-inc field is left out of the insert prefix */
		arrColName    = new String[vecCol.size()];
		arrColType    = new int   [vecCol.size()];
		arrColQuot    = new boolean[vecCol.size()];
		nameToCol     = new Hashtable<String,String>();
		StringBuffer sql = new StringBuffer();
		for (int v=0; v<vecCol.size(); v++) {
			EseDbUtil.COLNAME_TYPE cnt = (EseDbUtil.COLNAME_TYPE) vecCol.get(v);
			arrColName[v] = cnt.colName;
			arrColType[v] = cnt.colType;
			arrColQuot[v] = 	cnt.colType ==  Types.CHAR
							|| 	cnt.colType ==  Types.VARCHAR
							|| 	cnt.colType ==  Types.DATE
							|| 	cnt.colType ==  Types.TIME
							||	cnt.colType ==  Types.TIMESTAMP
							|| 	cnt.colType == -1; /* Types.LONGVARCHAR */
			nameToCol.put(cnt.colName.toUpperCase(), "" + (v));
			if (v != autoColumn) sql.append((sql.length()>0?",":"")+arrColName[v]);
		}
		setInsertPrefix("INSERT INTO " + getTableName() + " (" + sql.toString() +") ");
		primaryKeys = EseDbUtil.getPrimaryKeys(Dqa.dbConn, "", getTableName());
		if (EseUtil.traceLevel >= 3) {
			String nameType = "";
			for (int v=0; v< arrColName.length; v++) nameType += ("(" + arrColName[v] + ", " + arrColType[v] + ")");
			EseUtil.sysout(getTableName(), "calculateTableProperties() - columns: " + nameType);
		}
		refreshCount();
		/* successfully retrieve table info */
		return true;
	}
	/** 
	 * Insert into HashTable 'map' with 'concatenated name columns' as key and 'id' column as value.
	 * Returns the highest id found, -1 on failure.
	 */
	protected int cacheNamesIdMap(String table, String[] arrName, String id, Hashtable<String,String> map) {
		Statement stmt = null;
		ResultSet rs = null;
		try {
			stmt = Dqa.dbConn.createStatement();
			StringBuilder names = new StringBuilder();
			names.append("SELECT " + id + ",");
			for (int v=0; v<arrName.length; v++)
				names.append(arrName[v] + (v<arrName.length-1?",":""));
			names.append(" FROM " + table);
			rs = stmt.executeQuery(names.toString());
			int lastId = 0;
			runningAt = 162;
			while (rs.next()) {
				int iid = rs.getInt(1);
				if (iid > lastId)  lastId = iid; 
				names = new StringBuilder();
				for (int v=0; v<arrName.length; v++) 
					names.append(rs.getString(2+v) + (v<arrName.length-1?NAMESEP:""));
				map.put(names.toString().toUpperCase(), String.valueOf(iid));
			}
			runningAt = 164;
			rs.close(); stmt.close();
			if (EseUtil.traceLevel >= 3) EseUtil.sysout(getTableName(), "cacheNamesIdMap() - lastId = " + lastId + ", cacheMap =" + map);
			return lastId;
		} catch (Throwable ex) {
			runningAt = 9110169;
			EseUtil.jourStampped(getTableName(), "cashNamesIdMap() - ex: " + ex.getMessage());
		} finally {
			try { if (rs != null) rs.close(); } catch (Throwable t) {}
			EseDbUtil.closeStmt(stmt);
		}
		return -1;
	}
	/**
	 * Insert a batch of records into current DB table.
	 * @return Total number of records successfully added.
	 */
	public synchronized int bulkInsert(Vector<String[]> vecValues) throws Exception {
		if (isTableLocked() || Dqa.isLocked() || vecValues == null || vecValues.size()<1) return 0;
		runningAt = 172;
		if (arrColName == null) throw new DcmEmsException(getTableName() + ".bulkInsertA() failed.  arrColName = " + Converter.stringArrayToString(arrColName, ", "));
        StringBuilder values = new StringBuilder(4095);
        for (String[] arrVals: vecValues) {
        	if (values.length()>0) values.append("),(");
	        values.append(setValues(arrVals));
	        totalRecords ++;
        }
        runningAt = 174;
		Dqa.executeSql(insertPref + "VALUES (" + values.toString() + ")");
		/* trigger housekeeping once above the flowmark */
		runningAt = 176;
		if (hkProp.getRecordFlowmark() > 0 && getTotalCount() > hkProp.getRecordFlowmark()) {
			EseUtil.jourStampped(getTableName(), "bulkInsert() - #records above flowmark: flowmark=" + hkProp. getRecordFlowmark() +", totalRecords=" + getTotalCount());
			houseKeeping();
		}
		runningAt = 179;
		return vecValues.size();
	}
	/**
	 * Insert into DB new record with optional batch feature, if the table and db are not locked.
	 * Housekeeping runs once the number of records is above the flowmark. if 'batchable' is TRUE, the
	 * record is queued in the batch-buffer and added by a bulk insert 'bulkDelay' ms later.
	 * @param valueList Values for every column, same order as table-columns, without auto-inc index. 
	 * @param batchable If true, this add operation is only queued and a real batch-add will happen later.
	 * @return Number of records actually added or queued, 0 if nothing was added into the db.
	 */
	public synchronized int insert(final String[] valueList, boolean batchable) throws Exception {
		if (Dqa.isLocked() || isTableLocked()) return 0;
		if (valueList == null || arrColName == null) 
			throw new DcmEmsException(getTableName() + ".insert() fail.  arrColName = " + Converter.stringArrayToString(arrColName, ", "));
		if (batchable) {
			runningAt = 170;
			/* schedule a new bulk insert when the buffer is empty or grown above max batch */
			if (bulkBuffer.size() <1 || bulkBuffer.size() > maxBatch || bulkTimerTask == null) {
				bulkTimerTask = new TimerTask() {
					public void run() {
						Thread.currentThread().setName(EseUtil.getEseName() + ".insert");
						synchronized (DTable.this) {
							try {
								/* keep the queued records if the insert was refused by a lock; the next insert schedules them again */
								if (bulkInsert(bulkBuffer) < 1 && !bulkBuffer.isEmpty()) { bulkTimerTask = null; return; }
							} catch (Throwable th) {
								EseUtil.jourStampped(getTableName(), "insertBatch() failed: " + th.getMessage());
							}
							/* finally clear the buffer */
							try {
								bulkBuffer.clear();
							} catch (Throwable th) {
								EseUtil.jourStampped(getTableName(), "insertBatch() clear bulkBuffer failed: " + th.getMessage());
								bulkBuffer = new Vector<String[]>();
							}
						}
					}
				};
				/* finally put into timer instance */
				EseUtil.getCommonTimer().schedule(bulkTimerTask, bulkDelay);
			}
			bulkBuffer.add(valueList);
			runningAt = 171;
		} else {
			runningAt = 172;
	        Dqa.executeSql(insertPref + "VALUES (" + setValues(valueList) + ")");
			/* trigger housekeeping once above the flowmark */
			runningAt = 176;
			totalRecords++;
			if (hkProp.getRecordFlowmark() > 0 && getTotalCount() > hkProp.getRecordFlowmark()) {
				EseUtil.jourStampped(getTableName(), "insert() - #records above flowmark: flowmark=" + hkProp. getRecordFlowmark() +", totalRecords=" + getTotalCount());
				houseKeeping();
			}
		}
		return 1;
	}
	/**
	 * Set parameter values. This method builds following kind of string: "'abc', 'def', 007, 007, 'ghi'"
	 * @param valueList Values array with length equal to number of columns. If a column is an auto-increment field, 
	 * just use null object to indicate that. Do not forget to put some nulls inside this array for those nonmandatory
	 * columns.
	 */
	private String setValues(final String[] valueList) throws DcmEmsException {
		if (valueList.length != arrColName.length) throw new DcmEmsException(getTableName() + ".setValues() fail. valueList = " + Converter.stringArrayToString(valueList, ", "));
        StringBuilder values = new StringBuilder(4095);
		for (int v=0; v<valueList.length; v++) {
			if (v == autoColumn) continue; /* ignore this column */
			if (values.length()>0) values.append(",");
			if (arrColQuot[v] && valueList[v] != null) valueList[v] = "'" + StringUtil.replaceString(valueList[v], "'", "''") + "'";
			values.append(valueList[v]);
		}
        return values.toString();
	}
	
	/** Update values using 'assignments' (the whole str after the set; eg, IP_IF_LOGIN_NAME='admin', TYPE='CAR', ...), 
	 * quotas need to be in the str and the value too.
	 * @return true if updated successfully
	 */
	public synchronized boolean update(String assignments, String whereclause) throws DcmEmsDbException {
		if (Dqa.isLocked() || isTableLocked()) return false;
		try {
			runningAt = 182;
			/* build an sql statement */
			String updateStmt = "UPDATE " + getTableName() + " SET " + assignments +
						(whereclause!=null && whereclause.length()>=1?" WHERE " + whereclause:"");
			boolean ret = Dqa.executeSql(updateStmt) >=0;
			runningAt = 184;
			return ret;
		} catch (Throwable ex) {
			runningAt = 9110189;
			EseUtil.jourStampped(getTableName(), "update() failed: assignments=" + assignments + ", whereclause=" + whereclause);
			return false;
		}
	}

	/** 
	 * Delete a record through REF field (or other fields)
	 * @return true if deleted correctly
	 */
	public synchronized boolean delete(String whereclause) throws DcmEmsDbException {
		if (Dqa.isLocked()) return false;
		try {
			runningAt = 192;
			/* build an sql statement */
			String delStmt = "DELETE FROM " + getTableName() +
							(whereclause!=null&&whereclause.length()>=1?" WHERE " + whereclause:"");
			Dqa.executeSql(delStmt);
			runningAt = 194;

			refreshCount();
			runningAt = 196;
			return true;
		} catch (Throwable ex) {
			runningAt = 9110199;
			EseUtil.jourStampped(getTableName() + ".delete() - Bad whereclause: ", whereclause);
			return false;
		}
	}
	
	/** 
	 * Returns column(s) value in string format. The column can be a concatenatd string as well, such as: <pre>
	 * getColumnValue("host_if_ip || '^' dev_if_ip", "hdev_ip='10.10.10.11'");
	 * </pre>
	 * @param column Can be a single column or a concatenatd string
	 * @return Column value in string, null if column/whereclause are wrong
	 */
	public String getColumnValue(String column, String whereclause) {
		try {
			String sql = "SELECT " + 
					column + " FROM " + getTableName() + 
					(whereclause != null && whereclause.length()>=1?" WHERE " + whereclause:"");
			return Dqa.selectFirstValue(sql);
		} catch (Throwable ex) {
			EseUtil.jourStampped(getTableName() + ".getColumnValue()", "Bad column or whereclause: column=" + column + ", whereclause=" + whereclause);
			return null;
		}
	}
	
	/**
	 * Returns whether a record exist or not
	 * @param whereclause, e.g. mac_address='0011d9c8a462'
	 * @return true if the record exists
	 */
	public boolean existsRecord(String whereclause) {
		return getColumnValue(StringUtil.getFirstStrPart(whereclause, "="), whereclause) != null;
	}
	
	/**
	 * Returns number of records that match the condition specified in 'whereclause'
	 * @param whereclause, e.g. mac_address='0011d9c8a462'
	 * @return Number of records specified by 'whereclause'
	 */
	public int getRecordCount(String whereclause) {
		return Converter.stringToInt(getColumnValue("COUNT(*)", whereclause), 0);
	}
}
