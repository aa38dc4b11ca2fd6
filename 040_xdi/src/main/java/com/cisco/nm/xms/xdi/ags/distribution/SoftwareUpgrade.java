package com.cisco.nm.xms.xdi.ags.distribution;

/**
 * This is a class that stores all the details for the file copying of the
 * images that are required for distribution.
 * Most of the fields in this class are self explanatory.
 * 
 */
public class SoftwareUpgrade {

	public int sequenceNumber; // for software ordering within a module
	public String softwareFamily;
	public String runningSoftwareVersion;
	public String runningSoftwareFeature;
	public String runningImageEntity; // this is the alias of image
	public String runningSoftwareName;
	public String runningSoftwareFileName;
	public String runningSoftwareLocation;
	public String ccoParamForRunnImg;
	public String upgradeImageVersion;
	public String upgradeImageName;
	public String upgradeImageFeature;
	public String upgradeImageEntity;
	public String upgradeImageLocation;
	public String protocolOrder;
	public String[] imageSourceURLs;
	public String[] backupURLs;	
	public boolean isCCOImage = false;
	public String ccoImageLocation;
	public boolean checkIntoAssRepository;

	public String upgradeStorageDest; // where the file should be copied to 
	public String requiredStorageDevName;
	public String flashType;
	/**
	 * Defaults to -1, as do minRAM and minNVRAM, so an unset limit differs from zero.
	 */
	public long minFlash = -1;
	public boolean isFlashOverWrite;
	public long minRAM = -1;
	public long minNVRAM = -1;
	/**
	 * Stays 0 until a size is known.
	 */
	public long size = 0; // file size
	public String checkSum;
	/**
	 * Starts as true, so copying is requested by default.
	 */
	public boolean isCopyReqd = true;
}
