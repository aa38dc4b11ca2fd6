package com.cisco.nm.dcm.cs.platform.ha.cluster;

import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.log.LoggingService;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Ping external hosts or resources.
 * <p>
 * This class runs the ping command available on the system,
 * scrapes the output, and returns the result as a boolean.
 * Currently, this supports windows systems only.
 * <p>
 * The ping program will block until it replies or times out, so a call to
 * {@link Pinger#ping(String) ping()} blocks the calling thread for up to
 * the timeout value.
 */
class Pinger {
    public static final String _id = "$Header$";

    /**
     * Default read reply timeout to ping value.
     */
    public static final long DEFAULT_TIMEOUT = (1000L);

    /**
     * Configure the object with a specific native ping program timeout.
     *
     * @param timeout ping response wait time in milliseconds
     * @see DEFAULT_TIMEOUT
     */
    public Pinger(final long timeout) {
        // A zero or negative timeout is rejected, but setTimeout() accepts any value without
        // checking.
        if (timeout < 1) {
            throw new IllegalArgumentException("timeout value is invalid: " + timeout);
        }

        // OS specific strings
        String os = System.getProperty("os.name").toLowerCase();
        // Only Windows is accepted, because the command uses the Windows "-n" and "-w" ping
        // options and success is detected from Windows output.
        if (os.startsWith("windows")) {

            // Allocate
            okStrings = new ArrayList(1);

            // Set default OS message strings for a return value of yes
            okStrings.add("Lost = 0");

            // Set
            this.timeout = timeout;
            log = Logger.getLogger(Configuration.getLoggerId());

        }
        else {
            // Any other OS fails at construction time, so no Pinger exists on unsupported
            // platforms.
            throw new UnsupportedOperationException(
                os + " operating system unsupported");
        }
    }

    /**
     * Create the object initialized to use a ping timeout
     * of defaults.
     */
    public Pinger() {
        this(DEFAULT_TIMEOUT);
    }

    /**
     * Return the program's reply timeout in ms.
     *
     * @return wait time for reply, in milliseconds
     */
    public long getTimeout() {
        return timeout;
    }

    /**
     * Update the object to wait for a specific length of time in
     * milliseconds before timing out.
     */
    public void setTimeout(long timeout) {
        // This value is not validated, unlike the constructor's argument.
        this.timeout = timeout;
    }

    /**
     * Pings to the specified systems with an expectation of a reply before
     * the timeout value is reached.
     * <p>
     * The native ping process is called with a set count value.  After it
     * returns, I/O parsing is done looking for any of the successful
     * response message substrings (e.g. "Lost = 0" on windows).  Return
     * is a boolean indicating successful connectivity.  A return
     * value of true does not indicate any further testing (e.g. domain
     * name look-up, available service port, etc.).
     *
     * @param host name or dotted IP address
     * @return true if should be available
     * @throw IOException if issues launching or reading or executing
     */
    public boolean ping(final String host) throws IOException {
        // A null or empty host is rejected before any process is started.
        if (host == null || host.length() == 0) {
            throw new IllegalArgumentException("host value must be specified");
        }

        // Format command
        StringBuffer s = new StringBuffer("ping -n ");
        // With count 1 and timeout 1000, the command is "ping -n 1 -w 1000 host".
        s.append(count);
        s.append(" -w ");
        s.append(timeout);
        s.append(" ");
        s.append(host);
        String cmd = s.toString();

        if (log.isLogEnabled(Level.Debug)) {
            log.debug(cmd);
        }

        // Run program
        Process process = Runtime.getRuntime().exec(cmd);

        // Parse output
        BufferedReader in =
            new BufferedReader(new InputStreamReader(process.getInputStream()));

        String line;
        boolean pinged = false;
        // Reading stops at the first line that matches a success string, so the rest of the output
        // is left unread.
        while (!pinged && (line = in.readLine()) != null) {

            // Log if debug and not empty
            if (log.isLogEnabled(Level.Debug) && line.length() > 0) {
                log.debug(line);
            }

            // Check for positive responses (e.g. "Lost = 0")
            Iterator iter = okStrings.iterator();
            while (iter.hasNext()) {
                // Any line that contains a success substring marks the ping as successful.
                if (line.indexOf((String) iter.next()) != -1) {
                    pinged = true;
                }
            }
        }

        try {
            // A failure to close the stream is logged, and the ping result is still returned.
            in.close();
        }
        catch (IOException ex) {
            log.warning("Failed to close stream: " + StackTrace.asString(ex));
        }

        // Kill orphaned process
        process.destroy();

        // Returns false when no output line matched, including when the process printed nothing.
        return pinged;
    }

    /**
     * Returns a string representation of a Pinger object.
     */
    public String toString() {
        StringBuffer s = new StringBuffer("[Pinger: timeout=");
        s.append(timeout);
        s.append(", okStrings=");
        s.append(okStrings);
        s.append("] ");
        return s.toString();
    }

    /**
     * Preset ping count value.
     */
    private final int count = 1;

    /**
     * Timeout to wait for a response, expressed in milliseconds.
     */
    private long timeout;

    /**
     * Strings from the ping response that indicate a good ping.
     */
    private ArrayList okStrings;

    /**
     * System console logger to trace on.
     */
    private LoggingService log;
}
