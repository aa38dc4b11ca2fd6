package com.cisco.nfc.collector.healthmonitor;

import com.cisco.nfc.collector.event.NFCMib;
import com.cisco.nfc.collector.logging.NFCLogger;
import com.cisco.nfc.collector.snmpagent.SnmpAgent;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.rmi.Naming;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Properties;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.VariableBinding;

/**
 * Daemon thread that polls collector statistics over RMI, publishes rates to the SNMP agent, and
 * raises or clears threshold alerts. Use instance() to obtain it.
 */
public class CollectorMonitor extends Thread 
{
	private final NFCLogger logger_ = (NFCLogger) NFCLogger.getLogger( getClass() ) ;
	private final boolean isDebugEnabled_ = logger_.isDebugEnabled() ;
	private boolean keepRunning_ = true ;
	private int pollPeriodMillis_ = 2500 ;
	
	// Number of successive statistics samples polled from the collector
	// over which the packet rate is computed
	private int statsBufferSize_ = 12 ;  // default in case we can't read the healthmonitor.properties file
	
	/**
	 * 
	 * A "cheap" and dirty way to have a fixed-size buffer for holding the last time series of
	 * collector performance data.  We rely heavily on our overriding of the add method to
	 * allow the internal LinkedList instance to self-trim.
	 *
	 */
	private static class StatsBuffer
	{
		/**
		 * Must be at least 2, since the rate is computed from differences between consecutive
		 * samples.
		 */
		private final int bufferSize_ ;
		private final long samplePeriodMillis_ ;
		@SuppressWarnings("unchecked")
		private LinkedList buffer_ = new LinkedList()
											{
												// Adding past the capacity drops the oldest entries
												// from the head, so the list always holds the most
												// recent bufferSize_ samples.
												public boolean add( Object element )
												{
													super.add( element ) ;
													while (size() > bufferSize_)
														remove() ;
													return true ;
												}
											} ;
		
		public StatsBuffer( int bufferSize, int samplePeriodMillis )
		{
			if (bufferSize <= 1)
				throw new IllegalArgumentException( "invalid bufferSize: "+bufferSize ) ;
			bufferSize_ = bufferSize ;
			samplePeriodMillis_ = samplePeriodMillis ;
		}
		
		@SuppressWarnings("unchecked")
		public void add( CollectorStats cs )
		{
			buffer_.add( cs ) ;
		}
		
		/**
		 * Packet rate per second from the median-trimmed mean of per-poll packet count deltas.
		 * Missing deltas are padded with zeros, so the rate ramps up while the buffer first fills.
		 */
		@SuppressWarnings("unchecked")
		public long getPacketRate()
		{
			long rate ;
			long totalPackets = 0 ;
			ArrayList packetDeltas = new ArrayList() ;
			CollectorStats prev = null ;
			for (Iterator i = buffer_.iterator() ; i.hasNext() ; )
			{
				CollectorStats cs = (CollectorStats) i.next() ;
				if (prev != null)
				{
					long delta = cs.getPacketCount() - prev.getPacketCount() ;
					packetDeltas.add( new Long( delta ) ) ;
				}
				prev = cs ;
			}
			// A full buffer of n samples yields n-1 deltas; padding keeps the divisor fixed at
			// bufferSize_-1 minus the trimmed entries.
			while (packetDeltas.size() < bufferSize_ - 1)
				packetDeltas.add( new Long( 0 ) ) ;
			Collections.sort( packetDeltas ) ;
			// Drops trimSize smallest and largest deltas to suppress outliers. Example: 12 samples
			// give 11 deltas, trimSize 2, averaging the middle 7.
			int trimSize = buffer_.size()/3/2 ;
			for (int i = trimSize ; i < packetDeltas.size()-trimSize ; i++)
				totalPackets += ((Long) packetDeltas.get( i )).longValue() ;
			// Example: 7 kept deltas totalling 70000 packets at 2500 ms per poll give
			// 70000*1000/(7*2500) = 4000 packets per second.
			rate = totalPackets*1000 / ((packetDeltas.size()-trimSize-trimSize)*samplePeriodMillis_) ;
			return rate ;
		}
	}
	private StatsBuffer statsBuffer_ = null ;

	/*
	 * Alert Thresholds
	 */
    private int packetAlertThreshold_    = 90;
    /**
     * Alert and clear thresholds form a hysteresis band: an alert is raised at or above the alert
     * value and cleared only below the lower clear value.
     */
    private int packetClearThreshold_    = 85;
    private int flowsAlertThreshold_     = 90;
    private int flowsClearThreshold_     = 85;
    
    private long uniqueRecordsAlertThreshold_ = 250000;
    private long uniqueRecordsClearThreshold_ = 200000;
    
    // State booleans for keeping track of alerts sent out for what
    private boolean isPacketThresholdReached_ = false;
    private boolean isFlowThresholdReached_ = false;
    private boolean isUniqueRecordsThresholdReached_ = false;
    
    // Value holding variables for packets and flows
    private long currentPacketValue = 0;
    private long currentFlowValue = 0;

    private int memoryAlertThreshold_   = 90;
    private int memoryClearThreshold_   = 85;
    private boolean isMemoryThresholdReached_   = false; // state boolean for alert notification
    
  
    // singleton
    private static volatile CollectorMonitor instance_ = null ;
    
	private long packetRate  = 0 ;
	private long flowRate    = 0 ;
	private long uniqueFlows = 0 ;
	private long minPacketRate  = 0 ;
	private long minFlowRate    = 0 ;
	private long minUniqueFlows = 0 ;
	private long maxPacketRate  = 0 ;
	private long maxFlowRate    = 0 ;
	private long maxUniqueFlows = 0 ;
	private boolean initFlag     = false ;
	private long memUsedPct     = 0 ;
	private long minMemUsedPct  = 0 ;
	private long maxMemUsedPct  = 0 ;
	
	// Instances of "CollectorStats" holds previous statistics
	private CollectorStats prevCollectorStats = new CollectorStats( System.currentTimeMillis(),0,0,0,
																  new CollectorStats.AggregatorStats[0] ) ;
    
    /**
     * Lazily creates the single monitor; the second null check inside the lock prevents two
     * threads from each creating one.
     */
    public static final CollectorMonitor instance() 
    {
        if (instance_ == null) 
        {
            synchronized (CollectorMonitor.class) 
            {
                if (instance_ == null) 
                {
                 	instance_ = new CollectorMonitor() ;
                }
            }
        }
        return instance_ ;
    }
    
    private CollectorMonitor() 
    {
        super() ;
        setName( "HM-CollectorMonitor" ) ;
        setDaemon( true ) ;
        // The shutdown hook stops the polling loop and wakes it from its sleep.
        Runtime.getRuntime().addShutdownHook( new Thread()
        										{
        											public void run()
        											{
        												pleaseStop() ;
        											}
        										} ) ;
        // Loads properties before the thread starts, so poll period and thresholds are fixed at
        // construction.
        init() ;
    }
        
    /**
     * Interrupting breaks the sleep in run(); the resulting exception is logged only while
     * keepRunning_ is still true, so a requested stop is silent.
     */
    public void pleaseStop()
    {
    	synchronized ( this )
    	{
    		keepRunning_ = false ;
    		this.interrupt() ;
    	}
    }
    
    // simple query method that checks to see if an alert is in progress or not
    public final boolean isPacketThresholdReached() 
    {
    	return isPacketThresholdReached_ ;
    }
    
    //  Accessor methods for the packet rate, flow rate, and unique flows
    public long getMaxFlowRate() 
    {
		return maxFlowRate;
	}
    
	public long getMaxPacketRate() 
	{
		return maxPacketRate;
	}
	
	public long getMaxUniqueFlows() 
	{
		return maxUniqueFlows;
	}
  
	public long getMinFlowRate() 
	{
		return minFlowRate;
	}
    
	public long getMinPacketRate() 
	{
		return minPacketRate;
	}
	
	public long getMinUniqueFlows() 
	{
		return minUniqueFlows;
	}
	
    public final long getPacketRate() 
    {
    	return packetRate;
    }
    
    public final long getFlowRate() 
    {
    	return flowRate ;
    }
    
    public long getUniqueFlows() 
    {
	return uniqueFlows ;
    }
         
	// simple query method that checks to see if a memory alert is in progress or not
    public boolean isMemThresholdReached( )
    {
    	return isMemoryThresholdReached_ ;
    }

    public long getMemUsedPct( )
    {
    	return memUsedPct;
    }
    
    public long getMaxMemUsedPct( )
    {
    	return maxMemUsedPct;
    }  
    

    public long getMinMemUsedPct( )
    {
    	return minMemUsedPct;
    }

    
	/**
	 * Missing or unreadable properties leave the field defaults in place. A malformed number stops
	 * parsing at that property, leaving later settings at their defaults; if it occurs before the
	 * stats buffer line, statsBuffer_ stays null.
	 */
	public void init() 
	{
		// Load the health monitor properties from the NFC_DIR config directory
		Properties prop = new Properties();
		FileInputStream propStream = null ;
		try
		{
			String nfcdir = System.getProperty("NFC_DIR");
			
			propStream = new FileInputStream(nfcdir + "/config/healthmonitor.properties");
			prop.load(propStream) ;
		} 
		catch (IOException ioe) 
		{
			logger_.info( "noprop", ioe ) ;
		}
		finally
		{
	    	try
	    	{
	    		if (propStream != null)
	    			propStream.close() ;
	    	}
	    	catch (IOException ignored) {}
		}

		try 
		{
			this.pollPeriodMillis_ = Integer.parseInt(prop.getProperty("poll.interval.collector.monitor", "2500"));
			
			this.statsBufferSize_ = Integer.parseInt(prop.getProperty("collector.monitor.stats-buffer.size", "12"));
			// The poll period doubles as the sample period for the rate calculation, so both
			// values must be read before the buffer is built.
			statsBuffer_ = new StatsBuffer( this.statsBufferSize_, this.pollPeriodMillis_ ) ;
			
			// Get alert thresholds for packets per second
			this.packetAlertThreshold_ = Integer.parseInt(prop.getProperty("threshold.alert.packetspersec", "90"));
			this.packetClearThreshold_ = Integer.parseInt(prop.getProperty("threshold.clear.packetspersec", "85"));
			
			// Get alert thresholds for flows per aggregation period
			this.flowsAlertThreshold_ = Integer.parseInt(prop.getProperty("threshold.alert.flows", "90"));
			this.flowsClearThreshold_ = Integer.parseInt(prop.getProperty("threshold.clear.flows", "85"));
		    
			// Get alert thresholds for unique records
			this.uniqueRecordsAlertThreshold_ = Integer.parseInt(prop.getProperty("threshold.alert.uniquerecords", "250000"));
			this.uniqueRecordsClearThreshold_ = Integer.parseInt(prop.getProperty("threshold.clear.uniquerecords", "200000"));
				    
			// Get alert thresholds for memory usage percentage
			this.memoryAlertThreshold_ = Integer.parseInt(prop.getProperty("threshold.alert.memory", "90"));
			this.memoryClearThreshold_ = Integer.parseInt(prop.getProperty("threshold.clear.memory", "85"));
		
			// Now just double check that the alert threshold value is greater than the
			// clear thresholds
			if ( this.packetAlertThreshold_ < this.packetClearThreshold_) 
				logger_.error( "noprop", "Packet threshold settings are incorrect, check the healthmonitor.properties file." ) ;
		  
			if ( this.flowsAlertThreshold_ < this.flowsClearThreshold_ ) 
				logger_.error( "noprop", "Flow threshold settings are incorrect, check the healthmonitor.properties file.") ;
			  
			if ( this.uniqueRecordsAlertThreshold_ < this.uniqueRecordsClearThreshold_ ) 
				logger_.error( "noprop", "Records threshold settings are incorrect, check the healthmonitor.properties file." ) ;
			  
			if ( this.memoryAlertThreshold_ < this.memoryClearThreshold_) 
				logger_.error( "noprop", "Collector Memory threshold settings are incorrect, check the healthmonitor.properties file." ) ;
		}
		catch (NumberFormatException nfe) 
		{
			logger_.error( "noprop", "Configuration parameter error", nfe ) ;
		}
		
		//  Just a little infobit to let us know we are done being configured
	    if (logger_.isDebugEnabled())
	    	logger_.debug( "debug", "init complete" ); 
	}

	public void run() 
	{
		if ( isDebugEnabled_ )
		{
			logger_.debug( "debug", "Flow Monitor running" ) ;
		}
		
		setPriority( Thread.MAX_PRIORITY ) ;
		
		// the collector's stats listener is registered under its class name
		String collectorRMIName = CollectorStatsRMIListener.class.getName() ;
		// Every failure in one poll, including RMI lookup errors, is caught so the loop keeps
		// polling.
		while (keepRunning_) 
		{
			CollectorStats cs ;
			
			try 
			{ 
				// We constantly poll the collector via RMI to find out what
				// kind of performance the collector is putting out.
				Thread.sleep( pollPeriodMillis_ ) ;  // (in milliseconds) allow enough time in between stat polls
				
				// retrieve the current collector statistics
				RemoteCollectorStats remoteCollector = (RemoteCollectorStats) Naming.lookup( collectorRMIName ) ;
				
				// The lookup is repeated every cycle, so a restarted collector is picked up
				// without restarting the monitor.
				cs = remoteCollector.getCollectorStats() ;
			
				statsBuffer_.add( cs ) ;
			
				// query the accesson methods for the new performance data
				currentPacketValue = cs.getPacketCount();
		        currentFlowValue   = cs.getFlowCount();
		        memUsedPct         = cs.getMemoryUsedPercent();
		        uniqueFlows        = cs.getRecordCount();
		        // flowRate is the total flow count reported across aggregators, not a computed
		        // rate.
		        flowRate           = cs.getFlowCount();
		        
		        prevCollectorStats = cs ;

		        //  Packet rate smoothed over the stats buffer
		        packetRate = statsBuffer_.getPacketRate() ;
		        
		        // ============================================================================
		        // Now send the packets per second, flows & unique records to the SNMP interface
		        SnmpAgent.instance().getAgentInterface().setPacketsPerSec(packetRate);
		        SnmpAgent.instance().getAgentInterface().setFlowsPerAggr(flowRate);
		        SnmpAgent.instance().getAgentInterface().setUniqueRecords(uniqueFlows);
		  
		        // =====================================================================
		        //mem % used to SNMP
		        SnmpAgent.instance().getAgentInterface().setMemoryUsage(memUsedPct);
		        // ============================================================================

		        if (!initFlag) 
		        {
		        	initFlag = true;
		        	minPacketRate =  maxPacketRate = packetRate;
		        	minFlowRate = maxFlowRate = flowRate;
		        	minUniqueFlows = maxUniqueFlows = uniqueFlows;
		        	minMemUsedPct = maxMemUsedPct = memUsedPct;
		        }
		        maxPacketRate = Math.max(packetRate, maxPacketRate);
		        minPacketRate = Math.min(packetRate, minPacketRate);

		        maxFlowRate = Math.max(flowRate, maxFlowRate);
		        minFlowRate = Math.min(flowRate, minFlowRate);

		        maxUniqueFlows = Math.max(uniqueFlows, maxUniqueFlows);
		        minUniqueFlows = Math.min(uniqueFlows, minUniqueFlows);
		        
		        maxMemUsedPct = Math.max(memUsedPct, maxMemUsedPct);
		        minMemUsedPct = Math.min(memUsedPct, minMemUsedPct);
		        
		  
		        // =================================================================
		        //  Now we check the limits for packet thresholds
		        
		        //  First check from the "clear" state to "alert" state...
		        if (packetRate >= packetAlertThreshold_ && !isPacketThresholdReached_)
		        {
		            isPacketThresholdReached_ = true;
		            sendNotification( 7, "nfc-health-monitor", 2, 
		            		new String("Packet/Sec Threshold Alert: " + packetRate + " pps" ) ) ;
		        }
		        
		        //  ... then check from "alert" state to "clear" state
		        else if (isPacketThresholdReached_ && packetRate < packetClearThreshold_)
		        {
		            isPacketThresholdReached_ = false;
		            sendNotification( 7, "nfc-health-monitor", 4, 
		            		new String("Packet/Sec Threshold Cleared: " + packetRate + " pps" ) ) ;
		        }
		        
		        // ===================================================================
		        //  Now we check the limits for flow rate
		        
		        //  First check from the "clear" state to "alert" state...
		        if (flowRate >= flowsAlertThreshold_ && !isFlowThresholdReached_) 
		        {
		            isFlowThresholdReached_ = true;
		            sendNotification( 7, "nfc-health-monitor", 2, 
		            		new String("Flow Threshold Alert: " + flowRate + " flows/aggr period" ) ) ;
		        }
		        
		        //  ... then check from "alert" state to "clear" state
		        else if (isFlowThresholdReached_ && flowRate < flowsClearThreshold_) 
		        {
		            isFlowThresholdReached_ = false;
		            sendNotification( 7, "nfc-health-monitor", 4, 
		            		new String("Flow Threshold Cleared: " + flowRate + " flows/aggr period" ) ) ;
		        }
		        
		        // ======================================================================
		        //  Now we check the limits for the total number of unique records
		        
		        //  First check from the "clear" state to "alert" state...
		        if ( uniqueFlows >= uniqueRecordsAlertThreshold_ && !isUniqueRecordsThresholdReached_) 
		        {
		            isUniqueRecordsThresholdReached_ = true;
		            sendNotification( 7, "nfc-health-monitor", 2, 
		            		new String("Unique Records Threshold Alert: " + uniqueFlows + " unique records/aggr period" ) ) ;
		         }
		        
		        //  ... then check from "alert" state to "clear" state
		        else if ( isUniqueRecordsThresholdReached_ && uniqueFlows < uniqueRecordsClearThreshold_) 
		        {
		        	isUniqueRecordsThresholdReached_ = false ;
		            sendNotification( 7, "nfc-health-monitor", 4, 
		            		new String("Unique Records Threshold Cleared: " + uniqueFlows + " unique records/aggr period" ) ) ;
		        }
		        
		       // ===============================================================================
		       //
		       // Now check for the Collection Memory usage threshold and adjust states accordingly
		       if ( memUsedPct >= memoryAlertThreshold_ && !isMemoryThresholdReached_ ) 
		       {
		    	   isMemoryThresholdReached_ = true ;
		    	   sendNotification( 7, "nfc-health-monitor", 2, new String("Memory Usage Threshold Alert: " + memUsedPct + " %") );
		       }
		       else if ( isMemoryThresholdReached_ && memUsedPct < memoryClearThreshold_)
		       { 
		    	   isMemoryThresholdReached_ = false;
		    	   sendNotification( 7, "nfc-health-monitor", 4, new String("Memory Usage Threshold Cleared: " + memUsedPct + " %") );
		       }
			}
			catch (Exception e ) 
		 	{
				if (keepRunning_) 
				{
					// Errors before the first successful poll are only debug-logged, since the
					// collector may not be up yet.
					if (initFlag)
						logger_.error("noprop", "HealthMonitor", e);
					else
						logger_.debug("noprop", "HealthMonitor", e);
				}
		 	}
		}
	}

	/**
	 * sendNotification: hands the notification bindings to the SNMP agent
	 * 
	 * @param enterprise notification object identifier
	 * @param varlist variable bindings describing the alert
	 */
	private void sendNotification(OID enterprise, VariableBinding[] varlist ) 
	{
		//  Tell the SNMP agent to send a notification
		SnmpAgent.instance().getAgentInterface().sendNotification( enterprise, varlist ) ;
	}

	/**
	 * Builds the six system-alert bindings in a fixed order: host, time, component, event type,
	 * severity, reason. If the local address cannot be resolved, the host is sent as an empty
	 * string.
	 */
	private void sendNotification( int inEventType, String inComponentName, 
								   int inSeverity,  String inReasonDesc ) 
	{   
		Date date = new Date() ;
		String szHostName = "" ;
		
		//  Seed our notification array
		VariableBinding arrBindings[] = new VariableBinding[6] ;
		
		try
		{
			//  ...obtain the local host address for reporting
			szHostName = InetAddress.getLocalHost().getHostAddress() ;
		}
		catch( Exception e ) 
		{
			logger_.error("noprop","Host address", e) ;
		}
		arrBindings[0] = new VariableBinding( NFCMib.nfcHostName,
				                               new OctetString(szHostName) ) ;
		arrBindings[1] = new VariableBinding( NFCMib.nfcTimeStamp,
	                                          new OctetString(date.toString()) ) ;
		arrBindings[2] = new VariableBinding( NFCMib.nfcComponent,
                                              new OctetString(inComponentName) ) ;
		arrBindings[3] = new VariableBinding( NFCMib.nfcEventType, new Integer32(inEventType) ) ;
		arrBindings[4] = new VariableBinding( NFCMib.nfcSeverity,  new Integer32(inSeverity) ) ;
		arrBindings[5] = new VariableBinding( NFCMib.nfcReasonDesc,
                                              new OctetString(inReasonDesc) ) ;
		
		// Now we send to subscribers.
		sendNotification( NFCMib.nfcSystemAlert, arrBindings ) ;
	}
	
	public String getUniqueFlowsStats() 
	{
		return uniqueFlows + "/" + minUniqueFlows + "/" + maxUniqueFlows;
	}
	
	public String getFlowRateStats () 
	{
		return flowRate + "/" + minFlowRate + "/" + maxFlowRate;
	}
	
	public String getPacketRateStats () 
	{
		return packetRate + "/" + minPacketRate + "/" + maxPacketRate;
	}
	
    public String getMemStats ( ) 
    {
    	return memUsedPct + "/" + minMemUsedPct + "/" + maxMemUsedPct;
    }
	
	/**
	 * Standalone entry point with basic console logging; startup errors are ignored.
	 */
	public static void main(String[] args) 
	{
		boolean doDebug = false ;
		try
		{
			BasicConfigurator.configure() ;
			Logger.getRootLogger().setLevel( doDebug ? Level.DEBUG : Level.INFO ) ;
			CollectorMonitor.instance().start() ;
			CollectorMonitor.instance().join() ;
		}
		catch (Exception e)  {}
	}

}
