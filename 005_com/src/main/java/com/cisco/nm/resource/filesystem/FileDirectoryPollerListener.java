package com.cisco.nm.resource.filesystem;

import java.io.File;

/**
 * A callback used to notify the user when a change is detected in a mapped folder.
 *
 */
public interface FileDirectoryPollerListener {

	/**
	 * Callback invoked when a file is added (or an existing file is changed) within the package folder
	 * @param poller the object poller associated with the listener
	 * @param file the file that has added to the monitored directory 
	 */
	public void fileAdded(FileDirectoryPoller poller, File file);
	
	/**
	 * Callback invoked when a file is removed from the package folder
	 * @param poller the object poller associated with the listener
	 * @param file the file that has been removed from the monitored directory
	 */
	public void fileRemoved(FileDirectoryPoller poller, File file);
}
