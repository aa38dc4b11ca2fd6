/*
 * Abstract directory type that adds only two origin name constants and inherits all of its
 * behavior from DirectoryResource.
 */
package com.cisco.nm.resource;

public abstract class DuelDirectoryResource extends DirectoryResource {

  public static final String ORIGIN_STD = "ORIGIN_STD";
  public static final String ORIGIN_SITE = "ORIGIN_SITE";

  public DuelDirectoryResource(ResourceContext context, DirectoryResource parent, String name) {
    super(context, parent, name);
  }
}
