package com.cisco.nm.dcm.app.appbase.renderer;

import com.cisco.nm.dcm.app.appbase.beans.StatsHelperBean;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Renderer for on-demand statistics polling and latest stats data.
 *
 */
public class StatsRenderer extends Renderer {
	
	/**
	 * Calls statistics table data collection for an on-demand polling.
	 * For module/group it is called for each device.
	 * @param sbean bean used for private data and logging
	 * @param srcId device id for vc/module
	 * @return success string; failure is throwing Exception
	 * @throws Exception on failures
	 */
	public String onDemandPolling(StatsHelperBean sbean, String srcId) throws Exception {
		// Modules and groups are polled device by device; any other object type is polled once
		// using whatever ids the bean already carries.
		if (isDeviceModule(sbean.getObjectType()) || isDeviceGroup(sbean.getObjectType())) {
			HashMap<String, DevInfo> mapDev = new HashMap<String, DevInfo>();
			getVcDevices(DevInfo.VIEWTYPE.ALL, sbean, mapDev);
			Iterator itr = mapDev.keySet().iterator();
			while (itr.hasNext()) {
				String devId = (String) itr.next();
				DevInfo di = mapDev.get(devId);
				// A device matching srcId is polled alone and ends the loop, so devices visited
				// before it may already have been polled and later ones are skipped.
				if (devId.equals(srcId)) { // collection for the context we target to
					pollNow(srcId, di.type, sbean);
					return "OK";
				}
				// Chassis and module entries are skipped here, and only entries that do not match
				// srcId reach this check.
				if (!isDeviceChassis(di.type) && !isDeviceModule(di.type))
					pollNow(devId, di.type, sbean);
			}
		} else {
			// Passing null keeps the bean's own object ids, and -1 keeps its own object type.
			pollNow(null, -1, sbean);
		}
		return "OK";
	}
	
	/**
	 * Do collection immediately for a given device context, or for all.
	 * @param rmoId device id; null if not given i.e. all
	 * @param object_type device type; to overwrite type given by sbean.objectType
	 * @param sbean bean used for private data and logging
	 * @throws Exception on failures
	 */
	private void pollNow(String rmoId, int object_type, StatsHelperBean sbean) throws Exception {
		// The bean's current selection is saved so it can be put back after the forced collection,
		// whether or not it fails.
		int curCollType = sbean.getCollectionType();
		String[] curObjIds = sbean.getObjectIds();
		int curObjType = sbean.getObjectType();
		String[] curStatNames = sbean.getStats();
		Throwable throwable = null;
		if (rmoId != null) {
			// A negative type means the bean's object type is left as it is.
			if (object_type >= 0)
				sbean.setObjectType(object_type);
			sbean.setObjectIds(new String[] { rmoId });
			// This writes back the same stat names; the restore after the try does the same.
			sbean.setStats(curStatNames);
		}
		try {
			// Collection type 6 is set only for this call and is reset to the saved value
			// afterwards.
			sbean.setCollectionType(6);
			sbean.retrieveStats();
		} catch (Throwable th) {
			log(2, th, sbean);
			throwable = th;
		}
		// The restore runs before the rethrow, so the caller always gets the bean back with its
		// earlier collection type, ids and stats.
		sbean.setCollectionType(curCollType);
		// The type is restored only when it was overridden, which matches the same test used
		// above.
		if (object_type >= 0)
			sbean.setObjectType(curObjType);
		sbean.setObjectIds(curObjIds);
		sbean.setStats(curStatNames);
		// Any throwable is wrapped in a checked Exception, so callers only need to handle
		// Exception.
		if (throwable != null)
			throw new Exception(throwable);
	}

	/**
	 * Get latest Stats data for statGroup for current vc/device.
	 * Data is returned as string body which can be formatted into xml.
	 * Data returned is multiple-items/lines. Each item is separated by \n.
	 * Items values are ^ separated in following format:
	 * stat[^instance]^display_name^value^description^time_stamp
	 * @param sbean bean used for private data and logging
	 * @param sgroup statistical group
	 * @return stats/category api data
	 * @throws Exception on failures
	 */
	public String getLastVcStats(StatsHelperBean sbean, String sgroup) throws Exception {
		// The caller's collection type is put back on both the success path and the failure path.
		int curCollType = sbean.getCollectionType();
		try {
			StringBuffer data = new StringBuffer();
			// Every "|" becomes "%|" and a trailing "%" is added, so "a|b" becomes the pattern
			// "a%|b%".
			sbean.setStats(new String[] {StringUtil.replaceString(sgroup, "|", "%|") + "%"});
			sbean.setCollectionType(0);
			sbean.retrieveStats();
			long time = 0;
			for (String str : sbean.getSeriesNames()) {
				String stat = StringUtil.getFirstStrPart(str, "|");
				if (data.length() > 0)
					data.append("\n");
				data.append(stat);
				// For the group "slb|cslb" the instance part is left out, so its lines have one
				// field fewer than the documented format.
				if (!"slb|cslb".equals(sgroup)) {
					data.append("^" + StringUtil.getLastStrPart(str, "|"));
				}
				data.append("^" + sbean.getSeriesDisplayName(str));
				StatsHelperBean.SeriesDataItem[] sd = sbean.getSeriesData(str);
				for (StatsHelperBean.SeriesDataItem sdi : sd) {
					data.append("^" + sbean.getStatValueDisplayable(stat, (long)sdi.getValue()));
					// The timestamp comes from the first data item of the first series that has
					// one, and that single time is used for every line.
					if (time == 0)
						time = sdi.getTime();
				}
				data.append("^" + sbean.getSeriesDescription(str));
				data.append("^" + getTimeStamp(sbean, time));
			}
			sbean.setCollectionType(curCollType);
			return data.toString();
		} catch (Throwable th) {
			log(2, th, sbean);
			sbean.setCollectionType(curCollType);
			throw new Exception(th);
		}
	}
}
