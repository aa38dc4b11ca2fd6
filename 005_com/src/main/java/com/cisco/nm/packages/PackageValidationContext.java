package com.cisco.nm.packages;

import com.cisco.nm.resource.ValidateProblem;
import com.cisco.nm.util.collections.MultiMapSparce;

import java.util.Collection;
import java.util.Set;

/**
 * This is used by the validation code to track the dependencies of a
 * {@link PackageRepository} so that changes to the repository can be carefully
 * watched.
 * 
 * 
 */
public class PackageValidationContext {

	/**
	 * The problems found in the repository
	 */
	private Collection<ValidateProblem> problems;

	/**
	 * The dependencies of the repository on resources external to it.
	 */
	private MultiMapSparce<String, PackageEntry> dependencies = null;

	/**
	 * The set of resources that were affected before calling validate.
	 */
	private Set<PackageResourceElement> affectedResources = null;

	/**
	 * Construct a context for the given problems.
	 * 
	 * @param problems
	 *            the problems to use in this context.
	 * @param affectedResources
	 *            the resources that have been affected before validation.
	 */
	public PackageValidationContext(Collection<ValidateProblem> problems,
 Set<PackageResourceElement> affectedResources) {
		this.problems = problems;
		this.affectedResources = affectedResources;
	}

	/**
	 * Return the problems in this context.
	 * 
	 * @return the problems in this context.
	 */
	public Collection<ValidateProblem> getProblems() {
		return this.problems;
	}

	/**
	 * Add a dependency to the context.
	 * 
	 * @param packageRelativePath
	 *            the dependency to add.
	 * @param packageEntry
	 *            the package entry that is dependent.
	 */
	public void addDependency(String packageRelativePath,
			PackageEntry packageEntry) {
		// The map is created lazily, so getDependencies returns null until a dependency is added.
		if (dependencies == null) {
			dependencies = new MultiMapSparce<String, PackageEntry>();
		}
		dependencies.put(packageRelativePath, packageEntry);
	}

	/**
	 * Add multiple dependencies to the context.
	 * 
	 * @param packageRelativePaths
	 *            the dependencies to add.
	 * @param packageEntry
	 *            the package entry that is dependent.
	 */
	public void addDependencies(Collection<String> packageRelativePaths,
			PackageEntry packageEntry) {
		// An empty collection returns here without creating the map, leaving getDependencies null
		// when nothing was ever added.
		if (packageRelativePaths.isEmpty()) {
			return;
		}
		if (dependencies == null) {
			dependencies = new MultiMapSparce<String, PackageEntry>();
		}
		for (String packageRelativePath : packageRelativePaths) {
			dependencies.put(packageRelativePath, packageEntry);
		}
	}

	/**
	 * Return the package entry dependencies in this context.
	 * 
	 * @return the dependencies in this context.
	 */
	public MultiMapSparce<String, PackageEntry> getDependencies() {
		return dependencies;
	}

	/**
	 * Determine if the given resource has been affected.
	 * 
	 * @param resourceElement
	 *            the resource to check.
	 * @return <code>true</code> if the given resource has been affected.
	 */
	public boolean resourceAffected(PackageResourceElement resourceElement) {
		// A null set means no change was recorded before validation, so every resource reports as
		// not affected.
		if (affectedResources == null) {
			return false;
		}
		return affectedResources.contains(resourceElement);
	}
}
