package com.cisco.nm.packages;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionRegistrySet;

import java.util.Collection;
import java.util.Comparator;
import java.util.TreeSet;

/**
 * Utility methods for Packages.
 */
public class PackageUtils {

	/**
	 * Sort the list of packages into package ID alphabetical order.
	 * 
	 * @param packages
	 *            the packages to sort.
	 * @return a sorted set of packages.
	 */
	public static TreeSet<Package> alphabeticallySortPackages(
			Collection<Package> packages) {
		// Packages with the same ID compare as equal, so the TreeSet keeps only the first of them;
		// for example, two packages both with ID "a" give a set of size 1.
		TreeSet<Package> result = new TreeSet<Package>(new Comparator<Package>() {
			public int compare(Package o1, Package o2) {
				return o1.getPackageId().compareTo(o2.getPackageId());
			}
		});
		result.addAll(packages);
		return result;
	}

	/**
	 * Sort the list of functions into item location path alphabetical order.
	 * 
	 * @param functions
	 *            the functions to sort.
	 * @return a sorted set of functions.
	 */
	public static TreeSet<Function> alphabeticallySortFunctions(
			Collection<Function> functions) {
		// Functions sharing an item location path collapse to one entry in the sorted set.
		TreeSet<Function> result = new TreeSet<Function>(new Comparator<Function>() {
			public int compare(Function o1, Function o2) {
				return o1.getItemLocationPath().compareTo(o2.getItemLocationPath());
			}
		});
		result.addAll(functions);
		return result;
	}

	/**
	 * Sort the list of function sets into item location path alphabetical order.
	 * 
	 * @param functions
	 *            the function sets to sort.
	 * @return a sorted set of function sets.
	 */
	public static TreeSet<FunctionRegistrySet> alphabeticallySortFunctionSets(
			Collection<FunctionRegistrySet> functions) {
		// Function sets sharing an item location path collapse to one entry in the sorted set.
		TreeSet<FunctionRegistrySet> result = new TreeSet<FunctionRegistrySet>(
				new Comparator<FunctionRegistrySet>() {
					public int compare(FunctionRegistrySet o1,
							FunctionRegistrySet o2) {
						return o1.getItemLocationPath().compareTo(o2.getItemLocationPath());
					}
				});
		result.addAll(functions);
		return result;
	}
}
