package com.cisco.nm.expression.function.runrecord;

import com.cisco.nm.resource.filesystem.FileDirectoryPoller;
import com.cisco.nm.resource.filesystem.FileDirectoryPollerListener;
import com.cisco.nm.util.collections.MultiMap;
import com.cisco.nm.util.config.MgmtBeanNotification;
import com.cisco.nm.util.config.MgmtBeanNotificationListener;
import com.cisco.nm.util.config.RuntimeSettings;
import com.cisco.nm.util.unit.xft.XftFile;

import java.io.File;
import java.io.FileFilter;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * XftRecordingController controls the recording of XFTs based on the configured XFT recording specification(s).
 * <p>
 * Each specification has a category. A caller invokes {@link #getXftRecorder(String, String, String, String)} with
 * the item location path and category to determine if a recording spec should be applied. If an XFT should be recorded,
 * the call returns an {@link XftRecordingRunData} holding a configured {@link XftRecorder}, otherwise null. When the
 * run is done, {@link #saveXft(XftRecordingRunData)} hands the recorded XFT to the configured
 * {@link XftRecordingResultHandler}.
 * <p>
 * The loading of recording specifications is controlled by the
 * {@link com.cisco.nm.util.config.MgmtBean MgmtBean} <code>com.cisco.nm.expression.function.runrecord.XftRecordingMgmt</code>.
 * <p>
 * <ul>
 * <li><b>XftRecordingEnabled</b> : Boolean to disable automatic Xft Recording. When false, specifications in the recording
 * specification directory are ignored and nothing is recorded.
 * <li><b>XftRecordingSpecDirectory</b> : Recording specifications (files ending in ".spec") are located in this directory.
 * This directory is relative to the runtime configuration directory. (Default is "xftRecordingSpecs")
 * <li><b>XftRecordingSaveDirectory</b> : Recorded XFTs are saved in this directory. How and where the XFTs are saved
 * depends on the implementation of the {@link com.cisco.nm.expression.function.runrecord.XftRecordingResultHandler
 * XftRecordingResultHandler} class specified by the XftRecordingResultHandlerClass property and the settings, if any,
 * in the XFT Recording Specification. The default {@link XftRecordingResultHandler} saves the result to this directory,
 * subdirectories are determined by XFT's package id and function name. (Default is "recordedXfts")
 * <li><b>XftRecordingResultHandlerClass</b> : Specify the XftRecordingResultHandler class to use for handling recorded XFT
 * data. The default is {@link com.cisco.nm.expression.function.runrecord.XftRecordingResultHandlerFile
 * com.cisco.nm.expression.function.runrecord.XftRecordingResultHandlerFile}
 * </ul>
 * <p>
 * A specification of the given category that matches the item location path is used. If none is found, a matching
 * specification of the default category <code>"XFT_RECORDER_DEFAULT_CATEGORY"</code> is applied if it exists.
 * <p>
 * Specifications are reloaded whenever a specification file is added to or removed from the specification directory.
 */
public class XftRecordingController implements FileDirectoryPollerListener
{
	/**
	 * Category key a caller can use; the lookup in getXftRecorder uses the literal
	 * "XFT_RECORDER_DEFAULT_CATEGORY" for the fallback, not this constant.
	 */
	public static final String XFT_RECORDER_CATEGORY = "XFT_RECORDER_CATEGORY";
	private static final Logger logger = Logger.getLogger("XDE.function");
	private FileDirectoryPoller xftRecorderSpecDirectoryPoller;
	private MultiMap<String, XftRecordingSpecification> recordingSpecifications;
	private XftRecordingJMXListener jmxListener = new XftRecordingJMXListener();
	/**
	 * Only regular files whose name ends in ".spec", in any letter case, are loaded; directories
	 * named "x.spec" are skipped.
	 */
	private FileFilter specFileFilter = new FileFilter() {
		public boolean accept(File file)
		{
			return (file.isFile() && file.getName().toLowerCase().endsWith(".spec"));
		}
	};

	/**
	 * Create an XftRecordingController.
	 */
	public XftRecordingController()
	{
		// Nothing to do other than register for notifications from the XftRecordingMgmt bean.
		XftRecordingMgmt.instance().addNotificationListener(jmxListener);
	}

	/**
	 * Clears the specifications so that a later getSpecifications call reloads them and starts a
	 * new poller. It takes the same class-wide lock as loading, so it cannot interleave with a
	 * lazy load.
	 */
	public void dispose()
	{
		synchronized (XftRecordingController.class) {
			recordingSpecifications = null;
			disposePoller();
			XftRecordingMgmt.instance().removeNotificationListener(jmxListener);
		}
	}

	/**
	 * Double-checked lazy load under the class lock. The result may still be null when recording
	 * is disabled or the spec directory is missing, and in that case every call retries the load.
	 */
	protected MultiMap<String, XftRecordingSpecification> getSpecifications()
	{
		if (recordingSpecifications == null) {
			synchronized (XftRecordingController.class) {
				if (recordingSpecifications == null) {
					loadAllXftRecordingSpecifications();
				}
			}
		}
		return recordingSpecifications;
	}

	/**
	 * Get the recording data for an {@link XftRecorder}.
	 * Given the itemLocationPath and category, a matching recording specification is looked up.
	 * If recording is disabled or no matching specification exists, null will be returned.
	 * @param itemLocationPath The full XDE location path of the item being tested
	 * @param category
	 * @param packageId
	 * @param functionName
	 * @return
	 */
	public XftRecordingRunData getXftRecorder(String itemLocationPath, String category, String packageId, String functionName)
	{
		// Checked on every call, so disabling recording takes effect at once, even before the
		// notification-driven reload has run.
		if (!XftRecordingMgmt.instance().getXftRecordingEnabled()) {
			return null;
		}
		MultiMap<String, XftRecordingSpecification> specificationMap = getSpecifications();
		if (specificationMap != null && specificationMap.size() != 0) {
			XftRecordingSpecification specification = null;
			// Check if there are any matching specification related to this category
			if (category != null) {
				// Only the first spec in the category's list that matches is used, so when several
				// specs match, list order decides which one applies.
				List<XftRecordingSpecification> specifications = specificationMap.get(category);
				specification = getMatchingXftSpecification(itemLocationPath, specifications);
			}
			// Also reached when category is null, so a run with no category can still match a
			// default-category spec.
			if (specification == null) {
				// If no specification is found, look for a specification with the default category
				List<XftRecordingSpecification> defaultSpecifications = specificationMap.get("XFT_RECORDER_DEFAULT_CATEGORY");
				specification = getMatchingXftSpecification(itemLocationPath, defaultSpecifications);
			}
			if (specification == null) {
				return null;
			}
			// We have a specification to apply for this run
			XftRecorderConfiguration recorderConfiguration = new XftRecorderConfiguration();
			String mainFunctionPackageId = specification.getXftRecorderConfiguration().getMainFunctionPackageId();
			if (mainFunctionPackageId == null || mainFunctionPackageId.isEmpty()) {
				mainFunctionPackageId = packageId;
			}
			recorderConfiguration.setMainFunctionPackageId(mainFunctionPackageId);
			String mainFunctionName = specification.getXftRecorderConfiguration().getMainFunctionName();
			if (mainFunctionName == null || mainFunctionName.isEmpty()) {
				// Dashes become underscores, e.g. "get-if-stats" gives "get_if_stats". A null
				// functionName would throw here, but only when the spec leaves the name blank.
				mainFunctionName = functionName.replace('-','_');
			}
			recorderConfiguration.setMainFunctionName(mainFunctionName);
			recorderConfiguration.setRecordObservationDocument(specification.getXftRecorderConfiguration().getRecordObservationDocument());
			XftRecorderImpl xftRecorder = new XftRecorderImpl(specification.getCannedDataSpecification(), specification.getXftOptions(), recorderConfiguration);
			return new XftRecordingRunData(xftRecorder, specification);
		}
		return null;
	}

	/**
	 * Return a matching XFT Recorder specification.
	 * Null will be returned if there's no match found
	 * @param itemLocationPath
	 * @param specifications
	 * @return
	 */
	private XftRecordingSpecification getMatchingXftSpecification(String itemLocationPath, Collection<XftRecordingSpecification> specifications)
	{
		// Null and empty lists are treated the same way: no match.
		if (specifications != null && !specifications.isEmpty()) {
			XftRecordingSpecification specification = null;
			for (XftRecordingSpecification spec : specifications) {
				if (spec.matches(itemLocationPath)) {
					specification = spec;
					break;
				}
			}
			return specification;
		} else {
			return null;
		}
	}

	/**
	 * Save the recorded xft
	 * @param xftRecordingRunData
	 */
	public void saveXft(XftRecordingRunData xftRecordingRunData)
	{
		// When recording was disabled after the run started, the recording is dropped without
		// being saved.
		if (!XftRecordingMgmt.instance().getXftRecordingEnabled()) {
			return;
		}
		
		XftRecorder xftRecorder = xftRecordingRunData.getXftRecorder();
		// Get the XFT file being recorded and pass it to the result handler
		XftFile xftFile = ((XftRecorderImpl) xftRecorder).getXftFile();
		try {
			XftRecordingResultHandlerFactory.getXftRecordingResultHandler().handleXftRecordingResult(xftRecordingRunData.getRecordingSpecification(), xftFile);
		} catch (XftRecordingException e) {
			// Handler failures are logged and not rethrown, so a failed save never fails the run
			// itself.
			logger.error("Unable to save the recorded XFT. "+ e.getMessage(), e);
		}
	}

	private void initPoller()
	{
		// No poller is created while recording is disabled. As a result,
		// loadAllXftRecordingSpecifications then yields null specifications.
		if ((XftRecordingMgmt.instance().getXftRecordingEnabled()) && xftRecorderSpecDirectoryPoller == null) {
			// Synchronize for lazy initialization of the directory poller
			synchronized (XftRecordingController.class) {
				if ((XftRecordingMgmt.instance().getXftRecordingEnabled()) && xftRecorderSpecDirectoryPoller == null) {
					File xftSpecDirectory = getXftRecorderSpecDirectory();
					if (xftSpecDirectory != null) {
						xftRecorderSpecDirectoryPoller = new FileDirectoryPoller(this, xftSpecDirectory);
					}
				}
			}
		}
	}

	/**
	 * Get the directory where XFT recording specifications are stored. Note the directory is relative to the runtime configuration directory
	 * @return The File object, or null if the directory does not exist.
	 */
	private File getXftRecorderSpecDirectory()
	{
		String specDirectory = XftRecordingMgmt.instance().getXftRecordingSpecDirectory();
		String fullPath = RuntimeSettings.getConfigPath(specDirectory);
		File file = new File(fullPath);
		if (file.exists() && file.isDirectory()) {
			return file;
		} else {
			logger.warn("XFT Recording Specification directory " + fullPath + " does not exist. " +
			                            "Unable to load XFT Recording Specifications");
			return null;
		}
	}
	
	/**
	 * Callers include poller callbacks and the notification listener, which call this without
	 * holding the class lock, so the class lock is taken here.
	 */
	private void loadAllXftRecordingSpecifications()
	{
		synchronized (XftRecordingController.class) {
		MultiMap<String, XftRecordingSpecification> newSpecifications = null;
		initPoller();
		// Get all files in the spec directory and load them
		if (xftRecorderSpecDirectoryPoller != null) {
			logger.debug("Loading Xft Recording Specification files from directory: " + xftRecorderSpecDirectoryPoller.getFile().getPath());
			// The poller's directory is listed again on every reload. A listFiles result of null,
			// for example when the directory was removed after the poller started, loads no files.
			File[] specificationFiles = xftRecorderSpecDirectoryPoller.getFile().listFiles(specFileFilter);
			newSpecifications = new MultiMap<String, XftRecordingSpecification>();
			if (specificationFiles != null) {
				for (File file : specificationFiles) {
					loadXftRecordingSpecificationFromFile(file, newSpecifications);
				}
			}
		}
		// Only assign the new set of specifications once they have all been parsed
		recordingSpecifications = newSpecifications;
		}
	}

	private void loadXftRecordingSpecificationFromFile(File xftRecordingSpecification, MultiMap<String, XftRecordingSpecification> specifications)
	{
		XftRecordingSpecification specification = new XftRecordingSpecification();
		try {
			logger.debug("Loading Xft Recording Specification: " + xftRecordingSpecification.getPath());
			specification.fromFile(xftRecordingSpecification);
			// Specs are grouped by their own category. A file that fails to parse is logged and
			// skipped, and the other files still load.
			specifications.add(specification.getCategory(), specification);
		} catch (Exception e) {
			logger.error("Unable to parse Xft Recording Specification: " + xftRecordingSpecification.getPath(), e);
		}
	}

	/**
	 * Callback for when a file is added to the directory. Reloads all specifications if it is a specification file.
	 */
	public void fileAdded(FileDirectoryPoller poller, File file)
	{
		// Other files landing in the directory do not trigger a reload.
		if (specFileFilter.accept(file)) {
			loadAllXftRecordingSpecifications();
		}
	}

	/**
	 * Callback for when a file is removed from the directory. Reloads all specifications.
	 */
	public void fileRemoved(FileDirectoryPoller poller, File file)
	{
		// Reloads for any removal, because the removed file can no longer be checked against the
		// filter.
		loadAllXftRecordingSpecifications();
	}

	/**
	 * Double-checked under the same class lock as initPoller, so a poller is never stopped while
	 * another thread is creating one.
	 */
	private void disposePoller()
	{
		if (xftRecorderSpecDirectoryPoller != null) {
			// Synchronize with the lazy initialization of the directory poller
			synchronized (XftRecordingController.class) {
				if (xftRecorderSpecDirectoryPoller != null) {
					xftRecorderSpecDirectoryPoller.stop();
					xftRecorderSpecDirectoryPoller = null;
				}
			}
		}
	}

	
	private class XftRecordingJMXListener implements MgmtBeanNotificationListener
	{
		public void handleNotification(MgmtBeanNotification attrNotification)
		{
			String attrName = attrNotification.getAttributeName();
			boolean reloadSpecs = false;
			// The old poller watches the previous directory, so it is stopped before reloading
			// from the new path.
			if (attrName.equals(XftRecordingMgmt.XftRecordingSpecDirectory)) {
				logger.debug("Unloading Xft Recording Specifications from directory: " + attrNotification.getOldValue());
				reloadSpecs = true;
			} else if (attrName.equals(XftRecordingMgmt.XftRecordingEnabled)) {
				// Unboxing assumes the notification carries a Boolean. setXftRecordingEnabled
				// always sends one.
				boolean enableXftRecording = (Boolean) attrNotification.getNewValue();
				logger.debug("Automatic Xft recording " + (enableXftRecording ? "Enabled" : "Disabled"));
				reloadSpecs = true;
			}
			if (reloadSpecs) {
				// When recording is disabled, the reload creates no poller and leaves the
				// specifications null, which turns off matching.
				disposePoller();
				loadAllXftRecordingSpecifications();
			}
		}
	}

	/**
	 * Pairs the recorder with the spec that chose it; saveXft needs both to pass to the result
	 * handler.
	 */
	public class XftRecordingRunData
	{
		private XftRecordingSpecification xftRecordingSpecification;
		private XftRecorder xftRecorder;

		public XftRecordingRunData(XftRecorder xftRecorder, XftRecordingSpecification recordingSpec)
		{
			this.xftRecorder = xftRecorder;
			this.xftRecordingSpecification = recordingSpec;
		}

		public XftRecordingSpecification getRecordingSpecification()
		{
			return xftRecordingSpecification;
		}

		public XftRecorder getXftRecorder()
		{
			return xftRecorder;
		}
	}
}
