package com.cisco.nfc.collector.tools;

import com.cisco.nfc.collector.config.Configurable;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.logging.NFCLogger;
import com.cisco.nfc.util.XMLUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.w3c.dom.Node;

/**
 * DiskUsageMonitor is a Thread class that monitors the disk usage on a
 * particular filesystem.  This is done by running a configurable
 * shell command that is given the filesystem path and the interval, and
 * that is expected to write to stdout, once per interval, the percentage
 * of the filesystem that is full. That percentage is compared to
 * configurable thresholds; when the percentage reaches the
 * warning-threshold, a warning is logged, and when it goes below the
 * clear-threshold, the warning is cleared.
 */
public class DiskUsageMonitor extends Thread implements Configurable {

    private String filesystem_;
    private int interval_;
    private int warningThreshold_;
    private int clearThreshold_;
    private String[] dfCommand_;
    private Process process = null;
    private volatile boolean keepRunning_ = true;
    private boolean isWarningThresholdReached_ = false;

    /**
     * Debug-level output uses categories "trace" and "debug"; other messages take a resource key
     * followed by its arguments.
     */
    private final NFCLogger logger_ = (NFCLogger)NFCLogger.getLogger(getClass());


    /**
     * The thread is a daemon, so it never keeps the JVM alive; the shutdown hook added in init()
     * stops the query script on exit.
     */
    public DiskUsageMonitor() {
        setName("DiskUsageMonitor");
        setDaemon(true);
    }

    /**
     * Initialize from config information.
     *
     * @throws ConfigurationException when any property is invalid
     */
    public void init(Node source, Configuration cfg)
        throws ConfigurationException {

        // Make sure disk-usage-monitor is configured to check a
        // valid filesystem path.

        if (logger_.isDebugEnabled()) {
            logger_.debug("trace", "init called");
        }

        // Resolved to a canonical path first, so every later message and the query argument name
        // the real directory rather than the configured spelling.
        String path = XMLUtil.getNodeText(source.getAttributes().getNamedItem(
            "filesystem"));
        try {
            File f = new File(path);
            filesystem_ = f.getCanonicalPath();
            // The directory test runs on the configured File, not on the canonical one, though the
            // canonical path is what gets stored and passed to the script.
            if (!f.isDirectory() || !f.canRead()) {
                throw new ConfigurationException("invalid path for monitoring " +
                    "disk usage: not a directory or access error for " + filesystem_);
            }
        }
        catch (IOException e) {
            throw new ConfigurationException("error determining path for monitoring " +
                "disk usage in " + path + ": " + e.toString());
        }

        // Go ahead and read/validate all the other properties.
        String interval = source.getAttributes().getNamedItem(
            "interval").getNodeValue();

        String units = source.getAttributes().getNamedItem(
            "interval-units").getNodeValue();

        try {
            // Minutes become seconds: an interval of 5 with units "minutes" gives interval_ = 300.
            // Both the script argument and toString() treat the value as seconds.
            int n = Integer.parseInt(interval);
            if (units.equals("minutes")) {
                interval_ = n * 60;
            }
            else if (units.equals("seconds")) {
                interval_ = n;
            }
            else {
                throw new ConfigurationException("invalid interval-units: " + units);
            }
        }
        catch (NumberFormatException e) {
            throw new ConfigurationException("invalid interval " + interval + ": " + e);
        }

        String wt = source.getAttributes().getNamedItem("warning-threshold").getNodeValue();
        try {
            warningThreshold_ = Integer.parseInt(wt);
        }
        catch (NumberFormatException e) {
            throw new ConfigurationException("invalid warning-threshold " + wt + ": " + e);
        }

        String ct = source.getAttributes().getNamedItem("clear-threshold").getNodeValue();
        try {
            clearThreshold_ = Integer.parseInt(ct);
        }
        catch (NumberFormatException e) {
            throw new ConfigurationException("invalid clear-threshold " + ct + ": " + e);
        }
        // Equal thresholds are accepted. With warning 90 and clear 85, usage must fall below 85
        // before the warning clears, which keeps the log quiet while usage hovers around 90.
        if (clearThreshold_ > warningThreshold_) {
            throw new ConfigurationException("clear-threshold must " +
                "be less than or equal to warning-threshold");
        }

        // The query is invoked with 2 arguments: the path of the filesystem
        // to query, and the interval to wait for successive queries.
        dfCommand_ = new String[3];
        // The argument array has the form {df-query, canonical path, interval in seconds}. exec()
        // passes each element as its own argument, so no shell splits it.
        dfCommand_[0] = XMLUtil.getNodeText(source.getAttributes().getNamedItem(
            "df-query"));
        dfCommand_[1] = filesystem_;
        dfCommand_[2] = "" + interval_;

        // Add a shutdown hook to try to do some reasonable cleanup of
        // the query script when the JVM is exiting.

        Thread shutdownHook = new Thread() {
            public void run() {
                pleaseStop();
            }
        };
        Runtime rt = Runtime.getRuntime();
        rt.addShutdownHook(shutdownHook);

        if (logger_.isDebugEnabled()) {
            logger_.debug("trace", "init complete: " + toString());
        }
        // Monitoring begins only after every property has been validated, so a
        // ConfigurationException means no thread is started.
        start();
    }

    /**
     * There are no properties of this class which can be updated on
     * the fly.
     */
    public void update(Node source) {

        // no-op
    }

    public void destroy() {

        // no-op
    }

    /**
     * Callers hold the monitor lock, which makes destroy-and-null atomic with respect to the
     * process start in run(). Calling it twice is harmless because it checks for null first.
     */
    private synchronized void cleanup() {
        if (logger_.isDebugEnabled()) {
            logger_.debug("debug", "cleanup for " + filesystem_);
        }

        if (process != null) {
            process.destroy();
            process = null;
        }

        if (logger_.isDebugEnabled()) {
            logger_.debug("debug", "cleanup for " + filesystem_ + " returning");
        }
    }

    public void run() {
        BufferedReader rdr = null;
        String line = null;

        try {
            Process proc = null;
            // The stop check and the exec share the lock with pleaseStop(). A stop therefore
            // either arrives before the script starts or finds the process in place and destroys
            // it, and no script can be left running unseen.
            synchronized (this) {
                if (keepRunning_) {
                    proc = Runtime.getRuntime().exec(dfCommand_);
                    process = proc;
                    rdr = new BufferedReader(new
                        InputStreamReader(process.getInputStream()));

                    // Read stderr in a separate thread so it won't
                    // block and cause the monitor thread here to block.
                    new InputStreamMonitor(process.getErrorStream()).start();
                }
            }

            // If pleaseStop() came before the process started, rdr is still null. readLine() is
            // never reached because keepRunning_ is tested first. The flag is tested again after
            // the blocking read, so a line that arrives after a stop is dropped.
            while (keepRunning_ && (line = rdr.readLine()) != null && keepRunning_) {
                if (logger_.isDebugEnabled()) {
                    logger_.debug("trace", "read disk usage for " + filesystem_ + ": " + line);
                }
                // Each line must be nothing but a decimal integer. Any other text, including
                // surrounding whitespace, raises NumberFormatException and ends monitoring for
                // good.
                int usedPercent = Integer.parseInt(line);
                // Hysteresis: one warning is logged when usage reaches the warning threshold, and
                // one clear is logged when it falls below the clear threshold. Values in between
                // change nothing.
                if (isWarningThresholdReached_) {
                    if (usedPercent < clearThreshold_) {
                        isWarningThresholdReached_ = false;
                        logger_.info("diskusagemonitor.threshold.clear", new Object[] {
                            "" + clearThreshold_, "" + usedPercent, filesystem_});
                    }
                }
                else {
                    if (usedPercent >= warningThreshold_) {
                        isWarningThresholdReached_ = true;
                        logger_.warn("diskusagemonitor.threshold.warn", new Object[] {
                            "" + warningThreshold_, "" + usedPercent, filesystem_});
                    }
                }
            }

            // A null line while still running means the script closed its stdout. When a stop was
            // requested, the null comes from destroying the process and is not reported.
            if (keepRunning_ && line == null) {

                // We came to the end of the stream, meaning that the
                // query script exited unexpectedly.  Note that it's also
                // possible this happens in the middle of a line,
                // resulting in a NumberFormatException etc.

                keepRunning_ = false;
                logger_.info("diskusagemonitor.scriptexited", filesystem_);
            }
        }
        catch (NumberFormatException e) {
            // After a stop, errors that come from tearing down the stream are expected, so they
            // are not logged.
            if (keepRunning_) {
                logger_.error("diskusagemonitor.query.responseerror", new Object[] {
                    line, e.toString()});
            }
        }
        catch (IOException e) {
            if (keepRunning_) {
                logger_.error("diskusagemonitor.query.ioerror", e);
            }
        }
        catch (Throwable e) {
            if (keepRunning_) {
                logger_.error("diskusagemonitor.unexpectederror", e);
            }
        }
        finally {
            if (rdr != null) {
                try {
                    rdr.close();
                }
                catch (IOException ignore) {
                }
                catch (Throwable ignore2) {
                }
            }
            // Runs on every exit path so that a script whose output could not be used is destroyed
            // and not left running.
            cleanup();
        }

        if (logger_.isDebugEnabled()) {
            logger_.debug("trace", "exiting for " + filesystem_);
        }
    }

    /**
     * Safe to call from any thread, and more than once. The interrupt does not unblock readLine();
     * destroying the process is what closes the stream and ends the read.
     */
    public void pleaseStop() {
        if (logger_.isDebugEnabled()) {
            logger_.debug("trace", "pleaseStop called for " + filesystem_);
        }

        synchronized (this) {
            keepRunning_ = false;
            interrupt();
            cleanup();
        }

        if (logger_.isDebugEnabled()) {
            logger_.debug("trace", "pleaseStop returning for " + filesystem_);
        }
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getName());
        sb.append(": filesystem=");
        sb.append(filesystem_);
        sb.append(", interval=");
        sb.append(interval_);
        sb.append(" secs, warning-threshold=");
        sb.append(warningThreshold_);
        sb.append(", clear-threshold=");
        sb.append(clearThreshold_);
        sb.append(", query=");
        // Guards against a null command array when toString() is called before init() has built
        // it.
        for (int i = 0; dfCommand_ != null && i < dfCommand_.length; i++) {
            if (i > 0)
                sb.append(" ");
            sb.append(dfCommand_[i]);
        }
        return sb.toString();
    }

    // Logs each line the query script writes to stderr.
    private class InputStreamMonitor extends Thread {

        private final BufferedReader rdr;

        public InputStreamMonitor(InputStream is) {
            setDaemon(true);
            setName(DiskUsageMonitor.this.getName() + "-InputStreamMonitor");
            rdr = new BufferedReader(new InputStreamReader(is));
        }

        public void run() {
            String line = null;
            try {
                while (keepRunning_ && (line = rdr.readLine()) != null && keepRunning_) {
                    logger_.warn("diskusagemonitor.query.error", line);
                }
            }
            catch (IOException e) {
                if (keepRunning_) {
                    logger_.error("diskusagemonitor.query.ioerror", e);
                }
            }
            catch (Throwable e) {
                if (keepRunning_) {
                    logger_.error("diskusagemonitor.unexpectederror", e);
                }
            }

            if (logger_.isDebugEnabled()) {
                logger_.debug("trace", "InputStreamMonitor exiting");
            }
        }
    }
}
