package com.cisco.nm.resource;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * This class is used to map file suffixes to resource types. It can map multiple suffixes to a single type.
 */
public class TypeManager {
	
	public static final String JAR_ARCHIVE = "JarArchive";
	/**
	 * The constant's string value is spelled as shown, and lookups must use the constant and not a
	 * retyped string.
	 */
	public static final String NON_RECURSIVE_JAR_ARCHIVE = "NonRecursiceJarArchive";

	/**
	 * Maps type names to a set of file suffixes.
	 */
	private static Map<String, Set<String>> typeMap = new HashMap<String, Set<String>>();
	
	static {
		// Initialize with the basic types
		addType(NON_RECURSIVE_JAR_ARCHIVE, ".jar");
		// .jar and .zip belong to both types, so such a name matches isJarArchive as well as
		// isNonRecursiveJarArchive.
		addType(NON_RECURSIVE_JAR_ARCHIVE, ".zip");
		addType(JAR_ARCHIVE, ".jar");
		addType(JAR_ARCHIVE, ".zip");
		addType(JAR_ARCHIVE, ".xfn");
		addType(JAR_ARCHIVE, ".xpa");
		addType(JAR_ARCHIVE, ".pha");
		addType(JAR_ARCHIVE, ".xar");
		addType(JAR_ARCHIVE, ".xex");
	}

    /**
     * Adds a new type
     * @param type - Name of the type to add
     * @param suffix - Filename suffix associated to the type
     */
	public static void addType(String type, String suffix) {
		// Creates the suffix set the first time a type is seen; adding a duplicate suffix has no
		// effect.
		Set<String> suffixes = typeMap.get(type);
		if (suffixes == null) {
			suffixes = new TreeSet<String>();
			typeMap.put(type, suffixes);
		}
		suffixes.add(suffix);
	}

	/**
	 * Determine whether or not the name matches a particular type
	 * @param type - Name of the type to match
	 * @param name - Filename to attempt to match the type 
	 * @return true if the name matches the type
	 */
	public static boolean isType(String type, String name) {
		// An unregistered type never matches.
		Set<String> suffixes = typeMap.get(type);
		if (suffixes == null)
			return false;

		for (String suffix : suffixes) {
			// Matching is a case-sensitive suffix test, so "LIB.JAR" does not match ".jar".
			if (name.endsWith(suffix))
				return true;
		}
		
		return false;
	}
	
	/**
	 * This method calls:
	 * 
	 * isType(TypeManager.JAR_ARCHIVE, name);
	 * 
	 * @param name name of file to inspect
	 * @return true if the name matches a jar archive
	 */
	public static boolean isJarArchive(String name) {
		return isType(JAR_ARCHIVE, name);
	}

	/**
	 * This method calls:
	 * 
	 * isType(TypeManager.NON_RECURSIVE_JAR_ARCHIVE, name);
	 * 
	 * @param name name of file to inspect
	 * @return true if the name matches a non-recursive jar archive
	 */
	public static boolean isNonRecursiveJarArchive(String name) {
		return isType(NON_RECURSIVE_JAR_ARCHIVE, name);
	}

}
