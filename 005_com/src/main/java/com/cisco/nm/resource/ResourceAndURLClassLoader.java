package com.cisco.nm.resource;

import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Enumeration;

/**
 * This class extends URLClassLoader in order to load classes from a {@link DirectoryResource} in 
 * addition to doing everything a {@link URLClassLoader} would normally do.
 */
public class ResourceAndURLClassLoader extends URLClassLoader {

	/**
	 * Resource loader implementation
	 */
    private ResourceClassLoaderImpl resourceLoaderImpl;

	
    /**
     * Construct a ResourceAndURLClassLoader from the URLs, a parent class loader and the resources to load.
     * @param parent  ClassLoader that is the parent of this ResourceAndURLClassLoader
     * @param urls  URL locations to load from
     * @param resourceParent  {@link DirectoryResource} that is parent of all resources to load resources from
     */
    public ResourceAndURLClassLoader(ClassLoader parent, URL[] urls, DirectoryResource resourceParent) {
        super(urls, parent);
        resourceLoaderImpl = new ResourceClassLoaderImpl(resourceParent);
    }

    /**
     * Find a class based on the passed name.class
     * @param name   Name of the class to load
     */
    @Override
	protected Class<?> findClass(String name) throws ClassNotFoundException {
        // The resource tree is searched first, so a class file found there wins over one with the
        // same name at the URLs; only on a miss does normal URLClassLoader lookup run.
        byte[] classData = resourceLoaderImpl.findClass(name);
        if (classData == null)
            return super.findClass(name);
        return defineClass(name, classData, 0, classData.length);
    } 

	/* (non-Javadoc)
	 * @see java.lang.ClassLoader#findResources(java.lang.String)
	 */
	@Override
	public Enumeration<URL> findResources(String name) throws IOException {
		// Resource tree is consulted first; if it holds a match, its enumeration is returned,
		// otherwise the matches from the URLs are returned.
		URL result = resourceLoaderImpl.findResource(name);
		if (result != null)
			return resourceLoaderImpl.findResources(name);
		return super.findResources(name);
	}
    
	/* (non-Javadoc)
	 * @see java.lang.ClassLoader#findResource(java.lang.String)
	 */
	@Override
	public URL findResource(String name) {
		// Resource tree is consulted first; a URL found there shadows any resource of the same
		// name at the URLs.
		URL result = resourceLoaderImpl.findResource(name);
		if (result != null)
			return result;
		return super.findResource(name);
	}

}
