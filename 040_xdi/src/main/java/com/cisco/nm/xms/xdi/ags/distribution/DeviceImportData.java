package com.cisco.nm.xms.xdi.ags.distribution;

import java.util.ArrayList;

/**
 * This class is used to send the input information to the DBI about
 * software images for a device that is identified by its host name.
 */
public class DeviceImportData {

	/**
	 * This is the host name of the device from where the software image
	 * is imported from.
	 */
	public String hostName; 
	
	/** The Device ID string for this device */
	public String deviceIDStr;
	
	/**
	 * A ArrayList object which contains ImportData objects.  Each ImportData 
	 * object represents the details about an image file that need to be imported 
	 * from a device.
	 */
	private ArrayList _importDetails = new ArrayList();
	

	/**
	 * The job options for the import operation.
	 */
	public JobOptions jobOptions;


	/**
	 * Add the details about a software image file into a ImportData object,
	 * and this object will be stored into an ArrayList.
	 * 
	 * @param location         The source location of the import image.
	 * 
	 * @param fileName         The name of the image file.
	 * 
	 * @param repName          The name of the repository where the image are
	 * 	                       to be stored.
	 * @param hostName         The host name of the device
	 * 
	 * @param deviceID         The Device ID string
	 */
	public void addImportData(String location, String fileName,
			                  String repName, String hostName, String deviceID) {
		// Each call overwrites hostName and deviceIDStr, so the last call wins. All entries are
		// treated as belonging to a single device.
		ImportData impData = new ImportData(location, fileName, repName);
		this.hostName = hostName;
		this.deviceIDStr = deviceID;
		_importDetails.add(impData);
	}

	/**
	 * Set the details about a software image file into a ImportData object,
	 * and this object will be stored into an ArrayList.
	 *
	 * @param impSwCnt      Software count which corresponds to importData.
	 * @param importData 	A ImportData object which contains details about
	 * 	                    an image file from a device.
	 * 
	 */
	public void setImportData (int impSwCnt, ImportData importData) {
		// impSwCnt must be below getSoftwareCount(). ArrayList.set throws
		// IndexOutOfBoundsException otherwise and never grows the list.
		_importDetails.set (impSwCnt, importData);
	}

	/**
	 * Get the number of software images that are present under the details
	 * information
	 * 
	 * @return The software image count of the ArrayList.
	 */
	public int getSoftwareCount() {
		return _importDetails.size();
	}

	/**
	 * Get the array of objects.  Each ImportData object contains the 
	 * details for an import image..
	 * 
	 * @return The array of ImportData objects which contain the import
	 *         software image information.
	 */
	public ImportData[] getImportData() {
		// Returns a new array, so changes to it do not affect the stored list.
		ImportData[] importData = (ImportData[]) _importDetails.toArray(new ImportData[_importDetails.size()]);
		return importData;
	}
}
