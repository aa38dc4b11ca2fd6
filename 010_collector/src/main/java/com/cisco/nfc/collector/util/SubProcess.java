/*
 * Launches an external command and drains its stdout and stderr on two daemon threads. Each line
 * is logged, stdout at INFO and stderr at WARN. waitFor blocks for the exit status. destroy first
 * flags both readers to stop and then kills the process.
 */
package com.cisco.nfc.collector.util;

import com.cisco.nfc.collector.logging.NFCLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.log4j.Priority;

public class SubProcess  {
    /**
     * Reader thread for one child stream; the volatile running flag is written by run and by
     * pleaseStop from another thread.
     */
    private class InputStreamMonitor extends Thread {
        private final BufferedReader rdr;
        private final Priority logLevel;
        private volatile boolean running = false;

        public InputStreamMonitor(InputStream is,
                                  String namePrefix,
                                  Priority logLevel) {
            setName(namePrefix);
            setDaemon(true);
            rdr = new BufferedReader(new InputStreamReader(is));
            this.logLevel = logLevel;
            // Set before start so the loop in run is entered; if pleaseStop runs before the thread
            // starts, the loop is skipped.
            running = true;
        }

        public void run() {
            try {
                while (running) {
                    String line = rdr.readLine();
                    // readLine returns null at end of stream, when the child closes its side,
                    // which ends the loop.
                    if (line == null) {
                        running = false;
                    } else if (running) {
                        logger_.l7dlog(logLevel, "subprocess.out.line",
                                    new Object[]{getName(), line}, null);
                    }
                }
            } catch (IOException ex) {
                // A failing read is logged as an error only while still running; after pleaseStop
                // it is treated as part of shutdown.
                if (running) {
                    logger_.error("subprocess.exception", getName(), ex);
                }
            } finally {
                // Runs on every exit path, so the flag is cleared and the reader closed even after
                // an exception.
                running = false;
                try { rdr.close(); } catch(IOException ignore) {}
                logger_.debug("subprocess.out.ending", getName());
            }
        }

        public void pleaseStop() {
            try {
                if (running) {
                    running = false;
                    if (isAlive()) {
                        // Only a live thread is interrupted; otherwise the cleared flag stops the
                        // loop at its next check.
                        interrupt();
                    }
                }
            } catch (Throwable ex) {
                // no exceptions allowed on cleanup paths
            }
        }
    }

    /**
     * Same as the constructor: the process and both reader threads are already running when it
     * returns.
     */
    static public SubProcess start(String command, String name)
        throws IOException {
        return new SubProcess(command, name);
    }

    private final NFCLogger logger_ =
        (NFCLogger) NFCLogger.getLogger(this.getClass());
    protected final Process process;
    protected final String name;
    protected final InputStreamMonitor stdoutMonitor;
    protected final InputStreamMonitor stderrMonitor;

    public SubProcess(String command, String name) throws IOException {
        this.name = name;

        logger_.debug("debug", "starting " + this.name +
                      ", command=" + command);
        // exec(String) splits the command on whitespace and throws IOException if the process
        // cannot start.
        process = Runtime.getRuntime().exec(command);
        // Both monitors take the subprocess name as thread name, so stdout and stderr lines differ
        // only by log level.
        stdoutMonitor = new InputStreamMonitor(process.getInputStream(),
                                               this.name,
                                               Priority.INFO);
        stderrMonitor = new InputStreamMonitor(process.getErrorStream(),
                                               this.name,
                                               Priority.WARN);
        stdoutMonitor.start();
        stderrMonitor.start();
        logger_.debug("debug", this.name + " started");
    }

    public String getName() {
        return name;
    }

    public int waitFor() throws InterruptedException {
        // Blocks until the child exits and does not wait for the reader threads to finish draining
        // output.
        int exitStatus = process.waitFor();
        logger_.debug("debug", "waitFor: " + name +
                      " exited with status=" + exitStatus);
        return exitStatus;
    }

    public void destroy() {
        logger_.debug("debug", "destroy called for " + name);
        // Readers are flagged before the kill, so reads that fail on the closed streams are not
        // logged as errors.
        stdoutMonitor.pleaseStop();
        stderrMonitor.pleaseStop();
        try { process.destroy(); } catch (Throwable ignore) {}
    }


}
