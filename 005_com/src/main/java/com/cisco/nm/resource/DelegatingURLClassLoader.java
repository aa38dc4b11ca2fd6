/*
 * Class loader that asks its parent first and then an ordered list of DelegateURLClassLoader
 * instances, each searched without its own parent, so classes and resources from several URL
 * loaders appear through one loader. The delegate list is copy-on-write: the synchronized mutators
 * build a new list and swap the volatile reference, so lookups iterate a snapshot without locking.
 * Package queries guard against re-entry with a per-thread marker that all instances share.
 */
package com.cisco.nm.resource;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class DelegatingURLClassLoader extends ClassLoader {
    public DelegatingURLClassLoader(ClassLoader parent) {
        super(parent);
    }

    /**
     * Front delegates are searched before the others, so a class present in several comes from
     * this one; addDelegateBack gives the lowest priority instead.
     */
    public synchronized void addDelegateFront(DelegateURLClassLoader classLoader) {
        LinkedList<DelegateURLClassLoader> newDelegateClassLoaders = new LinkedList<DelegateURLClassLoader>(this.delegateClassLoaders);
        newDelegateClassLoaders.addFirst(classLoader);
        this.delegateClassLoaders = newDelegateClassLoaders;
    }

    public synchronized void addDelegateBack(DelegateURLClassLoader classLoader) {
        LinkedList<DelegateURLClassLoader> newDelegateClassLoaders = new LinkedList<DelegateURLClassLoader>(this.delegateClassLoaders);
        newDelegateClassLoaders.addLast(classLoader);
        this.delegateClassLoaders = newDelegateClassLoaders;
    }

    public synchronized void removeDelegate(DelegateURLClassLoader classLoader) {
        LinkedList<DelegateURLClassLoader> newDelegateClassLoaders = new LinkedList<DelegateURLClassLoader>(this.delegateClassLoaders);
        newDelegateClassLoaders.remove(classLoader);
        this.delegateClassLoaders = newDelegateClassLoaders;
    }

    /**
     * The copy-on-write scheme relies on callers not modifying this list, or the one returned by
     * getDelegateClassLoaders, after handing it over.
     */
    public synchronized void setDelegateClassLoaders(LinkedList<DelegateURLClassLoader> newDelegateClassLoaders) {
        this.delegateClassLoaders = newDelegateClassLoaders;
    }

    public LinkedList<DelegateURLClassLoader> getDelegateClassLoaders() {
        return this.delegateClassLoaders;
    }

    /**
     * Parent-first: a class the parent can load is returned at once, and only a
     * ClassNotFoundException from the parent passes the search on to the delegates in list order.
     * The first delegate that defines the class wins, and a miss everywhere throws
     * ClassNotFoundException.
     */
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        Class<?> c = null;
        try {
            if ( getParent() != null)
                c = getParent().loadClass(name);
        }
        catch (ClassNotFoundException e) {
        }

        if(c == null) {
            for ( Iterator<DelegateURLClassLoader> loaders = this.delegateClassLoaders.iterator(); loaders.hasNext(); ) {
                DelegateURLClassLoader loader = loaders.next();
                try {
                    c = loader.nonDelegatedLoadClass(name, resolve);
                    if(c == null) {
                        continue;
                    }

                    break;
                } catch (ClassNotFoundException e) {
                    continue;
                }
            }

            if(c == null) {
                throw new ClassNotFoundException(name);
            }

            return c;
        } else {
            return c;
        }
    }

    /**
     * The inherited getResource calls this after the parent fails; it returns the first delegate
     * hit in list order, or null.
     */
    protected URL findResource(String name) {
        for ( Iterator<DelegateURLClassLoader> loaders = this.delegateClassLoaders.iterator(); loaders.hasNext(); ) {
            DelegateURLClassLoader loader = loaders.next();
            URL result = loader.nonDelegatedGetResource(name);

            if(result != null) {
                return result;
            }
        }

        return null;
    }

    /**
     * Collects every delegate's matches in list order with no de-duplication; the inherited
     * getResources adds the parent's results ahead of these.
     */
    protected Enumeration<URL> findResources(String name) throws IOException {
        List<URL> result = new ArrayList<URL>();

        for ( Iterator<DelegateURLClassLoader> loaders = this.delegateClassLoaders.iterator(); loaders.hasNext(); ) {
            DelegateURLClassLoader loader = loaders.next();
            Enumeration<URL> tmpResult = loader.nonDelegatedGetResources(name);

            if ( tmpResult != null ) {
                while ( tmpResult.hasMoreElements() ) {
                    result.add(tmpResult.nextElement());
                }
            }
        }

        return new IteratorEnumeration<URL>(result.iterator());
    }

    /**
     * While this thread is inside a delegate's package lookup, the marker makes any nested call
     * return null. This stops recursion if the delegate's lookup reaches back to this loader, for
     * example as its parent.
     */
    protected Package getPackage(String name) {
        if(delegate.get() != null) {
            return null;
        }

        Package pkg = super.getPackage(name);
        if(pkg == null) {
            Iterator<DelegateURLClassLoader> loaders = this.delegateClassLoaders.iterator();
            try {
                while(loaders.hasNext()) {
                    DelegateURLClassLoader loader = loaders.next();

                    delegate.set(loader);
                    pkg = loader.nonDelegatedGetPackage(name);
                    if(pkg != null) {
                        break;
                    }
                }
            } finally {
                delegate.set(null);
            }
        }

        return pkg;
    }

    /**
     * Uses the same re-entry guard, returning an empty array. The result is a plain concatenation
     * of this loader's packages and each delegate's, so a package reported by more than one loader
     * appears more than once.
     */
    protected Package[] getPackages() {
        if(delegate.get() != null) {
            return new Package[0];
        }

        List<Package> result = new ArrayList<Package>(Arrays.asList(super.getPackages()));

        Iterator<DelegateURLClassLoader> loaders = this.delegateClassLoaders.iterator();
        while(loaders.hasNext()) {
            DelegateURLClassLoader loader = loaders.next();
            try {
                delegate.set(loader);
                result.addAll(Arrays.asList(loader.nonDelegatedGetPackages()));
            } finally {
                delegate.set(null);
            }
        }

        return result.toArray(new Package[result.size()]);
    }

    private volatile LinkedList<DelegateURLClassLoader> delegateClassLoaders = new LinkedList<DelegateURLClassLoader>();
    /**
     * Being static, the marker blocks nested package lookups on every instance for the same
     * thread, not just on the instance that set it.
     */
    private static ThreadLocal<DelegateURLClassLoader> delegate = new ThreadLocal<DelegateURLClassLoader>();
}
