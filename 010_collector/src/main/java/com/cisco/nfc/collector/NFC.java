package com.cisco.nfc.collector;

import com.cisco.magellan.ciscoInfo;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.event.EventService;
import com.cisco.nfc.collector.event.StartCollectorEvent;
import com.cisco.nfc.collector.event.StopCollectorEvent;
import com.cisco.nfc.collector.healthmonitor.CollectorStatsRMIListener;
import com.cisco.nfc.collector.logging.NFCLogger;
import com.cisco.nfc.collector.reader.FlowReader;
import com.cisco.nfc.collector.reader.PacketPool;
import com.cisco.nfc.collector.util.Utils;
import com.cisco.nfc.pw.PW;
import com.macrovision.flexlm.FeatureSpecifier;
import com.macrovision.flexlm.FlexlmException;
import com.macrovision.flexlm.License;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * This class houses the "main" method for the collector and performs the
 * initialization steps for the collector app (such as reading the configuration
 * and starting up the output processor, spawns other component threads
 * like the <code>Stats</code> thread). This class also takes care of shutting
 * down all components during a collector shutdown.
 */
public final class NFC {

    /**
     * Class logger.
     */
    private static NFCLogger logger = (NFCLogger) NFCLogger
            .getLogger(NFC.class);

    /**
     * Collector configuration.
     */
    private static Configuration config;

    /**
     * Indicates whether the {@link StartCollectorEvent Start Collector Event}
     * was sent.
     */
    static boolean wasStartEventSent_ = false;

    /**
     * Feature that must be licensed.
     */
    public static final String LICENSED_FEATURE = "NFC";
    /**
     * Version of license required.
     */
    public static final String LICENSED_VERSION = "6";

    /**
     * Collector initialization. Any unexpected error during startup is logged
     * and the app exits and restarts. Any logging in the error path is
     * within a nested try/catch block which catches Throwable so that nothing
     * prevents the restart.
     * 
     * @param args Command line arguments
     */
    public static final void main(String[] args) {
        try {

            logger.info("nfc.starting");

            // The license is checked before anything else starts; a missing or invalid license
            // exits without restart, so no processors are left running.
            checkLicense();

            // install a hook for JVM shutdown
            new Thread() {
                {
                    setName("nfc-shutdown-hook");
                    // The thread is registered as a shutdown hook from its own initializer, so
                    // creating it is enough; it is never started directly and runs stop() when the
                    // JVM exits.
                    Runtime.getRuntime().addShutdownHook(this);
                }

                public void run() {
                    NFC.stop();
                }
            };

            // read args
            boolean isRequestedToLogStats = false;
            int statsIntervalSecs = 0;
            for (int iArg = 0; iArg < args.length; iArg++) {
                // "-logstats" may be followed by an interval in seconds. If it is missing or not
                // an integer, the interval stays 0 and stats are printed on demand from standard
                // input instead.
                if (args[iArg].equals("-logstats")) {
                    isRequestedToLogStats = true;
                    if ((iArg + 1) < args.length) {
                        // convert argument value after -logstats to an int
                        try {
                            // The pre-increment consumes the value, so the loop does not test it
                            // again as an option.
                            statsIntervalSecs = Integer
                                    .parseInt(args[++iArg]);
                        }
                        catch (NumberFormatException nfe) {
                            // The thing following -logstats isn't an integer.
                        }
                    }
                }
            }

            // get collector configuration
            config = Configuration.getInstance();

            // start up output processor and packet processor if not
            // already started
            if (!PacketProcessor.instance().isAlive()) {
                PacketProcessor.instance().start();
            }
            if (!OutputProcessor.instance().isAlive()) {
                OutputProcessor.instance().start();
            }

            // create optional stats logging thread
            if (isRequestedToLogStats) {
                if (statsIntervalSecs > 0) {
                    new TimedStatsOutputThread(statsIntervalSecs).start();
                }
                else {
                    new OnDemandStatsOutputThread().start();
                }
            }
            CleanupTask.instance().start();
            new CollectorStatsRMIListener();
        }
        catch (Throwable t) {
            try {
                // catch all Exceptions/Errors and restart app
                logger.fatal("nfc.unexpectederror", t.toString(), t);
            }
            catch (Throwable ignore) {
                // ensure that nothing stops a restart!
            }
            // Any failure above, including Errors, ends in a restart; the log call is wrapped
            // separately so a logging failure cannot skip it.
            PW.exitAndRestart();
        }
        // These lines run only when startup did not throw, so the start event marks a started
        // collector.
        logger.info("nfc.started");
        EventService.getInstance().sendEvent(new StartCollectorEvent());
        wasStartEventSent_ = true;
    }

    /**
     * Shutdown the collector. This method is registered with the Java VM as a
     * shutdown hook and gets invoked during VM termination.
     */
    private static void stop() {
        logger.info("nfc.stopping");

        // Each step is wrapped on its own so one failing component does not stop the rest from
        // shutting down.
        try {
            CleanupTask.instance().pleaseStop();
        }
        catch (Throwable t) {
            logger.info("nfc.shutdownerror", "stopping the CleanupTask", t);
        }

        // stop readers
        if (config != null) {
            try {
                config.pleaseStop();
            }
            catch (Throwable t) {
                logger.info("nfc.shutdownerror", "stopping Configuration", t);
            }

            try {
                Iterator readersIt = config.getFlowReaders().iterator();
                while (readersIt.hasNext()) {
                    ((FlowReader) readersIt.next()).pleaseStop();
                } // end while readersIt
            }
            catch (Throwable t) {
                logger.info("nfc.shutdownerror", "stopping the Readers", t);
            }
        }

        // stop packet processor
        try {
            PacketProcessor.instance().pleaseStop();
        }
        catch (Throwable t) {
            logger.info("nfc.shutdownerror", "stopping the PacketProcessor", t);
        }

        // stop output processor
        try {
            OutputProcessor.instance().pleaseStop();
        }
        catch (Throwable t) {
            logger.info("nfc.shutdownerror", "stopping the OutputProcessor", t);
        }

        // force packet processing on partial data (this task is queued after
        // the pleaseStop because it must occur after PacketProcessor's thread
        // does its final loop)
        try {
            // The flushes come after both pleaseStop calls, so the final processing loops have run
            // before partial data is forced out.
            PacketProcessor.instance().flushOnShutdown();
        }
        catch (Throwable t) {
            logger.info("nfc.shutdownerror", "flushing partial data", t);
        }

        // force file output processing, to ensure all output data is flushed
        try {
            OutputProcessor.instance().flushOnShutdown();
        }
        catch (Throwable t) {
            logger.info("nfc.shutdownerror", "flushing output jobs", t);
        }

        try {
            // The flag is cleared before sending, so at most one stop event follows each start
            // event.
            if (wasStartEventSent_) {
                wasStartEventSent_ = false;
                EventService.getInstance().sendEvent(new StopCollectorEvent());
            }
        }
        catch (Throwable t) {
            logger.info("nfc.shutdownerror", "sending stop event", t);
        }

        logger.info("nfc.stopped");
    }

    /**
     * Print statistics about the packet pool, and for all readers. Useful for
     * development purposes, and for checking for lockup or similar problems.
     */
    public static void printStats() {

        // write statistics to stdout

        System.out.println((new Date()).toString());

        Set flowReaders = Configuration.getInstance().getFlowReaders();
        Iterator it = flowReaders.iterator();
        while (it.hasNext()) {
            FlowReader reader = (FlowReader) it.next();
            System.out.println(Utils.unqualifiedClassName(reader)
                    + ": packets received=" + reader.getPacketsReceived()
                    + ", discarded=" + reader.getPacketsDiscarded());

            // Pool figures are printed once per reader, inside the loop. Example: capacity 200
            // with 50 available prints "150/200 (75%)". A capacity of 0 would divide by zero.
            int capacity = PacketPool.instance().capacity();
            int avail = PacketPool.instance().avail();
            System.out.println("Packet pool buffers used: "
                    + (capacity - avail) + "/" + capacity + " ("
                    + (((capacity - avail) * 100) / capacity) + "%)");
        } // end while readers.hasNext()

        // the following code attempts to be safe for multithreaded
        // access to SequenceInfo.current() -- it synchronizes on the
        // SequenceInfo singleton while accessing SequenceInfo's getters

        Map portKeyToCountsMap;
        Map sourceKeyToSourceInfoMap;
        // Only the map references are taken under the SequenceInfo lock; the maps are printed
        // after the lock is released.
        synchronized (SequenceInfo.instance()) {

            // get reference to current
            SequenceInfo seqInfoRef = SequenceInfo.instance().current();

            // print source/port stats
            portKeyToCountsMap = seqInfoRef.getPortKeyToCountsMap();

            sourceKeyToSourceInfoMap = seqInfoRef
                    .getSourceKeyToSourceInfoMap();
        } // end synchronized

        Iterator entriesIt = portKeyToCountsMap.entrySet().iterator();
        while (entriesIt.hasNext()) {
            Map.Entry entry = (Map.Entry) entriesIt.next();
            System.out.print("port ");
            System.out.print(entry.getKey());
            System.out.print(": ");
            System.out.println(entry.getValue());
        }
        entriesIt = sourceKeyToSourceInfoMap.entrySet().iterator();
        while (entriesIt.hasNext()) {
            Map.Entry entry = (Map.Entry) entriesIt.next();
            System.out.print("source ");
            System.out.print(entry.getKey());
            System.out.print(": ");
            System.out.println(entry.getValue());
        }
    } // end printStats

    /**
     * Thread that prints statistics each time a line is read from standard
     * input.
     */
    private static class OnDemandStatsOutputThread extends Thread {

        public OnDemandStatsOutputThread() {
            setName("nfc-stats-thread");
            setDaemon(true);
        }

        public void run() {

            // set low priority
            setPriority(Thread.MIN_PRIORITY);

            try {
                BufferedReader stdInReader = new BufferedReader(
                        new InputStreamReader(System.in));
                String line;
                // Each line read, even an empty one, triggers one printout; the thread ends at end
                // of input.
                while ((line = stdInReader.readLine()) != null) {
                    printStats();
                }
            }
            catch (IOException e) {
                System.err.println("stats: I/O exception: " + e);
            }
        } // end run

    } // end class OnDemandStatsOutputThread

    /**
     * Thread that prints statistics periodically.
     */
    private static class TimedStatsOutputThread extends Thread {

        private final int intervalMsecs_;

        public TimedStatsOutputThread(int intervalSecs) {
            setName("nfc-stats-thread");
            setDaemon(true);
            // Example: an interval of 30 seconds gives 30000 ms. Only positive values reach this
            // point.
            this.intervalMsecs_ = intervalSecs * 1000;
        }

        public void run() {

            // set low priority
            setPriority(Thread.MIN_PRIORITY);

            try {
                // The loop runs until interrupted; as a daemon thread it does not keep the JVM
                // alive.
                while (true) {
                    // sleep for the frequency of the logging
                    sleep(intervalMsecs_);
                    printStats();
                }
            }
            catch (InterruptedException e) {
                // normal exit
                return;
            }
        } // end run

    } // end class TimedStatsOutputThread

    /**
     * Validates the collector License. This method will exit if the license does
     * not exist or is invalid.
     */
    private static final void checkLicense() {
        // read licensing information
        String licenseProp = System.getProperty("NFC_LICENSE_FILE");
        // An unset or empty NFC_LICENSE_FILE falls back to config/nfc.lic under NFC_DIR, which has
        // a default of its own.
        if ((licenseProp == null) || (licenseProp.length() == 0)) {
            // look for file under NFC_DIR
            licenseProp = System.getProperty("NFC_DIR", "/opt/CSCOnfc")
                    + "/config/nfc.lic";
        }
        if (logger.isDebugEnabled()) {
            logger.debug("noprop", "license file=" + licenseProp);
        }
        if (!new File(licenseProp).isFile()) {
            logger.fatal("nfc.license.file.missing", licenseProp);
            PW.exitNoRestart();
        }
        try {
            ciscoInfo thisVendorInfo = new ciscoInfo();
            FeatureSpecifier featureSpec = new FeatureSpecifier(
                    LICENSED_FEATURE, LICENSED_VERSION);
            new License(featureSpec, licenseProp, thisVendorInfo, null)
                    .checkout(1);
            if (logger.isDebugEnabled()) {
                logger.debug("noprop", "license validated");
            }
        }
        catch (FlexlmException fe) {
            logger.fatal("nfc.license.flexlmerror", fe.toString());
            PW.exitNoRestart();
        }
        catch (Throwable t) {
            logger.fatal("nfc.license.unexpectederror", t.toString(), t);
            PW.exitNoRestart();
        }
    }

}
