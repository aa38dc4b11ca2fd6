/*
 * Splits item location strings of the form [package]path@suffix into a package name, a file path
 * and trailing numbers. It also resolves a location to a resource inside a package.
 */
package com.cisco.nm.location;

import com.cisco.nm.packages.PackageRepository;
import com.cisco.nm.resource.Resource;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ItemLocationUtilities {

	/**
	 * Matches a bracketed package name, then a path of word characters, dots and slashes, then an
	 * optional @ suffix.
	 */
	public static final String ItemLocationRegularExpression = "\\[[^\\]]+\\][\\w\\./]+(@[\\w\\.:/\\d+]+[\\w\\d])?";

	/**
	 * Uses only the file part; the bracketed package name is ignored in favour of the package
	 * passed in.
	 */
	public static Resource getPackageResource(com.cisco.nm.packages.Package pack, String itemLocation) {
		String fileName = getFileName(itemLocation);
        Resource result = pack.getPackageResource().getResourceByPath(fileName);
        return result;
	}

	public static Resource getPackageResource(PackageRepository repository, String itemLocation) {
		String packageId = getPackageName(itemLocation);
		com.cisco.nm.packages.Package pack = repository.getPackage(packageId);
		// An unknown package id gives null rather than an error.
		if (pack == null)
			return null;

		String fileName = getFileName(itemLocation);
        Resource result = pack.getPackageResource().getResourceByPath(fileName);
        return result;
	}


	/**
	 * Example: for "[core]cfg/a.txt@12" this returns "[core]cfg/a.txt", getPackageName returns
	 * "core" and getFileName returns "cfg/a.txt". A string not starting with a bracketed name
	 * gives null.
	 */
	public static String getFileAndPackageName(String itemLocation) {
		Pattern p = Pattern.compile("^(\\[[^\\]]+\\][^@]+)");
		Matcher m = p.matcher(itemLocation);

		if (m.find())
			return m.group(1);
		return null;
	}

	public static String getPackageName(String itemLocation) {
		Pattern p = Pattern.compile("^\\[([^\\]]+)\\]");
		Matcher m = p.matcher(itemLocation);

		if (m.find())
			return m.group(1);
		return null;
	}

	public static String getFileName(String itemLocation) {
		Pattern p = Pattern.compile("^\\[[^\\]]+\\]([^@]+)");
		Matcher m = p.matcher(itemLocation);

		if (m.find())
			return m.group(1);
		return null;
	}

	/**
	 * Reads trailing digits after @ or a dot, so "[core]cfg/a.txt@12" gives 12. A location ending
	 * in a colon pair, or with no trailing number, gives -1.
	 */
	public static int getLineNumber(String itemLocation) {
		Pattern p = Pattern.compile("[@\\.]+(\\d+)$");
		Matcher m = p.matcher(itemLocation);

		if (m.find())
			return Integer.parseInt(m.group(1));
		return -1;
	}

	/**
	 * Takes the number between @ or a dot and a trailing colon-and-digits pair, so
	 * "[core]cfg/a.txt@12:5" gives 12; without that pair it returns -1.
	 */
	public static int getCharOffset(String itemLocation) {
		Pattern p = Pattern.compile("[@\\.]+(\\d+):\\d+$");
		Matcher m = p.matcher(itemLocation);

		if (m.find())
			return Integer.parseInt(m.group(1));
		return -1;
	}

}
