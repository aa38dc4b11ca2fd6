/*
 * Keeps one shared mibble MibLoader that holds every MIB the process knows, and answers MIB and
 * symbol lookups from it. Construction loads the base MIBs in listed order. When JMX is up, it
 * then registers for changes to the user MIB location attribute and loads every file in that
 * directory. Each load goes through addMib, which first checks the user directory for changes and
 * then parses on a single shared worker thread, or inline when that is switched off, blocking
 * until the parse ends. loadedMibs records the names that loaded, so init and reset can build a
 * fresh loader and replay them.
 */
package com.cisco.nm.pal.snmp.mib;

import com.cisco.nm.pal.snmp.SNMPMgmt;
import com.cisco.nm.pal.snmp.mibdata.MibDataProviderException;
import com.cisco.nm.util.config.JmxMgmt;
import com.cisco.nm.util.config.RuntimeSettings;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.management.AttributeChangeNotification;
import javax.management.AttributeChangeNotificationFilter;
import javax.management.Notification;
import javax.management.NotificationListener;

import net.percederberg.mibble.Mib;
import net.percederberg.mibble.MibLoader;
import net.percederberg.mibble.MibLoaderException;
import net.percederberg.mibble.MibValueSymbol;

import org.apache.log4j.Logger;

public class MibParserMbl implements NotificationListener {
    public static final Logger logger = Logger.getLogger("XDE.snmp");
    /**
     * Created lazily by getInstance; reset rebuilds state on this same object rather than
     * replacing it.
     */
    protected static MibParserMbl theInstance = null;
    // mibble's mib loader object - all mibs are stored and looked up in this
    // object.
    protected MibLoader loader;
    // user mibs directory reference
    // used for checking if new mibs are added or modified, if yes reload them.
    protected File userMibsLocation = null;
    /**
     * Timestamp of the user directory when last seen; checkForUserMibsDirectoryModified compares
     * against it, so each change is acted on once.
     */
    protected long userMibsLastMofified = 0;
    // used for ensuring we load user mibs once per change.
    // i.e. have we caught and dealt with some broken mib in users mib dir ?
    protected boolean userMibError = false;
    /**
     * Names whose load returned a non-null Mib, as requested rather than as declared inside the
     * file; init replays this set into a new loader.
     */
    private Set<String> loadedMibs;
    /**
     * Static switch read on every addMib call; when false the parse runs on the calling thread.
     */
    private static boolean useSeparateLoaderThread = true;

    /**
     * The constructor loads these in list order, and a failure in any of them propagates, so
     * getInstance fails; reset seeds loadedMibs with them again.
     */
    private static List<String> baseMibs = new ArrayList<String>();
    static {
        // loaded in this order
        Collections.addAll(baseMibs, new String[] { "SNMPv2-SMI", "SNMPv2-TC",
                "SNMPv2-CONF", "SNMPv2-MIB", "IANAifType-MIB", "IF-MIB",
                "IP-MIB", "TCP-MIB" });
    }

    /**
     * Carries one load request to the worker thread and brings back either the Mib or the
     * MibDataProviderException; the caller polls finished and waits on this object's monitor.
     */
    private class MibLoaderRunnable implements Runnable {
        private String mibName;
        /**
         * Written by run on the worker and read by addMib once finished is true; at most one of
         * the two is set.
         */
        MibDataProviderException exResult = null;
        Mib mibResult = null;
        boolean finished = false;

        MibLoaderRunnable(String mibName) {
            this.mibName = mibName;
        }

        public void run() {
            try {
                // Exceptions other than MibDataProviderException are not caught here. If one
                // escapes, finished is still set and the waiting caller gets a null result.
                mibResult = addMibInternal(mibName);
            } catch (MibDataProviderException th) {
                exResult = th;
            } finally {
                // The flag is set before notify, so a caller that misses the notify still sees it
                // on its next timed wakeup.
                finished = true;
                synchronized (this) {
                    notify();
                }
            }
        }
    }

    /**
     * Affects every later addMib call on any instance; a load already handed to the worker keeps
     * running there.
     */
    public static void setUseSeparateLoaderThread(boolean newUseSeparateLoaderThread) {
        useSeparateLoaderThread = newUseSeparateLoaderThread;
    }

    // make all the mib loading happen in a single thread.
    private static ThreadPoolExecutor mibLoaderThread = new ThreadPoolExecutor(
            0, 1, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
            new ThreadFactory() {
                // Core size 0, max 1 and an unbounded queue give at most one worker, started on
                // demand and dropped after ten idle seconds, so parses run one at a time in
                // submission order. A stack size of 0 lets the JVM pick its default; with JMX
                // initialized the configured parser stack size is used.
                public Thread newThread(Runnable r) {
                    long stackSize = 0;
                    if (JmxMgmt.isInitialized()) {
                        stackSize = SNMPMgmt.instance().getParserStackSize();
                    }
                    Thread thread = new Thread(null, r,
                            "XDE - Mibble Parser Thread", stackSize);
                    return thread;
                }
            });

    /**
     * If the constructor throws, theInstance stays null and the next call tries again.
     */
    public static synchronized MibParserMbl getInstance()
            throws MibDataProviderException {
        if (theInstance == null) {
            theInstance = new MibParserMbl();
        }
        return theInstance;
    }

    /**
     * Clears every MIB and directory from the current loader and forgets the user directory.
     * loadedMibs then holds only the base names before init makes a new loader and reloads them,
     * so MIBs loaded on demand are dropped. getInstance must have run first.
     */
    public synchronized static void reset() {
        theInstance.loader.removeAllDirs();
        theInstance.loader.unloadAll();
        theInstance.userMibError = false;
        theInstance.userMibsLocation = null;
        theInstance.userMibsLastMofified = 0L;
        theInstance.loadedMibs.clear();
        theInstance.loadedMibs.addAll(baseMibs);
        theInstance.init();
    }

    /**
     * Replaces the loader, re-adds the user directory, and reloads each recorded name while
     * ignoring failures, then loads the user files. Each addMib here records a name already in the
     * set, which leaves the set unchanged while it is iterated.
     */
    private synchronized void init() {
        loader = new MibLoader();
        if (userMibsLocation != null) {
            loader.addDir(userMibsLocation);
        }
        for (String mibName : loadedMibs) {
            try {
                addMib(mibName);
            } catch (MibDataProviderException e) {
                // That's ok.
            }
        }
        loadUserMibs();
    }

    private MibParserMbl() throws MibDataProviderException {
        loader = new MibLoader();
        loadedMibs = new HashSet<String>();
        // A failure in any base MIB aborts construction.
        for (String mibName : baseMibs) {
            addMib(mibName);
        }
        try {
            if (JmxMgmt.isInitialized()) {
                SNMPMgmt snmpMgmtMBean = (SNMPMgmt) SNMPMgmt.instance();
                // Only UserMibsLocation changes reach handleNotification; the handback value is
                // never read there.
                AttributeChangeNotificationFilter myFilter = new AttributeChangeNotificationFilter();
                myFilter.enableAttribute("UserMibsLocation");
                snmpMgmtMBean.addNotificationListener(this, myFilter,
                        new Integer(1));
                // false because the loader was just built: the directory is added to it and its
                // files loaded, without a full rebuild.
                setUserMibsLocation(snmpMgmtMBean.getUserMibsLocation(), false);
            } else {
                logger
                        .warn("Failed to init SNMP JMX BMean. JMX is not initialized");
            }
        } catch (Exception e) {
            // On any failure here the instance still works with the base MIBs, only without a user
            // directory.
            logger
                    .error(
                            "Failed to init SNMP JMX BMean. User mib location is not set.",
                            e);
        }
    }

    /**
     * The caller blocks until the load finishes. With the loader thread on, the caller's monitor
     * stays held during the wait. Interrupts do not end the wait; the interrupt flag is restored
     * once the load finishes.
     */
    protected synchronized Mib addMib(String mibName)
            throws MibDataProviderException {
        MibLoaderRunnable runnable = new MibLoaderRunnable(mibName);
        // check for updates to user mib location
        checkForUserMibsDirectoryModified();
        if (useSeparateLoaderThread) {
            mibLoaderThread.execute(runnable);

            boolean interrupted = false;
            // Waits in one-second slices and rechecks finished each time, so a notify sent before
            // this thread starts waiting costs at most a second instead of a hang.
            while (!runnable.finished) {
                synchronized (runnable) {
                    try {
                        runnable.wait(1000L);
                    } catch (InterruptedException e) {
                        interrupted = true;
                    }
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }

            if (runnable.exResult != null) {
                // Rethrown on the caller's thread, so the failure surfaces as if the load had run
                // inline.
                throw runnable.exResult;
            } else {
                return runnable.mibResult;
            }
        } else {
            return addMibInternal(mibName);
        }
    }

    /**
     * Parses under the MibLoader class lock and records the name only when a Mib came back. Both
     * failure kinds are logged and rethrown as MibDataProviderException.
     */
    private Mib addMibInternal(String mibName) throws MibDataProviderException {
        Mib loaded = null;
        synchronized (MibLoader.class) {
            try {
                loaded = loader.load(mibName);
            } catch (IOException e) {
                logger.error(e.getLocalizedMessage());
                logger
                        .error("Failed to Load MIB. Check MIB is available in classpath or user directory.");
                throw new MibDataProviderException(
                        "Failed to Load MIB. Check MIB is available in classpath or user directory.",
                        e);
            } catch (MibLoaderException e) {
                logger.error("Failed to load MIB: " + e.getMessage() + " : ",
                        e);
                // The validation log is rendered into memory so the same text can be logged and
                // put into the exception message.
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                PrintStream ps = new PrintStream(baos);
                e.getLog().printTo(ps);
                logger.error("MIB validation report:" + baos.toString());

                throw new MibDataProviderException("Failed To Load Mib:"
                        + baos.toString(), e);
            }
            if (loaded != null) {
                loadedMibs.add(mibName);
            }
        }
        return loaded;
    }

    /**
     * True when the MIB is already present or loads now. A failed load throws, so false comes only
     * from a load that returned null.
     */
    public synchronized boolean loadMib(String name)
            throws MibDataProviderException {
        Mib mib = loader.getMib(name);
        if (mib == null) {
            mib = addMib(name);
        }
        return mib != null;
    }

    /**
     * The same lookup-then-load as loadMib, but load errors are swallowed and reported as null.
     */
    public synchronized Mib getMib(String name) {
        Mib mib = loader.getMib(name);
        if (mib == null) {
            try {
                mib = addMib(name);
            } catch (MibDataProviderException e) {
                // ignore
            }
        }
        return mib;
    }

    /**
     * Returns the live loader; init replaces it, so a reference kept from earlier still shows the
     * old MIB set.
     */
    public synchronized MibLoader getLoader() {
        return loader;
    }

    /**
     * Only the current loader knows this directory; init gives its new loader just the user
     * directory, so this location is lost on reset or a user-directory change.
     */
    public synchronized void addMibLocation(File location) {
        loader.addDir(location);
    }

    /**
     * With longestMatch false, the symbol is returned only when its OID text is as long as the
     * request, meaning an exact match. For example, for 1.3.6.1.2.1.1.1.0 (17 characters), a
     * nearest symbol 1.3.6.1.2.1.1.1 (15) yields null, while true returns that symbol.
     */
    public MibValueSymbol getMvsFromOid(String oid, boolean longestMatch) {
        if (oid == null) {
            return null;
        }
        MibValueSymbol curMatch = getMvsFromOid(oid);
        int matchLength = curMatch != null ? curMatch.getValue().toString()
                .length() : 0;
        if ((matchLength == oid.length()) || longestMatch) {
            return curMatch;
        }
        return null;
    }

    /**
     * Asks every loaded MIB for its symbol for the OID and keeps the one with the longest OID
     * text; a tie keeps the earlier one. For example, 1.3.6.1.2.1.2.2.1 (17 characters) beats
     * 1.3.6.1.2.1.2 (13). The scan stops early only when a later candidate reaches the request's
     * length; a first candidate that already matches fully does not stop it.
     */
    public MibValueSymbol getMvsFromOid(String oid) {
        if (oid == null) {
            return null;
        }
        MibValueSymbol longestMatch = null;
        MibValueSymbol curMatch = null;
        for (Mib curMib : loader.getAllMibs()) {
            if ((curMatch = curMib.getSymbolByOid(oid)) != null
                    && longestMatch == null) {

                longestMatch = curMatch;

            } else if (curMatch != null && longestMatch != null) {

                int curMatchLength = curMatch.getValue().toString().length();
                longestMatch = curMatchLength > longestMatch.getValue()
                        .toString().length() ? curMatch : longestMatch;
                if (curMatchLength == oid.length()) {
                    break;
                }

            }
        }

        // A miss is logged at error level and null is returned.
        if (longestMatch == null) {

            logger.error("Lookup for OID: " + oid
                    + ", failed. MIB may not be loaded.");

        } else if (logger.isDebugEnabled()) {

            logger.debug("Looking up OID: " + oid + ", closest OID Details Match: "
                    + longestMatch.getValue().toString() + "::=" + longestMatch.getName()
                    + ", from MIB: " + longestMatch.getMib().getName());

        }
        return longestMatch;
    }

    /**
     * Returns the first value symbol with this name in getAllMibs order, so a name defined in
     * several MIBs resolves to whichever comes first; a symbol of another kind is skipped. Debug
     * logs the OID; trace, only when debug is off, logs the whole symbol.
     */
    public MibValueSymbol getMvsFromName(String name) {
        MibValueSymbol toReturn = null;
        for (Mib curMib : loader.getAllMibs()) {
            if (curMib.getSymbol(name) instanceof MibValueSymbol
                    && (toReturn = (MibValueSymbol) curMib.getSymbol(name)) != null) {
                if (logger.isDebugEnabled()) {
                    logger.debug("Found OID for symbolic name: " + name
                            + " in MIB " + curMib.getName() + ", OID: "
                            + toReturn.getValue());
                } else if (logger.isTraceEnabled()) {
                    logger.trace("Found OID for symbolic name: " + name
                            + " in MIB " + curMib.getName() + ", OID Details: "
                            + toReturn.toString());
                }
                break;
            }
        }
        if (toReturn == null) {
            logger.warn("Lookup for Symbolic Name: " + name
                    + ", failed. Defining MIB may not be loaded.");
        }
        return toReturn;
    }

    /**
     * A null mibName falls back to the search over all MIBs. Otherwise getMib may load that MIB on
     * demand, and only a value symbol from it is returned; a missing MIB logs two warnings.
     */
    public MibValueSymbol getMvsFromName(String mibName, String name) {
        if (mibName == null) {
            return getMvsFromName(name);
        }
        MibValueSymbol toReturn = null;
        Mib curMib = getMib(mibName);
        if (curMib == null) {
            logger.warn("Lookup for Symbolic Name: " + name + ", failed. MIB: "
                    + mibName + " may not be loaded.");
        } else {
            if (curMib.getSymbol(name) instanceof MibValueSymbol) {
                toReturn = (MibValueSymbol) curMib.getSymbol(name);
            }
        }
        if (toReturn == null) {
            logger.warn("Lookup for Symbolic Name: " + name + " in MIB: "
                    + mibName + ", failed.");
        }
        return toReturn;
    }

    /**
     * A null or empty path leaves the current location as it is. The path is resolved through
     * RuntimeSettings.getConfigPath and stored even if it does not exist, but then nothing loads
     * and no timestamp is taken. reload true rebuilds everything through init; false adds the
     * directory to the current loader and loads its files.
     */
    protected void setUserMibsLocation(String userDir, boolean reload) {
        if ((userDir == null) || (userDir.length() <= 0)) {
            logger.info("Mibs: User mib location is not configured.");
            return;
        }

        userMibsLocation = new File(RuntimeSettings.getConfigPath(userDir));
        if (userMibsLocation.exists()) {
            userMibsLastMofified = userMibsLocation.lastModified();
            if (reload) {
                // reload everything
                init();
            } else {
                loader.addDir(userMibsLocation);
                loadUserMibs();
            }
        }
    }

    /**
     * The user mibs directory may get updated. So check if the directory has
     * been modified - if modified reload the user mibs.
     */
    protected void checkForUserMibsDirectoryModified() {
        if (userMibsLocation != null) {
            long lastModified = userMibsLocation.lastModified();
            // The new time is stored before reloading, so each change triggers one attempt, and
            // the nested addMib calls from init find nothing new. If the user MIBs loaded cleanly,
            // the change is noted but nothing reloads.
            if (lastModified > userMibsLastMofified) {
                userMibsLastMofified = lastModified;
                // only reload if we've had some trouble loading user mibs.
                if (userMibError) {
                    init();
                }
            }
        }
    }

    /**
     * Tries each file whose name does not start with a dot as a MIB, named by the part before the
     * first dot; for example, IF-MIB.my becomes IF-MIB. Any load that fails or returns null sets
     * userMibError, so the next directory change triggers a full reload.
     */
    private void loadUserMibs() {
        userMibError = false; // clear any previous breakage.
        if (userMibsLocation == null) {
            return;
        }
        // filter out files that start with '.' (i.e. hidden
        // files especially .DS_Store)
        FilenameFilter filter = new FilenameFilter() {
            public boolean accept(File dir, String name) {
                return !name.startsWith(".");
            }
        };
        File[] mibs = userMibsLocation.listFiles(filter);

        // listFiles gives null when the path is not a readable directory; then nothing loads and
        // no error is flagged.
        if (mibs != null) {
            for (File curFile : mibs) {
                String fileName = curFile.getName();
                String mibName = fileName.contains(".") ? fileName
                        .split("\\.")[0] : fileName;
                logger.info("Loading MIB: " + curFile.getName()
                        + ", from user MIB directory");
                try {
                    if (addMib(mibName) == null) {
                        userMibError = true;
                    }
                } catch (MibDataProviderException e) {
                    userMibError = true;
                }
            }
        }
    }

    /**
     * The constructor's filter lets only UserMibsLocation changes in. Both values are cast to
     * String, and the new one is applied with a full reload.
     */
    public synchronized void handleNotification(Notification arg0, Object arg1) {
        AttributeChangeNotification change = (AttributeChangeNotification) arg0;
        String oldValue = (String) change.getOldValue();
        String newValue = (String) change.getNewValue();
        logger.debug("Updating User Mib Location From: " + oldValue + ", to: "
                + newValue);
        setUserMibsLocation(newValue, true);
    }
}
