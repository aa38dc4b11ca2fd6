package com.cisco.nm.dcm.cs.framework.tmp;

/**
 * Constants used by classes that deal with merging of CDATA config
 */
public interface CDataAdapterIf {

	public static final String _id = "$Header$ ";

	/**
	 * Marker name for configuration produced by merging CDATA content.
	 */
	public static final String MERGED_FROM_CDATA = "merged-from-cdata";
	/**
	 * Kept as single-character strings so callers can concatenate or compare them directly against
	 * names.
	 */
	public static final String MERGED_FROM_CDATA_INDICATOR = "#";
	public static final String MERGED_CDATA_EXPORT_INDICATOR = "_";
}
