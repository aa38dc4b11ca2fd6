/*
 * Represents one file entry inside a JAR as a resource. It keeps the shared JarContents and the
 * entry's path within the archive, and it answers content and URL requests by passing that path to
 * JarContents.
 */
package com.cisco.nm.resource.jar;

import com.cisco.nm.resource.DirectoryResource;
import com.cisco.nm.resource.FileResource;
import com.cisco.nm.resource.ResourceContext;
import com.cisco.nm.resource.jar.scoped.JarContents;

import java.io.InputStream;
import java.net.URL;

public class JarFileResource extends FileResource {
    private JarContents file;
    /**
     * Full entry path within the archive, such as "lib/a.txt", as opposed to the short member name
     * given to the superclass.
     */
    private String filePath;

    public JarFileResource(ResourceContext context, DirectoryResource parent, String name, JarContents file, String filePath) {
        super(context, parent, name);
        this.file = file;
        this.filePath = filePath;
    }
    
    public InputStream getContents() {
        return file.getEntryResource(filePath);
    }

    public URL getURL() {
        return file.getURL(filePath);
    }
}
