package com.cisco.nfc.collector.ffcrltcache;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Hashtable;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Category;

public class FlatFileCrltCache 
{
	protected static volatile FlatFileCrltCache instance_ = null;
	
	Hashtable vpnMap = null;
	
	private final Category log = Category.getInstance(getClass());
	
	/* Purpose: keep hashtables of customer data, one per network device
	 * The outer key is the device address (InetAddress object), and the
	 * inner key is the MIB ifindex value.
	 */
	
	private FlatFileCrltCache()
	{
		super();
		log.debug("constructor called");
		vpnMap = new Hashtable();
		
		// The path is built from the NFC_DIR system property; if it is unset the path starts with
		// "null/".
		String mapFileNamePath = System.getProperty("NFC_DIR") + "/config/vpn.conf";
		loadMappingFile(mapFileNamePath);
		log.debug("constructor returned");
	}
	
	/* We assume that the CRLT site data is processed into a mapping file
	 * with lines of the following format:
	 *  network device name or IP address,
	 *  MIB ifIndex value (string)
	 *  site name
	 *  CE name
	 *  customer name
	 */
	void loadMappingFile(final String cacheFileName_)
	{
		BufferedReader br = null;
		try {
			File cacheFile = new File(cacheFileName_);
			// A missing file leaves the map empty, so every lookup returns null rather than
			// failing.
			if (!cacheFile.exists()) {
				log.error("Could not open NFC resource file: " + cacheFile.getAbsolutePath());
				return;
			}
			br = new BufferedReader(new FileReader(cacheFile));
			String line = br.readLine();
			String[] fields = null;
			
			String currentDevice = null;
			Hashtable currentCustMap = null;
			
			while (line != null) {
				// The negative limit keeps trailing empty fields, so a row ending in commas still
				// yields five fields; a row with fewer than five is logged and skipped.
				fields = line.split(",", -2);
				if (fields.length < 5) {
					log.warn("Skipping malformed mapping line: " + line);
					line = br.readLine();
					continue;
				}
				
				/* The rows are sorted according to device. If we find a new device name, do
				 * a little reinitializing. There will be some number of rows for a device, mapping
				 * the interface ID (ifindex) in the second column to the customer, site and CE.
				 */				
				if (!fields[0].equals(currentDevice)) {
					InetAddress devAddr = null;
					/* We have an IP address or device name, so we must resolve it to get
					 * an InetAddress object.
					 */
					
					try {
						devAddr = InetAddress.getByName(fields[0]);
					}
					catch (UnknownHostException e) {
						// Skipping leaves currentDevice unchanged, so every following row for the
						// unresolved name is retried and logged again; if the very first row
						// fails, currentCustMap stays null for no later row because each one
						// retries too.
						log.warn("Unknown host name: " + e.toString());
						line = br.readLine();
						continue;
					}
					// Two names resolving to the same address share one inner table, so a later
					// duplicate ifIndex overwrites the earlier customer data.
					currentCustMap = (Hashtable)vpnMap.get(devAddr);
					if (currentCustMap == null) {
						currentCustMap = new Hashtable();
						vpnMap.put(devAddr, currentCustMap);
					}
				}
				currentCustMap.put(fields[1],  new CustData(fields[2], fields[3], fields[4]));
				currentDevice = fields[0];
				line = br.readLine();
		}


		} catch (IOException ioe) {
			log.error("IO exception in loading configuration file: " + ioe.toString());
			
		} finally {
			if (br != null) {
				try {
					br.close();
				}
				catch (IOException e) {
				}
			}
		}
	}
	
	/**
	 * Returns null when the device or the ifIndex is unknown; the ifIndex must match the file text
	 * exactly, e.g. "7" does not match "07".
	 */
	public CustData getCustData(InetAddress device_, String ifIndex_)
	{
		CustData data = null;
		Hashtable custDataMap = (Hashtable)vpnMap.get(device_);
		if (custDataMap != null) {
			data = (CustData)custDataMap.get(ifIndex_);
		}
		
		return data;
	}
	
	/**
	 * Returns the live inner table, not a copy, or null for an unknown device.
	 */
	public Hashtable getCustDataMapByDevice(InetAddress device_)
	{
		return (Hashtable)vpnMap.get(device_);
	}
	
	public static FlatFileCrltCache instance()
	{
		// Double-checked locking on a volatile field; the file is loaded once, on first call,
		// and never reloaded.
		if (instance_ == null) {
			synchronized (FlatFileCrltCache.class) {
				if (instance_ == null) {
					instance_ = new FlatFileCrltCache();
				}
			}
		}
		return instance_;
	}
	
	/**
	 * Takes a device name or address and an ifIndex and prints the mapping found by both lookup
	 * paths.
	 */
	public static void main(String[] args) 
	{
		BasicConfigurator.configure();
		InetAddress device = null;
		try {
			device = InetAddress.getByName(args[0]);
		}
		catch (UnknownHostException e) {
			System.err.println("unknown host: " + args[0]);
			System.exit(1);
		}

		System.out.println("got InetAddress object.");
		CustData data = FlatFileCrltCache.instance().getCustData(device, args[1]);
		if (data == null) {
			System.out.println("get null from  get(device, ifname)");
		} else {
			System.out.println("customer data from get(device, ifname): " + data.getSite() + "," + data.getCE() + "," + data.getCustomer());
		}

		Hashtable custMap = FlatFileCrltCache.instance().getCustDataMapByDevice(device);
		if (custMap == null) {
			System.out.println("get null from  getCustDataMapByDevice(device)");
		} else {
			data = (CustData)custMap.get(args[1]);
			if (data != null) {
				System.out.println("customer data with two-step query: " + data.getSite() + "," + data.getCE() + "," + data.getCustomer());
			}
		}
	}

}
