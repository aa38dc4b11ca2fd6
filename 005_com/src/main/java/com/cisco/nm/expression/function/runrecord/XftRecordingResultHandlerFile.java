package com.cisco.nm.expression.function.runrecord;

import com.cisco.nm.util.config.RuntimeSettings;
import com.cisco.nm.util.unit.xft.XftFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.log4j.Logger;

/**
 * Default implementation of {@link XftRecordingResultHandler} that saves recorded XFT to the file system.
 * The XFT is saved below the directory specified by {@link XftRecordingSpecification#getXftSaveDirectory()} if any,
 * otherwise below the configured save directory, in a subdirectory named using the package id and function name.
 * The XFT is named "recordedTest.xft" unless that name has already been used in that directory, in which case an
 * incrementing integer is added to the file name until a unique name is found.
 *
 */
public class XftRecordingResultHandlerFile implements XftRecordingResultHandler
{
	private static final Logger logger = Logger.getLogger("XDE.function");
	/**
	 * Save XftFile according to settings in the specification.
	 */
	public void handleXftRecordingResult(XftRecordingSpecification xftRecordingSpecification, XftFile xftFile)
	{
		// Get the save directory
		String xftSaveDirectoryRoot = xftRecordingSpecification.getXftSaveDirectory();
		// Only null falls back to the bean setting; a spec value is used exactly as it is given.
		if (xftSaveDirectoryRoot == null) {
			// The specification did not specify a directory, use the value from the Mgmt bean
			String defaultSaveDirectory = XftRecordingMgmt.instance().getXftRecordingSaveDirectory();
			xftSaveDirectoryRoot = RuntimeSettings.getConfigPath(defaultSaveDirectory);
		}
		File saveDirectoryRoot = new File(xftSaveDirectoryRoot);
		if (saveDirectoryRoot.exists()) {
			// Layout is root/packageId/functionName, e.g. recordedXfts/pkg1/myFunc.
			File saveDirectory = new File(xftSaveDirectoryRoot + File.separatorChar + xftFile.getPackageId() + File.separatorChar + xftFile.getFunctionName());
			if (!saveDirectory.exists()) {
				// The result of mkdirs is not relied on; the exists check below decides whether
				// saving goes ahead.
				saveDirectory.mkdirs(); // Create the subdirectory(s)
			}
			if (saveDirectory.exists()) {
				// Subdirectory must be available in order to save the XFT
				int i = 0;
				File saveFile;
				// First free name wins: recordedTest.xft, then recordedTest1.xft,
				// recordedTest2.xft, and so on. Two concurrent saves could both pick the same free
				// name.
				do {
					String identifier = i == 0 ? "" : Integer.toString(i);
					saveFile = new File(saveDirectory.getPath() + File.separatorChar + "recordedTest" + identifier + "." + "xft");
					i++;
				} while (saveFile.exists());
				saveXftFile(saveFile, xftFile);
			} else {
				logger.warn("Unable to create save directory for xft file: " + saveDirectory.getPath());
			}
		} else {
			logger.warn("Root save directory for saved XFT files does not exist. Check "+XftRecordingMgmt.XftRecordingSaveDirectory +" property");
		}
	}

	/**
	 * Save the XFT file to the provided File.
	 * @param saveFile The File to save.
	 * @param xftFile The {@link XftFile} to save.
	 */
	protected void saveXftFile(File saveFile, XftFile xftFile)
	{
		// try-with-resources closes the stream even when save fails. Errors are logged, not thrown
		// to the caller.
		try (OutputStream os = new FileOutputStream(saveFile)) {
			xftFile.save(os);
		} catch (IOException ioe) {
			logger.error("Unable to save xft file: " + saveFile.getPath(), ioe);
		}
	}
}
