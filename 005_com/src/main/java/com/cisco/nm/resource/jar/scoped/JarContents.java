package com.cisco.nm.resource.jar.scoped;

import com.cisco.nm.resource.Resource;
import com.cisco.nm.util.collections.NameToObject;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.ByteBuffer;
import java.nio.LongBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.jar.JarFile;
import java.util.zip.Adler32;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * this class represents an IOS jar file. The jar file is stored as in internal variable
 * which is the location of the jar file. This file may be the original file or a temporary
 * file.
 * 
 */
public class JarContents
{
	/**
	 * this enumeration represents two types of jar file entries. We have both
	 * file entry and directory entry, due to the fact ios parser have both 
	 * file and directory based formats, though we seldom have directory entries
	 * in ios parsers.
	 */
	
	public enum EntryType 
	{
		File,
		Directory
	}
	
	/**
	 * this class represents data about a single entry in a jar file
	 * each entry has a name, a filename, a type and a crc value, plus
	 * a list of named sub-entries. The name is the name of the entry
	 * for display purposes - in most cases only the last part, e.g
	 * resource/parserid.xml will be represented by parserid.xml. The 
	 * filename is the full filename.
	 */
	
	public class JarEntry
	{
		/**
		 * Sub-entries are keyed by short name, so two children of one directory with the same
		 * short name collide in this map.
		 */
		private NameToObject<JarEntry> subEntries = new NameToObject<JarEntry>()
		{
			@Override
			public JarEntry[] createArray(int size) 
			{
				return new JarEntry[size];
			}

			@Override
			public String getName(JarEntry object) 
			{
				return object.shortName;
			}
			
		};
		
		private String shortName;
		private String fileName;
		private EntryType entryType;
		private long crc;
		private long size;
		
		/**
		 * construct an entry. The fileName refers to the full filename presented in the directory
		 * structure of the jar file, i.e. a resource file would be presented as resource/<filename>
		 * in the jar file. We have to supply the short name of the entry, this is the name we want
		 * to display for this entry.
		 * 
		 * @param shortName name of the entry for display purpose.
		 * @param fileName full name of the entry
		 * @param type type of the entry
		 * @param crc the jar file generated CRC value of this entry, this jar file use this CRC value for directory based jar
		 * @param size size of the entry
		 */
		
		public JarEntry(String shortName,String fileName,EntryType type,long crc, long size)
		{
			// A leading slash is dropped so names match the slash-free form used in jar paths and
			// by the root entry.
			if (fileName.startsWith("/"))
			{
				fileName = fileName.substring(1);
			}
			
			this.shortName = shortName;
			this.fileName = fileName;
			this.entryType = type;
			this.crc = crc;
			this.size = size;
		}
		
		/**
		 * return the jar generated crc value of this entry. This value will be the actual crc value of this entry if the entry is a file. If the
		 * entry is a directory, then the returned CRC value will be the actual directory based jar policy CRC.
		 * 
		 * @return crc value of this entry
		 */
		
		public long getCrc()
		{
			// File entries keep the CRC read from the zip entry; directory entries compute one
			// from their contents on every call.
			if (getType() == EntryType.File)
			{
				return crc;
			}
			
			// directory based crc
			
			CRC32 crc = new CRC32();
			crc.reset();
			addToCrc(crc);
			return crc.getValue();
		}
		
		public long getSize()
		{
			return size;
		}
		
		/**
		 * return the entry type - either File or Directory
		 * 
		 * @return Directory, File
		 */
		
		public EntryType getType()
		{
			return entryType;
		}
		
		/**
		 * this function return the full filename of the entry
		 * 
		 * @return entry full name.
		 */
		
		public String getFileName()
		{
			return fileName;
		}
		
		/**
		 * return the associated sub-entries of this entry
		 * the sub-entires contain a list of named entries. It may
		 * contain both file and directory based entries. This list
		 * will be empty if the type of this entry is File.
		 * 
		 * @return list of sub entries (name based list)
		 */
		
		public NameToObject<JarEntry> getSubEntries()
		{
			return subEntries;
		}
		
		/**
		 * this function will craft the sub-entries array to represent
		 * the path specified. If a sub-entry exist or already created, then
		 * that sub-entry is used, otherwise the sub entry is created. This
		 * function create a directory entry hierarchy for this specific path and
		 * return the last sub-entry of the path. The path structure represented
		 * in this sub-entry always have the short name refer to the "directory"
		 * represented by that level in the path. For example we have "/opt/cw is called",
		 * then the returned sub-entry must be a entry of type "Directory" with short name of "cw"
		 * but the full name of the entry is "opt/cw".
		 * 
		 * @param path the directory structure of the jar file in the form of parent/parent/parent/.../child
		 * @return returned sub entry
		 */
		
		public JarEntry createOrGetDirectoryEntry(String path)
		{
			List<String> parts = new ArrayList<String>();
			
			// Splitting "/opt/cw" gives ["", "opt", "cw"], and a doubled slash gives more empty
			// parts; these are removed below so they never become nameless directory entries.
			parts.addAll(Arrays.asList(path.split("/")));
			
			// remove the empty entries from the sub entry list
			// this could happen with a path starting from "/"
			
			Iterator<String> itor = parts.iterator();
			while (itor.hasNext())
			{
				String part = itor.next();
				if (part.equals(""))
				{
					itor.remove();
				}
			}
			
			// An empty or all-slash path leaves no parts and returns this entry itself.
			return createOrGetDirectoryEntry(parts);
		}		
		
		/**
		 * This consumes the list from the front, so each call walks one level deeper until the
		 * list is empty.
		 */
		private JarEntry createOrGetDirectoryEntry(List<String> parts)
		{
			if (parts.isEmpty())
			{
				// we are the end node of this path
				return this;
			}
			
			String firstPart = parts.remove(0);
			
			JarEntry subEntry = subEntries.getObjectByName(firstPart);
			if (subEntry == null)
			{
				// we do not have this sub entry, create a new one
				
				subEntry = new JarEntry(firstPart,getFileName() + "/" + firstPart,EntryType.Directory,0,0);
				subEntries.addObject(subEntry);
			}
			return subEntry.createOrGetDirectoryEntry(parts);
		}
		
		/**
		 * this function add the crc contribute of this entry to the crc object.
		 * File entries add their own crc value, directory entries recurse into
		 * all of their sub-entries.
		 * 
		 * @param crc the crc object to update
		 */
		
		private void addToCrc(CRC32 crc)
		{
			if (getType() == EntryType.File)
			{
				// if this is a file entry, then we simply add our crc value
				
				// update the crc w/ the new value
				
	            byte[] bArray = new byte[8];
	            ByteBuffer bBuffer = ByteBuffer.wrap(bArray);
	            LongBuffer  lBuffer = bBuffer.asLongBuffer();
	            lBuffer.put(0, getCrc());
	            crc.update(bArray);
			}
			else
			{
				// walk all our sub-entries
				
				for (JarEntry subEntry : subEntries.getAllObjects())
				{
					subEntry.addToCrc(crc);
				}
			}
		}
	}

	/**
	 * Reference counting is only tracked here; the synchronized accessors keep increments and
	 * decrements from different threads consistent.
	 */
	protected int referenceCount = 0;
	
	protected URL url;
	protected JarEntry rootEntry = new JarEntry("","",EntryType.Directory,0,0);
	protected ClassLoader classLoader;
	protected File jarFile = null;
	
	protected JarContents(File jarFile)
	{
		this.jarFile = jarFile;
	}
	
	/**
	 * This copies only the non-directory entries of the other jar whose names start with baseName,
	 * with that prefix cut off, into this jar file. For example, with baseName "ios/" the entry
	 * "ios/resource/a.xml" is written as "resource/a.xml".
	 */
	protected boolean internalCreate(JarContents other,String baseName)
	{
		try
		{
	        ZipOutputStream fos = null;
	        
	        InputStream is = null;
	        ZipInputStream zipIn = null;
	        
	        try
	        {
				fos = new ZipOutputStream(new FileOutputStream(jarFile));
				is = new FileInputStream(other.jarFile);
				CheckedInputStream checkedIn = new CheckedInputStream(is, new Adler32());
				zipIn = new ZipInputStream(new BufferedInputStream(checkedIn));
				
		        byte[] buffer = new byte[1024];
		        	        
		        ZipEntry ze;
		        while ((ze = zipIn.getNextEntry()) != null) 
		        {
		        	// The match is a plain prefix test, so a baseName without a trailing separator
		        	// also matches sibling names that share the prefix.
		        	if (ze.getName().startsWith(baseName))
		        	{
		        		if (ze.isDirectory() == false)
		        		{
		        			// we only handle files
		        			
		        			String outName = ze.getName().substring(baseName.length());

		        			ZipEntry outEntry = new ZipEntry(outName);
		        			fos.putNextEntry(outEntry);

			        		int size = 0;
			        		while ((size = zipIn.read(buffer)) != -1) 
			        		{
			        			fos.write(buffer,0,size);
			        		}
			        		fos.closeEntry();

		        			// add to the jar content mapping, now that closeEntry has set the
		        			// entry's checksum and size.

		        			createJarEntry(outEntry);
		        		}
		        	}
		            
		        }  				
	        }
	        finally
	        {
	    		// The output is closed first so the zip central directory is written before the
	    		// class loader opens the file.
	    		if (fos != null)
	    		{
	    			fos.close();
	    		}
	    		if (zipIn != null)
	    		{
	    			zipIn.close();
	    		}
	        }
	        
			// Directory entries in the tree come only from the parent paths of the copied files,
			// because directory zip entries are skipped above.
			if (!createClassLoader())
			{
				return false;
			}
			
			return true;
		}
		catch (Exception ex)
		{
			Resource.logger.warn("Failed to create temporary jar file : " + ex.getMessage());
			return false;
		}
	}

	/**
	 * this function is internal, invoked by the creator to construct the internal
	 * jar contents. This function takes a input stream, and store it to the jar file,
	 * then initiate the class loader
	 * 
	 * it returns false if there is an error
	 * 
	 * @param is input stream with the jar file contents.
	 * @return true/false
	 */
	
	protected boolean internalCreate(InputStream is)
	{
		try
		{
	        FileOutputStream fos = null;
	        try
	        {
				fos = new FileOutputStream(jarFile);
		        byte[] buf = new byte[1024];
		        int count = 0;
		        while( (count = is.read(buf)) != -1)
		        {
		            fos.write(buf, 0, count);
		        }  				
	        }
	        finally
	        {
	        	if (fos != null)
	        	{
	        		fos.close();
	        	}
	        }
	        
	        // Entries are read back from the file just written, so they hold the CRC and size
	        // stored in its central directory.
	        if (!createJarEntries())
	        {
	        	return false;
	        }
	        
			if (!createClassLoader())
			{
				return false;
			}
			
			return true;
		}
		catch (Exception ex)
		{
			Resource.logger.warn("Failed to create temporary jar file : " + ex.getMessage());
			return false;
		}
	}
	
	/**
	 * this function will copy the old file into the temporary file to be
	 * used by the jar contents. This function is invoked if we are given a
	 * IOS jar file.
	 * 
	 * @param oldFile the jar file to copy
	 * @return true/false
	 */
	
	protected boolean internalCreate(File oldFile)
	{
		// The copy always goes to jarFile, so oldFile and jarFile must be different files or the
		// output stream truncates the source before it is read.
		try
		{			
			FileInputStream fis = null;
			try
			{
				fis = new FileInputStream(oldFile);
				if (internalCreate(fis))
				{
					return true;
				}
				return false;
			}
			finally
			{
				if (fis != null)
				{
					fis.close();
				}
			}
		}
		catch (Exception ex)
		{
			Resource.logger.warn("Failed to create/copy temporary jar file : " + ex.getMessage());
		}
		return false;
	}
	
	/**
	 * this function is internal, invoked by the creator to construct the internal
	 * jar contents. This function should be used if the internal files has been created.
	 * 
	 * it returns false if there is an error
	 * 
	 * @return true/false
	 */

	protected boolean internalCreate()
	{
        if (!createJarEntries())
        {
        	return false;
        }

		if (!createClassLoader())
		{
			return false;
		}	
		
		return true;
	}
	
	/**
	 * A failure to close is only logged and still returns true, because the entries were read
	 * completely.
	 */
	private boolean createJarEntries()
	{
        JarFile jar = null;
        
        try
        {
	        jar = new JarFile(jarFile);

	        Enumeration<java.util.jar.JarEntry> jarEntries = jar.entries();
	        while (jarEntries.hasMoreElements())
	        {
	        	java.util.jar.JarEntry je = jarEntries.nextElement();
	        	
	        	createJarEntry(je);
	        }
        }
        catch (IOException ex)
        {
        	Resource.logger.error("Failed to read jar file entries ",ex);
        	return false;
        }
        finally
        {
        	if (jar != null)
        	{
        		try
        		{
        			jar.close();
        		}
        		catch (IOException e)
        		{
        			Resource.logger.error("Failed to close jar ",e);
        		}
        	}
        }
        
        return true;		
	}
	
	private void createJarEntry(ZipEntry ze)
	{
    	String resourceName = ze.getName();
    	
    	long crc = ze.getCrc();
    	long size = ze.getSize();
    	
    	if (ze.isDirectory())
    	{
    		rootEntry.createOrGetDirectoryEntry(resourceName);
    	}
    	else
    	{
    		String path = "";
    		
    		// A file at the top level has no slash and goes under the root through the empty path.
    		if (resourceName.lastIndexOf("/") != -1)
    		{
    			path = resourceName.substring(0,resourceName.lastIndexOf("/"));
    		}
    		
    		JarEntry directoryEntry = rootEntry.createOrGetDirectoryEntry(path);
    		// The short name is the full entry name, not its last part, so sub-entry lookups for
    		// files use the full path.
    		directoryEntry.getSubEntries().addObject(new JarEntry(resourceName, resourceName, EntryType.File, crc, size));
    	}	
	}

	private boolean createClassLoader()
	{
        // create the class loader from the created temporary jar file
        
        try
		{
			url = jarFile.toURI().toURL();
		}
		catch (MalformedURLException ex)
		{
        	Resource.logger.error("Failed to create class loader from jar file ",ex);
			return false;
		}
		
        // we specify that our parent classloader is null, this way
        // we does not pass auto class loading to the parent, and this essentially forbids any
        // class loading. We has to do this as our purpose is to load resources
		
        classLoader = new URLClassLoader(new URL[]{url},new NullClassLoader());
        
        return true;
	}
	
	public URL getURL()
	{
		return url;
	}
		
	/**
	 * Returns null when the path is not in the jar; because of the null parent, no class path
	 * resources are ever returned.
	 */
	public URL getURL(String filePath)
	{
		return classLoader.getResource(filePath);
	}

	public InputStream getEntryResource(String filePath)
	{
		return classLoader.getResourceAsStream(filePath);
	}
	
	public JarEntry getRootEntry()
	{
		return rootEntry;
	}
	
	public synchronized void incrementReferenceCount()
	{
		referenceCount++;
	}
	
	public synchronized void decrementReferenceCount()
	{
		referenceCount--;
	}
	
	public synchronized int getReferenceCount()
	{
		return referenceCount;
	}
	
	/**
	 * This parent refuses every class and resource so nothing from the application or system
	 * loaders leaks into jar lookups.
	 */
	private class NullClassLoader extends ClassLoader
	{

		public NullClassLoader()
		{
			// The null parent passed to super is the bootstrap loader, but loadClass below never
			// delegates to it.
			super(null);
		}

		@Override
		protected Package getPackage(String name)
		{
			return null;
		}

		@Override
		protected Package[] getPackages()
		{
			return new Package[0];
		}

		@Override
		public URL getResource(String name)
		{
			return null;
		}

		@Override
		public Enumeration<URL> getResources(String name) throws IOException
		{
			return new Enumeration<URL>() 
					{
						@Override
						public boolean hasMoreElements()
						{
							return false;
						}

						@Override
						public URL nextElement()
						{
							return null;
						}
			
					};
		}

		@Override
		protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException 
		{
			// Every class request fails, including core classes, so this loader can serve only
			// resources and never classes.
			throw new ClassNotFoundException(name);
		}
	}	
}
