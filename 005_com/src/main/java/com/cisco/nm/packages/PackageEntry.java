package com.cisco.nm.packages;

import com.cisco.nm.location.ItemLocation;
import com.cisco.nm.resource.Resource;

/**
 * An abstract class representing a package entry. Each entry contributes its own
 * functionality that gets untilized by the package.
 */
public abstract class PackageEntry implements PackageResourceElement {
  /**
   * The package this entry is declared in.
   */
  private Package pack;

  /**
   * This package entries root resource.
   */
  private Resource packageEntryResource;
  
  /**
   * A single listener to this entry.
   */
  private PackageEntryListener listener = null;

  /**
   * Constructor
   * @param pack the {@link Package} in which this package entry resource exists
   * @param packageEntryResource the resource associated with this package entry
   */
  public PackageEntry(Package pack, Resource packageEntryResource) {
    // Both values are stored as given and are never reassigned afterwards.
    this.pack = pack;
    this.packageEntryResource = packageEntryResource;
  }

  /**
   * Create the entry. This is called after the package descriptor has been processed
   * @param tempClassLoader the temporary classloader to use
   */
  public abstract void create(ClassLoader tempClassLoader) throws PackageEntryException;
  
  /**
   * Validate the entry.
   * @param validationContext the {@link PackageValidationContext}
   */
  public abstract void validate(PackageValidationContext validationContext);

  /**
   * Set the listener to this package entry.
   * @param listener the listener to this package entry
   */
  public void setListener(PackageEntryListener listener) {
    // Only one listener is kept; a second call replaces the first, and null turns notification
    // off.
    this.listener = listener;
  }

  /**
   * Get the resource associated with this entry
   * @return the resource associated with this entry
   */
  public Resource getPackageEntryResource() {
    return this.packageEntryResource;
  }

  /**
   * Get the package this entry is declared in
   * @return the package this entry is declared in
   */
  @Override
  public Package getPackage() {
    return this.pack;
  }

  /**
   * Get the resource associated with this entry
   * @return the resource associated with this entry
   */
  public Resource getResource() {
    return this.packageEntryResource;
  }

  /**
   * Dispose of this entry
   */
  public void dispose() {
  }

  /**
   * Override {@link ItemLocation#getItemLocationSeperator}
   */
  @Override
  public String getItemLocationSeperator() {
    // An empty separator means nothing is placed between this location and any child path.
    return "";
  }

  /**
   * Override {@link ItemLocation#getItemLocationPath}
   */
  @Override
  public String getItemLocationPath() {
    // The path is the package id in square brackets followed by the package relative path, so two
    // entries with the same relative path in different packages still get distinct locations.
    return "[" + this.getPackage().getPackageId() + "]" + this.getResource().getPackageRelativePath();
  }

  /**
   * Override {@link ItemLocation#getItemByItemLocationPath}
   */
  @Override
  public ItemLocation getItemByItemLocationPath(String itemLocationPath) {
    // Only an exact match of this entry's own location resolves; every other path gives null,
    // since an entry has no children to search.
    if (itemLocationPath.equals(this.getItemLocationPath())) {
      return this;
    }
    return null;
  }

  /**
   * Notify all listeners of change
   */
  protected void notifyListeners(boolean forceReload) {
    // The field is read once into a local so a concurrent setListener call cannot swap it between
    // the null check and the call.
    PackageEntryListener listener = this.listener;
    if (listener != null) {
      listener.packageEntryChanged(this, forceReload);
    }
  }
}
