/*
 * Base node of the resource tree, holding a context, a parent and a name fixed at construction;
 * paths and types are derived from the name and the parent chain.
 */
package com.cisco.nm.resource;

import java.net.URL;

import org.apache.log4j.Logger;

public abstract class Resource {
  public static final Logger logger = Logger.getLogger("XDE.resource");

  public Resource(ResourceContext context, DirectoryResource parent, String name) {
    this.parent = parent;
    this.name = name;
    this.context = context;
  }

  public DirectoryResource getParent() { return parent; }


  public ResourceContext getContext() { return context; }

  /**
   * The root's own name is the first segment, so a root with an empty name gives paths like
   * /proj/a.txt.
   */
  public String getFullPath() {
    String path;
    if (parent != null)
      path = parent.getFullPath() + "/" + getName();
    else
      path = getName();

    return path;
  }

  public String getPackageRelativePath() {
    String fullPath = getFullPath();
    fullPath = fullPath.replaceFirst("^/[^/]+/", "");
    return fullPath;
  }

  public String getName() { return name; }

  public Resource getResource() {
    return this;
  }

  abstract public URL getURL();

  /**
   * Returns the suffix from the last dot, dot included: a.tar.gz gives .gz, and a name with no dot
   * gives an empty string.
   */
  public String getType() {
    int lastIndex = getName().lastIndexOf(".");
    if (lastIndex == -1)
      return "";

    String type = getName().substring(lastIndex);
    return type;
  }
  
  public String toString( ) {
	  return getName();
  }
  

  public void resourceAddedToParent() {
  }
  
  public void resourceRemovedFromParent() {
  }
  
  private ResourceContext context;
  private DirectoryResource parent;
  private String name;
}
