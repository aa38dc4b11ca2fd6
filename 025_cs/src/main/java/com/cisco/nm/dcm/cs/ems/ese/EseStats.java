/*
 * Accumulates event, byte and database-insert counts for one component, tagged with a type suffix
 * such as TYPE_IN. collectStats() writes the non-zero totals as one stats message through
 * XTableAgent and then zeroes them, so each message covers the span since the previous successful
 * collection.
 */
package com.cisco.nm.dcm.cs.ems.ese;

import com.cisco.nm.dcm.cs.ems.ese.db.Dqa;
import com.cisco.nm.dcm.cs.ems.ese.db.XTableAgent;
import com.cisco.nm.dcm.cs.sysapi.ems.StatsMsg;

/**
 * Cisco ESE statistic for a component.
 * These numbers are accumulative between two calls of collectStats() method.
 */
public class EseStats
{
	protected String myId = "EseStats";

	public static final String TYPE_IN = "(in)";
	public static final String TYPE_OUT = "(out)";
	public static final String TYPE_INSERT = "(inserted)";

	String type = "(unkown)";
	long totalBytes = 0;
	long totalEvents = 0;
	long totalInserts = 0;

	public long getEvents()
	{
		return totalEvents;
	}

	public void addEvents(int noEvents)
	{
		totalEvents += noEvents;
	}

	public long getDbInserts()
	{
		return totalInserts;
	}

	public void addDbInserts(int noInserts)
	{
		totalInserts += noInserts;
	}

	public long getBytes()
	{
		return totalBytes;
	}

	public void addBytes(int noBytes)
	{
		totalBytes += noBytes;
	}

	public void reset()
	{
		totalBytes = 0;
		totalEvents = 0;
		totalInserts = 0;
	}

	/**
	 * Inserts the accumulated numbers as a stats message and resets them.
	 */
	public void collectStats()
	{
		// While Dqa is locked nothing is written and the counters carry over to the next call.
		if(Dqa.isLocked())
			return;
		try
		{
			// Only non-zero counters are included. For example, type "(in)" with 5 events and 200
			// bytes gives "events(in)=5; bytes(in)=200; ".
			String itemvalue = "";
			if(totalEvents > 0)
				itemvalue += "events" + type + "=" + totalEvents + "; ";
			if(totalBytes > 0)
				itemvalue += "bytes" + type + "=" + totalBytes + "; ";
			if(totalInserts > 0)
				itemvalue += "inserts" + type + "=" + totalInserts + "; ";
			// When every counter is zero nothing is inserted, but the reset below still runs.
			if(itemvalue.length() > 0)
			{
				StatsMsg eObj = new StatsMsg("main", 1,
						System.currentTimeMillis(), 99999, EseUtil.getEseName() + "", "/dcm/sw/ese", "", "Cisco ESE",
						EseUtil.getEseName() + "/" + myId + "; " + itemvalue);

				XTableAgent.insert(eObj);
			}

			// This is reached only if the insert did not throw; after a failure the totals stay
			// and are reported again next time.
			reset();
		}
		catch(Throwable t)
		{
			EseUtil.jourStampped(EseUtil.getEseName() + "Stats." + myId, "collectStats() - ex: " + t.getMessage());
		}
	}

	@Override
	public String toString()
	{
		return myId + ".total_events" + type + "=" + totalEvents + ", " + myId + ".total_bytes" + type + "=" +
				totalBytes + "," + myId + ".total_inserts" + type + "=" + totalInserts;
	}

	/**
	 * The id replaces the default myId in messages and toString(); _type becomes the suffix on
	 * every counter name.
	 */
	public EseStats(String id, String _type)
	{
		myId = id;
		type = _type;
	}
}
