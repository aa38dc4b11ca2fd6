/*
 * Loads classes from jar files by path and keeps one URLClassLoader per jar in a static table, so
 * repeated loads from the same jar reuse that loader. A caller first gets the shared instance
 * through getClassLoaderManager. It then calls load to build an instance through the no-argument
 * constructor, or loadClass to get only the Class. Failures are logged when a logger is set and
 * come back as a null result rather than an exception. unloadClassLoader drops a jar's loader from
 * the table, so the next load from that path builds a fresh loader.
 */
package com.cisco.nm.dcm.cs.framework.util.model;

import com.cisco.nm.dcm.cs.platform.log.LoggingService;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;

import java.io.File;
import java.lang.reflect.Constructor;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Hashtable;

/**
* This class manages the dynamic loading and unloading of classes located
* within a jar file.
*/
public class ClassLoaderManager {

    private static ClassLoaderManager loader;
    private static LoggingService logger;
    private static Hashtable jarLoaders = new Hashtable();
    
    /**
     * Creates the shared instance on the first call. Every call replaces the static logger, and
     * passing null turns logging off for all later calls.
     */
    public static ClassLoaderManager getClassLoaderManager(LoggingService loggerToUse) {
        
        if (loader == null) {
            loader = new ClassLoaderManager();
        } 
        logger = loggerToUse;
        return loader;
    }

    /**
     * Synchronized on the shared instance, so the check-then-put for a new jar creates one loader
     * per jar. The raw path string is the key, so two spellings of one path get two separate
     * loaders.
     */
    public synchronized Class loadClass(String jarFilename, String className) {
        Class result = null;

        try {
            ClassLoader classLoader = (ClassLoader)jarLoaders.get(jarFilename);

            if (classLoader == null) {
                URL url[] = { new File(jarFilename).toURL() };
                classLoader = new URLClassLoader(url);
                jarLoaders.put(jarFilename, classLoader);
            }

            result = classLoader.loadClass(className);
        } catch (MalformedURLException invalidFile) {
            if (logger != null)  {
                logger.error("\"" + jarFilename + "\" is not a valid file.");
            }
        } catch (ClassNotFoundException jarNotFound) {
            if (logger != null)  {
            logger.error("Class \"" + className + "\" cannot be located within \""
		         + jarFilename + ".\"");
            }
        } catch (Exception unexpectedError) {
            if (logger != null)  {
            logger.error("Class \"" + className + "\" is not valid: " +
		         unexpectedError.getMessage());
            logger.debug(StackTrace.asString(unexpectedError));
            }
        }

        return result;
    }

    public Object load(String jarFilename, String className) {
        Object theInstance = null;

        try {
            if (logger != null)  {
            logger.debug("Loading \"" + className + "\" from \"" + 
		         jarFilename + "\".");
            }
            // If loadClass returned null, the next line throws NullPointerException. The generic
            // handler below catches it, so load returns null.
            Class classToLoad = loadClass(jarFilename, className);

            Constructor ctor = classToLoad.getConstructor((Class[]) null);
            theInstance = ctor.newInstance((Object[]) null);
        } catch (NoSuchMethodException noCtor) {
            if (logger != null)  {
            logger.error("The constructor for \"" + className + 
		         "\" has not been properly defined.");
            }
        } catch (InstantiationException cannotCreate) {
            if (logger != null)  {
            logger.error("The class \"" + className + "\" cannot be " +
		         "instantiated: " + 
		         cannotCreate.getMessage());
            }
        } catch (Exception unexpectedError) {
            if (logger != null)  {
            logger.error("Class \"" + className + "\" is not valid: " +
		         unexpectedError.getMessage());
            logger.debug(StackTrace.asString(unexpectedError));
            }
        }

        return theInstance;
    }
    
    public void unloadClassLoader(String jarFilename) {
        if (logger != null)  {
            logger.debug("Unloading \"" + jarFilename + "\".");
        }
        
        jarLoaders.remove(jarFilename);
    }

    public Hashtable getJarLoaders() {
       return jarLoaders;
    }

}
