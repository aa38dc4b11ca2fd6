package com.cisco.nm.xms.xdi.ags.distribution;

import com.cisco.nm.xms.xdi.ags.imageparser.ImageType;

import java.util.ArrayList;

/**
 * This is a supporting class for the DBI.  It maintains the list of image
 * types that cannot be imported, populated when an unsupported image type
 * is detected.
 */
public final class DBIUnSupportedImgTypes {

	
    /**
     * The private member variable  for storing the unsupported image types
     */
    private static ArrayList unSuppImgTypes = new ArrayList();

	
	/**
	 * Adds a image type to array
	 * 
	 * @param imgType 
	 */
	public static void add(ImageType imgType) {
		// Entries accumulate in one static list shared by all callers. Duplicates are kept, and
		// this class offers no way to remove them.
		unSuppImgTypes.add(imgType);
	}
	

	/**
	 * Gets the array of unsupported image types
	 * 
	 * @return Array of unsupported image types
	 */
	public static ImageType[] getAll() {
		// Returns a new array on each call, empty when nothing has been added.
		return (ImageType[]) unSuppImgTypes.toArray (new ImageType[0]);
	}
}
