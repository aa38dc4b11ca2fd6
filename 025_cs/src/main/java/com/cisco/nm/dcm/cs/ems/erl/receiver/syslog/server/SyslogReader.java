package com.cisco.nm.dcm.cs.ems.erl.receiver.syslog.server;

import com.cisco.nm.dcm.cs.ems.erl.controller.ERLDeviceManager;
import com.cisco.nm.dcm.cs.ems.erl.receiver.syslog.common.SyslogConstants;
import com.cisco.nm.dcm.cs.platform.log.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Read Syslog messages from the local machine and separate them to string
 * records according to the '\n'. It reads the message only start from the time
 * when it starts to run.
 * 
 * 
 */

public class SyslogReader implements SyslogConstants {

    /**
     * SysLog file
     */
    private File syslogFile = null;

    /**
     * Interval in second that how long time the reader waits if there is no new
     * message from the syslog.
     */
    private int readIntervalInSec = DEFAULT_READ_INTERVAL_IN_SEC;

    /**
     * SysLog file handle
     */
    private RandomAccessFile syslogFileHD = null;

    /**
     * Logger reference
     */
    static Logger logger = Logger.getLogger(SyslogReader.class);

    /**
     * Makes sure the "cannot open" error is logged once per run of failures, not on every retry.
     */
    private boolean isLogged = false;

    /**
     * Creates the reader with the Syslog file name and the loop interval used
     * while waiting for new messages.
     * 
     * @param fileName
     * @param intervalInSec
     */
    public SyslogReader(String fileName, int intervalInSec) {

        // A null name leaves syslogFile null.
        if (fileName != null)
            syslogFile = new File(fileName);

        this.readIntervalInSec = intervalInSec;
    }

    /**
     * Reads one message from the associated syslog file. The difference
     * between this function and Java's BufferedReader's readLine method is,
     * this function reconnects to the file when it goes wrong.
     * 
     * @return String The Syslog message.
     */
    public String read() throws IOException {

        String syslogMsg = null;

        if (syslogFileHD == null) {
            try {

                // Resetting isLogged here lets a later open failure be logged again.
                syslogFileHD = new RandomAccessFile(syslogFile, "r");
                isLogged = false;
            } catch (FileNotFoundException ex) {

                if (isLogged == false) {
                    logger
                            .error(
                                    "Unable to open the syslog file.  Please configure the syslogd properly.",
                                    ex);
                    isLogged = true;
                }

                try {
                    // Fixed 10 s back-off before the caller retries the open, independent of
                    // readIntervalInSec.
                    Thread.sleep(10000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            //Jump to the end of the file to only receive the information start from now.
            if (syslogFileHD != null) {
                try {

                    // Only on first open: skip existing content so only lines written from now on
                    // are read.
                    syslogFileHD.seek(syslogFileHD.length());
                } catch (IOException ex) {

                    logger.error("Unable to position the file pointer to the end.", ex);
                    throw ex;
                }
            }
        }

        //After successfully open and position the RandomAccessFile object, start to read.
        if (syslogFileHD != null) {

            try {

                syslogMsg = readCompleteLine();

                // Empty lines are skipped the same way as end of file, so a blank line is never
                // returned.
                while (syslogMsg == null || syslogMsg.equals("")) {

                    long sizeHD = syslogFileHD.length();

                    //if syslog messages file is archived, 
                    //remove the old file reference and create a new file reference.
                    if (syslogFile.length() < sizeHD && syslogFile.exists()) {

                        syslogFileHD.close();
                        syslogFileHD = null;
                        syslogFileHD = new RandomAccessFile(syslogFile, "r");
                        ERLDeviceManager.logMessage2CB(
                                "syslog",
                                "Syslog messages file is acharvied.");
                        return syslogMsg;
                    }

                    try {

                        // For example, 5 s gives 5000 ms. An interrupt is ignored and polling just
                        // goes on.
                        Thread.sleep(readIntervalInSec * 1000);

                    } catch (InterruptedException ex) {

                    }

                    syslogMsg = readCompleteLine();

                }
            } catch (IOException ex) {

                logger.error("Unable to read the syslog file.", ex);
                ERLDeviceManager.logMessage2CB(
                        "syslog",
                        "Unable to read the syslog file.");
                throw ex;
            }
        }

        return syslogMsg;
    }

    /**
     * Reads one line only if it is terminated; otherwise rewinds and returns null.
     */
    private String readCompleteLine() throws IOException {
        long start = syslogFileHD.getFilePointer();
        String line = syslogFileHD.readLine();
        long end = syslogFileHD.getFilePointer();
        if (line != null && end > start) {
            syslogFileHD.seek(end - 1);
            int last = syslogFileHD.read();
            if (last != '\n' && last != '\r') {
                syslogFileHD.seek(start);
                return null;
            }
        }
        return line;
    }

    /**
     * Closes the reader.
     */
    public void close() throws IOException {

        if (syslogFileHD != null) {

            try {

                syslogFileHD.close();
                // Clearing the handle makes the next read() open the file again and seek to its
                // end.
                syslogFileHD = null;

            } catch (IOException ex) {

                logger.error("Could not close the file " + syslogFile);
                throw ex;

            }
        }
    }
}
