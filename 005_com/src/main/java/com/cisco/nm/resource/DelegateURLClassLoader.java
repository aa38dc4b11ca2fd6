/*
 * A URLClassLoader whose package-private methods look only at its own URLs and its already-defined
 * classes, skipping the parent-first delegation of the public methods. DelegatingURLClassLoader
 * calls them to search each delegate in turn. It also carries a user object that this class stores
 * and returns but never reads.
 */
package com.cisco.nm.resource;

import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Enumeration;

public class DelegateURLClassLoader extends URLClassLoader {
    public DelegateURLClassLoader(URL[] urls, ClassLoader parent) {
        super(urls, parent);
    }

    Class<?> nonDelegatedLoadClass(String name, boolean resolve) throws ClassNotFoundException {
        // Locking this loader keeps two threads from both passing the loaded-class check and
        // defining the same class twice.
        synchronized(this) {
            Class<?> c = findLoadedClass(name);

            if(c == null) {
                c = findClass(name);
            }

            if(resolve) {
                resolveClass(c);
            }

            return c;
        }
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    public Object getUserData() {
        return this.userData;
    }

    URL nonDelegatedGetResource(String name) {
        return findResource(name);
    }

    Enumeration<URL> nonDelegatedGetResources(String name) throws IOException {
        return findResources(name);
    }

    Package nonDelegatedGetPackage(String name) {
        return super.getPackage(name);
    }

    Package[] nonDelegatedGetPackages() {
        return super.getPackages();
    }

    private Object userData;
}
