/*
 * Produces App-Acc statistics text for a single device or for a group of devices. For a single
 * device, getAccelerationStats reads two per-owner snapshots, the getStatsOrderByOwner calls with
 * 7 and 8, and packs three tables of name, value, rate and description labelled from mapName and
 * mapDesc. For a device group or object type 61 it builds one table with a row per device:
 * getAppAcc_DG calls pacModuleOrGroup, which calls pacAppAcc for each device, and pacAppAcc calls
 * back into pacModuleOrGroup for members of type 61. The shared packedDev list stops a device
 * being packed twice along this recursion, and each level returns the newest timestamp for the
 * table header.
 */
package com.cisco.nm.dcm.app.appbase.renderer;

import com.cisco.nm.dcm.app.appbase.beans.StatsHelperBean;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class AppAccRenderer extends Renderer
{
	// stats info
	// properties of the condenser
	private static final String NON_CONDENSABLE = "caaNoncondensableRequests";
	/**
	 * These key strings serve both as keys into the per-owner stat maps and, in getAppAcc_DG, as
	 * the column titles of the group table.
	 */
	private static final String REQUEST_OBJ_SIZE = "caaRequestedObjectSize";
	private static final String FINAL_RESP_SIZE = "caaFinalResponseSize";
	private static final String DELTA_ABANDONS = "caaDeltaAbandons";

	// properties of the flash forward objects
	private static final String TRANSFORMED = "caaTransformed";
	private static final String UNTRANSFORMED = "caaUntransformed";
	private static final String X_OBJ_REQUEST = "caaTransformedObjectRequests";
	private static final String X_OBJ_IM_REQUEST = "caaTransformedObjectIMSRequests";

	// properties of the cached objects
	private static final String STATIC_OBJ_HITS = "caaStaticObjectHits";
	private static final String STATIC_OBJ_HIT_SIZE = "caaStaticObjectHitSize";
	private static final String STATIC_OBJ_MISS = "caaStaticObjectMisses";
	private static final String STATIC_OBJ_MISS_SIZE = "caaStaticObjectMissSize";
	private static final String IMS_HITS = "caaIMSHits";
	private static final String IMS_MISS = "caaIMSMisses";
	private static final String DIRECT_REQUEST = "caaDirectRequests";
	private static final String REFRESH_HITS = "caaRefreshHits";

	/**
	 * Display name and description for each stat key, filled once in the static block when the
	 * class loads and looked up by the same key strings.
	 */
	static HashMap<String, String> mapName = new HashMap<String, String>();
	static HashMap<String, String> mapDesc = new HashMap<String, String>();
	static {
		mapName.put( NON_CONDENSABLE, "Total HTTP Unoptimized Requests Received");
		mapName.put( REQUEST_OBJ_SIZE, "Accumulated Bytes Received");
		mapName.put( FINAL_RESP_SIZE, "Total Responses in Bytes");
		mapName.put( DELTA_ABANDONS, "Total Abandons of Delta Optimization");
		mapName.put( TRANSFORMED, "Successful Transformations");
		mapName.put( UNTRANSFORMED, "Unsuccessful Transformations");
		mapName.put( X_OBJ_REQUEST, "Total HTTP Requests");
		mapName.put( X_OBJ_IM_REQUEST, "Total IMS Requests");
		mapName.put( STATIC_OBJ_HITS, "Total Objects Served from Cache");
		mapName.put( STATIC_OBJ_HIT_SIZE, "Accumulated Bytes Served");
		mapName.put( STATIC_OBJ_MISS, "Total Objects Not Found in Cache");
		mapName.put( STATIC_OBJ_MISS_SIZE, "Accumulated Bytes Not Found");
		mapName.put( IMS_HITS, "Total IMS Requests for Valid Cache");
		mapName.put( IMS_MISS, "Total Missed IMS Requests");
		mapName.put( DIRECT_REQUEST, "Total Non-cacheable Object Requests");
		mapName.put( REFRESH_HITS, "Total Requests with Not Modified Responses");
		
		mapDesc.put( NON_CONDENSABLE, "The total number of end-user HTTP requests the condenser has received, "
				+ "that cannot be optimized");
		mapDesc.put( REQUEST_OBJ_SIZE, "The accumulated size (in bytes) of each end-user requested object");
		mapDesc.put( FINAL_RESP_SIZE, "The accumulated size (in bytes) of each responses, both for condensable "
				+ "and non-condensable end-user HTTP request");
		mapDesc.put( DELTA_ABANDONS, "The total number of abandons of delta optimization requests");
		
		mapDesc.put( TRANSFORMED, "The total number of successful transformations for FlashForward objects");
		mapDesc.put( UNTRANSFORMED, "The total number of unsuccessful transformations for FlashForward Objects");
		mapDesc.put( X_OBJ_REQUEST, "The total number of HTTP requests (excluding the IMS requests) for the "
				+ "transformed FlashForward objects");
		mapDesc.put( X_OBJ_IM_REQUEST, "The total number of IMS requests for thos transformed FlashForward objects");
		
		mapDesc.put( STATIC_OBJ_HITS, "The total number of cacheable objects served from the cache, "
				+ "excluding the not modified replies");
		mapDesc.put( STATIC_OBJ_HIT_SIZE, "The accumulated size (in bytes) of the cacheable objects served from "
				+ "the cache, excluding not modified replies");
		mapDesc.put( STATIC_OBJ_MISS, "The total number of cacheable objects not found in the cache");
		mapDesc.put( STATIC_OBJ_MISS_SIZE, "The accumulated size (in bytes) of the cacheable objects not found "
				+ "in the cache");
		mapDesc.put( IMS_HITS, "The total number of IMS requests for valid copies of objects in the cache");
		mapDesc.put( IMS_MISS, "The total number of IMS requests for objects that either do not exist or are "
				+ "stale in the cache");
		mapDesc.put( DIRECT_REQUEST, "The total number of non-cacheable object requests");
		mapDesc.put( REFRESH_HITS, "The total number of requests for stale objects that have the responses from "
				+ "the origin server as not modified");
	}
	
	public String getAccelerationStats( StatsHelperBean sbean) throws Exception
	{
		int objType = sbean.getExternalObjectType();
		// Device groups and type 61 fall through to the per-device table at the end; only single
		// objects continue here, and of those only types accepted by isDeviceScimitar.
		if( !isDeviceGroup(objType) && objType != 61)
		{
			if (!isDeviceScimitar(objType))
				return "object_type " + objType + " is not supported";
			String vcId = getRmoId( sbean);
			// A vcId ending in SEP followed by "Admin" is queried as type 70, any other as type
			// 64.
			objType = vcId.endsWith( SEP+"Admin") ? 70 : 64;

			HashMap<String, HashMap<String, String>> ownerStats_curr = new HashMap<String, HashMap<String, String>>();
			long tstamp1 = getStatsOrderByOwner( sbean, ownerStats_curr, 7, new String[] {prefix_caa}, null, null, vcId, objType);
			// A zero timestamp from the first query ends here with a message; the second query has
			// no such check.
			if (tstamp1 == 0)
				return "App-Acc has no stats collected";

			HashMap<String, HashMap<String, String>> ownerStats_prev = new HashMap<String, HashMap<String, String>>();
			long tstamp2 = getStatsOrderByOwner( sbean, ownerStats_prev, 8, new String[] {prefix_caa}, null, null, vcId, objType);

			// Milliseconds to whole seconds with truncation: 600000 and 300000 give 300, and
			// timestamps 299999 ms apart give 299. If the second query returned 0, the period is
			// tstamp1/1000.
			long period = (tstamp1 - tstamp2) / 1000;

			String dispCols = Packer.createTableTitles( new String[] {"Name", "Value", "Rate", "Description"});
			Packer pac = new Packer();
			pac.addDataLine( dispCols);

			// Collects the three packed tables one after another as the single returned string.
			StringBuffer dat = new StringBuffer();
			// Every owner adds its four condenser rows to the same table, so two owners give eight
			// rows; an owner missing from ownerStats_prev is passed a null statValue_2.
			Iterator itr = ownerStats_curr.keySet().iterator();
			while( itr.hasNext())
			{
				String owner = (String) itr.next();
				HashMap<String, String> statValue_1 = ownerStats_curr.get( owner);
				HashMap<String, String> statValue_2 = ownerStats_prev.get( owner);

				pacNameValueRateDesc( sbean, pac, period, NON_CONDENSABLE, statValue_1, statValue_2, mapName, mapDesc);
				pacNameValueRateDesc( sbean, pac, period, REQUEST_OBJ_SIZE, statValue_1, statValue_2, mapName, mapDesc);
				pacNameValueRateDesc( sbean, pac, period, FINAL_RESP_SIZE, statValue_1, statValue_2, mapName, mapDesc);
				pacNameValueRateDesc( sbean, pac, period, DELTA_ABANDONS, statValue_1, statValue_2, mapName, mapDesc);
			}

			dat.append( pac.getData( Packer.DATATYPE.TABLE, "Condenser Information", getTimeStamp( sbean, tstamp1)));

			// A fresh Packer starts each table, so rows of one section do not carry into the next.
			pac = new Packer();
			pac.addDataLine( dispCols);
			itr = ownerStats_curr.keySet().iterator();
			while( itr.hasNext())
			{
				String owner = (String) itr.next();
				HashMap<String, String> statValue_1 = ownerStats_curr.get( owner);
				HashMap<String, String> statValue_2 = ownerStats_prev.get( owner);

				pacNameValueRateDesc( sbean, pac, period, TRANSFORMED, statValue_1, statValue_2, mapName, mapDesc);
				pacNameValueRateDesc( sbean, pac, period, UNTRANSFORMED, statValue_1, statValue_2, mapName, mapDesc);
				pacNameValueRateDesc( sbean, pac, period, X_OBJ_REQUEST, statValue_1, statValue_2, mapName, mapDesc);
				pacNameValueRateDesc( sbean, pac, period, X_OBJ_IM_REQUEST, statValue_1, statValue_2, mapName, mapDesc);
			}

			dat.append( pac.getData( Packer.DATATYPE.TABLE, "Flash Forward Objects Statistics", getTimeStamp( sbean, tstamp1)));

			pac = new Packer();
			pac.addDataLine( dispCols);
			itr = ownerStats_curr.keySet().iterator();
			while( itr.hasNext())
			{
				String owner = (String) itr.next();
				HashMap<String, String> statValue_1 = ownerStats_curr.get( owner);
				HashMap<String, String> statValue_2 = ownerStats_prev.get( owner);

				pacNameValueRateDesc( sbean, pac, period, STATIC_OBJ_HITS, statValue_1, statValue_2, mapName, mapDesc);
				pacNameValueRateDesc( sbean, pac, period, STATIC_OBJ_HIT_SIZE, statValue_1, statValue_2, mapName, mapDesc);
				pacNameValueRateDesc( sbean, pac, period, STATIC_OBJ_MISS, statValue_1, statValue_2, mapName, mapDesc);
				pacNameValueRateDesc( sbean, pac, period, STATIC_OBJ_MISS_SIZE, statValue_1, statValue_2, mapName, mapDesc);
				pacNameValueRateDesc( sbean, pac, period, IMS_HITS, statValue_1, statValue_2, mapName, mapDesc);
				pacNameValueRateDesc( sbean, pac, period, IMS_MISS, statValue_1, statValue_2, mapName, mapDesc);
				pacNameValueRateDesc( sbean, pac, period, DIRECT_REQUEST, statValue_1, statValue_2, mapName, mapDesc);
				pacNameValueRateDesc( sbean, pac, period, REFRESH_HITS, statValue_1, statValue_2, mapName, mapDesc);
			}

			dat.append( pac.getData( Packer.DATATYPE.TABLE, "Cacheable Objects Statistics", getTimeStamp( sbean, tstamp1)));

			return dat.toString();
		}

		return getAppAcc_DG( sbean);
	}

	/*
	 * App-Acc stats of a device group or module, one line per device
	 */
	private String getAppAcc_DG( StatsHelperBean sbean) throws Exception
	{
		// The first two titles and the last are not stat keys; pacAppAcc reads only indexes 2 to
		// length-2, and DevId, Device and Last Polled Time are filled separately.
		String[] statItems = new String[] {"DevId","Device", NON_CONDENSABLE, REQUEST_OBJ_SIZE, FINAL_RESP_SIZE, DELTA_ABANDONS,
				TRANSFORMED, UNTRANSFORMED, X_OBJ_REQUEST, X_OBJ_IM_REQUEST, 
				STATIC_OBJ_HITS, STATIC_OBJ_HIT_SIZE, STATIC_OBJ_MISS, STATIC_OBJ_MISS_SIZE,
				IMS_HITS, IMS_MISS, DIRECT_REQUEST, REFRESH_HITS, "Last Polled Time"};
		String dispCols = Packer.createTableTitles( statItems);
		
		Packer pac = new Packer();
		pac.addDataLine( dispCols);

		Vector<String> packedDev = new Vector<String>();
		// Only the first object id is used, and packedDev starts empty for this top-level call.
		long tstamp = pacModuleOrGroup( sbean, pac, statItems, sbean.getExternalObjectType(), sbean.getObjectIds()[0], packedDev);
		
		return pac.getData( Packer.DATATYPE.TABLE, "App-Acc", getTimeStamp( sbean, tstamp));
	}
	
	/**
	 * Packs a row for each device getVcDevices returns for the object and returns the largest
	 * timestamp among them, or 0 if none had data.
	 */
	private long pacModuleOrGroup( StatsHelperBean sbean, Packer pac, String[] statItems, int objType, String objId, Vector<String> packedDev)  throws Exception
	{
		long tstamp = 0;
		HashMap<String, DevInfo> mapDev = new HashMap<String, DevInfo>();
		getVcDevices( DevInfo.VIEWTYPE.APP_ACC, sbean, mapDev, objType, objId);
		
		Iterator itr = mapDev.keySet().iterator();
		while( itr.hasNext())
		{
			String devId = (String)itr.next();
			// A device already packed, in this call or in a nested call for a type-61 member, is
			// skipped; its id is recorded only after packing. If A and M are reached in that order
			// and M (type 61) holds A and B, A is packed first, the nested call skips A and packs
			// B, and packedDev ends as A, B, M.
			if( packedDev.contains(devId))
				continue;
			long ts = pacAppAcc( pac, mapDev.get( devId), sbean, statItems, packedDev);
			packedDev.add( devId);
			// Keeps the newest timestamp; a device that returns 0 never lowers it.
			if( ts > tstamp)
				tstamp = ts;
		}
		
		return tstamp;
	}
	
	/**
	 * Packs one row for the device: id, name, one field per stat key per owner, then the last
	 * polled time. Returns the current snapshot timestamp, 0 when only a placeholder row was
	 * written, or for a type-61 member its devices' newest timestamp.
	 */
	private long pacAppAcc( Packer pac, DevInfo devInf, StatsHelperBean sbean, String[] statItems, Vector<String> packedDev) throws Exception
	{
		// With no DevInfo, the type and id come from the bean itself.
		int objType = (devInf == null) ? sbean.getObjectType() : devInf.type;
		String devId = (devInf == null) ? getRmoId( sbean) : devInf.id;
		
		// A device not accepted by isDeviceScimitar still gets a row of id, name, STAT_NADEV and
		// empty fields, so the group table lists every member.
		if( !isDeviceScimitar(objType))
		{
			// not AppAcc device
			if( devInf != null)
				pac.addDataLine( devInf.id + FIELD + devInf.name + StatsHelperBean.STAT_NADEV + appendEmptyFields( statItems.length - 2));
			return 0;
		}
		
		// A type-61 member adds no row of its own; its devices are packed as extra rows through
		// pacModuleOrGroup, sharing packedDev.
		if( objType == 61)
			return pacModuleOrGroup( sbean, pac, statItems, objType, devId, packedDev);
		
		objType = devId.endsWith( SEP+"Admin") ? 70 : 64;
			
		HashMap<String, HashMap<String, String>> ownerStats_curr = new HashMap<String, HashMap<String, String>>();
		long tstamp1 = getStatsOrderByOwner( sbean, ownerStats_curr, 7, new String[] {prefix_caa}, null, null, devId, objType);
		// No current snapshot gives the same placeholder row, and returning 0 leaves the group
		// timestamp unchanged.
		if( tstamp1 <= 0)
		{
			//no data
			if( devInf != null)
				pac.addDataLine( devInf.id + FIELD + devInf.name + StatsHelperBean.STAT_NADEV + appendEmptyFields( statItems.length - 2));
			return 0;
		}
		
		HashMap<String, HashMap<String, String>> ownerStats_prev = new HashMap<String, HashMap<String, String>>();
		long tstamp2 = getStatsOrderByOwner( sbean, ownerStats_prev, 8, new String[] {prefix_caa}, null, null, devId, objType);

		long period = (tstamp1 - tstamp2) / 1000;
	
		StringBuffer dat = new StringBuffer();
		dat.append(devInf.id + FIELD + devInf.name);
		Iterator itr = ownerStats_curr.keySet().iterator();
		while( itr.hasNext())
		{
			String owner = (String) itr.next();
			HashMap<String, String> statValue_1 = ownerStats_curr.get( owner);
			HashMap<String, String> statValue_2 = ownerStats_prev.get( owner);
			
			// Index 2 up to length-2 covers just the stat keys. A key missing from the current
			// snapshot gives NA; otherwise only the value from getRate is written, not the raw
			// count. With several owners, each owner's fields follow one another on the same line.
			for(int v=2; v<statItems.length - 1; v++)
			{
				if(statValue_1.get(statItems[v]) == null)
					dat.append(FIELD + NA);
				else
				{
					BigInteger value1 = getLongValue( statValue_1, statItems[v]);
					dat.append(FIELD + getRate(period, value1, statValue_2, statItems[v]));
				}
			}
		}
		
		// Fills the final Last Polled Time column.
		if( devInf != null)
			dat.append(FIELD+getTimeStamp( sbean, tstamp1));
		
		pac.addDataLine( dat.toString());
		
		// Returned so pacModuleOrGroup can keep the newest.
		return tstamp1;
	}
}
