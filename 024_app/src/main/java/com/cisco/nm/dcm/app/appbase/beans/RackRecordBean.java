/*
 * Holds one trace record: identifying values such as node, virtual rack, session and timestamp,
 * plus four raw byte blocks (slow path message header, connection record, action list and packet),
 * and renders them as labelled hex text. setPacket also builds a PacketBean from the packet bytes
 * using the current timestamp and l2Offset, so those two must be set before the packet for the
 * parsed copy to match. displayData and getDisplayInfo assemble their output from showScooby and
 * the three byte-block formatters, which share buildByteString; getL2Data and getL3Data slice the
 * packet at l2Offset.
 */
package com.cisco.nm.dcm.app.appbase.beans;

import java.io.Serializable;
import java.util.Date;

public class RackRecordBean implements Serializable
{
	/** RackRecordBean serial version ID constant */
	private static final long serialVersionUID = 999999999999970000L;
	public static String _id = "$Header$";

    public static final String TRACE_RECORD = "Trace Record Details: ";
    public static final String SESSION_ID = "Session Id: ";
    public static final String NODE_NAME = "Node Name: ";
    public static final String VIRTUAL_RACK = "VirtualRack Id: ";
    public static final String TRACE_ID = "Trace Id: ";
    public static final String TIMESTAMP = "TimeStamp: ";
    public static final String TRACE_COMMAND = "Trace Command: ";
    public static final String FPE_ID = "Fpe Id: ";
    public static final String SRC_VSM_ID = "Source Vsm: ";
    public static final String DEST_VSM_ID = "Dest Vsm: ";
    public static final String TRACED_DATA = "Traced Data:";
    public static final String PACKET_DATA = "Packet Data:";
    public static final String CONNECT_RECORD = "Connection Record:";
    public static final String ACTION_LIST = "Action List:";
    public static final String SCOOBY_HEADER = "Virtual Rack Processor Slow Path Message Header:";
    public static final String TRACE_STOPPED = "Trace Stopped";

    // slow path message header field titles and their byte lengths
    public static final String[] SCOOBY_TITLES = { "Link Pointer   : ",
                "PayloadLen     : ",
                "L2Bytes        : ",
                "PriorityL2Len  : ",
                "L43HeaderLen   : ",
                "TupleFormat    : ",
                "MsgHdrFlags    : ",
                "LifeNum/DestFep: ",
                "FlowEntryFlags : ",
                "SessionFlags   : ",
                "VRP Flags      : ",
                "AlternateFpe   : ",
                "SourceFep      : ",
                "LocalPort      : ",
                "ConnRecNumber  : ",
                "CustomerId     : ",
                "ExceptionOffset: ",
                "ActionListPtr  : "};
    public static final int RCV = 0;
    public static final int XMIT = 1;
    public static final int ACE = 2;
    /**
     * SCOOBY_LENGTHS pairs by index with the 18 SCOOBY_TITLES and gives each field's byte width;
     * the widths add up to 32, the same value as SLOWPATH_HEADER_SIZE, which is how many header
     * bytes showScooby reads.
     */
    public static final int[] SCOOBY_LENGTHS = { 4,2,1,1,1,1,2,1,1,1,1,1,1,2,4,2,2,4 };
    private static final short SLOWPATH_HEADER_SIZE = 32;
    private static final short CONNECTION_RECORD_SIZE = 128;

    private static final int IDX_L2_SIZE = 6;//2*3 bytes
    private static final int IDX_L3_HEADER = 14;

    protected long timestamp;
    /**
     * The "n/a" defaults hold only for the no-argument constructor; the full constructor
     * overwrites them with whatever is passed, including null.
     */
    protected String nodeName = "n/a";
    protected String virtualRackId;
    protected String SPEId;
    protected int id;
    protected int sessionId;
    protected String srcVsmId = "n/a";
    protected String destVsmId = "n/a";
    protected byte[] slowPathMsgHdr;
    protected byte[] connectionRecord;
    protected byte[] actionList;
    protected byte[] packet;
    // packet parsed from the raw bytes
    protected PacketBean convertedPacket;
    protected int commandType;

    /**
     * Byte offset of the L2 data inside packet; getL2Data, getL3Data, getPadding and setPacket all
     * read it, and it stays 0 unless setL2Offset is called.
     */
    protected int l2Offset;

    public RackRecordBean()
    {
    }

    /**
     * l2Offset is not a parameter and is still 0 here, so the PacketBean made by setPacket uses
     * offset 0; setting an offset later does not rebuild it unless setPacket is called again. A
     * null packet leaves both packet and convertedPacket null.
     */
    public RackRecordBean(long timestamp, String nodeName, String virtualRackId, String SPEId, int id, int sessionId,
    		String srcVsmId, String destVsmId, byte[] slowPathMsgHdr, byte[] connectionRecord, byte[] actionList,
    		byte[] packet, int commandType)
    {
    	this.timestamp = timestamp;
    	this.nodeName = nodeName;
    	this.virtualRackId = virtualRackId;
    	this.SPEId = SPEId;
    	this.id = id;
    	this.sessionId = sessionId;
    	this.srcVsmId = srcVsmId;
    	this.destVsmId = destVsmId;
    	this.slowPathMsgHdr = slowPathMsgHdr;
    	this.connectionRecord = connectionRecord;
    	this.actionList = actionList;
    	this.commandType = commandType;
    	if (packet != null)
    	{
        	setPacket(packet);
    	}
    }

    public long getTimestamp() {
    	return timestamp;
    }

    public void setTimestamp(long timestamp) {
    	this.timestamp = timestamp;
    }

    public int getL2Offset() {
    	return l2Offset;
    }

    public void setL2Offset(int l2Offset) {
    	this.l2Offset = l2Offset;
    }

    public String getNodeName() {
    	return nodeName;
    }

    public void setNodeName(String nodeName) {
    	this.nodeName = nodeName;
    }

    public String getVirtualRackId() {
    	return virtualRackId;
    }

    public void setVirtualRackId(String virtualRackId) {
    	this.virtualRackId = virtualRackId;
    }

    public String getSPEId() {
    	return SPEId;
    }

    public void setSPEId(String SPEId) {
    	this.SPEId = SPEId;
    }

    public int getId() {
    	return id;
    }

    public void setId(int id) {
    	this.id = id;
    }

    public int getSessionId() {
    	return sessionId;
    }

    public void setSessionId(int sessionId) {
    	this.sessionId = sessionId;
    }

    public String getDestVsmId() {
    	return destVsmId;
    }

    public void setDestVsmId(String destVsmId) {
    	this.destVsmId = destVsmId;
    }

    public String getSrcVsmId() {
    	return srcVsmId;
    }

    public void setSrcVsmId(String srcVsmId) {
    	this.srcVsmId = srcVsmId;
    }

	public byte[] getSlowPathMsgHdr() {
		return slowPathMsgHdr;
	}

	/**
	 * Sets the raw slow path message header bytes.
	 * @param slowPathMsgHdr
	 */
	public void setSlowPathMsgHdr(byte[] slowPathMsgHdr)
	{
		this.slowPathMsgHdr = slowPathMsgHdr;
	}

	public byte[] getConnectionRecord() {
		return connectionRecord;
	}

	public void setConnectionRecord(byte[] connectionRecord)
	{
		this.connectionRecord = connectionRecord;
	}

	public byte[] getActionList()
	{
		return actionList;
	}

	public void setActionList(byte[] actionList) {
		this.actionList = actionList;
	}

	public byte[] getPacket()
	{
		return packet;
	}

	/**
	 * Sets the byte[] for the <code>packet</code> and builds the
	 * convertedPacket (PacketBean) from the input byte[]
	 */
	public void setPacket(byte[] packet)
	{
		this.packet = packet;
		if (this.packet != null) {
			// The sizes are derived from the array length and l2Offset; for example a 100-byte
			// packet with offset 2 gives 100, 98 and 122 as the first three arguments. A null
			// packet leaves any earlier convertedPacket in place.
			this.convertedPacket = new PacketBean(this.packet.length,
	   			   this.packet.length - getL2Offset(),
	   			   this.packet.length - getL2Offset()+24, 0, getTimestamp(), this.packet, 0, l2Offset);
		}
	}

	public void setConvertedPacket(PacketBean convertedPacket)
	{
		this.convertedPacket =  convertedPacket;
	}

	public PacketBean getConvertedPacket()
	{
		return convertedPacket;
	}

	/**
	 * The format type is the commandType value under another name.
	 */
	public int getFormatType() {
		return commandType;
	}

	public void setFormatType(int commandType) {
		this.commandType = commandType;
	}

    /**
     * Sections appear in this order: the toString summary, then the slow path header, connection
     * record, packet and action list.
     */
    public String displayData()
    {
    	StringBuffer sb = new StringBuffer(toString() + "\n");
    	sb.append(showScooby());
    	sb.append(getConnectRecordString());
    	sb.append(getPacketString());
    	sb.append(getActionListString());
    	return sb.toString();
    }

    /**
     * Walks the header once, taking SCOOBY_LENGTHS[i] bytes for each title, so a header shorter
     * than 32 bytes throws ArrayIndexOutOfBoundsException; a null header yields just the title
     * line.
     */
    public String showScooby()
    {
		StringBuffer sb = new StringBuffer(SCOOBY_HEADER+"\n");
		if (slowPathMsgHdr != null)
		{
			int scoobyIdx = 0;
		   	for (int i = 0; i < SCOOBY_TITLES.length; i++)
			{
				String bytes = "";
				for (int j = 0; j < SCOOBY_LENGTHS[i]; j += 1)
				{
					// Masking with 0xFF turns a signed byte such as -1 into 255, so it prints as
					// FF rather than a negative number; values below 0x10 get a leading zero to
					// keep two digits.
					int val = (slowPathMsgHdr[scoobyIdx] & 0xFF);
					if (val < 0x10)
					{
						 bytes += "0" + Integer.toHexString(val)+ " ";
					} else
					{
						 bytes += Integer.toHexString(val)+ " ";
					}
					scoobyIdx++;
				}
				sb.append(SCOOBY_TITLES[i] + bytes.toUpperCase() + "\n");
		    }
		}
	    return sb.toString() +"\n";
    }

    public int getL2Size()
    {
    	// The L2 size is fixed at 14 bytes whatever the packet holds; getL2Data and getPadding
    	// both depend on this width.
    	return 14;
    }

    public byte[] getL2Data() {
    	byte[] l2data = new byte[getL2Size()];
    	// Throws NullPointerException when no packet is set and IndexOutOfBoundsException when the
    	// packet is shorter than l2Offset plus 14.
    	System.arraycopy(packet, l2Offset, l2data, 0, l2data.length);
    	return l2data;
    }

    public byte[] getL3Data() {
    	// The L3 data is everything after the 14-byte L2 header; a 60-byte packet with offset 2
    	// gives 44 bytes copied from index 16. A packet shorter than 14 plus l2Offset makes the
    	// length negative and throws NegativeArraySizeException.
    	byte[] l3data = new byte[packet.length - IDX_L3_HEADER - l2Offset];
    	System.arraycopy(packet, IDX_L3_HEADER + l2Offset, l3data, 0, l3data.length);
    	return l3data;
    }

    /**
     * The data up to the header is padding. This will be
     * any differences in the l2 length alignment data...
     * @return the padding from the start of the l2 data
     */
    public int getPadding()
    {
    	// The L3 header starts at 14 + offset, less the 14-byte L2 size, so the result is l2Offset, e.g. 2 for offset 2.
    	int retval = IDX_L3_HEADER + getL2Offset() - getL2Size();
    	return retval;
    }

    /**
     * Each byte becomes two hex digits and a space, with an extra space after every 8th byte and a
     * newline after every 16th, so 20 bytes print as one full line of 16 followed by a line of 4.
     * A null array throws NullPointerException, which is why the callers check for null first.
     */
    protected static String buildByteString(byte[] bytes)
    {
    	StringBuffer sb = new StringBuffer();
     	for (int j = 0; j < bytes.length; j++)
    	{
    		int val = (bytes[j] & 0xFF); // Convert unsigned byte to int.
    		if (val < 0x10)
    		{
    			sb.append("0");
    		}
			sb.append(Integer.toHexString(val)+ " ");

    		// Extra space after every 8 bytes
			if (((j + 1) % 8) == 0)
			{
				sb.append(" ");
			}

			// Line break after every 16 bytes
			if (((j + 1) % 16) == 0)
			{
				sb.append("\n");
			}
    	}
		return sb.toString().toUpperCase();
    }

    /**
     * The connection record, packet and action list formatters share one pattern: a heading line,
     * then the hex dump, or "not available" when the block is null.
     */
    public String getConnectRecordString()
    {
    	StringBuffer sb = new StringBuffer(CONNECT_RECORD + "\n");
		if (connectionRecord != null)
		{
			sb.append(buildByteString(connectionRecord) + "\n");
		} else {
			sb.append("not available\n");
		}
		return sb.toString();
    }

    public String getPacketString()
    {
    	StringBuffer sb = new StringBuffer(PACKET_DATA + "\n");
		if (packet != null)
		{
			sb.append(buildByteString(packet) + "\n");
		}
		else
		{
			sb.append("not available\n");
		}
		return sb.toString();
    }

    public String getActionListString() {
		StringBuffer sb = new StringBuffer(ACTION_LIST + "\n");
		if (actionList != null)
		{
			sb.append(buildByteString(actionList) + "\n");
		} else {
			sb.append("not available\n");
		}
		return sb.toString();
	}

	/**
	 * Unlike displayData, this leaves out the packet and the toString summary and puts the action
	 * list before the connection record.
	 */
	public String getDisplayInfo()
    {
		StringBuffer sb = new StringBuffer();
		sb.append("VR Details:\n").append("SPE           : ").append(
				getSPEId()).append("\n").append("Node          : ").append(
				getNodeName()).append("\n").append("Format Type   : ").append(
				getFormatType()).append("\n\n").append(showScooby()).append("\n").append(getActionListString())
				.append("\n").append(getConnectRecordString()).append("\n");
		return sb.toString();
	}

    public String toString()
    {
		StringBuffer sb = new StringBuffer("Test Record\n");
		// The timestamp is read as milliseconds since the epoch, as java.util.Date expects, and
		// printed in Date's default format.
		Date date = new Date(timestamp);
		sb.append("node name   : ").append(nodeName).append("\n");
		sb.append("virtual rack: ").append(virtualRackId).append("\n");
		sb.append("src vsm id  : ").append(srcVsmId).append("\n");
		sb.append("dest vsm id : ").append(destVsmId).append("\n");
		sb.append("spe id      : ").append(SPEId).append("\n");
		sb.append("trace id    : ").append(id).append("\n");
		sb.append("session id  : ").append(sessionId).append("\n");
		sb.append("timestamp   : ").append(date).append("\n");
		return sb.toString();
    }
}
