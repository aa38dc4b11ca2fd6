package com.cisco.nm.xms.xdi.ags.distribution;

import com.cisco.nm.xms.xdi.ags.imageparser.ImageType;

import java.util.ArrayList;

/**
 * Keeps a list of image types that are not supported for undoing a distribution.
 */
public final class UndoDistUnSuppImgTypes {
	/**
	 * Shared by all callers. Duplicates are kept.
	 */
	private static ArrayList unSuppImgTypes = new ArrayList();
	
	public static void add(ImageType imgType)
	{
		unSuppImgTypes.add(imgType);
	}
	
	public static ImageType[] getAll()
	{
		// Builds a new array on each call, so changing it does not affect the list.
		return (ImageType[])unSuppImgTypes.toArray(new ImageType[0]);
	}
}
