/*
 * Reads log files through one SyslogProcessor per entry in a comma-separated file list taken from
 * properties, each built with the same read interval in seconds. The constructor does no work:
 * startup launches this thread, and run builds the processors in init and then starts each one.
 * Pause and resume are recorded in a flag and forwarded to every built processor, and shutdown
 * closes them and drops the array.
 */
package com.cisco.nm.dcm.cs.ems.erl.receiver.syslog;

import com.cisco.nm.dcm.cs.ems.erl.receiver.EventReceiver;
import com.cisco.nm.dcm.cs.ems.erl.receiver.EventReceiverManagerImpl;
import com.cisco.nm.dcm.cs.ems.erl.receiver.syslog.common.SyslogConstants;
import com.cisco.nm.dcm.cs.ems.erl.receiver.syslog.server.SyslogProcessor;
import com.cisco.nm.dcm.cs.ems.erl.util.PropertyManager;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;
import com.cisco.nm.dcm.cs.platform.log.Logger;

import java.util.StringTokenizer;

/**
 * TrinitySyslogEngine is a wrapper class for the SysLog Processor.
 * 
 */
public class TrinitySyslogEngine extends Thread implements EventReceiver, SyslogConstants {
    private static final String SYSLOG_FILES = "SYSLOG_FILES";
    private static final String SYSLOG_READ_TIME_INTERVAL_IN_SEC = "SYSLOG_READ_TIME_INTERVAL_IN_SEC";
 
    private volatile SyslogProcessor[] syslogProcessors = null;
	
	static Logger logger = Logger.getLogger(TrinitySyslogEngine.class);

	private boolean isInitialized = false;

	private boolean paused = false;

	public TrinitySyslogEngine() throws DcmEmsException {
	}

    /**
     * Guarded by isInitialized so that init builds the processors at most once.
     */
    private void init() throws DcmEmsException {
		if (isInitialized) {
			return;
		}
		
		String syslogFileList = PropertyManager.getProperty(TrinitySyslogEngine.SYSLOG_FILES);
        // A missing property falls back to a single default file.
        if ( syslogFileList == null ) {
        		logger.error("Could not find the syslog file list, use the default syslog file instead.");
        		syslogFileList = "/var/log/syslog.log";
        }
        
        String readTimeIntervalStr = PropertyManager.getProperty(TrinitySyslogEngine.SYSLOG_READ_TIME_INTERVAL_IN_SEC);
        int readTimeIntInSec = DEFAULT_READ_INTERVAL_IN_SEC;
        if ( readTimeIntervalStr != null) {
        		// A non-numeric value is logged and the default read time interval is kept.
        		try {
        			readTimeIntInSec = Integer.parseInt(readTimeIntervalStr);
        		} catch (NumberFormatException ex) {
        			logger.error("Invalid read time interval, use the default read time interval value instead.", ex);
        		}
        } else {
        		logger.error("Could not find the read time interval, use the default read time interval value instead.");
        }
        
        // Both arrays are sized by countTokens before any token is consumed, so they match the
        // token count; for "a.log, ,b.log" there are 3 tokens, and the blank middle token leaves
        // slot 1 null, which every later loop skips.
        StringTokenizer syslogList = new StringTokenizer(syslogFileList, ",");
        String [] syslogFiles = new String[syslogList.countTokens()];
        syslogProcessors = new SyslogProcessor[syslogList.countTokens()];
        
        int i = 0;
        while ( syslogList.hasMoreTokens() ) {
        		syslogFiles[i] = syslogList.nextToken();
        		if (syslogFiles[i] != null && !syslogFiles[i].trim().isEmpty()) {
            		syslogProcessors[i] = new SyslogProcessor(syslogFiles[i], readTimeIntInSec);
        		}
        		++i;
        }
        
		// Pushes a pause or resume requested before init finished onto the newly built processors.
		synchronized (this) { setPause(paused); }
		isInitialized = true;
        logger.info("Syslog receiver is started.");
	}

	@Override
	public void run() {
		// If initialization fails, don't start the receiver.
		try {
			init();
		} catch (DcmEmsException ex) {
			logger.error("Failed to start the Syslog receiver.", ex);
			// Thrown on this receiver's own thread, so it ends that thread and no processor is
			// started.
			throw new RuntimeException("Failed to start the Syslog receiver.", ex);
		}
		for (int i = 0; i < syslogProcessors.length; ++i) {
			if ( syslogProcessors[i] != null ) {
				try {
					// A processor whose start throws IllegalThreadStateException is skipped, and
					// the remaining ones are still started.
					syslogProcessors[i].start();
				} catch (IllegalThreadStateException ex) {
				}
			}
		}
	}


	@Override
	public void startup(EventReceiverManagerImpl erm) throws Exception {
		try {
			// Thread.start throws IllegalThreadStateException when the thread was already started,
			// so a second startup call has no effect.
			start();
		} catch (IllegalThreadStateException ex) {
		}
	}	

	@Override
	public void stopReceiveFromDevice(String deviceIp) throws Exception {
		return;
	}

	@Override
	public void pause() {
		setPause(true);
	}
	
	@Override
	public void resumeit() {
		setPause(false);
	}
	
	private synchronized void setPause(boolean paused){
		// Called before run has finished init, the state is kept and init applies it; after
		// shutdown this does nothing.
		this.paused = paused;
		// The volatile field is read once into a local so that the loop works on one array even if
		// shutdown nulls the field meanwhile.
		SyslogProcessor[] processors = syslogProcessors;
		if (processors == null) {
			return;
		}
		for (int i = 0; i < processors.length; ++i) {
			if ( processors[i] != null ) {
				processors[i].setPause(paused);
			}
		}
		
	}
	
	/**
	 * Shutdown the receiver. Release any resources used.
	 * (non-Javadoc)
	 * @see com.cisco.nm.dcm.cs.ems.erl.receiver.EventReceiver#shutdown()
	 */
	@Override
	public void shutdown( ) {
		// Same single read of the volatile field as in setPause.
		SyslogProcessor[] processors = syslogProcessors;
		if (processors == null) {
			return;
		}
		for (int i = 0; i < processors.length; ++i) {
			if ( processors[i] != null ) {
				processors[i].close();
				processors[i] = null;
			}
		}
		// Once the array is nulled, any later pause, resumeit or shutdown call does nothing.
		syslogProcessors = null;
		logger.info("Syslog receiver is stopped.");
	}
}
