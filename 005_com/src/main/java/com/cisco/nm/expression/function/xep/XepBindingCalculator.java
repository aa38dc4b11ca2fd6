package com.cisco.nm.expression.function.xep;

import com.cisco.nm.packages.PackageRepository;
import com.cisco.nm.packages.descriptor.PackageDescriptor;
import com.cisco.nm.packages.descriptor.ProvidingFunction;
import com.cisco.nm.packages.descriptor.XepBinding;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Calculates the set of active bindings
 *
 */
public class XepBindingCalculator {

	/**
	 * The result keeps the sorted candidate order, and a binding stays active only if no binding
	 * earlier in that order replaces it. Each pass makes the head of the remaining list active and
	 * drops every later candidate it replaces. An empty candidate list gives an empty result.
	 */
	public static List<XepBinding> recalculateActiveBindings(PackageRepository packageRepository,
			String localPackageId, String registrySetName, String providingFunctionName, int providingFunctionArity) {

		List<XepBinding> activeBindings = new ArrayList<XepBinding>();

		// Start with all of the candidate bindings in the possible list
		List<XepBinding> possibleBindings = new ArrayList<XepBinding>(getBindings(packageRepository,
				localPackageId, registrySetName, providingFunctionName, providingFunctionArity));

		while (!possibleBindings.isEmpty()) {

			// The head can no longer be removed, because every earlier active binding has already
			// had its chance to replace it.
			XepBinding activeBinding = possibleBindings.remove(0);
			activeBindings.add(activeBinding);

			// Find any extension point bindings that are replaced by this one
			Set<XepBinding> replacedBindings = new HashSet<XepBinding>();
			// Only later candidates are checked, so a binding never removes an active binding that
			// comes before it.
			for (XepBinding possiblyReplacedBinding : possibleBindings) {
				if (activeBinding.replaces(possiblyReplacedBinding)) {
					replacedBindings.add(possiblyReplacedBinding);
				}

			}

			// Remove the set of replaced extension points
			possibleBindings.removeAll(replacedBindings);

		}

		return activeBindings;
	}

	/**
	 * Collects the bindings from the local package and every dependent package that target the
	 * given function signature, ordered by XepBinding.OrderComparator. The TreeSet keeps one entry
	 * for any two bindings that the comparator treats as equal.
	 */
	private static List<XepBinding> getBindings(PackageRepository packageRepository, String localPackageId,
			String registrySetName, String providingFunctionName, int providingFunctionArity) {

		ArrayList<XepBinding> bindings = new ArrayList<XepBinding>();

		// Get the active bindings for this function
		com.cisco.nm.packages.Package localPackageContents = packageRepository.getPackage(localPackageId);

		// No bindings if the local package is not in the repository
		if (localPackageContents == null) {
			return bindings;
		}

		PackageDescriptor localPackageDescriptor = localPackageContents.getPackageDescriptor();

		// Grab the list of dependent packages
		List<PackageDescriptor> dependentDescriptors = new ArrayList<PackageDescriptor>();
		// Dependent package ids that are no longer in the repository are skipped.
		for (String packageId : packageRepository.getDependentPackagesIds(localPackageDescriptor.getId())) {

			com.cisco.nm.packages.Package dependantPackage = packageRepository.getPackage(packageId);
			if (dependantPackage != null) {
				dependentDescriptors.add(dependantPackage.getPackageDescriptor());
			}

		}

		// Add the bindings from the local package first
		SortedSet<XepBinding> sortedBindings = new TreeSet<XepBinding>(new XepBinding.OrderComparator(packageRepository));
		addRelevantBindingsToSet(localPackageDescriptor, sortedBindings, localPackageId, registrySetName, 
				providingFunctionName, providingFunctionArity);

		// Add the bindings from the dependent packages second
		for (PackageDescriptor dependentDescriptor : dependentDescriptors) {
			addRelevantBindingsToSet(dependentDescriptor, sortedBindings, localPackageId, registrySetName,
					providingFunctionName, providingFunctionArity);
		}

		// Add the sorted bindings to our collection
		bindings.addAll(sortedBindings);

		return bindings;

	}

	/**
	 * A binding is added only when its package id, set name, function name and arity all match
	 * exactly.
	 */
	private static void addRelevantBindingsToSet(PackageDescriptor packageDescriptor, Set<XepBinding> bindingsSet,
			String localPackageId, String registrySetName, String providingFunctionName, int providingFunctionArity) {

		List<XepBinding> packageBindings = packageDescriptor.getXepBindings();

		for (XepBinding binding : packageBindings) {
			ProvidingFunction providingFunction = binding.getProvidingFunction();

			// Make sure that the extension point is one that corresponds to the active function signature
			if ((providingFunction.getPackageId().equals(localPackageId))
					&& (providingFunction.getXepSetName().equals(registrySetName))
					&& (providingFunction.getFunctionName().equals(providingFunctionName))
					&& (providingFunction.getFunctionArity() == providingFunctionArity)) {
				bindingsSet.add(binding);
			}

		}

	}
}
