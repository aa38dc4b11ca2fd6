/*
 * Abstract root resource that adds start and dispose hooks to DuelDirectoryResource; each subclass
 * decides what starting and disposing mean for its source of packages.
 */
package com.cisco.nm.resource.filesystem;

import com.cisco.nm.resource.DirectoryResource;
import com.cisco.nm.resource.DuelDirectoryResource;
import com.cisco.nm.resource.ResourceContext;

public abstract class FileRootDirectoryResource extends DuelDirectoryResource {

    public FileRootDirectoryResource(ResourceContext context,
            DirectoryResource parent, String name) {
        super(context, parent, name);
    }

    public abstract void dispose();
    
    public abstract void start();
}
