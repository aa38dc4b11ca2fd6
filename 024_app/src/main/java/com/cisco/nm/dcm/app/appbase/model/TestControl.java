/*
 * Runs diagnostic tests on managed devices through the Controller and turns their output into
 * record beans and files. startTest first clears any earlier run with cleanupTest, then either
 * runs a ping or traceroute as one synchronous device CLI request and keeps the outcome in a Test
 * entry, or defines a named capture on the device and starts it. Both paths share testMap, keyed
 * by the bean's id, which getStatus, stopTest and cleanupTest look up; capture status is polled
 * from the device and, once finished, the detailed capture output is parsed into packets. The
 * remaining methods read and write a text trace format, whose helpers share the reader and writer
 * fields, and a binary capture format with a 16-byte file header and a 24-byte header per packet.
 */
package com.cisco.nm.dcm.app.appbase.model;

import com.cisco.nm.dcm.app.appbase.beans.LoginSessionBean;
import com.cisco.nm.dcm.app.appbase.beans.ManagedObjectBean;
import com.cisco.nm.dcm.app.appbase.beans.PacketBean;
import com.cisco.nm.dcm.app.appbase.beans.PacketFileBean;
import com.cisco.nm.dcm.app.appbase.beans.RackRecordBean;
import com.cisco.nm.dcm.app.appbase.beans.TestToolBean;
import com.cisco.nm.dcm.app.appbase.interfaces.TestControlIfc;
import com.cisco.nm.dcm.cs.framework.appbase.ApplDataAdapter;
import com.cisco.nm.dcm.cs.framework.appbase.DataAdapterIf;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MsgDisplayEvent;
import com.cisco.nm.dcm.cs.platform.doe.DOE;
import com.cisco.nm.dcm.cs.platform.util.DataSet;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.OutputStream;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TestControl extends TestControlIfc 
{
	public static final String TEST_CONTROL = "TestControl";
	/**
	 * Device capture names are this prefix followed by a counter, and CAPTURE_ID_PATTERN uses the
	 * same prefix to find a leftover capture in cleanupTest.
	 */
	public static final String CAPTURE_PREFIX = "eanmcap";
	
	/**
	 * Entries are added when a test starts and removed only by cleanupTest, so a finished test
	 * stays queryable through getStatus until it is cleaned up or restarted.
	 */
	Map<String,Test> testMap;
	DOE	doe;
	/**
	 * The file names and streams below are fields because readRecords and readByteData read from
	 * lineNumberReader and writeRecords writes to dataOutputStream; those helpers work only while
	 * readResults or writeResults has the streams open.
	 */
	String readFilename;
	String writeFilename;
	FileOutputStream	fileOutputStream;
	DataOutputStream	dataOutputStream;
	FileReader			fileReader;
	LineNumberReader 	lineNumberReader;
	boolean fDebug = false;
	
	protected AsyncCommandHandler asyncHandler_ = null;
	protected Controller controller_ = null;

	private DataAdapterIf dbHandler;
	/**
	 * Static, so it is shared by every instance; it is incremented before use, making the first
	 * capture name end in 1.
	 */
	protected static int lastCaptureKey = 0;
	
	/**
	 * For non-capture tests this holds the status, error and results that getStatus copies back;
	 * for capture tests subscriptionId holds the device capture name used to build the stop,
	 * remove and status commands.
	 */
	class Test 
	{
		public String testId;
		public String status;
		public boolean isError;
		public String errorString;
		public Object[] results;
		public String subscriptionId;
		
		/**
		 * The testResult argument is not stored; results starts as an empty array so getStatus can
		 * iterate it without a null check.
		 */
		public Test(String testId, Object testResult, String subscriptionId) 
		{
			this.testId = testId;
			this.subscriptionId = subscriptionId;
			this.status = "started";
			this.isError = false;
			this.errorString = null;
			this.results = new Object[0];
		}
		
		public void cleanup() 
		{
			this.testId = null;
			this.subscriptionId = null;
		}
	}
	
	/**
	 * Only this constructor sets controller_, which every device request in this class goes
	 * through.
	 */
	public TestControl(Controller controller) 
	{
		this(controller.getDbHandler());
		this.controller_ = controller;
	}
	
	public TestControl(DataAdapterIf dbHandler) 
	{
	    this.dbHandler = dbHandler;
		// Created after dbHandler is assigned because the handler's constructor reads dbHandler to
		// decide whether it has an ApplDataAdapter.
		this.asyncHandler_ = new AsyncCommandHandler();
		this.testMap = Collections.synchronizedMap(new HashMap<String,Test>());
		
		try 
		{
			// Any failure here is swallowed, leaving doe null.
			this.doe = DOE.getDOE("foo", "bar");
		}
		catch (Exception err) 
		{
			// ignore
		}
	}
	
	@Override
	public int[] getManagedObjectTypes() 
	{
		return new int[] { 14, 32, 33 };
	}
	
	@Override
	public void startTest(TestToolBean testBean) throws Exception 
	{
		String testName = testBean.getTestName();
		if (testName == null || testName.length() == 0) 
		{
			// Rejects a null or empty name before anything touches the device or testMap.
			throw new IllegalArgumentException("Failed to execute command: missing test name");
		}
		// Stops and removes any earlier run with the same id so a restarted test does not reuse a
		// stale entry or leave a capture running on the device.
		cleanupTest(testBean);
		
		if (!testBean.isCaptureTest()) 
		{
			startNonCaptureTest(testBean);
		}
		else 
		{	
			startCaptureTest(testBean);
		}
	}
	
	@Override
	public void stopTest(TestToolBean testBean) throws Exception 
	{
		// Does nothing when no entry exists for the id.
		Test test = getListener(testBean.getId());
		if (test != null) 
		{
			String rmo = controller_.getInternalId(testBean.getObjectType(), testBean.getObjectId());
			String stopcmd = "capture " + test.subscriptionId + " " + "stop";
			controller_.fastRequest(rmo, stopcmd, "");
			testBean.setStatus("stopped");
			// Refreshes the bean after the stop; for a capture test the device-reported status
			// replaces the "stopped" set above, and results are loaded if that status maps to
			// "finished".
			getStatus(testBean);
		}
	}
	
	@Override
	public boolean cleanupTest(TestToolBean testBean) throws Exception 
	{
		// Returns true only when an entry existed; when none exists, or stopping it failed, a
		// capture test falls through to removing whatever capture the device still lists.
		String rmo = controller_.getInternalId(testBean.getObjectType(), testBean.getObjectId());
		Test test = getListener(testBean.getId());
		boolean stopped_normally = false;
		if (test != null) 
		{
			try 
			{
				stopTest(testBean);
				if (testBean.isCaptureTest()) 
				{
					String rmvcmd = "capture " + test.subscriptionId + " " + "remove";
					controller_.fastRequest(rmo, rmvcmd, "");
				}
				stopped_normally = true;
			}
			catch (Exception stoperr) 
			{
				// swallow the error but display the error information
				stoperr.printStackTrace();
			}
			// The entry is removed even when stopping failed, so a later getStatus for this id
			// throws.
			testMap.remove(testBean.getId());
		}
		if (!stopped_normally) 
		{
			if (testBean.isCaptureTest()) 
			{
				try 
				{
					// attempt to remove a leftover capture
					String caplist = controller_.deviceRequest(rmo, "show capture ?", "");
					// Only the first name matching prefix plus digits is removed; for example a
					// listing containing "eanmcap7" sends "capture eanmcap7 remove".
					Matcher m = CAPTURE_ID_PATTERN.matcher(caplist); 
					if (m.find()) 
					{
						String key = m.group(1).trim();
						String rmvcmd = "capture " + key + " " + "remove";
						controller_.fastRequest(rmo, rmvcmd, "");
					}
				}
				catch (Exception ignore) 
				{
					// ignore/swallow the error, but display the error information
					ignore.printStackTrace();
				}
			}
		}
		// true implies that test information was found/cleanedup
		return test != null;
	}
	
	@Override
	public TestToolBean getStatus(TestToolBean testBean) throws Exception 
	{
		// Unknown ids are an error here, unlike stopTest, which silently ignores them.
		Test test = getListener(testBean.getId());
		if (test == null) 
		{
			throw new Exception("Test not found: " + testBean);
		}
		
		if (testBean.isCaptureTest()) 
		{
			String rmo = controller_.getInternalId(testBean.getObjectType(), testBean.getObjectId());
			String rmvcmd = "show capture " + test.subscriptionId + " " + "status";
			String result = controller_.fastRequest(rmo, rmvcmd, "");
			// A blank reply yields no lines, leaving the bean's status and percentage untouched.
			String[] lines = LoginSessionBean.isBlank(result) ? new String[0] : result.split("\n");
			for (String line : lines) 
			{
				// Each line is split at its first colon, so "Buffer usage: 42%" gives key "Buffer
				// usage" and value "42%".
				Matcher m = SHOW_OUTPUT_PATTERN.matcher(line);
				if (m.find()) 
				{
					String key = m.group(1).trim();
					String val = m.group(2).trim();
					if ("Status".equals(key)) 
					{
						// Device states map through TEST_STATES: "stopped" becomes "finished",
						// "running" becomes "started", and any state not in the map becomes
						// "unknown".
						String state = TEST_STATES.get(val);
						testBean.setStatus((state == null) ? "unknown" : state);
					}
					else if ("Buffer usage".equals(key)) 
					{
						// The text before the percent sign is parsed, so "42%" gives 42.0; a value
						// without a percent sign (or one starting with it) is parsed whole.
						int p1 = val.indexOf('%');
						double pct = LoginSessionBean.parseDouble((p1 > 0) ? val.substring(0, p1) : val, 0.0);
						testBean.setPercentComplete(pct);
					}
				}
			}
			// Results are fetched only when the device reported "stopped", the one state that maps
			// to "finished".
			if ("finished".equals(testBean.getStatus())) 
			{
				loadCaptureResults(test.subscriptionId, testBean);
			}
		}
		else 
		{	
			testBean.setIsError(test.isError);
			testBean.setErrorString(test.errorString);
			testBean.setStatus(test.status);
			// split the results into separate lines
			List<String> results = new ArrayList<String>();
			// Each stored result is trimmed and split on newlines, so a single multi-line CLI
			// reply becomes one result entry per line.
			for (Object o : test.results) 
			{
				String s = String.valueOf(o);
				String[] lines = s.trim().split("\n");
				results.addAll(Arrays.asList(lines));
			}
			testBean.setResults(results.toArray());
		}
		return testBean;
	}
	
	//
	// internal
	//
	// Used by startNonCaptureTest(TestToolBean) and startCaptureTest(TestToolBean):
	public String getArguments(TestToolBean testBean) throws Exception 
	{
		StringBuffer args = new StringBuffer();
		// Set only for the io test, which already places the VLAN in the main arguments, so the
		// filter part does not add it a second time.
		boolean used_vlan = false;
		
		if ("ping".equals(testBean.getTestName())) 
		{
			args.append(testBean.getIpAddress());
			args.append(" ").append("count").append(" ").append(testBean.getRepeatCount());
			args.append(" ").append("size").append(" ").append(testBean.getDatagramSize());
			args.append(" ").append("timeout").append(" ").append(testBean.getTimeout());
		}
		else if ("traceroute".equals(testBean.getTestName())) 
		{
			args.append(testBean.getIpAddress());
			args.append(" ").append("size").append(" ").append(testBean.getDatagramSize());
		}
		else if ("sessiontrace".equals(testBean.getTestName())) 
		{
			args.append(testBean.getSessionCount()).append(" ").append(testBean.getTimeout());
		}
		else if ("packettrace".equals(testBean.getTestName())) 
		{
			// A blank VLAN traces on all interfaces; otherwise the trace is limited to that VLAN
			// interface.
			if (LoginSessionBean.isBlank(testBean.getVlan())) 
			{
				args.append("all");
			}
			else 
			{
				args.append("interface vlan ").append(testBean.getVlan());
			}
			
			// Only the fourth element of the array returned by Controller.fromSubId is placed
			// after "access-list".
			String[] acl = Controller.fromSubId(testBean.getAccessList());
			args.append(" ").append("access-list").append(" ").append(acl[3]);
			args.append(" ").append("bufsize").append(" ").append(testBean.getBufferSize());
			
			if (testBean.isCircularBuffer()) 
			{
				args.append(" ").append("circular-buffer");
			}
		}
		else if ("sessionsniff".equals(testBean.getTestName())) 
		{
			args.append(getVsmId(testBean)).append(" ").append(testBean.getPortId()).append(" ")
				.append(testBean.getSessionCount()).append(" ").append(testBean.getTimeout());
		}
		else if ("packetsniff".equals(testBean.getTestName())) 
		{
			args.append(getVsmId(testBean)).append(" ").append(testBean.getPortId()).append(" ")
				.append(testBean.getPacketCount()).append(" ").append(testBean.getTimeout());
		}
		else if ("io".equals(testBean.getTestName())) 
		{
			used_vlan = true;
			// io places its own port id and VLAN first, each with a trailing space, before the
			// packet count and timeout.
			if (testBean.getIoPortId().length() > 0) 
			{
				args.append(testBean.getIoPortId()).append(" "); //CAREFUL: This is a different parameter than portId!
			}
			if (testBean.getVlan().length() > 0) 
			{
				args.append("vlan").append(" ").append(testBean.getVlan()).append(" ");
			}
			args.append(testBean.getPacketCount()).append(" ").append(testBean.getTimeout());
		}
		
		if (testBean.getUsesFilter()) 
		{
			StringBuffer fargs = new StringBuffer();
			// Raw filter text, when present, replaces every individual filter field below.
			if (testBean.getFilterRaw().length() > 0) 
			{
				fargs.append(testBean.getFilterRaw());
			}
			else 
			{
				// Each helper appends only when its value is set and joins with " and " when the
				// buffer already holds a term, so unset fields leave no dangling joiner.
				appendIpArgument(fargs, "", testBean.getAnyIp(), "and");
				appendIpArgument(fargs, "src", testBean.getSourceIp(), "and");
				appendIpArgument(fargs, "dst", testBean.getDestinationIp(), "and");
				appendPortArgument(fargs, "", testBean.getAnyPort(), "and");
				appendPortArgument(fargs, "src", testBean.getSourcePort(), "and");
				appendPortArgument(fargs, "dst", testBean.getDestinationPort(), "and");
				appendProtocolArgument(fargs, testBean.getProtocol(), "and");
				if (!used_vlan) 
				{
					appendVlanArgument(fargs, testBean.getVlan(), "and");
				}
			}
			String flow_arg = "";
			if (testBean.getFlowType() == 1) 
			{
				flow_arg = "new-sessions";
			}
			else if (fargs.length() > 0 && testBean.getFlowType() == 0) 
			{
				flow_arg = "all-sessions";
			}
			if (flow_arg.length() > 0) 
			{
				// Avoids a leading space when the test name produced no arguments.
				if (args.length() > 0) 
				{
					args.append(" ");
				}
				args.append(flow_arg);
			}
			if (fargs.length() > 0) 
			{
				// The separating space is added unconditionally, so filter text with no preceding
				// arguments or flow keyword starts with a space.
				args.append(" ");
				args.append(fargs);
			}
		}
		return args.toString();
	}
	
	public TestToolBean
	saveTestResults(TestToolBean testBean) throws Exception {
		if (fDebug) {
			System.err.println("TestControl.saveTestResults()");
		}
		// Returns a new bean built from testBean and writes nothing anywhere.
		TestToolBean	replyBean = new TestToolBean(testBean);
		return replyBean;
	}
	
	public RackRecordBean[] translateResults(Object testResult) throws Exception {
		return new RackRecordBean[0]; // test results may not always be RackRecordBean's
	}
	
	//
	// Reads the detailed output of the capture named testname from the device
	// and stores the parsed packets as the results of testBean.
	//
	protected void
	loadCaptureResults(String testname, TestToolBean testBean) throws Exception {
		String rmo = controller_.getInternalId(testBean.getObjectType(), testBean.getObjectId());
		String cmd = "show capture " + testname + " " + "detail";
		// The detail listing is parsed line by line: a start line opens a packet, a connection
		// line sets its ids, hex lines add bytes, and a blank line closes it.
		String details = controller_.deviceRequest(rmo, cmd, "");
		
		// A start line such as "0001: msg_type: PKT_RCV" gives sequence 1 and, through
		// CAPTURE_TYPES, command type 0.
		final Pattern PKT_START = Pattern.compile("(\\d\\d\\d\\d): msg_type: (.*)");
		final Pattern PKT_CONN = Pattern.compile("con_id: (\\d+).*other_con_id: (\\d+)");
		// A hex line such as "0x0000: 4500 003c" captures "4500 003c" as the data part.
		final Pattern PKT_HEX = Pattern.compile("0x([0-9a-fA-F]+): ([0-9a-fA-F ]*)");
		
		List<RackRecordBean> pkts = new ArrayList<RackRecordBean>();
		
		String[] lines = LoginSessionBean.isBlank(details) ? new String[0] : details.split("\n");
		int seqNum = 0;
		int commandType = 0;
		long connectionId1 = 0;
		long connectionId2 = 0;
		// One buffer is reused for every packet; data_len is reset at each start line and the
		// bytes are copied out when the packet closes.
		byte[] data = new byte[65536];
		int data_len = 0;
		
		for (String line : lines) {
			Matcher m;
			// Checks run in this order, so a line matching the start pattern is never also treated
			// as connection or hex data.
			if ((m = PKT_START.matcher(line)).find()) {
				seqNum = LoginSessionBean.parseInt(m.group(1).trim());
				commandType = Controller.getEnumMap(CAPTURE_TYPES, m.group(2).trim());
				data_len = 0; // cheap reset
				connectionId1 = connectionId2 = 0;
			}
			else if ((m = PKT_CONN.matcher(line)).find()) {
				connectionId1 = LoginSessionBean.parseLong(m.group(1), 0l);
				connectionId2 = LoginSessionBean.parseLong(m.group(2), 0l);
			}
			else if ((m = PKT_HEX.matcher(line)).find()) {
				// this assumes the contiguous pattern of data (reset counter on new packet)
				String pktdata = m.group(2);
				String[] pktarr = pktdata.split(" ");
				// Each space-separated token yields up to two bytes from its first four
				// characters: "4500" gives 0x45 and 0x00, a two-character token gives one byte,
				// and shorter tokens are ignored.
				for (String pktitem : pktarr) {
					if (pktitem.length() >= 2) {
						byte b = (byte)Integer.parseInt(pktitem.substring(0,2), 16);
						data[data_len++] = b;
					}
					if (pktitem.length() >= 4) {
						byte b = (byte)Integer.parseInt(pktitem.substring(2,4), 16);
						data[data_len++] = b;
					}
				}
			}
			else if (LoginSessionBean.isBlank(line) && seqNum > 0) {
				// a blank line ends the current packet
				byte[] data2 = new byte[data_len];
				System.arraycopy(data, 0, data2, 0, data_len);
				// Adding the sequence number to the start time gives each packet a distinct,
				// ordered timestamp.
				RackRecordBean rr = new RackRecordBean(
						testBean.getStartingDate().getTime() + seqNum, // placeholder for unique timestamp
						testBean.getObjectId(), testBean.getObjectId(), "", testBean.getTraceId(), seqNum, 
						String.valueOf(connectionId1), String.valueOf(connectionId2),  null, null, null, null, commandType);
				rr.setL2Offset(18);
				rr.setPacket(data2);
				pkts.add(rr);
				seqNum = 0;
			}
		}
		RackRecordBean[] pktarr = pkts.toArray(new RackRecordBean[pkts.size()]);
		testBean.setResults(pktarr);
	}
	
	protected Test getListener(String testId) {
		// Returns null for an unknown id; callers treat that as "no test running".
		Test retval = testMap.get(testId);
		return retval;
	}

	protected void
	createDirectory(TestToolBean testBean) throws Exception {
		
        // The name must contain a file separator that is not its last character; everything before
        // the last separator is created as a directory, for example "/tmp/out/a.cap" creates
        // "/tmp/out".
        String filename = testBean.getOutputFilename();
        if (filename == null || filename.length() == 0) {
            
        	throw new Exception("output filename not set");
        
        }
        else {
        
            if (filename.endsWith(File.separator)) {
                
            	throw new Exception("invalid output filename, " + filename
                    + ", ends with file separator");
            
            }
            
            int idx = filename.lastIndexOf(File.separator);
            
            if (idx < 0) {
                
                throw new Exception("invalid output filename, " + filename
                    + ", cannot locate last file separator");
            
            }
            
            // Directory part of the output filename.
            String path = filename.substring(0, idx);
            
            File file = new File(path);
            
            if (!file.exists()) {
               
            	// mkdirs is attempted only when the path does not exist yet, and its failure is
            	// reported as an exception.
            	if (!file.mkdirs()) {
                    
            		throw new Exception("could not create path: " + path);
                
            	}
            	
            }
        
        }
    
	}

    public static RackRecordBean convertRackRecord(Object recordObject) {
        if (recordObject == null) {
            return null;
        }
        RackRecordBean rip = new RackRecordBean();
        return rip;
    }
    
	/**
	 * TestControl method for writing capture file
	 *
	 * @param capFilename - fully qualified capture file name
	 * @param records - records holding the packet data
	 * @throws Exception
	 */
	@Override
	public void
	writeCapFile(String capFilename, RackRecordBean[] records) throws Exception {
		FileOutputStream fileOpStream = new FileOutputStream(capFilename);
		// writeCapStream closes the stream it is given in its finally block, so the file is closed
		// even when writing fails; the close below then acts on an already closed stream.
		writeCapStream(fileOpStream, records);
		fileOpStream.close();
	}
	
	/**
	 * TestControl method for writing capture stream
	 *
	 * @param stream - stream the capture data is written to
	 * @param records - records holding the packet data
	 * @throws Exception
	 */
	@Override
	public void
	writeCapStream(OutputStream stream, RackRecordBean[] records) throws Exception {
		// The file header is a long and two ints (16 bytes) taken from a PacketFileBean; each
		// record then gets six ints (24 bytes) followed by its data.
		PacketFileBean packetFile = new PacketFileBean(4);
		DataOutputStream dataOpStream = new DataOutputStream(stream);
		try {
			dataOpStream.writeLong(packetFile.getIdPattern());
			dataOpStream.writeInt(packetFile.getVersion());
			dataOpStream.writeInt(packetFile.getDataLinkType());
			for (int i = 0; i < records.length; i++) {
				RackRecordBean record = records[i];
				PacketBean packet = record.getConvertedPacket();
				// The included length decides how many data bytes are written: the L2 and L3 bytes
				// follow, padded with zeros up to that length; if they are longer, all of them are
				// still written.
				int datasize = packet.getIncludedLength();
				dataOpStream.writeInt(packet.getOriginalLength());
				dataOpStream.writeInt(datasize);
				dataOpStream.writeInt(packet.getPacketRecordLength());
				dataOpStream.writeInt(packet.getCumulativeDrops());
				dataOpStream.writeInt(packet.getTimestampSecs());
				dataOpStream.writeInt(packet.getTimestampMicroseconds());
				
				byte [] l2 = record.getL2Data();
				byte [] l3 = record.getL3Data();
				dataOpStream.write(l2);
				dataOpStream.write(l3);
				int pad = datasize - l2.length - l3.length;
				for (int j = 0; j < pad; ++j) {
					dataOpStream.writeByte(0);
				}
			}
		}
		finally {
			// Closing here also closes the caller's stream.
			dataOpStream.flush();
			dataOpStream.close();
		}
	}
	
	/**
	 * TestControl method for converting rackRecords to packet file
	 *
	 * @param rackRecords - rack record packet data
	 * @return packet file holding the converted packets
	 */
	public PacketFileBean
	convertRecordsToPacketFile(RackRecordBean[] rackRecords) {
		PacketFileBean packetFile = new PacketFileBean(4);
		// Records whose converted packet is null are skipped, so the result can hold fewer packets
		// than records.
		for (int i = 0; i < rackRecords.length; i++) {
			PacketBean packet = rackRecords[i].getConvertedPacket();
			if (packet != null) {
				packetFile.addPacket(packet);
			}
		}
		return packetFile;
	}
	
	/**
	 * TestControl method for reading results from a trace output file
	 *
	 * @param readFilename - trace output file name
	 * @return array of Rack Record Beans
	 * @throws Exception
	 */
	@Override
	public RackRecordBean[]
	readResults(String readFilename) throws Exception {
		// Returns null, not an empty array, when the file does not exist.
		RackRecordBean[] rackRecords = null;
		this.readFilename = readFilename;
		if (this.readFilename == null) {
			throw new Exception("read filename not set");
		}
		File file = new File(this.readFilename);
		if (file.exists()) {		
			fileReader = new FileReader(readFilename);
			// Stored in fields because readRecords and readByteData read from lineNumberReader;
			// both readers are closed afterwards even if parsing fails.
			lineNumberReader = new LineNumberReader(fileReader);
			try {
				rackRecords = readRecords();
			}
			finally {
				lineNumberReader.close();
				fileReader.close();
			}
		}
		return rackRecords;
		
	}
	
	/**
	 * TestControl method for reading trace records from a trace output file
	 *
	 * @return array of Rack Record Beans
	 */
	protected RackRecordBean[]
	readRecords() {
		// Each line is matched against the keys that writeRecords emits, and the record is
		// completed only at the slow path header marker line, which writeRecords writes last;
		// anything after the last marker is dropped.
		RackRecordBean rackRecord = new RackRecordBean();
		List recordList = new ArrayList();
		
		try {
			String line;
			while ((line = lineNumberReader.readLine()) != null) {
				if (line.indexOf("Trace Record Details: ") >= 0) continue;
				if (line.indexOf("Node Name: ") >= 0) {
					String val = getData("Node Name: ", line);
					rackRecord.setNodeName(val);
					continue;
				}
				if (line.indexOf("VirtualRack Id: ") >= 0) {
					String val = getData("VirtualRack Id: ", line);
					rackRecord.setVirtualRackId(val);
					continue;
				}
				if (line.indexOf("Trace Id: ") >= 0) {
					String val = getData("Trace Id: ", line);
					// A non-numeric trace id throws NumberFormatException, which the IOException
					// handler below does not catch.
					rackRecord.setId(Integer.parseInt(val));
					continue;
				}
				if (line.indexOf("TimeStamp: ") >= 0) {
					String val = getData("TimeStamp: ", line);
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
					// Parse the date and convert it from a String to a Date object
					ParsePosition pos = new ParsePosition(0);
					// Parsing with a ParsePosition returns null on failure instead of throwing, so
					// an unparsable timestamp leaves the record's timestamp unset.
					Date date = sdf.parse(val, pos);
					if (date == null) continue;
					rackRecord.setTimestamp(date.getTime());
					continue;
				}
				if (line.indexOf("Trace Command: ") >= 0) {
					// The command value is read and discarded.
					getData("Trace Command: ", line);
					continue;
				}
				if (line.indexOf("Fpe Id: ") >= 0) {
					String val = getData("Fpe Id: ", line);
					rackRecord.setSPEId(val);
					continue;
				}
				if (line.indexOf("Session Id: ") >= 0) {
					String val = getData("Session Id: ", line);
					rackRecord.setSessionId(Integer.parseInt(val));
					continue;
				}
				if (line.indexOf("Source Vsm: ") >= 0) {
					String val = getData("Source Vsm: ", line);
					rackRecord.setSrcVsmId(val);
					continue;
				}
				if (line.indexOf("Dest Vsm: ") >= 0) {
					String val = getData("Dest Vsm: ", line);
					rackRecord.setDestVsmId(val);
					continue;
				}
				if (line.indexOf("Traced Data:") >= 0) {
					// readByteData consumes the following lines up to a blank line, so hex lines
					// never reach the key checks above.
					String dataStr = readByteData();
					byte [] bytes = convertByteStringsToBytes(dataStr);
					rackRecord.setSlowPathMsgHdr(bytes);
					continue;
				}
				if (line.indexOf("Packet Data:") >= 0) {
					String dataStr = readByteData();
					byte [] bytes = convertByteStringsToBytes(dataStr);
					rackRecord.setPacket(bytes);
					continue;
				}
				if (line.indexOf("Connection Record:") >= 0) {
					String dataStr = readByteData();
					byte [] bytes = convertByteStringsToBytes(dataStr);
					rackRecord.setConnectionRecord(bytes);
					continue;
				}
				if (line.indexOf("Action List:") >= 0) {
					String dataStr = readByteData();
					byte [] bytes = convertByteStringsToBytes(dataStr);
					rackRecord.setActionList(bytes);
					continue;
				}
				if (line.indexOf("Virtual Rack Processor Slow Path Message Header:") >= 0) {
					recordList.add(rackRecord);
					//create new rack record
					rackRecord = new RackRecordBean();
					continue;
				}
				if (line.indexOf("Trace Stopped") >= 0) {
					if (fDebug) System.err.println("Trace Stopped reached");
					continue;
				}
			}
		}
		catch (IOException e) {}
		
	  //convert the arraylist of beans to an array
	  RackRecordBean [] records = (RackRecordBean[]) recordList.toArray(new RackRecordBean[recordList.size()]);
		
		return records;
	}
	
	/**
	 * TestControl method for writing results from a trace to an output file
	 *
	 * @param writeFilename - trace output file name
	 * @param recordBeans - records to write
	 * @throws Exception
	 */
	@Override
	public void
	writeResults(String writeFilename, RackRecordBean [] recordBeans) throws Exception {
		this.writeFilename = writeFilename;
		if (this.writeFilename == null) {
			throw new Exception("write filename not set");
		}
		// Kept in fields so writeRecords can use them; a null record array still creates an empty
		// file, and both streams are closed in the finally block.
		fileOutputStream = new FileOutputStream(writeFilename);
		dataOutputStream = new DataOutputStream(fileOutputStream);
		try {
			if (recordBeans != null) {
				writeRecords(recordBeans);
			}
		}
		finally {
		    dataOutputStream.flush();
			dataOutputStream.close();
			fileOutputStream.close();
		}
	}
	
	/**
	 * TestControl method for writing trace records to a trace output file
	 *
	 * @param recordBeans - records to write
	 */
	public void
	writeRecords(RackRecordBean [] recordBeans) throws IOException {
		for (int i=0; i<recordBeans.length; i++) {
			// The keys written here must match those readRecords searches for, and the marker line
			// at the end is what makes readRecords complete the record.
			dataOutputStream.writeBytes("Trace Record Details: \n");
			dataOutputStream.writeBytes("Node Name: " + recordBeans[i].getNodeName() + "\n");
			dataOutputStream.writeBytes("VirtualRack Id: " + recordBeans[i].getVirtualRackId() + "\n");
			dataOutputStream.writeBytes("Session Id: " + recordBeans[i].getSessionId() + "\n");
			dataOutputStream.writeBytes("Source Vsm: " + recordBeans[i].getSrcVsmId() + "\n");
			dataOutputStream.writeBytes("Dest Vsm: " + recordBeans[i].getDestVsmId() + "\n");
			
			dataOutputStream.writeBytes("Fpe Id: " + recordBeans[i].getSPEId() + "\n");
			dataOutputStream.writeBytes("Trace Id: " + recordBeans[i].getId() + "\n");
			
			// format the date
			long timestamp = recordBeans[i].getTimestamp();
			Date date = new Date(timestamp);
			// Uses the same pattern readRecords parses, in the default time zone on both sides.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
			String time = sdf.format(date);
			dataOutputStream.writeBytes("TimeStamp: " + time + "\n");
			
			dataOutputStream.writeBytes("Traced Data:\n");
			byte [] byteData = recordBeans[i].getSlowPathMsgHdr();
			String byteString = buildByteString(byteData);
			dataOutputStream.writeBytes(byteString + "\n");
			
			dataOutputStream.writeBytes("Packet Data:\n");
			byteData = recordBeans[i].getPacket();
			byteString = buildByteString(byteData);
			dataOutputStream.writeBytes(byteString + "\n\n");
			
			//if the connection record is NULL, don't write it to the file
			if (recordBeans[i].getConnectionRecord() != null) {
				dataOutputStream.writeBytes("Connection Record:\n");
				byteData = recordBeans[i].getConnectionRecord();
				byteString = buildByteString(byteData);
				dataOutputStream.writeBytes(byteString + "\n\n");
			}
			
			//if the ActionList is NULL, don't write it to the file
			if (recordBeans[i].getActionList() != null) {	
				dataOutputStream.writeBytes("Action List:\n");
				byteData = recordBeans[i].getActionList();
				byteString = buildByteString(byteData);
				dataOutputStream.writeBytes(byteString + "\n\n");
			}
			dataOutputStream.writeBytes("Virtual Rack Processor Slow Path Message Header:\n");
			dataOutputStream.writeBytes("\n");
		}
	}
	
	/**
	 * TestControl method for writing trace records to a trace output file.
	 * This method creates a string of bytes in hex notation. After every 8 bytes
 	 * it adds an extra space, after every 16 bytes a line feed.
 	 * There is always 1 space after each byte.
	 * @return String of byte values in hex notation
	 */
	protected String
	buildByteString(byte[] bytes) {
		// For example bytes 0x0A and 0xFF give "0A FF "; after every 8th byte an extra space is
		// added and after every 16th a newline.
		StringBuffer sb = new StringBuffer();
		for (int j = 0; j < bytes.length; j++) {
			int val = 0xFF & bytes[j];
			if (val < 0x10) {	// single hex digit, pad with a leading zero
				sb.append("0");
			}
			sb.append((String.valueOf(Integer.toHexString(val)) + " "));
			if ((j+1)%8 == 0) {
				sb.append(" ");
			}
	
			if ((j+1)%16 == 0) {
				sb.append("\n");
			}
		}
		return sb.toString().toUpperCase();
	}

	/**
	 * TestControl method for returning data from a trace
	 * 
	 * @param key String for the filed name
	 * @param line String for a particular line of the Trace
	 * @return String for the data of the file
	 */
	String 
	getData(String key, String line) {
		// Assumes the line starts with key: the key's length is cut off the front and the rest
		// trimmed, so "Node Name: n1" gives "n1".
		int keyLength = key.length();
		String data = line.substring(keyLength).trim();
		return (data);
	}
	
	/**
	 * TestControl method for reading byte data from the Trace file
	 * @return String of byte data
	 */
	public String
	readByteData() {
		// Reads until a blank line or end of input, trimming each line and concatenating them
		// without separators; an I/O error ends the read with what was collected.
		StringBuffer sb = new StringBuffer();
		String byteDataStr;
		try {
			while ((byteDataStr = lineNumberReader.readLine()) != null) {
				byteDataStr = byteDataStr.trim();  // remove leading and trailing spaces
				if (byteDataStr.length() == 0) {
					break;
				}
				sb.append(byteDataStr);
			}
		}
		catch (IOException e) {}
		return sb.toString();
	}

	/**
	 * TestControl method for converting byte data to an array of bytes
	 * @param byteDataStr String of byte data
	 * @return array of bytes
	 */
	public static byte []
	convertByteStringsToBytes(String byteDataStr) {
		ArrayList byteList = new ArrayList();
		String upperByteStr;
		String lowerByteStr;
		int upperByte;
		int lowerByte;
		String singleByteStr = null;
		// Spaces are skipped and each other character is paired with the next one to form a byte,
		// so "0A FF" gives 0x0A and 0xFF; concatenated lines such as "FF01" still split as FF and
		// 01.
		for (int i=0; i < byteDataStr.length(); i++) {
			if ((int)byteDataStr.charAt(i) != 32) { //32 is a space
				upperByteStr = byteDataStr.substring(i,i+1);
				lowerByteStr = byteDataStr.substring(i+1,i+2);
				upperByte = 0;
				lowerByte = 0;
				try {
					singleByteStr = upperByteStr.toUpperCase();
					upperByte = convertStringToInt(singleByteStr);
					singleByteStr = lowerByteStr.toUpperCase();
					lowerByte = convertStringToInt(singleByteStr);
					// The first digit is the high nibble: 'F' and 'F' give (15 << 4) + 15 = 255,
					// stored as byte -1.
					int byteVal = (upperByte << 4) + lowerByte;
					byte realByte = (byte)byteVal;
					Byte byteObj = new Byte(realByte);
					byteList.add(byteObj);
					i++; // skip the second byte of the original byte string
				}
				catch (NumberFormatException e) {
					System.err.println("***cannot convert " + singleByteStr + "***");
				}
			}
		}
		byte [] bytes = new byte[byteList.size()];
		for (int i=0; i < bytes.length; i++) {
			byte data = ((Byte)byteList.get(i)).byteValue();
			bytes[i] = data;
		}
		return bytes;
	}
	
	/**
	 * TestControl method for converting a string of a digit or letter to an integer
	 * @param s String for the hex digit
	 * @return the value of the digit, or -1 if it cannot be converted
	 */
	protected static int
	convertStringToInt(String s) {
		// Accepts only one character: A to F in either case give 10 to 15, and other characters go
		// through Integer.parseInt, so digits give 0 to 9; anything else, including longer
		// strings, returns -1.
		int returnVal = -1;
		if (s.length() == 1) {
			if (s.toUpperCase().equals("A")) {
				returnVal = 10;
			}
			else if (s.toUpperCase().equals("B")) {
				returnVal = 11;
			}
			else if (s.toUpperCase().equals("C")) {
				returnVal = 12;
			}
			else if (s.toUpperCase().equals("D")) {
				returnVal = 13;
			}
			else if (s.toUpperCase().equals("E")) {
				returnVal = 14;
			}
			else if (s.toUpperCase().equals("F")) {
				returnVal = 15;
			}
			else {
				try {
					returnVal = Integer.parseInt(s);
				}
				catch (NumberFormatException e) {
					System.err.println("could not convert " + s);
				}
			}
		}
		return returnVal;
	}

	/**
	 * TestControl method for confirming that a capture file is in 
	 * the proper wireshark format
	 * 
	 * @param filename
	 * @return true if it is the proper format
	 */
	@Override
	public boolean
	isCapFormatOk(String filename) throws Exception {
		boolean isformatOk = false;
		File file = new File(filename);
		
		// An unreadable file throws; a readable file shorter than 8 bytes hits EOFException, an
		// IOException, and returns false.
		if (!file.canRead()) {
			throw new Exception("cannot read " + filename);
		}
		FileInputStream fileIpStream = new FileInputStream(file);
		DataInputStream dataIpStream = new DataInputStream(fileIpStream);
		
		try {
			long pattern = dataIpStream.readLong();
			// The same 64-bit header constant readCapFile requires.
			if (pattern == 8317708086210985984L) {
				isformatOk = true;
			}
		}
		catch (IOException e) {
			System.err.println("testControStub: error reading " + filename + ": " + e.getMessage());
		}
		finally {
			dataIpStream.close();
			fileIpStream.close();
		}
		return isformatOk;
	}
	
	/**
	 * TestControl method for reading in a capture file
	 * 
	 * @param filename
	 * @return a PacketFileBean
	 */
	@Override
	public PacketFileBean
	readCapFile(String filename) throws Exception {
		File file = new File(filename);	
		PacketFileBean packetFile = null;
		if (!file.canRead()) {
			throw new Exception("cannot read " + filename);
		}
		FileInputStream fileIpStream = new FileInputStream(file);
		DataInputStream dataIpStream = new DataInputStream(fileIpStream);
		
		try {
			long pattern = dataIpStream.readLong();
			// A header mismatch throws here, unlike isCapFormatOk, which only returns false.
			if (pattern != 8317708086210985984L) {
				throw new Exception("file header does not match rfc1761 format");
			}
			int version = dataIpStream.readInt();
			int dataLink = dataIpStream.readInt();
			packetFile = new PacketFileBean(pattern, version, dataLink);
			retrievePackets(dataIpStream, packetFile);
		}
		catch (IOException e) {
			// I/O errors are logged and rethrown; the streams are closed in either case.
			System.err.println("testControStub: error reading " + filename + ": " + e.getMessage());
			throw e;
		}
		finally {
			dataIpStream.close();
			fileIpStream.close();
		}
		return packetFile;
	}
	
	/**
	 * TestControl method for retrieving packets from a capture file
	 *
	 * @param dataIn input capture stream
	 * @param packetFile - packet file the packets are added to
	 * @return number of packets in the packet file
	 * @throws Exception
	 */
	protected int
	retrievePackets(DataInputStream dataIn, PacketFileBean packetFile) throws Exception {
		int originalLength = 0;
		try {
			// A clean end of file before a record's first field ends the loop; running out inside
			// a record reaches the outer handler, discarding that partial record while keeping
			// earlier ones.
			while (true) {
				try {
					originalLength = dataIn.readInt();
				}
				catch (EOFException e) {
					break;
				}
				int includedLength = dataIn.readInt();
				int packetLength = dataIn.readInt();
				int cumulativeDrops = dataIn.readInt();
				int seconds = dataIn.readInt();
				int microseconds = dataIn.readInt();
				//get the packet data
				int lengthToRead = includedLength;
				byte [] packetData = new byte[lengthToRead];
				//padding after the packet data beyond the 24-byte record header; negative values count as none
				int padding = packetLength - includedLength - 24;
				if (padding < 0) {
					padding = 0;
				}
				dataIn.readFully(packetData);
				dataIn.skipBytes(padding);
				PacketBean packetBean = new PacketBean(originalLength, includedLength, packetLength, 
						cumulativeDrops, seconds, microseconds, packetData, padding);
				packetFile.addPacket(packetBean);
			}
		}
		catch (EOFException e) {}
		return packetFile.getSize();
	}
	
	/**
	 * TestControl method for generating filename based on date and time
	 *
	 * Examples are:
	 *   2011-01-28 15_29_17
	 *   2011-01-28 15_21_35
	 * @return a filename that is consistent across components
	 */
	public String
	generateFilename(long timestamp) {
		Date date;
		// A timestamp of 0 means the current time; the pattern uses 24-hour hours and underscores
		// in the time part.
		if (timestamp == 0) {
			date = new Date();
		}
		else {
			date = new Date(timestamp);
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH_mm_ss");
		String filename = sdf.format(date);
		return filename;
	}
	
	//
	// VSM argument support
	// 

	String getVsmId(TestToolBean tb) {
		String retval = tb.getVsmId();
		// Strips one leading slash, so "/vsm2" becomes "vsm2"; null passes through unchanged.
		if (retval != null && retval.startsWith("/")) {
			retval = retval.substring("/".length());
		}
		return retval;
	}
	
	protected void 
	startNonCaptureTest(final TestToolBean testBean) throws Exception {
		final String subscriptionId = null; 
		// The two elements returned are passed to controller_.request as its first and fifth
		// arguments.
		String[] node_qual = getTestNodeQualifier(testBean, testBean.getVsmId());
		String args = getArguments(testBean);
		String cmd = "device-cli";
		
		if ("ping".equals(testBean.getTestName())) {
			args = "ping " + args;
		} 
		else if ("traceroute".equals(testBean.getTestName())) {
			args = "traceroute " + args;
		} 
		else {
			// Thrown before any entry is stored, so an unsupported test leaves testMap unchanged.
			throw new IllegalArgumentException("Bad test=" + testBean.getTestName());
		}

		Test test = new Test(testBean.getId(), null, subscriptionId);
		// The entry is stored before the request, but the request is synchronous, so by the time
		// startTest returns the status is already "finished".
		testMap.put(testBean.getId(), test);
		
		try {
			DataSet ds = controller_.request(node_qual[0], cmd, args, null, node_qual[1]);
			
			test.status = "finished";
			
			List<String> arr = new ArrayList<String>();
			
			// A single value is stored alone; several entries are stored as alternating key and
			// value strings; an empty DataSet gives no results.
			if (ds.size() == 1) {
				arr.add(String.valueOf(ds.values().iterator().next()));
			} 
			else if (ds.size() > 1) {
				for (Object key : ds.keySet()) {
					arr.add(String.valueOf(key));
					arr.add(String.valueOf(ds.get(key)));
				}	
			}
			test.results = arr.toArray();
		}
		catch (Exception e) {
			test.status = "finished";
			test.isError = true;
			test.results = new Object[0];
			test.errorString = e.toString();
		}
	}
	
	protected void
	startCaptureTest(TestToolBean testBean) throws Exception {
		testBean.getTestName();
		String args = getArguments(testBean);
		String rmo = controller_.getInternalId(testBean.getObjectType(), testBean.getObjectId());
		// For example the third capture started since class loading is named "eanmcap3".
		String testname = CAPTURE_PREFIX + (++lastCaptureKey);
		 
		Test test = new Test(testBean.getId(), null, testname);
		// The entry is stored before the device commands, so if either command throws, cleanupTest
		// can still find the name and try to stop and remove it.
		testMap.put(testBean.getId(), test);
		
		// The capture is defined with its arguments first and then started with a separate
		// command.
		String cmd = "capture " + testname + " " + args;
		controller_.fastRequest(rmo, cmd, "");
	
		String startcmd = "capture " + testname + " " + "start";
		controller_.fastRequest(rmo, startcmd, "");
	}
	
	private void
	appendIpArgument(StringBuffer buf, String prefix, String ip, String joiner) {
		if (ip != null && ip.length() > 0) {
			if (buf.length() > 0) {
				buf.append(" ").append(joiner).append(" ");
			}
			// A slash after at least one character selects the net form; a leading slash or none
			// selects the host form.
			int pos = ip.indexOf("/");
			if (pos > 0) {
				String addr = ip.substring(0, pos);
				String mask = ip.substring(pos + 1);
				if (mask.indexOf(".") < 0) {
					// convert a prefix length into a dotted mask
					long maskint = Integer.parseInt(mask);
					long maskval = 0;
					for (int i = 0; i < maskint; i++) {
						int bit = 31 - i;
						long bitval = 1L << bit;
						maskval |= bitval;
					}
					StringBuffer newmask = new StringBuffer();
					newmask.append((maskval >> 24) & 0xff);
					newmask.append(".");
					newmask.append((maskval >> 16) & 0xff);
					newmask.append(".");
					newmask.append((maskval >> 8) & 0xff);
					newmask.append(".");
					newmask.append(maskval & 0xff);
					mask = newmask.toString();
				}
				if (prefix.length() > 0) {
					buf.append(prefix).append(" ");
				}
				buf.append("net").append(" ").append(addr).append(" ").append("mask").append(" ").append(mask);
			}
			else {
				if (prefix.length() > 0) {
					buf.append(prefix).append(" ");
				}
				buf.append("host").append(" ").append(ip);
			}
		}
	}
	
	private void
	appendPortArgument(StringBuffer buf, String prefix, String port, String joiner) {
		if (port != null && port.length() > 0) {
			if (buf.length() > 0) {
				buf.append(" ").append(joiner).append(" ");
			}
			if (prefix.length() > 0) {
				buf.append(prefix).append(" ");
			}
			// For example prefix "dst" and port "80" give "dst port 80"; the port text is not
			// validated.
			buf.append("port").append(" ").append(port);
		}
	}
	
	private void
	appendProtocolArgument(StringBuffer buf, String val, String joiner) {
		int ival = LoginSessionBean.parseInt(val, 0);
		// A value that parses to 0 adds nothing, so protocol 0 cannot be requested; 6 gives "ip
		// protocol 6".
		if (ival != 0) {
			if (buf.length() > 0) {
				buf.append(" ").append(joiner).append(" ");
			}
			buf.append("ip protocol").append(" ").append(ival);
		}
	}
	
	private void
	appendVlanArgument(StringBuffer buf, String val, String joiner) {
		int ival = LoginSessionBean.parseInt(val, 0);
		// A value that parses to 0 adds nothing; 100 gives "vlan 100".
		if (ival != 0) {
			if (buf.length() > 0) {
				buf.append(" ").append(joiner).append(" ");
			}
			buf.append("vlan").append(" ").append(ival);
		}
	}
	
	class AsyncCommandHandler implements DOE.EventListener {
		/**
		 * Maps an event or session id to a list whose first slot holds the subscription object;
		 * clearing that slot marks the subscription as released.
		 */
		Map responses = new HashMap();
		protected int sequenceNumber = 0;
		ApplDataAdapter appl = null;
		
		public AsyncCommandHandler() {
			// appl stays null unless dbHandler is an ApplDataAdapter.
			if (dbHandler instanceof ApplDataAdapter) {
				appl = (ApplDataAdapter) dbHandler;
			}
		}
		
		public String startCommand(String[] node_qual, String cmd, String arg) throws Exception {
			String retval = null;
			return retval;
		}
		
		public void stop(String sessionId) {
			// Unsubscribes and nulls slot 0 but keeps the list, so later calls for the same id
			// find slot 0 empty and skip the unsubscribe.
			List results = (List) responses.get(sessionId);
			if (results != null && results.size() > 0) {
				Object subscribeObj = results.get(0);
				if (subscribeObj != null) {
					appl.unsubscribe(subscribeObj);
				}
				results.set(0, null);
			}
		}

		@Override
		public void call(DOE.Event evt) 
		{
            MsgDisplayEvent.Response eventData = (MsgDisplayEvent.Response) evt.payload();
            
        	if (eventData != null) 
        	{
        		List results = (List) responses.get(evt.id());
        		if (results != null) 
        		{
            		// note: no spanning packets handling (assume each event contains a packet)
            		String msg = null;
            		if (msg != null && msg.length() > 0) 
            		{
            			results.add(msg);
            		}
            		// if the extracter is done, we can shutdown
            		if (msg == null) 
            		{
            			Object subscribeObj = results.get(0);
            			if (subscribeObj != null) 
            			{
            				appl.unsubscribe(subscribeObj);
            			}
            			results.set(0, null);
            		}
        		}
        	}
		}
	}
	
	private String[] getTestNodeQualifier(TestToolBean t, String component) throws Exception {
		String[] retval = controller_.getNodeAndQualifier(t.getObjectType(), t.getObjectId(), component);
		return retval;
	}
	
	private String
	getTestVssShortId(TestToolBean t) {
		String retval = "";
		switch (ManagedObjectBean.getGenericTypeStatic(t.getObjectType())) {
			case 9:
				try {
					String vss_id = controller_.vrControl_.getVirtualRackVssById(t.getObjectId());
					retval = controller_.vssControl_.getShortInternalId(12, vss_id);
			   	}
				catch (Exception e) {
					controller_.log(2, e);
			    }
				break;
			case 12:
				retval = controller_.vssControl_.getShortInternalId(t.getObjectType(), t.getObjectId());
				break;
		}
		return retval;
	}

    /**
     * The first group stops at the first colon, so any later colons remain in the value.
     */
    private static final Pattern SHOW_OUTPUT_PATTERN = Pattern.compile("([^:]*):(.*)");	
    private static final Pattern CAPTURE_ID_PATTERN = Pattern.compile("(" + CAPTURE_PREFIX + "\\d+)");

    /**
     * Maps device capture states to the status strings set on the bean; getStatus turns states
     * missing from this map into "unknown".
     */
    static private Map<String,String> TEST_STATES = new HashMap<String,String>();
    static
	{ 
	  TEST_STATES.put("stopped","finished");
	  TEST_STATES.put("started","started");
	  TEST_STATES.put("running","started");
	  TEST_STATES.put("","unknown");
    }
	
    /**
     * Maps the msg_type names in capture detail output to the command type stored on each parsed
     * packet.
     */
    static private Map<String, Integer> CAPTURE_TYPES = new HashMap<String, Integer>();
    static {
    	CAPTURE_TYPES.put("PKT_RCV", 0);
    	CAPTURE_TYPES.put("PKT_XMT", 1);
    	CAPTURE_TYPES.put("ACE_HIT", 2);
    }

}
