/*
 * Keeps JAR contents as temporary files in a temporary directory and shares them between
 * resources. Entries are keyed by logical name, size and CRC. create returns existing contents or
 * builds a new temporary file through a ContentCreator, and raises the reference count on every
 * non-null return. An XML index file in the same directory lists the entries so that a later
 * instance with the same index name can reload them. The index is rewritten whenever entries are
 * added or dropped. An optional background thread repeatedly drops entries whose count is no
 * longer positive and deletes matching temporary files that no entry uses.
 */
package com.cisco.nm.resource.jar.scoped;

import com.cisco.nm.resource.Resource;
import com.cisco.nm.resource.ResourceMgmt;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.config.JmxMgmt;
import com.cisco.nm.util.config.RuntimeSettings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.AccessController;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class JarCache {
    /**
     * Prefix for every temporary file created here. The tidy pass deletes only files that carry
     * both this prefix and fileSuffix.
     */
    private static final String TEMP_PREFIX = "jar-";
    public static final String DEFAULT_TEMP_SUFFIX = ".xdetmp";
    public static final String DEFAULT_FILE_NAME = "xde-jarcache.xml";
    
    // define the location of the cache definition file.
    private String indexFileName;
    /**
     * Any file in the temp directory with TEMP_PREFIX and this suffix that this instance's map
     * does not reference gets deleted by its tidy pass, including files written by another
     * instance that uses the same suffix.
     */
    private String fileSuffix;

    /**
     * Same as getTempFile, but also logs which logical path the new file serves; returns null when
     * creation failed.
     */
    private File getJarTempFile(String originalPath) {
        File result = getTempFile();
        
        if(result != null) {
            Resource.logger.debug("Created temporary jar file " + result.getAbsolutePath() + " for " + originalPath);
        }
        
        return result;
    }
    
    private File getTempFile() {
        try {
            // createTempFile creates an empty file with a unique name in the directory, which
            // reserves the name before the contents are written.
            File result = File.createTempFile(TEMP_PREFIX, fileSuffix, getTempFileDir());

            return result;
        }
        catch(IOException ex) {
            Resource.logger.error("Failed to obtain temporary jar file ", ex);
            return null;
        }
    }
    
    /**
     * Resolves the directory anew on every call. When JMX management is initialized it uses the
     * configured temporary directory; otherwise, or when that path is missing or not a directory,
     * it uses the JVM's java.io.tmpdir.
     */
    private File getTempFileDir() {
        File tmpDirectory = null;
     // get the temporary directory
        if(JmxMgmt.isInitialized()) {
            try {
                String tempFileDir = RuntimeSettings.getConfigPath(
                        ResourceMgmt.instance().getTemporaryFileDirectory()
                );
                
                tmpDirectory = new File(tempFileDir);
            } catch (Throwable th) {
                Resource.logger.error("Failed to retrieve temporary file directory from settings", th);
            }
        } 
    
        if(tmpDirectory==null || tmpDirectory.exists()==false || tmpDirectory.isDirectory()==false) {
            if(tmpDirectory != null)
                Resource.logger.error("Specified temporary directory does not exist : " + tmpDirectory.getAbsolutePath());
            
            // if we don't have one from properties, try obtaining one from the system.
            @SuppressWarnings("deprecation")
            java.security.PrivilegedAction<String> action = () -> System.getProperty("java.io.tmpdir");
            
            // Reads java.io.tmpdir inside a privileged action, so the read runs with this code's
            // own permissions under a security manager.
            String tmpdir = AccessController.doPrivileged(action);
            
            tmpDirectory = new File(tmpdir);
        }
        return tmpDirectory;
    }
    
    /**
     * The index sits beside the temporary JAR files. If the resolved temp directory changes
     * between calls, the index file that gets read or written changes too.
     */
    private File getCacheDefinitionFile() {
        File tempFileDir = getTempFileDir();
        
        if(tempFileDir != null) {
            File cacheFile = new File(tempFileDir, indexFileName);
           
            return cacheFile;
        }
        
        return null;
    }
    
    /**
     * Gives the cache access to the backing jarFile field of JarContents, which it needs for the
     * index text and for the tidy pass.
     */
    private class CachedJarContents extends JarContents {
        CachedJarContents(File jarFile) {
            super(jarFile);
        }
        
        File getFile() {
            return jarFile;
        }
    }
    
    private class JarCacheValue {
        private CachedJarContents jarContents = null;
        
        public JarCacheValue(CachedJarContents jarContents) {
            this.jarContents = jarContents;
        }
        
        public CachedJarContents getJarContents() {
            return jarContents;
        }
    }
    
    /**
     * Two keys are equal only when name, size and CRC all match.
     */
    private class JarCacheKey {
        private long crc;
        private long size;
        private String name;
        
        public JarCacheKey(String name, long size, long crc) {
            this.name = name;
            this.size = size;
            this.crc = crc;
        }
        
        public String getName() {
            return name;
        }
        public long getSize() {
            return size;
        }
        public long getCrc() {
            return crc;
        }
 
        public boolean equals(Object obj) {
            if((obj instanceof JarCacheKey) == false)
                return false;
            
            JarCacheKey other = (JarCacheKey)obj;
            
            return other.crc == crc && other.size == size && other.name.equals(name);
        }
        
        /**
         * Uses only the low 32 bits of the CRC. This agrees with equals, since equal keys share
         * crc. Keys that differ only in name or size land in the same bucket.
         */
        public int hashCode() {
            return (int)crc;
        }
    }
    
    /**
     * Non-null while the tidy thread should keep running. It is volatile so that the worker sees
     * the null written by stopTidyThread; the thread is stopped through this flag, not by
     * interruption.
     */
    private volatile Thread cacheThread = null;

    /**
     * The field initializer for jarCache runs before this body, so loadCache can fill the map.
     * Construction reloads the entries listed in the index and then rewrites the index.
     */
    public JarCache(String indexFileName, String fileSuffix) {
        this.indexFileName = indexFileName;
        this.fileSuffix = fileSuffix;
        
        loadCache();
    }
    
    /**
     * A call while a worker thread is already recorded returns without starting another.
     */
    public void startTidyThread() {
        if(cacheThread != null)
            return;
        
        cacheThread = new Thread(new Runnable() {

            public void run() {
                // Each pass tidies, then sleeps up to 600 × 100 ms = 60 s, checking the flag after
                // each 100 ms nap. A stop therefore takes effect within about 100 ms plus any tidy
                // pass in progress, and then one final tidy runs.
                while(cacheThread!=null)
                {
                    try {
                        removeUnusedEntries();
                        
                        // wait 60 seconds, at 100 milliseconds a pop, so it stays
                        // cancelable on shutdown.
                        
                        for(int i=0;i<600;i++) {
                            Thread.sleep(100);
                            if(cacheThread == null)
                                break;
                        }
                        
                    } catch(Throwable th) {
                        Resource.logger.warn("Caught Exception while removing unused entires.", th);
                    }
                }
                
                // run cleanup one more time before we exit
                removeUnusedEntries();
            }
        },"XDE JarCache - " + indexFileName);

        cacheThread.start();
    }
    
    /**
     * Clears the flag first, then waits for the worker to finish its final tidy pass. An interrupt
     * during the wait ends it early and is swallowed.
     */
    public void stopTidyThread() {
        Thread joinThread = cacheThread;
        cacheThread = null;
        
        if(joinThread!=null) {
            try {
                joinThread.join();
            } catch (InterruptedException e) { }
        }
    }
    
    /**
     * Works in two phases under the instance lock. First, entries whose reference count is not
     * positive are removed from the map, and the index is rewritten if any were removed. Second,
     * each file in the temp directory that has TEMP_PREFIX and fileSuffix and is not named by a
     * remaining entry is deleted. For example, with jar-111.xdetmp at count 2 and jar-222.xdetmp
     * at count 0, the second entry is dropped and its file deleted, while jar-111.xdetmp stays.
     */
    public synchronized void removeUnusedEntries() {
        // now, we walk the map checking for unused (reference count zero) temp
        // files. If we find unused entries, they get removed from the list and then
        // we have to re-save the persistent portion of the cache.
        boolean removedOne = false;

        // then garbage collect the temporary directory of jar files.
        Set<String> usedFiles = new HashSet<String>();
        
        Iterator<Map.Entry<JarCacheKey, JarCacheValue>> iter = jarCache.entrySet().iterator();
        while(iter.hasNext()) {
            Map.Entry<JarCacheKey, JarCacheValue> entry = iter.next();
            // Removes through the iterator so the map can be changed during the walk.
            if(entry.getValue().getJarContents().getReferenceCount() > 0) {
                usedFiles.add(entry.getValue().getJarContents().getFile().getName());
            }
            else {
                removedOne = true;
                iter.remove();
            }
        }
        if(removedOne)
            saveCache();
        
        File tempFileDirectory = getTempFileDir();
        
        if(tempFileDirectory != null) {
            for(String tmpFileName:tempFileDirectory.list()) {
                File tmpFile = new File(tempFileDirectory, tmpFileName);

                // is this our temporary file prefix and the end matches our suffix
                if(tmpFile.getName().startsWith(TEMP_PREFIX) && tmpFile.getName().endsWith(fileSuffix)) {
                    // if it isn't known as a 'used' file, let's whack it
                    if(! usedFiles.contains(tmpFile.getName()) && tmpFile.delete()) {
                        Resource.logger.debug("Deleted temporary jar file " + tmpFile);
                    }
                }
            }
        }
    }
    
    /**
     * Guarded by the instance lock in create, saveCache and removeUnusedEntries. loadCache fills
     * it from the constructor before the tidy thread can be started.
     */
    private Map<JarCacheKey, JarCacheValue> jarCache = new HashMap<JarCacheKey, JarCacheValue>();
    
    /**
     * A missing or unreadable index gives no entries. A listed entry whose temp file no longer
     * exists, or whose contents fail to initialize, is left out, and the final saveCache then
     * rewrites the index to match what actually loaded.
     */
    private void loadCache() { 
        // load the cache definition file
        File cacheFile = getCacheDefinitionFile();
        
        Document document = null;
        
        if(cacheFile.exists()) {
        
            try {
                FileInputStream is = null;
                
                try {
                    is = new FileInputStream(cacheFile);
                
                    document = XmlUtilities.inputStreamToDocument(is);
                }
                finally {
                    if(is!=null)
                        is.close();
                }
            } catch(Exception ex) {
                Resource.logger.error("Failed to load file cache definition file : " + ex.getMessage(), ex);
            }
        }
        
        // Reads each child of the root as one entry. The crc, size and name attributes form the
        // key, and the element text is the temp file name relative to the temp directory.
        if(document!=null && document.getDocumentElement() != null) {
            for(Element cacheElement:XmlUtilities.getChildElements(document.getDocumentElement())) {
                long crc = Long.parseLong(cacheElement.getAttribute("crc"));
                long size = Long.parseLong(cacheElement.getAttribute("size"));
                String fileName = cacheElement.getAttribute("name");
                String file = XmlUtilities.getTextNodes(cacheElement);
                
                try {
                    JarCacheKey key = new JarCacheKey(fileName, size, crc);
                 
                    File tempFileDirectory = getTempFileDir();
                    
                    File jarFile = new File(tempFileDirectory, file);
                    
                    if(jarFile.exists()) {
                        CachedJarContents jarContents = new CachedJarContents(jarFile);
                        // Adds only those entries whose existing file initializes successfully as
                        // JAR contents.
                        if(jarContents.internalCreate()) {
                            JarCacheValue value = new JarCacheValue(jarContents);
                            
                            jarCache.put(key, value);
                        
                            Resource.logger.debug("Loaded temporary jar file " + jarFile.getAbsolutePath() + " for " + fileName);
                        }
                    }
                    
                } catch(Exception ex) {
                    Resource.logger.error("Failed to load temporary jar file : " + ex.getMessage(), ex);
                }
            }
        }
        
        // now save cache in case something didn't load properly
        saveCache();
    }
    
    /**
     * Rebuilds the whole index from the map each time and overwrites the file. An entry with crc
     * 12345, size 2048 and name proj/lib/a.jar is written as cacheEntry crc="12345" size="2048"
     * name="proj/lib/a.jar", with text jar-999.xdetmp. A write failure is logged, and the map is
     * left as it was.
     */
    private synchronized void saveCache() {
        Document document = XmlUtilities.createDocument();
        Element rootElement = (Element)document.appendChild(document.createElementNS(null, "cache"));
        
        for(Map.Entry<JarCacheKey, JarCacheValue> entry:jarCache.entrySet()) {
            Element cacheElement  = (Element)rootElement.appendChild(document.createElementNS(null, "cacheEntry"));
            cacheElement.appendChild(document.createTextNode(entry.getValue().getJarContents().getFile().getName()));
            cacheElement.setAttributeNS(null, "crc", "" + entry.getKey().getCrc());
            cacheElement.setAttributeNS(null, "size", "" + entry.getKey().getSize());
            cacheElement.setAttributeNS(null, "name", entry.getKey().getName());
        }
        
        File cacheFile = getCacheDefinitionFile();
        
        if(cacheFile!=null) {
            try {
                FileOutputStream fos = null;
                
                try {
                    fos = new FileOutputStream(cacheFile);

                    String fileContents = XmlUtilities.prettyPrint(document);
                    
                    // getBytes encodes with the platform default charset.
                    fos.write(fileContents.getBytes());
                }
                finally {
                    if(fos!=null)
                        fos.close();
                }
            } catch(Exception ex) {
                Resource.logger.error("Failed to save file cache definition file : " + ex.getMessage(), ex);
            }
        }
    }
    
    /**
     * Looks up the key by name, size and CRC. On a hit, the existing contents are shared. On a
     * miss, a new temp file is created, filled by creator, stored, and the index is saved. In both
     * cases the count is incremented before returning, so each non-null result needs one matching
     * decrement. The method returns null, caching nothing and taking no count, when the temp file
     * cannot be created or the creator reports failure; that orphaned file is not in the map, so
     * the next tidy pass deletes it. The creator runs while the lock is held.
     */
    public synchronized JarContents create(String fileName, long size, long crc, ContentCreator creator) {
        JarCacheKey key = new JarCacheKey(fileName, size, crc);
        JarCacheValue value = jarCache.get(key);
        
        if(value == null) {
            File jarFile = getJarTempFile(fileName);
            
            if(jarFile == null)
                return null;
            
            CachedJarContents jarContents = new CachedJarContents(jarFile);
            
            if(creator.createContents(jarContents)==false)
                return null;
            
            value = new JarCacheValue(jarContents);
            
            jarCache.put(key, value);
            
            saveCache();
        }
        
        value.getJarContents().incrementReferenceCount();
        return value.getJarContents();
    }
    
    /**
     * Fills a new cached file from another JarContents and baseName through internalCreate; this
     * runs only on a cache miss.
     */
    public JarContents create(final String fileName, final long size, final long crc, final JarContents other, final String baseName) {
        return create(fileName, size, crc, 
        new ContentCreator() {
            @Override
			public boolean createContents(CachedJarContents contents) {
                return contents.internalCreate(other, baseName);
            }
        });
    }
    
    /**
     * The stream is read only on a cache miss. This method does not close it;
     * JarTopDirectoryResource closes it in a finally block.
     */
    public JarContents create(final String fileName, final long size, final long crc, final InputStream is) {
        return create(fileName, size, crc, 
        new ContentCreator() {
        	@Override
			public boolean createContents(CachedJarContents contents) {
                return contents.internalCreate(is);
            }
        });
    }
    
    /**
     * JarTopDirectoryResource calls this with the file's length and last-modified time as the size
     * and CRC of the key.
     */
    public JarContents create(final String fileName, final long size, final long crc, final File oldFile) {
        return create(fileName, size, crc, 
        new ContentCreator() {
        	@Override
			public boolean createContents(CachedJarContents contents) {
                return contents.internalCreate(oldFile);
            }
        });
    }
    
    /**
     * Fills freshly created cached contents. Returning false makes create give up and return null.
     */
    private interface ContentCreator {
        boolean createContents(CachedJarContents contents);
    }
 
}
