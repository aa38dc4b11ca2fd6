package com.cisco.nm.resource;

import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.LinkedList;

/**
 * ResourceLocatorClassLoader is a ClassLoader that can be used in association with Javas TLS (Thread Local Storage)
 * feature to provide class and resource loading through a ResourceLocator. Threads using a ClassLoader obtained
 * by the instance method will attempt to do resource lookups through the ResourceLocator set up by that method for the calling thread.
 * Note that since the ClassLoader is designed to work with TLS, if the ResourceLocator for a given thread is not set then loading will not result in
 * things being loaded through it.
 */
public class ResourceLocatorClassLoader extends ClassLoader {

  private static volatile ResourceLocatorClassLoader loader;

  /** The ResourceLocator associated with the calling thread */
  private static ThreadLocal<ResourceLocator> resourceLocator = new ThreadLocal<ResourceLocator>();

  /**
    * Return the shared ResourceLocatorClassLoader, which will search for resources through a ResourceLocator.
    *
    * @param resourceLocatorInstance The ResourceLocator to use for the calling thread
    * @return A ClassLoader
    */
   public static ResourceLocatorClassLoader instance(ResourceLocator resourceLocatorInstance)
   {
     if (loader == null)
     {
       synchronized (ResourceClassLoader.class)
       {
         if (loader == null)
         {
           loader = new ResourceLocatorClassLoader();
         }
       }
     }


     resourceLocator.set(resourceLocatorInstance);
     return loader;
   }

   /** Clear the ResourceLocator of the calling thread. This must be called once the loader is no longer used to ensure
    * that the locator is removed from threadlocal */
   public static void reset()
   {
     //Set the resource locator to null.
     resourceLocator.set(null);
   }

   /* (non-Javadoc)
    * @see java.lang.ClassLoader#getResource(java.lang.String)
    */
   @Override
   public URL getResource(String name) {
     return findResource(name);
   }

   /* (non-Javadoc)
    * @see java.lang.ClassLoader#getResources(java.lang.String)
    */
   @Override
   public Enumeration<URL> getResources(String name) throws IOException {
     return findResources(name);
   }

   /* (non-Javadoc)
    * @see java.lang.ClassLoader#findClass(java.lang.String)
    */
   @Override
   protected Class<?> findClass(String name) throws ClassNotFoundException {

     throw new ClassNotFoundException(name);
   }

   /* (non-Javadoc)
    * @see java.lang.ClassLoader#findResources(java.lang.String)
    */
   @Override
   protected Enumeration<URL> findResources(String name) throws IOException {
     URL singleResult = findResource(name);
     LinkedList<URL> result = new LinkedList<URL>();
     if (singleResult != null)
     {
       result.add(singleResult);
     }
     return new IteratorEnumeration<>(result.iterator());
   }

   /* (non-Javadoc)
    * @see java.lang.ClassLoader#findResource(java.lang.String)
    */
   @Override
   protected URL findResource(String name) {

     ResourceLocator locator = resourceLocator.get();
     if (locator == null)
     {
       return null;
     }
     Resource resource = locator.getResource(name);
     if (!(resource instanceof FileResource))
     {
       return null;
     }
     FileResource fileResource = (FileResource)resource;
     return fileResource.getURL();
   }

}
