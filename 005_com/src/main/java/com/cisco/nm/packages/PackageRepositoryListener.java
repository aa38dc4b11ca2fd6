package com.cisco.nm.packages;

/**
 * Listens for changes to the package repository as well as the constituent packages.
 */
public interface PackageRepositoryListener extends PackageListener {

  /**
   * Represents the type of change that has occurred in the repository
   */
  public static enum PackageRepositoryChangeType {
    /**
     * Whole packages being added to or removed from the repository.
     */
    PackageAdded, PackageRemoved
  }

  /**
   * Called when a change to the package repository occurs.
   * @param changeType The change type that occurred
   * @param packageRepository The package repository being changed
   * @param pack The {@link Package} changing
   */
  public void packageRepositoryChanged(PackageRepositoryChangeType changeType, PackageRepository packageRepository,
      Package pack);

}
