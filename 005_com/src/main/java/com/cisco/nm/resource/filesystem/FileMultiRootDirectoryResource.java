/*
 * Merges several standard and site package directories into one root resource whose members are
 * the packages found there. The constructor splits each '|'-separated location list and gives
 * every location a DirectoryInstance. That instance's poller fills either stdPackageFiles or
 * sitePackageFiles, keyed by file name without extension, and the constructor then builds the
 * members once. Pollers run only after start. Their callbacks edit the shared maps and call
 * updateResources under a lock on this resource, so callbacks from different pollers apply one at
 * a time.
 */
package com.cisco.nm.resource.filesystem;

import com.cisco.nm.resource.DirectoryResource;
import com.cisco.nm.resource.Resource;
import com.cisco.nm.resource.ResourceContext;
import com.cisco.nm.resource.TypeManager;
import com.cisco.nm.resource.jar.JarProjectDirectoryResource;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileMultiRootDirectoryResource extends FileRootDirectoryResource {
    /**
     * Links one directory's poller to the shared name map it was given; several instances may
     * write the same map.
     */
    private class DirectoryInstance implements FileDirectoryPollerListener {
        private FileDirectoryPoller filePoller;
        private Map<String,File> packageFiles;
        
        /**
         * Seeds the map from the current listing and hands the same listing to the poller, so
         * files present now are not reported again as added. If the directory cannot be listed, no
         * poller exists and start and stop do nothing.
         */
        private DirectoryInstance(String packageLocation, Map<String,File> packageFiles) {
            this.packageFiles = packageFiles;
            
            File packageFile = new File(packageLocation);
            File fileList[] = packageFile.listFiles();
            
            if (fileList != null) {
                for (File file : fileList) {
                    // Files with the same base name, such as x.jar and x.xar, share one key, and
                    // the later one wins.
                    packageFiles.put(getFileResourceName(file),file);
                }
                filePoller = new FileDirectoryPoller(this,packageFile,fileList);
            }
            else {
                Resource.logger.error("Failed to open directory: " + packageFile.getAbsolutePath());
            }
        }
        
        public void start() {
            if (filePoller != null) {
                filePoller.start();
            }
        }
        
        public void stop() {
            if (filePoller != null) {
                filePoller.stop();
            }
        }
        
        public void fileAdded(FileDirectoryPoller poller, File file) {
            synchronized (FileMultiRootDirectoryResource.this) {
                packageFiles.put(getFileResourceName(file),file);    
                updateResources();
            }
        }

        /**
         * The poller may pass a File holding only the bare name; the key comes from the name
         * alone, so the removal still matches.
         */
        public void fileRemoved(FileDirectoryPoller poller, File file) {
            synchronized (FileMultiRootDirectoryResource.this) {
                packageFiles.remove(getFileResourceName(file));
                updateResources();
            }
        } 
    }
     
    private Map<String,File> sitePackageFiles = new HashMap<String,File>();
    private Map<String,File> stdPackageFiles = new HashMap<String,File>();
    
    private List<DirectoryInstance> directories = new ArrayList<DirectoryInstance>();
    
    public FileMultiRootDirectoryResource(String jarCacheName, String jarCacheSuffix, String standardPackageLocations, String sitePackageLocations, String standardOrigin, String siteOrigin, String acceptedFileExtensions[]) {
        super(new ResourceContext(jarCacheName, jarCacheSuffix), null, "");
        
        for (String standardPackageLocation : standardPackageLocations.split("\\|")) {
            logger.info("XDE standard package location: " + standardPackageLocation);
            DirectoryInstance directory = new DirectoryInstance(standardPackageLocation,stdPackageFiles);
            directories.add(directory);
        }
        
        for (String sitePackageLocation : sitePackageLocations.split("\\|")) {
            logger.info("XDE site package location: " + sitePackageLocation);
            
            DirectoryInstance directory = new DirectoryInstance(sitePackageLocation,sitePackageFiles);
            directories.add(directory);
        }
        
        updateResources();
		getContext().getJarCache().startTidyThread();
    }
    
    public void start() {
        for (DirectoryInstance directory : directories) {
            directory.start();
        }
    }
    
    /**
     * Cuts at the last dot: lib.jar gives lib, a.b.xar gives a.b, and README stays README.
     */
    protected String getFileResourceName(File file) {
        int index = file.getName().lastIndexOf(".");
        if (index != -1) {
            return file.getName().substring(0,index);
        }
        else {
            return file.getName();
        }
    }

    /**
     * Reconciles members with the two maps in two passes. The first drops members whose name is
     * gone or whose origin lost to the other map, and the second adds a member for each name
     * without one, site files first. E.g. a standard directory foo followed by a new site foo.jar:
     * the first pass removes the standard member and the second adds the site one.
     */
    public void updateResources() {
        // remove any members no longer accepted
        for (Resource resource : getMembers()) {
            if (!(resource instanceof DirectoryResource)) {
                return;
            }
            
            DirectoryResource directoryResource = (DirectoryResource)resource;
            if (sitePackageFiles.containsKey(directoryResource.getName())) {
                if (!directoryResource.getOrigin().equals("ORIGIN_SITE")) {
                    removeMember(resource);
                }
            }
            else if (stdPackageFiles.containsKey(directoryResource.getName())) {
                if (!directoryResource.getOrigin().equals("ORIGIN_STD")) {
                    removeMember(resource);
                }
            }
            else {
                removeMember(resource);
            }
        }

        // add any resources not included
        for (File file : sitePackageFiles.values()) {
            String fileName = getFileResourceName(file);

            Resource fileResource = getResourceByName(fileName);
            if (fileResource == null) {
                addFileResource(file, "ORIGIN_SITE");
            }
        }
        // Runs after the site pass, so a standard file whose name a site file already took is
        // skipped.
        for (File file : stdPackageFiles.values()) {
            String fileName = getFileResourceName(file);

            Resource fileResource = getResourceByName(fileName);
            if (fileResource == null) {
                addFileResource(file, "ORIGIN_STD");
            }
        }
    }

    
    public void addFileResource(File childFile, String origin) {
        
        // A plain file becomes a member only if it is a jar archive; other files stay in the map
        // but get no member.
        if (!childFile.isDirectory()) {
            if (TypeManager.isJarArchive(childFile.getName())) {
                Resource resource = new JarProjectDirectoryResource(getContext(),this,childFile.getName(),childFile,origin);        
                addMember(resource);
            }
        }
        else {        
            Resource resource = new FileProjectDirectoryResource(getContext(),this,childFile,origin);
            addMember(resource);
        }
    }
    
    /**
     * Each stop may block for up to the poller's dispose wait.
     */
    public void dispose() {
		getContext().getJarCache().stopTidyThread();
        
        for (DirectoryInstance directory : directories) {
            directory.stop();
        }
    }
    
	public URL getURL() {
		return null;
	}
}
