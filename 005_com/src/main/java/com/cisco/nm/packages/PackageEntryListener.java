package com.cisco.nm.packages;

/**
 * Listens for changes to the package entry's resource.
 */
public interface PackageEntryListener {

  /**
   * Called when a change to the entry's resource occurs.
   * @param packageEntry The package entry whose resource has changed.
   */
  public void packageEntryChanged(PackageEntry packageEntry, boolean forceRenumber);

}
