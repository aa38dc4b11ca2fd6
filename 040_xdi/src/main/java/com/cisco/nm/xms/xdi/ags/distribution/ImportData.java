package com.cisco.nm.xms.xdi.ags.distribution;

/**
 * This class stores the storageLocation,fileName and repositoryName
 * of an image to be imported.
 */
public class ImportData {

	/**
	 * Location of the Image source to be imported
	 */
	public String importStorageLocation;

	/**
	 * File name of the image source to be imported
	 */
	public String importFileName;

	/**
	 * Repository at which Source image has been copied
	 */
	public String repositoryName;

	/**
	 * @param location
	 *            - Image source Location
	 * @param fileName
	 *            - File name of the Image source
	 * @param repName
	 *            - Repository of the stagedfile
	 */
	public ImportData(String location, String fileName, String repName) {
		// Stored as given, with no null check. All three fields are public and may be changed
		// later.
		importStorageLocation = location;
		importFileName = fileName;
		repositoryName = repName;
	}

}
