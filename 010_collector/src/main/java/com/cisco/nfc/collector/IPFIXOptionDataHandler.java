/*
 * Collects IPFIX option data in memory, grouped by device address, then source id, then scope
 * list, and writes each group to its own text file once per output period. The constructor reads
 * the XML settings, starts the daemon OutputProcessor thread and then registers with
 * OptionDataListeners. onOptionData fills the shared hostMap_ under the instance lock; at each
 * period boundary the thread swaps that map out through flush(), and output() writes the files and
 * appends their paths to a files-ready list. In keep-latest mode a newer value for a field
 * replaces the older one; otherwise every value is kept in arrival order.
 */
package com.cisco.nfc.collector;

import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.logging.NFCLogger;
import com.cisco.nfc.collector.util.Utils;
import com.cisco.nfc.collector.writer.DefaultWriterBase;
import com.cisco.nfc.util.XMLUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class IPFIXOptionDataHandler implements OptionDataListener {
	/**
	 * Holds one field's id, enterprise number and value. The value is converted to a Long, an
	 * address or a string according to the type that FieldInfoMap records for the field. Each
	 * subclass decides whether the value takes part in comparison.
	 */
	private abstract class OptionDataRecord implements Comparable {
		public OptionDataRecord(Interpreter.Field field) {
			this.fieldId = field.getType();
			this.hasEnterpriseNum = field.hasEnterpriseNum();
			this.enterpriseNum = field.getEnterpriseNum();
			// A field with no value, or one whose type FieldInfoMap does not know, keeps the empty
			// placeholder string as its value.
			Comparable value_ = emptyScopeValueString_;
			if (field.hasValue()) {
				FieldInfo fi = FieldInfoMap.instance().get(fieldId, 
															enterpriseNum);
				if (fi != null) {
					// 1 = number, 2 = address, 3 = string
					switch (fi.getType()) {
					case FieldInfo.INTEGER_TYPE:
						value_ = new Long(field.getLongValue());
						break;
					case FieldInfo.IPADDRESS_TYPE:
						value_ = field.getAddrValue();
						break;
					case FieldInfo.UTF8_STRING_TYPE:
						value_ = field.getUTF8StringValue();
						break;
					default:
						value_ = emptyScopeValueString_;
						logger_.error("debug", "OptionRecord: unexpected FieldInfo type: " + fi.getType());
						break;
					}
				} else  {
					value_ = emptyScopeValueString_;
				}
			} 
			this.value = value_;
		}

		public abstract int compareTo(Object obj);

		/**
		 * Equality delegates to compareTo, so removeAll and contains match records by the
		 * subclass's key rather than by identity.
		 */
		public boolean equals(Object obj) {
			// called by collections.contains()
			return compareTo(obj) == 0;
		}

		public final int fieldId;
		public final boolean hasEnterpriseNum;
		public final int enterpriseNum;
		public final Comparable value;  // string, number or ipaddress
	}
	
	//
	// equality and comparison based on field type only
	//  - used for option data records
	//
	private class OptionRecordFieldTypeEquality extends OptionDataRecord {
		public OptionRecordFieldTypeEquality(Interpreter.Field field) {
			super(field);
		}
		public int compareTo(Object obj) {
			// used for ordering in sorted collections
			OptionDataRecord other = (OptionDataRecord)obj;
			// Orders by enterprise number, then by field id. For example, enterprise 0 id 8
			// against enterprise 0 id 12 gives -4, so 8 sorts first. Because the value is ignored,
			// two readings of the same field compare equal.
			int result = this.enterpriseNum - other.enterpriseNum;
			if (result == 0) {
				result = this.fieldId - other.fieldId;
			}
			return result;
		}
	}

	//
	// equality and comparison based on field type and value
	//  - used by scope list
	//
	private class OptionRecordFieldTypeAndValueEquality extends OptionDataRecord 
	{
		public OptionRecordFieldTypeAndValueEquality(Interpreter.Field field) {
			super(field);
		}
		public int compareTo(Object obj) {
			// used for ordering in sorted collections
			OptionDataRecord other = (OptionDataRecord)obj;
			int result = this.enterpriseNum - other.enterpriseNum;
			if (result == 0) {
				result = this.fieldId - other.fieldId;
				if (result == 0) {
					// The value is the third key, so flows whose scope field holds different
					// values, such as 1 and 2, fall into separate groups.
					result = this.value.compareTo(other.value);
				}
			}
			return result;
		}
	}

	/**
	 * Key of the per-source TreeMap. Lists are ordered first by length and then element by
	 * element, so [a] sorts before [a,b] whatever a and b are.
	 */
	private class ScopeList implements Comparable {
		private final OptionDataRecord[] scopes_;
		public ScopeList(Collection scopes) {
			this.scopes_ = (OptionDataRecord[])scopes.toArray( 
									new OptionDataRecord[scopes.size()] );
		}

		public boolean equals(Object obj) {
			return compareTo(obj) == 0;
		}
		public int compareTo(Object obj) {
			ScopeList other = (ScopeList)obj;
			int result = this.scopes_.length - other.scopes_.length;
			int i = 0;
			while (result == 0 && i < this.scopes_.length) {
				result = this.scopes_[i].compareTo(other.scopes_[i]);
				i++;
			}
			return result;
		}
		/**
		 * Joins name=value pairs with commas. For unnamed fields 10 and 11 with values 3 and 7
		 * this gives "10=3,11=7". The same string serves as the output file name and as the SCOPE
		 * header.
		 */
		public String toString() {
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < scopes_.length; i++) {
				if (i > 0) {
					buffer.append(",");
				}
				buffer.append(fieldIdAndValueString(scopes_[i]));
			}
			return buffer.toString();
		}
	}

	
	/**
	 * Both output-period-minutes and keep-latest-entries-only are required child elements; a
	 * missing one, or a non-integer period, raises ConfigurationException.
	 */
	public IPFIXOptionDataHandler(Node configSubTree,
				Configuration configuration) throws ConfigurationException {
		String param = "output-period-minutes";
		String value = XMLUtil.getChildText(configSubTree, param);
		if (value == null) throw new ConfigurationException("not found: " + param);
		try {
			outputPeriodInMinutes_ = Integer.parseInt(value);
		} catch (NumberFormatException ex) {
			throw new ConfigurationException(
								"unrecognized value for " + param + " (" + value + "): " + ex.toString());
		}
		param = "keep-latest-entries-only";
		value = XMLUtil.getChildText(configSubTree, param);
		if (value == null) throw new ConfigurationException("not found: " + param);
		// Any value other than "true", ignoring case, turns keep-latest mode off.
		keepLatestOnly_ = value.equalsIgnoreCase("true");

		// Files go under "OptionsData" inside the output-base-dir attribute; the path is made
		// absolute so the later containment check compares like with like.
		optionDataOutputDir_ = new File(
				XMLUtil.getAttributeText(configSubTree, "output-base-dir"),
				"OptionsData").getAbsolutePath();
		// We write to the top-level of the filesreadyfile directory
		filesReadyFileDir_ = configuration.getGlobalConfig().filesReadyFileDir();
		
		Node node = configSubTree.getAttributes().
							getNamedItem("ipaddress-output-format");
		value = node.getNodeValue();
		// Only "standard-notation" and "integer" are accepted; any other value stops construction.
		if (value.equals("standard-notation")) {
			isIPaddressOutputAsInteger_ = false;
		} else if (value.equals("integer")) {
			isIPaddressOutputAsInteger_ = true;
		} else {
			throw new ConfigurationException("unexpected ipaddress-output-format: " + value);
		}
		delimiter_ = configuration.getGlobalConfig().outputFieldDelimiter();
        outputStartsAtTopOfTheHour_ = configuration.getGlobalConfig().
        											isOutputStartedAtTopOfTheHour();
        // The date goes into file names if this element's attribute is exactly "true" or the
        // global setting asks for it.
        isDateInOutputFileName_ = ((Element)configSubTree).getAttribute("filename-includes-date").equals("true") 
        								|| configuration.getGlobalConfig().filenameIncludesDate();
        isGMTOffsetInOutputFileName_ = configuration.getGlobalConfig().filenameIncludesGMTOffset();
        
		// Every field the thread reads is assigned above. Registration comes last, so data only
		// arrives once the handler is fully configured.
		new OutputProcessor().start();
		OptionDataListeners.instance().add(this);
	}

	// From OptionDataListeners as record data arrives
	public synchronized void onOptionData(Packet packet, 
			Interpreter.OptionDataFlowIterator flowsIterator) 
            						throws Interpreter.NDEFormatException {
		// Runs under the same lock as flush(), so the output thread never takes a map that is
		// being filled. The nested maps are created on first use: host, then source Integer, then
		// ScopeList, then records.
		InetAddress host = flowsIterator.flowSet().getDeviceAddress();

		Integer source = new Integer(flowsIterator.flowSet().getSourceInfo());

		Map sources = (Map)hostMap_.get(host);
		if (sources == null) {
			sources = new TreeMap();
			hostMap_.put(host, sources);
		}		

		Map scopeLists = (Map)sources.get(source);
		if (scopeLists == null) {
			scopeLists = new TreeMap();
			sources.put(source, scopeLists);
		}		

		while (flowsIterator.hasNext()) {
			Interpreter.OptionDataFlow flow = flowsIterator.next();
			// build a list of option records
			List optionDataRecords = new ArrayList();
			Interpreter.FieldIterator iterator = flow.dataIterator();
			while (iterator.hasNext()) {
				Interpreter.Field field = iterator.next();
				// Data fields compare by type only, so in keep-latest mode two readings of one
				// field count as the same record.
				optionDataRecords.add(
						new OptionRecordFieldTypeEquality(field));
			}
			// get scope list
			ArrayList scopes = new ArrayList();
			iterator = flow.scopeIterator();
			while (iterator.hasNext()) {
				Interpreter.Field field = iterator.next();
				// Scope fields compare by type and value, so flows carrying identical scope values
				// share a single group.
				scopes.add(new OptionRecordFieldTypeAndValueEquality(field));
			}	
			// group by scopeList
			ScopeList scopeList = new ScopeList(scopes);
			// The TreeMap finds an existing group through ScopeList.compareTo, not by object
			// identity.
			Collection records = (Collection)scopeLists.get(scopeList);
			if (records == null) {
				if (keepLatestOnly_) {
					records = new TreeSet();
				} else {
					records = new ArrayList();
				}
				scopeLists.put(scopeList, records);
			}
			// These should be ordered by field type with the last value read being output
			if (keepLatestOnly_) {
				// TreeSet.addAll does not replace an element that is already equal, so the old
				// reading must be removed first. For example, field 5 with value 10 and then value
				// 20 leaves 20 stored. If one flow repeats a field, the first occurrence in that
				// flow wins.
				records.removeAll(optionDataRecords);
			}
			records.addAll(optionDataRecords);
		}
	}
	
	// return the map of collected records (by device address, by source, 
	// by scope list), replacing it with a new empty one
	private synchronized Map flush() {
		// The caller takes the only remaining reference to the old map, so it can iterate it
		// without the lock while new data goes into the fresh map.
		Map reply = hostMap_;
		hostMap_ = new HashMap();
		return reply;
	}

	/**
	 * Uses the known field name if there is one, otherwise "enterprise:id" when an enterprise
	 * number is present (such as "9:12235"), otherwise the bare id.
	 */
	private String fieldIdString(int fieldId, int enterpriseNum, boolean hasEnterpriseNum) {
		FieldInfo fi = FieldInfoMap.instance().get(fieldId, 
		        									enterpriseNum);
		if (fi != null) {
			return fi.getName();
		} else if (hasEnterpriseNum) {
			return enterpriseNum + ":" + fieldId;
		} else {
			return "" + fieldId;
		}
	}

	private String fieldIdAndValueString(OptionDataRecord optionDataRecord) 
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append(fieldIdString(optionDataRecord.fieldId, 
		                         optionDataRecord.enterpriseNum, 
		                         optionDataRecord.hasEnterpriseNum));
		buffer.append("=");
		buffer.append(optionDataRecord.value.toString());
		return buffer.toString();
	}
	
	private String hostName(InetAddress hostAddress) {
		return hostAddress.getHostName();
	}
	
	private String source(InetAddress hostAddress) {
		String reply;
		if (isIPaddressOutputAsInteger_) {
			// Convert inetaddress to an 32 bit integer.
			//  Get the bytes of the address, and put them into an int
			byte[] rawAddress = hostAddress.getAddress();
			// Only 4-byte IPv4 addresses fit the integer form; others use standard notation.
			if (rawAddress.length != 4) {
				return hostAddress.getHostAddress();
			}
			long dotaddr = 0;
			for (int i = 0; i < 4; i++) {
				dotaddr = (dotaddr << 8) | (rawAddress[i] & 0xff);
			}
			reply = Long.toString(dotaddr);
		} else {
			reply = hostAddress.getHostAddress();
		}
		return reply;
	}

	/**
	 * Canonical paths resolve ".." and symbolic links. The trailing separator stops a sibling such
	 * as "OptionsData2" from matching the "OptionsData" prefix.
	 */
	private static boolean isWithin(File base, File f) throws IOException {
		String basePath = base.getCanonicalPath();
		if (!basePath.endsWith(File.separator)) {
			basePath = basePath + File.separator;
		}
		return f.getCanonicalPath().startsWith(basePath);
	}

	/**
	 * Formats the same way as fieldIdString, but takes its inputs from a record.
	 */
	private String fieldName(OptionDataRecord optionDataRecord) {
		String part2 = "";

		FieldInfo fi = FieldInfoMap.instance().get(optionDataRecord.fieldId, 
		                                        	optionDataRecord.enterpriseNum);
		if (fi != null) {
			part2 = fi.getName();
		} else {
			StringBuffer name = new StringBuffer();
			if (optionDataRecord.hasEnterpriseNum) {
				name.append(optionDataRecord.enterpriseNum);
				name.append(":");
			}
			name.append(optionDataRecord.fieldId);
			part2 = name.toString();
		}
		return part2;
	}
	/**
	 * Writes one file per (host, source, scope list) group, then lists the written files in the
	 * files-ready file.
	 */
	private void output(Map hostMap, long timeMillis) {
		for (Iterator i = hostMap.entrySet().iterator(); i.hasNext();) {
			Map.Entry hostEntry = (Map.Entry)i.next();
			InetAddress host = (InetAddress)hostEntry.getKey();
			for (Iterator j = ((Map)hostEntry.getValue()).entrySet().iterator(); j.hasNext();) {
				Map.Entry sourceEntry = (Map.Entry)j.next();
				Integer source = (Integer) sourceEntry.getKey();
				for (Iterator k = ((Map)sourceEntry.getValue()).entrySet().iterator(); k.hasNext();) {
					Map.Entry scopeMapEntry = (Map.Entry)k.next();
					ScopeList scopeList= (ScopeList)scopeMapEntry.getKey();
					Collection records= (Collection)scopeMapEntry.getValue();
					
					// Every group in a pass uses the same period time, so they share the date
					// subdirectory and the file-name suffix.
					DefaultWriterBase.FilenameDateAndTime fileNameTime = new DefaultWriterBase.FilenameDateAndTime(timeMillis);
					StringBuffer outputDir = new StringBuffer();
					outputDir.append(optionDataOutputDir_);
					outputDir.append("/");
					outputDir.append(DefaultWriterBase.dateSubdirName(fileNameTime));
					outputDir.append("/");
					// getHostName may perform a reverse DNS lookup, so the directory can be named
					// by host name instead of by address.
					outputDir.append(hostName(host));
					outputDir.append("/");
					outputDir.append(source.toString());
					StringBuffer outputFileName = new StringBuffer();
					outputFileName.append(scopeList.toString());
					if (isDateInOutputFileName_) {
						outputFileName.append(isGMTOffsetInOutputFileName_ ? 
															DefaultWriterBase.dateTimeGMTOffsetFileSuffix(fileNameTime)
					                                     : DefaultWriterBase.dateTimeFileSuffix(fileNameTime));
					} else 	{	
						outputFileName.append(isGMTOffsetInOutputFileName_ ? 
															DefaultWriterBase.timeGMTOffsetOnlyFileSuffix(fileNameTime)
					                                     : DefaultWriterBase.timeOnlyFileSuffix(fileNameTime));
					}
					
					File outputDirFile = new File(outputDir.toString());
					File file = new File(outputDirFile, outputFileName.toString());

					if (isDebugEnabled_) {
						logger_.debug("defaultoptiondatahandler.file", file);
					}

					BufferedWriter w = null;
					try {
						// The file name comes from scope values, which may contain separators or
						// "..". Any file whose resolved location is outside the base directory, or
						// whose parent is not exactly outputDirFile, is refused.
						if (!isWithin(new File(optionDataOutputDir_), outputDirFile)
								|| !outputDirFile.getCanonicalFile().equals(
										file.getCanonicalFile().getParentFile())) {
							throw new IOException("Invalid output file: " + file);
						}
						if ( !outputDirFile.isDirectory() && !outputDirFile.mkdirs() ) {
							throw new IOException("Can't create directory: " + outputDirFile);
						}
						// The file is opened without append, so an existing file of the same name
						// is overwritten. Its layout is one header line "SOURCE
						// addr<delimiter>SCOPE scope" followed by one name=value line per record.
						w = new BufferedWriter(new FileWriter(file));
						w.write("SOURCE ");
						w.write(source(host));
						w.write(delimiter_);
						w.write("SCOPE ");
						// the scope list string is regenerated here; it was
						// already built for the file name above.
						w.write(scopeList.toString());
						w.newLine();
						for (Iterator l = records.iterator(); l.hasNext();) {
							OptionDataRecord optionDataRecord = (OptionDataRecord)l.next();
							w.write(fieldName(optionDataRecord));
							w.write("=");
							w.write(optionDataRecord.value.toString());
							w.newLine();
						}
						// A file is listed as ready only if every write to it finished without an
						// IOException.
						this.filesReadyFile_.add(file);
					} catch (IOException ex) {
						// The failure is logged for this group only; the loop goes on to the next
						// group.
						logger_.error("defaultoptiondatahandler.file.error", 
						                              ex.toString(), ex);
					} finally {
						if (w != null) {
							// Close sits in the finally block of the flush, so the writer is
							// closed even when the flush fails.
							try { w.flush(); } catch (IOException ignore) {
							} finally {
								try { w.close(); } catch (IOException ignore) {}
							}
						}
					}
				}
			}
		}
		// Runs once per pass, after all groups have been written.
		this.filesReadyFile_.flush(timeMillis);
	}

	/**
	 * Collects the paths written during a pass and appends them to a list file in
	 * filesReadyFileDir_. It is used only by the output thread.
	 */
	private class FilesReadyFile {
		public void add(File file) {
			files_.add(file);
		}

		/**
		 * The name ends with the date string of the period time, so every pass on the same date
		 * appends to the same list file.
		 */
		private String filesReadyFileName(long timeMillis) {
			StringBuffer reply = new StringBuffer();
			reply.append(filesReadyFileDir_);
			reply.append("/optionsdata-filesready.");
			reply.append((new DefaultWriterBase.FilenameDateAndTime(timeMillis)).dateStr);
			return reply.toString();
		}
		
		public void flush(long timeMillis) {
			if (files_.size() > 0) {
				File file = new File(filesReadyFileName(timeMillis));
				BufferedWriter w = null;
				try {
					w = new BufferedWriter(new FileWriter(file, true));
					Iterator i = files_.iterator();
					while (i.hasNext()) {
						File f = (File)i.next();
						w.write(f.getAbsolutePath());
						w.newLine();
						// Each path is removed only after it has been written, so on an
						// IOException the remaining paths stay queued for the next pass.
						i.remove();
					}
				} catch (IOException ex) {
					logger_.error("defaultoptiondatahandler.filesreadyfile.error", 
						                                  ex.toString(), ex);
				} finally {
					if (w != null) {
						try { w.flush(); } catch (IOException ignore) {
						} finally {
							try { w.close(); } catch (IOException ignore) {}
						}
					}
				}
			}
		}
		
		private List files_ = new LinkedList();
	}

	private class OutputProcessor extends Thread {
		public OutputProcessor() {
			// A daemon thread does not keep the JVM running on its own.
			setDaemon(true);
		}
		public void run() {
			try {
    			if (isDebugEnabled_) {
    				logger_.debug("defaultoptiondatahandler.outputprocessor.running");
    			}
    			setName("IPFIXOptionDataHandler.OutputProcessor");
				setPriority(Thread.MAX_PRIORITY - 1);
	
				long nextOutputTime = Utils.nextPeriodMillis(outputPeriodInMinutes_,
									    outputStartsAtTopOfTheHour_);
				while (true) {
					try {
						long delay = nextOutputTime - System.currentTimeMillis();
						if (delay > 0) {
							// An interrupt can end the sleep early; the deadline check below
							// simply sends the loop back to sleep for the time that remains.
							Thread.sleep(delay);
						}
					} catch (InterruptedException ignore) {
						// don't need to track time - recalculate.
					}
					if (System.currentTimeMillis() >= nextOutputTime) {
						Map hostMap = flush(); 
						if (hostMap.size() > 0) {
			            	output(hostMap, nextOutputTime);
						}
						long time = System.currentTimeMillis();
						// Advances by whole periods until the deadline is in the future, so
						// periods missed during a slow write are skipped rather than run back to
						// back. With a 5-minute period, a deadline of 12:00 and a pass that ends
						// at 12:11, the next deadline becomes 12:15.
						while (nextOutputTime <= time) {
							nextOutputTime += outputPeriodInMinutes_ * 60 * 1000;
						}
					}
				}
			} catch (Throwable t) {
                logger_.error("defaultoptiondatahandler.outputprocessor.error", 
                   t.toString(), t);
           } finally {
				// If the thread ends for any reason, the handler unregisters, so data stops piling
				// up with nothing left to write it.
				OptionDataListeners.instance().remove(IPFIXOptionDataHandler.this);
			}
		}
	}

	private final boolean keepLatestOnly_;
    private final int outputPeriodInMinutes_;
    // {host, {source, {scopeList, flowrecords}}}
    private Map hostMap_ = new HashMap();
    private final String optionDataOutputDir_; 
    private final boolean isIPaddressOutputAsInteger_;
    private final String delimiter_;
    private final boolean outputStartsAtTopOfTheHour_;
    private final FilesReadyFile filesReadyFile_ = new FilesReadyFile();
    private final String filesReadyFileDir_;
    private final boolean isDateInOutputFileName_;
    private final boolean isGMTOffsetInOutputFileName_;

    /**
     * Placeholder value for a field that has no value or has an unknown type.
     */
    private final String emptyScopeValueString_ = "";
    
	private final NFCLogger logger_ = (NFCLogger) NFCLogger.getLogger(getClass());
	private final boolean isDebugEnabled_ = logger_.isDebugEnabled();
}
