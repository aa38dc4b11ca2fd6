package com.cisco.nm.dcm.cs.ems.ese.db;

import com.cisco.nm.dcm.cs.ems.ese.EseUtil;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.sysapi.ems.StatsMsg;

import java.util.Vector;

/**
 * This class provides the behavior of table underlying Stats and handles the insertion of its data.
 */
public class X_STATS12 extends DTable
{
	static final String COLON = "; ";
	static final String EOL = "^";
	static final String SLASH = "/";
	static final String EQUAL = "=";

	public static final long STRING_STAT_VALUE = 0;

	/**
	 * Constructor for X_STATS12 table.
	 */
	public X_STATS12()
	{
		// The table name differs from the class name; rows are ordered by ORGTIME.
		super("X_STATS_SNAPSHOT", -1, "ORGTIME");
	}

	/**
	 * This method calculates the table properties of this table.
	 *
	 * @return boolean - success or failure
	 */
	public boolean initialize()
	{
		this.initialized = calculateTableProperties();
		return isInitialized();
	}

	/**
	 * This method is called to handle STATS from the outside world.
	 * @param statsObj StatsMsg; the stats message to store
	 * @return int number of inserted records
	 * @throws Exception propagates
	 * <br/>
	 *
	 */
	protected synchronized int insert(StatsMsg statsObj)
		throws Exception
	{
		// refuse the insert if table is busy or dataflow is locked
		if ( Dqa.isLocked() || this.isTableLocked() )
		throw new Exception (getTableName()+" is being locked");

		long debugTimestamp = 0;  // timestamp for the internal debugging purpose
		if (EseUtil.traceLevel == 1 || EseUtil.traceLevel >=4)
		debugTimestamp = System.currentTimeMillis();    // timestamp during the execution

		String srcId = XTableAgent.x_srcid.getRowIdBySrcId (statsObj.getSourceId());
		this.runningAt = 602;
		String[] stats = Converter.stringToStringArray(statsObj.getItemValues(), EOL);
		int recordCount = 0;

		// Now, remove the outdated X_STATS_SNAPSHOT records
		String sql = "DELETE V FROM " + this.getTableName() +
			" V WHERE V.SRCID=" + srcId +
			" AND V.SNAPSHOT=2" +
			" AND V.POLLER=" + statsObj.getPollerType();

		Dqa.executeSql(sql);

		// then, set the current record to the "previous" state (1->2)
		sql = "UPDATE " + this.getTableName() +
			" V SET V.SNAPSHOT=2" +
			" WHERE V.SRCID=" + srcId +
			" AND V.SNAPSHOT=1" +
			" AND V.POLLER=" + statsObj.getPollerType();

		Dqa.executeSql(sql);

		int advance, num;
		String tempStr, statId;
		// Each stat line has the form "name; item=value; item=value" and lines are split on "^".
		for (int v=0; v<stats.length; v++) {
			// Lines shorter than two characters and lines without "; " are skipped.
			if (stats[v].length()<2) {
				continue;
			}
			if (EseUtil.traceLevel >=3) {
			   System.out.println(stats[v]);
			}
			advance = num = 0;
			tempStr = stats[v];
			// check if the stats name does exist
			if ( (num = tempStr.indexOf(COLON)) >=0) {
				tempStr = stats[v].substring(advance, num);
				// Stat names are cut to 52 characters before the id lookup.
				statId = XTableAgent.x_stats.getRowIdByStat(StatsMsg.nonempty(tempStr, 52));
			} else {
				continue;
			}
			advance = num + COLON.length();

			String[] items = Converter.stringToStringArray(stats[v].substring(advance), COLON);

			this.runningAt = 604;       // after parse the substring using COLON ("; ")

			int k = 0;
			Vector<String[]> vecValues = new Vector<String[]>(items.length);
			for (int it=0; it<items.length; it++)
			{
				if (items[it].length()<1) {
					continue;
				} else {
					String[] itemvalues = new String[this.arrColName.length];
					itemvalues[0] = srcId;
					itemvalues[1] = statId;
					itemvalues[2] = "" + statsObj.getOriginalTimestamp();
					itemvalues[3] = "1";             // a new entry as a "current" record
					itemvalues[4] = "" + statsObj.getPollerType();
					this.runningAt = 606;
					tempStr = items[it];
					advance = tempStr.indexOf(EQUAL);
					// Without "=", the whole item is the name and its value is parsed from an
					// empty string.
					tempStr = (advance>0)? items[it].substring(0, advance): items[it];
					itemvalues[5] = StatsMsg.nonempty(tempStr, 128);             // variable size
					if (advance>0) {
						tempStr = items[it].substring(advance+1);
					} else tempStr = "";
					// A value that is not a number falls back to STRING_STAT_VALUE, which is 0;
					// for example, "cpu=7" stores 7 and "mode=on" stores 0.
					itemvalues[6] = "" + Converter.stringToLong(tempStr, STRING_STAT_VALUE);
					// k counts only non-empty items, so the index stays within the vector size
					vecValues.add(k++, itemvalues);
					this.runningAt = 620;       // current item values array filled
				}
			}	// end of each item for loop
			// Each stat line is inserted as one batch, and the returned counts add up to the
			// total.
			recordCount += bulkInsert( vecValues );
		} // end of stats loop

		if (EseUtil.traceLevel == 1 || EseUtil.traceLevel >=4) {
			EseUtil.jourStampped(getTableName(), ".insert() - recordCount=" +
			recordCount + ", time spent: " + (System.currentTimeMillis()- debugTimestamp));
	    }

		this.runningAt = 690;        // before exit
		return recordCount;
	} // end of insert(statsObj)

	/**
	 * Trim this table (Stats12) by flowmark rules. For Stats table, this is
	 * a no-op.
	 *<br/>
	 *
	 */
	protected void trimByFlowmark()
	{
	}
}
