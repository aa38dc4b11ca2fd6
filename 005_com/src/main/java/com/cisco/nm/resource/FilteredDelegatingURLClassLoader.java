package com.cisco.nm.resource;

import java.util.Iterator;

/**
 * FilteredDelegatingURLClassLoader is a DelegatingURLClassLoader for use when parent
 * first class loading has some exceptions.
 * 
 * Basic principle is that all classes loaded are either in filteredClasses or not.
 * If they are NOT in filteredClasses then they are delegated to parent first, or loaded
 * as normal if they are not found via these links. If they ARE in filteredClasses
 * then they are delegated to the linked classloaders first, and then only if not found
 * then delegated up to the parent.
 * 
 */
public class FilteredDelegatingURLClassLoader extends DelegatingURLClassLoader {

  /** A list of class / package prefixes that should be loaded from DLs rather than the parent */
  private String[] filteredClasses = new String[] { "org.jaxen.dom" };

  public FilteredDelegatingURLClassLoader(ClassLoader parent) {
    super(parent);

  }

  @Override
  protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
    Class<?> c = null;

    if (isFiltered(name))
    {
      c = resolveFromDelegates(name, resolve);
      if (c == null) {
        c = resolveFromParent(name);
      }
    } else {
      c = resolveFromParent(name);
      if (c == null) {
        c = resolveFromDelegates(name, resolve);
      }
    }

    if (c == null) {
      throw new ClassNotFoundException(name);
    }
    return c;
  }

  private boolean isFiltered(String name)
  {

	  for (String filter : filteredClasses)
	  {
		  if (name.startsWith(filter))
		  {
			  return true;
		  }
	  }
	  return false;
  }

  private Class<?> resolveFromDelegates(String name, boolean resolve)
  {
    Class<?> c = null;
    Iterator<DelegateURLClassLoader> loaders = null;
    synchronized (this)
    {
      loaders = getDelegateClassLoaders().iterator();
    }

    if (loaders != null)
    {
      while (loaders.hasNext()) {
        DelegateURLClassLoader loader = loaders.next();
        try {
          c = loader.nonDelegatedLoadClass(name, resolve);
          if (c != null) {
            return c;
          }
        }
        catch (ClassNotFoundException e) {
          // ignore
        }
      }
    }
    return c;
  }


  private Class<?> resolveFromParent(String name)
  {
    Class<?> c = null;
    try
    {
      if (getParent() != null) {
        c = getParent().loadClass(name);
      }
    }
    catch (ClassNotFoundException e)
    {
    }
    return c;
  }

}
