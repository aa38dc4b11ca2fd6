/*
 * A top-level JAR directory that also acts as a project. It carries an origin string, and on first
 * request it splits its base name into a name and an extension-style type.
 */
package com.cisco.nm.resource.jar;

import com.cisco.nm.resource.DirectoryResource;
import com.cisco.nm.resource.ResourceContext;
import com.cisco.nm.resource.ResourceProject;

import java.io.File;

public class JarProjectDirectoryResource extends JarTopDirectoryResource implements ResourceProject {
    private String origin;
    private String name;
    private String type;

    public JarProjectDirectoryResource(ResourceContext context, DirectoryResource parent, String name, File file, String origin) {
        super(context, parent, name, file);
        this.origin = origin;
    }
    
    /**
     * Splits at the last dot and keeps the dot in type. For example, "demo.jar" gives name "demo"
     * and type ".jar", while "demo" gives name "demo" and type "".
     */
    private void setName(String baseName) {
        int lastIndex = baseName.lastIndexOf(".");
        
        if(lastIndex != -1) {
            this.type = baseName.substring(lastIndex);
            this.name = baseName.substring(0, lastIndex);
        }
        else {
            this.type = "";
            this.name = baseName;
        }
    }

    public String getOrigin() {
        return origin;
    }

    public String getName() {
        if(name == null) {
            setName(super.getName());
        }
        return name;
    }

    public String getType() {
        // The check tests name rather than type because setName always assigns both fields
        // together.
        if(name == null) {
            setName(super.getName());
        }
        return type;
    }
}
