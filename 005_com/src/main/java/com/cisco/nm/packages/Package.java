/*
 * Tracks one package directory and the entries built from its resources, and keeps them current as
 * resources change. The constructor picks the descriptor and a class loader; create() must then
 * build the entries and subscribe to resource events. resourceChange adds, removes or rebuilds
 * entries, reloads the descriptor, and re-announces entries that the last validate() recorded as
 * dependents. Entry additions and removals go to local listeners and, until dispose(), to the
 * repository. Function and import lookups search this package's entries first, then those of its
 * dependency packages.
 */
package com.cisco.nm.packages;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionRegistrySet;
import com.cisco.nm.expression.function.FunctionSignature;
import com.cisco.nm.packages.descriptor.PackageDependency;
import com.cisco.nm.packages.descriptor.PackageDescriptor;
import com.cisco.nm.packages.descriptor.PackageDescriptorResource;
import com.cisco.nm.resource.DirectoryResource;
import com.cisco.nm.resource.FileResource;
import com.cisco.nm.resource.Resource;
import com.cisco.nm.resource.ResourceClassLoader;
import com.cisco.nm.resource.ResourceEvent;
import com.cisco.nm.resource.ResourceEventListener;
import com.cisco.nm.resource.ValidateProblem;
import com.cisco.nm.util.collections.MultiMapSparce;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class Package 
	implements ResourceEventListener, PackageEntryListener {
	/**
	 * Built from the descriptor file when present, otherwise from the package directory itself;
	 * replaced when the descriptor file changes.
	 */
	private PackageDescriptorResource packageDescriptor;
	private DirectoryResource packageResource;
	private PackageRepository packageRepository;
	private List<PackageListener> listeners = new ArrayList<PackageListener>();
	/**
	 * Loads from the package's resources, with the loader of this class passed as parent.
	 */
	private ClassLoader packageClassLoader = null;
	/**
	 * True when the package directory itself yields an entry; member resources are then neither
	 * scanned by create() nor tracked on events.
	 */
	private boolean packageEntryPackage = false;
	/**
	 * Set by dispose(); it stops repository notifications and keeps a later create() from
	 * subscribing to events.
	 */
	private boolean disposed = false;
	private PackageEntryMap packageEntries = new PackageEntryMap();
	/**
	 * Maps a package-relative resource path to the entries that depend on it; rebuilt by each
	 * validate() and null until the first one, so no dependent notices go out before then.
	 */
	private MultiMapSparce<String,PackageEntry> packageEntryDependencies;

	/**
	 * Builds no entries and adds no event listener; create() must be called afterwards.
	 */
	protected Package(PackageRepository packageRepository, DirectoryResource packageResource) {
		this.packageResource = packageResource;
		this.packageRepository = packageRepository;
		this.packageClassLoader = new ResourceClassLoader(getClass().getClassLoader(), packageResource);
		
		// The descriptor lookup runs while holding the directory's lock, the same lock create()
		// uses.
		synchronized (packageResource) {
			Resource packageDescriptorResource = 
				packageResource.getResourceByName(PackageDescriptor.PACKAGE_DESCRIPTOR_FILENAME);
			
			if (packageDescriptorResource != null) {
				this.packageDescriptor = new PackageDescriptorResource(this, packageDescriptorResource);
			} else {
				this.packageDescriptor = new PackageDescriptorResource(this, packageResource);
			}
		}
		
		// Dependencies are registered once the descriptor is chosen; dispose() and a descriptor
		// change remove them again.
		this.packageDescriptor.addDependancies(this);
	}
	
	//add in all package entries for the current package
	public void create() {
		synchronized (packageResource) {
			// The package directory itself is offered first; if the factory makes an entry from
			// it, the package is treated as a whole rather than file by file.
			addResource(packageResource);
			
			packageEntryPackage = !packageEntries.isEmpty();
			if (!packageEntryPackage) {
				// Only when the directory gave no entry is every member below it tried one by one.
				addDirectoryResource(packageResource);
			}

			// Skips subscribing if dispose() already ran, so a disposed package receives no
			// resource events.
			if (!disposed) {
				packageResource.addEventListener(this);
			}
		}
	}
	
	//recursively add all resources into the resource set
	private void addDirectoryResource(DirectoryResource directory) {
		// Depth-first: each member, directories included, is offered to addResource before that
		// directory's own members are walked.
		for (Resource member : directory.getMembers()) {
			addResource(member);
			
			if (member instanceof DirectoryResource) {
				DirectoryResource directoryMember = (DirectoryResource)member;
				addDirectoryResource(directoryMember);
			}
		}
	}
	
	public void packageEntryChanged(PackageEntry entry, boolean forceReload) {
		// A forced reload removes and re-adds the entry's resource, which disposes the old entry
		// and creates a new one; otherwise listeners just hear the same entry announced as added
		// again.
		if (forceReload) {
			removeResource(entry.getPackageEntryResource());
			addResource(entry.getPackageEntryResource());
		} else {
			notifyListeners(PackageListener.PackageChangeType.PackageResourceAdded,entry);
		}
	}
	
	public void resourceChange(ResourceEvent event) {
		Resource eventResource = event.getResource();
		
		//check to see if the eventResource is a package descriptor
		if (eventResource.getParent() == packageResource && 
			eventResource.getName().equals(PackageDescriptor.PACKAGE_DESCRIPTOR_FILENAME)) {
			// Only the descriptor file directly inside the package directory counts; a same-named
			// file in a subfolder is handled as an ordinary resource.
			packageDescriptorResourceChange(event);
		}

		//see if anything in this package depends on the resource path
		String resourcePath = eventResource.getPackageRelativePath();
		
		// Entries recorded as depending on this path are re-announced as added, so listeners can
		// refresh them.
		if (packageEntryDependencies != null) {
			List<PackageEntry> dependencies = 
				packageEntryDependencies.get(resourcePath);
			
			if (dependencies != null) {
				for (PackageEntry dependency : dependencies) {
					notifyListeners(PackageListener.PackageChangeType.PackageResourceAdded,dependency);
				}
			}
		}
		
		//anytime a resource is added/removed or modified
		//resets the resource table (if it is a file-based package)
		if (!packageEntryPackage) {
			// Only file-based packages track member changes. A change is a removal followed by an
			// addition, so the entry is disposed and rebuilt from the new content; the descriptor
			// file also passes through here, and the factory decides whether it yields an entry.
			if (event.getType() == ResourceEvent.POSTADDED_TYPE) {
				addResource(eventResource);
			} else if (event.getType() == ResourceEvent.PREREMOVED_TYPE) {
				removeResource(eventResource);
			} else if (event.getType() == ResourceEvent.CHANGED_TYPE) {
				removeResource(eventResource);
				addResource(eventResource);
			}
		}	
	}

	//PackageDescriptor has changed
	//if the id has changed, the repository is told to reload the package
	//if other data has changed, update the fields in this package.
	public void packageDescriptorResourceChange(ResourceEvent event) {
		PackageDescriptorResource oldPackageDescriptor;		
		// The id is captured before anything changes so the new descriptor can be compared with
		// it.
		String beforeId = packageDescriptor.getId();

		Resource packageDescriptorResource = event.getResource();
		oldPackageDescriptor = packageDescriptor;
		PackageDescriptorResource newPackageDescriptor = null;
		if (event.getType() == ResourceEvent.POSTADDED_TYPE) {
			newPackageDescriptor = new PackageDescriptorResource(this, packageDescriptorResource);
		} else if (event.getType() == ResourceEvent.PREREMOVED_TYPE) {
			// On removal the descriptor falls back to the package directory, matching the
			// constructor's fallback.
			newPackageDescriptor = new PackageDescriptorResource(this, packageResource);
		} else if (event.getType() == ResourceEvent.CHANGED_TYPE) {
			newPackageDescriptor = new PackageDescriptorResource(this, packageDescriptorResource);
		}
		
		// Any other event type leaves the new descriptor null, and a disposed package ignores
		// descriptor changes, so in both cases nothing happens.
		if (newPackageDescriptor != null && !disposed) {
			//if the id has changed (or remove and create)
			if (!newPackageDescriptor.getId().equals(beforeId)) {
				// The package directory is reported to the repository as changed, under its
				// parent.
				packageRepository.resourceChange(
						new ResourceEvent(ResourceEvent.CHANGED_TYPE, packageResource.getParent(), packageResource));
			} else {
				//package descriptor has changed
				this.packageDescriptor.removeDependancies(this);
				this.packageDescriptor = newPackageDescriptor;
				this.packageDescriptor.addDependancies(this);
				notifyListeners(PackageListener.PackageChangeType.PackageResourceRemoved,oldPackageDescriptor);
				notifyListeners(PackageListener.PackageChangeType.PackageResourceAdded,packageDescriptor);
			}
		}
	}

	//adds a package entry to a set of resources if the factory supports the resource
	private void addResource(Resource resource) {
		PackageEntry packageEntry = 
			packageRepository.getPackageRepositoryFactory(
					).createEntry(this, resource);
		
		//null-return means this is not a supported resource
		if (packageEntry == null) { 
			return;
		}
		
		try {
			// Entry setup uses this package's class loader. Any Throwable, errors included, is
			// logged with the resource path and package id, so one bad resource does not stop the
			// rest of a scan.
			packageEntry.create(getPackageClassLoader());
			
			//add the package entry - replaces if already existing
			addPackageEntry(packageEntry);
		} catch (Throwable ex) {
			Resource.logger.error("Failed to create registry set for resource " + resource.getFullPath() + " in package " +
							getPackageId() + ". Message:" + ex.getMessage(), ex);
		}
	}	
	
	protected void addPackageEntry(PackageEntry packageEntry) {
		// Entries are keyed by resource; an existing entry is disposed and announced as removed
		// before the new one is added, so listeners see the removal and then the addition.
		PackageEntry oldPackageEntry = packageEntries.get(packageEntry.getResource());
		if (oldPackageEntry != null) {
			removePackageEntry(oldPackageEntry);
		}
		
		this.packageEntries.add(packageEntry);
		// The package becomes the entry's listener, so the entry's change reports reach
		// packageEntryChanged.
		packageEntry.setListener(this);
		notifyListeners(PackageListener.PackageChangeType.PackageResourceAdded,packageEntry);
	}
	
	private void removeResource(Resource resource) {
		PackageEntry packageEntry = packageEntries.get(resource);
		if (packageEntry != null) {
			removePackageEntry(packageEntry);
		}
	}
	
	protected void removePackageEntry(PackageEntry packageEntry) {
		// The listener is detached first, so changes reported after this point no longer reach
		// packageEntryChanged.
		packageEntry.setListener(null);
		packageEntry.dispose();
		this.packageEntries.remove(packageEntry);
		notifyListeners(PackageListener.PackageChangeType.PackageResourceRemoved,packageEntry);
	}
	
	public void validate(Collection<ValidateProblem> problems, Set<PackageResourceElement> affectedResources) {
		PackageValidationContext validationContext = 
			new PackageValidationContext(problems, affectedResources);
		
		// The descriptor is validated before the entries, all into one context; the dependency map
		// collected there then replaces the previous one and drives the dependent notices in
		// resourceChange.
		packageDescriptor.validate(validationContext);
		for (PackageEntry packageEntry : getPackageEntries()) {
			packageEntry.validate(validationContext);
		}
		
		packageEntryDependencies = validationContext.getDependencies();
	}
	
	public PackageDescriptorResource getPackageDescriptor() {
		return packageDescriptor;
	}
	
	public PackageRepository getPackageRepository() {
		return packageRepository;
	}
	
	public String getPackageId() {
		return getPackageDescriptor().getId();
	}
	
	public DirectoryResource getPackageResource() {
		return packageResource;
	}
	
	public ClassLoader getPackageClassLoader() {
		return packageClassLoader;
	}

	public ClassLoader getJavaClassLoader(ClassLoader parent) {
		// Returns the given parent unchanged; the package adds no loader of its own here.
		return parent;
	}
	
	public void addListener(PackageListener listener) {
		// Access to the listener list is synchronized because notifications copy it from other
		// threads.
		synchronized (listeners) {
			listeners.add(listener);			
		}
	}
	
	public void removeListener(PackageListener listener) {
		synchronized (listeners) {
			listeners.remove(listener);
		}
	}
	
	private void notifyListeners(PackageListener.PackageChangeType type, PackageResourceElement packageResource) {
		// Listeners are copied under the lock and called outside it, so a callback can add or
		// remove listeners without changing the list being walked; with no listeners, no copy is
		// made.
		ArrayList<PackageListener> newlisteners = null;
		
		synchronized (listeners) {
			if (!listeners.isEmpty()) {
				newlisteners = new ArrayList<PackageListener>(listeners);
			}
		}
		
		if (newlisteners != null) {
			//lightweight listeners
			for (PackageListener listener : newlisteners) {
				try {
					listener.packageChanged(type, this, packageResource);
				} catch (Throwable th) {
					// A failing listener is logged and skipped, so the later listeners still run.
					Resource.logger.error("Package changed callback threw an error", th);
				}
			}
		}

		// The repository is told after the local listeners, and only while the package is not
		// disposed.
		if (!disposed) {
			//heavyweight listener - notify the repository
			packageRepository.notifyListenersPackageChange(type, this, packageResource);
		}
	}
	
	/**
	 * Only sets registered under the given name, and only from this package.
	 */
	public List<FunctionRegistrySet> getFunctionSets(String name) {
		List<FunctionRegistrySet> functionSets = new ArrayList<FunctionRegistrySet>();
		packageEntries.addAllFunctionRegistrySets(functionSets,name);
		return functionSets;
	}
	
	//gets all function registry sets
	public List<FunctionRegistrySet> getFunctionSets() {
		List<FunctionRegistrySet> functionSets = new ArrayList<FunctionRegistrySet>();
		packageEntries.addAllFunctionRegistrySets(functionSets);
		return functionSets;
	}
	
	public List<PackageEntry> getPackageEntries(String name) {
		ArrayList<PackageEntry> result = new ArrayList<PackageEntry>();
		packageEntries.addAll(result, name);
		return result;
	}

	public List<PackageEntry> getPackageEntries() {
		ArrayList<PackageEntry> result = new ArrayList<PackageEntry>();
		packageEntries.addAll(result);
		return result;
	}
	
	/**
	 * Returns the first match in entry order, or null; dependency packages are not searched.
	 */
	public Function getFunction(FunctionSignature functionSignature) {
		for (FunctionRegistrySet set : getFunctionSets()) {
			Function function = set.getMatchingFunction(functionSignature);
			if (function != null) {
				return function;
			}
		}
		return null;
	}

	public List<Function> getFunctions(String functionName) {
		// Hyphens become underscores before the lookup, e.g. "get-value" searches for "get_value".
		functionName = functionName.replace('-','_');
		List<Function> result = new ArrayList<Function>();
		for (FunctionRegistrySet set : getFunctionSets()) {
			result.addAll(set.getFunctions(functionName));
		}
		return result;
	}

	/**
	 * Same first-match search as getFunction, but over the caller's import list; this package's
	 * own sets are not used.
	 */
	public Function lookupFunction(List<FunctionRegistrySet> imports, FunctionSignature functionSignature) {
		for (FunctionRegistrySet set : imports) {
			Function function = set.getMatchingFunction(functionSignature);
			if (function != null) {
				return function;
			}
		}
		return null;
	}
	
	public void allFunctions(List<FunctionRegistrySet> imports, List<Function> result) {
		for (FunctionRegistrySet set : imports) {
			result.addAll(set.getAllFunctions());
		}
	}
	
	public void allFunctionsWithName(List<FunctionRegistrySet> imports, String functionName, List<Function> result) {
		// Same hyphen mapping as getFunctions, with the matches added to the caller's list.
		functionName = functionName.replace('-','_');
		for (FunctionRegistrySet set : imports) {
			result.addAll(set.getFunctions(functionName));
		}		
	}
	
	//resolves the location of an imported File
	//if it's an xpa imported file, it'll get the resource that represents the directory
	//otherwise, it'll look for matching function registry sets
	//once found, it'll look through all of the dependencies to see if the imported file is exported
	public Package resolveFileImport(String importedFile) {
		// Names ending in .xpa are resolved as directories; any other name is resolved as a
		// function-set name.
		boolean xpaImport = importedFile.endsWith(".xpa");
		
		if (xpaImport) {
			// A .xpa name is local only when it matches a directory somewhere under the package; a
			// file of that name falls through to the dependencies.
			Resource foundResource = getPackageResource().getResourceByNameRecursive(importedFile);
			if (foundResource != null) {
				if (foundResource instanceof DirectoryResource) {
					return this;
				}
			}
		} else {
			List<FunctionRegistrySet> importedSets = new ArrayList<FunctionRegistrySet>(); 
			packageEntries.addAllFunctionRegistrySets(importedSets, importedFile);
			if (importedSets != null && !importedSets.isEmpty()) {
				return this;
			}
		}
		
		// Dependencies are checked in declared order and the first match wins: a plain name must
		// be among the other package's exported files, while a .xpa name, or a name equal to that
		// package's id, must be among its legacy exported files. Ids the repository does not know
		// are skipped.
		for (PackageDependency packageDependency : getPackageDescriptor().getPackageDependencies()) {
			Package otherPackage =
				getPackageRepository().getPackage(
						packageDependency.getIndependentPackageId());
			
			if (otherPackage != null) {
				if (!xpaImport && otherPackage.getPackageDescriptor().getExportedFiles().contains(importedFile)) {
					return otherPackage;
				} else if ((xpaImport || importedFile.equals(otherPackage.getPackageId())) && 
						otherPackage.getPackageDescriptor().getLegacyExportedFiles().contains(importedFile)) {
					return otherPackage;
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Returns if imports were successfully resolved, and adds them to result
	 */
	public boolean resolveFileImports(String importName, List<FunctionRegistrySet> result) {
		boolean xpaImport = importName.endsWith(".xpa");
		
		if (xpaImport) {
			List<String> newImportNames = new LinkedList<String>();
			// A local .xpa directory is expanded to the name of every .par file beneath it and
			// each name's sets are added; true is returned once the directory is found, even if no
			// sets were added.
			if (resolveXPAParFiles(importName, newImportNames)) {
				for (String newImportName : newImportNames) {
					packageEntries.addAllFunctionRegistrySets(result, newImportName);
				}

				return true;
			}
		} else {
			packageEntries.addAllFunctionRegistrySets(result, importName);			
			// The check is on the whole result list, so sets already in it before the call also
			// count as success.
			if (!result.isEmpty()) {
				return true;
			}
		}
		
		for (PackageDependency packageDependency : getPackageDescriptor().getPackageDependencies()) {
			Package otherPackage = getPackageRepository().getPackage(packageDependency.getIndependentPackageId());
			
			if (otherPackage != null) {
				// A dependency that exports the name contributes its sets; if none were found, the
				// same dependency is still checked for a legacy export before the next one is
				// tried.
				if (!xpaImport && otherPackage.getPackageDescriptor().getExportedFiles().contains(importName)) {
					otherPackage.packageEntries.addAllFunctionRegistrySets(result, importName);
					if (!result.isEmpty()) {
						return true;
					}
				}
				
				// A legacy export expands the other package's whole directory to its .par names,
				// not just the imported directory, and returns true whatever was added.
				if ((xpaImport || importName.equals(otherPackage.getPackageId())) && 
					otherPackage.getPackageDescriptor().getLegacyExportedFiles().contains(importName)) {
					List<String> newImportNames = new LinkedList<String>();
					
					resolveParFiles(otherPackage.getPackageResource(), newImportNames);
					for (String newImportName : newImportNames) {
						otherPackage.packageEntries.addAllFunctionRegistrySets(result, newImportName);
					}
					
					return true;
				}
			}
		}
		
		return false;
	}
	
	public boolean resolveXPAParFiles(String importName, List<String> resultingImports) {
		// Finds a resource with that name anywhere under the package; only a directory succeeds
		// and has its .par files listed.
		Resource foundResource = getPackageResource().getResourceByNameRecursive(importName);
		if (foundResource != null && foundResource instanceof DirectoryResource) {
			resolveParFiles((DirectoryResource) foundResource, resultingImports);
			return true;
		}

		return false;
	}
	
	/**
	 * Collects bare file names, not paths, in member order, descending into each subdirectory as
	 * it is met; e.g. a/x.par and a/b/y.par add "x.par" and "y.par", and duplicate names are kept.
	 */
	public void resolveParFiles(DirectoryResource current, List<String> parFiles) {
		for (Resource resource : current.getMembers()) {
			if (resource instanceof FileResource) {
				if (resource.getName().endsWith(".par")) {
					parFiles.add(resource.getName());
				}
			}
			
			if (resource instanceof DirectoryResource) {
				DirectoryResource directoryResource = (DirectoryResource)resource;
				resolveParFiles(directoryResource, parFiles);
			}
		}
	}

	public void dispose() {
		// Set first, so nothing after this point reaches the repository and a later create() does
		// not subscribe.
		disposed = true;
		
		List<PackageEntry> entries = getPackageEntries();
		for (PackageEntry entry : entries) {
			// Entries are disposed directly rather than through removePackageEntry, so no removal
			// notices are sent; after that, the descriptor's dependencies and the event
			// subscription are dropped.
			entry.dispose();
		}
		
		this.packageEntries.clear();
		packageDescriptor.removeDependancies(this);
		packageResource.removeEventListener(this);
	}
}
