package com.cisco.nm.packages;

import com.cisco.nm.location.ItemLocationUtilities;
import com.cisco.nm.packages.descriptor.PackageVersion;
import com.cisco.nm.packages.system.SystemPackage;
import com.cisco.nm.resource.DirectoryResource;
import com.cisco.nm.resource.Resource;
import com.cisco.nm.resource.ResourceEvent;
import com.cisco.nm.resource.ResourceEventListener;
import com.cisco.nm.resource.ValidateProblem;
import com.cisco.nm.resource.filesystem.FileMultiRootDirectoryResource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * A hierarchy of functions, usually a hierarchy of directories.
 * 
 * @see Package for information about XDE packages.
 */
public class PackageRepository implements ResourceEventListener {
  /**
  * Factory used to create the package entries
  */
  private PackageRepositoryFactory packageRepositoryFactory;

  /**
   * The resource to package map
   */
  private HashMap<Resource, Package>resourceToPackage = new HashMap<Resource, Package>();
  
  /**
   * The package dependencies of all packages in the package repository
   */
  private HashMap<String, Set<String>> packageDependencies = new HashMap<String, Set<String>>();

  /**
   * The id to package map
   */
  private HashMap<String, Package> idToPackage  = new HashMap<String, Package>();

  /**
   * The directory resource from which to find packages
   */
  private DirectoryResource resourceRoot;

  /**
   * The package repository validator
   */
  private PackageRepositoryValidator validator;
  
  /**
   * The package repository unloader
   */
  private PackageRepositoryUnloader unloader;
  
  /**
   * A list of all PackageRepositoryListeners
   */
  private List<PackageRepositoryListener> listeners = new ArrayList<PackageRepositoryListener>();
  
  /**
   * The package repository validator thread
   */
  private Thread validatorThread;
  
  /**
   * The system package
   */
  private SystemPackage systemPackage;

  /**
   * The engine version
   */
  private PackageVersion engineVersion;
  
  /**
   * Constructor
   * @param engineVersion the engine version
   * @param packageRespositoryRoot the resource root for all packages
   * @param packageRepositoryFactory the factory used to create new PackageEntries
   * @param validatorCallback the callback for any validation
   */
  public PackageRepository(PackageVersion engineVersion, DirectoryResource packageRespositoryRoot, PackageRepositoryFactory packageRepositoryFactory, PackageRepositoryValidatorInterface validatorCallback) {
	this.engineVersion = engineVersion;
    this.resourceRoot = packageRespositoryRoot;
    this.packageRepositoryFactory = packageRepositoryFactory;
    
    // The system package is registered before any directory packages, so lookups by id or resource
    // find it from construction on.
    synchronized (this.resourceToPackage) {
      this.systemPackage = new SystemPackage(this);
      this.resourceToPackage.put(this.systemPackage.getPackageResource(), this.systemPackage);
      this.idToPackage.put(this.systemPackage.getPackageId(), this.systemPackage);
    }
    // The factory fills the system package only after it is registered in both maps.
    packageRepositoryFactory.initializeSystem(this, this.systemPackage);

    this.validator = new PackageRepositoryValidator(this, validatorCallback);
    this.unloader = new PackageRepositoryUnloader(this);
  }


  /**
   * Start the package repository
   */
  public synchronized void start() {
    // Only the first call loads packages and starts validation; a later call only restarts the
    // unloader.
    if (this.validatorThread == null) {
      synchronized (this.resourceRoot) {
        Resource.logger.info("Starting intial XDE package load");
        for (Resource resource : this.resourceRoot.getMembers()) {
          if (resource instanceof DirectoryResource) {
            DirectoryResource directoryResource = (DirectoryResource)resource;
            addPackage(directoryResource);
          }
        }
        Resource.logger.info("Finished intial XDE package load");
        // The listener is added after the initial scan, so directories found by the scan are not
        // added a second time by events.
        this.resourceRoot.addEventListener(this);
        if (this.resourceRoot instanceof FileMultiRootDirectoryResource) {
          ((FileMultiRootDirectoryResource) this.resourceRoot).start();
        }
      }
      // One validation pass runs synchronously before the background validation thread starts.
      this.validator.validate();
      this.validatorThread = new Thread(this.validator, "XDE PackageRepository Validation Thread");
      this.validatorThread.start();
    }
    this.unloader.start();
  }
  
 /**
  * A listener to the workspace
  */
  @Override
  public void resourceChange(ResourceEvent resourceEvent) {
    Resource resource = resourceEvent.getResource();
    if (!(resource instanceof DirectoryResource)) {
      // Skip files in the repository
      return;
    }
    DirectoryResource directoryResource = (DirectoryResource)resource;
    
    // Make sure the resource is in the root directory
    if (directoryResource.getParent() != this.resourceRoot) {
      return;
    }

    switch (resourceEvent.getType()) {
    // The event codes 2, 4 and 5 are handled as add, remove, and remove then re-add.
    case ResourceEvent.POSTADDED_TYPE:
      addPackage(directoryResource);

      break;
    case ResourceEvent.POSTREMOVED_TYPE:
      removePackage(directoryResource);
      
      break;
    case ResourceEvent.CHANGED_TYPE:
      removePackage(directoryResource);
      addPackage(directoryResource);

      break;
    default:
      // Nothing
    }
  }

  /**
   * Add a new package
   */
  private void addPackage(DirectoryResource directoryResource) {
    boolean containsKey;
    synchronized (this.resourceToPackage) {
      containsKey = this.resourceToPackage.containsKey(directoryResource);
    }
    // Re-adding a known directory first disposes the old package, so each directory has at most
    // one Package.
    if (containsKey) {
      removePackage(directoryResource);
    }
    Resource.logger.info("Adding package for resource " + directoryResource);
    Package pack = createPackage(directoryResource);
    synchronized (this.resourceToPackage) {
      this.resourceToPackage.put(directoryResource, pack);
      this.idToPackage.put(pack.getPackageId(), pack);
    }
    // Listeners hear about the package before create runs, so they may see it before its entries
    // exist.
    notifyListenersRepositoryChange(PackageRepositoryListener.PackageRepositoryChangeType.PackageAdded, pack);
    pack.create();
  }

  /**
   * Create the package with the correct factory
   */
  protected Package createPackage(DirectoryResource directoryResource) {
    return new Package(this, directoryResource);
  }
  /**
   * Remove an existing package
   */
  private void removePackage(DirectoryResource directoryResource) {
    Resource.logger.info("Removing package for resource " + directoryResource);
    Package pack;
    synchronized (this.resourceToPackage) {
      // Both maps are updated under one lock so that id lookups and resource lookups stay
      // consistent.
      pack = this.resourceToPackage.remove(directoryResource);
      if (pack != null) {
        this.idToPackage.remove(pack.getPackageId());
      }
    }

    if (pack != null) {
      pack.dispose();
      notifyListenersRepositoryChange(PackageRepositoryListener.PackageRepositoryChangeType.PackageRemoved, pack);
    }
  }

  /**
   * Add the package dependency
   * @param packageId the dependent package id
   * @param dependsOnPackageId the package which packageId depends on
   */
  public void addPackageDependency(String packageId, String dependsOnPackageId) {
    synchronized (this.packageDependencies) {
      // This is a reverse index keyed by the depended-on package id, holding the ids of packages
      // that depend on it.
      Set<String> references = this.packageDependencies.get(dependsOnPackageId);
      if (references == null) {
        references = new HashSet<String>();
        this.packageDependencies.put(dependsOnPackageId, references);
      }
      references.add(packageId);
    }
  }

  /**
   * Remove the package dependency
   * @param packageId the dependent package id
   * @param dependsOnPackageId the package which packageId depends on
   */
  public void removePackageDependency(String packageId, String dependsOnPackageId) {
    synchronized (this.packageDependencies) {
      Set<String> references = this.packageDependencies.get(dependsOnPackageId);
      if (references != null) {
        references.remove(packageId);
        if (references.isEmpty()) {
          // Empty sets are removed so the map only holds packages that still have dependents.
          this.packageDependencies.remove(dependsOnPackageId);
        }
      }
    }
  }

  /**
   * Get the packageIds of packages that depend on the given package id
   * @param packageId the packageId to by which to get all the packages that depend on it
   * @return the set of packageIds of packages that depend on the given package indicated by packageId
   */
  public Set<String> getDependentPackagesIds(String packageId) {
    synchronized (this.packageDependencies) {
      Set<String> result = this.packageDependencies.get(packageId);
      if (result == null) {
        return new HashSet<String>();
      } else {
        // This is a copy taken under the lock, so later changes elsewhere do not show through it.
        return new HashSet<String>(result);
      }
    }
  }

  public void validate(Collection<ValidateProblem> problems,
    Set<PackageResourceElement> packageResources) {
    List<Package> packages = this.getPackages();
    for (Iterator<Package> i = packages.iterator(); i.hasNext(); ) {
      Package pack = i.next();
      // A failure in one package is logged and validation carries on with the rest.
      try {
        pack.validate(problems, packageResources);
      } catch (Throwable th) {
        Resource.logger.error(th.getClass().getSimpleName() + " thrown while trying to validate package "
          + pack.getPackageId(), th);
      }
    }
  }

  /**
   * Add a package repository listener
   * @param listener the listener called back
   */
  public void addListener(PackageRepositoryListener listener) {
    synchronized (this.listeners) {
      this.listeners.add(listener);
    }
  }
  /**
   * Remove the listener
   * @param listener the listener called back
   */
  public void removeListener(PackageRepositoryListener listener) {
    synchronized (this.listeners) {
      this.listeners.remove(listener);
    }
  }

  /**
   * Notify the listeners
   * @param packageRepositoryChangeType The change type
   * @param pack the package affected
   */
  private void notifyListenersRepositoryChange(
    PackageRepositoryListener.PackageRepositoryChangeType packageRepositoryChangeType, Package pack) {
    ArrayList<PackageRepositoryListener> newlisteners = null;
    synchronized (this.listeners) {
      // Listeners are copied under the lock and then called outside it, so a callback may add or
      // remove listeners without deadlock or a ConcurrentModificationException.
      newlisteners = new ArrayList<PackageRepositoryListener>(this.listeners);
    }
    
    for (PackageRepositoryListener listener : newlisteners) {
      try {
        listener.packageRepositoryChanged(packageRepositoryChangeType, this, pack);
      } catch (Throwable th) {
        Resource.logger.error("Package changed callback threw an error", th);
      }
    }
  }
  
  /**
   * Notify all package repository listeners of the change
   * @param changeType the type of package change
   * @param pack the package affected
   * @param packageResource the package resource affected
   */
  void notifyListenersPackageChange(PackageListener.PackageChangeType changeType, Package pack, PackageResourceElement packageResource) {
    ArrayList<PackageRepositoryListener> newlisteners = null;
    synchronized (this.listeners) {
      newlisteners = new ArrayList<PackageRepositoryListener>(this.listeners);
    }
    
    for (PackageRepositoryListener listener : newlisteners) {
      try {
        listener.packageChanged(changeType, pack, packageResource);
      } catch (Throwable th) {
        Resource.logger.error("Package changed callback threw an error", th);
      }
    }
  }

  /**
   * Get a package by package id
   * @param packageId the package id
   * @return the package
   */
  public Package getPackage(String packageId) {
    synchronized (this.resourceToPackage) {
      return this.idToPackage.get(packageId);
    }
  }
  
  /**
   * Return the package for the resource
   * @param packageResource the resource
   * @return return the package for the resource
   */
  public Package getPackage(Resource packageResource) {
    synchronized (this.resourceToPackage) {
      return this.resourceToPackage.get(packageResource);
    }
  }

  /**
   * Return a list of all packages in this repository
   * @return the list of all packages in this repository
   */
  public List<Package> getPackages() {
    synchronized (this.resourceToPackage) {
      return new ArrayList<Package>(this.resourceToPackage.values());
    }
  }
  /**
   * Return the package repository factory
   * @return the package repository factory
   */
  public PackageRepositoryFactory getPackageRepositoryFactory() {
    return this.packageRepositoryFactory;
  }
  
  /**
   * Return the resource root for this package repository
   * @return the resource root for this package repository
   */
  public DirectoryResource getResourceRoot() {
    return this.resourceRoot;
  }

  /**
   * Return the package repository validator
   * @return the package repository validator
   */
  public PackageRepositoryValidator getPackageRepositoryValidator() {
    return this.validator;
  }
  
  /**
   * Return the engine version
   * @return the engine version
   */
  public PackageVersion getEngineVersion() {
    return this.engineVersion;
  }

  /**
   * Return the package relative resource.
   * @param itemLocation The item location
   * @return the package relative resource.
   */
  public Resource getResource(String itemLocation) {
    // This returns null if the package name, the package, or the file name cannot be resolved.
    String packageName = ItemLocationUtilities.getPackageName(itemLocation);
    if (packageName == null) {
      return null;
    }
    Package pack = getPackage(packageName);
    if (pack == null) {
      return null;
    }
    String locationPath = ItemLocationUtilities.getFileName(itemLocation);
    if (locationPath == null) {
      return null;
    }
    Resource result = pack.getPackageResource().getResourceByPath(locationPath);
    return result;
  }

  private static int WAIT_TIME = 50000;

  public synchronized void dispose() {
    this.validator.dispose();
    try {
      // This waits at most 50000 ms for the validator thread to finish, then carries on.
      if (this.validatorThread != null) {
        this.validatorThread.join(WAIT_TIME);
      }
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
    this.unloader.stop();
    this.resourceRoot.removeEventListener(this);
    synchronized (this.resourceToPackage) {
      for (Package pack : this.resourceToPackage.values()) {
        pack.dispose();
      }
      this.resourceToPackage.clear();
      this.idToPackage.clear();
    }
  }
}
