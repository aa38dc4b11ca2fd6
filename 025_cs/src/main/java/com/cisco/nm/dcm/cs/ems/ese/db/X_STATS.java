package com.cisco.nm.dcm.cs.ems.ese.db;

/**
 * This class provides the behavior of table underlying Stats and handles the insertion of its data.
 */
public class X_STATS extends Cacheable
{
	/**
	 * Find the ID for the input stat
	 * @param statId String
	 * @return String
	 * @throws Exception
	 */
	public synchronized String getRowIdByStat (String statId)
		throws Exception
	{
		// The statistic name is looked up as the only name and its row id is returned.
		return super.getIdByNames(new String[]{statId}, new String[this.arrColName.length]);
	}

	/**
	 * Constructor for X_STATS table.
	 */
	public X_STATS()
	{
		super ("X_STATS", -1);
	}
}
