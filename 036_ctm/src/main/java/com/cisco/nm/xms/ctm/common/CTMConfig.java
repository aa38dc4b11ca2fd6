/*
 * Resolves configuration for the CTM common layer. Key lookups come from a ctm_config.txt file
 * read into a static Properties table, and that file's directory is worked out from where
 * CTMConfig.class was loaded, either beside ctm.jar or at the root of a classes directory.
 * getRegistryPath uses the REGISTRY_LOCATION key when it names an existing directory and otherwise
 * uses that same class-derived directory. Class objects used for reflection are cached in static
 * fields on first use.
 */
package com.cisco.nm.xms.ctm.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Properties;

import org.apache.log4j.Category;

public class CTMConfig {

  static Properties configProperties = null;
  static Category cat = Category.getInstance("CTM.common");
  static Class urlDecoderClass;
  static Class stringClass;
  static Class ctmConfigClass;
 
  public static String getProperty(String getPropName) {
    String configValue = null;
    // Loading happens lazily on the first lookup; if the file could not be opened the table stays
    // null, so the next call tries again and meanwhile every key returns null.
    if( configProperties==null ) {
      loadProperty();
    }
    if (configProperties != null) {
      configValue = configProperties.getProperty(getPropName);
    }
    return configValue;
  }

  //loads ctm_config.txt in the class to the memory.
  private static void loadProperty() {

	// Store the location of package <base>/classes  
	String configPath = GetConfigPath();
    cat.debug("configPath value is: "+configPath);
    FileInputStream in = null;
    
    try {
      in=new FileInputStream(configPath + "ctm_config.txt");
      if (in!=null) {
          configProperties = new Properties();
          configProperties.load(in);
      }
    } catch (Exception e) {
      // Read and parse failures are only logged; a failure inside load leaves a partly filled
      // table in place, which later lookups use without reloading.
      if (e instanceof FileNotFoundException) 
        cat.debug("Cannot read Config file "+e.getMessage());
      if (e instanceof IOException || e instanceof IllegalArgumentException) 
        cat.debug("Unable to load Properties file "+e.getMessage());
    } finally {
      try {
        in.close();
      }catch (Exception e) {
        if (e instanceof IOException) 
		  cat.debug("IOException occured during closing of the file "+e.getMessage());
      }
    }
  }

	public static String getFileFromURL(URL urlsToDecode) { 
		String classLocationIn14 = urlsToDecode.getFile();
		String fixedFileString = null;
		try { 
			// URLDecoder.decode(String, String) is found and called by reflection; decoding as
			// UTF-8 turns escapes such as %20 back into spaces, and any exception leaves the raw
			// file part of the URL.
			Class decoderClass = urlDecoderClass == null ? (urlDecoderClass = loadClass("java.net.URLDecoder")) : urlDecoderClass;
			// Lookup the "decode" method
		    Method decodeMethod = decoderClass.getMethod("decode", new Class[]{stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass});
			Object fixedFileObject = decodeMethod.invoke(null, new Object[]{classLocationIn14, "UTF-8"});
			fixedFileString = fixedFileObject == null ? null : fixedFileObject.toString(); 
		} catch (Exception e) { 
			fixedFileString = classLocationIn14;
		}
		return fixedFileString;
	}

	public static String GetConfigPath(){
		Class ctmConfig = ctmConfigClass == null ? (ctmConfigClass = loadClass("com.cisco.nm.xms.ctm.common.CTMConfig")) : ctmConfigClass;
		URL urlToDecode = ctmConfig.getResource("CTMConfig.class");
		String classLocation = urlToDecode.toString();
		cat.debug("classLocation is: "+classLocation);
		int begin = 0;
		int last = 0;
		String configPath = null;

		if (null == classLocation) 
			return null;
		else if (classLocation.startsWith("jar:file:")) {
			classLocation = getFileFromURL(urlToDecode);
			begin = (new String("file:")).length();
			last = classLocation.lastIndexOf("ctm.jar");
			configPath = classLocation.substring(begin, last);
		}
		else if (classLocation.startsWith("file:")) {
			// For a plain file URL the decoded path runs on into the package directories, so
			// cutting at this class's package path leaves the classes root with its trailing
			// slash; any other protocol returns null.
			classLocation = getFileFromURL(urlToDecode);
			last = (classLocation.lastIndexOf("com/cisco/nm/xms/ctm/common/CTMConfig.class"));
			configPath = classLocation.substring(begin, last);
		}
		return configPath;
	}

	/**
	 * This method returns the path where all the registry files can be found.
	 * If the REGISTRY_LOCATION field in ctm_config.txt names a valid directory, that directory is returned;
	 * otherwise the location of CTMConfig.class returned from GetConfigPath is returned.
	 */
	public static String getRegistryPath(){
		String registryLocation = null;
		registryLocation = getProperty("REGISTRY_LOCATION");
		try{
			if(registryLocation != null && !registryLocation.trim().equals("") ){
				registryLocation = registryLocation.trim();
				File objRegistryLocation = new File(registryLocation );
				if(objRegistryLocation.isDirectory() == false ){
					// Caught just below, so an invalid directory falls back to GetConfigPath
					// instead of reaching the caller.
					throw new Exception("Registry Path (REGISTRY_LOCATION) present in ctm_config.txt is not a valid directory");
				}
			}
			else{
				registryLocation = GetConfigPath();
			}
			cat.debug("Registry Path   =  "+ registryLocation);
		}catch(Exception e){
			cat.debug("CTMConfig::getRegistryPath " + e.getMessage());
			registryLocation = GetConfigPath();
			cat.debug("Registry Path   =  "+ registryLocation );
		}
   		return registryLocation;
	}

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// The checked exception becomes NoClassDefFoundError, an Error that the catch
			// (Exception) blocks in this class do not intercept.
			throw new NoClassDefFoundError( e.getMessage() );
		}
	}

}
