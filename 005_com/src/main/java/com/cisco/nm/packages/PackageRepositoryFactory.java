/*
 * Maps a package resource to a package entry, and seeds the system package with built-in function
 * sets. createEntry yields an XepFunctionRegistrySet only for a file resource of type ".xep" and
 * returns null for anything else. initializeSystem is called once by the PackageRepository
 * constructor, after the system package is in its maps. It registers the system and
 * extension-point sets as entries and exports them.
 */
package com.cisco.nm.packages;

import com.cisco.nm.expression.function.system.SystemFunctionRegistrySet;
import com.cisco.nm.expression.function.system.SystemJSFunctionRegistrySet;
import com.cisco.nm.expression.function.xep.XepFunctionRegistrySet;
import com.cisco.nm.packages.system.SystemPackage;
import com.cisco.nm.resource.FileResource;
import com.cisco.nm.resource.NullDirectoryResource;
import com.cisco.nm.resource.Resource;

/**
 * A factory used to create package entries
 */
public class PackageRepositoryFactory {

  /**
   * Constructor
   */
  public PackageRepositoryFactory() {
  }

  /**
   * Create the proper package entry from a resource, return null if package entry cannot be handled.
   * @param pack the Package
   * @param packageEntryResource the resource of the entry
   */
  public PackageEntry createEntry(Package pack, Resource packageEntryResource) {
    String type = packageEntryResource.getType();
    boolean isFile = packageEntryResource instanceof FileResource;
    // Both tests must pass, so a directory whose type is ".xep" falls through to null.
    if (type.equals(".xep") && isFile) {
      return new XepFunctionRegistrySet(pack, packageEntryResource);
    }

    return null;
  }

  public void initializeSystem(PackageRepository packageRepository, SystemPackage systemPackage) {
    SystemFunctionRegistrySet systemFunctions = new SystemFunctionRegistrySet(systemPackage, new NullDirectoryResource(null, null, "system"));
    systemPackage.addSystemPackageEntry(systemFunctions);
    systemPackage.getPackageDescriptor().addExportedFile("system");
    
    XepFunctionRegistrySet systemExtensions = new XepFunctionRegistrySet(systemPackage, new NullDirectoryResource(null, null, "systemExtensionPoints.xep"));
    // The extension-point definitions load from a classpath stream beside SystemPackage, not from
    // the repository tree, using this factory's class loader.
    systemExtensions.loadFile(SystemPackage.class.getResourceAsStream("systemExtensionPoints.xep"), getClass().getClassLoader());
    systemPackage.addSystemPackageEntry(systemExtensions);
    systemPackage.getPackageDescriptor().addExportedFile("systemExtensionPoints.xep");

    new SystemJSFunctionRegistrySet(systemPackage, new NullDirectoryResource(null, null, "system_js"));
  }
}
