package com.cisco.nm.dcm.cs.ems.ese;

import com.cisco.nm.dcm.cs.platform.monitor.manager.MonitorPool;
import com.cisco.nm.dcm.cs.platform.monitor.objects.CounterObject;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.FileUtil;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.cs.sysapi.ems.InfMsgBase;
import com.cisco.nm.dcm.cs.sysapi.ems.MsgBase;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class DiskWriter {

    public static final String FILE_DIR_NONE = "wrongdir";

    // number of writes between file size checks
    static int CHECKCOUNT = 500;
    static int MAXFAILURES = 5;

    protected String myId = "unknown diskwriter";
    protected boolean initialized = false;
    protected String fileExt = ".cisco";
    protected String srcHost = "";
    protected String mySubDir = "";
    protected String curFileName = null;
    protected byte eventType = 0;
    protected int trialCount = 0; // used if writing to the disk fails in
    // non-cc mode
    protected int writeCursor = 0; // to eliminate disk checking all the time
    protected InfMsgBase.Category myMsgCat;
    protected boolean fileBinary = false;
    protected MyOutputStream mos = null;

    /**
     * Writes either serialized objects or the text of toString(), depending on the mode chosen at
     * construction. Only one of the two streams is ever set.
     */
    protected static class MyOutputStream {
        BufferedOutputStream bos = null;
        ObjectOutputStream oos = null;
        boolean isBinary;

        public void write(Object obj) throws Exception {
            if (isBinary) oos.writeObject(obj);
            else bos.write(obj.toString().getBytes());
        }

        public void flush() throws Exception {
            if (bos != null) bos.flush();
            else if (oos != null) oos.flush();
        }

        public void close() {
            try {
                if (oos != null) oos.close();
                if (bos != null) bos.close();
            } catch (Throwable t) {
            }
            bos = null;
            oos = null;
        }

        public MyOutputStream(boolean _isBinary, OutputStream os) throws Exception {
            isBinary = _isBinary;
            if (isBinary) oos = new ObjectOutputStream(os);
            else bos = new BufferedOutputStream(os);
        }
    }

    protected CounterObject eventCount = null;

    /**
     * Opens an appending stream on the file. A binary stream on a non-empty file writes a reset
     * marker instead of a second stream header.
     */
    private static MyOutputStream openAppending(boolean isBinary, String fileName) throws Exception {
        if (!isBinary || new File(fileName).length() == 0) return new MyOutputStream(isBinary, new FileOutputStream(fileName, true));
        MyOutputStream s = new MyOutputStream(false, new FileOutputStream(fileName, true));
        s.isBinary = true;
        s.oos = new ObjectOutputStream(s.bos) {
            protected void writeStreamHeader() throws IOException {
                reset();
            }
        };
        s.bos = null;
        return s;
    }

    /**
     * Get Event Sub-Directory (under each Date Directory) based on Message Category
     * 
     * @param msgCat Message Category
     * @return the sub-directory name
     */
    protected static String getEventSubDirectory(InfMsgBase.Category msgCat) {
        // Any category other than the five listed maps to FILE_DIR_NONE.
        return InfMsgBase.Category.AUDIT.compareTo(msgCat) == 0 ? "audit"
                : InfMsgBase.Category.ALARM.compareTo(msgCat) == 0 ? "alarm"
                        : InfMsgBase.Category.LOG.compareTo(msgCat) == 0 ? "log"
                                : InfMsgBase.Category.STATS.compareTo(msgCat) == 0 ? "stats"
                                        : InfMsgBase.Category.DEVLOG.compareTo(msgCat) == 0 ? "dev" : FILE_DIR_NONE;
    }

    /**
     * Get all possible Event Sub-Directory (under each Date Directory)
     * 
     * @return event data sub-directories
     */
    public static String[] getEventSubDirectories() {
        // Keep this list in sync with the names returned by getEventSubDirectory.
        return new String[] { "audit", "alarm", "log", "dev", "stats" };
    }

    /**
     * To get state of this writer, whether if it is initialized or not
     * 
     * @return <code>true</code> if initialized and <code>false</code> otherwise
     */
    protected boolean isInitialized() {
        return initialized;
    }

    /**
     * Set this writer name
     * 
     * @param writerName this writer name
     */
    protected void setWriterName(String writerName) {
        myId = writerName;
    }

    /**
     * Return this writer name
     * 
     * @return this writer name
     */
    protected String getWriterName() {
        return myId;
    }

    /**
     * Get host name
     * 
     * @return host name
     */
    protected String getSrcHost() {
        return this.srcHost;
    }

    /**
     * Set host name
     * 
     * @param host host name
     */
    protected void setSrcHost(String host) {
        this.srcHost = host;
    }

    protected String getCurrentFileName() {
        return curFileName;
    }

    /**
     * Creating an output stream after checking whether a output file already exists or not
     * 
     * @param fileName the file name
     * @return <code>true</code> on success, <code>false</code> otherwise
     */
    protected synchronized boolean createOutputStream(String fileName) {
        try {
            String type = StringUtil.getFirstStrPart(fileName, ".");
            // Strips the leading type segment and its dot, so a name like "a.b.c" becomes "b.c"
            // with type "a". A name with no dot is not handled here, and the resulting failure is
            // logged and returns false.
            fileName = fileName.substring(type.length() + 1);
            String dir = EseUtil.getEventHubDir() + File.separator + FileUtil.createDateFileNameBody() + File.separator + mySubDir;
            // Dots in the remaining name become dashes so that dots only separate the prefix,
            // date, type and file number. For example "a.b.c" gives the prefix "b-c.<date>.a.".
            String fPref = fileName.replace('.', '-') + "." + FileUtil.createDateFileNameBody() + "." + type + ".";
            // The file number is chosen per writer from the directory and prefix, within the
            // configured maximum file count and size. The last argument is the inverse of cc mode.
            fileName = dir + fPref + EseUtil.generateAndMaintainNextFileNumber(myId, dir, fPref, EseUtil.getEseAttr().getFileMaxFiles(), EseUtil.getEseAttr().getFileMaxSize(), !EseUtil.getEseAttr().getCcMode())
                    + fileExt;
            File file = new File(fileName);
            if (!file.exists()) { // need to create one here
                // The empty file is created first so that a failed create shows up as a missing
                // file and returns false, before any stream is opened.
                FileUtil.writeToFile(fileName, "", true);
                if (!file.exists()) return false;
            }
            EseUtil.jourStampped(myId, "createOutputStream() - Event disk file created. Path = " + fileName);

            // Opens in append mode, so reusing an existing numbered file keeps its earlier
            // content.
            mos = openAppending(fileBinary, fileName);
            curFileName = fileName;
            return true;
        } catch (Throwable ex) {
            EseUtil.jourStampped(myId, "createOutputStream() - ex: " + ex.getMessage());
            return false;
        }
    }

    /**
     * Re-opening output stream on the current file
     */
    synchronized void reopenOutputStream() {
        try {
            if (!isInitialized()) return;

            // close the existing output stream
            mos.close();
            // Short pause between closing the old stream and opening the new one on the same file.
            EseUtil.sleep(10);

            // open a new output stream on the current file
            mos = openAppending(fileBinary, getCurrentFileName());
            if (EseUtil.traceLevel >= 2) EseUtil.traceOnly(myId, "bos reopened!");
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Rolling forward to the next output file.
     * 
     * @return <code>true</code> on success, <code>false</code> otherwise
     */
    protected boolean rollForward() {
        try {
            EseUtil.jourStampped(myId, "rollForward() - Closing file for archiving.");
            // The flush, close and reopen happen under the writer lock, so a concurrent write
            // never sees a closed stream.
            synchronized (this) {
                mos.flush();
                mos.close();
                // The writer id is passed as the file name, so it must start with a type segment
                // followed by a dot.
                if (!createOutputStream(myId)) {
                    EseUtil.jourStampped(myId, "rollForward() - Creating logging file fail.");
                    return false;
                }
            }
            return true;
        } catch (Throwable ex) {
            EseUtil.jourStampped(myId, "rollForward() - ex: " + ex.getMessage());
        }
        return false;
    }

    /**
     * Initialize this diskWriter
     * 
     * @param msgCat message category
     * @param dwName diskwriter name
     * @param subDir output directory
     * @return <code>true</code> when everything is OK, <code>false</code> otherwise
     */
    protected boolean initialize(InfMsgBase.Category msgCat, String dwName, String subDir) {
        // Calling this again after success does nothing; close() clears the flag so the writer can
        // be initialized again.
        if (initialized) return true;
        try {// setup output stream for event messages
            if (dwName == null) return false;
            myMsgCat = msgCat;
            // The file format is read once here, and only the value "binary" selects object
            // serialization. switchFileFormat changes it later.
            fileBinary = "binary".equals(EseUtil.getEseAttr().getFileFormat());
            fileExt = fileBinary ? ".cisco" : ".txt";
            // The separator is appended here so the directory and the file prefix can be joined
            // directly when the file is created.
            if (subDir != null && subDir.length() > 0) mySubDir = subDir + File.separator;

            setWriterName(dwName);
            if (!createOutputStream(dwName)) {
                EseUtil.jourStampped(myId, "initialize() - Creating logging file fail.");
                return false;
            }

            // monitor
            eventCount = MonitorPool.getInstance().getContainer(EseUtil.getEseName()).getCounterObject(dwName + ".messages.disk.written");
            initialized = true;
            return true;
        } catch (Throwable ex) {
            EseUtil.jourStampped(myId, "initialize() - ex: " + ex.getMessage());
            return false;
        }
    }

    protected synchronized void switchFileFormat(boolean isBinary) {
        // When the format is unchanged, no roll happens. Otherwise the extension changes first, so
        // the next file gets the new one.
        if (isBinary == fileBinary) return;
        fileBinary = isBinary;
        fileExt = fileBinary ? ".cisco" : ".txt";
        rollForward();
    }

    protected synchronized boolean write(MsgBase eObj) {
        try {
            // With no open stream the message is silently dropped and reported as written.
            if (mos == null) return true;

            writeObject(eObj);
            // File size is only checked every CHECKCOUNT+1 writes, and only when a maximum size is
            // set. So a file can grow past the limit by up to that many messages.
            if (EseUtil.getEseAttr().fileMaxSize > 0 && ++writeCursor > CHECKCOUNT) {
                writeCursor = 0;
                try {
                    File file = new File(getCurrentFileName());
                    // A size check that fails is only reported; the write still counts as
                    // successful.
                    if (file.length() >= EseUtil.getEseAttr().fileMaxSize) if (!rollForward()) return false;
                } catch (Throwable th) {
                    EseUtil.sysout(myId, "write() - checking file size failed. fex: " + th.getMessage());
                }
            }
            return true;

        } catch (Throwable ex) {
            EseUtil.jourStampped(myId, ex.getMessage());
            // In cc mode any write error fails at once with no retry.
            if (EseUtil.getEseAttr().ccmode) {
                EseUtil.sysout(myId, "write() - Writing disk error! It's in cc mode. Dropping the connection...");
                return false;
            } else {
                // Outside cc mode an error triggers a roll to a new file. After MAXFAILURES+1
                // errors the counter resets and false is returned. The counter is not reset by
                // successful writes.
                if (++trialCount > MAXFAILURES) {
                    EseUtil.sysout(myId, "write() - Writing disk error! Number of trials exceeds " + MAXFAILURES);
                    trialCount = 0;
                    return false;
                }
            }
            return rollForward();
        }
    }

    private void writeObject(MsgBase eObj) throws Exception {
        if (EseUtil.traceLevel >= 4) EseUtil.sysout(myId, "write() - eventObj=" + eObj);
        mos.write(eObj);
        // Every message is flushed right away, trading throughput for durability.
        mos.flush();
        eventCount.add(1);
    }

    protected synchronized void close() {
        try {
            // The flag is cleared first so reopenOutputStream does nothing while the writer is
            // closing.
            initialized = false;
            if (mos != null) {
                mos.close();
            }
            mos = null;
            if (eventCount != null) {
                // The counter is removed from the monitor container so a later initialize can
                // register it again.
                MonitorPool.getInstance().getContainer(EseUtil.getEseName()).removeMonitorObject(eventCount.getName());
                eventCount = null;
            }
        } catch (Throwable ex) {
            mos = null;
            EseUtil.jourStampped(myId, "close()- ex: " + ex.getMessage());
        }
    }

    /**
     * housekeep, switch to next output files
     */
    protected void houseKeeping() {
        try {
            EseUtil.jourStampped(myId, "houseKeeping() - HouseKeeping ...");
            // Housekeeping forces a roll to a new file whatever the current size, and ignores
            // whether it succeeded.
            rollForward();
        } catch (Throwable ex) {
            EseUtil.jourStampped(myId, "houseKeeping() - ex: " + ex.getMessage());
        }
    }

    protected void collectStatus(String prefix, DataSet ds) {
    }

    public DiskWriter() {
    }

    public DiskWriter(String writerName) {
        myId = writerName;
    }

}
