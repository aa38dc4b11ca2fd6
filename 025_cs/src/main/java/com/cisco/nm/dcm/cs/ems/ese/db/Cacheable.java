/*
 * Maps a combination of name-column values to a row id, keeping an in-memory cache with
 * upper-cased keys in front of the database table. initialize resolves the name columns and seeds
 * lastRowId, either by loading the whole map or by reading the MAX of the id column. getIdByNames
 * tries the cache, then a database lookup through getIdFromDb, and finally inserts a new row whose
 * id is taken as lastRowId plus one. The cache is kept bounded by random eviction, and runningAt
 * records the step last reached.
 */
package com.cisco.nm.dcm.cs.ems.ese.db;

import com.cisco.nm.dcm.cs.ems.ese.EseUtil;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;
import com.cisco.nm.dcm.cs.platform.util.Converter;

import java.util.Hashtable;
import java.util.Random;

public class Cacheable extends DTable {
	private static final String myId = "Cacheable";
	/**
	 * Keys are the joined name values in upper case, and values are row ids as strings.
	 */
	protected Hashtable<String,String> nameIdCache = 
		new Hashtable<String, String>();
	/**
	 * The highest row id known to this object. insertIdRow assumes that the next inserted row
	 * receives this value plus one.
	 */
	protected int lastRowId = 0;
	/**
	 * Default row buffer, sized to the column count. getIdFromDb overwrites it in place whenever
	 * no defValues are passed.
	 */
	protected String[] arrValue = null;
	/**
	 * Column indexes of the name columns, in the same order as the arrNameCols passed to
	 * initialize and the arrName passed to lookups.
	 */
	protected int[] nameCols = null;
	protected String idColName;
	
	public int getCacheSize() {
		return nameIdCache.size();
	}
	
	public int getLastRowId() {
		return lastRowId;
	}
	
	public void setLastRowId(int lastRow) {
		lastRowId = lastRow;
	}
	
	public Hashtable<String,String> getRowIdSrcIdCache() {
		return nameIdCache;
	}
	
	public boolean existsName(String name) {
		// Name lookups upper-case their argument, while existsId compares ids exactly.
		return nameIdCache.keySet().contains(name.toUpperCase());
	}
	
	public boolean existsId(String id) {
		return nameIdCache.values().contains(id);
	}
	
	public String getIdFromName(String name) {
		return nameIdCache.get(name.toUpperCase());
	}
	
	public boolean initialize(String idName, String[] arrNameCols, 
						boolean loadAll) {
		if (isInitialized())
			return true;
		if (!Dqa.hasConnection())
			return false;
		runningAt = 302;
		idColName = idName;
		// Any name column that cannot be found clears initialized and returns false, so a later
		// call retries the setup.
		if (calculateTableProperties()) {
			initialized = true;
			arrValue = new String[getColumnTypes().length];
			nameCols = new int[arrNameCols.length];
			for (int v = 0; v < arrNameCols.length; v++) {
				int col = getColumnNumber(arrNameCols[v]);
				if (col < 0) {
					initialized = false;
					return false;
				} else {
					nameCols[v] = col;
				}
			}
		}
		// cacheNamesIdMap fills the whole cache and returns the last row id, with a negative value
		// meaning failure. Otherwise only MAX(id) is read, which defaults to 0 for an empty table.
		if (loadAll) {
			lastRowId = cacheNamesIdMap(getTableName(), arrNameCols, 
				idColName, nameIdCache);
			if (lastRowId < 0) {
				return false;
			}
		} else
			lastRowId = Converter.stringToInt(getColumnValue("MAX(" + idColName 
					+ ")", null), 0);
		runningAt = 304;
		return isInitialized();
	}
	
	public synchronized String getIdByNames(String[] arrName, 
			String[] defValues) throws Exception {
		if (!isInitialized() || arrName == null 
		 || nameCols == null || arrName.length != nameCols.length) {
			throw new DcmEmsException("Table \"" + getTableName() 
					+ "\" not initialized!");
		}
		runningAt = 312;
		cacheSizeManager();
		runningAt = 314;
		String cacheKey = "";
		// Names are joined with NAMESEP, so {"a","b"} becomes "a" + NAMESEP + "b". The key is
		// upper-cased only when it is looked up or stored.
		for (int v = 0; v < arrName.length; v++)
			cacheKey += arrName[v] + (v < arrName.length - 1 ? NAMESEP : "");
		String rowId = nameIdCache.get(cacheKey.toUpperCase());
		runningAt = 316;
		if (rowId != null)
			return rowId;
		if (EseUtil.traceLevel == 2 || EseUtil.traceLevel >= 4)
			EseUtil.sysout(myId, getTableName() + ".getIdByNames() - "
				+ "rowId=null" + ", arrName=" 
				+ Converter.stringArrayToString(arrName, "|") + ", cacheKey="
				+ cacheKey + ", nameIdCache=" + nameIdCache);
		runningAt = 318;
		return insertIdRow(cacheKey, arrName, 
				defValues == null ? arrValue : defValues);
	}
	
	protected synchronized String insertIdRow(String cacheKey, String[] arrName, 
							String[] values) throws Exception {
		runningAt = 322;
		String theRow = getIdFromDb(cacheKey, arrName, values);
		if (theRow != null)
			return theRow;
		runningAt = 324;
		// A failed insert returns null and leaves both the cache and lastRowId unchanged.
		if (insert(values, false) <= 0)
			return null;
		lastRowId++;
		nameIdCache.put(cacheKey.toUpperCase(), "" + lastRowId);
		runningAt = 328;
		return "" + lastRowId;
	}
	
	public synchronized String getIdFromDb(String cacheKey, String[] arrName, 
							String[] defValues) throws Exception {
		runningAt = 332;
		String[] values = defValues == null ? arrValue : defValues;
		// An auto column gets "0". Without one, column 0 is given the id that insertIdRow will
		// assume for the new row.
		if (getAutoColumn() >= 0)
			values[getAutoColumn()] = "0";
		else
			values[0] = String.valueOf(lastRowId + 1);
		for (int v = 0; v < nameCols.length; v++)
			values[nameCols[v]] = arrName[v];
		String where = "";
		for (int v = 0; v < nameCols.length; v++) {
			int col = nameCols[v];
			// Empty names are left out of the WHERE clause. Quoted columns double any single
			// quotes, so O'Hara becomes 'O''Hara'.
			if (values[col].length() > 0) {
				if (where.length() > 0)
					where += " AND ";
				where += arrColName[col] + "=";
				if (arrColQuot[col])
					where += "'" + arrName[v].replace("'", "''") + "'";
				else
					where += arrName[v];
			}
		}
		runningAt = 334;
		// A missing or unparsable id becomes -1, which means "not found".
		int theRow = Converter.stringToInt(getColumnValue(idColName, where), -1);
		if (theRow >= 0) {
			nameIdCache.put(cacheKey.toUpperCase(), "" + theRow);
			return "" + theRow;
		}
		runningAt = 338;
		return null;
	}
	
	protected synchronized void cacheSizeManager() {
		// Random keys are removed until the size drops below the limit. With a limit of 1000 and
		// 1000 entries, one entry goes. The key array is rebuilt on each pass because the size
		// changes.
		if (nameIdCache.size() < EseUtil.getEseAttr().getDbCacheableSize())
			return;
		try {
			runningAt = 342;
			Random random = new Random();
			while (nameIdCache.size() >= EseUtil.getEseAttr().getDbCacheableSize()) {
				int out = random.nextInt(nameIdCache.size());
				Object[] keys = nameIdCache.keySet().toArray();
				nameIdCache.remove(keys[out]);
			}
			runningAt = 344;
		} catch (Throwable ex) {
			// Failures are journaled and not rethrown, so the lookup still proceeds with an
			// oversized cache.
			runningAt = 9110349;
			EseUtil.jourStampped(myId, "cacheSizeManager() - ex: " + ex.getMessage());
		}
	}
	
	public synchronized void clearCachedContent() {
		getRowIdSrcIdCache().clear();
	}

	@Override
	public void houseKeeping() {
		EseUtil.jourStampped(myId, getTableName() 
				+ " cache size: " + getCacheSize());
	}

	@Override
	public void close() {
		// The cache is cleared before the parent releases its resources.
		clearCachedContent();
		super.close();
	}

	public Cacheable(String tableName, int autoCol) {
		super(tableName, autoCol, null);
	}
}
