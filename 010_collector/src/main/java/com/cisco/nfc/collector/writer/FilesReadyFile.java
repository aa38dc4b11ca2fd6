/*
 * Shares one "filesready" list across the process through a lazily created singleton, and sends a
 * FilesreadyUpdateEvent carrying the canonical path after each append that returns one.
 */
package com.cisco.nfc.collector.writer;

import com.cisco.nfc.collector.event.EventService;
import com.cisco.nfc.collector.event.FilesreadyUpdateEvent;

import java.io.File;

/** Canonical "filesready" file for aggregation output files.
 */
public class FilesReadyFile extends FilesReadyFileBase {
	private static FilesReadyFile instance_ = null;
	
	public static FilesReadyFile instance() {
		if (instance_ == null) {
			synchronized (FilesReadyFile.class) {
				if (instance_ == null)
					instance_ = new FilesReadyFile();
			}
		}
		return instance_;
	}

	private FilesReadyFile() {
		// For a path built by outputFileFor, three parent steps up (scheme id, then source, then
		// date) reach the date directory.
		super("filesready", "FORMAT A", 3);
	}

	/* (non-Javadoc)
	 * @see com.cisco.nfc.collector.writer.FilesReadyFileBase#append(java.io.File)
	 */
	@Override
	public String append(File outputFile) {
		String canonicalPath = super.append(outputFile);
		if (canonicalPath != null)
				EventService.getInstance().sendEvent(new FilesreadyUpdateEvent(canonicalPath));
		return canonicalPath;
	}
}
