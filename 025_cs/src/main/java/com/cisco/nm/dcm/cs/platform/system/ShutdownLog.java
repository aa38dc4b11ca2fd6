/*
 * Appends timestamped lines to a file log through FileHandler, with the file size and count read
 * from system properties once at class load. The defaults are 3 files of 20 KB, and the pattern is
 * "shutdown.log" when none is given.
 */
package com.cisco.nm.dcm.cs.platform.system;

import com.cisco.nm.dcm.cs.platform.util.FileHandler;

import java.io.IOException;
import java.util.Date;

/**
 * Simple file-based log for tracking service container shutdown.
 */
public class ShutdownLog extends FileHandler {

	/**
	 * Both limits are read once when the class loads; later property changes have no effect.
	 */
	private static int FILE_COUNT = Integer.getInteger(
			"inkra.container.shutdown.log.files", 3).intValue();
	private static int FILE_SIZE = Integer.getInteger(
			"inkra.container.shutdown.log.size", 20 * 1024).intValue();

	public ShutdownLog(String pattern) throws IOException {
		super(pattern, FILE_SIZE, FILE_COUNT, true);
	}

	public ShutdownLog() throws IOException {
		this("shutdown.log");
	}

	/**
	 * Each message gets the current date, a space and the platform line separator, is written as
	 * default-charset bytes, and then the handler is closed. Every Throwable is swallowed, so
	 * write never throws.
	 */
	public void write(String message) {
		try {
			StringBuffer s = new StringBuffer(new Date(System.currentTimeMillis()).toString());
			s.append(" ");
			s.append(message);
			s.append(System.getProperty("line.separator", "\n"));
			super.write(s.toString().getBytes());
			close();
		} catch (Throwable e) {
			// ignore
		}
	}

	/**
	 * With the default limits the text ends in ": fileSize=20480, fileCount=3] ", including the
	 * trailing space.
	 */
	public String toString() {
		StringBuffer s = new StringBuffer("[ShutdownLog ");
		s.append(getPattern());
		s.append(": fileSize=");
		s.append(FILE_SIZE);
		s.append(", fileCount=");
		s.append(FILE_COUNT);
		s.append("] ");
		return s.toString();
	}

}
