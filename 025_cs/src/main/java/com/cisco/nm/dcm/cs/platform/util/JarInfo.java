package com.cisco.nm.dcm.cs.platform.util;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/** 
 * This class is to retrieve the maifest information from jar file.
 * Assume only one manaifest file in each jar file.
 */

public class JarInfo
{
	public static final String VERSION_MINOR = "VERSION_MINOR";
	public static final String VERSION_MAJOR = "VERSION_MAJOR";
	public static final String VENDOR_NAME = "VENDOR_NAME";
	public static final String DESCRIPTION = "DESCRIPTION";
	public static final String SOFTWARE_TYPE = "TYPE";

	// info to be used on VSM page
	public static final String SMM_JARFILE = "SMM_JARFILE";
	public static final String SPE_JARFILE = "SPE_JARFILE";
	public static final String VSM_ICON_PATH = "ICON_PATH";

	// info to be used on SMU page
	public static final String PKG_VSS_VERSION = "VSS_VERSION";
	public static final String PKG_SMM_SW_VER = "SMM_SW_VERSION";
	public static final String PKG_SPM_SW_VER = "SPM_SW_VERSION";
	public static final String PKG_IOM_SW_VER = "IOM_SW_VERSION";
	public static final String PKG_BUILD_DATE = "BUILD_DATE";
	public static final String PKG_COMPATIBLE_VERSION = "COMPATIBLE_VSS_VERSION";

	// platform file separator
	private static String fileSep = System.getProperty("file.separator");
	
	// Jar file saparator is always "/"
	public static char JAR_SEPARATOR = '/';

	//common tmp directory
	private static String tmpDir = System.getProperty("java.io.tmpdir");

/**
 * Return the requested property or null if the property is absent
 * @param fileName jar file to read the manifest from.
 * @param name attribute name to find the property information.
 */

	public static String getValue( String fileName, String name)
			throws FileNotFoundException, IOException, Exception
	{
		try
		{
			// The JarFile is only closed on the success path; the thrown paths leave it open.
			JarFile jf = new JarFile( fileName );
			Manifest mf = jf.getManifest();

			if( mf == null )
				throw new Exception( "Missing manifest file in " + fileName);

			Attributes at1 = mf.getMainAttributes();
			String value = at1.getValue(name);
			jf.close();
			return value;
		}
		catch( Exception e)
		{
			throw e;
		}
	}

/**
 * Return the requested properties found 
 * @param fileName jar file to read the manifest from.
 * @param param attribute names to find the property information.
 */

	public static HashMap getValue( String fileName, String[] param)
			throws FileNotFoundException, IOException, Exception
	{
		HashMap hm = new HashMap();
		try
		{
			JarFile jf = new JarFile( fileName );
			Manifest mf = jf.getManifest();

			if( mf == null )
				throw new Exception( "Missing manifest file in " + fileName);

			// A null param list still needs a readable manifest but returns an empty map.
			if (param == null)
				return hm;

			for (int i = 0 ; i < param.length ; i ++)
			{
				Attributes at = mf.getMainAttributes();
				String value = at.getValue(param[i]);
				hm.put(param[i], value);
			}

			jf.close();
			return hm;
		}
		catch( Exception e)
		{
			throw e;
		}
	}

/** 
 * This method is to retrieve a set of properties contained into the manaifest file.
 */
	public static Attributes getManifestEntries( String fileName )
		throws FileNotFoundException, IOException, Exception
	{
		try
		{
			JarFile jf = new JarFile(fileName);
			Manifest mf = jf.getManifest();

			if( mf == null )
				throw new Exception("Missing manifest file in " + fileName);

			jf.close();
			// The attributes are read from the Manifest object, which stays usable after the jar
			// is closed.
			return mf.getMainAttributes();
		}
		catch( Exception e )
		{
			throw e;
		}
	}

	public static String getFQVersion( String fileName )
	{
		String minor = null;
		String major = null;
		String type = null;

		try
		{
			minor = JarInfo.getValue(fileName, JarInfo.VERSION_MINOR);
			major = JarInfo.getValue(fileName, JarInfo.VERSION_MAJOR);
			type = JarInfo.getValue(fileName, JarInfo.SOFTWARE_TYPE);
		}
		catch (Exception ex)
		{
			return null;
		}

		// Any missing attribute gives null, e.g. TYPE "A", major "2", minor "1" gives "A_2_1".
		if (minor != null && major != null && type != null)
			return type + "_" + major + "_" + minor;

		return null;
	}


	/**
	 * get the resource byte arrays under path from a jar file,
	 * then store it into a hashtable 
	 * @param String jarFileName
	 * @returns a hashtable
	 */

	public static synchronized Hashtable getResources( String jarFileName, String path)
	    	throws Exception
	{
		try
		{
			Hashtable ht = new Hashtable();
			JarResources jr = new JarResources( jarFileName );
			String list[] = jr.getResourceList(path);

			for (int i = 0 ; i < list.length; i++)
			{
				byte[] b = jr.getResource(list[i]);
				//find the index of the last "/"
				int p = list[i].lastIndexOf(JAR_SEPARATOR);
				//if index p >=0, "/" exists
				if (p >= 0 && b != null)
				{
					//put the element into the hashtable without the "/..../" preceding
					ht.put(list[i].substring(p+1),b);
				}
			}
			return ht;
		}
		catch (Exception ex)
		{
			throw ex;	
		}
	}

	/**
	 * get one resource byte array from a jar file,
	 * @param String jarFileName, Strings item
	 * @returns a byte array
	 */

	public static byte[] getResource( String jarFileName, String item)
	    	throws Exception
	{
		try
		{
			JarResources jr = new JarResources( jarFileName );
			byte[] b = jr.getResource(item);
			return b;
		}
		catch (Exception ex)
		{
			throw ex;	
		}
	}

/*
 * get all icon files related the VSM being installed
 * contained in the VSM package jar file
 * @param String jarFileName: VSM package file: VSM.jar, for example
 * @returns hashtable
 */	
	public static synchronized Hashtable getVsmIcons (String jarFileName)
	  	throws Exception
	{
		Hashtable ht = null;
		String iconPath = null;

		try
		{
			// get icon path
			iconPath = getValue( jarFileName, VSM_ICON_PATH );
			if (iconPath == null)
			{
				throw new Exception(VSM_ICON_PATH + " not defined in manifest file.");
			}

			// The manifest path is dotted, e.g. "a.b.icons" becomes "a/b/icons/".
			String path = iconPath.replace('.', JAR_SEPARATOR);

			ht = getResources(jarFileName, path + JAR_SEPARATOR);

			if (ht.isEmpty())  // cannot find the icons file from the root jar.  
			{
				// get SMM jar 
				String mmJarFile = getValue( jarFileName, SMM_JARFILE );
				if (mmJarFile == null)
				{
					throw new Exception(SMM_JARFILE + " not defined in manifest file.");
				}

				JarResources jr = new JarResources(jarFileName);
				InputStream is = jr.getResourceStream(mmJarFile);

				// extract the SMM jar into the tmp directory
				String fullMMJFName = tmpDir + fileSep + mmJarFile;
				String tmpBase = new File(tmpDir).getCanonicalPath();
				if (!tmpBase.endsWith(File.separator))
					tmpBase += File.separator;
				// Canonical paths are compared so a manifest name using ".." cannot write the
				// extracted jar outside the temp directory.
				if (!new File(fullMMJFName).getCanonicalPath().startsWith(tmpBase))
				{
					throw new Exception(SMM_JARFILE + " in manifest file refers to a location outside " + tmpDir);
				}

				BufferedOutputStream bos = new BufferedOutputStream( new FileOutputStream(fullMMJFName));

				int b;
				// Byte-by-byte copy; the BufferedOutputStream keeps the writes batched.
				while( (b=is.read() ) != -1 )
				{
					bos.write(b);
				}

				bos.flush();
				bos.close();
				is.close();

				ht = getResources(fullMMJFName, path + JAR_SEPARATOR);
			}
			return ht;

		}
		catch( Exception ex )
		{
			throw ex;	
		}
	}


	public static void main( String[] args )
	{
		try
		{
			byte[] b = getResource( args[0], args[1] );
			System.out.println("size=" + b.length);
		}
		catch( Exception ex ) { ex.printStackTrace(); }
	}
}
