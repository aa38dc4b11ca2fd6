package com.cisco.nm.dcm.app.appbase.beans;

public class TestFlowTraceBean
{
	public static String _id = "$Header$";


	/**
	 * The MIN and MAX limits are declared here but no setter or constructor enforces them;
	 * out-of-range values are stored unchanged.
	 */
	public static final int FLOW_COUNT_MIN = 1;
	public static final int FLOW_COUNT_MAX = 50;
	public static final int FLOW_COUNT_DEFAULT = 1;
	public static final int PACKET_COUNT_MIN = 1;
	public static final int PACKET_COUNT_MAX = 100;
	public static final int PACKET_COUNT_DEFAULT = 10;
	public static final int TIMEOUT_MIN = 1;
	public static final int TIMEOUT_MAX = 180;
	public static final int TIMEOUT_DEFAULT = 180;
	public static final int INGRESS_EDGE = 1;
	public static final int EGRESS_EDGE = 2;
	public static final int ALL_EDGES = 3;
	public static final int EDGE_DEFAULT = EGRESS_EDGE;
	public static final String RESULTS_FILE = "trace.txt";
	
	/**
	 * Result codes used for start, stop and status results; SUCCESS is 0.
	 */
	public static final int SUCCESS = 0;
	public static final int SYNTAX_ERROR = 1;
	public static final int TOO_MANY_TRACES = 2;
	public static final int ALREADY_ACTIVE = 3;


	/**
	 * default constructor.
	 */
	public TestFlowTraceBean()
	{
		super();
	}

	/**
	 * constructor with default settings
	 */
	public TestFlowTraceBean(final String vrRackId)
	{
		super();
		this.vrRackId = vrRackId;
	}

	/**
	 * constructor with specified values 
	 */
	public TestFlowTraceBean(final String vrRackId, final int flowCount, final int packetCount, final int timeOut, final int edge, final String resultsFile)
	{
		super();
		this.vrRackId = vrRackId;
		this.flowCount = flowCount;
		this.packetCount = packetCount;
		this.timeOut = timeOut;
		this.edge = edge;
		this.resultsFile = resultsFile;
	}

	/**
	 * constructor with specified values 
	 */
	public TestFlowTraceBean(final String vrRackId, final int flowCount, final int packetCount, final int timeOut, final String vsmId, final String portId, final String resultsFile)
	{
		super();
		this.vrRackId = vrRackId;
		this.flowCount = flowCount;
		this.packetCount = packetCount;
		this.timeOut = timeOut;
		this.vsmId = vsmId;
		this.portId = portId;
		this.resultsFile = resultsFile;
	}



	/**
	 * @return the vrRackId
	 */
	public String getVrRackId()
	{
		return this.vrRackId;
	}

	/**
	 * @param vrRackId the vrRackId to set
	 */
	public void setVrRackId(final String vrRackId)
	{
		this.vrRackId = vrRackId;
	}

	/**
	 * @return the flowCount
	 */
	public int getFlowCount()
	{
		return this.flowCount;
	}

	/**
	 * @param flowCount the flowCount to set
	 */
	public void setFlowCount(final int flowCount)
	{
		this.flowCount = flowCount;
	}

	/**
	 * @return the packetCount
	 */
	public int getPacketCount()
	{
		return this.packetCount;
	}

	/**
	 * @param packetCount the packetCount to set
	 */
	public void setPacketCount(final int packetCount)
	{
		this.packetCount = packetCount;
	}

	/**
	 * @return the timeOut
	 */
	public int getTimeOut()
	{
		return this.timeOut;
	}

	/**
	 * @param timeOut the timeOut to set
	 */
	public void setTimeOut(final int timeOut)
	{
		this.timeOut = timeOut;
	}

	/**
	 * @return the edge
	 */
	public int getEdge()
	{
		return this.edge;
	}

	/**
	 * @param edge the edge to set
	 */
	public void setEdge(final int edge)
	{
		this.edge = edge;
	}

	/**
	 * @return the vsmId
	 */
	public String getVsmId()
	{
		return this.vsmId;
	}

	/**
	 * @param vsmId the vsmId to set
	 */
	public void setVsmId(final String vsmId)
	{
		this.vsmId = vsmId;
	}

	/**
	 * @return the portId
	 */
	public String getPortId()
	{
		return this.portId;
	}

	/**
	 * @param portId the portId to set
	 */
	public void setPortId(final String portId)
	{
		this.portId = portId;
	}

	/**
	 * @return the resultsFile
	 */
	public String getResultsFile()
	{
		return this.resultsFile;
	}

	/**
	 * @param resultsFile the resultsFile to set
	 */
	public void setResultsFile(final String resultsFile)
	{
		this.resultsFile = resultsFile;
	}

	/**
	 * @return the startResult
	 */
	public int getStartResult()
	{
		return this.startResult;
	}

	/**
	 * @param startResult the startResult to set
	 */
	public void setStartResult(final int startResult)
	{
		this.startResult = startResult;
	}

	/**
	 * @return the stopResult
	 */
	public int getStopResult()
	{
		return this.stopResult;
	}

	/**
	 * @param stopResult the stopResult to set
	 */
	public void setStopResult(final int stopResult)
	{
		this.stopResult = stopResult;
	}

	/**
	 * @return the statusResult
	 */
	public int getStatusResult()
	{
		return this.statusResult;
	}

	/**
	 * @param statusResult the statusResult to set
	 */
	public void setStatusResult(final int statusResult)
	{
		this.statusResult = statusResult;
	}


	

	protected String vrRackId;
	protected int flowCount;
	protected int packetCount;
	protected int timeOut;
	protected int edge;
	protected String vsmId;
	protected String portId;
	protected String resultsFile;
	protected int startResult;
	protected int stopResult;
	protected int statusResult;
	
	{
		this.flowCount = FLOW_COUNT_DEFAULT;
		this.packetCount = PACKET_COUNT_DEFAULT;
		this.timeOut = TIMEOUT_DEFAULT;
		this.edge = EDGE_DEFAULT;
		this.resultsFile = RESULTS_FILE;
		this.startResult = TestFlowTraceBean.SYNTAX_ERROR;
		this.stopResult = TestFlowTraceBean.SYNTAX_ERROR;
		this.statusResult = TestFlowTraceBean.SYNTAX_ERROR;
	}

}
