package com.cisco.nfc.collector.writer;

import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.logging.NFCLogger;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.regex.Pattern;

/** Base class for maintaining an append-only file containing the names of
 *  aggregation output files that are finished and ready for export.
 *  Knows how to get the filename and date (from the base dir) of the output file,
 *  the name of the filesready file, how to append to that file, and the initial header line.
 */
public class FilesReadyFileBase {
	private final String fileNameBase_;
	private final String header_;
	private final int datePositionFromEndOfPath_;

	private final NFCLogger logger_ = (NFCLogger)NFCLogger.getLogger(getClass());
	private final boolean isDebugEnabled_ = logger_.isDebugEnabled();

	protected FilesReadyFileBase(String fileNameBase, String initialHeaderLine,
									int datePositionFromEndOfPath) {
		fileNameBase_ = fileNameBase;
		header_ = initialHeaderLine;
		datePositionFromEndOfPath_ = datePositionFromEndOfPath;
	}
	
	/** Opens the filesready file, and appends a line containing the output file's
	 *  full name.  If the filesready file is created, appends the
	 *  header line first.  Closes the filesready file after each write.
	 *  The filesready file is named <filesreadyfile-base-name>.YYYY_MM_DD.
	 *  
	 * 	@return the canonical path of the successfully-written file, or null on failure
	 */
	public synchronized String append(File outputFile) {
		// Any IOException is logged and reported as null; an invalid date in the path throws
		// IllegalArgumentException to the caller instead.
		String result = null;
		if (isDebugEnabled_)
			logger_.debug("filesreadyfilebase.append", outputFile);
		String filesReadyFilePath = filesReadyFileFor(outputFile);
		BufferedWriter w = null;
		try {
			File f = new File(filesReadyFilePath);
			// The existence check and the open run under this object's lock, so only one caller
			// creating the same day's file writes the header.
			boolean isNew = ! f.exists();

			if (! isNew) {
				// file already exists, so its directory does too
			} else {
				File d = f.getParentFile();
				if (! d.isDirectory()) {
					if (! d.mkdirs()) {
						throw new IOException("can't create directory: " + d);
					}
				}
			}
			
			// Opened in append mode so earlier entries are kept; a new file is created on open
			// when absent.
			w = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(f, true)));
			// if f was just created, write the initial header line(s)
			if (isNew  &&  header_ != null) {
					w.write(header_);
					w.newLine();
			}
					
			String canonicalPath = outputFile.getCanonicalPath();
			w.write(canonicalPath);
			w.newLine();
			w.flush();
			w.close();
			w = null;	// allow finally{} to work
			result = canonicalPath;
			if (isDebugEnabled_)
				logger_.debug("filesreadyfilebase.append.returning", new Object[] {filesReadyFilePath, canonicalPath});
		} catch (IOException e) {
			logger_.error("filesreadyfilebase.append.ioexception", new Object[] {filesReadyFilePath, e.toString()}, e);
		} finally {
			if (w != null) {
				try {w.close();}  catch (IOException e) {}
			}
		}
		return result;
	}
	
	/**
	 * One filesready file per day, named by the date taken from the output file's path, not by the
	 * current date.
	 */
	private String filesReadyFileFor(File outputFile) {
		StringBuffer ffn = new StringBuffer();
		ffn.append(Configuration.getInstance().getGlobalConfig().filesReadyFileDir());
		ffn.append("/");
		ffn.append(fileNameBase_);
		ffn.append(".");
		ffn.append(getDateString(outputFile));
		return ffn.toString();
	}
	
	private final Pattern dateInFileNamePattern_ =
		Pattern.compile("(2[0-9][0-9][0-9])_([0-1][0-9])_([0-3][0-9])$");
	private String getDateString(File outputFile) {
		File f = outputFile;
		for (int i = 0;  i < datePositionFromEndOfPath_;  i++) {
			// Too few parent directories leaves f null and is reported as a missing date.
			if ((f = f.getParentFile()) == null)
				break;
		}
		if (f == null)
			throw new IllegalArgumentException("date not found in path: " + outputFile);
		String date = f.getName();
		if (! dateInFileNamePattern_.matcher(date).matches())
			throw new IllegalArgumentException("invalid date in path: " + outputFile);
		return date;
	}
}
