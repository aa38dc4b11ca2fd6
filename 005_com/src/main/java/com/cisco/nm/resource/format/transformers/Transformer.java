/*
 * Base for per-file-type converters between a stream and a loaded object. Each subclass supplies a
 * type name and a paired load and save. By default, the type name also picks files by extension.
 */
package com.cisco.nm.resource.format.transformers;

import com.cisco.nm.packages.Package;
import com.cisco.nm.resource.Resource;

import java.io.InputStream;
import java.io.OutputStream;

public abstract class Transformer {
    private String typeName;
    
    public Transformer(String typeName) {
        this.typeName = typeName;
    }
    
    public String getTypeName() {
        return typeName;
    }
    
    public boolean matchesFilename(String filename) {
        // For type name "xep" this matches "a.xep" but not "a.xepx" or "axep", because the dot is
        // part of the suffix.
        return filename.endsWith("."+typeName);
    }
    
    public abstract Object loadFromStream(Package pack, Resource resource, InputStream inStream) throws Exception;
    public abstract void saveToStream(Package pack, Resource resource, Object loadedObject, OutputStream outputStream) throws Exception;
}
