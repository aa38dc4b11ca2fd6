package com.cisco.nm.resource.filesystem;

import com.cisco.nm.resource.DirectoryResource;
import com.cisco.nm.resource.FileResource;
import com.cisco.nm.resource.ResourceContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * A resource that is a file of the file system, named after the file.
 */
public class FileFileResource extends FileResource {
    private File file;

    public FileFileResource(ResourceContext context, DirectoryResource parent, File file) {
        super(context, parent, file.getName());
        this.file = file;
    }

    /**
     * @return the file's contents, or null if it cannot be opened
     */
    public InputStream getContents() {
        try {
            return new FileInputStream(file);
        } catch (FileNotFoundException e) {
            logger.warn("Resource cannot be read: " + file.getAbsolutePath());
            return null;
        }
    }

    public URL getURL() {
        try {
            return file.toURI().toURL();
        } catch (MalformedURLException e) {
            return null;
        }
    }
}
