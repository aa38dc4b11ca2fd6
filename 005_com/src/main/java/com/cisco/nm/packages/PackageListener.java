package com.cisco.nm.packages;

/**
 * A listener for action on a {@link Package}
 */
public interface PackageListener {

  /**
   * The type of action on the package.
   */
  public static enum PackageChangeType {
    /**
     * Kinds of change to a single package's resources that listeners receive through
     * packageChanged.
     */
    PackageResourceAdded, PackageResourceRemoved
  };
  
  /**
   * Called when a change to the package has occurred. A package resource added or removed.
   * @param changeType The type of change
   * @param pack the package
   * @param packageResource the package resource
   */
  public void packageChanged(PackageChangeType changeType, Package pack, PackageResourceElement packageResource);
}
