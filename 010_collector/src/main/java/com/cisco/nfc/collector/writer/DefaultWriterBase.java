/*
 * Reads a writer's XML settings (output base directory, compression, date and GMT-offset naming, a
 * disk-usage limit and a list of external post-processor programs) into final fields. The two
 * naming flags fall back to the global configuration when their elements are absent. The protected
 * helpers build an aggregation job's output path, build a two-line text header describing the job,
 * and run each configured program on a finished file. FilenameDateAndTime formats one instant so
 * the date directory and the file-name suffixes agree.
 */
package com.cisco.nfc.collector.writer;

import com.cisco.nfc.collector.Aggregator;
import com.cisco.nfc.collector.OutputProcessor;
import com.cisco.nfc.collector.SequenceInfo;
import com.cisco.nfc.collector.aggbuf.AggBuffer;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.logging.NFCLogger;
import com.cisco.nfc.collector.util.SubProcess;
import com.cisco.nfc.util.XMLUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public abstract class DefaultWriterBase {
	/**
	 * Ends the first header line built by asciiHeaderFor.
	 */
	protected static final String lineSeparator_ = System.getProperty("line.separator");
	
	public static final String BINARY_FILE_SUFFIX = ".bin";
	public static final String GZIP_FILE_SUFFIX = ".gz";
	public static final String PARTIAL_FILE_SUFFIX = ".partial";
	
	protected final String fieldSeparator_;
	protected final String outputDirBase_;
	protected final boolean isOutputCompressed_;
	/**
	 * Zero when the max-disk-usage-megabytes element is absent.
	 */
	protected final int maxUsageInMegabytes_;
	protected final boolean isDateInOutputFileName_;
	protected final boolean isGMTOffsetInOutputFileName_;
	
	protected final OutputPostprocessor[] outputPostprocessors_;
	
	private final NFCLogger logger_ = (NFCLogger)NFCLogger.getLogger(getClass());
	private final boolean isDebugEnabled_ = logger_.isDebugEnabled();
	
	/**
	 * One configured external program; ignoreExitStatus is true only when the ignore-exit-status
	 * attribute is exactly "true", and the node text is the program path, which must already exist
	 * when the configuration is read.
	 */
	protected static class OutputPostprocessor {
		public final File program;
		public final boolean ignoreExitStatus;

		public OutputPostprocessor(Node xmlNode, Configuration config) throws ConfigurationException {
			ignoreExitStatus = xmlNode.getAttributes()
								.getNamedItem("ignore-exit-status")
								.getNodeValue()
								.equals("true");
			program = new File(XMLUtil.getNodeText(xmlNode));
			if (! program.exists())
					throw new ConfigurationException("file not found: " + program);
		}
	}
	
	/**
	 * configXML must be an Element, since it is cast to one for every child lookup below.
	 */
	public DefaultWriterBase(Node configXML, Configuration config)
			throws ConfigurationException {
		fieldSeparator_ = config.getGlobalConfig().outputFieldDelimiter();
		outputDirBase_ = XMLUtil.getAttributeText(configXML, "output-base-dir");
		if (outputDirBase_ == null  ||  outputDirBase_.length() == 0)
			throw new ConfigurationException("output-base-dir was empty or not specified");
		File d = new File(outputDirBase_);
		// The result of mkdirs is not checked; if creation fails, the isDirectory test below
		// raises the ConfigurationException.
		if (! d.exists())  d.mkdirs();
		if (! d.isDirectory())
			throw new ConfigurationException("output-base-dir isn't a directory: " + outputDirBase_);
		if (! d.canWrite())
			throw new ConfigurationException("output-base-dir write access not allowed: " + outputDirBase_);
		
		// getElementsByTagName searches the whole subtree, so the first matching element at any
		// depth wins, and any text other than exactly "true" (for example "TRUE" or " true") means
		// false.
		NodeList childList = ((Element)configXML).getElementsByTagName("use-compression");
		if (childList != null  &&  childList.getLength() > 0) {
			isOutputCompressed_ = XMLUtil.getNodeText(childList.item(0)).equals("true");
		} else {
			isOutputCompressed_ = false;
		}

		childList = ((Element)configXML).getElementsByTagName("filename-includes-date");
		if (childList != null  &&  childList.getLength() > 0) {
			isDateInOutputFileName_ = XMLUtil.getNodeText(childList.item(0)).equals("true");
		} else {
			isDateInOutputFileName_ = config.getGlobalConfig().filenameIncludesDate();
		}

		childList = ((Element)configXML).getElementsByTagName("filename-includes-gmt-offset");
		if (childList != null  &&  childList.getLength() > 0) {
			isGMTOffsetInOutputFileName_ = XMLUtil.getNodeText(childList.item(0)).equals("true");
		} else {
			isGMTOffsetInOutputFileName_ = config.getGlobalConfig().filenameIncludesGMTOffset();
		}

		childList = ((Element)configXML).getElementsByTagName("max-disk-usage-megabytes");
		if (childList != null  &&  childList.getLength() > 0) {
			try {
				// Non-numeric text such as "10MB" becomes a ConfigurationException rather than a
				// NumberFormatException.
				maxUsageInMegabytes_ = Integer.parseInt(XMLUtil.getNodeText(childList.item(0)));
			} catch (NumberFormatException e) {
				throw new ConfigurationException("invalid max-disk-usage-megabytes: " + e);
			}
		} else {
			maxUsageInMegabytes_ = 0;
		}
		
		childList = ((Element)configXML).getElementsByTagName("output-postprocessors");
		// Exactly one output-postprocessors element is needed; with none or with several, no
		// post-processing is configured.
		if (childList == null  ||  childList.getLength() != 1) {
			outputPostprocessors_ = new OutputPostprocessor[0];
		} else {
			NodeList childList2 = XMLUtil.shallowGetElementsByTagName(((Element)childList.item(0)),
															   "output-postprocessor");
			outputPostprocessors_ = new OutputPostprocessor[childList2.getLength()];
			for (int i = 0;  i < childList2.getLength();  i++)
				outputPostprocessors_[i] = new OutputPostprocessor(childList2.item(i), config);
		}		
	}

	protected File outputFileFor(OutputProcessor.OutputJob job, String srcName, boolean isBinary) {
		// Both the date directory and the time suffix come from the aggregator's end time, not its
		// start time.
		FilenameDateAndTime datetime = new FilenameDateAndTime(job.aggregator.getEndTime());
		StringBuffer rawDirectory = new StringBuffer();
		rawDirectory.append(job.aggregator.getName());
		rawDirectory.append("/");
		rawDirectory.append(dateSubdirName(datetime));
		rawDirectory.append("/");
		rawDirectory.append(srcName);
		rawDirectory.append("/");
		rawDirectory.append(job.aggregator.getAggregationScheme().getId());
		File dir = new File(outputDirBase_, rawDirectory.toString());
		StringBuffer fileSuffix = new StringBuffer();
		fileSuffix.append(srcName);
		if (isDateInOutputFileName_)
			fileSuffix.append(isGMTOffsetInOutputFileName_ ?
					dateTimeGMTOffsetFileSuffix(datetime) :
					dateTimeFileSuffix(datetime));
		else
			fileSuffix.append(isGMTOffsetInOutputFileName_ ?
					timeGMTOffsetOnlyFileSuffix(datetime) :
					timeOnlyFileSuffix(datetime));

		if (isBinary)
			fileSuffix.append(BINARY_FILE_SUFFIX);
		// The partial suffix carries the end time in raw milliseconds rather than the HHmm form.
		if (job.isPartial)
			fileSuffix.append(partialFileSuffixWithTimestamp(job.aggregator.getEndTime()));

		if (isOutputCompressed_)
			fileSuffix.append(GZIP_FILE_SUFFIX);
		
		return new File(dir, fileSuffix.toString());
	}

	/**
	 * Line one holds space-labelled fields joined by the configured field delimiter, and line two
	 * names the key columns then the value columns; no line separator follows line two.
	 */
	protected String asciiHeaderFor(OutputProcessor.OutputJob job, String srcName, AggBuffer buf) {
		Aggregator agg = job.aggregator;
		StringBuffer result = new StringBuffer();
		result.append("SOURCE ");
		result.append(srcName);
		result.append(fieldSeparator_);
		result.append("FORMAT 2");
		result.append(fieldSeparator_);
		result.append("AGGREGATION ");
		result.append(agg.getAggregationScheme().getId());
		result.append(fieldSeparator_);
		result.append("PERIOD ");
		// A partial job writes the word PARTIAL instead of the period length in minutes.
		if (job.isPartial) {
			result.append("PARTIAL");
		} else {
			result.append(agg.getPeriodInMinutes());
		}
		result.append(fieldSeparator_);
		result.append("STARTTIME ");
		// Millisecond times become whole seconds; 90500 ms is written as 90.
		result.append(agg.getStartTime() / 1000L);
		result.append(fieldSeparator_);
		result.append("ENDTIME ");
		result.append(agg.getEndTime() / 1000L);
		result.append(fieldSeparator_);
		result.append("FLOWS ");
		result.append(buf.getFlowCount());
		result.append(fieldSeparator_);
		result.append("MISSED ");
		// The missed count covers this source only, using the sequence info saved at the start and
		// end of the aggregation.
		result.append(SequenceInfo.getMissed(srcName,
				agg.getStartingSequenceInfo(), agg.getEndingSequenceInfo()));
		result.append(fieldSeparator_);
		result.append("RECORDS ");
		result.append(buf.size());
	
		// sampling details, if saved for this source
		if (agg.isSamplingInfoSaved()) {
			Aggregator.SamplingInfo si = agg.getSamplingInfo(srcName);
			if (si != null) {
				result.append(fieldSeparator_);
				result.append("SAMPLEMODE ");
				result.append(si.samplingMode);
				result.append(fieldSeparator_);
				result.append("SAMPLEINTERVAL ");
				result.append(si.samplingInterval);
			}
		}

		result.append(lineSeparator_);
		result.append("AGGREGATION_DEFINITION ");
		// Key names are joined by separators, and each value name is preceded by one; with no key
		// builders the line has a separator straight after the label.
		for (int i = 0;  i < agg.getKeyBuilders().length;  i++) {
			if (i > 0)  result.append(fieldSeparator_);
			result.append(agg.getKeyBuilders()[i].getName());
		}
		for (int i = 0;  i < agg.getValueBuilders().length;  i++) {
			result.append(fieldSeparator_);
			result.append(agg.getValueBuilders()[i].getName());
		}
		return result.toString();
	}


	/** Returns false IFF the postprocessing didn't run correctly (or a fatal error occurred)
	 */
	protected boolean runPostProcessingIfConfigured(OutputProcessor.OutputJob job, File outputFile) {
		// Programs run one at a time in configuration order, each given the file's absolute path
		// as its only argument; the first failure stops the loop, and with no programs the method
		// returns true.
		for (int i = 0;  i < outputPostprocessors_.length;  i++) {
			OutputPostprocessor p = outputPostprocessors_[i];
			String command = p.program.getAbsolutePath() + " " + outputFile.getAbsolutePath();
			String pname = "output-postprocessor["
				+ p.program.getName() + "," + job.aggregator.getName() + "]";
			
			if (isDebugEnabled_)
				logger_.debug("defaultwriterbase.postprocessor.starting", new Object[] { pname, command });
	
			SubProcess postprocessor = null;
			try {
				postprocessor = SubProcess.start(command, pname);
				int status = 0;
				try {
					status = postprocessor.waitFor();
					// Nulling the reference marks the process as finished, so the finally block
					// does not destroy it.
					postprocessor = null;
				} catch (InterruptedException e) {
					// Restores the interrupt flag for the caller; the finally block then destroys
					// the process that was still being waited on.
					Thread.currentThread().interrupt();
					return false;
				}
				// An interrupted wait returns above, so only a completed run reaches the status check.
				if (status == 0) {
					if (isDebugEnabled_)
						logger_.debug("defaultwriterbase.postprocessor.completed", pname);
				} else {
					logger_.warn("defaultwriterbase.postprocessor.nonzeroexitstatus", new Object[] {pname, "" + status});
					// A nonzero exit is always logged as a warning but stops the loop only when
					// this program does not ignore its exit status.
					if (! p.ignoreExitStatus)
						return false;
				}
			} catch (IOException e) {
					// A program that cannot be started fails the run even when ignoreExitStatus is
					// set.
					logger_.warn("defaultwriterbase.postprocessor.cantstart", pname, e);
					return false;
			} finally {
				if (postprocessor != null) {
						// only reached if the process wasn't waited for to completion
						postprocessor.destroy();
				}
			}
		}
		return true;
	}
	
	/**
	 * The directory name is the same yyyy_MM_dd string that appears in file names.
	 */
	public static String dateSubdirName(FilenameDateAndTime datetime) {
		return datetime.dateStr;
	}
	
	/**
	 * Gives "_" + date + "." + time, such as "_YYYY_MM_DD.HHmm".
	 */
	public static String dateTimeFileSuffix(FilenameDateAndTime datetime) {
		StringBuffer s = new StringBuffer();
		s.append("_");
		s.append(datetime.dateStr);
		s.append(".");
		s.append(datetime.timeStr.toString());
		return s.toString();
	}
	
	/**
	 * Appends the "Z" offset, such as "-0500", to the date-and-time suffix.
	 */
	public static String dateTimeGMTOffsetFileSuffix(FilenameDateAndTime datetime) {
		StringBuffer s = new StringBuffer(dateTimeFileSuffix(datetime));
		s.append(datetime.gmtOffsetStr);
		return s.toString();
	}
	
	/**
	 * Gives "." + time, with no date.
	 */
	public static String timeOnlyFileSuffix(FilenameDateAndTime datetime) {
		StringBuffer s = new StringBuffer();
		s.append(".");
		s.append(datetime.timeStr.toString());
		return s.toString();
	}

	public static String timeGMTOffsetOnlyFileSuffix(FilenameDateAndTime datetime) {
		StringBuffer s = new StringBuffer(timeOnlyFileSuffix(datetime));
		s.append(datetime.gmtOffsetStr);
		return s.toString();
	}

	/**
	 * An end time of 5000 ms gives ".partial-5000".
	 */
	public static String partialFileSuffixWithTimestamp(long endMillis) {
		StringBuffer s = new StringBuffer(PARTIAL_FILE_SUFFIX);
		s.append("-");
		s.append(endMillis);
		return s.toString();
	}
	
	/**
	 * The formatters use the JVM default time zone, so the offset string reflects that zone at the
	 * given instant, daylight saving included.
	 */
	public static class FilenameDateAndTime {
		private static final SimpleDateFormat dateFormat_ = new SimpleDateFormat("yyyy_MM_dd");
		private static final SimpleDateFormat timeFormat_ = new SimpleDateFormat("HHmm");
		private static final SimpleDateFormat gmtOffsetFormat_ = new SimpleDateFormat("Z");
		public final String dateStr;
		public final String timeStr;
		public final String gmtOffsetStr;
		
		/**
		 * All three strings are formatted from one Date, so they describe the same instant.
		 */
		public FilenameDateAndTime(long time) {
			// assert: all formatters are in same timezone - just use (say) dateFormat_, not all three
			Date t = new Date(time);
			dateStr = dateFormat_.format(t);
			timeStr = timeFormat_.format(t);
			gmtOffsetStr = gmtOffsetFormat_.format(t);
		}
	}
}
