/*
 * Class loader that serves classes and resources only from a DirectoryResource tree, through a
 * ResourceClassLoaderImpl built once in the constructor, with no URL search path. Standard
 * parent-first delegation in ClassLoader means this tree is consulted only after the parent loader
 * fails to find a name.
 */
package com.cisco.nm.resource;

import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;

/**
 * Loads classes from a DirectoryResource 
 */
public class ResourceClassLoader extends ClassLoader {
	private ResourceClassLoaderImpl resourceLoaderImpl;

    public ResourceClassLoader(ClassLoader parent, DirectoryResource resourceParent) {
        super(parent);
    	resourceLoaderImpl = new ResourceClassLoaderImpl(resourceParent);
    }

    @Override
	protected Class<?> findClass(String name) throws ClassNotFoundException {
        // ResourceClassLoaderImpl maps "a.b.C" to the path "a/b/C.class" and returns null unless
        // that path resolves to a FileResource.
        byte[] classData = resourceLoaderImpl.findClass(name);
        if (classData == null)
            throw new ClassNotFoundException(name);
        return defineClass(name, classData, 0, classData.length);
    } 
    
	/* (non-Javadoc)
	 * @see java.lang.ClassLoader#findResources(java.lang.String)
	 */
	@Override
	public Enumeration<URL> findResources(String name) throws IOException {
		// Yields zero or one URL, because the impl wraps its single findResource match in an
		// enumeration.
		return resourceLoaderImpl.findResources(name);
	}
    
	/* (non-Javadoc)
	 * @see java.lang.ClassLoader#findResource(java.lang.String)
	 */
	@Override
	public URL findResource(String name) {
		// Returning null when the tree has no match lets getResource report the name as absent.
		URL result = resourceLoaderImpl.findResource(name);
		if (result != null)
			return result;
		return null;
	}

}
