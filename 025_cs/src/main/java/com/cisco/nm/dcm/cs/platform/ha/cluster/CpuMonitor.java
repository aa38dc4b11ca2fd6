package com.cisco.nm.dcm.cs.platform.ha.cluster;

import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.log.LoggingService;
import com.cisco.nm.dcm.cs.platform.util.buffer.CircularBuffer;
import com.cisco.nm.dcm.cs.platform.util.buffer.CircularBufferManager;
import com.cisco.nm.dcm.cs.platform.util.profiler.PerfProfiler;
import com.cisco.nm.dcm.cs.platform.util.profiler.ProfilerException;

import java.text.DecimalFormat;

/**
* A <code>CpuMonitor</code> periodically samples the process CPU usage,
* keeps a history of the samples and logs when the usage crosses the
* configured threshold.
*/
class CpuMonitor extends Thread
{
    /** CVS revision identifier */
    public static final String _id = "$Header$";

    /** system property to disable CPU monitor */
    private static final String MONITOR_DISABLED_PROPERTY = 
		    "inkra.cluster.resource.cpu.monitor.disable";

    /** system property to disable CPU recovery */
    private static final String RECOVERY_DISABLED_PROPERTY = 
		    "inkra.cluster.resource.cpu.recovery.disable";

    /**
    * Construct a cpu monitor.
    *
    * @param interval	monitoring interval
    * @param threshold	CPU utilization threshold
    * @param priority	monitor thread priority
    */
    public CpuMonitor( long interval, int threshold, int priority ) {
	super( "HaCpuMonitor" );
	setDaemon( true );
	this.interval = interval;
	this.threshold = threshold;
	this.priority = priority;

        // The logger is set before start(), because run() logs from the new thread.
        log = Logger.getLogger(Configuration.getLoggerId());

	CircularBufferManager manager = 
		CircularBufferManager.getCircularBufferManager();
	// When no buffer manager exists, history stays null and addToHistory skips recording.
	if (manager != null) {
	    history = manager.getCircularBuffer( "HaCpuMonitor", 100 );
	}
	// 5 is Thread.NORM_PRIORITY, which the thread would otherwise inherit in the common case, so
	// the priority is set only when it differs.
	if (priority != 5) {
	    setPriority( priority );
	}

	decimalFormat = new DecimalFormat();
	decimalFormat.setMaximumFractionDigits( 1 );

	// The thread starts inside the constructor. Every field that run() reads must be assigned
	// above this point.
	if (!Boolean.getBoolean( MONITOR_DISABLED_PROPERTY )) {
	    start();
    	    if (log.isLogEnabled(Level.Debug))
		log.debug( toString() );
	}
    }

    /**
    * Gets the CPU monitoring interval time (in msec).
    */
    public long getInterval() {
	return interval;
    }

    /**
    * Sets the CPU monitoring interval time (in msec).
    */
    public void setInterval( long interval ) {
	// A zero interval is refused here, though the configured default path can pass zero in through
	// the constructor. A new value takes effect at the next sleep.
	if (interval <= 0) {
	    throw new IllegalArgumentException( "interval value <= 0");
	}
	this.interval = interval;
    }

    /**
    * Gets the CPU utilization threshold (as a percentage).
    */
    public int getThreshold() {
	return threshold;
    }

    /**
    * Sets the CPU utilization threshold (as a percentage).
    */
    public void setThreshold( int threshold ) {
	this.threshold = threshold;
    }

    /**
    * Pause the CPU monitor.
    */
    public void pause() {
	// Takes effect only at the top of the next loop pass, after the current sleep ends.
	paused = true;
    }

    /**
    * Unpause the CPU monitor.
    */
    public synchronized void unpause() {
	paused = false;
	// Wakes idle(), which loops on paused to absorb spurious wakeups.
	notifyAll();
    }

   /**
    * Shutdown the monitor thread.
    */
    public void halt() {
	// The loop sees this only after the current sleep ends, up to one interval later. Interrupts
	// are ignored, so they do not end the wait.
	halt = true;
    }

    /**
    * Monitor thread run loop.
    */
    public void run() 
    {
	PerfProfiler profiler = PerfProfiler.getPerfProfiler();

	while (!halt) {
	    //
	    // Wait while paused...
	    //
	    if (paused) {
		idle();
	    }

	    //
	    // Take CPU usage snapshot.
	    //
	    PerfProfiler.CpuUsageSnapshot snapshot = null;
	    try {
		snapshot = profiler.getCpuUsageSnapshot();

    	    } catch (ProfilerException ex) {
		log.warning( "Failed to get CPU usage snapshot: " + ex );

	    } catch (UnsupportedOperationException ex) {
		// ignore
	    }

	    StringBuffer s = new StringBuffer( profiler.summary() );
	    // Usage is a delta between two snapshots. The first pass, and any pass following a failed
	    // snapshot, records only the summary.
	    if (snapshot != null && lastSnapshot != null) {

		double usage = profiler.getProcessCpuUsage( 
				   lastSnapshot, snapshot );
		s.append( ", delta=" );
		s.append( decimalFormat.format( usage ) );
		s.append("%/");
		s.append( (snapshot.getTime() - lastSnapshot.getTime()) );
		s.append( " msec" );

		// This logs only on crossings. With threshold 85, samples of 90, 92, 80 log "above" once
		// and then "below" once. A value equal to the threshold counts as below.
		if (usage > threshold) {
		    if (!thresholdExceeded) {
			s.append( " above threshold" ); 
			thresholdExceeded = true;
			log.info( s.toString() );
		    }

		} else if (usage <= threshold) {
		    if (thresholdExceeded) {
			s.append( " below threshold" );
			thresholdExceeded = false;
			log.info( s.toString() );
		    }
		}
	    }

	    //
	    // Add to history buffer.
	    //
	    String str = s.toString();
	    addToHistory( str );
	    if (log.isLogEnabled(Level.Debug))
		log.debug( str );

	    //
	    // Sleep until next monitoring interval...
	    //
	    lastSnapshot = snapshot;
	    try {
		sleep( interval );

	    } catch (InterruptedException ex) {
		// ignore and keep going
	    }
	}

	if (log.isLogEnabled(Level.Debug))
	    log.debug( "CPU monitor thread terminated" );
    }

    /**
    * Returns a string representation of this CPU monitor.
    */
    public String toString() {
	StringBuffer s = new StringBuffer( "[CpuMonitor: " );
	s.append( "interval=" );
	s.append( getInterval() );
	s.append( ", threshold=" );
	s.append( getThreshold() );
	s.append( "%, priority=" );
	s.append( priority );
	s.append( "] " );
	return s.toString();
    }

    ///
    /// Private Methods...
    ///

    /**
    * Force thread to block.
    */
    private synchronized void idle() {
	while (paused) {
	    try {
		wait();

	    } catch (InterruptedException ex) {
		// ignore
	    }
	}
    }

    /**
    * Caches snapshot data in circular buffer.
    */
    private void addToHistory( Object entry ) {
	if (history != null) {
	    history.addToBuffer( entry );
	}
    }

    ///
    /// Private Fields...
    ///

    /** monitoring interval time, in msec. */
    private long interval;

    /** CPU utilization percentage threshold */
    private int threshold;

    /** <code>true</code> if threshold has been exceeded */
    private boolean thresholdExceeded = false;

    /** CPU monitoring thread priority */
    private int priority = 5;

    /** Set when thread is paused. */
    private volatile boolean paused = false;

    /** Set when thread has been halted. */
    private volatile boolean halt = false;

    /** Last CPU usage snapshot. */
    private PerfProfiler.CpuUsageSnapshot lastSnapshot = null;

    /** Decimal format for printing percentage. */
    private final DecimalFormat decimalFormat;

    /** Circular buffer for logging CPU usage. */
    private CircularBuffer history;

    /** Logger object */
    private LoggingService log;
}
