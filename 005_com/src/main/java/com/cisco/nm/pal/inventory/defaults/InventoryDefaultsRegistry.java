/*
 * Loads inventory defaults files, which are XML files whose names end in .def, from a fixed set of
 * classpath resources and from a configurable directory on disk, and answers lookups of default
 * attribute values from them. On first use, getData builds an immutable-in-practice snapshot
 * holding a name map, an ordered set and a test engine, then publishes it through a volatile field
 * and subscribes to JMX attribute changes. Afterwards a directory poller and the JMX listener
 * rebuild and swap that snapshot. A lookup picks a starting file, either by running the test
 * engine against device-type credentials or from an explicit entry, then walks its extendsFile
 * chain; the nearest file defining an attribute supplies it.
 */
package com.cisco.nm.pal.inventory.defaults;

import com.cisco.nm.credential.CredentialValues;
import com.cisco.nm.credential.RWCredentialValues;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.inventorytest.InventoryTest;
import com.cisco.nm.inventorytest.InventoryTestContainer;
import com.cisco.nm.inventorytest.InventoryTestEngine;
import com.cisco.nm.inventorytest.InventoryTestEngineArgumentProvider;
import com.cisco.nm.pal.inventory.InventoryMgmt;
import com.cisco.nm.pal.inventory.InventoryMgmtMBean;
import com.cisco.nm.resource.Resource;
import com.cisco.nm.resource.filesystem.FileDirectoryPoller;
import com.cisco.nm.resource.filesystem.FileDirectoryPollerListener;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.config.JmxMgmt;
import com.cisco.nm.util.config.MBeanServerFactory;
import com.cisco.nm.util.config.RuntimeSettings;
import com.cisco.nm.util.types.Value;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.management.AttributeChangeNotification;
import javax.management.Notification;
import javax.management.NotificationListener;
import javax.management.ObjectName;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.w3c.dom.Document;

public class  InventoryDefaultsRegistry {

    /**
     * Singleton created lazily by getInstance and cleared by dispose, after which the next
     * getInstance builds a fresh registry that reloads everything.
     */
    private static InventoryDefaultsRegistry instance;
    
    private static Logger logger = Resource.logger;

    public static boolean debugEnabled() {
        return logger.isDebugEnabled();
    }

    /**
     * Classpath resource names resolved relative to this class's package; they are loaded in the
     * sorted order of the set below, not in this array order.
     */
    private static String[] FIXED_DEFAULTS_FILES =
        { "xdeTIMOS.def", "xdeASR5K.def", "xdeACSW.def", "xdeCATOS.def", "xdeIOS.def", "xdeIOS_XR.def", "xdeIOS_EXR.def","xdeNX-OS.def", "xdeNX-OS-UCSM.def", "xdeNAM.def", "xdeONS.def", "xdeSCOS.def", "xdeUCOS.def", "xdeWLC.def", "xdeUNIX.def", "xdeHW_VRP.def", "xdeJUNOS.def", "customDEFAULT.def", "xdeDEFAULT.def", "xdeASASW.def", "xdeME1200_OS.def", "xdeSG500_OS.def" };
    /**
     * Returned as-is by sortedFixedFilenames, so callers get this shared set itself rather than a
     * copy.
     */
    private static SortedSet<String> FIXED_DEFAULTS_FILES_SORTED = new TreeSet<String>
        (Arrays.asList(FIXED_DEFAULTS_FILES));

    /**
     * Orders entries by description, falling back to file name when the description is null; in a
     * TreeSet, two entries with equal keys count as one, so only the first added is kept.
     */
    private static class DescComparator implements Comparator<DefaultsFileEntry> {

        @Override
        public int compare(DefaultsFileEntry dfe1, DefaultsFileEntry dfe2) {
            String desc1 = dfe1.getInventoryDefaultsFile().getDescription();
            if (desc1 == null)
                desc1 = dfe1.getFileName();
            String desc2 = dfe2.getInventoryDefaultsFile().getDescription();
            if (desc2 == null)
                desc2 = dfe2.getFileName();
            return desc1.compareTo(desc2);
        }
    }

    /**
     * Puts every USER_DEFINED entry before every FIXED one, then orders by file name within a
     * type; e.g. user "b.def" < user "c.def" < any fixed file. The test engine is built from a set
     * ordered this way. Entries with the same name and type compare as 0, so the set keeps only
     * the first.
     */
    private static class SortedComparitor implements Comparator<DefaultsFileEntry> {
        public int compare(DefaultsFileEntry dfe1, DefaultsFileEntry dfe2) {
            DefaultsFileEntry.Type dfe1Type = dfe1.getType();
            DefaultsFileEntry.Type dfe2Type = dfe2.getType();
            if (dfe1Type == DefaultsFileEntry.Type.USER_DEFINED
                && dfe2Type == DefaultsFileEntry.Type.FIXED)
                return -1;
            else if (dfe1Type == DefaultsFileEntry.Type.FIXED
                && dfe2Type == DefaultsFileEntry.Type.USER_DEFINED)
                return 1;
            return dfe1.getFileName().compareTo(dfe2.getFileName());            
        }
    }

    /**
     * One complete load result; lookups read a single reference to it so a concurrent reload can't
     * mix old and new files within one lookup.
     */
    private class InventoryDefaultsData {

        /**
         * Keyed by file name; because fixed files load before user files, a user file named like a
         * fixed one replaces it here, so extendsFile references resolve to the user copy, while
         * both stay in orderedDefaults.
         */
        private Map<String, DefaultsFileEntry> fileNameToDefaults = 
            new HashMap<String, DefaultsFileEntry>();
        private SortedSet<DefaultsFileEntry> orderedDefaults =
            new TreeSet<DefaultsFileEntry>(new SortedComparitor());
        /**
         * Built from orderedDefaults after all files are loaded; getStartingDefaultsResult uses it
         * to choose the starting file.
         */
        private InventoryTestEngine testEngine;
    }

    /**
     * Guarded by synchronizing on the list itself in add, remove and notify.
     */
    private List<InventoryDefaultsListener> listeners = 
        new ArrayList<InventoryDefaultsListener>();
    
    /**
     * Stays null when the configured directory is missing, not a directory or unreadable; created
     * and stopped only under the class lock.
     */
    private FileDirectoryPoller fileDirectoryPoller;

    /**
     * A single instance is kept so the same object that was registered can be removed in
     * unregisterForAttributeChanges.
     */
    private JMXListener jmxListener = new JMXListener();
    
    /**
     * Volatile so a snapshot assigned by a poller or JMX thread is seen by readers; null means
     * "not loaded yet" to getData.
     */
    private volatile InventoryDefaultsData data;
    
    /**
     * Accepts readable regular files whose name ends in .def in any case, e.g. "Custom.DEF";
     * directories and unreadable files are skipped.
     */
    private FileFilter defaultsFileFilter = new FileFilter() {
        @Override
        public boolean accept(File file) {
            return (file.canRead() &&
                    file.isFile()  &&
                    file.getName().toLowerCase().endsWith(".def"));
        }
    };

    /**
     * Double-checked creation under the class lock, so concurrent first callers end up with one
     * instance.
     */
    public static InventoryDefaultsRegistry getInstance() {
        if (instance == null) {
            synchronized(InventoryDefaultsRegistry.class) {
                if (instance == null) {
                    instance = new InventoryDefaultsRegistry();
                }
            }
        }
        return instance;
    }
    
    /**
     * Drops the snapshot, stops the poller and removes the JMX listener before clearing the
     * instance; if data was never loaded the listener was never added, and the resulting JMX error
     * is caught and logged.
     */
    public static void dispose() {
        if (instance != null) {
            synchronized(InventoryDefaultsRegistry.class) {
                if (instance != null) {
                    instance.data = null;
                    instance.disposePoller();
                    instance.unregisterForAttributeChanges(InventoryMgmt.instance());
                    instance = null;
                }
            }
        }
    }

    /**
     * Nothing is loaded here; loading waits for the first call that needs data.
     */
    private InventoryDefaultsRegistry() {
    }

    /**
     * On first use, loads every file and subscribes to JMX changes under the class lock; later
     * reloads assign data directly, so the subscription happens once per instance.
     */
    private InventoryDefaultsData getData() {
        if (data == null) {
            synchronized(InventoryDefaultsRegistry.class) {
                if (data == null) {
                    loadAll();
                    registerForAttributeChanges(InventoryMgmt.instance());
                }
            }
        }
        return data;
    }

    /**
     * Copies the ordered entries into a description-sorted set for display; entries sharing a
     * description collapse to one.
     */
    public Collection<DefaultsFileEntry> getLoadedFileEntries() {
        SortedSet<DefaultsFileEntry> descSortedSet =
            new TreeSet<DefaultsFileEntry>(new DescComparator());
        descSortedSet.addAll(getOrderedDefaultsFileEntries());
        return descSortedSet;
    }
    
    /**
     * Returns a new list in user-first, then file-name order, so callers may modify it without
     * touching the snapshot.
     */
    public Collection<DefaultsFileEntry> getOrderedDefaultsFileEntries() {
        InventoryDefaultsData data = getData();
        return new LinkedList<DefaultsFileEntry>(data.orderedDefaults); 
    }
    
    /**
     * Exact, case-sensitive name match; null when no file of that name loaded successfully.
     */
    public DefaultsFileEntry getDefaultsFileEntry(String fileName) {
        InventoryDefaultsData data = getData();
        return data.fileNameToDefaults.get(fileName);
    }
    
    public static SortedSet<String> sortedFixedFilenames() {
        return FIXED_DEFAULTS_FILES_SORTED;
    }
    
    /**
     * Builds a whole new snapshot off to the side: fixed classpath files first, then user files,
     * then the test engine. A file that fails to open or parse is logged and left out rather than
     * aborting the load. It runs from getData, poller callbacks and the JMX listener.
     */
    private void loadAll() {
        InventoryDefaultsData newData = new InventoryDefaultsData();
        // Load fixed files from classpath
        for (String fixedDefaultFileName: FIXED_DEFAULTS_FILES_SORTED) {
            loadFromClasspath(newData, fixedDefaultFileName);
        }

        // Load user files from directory on disk
        loadFromDirectory(newData);

        // Set up the InventoryTestEngine with the collected test entries
        newData.testEngine = new InventoryTestEngine(newData.orderedDefaults, true);

        // Published only once complete, so readers never see a half-filled snapshot.
        data = newData;
    }
    
    /**
     * Creates a poller only if none exists and the configured directory is valid, so repeated
     * calls leave an existing poller in place.
     */
    private void initPoller() {
        synchronized(InventoryDefaultsRegistry.class) {
            if (fileDirectoryPoller == null) {
                File file = getDefaultsDirectory();
                if (file != null) {
                    fileDirectoryPoller = new FileDirectoryPoller(new PollerListener(),
                                                                  file);
                }
            }
        }
    }
    
    /**
     * Reacts to directory changes by rebuilding the whole snapshot and then telling listeners, on
     * the poller's thread.
     */
    private class PollerListener implements FileDirectoryPollerListener {
        @Override
        public void fileAdded(FileDirectoryPoller poller, File file) {
            // Only .def files trigger a reload, but listeners are notified after every added file
            // either way.
            if (defaultsFileFilter.accept(file)) {
                loadAll();
            }
            notifyListeners();
        }
        
        @Override
        public void fileRemoved(FileDirectoryPoller poller, File file) {
            // Reloads unconditionally, since a removed file can't be checked by the filter: it no
            // longer exists, so canRead would fail.
            loadAll();
            notifyListeners();
        }
    }
    
    /**
     * Stops and forgets the poller so the next initPoller can watch a different directory.
     */
    private void disposePoller() {
        synchronized(InventoryDefaultsRegistry.class) {
            if (fileDirectoryPoller != null) {
                fileDirectoryPoller.stop();
                fileDirectoryPoller = null;
            }
        }
    }
    
    /**
     * Creating the poller here also resolves the directory; with no valid directory, no user files
     * load. listFiles returns null on an I/O error, which is treated as an empty directory.
     */
    private void loadFromDirectory(InventoryDefaultsData newData) {
        initPoller();
        if (fileDirectoryPoller != null) {
            File[] dirContents = fileDirectoryPoller.getFile().listFiles(defaultsFileFilter);
            if (dirContents != null) {
                for (File file : dirContents) {
                    loadFromFile(newData, file);
                }
            }
        }
    }

    /**
     * Loads one user file as USER_DEFINED; an open failure is logged and the file skipped, and
     * close errors are ignored once it has been read.
     */
    private void loadFromFile(InventoryDefaultsData newData, File file) {
        InputStream openStream;
        try {
            openStream = file.toURI().toURL().openStream();
        } catch (Exception e) {
            logger.error("Unable to create stream for inventory file: \"" + file.getAbsolutePath() + "\": " + e.getMessage(), e);
            return;
        }
        if (openStream == null) {
            logger.error("Stream for for inventory file: \"" + file.getAbsolutePath() + "\" was null");
        }
        try {
            loadFromStream(newData,
                           openStream,
                           file.getName(),
                           DefaultsFileEntry.Type.USER_DEFINED);
            logger.info("Loaded user-defined inventory defaults file \"" + file.getName() + "\".");
        } finally {
            try {
                openStream.close();
            } catch (IOException ioe) {
            }
        }
    }

    /**
     * Resolves the directory name configured on the inventory MBean through
     * RuntimeSettings.getConfigPath and returns null, with a warning, if the path doesn't exist,
     * isn't a directory or isn't readable.
     */
    private File getDefaultsDirectory() {
        InventoryMgmtMBean inventoryMgmtMBean = InventoryMgmt.instance();
        String inventoryDefaultsDirectory = inventoryMgmtMBean.getInventoryDefaultsDirectory();
        String fullPath = RuntimeSettings.getConfigPath(inventoryDefaultsDirectory);
        File file = new File(fullPath);
        if (! file.exists()) {
            logger.warn("Inventory defaults directory: \"" + fullPath + "\" does not exist.");
            return null;
        }
        if (! file.isDirectory()) {
            logger.warn("Inventory defaults directory: \"" + fullPath + "\" is not a directory.");
            return null;
        }
        if (! file.canRead()) {
            logger.warn("Inventory defaults directory: \"" + fullPath + "\" is not readable.");
            return null;
        }
        return file;
    }

    /**
     * A missing resource is logged and skipped, so the remaining fixed files still load.
     */
    private void loadFromClasspath(InventoryDefaultsData newData, String fileName) {
        InputStream stream = this.getClass().getResourceAsStream(fileName);
        if (stream == null) {
            logger.error("Unable to create stream for \"" + fileName + "\" from classpath.");
            return;
        }
        try {
            loadFromStream(newData, stream, fileName, DefaultsFileEntry.Type.FIXED);
            logger.info("Loaded fixed inventory defaults file \"" + fileName + "\" from classpath.");
        } finally {
            try {
                stream.close();
            } catch (IOException ioe) {
            }
        }
    }

    /**
     * Reads the whole stream as text, parses it to XML and interprets it as an
     * InventoryDefaultsFile; any failure at those steps logs and returns before anything is added,
     * so a bad file is simply absent from the snapshot.
     */
    private void loadFromStream(InventoryDefaultsData newData,
                                InputStream stream,
                                String fileName,
                                DefaultsFileEntry.Type type) {
        Document document = null;
        String documentString = null;
        try {
            documentString = streamToString(stream);
            document = XmlUtilities.stringToDocumentWithException(documentString);
        } catch (Exception e) {
            logger.error("Unable to parse inventory file \"" + fileName + "\" to XML: " + e.getMessage(), e);
            return;
        }
        if (document == null) {
            logger.error("Inventory file \"" + fileName + "\" produced a null document");
            return;
        }
        InventoryDefaultsFile inventoryDefaultsFile = new InventoryDefaultsFile();
        try {
            inventoryDefaultsFile.fromXML(document);
        } catch (Exception e) {
            logger.error("Exception while interpreting XML for inventory file \"" + fileName + "\": " + e.getMessage(), e);
            return;
        }
        // The raw text is kept on the entry alongside the parsed form.
        DefaultsFileEntry defaultsFileEntry = new DefaultsFileEntry(fileName, type, inventoryDefaultsFile);
        defaultsFileEntry.setDocumentString(documentString);
        newData.fileNameToDefaults.put(fileName, defaultsFileEntry);
        newData.orderedDefaults.add(defaultsFileEntry);
    }

    /**
     * Decodes UTF-8 in 64K-character chunks until read returns -1, skipping zero-length reads; the
     * reader is not closed here because the caller closes the underlying stream.
     */
    private String streamToString(InputStream stream) throws IOException {
        char[] buffer = new char[65536];
        StringBuilder out = new StringBuilder();
        Reader in = new InputStreamReader(stream, "UTF-8");
        int read;
        do {
            read = in.read(buffer, 0, buffer.length);
            if (read > 0) {
                out.append(buffer, 0, read);
            }
        } while(read >= 0);
        return out.toString();
    }
    
    /**
     * Null filter and handback mean every notification from the inventory MBean reaches
     * jmxListener; on failure the registry still serves lookups but won't follow directory
     * changes.
     */
    private void registerForAttributeChanges(InventoryMgmt inventoryMgmt) {
        ObjectName mBeanName = null;
        try {
            mBeanName = JmxMgmt.createMBeanName(inventoryMgmt.getName());
            MBeanServerFactory.getMBeanServer().addNotificationListener(mBeanName, jmxListener, null, null);
        } catch (Exception e) {
            logger.error("Exception while registering inventory defaults registry for JMX updates: " + e.getMessage(), e);
        }
    }
    
    private void unregisterForAttributeChanges(InventoryMgmt inventoryMgmt) {
        try {
            ObjectName mBeanName = JmxMgmt.createMBeanName(inventoryMgmt.getName());
            MBeanServerFactory.getMBeanServer().removeNotificationListener(mBeanName, jmxListener, null, null);
        } catch (Exception e) {
            logger.error("Exception while deregistering inventory defaults registry for JMX updates: " + e.getMessage(), e);
        }
    }

    /**
     * Switches directories when the InventoryDefaultsDirectory attribute changes; other attributes
     * and notification types are ignored.
     */
    private class JMXListener implements NotificationListener {

        @Override
        public void handleNotification(Notification notification, Object handback) {
            if (notification instanceof AttributeChangeNotification) {
                AttributeChangeNotification attrNotification = (AttributeChangeNotification)notification;
                String attrName = attrNotification.getAttributeName();
                if (attrName.equals("InventoryDefaultsDirectory")) {
                    logger.info("Switching to inventory defaults directory: " + attrNotification.getNewValue());
                    // The old poller must go first: loadAll reaches initPoller through
                    // loadFromDirectory, which only creates a poller, and so reads the new
                    // directory, when none exists. The later initPoller then finds one and does
                    // nothing. Unlike poller-driven reloads, no listeners are notified here.
                    disposePoller();
                    loadAll();
                    initPoller();
                }
            }
        }
    }

    /**
     * One loaded file. Equality and hash use only file name and type, not parsed contents or text,
     * so a fixed and a user file with the same name are distinct entries.
     */
    public static class DefaultsFileEntry implements InventoryTestContainer{

        public enum Type {
            FIXED,
            USER_DEFINED
        }
        
        private String fileName;
        private Type type;
        private InventoryDefaultsFile inventoryDefaultsFile;
        private String documentString;

        public DefaultsFileEntry(String fileName,
                                 Type type,
                                 InventoryDefaultsFile inventoryDefaultsFile) {
            this.fileName = fileName;
            this.type = type;
            this.inventoryDefaultsFile = inventoryDefaultsFile;
        }
        
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + ((fileName == null) ? 0 : fileName.hashCode());
            result = prime * result + ((type == null) ? 0 : type.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            DefaultsFileEntry other = (DefaultsFileEntry) obj;
            if (fileName == null) {
                if (other.fileName != null)
                    return false;
            } else if (!fileName.equals(other.fileName))
                return false;
            if (type != other.type)
                return false;
            return true;
        }

        public String getFileName() {
            return fileName;
        }
        
        public Type getType() {
            return type;
        }
        
        public InventoryDefaultsFile getInventoryDefaultsFile() {
            return inventoryDefaultsFile;
        }

        public String getDocumentString() {
            return documentString;
        }
        
        public void setDocumentString(String documentString) {
            this.documentString = documentString;
        }
        
        @Override
        public String toString() { 
            return getFileName() + "[" + getType() + "]"; 
        }

        @Override
        public List<InventoryTest> getInventoryTests() {
            return getInventoryDefaultsFile().getDeviceTypeTests();
        }
    }
    
    /**
     * Holds the starting entry and a mutable map from attribute name to the entry in its extends
     * chain that supplies it, filled by lookupDefaultsInternal.
     */
    public class DefaultsLookupResult {
        
        private DefaultsFileEntry matchingDefaultFileEntry;
        private Map<String, DefaultsFileEntry> attributeToDefaultsFileEntry =
            new HashMap<String, DefaultsFileEntry>();
        
        public DefaultsLookupResult(DefaultsFileEntry fileEntry) {
            matchingDefaultFileEntry = fileEntry;
        }
        
        public DefaultsFileEntry getMatchingDefaultFileEntry() {
            return matchingDefaultFileEntry;
        }
        
        public Map<String, DefaultsFileEntry> getAttributeToDefaultsFileEntry() {
            return attributeToDefaultsFileEntry;
        }
    }

    /**
     * Chooses the starting file by running the test engine on the credentials; if no test passes,
     * the result has a null entry and an empty map.
     */
    public DefaultsLookupResult lookupDefaults(CredentialValues deviceTypeCredentials, String[] attributes) throws InventoryDefaultsException {
        InventoryDefaultsData currentData = getData();
        DefaultsLookupResult result = 
            getStartingDefaultsResult(currentData, deviceTypeCredentials);
        return lookupDefaultsInternal(currentData, attributes, result);
    }
    
    /**
     * Skips the test engine and starts from the given entry, which may come from an earlier
     * snapshot.
     */
    public DefaultsLookupResult lookupDefaults(DefaultsFileEntry startingFileEntry, String[] attributes) throws InventoryDefaultsException {
        InventoryDefaultsData currentData = getData();
        DefaultsLookupResult result = new DefaultsLookupResult(startingFileEntry);
        return lookupDefaultsInternal(currentData, attributes, result);
    }
    
    /**
     * With null attributes, collects every attribute from the starting file and all files it
     * extends, nearest first. With an array, looks each attribute up separately and leaves out
     * those found nowhere, so an empty array yields an empty map. Broken or cyclic chains throw
     * InventoryDefaultsException to the caller.
     */
    private DefaultsLookupResult lookupDefaultsInternal(
            InventoryDefaultsData currentData,
            String[] attributes,
            DefaultsLookupResult result) throws InventoryDefaultsException 
    {
        DefaultsFileEntry startingFileEntry = result.getMatchingDefaultFileEntry();
        if (startingFileEntry != null) {
            if (attributes == null) {
                
                // Return everything, as long as we don't already have it.
                // traverse up the list of extended defaults files, if any
                Set<String> visitedFileNames = new LinkedHashSet<String>();
                DefaultsFileEntry currentFileEntry = startingFileEntry;
                while (currentFileEntry != null) {

                    addAllResultsFromFileEntry(result, currentFileEntry);

                    // Try to ascend to extended defaults file, if any
                    currentFileEntry = navigateToExtendedFile(currentData, visitedFileNames, currentFileEntry);
                }
            } else {
                for (String attribute: attributes) {
                    DefaultsFileEntry defaultsFileEntry = 
                        getDefaultValue(currentData, startingFileEntry, attribute);
                    if (defaultsFileEntry != null) {
                        result.getAttributeToDefaultsFileEntry().put(attribute, defaultsFileEntry);
                    }
                }
            }
        } else {
            if (debugEnabled()) {
                logger.debug("Defaults lookup produced no starting file entry");
            }
        }
        return result;
    }

    /**
     * Adds only attributes not yet present, so a nearer file wins: if A defines x and extends B,
     * which defines x and y, the map becomes x→A, y→B.
     */
    private void addAllResultsFromFileEntry(DefaultsLookupResult result,
                                            DefaultsFileEntry currentFileEntry) {
        InventoryDefaultsFile defaultsFile = currentFileEntry.getInventoryDefaultsFile();
        for (String attributeName: defaultsFile.getDefaults().keySet()) {
            if (!result.attributeToDefaultsFileEntry.containsKey(attributeName)) {
                result.attributeToDefaultsFileEntry.put(attributeName, currentFileEntry);
            }
        }
    }
    
    /**
     * Returns the nearest file in the chain that defines the attribute, or null if none does; the
     * chain beyond a hit is never checked, so a missing file further up only matters for
     * attributes not found before it.
     */
    private DefaultsFileEntry getDefaultValue(InventoryDefaultsData currentData, 
                                              DefaultsFileEntry startingFileEntry,
                                              String attribute) throws InventoryDefaultsException {

        // traverse up the list of extended defaults files, if any
        Set<String> visitedFileNames = new LinkedHashSet<String>();
        DefaultsFileEntry currentFileEntry = startingFileEntry;
        while (true) {
            InventoryDefaultsFile defaultsFile = currentFileEntry.getInventoryDefaultsFile();
            if (defaultsFile.getDefaults().containsKey(attribute)) {
                return currentFileEntry;
            }
            currentFileEntry = navigateToExtendedFile(currentData, visitedFileNames, currentFileEntry);
            if (currentFileEntry == null) {
                break;
            }
        }
        return null;
    }

    /**
     * Returns null at the end of the chain, otherwise the entry named by extendsFile, throwing if
     * it would revisit a file or names no loaded file. Example: A extends B and B extends A, so A
     * is recorded, B is recorded, and B's extendsFile A is already seen, giving "A->B->A"; a file
     * extending itself gives "A->A".
     */
    private DefaultsFileEntry navigateToExtendedFile(
                InventoryDefaultsData currentData,
                Set<String> visitedFileNames, 
                DefaultsFileEntry currentFileEntry)
            throws InventoryDefaultsException {
        String extendsFile = currentFileEntry.getInventoryDefaultsFile().getExtendsFile();
        if (extendsFile == null) {
            return null;
        }
        visitedFileNames.add(currentFileEntry.getFileName());
        if (visitedFileNames.contains(extendsFile)) {
            throw new InventoryDefaultsException("Cyclic extendsFile references in defaults files: " + StringUtils.join(visitedFileNames, "->") + "->" + extendsFile);
        }
        DefaultsFileEntry nextFileEntry = currentData.fileNameToDefaults.get(extendsFile);
        if (nextFileEntry == null) {
            throw new InventoryDefaultsException("Defaults file \"" + currentFileEntry.getFileName() + "\" references non-existent extendsFile \"" + extendsFile + "\".");
        }
        return nextFileEntry;
    }

    /**
     * One context shared by every starting-file test run.
     */
    static FunctionContext staticFunctionContext = new FunctionContext();

    /**
     * Gives the test engine a newly constructed RWCredentialValues for each container instead of
     * stored credentials.
     */
    static class EmptyInventoryTestEngineArgumentProvider implements InventoryTestEngineArgumentProvider {
    
        @Override
        public CredentialValues getCredentials(InventoryTestContainer container) {
            return new RWCredentialValues();
        }
    }

    static EmptyInventoryTestEngineArgumentProvider staticEmptyArgumentProvider
        = new EmptyInventoryTestEngineArgumentProvider();

    /**
     * The engine was built from DefaultsFileEntry objects, which is why the cast holds; a null
     * result means no file's tests passed.
     */
    private DefaultsLookupResult getStartingDefaultsResult(
            InventoryDefaultsData currentData, 
            CredentialValues deviceTypeCredentials) {

        DefaultsFileEntry bestDefaultsFileEntry =
            (DefaultsFileEntry)currentData.testEngine.getFirstPassingTest(staticEmptyArgumentProvider,
                                              deviceTypeCredentials,
                                              staticFunctionContext);
        return new DefaultsLookupResult(bestDefaultsFileEntry);
    }
    
    /**
     * Null when the lookup found no file for that attribute.
     */
    public static Value getValueDefaultFromLookupResult(DefaultsLookupResult defaultsLookupResult, String credentialName) {
        Map<String, DefaultsFileEntry> attributeToDefaultsFileEntry = defaultsLookupResult.getAttributeToDefaultsFileEntry();
        DefaultsFileEntry defaultsFileEntry = attributeToDefaultsFileEntry.get(credentialName);
        return getValueDefaultFromFileEntry(defaultsFileEntry, credentialName);
    }

    /**
     * Reads only the given entry's own defaults, not its extends chain; a null entry or an absent
     * attribute gives null.
     */
    public static Value getValueDefaultFromFileEntry(DefaultsFileEntry defaultsFileEntry, String credentialName) {
        Value defaultValue = null;
        if (defaultsFileEntry != null) {
            defaultValue = defaultsFileEntry.getInventoryDefaultsFile().getDefaults().get(credentialName);
        }
        return defaultValue;
    }

    public void addListener(InventoryDefaultsListener listener) {
        synchronized(listeners) {
            listeners.add(listener);
        }
    }

    /**
     * Called on the poller's thread while holding the list lock, so add and remove from other
     * threads wait until every listener has run.
     */
    private void notifyListeners() {
        synchronized(listeners) {
            for (InventoryDefaultsListener listener : listeners) {
                listener.inventoryDefaultsUpdated();
            }
        }
    }

    public void removeListener(InventoryDefaultsListener listener) {
        synchronized(listeners) {
            listeners.remove(listener);
        }
    }
}
