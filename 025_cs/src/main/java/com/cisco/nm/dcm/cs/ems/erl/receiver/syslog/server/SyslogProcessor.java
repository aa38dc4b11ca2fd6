package com.cisco.nm.dcm.cs.ems.erl.receiver.syslog.server;

import com.cisco.nm.dcm.cs.ems.erl.normalizer.Normalizer;
import com.cisco.nm.dcm.cs.ems.erl.normalizer.NormalizerFactory;
import com.cisco.nm.dcm.cs.ems.erl.notification.SyslogNotification;
import com.cisco.nm.dcm.cs.ems.erl.receiver.syslog.common.SyslogConstants;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;
import com.cisco.nm.dcm.cs.ems.exception.DcmErlNormalizerException;
import com.cisco.nm.dcm.cs.platform.log.Logger;

import java.io.IOException;

/**
 * Reads the syslog messages and passes them on to the normalizer. In
 * addition, it takes care of processor's pausing and resuming functions.
 * 
 */

public class SyslogProcessor extends Thread implements SyslogConstants {

    private SyslogReader reader = null;

    /**
     * Static, so pausing one processor pauses every processor in the JVM.
     */
    private static volatile boolean paused = false;

    /**
     * Only close() clears this; the run loop checks it before each read.
     */
    private volatile boolean threadRunning = true;

    /**
     * The normalizer associated to this processor.
     */
    private static Normalizer normalizer = null;

    /**
     * Logger reference
     */
    static Logger logger = Logger.getLogger(SyslogProcessor.class);

    /**
     * Starts the process to get syslog messages from the Syslogd associated
     * file. Default log file name /var/log/syslog.log would be used for the
     * created reader. The default loop interval is the SyslogConstants static
     * value.
     * 
     * @throws DcmEmsException
     */
    public SyslogProcessor() throws DcmEmsException {
        this(DEFAULT_LOG_FILE, DEFAULT_READ_INTERVAL_IN_SEC);
    }

    /**
     * Starts the process to get syslog messages from the Syslogd associated
     * file.
     * 
     * @param syslogFile
     *            The syslogd's log file.
     * @param readTimeIntervalSec
     *            The loop interval for getting new message.
     */
    public SyslogProcessor(String syslogFile, int readTimeIntervalSec)
            throws DcmEmsException {

        // A null name would otherwise produce a reader with no file and fail only later, in
        // read().
        if (syslogFile == null)
            throw new DcmEmsException(
                    "Unable to read the syslog file name as null.");

        reader = new SyslogReader(syslogFile, readTimeIntervalSec);

        try {

            // Lazily built on the first construction; later processors reuse the same instance.
            if (normalizer == null)
                normalizer = NormalizerFactory.makeNormalizer();

            normalizer.start();

        } catch (DcmErlNormalizerException ex) {

            logger.error("Error happened when calling event normalizer.", ex);
            throw new DcmEmsException(
                    "Error happened when calling event normalizer.", ex);

        }
    }

    /**
     * Reads the message from the syslog file.
     */
    private String read() throws IOException {

        String syslogMsg = null;

        if (reader != null)
            syslogMsg = reader.read();

        return syslogMsg;

    }

    /**
     * Loops until close() clears threadRunning. Any read or normalize failure ends the thread by
     * rethrowing as an unchecked exception.
     */
    public void run() {

        if (reader == null) {

            logger.error("Unable to get the syslog reader.");
            return;

        }

        while (threadRunning)

            if (!paused) {

                try {

                    // read() blocks until a non-empty line arrives or the file is found to have
                    // been rotated; a null result is skipped in process().
                    process(read());

                } catch (DcmErlNormalizerException ex) {

                    throw new RuntimeException(ex);
                } catch (IOException ex) {

                    throw new RuntimeException(ex);

                }

            }
    }

    /**
     * This function is used to process the syslog payload. If the process is
     * not in the paused status, and it has a correct input data, it would send
     * the data to the next class on the layer-stack, i.e. *Normalizer.
     * 
     * @param payload
     *            Received syslog payload.
     */
    private void process(String payload) throws DcmErlNormalizerException {

        //If the process is paused, do nothing.
        if (paused)
            return;

        // Null comes back when the file could not be opened or was just reopened after rotation.
        if (payload == null)
            return;

        //Pack the payload into SyslogNotification object.
        SyslogNotification syslog = new SyslogNotification(payload.getBytes());

        //Send the packet to next Layer
        try {

            normalizer.normalize(syslog);
        } catch (DcmErlNormalizerException ex) {

            logger.error("Failed to pass the Syslog payload to the Normalizer.",
                    ex);
            throw ex;

        }

    }

    /**
     * Sets the paused status of the class. If set to true, the thread doesn't
     * get new packet from the SyslogReader.
     * 
     * @param pause
     */
    public void setPause(boolean pause) {

        paused = pause;

    }

    /**
     * Indicates whether the thread is in the paused status.
     * 
     * @return boolean Is paused or not.
     */
    public boolean isPaused() {

        return paused;
    }

    /**
     * Closes the reader associated to this processor.
     */
    public void close() {

        // Only stops the loop after any read that is currently blocked has returned.
        threadRunning = false;

        if (reader != null) {

            try {

                reader.close();

            } catch (IOException ex) {

                logger.error("Unable to close the syslog reader.", ex);

            }

        }
    }
}
