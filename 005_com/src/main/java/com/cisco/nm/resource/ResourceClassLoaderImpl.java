package com.cisco.nm.resource;

import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.LinkedList;

/**
 * Shared lookup logic for both resource class loaders, resolving names against one
 * DirectoryResource.
 */
public class ResourceClassLoaderImpl {
	private DirectoryResource resourceParent;

	public ResourceClassLoaderImpl(DirectoryResource resourceParent) {
		this.resourceParent = resourceParent;
	}

	/**
	 * Finds a class referenced in a class file resource
	 * @param name  Name of the class to load
	 * @return byte[] containing the class file contents
	 */
	public byte[] findClass(String name) {
	    byte[] classData = loadClassData(name);
	    return classData;
	}

	/**
	 * Attempt to load class data inside of a Resource
	 * @param name The name of the class to load
	 * @return A byte[] containing the class data, or null if it does not exist
	 */
	private byte[] loadClassData(String name) {
		// s/\./\//g
		name = name.replace('.', '/') + ".class";
		
		// A class name such as a.b.C becomes the path a/b/C.class before lookup.
		Resource resource = resourceParent.getResourceByPath(name);
		// A missing path and a non-file resource such as a directory both give null, so the caller
		// treats either as a miss.
		if (!(resource instanceof FileResource))
			return null;
		
		FileResource fileResource = (FileResource)resource;
		return fileResource.getContentsAsBuffer();
	}

	/* (non-Javadoc)
	 * @see java.lang.ClassLoader#findResources(java.lang.String)
	 */
	public Enumeration<URL> findResources(String name) throws IOException {
		// Wraps the single lookup result; an absent resource gives an empty enumeration, never
		// null.
		URL singleResult = findResource(name);
		LinkedList<URL> result = new LinkedList<URL>();
		if (singleResult != null)
			result.add(singleResult);
		return new IteratorEnumeration<URL>(result.iterator());
	}
	
	/* (non-Javadoc)
	 * @see java.lang.ClassLoader#findResource(java.lang.String)
	 */
	public URL findResource(String name) {
		// Any resource type, directories included, yields its URL here, unlike the class lookup,
		// which accepts only files.
		Resource resource = resourceParent.getResourceByPath(name);
		if (resource == null)
			return null;
		return resource.getURL();
	}

}
