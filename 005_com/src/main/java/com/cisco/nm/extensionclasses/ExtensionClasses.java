package com.cisco.nm.extensionclasses;

import com.cisco.nm.resource.DirectoryResource;
import com.cisco.nm.resource.Resource;
import com.cisco.nm.resource.ResourceContext;
import com.cisco.nm.resource.filesystem.FileDirectoryPoller;
import com.cisco.nm.resource.filesystem.FileDirectoryPollerListener;
import com.cisco.nm.resource.filesystem.FileDirectoryResource;
import com.cisco.nm.util.config.RuntimeSettings;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

/**
 * This class is a singleton which manages the PAL/XDE's extension classes.
 * Extension classes are jar and class files which are located in the
 * directory specified by <code>ExtensionClassesMgmt</code>.
 * This location is scanned for new jar and class files.  Any matches found
 * are then made available to other classes when invoked through the
 * <code>ExtensionClassFactory</code> call which creates new instances of 
 * objects with a given class name.  Classes found in the directory can be
 * class files or by JAR files.  The JARs contents are cached, for quick
 * access. 
 * 
 *  @see com.cisco.nm.extensionclasses.ExtensionClassFactory
 */
public class ExtensionClasses implements FileDirectoryPollerListener
{
	/** Single instance of this class */
	static private ExtensionClasses instance = null;
   
	/** Watch directory for any new or old additions/removable */
   private FileDirectoryResource extDirectoryResource;
   
   /** Polls for any file changes to the watch directory */
   private FileDirectoryPoller extDirectoryPoller;

   /** Last location which was set.  Used to determine if user added a new one. */
   private String lastLocation;
   
	/**
	 * Internal constructor which must go through <code>getInstance()</code> which is
	 * be happy to return a singleton instance.
	 */
   private ExtensionClasses()
	{
	}
	
   /**
    * Reset the location of the extension directory.  This is used to determine if the
	 * user has changed the location of the file directory location.  If not, then there
	 * is no need to use a new jarcache for any subsequent JarFileResources found.
	 * By doing the there isn't the overhead reprocessing each jar and class file.
    * <p>
    * @param newLocation The extension directory path relative to the runtime configuration path.
    */
   synchronized private void resetLocation(String newLocation)
   {
      // Get rid of any previous once first.
      if (extDirectoryPoller != null)
         dispose();

      // Check if it exists
      File location = new File(RuntimeSettings.getConfigPath(newLocation));
      // A missing, non-directory or unreadable location disables extensions; getClassLoader then
      // returns the parent loader unchanged.
      if (!location.exists() || !location.isDirectory() || !location.canRead())
      {
         // Both fields are cleared so the poller callbacks and getClassLoader see no watch
         // directory.
         extDirectoryResource = null;
         // dispose() above has already stopped any previous poller before this reset.
         extDirectoryPoller = null;
         return;
      }
      
      // Watch the directory for updates to the extension files.  This includes
		// also creating a process file resource used for each jar and class file
		// found in this directory
      extDirectoryResource = new FileDirectoryResource(
            new ResourceContext("xde-extension-jarcache.xml", ".exttmp"), 
            null, location);
      
      // Scan for new and old files
      extDirectoryPoller = new FileDirectoryPoller(this, location);
      
      // Makes sure the cached files are the tidied up with use (e.g. accessed)
      extDirectoryResource.getContext().getJarCache().startTidyThread();
   }
   
	/**
	 * Returns the single instance of this class which can be used as follows:
	 * @return The only instance of this class.
	 */
	public static synchronized ExtensionClasses getInstance() 
	{
		// Synchronized, so only one instance is created even when called concurrently on first use.
		if (instance == null)
			instance = new ExtensionClasses();
		
		// Always non-null after the check above.
		return instance;
	}

	/**
	 * Returns a class loader for just the extension classes.
	 * This is done by adding each JARs contents to the classpath
	 * like normal plus the class files located in the base directory.
	 * <p>
	 * @param parentLoader Parent classloader (Typically the systems classloader)if 
	 *        none of the extensions were found otherwise it with all matching
	 *        extensions.
	 * @return Classloader with XDE extension classes added to the classpath.
	 */
	public ClassLoader getClassLoader(ClassLoader parentLoader)
	{
      // See if the location whether its a new one.
      String newLocation = ExtensionClassesMgmt.instance().getExtensionClassesLocation();
      // Comparing with the last applied location means the directory is rebuilt only when the
      // managed setting changes, not on every call.
      if (!newLocation.equals(lastLocation))
      {
         // resetLocation may leave the watch directory null if the new path is unusable.
         resetLocation(newLocation);
         // Recorded even when the path was unusable, so a bad path is not retried until the
         // setting changes again.
         lastLocation = newLocation;
      }
      
		// If there isn't a watch directory then return default classloader.  
		// As long as admin hasn't changed something, the watch directory will
		// always be non-null.
		if (extDirectoryResource == null)
		   return parentLoader;

      // One URL per member directory resource with a URL; members that are not DirectoryResource
      // are skipped.
      List<URL> urls = new ArrayList<URL>();
		// Each call builds a new URLClassLoader, so classes loaded through separate calls are
		// distinct Class objects.
		for (Resource resource: extDirectoryResource.getMembers())
		{
		   // Only DirectoryResource members can contribute a URL to the classpath.
		   if (!(resource instanceof DirectoryResource))
		      continue;
		   
		   DirectoryResource dirResource = (DirectoryResource) resource;
		   // Members without a URL are left off the classpath.
		   if (dirResource.getURL() != null)
		      urls.add(dirResource.getURL());
		}

      // Check if no JAR files were in the directory.  In which case return parent class loader
      if (urls.isEmpty())
         return parentLoader;
      
		// Make a classloader from the array of JAR file URLs using the parent class loader
		return new URLClassLoader(urls.toArray(new URL[0]), parentLoader);
	}

	/*
    * @see com.cisco.nm.resource.filesystem.FileDirectoryPollerListener#fileAdded(com.cisco.nm.resource.filesystem.FileDirectoryPoller, java.io.File)
    */
   @Override
   public synchronized void fileAdded(FileDirectoryPoller poller, File file)
   {
      // Check if there isn't a directory resource if the watch directory
      // has just been updated after this was called by the poller
      if (extDirectoryResource == null)
         return;
      
      // Callbacks are synchronized with resetLocation, so they never see a half-built directory
      // resource.
      extDirectoryResource.addFileResource(file);
   }
   
   /*
    * @see com.cisco.nm.resource.filesystem.FileDirectoryPollerListener#fileRemoved(com.cisco.nm.resource.filesystem.FileDirectoryPoller, java.io.File)
    */
   @Override
   public synchronized void fileRemoved(FileDirectoryPoller poller, File file)
   {
      // Check if there isn't a directory resource if the watch directory
      // has just been updated after this was called by the poller
      if (extDirectoryResource == null)
         return;
      
      // Removal from the resource set affects only class loaders created after this point.
      extDirectoryResource.removeFileResource(file);
   }

   /**
    * Shutdown this class and all of it internals.
    */
   synchronized public void dispose()
   {
      // The poller and resource are created together in resetLocation, so a non-null poller
      // implies the resource's jar cache can be stopped.
      if (extDirectoryPoller != null)
      {
	   	// Stops polling before the tidy thread so no further add or remove callbacks arrive.
	   	extDirectoryPoller.stop();
	   	extDirectoryResource.getContext().getJarCache().stopTidyThread();
	   	// extDirectoryResource is left set; getClassLoader can still use its current members.
	   	extDirectoryPoller = null;
      }
   }
}
