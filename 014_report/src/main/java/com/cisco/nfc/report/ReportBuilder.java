/*
 * Aggregates delimited flow-record result files over a time window and produces an XML report,
 * either grouped by key fields or as a time line for trending reports. Configuration arrives
 * through the constructors, most fully from a "report-config" DOM node. getReportNode or
 * getTotalUniqueRecords first walks the data directory to fill filesToProcess, then aggregate
 * reads each file's XML header and data lines into aggBuf or trendingAggBuf. The first file read
 * fixes the key and value layout, interpreters, value builders and filter for all later files.
 * buildReportNode then turns the buffers into DOM elements, and transformReportNode can pass them
 * through an XSL stylesheet.
 */
package com.cisco.nfc.report;

import com.cisco.nfc.collector.postprocessor.ResultField;
import com.cisco.nfc.collector.postprocessor.ResultFileHeader;
import com.cisco.nfc.report.ReportValueBuilder.ReportValue;
import com.cisco.nfc.report.event.ReportProgressEvent;
import com.cisco.nfc.report.event.ReportProgressListener;
import com.cisco.nfc.util.XMLUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.log4j.BasicConfigurator;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * ReportBuilder takes an array of keyName, valName
 * and aggregates flow records stored in files.  The result XML record
 * looks like the following:
 *
 * <pre>
 * &lt;report id="CPU_Report"&gt;
 *   &lt;start-time&gt;08 Dec 2004 12:00:00&lt;/start-time&gt;
 *   &lt;end-time&gt;08 Dec 2004 13:00:00&lt;/end-time&gt;
 *   &lt;keys&gt;
 *     &lt;key type="string" field="src_ip" id="src_ip"/&gt;
 *     &lt;key type="string" field="src_app" id="src_app"/&gt;
 *     &lt;key type="string" field="dst_ip" id="dst_ip"/&gt;
 *     &lt;key type="string" field="dst_app" id="dst_app"/&gt;
 *   &lt;/keys&gt;
 *   &lt;values&gt;
 *     &lt;value type="long" field="bytes" id="bytes"/&gt;
 *   &lt;/values&gt;
 *
 *   &lt;exporting-device id="*"&gt;
 *     &lt;records&gt;
 *       &lt;all&gt;
 *         &lt;field id="src_ip"&gt;All&lt;/field&gt;
 *         &lt;field id="src_app"&gt;All&lt;/field&gt;
 *         &lt;field id="dst_ip"&gt;All&lt;/field&gt;
 *         &lt;field id="dst_app"&gt;All&lt;/field&gt;
 *         &lt;field id="bytes"&gt;10177165722&lt;/field&gt;
 *       &lt;/all&gt;
 *       &lt;record&gt;
 *         &lt;field id="src_ip"&gt;172.16.20.20&lt;/field&gt;
 *         &lt;field id="src_app"&gt;59226(ephemeral)&lt;/field&gt;
 *         &lt;field id="dst_ip"&gt;172.20.93.254&lt;/field&gt;
 *         &lt;field id="dst_app"&gt;5060(sip)&lt;/field&gt;
 *         &lt;field id="bytes"&gt;2358130913&lt;/field&gt;
 *       &lt;/record&gt;
 *       ...
 *       &lt;record&gt;
 *         &lt;field id="src_ip"&gt;172.16.21.20&lt;/field&gt;
 *         &lt;field id="src_app"&gt;59369(ephemeral)&lt;/field&gt;
 *         &lt;field id="dst_ip"&gt;172.30.208.125&lt;/field&gt;
 *         &lt;field id="dst_app"&gt;16037&lt;/field&gt;
 *         &lt;field id="bytes"&gt;172522358&lt;/field&gt;
 *       &lt;/record&gt;
 *     &lt;/records&gt;
 *   &lt;/exporting-device&gt;
 * &lt;/report&gt;
 * </pre>
 *
 * <p>
 * Trending reports appear as the following format:
 *
 * <pre>
 * &lt;report id="Trending_Report" type="trending"&gt;
 *   &lt;start-time&gt;29 Apr 2005 13:25:33&lt;/start-time&gt;
 *   &lt;end-time&gt;29 Apr 2005 13:33:11&lt;/end-time&gt;
 *   &lt;records value="byte"&gt;
 *     &lt;record time="1114121733"&gt;2566516&lt;/record&gt;
 *     &lt;record time="1114121739"&gt;2514084&lt;/record&gt;
 *     &lt;record time="1114121740"&gt;&lt;/record&gt;
 *     &lt;record time="1114121741"&gt;&lt;/record&gt;
 *   &lt;/records&gt;
 * &lt;/report&gt;
 *  </pre>
 */
public class ReportBuilder {
    /**
     * Configured key field names; their order sets the order of values in each aggregation key
     * list and of key fields in each output record.
     */
    String[] keyNames = null;
    /**
     * Configured value names with any rate suffix removed; the suffix is kept at the same index in
     * valCalculation.
     */
    String[] valNames = null;
    String[] valCalculation = null;  // e.g. "(per minute)"
    /**
     * Key types are copied from the result-file header when the first file is read, then used for
     * metadata and to decide which key texts are XML-encoded.
     */
    String[] keyTypes = null;
    String[] valTypes = null;
    /**
     * One builder per configured value, in valNames order; each record's value list is made by
     * calling createValue on every builder.
     */
    ReportValueBuilder[] valBuilders = null;  // building ReportValue(s)
    /**
     * For each configured key, its position among the key fields of the result-file header, which
     * is also its token position in a data line.
     */
    int[] keyIndices = null;
    /**
     * For each configured value, its position among the header's value fields; the token index is
     * valOffset plus this position, since value columns follow all key columns.
     */
    int[] valIndices = null;

    /**
     * Indexed by header key position, not by configured key position, so lookups go through
     * keyIndices first.
     */
    ReportFieldInterpreter[] keyInterpreters = null;

	/**
	 * Raw filter-value attribute texts in key order; the j-th one is interpreted with the j-th
	 * configured key's interpreter, so filters apply to the leading keys.
	 */
	ArrayList filterKeyValStrings = new ArrayList();

	// exporting device => <key dimension> => <value dimension>
    Map aggBuf = new TreeMap();
    /**
     * When true, every file is aggregated under the device id "*"; otherwise under the header's
     * "source" property.
     */
    boolean combineDeviceOutput = true; // aggregating over devices?
    /**
     * Replaced by the header's "delimiter" property when the first file has one.
     */
    String delimiter = "|";
    String reportId = "SampleReport";
    /**
     * Makes the header-driven setup in aggregate(File) run just once.
     */
    boolean firstFile = true;
    /**
     * Number of key fields in the header, used to skip past the key columns to reach value
     * columns.
     */
    int valOffset;

    /**
     * Caps the records written per device; when no maximum-records element is configured it stays
     * 0, so no record elements are written.
     */
    int numOfRecordsReqd = 0;
    boolean descending = true;
    boolean includeAll = false;
    String orderFieldName = "";
    String orderRequested = "";
    /**
     * Index into each record's value list used for sorting; it stays 0 unless a configured value's
     * full text, suffix included, equals orderFieldName.
     */
    int orderFieldIndex = 0;

    String dataDir = nfcDir("Data");
    String threadId = null;
	String outputPath = nfcDir("Reports");

    Date startTime, endTime;

    String device = "*";    // which device to query
    /**
     * Grows as directories are scanned; each call to identifyFilesToProcessByFilenames appends to
     * it.
     */
    ArrayList filesToProcess = null;
	/**
	 * Interpreted filter values, built from filterKeyValStrings when the first file is read and
	 * compared as a list with each line's leading key values.
	 */
	ArrayList filter = new ArrayList();

	String xslFileName = null;

    /**
     * Format of start-time and end-time in both the configuration and the report output; US locale
     * keeps month abbreviations in English.
     */
    final DateFormat df = new SimpleDateFormat("dd MMM yyyy HH:mm:ss",
                                               Locale.US);
	/**
	 * Matches the date directory names, zero-padded so that string comparison gives date order.
	 */
	final DateFormat dateDf = new SimpleDateFormat("yyyy_MM_dd");
	/**
	 * Produces six-digit times compared as strings with the time stamps in data file names.
	 */
	final DateFormat timeDf = new SimpleDateFormat("HHmmss");

    static final RELogger log = (RELogger)RELogger.getLogger
        ("com.cisco.nfc.report.ReportBuilder");
    /**
     * Cached once per instance so the debug file listing is only built when debug logging is on.
     */
    private final boolean isDebugEnabled_;

    private boolean isTrendingReport = false;
    /**
     * Maps each DataPoint to itself so that a new point with the same end minute can find the
     * stored instance holding the values.
     */
    private TreeMap trendingAggBuf = new TreeMap();
    /**
     * Trending bucket length in minutes; converted to milliseconds for the rate builders.
     */
    private int trendingInterval;

    /**
     * One trending bucket: the minute-truncated start and end of a result file plus the aggregated
     * values for that span; ordering and equality go by end time only.
     */
    private static class DataPoint implements Comparable {
        private final long startTime, endTime;
        private ArrayList vals;

        /**
         * Both times are in seconds; seconds and milliseconds are dropped in the default time
         * zone, so in a zone with a whole-minute offset 1114121733 becomes 1114121700.
         */
        public DataPoint(long startSec, long endSec) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(startSec * 1000);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
            long startTime = cal.getTimeInMillis() / 1000;
            cal.setTimeInMillis(endSec * 1000);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
            long endTime = cal.getTimeInMillis() / 1000;
            // A start later than the end after truncation is clamped to the end, so the point
            // spans zero seconds.
            if (startTime > endTime)
                startTime = endTime; // sanitize it
            this.startTime = startTime;
            this.endTime = endTime;
        }
        /**
         * Sorts by end time, so two files whose end times fall in the same minute land in the same
         * TreeMap entry.
         */
        public int compareTo(Object o) {
            DataPoint obj = (DataPoint)o;
            return (int)(endTime - obj.endTime);
        }
        public boolean equals(Object o) {
            return compareTo(o) == 0;
        }
        public void setVals(ArrayList vals) {
            this.vals = vals;
        }
        public ArrayList getVals() {
            return vals;
        }
        public long getStartTime() {
            return startTime;
        }
        public long getEndTime() {
            return endTime;
        }
    }

    {
        // Instance initializer, run before each constructor body.
        isDebugEnabled_ = log.isDebugEnabled();
    }

	List listeners = new ArrayList();

    /**
     * Programmatic setup; keyTypes, valTypes and the time window are not set here, unlike the Node
     * constructor.
     */
    public ReportBuilder(String[] keyNames, String[] valNames,
						 boolean combineDeviceOutput )
	{
        this.keyNames = keyNames;
        this.valNames = valNames;
        this.combineDeviceOutput = combineDeviceOutput;
		filesToProcess = new ArrayList();
    }

    public ReportBuilder(String[] keyNames, String[] valNames) {
        this(keyNames, valNames, true);
    }

    /**
     * Parses a Document node containing report configuration.  The
     * root node should be named "report-config"; its attribute "include-all",
     * if true, makes an additional result record "All" always be included
     * with the totals for all of the 'values'.  The children of the
     * root node are interpreted as follows:
     * <ul>
     * <li>
     * "aggregator": value of the attribute "id" is stored in threadid
     * </li>
     * <li>
     * "combine-device-output": if true, result records from different exporting
     * devices are treated as from a single exporting device
     * </li>
     * <li>
     * "exporting-device": value of this element, which should be one of configured exporting
     * devices' names, is set to variable 'device'; the special wildcard '*' means
     * all devices are included
     * </li>
     * <li>
     * "thread": the value of the attribute "id" is stored in threadid
     * </li>
     * <li>
     * "data-dir": if specified, points to a different directory, as opposed to the default
     * data directory, where the raw NetFlow data resides.
     * </li>
     * <li>
     * "output-path": if specified, points to a different output directory
     * </li>
     * <li>
     * "keys": keys that a NetFlow record is against
     * </li>
     * <li>
     * "values": values to be aggregated for every NetFlow record
     * </li>
     * <li>
     * "start-time": start time of the report
     * </li>
     * <li>
     * "end-time": end time of the report
     * </li>
     * <li>
     * "maximum-records": maximum number of records returned;
	 * attribute [order] -- "descending" sorts in descending order, anything else ascending;
	 * attribute [field] -- sort value field.
     * </li>
     * <li>
     * "stylesheet": value of this element is treated as path to the stylesheet 
     * which would be used to transform the XML output();
     * </li>
     * </ul>
     * @param root the root node of the document.
     */
    public ReportBuilder(Node root) throws ReportException {
        // Rejects a missing root or one not named "report-config" before any attribute is read.
        if (root == null || !root.getNodeName().equals("report-config"))
            throw new ReportException("Invalid configuration!");
        XMLUtil.purgeEmptyTextNodes(root);
        // DOM getAttribute returns an empty string for an absent attribute, so includeAll and
        // isTrendingReport stay false unless the attribute text is exactly "true" or "trending".
        reportId = ((Element)root).getAttribute("id");
		String includeAllString =
            ((Element)root).getAttribute("include-all");
        if (includeAllString != null)
            includeAll = includeAllString.equals("true");
        isTrendingReport =
            ((Element)root).getAttribute("type").equals("trending");
        log.debug("debug", "isTrendingReport=" + isTrendingReport);
        if (isTrendingReport) {
            // The interval must parse as a positive integer; zero, negatives and non-numbers all
            // become the same ReportException.
            String s = ((Element)root).getAttribute("interval");
            try {
                trendingInterval = Integer.parseInt(s);
                if (trendingInterval <= 0)
                    throw new NumberFormatException();
            } catch (NumberFormatException e) {
                throw new ReportException("invalid trending interval: " + s);
            }
        }
        String startTime = null;
        String endTime = null;
        // parse the root, extract keys, values, etc.
        NodeList nodes = root.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node n = nodes.item(i);
            // Each remaining child is treated as an element and dispatched on its name; unknown
            // names are ignored.
            Element e = (Element)n;
            if (e.getNodeName().equals("combine-device-output")) {
                combineDeviceOutput =
                    XMLUtil.getNodeText(e).equals("true");
			} else if (e.getNodeName().equals("maximum-records")) {
                // A non-numeric maximum-records text is only logged, leaving numOfRecordsReqd at
                // 0, while the order and field attributes are still read.
                try {
					numOfRecordsReqd = Integer.parseInt(XMLUtil.getNodeText(e));
                } catch (NumberFormatException nfe) {
					log.error("re.builder.invalidmaxrecords");
				}
				orderFieldName = e.getAttribute("field");
				// An absent order attribute reads as an empty string, which makes descending
				// false, so sorting is ascending unless the text is exactly "descending".
				orderRequested = e.getAttribute("order");
				if (orderRequested != null)
					descending = orderRequested.equals("descending");
            } else if (e.getNodeName().equals("exporting-device")) {
				String val = XMLUtil.getNodeText(e);
                if (val != null) device = val;
            } else if (e.getNodeName().equals("output-path")) {
				outputPath = XMLUtil.getNodeText(e);
            } else if (e.getNodeName().equals("aggregator") || e.getNodeName().equals("thread")) {
                threadId = e.getAttribute("id");
            } else if (e.getNodeName().equals("stylesheet")) {
				xslFileName = XMLUtil.getNodeText(e);
            } else if (e.getNodeName().equals("keys")) {
                NodeList children = e.getChildNodes();
                // Arrays are sized by child count; only element children fill a slot, so
                // non-element children would leave a null name at their index.
                keyNames = new String[children.getLength()];
                keyTypes = new String[children.getLength()];
                for (int j = 0; j < children.getLength(); j++) {
                    Node node = children.item(j);
                    if (node.getNodeType() == Node.ELEMENT_NODE) {
                        e = (Element)node;
                        keyNames[j] = e.getAttribute("field");
						// Only keys that carry a filter-value attribute add to the filter list, so
						// the filter lines up with keys only when those keys come first.
						if (e.getAttributeNode("filter-value") != null)
							filterKeyValStrings.add(e.getAttribute("filter-value"));
                    }
                }
            } else if(e.getNodeName().equals("values")) {
                NodeList children = e.getChildNodes();
                valNames = new String[children.getLength()];
                valCalculation = new String[children.getLength()];
                valTypes = new String[children.getLength()];
                for (int j = 0; j < children.getLength(); j++) {
                    String valName1 = XMLUtil.getNodeText(children.item(j));
                    // Splits a rate suffix off the value name, e.g. "bytes(per minute)" gives name
                    // "bytes" and calculation "(per minute)".
                    if (valName1.endsWith(PER_MINUTE_RATE_SUFFIX)) {
                        int index = valName1.lastIndexOf(PER_MINUTE_RATE_SUFFIX);
                        valNames[j] = valName1.substring(0, index);
                        valCalculation[j] = PER_MINUTE_RATE_SUFFIX;
                    } else if (valName1.endsWith(PER_SECOND_RATE_SUFFIX)) {
                        int index = valName1.lastIndexOf(PER_SECOND_RATE_SUFFIX);
                        valNames[j] = valName1.substring(0, index);
                        valCalculation[j] = PER_SECOND_RATE_SUFFIX;
                    } else {
                        valNames[j] = valName1;
                        valCalculation[j] = null;
                    }
                    // Compares the full text, suffix included, so orderFieldName must name the
                    // value exactly as written in the configuration.
                    if (valName1.equals(orderFieldName))
                        orderFieldIndex = j;
                }
            } else if(e.getNodeName().equals("start-time")) {
                startTime = XMLUtil.getNodeText(e);
            } else if(e.getNodeName().equals("end-time")) {
                endTime = XMLUtil.getNodeText(e);
            } else if (e.getNodeName().equals("data-dir")) {
				String val = XMLUtil.getNodeText(e);
                if (val != null) dataDir = val;
            }
        }
        // Both times use df's pattern; a missing element leaves the string null, which parse turns
        // into a NullPointerException reported as a missing time.
        try {
            this.startTime = df.parse(startTime);
            this.endTime = df.parse(endTime);
			// The window must be non-empty: a start equal to or after the end is rejected.
			if (this.startTime.compareTo(this.endTime) >= 0)
				throw new ReportException("Invalid time window");
        } catch (ParseException pe) {
            throw new ReportException("Invalid format of time string: " + 
										pe.toString());
        } catch (NullPointerException npe) {
            throw new ReportException("Start or end time not given");
        }
        filesToProcess = new ArrayList();
    }

    /**
     * Runs the same file selection and aggregation as getReportNode but returns the number of
     * distinct key combinations summed over all devices.
     */
    public int getTotalUniqueRecords()
        throws FileNotFoundException, ReportException
    {
        try {
			File dir = new File(dataDir + "/" + threadId);
			identifyFilesToProcessByFilenames(dir, startTime, endTime);
			if (filesToProcess.size() == 0) {
				log.warn("re.builder.nofiletoaggregate");
				// With no files selected the whole JVM exits with status 1 instead of returning.
				System.exit(1);
			}

			aggregate();

            // total number of unique records
            int totalRecords = 0;
            Map map;

            // Each device entry maps key lists to value lists, so the map size is the unique
            // record count for that device.
            Iterator iter = aggBuf.values().iterator();
            while (iter.hasNext()) {
                map = (Map) iter.next();
                if (map != null)
                    totalRecords += map.size();
            }

            return totalRecords;
        } catch (FileNotFoundException ffe) {
            throw ffe;
        } catch (ReportException re) {
            throw re;
        } catch (Throwable t) {
            log.error("debug", "An unexpected error occurred.", t);
            throw new ReportException("Unexpected error", t);
        }
    }

	/**
	 * Files are read from dataDir/threadId; returns null rather than throwing when nothing in the
	 * window matches.
	 */
	public Node getReportNode() throws FileNotFoundException, ReportException {
        try {
			File dir = new File(dataDir + "/" + threadId);
			identifyFilesToProcessByFilenames(dir, startTime, endTime);
			if (filesToProcess.size() == 0) {
				log.warn("re.builder.nofiletoaggregate");
				return null;
			}

			aggregate();

			return buildReportNode();
        } catch (FileNotFoundException ffe) {
            throw ffe;
        } catch (ReportException re) {
            throw re;
        } catch (Throwable t) {
            log.error("debug", "An unexpected error occurred.", t);
            throw new ReportException("Unexpected error", t);
        }
    }

	public String transformReportNode(Node rptNode) {
		return transformReportNode(rptNode, xslFileName);
	}

	/**
	 * Serializes the node first; with no stylesheet the XML text itself is returned.
	 */
	public String transformReportNode(Node rptNode, String xslFileName) {
		String xmlString = XMLUtil.serializeNode(rptNode, 2);
		if (null == xslFileName) return xmlString;

        Transformer transformer = null;
        String output = xmlString;
        try {
            TransformerFactory transFactory = TransformerFactory.newInstance();
            // Compiles the stylesheet from the given path for each call.
            Templates tmpls = transFactory.newTemplates(new StreamSource(xslFileName));
            transformer = tmpls.newTransformer();
            if (null == transformer)
				log.warn("re.builder.transformerisnull");
            StringWriter buffer = new StringWriter();
            transformer.transform(new StreamSource(new StringReader(xmlString)),
                                  new StreamResult(buffer));
            output = buffer.toString();
        } catch (Exception e) {
            log.error("re.builder.unabletousexsltransformation", e.toString());
        }
		return output;
	}

	/**
	 * Only processes data files that fall between the given start and end dates.
	 */
	private void identifyFilesToProcessByFilenames
		(File dir, Date start, Date end)
	{
		// Dates and times are formatted in the default time zone, matching how the directories and
		// file names are compared.
		String startDate = dateDf.format(start);
		String endDate = dateDf.format(end);
		String startTime = timeDf.format(start);
		String endTime = timeDf.format(end);
		File[] dates = dir.listFiles();
		if(dates == null || dates.length == 0) {
			log.info("re.builder.nodatatoprocess", dir.getAbsolutePath());
			// no data matches the request
		} else {
			for (int i = 0; i < dates.length; i++) {
				String dateName = dates[i].getName();
				// Directory names are compared as strings with yyyy_MM_dd dates; with a window
				// from 2004_12_07 to 2004_12_09, a directory named 2004_12_08 gives a > 0 and b <
				// 0 and takes every file.
				int a = dateName.compareTo(startDate);
				int b = dateName.compareTo(endDate);
				// Entries before the start date or after the end date are skipped.
				if (a < 0 || b > 0)
					continue;
				else if (a > 0 && b < 0)
					digOutFilesOfInterest(dates[i], startTime, endTime, false, false);
				else if (startDate.compareTo(endDate) == 0)
					digOutFilesOfInterest(dates[i], startTime, endTime, true, true);
				else if (a == 0)
					digOutFilesOfInterest(dates[i], startTime, endTime, true, false);
				else if (b == 0)
					digOutFilesOfInterest(dates[i], startTime, endTime, false, true);
			}

            // Lists every selected file path in one debug message.
            if (isDebugEnabled_) {
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < filesToProcess.size(); i++) {
                    sb.append("\n");
                    sb.append(((File)filesToProcess.get(i)).getAbsolutePath());
                }
					log.debug("re.builder.filestoprocess", sb.toString());
            }
		}
	}

	/**
	 * Descends into each device directory under a date directory, limited to the configured device
	 * unless it is the "*" wildcard.
	 */
	private void digOutFilesOfInterest(File dateDir, String startTime,
										String endTime, boolean isStartDate,
										boolean isEndDate)
	{
        File[] devices = dateDir.listFiles();
        if(devices == null || devices.length == 0)
			return;

        for (int j = 0; j < devices.length; j++) {
            if (device.equals("*") || device.equals(devices[j].getName()))
                looksForFilesToProcess(devices[j], startTime, endTime,
                                       isStartDate, isEndDate);
        }
	}

    /**
     * Takes a four-digit HHmm time followed by an optional signed four-digit offset, ".bin",
     * ".partial", a dash number and ".gz", anchored at the end of the name; "1230-0800.bin.gz"
     * gives group 1 "1230".
     */
    private final Pattern timeInFileNamePattern_ = Pattern.compile
        ("([0-2][0-9][0-5][0-9])([+-][0-2][0-9][0-9][0-9])?(\\.bin)?(\\.partial)?(\\-[0-9][0-9]*)?(\\.gz)?$");

    /**
     * Recurses through subdirectories; files on middle days are all taken, while on the boundary
     * days each file name's time decides.
     */
    private void looksForFilesToProcess(File dir, String startTime,
										String endTime, boolean isStartDate,
										boolean isEndDate) {
		File[] files = dir.listFiles();
		if(files == null || files.length == 0) return;
		for(int i = 0; i < files.length; i++) {
			if(files[i].isDirectory()){
				looksForFilesToProcess(files[i], startTime, endTime, isStartDate, isEndDate);
			}
			else{
				if (!isStartDate && !isEndDate) {
					filesToProcess.add(files[i]);
				} else {
					Matcher matcher = timeInFileNamePattern_.matcher(files[i].getName());
					// A boundary-day file without a recognizable time is logged and skipped.
					if (!matcher.find(0)) {
						log.warn("debug", "time invalid or not found: " + files[i]);
					} else {
						// Seconds are padded as "00" to compare with the HHmmss window bounds;
						// "1230" becomes "123000", which is skipped on the start day when the
						// start is 12:30:00 or later and on the end day when the end is before
						// 12:30:00.
						String t = matcher.group(1) + "00";
						if ((isStartDate && t.compareTo(startTime) <= 0) ||
							(isEndDate && t.compareTo(endTime) > 0))	{
							continue;
                        }
						filesToProcess.add(files[i]);
					}
				}
			}
		}
	}

	public void addReportProgressListener(ReportProgressListener listener) {
		listeners.add(listener);
	}

	public void removeReportProgressListener(ReportProgressListener listener) {
		listeners.remove(listener);
	}

    /**
     * Aggregates the selected files in list order, then notifies listeners after each file with
     * its name and one-based position.
     */
    private void aggregate()
        throws FileNotFoundException, ReportException
    {
        int nFiles = filesToProcess.size();
        // A single event object is reused and updated for every notification.
        ReportProgressEvent e =
            new ReportProgressEvent(this, null, 0, nFiles);
        for (int i = 0; i < nFiles; i++) {
            File file = (File)filesToProcess.get(i);
            aggregate(file);
            if (listeners.size() > 0) {
                e.setFileName(file.getName());
                e.setFileNumber(i + 1);
                for (int j = 0; j < listeners.size(); j++)
                    ((ReportProgressListener)listeners.get(j)).progressUpdated(e);
            }
        }
    }

    /**
     * A null array is a no-op; files are aggregated in order, and the first one read sets the
     * layout for the rest.
     */
    public void aggregate(String[] files)
        throws FileNotFoundException, ReportException
    {
        if (files == null) return;
        for (int i = 0; i < files.length; i++)
            aggregate(files[i]);
    }

    public void aggregate(String file)
        throws FileNotFoundException, ReportException {
        aggregate(new File(file));
    }

    /**
     * Reads one result file: an XML header followed by delimited data lines, aggregated into
     * aggBuf per device and key list, or into a trending bucket.
     */
    public void aggregate(File file)
        throws FileNotFoundException, ReportException
    {
        BufferedReader in = null;
        // A name ending in "gz" is read through a gzip stream; any other file as plain text.
        if(file.getName().endsWith("gz")) {
            try {
                GZIPInputStream gis = new GZIPInputStream
                    (new FileInputStream(file));
                in = new BufferedReader(new InputStreamReader(gis));
            } catch (IOException ioe) {
                log.error("re.engine.ioexception", ioe.toString());
            }
        } else {
            in = new BufferedReader(new FileReader(file));
        }

        Map keyBuf;
        String resultHeader = null;

		try {
			// Reading the header leaves the reader on the first data line.
			resultHeader = getResultHeader(in);
		} catch (ReportException e) {
			throw new ReportException("File " + file.toString() +
                               " does not contain XML header");
		}

		ResultFileHeader sessionHeader = new ResultFileHeader(resultHeader);
        // Setup from the first file's header: key interpreters, key and value positions, value
        // builders, the filter and the delimiter; later files are assumed to share the layout.
        if(firstFile) {
            ArrayList keys = sessionHeader.getKeyList();
            ArrayList vals = sessionHeader.getValueList();
            valOffset = keys.size();
            ResultField field;
            keyInterpreters = new ReportFieldInterpreter[keys.size()];
            for (int j = 0; j < keys.size(); j++) {
                field = (ResultField) keys.get(j);
                keyInterpreters[j] =
                    ReportFieldInterpreter.getInterpreter (field.getName(),
                                                           field.getType());
            }

			setKeyIndicesByNames(keyNames, keys);
            // Rate values divide by the trending bucket length, e.g. an interval of 5 gives 300000
            // ms.
            if (isTrendingReport) {
                // special handling for trending report
                setValueIndicesAndBuilders
                    (valNames, valCalculation, vals, trendingInterval * 60 * 1000);
            } else {
                // For ordinary reports rates divide by the whole window, e.g. a one-hour window
                // gives 3600000 ms.
                setValueIndicesAndBuilders
                    (valNames, valCalculation, vals, endTime.getTime()
                     - startTime.getTime());
            }

			for (int j = 0; j < filterKeyValStrings.size(); j++) {
				// Filter value j uses the interpreter of configured key j, found through
				// keyIndices.
				int aKeyIndexInFile = keyIndices[j];
				filter.add(keyInterpreters[aKeyIndexInFile].
							getAggField((String)filterKeyValStrings.get(j)));
			}

			String delim = sessionHeader.getProperties().getProperty("delimiter");
			if( delim != null ) delimiter = delim;
            firstFile = false;
        }

        // Each delimiter character becomes a separator inside a character class, so "|" is taken
        // literally and "a|b|c" splits into three tokens.
        String regex = "[" + delimiter + "]";

		/* if combineDeviceOutput is true, aggregate() aggregates output records over
		 * all devices; otherwise, aggregate() separates output records per device
		 * (the "source" of the result file header).
		 */
		String source;
		if (combineDeviceOutput)
			source = "*";
		else
			source = sessionHeader.getProperties().getProperty("source");

		// a map keyed by list of key fields, holding lists of ReportValue(s)
		keyBuf = (Map)aggBuf.get(source);
		if (null == keyBuf) {
			keyBuf = new HashMap();
			aggBuf.put(source, keyBuf);
		}
		ArrayList valBuf = null;
		DataPoint dp = null;

	    try {
            // special handling of trending report
            if (isTrendingReport) {
                // The header's starttime and endtime properties are in seconds; a bucket with the
                // same end minute already stored is reused so its values keep accumulating.
                dp = new DataPoint(Long.parseLong(sessionHeader.getProperties().getProperty("starttime")),
                                   Long.parseLong(sessionHeader.getProperties().getProperty("endtime")));
                DataPoint dp2 = (DataPoint)trendingAggBuf.get(dp);
                if (dp2 != null) {
                    dp = dp2;
                } else {
                    trendingAggBuf.put(dp, dp);
                    // initialize the values
                    valBuf = new ArrayList(valBuilders.length);
                    dp.setVals(valBuf);
                    for (int i = 0; i < valBuilders.length; i++) {
                        valBuf.add(valBuilders[i].createValue());
                    }
                }
            }

            String thisLine;
			int numf = 0;
			numf = filter.size();

            while((thisLine = in.readLine()) != null) {
                // Data ends at the first blank line; anything after it in the file is not read.
                if(thisLine.trim().equals("")) break;
                String[] tokens = thisLine.split(regex);
                ArrayList keyVals = new ArrayList(keyIndices.length);
                // With a filter, the first numf keys are checked first and lines whose interpreted
                // values differ from the filter list are dropped before other keys are read.
                if (numf > 0){ // filter defined
					for(int i = 0; i < numf; i++) {
						int a = keyIndices[i];
						keyVals.add(keyInterpreters[a].getAggField(tokens[keyIndices[i]]));
					}
					if(!keyVals.equals(filter)) {
						continue;
					}
					// Trending reports aggregate every matching line into one bucket, so the
					// remaining keys are only needed for keyed reports.
					if (!isTrendingReport) {
						for (int i = numf; i < keyIndices.length; i++) {
							int a = keyIndices[i];
							keyVals.add(keyInterpreters[a].getAggField(tokens[keyIndices[i]]));
						}
					}
				} else {
					for(int i = 0; i < keyIndices.length; i++) {
						int a = keyIndices[i];
						keyVals.add(keyInterpreters[a].getAggField(tokens[keyIndices[i]]));
					}
				}

                // Trending values go into the current file's bucket regardless of key values.
                if (isTrendingReport) {
                    for (int i = 0; i < valBuilders.length; i++) {
                        ReportValue v = (ReportValue) dp.getVals().get(i);
                        v.aggregate(tokens[valOffset + valIndices[i]]);
                    }
                } else {
                    valBuf = (ArrayList)keyBuf.get(keyVals);
                    // First sighting of a key combination creates a fresh value list from the
                    // builders before aggregating.
                    if (null == valBuf) {
                        valBuf = new ArrayList(valBuilders.length);
                        for(int i = 0; i < valBuilders.length; i++) {
                            valBuf.add(valBuilders[i].createValue());
                        }
                        keyBuf.put(keyVals, valBuf);
                    }
                    for(int i = 0; i < valBuilders.length; i++) {
                        ReportValue v = (ReportValue) valBuf.get(i);
                        // Value tokens are located past all key columns, e.g. with 4 header keys
                        // and a value at header position 0 the token index is 4.
                        v.aggregate(tokens[valOffset + valIndices[i]]);
                    }
                }
            }
        } catch (IOException ioe) {
            throw new ReportException("IOException during aggregation: " +
                                             ioe);
        } catch (OutOfMemoryError e) {
			// Clears this device's key map, which aggBuf still references, so the records gathered
			// for it are released before reporting the failure.
			if (null != keyBuf) {
				// let's not let the secondary memory leak out of bound...
				keyBuf.clear();
				keyBuf = null;
			}
			throw new ReportException("Out of Memory");
        } finally {
			// The reader is closed on every exit path, and close failures are ignored.
			try{
				if( null != in ) in.close();
			} catch (Throwable t) {
			}
        }
    }

	/**
	 * @throws	ReportException if fails
	 */
	private void setKeyIndicesByNames(String[] keys, ArrayList keyMetaData) throws ReportException {
		// Fills keyIndices and keyTypes by exact name match against the header's key fields; the
		// first unmatched key throws.
		boolean found = false;
		keyIndices = new int[keys.length];
		for (int i = 0; i < keys.length; i++) {
			for (int j = 0; j < keyMetaData.size(); j++) {
                ResultField field = (ResultField) keyMetaData.get(j);
                if (keys[i].equals(field.getName())) {
					keyIndices[i] = j;
					keyTypes[i] = field.getType();
					found = true;
					break;
				}
			}
			if (!found)
				throw new ReportException("Key " + keys[i] + " is not found in the result file");
			found = false;
		}
	}

	/**
	 * @throws	ReportException if fails
	 */
	private void setValueIndicesAndBuilders
        (String[] values, String[] calculation, ArrayList valMetaData,
         long duration)
        throws ReportException
    {
		// Value names match the first header field whose name is a prefix of them, so header field
		// order decides ties.
		boolean found = false;
		valIndices = new int[values.length];
		valBuilders = new ReportValueBuilder[values.length];
		for (int i = 0; i < values.length; i++) {
			for (int j = 0; j < valMetaData.size(); j++) {
                ResultField field = (ResultField) valMetaData.get(j);
                if (values[i].startsWith(field.getName())) {
					valIndices[i] = j;
					valTypes[i] = field.getType();
					// starttime or FIRST_SWITCH get a start-time builder, endtime or LAST_SWITCH
					// an end-time builder; otherwise a rate suffix picks a rate builder with a
					// 1000 ms or 60000 ms unit, and anything else is summed.
					if( values[i].equals("starttime")  || values[i].equals("FIRST_SWITCH") )
						valBuilders[i] = new StartTimeValueBuilder();
					else if ( values[i].equals("endtime") || values[i].equals("LAST_SWITCH"))
						valBuilders[i] = new EndTimeValueBuilder();
					else if ( values[i].equals("max-flow-byte-rate"))
						valBuilders[i] = new EndTimeValueBuilder();
                    else if (PER_SECOND_RATE_SUFFIX.equals(calculation[i])) {
						valBuilders[i]
                            = new RateValueBuilder(duration, 1000L);
                    } else if (PER_MINUTE_RATE_SUFFIX.equals(calculation[i])) {
						valBuilders[i]
                            = new RateValueBuilder(duration, 60000L);
                    } else
						valBuilders[i] = new SummationValueBuilder();
					found = true;
					break;
				}
			}
			if (!found)
				throw new ReportException("Value " + values[i] + " is not found in the result file");
			found = false;
		}
	}

	/**
	 * Collects lines up to and including the first one containing "/nfc-output-header"; the first
	 * line must begin with "<" or the file is rejected.
	 */
	public String getResultHeader(BufferedReader in) throws ReportException {
		StringBuffer result = new StringBuffer();
		String thisLine;
		boolean isFirstLine = true;

		try {
            thisLine = in.readLine();
			// The loop stops at the closing line, which is appended once after the loop ends.
			while( thisLine != null && thisLine.indexOf("/nfc-output-header") == -1 ) {
				if( isFirstLine ) {
					isFirstLine = false;
					if( ! thisLine.startsWith("<") )
						throw new ReportException("No XML header");
				}
				result.append(thisLine).append("\n");
                thisLine = in.readLine();
			}
			// the ending line of the header
			result.append(thisLine).append("\n");
        } catch (IOException ioe) {
            ioe.printStackTrace();
            throw new ReportException("IOException during getting result header: " + ioe.toString());
        }
		return result.toString();
    }

    /**
     * Builds the keyed report: window times, key and value metadata, one exporting-device element
     * per aggBuf entry, then a maximum-records element echoing the sort settings.
     */
    public Node buildReportNode()
        throws ReportException, ParserConfigurationException
    {
        if (isTrendingReport)
            return buildTrendingReport();

        Document doc = DocumentBuilderFactory.newInstance().
            newDocumentBuilder().newDocument();

        Element reportNode = doc.createElement("report");
        reportNode.setAttribute("id", reportId);
        Element startNode = doc.createElement("start-time");
        // Times are written in df's format, the same one used to parse the configuration.
        XMLUtil.setNodeText(startNode, df.format(startTime));
        Element endNode = doc.createElement("end-time");
        XMLUtil.setNodeText(endNode, df.format(endTime));
        reportNode.appendChild(startNode);
        reportNode.appendChild(endNode);

        Element keysNode = doc.createElement("keys");
        Element valsNode = doc.createElement("values");
        reportNode.appendChild(keysNode);
        reportNode.appendChild(valsNode);
        appendMetadataElements(doc, keysNode, "key", keyNames, keyTypes, null);
        appendMetadataElements(doc, valsNode, "value", valNames, valTypes, valCalculation);

        // aggBuf is a TreeMap, so devices appear in sorted id order.
        Iterator iter = aggBuf.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry e = (Map.Entry) iter.next();
            appendRecordsInList(doc, reportNode, (String) e.getKey(),
                                (Map) e.getValue());
        }
        Element e = doc.createElement("maximum-records");
        reportNode.appendChild(e);
        e.setAttribute("field", orderFieldName);
        e.setAttribute("order", orderRequested);
        e.appendChild(doc.createTextNode(String.valueOf(numOfRecordsReqd)));
        return reportNode;
    }

    /**
     * Produces a time line of points in seconds: each bucket contributes its start and end, and
     * gaps before, between and after buckets are marked by points with no values.
     */
    public Node buildTrendingReport()
        throws ReportException, ParserConfigurationException
    {
        // build the time line
        long startTime = this.startTime.getTime() / 1000;
        long endTime = this.endTime.getTime() / 1000;
        // fill in the vacuums
        ArrayList times = new ArrayList();
        ArrayList vals = new ArrayList();
        DataPoint prev = null;
        // Buckets come out in end-time order; with a window starting at 1000 and a first bucket
        // spanning 1200 to 1260, the points are 1000 and 1199 empty, then 1200 and 1260 with
        // values.
        Iterator iter = trendingAggBuf.keySet().iterator();
        while (iter.hasNext()) {
            DataPoint dp = (DataPoint)iter.next();
            if (prev == null) {
                if (dp.getStartTime() > startTime) {
                    long st = startTime, et = dp.getStartTime() - 1;
                    times.add(new Long(st));
                    vals.add(null);
                    if (et > st) {
                        times.add(new Long(et));
                        vals.add(null);
                    }
                }
                times.add(new Long(dp.getStartTime()));
                vals.add(dp.getVals());
            } else {
                // A bucket starting after the previous end gets empty points at prev end + 1 and
                // start - 1, then its own start; if the gap is a single second only one empty
                // point is added before its end point.
                if (prev.getEndTime() < dp.getStartTime()) {
                    // insert an empty segment
                    long st = prev.getEndTime() + 1, et = dp.getStartTime() - 1;
                    times.add(new Long(st));
                    vals.add(null);
                    if (et > st) {
                        times.add(new Long(et));
                        vals.add(null);
                        times.add(new Long(dp.getStartTime()));
                        vals.add(dp.getVals());
                    }
                }
            }
            times.add(new Long(dp.getEndTime()));
            vals.add(dp.getVals());
            prev = dp;
        }
        // Trailing gap up to the window end is marked empty; with no buckets at all, no points are
        // produced.
        if (prev != null && prev.getEndTime() < endTime) {
            // check the rear side of the trending report period
            long st = prev.getEndTime() + 1, et = endTime;
            times.add(new Long(st));
            vals.add(null);
            if (et > st) {
                times.add(new Long(et));
                vals.add(null);
            }
        }

        Document doc = DocumentBuilderFactory.newInstance().
            newDocumentBuilder().newDocument();
        Element reportNode = doc.createElement("report");
        reportNode.setAttribute("id", reportId);
        reportNode.setAttribute("type", "trending");
        Element startNode = doc.createElement("start-time");
        startNode.appendChild(doc.createTextNode(df.format(this.startTime)));
        reportNode.appendChild(startNode);
        Element endNode = doc.createElement("end-time");
        endNode.appendChild(doc.createTextNode(df.format(this.endTime)));
        reportNode.appendChild(endNode);
        // One records element per value, labelled with the value name plus any rate suffix.
        Element[] records = new Element[valNames.length];
        for (int i = 0; i < records.length; i++) {
            records[i] = doc.createElement("records");
            records[i].setAttribute("value", valCalculation[i] == null ?
                                    valNames[i] :
                                    valNames[i] + valCalculation[i]);
            reportNode.appendChild(records[i]);
        }
        // Every point yields one record element in each records list, empty when the point has no
        // values.
        for (int i = 0; i < times.size(); i++) {
            ArrayList al = (ArrayList)vals.get(i);
            for (int j = 0; j < valNames.length; j++) {
                Element record = doc.createElement("record");
                record.setAttribute("time", times.get(i).toString());
                ReportValue val = null;
                if (al != null)
                    val = (ReportValue)al.get(j);
                if (val != null)
                    record.appendChild(doc.createTextNode(val.toString()));
                records[j].appendChild(record);
            }
        }
        return reportNode;
    }

	/**
	 * Orders entries by the value at orderFieldIndex, negated for descending order; the values
	 * must be mutually Comparable.
	 */
	private class AggValueComparator implements Comparator {
		public int compare(Object o1, Object o2){
			Map.Entry e1 = (Map.Entry)o1;
			Map.Entry e2 = (Map.Entry)o2;
			ArrayList al1 = (ArrayList)e1.getValue();
			ArrayList al2 = (ArrayList)e2.getValue();
			int c = ((Comparable)al1.get(orderFieldIndex)).compareTo(al2.get(orderFieldIndex));
			if( descending ) c = -c;
			return c;
		}
	}

    /**
     * Writes one device's records: an optional "all" total, then up to numOfRecordsReqd records
     * sorted by the order field.
     */
    private void appendRecordsInList(Document doc, Element reportNode,
                                     String source, Map map)
	{
        if (map == null) return;
        Element source1 = doc.createElement("exporting-device");
        source1.setAttribute("id", source);
        reportNode.appendChild(source1);
        Element rels = doc.createElement("records");
        source1.appendChild(rels);

		// The total starts from fresh builder values and folds in every record's values, not just
		// the records written below.
		if (includeAll) {
			ArrayList sum = new ArrayList();
			for (int i = 0; i < valBuilders.length; i++)
				sum.add(valBuilders[i].createValue());
			Iterator iterator = map.entrySet().iterator();
			// for all flow records ever recorded
			while(iterator.hasNext()){
				Map.Entry entry = (Map.Entry)iterator.next();
				ArrayList val = (ArrayList)entry.getValue();
				for (int i = 0; i < valBuilders.length; i++)
					((ReportValue)sum.get(i)).aggregate((ReportValue)val.get(i));
			}
			Element all = doc.createElement("all");
			for (int i = 0; i < keyNames.length; i++) {
				Element field = doc.createElement("field");
				field.setAttribute("id", keyNames[i]);
				XMLUtil.setNodeText(field, "All");
				all.appendChild(field);
			}
            // value field ids carry their calculation suffix
            for (int i = 0; i < sum.size(); i++) {
                String calVal = valCalculation[i] == null ?
                    valNames[i] : valNames[i] + valCalculation[i];
                Element field = doc.createElement("field");
                field.setAttribute("id", calVal);
                XMLUtil.setNodeText(field, sum.get(i).toString());
                all.appendChild(field);
            }
			rels.appendChild(all);
        }

		Object flowRecords[] = map.entrySet().toArray();
		if( flowRecords.length > 1 ){
			Arrays.sort(flowRecords, new AggValueComparator());
		}

		// how many flow records are asked for
		int numOfRecordsReturned = flowRecords.length < numOfRecordsReqd ?
			flowRecords.length : numOfRecordsReqd;

        for (int i = 0; i < numOfRecordsReturned; i++){
            ArrayList keyVal = (ArrayList)((Map.Entry)flowRecords[i]).getKey();
            ArrayList val = (ArrayList)((Map.Entry)flowRecords[i]).getValue();
            Element rel = doc.createElement("record");
            // this element has no meaningful attribute values
            for(int j = 0; j < keyVal.size(); j++){
                Element field = doc.createElement("field");
                field.setAttribute("id", keyNames[j]);
                // Only string-typed keys are passed through XMLUtil.encode; other key types are
                // written with toString.
                XMLUtil.setNodeText(field, keyTypes[j].equals("string") ?
                                    XMLUtil.encode(keyVal.get(j).toString()) :
                                    keyVal.get(j).toString());
                rel.appendChild(field);
            }
            for(int j = 0; j < val.size(); j++){
                String calVal = valCalculation[j] == null ?
                    valNames[j] : valNames[j] + valCalculation[j];
                Element field = doc.createElement("field");
                field.setAttribute("id", calVal);
                XMLUtil.setNodeText(field, val.get(j).toString());
                rel.appendChild(field);
            }
            rels.appendChild(rel);
        }
    }

    /**
     * Appends one element named name per string, each holding that string as text.
     */
    void appendTextElementsWithSameName
        (Document doc, Element root, String name, String[] strings)
    {
        for (int i = 0; i < strings.length; i++) {
            Element node = doc.createElement(name);
            XMLUtil.setNodeText(node, strings[i]);
            root.appendChild(node);
        }
    }

    /**
     * Writes one metadata element per field with field, type and id attributes; when a calculation
     * suffix exists it is added as an attribute and appended to the id.
     */
    public static void appendMetadataElements
        (Document doc, Element root, String name, String[] fields, String[] types,
         String[] calculation)
    {
        for (int i = 0; i < fields.length; i++) {
            Element e = doc.createElement(name);
            String id = fields[i];
            e.setAttribute("field", fields[i]);
            e.setAttribute("type", types[i]);
            if (calculation != null && calculation[i] != null) {
                e.setAttribute("calculation", calculation[i]);
                id = fields[i] + calculation[i];
            }
            e.setAttribute("id", id);
            root.appendChild(e);
        }
    }

    /**
     * Returns the full path to the named directory, given that NFC_DIR
     * is set.
     */
    public static String nfcDir(String dir) {
        // With NFC_DIR unset the parent is null and the directory resolves against the working
        // directory; if resolving the canonical path fails, a fixed absolute prefix is used.
        String ret = null;
        try {
            ret = new File(System.getProperty("NFC_DIR"), dir)
                .getCanonicalPath();

        } catch (IOException ioe) {
            ret = "/opt/CSCOnfc/" + dir;
        }
        return ret;
    }

    /**
     * Reads a configuration file named by the first argument whose root's first child is the
     * report-config node; "-c" as the second argument prints the unique record count instead of
     * the report.
     */
    public static void main(String[] args) {
        BasicConfigurator.configure();
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document d = db.parse(args[0]);
            // Whitespace-only text nodes are removed so that item(0) is the first element child.
            d.normalize();
            XMLUtil.purgeEmptyTextNodes(d.getDocumentElement());

            NodeList nl = d.getDocumentElement().getChildNodes();
            if(nl.getLength() < 1)
                System.exit(1);

            ReportBuilder builder = new ReportBuilder(nl.item(0));
            if (args.length > 1 && "-c".equals(args[1])) {
                System.out.println("Total number of unique records = " +
                                   builder.getTotalUniqueRecords());
            } else {
				Node rptNode = builder.getReportNode();
				if( null == rptNode) {
					System.out.println("No data files to be reported in the specified time window");
					System.exit(1);
				}
				String xmlString = builder.transformReportNode(rptNode);
				System.out.println(xmlString);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (ReportException e) {
            System.out.println(e.toString());
        } catch (OutOfMemoryError e2) {
            System.out.println("Process has run out of memory. Please reset the memory allowance in the script to a larger value.");
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Suffixes recognized at the end of configured value names; they choose a per-minute or
     * per-second rate builder and are kept in output ids.
     */
    public static final String PER_MINUTE_RATE_SUFFIX = "(per minute)";
    public static final String PER_SECOND_RATE_SUFFIX = "(per second)";
}
