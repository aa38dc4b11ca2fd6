package com.cisco.nm.pal.function.par;

import com.cisco.nm.resource.DirectoryResource;
import com.cisco.nm.resource.Resource;

public class XpaUtilities
{
  /**
   * Walks up the parents and returns the closest directory, including the resource itself, whose
   * name ends in ".xpa", or null when there is none.
   */
  public static DirectoryResource getXPAResource(Resource current)
  {
    // Work our way up the hierarchy
    if (current instanceof DirectoryResource && current.getName().endsWith(".xpa"))
    {
      return (DirectoryResource) current;
    }

    // Move up
    DirectoryResource parent = current.getParent();
    if (parent != null)
    {
      return getXPAResource(parent);
    }
    else
    {
      // We have reached the top without finding an xpa
      return null;
    }
  }

  public static String getActionName(String actionName, com.cisco.nm.packages.Package pack, Resource resource)
  {
    String prefix = "";

    DirectoryResource xpaResource = getXPAResource(resource);
    if (xpaResource != null)
    {
      // Everything from the first dot onward is removed. For example "net.tools.xpa" gives the
      // prefix "net.".
      prefix = xpaResource.getName().replaceFirst("\\..*", "") + ".";
    }
    else
    {
      /*
      * If the project containing the .par file is an .xpa
      * then prefix the name with the package id
      */
      DirectoryResource project = resource.getParent().getProjectParent();
      String projectType = project.getType();
      if (projectType.equals(".xpa"))
        prefix = pack.getPackageId() + ".";
      else
        prefix = "";
    }

    // replace any dashes with underscores
    return (prefix + actionName).replace('-', '_');
  }
}
