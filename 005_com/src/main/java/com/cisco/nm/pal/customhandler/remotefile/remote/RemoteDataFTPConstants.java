/*
 * Holds the property key that selects an FTP file type, two named type values for it, and an empty
 * default.
 */
package com.cisco.nm.pal.customhandler.remotefile.remote;

/**
 * Constants for the FTP transport
 */
public interface RemoteDataFTPConstants {
    
	public static final String FTP_FILETYPE               = "remoteFileOperationHandler.FTP_FILETYPE";
	public static final String FTP_FILETYPE_ASCII         = "FTP_FILETYPE_ASCII";
	public static final String FTP_FILETYPE_BINARY        = "FTP_FILETYPE_BINARY";
	public static final String DEFAULT_FTP_FILETYPE       = "";
	 
}
