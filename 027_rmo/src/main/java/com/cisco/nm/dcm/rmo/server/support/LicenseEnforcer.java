/*
 * Checks installed feature licenses against counts of discovered and managed devices and modules,
 * and reports any shortfall as a LicenseException. setup must first create the local
 * LicenseServiceProxy held in localClient. initCache then pulls the licenses through it, totals
 * them with getAnmLicenseInfo, writes one compliance row per feature keyed "feature#haHost", and
 * overlays managed counts from getDeviceLicenseInfo. validateANMLicense and
 * getAvailableDeviceLicense read that table and stop early when an unexpired demo license is
 * present. The worker methods are synchronized on the class, so they share the static proxy, the
 * multiplier maps and the single date formatter one caller at a time.
 */
package com.cisco.nm.dcm.rmo.server.support;

import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.base.SysNodeBase;
import com.cisco.nm.dcm.cs.framework.persist.PsManager;
import com.cisco.nm.dcm.cs.framework.persist.dao.RmoDao;
import com.cisco.nm.dcm.cs.framework.persist.dao.mysql.DbManager;
import com.cisco.nm.dcm.cs.framework.sys.secmgr.SystemUser;
import com.cisco.nm.dcm.cs.framework.util.model.MetaDataHelper;
import com.cisco.nm.dcm.cs.platform.license.AggregateLicense;
import com.cisco.nm.dcm.cs.platform.license.License;
import com.cisco.nm.dcm.cs.platform.license.LicenseException;
import com.cisco.nm.dcm.cs.platform.license.LicenseManager;
import com.cisco.nm.dcm.cs.platform.license.LicenseServiceProxy;
import com.cisco.nm.dcm.cs.platform.license.LicensedFeature;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.domain.Servicemodule;
import com.cisco.nm.dcm.rmo.server.services.index.IndexTableManager;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * Validates the ANM license against the managed devices.
 */


public class LicenseEnforcer
{
	/**
	 * Assigned by setup only when the start-server system property is true.
	 */
	private static LicenseManager mgr = null;
	private static LicenseServiceProxy localClient = null;

	private static boolean simuLicense = false;
	private static String[][] simuLicData =	{
		{LicensedFeature.FEATURE_ANM_SERVER,"1"},
		{LicensedFeature.FEATURE_ANM_AD,"2"},
		{LicensedFeature.FEATURE_ANM_CD,"1"},
		{LicensedFeature.ProductFeature.ANM_AV_020.getValue(),"0"},
		{LicensedFeature.ProductFeature.ANM_AV_050.getValue(),"0"},
		{LicensedFeature.ProductFeature.ANM_AV_100.getValue(),"0"},
		{LicensedFeature.ProductFeature.ANM_AV_250.getValue(),"1"}
	};

	/**
	 * The US locale keeps MMM month abbreviations parseable in English whatever the default
	 * locale. One instance is shared by isAnmDemoExpired and daysTillAnmDemoExpired.
	 */
	private static SimpleDateFormat expireDateFormat =
		new SimpleDateFormat("dd-MMM-yyyy", Locale.US);

	static SysNodeBase  sys = new SysNodeBase(LicenseEnforcer.class.getName());
	static {
		// Creates a 100-entry circular buffer named "license" on the node before any logging
		// happens.
		sys.initCircularBuffer("license", 100);
	}
	/**
	 * Map keys for the tallies in getDeviceLicenseInfo. The suffix keeps discovered and managed
	 * totals apart from the plain feature names used as licensed-count keys. setDeviceLicenseInfo
	 * maps the Managed keys back to the feature rows and ignores the Discovered ones.
	 */
	static String ANM_AD_FOUND = LicensedFeature.FEATURE_ANM_AD + " Discovered";
	static String ANM_CD_FOUND = LicensedFeature.FEATURE_ANM_CD + " Discovered";
	static String ANM_AD_MANAGED = LicensedFeature.FEATURE_ANM_AD + " Managed";
	static String ANM_CD_MANAGED = LicensedFeature.FEATURE_ANM_CD + " Managed";

	/**
	 * Features for which initComplianceTable pre-creates rows, in this order.
	 */
	private static Vector<String> complianceFeatures = new Vector<String>();
	static
	{
		complianceFeatures.add(LicensedFeature.FEATURE_ANM_SERVER);
		complianceFeatures.add(LicensedFeature.FEATURE_ANM_AD);
		complianceFeatures.add(LicensedFeature.FEATURE_ANM_CD);
		complianceFeatures.add(LicensedFeature.ProductFeature.ANM_AV_020.getValue());
		complianceFeatures.add(LicensedFeature.ProductFeature.ANM_AV_050.getValue());
		complianceFeatures.add(LicensedFeature.ProductFeature.ANM_AV_100.getValue());
		complianceFeatures.add(LicensedFeature.ProductFeature.ANM_AV_250.getValue());
	}
	
	// System user used for the device license counting queries.
	private static com.cisco.nm.dcm.cs.framework.base.SecInfo rootUser = 
				new com.cisco.nm.dcm.cs.framework.base.SecInfo(SystemUser.getLoginName());

	private static boolean skipLicenseCheck = false;
	
	public static void logActivity(String msg)
	{
		sys.logActivity(msg);
	}

	/**
	 * Returns a proxy to the license service at ip, or null if construction throws, in which case
	 * the stack trace is printed. When local is true and the system property is set, the license
	 * manager singleton is obtained in-process first. The new proxy is then stored as localClient,
	 * which restart, initCache and every validation call depend on. Until a local setup succeeds,
	 * those calls fail with "not accessible".
	 */
	protected synchronized static LicenseServiceProxy setup(String ip, boolean local)
	{
		LicenseServiceProxy proxy = null;
		try
		{
			if (local)
			{
				// Boolean.getBoolean reads the named system property and is true only when it
				// equals "true", ignoring case.
				if (Boolean.TRUE.equals(Boolean.getBoolean("cisco.anm.start_lic_server")))
				{
					logActivity("setup: start license manager locally.");
					mgr = com.cisco.nm.dcm.cs.platform.license.LicenseManager.getInstance();
				}
			}
			proxy = new LicenseServiceProxy(ip);
			
			if (local)
			{
				localClient = proxy;
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return proxy;
	}
	
	/**
	 * Restarts the local license client. A LicenseException passes through unchanged; any other
	 * failure is wrapped in a RuntimeException.
	 */
	protected synchronized static void restart()
		throws LicenseException
	{
		checkLicenseMgr(localClient);
		
		try
		{
			localClient.restart();
		}
		catch (LicenseException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			throw new RuntimeException("Failed to add the license: " + ex.getMessage(), ex);
		}
	}

	public static void validateANMLicense()
		throws LicenseException
	{
		if (skipLicenseCheck)
			return;
		doValidateANMLicense();
	}

	/**
	 * Builds a fresh compliance table and throws one LicenseException carrying every problem
	 * found, or returns normally when all counts are met. An unexpired demo license ends the check
	 * early but still throws when fewer than 10 whole days remain: 9.5 days left truncates to 9,
	 * so it throws.
	 */
	protected synchronized static void doValidateANMLicense()
		throws LicenseException
	{		
		DataTable localLicData = initCache();
		
		String errorMsg = null;
		
		// If there is a demo license, do not do any more checking, and return immediately.
		if (LicenseEnforcer.hasValidANMDemoLicense(localLicData))
		{
			String rid = LicensedFeature.ProductFeature.ANM_SERVER_DEMO.getValue() + "#" + RMOLicenseMgr.HAHOST_ACTIVE;
			// Looks up the demo row under its feature name plus the active host suffix, the same
			// id that setLicenseCompliance wrote.
			long expiredays = daysTillAnmDemoExpired((String) localLicData.getRowColumn(rid, RMOLicenseMgr.COL_EXPIRATION));
			if (expiredays < 10) {
				errorMsg = "The demo license will expire in " + expiredays + " days.";
				logActivity("License check error message: " + errorMsg);
				throw new LicenseException(errorMsg);
			}
			return;
		}
		
		// FEATURE_ANM_AV has no row of its own. It is checked through the per-tier rows by
		// getAvailableAVLicenseCount.
		String[] features = {
			LicensedFeature.ProductFeature.ANM_SERVER_DEMO.getValue(),
			LicensedFeature.FEATURE_ANM_SERVER,
			LicensedFeature.FEATURE_ANM_AD, 
			LicensedFeature.FEATURE_ANM_AV,
			LicensedFeature.FEATURE_ANM_CD
		};

		
		for (String f : features)
		{
			String rid = f + "#" + RMOLicenseMgr.HAHOST_ACTIVE;
			String feature = (String) localLicData.getRowColumn(rid, RMOLicenseMgr.COL_FEATURE);

			// Reached only when the demo row exists but hasValidANMDemoLicense found it expired or
			// its date unparseable. It adds an expiry message and skips the count check.
			if (isAnmDemo(feature))
			{
				if (isAnmDemoExpired((String) localLicData.getRowColumn(rid, RMOLicenseMgr.COL_EXPIRATION)))
				{
					if (errorMsg == null)
						errorMsg = "The demo license has been expired.";
					else
						errorMsg += "The demo license has been expired.";

					logActivity("The demo license has been expired.");
				}

				continue;
			}
			
			int cnt = 0;
			
			if ( LicensedFeature.FEATURE_ANM_AV.equals( f ) )
				cnt = getAvailableAVLicenseCount(localLicData);
			else
				cnt = getAvailableLicenseCount(localLicData, rid);
			
			// A negative result means more units are managed than licensed; zero still passes.
			// Messages accumulate, so one exception lists each short feature.
			if (cnt < 0)
			{
				if (errorMsg == null)
					errorMsg = "Not enough <" + f +	"> licenses for the number of devices being managed.";
				else
					errorMsg += "\nNot enough <" + f + "> licenses for the number of devices being managed.";
			}
		}
		
		if (errorMsg != null)
		{
			logActivity("License check error message: " + errorMsg);
			throw new LicenseException(errorMsg);
		}
	}

	/**
	 * Creates and initializes a row "feature#haHost" for each entry of complianceFeatures. A row
	 * that fails is printed and skipped, so the remaining rows are still created.
	 */
	protected static void initComplianceTable(DataTable tab, String haHost)
	{
		Iterator it = complianceFeatures.iterator();
		while (it.hasNext())
		{
			String feature = (String) it.next();
			try
			{
				String rowId = feature + "#" + haHost;
				tab.createRow(rowId);
				tab.initializeRow(rowId);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Returns licensed minus managed units for feature, combining the tier totals for
	 * FEATURE_ANM_AV. It returns 1 when a valid demo license covers everything, and also when
	 * skipLicenseCheck is set.
	 */
	public static int getAvailableDeviceLicense(String feature)
		throws LicenseException
	{
		if(skipLicenseCheck)
			return 1;
		
		return doGetAvailableDeviceLicense(feature);
	}

	protected synchronized static int doGetAvailableDeviceLicense(String feature)
		throws LicenseException
	{
		DataTable localLicData = initCache();
		
		// If there is a demo license, do not do any more checking, and return immediately.
		if (LicenseEnforcer.hasValidANMDemoLicense(localLicData))
		{
			return 1;
		}
		
		// Recomputes the managed counts on the table initCache just filled. Each value is
		// overwritten rather than added, so this second pass does not double them.
		setDeviceLicenseInfo(localLicData, RMOLicenseMgr.HAHOST_ACTIVE);

		if (LicensedFeature.FEATURE_ANM_AV.equals(feature))
			return getAvailableAVLicenseCount(localLicData);

		return getAvailableLicenseCount(localLicData, feature + "#" + RMOLicenseMgr.HAHOST_ACTIVE);
	}

	/**
	 * Sums licensed minus managed over the four AV tiers, from 250 down to 020, and returns as
	 * soon as the running total goes negative. Example: the 250 tier gives 1-0=1 and the 100 tier
	 * gives 0-2=-2, so the total is -1 and -1 is returned without reading the 050 and 020 tiers. A
	 * surplus in a higher tier can offset a later shortfall, but not the reverse.
	 */
	private static int getAvailableAVLicenseCount(DataTable licTable)
	{
		int cnt = 0;

		String[] vcFeatures = {
			LicensedFeature.ProductFeature.ANM_AV_250.getValue(),
			LicensedFeature.ProductFeature.ANM_AV_100.getValue(),
			LicensedFeature.ProductFeature.ANM_AV_050.getValue(),
			LicensedFeature.ProductFeature.ANM_AV_020.getValue()
		};

		for (String feature : vcFeatures)
		{
			String rid = feature + "#" + RMOLicenseMgr.HAHOST_ACTIVE;
			cnt += getAvailableLicenseCount(licTable, rid);

			if (cnt < 0)
				return cnt;
		}

		return cnt;
	}

	/**
	 * A missing row counts as 0 available. Both columns hold strings and are parsed here. Example:
	 * a count of "20" and a managed count of "17" give 3.
	 */
	private static int getAvailableLicenseCount(DataTable licTable, String rid)
	{
		int cnt = 0;

		if (licTable.getRow(rid) != null)
		{
			int installedCnt = Integer.valueOf((String) licTable.getRowColumn(rid, RMOLicenseMgr.COL_LICENSECOUNT));
			int usedCnt = Integer.valueOf((String) licTable.getRowColumn(rid, RMOLicenseMgr.COL_MANAGEDCOUNT));
			cnt = installedCnt - usedCnt;
		}
		logActivity("getAvailableLicenseCount: feature: " + rid + ", count=" + cnt);
		return cnt;
	}

	/**
	 * Stops at the first row whose feature column is the demo feature. It returns true only if
	 * that row's date parses and lies in the future. A table without a demo row returns false.
	 */
	private static boolean hasValidANMDemoLicense(DataTable localLicData)
	{
		boolean status = false;
		Iterator itr = localLicData.getRowIndexes().iterator();
		while (itr.hasNext())
		{
			String rid = (String) itr.next();
			String feature = (String) localLicData.getRowColumn(rid, RMOLicenseMgr.COL_FEATURE);			
			if (!isAnmDemo(feature))
				continue;

			if (isAnmDemoExpired((String) localLicData.getRowColumn(rid, RMOLicenseMgr.COL_EXPIRATION)))
			{				
				 logActivity("Detected expired ANM demo license.");
			}
			else
			{		
				logActivity("Detected ANM demo license.");
				status = true;
			}
			
			break;
		}

		logActivity("hasValidANMDemoLicense returns with " + status);
		return status;
	}

	private static void checkLicenseMgr(LicenseServiceProxy client)
		throws LicenseException
	{
		if (client == null)
		{
			throw new LicenseException("The license manager is not accessible.");
		}
	}

	/**
	 * Each call builds a new, empty compliance table from the metadata of RMOLicenseMgr, so every
	 * call rereads the license service and the device tables. Non-license exceptions, including
	 * the RuntimeException from getLicenseData, become a LicenseException carrying the cause's
	 * message.
	 */
	private static DataTable initCache()
		throws LicenseException 
	{
		checkLicenseMgr(localClient);

		try
		{
			DataSet emptyDs = MetaDataHelper.getClassDataSet(RMOLicenseMgr.class.getName());
			DataTable licTable = emptyDs.getTableObject(RMOLicenseMgr.TABLE_COMPLIANCE);			
			if (simuLicense)
			{
				for (String[] simData : simuLicData)
				{
					String licId = simData[0] + "#" + RMOLicenseMgr.HAHOST_ACTIVE;
					licTable.createRow(licId);
					licTable.initializeRow(licId);
					licTable.setRowColumn(licId, RMOLicenseMgr.COL_LICENSECOUNT, simData[1]);
				}
				
				setDeviceLicenseInfo(licTable, RMOLicenseMgr.HAHOST_ACTIVE);
			}
			else
			{
				List<License> lic = getLicenseData(localClient);
				// Licenses are aggregated per feature before counting; setLicenseCompliance then
				// also fills in the managed counts.
				AggregateLicense featureLicenses = new AggregateLicense(lic);
				setLicenseCompliance(licTable, RMOLicenseMgr.HAHOST_ACTIVE, featureLicenses);
			}
			
			logActivity("initCache: " + licTable);

			return licTable;
		}
		catch (LicenseException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw new LicenseException("Can't load license data: " + ex.getMessage());
		}
	}

	/**
	 * Restarts the client before each read, then returns its license list. A LicenseException
	 * passes through; anything else becomes a RuntimeException.
	 */
	protected synchronized static List<License> getLicenseData(LicenseServiceProxy client)
		throws LicenseException
	{
		checkLicenseMgr(client);
		
		List<License> licenses = null;
		try
		{
            client.restart();
			licenses = client.getLicenses();
		}
		catch (LicenseException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			throw new RuntimeException("Error in retrieving license information: " + ex.getMessage(), ex);
		}
		return licenses;
	}

	/**
	 * Hands licData to the client as a license file, with the same error handling as
	 * getLicenseData.
	 */
	protected synchronized static void addLicenseData(LicenseServiceProxy client, String licData)
		throws LicenseException
	{
		checkLicenseMgr(client);

		try
		{
			client.addLicenseFile(licData);
		}
		catch (LicenseException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			throw new RuntimeException("Failed to add the license: " + ex.getMessage(), ex);
		}
	}

	/**
	 * Unlike initCache, this uses the given client and returns a flat DataSet. Licensed totals go
	 * under "ANM: " plus the key; device tallies, including the Discovered and Managed counters,
	 * go under "DEV: ".
	 */
	public synchronized static DataSet dumpANMLicense(LicenseServiceProxy client)
		throws LicenseException
	{
		checkLicenseMgr(client);

		List<License> lic = getLicenseData(client);

		DataSet ds = new DataSet();
		AggregateLicense featureLicenses = new AggregateLicense(lic);

		HashMap<String, Integer> anmInfo = getAnmLicenseInfo(featureLicenses);
		logActivity("ANM installed licenses: " + anmInfo);

		for (Map.Entry<String, Integer> entry : anmInfo.entrySet())
		{
			ds.put("ANM: " + entry.getKey(), entry.getValue());
		}

		HashMap<String, Integer> deviceInfo = getDeviceLicenseInfo();
		logActivity("Device installed licenses: " + deviceInfo);

		for (Map.Entry<String, Integer> entry : deviceInfo.entrySet())
		{
			ds.put("DEV: " + entry.getKey(), entry.getValue());
		}

		return ds;
	}

	/**
	 * Writes one row per aggregated feature key, holding its licensed count ("0" when null) and an
	 * expiration. The demo feature gets the demo date from the aggregated licenses; every other
	 * feature gets EXPIRATION_NEVER. Existing rows are updated and missing ones created. A row
	 * that fails is printed and skipped, and managed counts are filled in last.
	 */
	protected synchronized static void setLicenseCompliance(DataTable tab, String haHost, AggregateLicense featureLicenses)
	{		
		HashMap<String, Integer> anmInfo = getAnmLicenseInfo(featureLicenses);
		logActivity("ANM installed licenses: " + anmInfo);

		for (Map.Entry<String, Integer> entry : anmInfo.entrySet())
		{				
			String cnt = "0";
			if (entry.getValue() != null)
				cnt = entry.getValue().toString();

			String rowId = entry.getKey() + "#" + haHost;

			try
			{
				if (tab.getRow(rowId) == null)
				{
					tab.createRow(rowId);
					tab.initializeRow(rowId);
				}
				
				tab.setRowColumn(rowId, RMOLicenseMgr.COL_LICENSECOUNT, cnt);
				if (isAnmDemo(entry.getKey()))
				{
					tab.setRowColumn(rowId, RMOLicenseMgr.COL_EXPIRATION, getAnmDemoExpiration(featureLicenses));
				}
				else
				{
					tab.setRowColumn(rowId, RMOLicenseMgr.COL_EXPIRATION, LicensedFeature.EXPIRATION_NEVER);
				}
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
		setDeviceLicenseInfo(tab, haHost);
	}

	protected synchronized static void setDeviceLicenseInfo(DataTable tab, String haHost)
	{
		// first reset the managed counts for all rows in the table tab
		String rid;
		Iterator itr = tab.getRowIndexes().iterator();
		while (itr.hasNext())
		{
			rid = (String) itr.next();
			try 
			{
				// Zeroing first means a feature with no device tally this time reads "0" rather
				// than an earlier value. Errors on a single row are ignored.
				tab.setRowColumn(rid, RMOLicenseMgr.COL_MANAGEDCOUNT, "0");
			} catch (Exception ex) {
				// nothing
			}
		}		
		
		HashMap<String, Integer> deviceInfo = getDeviceLicenseInfo();
		logActivity("Device installed licenses: " + deviceInfo);

		for (Map.Entry<String, Integer> entry : deviceInfo.entrySet())
		{                
			String cnt = null;
			if (entry.getValue() != null)
				cnt = entry.getValue().toString();

			try
			{
				String feature = null;
				String colCount = null;
				// Managed keys go to the AD or CD rows and Discovered keys are skipped. Any other
				// key, such as FEATURE_ANM_SERVER or an AV tier name, is itself the feature name.
				if (ANM_AD_MANAGED.equals(entry.getKey()))
				{
					feature = LicensedFeature.FEATURE_ANM_AD;
					colCount = RMOLicenseMgr.COL_MANAGEDCOUNT;
				}
				else if (ANM_CD_MANAGED.equals(entry.getKey()))
				{
					feature = LicensedFeature.FEATURE_ANM_CD;
					colCount = RMOLicenseMgr.COL_MANAGEDCOUNT;
				}
				else if (ANM_AD_FOUND.equals(entry.getKey()) ||	ANM_CD_FOUND.equals(entry.getKey()))
				{
					// ignore; we don't need to know how many are discovered
					continue;
				}
				else 
				{					
					// This is a per device or VC license check
					feature = entry.getKey();
					colCount = RMOLicenseMgr.COL_MANAGEDCOUNT;
				}

				if (feature == null)
					continue;

				String rowId = feature + "#" + haHost;

				// A device tally for an unlicensed feature gets a fresh row, so its licensed count
				// is empty and is treated as 0 below.
				if (tab.getRow(rowId) == null)
				{
					tab.createRow(rowId);
					tab.initializeRow(rowId);
				}
				
				tab.setRowColumn(rowId, colCount, cnt);
				
				// Set the compliance field
				String licCnt = (String)tab.getRowColumn(rowId, RMOLicenseMgr.COL_LICENSECOUNT);
				// Compliance is licensed minus managed, with empty strings counting as 0. Example:
				// licensed "20" and managed "22" give -2, so "false"; "20" and "20" give "true".
				int delta = 0;
				if(! StringUtil.isEmptyString(licCnt))
					delta = Integer.valueOf(licCnt);
				if(! StringUtil.isEmptyString(cnt))
					delta -= Integer.valueOf(cnt);
				tab.setRowColumn(rowId, RMOLicenseMgr.COL_COMPLIANCE, (delta < 0 ? "false" : "true"));
			}
			catch (Exception ex)
			{
					ex.printStackTrace();
			}
		}
	}

	/**
	 * Totals licensed units per feature from the aggregated licenses. Names without "-UP" after
	 * their first character are counted first, upgrades second, and then the AV upgrade keys are
	 * folded into higher tiers. A null or empty aggregate gives an empty map, which also skips the
	 * two-AD grant.
	 */
	private static HashMap<String, Integer> getAnmLicenseInfo(AggregateLicense anmLicenses)
	{
		HashMap<String, Integer> map = new HashMap<String, Integer>();	

		if (anmLicenses == null || anmLicenses.getFeatures().isEmpty())
			return map;

		for (LicensedFeature lf : anmLicenses.getFeatures())
		{
			if (lf.getName().indexOf("-UP") > 0)
				continue;

			addAnmLicense(map, lf);
		}

		for (LicensedFeature lf : anmLicenses.getFeatures())
		{
			if (lf.getName().indexOf("-UP") == -1)
				continue;

			addAnmUpgradeLicense(map, lf);
		}

		adjustVCUpgradeLicense(map);

		Integer anmServerCnt = map.get(LicensedFeature.FEATURE_ANM_SERVER);
		Integer anmADCnt = map.get(LicensedFeature.FEATURE_ANM_AD);
		// Example: one server license with no AD license gives 2 AD units; an existing AD total of
		// 5 is left as is.
		if (anmServerCnt != null && anmServerCnt > 0 && (anmADCnt == null || anmADCnt == 0))
		{
			// A server license without any AD license counts as two AD licenses.
			addCount(map, LicensedFeature.FEATURE_ANM_AD, 2);
		}

		return map;
	}

	/**
	 * Counts this server as one FEATURE_ANM_SERVER unit, then tallies devices, modules and
	 * per-module AV tiers. Any exception is printed and the tallies gathered so far are returned,
	 * so a failing query lowers the managed counts instead of failing the check.
	 */
	private static HashMap<String, Integer> getDeviceLicenseInfo()
	{ 
		HashMap<String, Integer> map = new HashMap<String, Integer>();

		incCount(map, LicensedFeature.FEATURE_ANM_SERVER);

		try
		{			
			//
			// Devices
			//
			DataTable deviceTable = IndexTableManager.getInstance().query(IndexTableManager.DeviceTable, null, rootUser);
			if (deviceTable != null)
			{
				Iterator devItr = deviceTable.getRowIndexes().iterator();
				while (devItr.hasNext())
				{
					String devId = (String) devItr.next();
					String devType = (String) deviceTable.getRowColumn(devId, "Devicetype");
					// Devices are skipped entirely until discovery is Done, so for devices the
					// Discovered and Managed tallies always move together.
					if (!"Done".equals((String) deviceTable.getRowColumn(devId, "DiscoveryStatus")))
					{
						// no need to process further if the device has not completed the managed state 
						continue;
					}					

					// Of the two device types matched, the first counts toward AD and the second
					// toward CD.
					if ("Scimitar".equalsIgnoreCase(devType)) 
					{
						incCount(map, ANM_AD_FOUND);
						incCount(map, ANM_AD_MANAGED);
					}
					else if ("Css".equalsIgnoreCase(devType)) 
					{
						incCount(map, ANM_CD_FOUND);
						incCount(map, ANM_CD_MANAGED);
					}
				}
			}

			//
			// Modules
			//
			DataTable moduleTable = IndexTableManager.getInstance().query("Servicemodule", null, rootUser);
			if (moduleTable != null)
			{
				Iterator modItr = moduleTable.getRowIndexes().iterator();
				while (modItr.hasNext())
				{
					String modId = (String) modItr.next();
					String modType = (String) moduleTable.getRowColumn(modId, "moduletype");
					// Modules of the matched types count as Discovered whatever their state, and
					// as Managed only when discovery is Done.
					if ("ACE1".equals(modType) || "ACE2".equals(modType))
					{
						incCount(map, ANM_AD_FOUND);
						if ("Done".equals((String) moduleTable.getRowColumn(modId, "DiscoveryStatus")))
							incCount(map, ANM_AD_MANAGED);
					}
					else if ("Csm".equalsIgnoreCase(modType))
					{
						incCount(map, ANM_CD_FOUND);
						if ("Done".equals((String) moduleTable.getRowColumn(modId, "DiscoveryStatus")))
						incCount(map, ANM_CD_MANAGED);
					}
				}
			}
			
			// ACE VC licenses
			RmoDao dao = PsManager.getRmoDao();
			try
			{
				// The DAO session is closed in finally even when the read fails. A failure here
				// keeps the device and module tallies already counted.
				dao.beginTransaction();
				List<Servicemodule> smList = (List<Servicemodule>)dao.getTableEntries("from Servicemodule as sm", null);
				for (Servicemodule sm : smList)
				{
					// Only modules of this one device type contribute AV tiers, one unit each,
					// taken from their own license set.
					if (! "Trinity".equals(sm.getDevicetype()))
						continue;
					
					addDeviceVCLicense(map, sm.getLicenses());
				}
				
				dao.commitTransaction();
			}
			catch (Exception ex) {
				ex.printStackTrace();
			} finally {
				dao.close();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return map;
	}

	private static void incCount(HashMap<String, Integer> map, String key)
	{
		addCount(map, key, 1);
	}

	/**
	 * A missing key starts at 0. Example: addCount(map, k, 2) called twice gives 4.
	 */
	private static void addCount(HashMap<String, Integer> map, String key, int n)
	{
		Integer cnt = map.get(key);
		if (cnt == null)
			cnt = new Integer(0);

		map.put(key, new Integer(cnt.intValue() + n));
	}

	/**
	 * Maps a license name to its unit multiplier; addAnmLicense files the product under
	 * FEATURE_ANM_AD. Example: two ANM_AD_010 licenses add 20 AD units.
	 */
	private static HashMap<String, Integer> anmADLicenseType = new HashMap<String, Integer>();
	static
	{
		anmADLicenseType.put(LicensedFeature.ProductFeature.ANM_AD_005.getValue(), new Integer(5));
		anmADLicenseType.put(LicensedFeature.ProductFeature.ANM_AD_010.getValue(), new Integer(10));
		anmADLicenseType.put(LicensedFeature.ProductFeature.ANM_AD_020.getValue(), new Integer(20));
	}	

	/**
	 * Multipliers for AD upgrades, applied in the second pass of getAnmLicenseInfo.
	 */
	private static HashMap<String, Integer> anmADLicenseUpgradeType = new HashMap<String, Integer>();
	static
	{
		anmADLicenseUpgradeType.put(LicensedFeature.ProductFeature.ANM_AD_UP1.getValue(), new Integer(5));
		anmADLicenseUpgradeType.put(LicensedFeature.ProductFeature.ANM_AD_UP2.getValue(), new Integer(10));
		anmADLicenseUpgradeType.put(LicensedFeature.ProductFeature.ANM_AD_UP3.getValue(), new Integer(30));
	}

	/**
	 * Multipliers for CD base licenses; the map below holds the single CD upgrade.
	 */
	private static HashMap<String, Integer> anmCDLicenseType = new HashMap<String, Integer>();
	static
	{
		anmCDLicenseType.put(LicensedFeature.ProductFeature.ANM_CD_010.getValue(), new Integer(10));
		anmCDLicenseType.put(LicensedFeature.ProductFeature.ANM_CD_040.getValue(), new Integer(40));
	}

	private static HashMap<String, Integer> anmCDLicenseUpgradeType = new HashMap<String, Integer>();
	static
	{
		anmCDLicenseUpgradeType.put(LicensedFeature.ProductFeature.ANM_CD_UP1.getValue(), new Integer(30));
	}

	/**
	 * When the name is a known AD or CD license, multiplies the license count by its unit size and
	 * files it under that feature. Any other name, the AV tiers included, is added under its own
	 * name with its raw count. The log shows the raw name and count, not the scaled value.
	 */
	private static void addAnmLicense(HashMap<String, Integer> map, LicensedFeature lf)
	{
		int cnt = Integer.valueOf(lf.getCount()).intValue();

		String feature = lf.getName();
		if (anmADLicenseType.containsKey(feature))
		{
			cnt *= anmADLicenseType.get(feature).intValue();
			feature = LicensedFeature.FEATURE_ANM_AD;
		}
		else if (anmCDLicenseType.containsKey(feature))
		{
			cnt *= anmCDLicenseType.get(feature).intValue();
			feature = LicensedFeature.FEATURE_ANM_CD;
		}

		logActivity("addAnmLicense: " + lf.getName() + ", count=" + lf.getCount());
		addCount(map, feature, cnt);
	}

	/**
	 * Applies the same rule to upgrade names. Upgrade names in neither map keep their own name and
	 * count, so adjustVCUpgradeLicense can consume the AV upgrade keys. This log shows the scaled
	 * value.
	 */
	private static void addAnmUpgradeLicense(HashMap<String, Integer> map, LicensedFeature lf)
	{
		int cnt = Integer.valueOf(lf.getCount()).intValue();

		String feature = lf.getName();
		if (anmADLicenseUpgradeType.containsKey(feature))
		{
			cnt *= anmADLicenseUpgradeType.get(feature).intValue();
			feature = LicensedFeature.FEATURE_ANM_AD;
		}
		else if (anmCDLicenseUpgradeType.containsKey(feature))
		{
			cnt *= anmCDLicenseUpgradeType.get(feature).intValue();
			feature = LicensedFeature.FEATURE_ANM_CD;
		}

		logActivity("addAnmUpgradeLicense: " + feature + ", count=" + cnt);
		addCount(map, feature, cnt);
	}

	/**
	 * Runs 020 to 050, then 050 to 100, then 100 to 250, so a promoted unit can climb again.
	 * Example: 020=1, UP1=1 and UP2=1 give 020=0 and 050=1, then 050=0 and 100=1.
	 */
	private static void adjustVCUpgradeLicense(HashMap<String, Integer> map)
	{
		logActivity("adjustVCUpgradeLicense: before adjust: " + map);

		adjustFeatureCount(map,
			LicensedFeature.ProductFeature.ANM_AV_020.getValue(),
			LicensedFeature.ProductFeature.ANM_AV_UP1.getValue(),
			LicensedFeature.ProductFeature.ANM_AV_050.getValue());
		adjustFeatureCount(map,
			LicensedFeature.ProductFeature.ANM_AV_050.getValue(),
			LicensedFeature.ProductFeature.ANM_AV_UP2.getValue(),
			LicensedFeature.ProductFeature.ANM_AV_100.getValue());
		adjustFeatureCount(map,
			LicensedFeature.ProductFeature.ANM_AV_100.getValue(),
			LicensedFeature.ProductFeature.ANM_AV_UP3.getValue(),
			LicensedFeature.ProductFeature.ANM_AV_250.getValue());

		logActivity("adjustVCUpgradeLicense: after adjust: " + map);
	}

	/**
	 * Moves upCnt units from feature1 to feature2 and drops the upgrade key; nothing changes
	 * unless both keys are present. feature1 floors at 0 while feature2 still gains the full
	 * upgrade count. Example: feature1=3 with upgrade=1 gives 2 and feature2+1; feature1=1 with
	 * upgrade=3 gives 0 and feature2+3.
	 */
	private static void adjustFeatureCount(
		HashMap<String, Integer> map,
		String feature1,
		String featureUpgrade,
		String feature2)
	{
		Integer licCnt = map.get(feature1);
		Integer upCnt = map.get(featureUpgrade);

		if (licCnt == null || upCnt == null)
			return;

		if (licCnt.intValue() > upCnt.intValue())
			licCnt = licCnt.intValue() - upCnt.intValue();
		else
			licCnt = 0;

		map.remove(featureUpgrade);
		map.put(feature1, licCnt);
		addCount(map, feature2, upCnt);
	}

	/**
	 * Keeps the largest base VC size in the set, adds every upgrade size to it, and increments
	 * exactly one AV tier. A set with upgrades but no base adds nothing, and names in neither map
	 * are ignored. Example: a base of 50 plus upgrades of 30 and 50 gives 130, which falls in the
	 * 100 tier.
	 */
	private static void addDeviceVCLicense(HashMap<String, Integer> map, Set licSet)
	{		
		if (licSet == null || licSet.size() == 0)
			return;

		Integer vcNum = null;
		Integer vcUp = null;

		for (Object licObj : licSet)
		{
			com.cisco.nm.dcm.domain.License lic = (com.cisco.nm.dcm.domain.License) licObj;
			if (deviceVCLicenseType.containsKey(lic.getLicensetype()))
			{
				Integer n = deviceVCLicenseType.get(lic.getLicensetype());
				if (vcNum == null || n.intValue() > vcNum.intValue())
				{
					vcNum = n;
				}
			}
			else if (deviceVCLicenseUpgradeType.containsKey(lic.getLicensetype()))
			{
				Integer n = deviceVCLicenseUpgradeType.get(lic.getLicensetype());
				if (vcUp == null)
					vcUp = n;
				else
					vcUp = vcUp.intValue() + n.intValue();
			}
		}

		if (vcNum == null)
			return;

		if (vcUp != null)
			vcNum = vcNum.intValue() + vcUp.intValue();

		// A sum at or above a tier size picks that tier; anything below 50 falls to the 020 tier.
		if (vcNum.intValue() >= 250)
			incCount(map, LicensedFeature.ProductFeature.ANM_AV_250.getValue());
		else if (vcNum.intValue() >= 100)
			incCount(map, LicensedFeature.ProductFeature.ANM_AV_100.getValue());
		else if (vcNum.intValue() >= 50)
			incCount(map, LicensedFeature.ProductFeature.ANM_AV_050.getValue());
		else
			incCount(map, LicensedFeature.ProductFeature.ANM_AV_020.getValue());
	}


	/*************** device license ******************/
    /*
	 * Device feature names:
		 - ACE appliance
			{ACE-VIRT-020  ACE-VIRT-050 ACE-VIRT-100 ACE-VIRT-250}
		 - AB appliance
			{ACE-APP-VIRT-020 ACE-APP-VIRT-050 ACE-APP-VIRT-100}
		 - AP appliance
			{ACE-AP-VIRT-020 ACE-AP-VIRT-050 ACE-AP-VIRT-100}
	 * Device upgrade names:
		 - ACE appliance
			ACE-VIRT-UP1 ACE-VIRT-UP2 ACE-VIRT-UP3
		 - AB appliance
			ACE-APP-VIRT-UP1 ACE-APP-VIRT-UP2
		 - AP appliance
			ACE-AP-VIRT-UP1 ACE-AP-VIRT-UP2
	*/
	private static HashMap<String, Integer> deviceVCLicenseType = new HashMap<String, Integer>();
	static
	{
		// Context count per base license name; the three name families share the same sizes.
		deviceVCLicenseType.put("ACE-VIRT-020", new Integer(20));
		deviceVCLicenseType.put("ACE-VIRT-050", new Integer(50));
		deviceVCLicenseType.put("ACE-VIRT-100", new Integer(100));
		deviceVCLicenseType.put("ACE-VIRT-250", new Integer(250));

		deviceVCLicenseType.put("ACE-APP-VIRT-020", new Integer(20));
		deviceVCLicenseType.put("ACE-APP-VIRT-050", new Integer(50));
		deviceVCLicenseType.put("ACE-APP-VIRT-100", new Integer(100));

		deviceVCLicenseType.put("ACE-AP-VIRT-020", new Integer(20));
		deviceVCLicenseType.put("ACE-AP-VIRT-050", new Integer(50));
		deviceVCLicenseType.put("ACE-AP-VIRT-100", new Integer(100));
	}

	private static HashMap<String, Integer> deviceVCLicenseUpgradeType = new HashMap<String, Integer>();
	static
	{
		// Sizes added on top of the largest base license by addDeviceVCLicense.
		deviceVCLicenseUpgradeType.put("ACE-VIRT-UP1", new Integer(30));
		deviceVCLicenseUpgradeType.put("ACE-VIRT-UP2", new Integer(50));
		deviceVCLicenseUpgradeType.put("ACE-VIRT-UP3", new Integer(150));

		deviceVCLicenseUpgradeType.put("ACE-APP-VIRT-UP1", new Integer(30));
		deviceVCLicenseUpgradeType.put("ACE-APP-VIRT-UP2", new Integer(50));

		deviceVCLicenseUpgradeType.put("ACE-AP-VIRT-UP1", new Integer(30));
		deviceVCLicenseUpgradeType.put("ACE-AP-VIRT-UP2", new Integer(50));
	}
	
	private static boolean isLicenseTypeVC(String deviceLicenseType)
	{
		return deviceLicenseType.contains(deviceLicenseType);
	}

	/*************** ANM demo license **************/

	private static boolean isAnmDemo(String feature)
	{
		return LicensedFeature.ProductFeature.ANM_SERVER_DEMO.getValue().equals(feature);
	}

	/**
	 * Returns the expiration of the first demo feature in the aggregate, or null when there is
	 * none.
	 */
	private static String getAnmDemoExpiration(AggregateLicense aggrelic)
	{
		for (LicensedFeature lf : aggrelic.getFeatures())
		{
			if (isAnmDemo(lf.getName()))
			{
				return lf.getExpiration();
			}
		}
		
		return null;
	}

	/**
	 * A parse failure counts as expired, so an unreadable date never yields a valid demo. With a
	 * ParsePosition, parse returns null instead of throwing. The date parses to the start of that
	 * day, so the license already reads as expired during its expiration day.
	 */
	private static boolean isAnmDemoExpired(String expireDateStr)
	{
		boolean expired = true;
		
		// parse the license expiration date string of format 'dd-MMM-yyyy'
		ParsePosition pos = new ParsePosition(0);
		Date expireDate =
			expireDateFormat.parse(expireDateStr, pos);
		if (expireDate != null) {
			expired = expireDate.before(new Date());
		} else {
			System.out.println("### License: Failed to parse date: " + expireDateStr);
		}

		return expired;
	}
	
	/**
	 * Returns whole days left, truncated toward zero by dividing the milliseconds by 86,400,000.
	 * An unparseable date yields 0, which doValidateANMLicense reports as expiring.
	 */
	private static long daysTillAnmDemoExpired(String expireDateStr)
	{
		long expiredays;

		ParsePosition pos = new ParsePosition(0);
		Date expireDate =
			expireDateFormat.parse(expireDateStr, pos);
		Date currentDate = new Date();
        if (expireDate != null) {
        	long daterange = expireDate.getTime() - currentDate.getTime();
        	long time = 24*3600*1000;
        	expiredays = (daterange/time);
        } else {
			System.out.println("### License: Failed to parse date: " + expireDateStr);
			expiredays = 0;
		}

		return expiredays;
	}

	/**
	 * Stand-alone run. It sets the property so setup starts the license manager in-process, and
	 * initializes the database and persistence that getDeviceLicenseInfo queries. It then prints
	 * the cache, validates, and prints the available units for two features. Exceptions are
	 * printed.
	 */
	public static void main(String[] args)
	{
		System.setProperty("cisco.anm.start_lic_server", "true");

		// Initialize the database 
		DbManager.init("hibernate.cfg.xml", false);
		
		// Initialize Persistence service
		PsManager.init();


		try
		{
			setup("localhost", true);
			DataTable localLicData = initCache();
			
			System.out.println("Cached license summary: " + localLicData);
			validateANMLicense();

			String feature = LicensedFeature.ProductFeature.ANM_AV_100.getValue();
			System.out.println("Available license for " + feature + ": " + getAvailableDeviceLicense(feature));

			feature = LicensedFeature.FEATURE_ANM_AD;
			System.out.println("Available license for " + feature + ": " + getAvailableDeviceLicense(feature));
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
