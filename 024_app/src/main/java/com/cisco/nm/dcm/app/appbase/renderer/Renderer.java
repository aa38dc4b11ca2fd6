package com.cisco.nm.dcm.app.appbase.renderer;

import com.cisco.nm.dcm.app.appbase.beans.ManagedObjectBean;
import com.cisco.nm.dcm.app.appbase.beans.StatsHelperBean;
import com.cisco.nm.dcm.app.appbase.beans.StatsObjectBean;
import com.cisco.nm.dcm.app.appbase.beans.TreeBean;
import com.cisco.nm.dcm.app.appbase.beans.Util;
import com.cisco.nm.dcm.app.appbase.beans.VrBean;
import com.cisco.nm.dcm.app.appbase.beans.VssBean;
import com.cisco.nm.dcm.app.appbase.beans.VssCardBean;
import com.cisco.nm.dcm.app.appbase.model.Controller;
import com.cisco.nm.dcm.app.appbase.model.EventControl;
import com.cisco.nm.dcm.app.appbase.model.StatsControl;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * This class provides some convenient methods to help rendering "dashboard" data to the client.
 */
public class Renderer {
	/**
	 * NA is null unless assigned elsewhere, so "NA" results are null and string concatenation
	 * renders them as "null".
	 */
	public static String NA = null;
	protected static final String ADMIN_VC = "Admin";
	protected static final String DEV_ID = "DevId";
	protected static final String DEVICE = "Device";
	protected static final String LAST_POLL_TIME = "Last Polled Time";

	protected static String prefix_if = "if%";
	protected static String prefix_ru = "ru-%";
	protected static String prefix_cpm = "cpm%";
	protected static String prefix_ces = "ces%";
	protected static String prefix_cslbx = "cslbx%";
	protected static String prefix_slb = "slb%";
	protected static String prefix_probe = "probe-%";
	protected static String prefix_caa = "caa%";
	protected static String prefix_ap = "ap%";
	protected static String prefix_apCnt = "apCnt%";

	protected static String suffix_cur = "%-curr";
	protected static String suffix_per = "%-per";
	protected static String suffix_min = "%-min";
	protected static String suffix_max = "%-max";
	protected static String suffix_deni = "%-deni";
	protected static String suffix_avail = "%-avail";
	
	protected static String FIELD = StatsHelperBean.STAT_FIELD;
	protected static String COMMA = ",";
	protected static String SEP = "/";
	protected static Hashtable<String, DevConf> tbDevConf = new Hashtable<String, Renderer.DevConf>();

	protected enum FETCHBY {
		OWNER,
		STAT
	};

	//-------------------------------------------------------------------------
	// common
	//-------------------------------------------------------------------------
	/**
	 * Logger.
	 */
	public void log (int level, Object msg, StatsHelperBean sbean) {
		if (sbean != null) {
			sbean.getSession().getControl().log(level, msg);
		} else {
			Controller.logStatic(level, msg, "");
		}
	}
	
	//-------------------------------------------------------------------------
	// id manipulation
	//-------------------------------------------------------------------------
	/**
	 * Gets the RMO owner's internal id.
	 * @param sbean StatsHelperBean
	 * @return RMO owner's internal id.
	 */
	protected String getRmoId (StatsHelperBean sbean)
		throws Exception
	{
		return getRmoId (sbean, sbean.getObjectType(), sbean.getObjectIds()[0]);
	}
	
	/**
	 * Gets the RMO owner's internal id.
	 * @param sbean StatsHelperBean
	 * @param objectType the owner's type.
	 * @param objectId the owner's id.
	 * @return RMO owner's internal id.
	 */
	protected String getRmoId (StatsHelperBean sbean, int objectType, String objectId)
		throws Exception
	{
		return sbean.getSession().getControl().getInternalId(objectType, objectId, "");
	}

	/**
	 * Parses a chassis id from a interface id.
	 * @param vcId a VC id or a module id.
	 * @return chassis id contained in the given VC id or module id.
	 */
	protected String getChassisIdFromVC (String vcId)
	{
		return getIdPath (vcId, "device");
	}
	
	/**
	 * Parses a card(module) id from a interface id.
	 * @param vcId a VC id or a module id.
	 * @return module id contained in the given VC id or module id.
	 */
	protected String getModuleIdFromVC (String vcId)
	{
		return getIdPath (vcId, "module");
	}

	/**
	 * Parses the id up to and including the given branch from a interface id.
	 * @param vcId a VC id or a module id.
	 * @param branch which part of id to return. i.e., device, module, port, logical, ...
	 * @return id contained of the branch of the given VC id or module id, or vcId itself if not found.
	 */
	protected String getIdPath (String vcId, String branch)
	{
		// Returns the prefix of vcId up to the end of the segment right after "/branch/". For
		// example, getIdPath("/a/device/d1/module/m2", "device") gives "/a/device/d1". If the
		// branch is missing or nothing follows it, vcId comes back unchanged.
		if (vcId == null) return null;
		String sbranch = SEP+branch+SEP;
		int pos = vcId.indexOf(sbranch);
		if (pos >= 0) {
			pos += sbranch.length();
			if (vcId.length() <= pos) {
				return vcId;
			}

			int pos2 = vcId.indexOf(SEP, pos);
			return pos2 < 0 ? vcId : vcId.substring(0, pos2);
		}
		return vcId;
	}

	/**
	 * Parses the id up to and including the node of the given type from a raw id.
	 * @param rawId a raw id.
	 * @param type the type of the raw id belong to.
	 * @return node id of the given type contained in the given rawId, null if not found.
	 */
	protected String getNodeId (String rawId, int type)
	{
		// Only types 12 and 41 are handled; any other type returns null. A missing "/device/" or
		// "/module/" segment also returns null, unlike getIdPath, which returns the input.
		if (rawId == null) return null;
		String searchFor = null;
		switch (type) {
		case 12:
			searchFor = SEP+"device";
			break;

		case 41:
			searchFor = SEP+"module";
			break;

		default:
			return null;
		}
		searchFor += SEP;
		int pos = rawId.indexOf(searchFor);
		if (pos < 0) return null;

		int pos2 = rawId.indexOf(SEP, pos+searchFor.length());
		if (pos2 < 0) return rawId;
		return rawId.substring(0, pos2);
	}

	//-------------------------------------------------------------------------
	// get stats
	//-------------------------------------------------------------------------
	/**
	 * Gets a group of stats values, returns overall at the given timestamp, orderby owner's id.
	 */
	protected long getStatsOrderByOwner (StatsHelperBean sbean,
		HashMap<String, HashMap<String, String>> ownerStats,
		int collectionType, String[] matchStatNames, String[] matchStatItems, String srcIdAss)
		throws Exception
	{
		return getStatsOrderByOwner (sbean, ownerStats, collectionType,
			matchStatNames, matchStatItems, srcIdAss, null, -1);
	}
	
	/**
	 * Gets a group of stats values, returns overall at the given timestamp, orderby owner's id.
	 */
	protected long getStatsOrderByOwner (StatsHelperBean sbean,
		HashMap<String, HashMap<String, String>> ownerStats,
		int collectionType, String[] matchStatNames, String[] matchStatItems, String srcIdAss,
		String object_id, int object_type)
		throws Exception
	{
		return getStatsOrderBy (FETCHBY.OWNER, sbean,
			ownerStats, collectionType, matchStatNames, matchStatItems, srcIdAss,
			object_id, object_type);
	}
	
	/**
	 * Gets a group of stats values, returns overall at the given timestamp, orderby item of the stat.
	 */
	protected long getStatsOrderByStat (StatsHelperBean sbean,
		HashMap<String, HashMap<String, String>> ownerStats,
		int collectionType, String[] matchStatNames, String[] matchStatItems, String srcIdAss)
		throws Exception
	{
		return getStatsOrderByStat (sbean, ownerStats,
			collectionType, matchStatNames, matchStatItems, srcIdAss, null, -1);
	}
	
	/**
	 * Gets a group of stats values, returns overall at the given timestamp, orderby item of the stat.
	 */
	protected long getStatsOrderByStat (StatsHelperBean sbean,
		HashMap<String, HashMap<String, String>> ownerStats,
		int collectionType, String[] matchStatNames, String[] matchStatItems, String srcIdAss,
		String object_id, int object_type)
		throws Exception
	{
		return getStatsOrderBy (FETCHBY.STAT, sbean,
			ownerStats, collectionType, matchStatNames, matchStatItems, srcIdAss,
			object_id, object_type);
	}
	
	/**
	 * Gets a group of stats values, returns overall at the given timestamp, orderby srcId.
	 */
	protected long getStatsOrderBySrcId (StatsHelperBean sbean,
		HashMap<String, HashMap<String, StatsObjectBean>> ownerStats,
		int collectionType, String[] matchStatNames, String[] matchStatItems, String srcIdAss)
		throws Exception
	{
		long timestamp = 0;
		
		List<StatsObjectBean> slist = queryStats (sbean, collectionType,
				matchStatNames, matchStatItems, srcIdAss);
		int count = 0;

		for (StatsObjectBean sob : slist) {
			String srcid = sob.getSrcId();
			String stat = sob.getStatname();

			HashMap<String, StatsObjectBean> statValue;
			statValue = ownerStats.get(srcid);
			if (statValue == null) {
				statValue = new HashMap<String, StatsObjectBean>();
				ownerStats.put(srcid, statValue);
			}
			// A second bean with the same srcId and stat name overwrites the first.
			statValue.put (stat, sob);
			// The timestamp is taken from the first bean that reports a collection date; later
			// beans do not change it.
			if (timestamp == 0) timestamp = sob.getCollectionDate();
			count ++;
		}

		if (ownerStats.size() < 1) {
			log(2, "empty data. "+sbean.getName(), sbean);
			return 0;
		}
		return timestamp;
	}

	/**
	 * Gets a group of stats values from StatsHelperBean, returns overall at the given timestamp.
	 * The settings of the sbean are restored afterwards.
	 */
	protected long getStatsOrderBy (FETCHBY fetchBy, StatsHelperBean sbean,
		HashMap<String, HashMap<String, String>> ownerStats,
		int collectionType, String[] matchStatNames, String[] matchStatItems, String srcIdAss,
		String object_id, int object_type)
		throws Exception
	{
		if (sbean == null) {
			throw new Exception("null sbean!!");
		}

		int curCollType = sbean.getCollectionType();
		HashMap curItemNames = sbean.getMatchStatItems();
		String curSrcIdAss = sbean.getSrcIdAssociation();
		int curObjType = sbean.getObjectType();
		String[] curObjIds = sbean.getObjectIds();
		String[] curStatNames = sbean.getStats();

		Exception exception = null;
		Vector<String> vecStat = new Vector<String>();
		long timestamp = 0;

		try {
			sbean.setCollectionType(collectionType);
			// Item matching is keyed by the current first object id, so getObjectIds() must be
			// non-empty here or an ArrayIndexOutOfBoundsException is caught and rethrown below.
			if (matchStatItems != null) {
				HashMap<String, String[]> matchItems = new HashMap<String, String[]>();
				matchItems.put(sbean.getObjectIds()[0], matchStatItems);
				sbean.setMatchStatItems(matchItems);
			}
			if (srcIdAss != null) sbean.setSrcIdAssociation(srcIdAss);
			if (object_type >= 0) sbean.setObjectType(object_type);
			if (matchStatNames != null) sbean.setStats(matchStatNames);
			// The object ids are replaced only when a different id is asked for; an equal id
			// leaves the array untouched.
			if (object_id != null && (sbean.getObjectIds().length < 1 ||
				!object_id.equals(sbean.getObjectIds()[0]))) {
				sbean.setObjectIds (new String[]{object_id});
			}
			sbean.retrieveStats();

			int count = 0;

			for (String str : sbean.getSeriesNames()) {
				// Each series name carries both the stat and its owner, joined by STAT_SPLITTER.
				// FETCHBY chooses which of the two becomes the outer map key; the other becomes
				// the inner key.
				String stat = StringUtil.getFirstStrPart(str, StatsHelperBean.STAT_SPLITTER);
				String owner = StringUtil.getLastStrPart(str, StatsHelperBean.STAT_SPLITTER);
				String master = fetchBy.equals(FETCHBY.OWNER) ? owner : stat;
				String slave = fetchBy.equals(FETCHBY.OWNER) ? stat : owner;

				HashMap<String, String> statValue;
				statValue = ownerStats.get(master);
				if (statValue == null) {
					statValue = new HashMap<String, String>();
					ownerStats.put(master, statValue);
				}
				// only the first data item of each series is used
				for (StatsHelperBean.SeriesDataItem sd : sbean.getSeriesData(str)) {
					String value = sbean.getStatValueDisplayable (stat, (long) sd.getValue());
					statValue.put(slave, value == null ? sd.getValue()+"" : value);
					if (timestamp == 0) timestamp = sd.getTime();
					// This break keeps only the first data item of each series. The timestamp
					// comes from the first series that has any data.
					break;
				}
				count ++;
				if (!vecStat.contains(stat)) {
					vecStat.add(stat);
				}
			}
		} catch (Throwable th) {
			exception = new Exception(th);
		}

		sbean.setCollectionType(curCollType);
		if (matchStatItems != null) sbean.setMatchStatItems(curItemNames);
		if (srcIdAss != null) sbean.setSrcIdAssociation(curSrcIdAss);
		if (object_type >= 0) sbean.setObjectType(curObjType);
		// An empty saved id array is put back as it was, before the pending exception is rethrown.
		if (curObjIds.length < 1 || sbean.getObjectIds().length < 1 ||
			!curObjIds[0].equals(sbean.getObjectIds()[0])) {
			sbean.setObjectIds (curObjIds);
		}
		if (matchStatNames != null) sbean.setStats(curStatNames);
		if (vecStat.size() > 0) {
		}
		if (exception != null) throw exception;
		// A caller-supplied map that already held entries is never treated as empty here, even
		// when nothing new was added.
		if (ownerStats.size() < 1) {
			log(2,"empty data. "+sbean.getName(), sbean);
			timestamp = 0;
		}
		// The result is the collection time of the first value read, or 0 when the map is empty.
		return timestamp;
	}

	/**
	 * Gets a group of stats values, returns overall at the given timestamp, with no further calculation.
	 */
	protected List<StatsObjectBean> queryStats (StatsHelperBean sbean,
		int collectionType, String[] matchStatNames, String[] matchStatItems, String srcIdAss)
		throws Exception
	{
		if (sbean == null) {
			throw new Exception("null sbean!!");
		}

		List<StatsObjectBean> sblist = new ArrayList<StatsObjectBean>();
		// Unlike getStatsOrderBy, this method leaves the new collection type, stats, items and
		// srcId association on sbean after it returns.
		sbean.setCollectionType(collectionType);

		if (matchStatNames != null) sbean.setStats(matchStatNames);
		if (matchStatItems != null) {
			HashMap<String, String[]> matchItems = new HashMap<String, String[]>();
			matchItems.put(sbean.getObjectIds()[0], matchStatItems);
			sbean.setMatchStatItems(matchItems);
		}
		if (srcIdAss != null) sbean.setSrcIdAssociation(srcIdAss);
		((StatsControl)sbean.getSession().getStatsControl()).addLastBackgroundResults (
            sblist, sbean.getObjectType(), null,
             (matchStatNames == null ? sbean.getStats() : matchStatNames),
            matchStatItems, srcIdAss, collectionType);
		return sblist;
	}
	
	/**
	 * Gets the leaf object type of the given object type, -1 if cannot apply
	 * applying to aggregate types, no applying to leaf type.
	 */
	protected int getGroupLeafObjectType (StatsHelperBean sbean, String rmoId)
		throws Exception
	{
		ManagedObjectBean mBean = sbean.getSession().queryGetManagedObject(
			sbean.getExternalObjectType(), sbean.getObjectIds()[0]);
		// The managed object is looked up before rmoId is checked, so a null rmoId still costs one
		// session query.
		if (rmoId == null || !(mBean instanceof TreeBean)) return -1;

		TreeBean tBean = (TreeBean)mBean;
		List<String> arrDevice = tBean.getAllLeaves();
		// The first leaf whose internal id equals rmoId decides the type. Each leaf costs one
		// getInternalId call.
		for (String devId : arrDevice) {
			int objType = tBean.getLeafType(devId);
			if (rmoId.equals(getRmoId(sbean, objType, devId))) {
				return objType;
			}
		}
		return -1;
	}

	//-------------------------------------------------------------------------
	// name,desc,data
	//-------------------------------------------------------------------------
	/**
	 * Converts an object to its string form, NA if null.
	 * @param obj the object to be converted and return.
	 * @return the string form of obj, or NA.
	 */
	protected String nullToNa (Object obj)
	{
		if (obj == null) return NA;
		return obj.toString();
	}

	/**
	 * Converts an object to its string form, empty if null.
	 * @param obj the object to be converted and return.
	 * @return the string form of obj, or an empty string.
	 */
	protected String nullToEmpty (Object obj)
	{
		if (obj == null) return "";
		return obj.toString();
	}

	/**
	 * Converts a number to its string form, NA if null.
	 * @param value the number.
	 * @return the string form of value, or NA.
	 */
	protected String negToNa (BigInteger value)
	{
		return value == null ? NA : ""+value.toString();
	}

	/**
	 * Converts a number to its string form, empty if negative.
	 * @param value the value to be converted.
	 * @return the string form of value, or an empty string.
	 */
	protected String negToEmpty (long value)
	{
		return value < 0 ? "" : ""+value;
	}

	/**
	 * Formats a name and its value from the ds as one line.
	 * @param ds data set.
	 * @param name the name of the value.
	 * @return the formatted line.
	 */
	protected String getDsStr (DataSet ds, String name)
	{
		// With a null ds, only the name and separator are returned, without STAT_EOL. This differs
		// from the full line format used otherwise.
		if (ds == null) return name + FIELD;
		return name + FIELD + (ds == null ? NA : nullToNa(ds.get(name))) +
			StatsHelperBean.STAT_EOL;
	}

	/**
	 * Builds a header line of the stat names and one data line per owner.
	 */
	protected String parseStatsData (HashMap<String, HashMap<String, String>> ownerStats,
		String statnames)
		throws Exception
	{
		StringBuffer data = new StringBuffer();

		// header line
		data.append(StringUtil.replaceString(statnames, COMMA, FIELD));

		// Only owners' values for names listed in statnames are written, in that order. A missing
		// value is written as "0".
		Vector<String> vecStats = Converter.stringToVector(statnames, COMMA, false);

		// Every owner line, including the first, is preceded by STAT_EOL, because the header
		// always makes the buffer non-empty unless statnames is empty.
		for (Iterator itr = ownerStats.keySet().iterator(); itr.hasNext();) {
			if (data.length() > 0) {
				data.append (StatsHelperBean.STAT_EOL);
			}
			String owner = (String)itr.next();
			HashMap<String, String> statValue = ownerStats.get(owner);

			// create data line
			data.append(owner);
			for (int v = 0; v < vecStats.size(); v++) {
				String value = statValue.get(vecStats.get(v));
				data.append(FIELD + (value == null ? "0" : value));
			}
		}
		return data.toString();
	}

	/**
	 * Gets stat value.
	 */
	protected BigInteger getLongValue (HashMap<String, String> statValue,
		String name)
	{
		if (statValue == null || statValue.get(name) == null) return null;
		// The stored value must be a decimal integer string; anything else makes the BigInteger
		// constructor throw NumberFormatException.
		return new BigInteger(statValue.get(name));
	}

	/**
	 * Gets stat value.
	 */
	protected String getNumber (StatsHelperBean sbean, HashMap<String, String> statValue,
		String name, String defRet)
	{
		if (statValue == null) return defRet;
		// A missing name becomes NA, which passes through unformatted unless Util.isNumeric
		// accepts it.
		String value = nullToNa (statValue.get(name));
		if (Util.isNumeric(value)) {
			value = Util.formatNumber(value, sbean.getSession().getLocale());
		}
		return value;
	}

	/**
	 * Gets stat value
	 */
	protected String getStringValue (HashMap<String, String> statValue,
		String name, String defRet)
	{
		if (statValue == null) return defRet;
		return nullToNa (statValue.get(name));
	}

	/**
	 * Get collection value
	 */
	protected String getStringValue (HashMap<String, StatsObjectBean> statValue,
		String stat, String item, String defRet)
	{
		if (statValue == null) return defRet;
		StatsObjectBean sob = statValue.get(stat);
		if (sob == null) return defRet;
		long value = sob.getCollectionValue(item, -1);
		return value < 0 ? defRet : ""+value;
	}

	/**
	 * Get collection date or poll time.
	 */
	protected String getPollTime (StatsHelperBean sbean, HashMap<String, StatsObjectBean> statValue,
		String item, String defRet)
	{
		if (statValue == null) return defRet;
		StatsObjectBean sob = statValue.get(item);
		if (sob == null) return defRet;
		long value = sob.getCollectionDate();
		return value <= 0 ? defRet : getTimeStamp(sbean, value);
	}

	/**
	 * Gets the formatted rate of a stat value.
	 */
	protected String getRateNumber (StatsHelperBean sbean,
		long period, HashMap<String, String> statValue1, HashMap<String, String> statValue2, String statName)
	{
		String rate = getRate (period, getLongValue(statValue1, statName), statValue2, statName);
		// NA is null by default, so the rate is compared against NA from the rate's side.
		if (rate != null && !rate.equals(NA)) {
			return Util.formatNumber(rate, sbean.getSession().getLocale());
		}
		return rate;
	}
	
	/**
	 * Gets the rate of a stat value.
	 */
	protected String getRate (long period,
		HashMap<String, String> statValue1, HashMap<String, String> statValue2, String statName)
	{
		return getRate (period, getLongValue(statValue1, statName), statValue2, statName);
	}
	
	/**
	 * Gets the formatted rate of the sum of stat values.
	 */
	protected String getRateNumber (StatsHelperBean sbean,
		long period, HashMap<String, String> statValue1, HashMap<String, String> statValue2, String[] names)
	{
		String rate = getRate (period, statValue1, statValue2, names);
		if (rate != null && !rate.equals(NA)) {
			return Util.formatNumber(rate, sbean.getSession().getLocale());
		}
		return rate;
	}

	/**
	 * Gets the rate of a stat value.
	 */
	protected String getRate (long period, BigInteger value1,
		HashMap<String, String> statValue, String name)
	{
		return getRate (period, value1, getLongValue(statValue, name));
	}
	
	/**
	 * Gets the rate of the sum of stat values.
	 */
	protected String getRate (long period,
		HashMap<String, String> statValue1, HashMap<String, String> statValue2, String[] names)
	{
		if (period <= 0) return NA;

		BigInteger value1 = BigInteger.valueOf(0);
		for (String name : names) {
			// If any named stat is missing from either map, the whole rate is NA rather than a
			// partial sum.
			BigInteger value = getLongValue(statValue1, name);
			if (value == null) return NA;
			value1 = value1.add (value);
		}
		return getRate (period, value1, statValue2, names);
	}
	
	/**
	 * Gets the rate of the sum of stat values.
	 */
	protected String getRate (long period, BigInteger value1,
		HashMap<String, String> statValue, String[] names)
	{
		if (value1 == null || period <= 0) return NA;

		BigInteger value2 = BigInteger.valueOf(0);
		for (String name : names) {
			BigInteger value = getLongValue(statValue, name);
			if (value == null) return NA;
			value2 = value2.add (value);
		}
		return getRate (period, value1, value2);
	}
	
	/**
	 * Gets the rate between two values over the period, assuming a 32-bit counter wrap.
	 */
	protected String getRate (long period, BigInteger value1, BigInteger value2)
	{
		// A zero or negative period yields NA here, which also keeps divide() from throwing
		// ArithmeticException.
		if (period <= 0) return NA;
		if (value1 == null || value2 == null) return NA;

		String ret;
		BigInteger bperiod = BigInteger.valueOf (period);
		if (value1.compareTo(value2) < 0) {
			// When value1 is below value2 the counter is taken to have wrapped at 2^32-1, so the
			// delta is (4294967296 - value2) + value1. For example, value2=4294967290, value1=10
			// and period 5 give (6 + 10) / 5 = 3. The result never accounts for a 64-bit
			// counter.
			BigInteger delta = new BigInteger("4294967296").subtract(value2).add (value1);
			ret = (delta.divide (bperiod)).toString();
		} else {
			// Integer division truncates toward zero, so a delta of 9 over a period of 5 gives
			// "1".
			ret = (value1.subtract (value2)).divide (bperiod).toString();
		}
		return ret;
	}

	/**
	 * Gets a item of the itemValue, return NA if itemValue is null.
	 * @param itemValue HashMap of (item, value).
	 * @return the item of the table.
	 */
	protected String getItemOf (HashMap<String, String> itemValue)
	{
		if (itemValue == null || itemValue.size() < 1) return NA;
		// HashMap has no defined order, so the "first" key here is whichever one iteration yields
		// first.
		Object [] arrName = itemValue.keySet().toArray();
		return arrName == null || arrName.length < 1 ? NA : arrName[0].toString();
	}

	/**
	 * Gets the 1st value of the itemValue, return defRet if itemValue is null.
	 * @param itemValue HashMap of (item, value).
	 * @return the value of the 1st item.
	 */
	protected String get1stValueOf (HashMap<String, String> itemValue, String defRet )
	{
		if (itemValue == null || itemValue.size() < 1) return defRet;
		Object [] arrName = itemValue.keySet().toArray();
		if (arrName == null || arrName.length < 1) return defRet;
		
		String value = itemValue.get(arrName[0]);
		return value == null ? defRet : value;
	}

	/**
	 * Gets the value of the item starting with keyOf, return NA if none.
	 * @param itemValue HashMap of (item, value).
	 * @param keyOf a key to be searched in every item.
	 * @return the value of the item with keyOf.
	 */
	protected String getValueFromKey (HashMap<String, String> itemValue, String keyOf )
	{
		return getFromKey (itemValue, keyOf, false);
	}
	
	/**
	 * Gets the value of the item starting with keyOf, return NA if none.
	 * @param itemValue HashMap of (item, value).
	 * @param keyOf a key to be searched in every item.
	 * @return the value of the item with keyOf.
	 */
	protected String getValueFromKey (StatsHelperBean sbean, HashMap<String, String> itemValue, String keyOf )
	{
		String value = getFromKey (itemValue, keyOf, false);
		if (Util.isNumeric(value)) {
			value = sbean.getSession().formatNumber(value);
		}
		return value;
	}
	
	/**
	 * Gets the item starting with keyOf, return NA if none.
	 * @param itemValue HashMap of (item, value).
	 * @param keyOf a key to be searched in every item.
	 * @return the item with keyOf.
	 */
	protected String getItemFromKey (HashMap<String, String> itemValue, String keyOf)
	{
		return getFromKey (itemValue, keyOf, true);
	}

	/**
	 * Gets the item/value of the item starting with keyOf, return NA if none.
	 * @param itemValue HashMap of (item, value).
	 * @param keyOf a key to be searched in every item.
	 * @param isForItem indicate to fetch item otherwise value.
	 * @return the item/value with keyOf.
	 */
	protected String getFromKey (HashMap<String, String> itemValue, String keyOf, boolean isForItem)
	{
		if (itemValue == null) return NA;
		for (Iterator itr = itemValue.keySet().iterator(); itr.hasNext();) {
			String item = (String)itr.next();
			// The first key starting with keyOf is returned, in HashMap order. If several keys
			// match, which one wins is not fixed.
			if (item.startsWith(keyOf)) {
				return isForItem ? item : itemValue.get(item);
			}
		}
		
		return NA;
	}

	/**
	 * Pack all item name of the itemValue, or NA if itemValue is null.
	 * @param master the master name of the itemValue. i.e. table or field title
	 * @param pac Packer to add the data lines
	 * @param itemValue HashMap of (item, value).
	 */
	protected void pacItemRecursive (String master, Packer pac, HashMap<String, String> itemValue)
	{
		pacItemValueRecursive (null, master, pac, itemValue, null, true);
	}
	
	/**
	 * Pack all value of the itemValue, or NA if itemValue is null.
	 * @param sbean StatsHelperBean
	 * @param master the master name of the itemValue. i.e. table or field title
	 * @param pac Packer to add the data line("master|item: value")
	 * @param itemValue HashMap of (item, value).
	 */
	protected void pacValueRecursive (StatsHelperBean sbean, String master, Packer pac, HashMap<String, String> itemValue)
	{
		pacItemValueRecursive (sbean, master, pac, itemValue, null, false);
	}
	
	/**
	 * Pack all value of the itemValue, or NA if itemValue is null.
	 * @param sbean StatsHelperBean
	 * @param master the master name of the itemValue. i.e. table or field title
	 * @param pac Packer to add the data line("master|item: value")
	 * @param itemValue HashMap of (item, value).
	 * @param unit unit of the value, null if none
	 */
	protected void pacValueRecursive (StatsHelperBean sbean, String master, Packer pac,
		HashMap<String, String> itemValue, String unit)
	{
		pacItemValueRecursive (sbean, master, pac, itemValue, unit, false);
	}
	
	/**
	 * Pack all item name or value of the itemValue, or NA if itemValue is null,
	 * called by pacItemRecursive() or pacValueRecursive().
	 * @param sbean StatsHelperBean
	 * @param master the master name of the itemValue. i.e. table or field title
	 * @param pac Packer to add the data line
	 * @param itemValue HashMap of (item, value).
	 * @param unit unit of the value, null if none
	 * @param forItem true for item, false for value
	 */
	protected void pacItemValueRecursive (StatsHelperBean sbean, String master, Packer pac,
		HashMap<String, String> itemValue, String unit, boolean forItem)
	{
		if (itemValue == null) {
			pac.addDataLine(master+FIELD+NA);
			return;
		}
		int size = itemValue.size();

		for (Iterator itr = itemValue.keySet().iterator(); itr.hasNext();) {
			String item = (String)itr.next();
			String value = nullToNa(forItem ? item : itemValue.get(item));
			// Only values are number-formatted; item names are passed through as they are.
			if (sbean != null && !forItem && value != null && !value.equals(NA) && Util.isNumeric(value)) {
				value = sbean.getSession().formatNumber(value);
			}

			// The "item: " prefix is added only when the map holds more than one entry, so a
			// single-entry map shows just the value.
			pac.addDataLine((master +
				(unit == null ? "" : " ("+unit+")") +
				FIELD + (size > 1 ? item+": " : "") + value)
			);
		}
	}
	
	/**
	 * Gets all values of the itemValue map that can appended in one line, or NA if itemValue is null.
	 * @param sbean StatsHelperBean
	 * @param itemValue HashMap of (item, value).
	 * @return all values of the itemValue separated by semicolon, i.e. item: value; item: value; ..., or NA if itemValue is null.
	 */
	protected String getValueRecursive (StatsHelperBean sbean, HashMap<String, String> itemValue)
	{
		return getValueRecursiveFromKey (sbean, itemValue, null);
	}
	
	/**
	 * Gets values of the itemValue map with key that can appended in one line, or NA if itemValue is null.
	 * @param sbean StatsHelperBean
	 * @param itemValue HashMap of (item, value).
	 * @param key the key to match
	 * @return all values of the itemValue separated by semicolon, i.e. item: value; item: value; ..., or NA if itemValue is null.
	 */
	protected String getValueRecursiveFromKey (StatsHelperBean sbean, HashMap<String, String> itemValue, String key)
	{
		if (itemValue == null) return NA;
		int size = itemValue.size();
		StringBuffer datBuf = new StringBuffer();

		for (Iterator itr = itemValue.keySet().iterator(); itr.hasNext();) {
			String item = (String)itr.next();
			if (key != null && !item.startsWith(key)) continue;
			
			if (datBuf.length() > 0) datBuf.append ("; ");

			String value = nullToNa(itemValue.get(item));
			// Numeric values are formatted through the session, so sbean must be non-null whenever
			// a numeric value is present.
			if (Util.isNumeric(value)) value = sbean.getSession().formatNumber(value);

			datBuf.append ((size > 1 ? item+": " : "") + value);
		}
		return datBuf.toString();
	}
	
	/**
	 * Appends a stat value and/or rate using the calculated period.
	 */
	protected String appendValueRate (long period,
		HashMap<String, String> statValue1, HashMap<String, String> statValue2, String statName)
		throws Exception
	{
		BigInteger value = getLongValue(statValue1, statName);
		return negToNa(value) + FIELD + getRate (period, value, statValue2, statName);
	}

	/**
	 * Appends a statValue set and/or rate using the calculated period.
	 */
	protected String appendValueRate (long period,
		HashMap<String, String> statValue1, HashMap<String, String> statValue2, String[] arrName)
		throws Exception
	{
		BigInteger value1 = BigInteger.valueOf(0);
		for (String statName : arrName) {
			// A missing stat makes both the value and the rate NA, as in the array variant of
			// getRate.
			BigInteger value = getLongValue(statValue1, statName);
			if (value == null) { value1 = null; break; }
			value1 = value1.add (value);
		}
		return negToNa(value1) + FIELD + getRate (period, value1, statValue2, arrName);
	}
	
	/**
	 * Appends a statValue and description in one line.
	 */
	protected String appendNameValueRateDesc (long period, String statName,
		HashMap<String, String> statValue1, HashMap<String, String> statValue2,
		HashMap<String, String> mapName, HashMap<String, String> mapDesc)
		throws Exception
	{
		BigInteger value = getLongValue (statValue1, statName);
		return mapName.get(statName) + FIELD + 
			negToNa(value) + FIELD +
			getRate (period, value, statValue2, statName) +
			(mapDesc == null ? "" : FIELD + mapDesc.get(statName));
	}

	/**
	 * Packs a statValue and description in one line.
	 */
	protected void pacNameValueRateDesc (StatsHelperBean sbean, Packer pac,
		long period, String statName,
		HashMap<String, String> statValue1, HashMap<String, String> statValue2,
		HashMap<String, String> mapName, HashMap<String, String> mapDesc)
		throws Exception
	{
		String value = getNumber (sbean, statValue1, statName, NA);
		pac.addDataLine(mapName.get(statName) + FIELD +
			value + FIELD +
			getRateNumber (sbean, period, statValue1, statValue2, statName) +
			(mapDesc == null ? "" : FIELD + mapDesc.get(statName))
		);
	}
	
	/**
	 * Get date-time text.
	 */
	protected String getTimeStamp (StatsHelperBean sbean, long tstamp)
	{
		if (tstamp <= 0) return NA;
    	return sbean.getSession().formatDate(new Date(tstamp),
    		"date.normal_full", true);
	}
	
	//-------------------------------------------------------------------------
	// helper
	//-------------------------------------------------------------------------
	/**
	 * Is the type of devGroup?
	 */
	protected boolean isDeviceGroup (int type)
	{
		return type == 5;
	}

	/**
	 * Is the type of module?
	 */
	protected boolean isDeviceModule (int type)
	{
		return type == 46 ||
			type == 60 ||
			type == 61;
	}

	/**
	 * Is the type of chassis?
	 */
	protected boolean isDeviceChassis (int type)
	{
		return type == 62 ||
			type == 12;
	}

	/**
	 * Is obj type of Scimitar?
	 */
	protected boolean isDeviceScimitar (int type)
	{
		return type == 70 ||
			type == 64 ||
			type == 61;
	}

	/**
	 * Is obj type of Aceland?
	 */
	protected boolean isDeviceAce (int type)
	{
		return type == 72 ||
			type == 66 ||
			type == 46;
	}

	/**
	 * Is obj type of Baikal?
	 */
	protected boolean isDeviceBaikal (int type)
	{
		return type == 71 ||
			type == 65 ||
			type == 60;
	}

	/**
	 * Is a VC device?
	 */
	protected boolean isDeviceVC (int type)
	{
		return type == 72 ||
			type == 66 ||
			type == 71 ||
			type == 65 ||
			type == 70 ||
			type == 64;
	}

	/**
	 * Concatenate yet another column to payload that has no data.
	 */
 	protected String appendEmptyFields (int noFields)
	{
		StringBuffer sb = new StringBuffer();
		for (int v=0; v < noFields; v++) {
			// Each empty column adds FIELD plus a space, so 3 gives three separators, each
			// followed by " ".
			sb.append(FIELD+" ");
		}
		return sb.toString();
	}

 	/**
 	 * Gets a collection time of the device from X_STATS_SNAPSHOT, 0 if none.
 	 */
 	protected long queryTimestamp (StatsHelperBean sbean, String devId)
 	{
 		try {
 			// quotes are doubled so the id stays inside the SQL literal
 			String safeId = devId == null ? null : devId.replace("'", "''");
	 		// The id is embedded in a single-quoted SQL literal; the doubled quotes from the line
	 		// above keep it from ending that literal early.
	 		String sql = "SELECT S.SRCID,X.ORGTIME FROM X_STATS_SNAPSHOT X,X_SRCID S WHERE X.SRCID=S.ROWID AND S.SRCID='"+
	 			safeId+"' LIMIT 1";
	 		
	 		DataSet ds = ((EventControl)sbean.getSession().getEventControl()).queryEvents (
	 			sql, null, 0, 1);

	 		DataTable dt = ds == null ? null : ds.getTableObject ("data");
	 		if (dt == null || dt.size() <= 0) return 0;
	 		
	 		// The value is the second column, ORGTIME, of the first row. It comes back as 0 if it
	 		// cannot be converted.
	 		return Converter.objectToLong (dt.getRowColumn(0,1), 0);
 		} catch (Throwable th) {
 			log(2, "Failed in queryTimestamp(). exception="+th.getMessage(), sbean);
 		}
 		return 0;
 	}

	//-------------------------------------------------------------------------
	// classes
	//-------------------------------------------------------------------------
	/**
	 * Device info being fetched.
	 */
 	protected static class DevInfo {
 		public static enum VIEWTYPE {
			ALL,
			TRAFFIC_SUMMARY,
			APP_ACC,
			VSERVER
		};

 		int type;
 		String id, name;
 		/**
 		 * The poll status starts at 3 until a monitor status is read from a bean.
 		 */
 		int pollStatus = 3;
 		
 		public void setId (String _id) { id = _id; }
 		public void setName (String _name) { name = _name; }
 		public void setType (int _type) { type = _type; }
 		public void setPollStatus (int _status) { pollStatus = _status; }
 		
 		public DevInfo () {}
 		public DevInfo (String _id, String _name, int _type) {
 			setId (_id); setName (_name); setType (_type);
 		}
 	}
 	
	/**
	 * Packs data lines behind a title line.
	 */
 	protected static class Packer {
 		public static enum DATATYPE {
			TABLE,
			ATTR
		};

 		StringBuffer data = new StringBuffer();
		int dataLines = 0;
		
		public StringBuffer getDataBuffer () {
			return data;
		}
		
		public void addDataLine (String lineOfData) {
			data.append(lineOfData).append(StatsHelperBean.STAT_EOL);
			dataLines ++;
		}
		
		public String getData (DATATYPE dataType, String title, String timestamp) {
			// The requested size defaults to the number of lines added so far, with the cursor at
			// 0.
			return getData (dataType, dataLines, 0, title, timestamp);
		}
		
		public String getData (DATATYPE dataType, int wouldBeSize, int cursorFrom, String title, String timestamp) {
			// The title line carries the type tag, the actual line count, the requested size, the
			// cursor start, the title and the timestamp, separated by FIELD.
			String dataTitle = (DATATYPE.TABLE.equals (dataType) ?
				StatsHelperBean.STAT_TBL : StatsHelperBean.STAT_ATTR) +
				FIELD + dataLines +
				FIELD + wouldBeSize +
				FIELD + cursorFrom +
				FIELD + title +
				FIELD + timestamp;
			
			return dataTitle + StatsHelperBean.STAT_EOL + data.toString();
		}
		
		/**
		 * Creates a header line to displays titles on the table.
		 */
		public static String createTableTitles (String[] _titles)
		{
			String title = "";
			for (String tt : _titles) {
				if (title.length() > 0) title += FIELD;
				title += tt;
			}
			return title;
		}
 	}

 	/**
	 * QueryEvents info.
	 */
 	protected static class QueryInfo {
 		int offset = 0, maxsize = 0, batch = 0, size = 0;

 		static QueryInfo getQueryInfo (DataSet ds) {
 			QueryInfo qi = new QueryInfo();
 			if (ds == null) return qi;

 			qi.maxsize = Converter.objectToInt (ds.get("maxsize"), 0);
 			qi.batch = Converter.objectToInt (ds.get("batchsize"), 0);
 			qi.offset = Converter.objectToInt (ds.get("offset"), 0);

 			DataTable dt = ds.getTableObject ("data");
 			if (dt != null) qi.size = dt.size();
 			return qi;
 		}
 	}

	/**
	 * Device basic configurations
	 */
 	protected static class DevConf {
 		String noVCs = " ", slotNo = " ", devType = " ";
 		String [] mgmtIps = null;
 	}
 	
 	// clears dev conf table
 	protected void clearDevConfTable () { tbDevConf.clear(); }
 	
 	// gets dev config
 	protected DevConf getDeviceConfig (StatsHelperBean sbean)
 		throws Exception
 	{
 		return getDeviceConfig (sbean,
 			sbean.getExternalObjectType(), sbean.getObjectType(),
 			getRmoId(sbean));
 	}
 	
 	// gets dev config
 	protected DevConf getDeviceConfig (StatsHelperBean sbean,
 		int extObjType, int objType, String devId)
 		throws Exception
 	{
 		// for a devGroup, use the type of the member device
 		if (isDeviceGroup (extObjType)) {
 			HashMap<String, DevInfo> mapDev = new HashMap<String, DevInfo>();
	 		getVcDevices (DevInfo.VIEWTYPE.ALL, sbean, mapDev);
	 		for (Iterator itr=mapDev.keySet().iterator(); itr.hasNext();) {
	 			String rmoId = (String)itr.next();
	 			// devId is compared against the internal ids stored in DevInfo.id, since the map's
	 			// keys are leaf ids from getVcDevices.
	 			if (devId != null && devId.equals(mapDev.get(rmoId).id)) {
	 				DevInfo di = mapDev.get(rmoId);
	 				extObjType = di.type;
	 				break;
	 			}
	 		}
 		}

 		// module device
 		if (isDeviceAce (extObjType) ||
 		 	isDeviceBaikal (extObjType) ||
 		 	extObjType == 9 ||
 		 	extObjType == 59) {

 			String moduleId = getModuleIdFromVC (devId);

			// Module configurations are cached by module id, so every VC on the same module shares
			// one DevConf.
			DevConf df = tbDevConf.get(moduleId);
	 		if (df != null) return df;
	 		df = new DevConf();

	 		VssCardBean card = null;
	 		if (extObjType == 59) {
	 			card = getCardObject (sbean, extObjType, devId);
	 		} else {
	 			// gets card slot and type from admin VC
		 		devId = moduleId + SEP + ADMIN_VC;
		 		VrBean vc = (VrBean)sbean.getSession().getManagedObject(10, devId);
		 		// If there is no admin VC, defaults are returned without being cached, so a later
		 		// call will try again.
		 		if (vc == null) return df;
		 		
		 		df.mgmtIps = vc.getIpAddresses();
		 		card = vc == null ? null : (VssCardBean) sbean.getSession().
		 			getManagedObject(41, vc.getModule());
	 		}

 			if (card != null) {
 		 		df.noVCs = ""+card.getNumContexts();
 				df.slotNo = card.getSlot();
	 			df.devType = card.getTypeDisplayable();
 	 		}
 			tbDevConf.put(moduleId, df);
 			return df;
 		}
 		
 		// chassis device
 		devId = getChassisIdFromVC (devId);
 		// Chassis configurations are cached by chassis id, derived from the device id.
 		DevConf df = tbDevConf.get(devId);
 		if (df != null) return df;
 		df = new DevConf();
 		
 		// scimitar slot is always "1"
 		if (isDeviceScimitar (extObjType)) {
	 		// Gets VcBeans
 	 		Map mapBean = sbean.getSession().query (9, 12, devId, null);
 			VrBean[] arrBean = (VrBean[])mapBean.get("");
 			df.slotNo = "1";
 			df.noVCs = ""+(arrBean == null ? NA : arrBean.length);
 			// From here on the type is switched to 61, so the displayed type is read as type 61
 			// for this chassis id.
 			extObjType = 61;
 			
 	 		if (arrBean != null) {
 		 		for (VrBean vc : arrBean) {
 		 			if (vc.isAdminContext()) {
 		 				df.mgmtIps = vc.getIpAddresses();
 		 				break;
 		 			}
 		 		}
 	 		}
		}

 		ManagedObjectBean mob = sbean.getSession().
 			getManagedObject(extObjType, devId);
 		if (mob != null) df.devType = mob.getTypeDisplayable();
 		tbDevConf.put(devId, df);
 		return df;
 	}

	/**
	 * Updates the table of VC devices.
	 * @param view indicate to  fetch for view.
	 * @param sbean StatsHelperBean
	 * @param mapDev HashMap to put the (devId, DevInfo).
	 * @return true if Scimitar obj type is found, false otherwise.
	 */
	protected boolean getVcDevices (DevInfo.VIEWTYPE view,
		StatsHelperBean sbean, HashMap<String, DevInfo> mapDev)
		throws Exception
	{
		return getVcDevices (view, sbean, mapDev,
			sbean.getExternalObjectType(), sbean.getObjectIds()[0]);
	}
	
	/**
	 * Updates the table of VC devices.
	 * @param view indicate to  fetch for view.
	 * @param sbean StatsHelperBean
	 * @param mapDev HashMap to put the (devId, DevInfo).
	 * @param objType object type of the selected root node
	 * @param objId object id of the selected root node
	 * @return true if Scimitar obj type is found, false otherwise.
	 */
	protected boolean getVcDevices (DevInfo.VIEWTYPE view,
		StatsHelperBean sbean, HashMap<String, DevInfo> mapDev,
		int objType, String objId)
		throws Exception
	{
		boolean hasScimitar = false;

		if (isDeviceGroup (objType)) {
			ManagedObjectBean mBean = sbean.getSession().queryGetManagedObject(
				objType, objId);
			if (!(mBean instanceof TreeBean)) return false;

			TreeBean tBean = (TreeBean)mBean;
			List<String> arrDevice = tBean.getAllLeaves();
			for (String devId : arrDevice) {
				DevInfo di = new DevInfo();
				di.setType(tBean.getLeafType(devId));
				di.setId(getRmoId(sbean, di.type, devId));
				String devName = sbean.getSession().getNameDisplayable(di.type, devId);
				// Leaves without a displayable name are left out of mapDev entirely.
				if (devName == null || devName.trim().length() < 1) continue;
				
				di.setName((String)Util.encodeHtml(devName));
				if (isDeviceVC(di.type)) {
					ManagedObjectBean mb = sbean.getSession().getVirtualRackControl().get(di.type, di.id);
					if (mb instanceof VrBean) {
						di.setPollStatus (((VrBean)mb).getMonitorStatus());
					}
				} else if (di.type == 59) {
					VssCardBean card = getCardObject (sbean, di.type, di.id);
					if (card != null) {
						di.setPollStatus (card.getMonitorStatus());
					}
				} else if (di.type == 63) {
					ManagedObjectBean mb = sbean.getSession().getVssControl().get(di.type, di.id);
					if (mb instanceof VssBean) {
						di.setPollStatus (((VssBean)mb).getMonitorStatus());
					}
				}
				// Group entries are keyed by leaf id, while the non-group branch keys by the VC
				// bean id.
				mapDev.put(devId, di);

				if (di.type == 64) {
					hasScimitar = true;
				}
			}
		} else {
	 		Map mapBean = sbean.getSession().query(9,
					objType, objId, null);

	 		VrBean[] arrBean = (VrBean[])mapBean.get("");

	 		// This assumes query() returns a VrBean array under the "" key; a null array throws a
	 		// NullPointerException here.
	 		for (VrBean vBean : arrBean) {
				DevInfo di = new DevInfo();
				di.setId(vBean.getId());
				di.setName((String)Util.encodeHtml(vBean.getNameDisplayable()));
				di.setType(vBean.getType());
				di.setPollStatus (vBean.getMonitorStatus());
				mapDev.put(vBean.getId(), di);
			}
	 		// Outside a group, only object type 61 counts as Scimitar; inside a group, a leaf of
	 		// type 64 sets the flag.
	 		hasScimitar = objType==61;
		}
		return hasScimitar;
	}

	/**
	 * Gets admin VC of the given module by moduleId.
	 * @param type the type of the module device.
	 * @param moduleId id of the module device.
	 * @param sbean StatsHelperBean
	 * @return devId of the admin VC, null if cannot be determined.
	 */
	protected String getModuleAdminVc (int type, String moduleId, StatsHelperBean sbean)
		throws Exception
	{
		if (isDeviceModule (type)) {
			Map mapBean = sbean.getSession().query(9,
				type, moduleId, null);
	 		VrBean[] arrBean = (VrBean[])mapBean.get("");

	 		for (VrBean vBean : arrBean) {
	 			// The admin VC is matched by its raw name, which must equal "Admin".
	 			if (ADMIN_VC.equals(vBean.getName())) {
	 				return vBean.getId();
	 			}
	 		}
		}
		return null;
	}
	
	// gets VssCardBean
	protected VssCardBean getCardObject (StatsHelperBean sbean, int objType, String devId)
		throws Exception
	{
		// This loads every card of the type and then compares each card's internal id with devId,
		// so the cost grows with the number of cards.
		Map map = sbean.getSession().query(objType, 0, "", new HashMap<String, String[]>());
		VssCardBean[] cards = map == null || map.size() < 1 ? null :
			(VssCardBean[])map.get("");
		
		if (cards != null) {
			for (VssCardBean car : cards) {
				String id = sbean.getSession().getControl().
					getInternalId(objType, car.getId(), null);
				if (devId.equals(id)) return car;
			}
		}
		return null;
	}
}
