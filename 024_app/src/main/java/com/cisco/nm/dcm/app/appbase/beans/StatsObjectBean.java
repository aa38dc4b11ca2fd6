/*
 * Holds one collected statistic: a name, an owner, a timestamp, a source id, and either a single
 * value or a map of tagged values. Every numeric query first checks whether the map is null. With
 * no map, the single value is used and any tag key is ignored. With a map, values are looked up,
 * summed, averaged or filtered per tag. Values of any type become longs through toLong.
 */
package com.cisco.nm.dcm.app.appbase.beans;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class StatsObjectBean
{
	public static final char TAG_SPLITTER = '^';

	public StatsObjectBean()
	{
		super();
		stat = "";
		owner = "";
		collectionDate = 0;
		collectionValue = null;
		collectionValues = null;
		srcid = "";
	}

	public StatsObjectBean(String statname, String owner, long dt, Object value, Map values, String _srcid)
	{
		super();
		this.stat = statname;
		this.owner = owner;
		this.collectionDate = dt;
		this.collectionValue = value;
		this.collectionValues = values;
		srcid = _srcid;
	}
	public String getStatname()
	{
		return stat;
	}
	public String getOwner()
	{
		return owner;
	}
	public long getCollectionDate()
	{
		return collectionDate;
	}
	public void setCollectionDate(long collectionDate)
	{
		this.collectionDate = collectionDate;
	}
	public long getCollectionValue(String key) {
		return getCollectionValue(key, 0);
	}
	/**
	 * With no map, every key returns the single value. A key missing from the map yields null,
	 * which toLong hands to LoginSessionBean.parseLong together with dflt.
	 */
	public long getCollectionValue(String key, long dflt)
	{
		Object retval = null;
		if (collectionValues == null)
			retval = collectionValue;
		else if (collectionValues != null)
		{
			retval = collectionValues.get(key);
		}

		return toLong(retval, dflt);
	}
	public void setSrcId(String _srcid)
	{
		this.srcid = _srcid;
	}
	public String getSrcId()
	{
		return srcid;
	}
	public long getCollectionTotal()
	{
		long retval;
		if (collectionValues == null)
		{
			retval = toLong(collectionValue, 0);
		}
		else
		{
			retval = 0;
			for (Iterator i = collectionValues.values().iterator(); i.hasNext();)
			{
				Object v = i.next();
				retval += toLong(v, 0);
			}
		}
		return retval;
	}
	
	public long getCollectionAverage()
	{
		long retval;
		int num = (collectionValues == null) ? 1 : collectionValues.size();
		// Example: a map with values 10, 20 and 5 gives a total of 35 and an average of 35/3 = 11,
		// because long division truncates. An empty map gives 0/1 = 0.
		retval = getCollectionTotal() / Math.max(num, 1); // Prevent divide by zero
		return retval;
	}
	
	public Set getTagIds()
	{
		Set rv = (collectionValues == null) ? null
													: collectionValues.keySet();
		return rv;
	}
	
	public int getTagLevel()
	{
		int retval = (collectionValues == null) ? 0 : collectionValues.size();
		return retval;
	}
	
	public String toString()
	{
		return toThresholdString(-1);
	}
	
	/**
	 * Only tags whose value exceeds threshold are written, as "stat tag=v,tag=v", for example "cpu
	 * a=3,b=0" when threshold is -1 as in toString. If no tag passes, the result is an empty
	 * string. With no map, the raw value is printed with no filtering.
	 */
	public String toThresholdString(long threshold)
	{
		final StringBuffer retval = new StringBuffer();
		if (collectionValues == null)
			retval.append(stat).append("=").append(collectionValue);
		else
		{
			boolean doneone = false;
			for (Iterator it = this.getTagIds().iterator(); it.hasNext();)
			{
				String tag = (String) it.next();
				long val = this.getCollectionValue(tag);
				if (val > threshold)
				{
					if (!doneone)
						retval.append(stat).append(" ");
					else
						retval.append(",");
					doneone = true;
					retval.append(tag).append("=").append(val);
				}
			}
		}
		
		return retval.toString();
	}

	/**
	 * Number instances convert directly, so fractional parts are truncated. Any other object,
	 * including null, goes to LoginSessionBean.parseLong with the default.
	 */
	private static long toLong(Object o, long dflt)
	{
		long v = 0;
		if (o instanceof Number)
			v = ((Number) o).longValue();
		else
			v = LoginSessionBean.parseLong(o, dflt);

		return v;
	}
	
	protected String stat;
	protected String owner;
	protected long collectionDate;
	Object collectionValue;
	Map collectionValues;
	String srcid;
}
