/*
 * Holds the mutable state of one synthetic flow source. This covers header fields such as
 * timestamps, the sequence number and the engine ids, plus the field values of the record being
 * generated. Packet builders read the fields, write one record, then call updateData to step the
 * key fields to the next value. After each packet they add the record count to flow_sequence.
 * Calling init restores the starting values and stamps the current time.
 */
package com.cisco.nfc.collector.tools.fdgen;

import java.util.LinkedList;

public class NetflowData {
	
	public long    srcPrefix 		= 1;
	public long    dstPrefix       = 1;
    public long    srcAddr 			= 1;
    public long    dstAddr          = 1;
    public long    nextHopAddr      = 1;
    public short   input 			= 1;
    public short   output           = 1;
    public long    packets 			= 1;
    public long    octets 			= 1;
    public long    first            = 3000;
    public long    last 			= 10000;
    public short   srcPort          = 1;
    public short   dstPort          = 1;
    public byte    tcpFlags         = 1;
    public byte    protocol         = 1;
    public byte    tos 				= 1;
    public short   srcAS 			= 1;
    public short   dstAS            = 1;
    public byte    srcMask          = 1;
    public byte    dstMask 			= 1;
    public byte    flags 			= 1;
    public byte    tcpRetxCnt 		= 1;
    public byte    tcpRetxSecs 		= 1;
    public byte    tcpMissSeqCnt 	= 1;
    public byte    markedTos 		= 1;
    
    
    // ASIC related stats
    
    public long    extraPackets = 0;
    
    // Internal stats
    
    public byte    engineType = 0;
    public byte    engineId = 0;
    public byte    sourceId = 0;
    public long    routerSC = 0;
    public byte    marked_tos  = 0;
    
    /**
     * Starts at 15000. init zeroes it, but UpdateTimestampInfo sets it back to 15000 straight
     * away.
     */
    public long    	sysUpTime = 15000;
    public long    	unixSecs = 0;
    public long    	unixNSecs = 0;
    public long    	appStartTime = 0;
    
    // flow sequences stats
    public long  flow_sequence  = 0;
    public long  missSeqCnt     = 0;
    public long    	flows = 0;
    byte aggType = 0;
    /**
     * Number of distinct key combinations before updateData wraps to the start values.
     */
    long uniqueRecordCount = 0;
    long sourceID = 2;
    /**
     * Static, so the wrap counter is shared by all NetflowData instances.
     */
    static long increment = 0; // Increment by one.
    /**
     * When true, updateData also cycles input, output, protocol and tos. It is false unless code
     * in this package sets it.
     */
    boolean worstKeyScenario = false;
    
    public LinkedList     flowSets = new LinkedList();
	NetflowData(long uniqueRecordCount) {
		this.uniqueRecordCount = uniqueRecordCount;
	}
	
    /**
     * output becomes 2 here, while its field default is 1. Because appStartTime is zeroed just
     * before UpdateTimestampInfo runs, every init sets a new start time and restores sysUpTime to
     * 15000.
     */
    public void init() {
    	
    	srcPrefix 		= 1;
    	dstPrefix       = 1;
        srcAddr 			= 1;
        dstAddr          = 1;
        nextHopAddr      = 1;
        input 			= 1;
        output           = 2;
        packets 			= 1;
        octets 			= 1;
        first            = 3000;
        last 			= 10000;
        srcPort          = 1;
        dstPort          = 1;
        tcpFlags         = 1;
        protocol         = 1;
        tos 				= 1;
        srcAS 			= 1;
        dstAS            = 1;
        srcMask          = 1;
        dstMask 			= 1;
        flags 			= 1;
        tcpRetxCnt 		= 1;
        tcpRetxSecs 		= 1;
        tcpMissSeqCnt 	= 1;
        missSeqCnt 	= 0;
        markedTos 		= 1;
        
        
        // ASIC related stats
        
        extraPackets = 0;
        
        
        
        engineType = 0;
        engineId = 0;
        sourceId = 0;
        routerSC = 0;
        marked_tos  = 0;
        
        sysUpTime = 0;
        unixSecs = 0;
        unixNSecs = 0;
        appStartTime = 0;
        
        // flow sequences stats
        flow_sequence  = 0;


        aggType = 0;
    
        // Update the time stamp information
        UpdateTimestampInfo();

    }
    
    /**
     * Called once after each record is written. With uniqueRecordCount 3, the calls step srcAddr
     * to 2, then 3, then reset it to 1 with increment back at 0, so the records carry 1, 2, 3, 1,
     * 2, 3. With a count of 1 or less, every call takes the reset branch.
     */
    void updateData() {
    	
    	increment++;
    	
    	if (increment < uniqueRecordCount) {
    		srcPrefix++;
    		dstPrefix++;
    		srcAddr++; 
    	    dstAddr++; 
    	    srcPort++;
    	    dstPort++;
    	    srcAS++;
    	    dstAS++;
    	    
    	    if (worstKeyScenario) {
    	    	// In this mode input runs from 1 to 1000 and output stays one ahead. Protocol
    	    	// cycles 1 to 20 and tos cycles 1 to 10.
    	    	if (input < 1000) {
    	    		input++;
    	    		output++;
    	    	} else {
    	    		input = 1;
    	    		output = 2;
    	    	}
    	    	
    	    	if (protocol < 20) {
    	    		protocol++;
    	    	} else {
    	    		protocol = 1;
    	    	}
    	    	if (tos < 10) {
    	    		tos++;
    	    	} else {
    	    		tos = 1;
    	    	}
    	    	
    	    }
    	} else {
    		// The AS numbers are reset along with the other key fields.
    		srcAS              = 1;
    		dstAS              = 1;
    		srcPrefix		   = 1;	
    		dstPrefix          = 1;	 
    		srcAddr            = 1;	 
    		dstAddr            = 1;
    		srcPort            = 1;	 
    		dstPort            = 1;
    		increment = 0;
    		
    	    if (worstKeyScenario) {
    	    	input  = 1;
    	    	output = 1;
        		protocol  = 1;
        		tos = 1;
        	}

    	}
    	
    }

  
    /**
     * Splits wall-clock milliseconds into seconds and a nanosecond remainder. For 1234567 ms,
     * unixSecs is 1234 and unixNSecs is 567 * 1000000 = 567000000.
     */
    void UpdateTimestampInfo() {
    	
    	

    	long currTime = System.currentTimeMillis();
    	
    	unixSecs = (currTime)/ 1000;
    	unixNSecs = (currTime - (unixSecs * 1000));
    	unixNSecs = unixNSecs * 1000 * 1000;

    	// Start time and uptime are set only on the first call after appStartTime is zeroed.
    	if (appStartTime == 0) {
    		appStartTime = currTime;
    		sysUpTime = 15000;
    	}

    }
	
}
