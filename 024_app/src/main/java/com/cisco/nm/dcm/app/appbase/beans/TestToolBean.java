/*
 * Holds the settings, run state and results of one network test: ping, traceroute, or one of
 * several capture tests. The test name picks which input widgets are shown, which default timeout
 * applies and whether results are sorted by timestamp. doCommand is the entry point for request
 * commands: "set" copies request parameters into the fields, while start, stop, refresh and clear
 * call the login session's test control, which runs the test and reports its status back through
 * update. load reads a serialized bean from a file, accepting only classes from a fixed set of
 * packages, and copies it into this one. Identity is the numeric trace id: equals and hashCode
 * both use it.
 */
package com.cisco.nm.dcm.app.appbase.beans;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.servlet.ServletRequest;

/**
 * Bean holding the settings, state and results of a test tool run.
 * Note that this bean uses test names to determine specific supported behaviors  
 */

public class TestToolBean implements Serializable {

    /**
     * Fixed stream version for serialized beans read back by load; changing it makes files written
     * before the change fail to deserialize.
     */
    private static final long serialVersionUID = 999999999999990000l; 
    
    public static String _id = "$Header$";
    /**
     * Shared counter handed out by the no-arg constructor. It is static, so it is not part of any
     * serialized bean.
     */
    public static int traceSeq = 0;

    // Trace defaults 
    public static final int FLOW_COUNT_MIN = 1;
    /**
     * Nothing in this class checks values against these MIN/MAX bounds; doCommand stores request
     * values as it receives them, and only the defaults are applied here.
     */
    public static final int FLOW_COUNT_MAX = 100;
    public static final int FLOW_COUNT_DEFAULT = 10;
    public static final int PACKET_COUNT_MIN = 5;
    public static final int PACKET_COUNT_MAX = 500;
    public static final int PACKET_COUNT_DEFAULT = 100;
    public static final int TIMEOUT_MIN = 60;
    public static final int TIMEOUT_MAX = 300;
    /**
     * getDefaultTimeout returns this for every capture test, and it is also the field initializer
     * for timeout.
     */
    public static final int TIMEOUT_DEFAULT = 300;

    // Ping defaults 
    public static final int PING_TIMEOUT_MIN = 1;
    public static final int PING_TIMEOUT_MAX = 36000;
    /**
     * Applied by setTestName whenever the test changes to ping. Since clear ends by selecting
     * ping, a freshly built bean has timeout 5, not 300.
     */
    public static final int PING_TIMEOUT_DEFAULT = 5;

    // Traceroute defaults 
    public static final int TRACEROUTE_TIMEOUT_MIN = 1;
    public static final int TRACEROUTE_TIMEOUT_MAX = 36000;
    /**
     * Applied by setTestName whenever the test changes to traceroute.
     */
    public static final int TRACEROUTE_TIMEOUT_DEFAULT = 3;

    // Common defaults 
    public static final int REPEAT_MIN = 1;
    public static final int REPEAT_MAX = 60;
    /**
     * For ping, getTestDuration multiplies the timeout by the repeat count, so the defaults give 5
     * * 5 = 25 seconds.
     */
    public static final int REPEAT_DEFAULT = 5;
    public static final int DATAGRAM_SIZE_MIN = 20;
    public static final int DATAGRAM_SIZE_MAX = 8192;
    public static final int DATAGRAM_SIZE_DEFAULT = 100;
    public static final int PROBE_MIN = 1;
    public static final int PROBE_MAX = 65535;
    public static final int PROBE_DEFAULT = 3;
    public static final int TTL_MIN = 1;
    public static final int TTL_MAX = 255;
    public static final int TTL_MIN_DEFAULT = 1;
    public static final int TTL_MAX_DEFAULT = 30;
    public static final int PORT_MIN = 1;
    public static final int PORT_MAX = 65535;
    public static final int PORT_DEFAULT = 33434;

    /** Options for flow type */    
    public static final int FLOW_ALL               = 0;
    /**
     * clear resets flowType to FLOW_ALL. getFlowType reports -1 for the io test whatever value is
     * stored.
     */
    public static final int FLOW_NEW               = 1;

    // Files
    public static final String OUTPUT_FILE = "trace_output.txt";
    /**
     * Default names for the transient file fields; a newly constructed bean starts with these.
     */
    public static final String INPUT_FILE  = "trace_input.txt";
    public static final String CAP_FILENAME  = "trace.cap";
    public static final String CAP_EXTENSION  = ".cap";


    // Test Names
    public static final String SESSION_TRACE_TEST   = "sessiontrace";
    public static final String PACKET_TRACE_TEST    = "packettrace";
    public static final String SESSION_SNIFF_TEST   = "sessionsniff";
    public static final String PACKET_SNIFF_TEST    = "packetsniff";
    public static final String PING_TEST            = "ping";
    public static final String TRACEROUTE_TEST      = "traceroute";
    /**
     * Only packet trace, ping and traceroute appear in ALL_TESTS, so getEligibleTests can offer
     * only those three, in that order.
     */
    public static final String IO_TEST              = "io";

    /** All of the test names */
    public static final String[] ALL_TESTS = { 
                        PACKET_TRACE_TEST, PING_TEST, 
                        TRACEROUTE_TEST };

    // Test status strings
    public static final String NOT_STARTED_STR  = "not started";
    public static final String STARTED_STR      = "started";
    public static final String STOPPED_STR      = "stopped";
    public static final String FINISHED_STR     = "finished";
    public static final String UNKNOWN_STR      = "unknown";

    /**
     * The status field holds one of these strings; start and stop assign literals equal to
     * STARTED_STR and STOPPED_STR.
     */
    public static final String[] ALL_STATUSES = { 
                        NOT_STARTED_STR, STARTED_STR, 
                        STOPPED_STR, FINISHED_STR, UNKNOWN_STR };

    /**
     * Command words matched by doCommand to start or stop the test.
     */
    public static final String START_STR        = "start";
    public static final String STOP_STR        = "stop";

    /** Comparator that sorts rack records by timestamp */
    private static Comparator rackRecordComparator = new Comparator() {
        // Ascending timestamp order. A pair where either side is not a RackRecordBean compares as
        // 0. Example: timestamps 7 and 3 give 1, so the record stamped 3 sorts first.
        public int compare (Object o1, Object o2) {
            int retval = 0;
            if (o1 instanceof RackRecordBean && o2 instanceof RackRecordBean) {
                RackRecordBean r1 = (RackRecordBean) o1;
                RackRecordBean r2 = (RackRecordBean) o2;
                // Comparing instead of subtracting keeps the result at -1, 0 or 1, whatever the
                // size of the timestamps.
                retval = r1.getTimestamp() > r2.getTimestamp()? 1 : r1.getTimestamp() < r2.getTimestamp()? -1 : 0;
            }
            return retval;          // Higher timestamps come later
        }
    };

    /** Object id of (singular) object to trace */
    protected int   objectType = 0;
    /**
     * Together with objectType, names the managed object under test. Type 0 means no object:
     * getManagedObject returns null without touching the login session.
     */
    protected String objectId = "";

    /** ID for this trace */
    protected transient int traceId = 0;
    
    /** Names of the output results file and the input file */
    protected transient String outputFilename = OUTPUT_FILE;
    /**
     * These are transient, so a deserialized bean holds null here. copyFrom does not copy them, so
     * a bean filled by load keeps its own file names.
     */
    protected transient String inputFilename = INPUT_FILE;
    
    /** Name of capture file */ 
    protected transient String capFilename = CAP_FILENAME; 

    /** Type of test (returned by getTestName method) */
    protected String testName = null;


    /** Flow Count for Capture */
    protected int flowCount = FLOW_COUNT_DEFAULT;
    /** Session Count for Capture */
    protected int sessionCount = FLOW_COUNT_DEFAULT;
    /** Packet Count for Capture */
    protected int packetCount = PACKET_COUNT_DEFAULT;
    /** Timeout. Used for ping and traceroute */
    protected int timeout = TIMEOUT_DEFAULT;
    /** Repeat count. Used for ping only */
    protected int repeatCount = REPEAT_DEFAULT;
    /** Datagram size. Used for ping and traceroute */
    protected int datagramSize = DATAGRAM_SIZE_DEFAULT;
    /** Probe count. */
    protected int probeCount = PROBE_DEFAULT;
    /** Min TTL. */
    protected int minTTL = TTL_MIN_DEFAULT;
    /** Max TTL. */
    protected int maxTTL = TTL_MAX_DEFAULT;
    /** Destination port number. */
    protected int portNumber = PORT_DEFAULT;
    /** IP Address. Used for ping and traceroute */
    protected String ipAddress = "";

    /** Virtual Session manager ID. */
    protected String vsmId;
    /** vsm port ID. */
    protected String portId;
    /** io port ID. */
    protected String ioPortId;

    /** flow type definition for PacketSniff and PacketTrace */
    protected int flowType;
    /** any IP definition for PacketSniff and PacketTrace */
    protected String anyIp;
    /** source IP definition for PacketSniff and PacketTrace */
    protected String sourceIp;
    /** destination IP definition PacketSniff and PacketTrace */
    protected String destinationIp;
    /** any port definition for PacketSniff and PacketTrace */
    protected String anyPort;
    /** source port definition for PacketSniff and PacketTrace */
    protected String sourcePort;
    /** destination port definition PacketSniff and PacketTrace */
    protected String destinationPort;
    /** protocol definition for PacketSniff and PacketTrace */
    protected String protocol;
    /** vlan definition */
    protected String vlan;
    /** filter definition */
    protected String filterRaw;

    /**
     * Used only by packet trace, per getUsesCircularBuffer and getUsesBufferSize. clear restores
     * false and 64.
     */
    protected boolean circularBuffer = false;
    protected int bufferSize = 64;

    /** Access list id */
    protected String accessList;

    /**
     * Transient and null until setSession is called. getManagedObject (for a nonzero type),
     * getVssObject, start, stop, update, getStartingDateDisplayable and the delegating branch of
     * doCommand all dereference it. clear checks it first.
     */
    private transient LoginSessionBean loginSession;
    
    /** Name of Test */
    protected String name;
    /** Status of this Test */
    protected String status = NOT_STARTED_STR;
    /** True if is verbose */
    protected boolean isInkraVerbose;
    /** Whether this Test had an error */
    protected boolean error;
    /** Description of this error */
    protected String errorString;
    
    /** Results of this Test */
    protected Object[] results;
    /** Percent complete for this Test */
    private double    percentComplete;
    /** Date when this test was started */
    protected Date startedAt;
    /** Date when this test was stoppped */
    protected Date stoppedAt;
    
    /**
     * Gives the bean a fresh identity and resets it to the ping defaults.
     */
    public TestToolBean() { 
        // Each no-arg construction takes the next number from the shared static counter, under
        // the class lock. The id drives getId, equals and hashCode.
        synchronized (TestToolBean.class) {
            this.traceId = traceSeq++;
        }
        // loginSession is still null here, so clear skips the test-control cleanup and only resets
        // fields. It ends with ping as the test and a timeout of 5.
        clear(); 
    }
    
    /** Copies selected fields from the given bean without calling clear() */
    public TestToolBean(TestToolBean testBean) {
        // Does not run the no-arg constructor, so no new trace id is taken. Fields not listed keep
        // their initializer or Java default: sessionCount 10, repeatCount 5, ipAddress empty,
        // error false, loginSession null and both dates null. The results array is the same object
        // as the source's.
        this.objectId           =   testBean.objectId;
        this.objectType         =   testBean.objectType;
        this.flowCount          =   testBean.flowCount;
        this.packetCount        =   testBean.packetCount;
        this.timeout            =   testBean.timeout;
        this.vsmId              =   testBean.vsmId;
        this.portId             =   testBean.portId;
        this.ioPortId           =   testBean.ioPortId;
        this.status             =   testBean.status;
        this.inputFilename      =   testBean.inputFilename;
        this.outputFilename     =   testBean.outputFilename;
        this.capFilename        =   testBean.capFilename;
        this.testName           =   testBean.testName;
        // Copying the id makes the copy equal to the source and gives it the same hash code.
        this.traceId            =   testBean.traceId;
        this.name               =   testBean.name;
        this.results            =   testBean.results;
        this.flowType           =   testBean.flowType;
        this.sourceIp           =   testBean.sourceIp;
        this.destinationIp      =   testBean.destinationIp;
        this.sourcePort         =   testBean.sourcePort;
        this.destinationPort    =   testBean.destinationPort;
        this.protocol           =   testBean.protocol;
        this.vlan               =   testBean.vlan;
    }

    /**
     * Must be called before any method that reaches the test control or the managed object.
     */
    public void setSession(LoginSessionBean session) { loginSession = session; }

    /**
     * Lazily picks the first eligible test when no name is set. With no eligible test it stores
     * "", which is not null, so later calls return "" without checking again.
     */
    public String getTestName() throws Exception {
        if (testName == null) {
            List tests = getEligibleTests();
            testName = tests.size() == 0? "" : tests.get(0).toString();
        }
        return testName;
    }
    /**
     * The timeout is reset only when the name actually changes, so re-selecting the current test
     * keeps a timeout the user entered.
     */
    public void setTestName(String tn) {
        if (testName == null || !testName.equals(tn)) {
            // Assigned before getDefaultTimeout is called, so the default is looked up for the new
            // name. Example: switching from ping to traceroute sets the timeout to 3.
            testName = tn;
            setTimeout(getDefaultTimeout());
        }
        testName = tn;
    }

    /**
     * Needs loginSession whenever objectType is nonzero.
     */
    public ManagedObjectBean getManagedObject() throws Exception { 
        ManagedObjectBean mo = null;
        if (objectType != 0) {
            mo = loginSession.queryGetManagedObject(objectType, objectId);
        }
        return mo; 
    }

    /** Returns the VSS belonging to the traced object, or null */
    public VssBean getVssObject() throws Exception { 
        VssBean retval = null;
        // Branches on the generic type of the stored object type. For type 9 the VSS id comes from
        // the virtual rack control and is queried as type 12; for type 12 the traced object itself
        // is returned.
        switch (ManagedObjectBean.getGenericTypeStatic(objectType)) {
            case 9:
                String vss_id = loginSession.getVirtualRackControl().getVirtualRackVssById(this.objectId);
				// A null or empty VSS id leaves the result null instead of querying.
				if ((vss_id != null) && (vss_id.length() > 0)){
					retval = (VssBean)loginSession.queryGetManagedObject(12,vss_id);
				}
                break;
            case 12:
                // The object is cast to VssBean, so an object of generic type 12 must be a VssBean
                // or a ClassCastException is thrown.
                retval = (VssBean)getManagedObject(); 
                break;
            default:
                retval = null;
                break;
        }
        return retval; 
    }

    public int getTraceId()     { return traceId; }
    /** Returns the object id to trace */
    public String getObjectId() 	{ return objectId; }
    
	public void setObjectId(String objectId) 	{ this.objectId = objectId; }

  /** Returns the object type to trace */
  public int getObjectType() 	{ return objectType; }

	public void setObjectType(int objectType) 		{ this.objectType = objectType; }


    public String getIpAddress()    { return ipAddress; }
    public void setIpAddress(String ipAddress) { this.ipAddress = ipAddress; }
    public int getRepeatCount()     { return repeatCount; }
    public void setRepeatCount(int repeatCount) { this.repeatCount = repeatCount; }
    public int getDatagramSize()    { return datagramSize; }
    public void setDatagramSize(int datagramSize) { this.datagramSize = datagramSize; }
    public int getProbeCount()      { return probeCount; }
    public void setProbeCount(int probeCount) { this.probeCount = probeCount; }
    public int getMinTTL()          { return minTTL; }
    public void setMinTTL(int minTTL) { this.minTTL = minTTL; }
    public int getMaxTTL()          { return maxTTL; }
    public void setMaxTTL(int maxTTL) { this.maxTTL = maxTTL; }
    public int getPortNumber()      { return portNumber; }
    public void setPortNumber(int portNumber) { this.portNumber = portNumber; }

    public int getFlowType()            { 
        // The io test always reports -1; the stored value is left as it is.
        int retval = IO_TEST.equals(testName)? -1 : this.flowType; 
        return retval;
    }
    public void setFlowType(int flowType) {this.flowType	=  flowType; }
    public String getAnyIp() { return this.anyIp; }
    public void setAnyIp(String anyIp) {this.anyIp	=  anyIp; }
    public String getSourceIp() { return this.sourceIp; }
    public void setSourceIp(String sourceIp) {this.sourceIp	=  sourceIp; }
    public String getDestinationIp() { return this.destinationIp; }
    public void setDestinationIp(String destinationIp) {this.destinationIp	=  destinationIp; }
    public String getAnyPort() { return this.anyPort; }
    public void setAnyPort(String anyPort) {this.anyPort	=  anyPort; }
    public String getSourcePort() { return this.sourcePort; }
    public void setSourcePort(String sourcePort) {this.sourcePort	=  sourcePort; }
    public String getDestinationPort() { return this.destinationPort; }
    public void setDestinationPort(String destPort) {this.destinationPort	=  destPort; }
    public String getProtocol() { return this.protocol; }
    public void setProtocol(String protocol) {this.protocol	=  protocol; }
    public String getVlan() { return this.vlan; }
    public void setVlan(String vlan) {this.vlan	=  vlan; }
    public String getFilterRaw() { return this.filterRaw; }
    public void setFilterRaw(String filterRaw) {this.filterRaw	=  filterRaw; }
    public String getAccessList() { return this.accessList; }
    public void setAccessList(String accessList) {this.accessList	=  accessList; }
    public int getBufferSize()  {return this.bufferSize;}
    public void setBufferSize(int bufferSize){this.bufferSize = bufferSize;}
    public boolean isCircularBuffer() {return this.circularBuffer;}
    public void setCircularBuffer(boolean circularBuffer){this.circularBuffer = circularBuffer;}


    /** Returns true if this is a capture test */
    public boolean isCaptureTest() { 
        // Exactly five names count as capture tests; ping, traceroute and a null name do not. The
        // answer chooses the 300-second default timeout and turns on timestamp sorting in
        // getResults.
        boolean retval = SESSION_TRACE_TEST.equals(testName) 
                || PACKET_TRACE_TEST.equals(testName)
                || SESSION_SNIFF_TEST.equals(testName) 
                || PACKET_SNIFF_TEST.equals(testName) 
                || IO_TEST.equals(testName); 
        return retval;
    }

    /**
     * Return widget visibilities
     */

    public boolean getUsesFlowCount()    { return false; }
    /**
     * Each visibility flag depends only on testName, so a null name makes every one of them false.
     * Several return false whatever the test.
     */
    public boolean getUsesPacketCount()  { return PACKET_SNIFF_TEST.equals(testName) || IO_TEST.equals(testName); } 
    public boolean getUsesAccessList()   { return PACKET_TRACE_TEST.equals(testName); }
    public boolean getUsesCircularBuffer()   { return PACKET_TRACE_TEST.equals(testName); }
    public boolean getUsesBufferSize()   { return PACKET_TRACE_TEST.equals(testName); }
    public boolean getUsesSessionCount() { return SESSION_SNIFF_TEST .equals(testName) 
                                                    || SESSION_TRACE_TEST.equals(testName); }
    /**
     * Timeout and repeat count are shown only for ping, though setTestName also seeds a default
     * timeout for traceroute.
     */
    public boolean getUsesTimeout()      { return PING_TEST.equals(testName); }
    public boolean getUsesRepeatCount()  { return PING_TEST.equals(testName); }
    public boolean getUsesDatagramSize() { return PING_TEST.equals(testName) || TRACEROUTE_TEST.equals(testName); }
    public boolean getUsesAnyVsmPortId() { boolean retval = false;
                                            return  retval; }
    public boolean getUsesVsmPortId(SoftwarePackageBean vsm) { boolean retval = false; 
                                      return retval;
                                        }
    public boolean getUsesIoPortId()     { return IO_TEST.equals(testName); }
    /**
     * getUsesFilter returns false, so in effect only packet trace shows the vlan widget.
     */
    public boolean getUsesVlan()         { return PACKET_TRACE_TEST.equals(testName) || getUsesFilter(); }
    public boolean getNeedsVlan()        { return false;}
    public boolean getUsesIpAddress()    { return PING_TEST.equals(testName) || TRACEROUTE_TEST.equals(testName); }
    public boolean getUsesProbeCount()   { return false; }
    public boolean getUsesTTL()          { return false; }
    public boolean getUsesPortNumber()   { return false; }
    public boolean getUsesFilter()        { return false; }
    public boolean getUsesFlow()         { return false; }

    /**
     * Changing the id changes equals and hashCode, so set it before the bean goes into any
     * hash-based collection.
     */
    public void setTraceId(int traceId) 						{ this.traceId 		= traceId; }
    public int getFlowCount() 							{ return this.flowCount; }
    public int getSessionCount() 							{ return this.sessionCount; }
    public void setFlowCount(int flowCount) 				{ this.flowCount = flowCount; }
    public void setSessionCount(int flowCount) 				{ this.sessionCount = flowCount; }
    public int getPacketCount() 							{ return this.packetCount; }
    public void setPacketCount(int packetCount) 			{ this.packetCount = packetCount; }

    /** Returns the timeout of the test */  
    public int getTimeout()                                 { return timeout; }
    /**
     * Maps the test name to its default timeout: capture tests get 300, ping 5, traceroute 3. Any
     * other name, including null, keeps the current timeout.
     */
    public int getDefaultTimeout() { 
        int retval = getTimeout();
        if (isCaptureTest() ) {
            retval = TIMEOUT_DEFAULT;
        } else if (PING_TEST.equals(testName)) {
            retval = PING_TIMEOUT_DEFAULT;
        } else if (TRACEROUTE_TEST.equals(testName)) {
            retval = TRACEROUTE_TIMEOUT_DEFAULT;
        }
        return retval;
    }
    public void setTimeout(int timeout) 					{ this.timeout = timeout; }
    public String getVsmId()                                { return vsmId; }
    public boolean isRootVsm()                              { 
        // && binds tighter than ||, so this is true whenever vsmId is "/", or when the generic
        // type is 9 and vsmId is empty.
        boolean retval = ManagedObjectBean.getGenericTypeStatic(objectType) == 9  && vsmId.equals("") || "/".equals(vsmId);
        return retval; }
    public void setVsmId(String vsmId)                      { this.vsmId = vsmId; }

    public String getPortId()                                  { return portId; }
    public void setPortId(String portId)                       { this.portId = portId; }

    public String getIoPortId() { return ioPortId; }
    public void setIoPortId(String ioPortId) {this.ioPortId	=  ioPortId; }

    public String getStatus() 							{ return status; }
    public void setStatus(String status) 					    { this.status = status; }

    public void setName(String name)    { this.name = name; }
    public String getName()             { return name; }

    public String getOutputFilename() 	{ return outputFilename; }

	public void setOutputFilename(String outputFilename) 		{ this.outputFilename = outputFilename; }

    public String getInputFilename() 	{ return inputFilename; }

	public void setInputFilename(String inputFilename) 		{ this.inputFilename = inputFilename; }

    public void setCapFilename(String capFilename)       { this.capFilename = capFilename; }

	public String getCapFilename() 		{ return capFilename; }

    public void setIsError(boolean error) { this.error = error; }

	public boolean isError() 					{ return error; }

    public void setErrorString(String errorString) { this.errorString = errorString; }

	public String getErrorString() { return errorString; }

    /** Throws errstr as Exception. Also sets isError to false */
    public void throwErrorString() throws Exception { 
        // The flag is cleared before throwing, so a second call does not rethrow the same error.
        // The message is trimmed.
        if (isError()) {
            setIsError(false);
            throw new Exception(errorString.trim());
        }
    }

    /**
     * A null result array is replaced by an empty one.
     */
    public Object[] getResults() {
        Object[] retval = results == null? new Object[0] : results;
        if (isCaptureTest()) {
            // For capture tests the sort is done in place on the stored array, so the field's
            // order changes as well.
            Arrays.sort(retval, rackRecordComparator);
        }
        return retval;
    }
    public double getPercentComplete()                    

    { return this.percentComplete;}

	/**
	 * copyFrom does not copy this value, so load leaves the current percentage in place.
	 */
	public void setPercentComplete(double percentComplete) 					{ this.percentComplete = percentComplete; }

    public void setIsInkraVerbose(boolean fVerbose) 					{ this.isInkraVerbose = fVerbose; }

    public Date getStartingDate() { return startedAt; }

    /** Returns the start date formatted by the login session */
    public String getStartingDateDisplayable() {
        // Requires setSession first. How a null start date is shown is up to the login session.
        return loginSession.formatDate(startedAt, "date.long");
    }

    public Date getStoppedAt() { return stoppedAt; }

    /**
     * Builds the list in ALL_TESTS order, so getTestName picks packet trace first when it is
     * eligible. A null managed object gives an empty list.
     */
    public List getEligibleTests() throws Exception {
        List retval = new ArrayList();
        ManagedObjectBean m = getManagedObject();
        for (int i = 0; m != null && i < ALL_TESTS.length; i++) {
            String tn = ALL_TESTS[i];
            boolean ok = false;
            // For a VrBean, every name passes or fails together, because the conditions depend
            // only on the router and its VSS, not on tn. The VSS is looked up again for each name.
            if (m instanceof VrBean) {
                VrBean vr = (VrBean) m;
                VssBean vss = getVssObject();
                if (vr.getHasVss() && vr.getState() != 4 && vss != null
                        && vss.getState() != 2)
                    ok = true;
            } else if (m instanceof VssBean) {
                // For a VssBean, a name is accepted only if it equals IO_TEST and the VSS state is
                // not 2. Any other bean type accepts nothing.
                VssBean vss = (VssBean) m;
                ok = vss.getState() != 2 && tn.equals(IO_TEST);
            }
            if (ok) {
                retval.add(tn);
            }
        }
        return retval;
    }

    /** Returns the ellapsed time so far, in seconds */
    public int getEllapsedTime() {
        // Returns 0 before the test starts. While it runs, the end point is the current time.
        // Integer division truncates, so 2999 ms counts as 2 seconds.
        int retval = 0;
        if (startedAt != null) {
            long tmstart = startedAt.getTime();
            long tmend = this.stoppedAt == null? System.currentTimeMillis() : stoppedAt.getTime();
            retval = (int) ((tmend - tmstart) / 1000);
        }
        return retval;
    }

    /** Returns the duration for the test */
    public int getTestDuration() {
        // Starts from the timeout. Ping multiplies it by the repeat count (5 * 5 = 25 with the
        // defaults); traceroute keeps its plain timeout of 3.
        int retval =  timeout;
        if (getUsesRepeatCount()) {
            retval *= repeatCount;
        }
        if (getUsesProbeCount()) {
            retval = retval * probeCount * 10;
        }
        return retval;
    }

    public boolean getIsInkraVerbose() 				    { return this.isInkraVerbose; }
    public void setResults(Object[] results) 					{ this.results = results; }


    /** Load the bean with contents of the specified file */
    public void load(String filename) {
        // try-with-resources closes both streams. Every failure, such as a missing file, a
        // rejected class or a wrong top-level type, is recorded in error and errorString instead
        // of being thrown, so callers check isError or call throwErrorString.
        try (FileInputStream fis = new FileInputStream(filename);
             ObjectInputStream ois = new ObjectInputStream(fis) {
                 // Called for each class descriptor in the stream before that class is resolved,
                 // so a class outside the allowed packages stops the read with
                 // InvalidClassException.
                 protected Class<?> resolveClass(ObjectStreamClass desc)
                         throws IOException, ClassNotFoundException {
                     if (!isLoadableClass(desc.getName())) {
                         throw new InvalidClassException(desc.getName(), "Unexpected class in test file");
                     }
                     return super.resolveClass(desc);
                 }
             }) {
            Object obj = ois.readObject();

            // A subclass of TestToolBean also passes this check.
            if (!(obj instanceof TestToolBean)) {
                throw new Exception("Bad object received: " + obj);
            }
            // copyFrom leaves this bean's trace id, login session and file names in place, so the
            // loaded data takes on this bean's identity.
            copyFrom((TestToolBean) obj);
        } catch (Exception e) {
            error = true;
            errorString = e.toString();
        }
    }

    /** Returns true if the named class may appear in a stored test file */
    private static boolean isLoadableClass(String name) {
        // Array names are unwrapped to their element class. Example: "[[Ljava.lang.String;"
        // becomes "Ljava.lang.String;", then "java.lang.String", whose package "java.lang" is
        // accepted.
        String cn = name;
        if (cn.startsWith("[")) {
            cn = cn.substring(cn.lastIndexOf('[') + 1);
            if (!cn.startsWith("L") || !cn.endsWith(";")) {
                // Example: "[I" leaves "I", which does not start with L, so a primitive array is
                // accepted.
                return true; // array of primitives
            }
            cn = cn.substring(1, cn.length() - 1);
        }
        int dot = cn.lastIndexOf('.');
        // A class with no dot has package "", which matches none of the allowed packages.
        String pkg = dot < 0 ? "" : cn.substring(0, dot);
        String own = TestToolBean.class.getName();
        String ownPkg = own.substring(0, own.lastIndexOf('.'));
        // java.lang and java.util must match exactly, so a class such as java.util.concurrent.X is
        // rejected. This bean's own package is accepted together with all its subpackages.
        return "java.lang".equals(pkg) || "java.util".equals(pkg)
                || pkg.equals(ownPkg) || pkg.startsWith(ownPkg + ".");
    }

    /** Processes a command taken from the request */
    public TestToolBean doCommand(String command, ServletRequest request)
            throws Exception {
        // Returns this bean, unless the delegated command returns another TestToolBean.
        TestToolBean retval = this;
        if ("set".equals(command)) {
            // Each read passes the field's current value as the fallback argument.
            vsmId 	= ManagedObjectBean.getString(request,"vsm_id",vsmId);
            portId 	= ManagedObjectBean.getString(request,"port_id",portId);
            ioPortId 	= ManagedObjectBean.getString(request,"ioport_id",ioPortId);

            sessionCount = ManagedObjectBean.getInt(request,"sessionCount",sessionCount);
            packetCount = ManagedObjectBean.getInt(request,"packetCount", packetCount);
            flowCount = ManagedObjectBean.getInt(request,"flowCount", flowCount);
            timeout = ManagedObjectBean.getInt(request,"timeout", timeout);
            repeatCount = ManagedObjectBean.getInt(request,"repeatCount", repeatCount);
            datagramSize = ManagedObjectBean.getInt(request,"datagramSize", datagramSize);
            probeCount = ManagedObjectBean.getInt(request,"probeCount", probeCount);
            minTTL = ManagedObjectBean.getInt(request,"minTTL", minTTL);
            maxTTL = ManagedObjectBean.getInt(request,"maxTTL", maxTTL);
            portNumber = ManagedObjectBean.getInt(request,"portNumber", portNumber);
            ipAddress = ManagedObjectBean.getString(request,"ipAddress", ipAddress);

            flowType = ManagedObjectBean.getInt(request, "flowType", flowType);
            anyIp = ManagedObjectBean.getString(request, "anyIp", anyIp);
            sourceIp = ManagedObjectBean.getString(request, "sourceIp", sourceIp);
            destinationIp = ManagedObjectBean.getString(request, "destinationIp", destinationIp);
            anyPort = ManagedObjectBean.getString(request, "anyPort", anyPort);
            sourcePort = ManagedObjectBean.getString(request, "sourcePort", sourcePort);
            destinationPort = ManagedObjectBean.getString(request, "destinationPort", destinationPort);            
            protocol = ManagedObjectBean.getString(request, "protocol", protocol);
            vlan = ManagedObjectBean.getString(request, "vlan", vlan);
            filterRaw = ManagedObjectBean.getString(request, "filterRaw", filterRaw);
            accessList = ManagedObjectBean.getString(request, "accessList", accessList);

            bufferSize = ManagedObjectBean.getInt(request, "bufferSize",bufferSize);
            circularBuffer = ManagedObjectBean.getBoolean(request, "circularBuffer",circularBuffer);
            // The test name is applied last. If it changes, setTestName overwrites the timeout
            // just read. Example: ping to traceroute with timeout=10 in the request ends with
            // timeout 3.
            setTestName(ManagedObjectBean.getString(request, "testName", testName));
        } else if (START_STR.equals(command)) {
			 start();
		} else if (STOP_STR.equals(command)) {
			 stop();
		} else if ("clear".equals(command)) {
			 clear();
        } else if ("refresh".equals(command)) {
            update();
        } else { // other commands go to the login session
            // A result that is not a TestToolBean is ignored, and this bean is returned.
            Object val = loginSession.doStaticCommand(command, request);
            if (val instanceof TestToolBean) {
                retval = (TestToolBean) val;
            }
        }
        return retval; 
  }

  /** Clears all command parameteres to defaults */
  public void clear() { 
      try {
          if (loginSession != null) {
              loginSession.getTestControl().cleanupTest(this); // Stop (just in case)
          }
      } catch (Throwable t) {
          // Reached only after the null check passed, so loginSession is set here. The failure is
          // logged, and the reset below goes ahead.
          loginSession.log(2, t);
      }
      this.objectId = "";
      this.objectType = 0;
      vsmId = "";
      portId = "";
      ioPortId = "";
      status = NOT_STARTED_STR;
      isInkraVerbose = false;                          
      error = false;
      errorString = "";

      flowType = FLOW_ALL;
      anyIp  = "";
      sourceIp = "";
      destinationIp = ""	;
      anyPort = "";	
      sourcePort = "";	
      destinationPort = "";	
      protocol = "";
      vlan = "";
      filterRaw = ""	;
      accessList = "";
      bufferSize = 64;
      circularBuffer = false;


     // Nulling the name first makes setTestName see a change even if the test was already ping, so
     // the timeout is always reset to 5.
     testName = null;
      results = new Object[0];
      setTestName(PING_TEST);
  }

  /** Copies data from the specified test into this test */
  public void copyFrom(TestToolBean source) {
    objectId           = source.objectId;
    objectType           = source.objectType;
    testName               = source.testName;
    flowCount               = source.flowCount;
    sessionCount               = source.sessionCount;
    packetCount               = source.packetCount;
    timeout               = source.timeout;
    repeatCount               = source.repeatCount;
    datagramSize               = source.datagramSize;
    probeCount               = source.probeCount;
    minTTL               = source.minTTL;
    maxTTL               = source.maxTTL;
    portNumber               = source.portNumber;
    ipAddress               = source.ipAddress;
    vsmId               = source.vsmId;
    portId               = source.portId;
    ioPortId               = source.ioPortId;
    filterRaw               = source.filterRaw;
    accessList               = source.accessList;
    bufferSize               = source.bufferSize;
    circularBuffer               = source.circularBuffer;

    flowType = source.flowType;	
    sourceIp = source.sourceIp;	
    destinationIp = source.destinationIp;	
    sourcePort = source.sourcePort;	
    destinationPort = source.destinationPort;	
    protocol = source.protocol;	
    vlan = source.vlan;	
    

    name               = source.name; 
    status               = source.status;
    isInkraVerbose               = source.isInkraVerbose;
    error               = source.error;
    errorString               = source.errorString;
    results               = source.results;
    startedAt         = source.startedAt;
    stoppedAt               = source.stoppedAt;
  }

  /** Starts this Test */
  public void start() throws Exception {
    // State is reset before the test control is called, so the control sees a started bean with an
    // empty result array.
    results = new Object[0];
    status = "started";
    startedAt = new Date();
    stoppedAt = null;
    try {
        loginSession.getTestControl().startTest(this);
    } catch (Exception failed) {
        // The status goes back to stopped before the failure propagates. startedAt keeps the time
        // of the attempt.
        status = "stopped";
        throw failed;
    }
    // The started status is replaced by whatever the test control reports.
    update();
  }

    /** Stops this Test */
    public void stop() throws Exception {
        Exception holdit = null; // rethrown after the test is stopped
        // An update failure is held so the test is still stopped; it is rethrown at the end.
        try { update();  } catch (Exception e) { holdit = e; }
        
        loginSession.getTestControl().stopTest(this);
        // Set after stopTest, so this overrides a finished status or an earlier stoppedAt from
        // update.
        status = "stopped";
        stoppedAt = new Date();
        if (holdit != null) throw holdit;
    }

    /** Updates the results from the test control */
    public void update() throws Exception {
        // Takes status, results and error fields from the bean the test control returns. This
        // bean's settings are left alone.
        TestToolBean result = loginSession.getTestControl().getStatus(this);
        status = result.status;
        results = result.results;
        error = result.error;
        errorString = result.errorString;
        // The stop time is stamped only the first time a finished status is seen, so later
        // refreshes keep it.
        if (FINISHED_STR.equals(result.status) && stoppedAt == null) {
            stoppedAt = new Date();
        }
    }

    /**
     * The decimal text of traceId, e.g. id 7 gives "7".
     */
    public String getId() {
        return String.valueOf(traceId);
    }

    /**
     * Derived from the same id string as equals, so beans that are equal share a hash code.
     */
    public int hashCode() {
        int retval = getId().hashCode();
        return retval;
    }
    public boolean equals(Object o) {
        boolean isEqual = false;
        if (o instanceof TestToolBean) {
            TestToolBean testToolBean = (TestToolBean) o;
            isEqual = this.getId().equals(testToolBean.getId());
        } else if (o instanceof String) {
            String str = (String) o;
            isEqual = this.getId().equals(str);
        } else {
            // Any other object falls back to identity comparison.
            isEqual = super.equals(o);
        }
        return isEqual;
    }
}
