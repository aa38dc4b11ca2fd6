/*
 * Presents a JAR archive as a tree of directory resources. Building from a File gets shared
 * JarContents from the context's JarCache, then walks the archive entries recursively. Plain files
 * become JarFileResource members, and directories become nested sub-directory resources. Entries
 * that are themselves JAR archives are copied into the cache and expanded as further
 * JarTopDirectoryResource members. Removing the resource from its parent releases its hold on the
 * cached contents.
 */
package com.cisco.nm.resource.jar;

import com.cisco.nm.resource.DirectoryResource;
import com.cisco.nm.resource.Resource;
import com.cisco.nm.resource.ResourceContext;
import com.cisco.nm.resource.TypeManager;
import com.cisco.nm.resource.jar.scoped.JarContents;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class JarTopDirectoryResource extends DirectoryResource {
    private JarContents jarContents;

    /**
     * Adds one member to target for each sub-entry of currentEntry, named by the text after the
     * last '/'. For example, entry "lib/util/a.txt" becomes member "a.txt", while its
     * JarFileResource still reads by the full entry name.
     */
    static private void addResourceHierarchy(ResourceContext context, DirectoryResource target, JarContents jarContents, JarContents.JarEntry currentEntry) {
        for(JarContents.JarEntry subEntry : currentEntry.getSubEntries().getAllObjects()) {
            String longFilename = subEntry.getFileName();
            String shortFileName = longFilename;
 
            int index = shortFileName.lastIndexOf('/');
            
            if(index != -1)
                shortFileName = shortFileName.substring(index+1);
            
            if(subEntry.getType()==JarContents.EntryType.File) {
                // A nested archive is cached under its resource path, entry size and entry CRC. If
                // its entry stream cannot be opened, no member is added for it.
                if(TypeManager.isJarArchive(longFilename)) {
                    InputStream is = jarContents.getEntryResource(longFilename);
                    
                    if(is!=null) {
                        try {
                            String fullResourcePath = target.getFullPath() + "/" + shortFileName;
                            
                            JarContents newContents = context.getJarCache().create(fullResourcePath, subEntry.getSize(), subEntry.getCrc(), is);
                            
                            Resource resource = new JarTopDirectoryResource(context, target, shortFileName, newContents);
                            
                            target.addMember(resource);
                        }
                        finally {
                            // Closes the stream whether cache creation and construction succeed or
                            // throw; an IOException from close is swallowed.
                            try { is.close(); } catch(IOException ex) { }
                        }
                    }
                }
                else {
                    Resource resource = new JarFileResource(context, target, shortFileName, jarContents, longFilename);                
                    target.addMember(resource);
                }
            }
            else {
                // An ignored directory adds no member, and its subtree is not walked.
                if(!isIgnoredDirectory(shortFileName)) {
                    String fullResourcePath = target.getFullPath() + "/" + shortFileName;
                    JarSubDirectoryResource resource = new JarSubDirectoryResource(context, target, jarContents, shortFileName, fullResourcePath);
                    // Fills the sub-directory's own members before adding it to target.
                    addResourceHierarchy(context, resource, jarContents, subEntry);
                    target.addMember(resource);
                }
            }
        }
    }
    
    private static class JarSubDirectoryResource extends DirectoryResource {
        protected JarSubDirectoryResource(ResourceContext context, DirectoryResource parent, JarContents jarContents, String shortName, String fullName) {
            super(context, parent, shortName);
        }
        
        /**
         * A sub-directory has no URL of its own, so asking for one logs an error and returns null.
         */
        public URL getURL() {                 
            logger.error("An invalid atempt to get a URL for a JAR resource occured : " + getFullPath());
            return null;
        }
    }

    public JarTopDirectoryResource(ResourceContext context, DirectoryResource parent, String name, File file) {
        // Passes the file's last-modified time in the CRC position of the cache key. A changed
        // timestamp therefore produces a new cache entry even when the bytes are the same.
        this(context, parent, name, context.getJarCache().create(parent.getFullPath() + "/" + name, file.length(), file.lastModified(), file));
    }
    
    private JarTopDirectoryResource(ResourceContext context, DirectoryResource parent, String name, JarContents jarContents) {
        super(context, parent, name);

        this.jarContents = jarContents;
        
        // jarContents is null when the cache could not create it. In that case, and for names that
        // TypeManager marks as non-recursive archives, no members are added.
        if(jarContents!=null && TypeManager.isNonRecursiveJarArchive(name) == false)
            addResourceHierarchy(context, this, jarContents, jarContents.getRootEntry());
    }
    
    /**
     * Balances the increment that JarCache.create made. Once the reference count is no longer
     * positive, the next JarCache.removeUnusedEntries pass drops the entry and deletes its
     * temporary file.
     */
    public void resourceRemovedFromParent() {
        if(this.jarContents!=null)
            this.jarContents.decrementReferenceCount();
    }

    public URL getURL() {
        if(jarContents==null)
            return null;
        
        return jarContents.getURL();
    }
}
